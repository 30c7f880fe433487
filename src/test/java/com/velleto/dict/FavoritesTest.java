/*
 * Exercises the favourites screen (favoact), opened from menu item 1 of main2, against
 * FavoriteDb.db in external storage, which the tests fill directly with SQL. Typing filters the
 * table chosen by the script of the text, ten rows at a time, and more rows are appended on
 * scroll. Tapping a row offers copy, share or delete through a modal list, while a long press
 * shares at once. Each row's tag is the shown word, its translation and the row id, joined by ▼.
 */
package com.velleto.dict;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
	@Test
	public void typingListsTenFavouritesAndScrollingToTheEndAppendsTheNext() throws Exception {
		main2 screen = App.start();
		for (int i = 0; i < 12; i++)
			sql("INSERT INTO favoEn2Fa(enWord,faWord) VALUES(?,?)", i == 5 ? "bank" : "ab" + i, "فا" + i);
		favoact f = open(screen);
		type(f, "ab");
		assertEquals(10, rows(f).getChildCount());
		f._sv.getObject().scrollTo(0, 9999);
		App.idle();
		// Scrolling past the end appends the one remaining match, ab11 with id 12, as row 10.
		assertEquals(11, rows(f).getChildCount());
		assertEquals("فا11▼ab11▼12", rows(f).getChildAt(10).getTag());
		assertTrue(App.played(f._sp, "moreWords.mp3"));
		App.silence(f._sp);
		// With nothing left to append, a further scroll plays no sound.
		f._sv.getObject().scrollTo(0, 99999);
		App.idle();
		assertFalse(App.played(f._sp, "moreWords.mp3"));
		// Empty text clears the list.
		type(f, "");
		assertEquals(0, rows(f).getChildCount());
	}

	@Test
	public void persianTextSearchesFa2EnByFaWordAndNoMatchPlaysNotFound() throws Exception {
		main2 screen = App.start();
		sql("INSERT INTO favoEn2Fa(enWord,faWord) VALUES(?,?)", "water", "آب");
		sql("INSERT INTO favoFa2En(enWord,faWord) VALUES(?,?)", "snow", "برف");
		sql("INSERT INTO favoFa2En(enWord,faWord) VALUES(?,?)", "water,aqua", "آب");
		favoact f = open(screen);
		// Persian text is matched only against favoFa2En by faWord; the favoEn2Fa row with the
		// same faWord is not listed.
		type(f, "آب");
		assertEquals(1, rows(f).getChildCount());
		// Commas in enWord are shown as " , ", and 2 is the id of the second row inserted into
		// favoFa2En.
		assertEquals("آب▼water , aqua▼2", rows(f).getChildAt(0).getTag());
		assertFalse(App.played(f._sp, "notfound.mp3"));
		type(f, "zz");
		assertEquals(0, rows(f).getChildCount());
		assertTrue(App.played(f._sp, "notfound.mp3"));
	}

	@Test
	public void tappedRowIsCopiedSharedOrDeletedOnceConfirmed() throws Exception {
		main2 screen = App.start();
		// Adds abbey as a favourite from main2: its second result row opens a popup whose third
		// child saves the word.
		screen._txt1.getObject().setText("ab");
		((ViewGroup) screen._sv.getPanel().getObject()).getChildAt(1).performClick();
		((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(2).performClick();
		favoact f = open(screen);
		type(f, "ab");
		// The choice is queued before the tap because the list is modal; whenShown answers it once
		// it shows.
		App.choose(0);
		rows(f).getChildAt(0).performClick();
		ClipboardManager cm = f.getSystemService(ClipboardManager.class);
		// Copy puts the Persian meaning first, then a blank line, then the English word; share
		// uses the reverse order.
		assertEquals("صومعه\n\nabbey", cm.getPrimaryClip().getItemAt(0).getText());
		assertEquals("لغت و معنی آن در حافظه گوشی کپی شد", ShadowToast.getTextOfLatestToast());
		App.choose(1);
		rows(f).getChildAt(0).performClick();
		assertShared(f, "abbey\n\nصومعه");
		App.choose(2);
		// Neutral on the confirm dialog cancels the delete, so the row stays.
		App.answer(BUTTON_NEUTRAL);
		rows(f).getChildAt(0).performClick();
		assertEquals(1, count("favoEn2Fa"));
		App.choose(2);
		App.answer(BUTTON_POSITIVE);
		rows(f).getChildAt(0).performClick();
		assertEquals(0, count("favoEn2Fa"));
		assertEquals(0, rows(f).getChildCount());
		assertEquals("لغت از لیست حذف شد", ShadowToast.getTextOfLatestToast());
	}

	/** A row is deleted from the table it is shown from, though its English part is English. */
	@Test
	public void deleteTakesTheTableTheRowIsShownFrom() throws Exception {
		main2 screen = App.start();
		sql("INSERT INTO favoEn2Fa(enWord,faWord) VALUES(?,?)", "ab", "فا");
		sql("INSERT INTO favoFa2En(enWord,faWord) VALUES(?,?)", "water", "آب");
		favoact f = open(screen);
		type(f, "آب");
		App.choose(2);
		App.answer(BUTTON_POSITIVE);
		rows(f).getChildAt(0).performClick();
		assertEquals(0, count("favoFa2En"));
		assertEquals(1, count("favoEn2Fa"));
	}

	@Test
	public void longPressSharesTheRowAtOnce() throws Exception {
		main2 screen = App.start();
		sql("INSERT INTO favoEn2Fa(enWord,faWord) VALUES(?,?)", "able", "توانا");
		favoact f = open(screen);
		type(f, "a");
		rows(f).getChildAt(0).performLongClick();
		assertShared(f, "able\n\nتوانا");
	}

	@Test
	public void backButtonAndBackKeyCloseWithZoomExit() throws Exception {
		main2 screen = App.start();
		favoact f = open(screen);
		// Both the back button and the back key must finish the screen with the zoom_exit1
		// transition.
		f._btnback.getObject().performClick();
		assertClosed(f);
		f = open(screen);
		f.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
		assertClosed(f);
	}

	private static void assertClosed(favoact f) {
		assertTrue(f.isFinishing());
		assertEquals(R.anim.zoom_exit1, shadowOf(f).getPendingTransitionExitAnimationResourceId());
	}

	private static void assertShared(favoact f, String text) {
		Intent chooser = shadowOf(f).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(R.anim.zoom_enter1, shadowOf(f).getPendingTransitionEnterAnimationResourceId());
	}

	/**
	 * Menu item 1 starts favoact, and follow opens that started intent as the next activity.
	 */
	private static favoact open(main2 screen) throws Exception {
		return (favoact) App.follow(App.clickMenu(screen, 1));
	}

	private static void type(favoact f, String text) {
		App.type(f._txt1, text);
	}

	private static ViewGroup rows(favoact f) {
		return f._sv.getPanel().getObject();
	}

	private static SQLiteDatabase db() {
		// The databases live under this directory on external storage, the same place the first
		// start copies them to.
		File dir = new File(Environment.getExternalStorageDirectory(), "Android/Data/com.velleto.dict3");
		// Flag 0 opens the database read-write; each helper opens and closes its own connection.
		return SQLiteDatabase.openDatabase(new File(dir, "FavoriteDb.db").getPath(), null, 0);
	}

	private static void sql(String insert, String en, String fa) {
		try (SQLiteDatabase db = db()) {
			db.execSQL(insert, new Object[] {en, fa});
		}
	}

	private static long count(String table) {
		try (SQLiteDatabase db = db()) {
			return android.database.DatabaseUtils.queryNumEntries(db, table);
		}
	}
}
