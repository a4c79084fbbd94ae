// Stand-in for AppMetrica obfuscated qi: the truncation applied to a profile attribute name.
package com.yandex.metrica.impl.ob;

public interface qi<T> {
}
