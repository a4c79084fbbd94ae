// Stand-in for Yandex AppMetrica's YandexMetrica: analytics entry point; the stand-in reports nothing anywhere.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {

    private YandexMetrica() {
    }

    /** Analytics is plain here: activating sends nothing. */
    public static void activate(Context context, YandexMetricaConfig config) {
    }

    /** Analytics is plain here: no activity is tracked. */
    public static void enableActivityAutoTracking(Application application) {
    }
}
