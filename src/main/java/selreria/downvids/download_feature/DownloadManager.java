/*
 * Runs each download given as a start intent on its own new thread and reports back on the main
 * thread through a handler. The worker copies the HTTP response into the app's external downloads
 * folder with save, which the status screen also uses for its local copies. On the main thread a
 * success triggers vibration and the notification sound, each unless its setting is off, and then
 * the service stops for that start id.
 */
package selreria.downvids.download_feature;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import selreria.downvids.R;
import selreria.downvids.VDApp;

/**
 * Downloads the link in its start intent's data into the downloads folder, off the main thread,
 * then vibrates and plays the notification sound as the settings allow, and stops.
 */
public class DownloadManager extends Service {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static File folder(Context context) {
        // getExternalFilesDir may return null when shared storage is unavailable.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public static void save(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 only at the end of the stream, and n is the count of bytes it
            // filled, so only those bytes are written.
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean done = download(intent.getData());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done) notifyDone();
                        // Stopping by startId leaves the service running while a later start's
                        // download is still going.
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        // If the process is killed, the service is not restarted and an unfinished download is
        // dropped.
        return START_NOT_STICKY;
    }

    /**
     * Saves link under its last path segment; a failed download leaves no file.
     */
    public boolean download(Uri link) {
        File file = new File(folder(this), link.getLastPathSegment());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(link.toString()).openConnection();
            try (InputStream in = connection.getInputStream()) {
                save(in, file);
            }
            return true;
        } catch (IOException e) {
            // Removes any partly written file; this also runs when the connection failed before
            // the file existed.
            file.delete();
            return false;
        }
    }

    public void notifyDone() {
        SharedPreferences prefs = VDApp.instance.prefs;
        if (prefs.getBoolean(getString(R.string.vibrateON), true))
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
        if (prefs.getBoolean(getString(R.string.soundON), true)) {
            Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) ringtone.play();
        }
    }
}
