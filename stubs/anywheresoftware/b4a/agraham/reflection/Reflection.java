// Stand-in for the Reflection library: Java reflection on Target. Type names such as
// "java.lang.int" stand for primitive types.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    /**
     * Only int and boolean are mapped here; the library also maps the other primitive names.
     */
    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.boolean": return boolean.class;
            default: return Class.forName(name);
        }
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] t = new Class<?>[types.length];
        for (int i = 0; i < t.length; i++)
            t[i] = type(types[i]);
        return Class.forName(className).getMethod(method, t).invoke(null, args);
    }

    public Object RunMethod2(String method, String arg, String argType) throws Exception {
        Class<?> t = type(argType);
        Object value = t == boolean.class ? Boolean.valueOf(arg) : t == int.class ? (Object) Integer.valueOf(arg) : arg;
        return Target.getClass().getMethod(method, t).invoke(Target, value);
    }

    /** A click on the Target view raises the sub with the view as sender and its tag as argument. */
    public void SetOnClickListener(BA ba, String sub) {
        String event = sub.toLowerCase(BA.cul);
        ((View) Target).setOnClickListener(v -> ba.raiseEvent(v, event, v.getTag()));
    }
}
