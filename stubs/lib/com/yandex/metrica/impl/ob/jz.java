// Stand-in for AppMetrica obfuscated jz: the storage of predefined profile attributes.
package com.yandex.metrica.impl.ob;

public class jz implements jl {
}
