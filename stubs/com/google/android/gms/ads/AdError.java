// Stand-in for Google Mobile Ads, which no registry here serves and which is an ad service, not
// rebuilt here: an error that says nothing more.
package com.google.android.gms.ads;

/**
 * Holds no code or message, unlike the SDK's.
 */
public class AdError {
}
