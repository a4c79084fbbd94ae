// Stand-in for AppMetrica obfuscated jl: where a profile attribute is kept (predefined or limited custom storage).
package com.yandex.metrica.impl.ob;

public interface jl {
}
