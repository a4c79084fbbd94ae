// Stand-in for TakePhoto 4.x app.TakePhotoActivity: an Activity that is its own TakePhoto result listener.
package org.devio.takephoto.app;

import android.app.Activity;
import android.util.Log;

import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Unlike the library's activity, it passes no activity results or lifecycle calls to the picker,
 * because TakePhotoImpl reports at once.
 */
public class TakePhotoActivity extends Activity implements TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {
    private static final String TAG = TakePhotoActivity.class.getName();
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
