// Stand-in for B4A's view wrappers: Initialize creates the view and hooks "<event>_click" when
// the module has that sub. Sizes and positions are the layout parameters, in pixels.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
    public static int lastId;
    protected T view;

    public void Initialize(BA ba, String eventName) {
        setObject(create(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    protected T create(Context context) {
        throw new UnsupportedOperationException();
    }

    protected void innerInitialize(BA ba, String event) {
        // Only the click is hooked, unlike B4A, whose views also raise LongClick.
        if (ba.subExists(event + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
    }

    public void setObject(T view) {
        this.view = view;
    }

    public T getObject() {
        // Gives null before Initialize, unlike B4A, where getObject on an uninitialized wrapper
        // throws a RuntimeException.
        return view;
    }

    public T getObjectOrNull() {
        return view;
    }

    public boolean IsInitialized() {
        return view != null;
    }

    private AbsoluteLayout.LayoutParams position() {
        return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
    }

    public int getLeft() {
        return position().x;
    }

    public void setLeft(int left) {
        position().x = left;
        view.requestLayout();
    }

    public int getTop() {
        return position().y;
    }

    public void setTop(int top) {
        position().y = top;
        view.requestLayout();
    }

    public int getWidth() {
        return view.getLayoutParams().width;
    }

    public void setWidth(int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    public int getHeight() {
        return view.getLayoutParams().height;
    }

    public void setHeight(int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }
}
