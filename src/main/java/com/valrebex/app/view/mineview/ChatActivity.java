/*
 * Shows a private chat between the customer and friend ids passed in the intent: it loads the
 * message history with a POST and lists it in a reversed RecyclerView. Sending text or a picture
 * first adds a local message at the front of the adapter, then posts it to the server. A text
 * watcher sets the shared isSendPicture flag, and the send/picture control reads that flag to
 * choose between sending text and toggling the picture panel. Pictures come from TakePhoto (camera
 * or album) once RxPermissions reports the needed permission granted. One loading dialog and one
 * Toast are reused by every request, and the static MyNetWork.activity points at this screen while
 * it is alive.
 */
package com.valrebex.app.view.mineview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.valrebex.app.R;
import com.valrebex.app.adapter.msg.ChatAdapter;
import com.valrebex.app.bean.msg.PrivateMsgBean;
import com.valrebex.app.dialog.LoadingDialog;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.com.okhttp.request.RequestParams;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * TakePhotoActivity calls back into takeSuccess, takeFail and takeCancel after a pick. The refresh
 * and load-more listener methods are here, but both gestures are turned off in initRefreshLayout.
 */
public class ChatActivity extends TakePhotoActivity implements OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = ChatActivity.class.getName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_titile)
    TextView tvTitile;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.iv_imageview)
    ImageView ivImageview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_msg_content)
    EditText etMsgContent;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;
    @BindView(R.id.rl_bottom_send_msg)
    RelativeLayout rlBottomSendMsg;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    @BindView(R.id.ll_send_control)
    LinearLayout llSendControl;
    @BindView(R.id.iv_active_refresh)
    ImageView ivActiveRefresh;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.ll_select_picture)
    LinearLayout llSelectPicture;
    @BindView(R.id.ll_send_box)
    LinearLayout llSendBox;

    private ChatAdapter chatAdapter;
    private String customerId; //客户ID
    private String friendId; //朋友ID
    private String nickName; //标题昵称
    /**
     * In getPrivateMsgList, true replaces the adapter data with the loaded list and false appends
     * the list to it.
     */
    private boolean isRefresh = true;
    private LinearLayoutManager layoutManager;
    private com.tbruyelle.rxpermissions.RxPermissions rxPermissions;
    /**
     * true means the send control opens the picture panel, false means it sends the typed text.
     * afterTextChanged keeps it in step with whether the input is empty.
     */
    private boolean isSendPicture = true;
    /**
     * Created lazily by getTakePhoto. initData sets it up before each camera or album pick.
     */
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binding must come after setContentView, because the views must exist, and before
        // initInject, which uses the bound fields.
        ButterKnife.bind(this);
        initInject();
        // onDestroy clears this static reference only if it still points at this instance.
        MyNetWork.activity = ChatActivity.this;
    }

    protected void initInject() {
        // Any missing extra is null. A null or empty nickName leaves the title as the layout set
        // it.
        customerId = getIntent().getStringExtra("customerId");
        friendId = getIntent().getStringExtra("friendId");
        nickName = getIntent().getStringExtra("nickName");
        rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(ChatActivity.this);
        // The adapter and layout manager must exist before getPrivateMsgList, because its callback
        // uses both.
        initRefreshLayout();
        initRecycler();
        if (!TextUtils.isEmpty(nickName)) {
            tvTitile.setText(nickName);
        }
        getPrivateMsgList();
        // 获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screen = dm.heightPixels; //获取屏幕的高度

        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                rlRoot.getWindowVisibleDisplayFrame(r);
                //计算出可见屏幕的高度
                int displayHight = r.bottom - r.top;
                //获得键盘高度
                int softInputHeight = screen - r.bottom;
            }
        });

        initEditView();
        themeChange();
    }

    /**
     * 初始化编辑框
     */
    private void initEditView() {
        // Runs on every layout pass of the input field. The visible bottom is subtracted from the
        // root height, and more than 200 px is taken as the soft keyboard being open. For example,
        // 1920 − 1100 = 820 scrolls to position 0, which is drawn at the bottom, while 1920 − 1920
        // = 0 does nothing.
        etMsgContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int height = getWindow().getDecorView().getRootView().getHeight();
                int softHeight = height - rect.bottom;
                if (softHeight > 200) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        });
        etMsgContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty text shows the send button and hides the add-image icon, and an
                // empty text does the reverse. The picture panel is hidden after every edit,
                // including the clear in onViewClicked.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSendMsg.setVisibility(View.VISIBLE);
                    ivAddImg.setVisibility(View.GONE);
                    isSendPicture = false;
                } else {
                    tvSendMsg.setVisibility(View.GONE);
                    ivAddImg.setVisibility(View.VISIBLE);
                    isSendPicture = true;
                }
                hideSelectPictureLayout();
            }
        });
    }


    /**
     * 改变页面主题色
     */
    public void themeChange() {
        // Reads indices 0, 1, 3 and 4, so the returned array must hold at least five colors.
        int[] colors = ColorUtils.getThemeColors(getApplicationContext());
        rlTopTitle.setBackgroundColor(colors[1]);
        rlRoot.setBackgroundColor(colors[0]);
        //textview渲染
        view.setBackgroundColor(colors[3]);
        view1.setBackgroundColor(colors[3]);
        tvTitile.setTextColor(colors[4]);
        etMsgContent.setTextColor(colors[4]);
        //EditView渲染
        etMsgContent.setBackgroundColor(colors[1]);
    }

    /**
     * 初始化List
     */
    private void initRecycler() {
        // The adapter starts without data, and getPrivateMsgList fills it later.
        chatAdapter = new ChatAdapter(ChatActivity.this, null, R.layout.item_chat);
        layoutManager = new LinearLayoutManager(ChatActivity.this);
        // With a reversed layout, adapter position 0 is drawn at the bottom next to the input.
        // Items added at the front by addFirstDatas therefore appear at the bottom, and
        // scrollToPositionWithOffset(0, 0) shows that end.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rlvList.setLayoutManager(layoutManager);
        rlvList.setAdapter(chatAdapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // With both gestures off, onRefresh and onLoadMore are not triggered by the user, though
        // the listeners are still registered.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 根据客户ID获取聊天记录
     */
    private void getPrivateMsgList() {
        // Shares the single loading dialog; onComplete hides it.
        showLoadingDialog();
        RequestParams params = new RequestParams();
        params.put("customerId", customerId);
        params.put("friendId", friendId);
        params.put("isRead", "0");
        MyNetWork.postOkhttp(MyUrl.CUSTOME_MESSAGE_LIST, params,
                new MyNetWork.NetWorkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The customer id goes to the adapter before parsing, so it is set
                            // even if parsing then fails.
                            chatAdapter.setCustomerId(customerId);
                            BaseInfo resultData = JSON.parseObject(response, BaseInfo.class);
                            if (resultData != null) {
                                // Only result code 1 is handled. Any other code leaves the list
                                // unchanged and shows no message.
                                if (resultData.getResCode() == 1) {
                                    JSONObject result = new JSONObject(resultData.getResObj());
                                    // org.json's optString returns an empty string for a missing
                                    // key, so a missing avatar field becomes "" rather than null.
                                    customerAvatar = result.optString("customerUrl");
                                    friendAvatar = result.optString("friendUrl");
                                    chatAdapter.setCustomerAvatar(customerAvatar);
                                    chatAdapter.setFriendAvatar(friendAvatar);
                                    List<PrivateMsgBean> dataList = JSON.parseArray(result.optString("list"), PrivateMsgBean.class);
                                    if (isRefresh) {
                                        // In replace mode, a null or empty list keeps the messages
                                        // already shown instead of clearing them.
                                        if (dataList != null && dataList.size() > 0) {
                                            chatAdapter.setDatas(dataList);
                                            layoutManager.scrollToPositionWithOffset(0, 0);
                                        }
                                    } else {
                                        chatAdapter.addDatas(dataList);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取聊天记录失败");
                        }
                    }

                    @Override
                    public void onFail(String exception) {
                        showToast("获取聊天记录失败");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 等待进度条
     */
    protected LoadingDialog mLoadingDialog;

    /**
     * 打开等待框
     */
    public void showLoadingDialog() {
        // A dialog that is still showing is cancelled and shown again, so at most one instance
        // exists. Because it is shared, the first request to complete hides it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            // The back key can dismiss the dialog, but touches outside it can't.
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    /**
     * 隐藏等待框
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    //发送的聊天信息
    private PrivateMsgBean privateMsgBean;
    /**
     * A single list is reused: it is cleared before each add, so addFirstDatas always receives
     * exactly one new message.
     */
    private List<PrivateMsgBean> sendList = new ArrayList<>();
    private String customerAvatar;//客户头像地址
    private String friendAvatar;//朋友头像地址

    /**
     * 发送私信请求
     *
     * @param msgContent
     */
    private void sendPrivateMsg(String msgContent) {
        showLoadingDialog();
        RequestParams params = new RequestParams();
        params.put("customerId", customerId);
        params.put("friendId", friendId);
        // imgPathType 1 matches the type that onViewClicked sets on the local text message.
        // sendImgMsg uses 2.
        params.put("revertMessageId", "0");
        params.put("messageContent", msgContent);
        params.put("imgPathType", "1");
        MyNetWork.postOkhttp(MyUrl.SEND_CUSTOMER_MESSAGE, params,
                new MyNetWork.NetWorkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFail(String exception) {
                        showToast("消息发送失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * finishAfterTransition needs API level 21, which is why the method carries this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_back, R.id.ll_send_control, R.id.iv_active_refresh, R.id.tv_camera, R.id.tv_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAfterTransition();
                break;
            case R.id.iv_active_refresh:
                getPrivateMsgList();
                break;
            case R.id.ll_send_control:
                // With empty input the control toggles the picture panel, and with text it sends
                // the text.
                if (isSendPicture) {
                    changeSelectPictureLayout();
                } else {
                    if (!TextUtils.isEmpty(etMsgContent.getText().toString())) {
                        // The local message is added right after the request starts, whatever the
                        // result, and the text is read again for the message before the field is
                        // cleared.
                        sendPrivateMsg(etMsgContent.getText().toString());
                        privateMsgBean = new PrivateMsgBean();
                        privateMsgBean.setFriendId(friendId);
                        privateMsgBean.setImgPathType(1);
                        privateMsgBean.setMessageContent(etMsgContent.getText().toString());
                        sendList.clear();
                        sendList.add(privateMsgBean);
                        chatAdapter.addFirstDatas(sendList);
                        // Clearing the field runs afterTextChanged, which switches back to picture
                        // mode and hides the panel.
                        etMsgContent.setText("");
                    } else {
                        showToast("请先输入聊天内容");
                    }
                }
                break;
            case R.id.tv_camera:
                openCamera();
                break;
            case R.id.tv_album:
                openPicture();
                break;
            default:
                break;
        }
    }

    /**
     * Toast弹出对象
     */
    private Toast sToast;

    /**
     * 显示Toast提示
     *
     * @param text
     */
    @SuppressLint("ShowToast")
    public void showToast(String text) {
        // The first Toast is kept and its text replaced on later calls, so quick messages
        // overwrite each other rather than queueing. It is built with the application context.
        if (sToast == null) {
            sToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.setText(text);
        }
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

    /**
     * 取消Toast弹框
     */
    public void cancelToast() {
        if (sToast != null) {
            // Nulling the Toast makes the next showToast build a fresh one.
            sToast.cancel();
            sToast = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelToast();
        // The identity check keeps a newer screen that has since set the reference from losing it
        // when this one is destroyed.
        if (MyNetWork.activity == ChatActivity.this) {
            MyNetWork.activity = null;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Finishes at once so the indicator stops, since there is nothing to load.
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh();
    }

    /**
     * 切换图片选择界面状态
     */
    private void changeSelectPictureLayout() {
        if (llSelectPicture.getVisibility() == View.VISIBLE) {
            hideSelectPictureLayout();
        } else {
            showSelectPictureLayout();
        }
    }

    /**
     * 显示图片选择界面
     */
    private void showSelectPictureLayout() {
        llSelectPicture.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏图片选择界面
     */
    private void hideSelectPictureLayout() {
        llSelectPicture.setVisibility(View.GONE);
    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    @Override
    public TakePhoto getTakePhoto() {
        // The TakePhotoImpl gets this activity twice, as its activity and as its result listener,
        // and the implementation is wrapped through TakePhotoInvocationHandler.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private String uploadImgUrl;

    @Override
    @SuppressLint("SetTextI18n")
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        super.takeSuccess(result);
        if (result.getImages() != null) {
            // Uses the compressed path of the first image, since initData turns compression on and
            // the album pick is limited to one.
            uploadImgUrl = result.getImages().get(0).getCompressPath();
            Log.d(TAG, "uploadImgUrl: " + uploadImgUrl);
            hideSelectPictureLayout();
            //将数据塞入数组中
            privateMsgBean = new PrivateMsgBean();
            privateMsgBean.setFriendId(friendId);
            privateMsgBean.setLocalImgUrl(uploadImgUrl);
            privateMsgBean.setImgPathType(2);
            sendList.clear();
            sendList.add(privateMsgBean);
            chatAdapter.addFirstDatas(sendList);
            layoutManager.scrollToPositionWithOffset(0, 0);
            sendImgMsg(uploadImgUrl);
        }
    }

    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // initData runs before every pick, so the compression and option settings are in place on
        // the current TakePhoto instance.
        initData();
        // The camera writes to a moonApp folder on external storage, named by the current time in
        // milliseconds. The folder is created first if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/moonApp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        // requestEach emits one result per permission. A denied permission does nothing and shows
        // no message.
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Action1<com.tbruyelle.rxpermissions.Permission>() {
            @Override
            public void call(com.tbruyelle.rxpermissions.Permission permission) {
                if (permission.granted) {
                    //已经获取到相机权限
                    takePhoto.onPickFromCapture(imageUri);
                }
            }
        });
    }

    /**
     * 打开相册
     */
    private void openPicture() {
        initData();
        // The album flow asks for external-storage read permission, then picks through TakePhoto
        // with a limit of one image.
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<com.tbruyelle.rxpermissions.Permission>() {
            @Override
            public void call(com.tbruyelle.rxpermissions.Permission permission) {
                if (permission.granted) {
                    //已经获取到存储权限
                    takePhoto.onPickMultiple(1);
                }
            }
        });
    }

    /**
     * 发送图片消息
     *
     * @param imgPath
     */
    public void sendImgMsg(String imgPath) {
        showLoadingDialog();
        RequestParams params = new RequestParams();
        params.put("customerId", customerId);
        params.put("friendId", friendId);
        params.put("revertMessageId", "0");
        params.put("imgPathType", "2");
        // The image goes as a multipart file part named imageFile through postFileParams, not the
        // plain post used for text.
        params.putFile("imageFile", new File(imgPath));
        MyNetWork.postFileParams(MyUrl.SEND_PRIVATE_IMG_MESSAGE, params,
                new MyNetWork.NetWorkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFail(String exception) {
                        showToast("图片发送失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 初始化TakePhoto
     */
    private void initData() {
        takePhoto = getTakePhoto();
        // Sets the compression limits: a max size of 50 × 1024 = 51200, a max pixel of 800, and
        // enableReserveRaw(true).
        org.devio.takephoto.compress.CompressConfig config = new org.devio.takephoto.compress.CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

}
