package com.quavarix.soutantivy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** Registration, the category re-choice and the web pages against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.get();
	}

	@After
	public void tearDown() {
		ImageLoader.getInstance().destroy();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** The page a WebView loaded, fetched from the server: its title. */
	private static String page(WebView view) throws Exception {
		String url = shadowOf(view).getLastLoadedUrl();
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(url, 200, c.getResponseCode());
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			String html = s.useDelimiter("\\A").next();
			return html.substring(html.indexOf("<h1>") + 4, html.indexOf("</h1>"));
		}
	}

	@Test
	public void webPagesLoadTheServersPageForTheirType() throws Exception {
		assertEquals("嗖嗖抢客注册协议", page((WebView) start(WebViewShow.class, new Intent().putExtra("type", "1")).findViewById(R.id.web_view)));
		assertEquals("加盟攻略", page((WebView) start(WebViewShow.class, new Intent().putExtra("type", "0")).findViewById(R.id.web_view)));
		Activity strategy = start(WebViewShow.class, new Intent().putExtra("type", "100").putExtra("title", "攻略")
				.putExtra("url", com.quavarix.soutantivy.config.AppConfig.INDEX_URL + "strategy"));
		assertEquals("攻略", ((TextView) strategy.findViewById(R.id.wallTitle)).getText().toString());
		assertEquals("抢单攻略", page((WebView) strategy.findViewById(R.id.web_view)));

		Activity rule = start(UserGuideActivity.class, new Intent().putExtra("type", 1));
		assertEquals("提现规则", ((TextView) rule.findViewById(R.id.title_tv)).getText().toString());
		assertEquals("提现规则", page((WebView) rule.findViewById(R.id.webview_service)));
		assertEquals("使用技巧", page((WebView) start(UserGuideActivity.class, new Intent().putExtra("type", 11)).findViewById(R.id.webview_service)));
	}

	@Test
	public void aboutPageCallsTheNumberItShows() throws Exception {
		ShowWebView about = Robolectric.setupActivity(ShowWebView.class);
		assertEquals("关于抢客", page((WebView) about.findViewById(R.id.show_webview)));
		about.findViewById(R.id.show_webview_ll).performClick();
		about.dialog.findViewById(R.id.btnDialogOk).performClick();
		assertTrue(!about.dialog.isShowing());
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-12345678", dial.getDataString());
	}

	@Test
	public void editorLimitsByTypeAndReturnsTheTrimmedText() {
		Activity name = start(EditTextActivity.class, new Intent().putExtra("type", "1").putExtra("text", "旧名"));
		assertEquals("商户名称", ((TextView) name.findViewById(R.id.wallTitle)).getText().toString());
		EditText edit = (EditText) name.findViewById(R.id.et_text);
		assertEquals("旧名", edit.getText().toString());
		assertEquals(20, ((InputFilter.LengthFilter) edit.getFilters()[0]).getMax());
		edit.setText("  嗖嗖商行 ");
		name.findViewById(R.id.title_withdraw).performClick();
		assertTrue(name.isFinishing());
		assertEquals(13, shadowOf(name).getResultCode());
		assertEquals("嗖嗖商行", shadowOf(name).getResultIntent().getStringExtra("savetext"));

		Activity contact = start(EditTextActivity.class, new Intent().putExtra("type", "5"));
		assertEquals("姓名", ((TextView) contact.findViewById(R.id.wallTitle)).getText().toString());
		assertEquals(5, ((InputFilter.LengthFilter) ((EditText) contact.findViewById(R.id.et_text)).getFilters()[0]).getMax());
		contact.findViewById(R.id.llBackView).performClick();
		assertTrue(contact.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(contact).getResultCode());
	}
}
