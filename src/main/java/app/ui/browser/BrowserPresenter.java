package app.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import selreria.downvids.MainActivity;
import selreria.downvids.VDApp;

/**
 * Keeps the running MainActivity, which the pages go through to record their history and to start
 * their downloads.
 */
public class BrowserPresenter {
    /** One address a line, oldest first. */
    public static final String HISTORY_FILE = "history.txt";

    /**
     * Set through attach. recordHistory and download use it, so attach must run before either.
     */
    public MainActivity activity;

    public void attach(MainActivity activity) {
        this.activity = activity;
    }

    public void recordHistory(String url) {
        // MODE_APPEND adds to the file and creates it on first use. Each address ends with a
        // newline.
        try (Writer out = new OutputStreamWriter(activity.openFileOutput(HISTORY_FILE, Context.MODE_APPEND), "UTF-8")) {
            out.write(url + "\n");
        } catch (IOException e) {
            // A failed write loses only that entry.
            e.printStackTrace();
        }
    }

    /**
     * The recorded pages, newest first; none when nothing was recorded yet.
     */
    public static List<String> readHistory(Context context) {
        List<String> history = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.openFileInput(HISTORY_FILE), "UTF-8"))) {
            // Each line is inserted at index 0, which reverses the file's order. Lines a, b, c
            // come back as c, b, a.
            for (String line; (line = in.readLine()) != null; ) history.add(0, line);
        } catch (IOException e) {
            // No page recorded yet.
        }
        return history;
    }

    public void download(String url) {
        // The address travels as the intent's data, which the service reads with getData.
        Intent intent = VDApp.instance.getDownloadIntent();
        intent.setData(Uri.parse(url));
        activity.startService(intent);
    }
}
