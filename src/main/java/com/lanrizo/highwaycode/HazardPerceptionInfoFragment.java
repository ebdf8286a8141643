/*
 * Shows an info screen for the hazard perception test with two tappable rows: one hands a referrer
 * string and a target package id to AppActions.openAppOrStore, the other asks the host activity to
 * start the test. The host captured in onAttach must implement both ToolbarHost and
 * OnStartTestListener; the fragment sets the toolbar on every resume and passes the start tap back
 * through startTest. The analytics flag is read from shared preferences when the view is created,
 * and screen tracking in onResume runs only when that flag is set.
 */
package com.lanrizo.highwaycode;

import resources.ViewIds;
import resources.LayoutIds;

import ui.ToolbarHost;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.actions.AppActions;

import com.google.firebase.analytics.FirebaseAnalytics;

public class HazardPerceptionInfoFragment extends Fragment {

    private ToolbarHost toolbarHost;
    private OnStartTestListener testListener;
    private boolean analyticsEnabled;
    private FirebaseAnalytics analytics;

    public static HazardPerceptionInfoFragment newInstance() {
        return new HazardPerceptionInfoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The casts throw ClassCastException unless the activity implements both interfaces;
        // onDetach clears both references again.
        if (context instanceof Activity) {
            toolbarHost = (ToolbarHost) context;
            testListener = (OnStartTestListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // get user options settings
        SharedPreferences preferences = getActivity().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // Read on every view creation and defaults to true when the key was never written;
        // MyApplication copies any pending choice into this key at process start.
        analyticsEnabled = preferences.getBoolean("analytics_enabled_current_value", true);

        if (analyticsEnabled) {
            // analytics is assigned only in this branch, and onResume checks the same flag before
            // using it.
            analytics = FirebaseAnalytics.getInstance(getActivity());
        }

        View fragmentView = inflater.inflate(LayoutIds.fragment_hazard_perception_info, container, false);
        final LinearLayout appLinearLayout = fragmentView.findViewById(ViewIds.app_link_layout);

        appLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The referrer string is built on each tap and passed with the target package id
                // to AppActions.openAppOrStore.
                final String referrerString = AppActions.buildReferrerString(getActivity());
                AppActions.openAppOrStore(getActivity(), "com.lanrizo.hazardperceptiontest", referrerString);
            }
        });

        final LinearLayout startLinearLayout = fragmentView.findViewById(ViewIds.start_test_layout);
        startLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                testListener.startTest();
            }
        });
        return fragmentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        toolbarHost = null;
        testListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen restores its title and the menu icon
        // in place of a back arrow.
        toolbarHost.configureToolbar("Hazard Perception", false);

        if (analyticsEnabled) {
            analytics.setCurrentScreen(getActivity(), "HPT Info", getClass().getSimpleName());
        }
    }

    public interface OnStartTestListener {
        void startTest();
    }
}
