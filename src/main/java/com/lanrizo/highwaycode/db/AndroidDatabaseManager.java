/*
 * Each press of the run button passes the typed text to TheoryDatabase.runRawQuery and builds one
 * text block from what comes back: the message first, then, when rows exist, a header of column
 * names and one line per row. Nothing is kept between presses; both cursors are read and closed
 * inside the click handler.
 */
package com.lanrizo.highwaycode.db;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.storage.TheoryDatabase;

import java.util.ArrayList;

import resources.LayoutIds;
import resources.ViewIds;

/**
 * Runs the SQL typed by the user on the app's database and shows the message and any rows.
 */
public class AndroidDatabaseManager extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_database_manager);

        final TheoryDatabase database = new TheoryDatabase(this);
        final EditText sqlInput = findViewById(ViewIds.sql_input);
        final TextView resultText = findViewById(ViewIds.result_text);

        findViewById(ViewIds.run_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned list holds the row cursor at index 0 and a message cursor at index
                // 1, whose first row carries the message text.
                ArrayList result = database.runRawQuery(sqlInput.getText().toString());

                Cursor message = (Cursor) result.get(1);
                message.moveToFirst();
                StringBuilder text = new StringBuilder(message.getString(message.getColumnIndex("mesage")));
                message.close();

                // The result cursor is null when there are no rows, else it stands on its first row.
                Cursor rows = (Cursor) result.get(0);
                if (rows != null) {
                    text.append("\n\n").append(TextUtils.join(" | ", rows.getColumnNames()));
                    // A do-while prints the current row before moving, so the first row is kept,
                    // and moveToNext returns false after the last; with columns _id and
                    // category_name the block reads "_id | category_name" and then one line per
                    // row in the same form.
                    do {
                        text.append('\n');
                        for (int i = 0; i < rows.getColumnCount(); i++) {
                            text.append(i > 0 ? " | " : "").append(rows.getString(i));
                        }
                    } while (rows.moveToNext());
                    rows.close();
                }
                resultText.setText(text);
            }
        });
    }
}
