package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import selreria.downvids.MainActivity;
import selreria.downvids.R;

/**
 * An opaque list screen over the browser (Downloads, History, Whatsapp). Like SettingsFragment it
 * takes the back listener slot when its view is made and removes itself on Back.
 */
public abstract class ListScreenFragment extends BaseFragment implements MainActivity.BackListener, AdapterView.OnItemClickListener {
    public ListView list;
    public TextView empty;

    /**
     * The back listener is taken here, once the view exists. fill runs last because show needs
     * list and empty to be set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_screen, container, false);
        list = rootView.findViewById(R.id.list);
        empty = rootView.findViewById(R.id.empty);
        // With the empty view set, the ListView shows the empty line by itself whenever the
        // adapter has no items.
        list.setEmptyView(empty);
        list.setOnItemClickListener(this);
        getMainActivity().setBackListener(this);
        fill();
        return rootView;
    }

    /**
     * Puts the screen's items in the list.
     */
    public abstract void fill();

    /**
     * Shows the items, or emptyLine when there are none.
     */
    public void show(List<String> items, String emptyLine) {
        empty.setText(emptyLine);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
    }

    /**
     * Shows the files of folder by name, newest first, and returns them in that order.
     */
    public List<File> showFiles(File folder, String emptyLine) {
        // listFiles gives null for a folder that is missing or cannot be read. A null folder and a
        // null listing both end as an empty list.
        File[] found = folder == null ? null : folder.listFiles();
        List<File> files = found == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(found));
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b is compared before a, so the larger lastModified comes first. Collections.sort
                // is stable, so ties keep the folder's order.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File file : files) names.add(file.getName());
        show(names, emptyLine);
        return files;
    }

    /**
     * By default a tap does nothing. Subclasses override this to act on the item at position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Removing this screen reveals whatever lies beneath it. The back listener slot is not changed
     * here.
     */
    @Override
    public void onBackAction() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }
}
