/*
 * Robolectric tests for TheoryDatabase, each opening a fresh database on the application context.
 * The first open loads the bundled content: three categories with root cards 1, 10 and 20, each
 * with three content cards, nine in all. The tests then check lookups, reading progress and flags
 * through the database's public methods. One test pre-creates an old version-1 file to drive the
 * upgrade path.
 */
package app.storage;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import categories.CategoryProgress;
import model.Card;

@RunWith(RobolectricTestRunner.class)
public class TheoryDatabaseTest {

    /**
     * The expected toString of the category list, naming the categories in order.
     */
    private static final String NAMES = "[Rules for pedestrians, Signals to other road users, Road markings]";

    private TheoryDatabase open() {
        return new TheoryDatabase(RuntimeEnvironment.getApplication());
    }

    private static List<Long> ids(List<? extends Card> cards) {
        List<Long> ids = new ArrayList<>();
        cards.forEach(c -> ids.add(c.getId()));
        return ids;
    }

    /**
     * Formats each category as "rootId:percent ". getCategories(false) reports -1 as the percent,
     * and getCategories(true) reports the seen percent as a whole number.
     */
    private static String roots(List<CategoryProgress> list) {
        StringBuilder b = new StringBuilder();
        list.forEach(c -> b.append(c.getRootCardId()).append(':').append(c.getPercent()).append(' '));
        return b.toString();
    }

    /** Fresh install loads the bundled categories and cards. */
    @Test
    public void freshInstallLoadsContent() {
        TheoryDatabase db = open();
        assertEquals(NAMES, db.getCategories(false).toString());
        assertEquals("1:-1 10:-1 20:-1 ", roots(db.getCategories(false)));
        assertEquals(List.of(11L, 12L, 13L), ids(db.getCardsInCategory(10)));
        // The map is keyed by root card id, with three cards in each of the three categories.
        assertEquals(Map.of(1L, 3, 10L, 3, 20L, 3), db.getCardCountsByCategory());
        assertEquals(9, db.countCardsWithContent());
    }

    /** Upgrading a version-1 database replaces its content with the bundled one. */
    @Test
    public void upgradeFromVersionOneReloadsContent() {
        // Creates the database file at version 1 with one stale category row. Opening
        // TheoryDatabase afterwards upgrades it and reloads the bundled content.
        new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "theory_database.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY, category_name TEXT,"
                        + " apt_category_root_card_id INTEGER)");
                db.execSQL("INSERT INTO categories VALUES (1, 'Stale', 99)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int o, int n) {
            }
        }.getWritableDatabase().close();
        TheoryDatabase db = open();
        assertEquals(NAMES, db.getCategories(false).toString());
        // Search works on the reloaded content, so the upgrade rebuilt the searchable text as well
        // as the categories.
        assertEquals(List.of(13L), ids(db.searchCards("hazard")));
    }

    /** Links resolve by url, descending from a root card to its first content card. */
    @Test
    public void findCardByUrl() {
        TheoryDatabase db = open();
        assertEquals(12L, db.findCardByUrl("rule-104").getId());
        // A root card's url resolves to its first content card, so root 1 yields card 2.
        assertEquals(2L, db.findCardByUrl("rules-for-pedestrians").getId());
        assertNull(db.findCardByUrl("rule-999"));
    }

    /** Reading progress overall and per category, and its reset. */
    @Test
    public void seenPercentages() {
        TheoryDatabase db = open();
        assertEquals(0f, db.getOverallSeenPercent(), 0.01f);
        assertEquals("1:0 10:0 20:0 ", roots(db.getCategories(true)));
        db.setCardSeen(2, true);
        db.setCardSeen(11, true);
        // Two of the nine cards are seen, so the overall figure is 2 / 9 × 100 ≈ 22.22.
        assertEquals(200f / 9, db.getOverallSeenPercent(), 0.01f);
        for (long id = 21; id <= 23; id++) {
            db.setCardSeen(id, true);
        }
        // Category 1 has card 2 seen (1 of 3, truncated to 33), category 10 has card 11 seen (33),
        // and category 20 has all three seen (100).
        assertEquals("1:33 10:33 20:100 ", roots(db.getCategories(true)));
        db.clearAllSeen();
        assertEquals(0f, db.getOverallSeenPercent(), 0.01f);
    }

    /** Flagging cards, listing them and clearing all flags. */
    @Test
    public void flags() {
        TheoryDatabase db = open();
        db.setCardFlagged(3, true);
        db.setCardFlagged(22, true);
        assertEquals(2, db.countFlaggedCards());
        // Flagged cards are listed in ascending id order.
        assertEquals(List.of(3L, 22L), ids(db.getFlaggedCards()));
        db.clearAllFlags();
        assertEquals(0, db.countFlaggedCards());
    }
}
