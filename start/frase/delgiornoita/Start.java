// The start command's launcher (README), not a test: it runs the feed stand-in on its phrases file,
// starts the app's main activity under Robolectric (the app's host here), lets it load, drives it
// with the steps of -Dsteps as a user would, prints what the screen shows after each and writes a
// screenshot. Options: -Dphrases=<file>, -Dfeed=off (no feed server), -Dcache=<folder> (the app's
// cache kept between runs), -Danswer=<button> (pressed on the rating prompt), -Dshot=<png>.
package frase.delgiornoita;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import feed.FeedServer;

/**
 * The class is a JUnit test only so that the Robolectric runner gives it an Android environment;
 * the qualifiers fix a 360 by 640 dp screen at xhdpi for run, while MainTest reuses the static
 * helpers under its own default configuration.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /** Starts the feed stand-in on a phrases file and points the app's HTTP stand-in at it. */
    public static FeedServer feed(Path phrases) throws Exception {
        // Port 0 makes the server take any free port; base() then gives its address.
        FeedServer server = new FeedServer(phrases, 0);
        System.setProperty("http.base", server.base());
        return server;
    }

    /**
     * Polls at most 1000 times with 10 ms sleeps, about ten seconds of real time, running the main
     * looper's pending tasks each round so that results posted back from other threads arrive; on
     * timeout it returns without error and the caller's own checks fail instead.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Lets time pass on the main thread: timers and animations. */
    public static void pass(long ms) {
        // Advances the main looper in 100 ms steps, so 250 becomes three steps, 300 ms; zero or
        // less does nothing.
        for (long t = 0; t < ms; t += 100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Waits while "Attendere..." shows, then lets the slide finish. */
    public static void settle() throws InterruptedException {
        // Done once the latest dialog is no longer a showing ProgressDialog; the second second of
        // pass lets the slide that follows the new panels end.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        pass(1000);
    }

    /** Starts main; returns it once the feed's phrases show or the app is closing. */
    public static main launch() throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible.
        main m = Robolectric.buildActivity(main.class).setup().get();
        // Both the panels and the initialised sliding data are required, and a closing app ends
        // the wait early so failure tests do not time out.
        waitFor(() -> m.isFinishing() || m._panels != null && m._panels.length > 0 && m._slidingdata.IsInitialized);
        pass(1000);
        return m;
    }

    /** A user who answers each dialog that shows with the button of that text, or its first button. */
    public static Thread answerDialogs(String answer) {
        // Dialog buttons must be pressed on the main thread, so the polling thread posts the press
        // to this handler.
        Handler main = new Handler(Looper.getMainLooper());
        Thread user = new Thread(() -> {
            Dialog answered = null;
            try {
                while (true) {
                    Dialog d = ShadowDialog.getLatestDialog();
                    // Remembering the last dialog answered makes each dialog pressed once, even
                    // while it is still showing.
                    if (d instanceof AlertDialog && d != answered && d.isShowing()) {
                        answered = d;
                        // The latest dialog is read again when the post runs, on the main thread.
                        main.post(() -> press((AlertDialog) ShadowDialog.getLatestDialog(), answer));
                    }
                    Thread.sleep(20);
                }
            } catch (InterruptedException e) {
                // the user has gone
            }
        });
        // A daemon thread cannot keep the JVM running if nobody interrupts it.
        user.setDaemon(true);
        user.start();
        return user;
    }

    private static void press(AlertDialog d, String answer) {
        Button chosen = null;
        // The first visible button in the order positive, neutral, negative is the default, and a
        // later one replaces it only when its text equals the answer: with answer "Vota" and
        // buttons "Dopo" and "Vota", "Vota" is pressed; with no match, the first visible button
        // is.
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            Button b = d.getButton(which);
            if (b != null && b.getVisibility() == View.VISIBLE && (chosen == null || b.getText().toString().equals(answer)))
                chosen = b;
        }
        // A dialog with no visible button is left alone and nothing is printed.
        if (chosen != null) {
            System.out.println("dialog: " + shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage() + " -> " + chosen.getText());
            chosen.performClick();
        }
    }

    /** A finger on the window at (x, y), moved to (x2, y) and lifted. */
    public static void swipe(Activity a, float x, float y, float x2) {
        // The three events share down time t and are 50 ms apart, with the move at the midpoint;
        // they go through the activity so the view hierarchy routes them as it would real touches.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x + x2) / 2, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y, 0));
        // Runs what the touch handlers posted.
        ShadowLooper.idleMainLooper();
    }

    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A tap is a swipe that ends where it starts, at the centre of the view in window
        // coordinates.
        swipe((Activity) v.getContext(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, at[0] + v.getWidth() / 2f);
    }

    /** The visible view that shows this text or has this tag, in the phrase in view when it is on one. */
    public static View find(main m, Object textOrTag) {
        // The tag is looked for first inside the panel in view, or the whole layout when there are
        // no panels.
        View root = m._panels.length > 0 ? m._panels[m._slidingdata.currentPanel].getObject() : m.layout;
        View v = root.findViewWithTag(textOrTag);
        // Falls back to a search by text over the whole layout.
        return v != null ? v : find(m.layout, textOrTag.toString());
    }

    private static View find(View v, String text) {
        // A hidden view hides its children too, so its whole subtree is skipped.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Gives "date | text | title" from the three tagged labels of panel i.
     */
    public static String phrase(main m, int i) {
        View p = m._panels[i].getObject();
        return ((TextView) p.findViewWithTag("lbl_FraseData")).getText() + " | " + ((TextView) p.findViewWithTag("lbl_FraseTesto")).getText()
                + " | " + ((TextView) p.findViewWithTag("lbl_FraseTitolo")).getText();
    }

    /** The phrase in view: the panel that stands where the screen is. */
    public static int inView(main m) {
        // Relies on the panels out of view sitting at a translation of plus or minus the width;
        // during a slide or with no panels, none is at 0 and the result is -1.
        for (int i = 0; i < m._panels.length; i++) {
            if (m._panels[i].getObject().getTranslationX() == 0)
                return i;
        }
        return -1;
    }

    private static void print(main m, String step) {
        System.out.println("== " + step + (m.isFinishing() ? " (the app is closing)" : ""));
        System.out.println("title: " + m.getTitle());
        // The IsInitialized checks matter when the app closed before the search panel or banner
        // was created.
        System.out.println("loading view: " + (m._ploading.getVisible() ? "shown" : "hidden") + "; search panel: "
                + (m._searchpanel.IsInitialized() && m._searchpanel.getVisible() ? "shown" : "hidden") + "; banner top: "
                + (m._adview.IsInitialized() ? m._adview.getObject().getTop() : "none"));
        for (int i = 0; i < m._panels.length; i++)
            System.out.println("phrase " + (i + 1) + (i == inView(m) ? " (in view): " : ": ") + phrase(m, i));
        if (step.equals("share"))
            System.out.println("clipboard: " + ((ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        // Drains every started intent, so each is printed once; a chooser also shows the extras of
        // the intent it wraps.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            System.out.println("started: " + i + (i.hasExtra(Intent.EXTRA_INTENT) ? " with " + i.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getExtras() : ""));
    }

    private static void step(main m, String step) throws Exception {
        View content = m.layout;
        // top is the height of the window above the content, added to y so touches land in window
        // coordinates.
        float w = content.getWidth(), top = m.getWindow().getDecorView().getHeight() - content.getHeight();
        // The text after the first colon; a step without a colon gives indexOf -1 and so the whole
        // step, e.g. "type:mare" gives "mare" and "next" gives "next".
        String arg = step.substring(step.indexOf(':') + 1);
        // Cuts the step at its first colon to get the step name.
        switch (step.replaceAll(":.*", "")) {
            // next and prev are taps at 5/6 and 1/6 of the width, 80% down the content; the swipe
            // steps move across 80% of the width at 20% down.
            case "next": swipe(m, w * 5 / 6, top + content.getHeight() * 0.8f, w * 5 / 6); break;
            case "prev": swipe(m, w / 6, top + content.getHeight() * 0.8f, w / 6); break;
            case "swipe-next": swipe(m, w * 0.9f, top + content.getHeight() * 0.2f, w * 0.1f); break;
            case "swipe-prev": swipe(m, w * 0.1f, top + content.getHeight() * 0.2f, w * 0.9f); break;
            case "share": tap(find(m, "imgShare")); break;
            case "search": tap(find(m, "imgRiceca")); break;
            case "type": m._etsearch.setText(arg); break;
            case "press": tap(find(m, arg)); break;
            case "menu": m.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 0, 0); break;
            case "back": m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); break;
            case "keyboard": keyboard(m, Integer.parseInt(arg)); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
        // Each step waits out any progress dialog and the slide before its state is printed.
        settle();
    }

    /** The keyboard takes this many dip off the bottom of the window's content. */
    public static void keyboard(Activity a, int dip) {
        View content = a.findViewById(android.R.id.content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // Converts dip to pixels by density: at xhdpi, 2.0, 200 dip take 400 pixels off the
        // content height.
        lp.height = content.getHeight() - Math.round(dip * a.getResources().getDisplayMetrics().density);
        content.setLayoutParams(lp);
        // Lets the new layout pass run.
        pass(100);
    }

    public static void screenshot(Activity a, File png) throws Exception {
        View root = a.getWindow().getDecorView();
        // The bitmap is the size of the whole window; the NATIVE graphics mode on the class lets
        // draw produce real pixels.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void run() throws Exception {
        FeedServer server = null;
        // With the feed off, any address left in http.base from earlier in the same JVM is
        // cleared.
        if (!"off".equals(System.getProperty("feed")))
            server = feed(Paths.get(System.getProperty("phrases", "stubs/feed/phrases.txt")));
        else
            System.clearProperty("http.base");
        Path cache = System.getProperty("cache") == null ? null : Paths.get(System.getProperty("cache"));
        Path appCache = RuntimeEnvironment.getApplication().getCacheDir().toPath();
        // Copying the kept rating database in before launch lets launch counts and votes carry
        // over between runs; it is copied back out after the steps.
        if (cache != null && Files.exists(cache.resolve("rateApp.db")))
            Files.copy(cache.resolve("rateApp.db"), appCache.resolve("rateApp.db"), StandardCopyOption.REPLACE_EXISTING);
        Thread user = answerDialogs(System.getProperty("answer", "Dopo"));
        main m = launch();
        // The loading view has ended before the first print.
        pass(9000);
        print(m, "start");
        String steps = System.getProperty("steps", "");
        // Splitting an empty string would give one empty step, which step would reject, hence the
        // check.
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            step(m, step);
            print(m, step);
        }
        File shot = new File(System.getProperty("shot", "target/screen.png"));
        screenshot(m, shot);
        System.out.println("screenshot: " + shot.getAbsolutePath());
        user.interrupt();
        // The folder is created first, since it may not exist on the first run.
        if (cache != null && Files.exists(appCache.resolve("rateApp.db"))) {
            Files.createDirectories(cache);
            Files.copy(appCache.resolve("rateApp.db"), cache.resolve("rateApp.db"), StandardCopyOption.REPLACE_EXISTING);
        }
        if (server != null)
            server.stop();
    }
}
