/*
 * Lets the user link a mobile number to their account with an SMS code. After binding, initInject
 * hides the title line, adds text watchers that enable the submit button only while both fields
 * have text, and applies theme colors. onViewClicked handles back, requesting a code and
 * submitting. The last two each show a loading dialog and post a form body through MyNetWork.
 * Their callbacks hide the dialog and show a toast when HttpUtils reports success. A successful
 * bind also closes the screen.
 */
package com.valrebex.app.view.mineview;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.HttpUtils;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

public class BindMobileActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.et_mobile_num)
    EditText etMobileNum;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_gain_verification_code)
    TextView tvGainVerificationCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;

    @Override
    public int getContentView() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initInject() {
        Gone(titleLine);
        initEdit();
        themeChange();
    }

    /**
     * Colors come by index from the array that ColorUtils returns. Indexes 0, 1, 4 and 7 are used,
     * so the array needs at least eight entries. A shorter array, or a back icon without a
     * drawable, throws into the catch. Views after the failing step then keep their layout
     * styling.
     */
    public void themeChange(){
        try {
            int[] colors = ColorUtils.getThemeColors(getApplicationContext());
            textView.setTextColor(colors[4]);
            etMobileNum.setTextColor(colors[4]);
            etVerificationCode.setTextColor(colors[4]);
            relative.setBackgroundColor(colors[1]);
            liner.setBackgroundColor(colors[0]);
            view1.setBackgroundColor(colors[1]);
            view.setBackgroundColor(colors[1]);
            Drawable drawable = ivBack.getDrawable();
            // Tints the back icon's drawable to theme color 7.
            DrawableCompat.setTint(drawable,colors[7]);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The two watchers mirror each other: each checks its own field's new text and the other
     * field's trimmed text. Together they keep submit enabled only while both fields are
     * non-empty, with whichever field changed last deciding.
     */
    private void initEdit() {
        etMobileNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Example: the code field holds "1234" and the user types the first digit of
                    // the number. Both checks pass, so submit is enabled and gets the clickable
                    // background. Clearing either field switches it back.
                    if (!isEmpty(s.toString()) && !isEmpty(etVerificationCode.getText().toString().trim())) {
                        tvSubmit.setEnabled(true);
                        tvSubmit.setBackground(ContextCompat.getDrawable(BindMobileActivity.this, R.drawable.bg_enable_click));
                    } else {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackground(ContextCompat.getDrawable(BindMobileActivity.this, R.drawable.bg_enable_not_click));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!isEmpty(s.toString()) && !isEmpty(etMobileNum.getText().toString().trim())) {
                        tvSubmit.setEnabled(true);
                        tvSubmit.setBackground(ContextCompat.getDrawable(BindMobileActivity.this, R.drawable.bg_enable_click));
                    } else {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackground(ContextCompat.getDrawable(BindMobileActivity.this, R.drawable.bg_enable_not_click));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * RequiresApi is needed because finishAfterTransition exists only from Lollipop on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_back, R.id.tv_gain_verification_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAfterTransition();
                break;
            case R.id.tv_gain_verification_code:
                // A code is requested only when a number is entered. Otherwise a toast asks for
                // the phone number and no request is sent.
                if (!isEmpty(etMobileNum.getText().toString().trim())) {
                    showLoadingDialog();
                    gainSmsCode();
                } else {
                    showToast("请输入手机号码");
                }
                break;
            case R.id.tv_submit:
                // The submit handler checks both fields again, the number first, so its toasts
                // cover both cases even though the watchers normally disable the button.
                if (isEmpty(etMobileNum.getText().toString().trim())) {
                    showToast("请输入手机号码");
                } else if (isEmpty(etVerificationCode.getText().toString().trim())) {
                    showToast("请先获取短信验证码");
                } else {
                    showLoadingDialog();
                    bindUserPhone();
                }
                break;
        }
    }

    /**
     * 获取短信验证码
     */

    private void gainSmsCode() {
        // The trimmed number is sent as the form body together with the value from
        // Utils.getUniqueID.
        MyNetWork.requestPostNetWork(MyUrl.GAIN_SMS_CODE, "phone=" + etMobileNum.getText().toString().trim(), Utils.getUniqueID(this), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The dialog is hidden before parsing so it closes even if parsing throws.
                    hideLoadingDialog();
                    BaseInfo info = JSON.parseObject(result, BaseInfo.class);
                    // Success is judged on the raw response. The parsed BaseInfo only supplies the
                    // message shown to the user.
                    if (HttpUtils.isSuccess(result)) {
                        showToast(info.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 绑定用户手机
     */

    private void bindUserPhone() {
        // Both values are URL-encoded so that characters such as & or = typed by the user cannot
        // split the form fields. For example, "12&3" is sent as "12%263".
        String param = "phone=" + Uri.encode(etMobileNum.getText().toString().trim()) + "&code=" + Uri.encode(etVerificationCode.getText().toString().trim());
        MyNetWork.requestPostNetWork(MyUrl.BIND_USER_PHONE, param, Utils.getUniqueID(this), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    hideLoadingDialog();
                    BaseInfo info = JSON.parseObject(result, BaseInfo.class);
                    // The screen closes only after a successful bind. Otherwise it stays open and
                    // shows no toast.
                    if (HttpUtils.isSuccess(result)) {
                        showToast("绑定成功");
                        finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {
                hideLoadingDialog();
            }
        });
    }
}
