/*
 * Shows the user's Y币 balance, lets them enter an amount, and submits it as a withdrawal. The
 * balance is fetched on start into the shared field integral, and the click handler, the text
 * watcher and the submit checks all read it. The watcher strips leading zeros, caps the entry at
 * the balance and enables submit only for a nonzero amount. A submit posts the amount. Server code
 * 9000 opens a bind-mobile dialog; any other reply shows its message and fetches the balance
 * again.
 */
package com.valrebex.app.view.mineview;

import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.dialog.TransQuestionDialog;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.widget.HintDialog;

public class IntegralDealActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral;
    @BindView(R.id.et_deal_integral)
    EditText etDealIntegral;
    @BindView(R.id.tv_all_deal)
    TextView tvAllDeal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.relative1)
    RelativeLayout relative1;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.liner2)
    LinearLayout liner2;
    @BindView(R.id.liner1)
    MyLinearLayout liner1;
    /**
     * Holds the last fetched balance as text. It stays "0" until a fetch succeeds, and both the
     * all-deal button and submit treat "0" as nothing to withdraw.
     */
    private String integral = "0";
    /**
     * Built on first use in showBoundDialog and reused after that.
     */
    private HintDialog mDilog;
    private TextView tvGoBind;
    private ImageView ivCloseDialog;

    @Override
    protected void initInject() {
        themeChange();
        tvDefaultTitle.setText("Y币交易");
        initEdit();
        // Runs last, so the watcher is already installed when the balance and hint arrive.
        getIntegral();
    }


    @Override
    public int getContentView() {
        return R.layout.activity_integral_deal;
    }

    public void themeChange() {
        // Indices used: 4 for text, 0 and 1 for backgrounds, 3 for divider lines, 7 for icon
        // tints, so the array must have at least eight entries.
        int[] colors = ColorUtils.getThemeColors(getApplicationContext());
        textview1.setTextColor(colors[4]);
        tvAllIntegral.setTextColor(colors[4]);
        tvDefaultTitle.setTextColor(colors[4]);
        liner.setBackgroundColor(colors[0]);
        relative1.setBackgroundColor(colors[1]);
        liner2.setBackgroundColor(colors[1]);
        titleLine.setBackgroundColor(colors[3]);
        view1.setBackgroundColor(colors[3]);
        liner1.setSolidColor(colors[0]);
        DrawableCompat.setTint(ivBack.getDrawable(), colors[7]);
        DrawableCompat.setTint(ivAnswer.getDrawable(), colors[7]);
    }

    @OnClick({R.id.iv_back, R.id.tv_all_deal, R.id.tv_submit, R.id.iv_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_deal:
                if ("0".equals(integral)) {
                    return;
                }
                etDealIntegral.setText(integral);
                // setText leaves the cursor at the start, so it is moved to the end of the text.
                etDealIntegral.setSelection(etDealIntegral.getText().toString().trim().length());
                break;
            case R.id.tv_submit:
                // The checks run in order: empty input, then zero balance, then the minimum
                // amount. The first one that fails shows its toast and stops the submit.
                if (isEmpty(etDealIntegral.getText().toString().trim())) {
                    showToast("请选择交易Y币");
                    return;
                }
                if ("0".equals(integral)) {
                    showToast("你暂时还没有Y币可提现");
                    return;
                }
                // Because the watcher strips leading zeros, a digit string of five or more
                // characters is at least 10000, so "9999" is rejected and "10000" passes.
                if (etDealIntegral.getText().toString().trim().length() < 5) {
                    showToast("Y币小于10000");
                    return;
                }
                withDrawIntegral(etDealIntegral.getText().toString().trim());
                break;

            case R.id.iv_answer:
                new TransQuestionDialog(this).show();
                break;
        }
    }

    private void initEdit() {
        etDealIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence str, int i, int i1, int i2) {
                //控制第一位不是0
                if (etDealIntegral.getText().toString().startsWith("0")) {
                    // Removes the whole run of leading zeros, so "0050" becomes "50" and "0"
                    // becomes "". This setText runs the watcher again with the new text before the
                    // checks below.
                    etDealIntegral.setText(etDealIntegral.getText().toString().replaceFirst("^0+", ""));
                }
                // Compares as doubles against the balance. For example, with a balance of "12000",
                // typing "15000" resets the text to "12000".
                if (!isEmpty(str.toString())) {
                    //判断是否大于最大可提现额度
                    if (Double.valueOf(integral) < Double.valueOf(str.toString())) {
                        etDealIntegral.setText(integral);
                    }
                }
                // Each setText above moves the cursor, so it is put back at the end after every
                // change.
                etDealIntegral.setSelection(etDealIntegral.getText().toString().trim().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled only for a nonempty entry other than "0", and its background
                // follows that state.
                if (isEmpty(editable.toString()) || editable.toString().equals("0")) {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackground(ContextCompat.getDrawable(IntegralDealActivity.this, R.drawable.bg_enable_not_click));
                } else {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackground(ContextCompat.getDrawable(IntegralDealActivity.this, R.drawable.bg_enable_click));
                }
            }
        });
    }


    /**
     * Inflates and wires the dialog only once. Both of its buttons close it, and the bind button
     * also opens the bind-mobile screen.
     */
    private void showBoundDialog() {
        if (mDilog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_bind_mobile_hint, null);
            mDilog = new HintDialog.Builder(this)
                    .resStyle(R.style.Dialog)
                    .view(view)
                    .with(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .backPress(false)
                    .touchPress(false)
                    .build();
            tvGoBind = (TextView) view.findViewById(R.id.tv_go_bind);
            ivCloseDialog = (ImageView) view.findViewById(R.id.iv_close_dialog);
            ivCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeHintDialog();
                }
            });
            tvGoBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigation.navigateBindMobile(IntegralDealActivity.this);
                    closeHintDialog();
                }
            });
        }
        // Any copy already showing is dismissed first, so repeated 9000 replies do not stack
        // dialogs.
        closeHintDialog();
        mDilog.show();
    }


    private void closeHintDialog() {
        if (mDilog != null && mDilog.isShowing()) {
            mDilog.dismiss();
        }
    }


    /**
     * 获取用户Y币
     */
    private void getIntegral() {
        showLoadingDialog();
        // The request has an empty parameter string plus the device's unique id. A failure does
        // nothing, so integral keeps its last value.
        MyNetWork.requestPostNetWork(MyUrl.GET_USER_INTEGRAL, "", Utils.getUniqueID(this), new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String JsonStr) {
                BaseInfo baseInfo = JSON.parseObject(JsonStr, BaseInfo.class);
                // Only resCode 1 updates the balance, and an empty resObj is stored as "0".
                if (baseInfo != null && baseInfo.getResCode() == 1) {
                    integral = String.valueOf(TextUtils.isEmpty(baseInfo.getResObj()) ? "0" : baseInfo.getResObj());
                    tvAllIntegral.setText(integral);
                    // The minimum-amount hint appears only after the balance has loaded.
                    etDealIntegral.setHint("最低提现额度:10000Y币");
                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }


    /**
     * 提现
     */
    private void withDrawIntegral(String num) {
        showLoadingDialog();
        // The amount is sent as a form pair, for example "integral=12000".
        MyNetWork.requestPostNetWork(MyUrl.WITHDRAW_INTEGRAL, "integral=" + num, Utils.getUniqueID(this), new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String JsonStr) {
                hideLoadingDialog();
                BaseInfo baseInfo = JSON.parseObject(JsonStr, BaseInfo.class);
                // Code 9000 opens the bind-mobile dialog and does not refresh the balance.
                if (baseInfo != null && baseInfo.getResCode() == 9000) {
                    showBoundDialog();
                } else {
                    if (baseInfo != null) {
                        showToast(baseInfo.getMsg());
                    }
                    // Every other reply fetches the balance again, so the shown total matches the
                    // server after the attempt.
                    getIntegral();
                }
            }

            @Override
            public void onFail(String errorMessage) {
                // A network failure only hides the loading dialog and shows no message.
                hideLoadingDialog();
            }
        });
    }

}
