/*
 * A customer-service chat screen that loads the message history from the server into a list and
 * sends typed text or one picked or captured image. The bottom button has two modes held in
 * isSendPicture: a text watcher switches it, and onViewClicked either toggles the picture panel or
 * sends the text. An image goes openCamera or openPicture, then initData to configure TakePhoto,
 * then a runtime permission request, then the picker, then takeSuccess, which echoes the image and
 * uploads it with sendImgMsg. Each sent message is added to the adapter locally before the server
 * answers, and it is not removed if the request fails. onCreate registers the activity as
 * MyNetWork.activity and onDestroy clears it.
 */
package com.valrebex.app.view.chatMsg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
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
import com.valrebex.app.adapter.msg.ServiceChatAdapter;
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

import rx.functions.Action1;

/**
 * Both pull gestures are turned off in initRefreshLayout, and the listener methods only end the
 * gesture.
 */
public class MeServiceActivity extends TakePhotoActivity implements OnLoadMoreListener,OnRefreshListener{
    private static final String TAG = "MeServiceActivity";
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
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;

    /**
     * Read in getPrivateMsgList: true replaces the adapter's data with the fetched list, false
     * appends the fetched list to it.
     */
    private boolean isRefresh = true;//false 表示加载更多
    private LinearLayoutManager layoutManager;

    /**
     * Kept in step with the input box by afterTextChanged; it starts true because the box starts
     * empty.
     */
    private boolean isSendPicture = true;//true 表示发送图片，false表示发送消息

    private ServiceChatAdapter chatAdapter;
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

    private Toast sToast;
    private com.tbruyelle.rxpermissions.RxPermissions rxPermissions;
    protected LoadingDialog mLoadingDialog;
    /**
     * Created lazily by getTakePhoto; initData reconfigures it before every camera or album
     * request.
     */
    private TakePhoto takePhoto;//拍照前构建
    private String uploadImgUrl;//选中图片的本地路径


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_service);
        // Binding has to come before initInject, because every init step below reads the bound
        // view fields.
        ButterKnife.bind(this);
        initInject();
        // A static hook used by the network layer; onDestroy clears it only if it still points at
        // this instance.
        MyNetWork.activity = this;
    }

    protected void initInject() {
        // Read before the first fetch because the fetch's success callback hands customerId to the
        // adapter.
        customerId = getIntent().getStringExtra("customerId");
        //动态权限申请
        rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(this);
        // The refresh layout and the adapter with its layout manager are set up before the fetch,
        // since the fetch callback uses chatAdapter and layoutManager.
        initRefreshLayout();
        initRecycler();
        getPrivateMsgList();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        rlRoot.getWindowVisibleDisplayFrame(r);
                        int screenHeight1 = screenHeight;//屏幕高度
                        int heightDifference = screenHeight1 - r.height();
                    }
                });
        initEditView();

        themeChange();
    }

    private void initEditView() {
        etMsgContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Keyboard check: the root view's height minus the bottom of the visible frame.
                // For example, a root of 2000 px with the visible frame ending at 1200 px gives
                // 800, which exceeds 200 and counts as the keyboard being open.
                Rect r = new Rect();
                //获取当前界面可视部分
                MeServiceActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = MeServiceActivity.this.getWindow().getDecorView().getRootView().getHeight();
                //此处就是用来获取键盘的高度的，在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200) {
                    // With the reversed layout, position 0 is the newest item at the bottom edge,
                    // so opening the keyboard keeps the latest message visible above the input.
                    layoutManager.scrollToPositionWithOffset(0,0);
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
                // Any text shows the send label, hides the add-image icon and switches the button
                // to sending text. Clearing the box restores picture mode. Every edit also closes
                // the picture panel.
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

    public void themeChange(){
        // Uses theme colors by index: 0 for the root background, 1 for the input background, 3 for
        // the divider view and 4 for the input text. The returned array must have at least five
        // entries.
        int[] colors = ColorUtils.getThemeColors(getApplicationContext());
        rlRoot.setBackgroundColor(colors[0]);
        view1.setBackgroundColor(colors[3]);
        etMsgContent.setTextColor(colors[4]);
        etMsgContent.setBackgroundColor(colors[1]);
        if(ColorUtils.isDayMode(this)){
            rlTopTitle.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_me_service_top_bar));
            tvTitile.setTextColor(ContextCompat.getColor(this,R.color.white));
        }else{
            rlTopTitle.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_me_service_top_bar));
            tvTitile.setTextColor(ContextCompat.getColor(this,R.color.white));
        }
    }

    private void initRecycler() {
        // The adapter starts with no data; getPrivateMsgList fills it after the server answers.
        chatAdapter = new ServiceChatAdapter(this, null, R.layout.item_service_chat);
        layoutManager = new LinearLayoutManager(this);
        // Reverse layout together with stack-from-end draws position 0 at the bottom and keeps
        // short lists against the input bar, so the newest message sits next to the input box.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rlvList.setLayoutManager(layoutManager);
        //设置适配器
        rlvList.setAdapter(chatAdapter);
    }


    private void initRefreshLayout() {
        // Pull-to-refresh and load-more are both disabled, so the listeners registered below fire
        // only if these flags are turned back on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Reused as a one-item list: it is cleared before each add so addFirstDatas receives only the
     * message just sent.
     */
    private List<PrivateMsgBean> sendList = new ArrayList<>();//用于反显发送的消息
    private PrivateMsgBean privateMsgBean;
    private String customerId;//咨询服务人的id

    private void getPrivateMsgList() {
        showLoadingDialog();

        // Posts with no parameters. On success the body is parsed as BaseInfo, and only resCode 1
        // leads to parsing resObj as a list of messages. Any parse error is caught and printed, so
        // a bad response leaves the list unchanged. The loading dialog is hidden in onComplete.
        MyNetWork.postOkhttp(MyUrl.SERVICE_MESSAGE_LIST, null, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The adapter receives customerId on every successful response, before the
                    // body is parsed.
                    chatAdapter.setCustomeId(customerId);
                    BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);
                    if (null != baseInfo && baseInfo.getResCode() == 1) {
                        List<PrivateMsgBean> privateMsgBeenList = JSON.parseArray(baseInfo.getResObj(), PrivateMsgBean.class);
                        if (isRefresh) {
                            // On a refresh, a null or empty list keeps the messages already shown
                            // instead of blanking the chat.
                            if (privateMsgBeenList != null && privateMsgBeenList.size() > 0) {
                                //刷新时替换列表
                                chatAdapter.setDatas(privateMsgBeenList);
                                layoutManager.scrollToPositionWithOffset(0,0);
                            }
                        } else {
                            chatAdapter.addDatas(privateMsgBeenList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String fail) {
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    public void showLoadingDialog() {
        // A dialog that is already showing is cancelled and then shown again, so overlapping
        // requests share one dialog instance. It is created once, can be cancelled with back, but
        // is not dismissed by touches outside it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(MeServiceActivity.this);
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Only cancels; the instance is kept so showLoadingDialog can reuse it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }


    private void sendPrivateMsg(String content) {
        //提交参数
        showLoadingDialog();
        // A text message is sent with imgPathType "1" and the content only, with no customerId,
        // unlike sendImgMsg.
        RequestParams params = new RequestParams();
        params.put("imgPathType", "1");
        params.put("messageContent", content);

        // A failed request is reported with a toast. The caller has already echoed the message
        // locally, so it stays on screen whatever the outcome.
        MyNetWork.postOkhttp(MyUrl.SEND_PRIVATE_MSG, params, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(String fail) {
                showToast("消息发送失败");
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.tv_titile, R.id.ll_send_control, R.id.iv_active_refresh, R.id.tv_camera, R.id.tv_album})
    public void onViewClicked(View view) {
        // All five bound clickable views arrive here; the title works as a back button and closes
        // the screen.
        switch (view.getId()) {
            case R.id.tv_titile:
                this.finish();
                break;
            case R.id.iv_active_refresh:
                // A manual refresh forces replace mode so the fetched history replaces the current
                // list instead of being appended.
                isRefresh = true;
                getPrivateMsgList();
                break;
            case R.id.tv_camera:
                openCamera();
                break;
            case R.id.tv_album:
                openPicture();
                break;
            case R.id.ll_send_control:
                // In picture mode the button opens or closes the camera/album panel; in text mode
                // it sends the typed text if there is any.
                if (isSendPicture) {
                    changeSelectPictureLayout();
                } else {
                    if (!TextUtils.isEmpty(etMsgContent.getText().toString())) {
                        // The request is sent first, then a local copy with imgPathType 1 is built
                        // from the same text and added to the list. Clearing the box last fires
                        // afterTextChanged with empty text, which puts the button back in picture
                        // mode.
                        sendPrivateMsg(etMsgContent.getText().toString());
                        privateMsgBean = new PrivateMsgBean();
                        privateMsgBean.setCustomerId(customerId);
                        privateMsgBean.setImgPathType(1);
                        privateMsgBean.setMessageContent(etMsgContent.getText().toString());
                        sendList.clear();
                        sendList.add(privateMsgBean);
                        chatAdapter.addFirstDatas(sendList);
                        etMsgContent.setText("");
                    } else {
                        showToast("请先输入聊天内容");
                    }
                }
                break;
        }
    }


    @SuppressLint("ShowToast")
    public void showToast(String msg) {
        // One Toast is reused so a new message replaces the text on screen instead of queuing
        // another toast. It uses the application context and is centered on every call.
        if (sToast == null) {
            sToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.setText(msg);
        }
        sToast.setGravity(Gravity.CENTER, 0, 0);

        sToast.show();
    }

    public void cancelToast() {
        // The reference is dropped after cancelling, so the next showToast builds a fresh Toast.
        if (sToast != null) {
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
        // Cleared only if it still points here, so a newer instance that registered itself in the
        // meantime keeps its hook.
        if (MyNetWork.activity == this) {
            MyNetWork.activity = null;
        }
        cancelToast();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }

    private void changeSelectPictureLayout() {
        // Toggles on current visibility: visible becomes GONE, and anything else becomes VISIBLE.
        if (llSelectPicture.getVisibility() == View.VISIBLE) {
            hideSelectPictureLayout();
        } else {
            showSelectPictureLayout();
        }
    }

    private void showSelectPictureLayout() {
        llSelectPicture.setVisibility(View.VISIBLE);
    }

    private void hideSelectPictureLayout() {
        llSelectPicture.setVisibility(View.GONE);
    }


    @Override
    public TakePhoto getTakePhoto() {
        // Built once and wrapped through TakePhotoInvocationHandler, so later calls return the
        // same proxied instance.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        super.takeSuccess(result);
        // Only the first image is used; openPicture asks for at most one. The compressed path is
        // echoed locally as an image message with imgPathType 2 before the upload starts, and the
        // list then scrolls to the newest item.
        if (result.getImages() != null) {
            //获取相册或者拍照的图片路径
            uploadImgUrl = result.getImages().get(0).getCompressPath();
            Log.d(TAG, "uploadImgUrl: " + uploadImgUrl);
            hideSelectPictureLayout();
            privateMsgBean = new PrivateMsgBean();
            privateMsgBean.setImgPathType(2);
            privateMsgBean.setCustomerId(customerId);
            privateMsgBean.setLocalImgUrl(uploadImgUrl);
            sendList.clear();
            sendList.add(privateMsgBean);
            chatAdapter.addFirstDatas(sendList);
            sendImgMsg(uploadImgUrl);
            layoutManager.scrollToPositionWithOffset(0,0);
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

    private void openCamera() {
        initData();
        // The capture target is named after the current time in milliseconds, inside a moonApp
        // folder on external storage; the folder is created if it does not exist.
        final File file = new File(Environment.getExternalStorageDirectory(), "/moonApp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Action1<com.tbruyelle.rxpermissions.Permission>() {
            @Override
            public void call(com.tbruyelle.rxpermissions.Permission permission) {
                // The camera opens only once the permission is granted; a denial does nothing
                // more.
                if (permission.granted == true) {
                    takePhoto.onPickFromCapture(imageUri);
                }
            }
        });
    }

    private void openPicture() {
        initData();
        // initData has run just above, so takePhoto is set and configured before the permission
        // result arrives.
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<com.tbruyelle.rxpermissions.Permission>() {
            @Override
            public void call(com.tbruyelle.rxpermissions.Permission permission) {
                if (permission.granted == true) {
                    // The picker is limited to one image, which matches takeSuccess reading only
                    // index 0.
                    takePhoto.onPickMultiple(1);
                }
            }
        });
    }

    public void sendImgMsg(String imgUrl) {
        //提交参数
        showLoadingDialog();
        RequestParams params = new RequestParams();
        // Image uploads send customerId, revertMessageId "0" and imgPathType "2", plus the local
        // file as a multipart part named imageFile.
        params.put("customerId", customerId);
        params.put("revertMessageId", "0");
        params.put("imgPathType", "2");
        params.putFile("imageFile", new File(imgUrl));

        MyNetWork.postFileParams(MyUrl.SEND_SERVICE_IMG_MESSAGE, params, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(String fail) {
                showToast("图片发送失败，请重试");
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    private void initData() {
        takePhoto = getTakePhoto();
        // Compression caps output at 51200 bytes (50 × 1024) and 800 pixels, while
        // enableReserveRaw keeps the uncompressed original. takeSuccess uploads the compressed
        // path.
        org.devio.takephoto.compress.CompressConfig config = new org.devio.takephoto.compress.CompressConfig.Builder()
                .setMaxSize(51200)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
        TakePhotoOptions.Builder compress = new TakePhotoOptions.Builder();
        // false leaves album selection to the system picker rather than the library's own gallery.
        compress.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(compress.create());
    }
}
