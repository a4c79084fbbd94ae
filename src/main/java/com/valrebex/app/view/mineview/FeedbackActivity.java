/*
 * Runs the feedback form: the user picks a problem type from a grid fetched from the server,
 * writes text, attaches pictures counted against a limit of five, and submits everything as a
 * multipart upload. Pictures come back from the TakePhoto library through takeSuccess into
 * feedbackPictureAdapter, whose list ends in an empty-string item that acts as the add slot.
 * pictureCount tracks the real pictures and decides whether that slot exists, and EventBus events
 * lower it on deletion. Upload results go to handler, which shows the outcome and restores the
 * submit button.
 */
package com.valrebex.app.view.mineview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.common.lib_adapter.supportadapter.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.valrebex.app.R;
import com.valrebex.app.adapter.mine.FeedBackAnswerTypeAdapter;
import com.valrebex.app.adapter.mine.FeedbackPictureAdapter;
import com.valrebex.app.bean.mine.FeedbackAnswerTypeInfo;
import com.valrebex.app.dialog.LoadingDialog;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.UploadUtils;
import com.valrebex.app.utils.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**============================================================
 * <p>
 * desc: 意见反馈
 * <p>============================================================
 */

public class FeedbackActivity extends TakePhotoActivity {
    private static final String TAG = "FeedbackActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_picture_num)
    TextView tvPictureNum;
    @BindView(R.id.rlv_picture)
    RecyclerView rlvPicture;
    @BindView(R.id.rlv_answer_type)
    RecyclerView rlvAnswerType;
    @BindView(R.id.tv_submit_feedback)
    TextView tvSubmitFeedback;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    private TakePhoto takePhoto;/*获取相册图片*/
    /**
     * Kept in step with the adapter: the add slot is present while this is below 5 and removed
     * when it reaches 5.
     */
    private int pictureCount = 0;/*添加的图片数量*/
    private FeedbackPictureAdapter feedbackPictureAdapter;/*图片适配器*/
    private List<String> addList = new ArrayList<>();/*临时保存添加的图片*/
    /**
     * The tapped item's id goes into answerType, and submit is refused while that is empty.
     */
    private FeedBackAnswerTypeAdapter answerTypeAdapter;
    /*问题类型*/
    private String answerType;
    private RxPermissions rxPermissions;/*权限*/
    /**
     * Set in submitParams to the adapter list size, add slot included.
     */
    private int len = 0;   //图片数量
    /**
     * File parts of the upload request, field name to picture path; it is filled only in
     * submitParams. Keys are compared by identity, so each picture's own "imageFiles" key keeps it.
     */
    private Map<String, String> imgUrls = new IdentityHashMap<>();
    /**
     * Text parts of the upload; the same two keys are overwritten on each submit.
     */
    private Map<String, String> params = new HashMap<>();
    protected LoadingDialog mLoadingDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23, a light status bar is used when no night mode value is stored, otherwise
        // the flags are reset; the bar color comes from the theme color array.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getApplicationContext())))
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else getWindow().getDecorView().setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
            StatusBarUtil.setColor(this, ColorUtils.getThemeColors(getApplicationContext())[1], 0);
        } else  StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status_color), 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getApplicationContext())))
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white_dark));
            else getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white_dark));
        }
        // Views are bound right after setContentView and before initView, which uses them.
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Photo picking is set up first, then the lists; addPicture must follow initRecycler because
     * it fills the adapter created there.
     */
    protected void initView() {
        rxPermissions = new RxPermissions(this);
        takePhoto = getTakePhoto();
        // Picked images are compressed with 51200 (50 * 1024) as the size limit and 800 as the
        // pixel limit, keeping the raw file; takeSuccess reads the compressed path.
        org.devio.takephoto.compress.CompressConfig compressConfig = new org.devio.takephoto.compress.CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).enableReserveRaw(true).create();
        takePhoto.onEnableCompress(compressConfig, true);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(builder.create());

        tvDefaultTitle.setText("意见反馈");
        // Tapping the background passes -1, a value no item index takes, so any picture marked for
        // deletion is unmarked.
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                feedbackPictureAdapter.setDeletePosition(-1);
                feedbackPictureAdapter.notifyDataSetChanged();
            }
        });
        initRecycler();
        addPicture();
        initEdit();
        getAnswerType();
        themeChange();
    }

    /**
     * Colors are taken by fixed index from the theme color array, and the back arrow's existing
     * drawable is tinted in place.
     */
    public void themeChange() {
        int[] themeColors = ColorUtils.getThemeColors(getApplicationContext());
        relative.setBackgroundColor(themeColors[1]);
        scrollView.setBackgroundColor(themeColors[0]);
        titleLine.setBackgroundColor(themeColors[3]);
        tvDefaultTitle.setTextColor(themeColors[4]);
        Drawable backDrawable = ivBack.getDrawable();
        DrawableCompat.setTint(backDrawable, themeColors[7]);
    }

    /*编辑框添加点击事件*/
    private void initEdit() {
        // Gives taps in the text box the same unmarking as taps on the background.
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                feedbackPictureAdapter.setDeletePosition(-1);
                feedbackPictureAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecycler() {
        /*初始化反馈类型*/
        answerTypeAdapter = new FeedBackAnswerTypeAdapter(this, null, R.layout.item_feedback_answer_type);
        // Both grids use three columns.
        GridLayoutManager answerTypeManager = new GridLayoutManager(this, 3);
        rlvAnswerType.setLayoutManager(answerTypeManager);
        DividerItemDecoration answerTypeDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        answerTypeDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.bg_divider20)));
        rlvAnswerType.addItemDecoration(answerTypeDecoration);
        rlvAnswerType.setAdapter(answerTypeAdapter);
        answerTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The adapter gets the selected position and is redrawn, and the tapped item's id
                // becomes answerType.
                answerTypeAdapter.setAnswerType(position);
                answerTypeAdapter.notifyDataSetChanged();
                FeedbackAnswerTypeInfo info = (FeedbackAnswerTypeInfo) o;
                answerType = info.getFeedbackTypeId();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        /*初始化添加图片布局*/
        feedbackPictureAdapter = new FeedbackPictureAdapter(this, null, R.layout.item_feedback_select_picture);
        GridLayoutManager pictureManager = new GridLayoutManager(this, 3);
        rlvPicture.setLayoutManager(pictureManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.bg_custom_divider_transparency)));
        rlvPicture.addItemDecoration(decoration);
        rlvPicture.setAdapter(feedbackPictureAdapter);
        feedbackPictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                /*如果是末尾点击回调*/
                if (pictureCount < 5 && position == feedbackPictureAdapter.getItemCount() - 1) openPicture();
            }

            @Override public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Below five, the last position is the add slot and cannot be marked for deletion;
                // at five every position is a picture and can be.
                if (pictureCount < 5 && position != feedbackPictureAdapter.getItemCount() - 1) {
                    feedbackPictureAdapter.setDeletePosition(position);
                    feedbackPictureAdapter.notifyDataSetChanged();
                } else if (pictureCount == 5) {
                    feedbackPictureAdapter.setDeletePosition(position);
                    feedbackPictureAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    /**
     * Created once on first call, with TakePhotoImpl bound to this activity through
     * TakePhotoInvocationHandler; initView stores that same instance.
     */
    @Override public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        return takePhoto;
    }

    @SuppressLint("SetTextI18n")
    @Override public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        /*处理拍照及相册选择*/
        if (result.getImages() != null) {
            List<TImage> images = result.getImages();
            // Runs only while room is left. Example: with 2 pictures and 3 picked, the count
            // becomes 5, the label reads 5/5, the three paths go to addFirstDatas and the add slot
            // is removed.
            if (5 - pictureCount > 0) {
                // addList is reused, so it is cleared before each batch.
                addList.clear();
                pictureCount += images.size();
                tvPictureNum.setText(String.valueOf(pictureCount) + "/5");
                feedbackPictureAdapter.setDeletePosition(-1);
                for (TImage image : images) {
                    String path = image.getCompressPath();
                    addList.add(path);
                }
                feedbackPictureAdapter.addFirstDatas(addList);
                /*如果已存在5张照片，那就删除最后一个item*/
                if (pictureCount == 5) feedbackPictureAdapter.removeData(5);
            }
        }
    }

    @Override public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override public void takeCancel() {
        super.takeCancel();
    }


    /*拍照*/
    private void openCamera() {
        // The capture file goes in a temp folder on external storage and is named by the current
        // time in milliseconds; its parent folder is created first.
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        // Capture starts only when the camera permission is granted; a denial does nothing.
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Action1<com.tbruyelle.rxpermissions.Permission>() {
            @Override public void call(com.tbruyelle.rxpermissions.Permission permission) {
                if (permission.granted) {
                    takePhoto.onPickFromCapture(imageUri);// 拍照/相册选择
                }
            }
        });
    }

    /*相册*/
    private void openPicture() {
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<com.tbruyelle.rxpermissions.Permission>() {
            @Override public void call(com.tbruyelle.rxpermissions.Permission permission) {
                if (permission.granted) {
                    // Asks for at most the remaining room: with 2 pictures, up to 3.
                    takePhoto.onPickMultiple(5 - pictureCount);// 拍照/相册选择
                }
            }
        });
    }

    /*点击事件*/
    @OnClick({R.id.iv_back, R.id.tv_submit_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit_feedback:
                // Submit needs a chosen type and text that is not blank after trimming, so content
                // of only spaces is refused with a toast.
                if (TextUtils.isEmpty(answerType) || TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    Toast.makeText(this, "请选择问题类型或填写反馈意见", Toast.LENGTH_SHORT).show();
                } else {
                    submitParams();
                }
                break;
        }
    }

    private void submitParams() {
        params.put("content", etContent.getText().toString().trim());
        params.put("feedbackTypeId", answerType);
        // The list includes the empty add slot while fewer than five pictures exist.
        final List<String> list = feedbackPictureAdapter.getDatas();
        len = list.size();
        // Cleared on each submit so a retry does not send the earlier pictures again.
        imgUrls.clear();
        if (list != null) {
            // Example: with 2 pictures the list is [a, b, ""], len is 3, and two imageFiles
            // entries are added while the empty slot is skipped. With only the slot, len is 1 and
            // no file part is added.
            if (len > 1) {
                for (int i = 0; i < len; i++) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        imgUrls.put(new String("imageFiles"), list.get(i));
                    }
                }
            }
        }
        showLoadingDialog();
        // The button keeps its submitting background until handler restores it after the result.
        tvSubmitFeedback.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_submiting));
        UploadUtils.uploadFileAndParams(this, MyUrl.SUBMIT_FEEDBACK, imgUrls, params
                , new MyNetWork.OnUploadResponse() {
                    @Override public void onSuccess(String result) {
                        hideLoadingDialog();
                        BaseInfo info = null;
                        try {
                            // A response that cannot be parsed counts as a failure, as does any
                            // resCode other than 1.
                            info = JSON.parseObject(result, BaseInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }
                        if (info != null && info.getResCode() == 1) handler.sendEmptyMessage(0);
                        else handler.sendEmptyMessage(1);
                    }

                    @Override public void onFail(String error) {
                        hideLoadingDialog();
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * The Handler uses the looper of the thread that builds the activity. what 0 means success,
     * which closes the screen; 1 means failure, which keeps the form for another try.
     */
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Toast.makeText(FeedbackActivity.this, "反馈意见提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else if (msg.what == 1) {
                Toast.makeText(FeedbackActivity.this, "反馈意见提交失败", Toast.LENGTH_SHORT).show();
            }
            // Runs for both outcomes, resetting the button from its submitting look.
            tvSubmitFeedback.setBackground(ContextCompat.getDrawable(FeedbackActivity.this, R.drawable.bg_follow_red));
        }
    };

    /*添加图片布局*/
    private void addPicture() {
        // Starts the picture list with only the empty add slot, so the grid shows one tappable
        // item.
        List<String> list = new ArrayList<>();
        list.add("");
        feedbackPictureAdapter.setDatas(list);
    }

    private void getAnswerType() {
        showLoadingDialog();
        // onComplete hides the dialog. On failure the type list stays empty, so no type can be
        // chosen and submit is refused.
        MyNetWork.requestPostNetWork(MyUrl.FEEDBACK_TYPE, "", Utils.getUniqueID(this), new MyNetWork.NetWorkCallBack() {
            @Override public void onComplete() {
                hideLoadingDialog();
            }

            @Override public void onSuccess(String response) {
                // The resObj payload is parsed as a JSON array of types, and that array fills the
                // grid.
                BaseInfo baseInfo = JSON.parseObject(response, BaseInfo.class);
                List<FeedbackAnswerTypeInfo> answerTypeList = JSON.parseArray(baseInfo.getResObj(), FeedbackAnswerTypeInfo.class);
                answerTypeAdapter.setDatas(answerTypeList);
            }

            @Override public void onFail(String error) { }
        });
    }

    /**
     * Delivered on the main thread while registered, and an Integer payload lowers the count by
     * one. At five the add slot is absent, so it is appended before the count drops: 5 becomes 4
     * and the label reads 4/5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusUtils.MessageEvent event) {
        if (event.getObj() instanceof Integer) {
            /*修改添加图片数量*/
            if (pictureCount == 5) feedbackPictureAdapter.addData("");
            pictureCount -= 1;
            tvPictureNum.setText(String.valueOf(pictureCount) + "/5");
        }
    }

    @Override protected void onResume() {
        super.onResume();//注册EventBus
        // Registered in onResume and unregistered in onStop, so events arrive only while the
        // screen is in front.
        EventBusUtils.register(this);
    }

    @Override protected void onStop() {
        super.onStop();
        EventBusUtils.unRegister(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
    }

    public void showLoadingDialog() {
        // The dialog is built once and reused; back can cancel it but touches outside cannot.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // A showing dialog is cancelled and shown again, so repeated calls leave a single dialog.
        if (mLoadingDialog.isShowing()) mLoadingDialog.cancel();
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing when no dialog exists or it is not showing, so onDestroy and the network
        // callbacks can all call it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.cancel();
    }
}
