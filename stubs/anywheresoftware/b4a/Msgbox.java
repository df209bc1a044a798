// Stand-in for B4A's runtime: modal dialogs. show() returns only once the dialog is dismissed,
// running the main thread's messages meanwhile, as B4A's Msgbox does.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog current;

    private static class Closed extends RuntimeException {
    }

    public static void show(Dialog dialog) {
        current = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                BA.handler.post(new Runnable() {
                    public void run() {
                        throw new Closed();
                    }
                });
            }
        });
        dialog.show();
        try {
            Looper.loop();
        } catch (Closed e) {
            // the dialog was dismissed
        }
        current = null;
    }

    public static void dismiss(boolean closeAll) {
        if (current != null) {
            isDismissing = true;
            current.dismiss();
        }
    }
}
