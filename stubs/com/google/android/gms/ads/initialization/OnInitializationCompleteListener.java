// Stand-in for Google Mobile Ads, which no registry here serves and which is an ad service, not
// rebuilt here: told when initialization is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
