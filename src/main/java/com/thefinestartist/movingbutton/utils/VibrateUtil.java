/*
 * Lazily fetches the system vibrator once, under a lock, and caches it in a static field so every
 * later vibrate call reuses it.
 */
package com.thefinestartist.movingbutton.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

    private static Vibrator vibrator = null;
    private static final Object mSingletonLock = new Object();

    private static Vibrator getInstance(Context context) {
        synchronized (mSingletonLock) {
            if (vibrator != null) {
                return vibrator;
            } else {
                if (context != null) {
                    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                }
                return vibrator;
            }
        }
    }

    public static void vibrate(Context context, int vibrationDuration) {
        // Zero or negative durations skip vibration entirely, so no vibrator is fetched.
        if(vibrationDuration > 0) {
            getInstance(context).vibrate(vibrationDuration);
        }
    }
}
