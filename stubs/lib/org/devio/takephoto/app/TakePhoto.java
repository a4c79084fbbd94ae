// Stand-in for TakePhoto 4.x app.TakePhoto with TakeResultListener.
package org.devio.takephoto.app;

import android.net.Uri;

import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * Declares only some of the library's methods; it has no gallery or crop picks.
 */
public interface TakePhoto {
    void onPickFromCapture(Uri outPutUri);

    void onPickMultiple(int limit);

    void onEnableCompress(org.devio.takephoto.compress.CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
