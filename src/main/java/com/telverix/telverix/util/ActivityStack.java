/*
 * Keeps a process-wide registry of activities keyed by caller-chosen tags, so an activity can be
 * finished later by its tag, and reports whether the app's process ranks as foreground.
 * getInstance creates the shared instance on first use. addActivity and finishActivity edit its
 * map. reset finishes the given activity and drops both the map and the instance, so the next
 * getInstance call starts from an empty registry.
 */
package com.telverix.telverix.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityStack {

    private static ActivityStack instance = null;
    /**
     * Maps a tag to an activity. Each tag holds at most one activity, and an entry stays until
     * finishActivity or reset removes it.
     */
    private Map<String, Activity> activities = new HashMap<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(String tag, Activity activity) {
        // A tag that is already present keeps its first activity and a second add is ignored, so
        // finish the old activity before reusing its tag.
        if(activities.get(tag) == null){
            activities.put(tag, activity);
        }
    }

    public void finishActivity(String tag) {
        Activity activity = activities.get(tag);
        if (activity == null) {
            return;
        }
        // An activity that is already going away is only dropped from the map, not finished a
        // second time.
        if (activity.isDestroyed() || activity.isFinishing()) {
            activities.remove(tag);
            return;
        }
        activity.finish();
        activities.remove(tag);
    }

    /**
     * Returns false while the app's process is in the foreground or visible, true otherwise.
     */
    public boolean isAppInForeground(Context context) {
        // Starts at true, so a package with no matching process entry, or any exception such as a
        // null process list, yields true.
        boolean result = true;
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
            // Every entry is visited, and the last one whose process name equals the package name
            // decides the result.
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.processName.equals(context.getPackageName())) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public void reset(Activity activity) {
        if (!activity.isDestroyed() || !activity.isFinishing()) {
            activity.finish();
        }
        // Anyone still holding the old instance must call getInstance again, because this object's
        // map is now null.
        activities = null;
        instance = null;
    }

}
