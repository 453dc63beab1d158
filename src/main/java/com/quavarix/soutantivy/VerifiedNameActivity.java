/*
 * Fetches the user's real-name record and shows it with the ID number masked. onCreate binds the
 * views and sends a realname_info POST with the stored driver id. The reply comes back through
 * onRequestResult, tagged with the RequestCode passed here.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.net.RequestCodeCallback;
import com.quavarix.soutantivy.http.request.RealNameInfoRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.model2.UserInfoPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/* *
 * 功能：实名信息界面
 */

public class VerifiedNameActivity extends Activity implements OnClickListener,RequestCodeCallback{
	private LinearLayout backLayout;
	private TextView titleView;
	private EditText nameEdit,cardEdit;
	private UserInfoPrefs userInfo;
	private RealNameInfoRequest realNameRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.verifiedname_activity);
		initViews();
		requestRealNameInfo();
	}

	private void initViews() {
		this.userInfo = UserInfoPrefs.getInstance(this);
		backLayout = (LinearLayout) findViewById(R.id.llBackView);
		titleView = (TextView) findViewById(R.id.tvTitle);
		nameEdit = (EditText) findViewById(R.id.et_name_renzheng);
		cardEdit =(EditText) findViewById(R.id.et_name_card);
		titleView.setText("个人中心");
		backLayout.setOnClickListener(this);
	}

	private void requestRealNameInfo() {
		// This activity is passed in as the RequestCodeCallback, so the request's result is
		// delivered to onRequestResult below.
		realNameRequest =new RealNameInfoRequest("realname_info",this,RequestCode.RealNameAuthenticationINfo);
		realNameRequest.setDriverId(userInfo.getUserId());
		realNameRequest.sendPost();


	}

	@Override
	public void onRequestResult(String result, RequestCode requestCode) {
		Log.e("whh", "*******"+requestCode);
		if (result != null) {
			try {
				// getString and getJSONObject throw when a key is absent, so a reply missing rt,
				// error or data fails as a whole and leaves both fields empty.
				JSONObject jsonFather = new JSONObject(result);
				String rt = jsonFather.getString("rt");
				jsonFather.getString("error");
				JSONObject data =  jsonFather.getJSONObject("data");
				// Fields are filled only when rt is the string 1.
				if (rt.equals("1")) {

					String id_card = data.getString("id_card");
					String id_name = data.getString("id_name");

					nameEdit.setText(id_name);
					if (!"".equals(id_card)&&null!=id_card){
						// Masking keeps the first and last characters with 16 asterisks between
						// them, whatever the length: ABCDEFGHIJKLMNOPQR shows as
						// A****************R. A one-character value shows that character twice.
						char[] arr = id_card.toCharArray();
						char mIDCardCode = arr[arr.length - 1];
						String mIDCardProvince = id_card.substring(0, 1);
						cardEdit.setText(mIDCardProvince + "****************" + mIDCardCode);
					}


				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llBackView:
			finish();
			break;
		default:
			break;
		}
	}
}
