/*
 * Shows the privacy policy from a bundled HTML asset in a WebView, under a toolbar whose up arrow
 * acts as back.
 */
package com.lanrizo.highwaycode.settings;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import resources.LayoutIds;
import resources.ViewIds;

public class PrivacyPolicyTextActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_privacy_policy_text);

        toolbar = findViewById(ViewIds.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivacyPolicyTextActivity.this.onBackPressed();
                }
            });
        }

        WebView webView = findViewById(ViewIds.privacy_policy_web_view);
        // Loaded straight from the app's asset folder, so the policy shows without network access.
        webView.loadUrl("file:///android_asset/privacy.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set on every resume, after setSupportActionBar has run in onCreate.
        toolbar.setTitle("Privacy Policy");
    }
}
