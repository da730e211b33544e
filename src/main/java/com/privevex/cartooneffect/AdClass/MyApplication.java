/*
 * Initializes the Audience Network ads SDK when the process starts, then installs a default
 * StrictMode VM policy that detects and penalizes nothing.
 */
package com.privevex.cartooneffect.AdClass;

import android.app.Application;
import android.os.StrictMode;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

    }
}
