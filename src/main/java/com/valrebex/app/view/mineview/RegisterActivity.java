/*
 * Runs phone registration: the user enters a number, requests an SMS code, then enters the code
 * and a password and submits. onSendCode checks the number, starts a 60-second CodeTime on codeS
 * and posts to sendCode. onSubmit checks the three inputs and posts to regCustomer. On success it
 * stores the returned login code, clears the sign time and opens the guide or main screen before
 * closing this one. The countdown is shared between onSendCode and onStop, which cancels it.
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
import com.valrebex.app.base.MainActivity;
import com.valrebex.app.bean.mine.RegisterBean;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.CodeTime;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.TaskUtils;

import lib.com.okhttp.request.RequestParams;

public class RegisterActivity extends BaseActivity{
    private static final String REGEX_PHONE_NUMBER = "^(0(10|2\\d|[3-9]\\d\\d)[- ]{0,3}\\d{7,8}|0?1[3584]\\d{9})$";
    /**
     * Set by onSendCode; null before the first request and after onStop cancels it.
     */
    private CodeTime codeTime;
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
    @BindView(R.id.container)
    View container;
    @BindView(R.id.login_login)
    TextView login_login;
    @BindView(R.id.login_register)
    TextView login_register;
    @BindView(R.id.login_tip)
    TextView login_tip;
    @BindView(R.id.username0)
    TextView username0;
    @BindView(R.id.code0)
    TextView code0;
    @BindView(R.id.password0)
    TextView password0;

    /**
     * Only applies theme colors here. themeChange writes to the bound view fields, so they must
     * already be set.
     */
    @Override
    protected void initInject() {
        themeChange();
    }


    /**
     * Reads one color array and assigns entries by index. Index 1 goes to the background, 4 to
     * labels and typed text, and 5 to hints, the login link and the tip. The array therefore needs
     * at least six entries.
     */
    public void themeChange() {
        int colors[] = ColorUtils.getThemeColors(this.getApplicationContext());
        container.setBackgroundColor(colors[1]);
        login_login.setTextColor(colors[5]);
        login_register.setTextColor(colors[4]);
        login_tip.setTextColor(colors[5]);

        username0.setTextColor(colors[4]);
        username.setTextColor(colors[4]);
        username.setHintTextColor(colors[5]);
        code0.setTextColor(colors[4]);
        code.setTextColor(colors[4]);
        code.setHintTextColor(colors[5]);
        password0.setTextColor(colors[4]);
        password.setTextColor(colors[4]);
        password.setHintTextColor(colors[5]);
    }

    /**
     * Handles all six bound click views, told apart by id. The Intent is built on every tap but
     * used only by login_login, which replaces this screen with LoginActivity.
     */
    @OnClick({R.id.codeS, R.id.loginSub,R.id.login_login,R.id.username_cancel,R.id.title_left,R.id.password_eye})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.codeS:
                onSendCode();
                break;
            case R.id.loginSub:
                onSubmit();
                break;
            case R.id.login_login:
                intent.setClass(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.title_left:
                finish();
                break;
            // The current transformation decides the next state. HideReturnsTransformationMethod
            // means the password is shown, so it gets masked with the eye2 icon. Any other method
            // switches to plain text with the eye icon.
            case R.id.password_eye: {
                // 显示或者隐藏密码
                if (password.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                    password_eye.setImageResource(R.mipmap.eye2);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    password_eye.setImageResource(R.mipmap.eye);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // 光标置于结尾
                password.setSelection(password.length());
            }
            break;
            // Clears only the phone field; code and password keep their text.
            case R.id.username_cancel:
                username.setText("");
                break;
        }
    }

    


    /**
     * Any exception here is swallowed, so a failed keyboard request never interrupts the
     * validation that called it.
     */
    private void requestFocus(EditText editText) {
        try {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.showSoftInput(editText, 0);
        } catch (Exception e) {

        }
    }

    //验证手机号
    public static boolean isMobile(String number) {
        // Accepts any non-empty string of exactly 11 characters without checking which characters
        // they are. "12345678901" passes; a 10-character string fails.
        if (!TextUtils.isEmpty(number) && number.length() == 11) {
            return true;
        }

        return false;
    }

    /**
     * Both failures return with a toast, but only an empty number also moves focus to the phone
     * field.
     */
    private void onSendCode() {
        String phone = username.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            requestFocus(username);
            return;
        }
        if (!isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        // The countdown is given codeS and runs 60000 ms in 1000 ms steps. It starts before the
        // request is sent, so a failed request shows its message while the countdown keeps
        // running.
        codeTime = new CodeTime(RegisterActivity.this, codeS, 60000, 1000);
        codeTime.start();
        RequestParams requestParams = new RequestParams();
        requestParams.put("phone", phone);
        MyNetWork.postOkhttp(MyUrl.sendCode, requestParams, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFail(String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The parameters are filled before validation, but nothing is sent unless all three fields are
     * non-empty. The fields are checked in the order phone, code, password, and the first empty
     * one gets the toast and focus.
     */
    private void onSubmit() {
        String phone = username.getText().toString().trim();
        String pwd = password.getText().toString().trim();
        String codestr = code.getText().toString().trim();
        RequestParams requestParams = new RequestParams();
        requestParams.put("phone", phone);
        requestParams.put("code", codestr);
        requestParams.put("password", pwd);
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            requestFocus(username);
            return;
        }
        if (TextUtils.isEmpty(codestr)) {
            showToast("请输入验证码");
            requestFocus(code);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            requestFocus(password);
            return;
        }
        MyNetWork.postOkhttp(MyUrl.regCustomer, requestParams, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    // An empty body ends the callback silently, and any parse or navigation
                    // exception is swallowed by the surrounding catch.
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    RegisterBean registerBean = JSONObject.parseObject(data, RegisterBean.class);
                    // resCode 1 is success: the login code is saved under Constant.LOGINCODE and
                    // the sign time is cleared before navigating.
                    if (registerBean.getResCode() == 1) {
                        String loginCode = registerBean.getResObj().getLoginCode();
                        ListDataSaveUtils.saveSingleValue(Constant.LOGINCODE,loginCode);
                        TaskUtils.clearSignTime();
                        // An empty GUIDESIGN value sends the new user to GuideSignActivity, while
                        // any stored value goes to MainActivity. In both cases this screen
                        // finishes.
                        if (TextUtils.isEmpty(ListDataSaveUtils.getSingleValue(Constant.GUIDESIGN))){
                            startActivity(new Intent(RegisterActivity.this,GuideSignActivity.class));
                        }else {
                            startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        }
                        finish();
                    } else {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of failing.
                        showToast("" + registerBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Stopping the screen cancels any running countdown through finishTime.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finishTime();
    }

    /**
     * Cancels the timer, calls its onFinish directly and drops the reference. If codeTime is
     * already null nothing happens, so repeated stops do no extra work.
     */
    private void finishTime() {
        if (codeTime != null) {
            codeTime.cancel();
            codeTime.onFinish();
            codeTime = null;
        }
    }
    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }
}
