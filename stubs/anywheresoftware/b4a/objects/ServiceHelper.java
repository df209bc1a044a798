// Stand-in for B4A's service helper. The app has no Starter service, so the activity starts itself.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: no starter service runs first, the activity goes on with its own start. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
            return true;
        }
    }
}
