// Stand-in for the mobile ads SDK's native ad options, which no registry serves. The SDK renders
// no ad here, so they are not kept.
package i5;

public final class xt {

    public xt(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAdRequested,
              int mediaAspectRatio, int swipeGestureDirection, boolean tapsAllowed) {
    }
}
