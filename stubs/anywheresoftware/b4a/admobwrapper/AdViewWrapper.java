// Plain stand-in for the AdMob banner wrapper: a placeholder view, no ad is loaded.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;

import com.google.android.gms.ads.AdView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<AdView> {
    public final Object SIZE_SMART_BANNER = "SMART_BANNER";

    @Override
    protected AdView create(Context context) {
        return new AdView(context);
    }

    /**
     * Ad unit id and size are ignored, unlike the library's.
     */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        Initialize(ba, eventName);
    }

    /** No ad service here: the placeholder stays as it is. */
    public void LoadAd() {
    }
}
