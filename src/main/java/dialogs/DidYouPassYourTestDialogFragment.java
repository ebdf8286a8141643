/*
 * A yes/no dialog whose only effect is on "Yes": it stores a flag in the app_settings preferences.
 * "Not yet" has a null listener, so it only closes the dialog and nothing is stored.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shown when the one-week reminder opens the app. "Yes" turns the reminder off for good.
 */
public class DidYouPassYourTestDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage("Did you pass your test?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // apply writes in the background; the file name and key must match the ones
                    // read where the reminder is scheduled, or the answer is never seen.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // MainActivity.onStop schedules no reminder once this is set.
                        requireActivity().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                                .putBoolean("dont_show_one_week_no_use_notification", true)
                                .apply();
                    }
                })
                .setNegativeButton("Not yet", null)
                .create();
    }
}
