/*
 * Builds updates that set or reset the gender attribute under a fixed key. The enum maps each
 * gender to the one-letter string that is stored. Set calls pass that string with a ps,
 * attribute.c() and a jo or jy wrapper into a ka.
 */
package com.yandex.metrica.profile;

import android.support.annotation.NonNull;

import com.yandex.metrica.impl.ob.jo;
import com.yandex.metrica.impl.ob.jr;
import com.yandex.metrica.impl.ob.jx;
import com.yandex.metrica.impl.ob.jy;
import com.yandex.metrica.impl.ob.jz;
import com.yandex.metrica.impl.ob.ka;
import com.yandex.metrica.impl.ob.kd;
import com.yandex.metrica.impl.ob.ps;
import com.yandex.metrica.impl.ob.qb;

public class GenderAttribute {

    private final jr attribute;

    GenderAttribute() {
        attribute = new jr("appmetrica_gender", new qb<String>(), new jz());
    }

    @NonNull
    public ProfileUpdate<? extends kd> setGender(@NonNull final Gender gender) {
        // The stored value is the enum's letter, for example "F" for FEMALE, not the enum name.
        return new ProfileUpdate<kd>(new ka(
                attribute.a(),
                gender.getStringValue(),
                new ps(),
                attribute.c(),
                new jo(attribute.b())));
    }

    @NonNull
    public ProfileUpdate<? extends kd> setGenderOverwrite(@NonNull final Gender gender) {
        return new ProfileUpdate<kd>(new ka(
                attribute.a(),
                gender.getStringValue(),
                new ps(),
                attribute.c(),
                new jy(attribute.b())));
    }

    @NonNull
    public ProfileUpdate<? extends kd> reset() {
        // The reset uses code 0, the same as the string and birth-date resets.
        return new ProfileUpdate<kd>(new jx(
                0,
                attribute.a(),
                attribute.c(),
                attribute.b()));
    }

    public enum Gender {
        MALE("M"), FEMALE("F"), OTHER("O");

        @NonNull
        private final String mStringValue;

        Gender(@NonNull final String stringValue) {
            this.mStringValue = stringValue;
        }

        @NonNull
        public String getStringValue() {
            return mStringValue;
        }
    }
}
