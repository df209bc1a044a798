// Stand-in for B4A's text views: what Label, Button and EditText share.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return view.getText().toString();
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    public void setTypeface(Typeface typeface) {
        view.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        view.setTextColor(color);
    }

    public void setTextSize(float size) {
        view.setTextSize(size);
    }

    public void setGravity(int gravity) {
        view.setGravity(gravity);
    }
}
