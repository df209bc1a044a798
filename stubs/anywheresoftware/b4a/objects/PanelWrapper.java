// Stand-in for B4A's Panel: a BALayout whose children are placed in pixels. A panel whose event
// name has a "_touch" sub raises it with the action, x and y. LoadLayout reads a plain text
// layout of ours from the assets ("<name lower-cased>.layout", one view a line:
// "name left top width height [#AARRGGBB]", sizes in dip, -1 fills the panel) and binds each view
// to the loading module's field "_<name lower-cased>".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends ViewWrapper<BALayout> {
    @Override
    protected BALayout create(Context context) {
        return new BALayout(context);
    }

    @Override
    protected void innerInitialize(BA ba, String event) {
        super.innerInitialize(ba, event);
        if (ba.subExists(event + "_touch")) {
            view.setOnTouchListener((v, e) -> {
                ba.raiseEvent(v, event + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
        }
    }

    public void AddView(View child, int left, int top, int width, int height) {
        view.addView(child, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveAllViews() {
        view.removeAllViews();
    }

    public List GetAllViewsRecursive() {
        List all = new List();
        addDescendants(view, all);
        return all;
    }

    private static void addDescendants(View v, List all) {
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                all.add(g.getChildAt(i));
                addDescendants(g.getChildAt(i), all);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                ba.context.getAssets().open(layoutFile.toLowerCase(BA.cul) + ".layout"), "UTF-8"));
        for (String line; (line = reader.readLine()) != null; ) {
            String[] f = line.trim().split("\\s+");
            if (f.length < 5 || f[0].startsWith("#"))
                continue;
            Field field = module.getClass().getField("_" + f[0].toLowerCase(BA.cul));
            ViewWrapper<View> w = (ViewWrapper<View>) field.get(module);
            if (w == null)
                w = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
            w.Initialize(ba, f[0]);
            field.set(module, w);
            if (f.length > 5)
                w.setColor(Color.parseColor(f[5]));
            AddView(w.getObject(), dip(f[1]), dip(f[2]), dip(f[3]), dip(f[4]));
        }
        reader.close();
    }

    private static int dip(String value) {
        int v = Integer.parseInt(value);
        return v < 0 ? v : Common.DipToCurrent(v);
    }
}
