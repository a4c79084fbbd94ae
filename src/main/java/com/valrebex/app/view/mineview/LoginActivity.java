/*
 * Login screen. initInject applies theme colours, fills in the saved phone and password, ticks
 * remember-me when a password is saved and stores an empty login code. onClick handles the seven
 * bound views: back, register, clear phone, show or hide the password, toggle remember-me,
 * forgotten password and submit. onSubmit checks that the trimmed phone and password are non-empty
 * and posts them to the login URL. When resCode is 1 it saves the credentials (empty strings if
 * remember-me is off), stores the login code, clears the sign time and opens either the guide
 * screen or the main screen.
 */
package com.valrebex.app.view.mineview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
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
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.TaskUtils;

import lib.com.okhttp.request.RequestParams;

/**
 * 功能: 登录页面
 */

public class LoginActivity extends BaseActivity {
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.password_eye)
    ImageView password_eye;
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
    @BindView(R.id.password0)
    TextView password0;
    @BindView(R.id.passwordC0)
    TextView passwordC0;

    @Override
    protected void initInject() {
        themeChange();
        String phone = ListDataSaveUtils.getSingleValue(Constant.PHONE);
        String password1 = ListDataSaveUtils.getSingleValue(Constant.PASSWORD);
        // A successful login with the box unticked saves an empty password, so the box stays
        // unticked on the next visit.
        if (!TextUtils.isEmpty(password1)) checkBox.setChecked(true);
        username.setText(phone);
        password.setText(password1);
        // Only a successful login in onSubmit stores a non-empty code again.
        ListDataSaveUtils.saveSingleValue(Constant.LOGINCODE, "");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    public void themeChange() {
        // Indexes 1, 4 and 5 are read, so the array needs at least six entries: 1 is the
        // background, 4 the main text, 5 the secondary text and hints.
        int[] colors = ColorUtils.getThemeColors(getApplicationContext());
        container.setBackgroundColor(colors[1]);
        login_login.setTextColor(colors[4]);
        login_register.setTextColor(colors[5]);
        login_tip.setTextColor(colors[5]);
        username0.setTextColor(colors[4]);
        username.setTextColor(colors[4]);
        username.setHintTextColor(colors[5]);
        password0.setTextColor(colors[4]);
        password.setTextColor(colors[4]);
        password.setHintTextColor(colors[5]);
        passwordC0.setTextColor(colors[5]);
    }

    @OnClick({R.id.title_left, R.id.login_register, R.id.username_cancel, R.id.password_eye,
            R.id.passwordC, R.id.passwordF, R.id.loginSub})
    public void onClick(View v) {
        // Built for every click but used only by the register and forgotten-password cases.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.login_register:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.username_cancel:
                username.setText("");
                break;
            case R.id.password_eye:
                // HideReturnsTransformationMethod means the password is shown in plain text, so
                // this branch masks it and sets eye2; otherwise it reveals it and sets eye.
                if (password.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                    password_eye.setImageResource(R.mipmap.eye2);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    password_eye.setImageResource(R.mipmap.eye);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the cursor to the end of the text after the transformation is swapped.
                password.setSelection(password.length());
                break;
            case R.id.passwordC:
                // Tapping the passwordC view flips the checkbox, so the text beside it acts as
                // part of the control.
                checkBox.setChecked(!checkBox.isChecked());
                break;
            case R.id.passwordF:
                intent.setClass(this, PasswordFActivity.class);
                startActivity(intent);
                break;
            case R.id.loginSub:
                onSubmit();
                break;
        }
    }

    /**
     * 让某个EditText获取焦点
     */
    private void requestFocus(EditText editText) {
        try {
            // The view is made focusable in both modes before requestFocus, and showSoftInput then
            // opens the keyboard on it.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * 登陆
     */
    private void onSubmit() {
        // The trimmed values are posted and also saved when remember-me is on, so "  138 " is sent
        // and stored as "138".
        final String phone = username.getText().toString().trim();
        final String pass = password.getText().toString().trim();
        RequestParams requestParams = new RequestParams();
        requestParams.put("phone", phone);
        requestParams.put("password", pass);
        // Only one problem is reported per tap: an empty phone is checked before an empty
        // password, and nothing is posted in either case.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            requestFocus(username);
        } else if (TextUtils.isEmpty(pass)) {
            requestFocus(password);
            showToast("请输入密码");
        } else {
            MyNetWork.postOkhttp(MyUrl.login, requestParams, new MyNetWork.NetWorkCallBack() {
                @Override
                public void onSuccess(String string) {
                    try {
                        // An empty response body ends the callback with no message.
                        if (TextUtils.isEmpty(string)) return;
                        RegisterBean registerBean = JSONObject.parseObject(string, RegisterBean.class);
                        // The server's message is shown for every parsed response, including
                        // refusals where resCode is not 1.
                        showToast("" + registerBean.getMsg());
                        if (registerBean.getResCode() == 1) {
                            String phone0 = "";
                            String pass0 = "";
                            // With the box unticked both values stay empty, which overwrites any
                            // credentials saved earlier.
                            if (checkBox.isChecked()) {
                                phone0 = phone;
                                pass0 = pass;
                            }
                            ListDataSaveUtils.saveSingleValue(Constant.PHONE, phone0);
                            ListDataSaveUtils.saveSingleValue(Constant.PASSWORD, pass0);
                            String code = registerBean.getResObj().getLoginCode();
                            ListDataSaveUtils.saveSingleValue(Constant.LOGINCODE, code);
                            TaskUtils.clearSignTime();
                            String guide = ListDataSaveUtils.getSingleValue(Constant.GUIDESIGN);
                            // GUIDESIGN with no value sends the user to the guide screen first;
                            // once it holds a value, login goes straight to the main screen.
                            if (TextUtils.isEmpty(guide)) {
                                startActivity(new Intent(LoginActivity.this, GuideSignActivity.class));
                            } else {
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            }
                            // Finishing removes the login screen, so Back from the next screen
                            // does not return here.
                            finish();
                        }
                    } catch (Exception e) {
                        // Covers a parse failure or a response without resObj, where getLoginCode
                        // would throw.
                        showToast("登录失败，请稍后重试");
                    }
                }

                @Override
                public void onFail(String msg) {
                    // Shows the failure text passed in by the network callback.
                    showToast(msg);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

}
