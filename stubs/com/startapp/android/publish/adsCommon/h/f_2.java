// Stand-in for an ad SDK's error reporter, which can't be had here: the throwable is only logged.
package com.startapp.android.publish.adsCommon.h;

import android.content.Context;
import android.util.Log;

public class f_2 {
    private final Throwable throwable;

    public f_2(Throwable throwable) {
        this.throwable = throwable;
    }

    public void a(Context context) {
        Log.e("f_2", "Reported error", throwable);
    }
}
