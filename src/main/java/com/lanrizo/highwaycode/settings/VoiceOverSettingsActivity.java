/*
 * Settings screen for voice over: an on/off switch, an accent choice and a speech rate, all stored
 * in the app_settings preferences that the card screens read. Turning voice over on starts the
 * system check for speech data under request code 555. onActivityResult then either creates a
 * TextToSpeech engine or opens the data install screen. When the engine reports success in onInit,
 * the accent row and rate controls appear. The stored accent is then applied, or the first usable
 * accent is picked and saved. Choices from AccentDialogFragment come back through onChoice.
 */
package com.lanrizo.highwaycode.settings;

import resources.AppStrings;
import resources.LayoutIds;
import resources.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.Locale;

import dialogs.AccentDialogFragment;
import dialogs.ChoiceListener;

public class VoiceOverSettingsActivity extends AppCompatActivity
        implements TextToSpeech.OnInitListener, ChoiceListener {

    /**
     * Same order as accentCodes: voiceNames[i] is the display name for accentCodes[i].
     */
    public static final String[] voiceNames = { "United Kingdom", "Ireland", "U.S.",
            "Canada", "Austrailia", "India", "Singapore", "New Zealand", "South Africa" };
    private static final String[] accentCodes = { "GB", "IE", "US", "CA", "AU", "IN",
            "SG", "NZ", "ZA" };
    /**
     * Seek bar progress is an index into this array. For example, progress 3 stores 1.5.
     */
    public static final float[] speechRates = { 0.25f, 0.5f, 1.0f, 1.5f, 2.0f };

    private Switch enableSwitch;
    private TextView statusText;
    private LinearLayout accentRow;
    private TextView accentText;
    private TextView rateLabel;
    private SeekBar rateSeekBar;
    private TextToSpeech tts;
    private SharedPreferences prefs;
    private Toolbar toolbar;
    private boolean ready = false;

    private String voiceNameFor(String accentCode) {
        // The name is taken from the same index. A code outside accentCodes, such as "no accent",
        // has no name and gives null.
        int i = Arrays.asList(accentCodes).indexOf(accentCode);
        return i < 0 ? null : voiceNames[i];
    }

    /**
     * The request code must match the one checked in onActivityResult. The status text shows a
     * checking message until the result arrives.
     */
    private void startVoiceDataCheck() {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, 555);
        statusText.setText(getString(AppStrings.checking_voice_data));
    }

    /**
     * Tries accents in array order and saves the first one the engine accepts, so GB is tried
     * first. If none is accepted, the "no accent" marker is stored, so later inits show "No accent
     * found" instead of searching again.
     */
    private void pickFirstAccent() {
        for (int i = 0; i< accentCodes.length; i++) {
            int result = tts.setLanguage(new Locale("en", accentCodes[i]));
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                saveAccent(accentCodes[i], voiceNames[i]);
                return;
            }
        }

        prefs.edit().putString("chosen_accent", "no accent").apply();
        accentText.setText("No accent found");
    }

    private void showSpeechRate() {
        rateLabel.setVisibility(View.VISIBLE);
        rateSeekBar.setVisibility(View.VISIBLE);

        // The stored rate is compared exactly with each entry. A match moves the seek bar to that
        // index, for example 0.5 gives progress 1. A value not in the array leaves the bar where
        // it was.
        float currentRate = prefs.getFloat("chosen_speech_rate", 1.0f);

        for (int i = 0; i < speechRates.length; i++) {
            if (speechRates[i] == currentRate) {
                rateSeekBar.setProgress(i);
            }
        }
    }

    private void hideRateControls() {
        rateLabel.setVisibility(View.GONE);
        rateSeekBar.setVisibility(View.GONE);
    }

    /**
     * Hides the accent row and rate controls. Any existing engine is kept until onDestroy or the
     * next passing check.
     */
    private void disableVoiceOver() {
        statusText.setText(getString(AppStrings.voice_over_disabled));
        accentRow.setVisibility(View.GONE);

        hideRateControls();
    }

    /**
     * Stores the code and shows the display name. Called from pickFirstAccent and onChoice.
     */
    public void saveAccent(String accentCode, String voiceName) {
        prefs.edit().putString("chosen_accent", accentCode).apply();
        accentText.setText(voiceName);
    }

    @Override
    public void onChoice(String choice) {
        // The display name from the dialog is mapped back to its code by position in voiceNames.
        // The code is tested on the engine before saving, and a rejected accent leaves the stored
        // choice unchanged.
        int i = Arrays.asList(voiceNames).indexOf(choice);
        String accentCode = accentCodes[i];
        int result = tts.setLanguage(new Locale("en", accentCode));
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(this, "Chosen accent is not supported", Toast.LENGTH_SHORT).show();
        } else {
            saveAccent(accentCode, choice);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 555) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                statusText.setText(getString(AppStrings.voice_data_available));
                // The engine is created only after the check passes, so tts stays null until then.
                // An engine from an earlier check is released first.
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(this, this);
            } else {
                // Without voice data, the system install screen is opened and no engine is
                // created.
                statusText.setText(getString(AppStrings.voice_data_missing));
                Intent installIntent = new Intent();
                installIntent.setAction(
                        TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_voice_over_settings);

        enableSwitch = findViewById(ViewIds.voice_over_switch);
        statusText = findViewById(ViewIds.status_text);
        accentRow = findViewById(ViewIds.accent_row);
        accentText = findViewById(ViewIds.accent_text);
        rateLabel = findViewById(ViewIds.speech_rate_label);
        rateSeekBar = findViewById(ViewIds.speech_rate_seek_bar);

        prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE);

        boolean enabled = prefs.getBoolean("voice_over_enabled", false);

        toolbar = findViewById(ViewIds.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VoiceOverSettingsActivity.this.onBackPressed();
                }
            });
        }

        // setChecked runs before the listener is attached, so restoring the stored state neither
        // writes nor starts a second check.
        enableSwitch.setChecked(enabled);
        if (enabled) {
            startVoiceDataCheck();
        } else {
            disableVoiceOver();
        }

        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean enable) {

                // The value is written only when it changes, but each switch to on still starts a
                // fresh data check.
                if (prefs.getBoolean("voice_over_enabled", false) != enable) {
                    prefs.edit().putBoolean("voice_over_enabled", enable).apply();
                }

                if (enable) {
                    startVoiceDataCheck();
                } else {
                    disableVoiceOver();
                }
            }
        });

        accentRow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no stored code, or with the "no accent" marker, voiceNameFor gives null and
                // the dialog receives null as the current name.
                String accentCode = prefs.getString("chosen_accent", "");
                String voiceName = voiceNameFor(accentCode);
                FragmentManager fm = getSupportFragmentManager();
                AccentDialogFragment dialog = AccentDialogFragment.newInstance(voiceName);
                dialog.show(fm, "chooseEnglishAccentDialogFragment");
            }
        });

        rateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags store a rate. The setProgress call in showSpeechRate does not
                // write back.
                if (fromUser) {
                    float rate = speechRates[progress];
                    prefs.edit().putFloat("chosen_speech_rate", rate).apply();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // The engine exists only after a passing data check, hence the null check.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            ready = true;
            this.statusText.setText(getString(AppStrings.voice_over_ready));

            accentRow.setVisibility(View.VISIBLE);
            showSpeechRate();

            // An empty value means no accent has been chosen yet. The marker means an earlier
            // search found none. Any other code is applied to the new engine, and its name is
            // shown.
            String accentCode = prefs.getString("chosen_accent", "");
            if (TextUtils.isEmpty(accentCode)) {
                pickFirstAccent();
            } else if (TextUtils.equals(accentCode, "no accent")) {
                accentText.setText("No accent found");
            } else {
                tts.setLanguage(new Locale("en", accentCode));
                String voiceName = voiceNameFor(accentCode);
                accentText.setText(voiceName);
            }

        } else {
            this.statusText.setText(getString(AppStrings.voice_over_init_failed));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set on every resume, after the action bar setup in onCreate.
        toolbar.setTitle("Voice Over");
    }
}
