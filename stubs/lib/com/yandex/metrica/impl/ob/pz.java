// Stand-in for AppMetrica obfuscated pz: the validation of a profile attribute value.
package com.yandex.metrica.impl.ob;

public interface pz<T> {
}
