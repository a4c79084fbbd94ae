/*
 * A StringAttribute with a fixed key and a px value validator built with 100 and a "Name
 * attribute" label, plus fresh qb and jz helpers.
 */
package com.yandex.metrica.profile;

import com.yandex.metrica.impl.ob.jz;
import com.yandex.metrica.impl.ob.px;
import com.yandex.metrica.impl.ob.qb;

public class NameAttribute extends StringAttribute {

    NameAttribute() {
        super("appmetrica_name",
                new px(100, "Name attribute"),
                new qb<String>(),
                new jz());
    }
}
