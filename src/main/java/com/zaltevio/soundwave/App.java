/*
 * Sets up process-wide state when the app starts: utilcode, one greenDAO session over
 * "soundwave.db", and a list of live activities kept by lifecycle callbacks. The static helpers
 * initUtils, initConfig and initKZDialog do nothing on their own and must be called later from
 * elsewhere. initConfig reads the stored instance, so it works only after onCreate has run.
 * exitAPP walks the tracked activity list, and getDaoSession returns null until onCreate has
 * opened the session.
 */
package com.zaltevio.soundwave;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.kongzue.dialog.v2.DialogSettings;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zaltevio.soundwave.entity.DaoMaster;
import com.zaltevio.soundwave.entity.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the open activities (for exitAPP) and the database session. The
 * analytics and logging set-up wait for the user's consent (StartActivity).
 */
public class App extends Application {

    /**
     * Holds each activity that has been created and not yet destroyed, in creation order; only the
     * lifecycle callbacks below and exitAPP touch it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private static App instance;

    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so static helpers that need a Context, such as initConfig, can reach one; they
        // must run after this line.
        instance = this;
        // utilcodex starts itself through a manifest provider, which this build does not merge.
        Utils.init(this);
        // The session is opened once per process and shared through getDaoSession; DevOpenHelper
        // creates the table on a fresh database and rebuilds it on a schema version change.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "soundwave.db").getWritableDb())
                .newSession();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void initUtils() {
        // Clearing first means repeated calls leave exactly one Android adapter, so each log line
        // is printed once rather than once per call.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /** Stores the app's channel (the manifest's UMENG_CHANNEL), which every request names. */
    public static void initConfig() {
        try {
            ApplicationInfo info = instance.getPackageManager()
                    .getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
            // The stored value is the one InitUmConfig later reads under "app_channel_no" as the
            // analytics channel.
            SPUtils.getInstance().put("app_channel_no", info.metaData.getString("UMENG_CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is only logged and whatever channel was
            // stored before stays in place.
            Logger.e(e, "initConfig");
        }
    }

    public static void initKZDialog() {
        // These assignments change the dialog library's global settings, so they affect every
        // dialog shown after this call, not only new screens.
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 0;
        DialogSettings.dialog_theme = 0;
        DialogSettings.use_blur = true;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /** Finishes every open activity and ends the app's process. */
    public static void exitAPP() {
        // Iterates a copy, so removals made by onActivityDestroyed never alter the list being
        // walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Ends the process at once, without waiting for the finishing activities to reach their
        // destroy callbacks.
        Process.killProcess(Process.myPid());
    }
}
