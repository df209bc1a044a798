// Stand-in for B4A's View: wraps any view that the app reads from a views list.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
