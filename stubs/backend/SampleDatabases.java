// Stand-in data tool for the app's backend server (not part of the app): builds a SQLite database
// file from SQL scripts, e.g. the app's translation schema asset and a sample translation such as
// stubs/backend/data/kjv.sql. It uses android.database.sqlite, so it runs inside Robolectric.
package backend;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class SampleDatabases {

    /**
     * Replaces target with a new database made by running each script in order. A script is a
     * file path, or else the name of one of the app's assets (e.g. "translation_schema.sql").
     * Statements end with a semicolon at the end of a line; lines starting with "--" are comments.
     */
    public static File build(Context context, File target, String... scripts) throws IOException {
        target.getParentFile().mkdirs();
        SQLiteDatabase.deleteDatabase(target);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(target, null);
        try {
            for (String script : scripts) {
                for (String statement : read(context, script).replaceAll("(?m)^--.*$", "").split(";\\s*(\\n|$)")) {
                    if (!statement.isBlank()) {
                        db.execSQL(statement);
                    }
                }
            }
        } finally {
            db.close();
        }
        return target;
    }

    private static String read(Context context, String script) throws IOException {
        File file = new File(script);
        try (InputStream in = file.isFile() ? new FileInputStream(file) : context.getAssets().open(script)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
