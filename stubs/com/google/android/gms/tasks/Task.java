// Stand-in for Google Play services' com.google.android.gms.tasks.Task (an async result), as returned by
// the Firebase stand-ins. Listeners are called on the main thread after the caller returns.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a destroyed activity drops the call here; Play services also drops it once the
            // activity stops.
            if (!activity.isDestroyed()) listener.onComplete(this);
        });
        return this;
    }
}
