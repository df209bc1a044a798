// Stand-in for B4A's Label.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView create(Context context) {
        return new TextView(context);
    }
}
