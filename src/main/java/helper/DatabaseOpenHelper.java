/*
 * Defines the tables, the search index and two triggers with statements that all use IF NOT
 * EXISTS, so running them over an existing schema changes nothing and only fills gaps. A subclass
 * extends onUpgrade to load content, and onCreate sends a new database down that same path.
 */
package helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the schema: categories, cards, and the full-text index fts_cards, whose docid is the card
 * _id and which triggers keep in step as cards are inserted and deleted. A fresh install runs
 * onUpgrade from version 1, so it gets its content the same way as an upgrade does.
 */
public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {

    /**
     * Kept because onCreate receives no version from SQLiteOpenHelper and must pass the target
     * version on to onUpgrade.
     */
    private final int version;

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.version = version;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 1, version);
    }

    /**
     * Creates whatever part of the schema is missing; subclasses then reload the content.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("CREATE TABLE IF NOT EXISTS categories (_id INTEGER PRIMARY KEY, category_name TEXT,"
                + " apt_category_root_card_id INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cards (_id INTEGER PRIMARY KEY, direct_parent_id INTEGER,"
                + " category_root_card_id INTEGER, index_within_category INTEGER, is_seen INTEGER DEFAULT 0,"
                + " is_flagged INTEGER DEFAULT 0, url TEXT, long_title TEXT, short_title TEXT, full_html TEXT,"
                + " searchable_content TEXT)");
        // Only searchable_content is indexed, so full-text matches find a card only through what
        // that column holds, not its titles or html.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS fts_cards USING fts4(searchable_content)");
        // The triggers fire for each inserted or deleted row, so a reload done with plain INSERT
        // and DELETE on cards keeps fts_cards in step without separate code.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS cards_fts_insert AFTER INSERT ON cards BEGIN"
                + " INSERT INTO fts_cards (docid, searchable_content) VALUES (new._id, new.searchable_content); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS cards_fts_delete AFTER DELETE ON cards BEGIN"
                + " DELETE FROM fts_cards WHERE docid = old._id; END");
    }
}
