/*
 * Callback that receives one MeYB object from its caller.
 */
package com.valrebex.app.listener;

import com.valrebex.app.bean.YB.MeYB;

public interface MeYBCallback {
    void meYB(MeYB meYB);
}
