package com.norsarix.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens in the order they were created. MBaseActivity adds each screen on create
 * and removes it on destroy.
 */
public class AppManager {

    private static AppManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager get() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen that is not of the class target, so that a target screen left in
     * the stack comes to the front.
     */
    public void finishActivitiesWithoutTarget(Class<?> target) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != target) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
