// Stand-in for the mobile ads SDK's load error, which no registry serves.
package com.google.android.gms.ads;

public final class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    /**
     * What the SDK answers when no ad is available.
     */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }

    public String getMessage() {
        return message;
    }
}
