// Stand-in for B4A's SQL library, on Android's SQLite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.toArray());
    }

    /** The first column of the first row, or null when there is no row. */
    public String ExecQuerySingleResult(String query) {
        try (Cursor c = db.rawQuery(query, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public void Close() {
        db.close();
    }
}
