/*
 * Base for the app's fragments, mirroring BaseActivity. onCreateView inflates the subclass layout,
 * binds views, calls initInject and registers on the event bus, and onDestroyView hides the
 * dialog, unregisters and cancels the toast. It shares toast and loading-dialog helpers, and each
 * resume makes the host activity MyNetWork's activity.
 */
package com.valrebex.app.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valrebex.app.dialog.LoadingDialog;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.utils.EventBusUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {
    /**
     * Static and shared; updated with the host activity's short class name each time a fragment
     * view is created.
     */
    public static String TAG="BaseFragment";

    protected LoadingDialog mLoadingDialog;
    private Toast sToast = null;
    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Affects the whole host window: it pans instead of resizing when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(getContentView(), container, false);
        // Views are bound before initInject so subclasses can use them there.
        ButterKnife.bind(this, view);
        initInject(view);
        EventBusUtils.register(this);

        TAG=getActivity().getComponentName().getShortClassName();
        // The most recently inflated and bound view is kept and returned.
        if(this.view==null) {
            this.view=view;
             return view;
        }else {
            this.view=view;
            return view;
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    public abstract int getContentView();
    protected abstract void initInject(View view);

    @SuppressLint("ShowToast")
    public void showToast(String msg) {
        // The toast uses the fragment's context and replaces any earlier reference without
        // cancelling it.
        sToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

    public void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    public void showLoadingDialog() {
        // Cancels a visible dialog first, so only one shows; it is back-cancelable but ignores
        // outside touches.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }


    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoadingDialog();
        // Registration is paired with the view lifecycle: registered in onCreateView, released
        // here.
        EventBusUtils.unRegister(this);
        cancelToast();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Unlike BaseActivity, any host activity is assigned here, including a LoginActivity.
        MyNetWork.activity = getActivity();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusUtils.MessageEvent data) {


    }

    protected void Gone(View view){
        // Both visibility helpers ignore a null view.
        if(view!=null)
            view.setVisibility(View.GONE);
    }

    protected void VISIBLE(View view){
        if(view!=null)
            view.setVisibility(View.VISIBLE);
    }
}
