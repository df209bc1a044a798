// Stand-in for B4A's Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
    private Intent intent;

    public void Initialize(String action, String uri) {
        intent = new Intent(action);
        if (uri.length() > 0)
            intent.setData(Uri.parse(uri));
    }

    public void SetType(String type) {
        intent.setType(type);
    }

    public void PutExtra(String name, Object value) {
        // Every value is stored as a String extra, unlike B4A, whose PutExtra keeps the value's
        // own type.
        intent.putExtra(name, String.valueOf(value));
    }

    public void WrapAsIntentChooser(String title) {
        intent = Intent.createChooser(intent, title);
    }

    public int getFlags() {
        return intent.getFlags();
    }

    public void setFlags(int flags) {
        intent.setFlags(flags);
    }

    public Intent getObject() {
        return intent;
    }
}
