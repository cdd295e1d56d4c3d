package app.ui;

import androidx.fragment.app.Fragment;

import selreria.downvids.MainActivity;

public class BaseFragment extends Fragment {
    /**
     * Throws ClassCastException if getActivity() returns anything but a MainActivity.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) this.getActivity();
    }
}
