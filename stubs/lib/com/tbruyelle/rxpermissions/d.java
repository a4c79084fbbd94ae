// Stand-in for RxPermissions 0.9.x RxPermissions (ProGuard name d) on RxJava 1: a plain prompt that answers granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class d {
    public d(Activity activity) {
    }

    /** request: true once every permission is granted. */
    public Observable<Boolean> c(String... permissions) {
        boolean granted = true;
        for (b permission : answer(permissions)) {
            granted = granted && permission.b;
        }
        return Observable.just(granted);
    }

    /** requestEach: one answer per permission. */
    public Observable<b> d(String... permissions) {
        return Observable.from(answer(permissions));
    }

    private List<b> answer(String... permissions) {
        List<b> answers = new ArrayList<>();
        for (String permission : permissions) {
            answers.add(new b(permission, true));
        }
        return answers;
    }
}
