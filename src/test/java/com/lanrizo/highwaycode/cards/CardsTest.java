/*
 * Robolectric tests for the card screens, run against the card data the app reads through
 * TheoryDatabase. Each test opens a category or flagged-cards activity through its intent factory
 * and drives it with clicks, pager moves, link URLs or text-to-speech callbacks. It then checks
 * titles, progress, tints, database marks and the shared app_settings preferences. The helpers
 * share one pattern: every action is followed by draining the main looper, so work the screens
 * post runs before assertions read views. Expected titles and card ids come from that data, so the
 * tests break if it changes.
 */
package com.lanrizo.highwaycode.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.storage.TheoryDatabase;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import resources.AppStrings;
import resources.ColorIds;
import resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * The tint an inactive bookmark or flag button is expected to carry; assertEquals works on it
     * because PorterDuffColorFilter compares by color and mode.
     */
    private static final PorterDuffColorFilter WHITE =
            new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE. Tests write settings here before starting an activity, because the
     * screens read them when they open.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("app_settings", 0);

    /**
     * setup() takes the activity through create, start, post-create, resume and becoming visible;
     * the idle then runs anything posted to the main thread during those steps.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Opens category 10 at its first unread card; with no card seen yet, that is rule 103, card id
     * 11.
     */
    private CategoriesCardsActivity signals() {
        return start(CategoriesCardsActivity.class,
                CategoriesCardsActivity.createFirstUnreadIntent(app, 10, false));
    }

    /**
     * The idle after the click lets handlers that post work finish before the caller reads views
     * or the database.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int progress(Activity activity, int id) {
        return ((ProgressBar) activity.findViewById(id)).getProgress();
    }

    /**
     * Opens a new TheoryDatabase on each call and counts rows matching a raw selection. A result
     * of 1 means the card exists and its is_seen is above zero; 0 covers both a missing card and
     * an unseen one.
     */
    private static boolean seen(long id) {
        return new TheoryDatabase(RuntimeEnvironment.getApplication())
                .countCards("_id=" + id + " AND is_seen>0", null) == 1;
    }

    /**
     * Builds the filter a screen is expected to set for an active mark, with the color resource
     * resolved through the app context so it compares equal by value.
     */
    private PorterDuffColorFilter tint(int colorId) {
        return new PorterDuffColorFilter(ContextCompat.getColor(app, colorId), PorterDuff.Mode.SRC_ATOP);
    }

    /** Reading a category: start card, title, progress, seen marks, next/previous, preload, back. */
    @Test
    public void readsCardsOfCategory() {
        // Opening the screen marks the card shown as seen, so card 11 counts as seen without any
        // paging.
        CategoriesCardsActivity activity = signals();
        assertEquals("RULE 103: GIVING CLEAR SIGNALS", text(activity, ViewIds.titleText));
        // 33 and then 66 are what 100 × position / 3 gives in integer arithmetic for positions 1
        // and 2.
        assertEquals(33, progress(activity, ViewIds.progressBar));
        assertTrue(seen(11));

        click(activity, ViewIds.nextButton);
        assertEquals("RULE 104: READING OTHER ROAD USERS' SIGNALS", text(activity, ViewIds.titleText));
        assertEquals(66, progress(activity, ViewIds.progressBar));
        assertTrue(seen(12));

        click(activity, ViewIds.previousButton);
        assertEquals("RULE 103: GIVING CLEAR SIGNALS", text(activity, ViewIds.titleText));

        ((ViewPager) activity.findViewById(ViewIds.cardsPager)).setCurrentItem(2);
        // setCurrentItem is called with no idle, so the title must update at once; the card
        // reached this way (id 4) is marked seen just like one reached with the buttons.
        assertEquals("RULE 19: ZEBRA CROSSINGS", text(activity, ViewIds.titleText));
        assertTrue(seen(4));

        click(activity, ViewIds.backButton);
        // The back button finishes the activity rather than paging back.
        assertTrue(activity.isFinishing());
    }

    /** Start rules: first unread card of the category; an explicit start card overrides. */
    @Test
    public void startsAtFirstUnreadOrGivenCard() {
        TheoryDatabase db = new TheoryDatabase(app);
        // Cards 2 and 3 are marked seen first, so the first-unread start skips past them; the
        // given start card 3 is then opened even though it is seen.
        db.setCardSeen(2, true);
        db.setCardSeen(3, true);
        Activity unread = start(CategoriesCardsActivity.class,
                CategoriesCardsActivity.createFirstUnreadIntent(app, 1, true));
        assertEquals("RULE 19: ZEBRA CROSSINGS", text(unread, ViewIds.titleText));

        Activity given = start(CategoriesCardsActivity.class,
                CategoriesCardsActivity.createIntent(app, 1, 3));
        assertEquals("RULE 2: ROADS WITHOUT A PAVEMENT", text(given, ViewIds.titleText));
    }

    /** A card flagged from the category screen shows in the flagged screen, where it toggles. */
    @Test
    public void flaggedCardShowsInFlaggedScreen() {
        CategoriesCardsActivity activity = signals();
        ImageButton bookmark = activity.findViewById(ViewIds.bookmarkButton);
        assertEquals(WHITE, bookmark.getColorFilter());
        // One tap flags the card shown: the database counts one flagged card, and the button
        // switches from white to the bookmarkActive tint.
        click(activity, ViewIds.bookmarkButton);
        TheoryDatabase db = new TheoryDatabase(app);
        assertEquals(1, db.countFlaggedCards());
        assertEquals(tint(ColorIds.bookmarkActive), bookmark.getColorFilter());

        // A fresh flagged screen lists the card flagged on the category screen, which shows the
        // flag is stored in the database and not kept in the first activity.
        FlaggedCardsActivity flagged = start(FlaggedCardsActivity.class,
                FlaggedCardsActivity.newIntent(app));
        assertEquals("RULE 103: GIVING CLEAR SIGNALS", text(flagged, ViewIds.title_text));
        ImageButton flag = flagged.findViewById(ViewIds.flag_button);
        assertEquals(tint(ColorIds.flag_active), flag.getColorFilter());
        // Each tap toggles both the stored flag and the tint: the count goes 1 → 0 with a white
        // button, then back to 1.
        click(flagged, ViewIds.flag_button);
        assertEquals(0, db.countFlaggedCards());
        assertEquals(WHITE, flag.getColorFilter());
        click(flagged, ViewIds.flag_button);
        assertEquals(1, db.countFlaggedCards());

        // Unflagged again, then the screen is opened with nothing flagged.
        click(flagged, ViewIds.flag_button);
        // With no flagged card left, the screen finishes itself right after setup and shows a
        // toast; start still returns the finishing activity.
        assertTrue(start(FlaggedCardsActivity.class, FlaggedCardsActivity.newIntent(app)).isFinishing());
        assertEquals("No flagged cards yet", ShadowToast.getTextOfLatestToast());
    }

    /** Flagged screen progress counts position over the number of flagged cards. */
    @Test
    public void pagesThroughFlaggedCards() {
        TheoryDatabase db = new TheoryDatabase(app);
        db.setCardFlagged(2, true);
        db.setCardFlagged(22, true);
        FlaggedCardsActivity activity = start(FlaggedCardsActivity.class,
                FlaggedCardsActivity.newIntent(app));
        // With two flagged cards, the first shows at 1 of 2, which is 50; after next, the second
        // card (rule 128) shows at 2 of 2, which is 100.
        assertEquals(50, progress(activity, ViewIds.cards_progress));
        click(activity, ViewIds.next_button);
        assertEquals(100, progress(activity, ViewIds.cards_progress));
        assertEquals("RULE 128: DOUBLE WHITE LINES", text(activity, ViewIds.title_text));
    }

    /** Links in a card: card references, unknown references, the road markings guide, web links. */
    @Test
    public void followsLinksInCard() {
        CategoriesCardsActivity activity = signals();
        WebView webView = currentWebView(activity);

        // The reference by rule name is handled inside the app: the client returns true and starts
        // the category screen for root card 10 at card 12, the same rule 104 the next button
        // reached above.
        assertTrue(follow(webView, "fbFACEBOOK_APP_ID://cards/rule-104"));
        Intent reference = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoriesCardsActivity.class.getName(), reference.getComponent().getClassName());
        assertEquals(10, reference.getLongExtra("category_root_card_id", -1));
        assertEquals(12, reference.getLongExtra("start_card_id", -1));

        // An unknown reference is still consumed, returning true, and only shows a toast.
        assertTrue(follow(webView, "fbFACEBOOK_APP_ID://cards/no-such-card"));
        assertEquals("Cannot handle this reference", ShadowToast.getTextOfLatestToast());

        // The road markings page is opened as a PDF through a VIEW intent; for this link and the
        // web link, the return value is not checked.
        follow(webView, "file:///guidance/the-highway-code/road-markings");
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertTrue(guide.getDataString().endsWith("/the-highway-code-road-markings.pdf"));

        // Other web links go out unchanged as a VIEW intent with the same URI.
        // getNextStartedActivity takes intents off a queue, so each read gets the intent started
        // by the link just followed.
        follow(webView, "https://example.org/x");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.org/x"), web.getData());
    }

    /**
     * Looks for the CardFragment whose menu is visible. The androidx fragment pager adapters set
     * that flag only on the current page, so this picks the card on screen among the preloaded
     * ones, and the test fails if none is current.
     */
    private static WebView currentWebView(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CardFragment && fragment.isMenuVisible()) {
                return fragment.requireView().findViewById(ViewIds.card_web_view);
            }
        }
        throw new AssertionError("no current card");
    }

    /**
     * Calls the WebViewClient the screen registered, as the WebView would for a tapped link,
     * without loading anything; true means the app took over the URL. The idle lets any posted
     * activity start or toast happen before the checks.
     */
    private static boolean follow(WebView webView, String url) {
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /** Voice over reads the current card's body text, closing tags as pauses, on both screens. */
    @Test
    public void voiceOverReadsCurrentCard() {
        // The setting and the en-GB voice are put in place before the screen starts, so they are
        // there when it reads them on opening.
        prefs.edit().putBoolean("voice_over_enabled", true).commit();
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "GB"));
        CategoriesCardsActivity activity = signals();
        // Nothing is spoken until the engine reports success, so init must come after start. The
        // text is the title followed by the body, with a full stop for each closing tag, so
        // sentences that end an element get extra dots.
        ShadowTextToSpeech tts = initTts();
        assertEquals("Rule 103: Giving clear signals.Signals tell other road users, including people"
                + " on foot, what you plan to do..Give them clearly and in good time, and make sure"
                + " they are cancelled afterwards....", tts.getLastSpokenText());
        // The next card is read by the same engine without another init.
        click(activity, ViewIds.nextButton);
        assertTrue(tts.getLastSpokenText().startsWith("Rule 104: Reading other road users' signals."));

        // Card 13 is flagged so the flagged screen opens on it; that screen makes its own engine,
        // which needs its own init before it speaks.
        new TheoryDatabase(app).setCardFlagged(13, true);
        start(FlaggedCardsActivity.class, FlaggedCardsActivity.newIntent(app));
        assertTrue(initTts().getLastSpokenText().startsWith("Rule 116: Hazard warning lights."));
    }

    /**
     * Fires the success callback on the newest engine Robolectric has recorded, which is the one
     * made by the activity started last, and returns its shadow for reading the spoken text.
     */
    private static ShadowTextToSpeech initTts() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    /** Feedback prompt from the fifth launch; the rate path opens Google Play and records it. */
    @Test
    public void feedbackPromptRatePath() {
        // The launch count is written before each new screen starts: 4 must leave the prompt
        // hidden, and 5 must show it.
        prefs.edit().putInt("launches_count", 4).commit();
        View hidden = signals().findViewById(ViewIds.requestForFeedbackView);
        assertEquals(View.GONE, hidden.getVisibility());

        prefs.edit().putInt("launches_count", 5).commit();
        // Makes the package manager resolve the market link to an activity, as on a device with
        // Google Play, so the rate path has a store to open.
        Intent market = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.lanrizo.highwaycode"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        CategoriesCardsActivity activity = signals();
        View prompt = activity.findViewById(ViewIds.requestForFeedbackView);
        assertEquals(View.VISIBLE, prompt.getVisibility());

        // The first confirm turns the prompt into the Google Play rating question. The second
        // records both rate_done and request_was_answered, hides the prompt and opens the market
        // link; only the intent data is compared.
        click(activity, ViewIds.feedbackConfirmButton);
        assertEquals(app.getString(AppStrings.rateQuestionGooglePlay),
                text(activity, ViewIds.feedbackQuestionText));
        click(activity, ViewIds.feedbackConfirmButton);
        assertTrue(prefs.getBoolean("rate_done", false));
        assertTrue(prefs.getBoolean("request_was_answered", false));
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** Feedback prompt: dismissing twice asks for feedback, then closes it as answered. */
    @Test
    public void feedbackPromptDismissPath() {
        prefs.edit().putInt("launches_count", 5).commit();
        CategoriesCardsActivity activity = signals();
        // The first dismiss swaps in the feedback question; the second closes the prompt and
        // records it as answered. rate_done is not checked on this path.
        click(activity, ViewIds.feedbackDismissButton);
        assertEquals(app.getString(AppStrings.feedbackQuestion),
                text(activity, ViewIds.feedbackQuestionText));
        click(activity, ViewIds.feedbackDismissButton);
        assertEquals(View.GONE, activity.findViewById(ViewIds.requestForFeedbackView).getVisibility());
        assertTrue(prefs.getBoolean("request_was_answered", false));
    }
}
