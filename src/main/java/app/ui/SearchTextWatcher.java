/*
 * Shows the activity's search cancel button while the watched text contains any non-whitespace
 * character and hides it otherwise. The check runs on every change; the other two callbacks do
 * nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import selreria.downvids.MainActivity;

public class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes text of only spaces, such as "   ", count as empty. GONE also releases
        // the button's layout space.
        if (s.toString().trim().length() == 0) {
            this.activity.searchCancelButton.setVisibility(View.GONE);
        } else {
            this.activity.searchCancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
