/*
 * Holds one update object of type kd, set once at construction. The constructor is
 * package-private, so only the attribute classes in this package create instances.
 */
package com.yandex.metrica.profile;

import android.support.annotation.NonNull;

import com.yandex.metrica.impl.ob.kd;

public class ProfileUpdate<T extends kd> {

    @NonNull
    final T value;

    ProfileUpdate(@NonNull final T value) {
        this.value = value;
    }

    @NonNull
    public T getValue() {
        return value;
    }
}
