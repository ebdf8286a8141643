/*
 * Robolectric tests for the static helpers in AppActions, run against the application context and
 * its shadows. Each test calls a helper, then reads what it left behind: broadcasts, started
 * activities, toasts, alarms, notifications or shared preferences. Several tests first register
 * activities or filters with the shadow package manager, because a helper only launches an intent
 * when something resolves it and otherwise shows a toast. Shadows record their effects in order,
 * so a test reads them right after the call that made them.
 */
package app.actions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.lanrizo.highwaycode.MainActivity;
import com.lanrizo.highwaycode.R;
import com.lanrizo.highwaycode.auxiliary.ActionReceiverOne;
import com.lanrizo.highwaycode.auxiliary.NotificationPublisher;
import com.lanrizo.highwaycode.settings.PrivacyPolicyTextActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import resources.AppStrings;

@RunWith(RobolectricTestRunner.class)
public class AppActionsTest {

    /**
     * Every referral broadcast must carry this action; the manifest test at the end checks that it
     * reaches the receiver.
     */
    private static final String ACTION = "com.lanrizo.broadcast.SEND_EVENT_ACTION_ONE";
    /**
     * This is the referral list after filtering. Only entries with the shared package prefix are
     * kept, joined with "@@@" in their original order.
     */
    private static final String LANRIZO = "com.lanrizo.a@@@com.lanrizo.c";
    private final Application context = RuntimeEnvironment.getApplication();

    /** Log lines are stored with timestamps and read back; no file reads "No logs". */
    @Test
    public void logs() {
        StringBuilder out = new StringBuilder();
        AppActions.readLogs(context, out);
        assertEquals("No logs", out.toString());
        AppActions.appendLog(context, "first");
        AppActions.appendLog(context, "second");
        out = new StringBuilder();
        AppActions.readLogs(context, out);
        // Matches a millisecond timestamp in the form yyyy-MM-dd HH:mm:ss.SSS followed by ": ".
        // Because matches() must cover the whole string, the log must hold exactly these two
        // newline-ended entries, in the order they were appended.
        String stamp = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}: ";
        assertTrue(out.toString(), out.toString().matches(stamp + "first\n" + stamp + "second\n"));
    }

    /** The close dialog colours both its buttons, "Close app" and "Got it", with the theme colour. */
    @Test
    public void closeDialogButtonsUseTheThemeColour() {
        // A fully set-up activity supplies the theme that getThemeColor resolves; this screen is
        // used only as a host.
        Activity activity = Robolectric.buildActivity(PrivacyPolicyTextActivity.class).setup().get();
        AlertDialog dialog = AppActions.buildCloseAppDialog(activity, null, null);
        // create() builds the dialog's buttons, so getButton returns them before the dialog is
        // shown.
        dialog.create();
        Button close = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button gotIt = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Presetting red means the colour checks below can pass only if showing the dialog colours
        // the buttons again.
        close.setTextColor(Color.RED);
        gotIt.setTextColor(Color.RED);
        dialog.show();
        // Runs the work the dialog posted while showing, which includes applying the button
        // colours.
        shadowOf(Looper.getMainLooper()).idle();
        int accent = activity.getColor(R.color.colorAccent);
        assertEquals(accent, AppActions.getThemeColor(activity));
        assertEquals("Got it", gotIt.getText().toString());
        assertEquals(accent, gotIt.getCurrentTextColor());
        assertEquals(accent, close.getCurrentTextColor());
    }

    /** Referral broadcasts go only from full apps to com.lanrizo apps; referrer keeps com.lanrizo entries. */
    @Test
    public void referrals() {
        String refs = "com.lanrizo.a@@@com.other.b@@@com.lanrizo.c";
        AppActions.sendReferralBroadcasts(context, refs);
        // The application's own package is not the full app, so nothing is broadcast.
        assertTrue(shadowOf(context).getBroadcastIntents().isEmpty());
        // Only the package name changes. Calls still reach the application context, which is why
        // shadowOf(context) records these broadcasts.
        ContextWrapper full = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.lanrizo.highwaycode.full";
            }
        };
        AppActions.sendReferralBroadcasts(full, refs);
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        // Of the three entries, the one without the shared prefix is dropped, so there are two
        // broadcasts, each targeted at one package in list order.
        assertEquals(2, sent.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(ACTION, sent.get(i).getAction());
            assertEquals(i == 0 ? "com.lanrizo.a" : "com.lanrizo.c", sent.get(i).getPackage());
            assertEquals(LANRIZO, sent.get(i).getStringExtra("referral_event_referrer"));
        }

        // commit() writes synchronously, so buildReferrerString sees the stored list on its next
        // read.
        context.getSharedPreferences("app_settings", 0).edit().putString("referrer_string", refs).commit();
        // The stored list is filtered the same way, and this app's package is appended with the
        // same separator.
        assertEquals(LANRIZO + "@@@" + context.getPackageName(),
                AppActions.buildReferrerString(context));
    }

    /** A missing app opens its store page (Play with referrer, or Amazon), or toasts without a store. */
    @Test
    public void openAppOrStore() {
        // No activity can handle a store link yet, so the helper toasts and starts nothing.
        AppActions.openAppOrStore(context, "com.lanrizo.x", "ref");
        assertEquals("Action is not supported", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(context).getNextStartedActivity());

        PackageManager pm = context.getPackageManager();
        ComponentName store = new ComponentName("com.store", "com.store.Store");
        // Registers an activity that handles VIEW intents with both store schemes, so either store
        // link resolves.
        shadowOf(pm).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        filter.addDataScheme("amzn");
        shadowOf(pm).addIntentFilterForActivity(store, filter);
        assertEquals("market://details?id=com.lanrizo.x&referrer=ref", store("ref"));
        // An empty referrer leaves out the referrer parameter altogether.
        assertEquals("market://details?id=com.lanrizo.x", store(""));
        // Once the installer is set to the Amazon store, the link switches to the amzn scheme and
        // drops the referrer.
        pm.setInstallerPackageName(context.getPackageName(), "com.amazon.venezia");
        assertEquals("amzn://apps/android?p=com.lanrizo.x", store("ref"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads only the intent its
     * own openAppOrStore started.
     */
    private String store(String referrer) {
        AppActions.openAppOrStore(context, "com.lanrizo.x", referrer);
        return shadowOf(context).getNextStartedActivity().getDataString();
    }

    /** The reminder alarm fires in 5 days and posts notification 11, which opens MainActivity. */
    @Test
    public void reminderNotification() {
        // The time is taken before scheduling, and the 60-second tolerance below covers the time
        // that passes in between.
        long now = System.currentTimeMillis();
        AppActions.scheduleOneWeekReminder(context);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm uses wall-clock RTC, not a wakeup alarm.
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(now + 5 * AlarmManager.INTERVAL_DAY, alarm.getTriggerAtMs(), 60_000);

        // This is the intent the alarm's PendingIntent would broadcast when it fires.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        ShadowNotificationManager nm = shadowOf(context.getSystemService(NotificationManager.class));
        // A copy carrying id 12 posts nothing, as the size check shows. Only the intent exactly as
        // scheduled posts notification 11.
        new NotificationPublisher().onReceive(context,
                new Intent(fired).putExtra(NotificationPublisher.EXTRA_NOTIFICATION_ID, 12));
        assertEquals(0, nm.size());
        new NotificationPublisher().onReceive(context, fired);
        Notification posted = nm.getNotification(11);
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // This extra lets MainActivity tell that it was opened from the reminder.
        assertTrue(open.getBooleanExtra("one_week_no_use_notification", false));
    }

    /** Support email goes to a mail app with the device and app version, or toasts without one; social links open. */
    @Test
    public void supportEmailAndSocialLinks() {
        Activity activity = Robolectric.buildActivity(PrivacyPolicyTextActivity.class).setup().get();
        // No mail app is registered yet, so the helper only toasts.
        AppActions.sendSupportEmail(activity);
        assertEquals("No email client found", ShadowToast.getTextOfLatestToast());
        ComponentName mail = new ComponentName("com.mail", "com.mail.Compose");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, filter);
        AppActions.sendSupportEmail(activity);
        // The started activity is a chooser, and the email intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The recipient sits in the scheme-specific part of the mailto data URI.
        assertEquals("support@publisher.example", email.getData().getSchemeSpecificPart());
        assertEquals(context.getString(AppStrings.SUPPORT_SUBJECT), email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Device details come first in the body, and the app version line ends it.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nApp version: 1.0"));

        AppActions.openFacebookPage(context, "123");
        assertEquals("https://www.facebook.com/n/?123", shadowOf(context).getNextStartedActivity().getDataString());
        // From here on, Robolectric throws ActivityNotFoundException for intents nothing resolves.
        // openInstagram turns that into a toast instead of crashing.
        shadowOf(context).checkActivities(true);
        AppActions.openInstagram(context);
        assertEquals("Action is not possible", ShadowToast.getTextOfLatestToast());
    }

    /** ActionReceiverOne is registered in the manifest for the referral action. */
    @Test
    public void referralReceiverRegistered() {
        // Looks up receivers declared in the manifest for the action, limited to this package,
        // exactly as a targeted referral broadcast would be resolved.
        List<ResolveInfo> found = context.getPackageManager().queryBroadcastReceivers(
                new Intent(ACTION).setPackage(context.getPackageName()), 0);
        assertEquals(1, found.size());
        assertEquals(ActionReceiverOne.class.getName(), found.get(0).activityInfo.name);
    }
}
