/*
 * Lists the status files in a fixed folder of external storage and saves a tapped one into the
 * downloads folder. fill lists them at once when read access is already granted. Otherwise it
 * registers itself with the activity as the permission listener and asks for access;
 * onRequestPermissionsResult then either lists the files or puts a hint in the empty line.
 * statuses keeps the files in shown order, so a tap position picks the same file.
 */
package app.ui.whatsapp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.ui.ListScreenFragment;
import selreria.downvids.download_feature.DownloadManager;

/**
 * The WhatsApp screen: the status files WhatsApp keeps; a tap saves a copy into the downloads
 * folder. Reading them needs READ_EXTERNAL_STORAGE, asked for through MainActivity.
 */
public class WhatsappFragment extends ListScreenFragment implements ActivityCompat.OnRequestPermissionsResultCallback {
    public List<File> statuses = new ArrayList<>();

    @Override
    public void fill() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            listStatuses();
        } else {
            getMainActivity().setPermissionListener(this);
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    public void listStatuses() {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses = showFiles(folder, "No statuses yet: view some in WhatsApp first");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array counts as refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listStatuses();
        } else {
            // The list stays unfilled, so the empty line carries the reason.
            empty.setText("Allow access to storage to see WhatsApp statuses");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File status = statuses.get(position);
        try (InputStream in = new FileInputStream(status)) {
            // The copy keeps the status's file name, so saving the same status twice writes over
            // the earlier copy.
            DownloadManager.save(in, new File(DownloadManager.folder(getActivity()), status.getName()));
            Toast.makeText(getActivity(), "Saved to Downloads", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Could not save the status", Toast.LENGTH_SHORT).show();
        }
    }
}
