// Stand-in for B4A's ScrollView: a vertical ScrollView holding one panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView create(Context context) {
        ScrollView sv = new ScrollView(context);
        // The inner panel's height wraps its children here, while B4A's ScrollView sets that
        // height in Initialize.
        sv.addView(new BALayout(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return sv;
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((BALayout) view.getChildAt(0));
        return p;
    }
}
