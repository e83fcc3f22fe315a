/*
 * Handles session housekeeping. It computes an expiry time three days ahead and ends an expired
 * session. Logout warns the user, clears the saved token, empties the app cache, deletes the
 * messaging instance id on a background thread, and restarts at the login screen with the back
 * stack cleared.
 */
package mitra.rri.com.api;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import mitra.rri.com.LogAndRegAct;
import mitra.rri.com.session.SessionManager;

public class SessionHelper {

    // Three days from now
    public static long getSessionExpiry() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 3);
        // Calendar rolls the added days over month and year ends; the result is epoch
        // milliseconds.
        return calendar.getTimeInMillis();
    }

    public static void logout(Context c) {
        SessionManager sessionManager = new SessionManager(c);
        Toast.makeText(c, "Sesi anda telah habis", Toast.LENGTH_SHORT).show();
        // Passes null as the token so later calls have no session to send.
        sessionManager.saveToken(null);
        clearCache(c);
        // The instance id is dropped off the main thread because it blocks on I/O
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK removes the old
        // screens so Back cannot return to them.
        c.startActivity(new Intent(c, LogAndRegAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Deletes children depth-first and stops at the first failure, so a failed delete can leave
     * part of the tree behind; a null or missing file returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] files = file.list();
            for (int i = 0; i < files.length; i++) {
                if (!deleteRecursively(new File(file, files[i])))
                    return false;
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Removes the cache directory itself as well as its contents; any exception is printed and
     * swallowed so logout can go on.
     */
    public static void clearCache(Context context) {
        try {
            deleteRecursively(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
