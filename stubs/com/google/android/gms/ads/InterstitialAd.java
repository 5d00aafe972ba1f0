// Stand-in for the ads SDK, which is not served here and is not rebuilt: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest adRequest) {}

    public void setAdListener(AdListener adListener) {}

    public boolean isLoaded() {
        return false;
    }

    public void show() {}
}
