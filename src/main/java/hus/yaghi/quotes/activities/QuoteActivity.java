/*
 * Loads one quote and its author's name by the id passed in the intent and shows both.
 */
package hus.yaghi.quotes.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import hus.yaghi.quotes.R;
import hus.yaghi.quotes.database.DataBaseManager;

/**
 * Shows one quote, given by the extra "id", with its author's name.
 */
public class QuoteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        // The id binds to the ? placeholder. Columns come back as content and then name, and are
        // read below by index 0 and 1.
        Cursor c = DataBaseManager.instance().select("Select content, name from quotes join authors on a_id = author_id where q_id = ?",
                getIntent().getStringExtra("id"));
        c.moveToFirst();
        ((TextView) findViewById(R.id.quote)).setText(c.getString(0));
        ((TextView) findViewById(R.id.author)).setText(c.getString(1));
        c.close();
    }
}
