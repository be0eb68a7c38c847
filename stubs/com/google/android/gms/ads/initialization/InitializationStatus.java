// Stand-in for Google Mobile Ads, which no registry here serves and which is an ad service, not
// rebuilt here: the status of a finished initialization.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
