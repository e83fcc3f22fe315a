/*
 * Tests the gate run by the entry screen LogAndRegAct: it fetches the server's maintenance and
 * version status into AppCache and then sends the user to the maintenance notice or to the update
 * prompt. startAndCacheStatus waits until both cache entries are present, then pauses and resumes
 * the entry screen so the routing runs again with the cache filled. The tests change the server's
 * state under its lock before the entry screen starts. They read the screens the gate opens from
 * the recorded Intents and launch them to check their contents.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import mitra.rri.com.cache.AppCache;
import mitra.rri.com.view.maintenance.MaintenanceAct;
import mitra.rri.com.view.maintenance.VersionAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubserver.State;

public class GateTest extends AppTestBase {

    /** Starts the entry screen, waits until it has cached the server's status, and resumes it once more. */
    private static ActivityController<LogAndRegAct> startAndCacheStatus() {
        ActivityController<LogAndRegAct> entry = Robolectric.buildActivity(LogAndRegAct.class).setup();
        waitUntil("status cached", () -> AppCache.getMaintenance() != null && AppCache.getVersions() != null);
        entry.pause().resume();
        return entry;
    }

    private void serveVersion1(boolean force) {
        synchronized (server.state()) {
            // Only the first version entry is changed; the prompt the tests expect depends on its
            // version and force_update values.
            State.Version v = server.state().versions.get(0);
            v.version = 1;
            v.force_update = force;
        }
    }

    private static Intent nextStartedOrNull() {
        // Returns null when nothing was started, where nextStarted expects a specific screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void maintenanceOpensTheNoticeWithTheServersTextsAndRefetches() {
        synchronized (server.state()) {
            server.state().maintenance.status = true;
            server.state().maintenance.title = "Perbaikan server";
            server.state().maintenance.message = "Kembali pukul 10.00";
        }
        startAndCacheStatus();
        // The notice's Intent is taken while maintenance is still on. Status is then turned off
        // before the notice starts, so the final wait can only pass if the notice fetches the
        // status again.
        Intent opened = nextStarted(MaintenanceAct.class);
        synchronized (server.state()) {
            server.state().maintenance.status = false;
        }
        MaintenanceAct notice = start(MaintenanceAct.class, opened);
        assertEquals("Perbaikan server", ((TextView) notice.findViewById(R.id.tv_title_app)).getText().toString());
        assertEquals("Kembali pukul 10.00", ((TextView) notice.findViewById(R.id.tv_message_app)).getText().toString());
        assertEquals(Color.parseColor("#FF9800"), ((ColorDrawable) notice.findViewById(R.id.rl_content).getBackground()).getColor());
        waitUntil("maintenance re-fetched", () -> !AppCache.getMaintenance().getStatus());
    }

    @Test
    public void optionalUpdateShowsOnceAndSkipHoldsForTheDay() {
        serveVersion1(false);
        ActivityController<LogAndRegAct> entry = startAndCacheStatus();
        VersionAct prompt = start(VersionAct.class, nextStarted(VersionAct.class));
        assertEquals("Versi baru tersedia", ((TextView) prompt.findViewById(R.id.tv_title_app)).getText().toString());
        // An optional update offers a skip button.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.b_skip).getVisibility());

        // Skipping marks the version as checked in AppCache, returns to LogAndRegAct and finishes
        // the prompt.
        prompt.findViewById(R.id.b_skip).performClick();
        assertTrue(AppCache.isVersionChecked());
        nextStarted(LogAndRegAct.class);
        assertTrue(prompt.isFinishing());

        // After another resume and a fresh start of the entry screen, no prompt may be started
        // again.
        entry.pause().resume();
        start(LogAndRegAct.class);
        assertNull(nextStartedOrNull());
    }

    @Test
    public void forcedUpdateShowsOnEveryResumeAndUpgradeOpensTheStore() {
        serveVersion1(true);
        // A stored version status of true is set first; the forced prompt must still appear, and
        // again on every resume.
        AppCache.saveVersionStatus(true);
        ActivityController<LogAndRegAct> entry = startAndCacheStatus();
        VersionAct prompt = start(VersionAct.class, nextStarted(VersionAct.class));
        // A forced update has no skip button.
        assertEquals(View.GONE, prompt.findViewById(R.id.b_skip).getVisibility());
        entry.pause().resume();
        nextStarted(VersionAct.class);

        // Upgrade opens the store page for the app's package with ACTION_VIEW and closes the
        // prompt.
        prompt.findViewById(R.id.b_upgrade).performClick();
        Intent store = nextStartedOrNull();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=mitra.rri.com", store.getDataString());
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void maintenanceWithoutAColourStillShowsTheNotice() {
        synchronized (server.state()) {
            server.state().maintenance.status = true;
            // A null colour from the server must not stop the notice from opening and showing its
            // title.
            server.state().maintenance.background_color = null;
        }
        startAndCacheStatus();
        MaintenanceAct notice = start(MaintenanceAct.class, nextStarted(MaintenanceAct.class));
        assertEquals("Sedang dalam perbaikan", ((TextView) notice.findViewById(R.id.tv_title_app)).getText().toString());
    }
}
