// Stand-in for TakePhoto 4.x permission.TakePhotoInvocationHandler (ProGuard name c): binds a TakePhoto with no permission checks.
package org.devio.takephoto.c;

import org.devio.takephoto.app.a_2;

public class c {
    private c() {
    }

    /** of(InvokeListener) */
    public static c a(a listener) {
        return new c();
    }

    /** bind(TakePhoto) */
    public Object a(a_2 takePhoto) {
        return takePhoto;
    }
}
