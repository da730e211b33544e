// Stand-in for the appnext ad SDK's ad-closed callback, which can't be had here.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
