// Stand-in for the mobile ads SDK's native ad options, which no registry serves. The SDK renders
// no ad here, so they hold nothing.
package com.google.android.gms.ads.nativead;

/**
 * Builds options that carry no settings, since this Builder has no setters, unlike the SDK's,
 * which sets media aspect ratio, video options and AdChoices placement.
 */
public final class NativeAdOptions {

    NativeAdOptions() {
    }

    public static final class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
