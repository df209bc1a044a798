// Stand-in for B4A's List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class List extends ArrayList<Object> implements BA.IterableList {
    public int getSize() {
        return size();
    }

    public Object Get(int index) {
        return get(index);
    }

    public int IndexOf(Object item) {
        return indexOf(item);
    }
}
