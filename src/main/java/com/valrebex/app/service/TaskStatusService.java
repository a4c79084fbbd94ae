/*
 * A service with no behaviour of its own: it only returns null from onBind, which refuses binding.
 */
package com.valrebex.app.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

@SuppressLint("Registered")
public class TaskStatusService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
