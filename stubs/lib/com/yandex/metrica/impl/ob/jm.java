// Stand-in for AppMetrica obfuscated jm: how a profile value is saved into its storage.
package com.yandex.metrica.impl.ob;

public interface jm {
}
