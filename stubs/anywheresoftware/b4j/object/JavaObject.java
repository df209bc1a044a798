// Stand-in for the JavaObject library: runs a public method of the object by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

public class JavaObject {
    private Object object;

    public void setObject(Object object) {
        this.object = object;
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        for (Method m : object.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                try {
                    return m.invoke(object, args);
                } catch (IllegalArgumentException e) {
                    // another overload takes these arguments
                }
            }
        }
        throw new NoSuchMethodException(method);
    }
}
