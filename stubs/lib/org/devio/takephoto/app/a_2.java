// Stand-in for TakePhoto 4.x app.TakePhoto (ProGuard name a) with TakeResultListener (a).
package org.devio.takephoto.app;

import android.net.Uri;

import org.devio.takephoto.b.j;
import org.devio.takephoto.b.k;

public interface a_2 {
    /** onPickFromCapture */
    void a(Uri outPutUri);

    /** onPickMultiple */
    void a(int limit);

    /** onEnableCompress */
    void a(org.devio.takephoto.a.a_2 config, boolean showCompressDialog);

    /** setTakePhotoOptions */
    void a(k options);

    /** TakeResultListener */
    interface a {
        void takeSuccess(j result);

        void takeFail(j result, String msg);

        void takeCancel();
    }
}
