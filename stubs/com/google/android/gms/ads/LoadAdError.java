// Stand-in for Google Mobile Ads, which no registry here serves and which is an ad service, not
// rebuilt here: a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
