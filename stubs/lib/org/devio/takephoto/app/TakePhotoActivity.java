// Stand-in for TakePhoto 4.x app.TakePhotoActivity: an Activity that is its own TakePhoto result listener.
package org.devio.takephoto.app;

import android.app.Activity;
import android.util.Log;

import org.devio.takephoto.b.j;
import org.devio.takephoto.c.c;

public class TakePhotoActivity extends Activity implements a_2.a, org.devio.takephoto.c.a {
    private static final String TAG = TakePhotoActivity.class.getName();
    private a_2 takePhoto;

    public a_2 getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (a_2) c.a(this).a(new b(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(j result) {
        Log.i(TAG, "takeSuccess");
    }

    @Override
    public void takeFail(j result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
