/*
 * A BooleanAttribute with a fixed key and fresh qb and jz helpers.
 */
package com.yandex.metrica.profile;

import com.yandex.metrica.impl.ob.jz;
import com.yandex.metrica.impl.ob.qb;

public class NotificationsEnabledAttribute extends BooleanAttribute {

    NotificationsEnabledAttribute() {
        super("appmetrica_notifications_enabled", new qb(), new jz());
    }
}
