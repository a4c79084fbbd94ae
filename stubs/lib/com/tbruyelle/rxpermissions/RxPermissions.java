// Stand-in for RxPermissions 0.9.x RxPermissions on RxJava 1: a plain prompt that answers granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    public RxPermissions(Activity activity) {
    }

    /** request: true once every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (Permission permission : answer(permissions)) {
            granted = granted && permission.granted;
        }
        return Observable.just(granted);
    }

    /** requestEach: one answer per permission. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.from(answer(permissions));
    }

    private List<Permission> answer(String... permissions) {
        List<Permission> answers = new ArrayList<>();
        for (String permission : permissions) {
            answers.add(new Permission(permission, true));
        }
        return answers;
    }
}
