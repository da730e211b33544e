// Stand-in for the appnext ad SDK's ad-error callback, which can't be had here.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
