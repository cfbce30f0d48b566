/*
 * Tells whether the current process is the app's main one, using the platform's activity service,
 * and gives the root of shared external storage.
 */
package tv.lanlelia.fitness.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Process;

/**
 * The process the app runs in and the storage it saves files to.
 */
public final class EnvironmentUtils {

    private EnvironmentUtils() {
    }

    /**
     * True in the app's main process, the one named after its package.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The running-process list can be null, and in that case the method falls through to
        // false.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                // Matches this process by pid, then compares its name with the package name, so a
                // secondary process named package:suffix gives false.
                if (process.pid == Process.myPid()) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        // Reached when the list is null or lacks this pid, so an unidentified process counts as
        // not main.
        return false;
    }

    /**
     * The root of the shared storage, without a trailing separator.
     */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
