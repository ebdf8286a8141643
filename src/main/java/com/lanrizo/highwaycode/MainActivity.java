/*
 * Hosts the app's screens in one fragment container and switches them from the navigation drawer,
 * the search action and the hazard perception start callback. Each switch pushes an integer code
 * onto backStack, and back navigation pops it and rebuilds the fragment for the new top entry, so
 * the last element tracks the screen shown; the list is saved to and restored from the instance
 * state bundle. A fresh onCreate also counts launches, cancels the pending reminder alarm and
 * processes the install referrer until it is handled, while onStop schedules the one-week reminder
 * again. Sign-in goes through FirebaseUI and, on success, a callable cloud function.
 */
package com.lanrizo.highwaycode;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.actions.AppActions;
import app.storage.TheoryDatabase;
import cards.ContentsFragment;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.facebook.CallbackManager;
import com.firebase.ui.auth.IdpResponse;
import com.lanrizo.highwaycode.db.AndroidDatabaseManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;

import dialogs.DidYouPassYourTestDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.firebase.ui.auth.AuthUI;

import resources.DrawableIds;
import resources.LayoutIds;
import resources.MenuIds;
import resources.PracticeFragment;
import resources.QuizFragment;
import resources.ShareAppTarget;
import resources.ViewIds;

import search.SearchFragment;
import settings.SettingsFragment;
import ui.ToolbarHost;

public class MainActivity extends AppCompatActivity implements ToolbarHost, HazardPerceptionInfoFragment.OnStartTestListener {

    /**
     * Restored from the saved bundle in onCreate and reapplied in onResume when not empty; it
     * stays null on a fresh start.
     */
    private CharSequence toolbarTitle;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    /**
     * Assigned in onCreateOptionsMenu; the drawer listener reads it to collapse an open search
     * before switching screens.
     */
    private MenuItem searchItem;
    // Back stack entries: 0 contents, 1 quiz, 2 hazard perception info, 3 practice, 6 settings, 7 search
    private ArrayList backStack;
    /**
     * The shared app_settings file, holding the launch count, the drawer flag, referrer state and
     * reminder opt-outs used by onCreate and onStop.
     */
    private SharedPreferences preferences;
    private NavigationView navigationView;
    /**
     * Receives activity results whose request code is not the sign-in code 3004.
     */
    private CallbackManager callbackManager;
    /**
     * Read once in onCreate from the current-value key and passed on to the data settings screen.
     */
    private boolean analyticsEnabled;

    /**
     * Calls the addExtraDataToUser callable with newsletter consent and the package id. The
     * continuation calls getResult so that a failed call throws and the returned task fails as
     * well; on success its result is a constant string that onActivityResult never reads.
     */
    private static Task callAddExtraDataFunction(FirebaseFunctions functions) {
        // Create the arguments to the callable function.
        Map data = new HashMap();
        data.put("newsletter_consent", true);
        data.put("app", "com.lanrizo.highwaycode");

        return functions
                .getHttpsCallable("addExtraDataToUser")
                .call(data)
                .continueWith(new Continuation() {
                    @Override
                    public String then(Task task) {
                        task.getResult();
                        return "result";
                    }
                });
    }

    /**
     * getInstallerPackageName can return null when no installer is recorded; TextUtils.isEmpty
     * treats null as empty, so the result is false in that case.
     */
    public static boolean isInstalledFromAmazon(Context context) {
        boolean result = false;
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        if (!TextUtils.isEmpty(installer) && installer.startsWith("com.amazon")) {
            result = true;
        }

        return result;
    }

    /**
     * Pops the current screen's code, then rebuilds the fragment for the new top entry and checks
     * its drawer item. Example: [0, 1, 2] becomes [0, 1] and QuizFragment.newInstance(false) is
     * shown; [0] becomes [] and the default back action runs. A top code with no case, such as 7,
     * leaves the container unchanged.
     */
    private void showPreviousFragment() {
        if (!backStack.isEmpty()) {
            backStack.remove(backStack.size() - 1);
        }

        if (!backStack.isEmpty()) {
            // The entry is read but not removed, because it now describes the screen being shown.
            int value = (int) backStack.get(backStack.size() - 1);
            Fragment fragment = null;
            switch (value) {
                case 0:
                    fragment = ContentsFragment.newInstance();
                    navigationView.setCheckedItem(ViewIds.nav_contents);
                    break;
                case 1:
                    // Rebuilt with false, whereas startTest creates its QuizFragment with true.
                    fragment = QuizFragment.newInstance(false);
                    navigationView.setCheckedItem(ViewIds.nav_quiz);
                    break;
                case 2:
                    fragment = HazardPerceptionInfoFragment.newInstance();
                    navigationView.setCheckedItem(ViewIds.nav_hazard_perception);
                    break;
                case 3:
                    fragment = PracticeFragment.newInstance();
                    navigationView.setCheckedItem(ViewIds.nav_practice);
                    break;
                case 6:
                    fragment = SettingsFragment.newInstance();
                    navigationView.setCheckedItem(ViewIds.nav_settings);
                    break;
            }

            if (fragment != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(ViewIds.fragment_container, fragment)
                        .commit();
            }
        } else {
            // With the list empty, the default back behaviour runs, which finishes the activity.
            super.onBackPressed();
        }
    }

    public void shareApp(ShareTarget shareTarget) {
        // Builds a plain-text ACTION_SEND intent with a subject and a link, wrapped in a chooser
        // so the user picks the receiving app.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Highway Code");
        share.putExtra(Intent.EXTRA_TEXT,
                "\nCheck out this Highway Code app\n\n" +
                        "https://www.app-vendor.example/apps/highway-code/\n\n");
        startActivity(Intent.createChooser(share, "Select application"));
    }

    @Override
    public void loginWithFacebook() {
        // Offers email and Facebook sign-in; the Facebook provider requests the email and
        // public_profile permissions.
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.EmailBuilder().build(),
                new AuthUI.IdpConfig.FacebookBuilder()
                        .setPermissions(Arrays.asList("email", "public_profile"))
                        .build()
        );

        // Request code 3004 is the value onActivityResult matches to route the result into its
        // FirebaseUI branch.
        startActivityForResult(
                AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providers).setPrivacyPolicyUrl("https://www.app-vendor.example/privacy/").build(),
                3004
        );
    }

    @Override
    public void startTest() {
        // Pushes code 1 before showing a QuizFragment created with true, so back returns to the
        // entry beneath it, normally code 2 from the info screen, and the drawer highlights Quiz.
        backStack.add(1);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.fragment_container, QuizFragment.newInstance(true))
                .commit();

        navigationView.setCheckedItem(ViewIds.nav_quiz);
    }

    @Override
    public void configureToolbar(String title, boolean showBackArrow) {
        // Called by fragments such as the info screen on resume. With a back arrow the icon routes
        // to onBackPressed and pops the screen stack; without one the menu icon opens the drawer.
        // Each call replaces the previous click listener, and nothing happens when the layout has
        // no toolbar.
        if (toolbar != null) {
            toolbar.setTitle(title);
            if (showBackArrow) {
                toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } else {
                toolbar.setNavigationIcon(DrawableIds.ic_menu);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.openDrawer(Gravity.LEFT);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3004) {
            // The response is extracted before the result code is checked because the failure
            // branch reads its error.
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Thank you for subscribing!", Toast.LENGTH_SHORT).show();

                // After the thank-you toast the cloud function is called; a failure is only
                // appended to the log, with its code and details added when the exception is a
                // FirebaseFunctionsException.
                callAddExtraDataFunction(FirebaseFunctions.getInstance())
                        .addOnCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete(Task task) {
                                if (!task.isSuccessful()) {
                                    AppActions.appendLog(MainActivity.this, "firebase function call error");
                                    Exception e = task.getException();
                                    if (e instanceof FirebaseFunctionsException) {
                                        FirebaseFunctionsException.Code code = ((FirebaseFunctionsException) e).getCode();
                                        Object details = ((FirebaseFunctionsException) e).getDetails();
                                        AppActions.appendLog(MainActivity.this, "exception instanceof FirebaseFunctionsException: " + code + "; " + details);
                                    }
                                    AppActions.appendLog(MainActivity.this, "exception: " + e);
                                }
                            }
                        });

            } else {
                // Sign-in failed or was cancelled.
                if (response == null) {
                    // A null response carries no error to report, as when the user backs out of
                    // sign-in, so no dialog is shown.
                    return;
                }

                // Otherwise the provider's error message is shown in a login-failed dialog and
                // also appended to the log.
                String errorMessage = response.getError().getMessage();
                AppActions.buildLoginFailedDialog(MainActivity.this, "Description: " + errorMessage).show();
                AppActions.appendLog(MainActivity.this, errorMessage);
            }
        } else {
            // Other request codes go to the framework first and then to the Facebook
            // CallbackManager.
            super.onActivityResult(requestCode, resultCode, data);
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press; the screen stack is popped only once the drawer
        // is closed.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            showPreviousFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);

        TheoryDatabase theoryDatabase = new TheoryDatabase(this);

        // get user options settings
        preferences = getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // Defaults to true when the key was never written; MyApplication copies any pending choice
        // into this key at process start.
        analyticsEnabled = preferences.getBoolean("analytics_enabled_current_value", true);

        callbackManager = CallbackManager.Factory.create();

        // increment launch count
        if (savedInstanceState == null) {
            // Counted only when there is no saved state, so a recreation after rotation or process
            // restore does not add a launch.
            int launchCountPreferenceValue = preferences.getInt("launches_count", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("launches_count", launchCountPreferenceValue + 1);
            editor.apply();
        }

        // restore the fragments back stack
        if (savedInstanceState == null) {
            backStack = new ArrayList();
        } else {
            // On recreation the list saved by onSaveInstanceState is reused, so its top entry
            // still matches the fragment the FragmentManager restores.
            backStack = savedInstanceState.getIntegerArrayList("fragments_backstack");
        }

        toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        drawerLayout = findViewById(ViewIds.drawer_layout);

        if (toolbar != null) {
            // The menu icon replaces the up arrow and opens the drawer; configureToolbar may later
            // swap it for a back arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(DrawableIds.ic_menu);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            });
        }

        // show the drawer once so the user learns about it
        String navigationDrawerLearnedPreferenceValue = preferences.getString("navigation_drawer_learned", "false");
        // The flag is stored as a string, and Boolean.valueOf is true only for "true" in any case,
        // so the drawer opens on the first launch and "true" is then written.
        if (!Boolean.valueOf(navigationDrawerLearnedPreferenceValue)) {
            drawerLayout.openDrawer(Gravity.LEFT);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("navigation_drawer_learned", "true");
            editor.apply();
        }

        navigationView = findViewById(ViewIds.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Collapsing an open search fires onMenuItemActionCollapse, which pops search code
                // 7 through showPreviousFragment before the new screen's code is pushed.
                if (searchItem.isActionViewExpanded()) {
                    searchItem.collapseActionView();
                }

                item.setChecked(true);

                // The fragment currently shown; each screen case returns early when it is already
                // of that type, so reselecting a screen neither pushes a duplicate code nor
                // rebuilds it.
                Fragment contentFragment = getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);

                switch (item.getItemId()) {
                    // Opens the browser without pushing a code or closing the drawer; login,
                    // share, database and data settings below behave the same way.
                    case ViewIds.nav_browser:
                        item.setChecked(true);
                        AppActions.openBrowser(MainActivity.this);
                        break;
                    case ViewIds.nav_contents:
                        if (contentFragment instanceof ContentsFragment) {
                            return true;
                        }

                        backStack.add(0);
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(ViewIds.fragment_container, ContentsFragment.newInstance())
                                .commit();
                        // The drawer closes 250 ms later through a message posted on its view;
                        // every screen switch below uses the same delay.
                        drawerLayout.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        drawerLayout.closeDrawer(Gravity.LEFT);
                                    }
                                }, 250);
                        break;
                    case ViewIds.nav_quiz:
                        if (contentFragment instanceof QuizFragment) {
                            return true;
                        }

                        backStack.add(1);
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(ViewIds.fragment_container, QuizFragment.newInstance(false))
                                .commit();
                        drawerLayout.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        drawerLayout.closeDrawer(Gravity.LEFT);
                                    }
                                }, 250);
                        break;
                    case ViewIds.nav_hazard_perception:
                        if (contentFragment instanceof HazardPerceptionInfoFragment) {
                            return true;
                        }

                        backStack.add(2);
                        HazardPerceptionInfoFragment hazardPerceptionInfoFragment = HazardPerceptionInfoFragment.newInstance();
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(ViewIds.fragment_container, hazardPerceptionInfoFragment)
                                .commit();
                        drawerLayout.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        drawerLayout.closeDrawer(Gravity.LEFT);
                                    }
                                }, 250);
                        break;
                    case ViewIds.nav_practice:
                        if (contentFragment instanceof PracticeFragment) {
                            return true;
                        }

                        backStack.add(3);
                        PracticeFragment practiceFragment = PracticeFragment.newInstance();
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(ViewIds.fragment_container, practiceFragment)
                                .commit();
                        drawerLayout.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        drawerLayout.closeDrawer(Gravity.LEFT);
                                    }
                                }, 250);
                        break;
                    case ViewIds.nav_login:
                        loginWithFacebook();
                        break;
                    case ViewIds.nav_share:
                        shareApp(new ShareAppTarget());
                        break;
                    case ViewIds.nav_database:
                        Intent i = new Intent(MainActivity.this, AndroidDatabaseManager.class);
                        startActivity(i);
                        break;
                    case ViewIds.nav_settings:
                        if (contentFragment instanceof SettingsFragment) {
                            return true;
                        }

                        item.setChecked(true);
                        // Settings uses code 6, which matches the settings case in
                        // showPreviousFragment.
                        backStack.add(6);
                        SettingsFragment settingsFragment = SettingsFragment.newInstance();
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(ViewIds.fragment_container, settingsFragment)
                                .commit();
                        drawerLayout.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        drawerLayout.closeDrawer(Gravity.LEFT);
                                    }
                                }, 250);
                        break;
                    case ViewIds.nav_data_settings:
                        SettingsFragment.showDataSettings(MainActivity.this, analyticsEnabled);
                        break;
                }

                // Returning true keeps the tapped item displayed as selected.
                return true;
            }
        });

        // The database item is hidden and disabled on every start.
        navigationView.getMenu().findItem(ViewIds.nav_database).setVisible(false).setEnabled(false);

        if (isInstalledFromAmazon(this)) {
            // Share is hidden when the installer package name matches the prefix checked by
            // isInstalledFromAmazon.
            navigationView.getMenu().findItem(ViewIds.nav_share).setVisible(false).setEnabled(false);
        }

        if (savedInstanceState != null) {
            // Only the title is restored here; the shown fragment comes back through the
            // FragmentManager.
            toolbarTitle = savedInstanceState.getCharSequence("toolbar_title");
        }

        if (savedInstanceState == null) {
            // On a fresh start Contents becomes the bottom entry, so back from it empties the list
            // and leaves the activity.
            backStack.add(0);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(ViewIds.fragment_container, ContentsFragment.newInstance())
                    .commit();
        }

        if (savedInstanceState == null) {
            AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = AppActions.createNotificationIntent(this);
            // Cancels both the PendingIntent and any alarm registered with it, so a reminder
            // scheduled by an earlier onStop is dropped when the app is started again.
            pendingIntent.cancel();
            manager.cancel(pendingIntent);

            // When the launch intent carries this extra, a frameless, full-theme dialog that
            // cannot be cancelled asks whether the test was passed.
            boolean openedByPendingIntent = getIntent().getBooleanExtra("one_week_no_use_notification", false);

            if (openedByPendingIntent) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                DialogFragment dialogFragment = new DidYouPassYourTestDialogFragment();
                dialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
                dialogFragment.setCancelable(false);
                dialogFragment.show(fragmentManager, "did_you_pass_your_test_dialog_fragment");
            }
        }

        if (savedInstanceState == null) {
            // Referrer processing repeats on fresh starts until is_referrer_handled is true, and
            // is skipped when the installer matches the isInstalledFromAmazon prefix.
            if (!preferences.getBoolean("is_referrer_handled", false)) {
                if (!isInstalledFromAmazon(this)) {
                    boolean isReferrerFetched = preferences.getBoolean("is_referrer_fetched", false);
                    // A string stored on an earlier launch is resent without reconnecting; it is
                    // marked handled only when sendReferralBroadcasts reports it valid, so an
                    // invalid one is resent on every fresh start.
                    if (isReferrerFetched) {
                        String referrerString = preferences.getString("referrer_string", "");
                        boolean validReferrer = AppActions.sendReferralBroadcasts(this, referrerString);

                        if (validReferrer) {
                            preferences.edit()
                                    .putBoolean("is_referrer_handled", true)
                                    .apply();
                        }
                    } else {
                        // Otherwise the referrer service is queried asynchronously, and the
                        // response arrives in onInstallReferrerSetupFinished.
                        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();

                        referrerClient.startConnection(new InstallReferrerStateListener() {
                            @Override
                            public void onInstallReferrerSetupFinished(int responseCode) {
                                switch (responseCode) {
                                    case InstallReferrerClient.InstallReferrerResponse.OK:
                                        // Connection established, retrieve the referrer
                                        try {
                                            String referrerString = referrerClient.getInstallReferrer().getInstallReferrer();

                                            // Stored before the broadcasts are sent, so a later
                                            // launch can resend the string from preferences
                                            // without querying the service again.
                                            preferences.edit()
                                                    .putString("referrer_string", referrerString)
                                                    .putBoolean("is_referrer_fetched", true)
                                                    .apply();

                                            boolean validReferrer = AppActions.sendReferralBroadcasts(MainActivity.this, referrerString);

                                            if (validReferrer) {
                                                preferences.edit()
                                                        .putBoolean("is_referrer_handled", true)
                                                        .apply();
                                            }
                                        } catch (RemoteException e) {
                                            // ignored; the referrer is fetched again on the next launch
                                        }
                                        break;
                                    // Marked handled so an unsupported store app is never queried
                                    // again; any other response code leaves the flags unchanged
                                    // and the query is repeated on the next fresh start.
                                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                        // API not available on the current Play Store app.
                                        preferences.edit()
                                                .putBoolean("is_referrer_handled", true)
                                                .apply();
                                        break;
                                }
                                // End the connection once the response is handled, whatever it was.
                                referrerClient.endConnection();
                            }

                            @Override
                            public void onInstallReferrerServiceDisconnected() {
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.menu_main, menu);

        // searchItem is assigned only here, after the menu has been inflated.
        searchItem = menu.findItem(ViewIds.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; results already update
                // on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text is ignored, so clearing the query keeps the last results; text is
                // forwarded only while a SearchFragment is shown.
                if (!TextUtils.isEmpty(newText)) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
                    if (fragment instanceof SearchFragment) {
                        ((SearchFragment) fragment).search(newText);
                    }
                }

                return true;
            }
        });

        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
                // Code 7 is pushed and search shown only when it is not already displayed, so a
                // repeated expand adds no duplicate entry.
                if (!(fragment instanceof SearchFragment)) {
                    backStack.add(7);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(ViewIds.fragment_container, SearchFragment.newInstance())
                            .commit();
                }

                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Pops code 7 and restores the screen beneath it, as a back press would.
                showPreviousFragment();

                return true;
            }
        });

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Applies the title restored from the bundle; on a fresh start it is null and the
        // fragments' own titles stand.
        if (!TextUtils.isEmpty(toolbarTitle)) {
            toolbar.setTitle(toolbarTitle);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putCharSequence("toolbar_title", toolbar.getTitle());
        // Saves the title and the code list so onCreate can restore both after recreation.
        outState.putIntegerArrayList("fragments_backstack", backStack);
    }

    @Override
    protected void onStop() {
        // The reminder is scheduled unless the user has rated the app or opted out, and also
        // skipped when either sibling app's package id occurs in an installed package name.
        boolean hasDoneRate = preferences.getBoolean("rate_done", false);
        boolean hasDonePreferences = preferences.getBoolean("dont_show_one_week_no_use_notification", false);

        if (!hasDoneRate && !hasDonePreferences) {
            boolean showNotification = true;
            List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            // contains matches any package name that includes either id, and the loop stops at the
            // first match.
            for (ApplicationInfo packageInfo : packages) {
                if (packageInfo.packageName.contains("com.lanrizo.theorytest") ||
                        packageInfo.packageName.contains("com.lanrizo.hazardperceptiontest")) {
                    showNotification = false;
                    break;
                }
            }

            if (showNotification) {
                // Scheduled again on each stop; the next fresh onCreate cancels it.
                AppActions.scheduleOneWeekReminder(this);
            }
        }

        super.onStop();
    }

    /**
     * Type of the argument to shareApp; it declares no methods.
     */
    public interface ShareTarget {
    }
}
