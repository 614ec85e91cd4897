/*
 * Owns the app's SQLite file and hands out cursors for raw queries. init must run before
 * instance(), which otherwise returns null. The first database access creates the file from the
 * raw quotes resource.
 */
package hus.yaghi.quotes.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Scanner;

import hus.yaghi.quotes.R;

/**
 * The quotes database, created from res/raw/quotes.sql; one instance, set up by the application.
 */
public class DataBaseManager extends SQLiteOpenHelper {
    private static DataBaseManager instance;
    private final Context context;

    private DataBaseManager(Context context) {
        super(context, "quotes.db", null, 1);
        this.context = context;
    }

    public static void init(Context context) {
        instance = new DataBaseManager(context);
    }

    public static DataBaseManager instance() {
        return instance;
    }

    /**
     * Arguments bind to the ? placeholders in order, and the caller must close the returned
     * cursor.
     */
    public Cursor select(String sql, String... args) {
        return getReadableDatabase().rawQuery(sql, args);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the file does not exist yet. The input is split at
        // each semicolon and the whitespace after it, and each piece runs as one statement.
        Scanner statements = new Scanner(context.getResources().openRawResource(R.raw.quotes), "UTF-8").useDelimiter(";\\s*");
        while (statements.hasNext()) {
            db.execSQL(statements.next());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
