/*
 * Keeps the current voice name in the fragment arguments, so it survives recreation, and builds a
 * single-choice list from VoiceOverSettingsActivity.voiceNames with that name checked. Tapping an
 * item hands the chosen name to the host and closes the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lanrizo.highwaycode.settings.VoiceOverSettingsActivity;

import java.util.Arrays;

/**
 * Lists the voice over accents with the current one checked. A pick goes to the host activity's
 * ChoiceListener.
 */
public class AccentDialogFragment extends DialogFragment {

    public static AccentDialogFragment newInstance(String voiceName) {
        Bundle args = new Bundle();
        args.putString("voice_name", voiceName);
        AccentDialogFragment fragment = new AccentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] names = VoiceOverSettingsActivity.voiceNames;
        // indexOf gives -1 when the stored name is not in the array, and a checked index of -1
        // leaves no item checked.
        int checked = Arrays.asList(names).indexOf(getArguments().getString("voice_name"));
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Accent")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    // which is an index into the same names array the list shows; the cast fails
                    // unless the host activity implements ChoiceListener.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((ChoiceListener) requireActivity()).onChoice(names[which]);
                        dismiss();
                    }
                })
                .create();
    }
}
