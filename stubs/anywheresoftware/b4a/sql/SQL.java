// Stand-in for the anywheresoftware.b4a runtime's SQL, written from this app's callers: an SQLite database and its cursors.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Wraps an SQLite database opened read-write and runs statements through SQLiteDatabase;
 * CursorWrapper reads the rows of a query's Cursor by column name.
 */
public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	/** Opens the database read-write; makes it only when createIfNecessary is set. */
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0)));
	}

	public Cursor ExecQuery2(String sql, String[] args) {
		return getObject().rawQuery(sql, args);
	}

	public void ExecNonQuery(String sql) {
		getObject().execSQL(sql);
	}

	public void ExecNonQuery2(String sql, List args) {
		getObject().execSQL(sql, args.getObject().toArray());
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public int GetInt(String column) {
			return getObject().getInt(getObject().getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
