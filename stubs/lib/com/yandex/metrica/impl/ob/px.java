// Stand-in for AppMetrica obfuscated px: a value validation with a maximum length and a description for messages.
package com.yandex.metrica.impl.ob;

public class px implements pz<String> {

    private final int maxLength;
    private final String description;

    public px(int maxLength, String description) {
        this.maxLength = maxLength;
        this.description = description;
    }
}
