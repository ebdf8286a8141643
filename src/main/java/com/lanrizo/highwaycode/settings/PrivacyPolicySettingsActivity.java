/*
 * Settings screen with the analytics and crash report switches, plus a row that opens the privacy
 * policy text. Both switches start from values stored in the shared app_settings preferences. When
 * toggled, they write back to the same keys. This screen only stores the choices and applies none
 * of them itself. The toolbar's up arrow behaves like the back button.
 */
package com.lanrizo.highwaycode.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import resources.LayoutIds;
import resources.ViewIds;

public class PrivacyPolicySettingsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_privacy_policy_settings);

        prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE);

        toolbar = findViewById(ViewIds.toolbar);

        // The toolbar is set up only if the layout has one. getSupportActionBar returns the
        // toolbar once setSupportActionBar has run.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivacyPolicySettingsActivity.this.onBackPressed();
                }
            });
        }

        SwitchCompat analyticsSwitch = findViewById(ViewIds.analytics_switch);
        // Both switches show and write the _new_value keys, defaulting to on. MyApplication carries
        // them into the _current_value keys that the app reads, so a change applies from the next start.
        analyticsSwitch.setChecked(prefs.getBoolean("analytics_enabled_new_value", true));
        // setChecked runs before the listener is attached, so showing the stored state does not
        // cause a write. After that, a write happens only when the stored value differs from the
        // new one. apply saves in the background.
        analyticsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (prefs.getBoolean("analytics_enabled_new_value", true) != isChecked) {
                    prefs.edit().putBoolean("analytics_enabled_new_value", isChecked).apply();
                }
            }
        });

        SwitchCompat crashSwitch = findViewById(ViewIds.crash_reports_switch);
        crashSwitch.setChecked(prefs.getBoolean("crash_reports_enabled_new_value", true));
        // Follows the same rules as the analytics switch, on its own key.
        crashSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (prefs.getBoolean("crash_reports_enabled_new_value", true) != isChecked) {
                    prefs.edit().putBoolean("crash_reports_enabled_new_value", isChecked).apply();
                }
            }
        });

        RelativeLayout policyRow = findViewById(ViewIds.privacy_policy_row);

        // Opens the policy text screen on top of this one. Back returns here.
        policyRow.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PrivacyPolicySettingsActivity.this, PrivacyPolicyTextActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set on every resume, after the action bar setup in onCreate.
        toolbar.setTitle("Privacy Center");
    }
}
