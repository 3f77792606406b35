// Stand-in for the ad SDK's ad request: it carries nothing, as no ad is loaded. Only what MainActivity calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Empty request here; the SDK's carries the builder's settings.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
