// Stand-in for Google Mobile Ads, which no registry here serves and which is an ad service, not
// rebuilt here: what an ad reports while it is on screen.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
