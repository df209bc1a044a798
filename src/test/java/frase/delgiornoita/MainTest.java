/*
 * Robolectric tests that start the app's main activity through the static helpers of Start and
 * check what a user would see. setUp writes three tab-separated phrases to a temporary file,
 * serves them with a local feed server, starts a background user that presses "Dopo" on each alert
 * dialog, and deletes the rating database, so each test begins with no rating state. A test
 * launches main, moves simulated time with Start.pass, then inspects panels, dialogs, started
 * intents, the clipboard or the rating table. tearDown stops the user thread and the feed server.
 */
package frase.delgiornoita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    /**
     * The message the rating dialog must show; ratingPromptFromTheThirdLaunchUntilVoted compares
     * the latest alert dialog against it.
     */
    private static final String PROMPT = "Se ti piace quest'app, ti chiediamo di votarla!";
    private Path phrases;
    private FeedServer feed;
    private Thread user;
    /**
     * The rating state lives in this file in the app's cache folder; its table TBL_RATE is read by
     * rateState.
     */
    private final File rateDb = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rateApp.db");
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        phrases = Files.createTempFile("phrases", ".txt");
        // Each data line is title, date and text, split by tabs; the first test expects three
        // panels, so the line starting with # gives no panel.
        Files.writeString(phrases, "# test phrases\nUno\t1 gennaio\tIl mare è calmo\nDue\t2 gennaio\tLa notte porta consiglio\nTre\t3 gennaio\tIl Mare d'inverno\n");
        feed = Start.feed(phrases);
        user = Start.answerDialogs("Dopo");
        // Without this, launches left over from an earlier test would count toward the
        // third-launch rating prompt.
        rateDb.delete();
    }

    @After
    public void tearDown() {
        // Interrupting wakes the user thread from its sleep, which ends its loop.
        user.interrupt();
        feed.stop();
    }

    /**
     * The greedy pattern removes everything up to the last " | ", so "d | Il mare è calmo | Uno"
     * becomes "Uno", the title.
     */
    private static String shown(main m, int i) {
        return Start.phrase(m, i).replaceAll(".* \\| ", "");
    }

    @Test
    public void startShowsOnePanelPerPhraseWithTheFirstInView() throws Exception {
        main m = Start.launch();
        // The assertions below expect the date label to hold today's date in this format, not the
        // date field of the feed.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals("Frase del giorno", m.getTitle().toString());
        assertEquals(3, m._panels.length);
        assertEquals(today + " | Il mare è calmo | Uno", Start.phrase(m, 0));
        assertEquals(today + " | La notte porta consiglio | Due", Start.phrase(m, 1));
        assertEquals(today + " | Il Mare d'inverno | Tre", Start.phrase(m, 2));
        assertEquals(0, Start.inView(m));
        assertTrue(m.layout.getBackground() instanceof BitmapDrawable);
        // The feed is restarted on a one-line file whose date field is empty, and a fresh launch
        // then shows an empty date label.
        feed.stop();
        Files.writeString(phrases, "Senza\t\tUna frase senza data\n");
        feed = Start.feed(phrases);
        assertEquals("an item with no date", " | Una frase senza data | Senza", Start.phrase(Start.launch(), 0));
    }

    @Test
    public void loadingEndsOnTheThirtiethTickWithOneBannerAndTheRatingCheck() throws Exception {
        main m = Start.launch();
        // The loading image is expected to be a bitmap 128 pixels wide.
        assertEquals(128, ((BitmapDrawable) m._imgloading.getObject().getDrawable()).getBitmap().getWidth());
        // The rating database is only created once loading has ended, so it must not exist yet.
        assertFalse(rateDb.exists());
        // 9000 ms of simulated time is enough for the loading view to go away.
        Start.pass(9000);
        assertFalse(m._ploading.getVisible() || m._imgloading.getVisible());
        assertTrue(rateDb.exists());
        int banners = 0;
        // Every view in the activity is walked, so a second banner added anywhere would fail the
        // count of one.
        for (Object v : m._activity.GetAllViewsRecursive())
            banners += v instanceof AdView ? 1 : 0;
        assertEquals(1, banners);
    }

    /**
     * Calls the panel's own touch listener directly instead of dispatching through the window, so
     * the panel under test gets the event even while it is off screen.
     */
    private static void touch(View panel, int action, float x, float y) {
        shadowOf(panel).getOnTouchListener().onTouch(panel, MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void tapsAndSwipesBrowseWithinThePhrases() throws Exception {
        main m = Start.launch();
        View next = m._imgdestra.getObject(), previous = m._imgsinistra.getObject();
        // From panel 0, next, next, previous leads to 2 and back to 1; the 1000 ms after each tap
        // let the slide end first.
        for (View tap : new View[] {next, next, previous}) {
            Start.tap(tap);
            Start.pass(1000);
        }
        assertEquals(1, Start.inView(m));
        // From 1, the first next reaches 2 and the second has no panel past the last, so the view
        // stays at 2.
        for (View tap : new View[] {next, next}) {
            Start.tap(tap);
            Start.pass(1000);
        }
        assertEquals(2, Start.inView(m));
        Start.tap(previous);
        Start.pass(1000);
        View panel = m._panels[1].getObject();
        float w = panel.getWidth();
        // A move from 90% to 10% of the width that also falls the full panel height counts as
        // mostly vertical and must not slide.
        touch(panel, MotionEvent.ACTION_DOWN, w * 0.9f, 100);
        touch(panel, MotionEvent.ACTION_UP, w * 0.1f, panel.getHeight());
        Start.pass(1000);
        assertEquals("a mostly vertical swipe moves nothing", 1, Start.inView(m));
        // The same horizontal move with only 20 pixels of vertical drift is a swipe to the next
        // phrase.
        touch(panel, MotionEvent.ACTION_DOWN, w * 0.9f, 100);
        touch(panel, MotionEvent.ACTION_UP, w * 0.1f, 120);
        Start.pass(1000);
        assertEquals(2, Start.inView(m));
    }

    @Test
    public void shareCopiesThePhraseAndOpensTheChooser() throws Exception {
        main m = Start.launch();
        // One next brings phrase 1, "Due", into view, so the shared text must carry its text and
        // title.
        Start.tap(m._imgdestra.getObject());
        Start.pass(1000);
        Start.tap(Start.find(m, "imgShare"));
        // The app heading in quotes, then the phrase text and its title, one per line.
        String text = "\"Frase del giorno\" (android app)\nLa notte porta consiglio\nDue";
        ClipboardManager clipboard = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Opens the search panel, types the words, presses the button with the given text and waits
     * for the progress dialog to close.
     */
    private static void search(main m, String words, String button) throws Exception {
        Start.tap(Start.find(m, "imgRiceca"));
        assertTrue(m._searchpanel.getVisible());
        m._etsearch.setText(words);
        Start.tap(Start.find(m, button));
        Start.settle();
    }

    @Test
    public void searchShowsTheMatchesResetAllAndChiudiHides() throws Exception {
        main m = Start.launch();
        // "ma re" is expected to match the two phrases with "mare" or "Mare" and not "Due", with
        // "Uno" and "Tre" kept in feed order.
        search(m, "ma re", "Ricerca");
        assertEquals("Attendere...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertEquals(2, m._panels.length);
        assertEquals("Uno", shown(m, 0));
        assertEquals("Tre", shown(m, 1));
        assertEquals(0, Start.inView(m));
        // The requests the feed has received so far; a search that asks the server adds one.
        int asked = feed.requests.size();
        search(m, "m a", "Ricerca");
        assertEquals("fewer than 3 letters ask nothing", asked, feed.requests.size());
        assertEquals(2, m._panels.length);
        // Reset brings back all three phrases.
        Start.tap(Start.find(m, "Reset"));
        Start.settle();
        assertEquals(3, m._panels.length);
        search(m, "", "Chiudi");
        assertFalse(m._searchpanel.getVisible());
        // With no match the panel array is empty, not null.
        search(m, "nessuna", "Ricerca");
        assertEquals("no match, no panel", 0, m._panels.length);
    }

    @Test
    public void noConnectionShowsTheMessageAndCloses() throws Exception {
        // The server is started and stopped at once, so http.base points at a port where nothing
        // answers.
        Start.feed(phrases).stop();
        main m = Start.launch();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ATTENZIONE", shadowOf(d).getTitle());
        assertEquals("Connessione non disponibile.", shadowOf(d).getMessage());
        assertTrue(m.isFinishing());
    }

    @Test
    public void aFeedCutOffMidwayOrAnErrorStatusAlsoClosesTheApp() throws Exception {
        // The first reply promises 999 body bytes but sends five and closes; the second is a 500
        // status with an empty body.
        for (String reply : new String[] {"200 OK\r\nContent-Length: 999\r\n\r\n<rss>", "500 Server Error\r\nContent-Length: 0\r\n\r\n"}) {
            // Port 0 lets the system choose a free port; the backlog of 1 is enough for the single
            // request.
            try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty("http.base", "http://" + cut.getInetAddress().getHostAddress() + ":" + cut.getLocalPort() + "/");
                // Serves exactly one connection: it writes the status line and headers, then the
                // socket closes.
                new Thread(() -> {
                    try (Socket s = cut.accept()) {
                        s.getOutputStream().write(("HTTP/1.1 " + reply).getBytes());
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }).start();
                main m = Start.launch();
                // The reply itself is the assertion message, so a failure shows which of the two
                // cases broke.
                assertEquals(reply, "Connessione non disponibile.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
                assertTrue(m.isFinishing());
            }
        }
    }

    /**
     * Reads the single row of TBL_RATE: "1" once launches are being counted, "2" after the user
     * has voted.
     */
    private String rateState() {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(rateDb.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT votata FROM TBL_RATE", null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private void launches(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            Start.launch();
            Start.pass(9000);
        }
    }

    @Test
    public void ratingPromptFromTheThirdLaunchUntilVoted() throws Exception {
        // Two full launches, each with its loading finished, bring no prompt.
        launches(2);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("1", rateState());
        // The third launch shows the prompt; "Dopo" keeps the state at "1" and starts no activity.
        launches(1);
        assertEquals(PROMPT, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("Dopo keeps the state", "1", rateState());
        assertNull(app.getNextStartedActivity());
        // The old user must stop first, or both threads would answer the next dialog.
        user.interrupt();
        user = Start.answerDialogs("Vota");
        launches(1);
        assertEquals("2", rateState());
        Intent market = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=frase.delgiornoita", market.getDataString());
        // The shown-dialog count before a further launch; with state "2" the launch must add none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        launches(1);
        assertEquals("2 never asks again", dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void keyboardMovesTheBannerAboveIt() throws Exception {
        main m = Start.launch();
        Start.pass(9000);
        int top = m._adview.getTop();
        // The keyboard takes 200 dip off the content; the banner is then expected 200 plus a
        // further 5 above its old top.
        Start.keyboard(m, 200);
        assertEquals(top - 200 - 5, m._adview.getTop());
    }

    @Test
    public void privacyMenuOpensTheBrowser() throws Exception {
        main m = Start.launch();
        // Runs options menu item 0 as if chosen from the menu.
        m.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 0, 0);
        Start.pass(100);
        Intent browser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.privacy-pages.example/Privacy/PrivacyApps.html", browser.getDataString());
    }

    @Test
    public void backClosesTheSearchPanelThenTheApp() throws Exception {
        main m = Start.launch();
        Start.tap(Start.find(m, "imgRiceca"));
        // The first back only hides the open search panel; the app finishes on the second.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Start.pass(100);
        assertFalse(m._searchpanel.getVisible() || m.isFinishing());
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Start.pass(100);
        assertTrue(m.isFinishing());
    }
}
