// Stand-in for B4A's runtime: modal dialogs. show() returns only once the dialog is dismissed,
// dispatching the main thread's messages meanwhile, as B4A's Msgbox does.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog current;

    public static void show(Dialog dialog) {
        current = dialog;
        dialog.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (dialog.isShowing()) {
                Message message = (Message) next.invoke(Looper.myQueue());
                message.getTarget().dispatchMessage(message);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        current = null;
    }

    public static void dismiss(boolean closeAll) {
        if (current != null)
            current.dismiss();
    }
}
