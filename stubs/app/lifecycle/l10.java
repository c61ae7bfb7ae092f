// Stand-in for the ad service's database helper.
package app.lifecycle;

import android.database.sqlite.SQLiteDatabase;

public class l10
{
	public static void t(SQLiteDatabase db, u4.bg e)
	{
		db.execSQL("INSERT INTO bg(a, b) VALUES(?, ?)", new Object[] {e.a, e.b});
	}
}
