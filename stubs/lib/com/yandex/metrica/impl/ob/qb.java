// Stand-in for AppMetrica obfuscated qb: the name truncation of predefined profile attributes.
package com.yandex.metrica.impl.ob;

public class qb<T> implements qi<T> {
}
