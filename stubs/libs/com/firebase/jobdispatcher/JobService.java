/*
 * Stand-in for Firebase JobDispatcher's JobService (com.firebase.jobdispatcher), which is not
 * served here; written from its caller (firebase/MyJobService). Jobs are scheduled by an outside
 * service: this is the Service base class with the two job callbacks; it takes no binding.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /**
     * Null here; the library returns the binder its scheduler drives jobs through.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
