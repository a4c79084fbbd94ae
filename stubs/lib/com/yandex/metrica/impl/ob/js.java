// Stand-in for AppMetrica obfuscated js: the name truncation of custom profile attributes.
package com.yandex.metrica.impl.ob;

public class js implements qi<String> {
}
