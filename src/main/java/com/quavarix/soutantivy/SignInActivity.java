/*
 * Runs phone-number sign-in with an SMS verification code. A tap on the code button checks the
 * number locally and then posts it to the validate endpoint. requestVerifyCode builds a signed
 * get_code request. submitLogin posts phone and code to login, but only once the agreement box is
 * ticked and the number equals the one kept in UserInfoPrefs. The fields codeSent and loginState
 * gate the sign-in tap, and SmsCountDownTimer resets them when the code window ends; an SMS
 * receiver lives from onCreate to onDestroy, and a guide popup may appear on window focus, driven
 * by ShowGuidePrefs and the installed version code.
 */
package com.quavarix.soutantivy;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.quavarix.soutantivy.base.BaseActivity;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.ShowGuidePrefs;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.NetworkUtils;
import com.quavarix.soutantivy.utils.SignUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/* *
 * 功能：登录界面
 */

public class SignInActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Its ticks lock the code button and keep codeSent true; its onFinish expires the code and
     * unlocks the button.
     */
    SmsCountDownTimer countDownTimer;
    Context context;
    EditText phoneEdit, passwordEdit;
    TextView codeButton, signInButton;
    private TextView registerButton, titleView,
            ssProtocol, ss_info;
    /**
     * True while the countdown runs, since every tick sets it and onFinish clears it; the sign-in
     * tap needs it true.
     */
    boolean codeSent = false;
    /**
     * 1 means no live code, which is what the timer's onFinish restores; the sign-in tap only
     * submits when this is 2.
     */
    int loginState = 1;
    Handler handler = new SignInCodeHandler(this);
    private ImageView ivAgreement, ivWalletBack;
    UserInfoPrefs userPreferences;
    Dialog loadingDialog;
    ToastHelper toastHelper;
    private ShowGuidePrefs userConfig;
    private HttpUtils httpClient = new HttpUtils();
    /**
     * Cached by getVersionCode; it keeps its last value, 0 at first, if the package lookup fails.
     */
    private int versionCode;
    PopupWindow popupWindow;
    /**
     * Extra switch on top of the prefs checks: the guide popup is only shown while this stays
     * true.
     */
    boolean showGuide=true;
    private TextView goBut;
    private BroadcastReceiver br;
    private IntentFilter it;
    /**
     * Shared by the hidden back icon and the title bar's right button, which initViews relabels as
     * 注册.
     */
    private  OnClickListener mylocationListener = new RegisterVerifyClickListener(this);
    private int times;
    private boolean versionMatched;
    RelativeLayout phoneInputLayout;
    RelativeLayout codeInputLayout;
    ImageView phoneIcon;
    ImageView codeIcon;
    /**
     * Epoch seconds of the latest get_code request. The same value feeds the signature and the
     * nowtime field, so the two always agree.
     */
    private int requestTimestamp;
    /**
     * Signature of the latest get_code request, rebuilt on each call.
     */
    String verifySign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in);
        getWindow().setBackgroundDrawable(null);
        // Both prefs objects must exist before any click or window focus, because submitLogin and
        // onWindowFocusChanged read them.
        userPreferences = UserInfoPrefs.getInstance(this);
        userConfig = ShowGuidePrefs.getInstance(this);

        initViews();
        // Pairs with the unregisterReceiver call in onDestroy, so the receiver's life matches the
        // activity's.
        registerSmsReceiver();

    }

    /**
     * Builds a full-window guide overlay: the popup is created wrap-content, then resized to
     * MATCH_PARENT and drawn at 0,0. Its 我知道 button closes it through popupClickListener.
     */
    private void showGuidePopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (LAYOUT_INFLATER_SERVICE);
        View showGuideView = inflater.inflate(R.layout.popup_guide, null);
        popupWindow = new PopupWindow(showGuideView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        goBut = (TextView) showGuideView.findViewById(R.id.popup_guide_iknow);
        goBut.setOnClickListener(popupClickListener);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(showGuideView, Gravity.NO_GRAVITY, 0, 0);
    }

    //注册广播接收者监听短信通知
    private void registerSmsReceiver() {
        //定义意图过滤器（IntentFilter）
        it = new IntentFilter();
        it.addAction("android.provider.Telephony.SMS_RECEIVED");
        // The highest possible priority puts this receiver first in line for the ordered SMS
        // broadcast.
        it.setPriority(Integer.MAX_VALUE);

        br = new SignInSmsReceiver(this);
        //注册广播接收者
        try{
            registerReceiver(br, it);
        }  catch (IllegalArgumentException e) {
            // Only an IllegalArgumentException whose message mentions an unregistered receiver is
            // swallowed; any other is rethrown to onCreate.
            if (e.getMessage().contains("Receiver not registered")) {
            }else{
                throw e;
            }
        }
    }

    /**
     * Must run before any click or timer callback, because onClick, submitLogin and
     * SmsCountDownTimer use the views, dialog and toastHelper set here.
     */
    private void initViews() {
        loadingDialog = DialogUtils.createLoadingDialog(this, "");
        // The back key cannot close the loading dialog, so only code can close it.
        loadingDialog.setCancelable(false);
        toastHelper = new ToastHelper(this);
        signInButton = (TextView) findViewById(R.id.tv_sign_in);
        signInButton.setOnClickListener(this);
        ivWalletBack = (ImageView) findViewById(R.id.title_wallet_finish);
        ivWalletBack.setVisibility(View.GONE);
        ivWalletBack.setOnClickListener(mylocationListener);
        registerButton = (TextView) findViewById(R.id.title_withdraw);
        registerButton.setTextColor(getResources().getColor(R.color.code_btn_orange));
        registerButton.setTextSize(18);
        registerButton.setVisibility(View.VISIBLE);
        registerButton.setText("注册");
        registerButton.setOnClickListener(mylocationListener);
        titleView = (TextView) findViewById(R.id.wallTitle);
        titleView.setText("    验证手机");
        phoneEdit = (EditText) findViewById(R.id.etSignUserPhone);
        phoneEdit.addTextChangedListener(new SignInPhoneWatcher(this));
        passwordEdit = (EditText) findViewById(R.id.etSignUserPwd);
        passwordEdit.addTextChangedListener(new SignInCodeWatcher(this));
        codeButton = (TextView) findViewById(R.id.tv_get_code);
        codeButton.setOnClickListener(this);
        ivAgreement = (ImageView) findViewById(R.id.iv_check);
        // The agreement starts ticked, and submitLogin refuses to send while it is unticked.
        ivAgreement.setSelected(true);
        ivAgreement.setOnClickListener(this);
        ss_info = (TextView) findViewById(R.id.tv_info);
        ss_info.setOnClickListener(this);
        ssProtocol = (TextView) findViewById(R.id.tv_ss_protocol);
        ssProtocol.setOnClickListener(this);

        phoneInputLayout = (RelativeLayout) findViewById(R.id.rl_phone_input);
        codeInputLayout = (RelativeLayout) findViewById(R.id.rl_verifycode_input);
        phoneIcon = (ImageView) findViewById(R.id.iv_phone);
        codeIcon = (ImageView) findViewById(R.id.iv_verifycode);


        phoneEdit.setOnFocusChangeListener(new SignInFocusListener(this));
        passwordEdit.setOnFocusChangeListener(new VerifyCodeFocusListener2(this));
    }

    /**
     * Posts the phone, read again from the field with spaces removed, and the code to INDEX_URL +
     * login; LoginResponseCallback2 receives the reply.
     */
    private void loginWithCode(final String str1, final String str2) {

       String  path = AppConfig.INDEX_URL + "login";
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phoneEdit.getText().toString().replace(" ", ""));
        params.addBodyParameter("code", str2);
        httpClient.send(HttpRequest.HttpMethod.POST, path, params, new LoginResponseCallback2(this));

    }

    /**
     * Matches exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits. For
     * example 13912345678 passes, while 12912345678 and any 10-digit number fail; the pattern is
     * compiled again on each call.
     */
    public boolean isValidPhone(String phone) {

        String regExp = "^1[34578][0-9]{9}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    final void jumpToMain() {

        // commit writes synchronously, so the marker is saved before MainActivity starts.
        SharedPreferences.Editor sp = getSharedPreferences("test", MODE_PRIVATE).edit();
        sp.putString("name", "a");
        sp.commit();

        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        SignInActivity.this.startActivity(intent);
        // Finishing drops sign-in from the back stack, so back from MainActivity does not return
        // here.
        SignInActivity.this.finish();
    }


    @Override
    public void onClick(View v) {

        // Both fields are read raw, spaces included, on every click, whichever view was tapped.
        final String str1 = phoneEdit.getText().toString();
        final String str2 = passwordEdit.getText().toString();

        switch (v.getId()) {

            case R.id.tv_get_code:
                // Only raw text of exactly 11 characters goes on to validation. An entry with
                // spaces such as 138 1234 5678, which is 13 characters, is ignored without a
                // toast.
                if (str1.length() == 11) {
                    checkPhoneAndSend(str1);
                }
                break;
            case R.id.tv_sign_in:

                // A six-character code is submitted only in state 2 while the countdown runs.
                // State 1 with no countdown shows the expired-code toast, and every other
                // combination does nothing.
                if (str2.length() == 6 && loginState == 2 && codeSent) {

                    submitLogin(str1,str2);
                } else if (str2.length() == 6 && loginState == 1 && !codeSent) {

                    toastHelper.show(this, "验证码过期");
                }
                break;
            case R.id.iv_check:

                // The agreement icon and its caption flip the same selected flag, so either one
                // ticks or unticks it.
                if (ivAgreement.isSelected()) {
                    ivAgreement.setSelected(false);
                } else {
                    ivAgreement.setSelected(true);
                }
                break;
            case R.id.tv_info:

                if (ivAgreement.isSelected()) {
                    ivAgreement.setSelected(false);
                } else {
                    ivAgreement.setSelected(true);
                }
                break;
            case R.id.tv_ss_protocol:
                // Passes type "1" as a string extra to WebViewShow.
                Intent intent1 = new Intent(this, WebViewShow.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Checks run in order: empty, then length and pattern after removing spaces, then network.
     * validatePhone runs only when all of them pass; otherwise a toast names the first failure.
     */
    private void checkPhoneAndSend(String phone) {
        if (TextUtils.isEmpty( phone)){
            toastHelper.show(this, "手机号码不能为空！");
        } else if (phone.replace(" ", "").length() != 11||!isValidPhone(phone.replace(" ", ""))){
            toastHelper.show(this, "手机号码格式错误！");
        } else {
            if (NetworkUtils.isNetworkAvailable(this)){
                validatePhone(phone);
            }else{
                toastHelper.show(this,"网速太慢，请求不到哦~");
            }

        }
    }

    private void submitLogin(String phone, String verifycode) {
        // Checks run in order: empty phone, format, empty code, agreement ticked. The first
        // failure shows its toast and stops.
        if (TextUtils.isEmpty( phone.trim())){
            toastHelper.show(this, "手机号码不能为空！");
        } else if (phone.replace(" ", "").length() != 11||!isValidPhone(phone.replace(" ", ""))){
                toastHelper.show(this, "手机号码格式错误！");
            System.out.println("isMobileNum(phone_edit)==========>" + isValidPhone(phone));
        } else if (TextUtils.isEmpty(verifycode)){
                toastHelper.show(this, "验证码不能为空");
        } else if (!ivAgreement.isSelected()){
            toastHelper.show(this,"请选择协议");
        } else {
            Log.d("zz","比较的手机号"+phoneEdit.getText().toString());
            Log.d("zz","需要得到的手机号"+userPreferences.getInputPhone());
            String phoneA = userPreferences.getInputPhone();
            String phoneB = phoneEdit.getText().toString() ;
            Log.d("zz","phoneA"+phoneA);
            Log.d("zz","phoneB"+phoneB);

            // The phone stored in UserInfoPrefs must equal the field text exactly, spaces
            // included; otherwise the code is treated as belonging to another number.
            if (phoneA.equals(phoneB)){

                loadingDialog.show();
                loginWithCode(phone, verifycode);
            }else{
                toastHelper.show(this,"验证码与手机不匹配");
            }

        }
    }

    //验证手机号
    private void validatePhone(final String str1 ){
        // Posts the number as given to INDEX_URL + validate, and SignInVerifyCallback takes the
        // reply; the 11-character check in onClick has already ruled out spaces.
        loadingDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", str1);

       String  mPath = AppConfig.INDEX_URL + "validate";

        Log.d("zz","验证的手机号"+str1);
        httpClient.send(HttpRequest.HttpMethod.POST, mPath, params, new SignInVerifyCallback(this));

    }

    /**
     * The JSON body holds the space-free mobile and a device id and is encoded by
     * SignUtils.encodeParams. The signature is the digest of sign(encoded + key + seconds), and
     * the three go out as the params, nowtime and verify form fields.
     */
    final void requestVerifyCode() {
        String url = AppConfig.INDEX_URL + "get_code";

        String mobileNumber = phoneEdit.getText().toString().replace(" ", "");

        // Milliseconds divided by 1000 give whole seconds: for example 123456789 ms becomes
        // 123456.
        String timestamp = Long.valueOf(System.currentTimeMillis()/1000).toString();
        System.out.println(timestamp + "ts");
        requestTimestamp = Integer.parseInt(timestamp);
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobileNumber);
            object.put("phone_id", buildPhoneId());
            // buildPhoneId runs twice here, and it gives the same id both times from the same
            // device values, so the logged id matches the one sent.
            Log.d("zz", "phone_id" + buildPhoneId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("登录请求的参数" + object);
        //编码后的参数加密钥和时间戳生成签名
        String paramBefore = SignUtils.encodeParams(object.toString());
        // The signature input joins the encoded params, the constant key and the seconds value
        // with no separator.
        verifySign = SignUtils.sign(paramBefore + "YOUR_SIGN_KEY" + requestTimestamp);
        try {
            // If the digest algorithm is missing, the stack trace is printed and verifySign keeps
            // the undigested sign() output.
            verifySign = SignUtils.digest(verifySign);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("params", paramBefore);
        params.addBodyParameter("nowtime", "" + requestTimestamp);
        params.addBodyParameter("verify", verifySign);

        httpClient.send(HttpRequest.HttpMethod.POST, url, params, new SignInCheckCallback(this));
    }


    /**
     * Drives the code button during the code window by reading and writing the activity's fields
     * directly.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // On expiry it restores the button text and returns to state 1. It clears codeSent and
            // the typed code, greys the sign-in button, and makes the phone field editable and
            // focused again.
            codeButton.setText("获取验证码");
            loginState = 1;
            codeSent = false;
            passwordEdit.setText("");
            signInButton.setBackgroundResource(R.drawable.click_solid_false);
            codeButton.setBackgroundResource(R.drawable.click_solid_true);
            codeButton.setClickable(true);
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);

            phoneEdit.requestFocus();
        }

        @Override
        public void onTick(long l) {
            // Each tick locks the button, keeps codeSent true and shows whole seconds left; for
            // example 59500 ms left shows 59秒.
            codeButton.setClickable(false);
            codeSent = true;
            codeButton.setBackgroundResource(R.drawable.click_solid_false);
            codeButton.setText("" + (l / 1000) + "秒");
        }
    }

    final void playWelcomeSpeech() {
        // Creates a new synthesizer on each call. It uses the xiaoyan cloud voice at speed 50 and
        // volume 80, saves the audio to a pcm file, and reports progress to speechListener.
        SpeechSynthesizer mTTSPlayer = SpeechSynthesizer.createSynthesizer(this, null);
        mTTSPlayer.setParameter("voice_name", "xiaoyan");
        //设置朗读语速
        mTTSPlayer.setParameter("speed", "50");
        //设置朗读的音量
        mTTSPlayer.setParameter("volume", "80");
        //设置引擎类型
        mTTSPlayer.setParameter("engine_type", "cloud");
        //设置保存合成音频到本地
        mTTSPlayer.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");
        //开始合成
        mTTSPlayer.startSpeaking("推荐您的朋友，下载嗖嗖身边，客户抢不完", speechListener);
    }

    /**
     * Set up during construction, which is before playWelcomeSpeech can use it, so its place below
     * that method does not matter.
     */
    private SynthesizerListener speechListener = new SpeechListener(this);

    private OnClickListener popupClickListener = new SignInDismissListener(this);

    //获取版本号
    private int getVersionCode(){
        // Reads the installed versionCode on every call and caches it; if the lookup fails, the
        // old field value is returned.
        try {
            versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(),0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain. Example: stored code 3, installed 4 clears the guide flag,
        // shows the popup, then stores 4 with the flag set; on the next focus 4 >= 4 still
        // matches, but the flag is set, so nothing shows. An installed code lower than the stored
        // one never shows it.
        if (hasFocus) {
            //当前版本号不低于已记录的版本号
            versionMatched = getVersionCode() >= userConfig.getVersionCode();
            //版本升级后重新显示新手指引
            if (getVersionCode() > userConfig.getVersionCode()) {
                userConfig.setShowGuide(false);
            }

            //显示指引页
            if (userConfig.isShowGuide()==false&&versionMatched == true){
                userConfig.setFirstOrNot(true);
                userConfig.setShowGuide(true);
                userConfig.setVersionCode(getVersionCode());
                if (showGuide == true) {
                    showGuidePopup();
                }
            }

        }
    }

    private String buildPhoneId() {
        final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context
            .TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();

        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(), android
            .provider.Settings.Secure.ANDROID_ID);
        // The Android ID hash forms the high 64 bits; the low 64 are the device-id hash shifted
        // left 32 bits, OR'd with the SIM serial hash. String concatenation turns a null value
        // into the text null, so a missing value still hashes to a fixed result.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) |
            tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();

        return uniqueId;
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerSmsReceiver in onCreate, which registers this same receiver.
        unregisterReceiver(br);
        super.onDestroy();
    }
}
