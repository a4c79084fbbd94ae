/*
 * Lets the user request a verification code for a phone number and then submit the phone, code and
 * a new password to the forgetPwd endpoint. Clicks all go through onClick, which by view id closes
 * the screen, clears the phone field, toggles password visibility, sends the code or submits.
 * onSendCode checks the phone and starts a CodeTime before posting. onSubmit checks each field in
 * turn, and on a resCode of 1 it closes the activity. The CodeTime held in codeTime is cancelled
 * and dropped in onStop.
 */
package com.valrebex.app.view.mineview;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.valrebex.app.R;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.bean.mine.RegisterBean;
import com.valrebex.app.mode.IndexInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.CodeTime;
import com.valrebex.app.utils.ColorUtils;

import lib.com.okhttp.request.RequestParams;

public class PasswordFActivity extends BaseActivity {

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password_eye)
    ImageView password_eye;
    @BindView(R.id.codeS)
    TextView codeS;
    private CodeTime codeTime;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.login_login)
    TextView login_login;
    @BindView(R.id.username0)
    TextView username0;
    @BindView(R.id.code0)
    TextView code0;
    @BindView(R.id.password0)
    TextView password0;

    @Override
    public int getContentView() {
        return R.layout.activity_passwordf;
    }

    @Override
    protected void initInject() {
        // Only colors are set up here. The views come from ButterKnife bindings before this runs,
        // and all behavior comes from clicks.
        themeChange();
    }

    public void themeChange() {
        // Only indexes 1, 4 and 5 are read: index 4 for all label and input text, index 5 for the
        // three hints.
        int[] themeColors = ColorUtils.getThemeColors(getApplicationContext());
        container.setBackgroundColor(themeColors[1]);
        login_login.setTextColor(themeColors[4]);
        username0.setTextColor(themeColors[4]);
        username.setTextColor(themeColors[4]);
        username.setHintTextColor(themeColors[5]);
        code0.setTextColor(themeColors[4]);
        code.setTextColor(themeColors[4]);
        code.setHintTextColor(themeColors[5]);
        password0.setTextColor(themeColors[4]);
        password.setTextColor(themeColors[4]);
        password.setHintTextColor(themeColors[5]);

    }

    @OnClick({R.id.title_left, R.id.username_cancel, R.id.codeS, R.id.password_eye, R.id.loginSub})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.username_cancel:
                username.setText("");
                break;
            case R.id.password_eye:
                // HideReturnsTransformationMethod means the password is shown as plain text, so
                // this branch masks it and swaps the icon to eye2. Any other state, including the
                // layout's default, unmasks it.
                if (password.getTransformationMethod() instanceof HideReturnsTransformationMethod) {//如果是可见的，则使字符不可见
                    password_eye.setImageResource(R.mipmap.eye2);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    password_eye.setImageResource(R.mipmap.eye);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method resets the cursor, so this moves it back to
                // the end of the text.
                password.setSelection(password.length());
                break;
            case R.id.codeS:
                onSendCode();
                break;
            case R.id.loginSub:
                onSubmit();
                break;
        }
    }


    /**
     * Focuses the field and asks for the soft keyboard. Any failure, such as a null service, is
     * swallowed, so callers still go on to show their toast.
     */
    private void requestFocus(EditText et) {
        try {
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, 0);
        } catch (Exception e) {
        }
    }

    public static boolean isMobile(String phone) {
        // Only emptiness and length are checked: any 11-character string passes, digits or not,
        // and a 10- or 12-character one fails.
        return !(TextUtils.isEmpty(phone)) && phone.length() == 11;
    }

    private void onSendCode() {
        // The number is trimmed, so surrounding spaces do not count toward the 11 characters.
        final String phone = username.getText().toString().trim();//手机号
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            requestFocus(username);
        } else {
            if (!isMobile(phone)) {
                showToast("请输入正确的手机号");
            } else {
                RequestParams params = new RequestParams();
                params.put("phone", phone);
                // A new CodeTime, given the codeS view, 60000 and 1000, is started before the
                // request. It runs even when the request later fails, and onFail only shows the
                // error.
                codeTime = new CodeTime(this, codeS, 60000, 1000);
                codeTime.start();
                MyNetWork.postOkhttp(MyUrl.sendCode, params, new MyNetWork.NetWorkCallBack() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFail(String error) {
                        showToast(error);
                    }
                });
            }
        }
    }

    private void onSubmit() {
        // The three values are read and put into params before validation, but nothing is sent
        // unless all three pass.
        String phone = username.getText().toString().trim();//手机号
        final String pwd = password.getText().toString().trim();//密码
        String verifyCode = code.getText().toString().trim();//验证码
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", pwd);
        params.put("code", verifyCode);
        // Checks run in order (phone, then code, then password). Only the first empty field gets a
        // toast and focus, and the phone format is not checked here.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            requestFocus(username);
            return;
        } else if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            requestFocus(code);
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            requestFocus(password);
            return;
        }
        MyNetWork.postOkhttp(MyUrl.forgetPwd, params, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String response) {
                // An empty response ends handling with no toast and leaves the screen open.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    // The response is first parsed as RegisterBean. If that throws, it is parsed
                    // as IndexInfo, and if both throw nothing is shown.
                    RegisterBean bean = JSONObject.parseObject(response, RegisterBean.class);
                    // Appending "" turns a null message into the text "null" rather than passing
                    // null to showToast.
                    showToast(bean.getMsg() + "");

                    // Only resCode 1 closes the screen. Any other code leaves the user on the form
                    // with the server's message shown.
                    if (bean.getResCode() == 1) {

                        finish();
                    }
                } catch (Exception in) {


                    try {
                        IndexInfo result = JSONObject.parseObject(response, IndexInfo.class);
                        showToast(result.getMsg() + "");

                        if (result.getResCode() == 1) {

                            finish();
                        }
                    } catch (Exception e) {
                    }

                }

            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the activity ends any running countdown, so no timer outlives the visible
        // screen.
        finishTime();
    }

    private void finishTime() {
        if (codeTime != null) {
            codeTime.cancel();
            // onFinish is called by hand because cancel alone does not run it. Nulling the field
            // afterward makes a later onStop skip this block.
            codeTime.onFinish();
            codeTime = null;
        }
    }
}
