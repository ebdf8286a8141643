/*
 * Pages through every card that has content, across all categories, in one ViewPager whose list
 * has a fixed slot for each card and loads categories only when needed. Categories are laid out
 * end to end in categoryIds order: categoryOffsets gives each category's first slot and
 * categorySizes its length, and slots that are not loaded yet hold null. onCreate fills the
 * starting category and its neighbours. Each page change marks the card seen, updates the title,
 * progress and bookmark, preloads the next category ahead or behind, and may read the card aloud.
 * Voice-over, analytics and the feedback prompt are each switched by values in the app_settings
 * preferences.
 */
package com.lanrizo.highwaycode.cards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import app.storage.TheoryDatabase;

import com.lanrizo.highwaycode.auxiliary.CustomViewPager;
import com.lanrizo.highwaycode.auxiliary.RequestForFeedbackView;
import com.google.firebase.analytics.FirebaseAnalytics;

import model.Card;

import resources.ColorIds;
import resources.LayoutIds;
import resources.ViewIds;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import dialogs.ChoiceListener;

public class CategoriesCardsActivity extends AppCompatActivity implements
		CardFragment.OnReferenceListener, RequestForFeedbackView.OnRequestCloseListener, ChoiceListener,
		TextToSpeech.OnInitListener
{
    private CustomViewPager pager;
    private ImageButton bookmarkButton;
    /**
     * Fixed-size list from Arrays.asList, with one slot per card that has content, filled in place
     * with set; a null slot is a card whose category has not been loaded.
     */
    private List cards;
    /**
     * Maps a root card id to the index of that category's first slot; with category sizes 4, 6 and
     * 3 the offsets are 0, 4 and 10.
     */
    private HashMap categoryOffsets;
    private HashMap categorySizes;
    /**
     * Category root card ids in display order; the slot ranges follow this order.
     */
    private List categoryIds;
    private TextToSpeech tts;
    /**
     * Read once in onCreate; when it is false no TextToSpeech is created and tts stays null.
     */
    private boolean voiceOverEnabled;
    private TextView titleView;
    private ProgressBar progressBar;

    private TheoryDatabase repository;

    private CardsPagerAdapter pagerAdapter;
    private boolean analyticsEnabled;
    private FirebaseAnalytics analytics;

    private SharedPreferences prefs;

    /**
     * Set only after TextToSpeech has initialised with a usable language; speak does nothing until
     * then.
     */
    private boolean speaking = false;

    /**
     * Opens a category at a given card; onCreate finds the card by its id among the loaded slots.
     */
    public static Intent createIntent(Context context, long categoryRootCardId, long startCardId)
    {
        Intent intent = new Intent(context, CategoriesCardsActivity.class);
        intent.putExtra("category_root_card_id", categoryRootCardId);
        intent.putExtra("start_card_id", startCardId);

        return intent;
    }

    /**
     * With isFirstUnread true the activity starts at the first unseen card from the start of the
     * category, otherwise at the start of the category.
     */
    public static Intent createFirstUnreadIntent(Context context, long categoryRootCardId,
                                                 boolean isFirstUnread)
    {
        Intent intent = new Intent(context, CategoriesCardsActivity.class);
        intent.putExtra("category_root_card_id", categoryRootCardId);
        intent.putExtra("jump_to_first_unread", isFirstUnread);

        return intent;
    }

    /**
     * Loads a whole adjacent category when the slot two positions away is still null, using the
     * root id of the loaded card one position away to find that category. The first and last slots
     * are skipped, slot 1 has no slot two behind it, and the second-to-last slot has none two
     * ahead. Example with A in 0-3, B in 4-9, C in 10-12 and D in 13-15, opened at B: reaching 11
     * finds slot 13 null and slot 12 in C, so D fills slots 13 to 15.
     */
    private void preloadNeighbours(int currentPosition)
    {
        if (currentPosition == 0)
        {
            return;
        }

        if (currentPosition == cards.size() - 1)
        {
            return;
        }

        if (currentPosition != 1)
        {
            int prevPosition = currentPosition - 1;
            int penultimatePosition = currentPosition - 2;

            Card prevCard = (Card) cards.get(prevPosition);
            Card penultimateCard = (Card) cards.get(penultimatePosition);

            // A null slot two back means prevCard is the first card of its category and the
            // category before it is not loaded.
            if (penultimateCard == null)
            {
                // preload cards of previous category
                long currentCategoryRootCardId = prevCard.getRootCardId();
                // The long id is boxed to Long, so indexOf matches the Long ids in the list.
                int indexOfCurrentCategory = categoryIds.indexOf(currentCategoryRootCardId);

                if (indexOfCurrentCategory == 0)
                {
                    return;
                }

                long prevCategoryRootCardId = (Long) categoryIds.get(indexOfCurrentCategory - 1);

                // The previous category's cards are written from its first slot onward, in the
                // order getCardsInCategory returns them.
                int offset = (Integer) categoryOffsets.get(prevCategoryRootCardId);
                List cardsInPrevCategory = repository.getCardsInCategory(
                        prevCategoryRootCardId);

                Iterator iter = cardsInPrevCategory.iterator();
                int cardOffset = offset;

                while (iter.hasNext())
                {
                    Card card = (Card) iter.next();
                    cards.set(cardOffset, card);
                    cardOffset++;
                }
            }
        }

        if (currentPosition != cards.size() - 2)
        {
            int nextPosition = currentPosition + 1;
            int nextNextPosition = currentPosition + 2;

            Card nextCard = (Card) cards.get(nextPosition);
            Card nextNextCard = (Card) cards.get(nextNextPosition);

            // A null slot two ahead means nextCard is the last card of its category and the
            // following category is not loaded.
            if (nextNextCard == null)
            {
                // preload cards of next category
                long currentCategoryRootCardId = nextCard.getRootCardId();
                int indexOfCurrentCategory = categoryIds.indexOf(currentCategoryRootCardId);

                if (indexOfCurrentCategory == categoryIds.size() - 1)
                {
                    return;
                }

                long nextCategoryRootCardId = (Long) categoryIds.get(indexOfCurrentCategory + 1);

                int offset = (Integer) categoryOffsets.get(nextCategoryRootCardId);
                List cardsInNextCategory = repository.getCardsInCategory(
                        nextCategoryRootCardId);

                Iterator iter = cardsInNextCategory.iterator();
                int cardOffset = offset;

                while (iter.hasNext())
                {
                    Card card = (Card) iter.next();
                    cards.set(cardOffset, card);
                    cardOffset++;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.categoriesCardsActivity);

        prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE);

        // analytics stays null when this is off, and every use of it checks the same flag.
        analyticsEnabled = prefs.getBoolean("analytics_enabled_current_value", true);

        if (analyticsEnabled)
        {
            // Get the Analytics instance
            analytics = FirebaseAnalytics.getInstance(this);
        }

        RequestForFeedbackView feedbackView = findViewById(ViewIds.requestForFeedbackView);
        feedbackView.setOnRequestCloseListener(this);

        int launchesCount = prefs.getInt("launches_count", 0);
        boolean requestHasBeenAnswered = prefs.getBoolean("request_was_answered",
                false);

        // The prompt appears from the fifth counted launch on until it is answered; onRequestClose
        // records the answer.
        if (!requestHasBeenAnswered && launchesCount >= 5)
        {
            feedbackView.setVisibility(View.VISIBLE);
        }

        repository = new TheoryDatabase(this);
        // The slot count fixes the pager's range, and the offsets built below assume the category
        // sizes add up to it.
        cards = Arrays.asList(new Card[repository.countCardsWithContent()]);
        categoryIds = repository.getCategoryRootCardIds();
        categorySizes = repository.getCardCountsByCategory();
        categoryOffsets = new HashMap();

        // Running sum: each category's offset is the total size of the categories before it.
        int offset = 0;

        Iterator iter = categoryIds.iterator();
        while (iter.hasNext())
        {
            Long categoryId = (Long) iter.next();
            categoryOffsets.put(categoryId, offset);

            offset += (Integer) categorySizes.get(categoryId);
        }

        long categoryRootCardId = 0;

        // On recreation the category comes from saved state, which holds the category of the page
        // that was showing, not the one first opened.
        if (savedInstanceState == null)
        {
            categoryRootCardId = getIntent().getLongExtra("category_root_card_id", -1);
        }
        else
        {
            categoryRootCardId = savedInstanceState.getLong("category_root_card_id");
        }

        // categoryRootCardId is boxed to Long here, so the lookup matches the Long ids.
        int indexOfCurrentCategory = categoryIds.indexOf(categoryRootCardId);

        // The starting category is loaded together with its previous and next neighbours, so
        // paging one category in either direction finds cards present.
        if (indexOfCurrentCategory != 0)
        {
            long prevCategoryRootCardId = (Long) categoryIds.get(indexOfCurrentCategory - 1);

            int firstPosition = (Integer) categoryOffsets.get(prevCategoryRootCardId);
            List cardsInPrevCategory = repository.getCardsInCategory(prevCategoryRootCardId);

            Iterator prevCategoryCardsIter = cardsInPrevCategory.iterator();
            int cardOffset = firstPosition;

            while (prevCategoryCardsIter.hasNext())
            {
                Card card = (Card) prevCategoryCardsIter.next();
                cards.set(cardOffset, card);
                cardOffset++;
            }
        }

        // newPosition is the starting category's first slot and the default start page.
        int newPosition = (Integer) categoryOffsets.get(categoryRootCardId);

        List loadedCards = repository.getCardsInCategory(categoryRootCardId);

        Iterator loadedCardsIter = loadedCards.iterator();
        int loadedCardOffset = newPosition;

        while (loadedCardsIter.hasNext())
        {
            Card card = (Card) loadedCardsIter.next();
            cards.set(loadedCardOffset, card);
            loadedCardOffset++;
        }

        if (indexOfCurrentCategory != categoryIds.size() - 1)
        {
            long nextCategoryRootCardId = (Long) categoryIds.get(indexOfCurrentCategory + 1);

            int firstPosition = (Integer) categoryOffsets.get(nextCategoryRootCardId);
            List cardsInNextCategory = repository.getCardsInCategory(nextCategoryRootCardId);

            Iterator nextCategoryCardsIter = cardsInNextCategory.iterator();
            int cardOffset = firstPosition;

            while (nextCategoryCardsIter.hasNext())
            {
                Card card = (Card) nextCategoryCardsIter.next();
                cards.set(cardOffset, card);
                cardOffset++;
            }
        }

        pager = findViewById(ViewIds.cardsPager);
        pagerAdapter = new CardsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        ImageView backView = findViewById(ViewIds.backButton);

        backView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                CategoriesCardsActivity.super.onBackPressed();
            }
        });

        titleView = findViewById(ViewIds.titleText);
        progressBar = findViewById(ViewIds.progressBar);

        Button prevButton = findViewById(ViewIds.previousButton);

        prevButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                pager.previousPage();
            }

        });

        Button nextButton = findViewById(ViewIds.nextButton);

        nextButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                pager.nextPage();
            }

        });

        bookmarkButton = findViewById(ViewIds.bookmarkButton);

        bookmarkButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // Toggles the flag in the database and in the cached Card, so coming back to the
                // page shows the new state without reloading.
                int currentPosition = pager.getCurrentItem();
                Card card = (Card) cards.get(currentPosition);

                long id = card.getId();
                boolean bookmarked = !card.isFlagged();
                repository.setCardFlagged(id, bookmarked);
                card.setFlagged(bookmarked);

                updateBookmark(currentPosition);
            }

        });

        // Runs only on a fresh launch; after recreation ViewPager restores its own current page.
        if (savedInstanceState == null)
        {
            int startPosition = newPosition;

            Bundle extras = getIntent().getExtras();

            if (extras != null && extras.containsKey("jump_to_first_unread"))
            {
                boolean jumpToFirstUnread = extras.getBoolean("jump_to_first_unread", false);

                if (jumpToFirstUnread)
                {
                    // Scans forward from the category's first slot, and on into the next category
                    // when it is loaded; reaching a null slot leaves the start at the category's
                    // first card.
                    for (int i = newPosition; i < cards.size(); i++)
                    {
                        Card nthCard = (Card) cards.get(i);
                        // cards of categories that are not loaded yet are null
                        if (nthCard == null)
                        {
                            break;
                        }
                        if (!nthCard.isSeen())
                        {
                            startPosition = i;
                            break;
                        }
                    }
                }
            }

            // Checked after the unread jump, so when both extras are present the start card id
            // wins.
            if (extras != null && extras.containsKey("start_card_id"))
            {
                long startCardId = extras.getLong("start_card_id");

                for (int i = newPosition; i < cards.size(); i++)
                {
                    Card nthCard = (Card) cards.get(i);
                    long nthCardId = nthCard.getId();
                    if (nthCardId == startCardId)
                    {
                        startPosition = i;
                        break;
                    }
                }
            }

            // These updates are called directly because the page-change listener is added only
            // after this point, so it misses this first selection.
            pager.setCurrentItem(startPosition);
            updateProgress(startPosition);
            updateTitle(startPosition);
            updateBookmark(startPosition);

            Card card = (Card) cards.get(startPosition);

            if (!card.isSeen())
            {
                repository.setCardSeen(card.getId(), true);
                card.setSeen(true);
            }

            preloadNeighbours(startPosition);
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageScrollStateChanged(int value)
            {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int pos)
            {
                updateProgress(pos);
                updateTitle(pos);
                updateBookmark(pos);

                Card card = (Card) cards.get(pos);

                // Checking the cached flag means each card is written to the database as seen only
                // once.
                if (!card.isSeen())
                {
                    repository.setCardSeen(card.getId(), true);
                    card.setSeen(true);
                }

                preloadNeighbours(pos);

                // Reads the new card aloud, cutting off whatever was being spoken, once tts is
                // ready.
                if (voiceOverEnabled)
                {
                    speakCard(pos);
                }
            }

        });

        voiceOverEnabled = prefs.getBoolean("voice_over_enabled", false);

        if (voiceOverEnabled)
        {
            // Initialisation is asynchronous; onInit reports the result to this activity.
            tts = new TextToSpeech(this, this);
        }
    }

    @Override
    protected void onDestroy()
    {
        // tts exists only when voice-over was enabled.
        if (tts != null)
        {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    private void speakCard(int position)
    {
        Card card = (Card) cards.get(position);
        String html = card.getFullHtml();

        // Keeps the text from the body tag on.
        html = html.substring(html.indexOf("<body>"));

        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(html))
        {
            // Closing tags become full stops so speech pauses between blocks, then the remaining
            // tags are removed; for example "<body><p>Stop</p></body>" becomes "Stop..".
            String textContent = html.replaceAll("<\\/[^>]+>", ".").replaceAll("<[^>]+>", "");
            builder.append(textContent);
        }

        speak(builder.toString());
    }

    @Override
    public void onChoice(String choice)
    {

    }

    @Override
    public void onInit(int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {
            // A rate of 1 is normal speed.
            float rate = prefs.getFloat("chosen_speech_rate", 1);

            tts.setSpeechRate(rate);

            String accent = prefs.getString("chosen_accent", "GB");

            // The locale is English with the saved country code, GB by default.
            Locale locale = new Locale("en", accent);
            int result = tts.setLanguage(locale);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Toast.makeText(this, "Voice Over: dialect problems",
                        Toast.LENGTH_SHORT).show();
            }
            else
            {
                // Starts reading the current page once the language is set.
                startSpeaking();
            }
        }
        else
        {
            Toast.makeText(this, "Voice Over: could not initialize",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause()
    {
        if (voiceOverEnabled)
        {
            // Speaking an empty string with QUEUE_FLUSH cuts off speech in progress when the
            // screen is left.
            speak("");
        }
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (analyticsEnabled)
        {
            // analytics was created in onCreate under the same flag.
            analytics.setCurrentScreen(this, "Highway Rule", getClass().getSimpleName());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        int position = pager.getCurrentItem();

        Card card = (Card) cards.get(position);
        // onCreate reads this category to rebuild the loaded slots; the card id is saved as well.
        outState.putLong("category_root_card_id", card.getRootCardId());
        outState.putLong("start_card_id", card.getId());
    }

    @Override
    public void openReference(String link)
    {
        // On a match, a new instance of this activity opens at the referenced card on top of the
        // current one; otherwise only a toast appears.
        Card card = repository.findCardByUrl(link);

        if (card != null)
        {
            Intent intent = CategoriesCardsActivity.createIntent(this, card
                    .getRootCardId(), card.getId());
            startActivity(intent);
        }
        else
        {
            Toast.makeText(CategoriesCardsActivity.this,
                    "Cannot handle this reference", Toast.LENGTH_SHORT).show();
        }

    }

    private void speak(String text)
    {
        if (speaking)
        {
            // QUEUE_FLUSH drops queued speech, so only the latest text is read.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void onRequestClose()
    {
        RequestForFeedbackView feedbackView = findViewById(ViewIds.requestForFeedbackView);
        feedbackView.setVisibility(View.GONE);
        SharedPreferences prefs = getSharedPreferences("app_settings", MODE_PRIVATE);
        // Saved so that onCreate no longer shows the prompt on later launches.
        prefs.edit().putBoolean("request_was_answered", true).apply();
    }

    /**
     * getCount reports every slot, loaded or not, so the pager's range stays fixed while slots fill in.
     */
    private class CardsPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Fragments keyed by position. An entry is added when getItem creates a fragment and removed in
         * destroyItem before the superclass call.
         */
        private HashMap fragments;

        public CardsPagerAdapter(FragmentManager fm)
        {
            super(fm);
            fragments = new HashMap();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removing the entry before the superclass call keeps the map limited to fragments the
            // pager still holds.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount()
        {
            return cards.size();
        }

        @Override
        public Fragment getItem(int index)
        {
            // Passes the cached card for this slot to the fragment; the slot is expected to have
            // been filled by onCreate or preloadNeighbours before the pager asks for it.
            CardFragment fragment = CardFragment.newInstance((Card) cards.get(index));

            fragments.put(index, fragment);

            return fragment;
        }

    }

    private void updateBookmark(int currentPosition)
    {
        Card card = (Card) cards.get(currentPosition);

        // The active colour marks bookmarked cards; other cards get white.
        if (card.isFlagged())
        {
            bookmarkButton.setColorFilter(ContextCompat.getColor(this, ColorIds.bookmarkActive));
        }
        else
        {
            bookmarkButton.setColorFilter(Color.WHITE);
        }
    }

    private void startSpeaking()
    {
        // The flag is set before speakCard so that speak passes the text on to tts.
        speaking = true;
        int currentPosition = pager.getCurrentItem();
        speakCard(currentPosition);
    }

    private void updateProgress(int position)
    {
        Card card = (Card) cards.get(position);
        long rootCardId = card.getRootCardId();
        int startOfCategory = (Integer) categoryOffsets.get(rootCardId);
        int numberOfCategoryCards = (Integer) categorySizes.get(rootCardId);
        // Progress counts the current card as read: in a category that starts at slot 4 and holds
        // 6 cards, position 6 gives (2 + 1) * 100 / 6 = 50.
        int numberOfPredecessors = position - startOfCategory;
        int numberOfReadPredecessors = numberOfPredecessors + 1;
        float fractionRead = numberOfReadPredecessors * 100f / numberOfCategoryCards;
        progressBar.setProgress((int) fractionRead);
    }

    private void updateTitle(int position)
    {
        Card card = (Card) cards.get(position);
        titleView.setText(card.getTitle().toUpperCase());
    }

}
