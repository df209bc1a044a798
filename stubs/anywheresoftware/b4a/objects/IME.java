// Stand-in for B4A's IME library: "<event>_HeightChanged" (new height, old height) is raised when
// the height that the window leaves to the activity's content changes, as with the keyboard.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    private String event;

    public void Initialize(String eventName) {
        event = eventName.toLowerCase(BA.cul);
    }

    public void AddHeightChangedEvent(BA ba) {
        ((View) ba.vg.getParent()).addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            if (b - t != oldB - oldT)
                ba.raiseEventFromUI(null, event + "_heightchanged", b - t, oldB - oldT);
        });
    }

    public void HideKeyboard(BA ba) {
        ((InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
    }
}
