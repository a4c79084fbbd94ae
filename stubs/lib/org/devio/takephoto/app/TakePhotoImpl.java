// Stand-in for TakePhoto 4.x app.TakePhotoImpl: a plain picker that hands back a picture file's path through takeSuccess.
package org.devio.takephoto.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private final Activity activity;
    private final TakePhoto.TakeResultListener listener;
    private org.devio.takephoto.compress.CompressConfig compressConfig;
    private TakePhotoOptions options;

    public TakePhotoImpl(Activity activity, TakePhoto.TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Capture: the picture is the caller's output file; the plain camera writes one there if it is missing. */
    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // No camera opens, unlike the library, and the result arrives before this call returns.
        String path = outPutUri.getPath();
        if (path == null) {
            listener.takeFail(null, "not a file uri: " + outPutUri);
            return;
        }
        deliver(new File(path));
    }

    /** Album: the plain gallery picks one picture, a file it creates in the cache folder. */
    @Override
    public void onPickMultiple(int limit) {
        // The limit is ignored. One gray picture is made, where the library opens a gallery for up
        // to limit pictures.
        File dir = new File(activity.getCacheDir(), "takephoto");
        deliver(new File(dir, System.currentTimeMillis() + ".jpg"));
    }

    @Override
    public void onEnableCompress(org.devio.takephoto.compress.CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // The options are stored but never read.
        this.options = options;
    }

    private void deliver(File file) {
        try {
            if (!file.exists()) {
                writePicture(file);
            }
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(file.getPath()));
        listener.takeSuccess(TResult.of(images, compressConfig != null));
    }

    private static void writePicture(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
    }
}
