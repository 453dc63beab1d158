/*
 * Registration's first screen: the user enters a phone, requests an SMS code, and submits that
 * code while a countdown runs. Code requests are signed and posted to get_code, and submission
 * posts phone and code to check_reg_status; each post has its own callback. verifyState and
 * counting together decide whether submission goes ahead, and CodeCountDownTimer returns both to
 * the unsent state when it ends. An SMS receiver lives from onCreate to onDestroy.
 */
package com.quavarix.soutantivy;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.base.BaseActivity;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.NetworkUtils;
import com.quavarix.soutantivy.utils.SignUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Pattern;

/* *
 * 功能：注册前验证手机：短信验证码，然后查询注册状态
 */
public class RegisterVerify extends BaseActivity implements View.OnClickListener {

    EditText phoneInput, codeInput;
    TextView signInButton, getCodeButton;
    private ImageView agreementCheck;
    View phoneInputLayout, codeInputLayout;
    ImageView phoneIcon, codeIcon;
    /** 1 未发送验证码，2 已发送 */
    int verifyState = 1;
    int flowState = 0;
    /**
     * True while CodeCountDownTimer is ticking; submission needs it.
     */
    boolean counting = false;
    Handler handler = new VerifyCodeHandler(this);
    Dialog loadingDialog;
    ToastHelper tipper;
    CountDownTimer countDownTimer;
    UserInfoPrefs userInfo;
    private BroadcastReceiver smsReceiver;
    private HttpUtils httpClient = new HttpUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_verify);
        userInfo = UserInfoPrefs.getInstance(this);
        initViews();
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Maximum priority puts this receiver ahead of lower-priority ones for the ordered SMS
        // broadcast; it is unregistered in onDestroy.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new SmsReceiver(this);
        registerReceiver(smsReceiver, filter);
    }

    private void initViews() {
        loadingDialog = DialogUtils.createLoadingDialog(this, "");
        // Not cancelable, so the user cannot dismiss it while a request is pending.
        loadingDialog.setCancelable(false);
        tipper = new ToastHelper(this);
        ((TextView) findViewById(R.id.wallTitle)).setText("注册");
        findViewById(R.id.llBackView).setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.etSignUserPhone_verify);
        codeInput = (EditText) findViewById(R.id.etSignUserPwd_verify);
        getCodeButton = (TextView) findViewById(R.id.tv_get_code_verify);
        signInButton = (TextView) findViewById(R.id.tv_sign_in_verify);
        agreementCheck = (ImageView) findViewById(R.id.iv_check_verify);
        // The agreement starts checked; checkRegStatus refuses to go on when it is cleared.
        agreementCheck.setSelected(true);
        phoneInputLayout = findViewById(R.id.rl_phone_input);
        codeInputLayout = findViewById(R.id.rl_verifycode_input);
        phoneIcon = (ImageView) findViewById(R.id.iv_phone);
        codeIcon = (ImageView) findViewById(R.id.iv_verifycode);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        codeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
        phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
        codeInput.setOnFocusChangeListener(new VerifyCodeFocusListener(this));
        getCodeButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        agreementCheck.setOnClickListener(this);
        findViewById(R.id.tv_info_verify).setOnClickListener(this);
        findViewById(R.id.tv_ss_protocol_verify).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Spaces are stripped before the length checks, so a phone typed with separators still
        // counts as 11 digits.
        String phone = phoneInput.getText().toString().replace(" ", "");
        String code = codeInput.getText().toString();
        switch (v.getId()) {
            case R.id.tv_get_code_verify:
                // Any length but 11 is ignored without a tip; the regex then rejects wrong
                // prefixes.
                if (phone.length() == 11) {
                    if (!isValidPhone(phone)) {
                        tipper.show(this, "手机号码格式错误！");
                    } else if (!NetworkUtils.isNetworkAvailable(this)) {
                        tipper.show(this, "网速太慢，请求不到哦~");
                    } else {
                        requestVerifyCode(phone);
                    }
                }
                break;
            case R.id.tv_sign_in_verify:
                // Submission needs a 6-character code, a sent code (verifyState 2) and a running
                // countdown; a 6-character code after the countdown ends is reported as expired,
                // and shorter input does nothing.
                if (code.length() == 6 && verifyState == 2 && counting) {
                    checkRegStatus(phone, code);
                } else if (code.length() == 6 && !counting) {
                    tipper.show(this, "验证码过期");
                }
                break;
            case R.id.iv_check_verify:
            case R.id.tv_info_verify:
                // The checkbox and its label both toggle the same selection.
                agreementCheck.setSelected(!agreementCheck.isSelected());
                break;
            case R.id.tv_ss_protocol_verify:
                Intent protocol = new Intent(this, WebViewShow.class);
                protocol.putExtra("type", "4");
                startActivity(protocol);
                break;
            case R.id.llBackView:
                // Back goes to sign in explicitly and closes this screen.
                startActivity(new Intent(this, SignInActivity.class));
                finish();
                break;
        }
    }

    private boolean isValidPhone(String phone) {
        // 1, then 3, 4, 5, 7 or 8, then nine digits: "13812345678" passes, "16012345678" fails on
        // its second digit, and 12 digits fail on length.
        return Pattern.matches("^1[34578][0-9]{9}$", phone);
    }

    /** 查询注册状态：先核对验证码 */
    private void checkRegStatus(String phone, String code) {
        // The phone is checked again here, then the agreement; only when both pass is the loading
        // dialog shown and the request posted.
        if (!isValidPhone(phone)) {
            tipper.show(this, "手机号码格式错误！");
        } else if (!agreementCheck.isSelected()) {
            tipper.show(this, "请选择协议");
        } else {
            loadingDialog.show();
            RequestParams params = new RequestParams();
            params.addBodyParameter("phone", phone);
            params.addBodyParameter("code", code);
            httpClient.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "check_reg_status", params,
                    new CheckRegStatusCallback(this));
        }
    }

    /** 获取验证码，参数签名同登录 */
    private void requestVerifyCode(String phone) {
        loadingDialog.show();
        // Seconds since the epoch; the same text goes into the signature and is sent as nowtime.
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        JSONObject object = new JSONObject();
        // A put failure is only printed, and the request still goes out with whatever the object
        // holds.
        try {
            object.put("mobile", phone);
            object.put("phone_id", buildPhoneId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = SignUtils.encodeParams(object.toString());
        // verify signs the encoded params, key and timestamp together, then is digested again; if
        // the digest algorithm is missing, the undigested signature is sent.
        String verify = SignUtils.sign(encoded + "YOUR_SIGN_KEY" + timestamp);
        try {
            verify = SignUtils.digest(verify);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("params", encoded);
        params.addBodyParameter("nowtime", timestamp);
        params.addBodyParameter("verify", verify);
        httpClient.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "get_code", params,
                new SendCodeResponseCallback(this));
    }

    private String buildPhoneId() {
        // Builds a device id from three identifiers: the Android ID's hash fills the high 64 bits,
        // and the device and SIM serial hashes are combined into the low 64 bits.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        String device = "";
        String serial = "";
        // Without phone permission a SecurityException leaves device and serial empty; a null from
        // either call becomes the text "null" through concatenation.
        try {
            device = "" + tm.getDeviceId();
            serial = "" + tm.getSimSerialNumber();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return new UUID(androidId.hashCode(), ((long) device.hashCode() << 32) | serial.hashCode()).toString();
    }

    /** 未注册或被驳回：填写注册资料 */
    final void goToCareer(String regStatus) {
        // Finishing here means back from the next screen does not return to verification.
        startActivity(new Intent(this, RegisterCareerActivity.class));
        finish();
    }

    final void goToRegister() {
        // Opens RegisterActivity with status "0" and closes this screen, as goToCareer does.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("status", "0");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate is released here, and the timer is cancelled so it
        // cannot touch views after destroy.
        unregisterReceiver(smsReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Drives the code countdown: each tick locks the get-code button and shows whole seconds left,
     * and the finish returns everything to the unsent state.
     */
    class CodeCountDownTimer extends CountDownTimer {

        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            counting = true;
            getCodeButton.setClickable(false);
            getCodeButton.setBackgroundResource(R.drawable.click_solid_false);
            // Integer division truncates: 59500 ms left shows "59秒".
            getCodeButton.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            counting = false;
            // Resetting verifyState to 1 and clearing the code makes the next submission wait for
            // a new code.
            verifyState = 1;
            getCodeButton.setText("获取验证码");
            getCodeButton.setClickable(true);
            getCodeButton.setBackgroundResource(R.drawable.click_solid_true);
            codeInput.setText("");
            signInButton.setBackgroundResource(R.drawable.click_solid_false);
            // The phone input becomes focusable again for the next request.
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
        }
    }
}
