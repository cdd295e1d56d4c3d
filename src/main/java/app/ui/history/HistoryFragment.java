package app.ui.history;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.ui.ListScreenFragment;
import app.ui.browser.BrowserPresenter;
import selreria.downvids.MainActivity;
import selreria.downvids.R;

/**
 * The History screen: the pages the browser recorded, newest first; a tap opens one in the browser
 * on the Home tab.
 */
public class HistoryFragment extends ListScreenFragment {
    public List<String> history;

    @Override
    public void fill() {
        // Kept in a field so a tap's position indexes the same list the adapter shows.
        history = BrowserPresenter.readHistory(getActivity());
        show(history, "No pages visited yet");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity activity = getMainActivity();
        activity.getBrowser().loadUrl(history.get(position));
        // Selecting the Home tab brings the browser, with the page, into view.
        activity.bottomNav.setSelectedItemId(R.id.navigation_home);
    }
}
