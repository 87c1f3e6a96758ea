// Stand-in for the mobile ads SDK's ad manager request, which no registry serves.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {

    AdManagerAdRequest() {
    }

    public static final class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
