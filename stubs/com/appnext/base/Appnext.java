// Stand-in for the appnext ad SDK entry point, which can't be had here: init does nothing.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
