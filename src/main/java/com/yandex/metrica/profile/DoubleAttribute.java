/*
 * Builds an update that sets one double attribute under a caller-given key. Only attribute.a() and
 * the value reach jq; the other two constructor arguments are stored in the jr but not used by
 * setValue.
 */
package com.yandex.metrica.profile;

import android.support.annotation.NonNull;

import com.yandex.metrica.impl.ob.jl;
import com.yandex.metrica.impl.ob.jq;
import com.yandex.metrica.impl.ob.jr;
import com.yandex.metrica.impl.ob.kd;
import com.yandex.metrica.impl.ob.qi;

public final class DoubleAttribute {

    private final jr attribute;

    DoubleAttribute(@NonNull final String key,
                    @NonNull final qi<String> nameTruncation,
                    @NonNull final jl EQUStorage) {
        attribute = new jr(key, nameTruncation, EQUStorage);
    }

    @NonNull
    public ProfileUpdate<? extends kd> setValue(final double value) {
        return new ProfileUpdate<kd>(new jq(attribute.a(), value));
    }
}
