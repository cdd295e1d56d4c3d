/*
 * Shows the settings screen as a retained fragment that inflates its view once and reuses it.
 * Three switches mirror boolean entries in the "settings" preferences file; each entry defaults to
 * on and is written back as soon as it is toggled. One onClick handles every text item and the
 * back arrow, opening store, share, privacy or how-to screens. While shown, the fragment is the
 * activity's back listener, and onBackAction resets the browser and removes the fragment.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import selreria.downvids.HowtouseActivity;
import selreria.downvids.MainActivity;
import selreria.downvids.R;

public class SettingsFragment extends BaseFragment implements MainActivity.BackListener, View.OnClickListener {
    /**
     * Holds the inflated layout; it is null until the first onCreateView and is reused afterwards.
     */
    public View rootView = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps rootView alive across configuration changes, so the
        // inflation below is skipped on later calls.
        this.setRetainInstance(true);
        // Only the first call inflates, registers with the activity and attaches listeners; every
        // later call returns the same view with its wiring intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.settings, container, false);
            getMainActivity().setBackListener(this);
            // The preferences object is final so the switch listeners below can capture it.
            final SharedPreferences prefs = this.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
            ImageView back = rootView.findViewById(R.id.btn_settings_back);
            back.setOnClickListener(this);

            Switch vibrateSwitch = rootView.findViewById(R.id.vibrateSwitch);
            // A missing key reads as true, so each feature starts enabled until the user turns it
            // off.
            vibrateSwitch.setChecked(prefs.getBoolean(getString(R.string.vibrateON), true));
            vibrateSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // commit() writes synchronously, so the new value is stored before the
                    // listener returns.
                    prefs.edit().putBoolean(getString(R.string.vibrateON), isChecked).commit();
                }
            });

            Switch soundSwitch = rootView.findViewById(R.id.soundSwitch);
            soundSwitch.setChecked(prefs.getBoolean(getString(R.string.soundON), true));
            soundSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    prefs.edit().putBoolean(getString(R.string.soundON), isChecked).commit();
                }
            });

            Switch adBlockerSwitch = rootView.findViewById(R.id.adBlockerSwitch);
            adBlockerSwitch.setChecked(prefs.getBoolean(getString(R.string.adBlockON), true));
            adBlockerSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    prefs.edit().putBoolean(getString(R.string.adBlockON), isChecked).commit();
                }
            });

            TextView rateApp = rootView.findViewById(R.id.rateApp);
            rateApp.setOnClickListener(this);
            TextView shareApp = rootView.findViewById(R.id.shareApp);
            shareApp.setOnClickListener(this);
            TextView moreApps = rootView.findViewById(R.id.moreApp);
            moreApps.setOnClickListener(this);
            TextView privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
            privacyPolicy.setOnClickListener(this);
            TextView howToUse = rootView.findViewById(R.id.howToUse);
            howToUse.setOnClickListener(this);
        }
        return rootView;
    }


    @Override
    public void onBackAction() {
        // The browser is reset before the fragment is removed, so the screen underneath starts
        // fresh.
        this.getMainActivity().getBrowser().resetBrowser();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Delegating to onBackPressed sends the arrow through the same back handling as the
            // system back key.
            case R.id.btn_settings_back:
                getActivity().onBackPressed();
                break;
            // Both items open this app's store page. The market: scheme is tried first, and when
            // no activity can handle it, the same page opens over https.
            case R.id.rateApp:
            case R.id.moreApp:
                try {
                    startActivity(buildStoreIntent("market://details"));
                } catch (ActivityNotFoundException e) {
                    startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
                }
                break;

            case R.id.shareApp:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String share = getString(R.string.share_msg);
                // The link points at the store page for the running package, so it follows the
                // application id.
                String link = "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, share + "\n" + link);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;

            case R.id.privacyPolicy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link))));
                break;

            case R.id.howToUse:
                startActivity(new Intent(getActivity(), HowtouseActivity.class));
                break;
        }
    }

    public final Intent buildStoreIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getActivity().getPackageName())));
        // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK with the document
        // flag opens it in a task of its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            // Before API 21 the same bit is named FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        return intent;
    }
}
