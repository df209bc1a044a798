// Stand-in for B4A's Activity object: the activity's BALayout, its title, menu and finish.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /** Shell mode (B4A's debugger) does not exist in this stand-in. */
    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(ba.context.getResources(), bitmap));
    }

    public void Finish() {
        ba.activity.finish();
    }
}
