/*
 * Checks word lookup on main2 against the bundled dictionaries. The script of the text picks
 * English-to-Persian or Persian-to-English. Results come ten at a time in id order, and more are
 * appended when the list is scrolled to its end. The helpers read rows from the scroll view's
 * panel, where each row is a ViewGroup of labels: label 0 is the upper text and label 1 the lower.
 */
package com.velleto.dict;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Looking words up on the dictionary screen. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {
	@Test
	public void firstStartCopiesTheDatabasesAndALaterStartKeepsThem() throws Exception {
		main2 s = App.start();
		File dir = new File(Environment.getExternalStorageDirectory(), "Android/Data/com.velleto.dict3");
		for (String db : new String[] {"en2faFull.db", "fa2enFull.db", "FavoriteDb.db"})
			assertTrue(db, new File(dir, db).isFile());
		// A favourite written before relaunching must survive, which shows that a later launch
		// does not copy the databases again.
		s._favosql.getObject().execSQL("INSERT INTO favoEn2Fa(enWord,faWord) VALUES(?,?)", new Object[] {"abbey", "x"});
		// launch keeps the process, so isFirst and processGlobalsRun stay as the first start left
		// them.
		s = App.launch();
		assertEquals(1, DatabaseUtils.queryNumEntries(s._favosql.getObject(), "favoEn2Fa"));
		assertEquals(10, rows(s).getChildCount());
	}

	@Test
	public void englishListsTenWordsInIdOrderWithTheMeaningAbove() throws Exception {
		main2 s = type(App.start(), "ab");
		// Column 1 holds the English word, and rows follow their id order.
		assertEquals("abandon,abbey,abbreviate,abdomen,abide,ability,able,abnormal,aboard,abolish", column(s, 1));
		ViewGroup row = (ViewGroup) rows(s).getChildAt(0);
		assertEquals("ترک کردن :\nرها کردن", text(s, 0, 0));
		assertEquals("صومعه", text(s, 1, 0));
		assertTrue(row.getChildAt(1).getTop() > row.getChildAt(0).getTop());
		assertEquals(R.drawable.pnlword, shadowOf(row.getBackground()).getCreatedFromResId());
		// English text left-aligns the input box.
		assertEquals(Gravity.LEFT, s._txt1.getObject().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertTrue(s._button3.getVisible());
	}

	@Test
	public void capitalsAndDigitsCountAsEnglish() throws Exception {
		main2 s = type(App.start(), "BA");
		// Upper-case input still matches the lower-case words.
		assertEquals("baby,bag,bank", column(s, 1));
		assertEquals("بانک :\nکرانه", text(s, 2, 0));
		// A digit finds nothing, but it is still treated as English, so the box stays
		// left-aligned.
		assertEquals("", column(type(s, "4"), 1));
		assertEquals(Gravity.LEFT, s._txt1.getObject().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}

	@Test
	public void persianShowsAtMostSixMeaningPartsRightAligned() throws Exception {
		main2 s = type(App.start(), "آب");
		assertEquals(10, rows(s).getChildCount());
		assertEquals("آب", text(s, 0, 0));
		// At most six comma-separated meanings show, joined by " , ".
		assertEquals("water , aqua , juice , liquid , sap , lustre", text(s, 0, 1));
		assertEquals("prosperous , cultivated", text(s, 1, 1));
		assertEquals("Aban", text(s, 3, 1));
		assertEquals(Gravity.RIGHT, s._txt1.getObject().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}

	@Test
	public void noMatchLeavesTheListEmptyAndPlaysTheNotFoundSound() throws Exception {
		// An apostrophe in the text leaves the query working; it simply finds nothing.
		main2 s = type(App.start(), "ab'x");
		assertEquals(0, rows(s).getChildCount());
		assertTrue(App.played(s._sp, "notfound.mp3"));
	}

	@Test
	public void scrollingToTheEndAppendsTheNextTenAfterTheLastId() throws Exception {
		main2 s = type(App.start(), "ab");
		scrollToEnd(s);
		assertEquals(20, rows(s).getChildCount());
		for (int i = 10; i < 20; i++)
			assertTrue(((String) rows(s).getChildAt(i).getTag()).endsWith("▼" + (i + 1)));
		assertTrue(App.played(s._sp, "moreWords.mp3"));
		assertEquals("انتزاعی :\nچکیده", text(s, 16, 0));
		App.silence(s._sp);
		scrollToEnd(s);
		// A second scroll adds nothing and plays no sound.
		assertEquals(20, rows(s).getChildCount());
		assertFalse(App.played(s._sp, "moreWords.mp3"));
	}

	@Test
	public void persianPagesByIdToo() throws Exception {
		main2 s = type(App.start(), "آب");
		scrollToEnd(s);
		scrollToEnd(s);
		// After two scrolls the list holds 15 rows, fewer than a full next page, so the matches
		// ran out.
		assertEquals(15, rows(s).getChildCount());
		assertEquals("آبیاری", text(s, 14, 0));
		assertEquals("smallpox , pox", text(s, 10, 1));
	}

	@Test
	public void clearEmptiesTheListAndPagingStartsOver() throws Exception {
		main2 s = type(App.start(), "ab");
		scrollToEnd(s);
		// New text restarts the search from the first id rather than after the last one shown.
		assertEquals("absent,absolute,absorb,abstract,absurd", column(type(s, "abs"), 1));
		s._button3.getObject().performClick();
		App.idle();
		assertEquals(0, rows(s).getChildCount());
		assertFalse(s._button3.getVisible());
		assertEquals("abandon,abbey,abbreviate,abdomen,abide,ability,able,abnormal,aboard,abolish", column(type(s, "ab"), 1));
	}

	private static main2 type(main2 s, String text) {
		App.type(s._txt1, text);
		return s;
	}

	private static ViewGroup rows(main2 s) {
		return s._sv.getPanel().getObject();
	}

	private static String text(main2 s, int row, int label) {
		return ((TextView) ((ViewGroup) rows(s).getChildAt(row)).getChildAt(label)).getText().toString();
	}

	private static String column(main2 s, int label) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < rows(s).getChildCount(); i++)
			b.append(i > 0 ? "," : "").append(text(s, i, label));
		return b.toString();
	}

	private static void scrollToEnd(main2 s) {
		// 1 << 20 is 1 048 576 px, beyond any content, so the view settles at its end.
		s._sv.getObject().scrollTo(0, 1 << 20);
		App.idle();
	}
}
