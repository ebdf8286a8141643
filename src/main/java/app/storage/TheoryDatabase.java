/*
 * Opens the study-card SQLite database and serves the app's reads and writes on its categories and
 * cards tables. On an upgrade, after the parent upgrade has run, onUpgrade reloads both tables
 * from bundled assets through DatabasePatcher. Card listings and the progress percentages count
 * only cards whose full_html is non-null and non-empty. Cards without content act as grouping
 * nodes that findCardByUrl walks past to reach a child with content. Seen and flagged state lives
 * in the cards rows themselves, so a reload replaces it with the asset values. Search goes through
 * an fts_cards full-text table whose docid is matched against card ids.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.Card;
import categories.CategoryProgress;
import helper.DatabaseOpenHelper;
import search.CardWithIndex;

public class TheoryDatabase extends DatabaseOpenHelper {

    private final Context context;
    /**
     * Opened in the constructor and shared by every query method except runRawQuery, which fetches
     * its own handle.
     */
    public SQLiteDatabase db;

    public TheoryDatabase(Context context) {
        super(context, "theory_database.db", null, 2);
        this.context = context;
        // The database is opened during construction, so any pending onUpgrade, and with it the
        // asset reload, can run inside this constructor.
        db = this.getWritableDatabase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The parent upgrade runs before the patch, and the patch writes through the same db
        // handle that was passed in, not through the field.
        super.onUpgrade(db, oldVersion, newVersion);
        System.err.println("XXX: Database upgrade " + oldVersion + " -> " + newVersion);
        // patch catches its own exceptions, so this catch only sees ones thrown outside its try
        // block, for example by beginTransaction.
        try{
            new DatabasePatcher(context).patch(db);
        } catch (Exception ex) {
            System.err.println("XXX: Unable to open database for update");
        }
    }

    /**
     * Returns categories in _id order. When fillProgress is false each percent is -1; when it is
     * true, one extra percent query runs per category, keyed by that category's root card id
     * rather than its _id.
     */
    public List<CategoryProgress> getCategories(boolean fillProgress) {
        List<CategoryProgress> items = new ArrayList<>();

        Cursor cursor = db.query("categories",
                new String[]{"_id", "category_name", "apt_category_root_card_id"},
                null, null, null, null, "_id ASC", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("category_name"));
                long aid = cursor.getLong(cursor.getColumnIndex("apt_category_root_card_id"));
                float percentDone = -1.0f;
                if (fillProgress)
                    percentDone = getCategorySeenPercent(aid);
                // The float percent is rounded to an int, e.g. 66.67 becomes 67, while -1.0 stays
                // -1.
                items.add(new CategoryProgress(id, name, aid, Math.round(percentDone)));
            } while (cursor.moveToNext());
            cursor.close();
        }
        return items;
    }

    /**
     * Runs a cards query with the caller's clause, arguments, ordering and limit, and builds one
     * Card per row in cursor order. An empty result gives an empty list.
     */
    public List<Card> queryCards(String whereClause, String[] whereArgs, String orderBy, String limit) {
        List<Card> items = new ArrayList<>();

        // The caller's clause is wrapped and ANDed with the content filter, e.g. "is_flagged>0"
        // becomes "(is_flagged>0) AND (full_html IS NOT NULL AND full_html!="" ) ", so cards
        // without content are never returned from here.
        whereClause = "(" + whereClause + ") AND (" + "full_html IS NOT NULL AND full_html!=\"\" ) ";
        Cursor cursor = db.query("cards",
                new String[]{"_id","direct_parent_id","category_root_card_id","index_within_category","is_seen","is_flagged","url","long_title"
                        ,"short_title","full_html","searchable_content"},
                whereClause, whereArgs, null, null, orderBy, limit);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                long pid = cursor.getLong(cursor.getColumnIndex("direct_parent_id"));
                long chid = cursor.getLong(cursor.getColumnIndex("category_root_card_id"));
                int index_within_category = cursor.getInt(cursor.getColumnIndex("index_within_category"));
                boolean is_seen = cursor.getInt(cursor.getColumnIndex("is_seen")) > 0;
                boolean is_flagged = cursor.getInt(cursor.getColumnIndex("is_flagged")) > 0;
                String url = cursor.getString(cursor.getColumnIndex("url"));
                String long_title = cursor.getString(cursor.getColumnIndex("long_title"));
                String short_title = cursor.getString(cursor.getColumnIndex("short_title"));
                String full_html = cursor.getString(cursor.getColumnIndex("full_html"));
                String searchable_content = cursor.getString(cursor.getColumnIndex("searchable_content"));
                items.add(new Card(id, pid, chid, index_within_category, is_seen, is_flagged, url, long_title, short_title, full_html, searchable_content));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return items;
    }

    public List<Card> getCardsInCategory(long category_id){
        // The argument is compared with category_root_card_id, so callers must pass a category's
        // root card id, as getCategories reports it, and not the category's _id.
        String whereClause = "category_root_card_id=?";
        return queryCards(whereClause, new String[]{String.valueOf(category_id)}, "index_within_category ASC", null);
    }

    /**
     * Returns the single Count(*) value, read by its literal expression name, or 0 when no row
     * comes back. No content filter is added, unlike queryCards.
     */
    public int countCards(String whereClause, String[] whereArgs) {
        int result = 0;
        Cursor cursor = db.query("cards",
                new String[]{"Count(*)"},
                whereClause, whereArgs, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            result = cursor.getInt(cursor.getColumnIndex("Count(*)"));
            cursor.close();
        }
        return result;
    }


    public int countCardsWithContent() {
        return countCards("full_html IS NOT NULL AND full_html!=\"\"", null);
    }

    public int countFlaggedCards() {
        // Counts flagged cards whether or not they have content, while getFlaggedCards returns
        // only the flagged cards that do, so the two numbers can differ.
        return countCards("is_flagged>0", null);
    }

    public void clearAllFlags() {
        ContentValues values = new ContentValues();
        values.put("is_flagged", 0);
        // A null where clause updates every card row.
        db.update("cards", values, null, null);
    }

    public void clearAllSeen() {
        ContentValues values = new ContentValues();
        values.put("is_seen", 0);
        db.update("cards", values, null, null);
    }

    public void setCardSeen(long cardId, boolean seen) {
        ContentValues values = new ContentValues();
        // A boolean put into ContentValues is stored by SQLite as 1 or 0, which is why reads test
        // is_seen>0.
        values.put("is_seen", seen);
        String whereClause = "_id=?";
        String[] whereArgs = new String[]{String.valueOf(cardId)};
        db.update("cards", values, whereClause, whereArgs);
    }

    public void setCardFlagged(long cardId, boolean flagged) {
        ContentValues values = new ContentValues();
        values.put("is_flagged", flagged);
        String whereClause = "_id=?";
        String[] whereArgs = new String[]{String.valueOf(cardId)};
        db.update("cards", values, whereClause, whereArgs);
    }

    public List<Card> getFlaggedCards() {
        String whereClause = "is_flagged>0";
        return queryCards(whereClause, null, null, null);
    }

    /**
     * Returns cards whose text matches the term as a prefix, ordered by category root id and then
     * _id, with no content filter. An invalid term gives an empty list.
     */
    public List<CardWithIndex> searchCards(String searchTerm) {

        List<CardWithIndex> searchResultCards = new ArrayList<>();
        String MATCH_QUERY = "SELECT * FROM "+"cards"+" WHERE "+"_id"+" IN "+" ("+"SELECT "+"docid"+" "+
                " FROM "+"fts_cards"+
                " WHERE "+
                "searchable_content"+
                " MATCH ?) ORDER BY "+
                "category_root_card_id"+" ASC"+", "+"_id"+" ASC";
        // The trailing * turns the term into an FTS prefix query, e.g. "cell" also matches "cells"
        // and "cellular".
        String[] selectionArgs = new String[]{searchTerm + "*"};
        Cursor cursor = db.rawQuery(MATCH_QUERY,selectionArgs);
        try {
            // The query runs here. MATCH rejects a term that is not valid FTS query syntax, such
            // as an unbalanced quote, and such a term matches no card.
            cursor.getCount();
        } catch (SQLException ex) {
            // The cursor is closed before the early return, since the caller never receives it.
            cursor.close();
            return searchResultCards;
        }
        // Counts repeated rows of the same card so each match gets its own index
        int match_index = 0;
        long match_id = -1;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                // Rows are sorted by category root id and then _id, so rows with the same _id are
                // adjacent and comparing with the previous row's id is enough, e.g. ids 5, 5, 7
                // get indexes 0, 1, 0.
                if (id ==  match_id)
                    match_index++;
                else {
                    match_id = id;
                    match_index = 0;
                }
                long pid = cursor.getLong(cursor.getColumnIndex("direct_parent_id"));
                long chid = cursor.getLong(cursor.getColumnIndex("category_root_card_id"));
                int index_within_category = cursor.getInt(cursor.getColumnIndex("index_within_category"));
                boolean is_seen = cursor.getInt(cursor.getColumnIndex("is_seen")) > 0;
                boolean is_flagged = cursor.getInt(cursor.getColumnIndex("is_flagged")) > 0;
                String url = cursor.getString(cursor.getColumnIndex("url"));
                String long_title = cursor.getString(cursor.getColumnIndex("long_title"));
                String short_title = cursor.getString(cursor.getColumnIndex("short_title"));
                String full_html = cursor.getString(cursor.getColumnIndex("full_html"));
                String searchable_content = cursor.getString(cursor.getColumnIndex("searchable_content"));
                CardWithIndex cd = new CardWithIndex(id, pid, chid, index_within_category, is_seen, is_flagged, url, long_title, short_title, full_html, searchable_content, match_index);
                searchResultCards.add(cd);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();

        return searchResultCards;
    }

    /**
     * Builds one scalar query: 100.0 times the count of seen cards with content, divided by the
     * count of all cards with content. The 100.0 factor comes first so that SQLite divides as
     * reals, e.g. 3 seen of 12 gives 300.0/12 = 25.0 rather than the integer 0. Zero content cards
     * makes SQLite divide by zero, which yields NULL. The -1 default remains only when no row
     * comes back at all.
     */
    public float getOverallSeenPercent() {
        float result = -1.0f;

        String ALL_QUERY = "SELECT 100.0*";
        ALL_QUERY += "(";

        ALL_QUERY += "SELECT Count(*)";

        ALL_QUERY += " FROM " + "cards" + " WHERE ";

        ALL_QUERY += "(" + "is_seen" + ">0)";
        ALL_QUERY += " AND (" + "full_html" + " IS NOT NULL AND " + "full_html" + "!=\"\" )";

        ALL_QUERY += ")";

        ALL_QUERY += "/";

        ALL_QUERY += "(";

        ALL_QUERY += "SELECT Count(*)";

        ALL_QUERY += " FROM " + "cards" + " WHERE ";

        ALL_QUERY += "(" + "full_html" + " IS NOT NULL AND " + "full_html" + "!=\"\" )";

        ALL_QUERY += ")";

        Cursor cursor = db.rawQuery(ALL_QUERY,null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            result = cursor.getFloat(0);
            cursor.close();
        }
        return result;
    }
    /**
     * Same calculation as getOverallSeenPercent, limited to one category. The root card id is
     * concatenated into the SQL as a number, and both counts use the same id, e.g. 2 seen of 8
     * gives 25.0.
     */
    public float getCategorySeenPercent(long category_id) {
        float result = -1.0f;

        String ALL_QUERY = "SELECT 100.0*";
        ALL_QUERY += "(";

        ALL_QUERY += "SELECT Count(*)";

        ALL_QUERY += " FROM " + "cards" + " WHERE ";

        ALL_QUERY += "(" + "category_root_card_id" + "=" + category_id +")";
        ALL_QUERY += " AND (" + "is_seen" + ">0)";
        ALL_QUERY += " AND (" + "full_html" + " IS NOT NULL AND " + "full_html" + "!=\"\" )";

        ALL_QUERY += ")";

        ALL_QUERY += "/";

        ALL_QUERY += "(";

        ALL_QUERY += "SELECT Count(*)";

        ALL_QUERY += " FROM " + "cards" + " WHERE ";
        ALL_QUERY += "(" + "category_root_card_id" + "=" + category_id +")";
        ALL_QUERY += " AND (" + "full_html" + " IS NOT NULL AND " + "full_html" + "!=\"\" )";

        ALL_QUERY += ")";

        Cursor cursor = db.rawQuery(ALL_QUERY,null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            result = cursor.getFloat(0);
            cursor.close();
        }
        return result;
    }

    /**
     * Lists the root card ids in categories _id order, the same order getCategories uses, so
     * positions in the two lists line up.
     */
    public List<Long> getCategoryRootCardIds() {
        List<Long> items = new ArrayList<>();

        Cursor cursor = db.query("categories",
                new String[]{"apt_category_root_card_id"},
                null, null, null, null, "_id ASC", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long aid = cursor.getLong(cursor.getColumnIndex("apt_category_root_card_id"));
                items.add(aid);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return items;

    }

    /**
     * Looks up the card whose url equals the argument exactly, taking the first row if several
     * match, and returns null when none does.
     */
    public Card findCardByUrl(String url) {

        String[] projection = {"_id","direct_parent_id","category_root_card_id","index_within_category","is_seen","is_flagged","url","long_title"
                ,"short_title","full_html","searchable_content"};
        String whereClause = "url=?";
        Cursor cursor = db.query("cards",
                projection,
                whereClause, new String[]{url}, null, null, null, null);
        Card result = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            long pid = cursor.getLong(cursor.getColumnIndex("direct_parent_id"));
            long chid = cursor.getLong(cursor.getColumnIndex("category_root_card_id"));
            int index_within_category = cursor.getInt(cursor.getColumnIndex("index_within_category"));
            boolean is_seen = cursor.getInt(cursor.getColumnIndex("is_seen")) > 0;
            boolean is_flagged = cursor.getInt(cursor.getColumnIndex("is_flagged")) > 0;
            String long_url = cursor.getString(cursor.getColumnIndex("url"));
            String long_title = cursor.getString(cursor.getColumnIndex("long_title"));
            String short_title = cursor.getString(cursor.getColumnIndex("short_title"));
            String full_html = cursor.getString(cursor.getColumnIndex("full_html"));
            String searchable_content = cursor.getString(cursor.getColumnIndex("searchable_content"));
            result = new Card(id, pid, chid, index_within_category, is_seen, is_flagged, long_url, long_title, short_title, full_html, searchable_content);
        }
        if (cursor != null)
            cursor.close();

        if (result == null)
            return null;

        // Descend to the first child until a card with content is reached
        while (TextUtils.isEmpty(result.getFullHtml())) {
            // The child with the lowest index_within_category is taken each time, e.g. url → A (no
            // html) → A's first child B (no html) → B's first child C (html) returns C. A
            // contentless card with no children is returned as it is.
            cursor = db.query("cards", projection, "direct_parent_id=" + result.getId(), null, null, null, "index_within_category ASC", "1");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                long pid = cursor.getLong(cursor.getColumnIndex("direct_parent_id"));
                long chid = cursor.getLong(cursor.getColumnIndex("category_root_card_id"));
                int index_within_category = cursor.getInt(cursor.getColumnIndex("index_within_category"));
                boolean is_seen = cursor.getInt(cursor.getColumnIndex("is_seen")) > 0;
                boolean is_flagged = cursor.getInt(cursor.getColumnIndex("is_flagged")) > 0;
                String long_url = cursor.getString(cursor.getColumnIndex("url"));
                String long_title = cursor.getString(cursor.getColumnIndex("long_title"));
                String short_title = cursor.getString(cursor.getColumnIndex("short_title"));
                String full_html = cursor.getString(cursor.getColumnIndex("full_html"));
                String searchable_content = cursor.getString(cursor.getColumnIndex("searchable_content"));
                result = new Card(id, pid, chid, index_within_category, is_seen, is_flagged, long_url, long_title, short_title, full_html, searchable_content);
                cursor.close();
            } else {
                if (cursor != null)
                    cursor.close();
                break;
            }
        }

        return result;
    }


    /**
     * Groups the content cards by category root id and maps each root id to its count, e.g. {12:
     * 40, 57: 18}. Roots with no content cards get no entry. The count column is read back by its
     * expression name.
     */
    public HashMap<Long, Integer> getCardCountsByCategory() {

        HashMap<Long, Integer> result = new HashMap<>();

        String[] projection = {"category_root_card_id","COUNT(category_root_card_id)"};
        Cursor cursor = db.query("cards",
                projection,
                "full_html IS NOT NULL AND full_html!=\"\"", null, "category_root_card_id", null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long aid = cursor.getLong(cursor.getColumnIndex("category_root_card_id"));
                int count = cursor.getInt(cursor.getColumnIndex("COUNT(category_root_card_id)"));
                result.put(aid, count);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return result;
    }

    /**
     * Returns a two-element list. Element 0 holds a cursor already positioned on its first row, or
     * null when there were no rows or an error occurred. Element 1 holds a one-column cursor with
     * a single message row, "Success" or the exception text. The caller owns both cursors and must
     * close them.
     */
    public ArrayList runRawQuery(String sql) {

        SQLiteDatabase db = getWritableDatabase();

        String[] returnColumn = {"mesage"};
        ArrayList result = new ArrayList(2);
        MatrixCursor message = new MatrixCursor(returnColumn);
        Cursor cursor = null;
        result.add(null);
        result.add(null);

        try {
            cursor = db.rawQuery(sql,null);
            // "Success" is written as soon as rawQuery returns, before any rows are examined.
            message.addRow(new Object[]{"Success"});
            result.set(1, message);
            if (cursor != null && cursor.getCount() > 0) {
                result.set(0, cursor);
                cursor.moveToFirst();
            } else if (cursor != null) {
                // No rows, so nothing is handed to the caller and the cursor is closed here.
                cursor.close();
            }
        }  catch (SQLException ex) {
            Log.d("printing exception", ex.getMessage());
            // Prefixing "" turns a null exception message into the text "null" instead of a null
            // cell.
            message.addRow(new Object[]{""+ex.getMessage()});
            result.set(1, message);
            return result;
        } catch (Exception ex) {
            Log.d("printing exception", ex.getMessage());
            message.addRow(new Object[]{""+ex.getMessage()});
            result.set(1, message);
            return result;
        }

        return result;

    }

}
