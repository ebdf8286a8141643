/*
 * Shows a fixed two-row list whose taps start VoiceOverSettingsActivity or
 * PrivacyPolicySettingsActivity, and sets the toolbar title on each resume. A static helper,
 * showDataSettings, shows an analytics status dialog from any activity without a fragment
 * instance; the caller supplies the analytics state.
 */
package settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lanrizo.highwaycode.settings.PrivacyPolicySettingsActivity;
import com.lanrizo.highwaycode.settings.VoiceOverSettingsActivity;

import resources.LayoutIds;
import resources.ViewIds;
import ui.ToolbarHost;

/**
 * The settings rows: Voice Over and Privacy Center, each opening its own screen.
 */
public class SettingsFragment extends Fragment {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Tells whether analytics is on, and offers the Privacy Center, where it is switched.
     */
    public static void showDataSettings(final Activity activity, boolean analyticsEnabled) {
        // The dialog only reports the state passed in and reads nothing itself; its positive
        // button opens the Privacy Center screen, while Close only dismisses.
        new AlertDialog.Builder(activity)
                .setTitle("Data settings")
                .setMessage(analyticsEnabled ? "Analytics is on." : "Analytics is off.")
                .setPositiveButton("Privacy Center", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, PrivacyPolicySettingsActivity.class));
                    }
                })
                .setNegativeButton("Close", null)
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_list, container, false);
        ListView listView = view.findViewById(ViewIds.list_view);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                new String[]{"Voice Over", "Privacy Center"}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Position 0 is Voice Over and any other position is Privacy Center, so the
                // ternary must follow the order of the row array above.
                startActivity(new Intent(getActivity(),
                        position == 0 ? VoiceOverSettingsActivity.class : PrivacyPolicySettingsActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // getActivity is cast to ToolbarHost, so the hosting activity must implement it or a
        // ClassCastException is thrown.
        super.onResume();
        ((ToolbarHost) getActivity()).configureToolbar("Settings", false);
    }
}
