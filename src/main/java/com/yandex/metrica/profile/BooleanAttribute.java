/*
 * Builds updates that set or reset one boolean profile attribute under a caller-given key. The
 * constructor wraps the key and its two helpers in a jr. Each method builds a jn or jx from that
 * jr's a(), b() and c() and wraps it in a ProfileUpdate.
 */
package com.yandex.metrica.profile;

import android.support.annotation.NonNull;

import com.yandex.metrica.impl.ob.jl;
import com.yandex.metrica.impl.ob.jn;
import com.yandex.metrica.impl.ob.jo;
import com.yandex.metrica.impl.ob.jr;
import com.yandex.metrica.impl.ob.jx;
import com.yandex.metrica.impl.ob.jy;
import com.yandex.metrica.impl.ob.kd;
import com.yandex.metrica.impl.ob.qi;

public class BooleanAttribute {

    private final jr attribute;

    BooleanAttribute(@NonNull final String key,
                     @NonNull final qi<String> nameTruncation,
                     @NonNull final jl EQUStorage) {
        attribute = new jr(key, nameTruncation, EQUStorage);
    }

    @NonNull
    public ProfileUpdate<? extends kd> setValue(final boolean value) {
        // setValue and setValueOverwrite differ only in wrapping attribute.b() in jo versus jy.
        return new ProfileUpdate<kd>(new jn(
                attribute.a(),
                value,
                attribute.c(),
                new jo(attribute.b())));
    }

    @NonNull
    public ProfileUpdate<? extends kd> setValueOverwrite(final boolean value) {
        return new ProfileUpdate<kd>(new jn(
                attribute.a(),
                value,
                attribute.c(),
                new jy(attribute.b())));
    }

    @NonNull
    public ProfileUpdate<? extends kd> reset() {
        // The reset passes code 3 and hands attribute.b() to jx unwrapped.
        return new ProfileUpdate<kd>(new jx(
                3,
                attribute.a(),
                attribute.c(),
                attribute.b()));
    }
}
