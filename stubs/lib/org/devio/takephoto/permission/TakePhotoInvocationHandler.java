// Stand-in for TakePhoto 4.x permission.TakePhotoInvocationHandler: binds a TakePhoto with no permission checks.
package org.devio.takephoto.permission;

import org.devio.takephoto.app.TakePhoto;

public class TakePhotoInvocationHandler {
    private TakePhotoInvocationHandler() {
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler();
    }

    public Object bind(TakePhoto takePhoto) {
        return takePhoto;
    }
}
