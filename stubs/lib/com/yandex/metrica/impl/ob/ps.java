// Stand-in for AppMetrica obfuscated ps: the value validation of gender and birth date attributes.
package com.yandex.metrica.impl.ob;

public class ps implements pz<String> {
}
