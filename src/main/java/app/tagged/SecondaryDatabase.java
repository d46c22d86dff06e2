package app.tagged;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The prayers database, prayers_en.db in the app's database directory, with the table
 * prayers_en(_id, tag, category, message). One instance per process.
 */
public final class SecondaryDatabase {
    public static SecondaryDatabase instance;
    public final Context context;
    public SQLiteDatabase db;

    public SecondaryDatabase(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SecondaryDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SecondaryDatabase(context);
        }
        return instance;
    }

    /**
     * Opens the file read/write unless it is open already; it must exist.
     */
    public synchronized boolean open() {
        if (db == null || !db.isOpen()) {
            db = SQLiteDatabase.openDatabase(context.getDatabasePath("prayers_en.db").getAbsolutePath(), null,
                    SQLiteDatabase.OPEN_READWRITE);
        }
        return db.isOpen();
    }

    /**
     * True once the database is open; opens it when needed.
     */
    public boolean isReady() {
        return open();
    }
}
