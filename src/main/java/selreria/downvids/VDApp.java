/*
 * Publishes itself as the static VDApp.instance in onCreate. Activities use it to reach the shared
 * back listener, a prepared Intent for DownloadManager and the "settings" preferences. It also
 * decides when the rating prompt is due. That decision uses a launch counter, the first-launch
 * time, and extra days and launches stored in the same preferences.
 */
package selreria.downvids;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import selreria.downvids.download_feature.DownloadManager;

public class VDApp extends Application {
    public static VDApp instance;
    public SharedPreferences prefs;
    public Intent downloadIntent;
    public MainActivity.BackListener backListener;

    public long extraDays;

    public long extraLaunches;

    public int daysBeforeRating = 0;
    public int launchesBeforeRating = 2;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        downloadIntent = new Intent(getApplicationContext(), DownloadManager.class);
        prefs = getSharedPreferences("settings", MODE_PRIVATE);
    }

    public void setBackListener(MainActivity.BackListener backListener) {
        this.backListener = backListener;
    }

    public MainActivity.BackListener getBackListener() {
        return backListener;
    }

    public Intent getDownloadIntent() {
        return downloadIntent;
    }

    public void addExtraDays(int extra) {
        // Days are stored as milliseconds and added to the running total; addExtraDays(4) adds
        // 345,600,000.
        long extraInMilis = extra * 24L * 60 * 60 * 1000;
        prefs.edit().putLong("extra_days", extraInMilis + prefs.getLong("extra_days", 0)).apply();
    }

    public void addExtraLaunches(int extra) {
        prefs.edit().putLong("extra_launches", extra + prefs.getLong("extra_launches", 0)).apply();
    }

    public boolean shouldShowRating() {
        // Once "dontremindagain" is set, the method returns before anything is counted.
        if (prefs.getBoolean("dontremindagain", false)) return false;

        extraDays = prefs.getLong("extra_days", 0);
        extraLaunches = prefs.getLong("extra_launches", 0);
        // Each call counts as one launch and records the first-launch time if it is unset, even
        // when the answer is false. With launchesBeforeRating at 2 and no extras, the first call
        // gives 1 and returns false. The second gives 2 and returns true, since daysBeforeRating
        // is 0.
        final Long launch_count = prefs.getLong("launch_count", 0) + 1;
        prefs.edit().putLong("launch_count", launch_count).apply();

        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            prefs.edit().putLong("date_firstlaunch", date_firstLaunch).apply();
        }

        return launch_count >= (launchesBeforeRating + extraLaunches) &&
                System.currentTimeMillis() >= date_firstLaunch + (daysBeforeRating * 24L * 60 * 60 * 1000)
                        + extraDays;
    }


}
