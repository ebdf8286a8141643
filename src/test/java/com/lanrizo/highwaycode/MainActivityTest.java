/*
 * Robolectric tests that drive MainActivity through its navigation drawer, toolbar, list screens
 * and lifecycle, then check titles, list rows, started intents, dialogs, toasts, alarms and shared
 * preferences. The helpers start the activity through one ActivityController, kept so later steps
 * can pause, stop, recreate or destroy it. After each action they idle the main looper so that
 * posted fragment transactions and UI work finish. The content comes from the bundled database
 * (categories rooted at cards 1, 10 and 20), and several tests change preferences or the package
 * manager before a new start.
 */
package com.lanrizo.highwaycode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.actions.AppActions;
import app.storage.TheoryDatabase;

import cards.ContentsFragment;

import com.firebase.ui.auth.SignInActivity;
import com.google.android.material.navigation.NavigationView;
import com.lanrizo.highwaycode.cards.CategoriesCardsActivity;
import com.lanrizo.highwaycode.cards.FlaggedCardsActivity;
import com.lanrizo.highwaycode.settings.PrivacyPolicySettingsActivity;
import com.lanrizo.highwaycode.settings.VoiceOverSettingsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import resources.DrawableIds;
import resources.PracticeFragment;
import resources.QuizFragment;
import resources.ViewIds;
import search.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the app reads, so tests can seed flags before a start and check
     * them afterwards.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    /**
     * Each start() replaces this controller, so lifecycle calls always act on the most recently
     * started activity.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start(Intent intent) {
        // setup() runs create, start and resume, then idle() lets posted fragment work finish
        // before the test looks at the screen.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** Starts as a returning user, whose drawer no longer opens by itself. */
    private MainActivity start() {
        // Without this flag, a start opens the drawer by itself, as the first test shows.
        prefs.edit().putString("navigation_drawer_learned", "true").commit();
        return start(new Intent(app, MainActivity.class));
    }

    private static void idle() {
        // Advancing the looper by 300 ms also runs short delayed tasks, not only those already
        // due.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private static void pick(MainActivity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(ViewIds.navigation_view);
        // performIdentifierAction fires the same selection listener that a tap on the drawer item
        // would.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private static String title(Activity activity) {
        return String.valueOf(((Toolbar) activity.findViewById(ViewIds.toolbar)).getTitle());
    }

    private static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(ViewIds.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i).toString());
        }
        return rows;
    }

    private static void tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(ViewIds.list_view);
        // A fresh row view from the adapter is clicked, with the position also passed as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static String header(Activity activity) {
        return ((TextView) activity.findViewById(ViewIds.list_header)).getText().toString();
    }

    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    private static int navigationIcon(Activity activity) {
        // getCreatedFromResId names the drawable resource the icon was loaded from, so tests can
        // compare it with resource ids.
        return shadowOf(((Toolbar) activity.findViewById(ViewIds.toolbar)).getNavigationIcon()).getCreatedFromResId();
    }

    private static Intent next(Activity activity) {
        // Removes and returns the next started intent, or null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AlarmManager alarms() {
        return RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
    }

    /** The launcher start shows Contents, opens the drawer once, counts launches, cancels the reminder; the database viewer stays hidden. */
    @Test
    public void startShowsContentsOpensTheDrawerOnceAndCountsLaunches() {
        // The reminder is scheduled first so the test can show that a launcher start cancels it.
        AppActions.scheduleOneWeekReminder(app);
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainActivity.class));

        assertEquals("Contents", title(activity));
        assertEquals(Arrays.asList("Rules for pedestrians", "Signals to other road users", "Road markings"), rows(activity));
        // The drawer opens by itself because this first launch has no learned flag stored.
        assertTrue(((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).isDrawerOpen(Gravity.LEFT));
        NavigationView navigationView = activity.findViewById(ViewIds.navigation_view);
        assertFalse(navigationView.getMenu().findItem(ViewIds.nav_database).isVisible());
        assertEquals(1, prefs.getInt("launches_count", 0));
        assertNull(shadowOf(alarms()).peekNextScheduledAlarm());

        // The first activity is destroyed before the second start. That second launch keeps the
        // drawer closed and raises the launch count to 2.
        controller.pause().stop().destroy();
        MainActivity again = start(new Intent(app, MainActivity.class));
        assertFalse(((DrawerLayout) again.findViewById(ViewIds.drawer_layout)).isDrawerOpen(Gravity.LEFT));
        assertEquals(2, prefs.getInt("launches_count", 0));
    }

    /** A category tapped in Contents opens the cards at its start. */
    @Test
    public void contentsOpensTheTappedCategory() {
        MainActivity activity = start();
        // Row 1 is the second category, whose root card is 10.
        tapRow(activity, 1);

        Intent intent = next(activity);
        assertEquals(CategoriesCardsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10, intent.getLongExtra("category_root_card_id", -1));
        // The extra's default here is true, so this check passes only if Contents explicitly asks
        // to open at the category start.
        assertFalse(intent.getBooleanExtra("jump_to_first_unread", true));
    }

    /** Search lists the matching cards as the user types and opens the tapped one; collapse goes back. */
    @Test
    public void searchListsMatchesAndOpensTheTappedCard() {
        MainActivity activity = start();
        MenuItem searchItem = ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu().findItem(ViewIds.action_search);
        // Expanding the search action replaces the current screen with SearchFragment.
        searchItem.expandActionView();
        idle();
        assertTrue(screen(activity) instanceof SearchFragment);

        SearchView searchView = (SearchView) searchItem.getActionView();
        // Passing false sets the text without submitting, so the results come from typing alone.
        searchView.setQuery("zeb", false);
        assertEquals(Arrays.asList("Rule 19: Zebra crossings"), rows(activity));
        tapRow(activity, 0);
        Intent intent = next(activity);
        // The match is card 4, so it opens its category (root 1) at that card.
        assertEquals(1, intent.getLongExtra("category_root_card_id", -1));
        assertEquals(4, intent.getLongExtra("start_card_id", -1));

        searchView.setQuery("xyzzy", false);
        assertTrue(rows(activity).isEmpty());
        assertEquals("No results", header(activity));
        // A term that is not valid FTS query syntax matches nothing.
        searchView.setQuery("\"zeb", false);
        assertTrue(rows(activity).isEmpty());

        searchItem.collapseActionView();
        idle();
        assertTrue(screen(activity) instanceof ContentsFragment);
        assertEquals("Contents", title(activity));
    }

    /** The drawer's quiz asks for a card's section and scores right and wrong answers. */
    @Test
    public void quizScoresRightAndWrongAnswers() {
        MainActivity activity = start();
        pick(activity, ViewIds.nav_quiz);
        assertEquals("Quiz", title(activity));
        // A top-level screen shows the drawer's menu icon, not the back arrow.
        assertEquals(DrawableIds.ic_menu, navigationIcon(activity));
        assertTrue(header(activity).startsWith("Score: 0 / 0"));

        tapRow(activity, rightAnswer(activity));
        assertTrue(header(activity).startsWith("Right! It is in "));
        assertTrue(header(activity).contains("Score: 1 / 1"));

        // With three answer rows, (right + 1) % 3 always picks a different row; for example, right
        // answer 2 gives row 0.
        tapRow(activity, (rightAnswer(activity) + 1) % 3);
        assertTrue(header(activity).startsWith("Wrong. It is in "));
        assertTrue(header(activity).contains("Score: 1 / 2"));
    }

    /**
     * The header's last line is the card's long title. The card's root id is looked up and mapped
     * to its row by the category order 1, 10, 20. This assumes the answer rows follow that
     * category order.
     */
    private int rightAnswer(Activity activity) {
        String[] lines = header(activity).split("\n");
        long root = new TheoryDatabase(app).queryCards("long_title=?", new String[]{lines[lines.length - 1]}, null, null)
                .get(0).getRootCardId();
        return Arrays.asList(1L, 10L, 20L).indexOf(root);
    }

    /** Hazard Perception links the app's store page with the referrer and starts the test; back returns. */
    @Test
    public void hazardPerceptionLinksTheAppAndStartsTheTest() {
        MainActivity activity = start();
        pick(activity, ViewIds.nav_hazard_perception);
        assertEquals("Hazard Perception", title(activity));

        // The sibling app's store link, with this app's package as referrer. The resolve info
        // registered next lets the click start it.
        Uri store = Uri.parse("market://details?id=com.lanrizo.hazardperceptiontest&referrer=com.lanrizo.highwaycode");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), new ResolveInfo());
        activity.findViewById(ViewIds.app_link_layout).performClick();
        assertEquals(store, next(activity).getData());

        activity.findViewById(ViewIds.start_test_layout).performClick();
        idle();
        assertTrue(screen(activity) instanceof QuizFragment);
        // The test screen sits below the info screen, so the toolbar switches to the back arrow.
        assertEquals(DrawableIds.ic_arrow_back, navigationIcon(activity));

        // Back pops the test screen and restores the info screen's title.
        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof HazardPerceptionInfoFragment);
        assertEquals("Hazard Perception", title(activity));
    }

    /** Practice shows fresh progress and flagged count, and continues at the first unread card. */
    @Test
    public void practiceShowsProgressAndContinuesReading() {
        MainActivity activity = start();
        pick(activity, ViewIds.nav_practice);
        assertEquals("Practice", title(activity));
        assertEquals("Overall progress: 0%", header(activity));
        assertEquals("Flagged cards (0)", rows(activity).get(0));
        tapRow(activity, 0);
        // With no flagged cards, the row only toasts and starts no activity.
        assertEquals("No flagged cards yet", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        TheoryDatabase database = new TheoryDatabase(app);
        database.setCardSeen(2, true);
        database.setCardFlagged(12, true);
        // Pausing and resuming makes the screen reread progress and flags from the database.
        controller.pause().resume();
        idle();
        // One of the nine cards is seen: 1 / 9 ≈ 11.1%, shown as 11%.
        assertEquals("Overall progress: 11%", header(activity));
        // Card 2 belongs to category 1, giving 1 of 3 = 33%, while the other categories stay at
        // 0%.
        assertEquals(Arrays.asList("Flagged cards (1)", "Rules for pedestrians: 33%", "Signals to other road users: 0%",
                "Road markings: 0%"), rows(activity));

        tapRow(activity, 0);
        assertEquals(FlaggedCardsActivity.class.getName(), next(activity).getComponent().getClassName());
        // Row 1 is the first category, and Practice opens it at the first unread card, unlike
        // Contents.
        tapRow(activity, 1);
        Intent intent = next(activity);
        assertEquals(1, intent.getLongExtra("category_root_card_id", -1));
        assertTrue(intent.getBooleanExtra("jump_to_first_unread", false));
    }

    /** Settings opens Voice Over and the Privacy Center. */
    @Test
    public void settingsOpensVoiceOverAndPrivacyCenter() {
        MainActivity activity = start();
        pick(activity, ViewIds.nav_settings);
        assertEquals("Settings", title(activity));

        tapRow(activity, 0);
        assertEquals(VoiceOverSettingsActivity.class.getName(), next(activity).getComponent().getClassName());
        tapRow(activity, 1);
        assertEquals(PrivacyPolicySettingsActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** The data settings dialog tells whether analytics is on and opens the Privacy Center. */
    @Test
    public void dataSettingsTellAnalyticsStateAndOpenPrivacyCenter() {
        MainActivity activity = start();
        pick(activity, ViewIds.nav_data_settings);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Analytics counts as on while its preference has never been set.
        assertEquals("Analytics is on.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PrivacyPolicySettingsActivity.class.getName(), next(activity).getComponent().getClassName());

        // With analytics turned off, a new start and the same menu pick show the opposite message.
        prefs.edit().putBoolean("analytics_enabled_current_value", false).commit();
        pick(start(), ViewIds.nav_data_settings);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Analytics is off.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /** Sharing offers the chooser with the share text; Amazon installs hide it. */
    @Test
    public void shareOffersTheChooserUnlessInstalledFromAmazon() {
        MainActivity activity = start();
        pick(activity, ViewIds.nav_share);
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Check out this Highway Code app"));

        // Marking the install as coming from the Amazon store hides the share item on the next
        // start.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.amazon.venezia");
        NavigationView navigationView = start().findViewById(ViewIds.navigation_view);
        assertFalse(navigationView.getMenu().findItem(ViewIds.nav_share).isVisible());
    }

    /** Newsletter sign-in: failure shows and logs the error, no response does nothing, success thanks and calls the function. */
    @Test
    public void newsletterSignInHandlesEachResult() {
        MainActivity activity = start();
        pick(activity, ViewIds.nav_login);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 3004 is the request code the activity uses for sign-in; the result is fed back under the
        // same intent.
        assertEquals(3004, started.requestCode);
        Intent signIn = started.intent;

        // Runs the sign-in activity itself to obtain its real result, which here is an error.
        Activity service = Robolectric.buildActivity(SignInActivity.class, new Intent(signIn)).setup().get();
        // Returns that result to MainActivity, which shows a dialog with the error description and
        // logs it.
        shadowOf(activity).receiveResult(signIn, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals("Description: Sign-in is not available here",
                ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
        StringBuilder logs = new StringBuilder();
        AppActions.readLogs(activity, logs);
        assertTrue(logs.toString().contains(": Sign-in is not available here"));

        failed.dismiss();
        // A cancel with no data is ignored: the last dialog stays dismissed and no new one
        // appears.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertFalse(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());

        // RESULT_OK thanks the user and calls the backend function. In Robolectric that call
        // fails, and the failure is logged with its UNAVAILABLE code.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
        idle();
        assertEquals("Thank you for subscribing!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("FirebaseFunctions").get(0).msg.contains("addExtraDataToUser"));
        logs.setLength(0);
        AppActions.readLogs(activity, logs);
        assertTrue(logs.toString().contains("firebase function call error"));
        assertTrue(logs.toString().contains("UNAVAILABLE"));
    }

    /** The website item opens the browser. */
    @Test
    public void websiteOpensTheBrowser() {
        MainActivity activity = start();
        pick(activity, ViewIds.nav_browser);
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.app-vendor.example/apps/highway-code/", intent.getDataString());
    }

    /** Back closes the drawer first, then walks the screen history, which survives recreation. */
    @Test
    public void backClosesTheDrawerThenWalksTheHistory() {
        // This start does not set the learned flag, so the drawer is open and the first back press
        // has to close it.
        MainActivity activity = start(new Intent(app, MainActivity.class));
        DrawerLayout drawer = activity.findViewById(ViewIds.drawer_layout);
        activity.onBackPressed();
        for (int frame = 0; frame < 30; frame++) {
            // Robolectric draws no frames, so the drawer's closing animation is stepped here.
            SystemClock.sleep(20);
            drawer.computeScroll();
        }
        idle();
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        // The back press went to the drawer, so the activity keeps running.
        assertFalse(activity.isFinishing());

        pick(activity, ViewIds.nav_practice);
        pick(activity, ViewIds.nav_settings);
        // Picking Settings a second time adds no history entry; one back press later leads
        // straight to Practice.
        pick(activity, ViewIds.nav_settings);
        // Recreating the activity checks that the screen history and the current title are
        // restored.
        controller.recreate();
        idle();
        activity = controller.get();
        assertEquals("Settings", title(activity));

        NavigationView navigationView = activity.findViewById(ViewIds.navigation_view);
        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof PracticeFragment);
        // The checked drawer item follows each step back through the history.
        assertEquals(ViewIds.nav_practice, navigationView.getCheckedItem().getItemId());
        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof ContentsFragment);
        assertEquals(ViewIds.nav_contents, navigationView.getCheckedItem().getItemId());
        activity.onBackPressed();
        // Back on the first screen, with no history left, finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** Stopping schedules the reminder in five days, unless rated, turned off or a sibling app is installed. */
    @Test
    public void stopSchedulesTheReminderOnlyWhenItsConditionsHold() {
        start();
        // Stopping schedules the reminder about five days ahead, within the 60-second tolerance.
        controller.pause().stop();
        assertEquals(System.currentTimeMillis() + 5 * AlarmManager.INTERVAL_DAY,
                shadowOf(alarms()).getNextScheduledAlarm().triggerAtTime, 60_000);

        // A stored rating turns the reminder off, so stopping schedules nothing.
        prefs.edit().putBoolean("rate_done", true).commit();
        start();
        controller.pause().stop();
        assertNull(shadowOf(alarms()).peekNextScheduledAlarm());

        prefs.edit().putBoolean("rate_done", false).commit();
        // Installing this sibling package is enough to stop the reminder from being scheduled.
        PackageInfo sibling = new PackageInfo();
        sibling.packageName = "com.lanrizo.theorytest.free";
        shadowOf(app.getPackageManager()).installPackage(sibling);
        start();
        controller.pause().stop();
        assertNull(shadowOf(alarms()).peekNextScheduledAlarm());
    }

    /** The reminder's tap asks whether the test was passed; "Yes" stops the reminder. */
    @Test
    public void reminderTapAsksAboutTheTestAndYesStopsTheReminder() {
        // This extra marks a start from the reminder notification, which makes the activity show
        // the test question dialog.
        MainActivity activity = start(new Intent(app, MainActivity.class).putExtra("one_week_no_use_notification", true));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("did_you_pass_your_test_dialog_fragment"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Did you pass your test?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // "Yes" stores the opt-out flag, so the next stop schedules no reminder.
        assertTrue(prefs.getBoolean("dont_show_one_week_no_use_notification", false));
        controller.pause().stop();
        assertNull(shadowOf(alarms()).peekNextScheduledAlarm());
    }

    /** The referrer is read once: unsupported marks it handled; a stored referrer is broadcast and handled; Amazon installs skip it. */
    @Test
    public void referrerIsHandledOnceOnAFreshStart() {
        start();
        // Reading the install referrer is not supported in this environment, so the first start
        // just marks it handled.
        assertTrue(prefs.getBoolean("is_referrer_handled", false));

        // A referrer that was already fetched and stored is handled on the next start without
        // being read again.
        prefs.edit().clear().putBoolean("is_referrer_fetched", true).putString("referrer_string", "com.lanrizo.x").commit();
        start();
        assertTrue(prefs.getBoolean("is_referrer_handled", false));

        prefs.edit().clear().commit();
        // For Amazon-store installs, referrer handling is skipped, so the flag stays unset.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.amazon.venezia");
        start();
        assertFalse(prefs.getBoolean("is_referrer_handled", false));
    }
}
