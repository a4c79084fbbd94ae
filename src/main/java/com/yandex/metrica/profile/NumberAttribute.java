/*
 * Builds updates that set or reset one numeric attribute under a caller-given key. Only the key
 * reaches the updates, through attribute.a(). Every update builds its own js and jt(new pr(100))
 * instead of using the nameTruncation and EQUStorage passed to the constructor.
 */
package com.yandex.metrica.profile;

import android.support.annotation.NonNull;

import com.yandex.metrica.impl.ob.jl;
import com.yandex.metrica.impl.ob.jo;
import com.yandex.metrica.impl.ob.jr;
import com.yandex.metrica.impl.ob.js;
import com.yandex.metrica.impl.ob.jt;
import com.yandex.metrica.impl.ob.jv;
import com.yandex.metrica.impl.ob.jx;
import com.yandex.metrica.impl.ob.jy;
import com.yandex.metrica.impl.ob.kd;
import com.yandex.metrica.impl.ob.pr;
import com.yandex.metrica.impl.ob.qi;

public final class NumberAttribute {

    private final jr attribute;

    NumberAttribute(@NonNull final String key,
                    @NonNull final qi<String> nameTruncation,
                    @NonNull final jl EQUStorage) {
        attribute = new jr(key, nameTruncation, EQUStorage);
    }

    @NonNull
    public ProfileUpdate<? extends kd> setNumber(final double value) {
        // setNumber and setNumberOverwrite differ only in wrapping the new jt in jo versus jy.
        return new ProfileUpdate<kd>(new jv(
                        attribute.a(),
                        value,
                        new js(),
                        new jo(new jt(new pr(100)))));
    }

    @NonNull
    public ProfileUpdate<? extends kd> setNumberOverwrite(final double value) {
        return new ProfileUpdate<kd>(new jv(
                        attribute.a(),
                        value,
                        new js(),
                        new jy(new jt(new pr(100)))));
    }

    @NonNull
    public ProfileUpdate<? extends kd> reset() {
        // The reset passes code 1 and gives jx the jt unwrapped.
        return new ProfileUpdate<kd>(new jx(
                        1,
                        attribute.a(),
                        new js(),
                        new jt(new pr(100))));
    }
}
