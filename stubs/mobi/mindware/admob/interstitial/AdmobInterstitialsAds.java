// Plain stand-in for the interstitial ad library: no ad is ever loaded or shown.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
    public void Initialize(BA ba, String eventName, String adUnitId) {
    }

    public void LoadAd(BA ba) {
    }

    public void Show(BA ba) {
    }
}
