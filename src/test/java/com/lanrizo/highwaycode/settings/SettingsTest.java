/*
 * Robolectric tests for the settings screens and the database viewer. Each test starts an
 * activity, acts on its views, and checks its texts and the app_settings preferences. The voice
 * over tests also drive the text-to-speech side by hand, in a fixed order: first the voice data
 * check result is fed back through the shadow activity, then the engine's init callback is fired.
 * setUp offers two engine languages, which become the two accents the screen lists.
 */
package com.lanrizo.highwaycode.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.lanrizo.highwaycode.MyApplication;
import com.lanrizo.highwaycode.db.AndroidDatabaseManager;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import resources.AppStrings;
import resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // The accent tests expect United Kingdom as the first accent and Ireland as the second.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "GB"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "IE"));
    }

    /**
     * Unlike the CardsTest helper, this one does not drain the main looper after setup; tests idle
     * on their own where a click posts work.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type))
                .setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * receiveResult delivers the PASS code under the request code of the activity's earlier check
     * request, so the screen must have started the check first. Init is then fired on the newest
     * engine instance, and the idle lets the status and accent views update.
     */
    private static void passCheckAndInit(Activity a) {
        shadowOf(a).receiveResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA),
                TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener()
                .onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turning voice over on checks voice data, starts the engine and picks the first accent. */
    @Test
    public void enablingVoiceOverChecksDataAndPicksFirstAccent() {
        VoiceOverSettingsActivity a = start(VoiceOverSettingsActivity.class);
        assertEquals(app.getString(AppStrings.voice_over_disabled), text(a, ViewIds.status_text));
        assertEquals(View.GONE, a.findViewById(ViewIds.accent_row).getVisibility());

        // Enabling stores voice_over_enabled at once and starts the voice data check for a result
        // with request code 555; the status shows a checking message until the result comes back.
        a.findViewById(ViewIds.voice_over_switch).performClick();
        assertTrue(prefs.getBoolean("voice_over_enabled", false));
        ShadowActivity.IntentForResult check = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        assertEquals(555, check.requestCode);
        assertEquals("Checking voice data…", text(a, ViewIds.status_text));

        // After PASS and init, the screen reports ready and shows the accent row. With no accent
        // stored, it stores the first available one, GB, and shows it as United Kingdom.
        passCheckAndInit(a);
        assertEquals(app.getString(AppStrings.voice_over_ready), text(a, ViewIds.status_text));
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.accent_row).getVisibility());
        assertEquals("GB", prefs.getString("chosen_accent", ""));
        assertEquals("United Kingdom", text(a, ViewIds.accent_text));
    }

    /** Rule: when the voice data check fails, the installer is opened. */
    @Test
    public void missingVoiceDataOpensInstaller() {
        // Voice over is already on, so the screen sends the check by itself when it starts. That
        // request is taken off the queue before a MISSING_DATA result is fed back; the screen then
        // shows the missing-data text and starts the installer action.
        prefs.edit().putBoolean("voice_over_enabled", true).commit();
        VoiceOverSettingsActivity a = start(VoiceOverSettingsActivity.class);
        shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA),
                TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA, null);
        assertEquals(app.getString(AppStrings.voice_data_missing), text(a, ViewIds.status_text));
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
                shadowOf(a).getNextStartedActivity().getAction());
    }

    /** Choosing an accent from the dialog and a speech rate with the seek bar. */
    @Test
    public void accentDialogAndSpeechRateAreStored() {
        prefs.edit().putBoolean("voice_over_enabled", true).putString("chosen_accent", "GB").commit();
        VoiceOverSettingsActivity a = start(VoiceOverSettingsActivity.class);
        passCheckAndInit(a);

        // Clicking the row opens a single-choice dialog with the stored accent checked; picking
        // position 1 stores IE, shows Ireland and closes the dialog.
        a.findViewById(ViewIds.accent_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((AlertDialog) dialog).getListView();
        assertEquals("United Kingdom", list.getItemAtPosition(list.getCheckedItemPosition()));
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("IE", prefs.getString("chosen_accent", ""));
        assertEquals("Ireland", text(a, ViewIds.accent_text));
        assertFalse(dialog.isShowing());

        SeekBar bar = a.findViewById(ViewIds.speech_rate_seek_bar);
        // The touch point is three quarters along the track, which lies between the paddings. For
        // a width of 400 with 16 of padding on each side, x = 16 + 0.75 × 368 = 292. A down and an
        // up at that point move the thumb there, and the stored rate becomes 1.5.
        float x = bar.getPaddingLeft() + 0.75f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(1.5f, prefs.getFloat("chosen_speech_rate", 0f), 0f);

        // A new screen reads 1.5 back as progress 3, so the rate and the bar position convert both
        // ways.
        VoiceOverSettingsActivity again = start(VoiceOverSettingsActivity.class);
        passCheckAndInit(again);
        assertEquals(3, ((SeekBar) again.findViewById(ViewIds.speech_rate_seek_bar)).getProgress());

        // An earlier search found no accent: the row still opens the dialog, with nothing checked.
        prefs.edit().putString("chosen_accent", "no accent").commit();
        VoiceOverSettingsActivity none = start(VoiceOverSettingsActivity.class);
        passCheckAndInit(none);
        // The stored value "no accent" is shown as a message rather than as an accent name.
        assertEquals("No accent found", text(none, ViewIds.accent_text));
        none.findViewById(ViewIds.accent_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ListView.INVALID_POSITION,
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    /** Privacy Center switches apply from the next start; the policy row opens the policy text. */
    @Test
    public void privacyCenterStoresChoicesAndOpensPolicy() {
        // Each switch click stores false under its _new_value key; the true defaults in the reads
        // make a missing key fail the assertion.
        PrivacyPolicySettingsActivity a = start(PrivacyPolicySettingsActivity.class);
        assertEquals("Privacy Center", ((Toolbar) a.findViewById(ViewIds.toolbar)).getTitle());
        a.findViewById(ViewIds.analytics_switch).performClick();
        a.findViewById(ViewIds.crash_reports_switch).performClick();
        assertFalse(prefs.getBoolean("analytics_enabled_new_value", true));
        assertFalse(prefs.getBoolean("crash_reports_enabled_new_value", true));

        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        // Running MyApplication.onCreate again stands for the next start; after it, the
        // _current_value keys hold false too.
        assertFalse(prefs.getBoolean("analytics_enabled_current_value", true));
        assertFalse(prefs.getBoolean("crash_reports_enabled_current_value", true));

        // The row starts PrivacyPolicyTextActivity. Building that activity from the very intent
        // shows that it loads the privacy.html asset in its WebView and sets its own toolbar
        // title.
        a.findViewById(ViewIds.privacy_policy_row).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyPolicyTextActivity.class.getName(), next.getComponent().getClassName());
        PrivacyPolicyTextActivity text = Robolectric.buildActivity(PrivacyPolicyTextActivity.class, next)
                .setup().get();
        WebView web = text.findViewById(ViewIds.privacy_policy_web_view);
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Privacy Policy", ((Toolbar) text.findViewById(ViewIds.toolbar)).getTitle());
    }

    /** The database viewer runs typed SQL and shows rows, errors or just success. */
    @Test
    public void databaseViewerShowsRowsErrorsAndSuccess() {
        // Each run returns the whole result text. On success it is Success, a blank line, the
        // column name, then one row per line; on failure it is the SQLite error, which names the
        // missing table. A statement with no rows, such as a DELETE matching nothing, gives only
        // Success.
        AndroidDatabaseManager a = start(AndroidDatabaseManager.class);
        assertEquals("Success\n\ncategory_name\nRules for pedestrians\nSignals to other road users\n"
                + "Road markings", run(a, "SELECT category_name FROM categories"));
        assertTrue(run(a, "SELECT * FROM no_such_table").contains("no such table"));
        assertEquals("Success", run(a, "DELETE FROM cards WHERE 0"));
    }

    /**
     * Types the SQL into the input, taps run and reads the result at once, with no looper idle, so
     * the test relies on the result being set within the click.
     */
    private static String run(Activity a, String sql) {
        ((TextView) a.findViewById(ViewIds.sql_input)).setText(sql);
        a.findViewById(ViewIds.run_button).performClick();
        return text(a, ViewIds.result_text);
    }
}
