/*
 * Runs at each process start before any activity: it promotes pending privacy choices to the
 * current values that MainActivity and HazardPerceptionInfoFragment read, runs two library setup
 * calls and initialises the support SDK.
 */
package com.lanrizo.highwaycode;

import resources.AppStrings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import g2.e_2;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

public class MyApplication extends Application {

    /**
     * Configures the support SDK from string resources, sets an anonymous identity, then
     * initialises Support with that configured instance.
     */
    private void initZendesk() {
        Zendesk zendesk = Zendesk.INSTANCE;
        zendesk.init(
                getApplicationContext(),
                getString(AppStrings.zendesk_url),
                getString(AppStrings.zendesk_app_id),
                getString(AppStrings.zendesk_oauth_client_id));

        Identity identity = new AnonymousIdentity.Builder()
                .build();
        zendesk.setIdentity(identity);
        Support.INSTANCE.init(zendesk);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Nested defaults: a missing _new_value key keeps the current value, and a missing current
        // value becomes true. Example: new false with current true writes false, and with neither
        // key set true is written.
        SharedPreferences preferences = getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // The Privacy Center writes the _new_value keys; they take effect from this start on.
        preferences.edit()
                .putBoolean("analytics_enabled_current_value", preferences.getBoolean("analytics_enabled_new_value", preferences.getBoolean("analytics_enabled_current_value", true)))
                .putBoolean("crash_reports_enabled_current_value", preferences.getBoolean("crash_reports_enabled_new_value", preferences.getBoolean("crash_reports_enabled_current_value", true)))
                .apply();

        e_2.r(this);
        o3.a_2.j(false);

        initZendesk();
    }
}
