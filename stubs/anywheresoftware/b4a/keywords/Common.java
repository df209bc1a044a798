// Stand-in for B4A's core keywords (Common): our own code, with only the members the app calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static float Density = 1f;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final anywheresoftware.b4a.keywords.Regex Regex = new anywheresoftware.b4a.keywords.Regex();
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static class Colors {
        public static final int DarkGray = 0xFF444444;

        public static int ARGB(int alpha, int red, int green, int blue) {
            return Color.argb(alpha, red, green, blue);
        }
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
        public static final int BOTTOM = android.view.Gravity.BOTTOM;
        public static final int RIGHT = android.view.Gravity.RIGHT;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
        public static final int KEYCODE_MENU = android.view.KeyEvent.KEYCODE_MENU;
    }

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int NEUTRAL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;

        public double getApproximateScreenSize() {
            return Math.sqrt(Width * Width + Height * Height) / (160 * Scale);
        }
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return Math.round(ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return Math.round(ba.vg.getHeight() * percent / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    /** Starts an Intent from the visible activity, or from the process's context. */
    public static void StartActivity(BA ba, Object intent) {
        // Only an Intent works here: the cast fails for an activity module, which B4A's
        // StartActivity also accepts.
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        (activityBA != null ? activityBA.context : ba.context).startActivity((Intent) intent);
    }

    /** Runs a sub of another module, given by its class (an activity module's processBA). */
    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
        Class<?> module = component instanceof Class ? (Class<?>) component : component.getClass();
        return ((BA) module.getField("processBA").get(null)).raiseEvent(null, sub, arg1, arg2);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Modal: returns the DialogResponse of the button pressed. Buttons with no text are not shown. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        final int[] result = {DialogResponse.NEUTRAL};
        DialogInterface.OnClickListener listener = (dialog, which) -> result[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setCancelable(false);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        if (positive.length() > 0)
            b.setPositiveButton(positive, listener);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, listener);
        if (negative.length() > 0)
            b.setNegativeButton(negative, listener);
        anywheresoftware.b4a.Msgbox.show(b.create());
        return result[0];
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.context, "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** Decodes the whole image: the app's images are small, so no sampling down is needed. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.addAll(Arrays.asList(array));
        return list;
    }

    /** A random integer from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Abs(double number) {
        return Math.abs(number);
    }
}
