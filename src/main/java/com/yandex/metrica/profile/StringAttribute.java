/*
 * Builds updates that set or reset one string attribute. The constructor stores the key and its
 * helpers in a jr and keeps the value validator separately. Each set call combines the key, the
 * value, the validator, attribute.c() and a jo- or jy-wrapped attribute.b() into a ka.
 */
package com.yandex.metrica.profile;

import android.support.annotation.NonNull;

import com.yandex.metrica.impl.ob.jl;
import com.yandex.metrica.impl.ob.jo;
import com.yandex.metrica.impl.ob.jr;
import com.yandex.metrica.impl.ob.jx;
import com.yandex.metrica.impl.ob.jy;
import com.yandex.metrica.impl.ob.ka;
import com.yandex.metrica.impl.ob.kd;
import com.yandex.metrica.impl.ob.pz;
import com.yandex.metrica.impl.ob.qi;

public class StringAttribute {

    /**
     * Handed to every ka built by the set methods; the value is passed along with it, not checked
     * in this class.
     */
    private final pz<String> valueValidator;
    private final jr attribute;

    StringAttribute(@NonNull final String key,
                    @NonNull final pz<String> valueValidator,
                    @NonNull final qi<String> nameTruncation,
                    @NonNull final jl EQUStorage) {
        attribute = new jr(key, nameTruncation, EQUStorage);
        this.valueValidator = valueValidator;
    }

    @NonNull
    public ProfileUpdate<? extends kd> setValue(@NonNull final String value) {
        return new ProfileUpdate<kd>(new ka(
                        attribute.a(),
                        value,
                        valueValidator,
                        attribute.c(),
                        new jo(attribute.b())));
    }

    @NonNull
    public ProfileUpdate<? extends kd> setValueOverwrite(@NonNull final String value) {
        // Identical to setValue except for jy in place of jo around attribute.b().
        return new ProfileUpdate<kd>(new ka(
                        attribute.a(),
                        value,
                        valueValidator,
                        attribute.c(),
                        new jy(attribute.b())));
    }

    @NonNull
    public ProfileUpdate<? extends kd> reset() {
        // The reset carries only the key and helpers, with code 0; neither the validator nor a
        // value is involved.
        return new ProfileUpdate<kd>(new jx(
                        0,
                        attribute.a(),
                        attribute.c(),
                        attribute.b()));
    }
}
