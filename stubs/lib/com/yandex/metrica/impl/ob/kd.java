// Stand-in for AppMetrica obfuscated kd: the value of a profile update (ProfileUpdate<T extends kd>).
package com.yandex.metrica.impl.ob;

public interface kd {
}
