/*
 * Robolectric base for app tests. Before each test it starts a StubServer and sets the
 * mitra.server property to its url, so ServerSetting sends the app's requests there; after each
 * test it clears the property and stops the server. Static helpers start screens, log in through
 * LoginAct, and read views, lists and dialogs. They wait for replies by idling the main looper,
 * where the app's background work posts its results.
 */
package mitra.rri.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.login.LoginAct;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/**
 * Runs each test against a fresh stand-in server, with the app's setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String SHOP_MOBILE = "081234567890";
    protected static final String SHOP_PASSWORD = "mitra123";

    /**
     * A new server is made for every test in startServer and stopped in stopServer, and the
     * property always holds the url of the current one.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until a post on the main looper re-enables them; a test that
        // ended right after a click leaves that flag off in this class loader.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = StubServer.start(0);
        // Set after start, so the url names the running server; ServerSetting reads the property
        // on every request, so the change takes effect at once.
        System.setProperty("mitra.server", server.url());
    }

    @After
    public void stopServer() {
        // Cleared first, so nothing sent after this test is pointed at a stopped server; with the
        // property gone, requests keep their own URLs.
        System.clearProperty("mitra.server");
        server.stop();
    }

    /** Lets the main looper run until the condition holds; the app's Rx and HTTP threads answer there. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Polls every 10 ms for up to 15 seconds. The looper is idled before each check so that
        // callbacks already posted have run, and a condition that never holds fails the test with
        // the given description.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup drives the activity through create, start and resume, so wiring done in onCreate,
        // such as click listeners, exists on return.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String token() {
        // Reads the token from the SessionManager that LoginAct's onSuccess writes.
        return new SessionManager(RuntimeEnvironment.getApplication()).getToken();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the app's own login screen and waits for the session it leaves. */
    protected static LoginAct login(String mobile, String password) {
        LoginAct act = start(LoginAct.class);
        fill(act, R.id.etMobile, mobile);
        fill(act, R.id.etPassword, password);
        // Cleared so that an old toast cannot end the wait below early.
        ShadowToast.reset();
        act.findViewById(R.id.btnLogin).performClick();
        // Success finishes LoginAct and failure shows a toast, so either one ends the wait;
        // callers check which of the two happened.
        waitUntil("login reply", () -> act.isFinishing() || lastToast() != null);
        return act;
    }

    /** The next Activity the app started, checked against the expected class. */
    protected static Intent nextStarted(Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so repeated calls
        // walk through the starts in order; an empty queue gives null and fails here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a TextView shows. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the TextView with that id under root. */
    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The text of the screen's TextView with that id. */
    protected static String text(Activity act, int id) {
        return text(act.findViewById(id));
    }

    /** Types the value into the screen's EditText with that id. */
    protected static void fill(Activity act, int id, String value) {
        ((EditText) act.findViewById(id)).setText(value);
    }

    /** The list, laid out at a phone's width so its rows exist as child views. */
    protected static RecyclerView list(View parent, int id) {
        RecyclerView rv = parent.findViewById(id);
        // The list is measured 1080 wide exactly and up to 8000 high, then laid out at the
        // measured height, so every row that fits is created and can be found by position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The screen's list, laid out at a phone's width so its rows exist as child views. */
    protected static RecyclerView list(Activity act, int id) {
        return list(act.getWindow().getDecorView(), id);
    }

    /** Lays the list out (it has no frame of its own here) and gives the row's view. */
    protected static View row(RecyclerView rv, int position) {
        // Measured at a fixed 480 by 2000, whatever the list's earlier layout was. A position with
        // no bound holder after this layout makes findViewHolderForAdapterPosition return null,
        // and the call then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A view of a list row, after letting the next frame lay the list out. */
    protected static View row(RecyclerView list, int position, int id) {
        // Advancing the looper clock by 20 ms lets a pending layout pass run; the row must already
        // be bound, or the lookup returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The row at that position, bound through the list's own adapter. */
    protected static View boundRow(RecyclerView list, int position) {
        // The holder is made with view type 0 and is never attached to the list, so the row is
        // bound off-screen whatever the list's layout.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The views of that type in the tree under root, root first, depth first. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Root first, then each child's subtree in child order: for a layout holding two
        // EditTexts, the first child's comes first.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    /** The dialog's text fields, in layout order. */
    protected static List<EditText> editTexts(Dialog dialog) {
        return views(dialog.getWindow().getDecorView(), EditText.class);
    }

    /** The texts of the latest (material) dialog's content. */
    protected static String dialogText() {
        List<String> texts = new ArrayList<>();
        // Casts the latest dialog to MaterialDialog and reads its custom view; the result is the
        // list's toString, such as [Title, Body].
        for (TextView view : views(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView(), TextView.class))
            texts.add(text(view));
        return texts.toString();
    }

    private static void pickFromList(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView items = dialog.getListView();
        // Items are compared with equals against the adapter's items, so those must be the display
        // strings. performItemClick with a null view still fires the dialog's item listener.
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (name.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError(name + " is not in the list");
    }

    /** Picks the province, then the city, from the screen's list dialogs. */
    protected static void pickProvinceAndCity(Activity act, String province, String city) {
        // Clicking the province field opens the list dialog that pickFromList then reads as the
        // latest dialog.
        act.findViewById(R.id.etProvinsi).performClick();
        pickFromList(province);
        pickCity(act, city);
    }

    /** The chosen province's cities come from the server; until they arrive the dialog lists none. */
    protected static void pickCity(Activity act, String city) {
        waitUntil(city + " listed", () -> {
            // Each attempt reopens the city dialog, because its list is filled from the server
            // reply. An attempt that misses dismisses its dialog, so the next attempt reads a
            // newly opened latest dialog.
            act.findViewById(R.id.etKota).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            android.widget.ListAdapter items = dialog.getListView().getAdapter();
            for (int i = 0; i < items.getCount(); i++)
                if (city.equals(items.getItem(i))) {
                    dialog.getListView().performItemClick(null, i, i);
                    return true;
                }
            dialog.dismiss();
            return false;
        });
    }

    /** Copies a test resource (an image of the stand-in server) to the file. */
    protected static void copy(String resource, File target) throws IOException {
        try (InputStream in = AppTestBase.class.getResourceAsStream(resource);
             FileOutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read stops returning data; a missing resource gives a
            // null stream, so the first read throws.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }
}
