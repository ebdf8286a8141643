/*
 * Pages through every card the database marks as flagged, one CardFragment per page. Progress,
 * title and a flag toggle are kept in step with the current page. The card list is loaded once in
 * onCreate, and the pager adapter, the button handlers and the page listener all index into that
 * same list by position. Selecting a page marks its card seen, both in the database and in the
 * list. When voice over is on in the shared settings, a TextToSpeech engine is created. Once it
 * reports ready, it reads the current card and then each newly selected one. Reference links
 * tapped inside a card open the matching card in CategoriesCardsActivity.
 */
package com.lanrizo.highwaycode.cards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lanrizo.highwaycode.auxiliary.CustomViewPager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dialogs.ChoiceListener;
import model.Card;
import resources.ColorIds;
import resources.LayoutIds;
import resources.ViewIds;
import app.storage.TheoryDatabase;

public class FlaggedCardsActivity extends AppCompatActivity
        implements CardFragment.OnReferenceListener, ChoiceListener, TextToSpeech.OnInitListener {

    /**
     * Card database. It is read for the flagged list and written when a card is flagged, unflagged
     * or seen.
     */
    private TheoryDatabase cardStore;
    /**
     * Filled once in onCreate and not reloaded, so positions stay stable while the activity lives.
     */
    private List<Card> cards;
    private SharedPreferences prefs;
    private TextView titleView;
    private ProgressBar progressBar;
    private ImageButton bookmarkButton;
    private CustomViewPager pager;
    private CardPagerAdapter adapter;
    private boolean voiceOverEnabled;
    private TextToSpeech tts;
    private boolean analyticsEnabled;
    private FirebaseAnalytics analytics;
    /**
     * Set only by startSpeaking, which runs after the engine initialises. Until then speak does
     * nothing, even if pages change.
     */
    private boolean speaking = false;

    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, FlaggedCardsActivity.class);

        return intent;
    }

    /**
     * Reads from the body tag onward. Closing tags become full stops so the engine pauses between
     * blocks, then the remaining tags are dropped. For example, "<body><p>Stop</p>" becomes
     * "<body><p>Stop." and then "Stop.".
     */
    private void speakCard(int position) {
        StringBuilder sb = new StringBuilder();
        Card card = cards.get(position);
        String htmlCard = card.getFullHtml();
        String body = htmlCard.substring(htmlCard.indexOf("<body>"));
        if (!TextUtils.isEmpty(body)) {
            sb.append(body.replaceAll("<\\/[^>]+>", ".").replaceAll("<[^>]+>", ""));
        }
        speak(sb.toString());
    }

    /**
     * Uses the active flag colour for a flagged card and a plain white filter otherwise.
     */
    private void updateBookmarkIcon(int position) {
        Card card = cards.get(position);
        if (card.isFlagged()) {
            bookmarkButton.setColorFilter(ContextCompat.getColor(this, ColorIds.flag_active));
        } else {
            bookmarkButton.setColorFilter(0xFFFFFFFF);
        }
    }

    /**
     * Shows the 1-based position as a percentage of getCount(), which returns cards.size(). Position 2 of
     * 8 cards gives 3 * 100 / 8 = 37.5, shown as 37.
     */
    private void updateProgress(int position) {
        float pct = (position + 1) * 100.0f / adapter.getCount();
        progressBar.setProgress((int) pct);
    }

    private void startSpeaking() {
        speaking = true;
        int position = pager.getCurrentItem();
        speakCard(position);
    }

    /**
     * QUEUE_FLUSH drops whatever is still being read, so moving to a new page cuts off the
     * previous card. Passing empty text just silences the engine.
     */
    private void speak(String text) {

        if (!speaking) {
            return;
        }

        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_flagged_cards);

        prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE);

        // Reads the _current_value key, into which MyApplication carries the privacy screen's
        // analytics_enabled_new_value at start, so a toggle there shows here from the next start.
        // analytics is non-null only when this is true.
        analyticsEnabled = prefs.getBoolean("analytics_enabled_current_value", true);

        if (analyticsEnabled) {
            analytics = FirebaseAnalytics.getInstance(this);
        }

        cardStore = new TheoryDatabase(this);
        cards = cardStore.getFlaggedCards();
        if (cards.isEmpty()) {
            // Nothing is flagged, for example after every card was unflagged here, so there is no
            // card to show.
            Toast.makeText(this, "No flagged cards yet", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        pager = findViewById(ViewIds.card_pager);
        adapter = new CardPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        // Closes the screen through the base back behaviour.
        ImageView backView = findViewById(ViewIds.close_button);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlaggedCardsActivity.super.onBackPressed();
            }
        });

        titleView = findViewById(ViewIds.title_text);
        progressBar = findViewById(ViewIds.cards_progress);

        Button previousButton = findViewById(ViewIds.previous_button);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.previousPage();
            }
        });

        Button nextButton = findViewById(ViewIds.next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.nextPage();
            }
        });

        bookmarkButton = findViewById(ViewIds.flag_button);
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database is written first and then the in-memory card, so the icon and later
                // visits to this page agree with the stored value. An unflagged card stays in the
                // pager because the list is not reloaded here.
                int position = pager.getCurrentItem();
                Card card = cards.get(position);

                long id = card.getId();
                boolean wasFlagged = card.isFlagged();
                boolean toggleTo = !wasFlagged;

                cardStore.setCardFlagged(id, toggleTo);

                card.setFlagged(toggleTo);

                updateBookmarkIcon(position);
            }
        });

        // The page listener does not fire for the page shown when the adapter is first set. So
        // position 0 gets its progress, title, flag icon and seen mark here.
        if (savedInstanceState == null) {
            updateProgress(0);
            showTitle(0);
            updateBookmarkIcon(0);

            Card card = cards.get(0);
            if (!card.isSeen()) {
                cardStore.setCardSeen(card.getId(), true);
                card.setSeen(true);
            }
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                updateProgress(i);
                showTitle(i);
                updateBookmarkIcon(i);

                Card card = cards.get(i);
                if (!card.isSeen()) {
                    cardStore.setCardSeen(card.getId(), true);
                    card.setSeen(true);
                }

                // Before the engine is ready, speaking is still false and speak returns at once.
                if (voiceOverEnabled) {
                    speakCard(i);
                }
            }
        });

        // When voice over is off, tts stays null, which is why onDestroy checks it.
        voiceOverEnabled = prefs.getBoolean("voice_over_enabled", false);

        if (voiceOverEnabled) {
            tts = new TextToSpeech(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        // Rate and accent come from values written by the voice over settings screen. They default
        // to normal speed and the GB accent.
        if (status == TextToSpeech.SUCCESS) {
            float speechRate = prefs.getFloat("chosen_speech_rate", 1.0f);
            tts.setSpeechRate(speechRate);
            String accentCode = prefs.getString("chosen_accent", "GB");

            int result = tts.setLanguage(new Locale("en", accentCode));

            // Reading starts only when the language is usable. Otherwise speaking stays false and
            // nothing is read on this screen.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Voice Over: dialect problems", Toast.LENGTH_SHORT).show();
            } else {
                startSpeaking();
            }
        } else {
            Toast.makeText(this, "Voice Over: could not initialize", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        // Flushes the queue with empty text so reading stops when the screen is left. It has no
        // effect before speaking has started.
        if (voiceOverEnabled) {
            speak("");
        }

        super.onPause();
    }

    private void showTitle(int position) {
        Card card = cards.get(position);
        titleView.setText(card.getTitle().toUpperCase());
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (analyticsEnabled) {
            analytics.setCurrentScreen(this, "Highway Rule", getClass().getSimpleName());
        }
    }

    @Override
    public void onChoice(String choice) {
        // No choices to handle on this screen.
    }

    @Override
    public void openReference(String reference) {
        // The reference is the last link segment passed up from CardFragment. A match starts the
        // categories screen with the card's root card id and its own id.
        Card card = cardStore.findCardByUrl(reference);

        if (card != null) {
            Intent intent = CategoriesCardsActivity
                    .createIntent(this, card.getRootCardId(), card.getId());
            startActivity(intent);
        } else {

            Toast.makeText(this, "Cannot handle this reference", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new CardFragment for each position from the shared card list. The
     * FragmentStatePagerAdapter base saves state for, and destroys, fragments away from the
     * current page.
     */
    private class CardPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Raw map from position to the fragment made for it; entries are added in getItem and removed in
         * destroyItem.
         */
        private HashMap fragments = new HashMap();

        public CardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Card card = cards.get(i);
            CardFragment cardFragment = CardFragment.newInstance(card);
            fragments.put(i, cardFragment);
            return cardFragment;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
