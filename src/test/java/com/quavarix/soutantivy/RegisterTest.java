/*
 * Drives registration and account screens under Robolectric against the shared server. It covers
 * the web pages, the text editor, the career and merchant forms, the photo viewer, phone
 * verification by code and SMS, and re-choosing an industry, category and brand. Tests answer the
 * intents a screen starts through receiveResult and turn popup wheels by index. They wait for
 * asynchronous replies before reading toasts, fields or the stored drivers. The helpers run in a
 * required order: chooseArea comes before chooseIndustry because industries load for the chosen
 * city. fillNamesAndPhotos answers the editor with result code 13, the code that EditTextActivity
 * itself returns.
 */
package com.quavarix.soutantivy;

import static com.quavarix.soutantivy.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.model.AreaActivity;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.wheel.widget.WheelView;
import com.quavarix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/** Registration, the category re-choice and the web pages against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// Each test reads and seeds the same server through this field.
		server = TestServer.get();
	}

	@After
	public void tearDown() {
		// The ImageLoader singleton outlives each test's application, so it is torn down after
		// every test.
		ImageLoader.getInstance().destroy();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Setting the component means that a bare intent, or one taken from another screen, still
		// launches the requested class.
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** The page a WebView loaded, fetched from the server: its title. */
	private static String page(WebView view) throws Exception {
		// Performs a real HTTP request for the URL the WebView last loaded, and fails the test
		// unless the response is 200.
		String url = shadowOf(view).getLastLoadedUrl();
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(url, 200, c.getResponseCode());
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// With the "\A" delimiter, next() returns the whole body in one token. The title is
			// the text between the first <h1> and </h1>, and a page without them throws.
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
		// The screen's loading dialog must be dismissed once the page loads.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		assertEquals("使用技巧", page((WebView) start(UserGuideActivity.class, new Intent().putExtra("type", 11)).findViewById(R.id.webview_service)));
	}

	@Test
	public void aboutPageCallsTheNumberItShows() throws Exception {
		ShowWebView about = Robolectric.setupActivity(ShowWebView.class);
		assertEquals("关于抢客", page((WebView) about.findViewById(R.id.show_webview)));
		about.findViewById(R.id.show_webview_ll).performClick();
		// The call button first opens a confirmation, and only its OK closes the dialog and starts
		// ACTION_DIAL with the shown number.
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
		// The first filter is the length limit chosen by type: 20 for type 1 and 5 for type 5.
		assertEquals(20, ((InputFilter.LengthFilter) edit.getFilters()[0]).getMax());
		edit.setText("  嗖嗖商行 ");
		// Saving finishes with code 13 and trimmed text, so "  嗖嗖商行 " comes back without its
		// spaces. Going back instead leaves RESULT_CANCELED.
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

	/** Whether an AreaActivity holds the server's area tree yet. */
	private static boolean areaLoaded(Activity a) throws Exception {
		// mProvinceDatas is private to AreaActivity, so it is read by reflection. The area tree
		// counts as loaded once the array holds at least one province.
		Field f = AreaActivity.class.getDeclaredField("mProvinceDatas");
		f.setAccessible(true);
		return ((String[]) f.get(a)).length > 0;
	}

	/** Opens the photo popup with uploadId and takes a photo: the camera writes an image where the screen asked. */
	private static void takePhoto(Activity a, int uploadId) throws Exception {
		// The click opens a photo popup, whose take-picture row starts ACTION_IMAGE_CAPTURE with
		// an EXTRA_OUTPUT file. A 600×800 PNG is written to that file, and RESULT_OK with null
		// data lets the screen read the file it named.
		a.findViewById(uploadId).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_takepic).performClick();
		Intent camera = shadowOf(a).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File out = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream stream = new FileOutputStream(out)) {
			Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
	}

	private static void confirm(PopupWindow popup) {
		popup.getContentView().findViewById(R.id.tv_confirm).performClick();
	}

	/**
	 * setCurrentItem selects the item by index with no scrolling; index 0 is the first entry.
	 */
	private static void turn(PopupWindow popup, int wheel, int item) {
		((WheelView) popup.getContentView().findViewById(wheel)).setCurrentItem(item);
	}

	/** The area picker of RegisterCareerActivity: province and city by index. */
	private static void chooseArea(RegisterCareerActivity c, int province, int city) throws Exception {
		// The province wheel is built from the area tree, so the picker is opened only after the
		// tree has loaded.
		TestServer.waitFor(() -> areaLoaded(c));
		c.findViewById(R.id.rl_area).performClick();
		turn(c.areaPopup, R.id.popup_wheelview_province, province);
		turn(c.areaPopup, R.id.popup_wheelview_city, city);
		confirm(c.areaPopup);
	}

	/** The industry picker (loaded for the chosen city), by index. */
	private static void chooseIndustry(RegisterCareerActivity c, int industry) throws Exception {
		// The industry popup is rebuilt from each server reply. Keeping the old one lets the wait
		// tell a freshly loaded popup from the previous one, and also from null.
		PopupWindow old = c.majorPopup;
		c.findViewById(R.id.rl_service_major).performClick();
		TestServer.waitFor(() -> c.majorPopup != old && c.majorPopup != null);
		turn(c.majorPopup, R.id.popup_wheelview_major, industry);
		confirm(c.majorPopup);
	}

	/** Step 1: the name and contact through EditTextActivity, and the two photos. */
	private static void fillNamesAndPhotos(RegisterCareerActivity c, String nameType, String contactType) throws Exception {
		// nameType and contactType assert which editor variant each row opens. The career tests
		// show name type 1 for a listed category and 2 for an own category.
		c.findViewById(R.id.rl_license_name).performClick();
		Intent name = shadowOf(c).getNextStartedActivity();
		assertEquals(nameType, name.getStringExtra("type"));
		shadowOf(c).receiveResult(name, 13, new Intent().putExtra("savetext", "嗖嗖商行"));
		c.findViewById(R.id.rl_contact_man).performClick();
		Intent contact = shadowOf(c).getNextStartedActivity();
		assertEquals(contactType, contact.getStringExtra("type"));
		shadowOf(c).receiveResult(contact, 13, new Intent().putExtra("savetext", "王五"));
		takePhoto(c, R.id.tv_upload_identity);
		takePhoto(c, R.id.tv_upload_ability);
	}

	private String driver(String mobile, String... fields) {
		// Returns the requested fields of the stored driver, space-separated, in the given order.
		// A missing driver or field throws.
		JsonObject d = server.find("drivers", "mobile", mobile);
		StringBuilder out = new StringBuilder();
		for (String f : fields) {
			out.append(out.length() == 0 ? "" : " ").append(d.get(f).getAsString());
		}
		return out.toString();
	}

	@Test
	public void careerRegistrationSignsInAtOnce() throws Exception {
		// The form registers the phone saved in prefs, so each test saves a number of its own.
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setInputPhone("13700137001");
		RegisterCareerActivity c = Robolectric.setupActivity(RegisterCareerActivity.class);
		// Province 1, city 0 gives 广东 广州, with the district left at its first entry.
		chooseArea(c, 1, 0);
		chooseIndustry(c, 0);
		assertEquals("广东 广州 天河区 餐饮", c.tvProvince.getText() + " " + c.tvCity.getText() + " " + c.tvDistrict.getText()
				+ " " + c.tvServiceMajor.getText());
		// The chosen industry has two-level categories, so the second-level wheel is turned to
		// index 1.
		c.findViewById(R.id.rl_category).performClick();
		TestServer.waitFor(() -> c.categoryTwoPopup != null);
		turn(c.categoryTwoPopup, R.id.popup_wheelview_cate_second, 1);
		confirm(c.categoryTwoPopup);
		assertEquals("火锅 潮汕牛肉火锅", c.tvCategoryFirst.getText() + " " + c.tvCategorySecond.getText());
		// The first submit only advances step to "1" and relabels the licence row. The second
		// submit posts, after which step becomes "2".
		c.findViewById(R.id.tv_submit).performClick();
		assertEquals("1", c.step);
		assertEquals("商户名称", ((TextView) c.findViewById(R.id.tv_left_license)).getText().toString());
		fillNamesAndPhotos(c, "1", "4");
		c.findViewById(R.id.tv_submit).performClick();
		TestServer.waitFor(() -> "2".equals(c.step));
		c.timer.cancel();

		// The server stores area and category ids, not names. Status 1 goes with the immediate
		// sign-in here, while the own-category test gets 2 and no login.
		assertEquals("1 3 76 692 1 101 1012 嗖嗖商行 王五", driver("13700137001", "status", "province", "city", "area",
				"driver_service", "sort2", "sort3", "company_name", "name"));
		UserInfoPrefs prefs = UserInfoPrefs.getInstance(c);
		assertTrue(prefs.isLogin());
		assertEquals(driver("13700137001", "driver_id"), prefs.getUserId());
		assertEquals(View.VISIBLE, c.llLoginNow.getVisibility());
		c.llLoginNow.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void careerOwnCategoryWaitsForReview() throws Exception {
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setInputPhone("13700137002");
		RegisterCareerActivity c = Robolectric.setupActivity(RegisterCareerActivity.class);
		chooseArea(c, 1, 0);
		chooseIndustry(c, 1);
		assertEquals("广州 家政", c.tvCity.getText() + " " + c.tvServiceMajor.getText());
		// The own-category dialog replaces the category wheels, and the licence row is then
		// labelled differently.
		c.findViewById(R.id.ll_none_my_category).performClick();
		((EditText) c.categoryDialog.findViewById(R.id.et_category_input)).setText("宠物美容");
		c.categoryDialog.findViewById(R.id.bt_sure).performClick();
		c.findViewById(R.id.tv_submit).performClick();
		assertEquals("品牌/职称", ((TextView) c.findViewById(R.id.tv_left_license)).getText().toString());
		fillNamesAndPhotos(c, "2", "4");
		c.findViewById(R.id.tv_submit).performClick();
		TestServer.waitFor(() -> "2".equals(c.step));
		assertEquals(View.GONE, c.llLoginNow.getVisibility());
		assertEquals("2 2 宠物美容", driver("13700137002", "status", "driver_service", "item"));
		assertTrue(!UserInfoPrefs.getInstance(c).isLogin());
	}

	@Test
	public void careerChecksEachStep() throws Exception {
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setInputPhone("13700137003");
		RegisterCareerActivity c = Robolectric.setupActivity(RegisterCareerActivity.class);
		// Industry needs an area first and category needs an industry, while submit checks the
		// city first, each with its own toast.
		c.findViewById(R.id.rl_service_major).performClick();
		assertEquals("请选择地区", toast());
		c.findViewById(R.id.rl_category).performClick();
		assertEquals("请选择行业", toast());
		c.findViewById(R.id.tv_submit).performClick();
		assertEquals("请选择城市", toast());
		chooseArea(c, 0, 0);
		c.findViewById(R.id.rl_service_major).performClick();
		// Province 0, city 0 has no industries, which is reported only once the server answers.
		TestServer.waitFor(() -> "该地区暂无行业".equals(toast()));
		chooseArea(c, 1, 1);
		assertEquals("深圳 南山区", c.tvCity.getText() + " " + c.tvDistrict.getText());
		c.findViewById(R.id.tv_submit).performClick();
		assertEquals("请选择行业", toast());
		chooseIndustry(c, 2);
		assertEquals("鲜花", c.tvServiceMajor.getText().toString());
		c.findViewById(R.id.rl_category).performClick();
		TestServer.waitFor(() -> "该行业暂无品类".equals(toast()));
		c.findViewById(R.id.tv_submit).performClick();
		assertEquals("请选择品类", toast());

		chooseIndustry(c, 1);
		c.findViewById(R.id.rl_category).performClick();
		TestServer.waitFor(() -> c.categoryOnePopup != null);
		confirm(c.categoryOnePopup);
		// Industry 1 with the first category relabels the ability photo. Its submit checks the ID
		// number before the name and then each photo in turn.
		assertEquals("代驾 汽车代驾", c.tvServiceMajor.getText() + " " + c.tvCategoryFirst.getText());
		c.findViewById(R.id.tv_submit).performClick();
		assertEquals("驾驶证照片", ((TextView) c.findViewById(R.id.tv_ability_info)).getText().toString());
		c.findViewById(R.id.tv_submit).performClick();
		assertEquals("请填写身份证号码", toast());
		c.findViewById(R.id.rl_license_name).performClick();
		shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivity(), 13, new Intent().putExtra("savetext", "110101199001011234"));
		c.findViewById(R.id.tv_submit).performClick();
		assertEquals("请填写姓名", toast());
		c.findViewById(R.id.rl_contact_man).performClick();
		Intent contact = shadowOf(c).getNextStartedActivity();
		assertEquals("5", contact.getStringExtra("type"));
		shadowOf(c).receiveResult(contact, 13, new Intent().putExtra("savetext", "赵六"));
		c.findViewById(R.id.tv_submit).performClick();
		assertEquals("请上传手持身份证照片", toast());
		takePhoto(c, R.id.tv_upload_identity);
		c.findViewById(R.id.tv_submit).performClick();
		assertEquals("请上传驾驶证照片", toast());
		// No driver exists yet, since every failed check stopped the submit before posting.
		assertEquals(null, server.find("drivers", "mobile", "13700137003"));
		// Back at step 1 returns to step "0" rather than leaving the screen. The back image then
		// opens RegisterVerify and finishes.
		c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("0", c.step);
		c.findViewById(R.id.back_img).performClick();
		assertEquals(RegisterVerify.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
		assertTrue(c.isFinishing());
	}
	private static File image(String name) throws Exception {
		// Writes a 400×600 PNG to the cache dir, giving a real saved-photo path to pass as an
		// extra.
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream stream = new FileOutputStream(f)) {
			Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		return f;
	}

	/** Taps row, and answers the EditTextActivity it opens with text. */
	private static void edit(Activity a, int row, String text) {
		// Code 13 with savetext is the reply EditTextActivity itself gives when saving.
		a.findViewById(row).performClick();
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 13, new Intent().putExtra("savetext", text));
	}

	private static void submitAndExpect(Activity a, String message) {
		a.findViewById(R.id.tv_submit).performClick();
		assertEquals(message, toast());
	}

	@Test
	public void merchantFormChecksEachFieldThenWaitsForReview() throws Exception {
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setInputPhone("13600136000");
		RegisterActivity r = start(RegisterActivity.class, new Intent().putExtra("status", "0"));
		// Submit needs both the area tree and the service items, so the wait covers both.
		TestServer.waitFor(() -> areaLoaded(r) && r.serviceItems != null);
		// Each submit reports only the first missing field: industry, name, short name, linkman,
		// area, then photo.
		submitAndExpect(r, "请选择行业");
		r.findViewById(R.id.rl_service_major).performClick();
		turn(r.majorPopup, R.id.popup_wheelview_major, 1);
		confirm(r.majorPopup);
		assertEquals("家政", r.serviceMajorView.getText().toString());
		submitAndExpect(r, "请输入商户名称");
		edit(r, R.id.rl_merchant_name, "嗖嗖家政");
		submitAndExpect(r, "请输入商户简称");
		edit(r, R.id.rl_merchant_name_short, "嗖嗖");
		submitAndExpect(r, "请输入联系人");
		edit(r, R.id.rl_merchant_linkman, "王五");
		submitAndExpect(r, "请选择地区");
		r.findViewById(R.id.rl_area).performClick();
		turn(r.cityPopup, R.id.popup_wheelview_province, 1);
		confirm(r.cityPopup);
		submitAndExpect(r, "请上传资质证件");
		takePhoto(r, R.id.iv_add_pic5);
		r.findViewById(R.id.tv_submit).performClick();
		TestServer.waitFor(() -> r.isFinishing());
		assertEquals(SubmitApplyActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
		assertEquals("2 嗖嗖家政 嗖嗖 王五 3 76 692 2", driver("13600136000", "status", "company_name", "company_abbreviation",
				"name", "province", "city", "area", "driver_service"));

		// A second application from the same phone passes every local check but is refused by the
		// server as already under review.
		RegisterActivity again = start(RegisterActivity.class, new Intent().putExtra("status", "0"));
		TestServer.waitFor(() -> areaLoaded(again) && again.serviceItems != null);
		again.findViewById(R.id.rl_service_major).performClick();
		confirm(again.majorPopup);
		edit(again, R.id.rl_merchant_name, "嗖嗖家政");
		edit(again, R.id.rl_merchant_name_short, "嗖嗖");
		edit(again, R.id.rl_merchant_linkman, "王五");
		again.findViewById(R.id.rl_area).performClick();
		confirm(again.cityPopup);
		takePhoto(again, R.id.iv_add_pic5);
		again.findViewById(R.id.tv_submit).performClick();
		TestServer.waitFor(() -> "您已提交申请，正在审核".equals(toast()));
	}

	@Test
	public void merchantFormRejectedResubmitsItsSavedPhoto() throws Exception {
		// A driver with status 3 on that phone, so the form opens in rejected mode with its
		// earlier values.
		JsonObject rejected = new JsonObject();
		rejected.addProperty("driver_id", "1900");
		rejected.addProperty("mobile", "13600136001");
		rejected.addProperty("status", "3");
		server.list("drivers").add(rejected);
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setInputPhone("13600136001");
		RegisterActivity r = start(RegisterActivity.class, new Intent().putExtra("status", "3").putExtra("company_name", "嗖嗖商行")
				.putExtra("company_abbreviation", "嗖嗖").putExtra("name", "王五").putExtra("province", "北京").putExtra("city", "北京")
				.putExtra("area", "西城区").putExtra("driver_service", "3").putExtra("image1", image("licence.png").getPath()));
		// The form resolves driver_service 3 to its industry name asynchronously, so the wait
		// covers the area tree and that name.
		TestServer.waitFor(() -> areaLoaded(r) && "代驾".equals(r.serviceMajorView.getText().toString()));
		assertEquals(View.VISIBLE, r.findViewById(R.id.regiset_hit_text).getVisibility());
		// The saved image1 path gives one thumbnail, and submit resends it without a new photo.
		assertEquals(1, ((LinearLayout) r.findViewById(R.id.join_image_linear)).getChildCount());
		r.findViewById(R.id.tv_submit).performClick();
		TestServer.waitFor(() -> r.isFinishing());
		// The province, city and area names from the extras are stored as ids, and the status
		// moves from 3 to 2.
		assertEquals("2 2 52 501 3", driver("13600136001", "status", "province", "city", "area", "driver_service"));
	}

	@Test
	public void photoViewerDeletesTheShownPhoto() throws Exception {
		RegisterActivity r = start(RegisterActivity.class, new Intent().putExtra("status", "0"));
		takePhoto(r, R.id.iv_add_pic5);
		takePhoto(r, R.id.iv_add_pic5);
		LinearLayout thumbs = (LinearLayout) r.findViewById(R.id.join_image_linear);
		assertEquals(2, thumbs.getChildCount());
		// Tapping the second thumbnail opens the pager on photo 2 of 2.
		thumbs.getChildAt(1).performClick();
		Intent open = shadowOf(r).getNextStartedActivity();
		ImagePagerActivity pager = start(ImagePagerActivity.class, new Intent(open));
		assertEquals("2/2", pager.titleView.getText().toString());
		View photo = pager.findViewById(R.id.image);
		// A down event with no up, followed by one second of looper time, acts as a long press
		// that saves the photo as 123.png.
		photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("保存成功", toast());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "123.png").length() > 0);
		pager.findViewById(R.id.tv_imageright).performClick();
		pager.deleteDialog.findViewById(R.id.btnDialogOk).performClick();
		assertTrue(pager.isFinishing());
		// Passing the pager's result back makes the form drop the deleted photo, leaving one
		// thumbnail.
		shadowOf(r).receiveResult(open, shadowOf(pager).getResultCode(), shadowOf(pager).getResultIntent());
		assertEquals(1, thumbs.getChildCount());
	}

	/** The code the server sent by SMS to mobile. */
	private String sentCode(String mobile) {
		// The server keeps the last code sent to each mobile under sms_codes in its state.
		return server.state.getAsJsonObject("sms_codes").get(mobile).getAsString();
	}

	/** Types the phone and asks for a code; waits until the countdown runs. */
	private static void sendCode(RegisterVerify v, String phone) throws Exception {
		v.phoneInput.setText(phone);
		v.getCodeButton.performClick();
		// counting turns true once the server accepts the request and the countdown starts.
		TestServer.waitFor(() -> v.counting);
	}

	@Test
	public void verifyCodeThenStatusOpensTheForm() throws Exception {
		SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
		signIn.findViewById(R.id.title_withdraw).performClick();
		// The sign-in screen's title action opens RegisterVerify, and that same intent is used to
		// start it.
		RegisterVerify v = start(RegisterVerify.class, shadowOf(signIn).getNextStartedActivity());
		sendCode(v, "13500135000");
		assertEquals("13500135000", UserInfoPrefs.getInstance(v).getInputPhone());
		v.codeInput.setText(sentCode("13500135000"));
		v.signInButton.performClick();
		TestServer.waitFor(() -> v.isFinishing());
		assertEquals(RegisterCareerActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void verifyChecksPhoneAgreementCodeAndStatus() throws Exception {
		RegisterVerify v = Robolectric.setupActivity(RegisterVerify.class);
		v.phoneInput.setText("12800138000");
		v.getCodeButton.performClick();
		assertEquals("手机号码格式错误！", toast());
		// Asking to verify before any code was sent gives the expired-code toast.
		v.codeInput.setText("123456");
		v.signInButton.performClick();
		assertEquals("验证码过期", toast());

		sendCode(v, "13800138000");
		v.codeInput.setText(sentCode("13800138000"));
		// The checkbox unticks the agreement, and tapping the agreement text ticks it again.
		v.findViewById(R.id.iv_check_verify).performClick();
		v.signInButton.performClick();
		assertEquals("请选择协议", toast());
		v.findViewById(R.id.tv_info_verify).performClick();
		// Chooses whichever of two codes differs from the one sent, so the mismatch is certain.
		v.codeInput.setText(sentCode("13800138000").equals("000000") ? "111111" : "000000");
		v.signInButton.performClick();
		TestServer.waitFor(() -> "验证码不匹配".equals(toast()));
		v.codeInput.setText(sentCode("13800138000"));
		v.signInButton.performClick();
		// This phone already belongs to a driver, so a correct code still ends in the registered
		// toast and the screen stays open.
		TestServer.waitFor(() -> "该账号已被注册".equals(toast()));
		assertTrue(!v.isFinishing());
	}

	/** A GSM SMS-DELIVER PDU from 10690000 with a 7-bit text. */
	private static byte[] smsPdu(String text) {
		byte[] head = {0x00, 0x04, 0x08, (byte) 0x81, 0x01, (byte) 0x96, 0x00, 0x00, 0x00, 0x00, 0x62, 0x10, 0x61, 0x21, 0x43, 0x00, 0x00};
		// Packs each character into 7 bits, LSB first. 18 characters take (18·7 + 7) / 8 = 16
		// bytes.
		byte[] body = new byte[(text.length() * 7 + 7) / 8];
		for (int i = 0; i < text.length(); i++) {
			int c = text.charAt(i) & 0x7f;
			int bit = i * 7;
			body[bit / 8] |= (byte) (c << (bit % 8));
			// A character starting at bit offset 0 or 1 fits in its byte. From offset 2 on, its
			// high bits spill into the next byte. For example, i = 1 starts at bit 7: c << 7 puts
			// bit 0 into byte 0 and c >> 1 puts the rest into byte 1.
			if (bit % 8 > 1) {
				body[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
			}
		}
		byte[] pdu = new byte[head.length + 1 + body.length];
		System.arraycopy(head, 0, pdu, 0, head.length);
		// The length byte counts characters, not packed bytes.
		pdu[head.length] = (byte) text.length();
		System.arraycopy(body, 0, pdu, head.length + 1, body.length);
		return pdu;
	}

	@Test
	public void verifySmsFillsTheCode() throws Exception {
		RegisterVerify v = Robolectric.setupActivity(RegisterVerify.class);
		v.phoneInput.setText("13700137000");
		// Delivers the PDU as an SMS_RECEIVED broadcast. Idling the main looper runs the receiver,
		// which fills the six-digit code.
		v.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {smsPdu("Code 246810, 5 min")}));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("246810", v.codeInput.getText().toString());
	}
	@Test
	public void rechooseResubmitsAndSignsIn() throws Exception {
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setInputPhone("13900139000");
		ReChooseCategoryActivity r = Robolectric.setupActivity(ReChooseCategoryActivity.class);
		r.findViewById(R.id.rl_service_major).performClick();
		// The industry list arrives from the server, so the popup exists only after the reply.
		TestServer.waitFor(() -> r.majorPopup != null);
		confirm(r.majorPopup);
		r.findViewById(R.id.rl_category).performClick();
		TestServer.waitFor(() -> r.categoryPopup != null);
		confirm(r.categoryPopup);
		r.findViewById(R.id.rl_band).performClick();
		TestServer.waitFor(() -> r.bandPopup != null);
		turn(r.bandPopup, R.id.popup_wheelview_band, 1);
		confirm(r.bandPopup);
		assertEquals("餐饮 火锅 小龙坎", r.majorText.getText() + " " + r.categoryText.getText() + " " + r.bandText.getText());
		r.findViewById(R.id.tv_submit).performClick();
		TestServer.waitFor(() -> r.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
		// Re-choosing listed entries stores their ids with status 1 and opens MainActivity signed
		// in.
		assertEquals("1 1 101 5002", driver("13900139000", "status", "driver_service", "sort2", "sort3"));
		UserInfoPrefs prefs = UserInfoPrefs.getInstance(r);
		assertTrue(prefs.isLogin());
		assertEquals("1002 " + driver("13900139000", "token"), prefs.getUserId() + " " + prefs.getToken());
	}

	@Test
	public void rechooseChecksAndOwnEntriesWaitForReview() throws Exception {
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setInputPhone("13900139000");
		ReChooseCategoryActivity r = Robolectric.setupActivity(ReChooseCategoryActivity.class);
		r.findViewById(R.id.tv_submit).performClick();
		assertEquals("请选择行业", toast());
		r.findViewById(R.id.rl_category).performClick();
		assertEquals("请选择行业", toast());
		r.findViewById(R.id.rl_service_major).performClick();
		TestServer.waitFor(() -> r.majorPopup != null);
		confirm(r.majorPopup);
		r.findViewById(R.id.tv_submit).performClick();
		assertEquals("请选择品类", toast());
		r.findViewById(R.id.rl_band).performClick();
		assertEquals("请选择品类", toast());
		r.findViewById(R.id.rl_category).performClick();
		TestServer.waitFor(() -> r.categoryPopup != null);
		turn(r.categoryPopup, R.id.popup_wheelview_category_one, 1);
		confirm(r.categoryPopup);
		r.findViewById(R.id.tv_submit).performClick();
		assertEquals("请选择品牌", toast());
		r.findViewById(R.id.rl_band).performClick();
		TestServer.waitFor(() -> "该品类暂无品牌".equals(toast()));

		// An own brand replaces the brand wheel. It is stored trimmed with status 2, and the
		// screen sends the user back to sign-in.
		r.bandEdit.setText(" 老王快餐 ");
		r.findViewById(R.id.tv_submit).performClick();
		TestServer.waitFor(() -> "提交成功".equals(toast()));
		assertEquals(SignInActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
		assertEquals("2 102 老王快餐", driver("13900139000", "status", "sort2", "item3"));
	}

	@Test
	public void rechooseWithATypedCategorySendsTheChosenIndustry() throws Exception {
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setInputPhone("13900139000");
		ReChooseCategoryActivity r = Robolectric.setupActivity(ReChooseCategoryActivity.class);
		r.findViewById(R.id.rl_service_major).performClick();
		TestServer.waitFor(() -> r.majorPopup != null);
		confirm(r.majorPopup);
		// A typed category goes in item2 and is sent together with the industry chosen on the
		// wheel.
		r.customCategoryEdit.setText("麻辣烫");
		r.bandEdit.setText("老王");
		r.findViewById(R.id.tv_submit).performClick();
		TestServer.waitFor(() -> "提交成功".equals(toast()));
		assertEquals("2 麻辣烫", driver("13900139000", "status", "item2"));
	}
}
