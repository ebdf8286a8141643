/*
 * Replaces the whole contents of the categories and cards tables with rows read from two bundled
 * JSON asset files. patch reads each asset into a UTF-8 string and parses it as a JSON array. It
 * then deletes every row of the target table and inserts one row per array element, mapping JSON
 * keys to columns. Both tables are rewritten inside one transaction on the database the caller
 * passes in. An exception inside that work is printed and swallowed, so the caller sees no error
 * and the tables keep their earlier rows.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class DatabasePatcher
{
        /**
         * Used only to open the two asset files in patch.
         */
        private Context context;

        public DatabasePatcher(Context context) {
            this.context = context;
        }

        public void patch(SQLiteDatabase database){
            System.err.println("XXX: Database patch start ");
            // Both deletes and all inserts share this transaction, so if any step throws,
            // setTransactionSuccessful is skipped and the old rows stay. It begins before the
            // assets open, so the finally below always has a transaction to end.
            database.beginTransaction();
            try (
                    InputStream categoriesJson = context.getAssets().open("androidCategoriesDB.json");
                    InputStream cardsJson = context.getAssets().open("androidCardsDB.json")
            )
            {

                // The asset is read into one buffer sized by available() and decoded as UTF-8;
                // text that is not a JSON array throws here and the transaction rolls back.
                byte[] buffer = new byte[categoriesJson.available()];
                categoriesJson.read(buffer);
                JSONArray categories = new JSONArray(new String(buffer, StandardCharsets.UTF_8));

                // Every existing category row goes first, so the table ends up holding exactly the
                // asset's entries rather than a merge with old ones.
                database.delete("categories", null, null);
                for (int i = 0; i < categories.length(); ++i) {
                    JSONObject category = categories.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    // optString gives "" for a missing title and optInt gives 0 for a missing root
                    // id, so a malformed entry is still inserted instead of aborting the patch.
                    values.put("category_name", category.optString("title"));
                    values.put("apt_category_root_card_id", category.optInt("apt_category_root_card_id"));
                    database.insert("categories", null, values);
                }

                buffer = new byte[cardsJson.available()];
                cardsJson.read(buffer);
                JSONArray cards = new JSONArray(new String(buffer, StandardCharsets.UTF_8));

                database.delete("cards", null, null);
                for (int i = 0; i < cards.length(); ++i) {
                    JSONObject card = cards.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    // Card ids are copied from the JSON so that parent and category-root
                    // references inside the asset still point at the right rows; a missing id
                    // becomes 0, missing link fields become -1 and missing flags become 0.
                    values.put("_id", card.optInt("id"));
                    values.put("direct_parent_id", card.optInt("direct_parent_id",-1));
                    values.put("category_root_card_id", card.optInt("category_root_card_id",-1));
                    values.put("index_within_category", card.optInt("index_within_category",-1));
                    values.put("is_seen", card.optInt("is_seen",0));
                    values.put("is_flagged", card.optInt("is_flagged",0));
                    // isNull is true for a missing key and for an explicit JSON null, so either
                    // case stores SQL NULL here rather than a string, which the content filters in
                    // the read queries rely on.
                    values.put("url", card.isNull("url") ? null : card.optString("url"));
                    values.put("long_title", card.isNull("long_title") ? null : card.optString("long_title"));
                    values.put("short_title", card.isNull("short_title") ? null : card.optString("short_title"));
                    values.put("full_html", card.isNull("full_html") ? null : card.optString("full_html"));
                    values.put("searchable_content", card.isNull("searchable_content") ? null : card.optString("searchable_content"));
                    database.insert("cards", null, values);
                }

                // Marks the commit only after every insert has run; endTransaction in the finally
                // block then commits, or rolls back when this line was not reached.
                database.setTransactionSuccessful();
                System.err.println("XXX: Patch database finished successfully");
            } catch (Exception ex) {
                System.err.println("XXX: Unable to patch database");
                ex.printStackTrace();
            }
            finally {
                database.endTransaction();
            }

        }
}
