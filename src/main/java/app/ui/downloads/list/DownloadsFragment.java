package app.ui.downloads.list;

import app.ui.ListScreenFragment;
import selreria.downvids.download_feature.DownloadManager;

/**
 * The Downloads screen: the files in the downloads folder, newest first.
 */
public class DownloadsFragment extends ListScreenFragment {
    @Override
    public void fill() {
        // getExternalFilesDir is null when external storage is unavailable; showFiles then shows
        // the empty line.
        showFiles(DownloadManager.folder(getActivity()), "No downloads yet");
    }
}
