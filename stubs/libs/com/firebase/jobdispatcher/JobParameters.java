/*
 * Stand-in for Firebase JobDispatcher's JobParameters (com.firebase.jobdispatcher), which is not
 * served here; written from its caller (firebase/MyJobService), which reads nothing from it.
 */
package com.firebase.jobdispatcher;

public interface JobParameters {
}
