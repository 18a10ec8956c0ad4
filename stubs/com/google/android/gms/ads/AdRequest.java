/*
 * Stand-in for the ad service, which is not rebuilt here: no ad ever fills.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    /** The error code of a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Answers a load as the service does with no ad: the failure reaches the listener later, on the main thread. */
    static void reportNoFill(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
