package mitra.rri.com.firebase;

import android.util.Log;

import com.firebase.jobdispatcher.q;
import com.firebase.jobdispatcher.r;

/**
 * Both callbacks only return false; the job does nothing beyond logging.
 */
public class MyJobService extends r {

    @Override
    public boolean a(q job) {
        Log.d("MyJobService", "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean b(q job) {
        return false;
    }

}
