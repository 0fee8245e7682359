// Stand-in for the Google Mobile Ads SDK's load error; the stand-in's loads do not fail.
package com.google.android.gms.ads;

public class LoadAdError {
}
