/*
 * Static helpers for one Android app's outward actions: launching store, browser, social and email
 * intents, showing themed dialogs, keeping a plain-text log file in app storage, passing a
 * referrer list between sibling apps, and scheduling a reminder notification. No state is held in
 * the class; the log file, a shared-preferences entry and the alarm's pending intent persist
 * between calls instead. Most launchers check that an activity resolves the intent before starting
 * it and show a toast otherwise. The reminder path runs scheduleOneWeekReminder, then
 * createNotificationChannel on API 26 and up, then createNotificationIntent, which builds the
 * notification through buildOneWeekNotification.
 */
package app.actions;

import resources.AppStrings;
import resources.AttrIds;
import resources.DrawableIds;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.lanrizo.highwaycode.MainActivity;
import com.lanrizo.highwaycode.auxiliary.NotificationPublisher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Declared abstract and given only static members, so it is used without instances.
 */
public abstract class AppActions {

    /**
     * Legacy mode is the same parsing used for the HTML share text in shareAppLinks.
     */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Both listeners are supplied by the caller; the dialog does not dismiss or close anything by
     * itself.
     */
    public static AlertDialog buildCloseAppDialog(final Context context, DialogInterface.OnClickListener closeClick, DialogInterface.OnClickListener gotItClick) {
        final AlertDialog dialogS = new AlertDialog.Builder(context).setTitle(AppStrings.DIALOG_TITLE).setMessage(AppStrings.DIALOG_MESSAGE).setPositiveButton("Close app", closeClick).setNegativeButton("Got it", gotItClick).create();
        // Button colors are set in onShow because getButton returns null until the dialog has been
        // shown.
        dialogS.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dialogS.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getThemeColor(context));
                dialogS.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getThemeColor(context));
            }
        });
        return dialogS;
    }

    /**
     * Builds a "@@@"-separated referrer list from the stored "referrer_string" preference plus
     * this app's own package name, which always comes last.
     */
    public static String buildReferrerString(Context context) {
        String prefix = "com.lanrizo";
        StringBuilder builder = new StringBuilder();
        SharedPreferences sharedPrefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        String oldString = sharedPrefs.getString("referrer_string", "");
        // Entries not starting with the prefix are dropped, and duplicates are not removed, so
        // this package can appear twice if already stored. Example: stored "com.lanrizo.a@@@x.y"
        // gives "com.lanrizo.a@@@" followed by this package name; an empty or missing value gives
        // just the package name.
        if (!TextUtils.isEmpty(oldString)) {
            String[] apps = oldString.split("@@@");
            for (String appN : apps) {
                if (appN.startsWith(prefix)) {
                    builder.append(appN);
                    builder.append("@@@");
                }
            }
        }
        builder.append(context.getPackageName());
        return builder.toString();
    }

    /**
     * Takes an Activity so the intent can start without FLAG_ACTIVITY_NEW_TASK; there is no check
     * that a browser resolves the URL.
     */
    public static void openBrowser(Activity context) {
        Intent intentWebsiteU = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(AppStrings.WEBSITE_URL)));
        intentWebsiteU.addCategory(Intent.CATEGORY_BROWSABLE);
        intentWebsiteU.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intentWebsiteU);
    }

    /**
     * Each call appends one line to the private "logs_file.txt", which readLogs reads back.
     */
    public static void appendLog(Context context, String logValue) {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("logs_file.txt", Context.MODE_APPEND))) {
            // The English locale keeps the timestamp digits ASCII whatever the device locale; the
            // format has millisecond precision.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
            String current = dateFormat.format(new Date());
            outputStreamWriter.write(current + ": " + logValue + "\n");
        } catch (IOException e) {

        }
    }

    /**
     * Opens the target app when it is installed; otherwise opens its listing in the store this app
     * was installed from.
     */
    public static void openAppOrStore(Context context, String appPackageValue, String referrerString) {
        Intent intentS = context.getPackageManager().getLaunchIntentForPackage(appPackageValue);
        if (intentS == null) {
            Uri uri;
            // Installs from Amazon use its own URI scheme and never carry the referrer.
            if (MainActivity.isInstalledFromAmazon(context)) {
                uri = Uri.parse("amzn://apps/android?p=" + appPackageValue);
                intentS = new Intent(Intent.ACTION_VIEW, uri);
            } else {
                if (TextUtils.isEmpty(referrerString)) {
                    uri = Uri.parse("market://details?id=" + appPackageValue);
                } else {
                    uri = Uri.parse("market://details?id=" + appPackageValue + "&referrer=" + referrerString);
                }
                intentS = new Intent(Intent.ACTION_VIEW, uri);
            }
        }
        intentS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking for a resolving activity first avoids the ActivityNotFoundException that
        // startActivity would throw, and shows a toast instead.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intentS, 0);
        if (list.size() > 0) {
            context.startActivity(intentS);
        } else {
            Toast.makeText(context, "Action is not supported", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Composes an email listing store links; the recipient stays empty so the user chooses one in
     * the mail client.
     */
    public static void shareAppLinks(Context context, String appName, String iosId, String macId, String googlePlayLink, String amazonLink) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        StringBuilder builderHtml = new StringBuilder();
        builderHtml.append("<h2>").append(appName).append("</h2>\n");
        // The App Store section is always added, even when iosId is empty.
        String iosLink = "itms-apps://itunes.apple.com/gb/app/id" + iosId + "?mt=8&at=YOUR_AFFILIATE_TOKEN&pt=YOUR_PROVIDER_TOKEN&ct=android";
        String webLink = "https://itunes.apple.com/gb/app/id" + iosId + "?mt=8&at=YOUR_AFFILIATE_TOKEN&pt=YOUR_PROVIDER_TOKEN&ct=android";
        builderHtml.append("<b>").append("For your iPhone/iPad").append("</b>").append("<br/>");
        builderHtml.append("View ").append("<a href=\"").append(iosLink).append("\">on the App Store</a>").append("<br/>");
        builderHtml.append("View ").append("<a href=\"").append(webLink).append("\">in web browser</a>").append("<br/><br/>");
        // The Mac section is added only when macId is non-empty; webLink is reused and overwritten
        // with the Mac web URL.
        if (!TextUtils.isEmpty(macId)) {
            String macosLink = "macappstore://itunes.apple.com/gb/app/id" + macId + "?mt=12&at=YOUR_AFFILIATE_TOKEN&pt=YOUR_PROVIDER_TOKEN&ct=android";
            webLink = "https://itunes.apple.com/gb/app/id" + macId + "?mt=12&at=YOUR_AFFILIATE_TOKEN&pt=YOUR_PROVIDER_TOKEN&ct=android";
            builderHtml.append("<b>").append("For your Mac").append("</b>").append("<br/>");
            builderHtml.append("View ").append("<a href=\"").append(macosLink).append("\">on the Mac App Store</a>").append("<br/>");
            builderHtml.append("View ").append("<a href=\"").append(webLink).append("\">in web browser</a>").append("<br/><br/>");
        }
        builderHtml.append("<b>").append("For your Android").append("</b>").append("<br/>");
        builderHtml.append("View ").append("<a href=\"").append(googlePlayLink).append("\">on Google Play</a>").append("<br/>");
        builderHtml.append("View ").append("<a href=\"").append(amazonLink).append("\">on Amazon</a>").append("<br/>");
        // The HTML is converted to a Spanned so clients that take styled text keep the heading,
        // bold labels and links.
        intent.putExtra(Intent.EXTRA_TEXT, fromHtml(builderHtml.toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            context.startActivity(Intent.createChooser(intent, "Send email"));
        } else {
            Toast.makeText(context, "No email client found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Appends every line of the log file to out, each ending in '\n'.
     */
    public static void readLogs(Context context, StringBuilder out) {
        try (InputStream inputStream = context.openFileInput("logs_file.txt")) {
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                while ((receiveString = bufferedReader.readLine()) != null) {
                    out.append(receiveString);
                    out.append('\n');
                }
            }
        } catch (IOException e) {

        }
        // The check uses out's total length, so "No logs" is added only when the caller passed an
        // empty builder and nothing was read.
        if (out.length() <= 0) {
            out.append("No logs");
        }
    }

    /**
     * Resolves the theme color attribute through the context's theme; getColor returns 0
     * (transparent) when the attribute is undefined.
     */
    public static int getThemeColor(Context context) {
        TypedValue typedValue = new TypedValue();
        int[] attribute = new int[] {AttrIds.THEME_COLOR_ATTR};
        TypedArray array = context.obtainStyledAttributes(typedValue.data, attribute);
        int value = array.getColor(0, 0);
        // The TypedArray must be recycled after the read; it is a shared resource object.
        array.recycle();
        return value;
    }

    /**
     * The single "Done" button only dismisses; its color is set in onShow for the same reason as
     * in buildCloseAppDialog.
     */
    public static AlertDialog buildLoginFailedDialog(final Context context, String message) {
        final AlertDialog d = new AlertDialog.Builder(context).setTitle("Login failed").setMessage(message).setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        d.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getThemeColor(context));
            }
        });
        return d;
    }

    /**
     * Returns false when the string contains "full" or "withhpt"; a null argument throws
     * NullPointerException.
     */
    public static boolean isAllowedReferrer(String referrer) {
        return !referrer.contains("full") && !referrer.contains("withhpt");
    }

    /**
     * Wraps the reminder notification in a broadcast to NotificationPublisher with notification id
     * 11.
     */
    public static PendingIntent createNotificationIntent(Context context) {
        Notification notification = buildOneWeekNotification(context);
        Intent notificationIntent = new Intent(context, NotificationPublisher.class);
        notificationIntent.putExtra(NotificationPublisher.EXTRA_NOTIFICATION_ID, 11);
        notificationIntent.putExtra(NotificationPublisher.EXTRA_NOTIFICATION_KEY, notification);
        // Request code 12 with FLAG_UPDATE_CURRENT means each call reuses the same PendingIntent
        // and replaces its extras, so a rescheduled alarm overwrites the earlier one instead of
        // adding a second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 12, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }


    /**
     * Starts the view intent without checking that an activity resolves it.
     */
    public static void openFacebookPage(Context context, String facebookId) {
        String facebookUrl = "https://www.facebook.com/n/?" + facebookId;
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(facebookUrl));
        facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(facebookIntent);
    }

    /**
     * The channel id must match the one in createNotificationChannel, or nothing shows on API
     * 26+.
     */
    public static Notification buildOneWeekNotification(Context context) {
        // The code point becomes a single character that is appended to the notification text.
        String emoji = new String(Character.toChars(128640));
        int color = Color.parseColor("#607D8B");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.lanrizo.highwaycode.DEFAULT_CHANNEL_ID").setSmallIcon(DrawableIds.NOTIFICATION_ICON).setContentTitle("Highway Code").setContentText("You've been out for a while!  Did you past your test? " + emoji).setAutoCancel(true).setColor(color);
        Intent intent = new Intent(context, MainActivity.class);
        // MainActivity gets this extra when it is opened by tapping the notification.
        intent.putExtra("one_week_no_use_notification", true);
        // Request code 0 keeps this activity PendingIntent apart from the broadcast one built in
        // createNotificationIntent.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pIntent);
        return builder.build();
    }

    /**
     * Sends one broadcast to each sibling package named in referrerString, each carrying the whole
     * filtered list; it returns true on every path.
     */
    public static boolean sendReferralBroadcasts(Context context, String referrerString) {
        if (!TextUtils.isEmpty(referrerString)) {
            // Broadcasts go out only when this package name contains "full" or "withhpt", that is,
            // when isAllowedReferrer rejects it.
            if (!AppActions.isAllowedReferrer(context.getPackageName())) {

                String[] apps = referrerString.split("@@@");
                List<String> appsStringList = new ArrayList<>(apps.length);
                for (String appN : apps) {
                    if (appN.startsWith("com.lanrizo")) {
                        appsStringList.add(appN);
                    }
                }
                // Rejoins the filtered names with no trailing separator. Example:
                // "com.lanrizo.a@@@x.y@@@com.lanrizo.b" keeps two names, joins them as
                // "com.lanrizo.a@@@com.lanrizo.b", and sends two broadcasts.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < appsStringList.size(); i++) {
                    String appN = appsStringList.get(i);
                    if (i != appsStringList.size() - 1) {
                        builder.append(appN);
                        builder.append("@@@");
                    } else {
                        builder.append(appN);
                    }
                }
                final double analyticsValue = 0;
                for (String appRefer : appsStringList) {
                    Intent intent = new Intent();
                    intent.setAction("com.lanrizo.broadcast.SEND_EVENT_ACTION_ONE");
                    // Setting the package makes each broadcast explicit to one app, which delivery
                    // needs on Android 8 and later for non-exempt actions.
                    intent.setPackage(appRefer);
                    // The event value is sent as a double of 0.
                    intent.putExtra("referral_event_value", analyticsValue);
                    intent.putExtra("referral_event_referrer", builder.toString());
                    context.sendBroadcast(intent);
                }
            }
        }
        return true;
    }

    /**
     * Tries the Instagram app first by pinning its package; if that is not installed,
     * startActivity throws and the web profile is opened instead.
     */
    public static void openInstagram(Context context) {
        Uri uri = Uri.parse("http://instagram.com/_u/example_publisher");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        likeIng.setPackage("com.instagram.android");
        try {
            context.startActivity(likeIng);
        } catch (Exception e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_publisher")));
            } catch (Exception e1) {
                // The toast shows only when neither the app nor any browser can handle the URL.
                Toast.makeText(context, "Action is not possible", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Needs API 26, so callers guard it by version; calling it again with the same id does not
     * create a second channel.
     */
    public static void createNotificationChannel(Context context) {
        CharSequence name = "Default channel";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel("com.lanrizo.highwaycode.DEFAULT_CHANNEL_ID", name, importance);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * The body ends with device and OS details; the app version is added only when the package
     * lookup succeeds.
     */
    public static void sendSupportEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@publisher.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(AppStrings.SUPPORT_SUBJECT));
        String body = "Please describe your issue or suggestion...\n" + "\n" + "\n"
                + "Important information for technical support:\n" + "Device: "
                + Build.MANUFACTURER + " " + Build.MODEL + "\n" + "Android version: "
                + Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            body += "\nApp version: " + version;
        } catch (PackageManager.NameNotFoundException nnf) {

        }
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // NEW_TASK lets this start from a non-Activity context; the resolve check then decides
        // between the chooser and a toast.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            context.startActivity(Intent.createChooser(intent, "Send email"));
        } else {
            Toast.makeText(context, "No email client found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses a web URL, so any browser can resolve it when no Amazon client is installed.
     */
    public static void openAmazonStore(Context context) {
        Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName());
        Intent intentS = new Intent(Intent.ACTION_VIEW, uri);
        intentS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intentS, 0);
        if (list.size() > 0) {
            context.startActivity(intentS);
        } else {
            Toast.makeText(context, "Amazon Client not found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The market scheme resolves only when a store app handles it; otherwise a toast is shown.
     */
    public static void openGooglePlay(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intentS = new Intent(Intent.ACTION_VIEW, uri);
        intentS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intentS, 0);
        if (list.size() > 0) {
            context.startActivity(intentS);
        } else {
            Toast.makeText(context, "Google Play not found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The alarm is set for five days ahead: 5 × 86,400,000 ms = 432,000,000 ms after the current
     * wall-clock time.
     */
    public static void scheduleOneWeekReminder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context);
        }
        PendingIntent pendingIntent = createNotificationIntent(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long delay = 5 * AlarmManager.INTERVAL_DAY;
        long futureInMillis = System.currentTimeMillis() + delay;
        // RTC does not wake the device; a due alarm fires at the next wake, and setting it again
        // with the same PendingIntent replaces the earlier alarm.
        alarmManager.set(AlarmManager.RTC, futureInMillis, pendingIntent);
    }

    /**
     * Searches the store for the publisher's apps, with the same resolve check and toast as
     * openGooglePlay.
     */
    public static void openPublisherPage(Context context) {
        Uri uri = Uri.parse("market://search?q=pub:Example Publisher");
        Intent intentP = new Intent(Intent.ACTION_VIEW, uri);
        intentP.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intentP, 0);
        if (list.size() > 0) {
            context.startActivity(intentP);
        } else {
            Toast.makeText(context, "Google Play not found", Toast.LENGTH_LONG).show();
        }
    }
}
