/*
 * Wraps one SQLite table of three text columns, looked up by the tags column, in insert, query,
 * update and delete calls. Callers open the database themselves, pass it in, and close the cursor
 * that getContact returns. The table has no primary key or unique constraint, so inserting the
 * same key twice leaves two rows, and each lookup, update or delete acts on every row with that
 * key.
 */
package pelsavex.fullstudy.SqlOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local page store: one row of (key, data, category) per fetched page or counter.
 */
public class UserDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "USERINFO.DB";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "htmlpages";
    private static final String KEY = "tags";
    private static final String DATA = "data";
    private static final String CATEGORY = "category";

    public UserDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + KEY + " TEXT, " + DATA + " TEXT, " + CATEGORY + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored row, and nothing is migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void addInformations(String key, String data, String category, SQLiteDatabase db) {
        db.insert(TABLE_NAME, null, values(key, data, category));
    }

    /** Column 0 of the returned rows is the stored data. */
    public Cursor getContact(String key, SQLiteDatabase db) {
        return db.query(TABLE_NAME, new String[]{DATA, CATEGORY}, KEY + "=?", new String[]{key}, null, null, null);
    }

    public int updateInformation(String oldKey, String newKey, String data, String category, SQLiteDatabase db) {
        // Returns the number of rows changed, which is 0 when no row has oldKey, and inserts
        // nothing in that case.
        return db.update(TABLE_NAME, values(newKey, data, category), KEY + "=?", new String[]{oldKey});
    }

    public void deleteInformation(String key, SQLiteDatabase db) {
        db.delete(TABLE_NAME, KEY + "=?", new String[]{key});
    }

    private static ContentValues values(String key, String data, String category) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY, key);
        contentValues.put(DATA, data);
        contentValues.put(CATEGORY, category);
        return contentValues;
    }
}
