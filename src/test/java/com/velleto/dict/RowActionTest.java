/*
 * Tests the pop-up that opens when a result row is tapped. tap types a search, clicks one row in
 * the results panel and returns the latest pop-up window's items: child 0 copies, 1 speaks, 2 adds
 * to favourites and 3 shares. Outcomes are read from the clipboard, the shadow speech engine, the
 * favourites database behind _favosql, toasts, dialogs and started intents.
 */
package com.velleto.dict;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The pop-up of a tapped result row (copy, speech, favourite, share). */
@RunWith(RobolectricTestRunner.class)
public class RowActionTest {
	@Test
	public void copyPutsWordAndMeaningOnTheClipboard() throws Exception {
		main2 s = App.start();
		// Typing ab lists abandon as row 0 and abbey as row 1.
		ViewGroup items = tap(s, "ab", 1);
		assertEquals(4, items.getChildCount());
		items.getChildAt(0).performClick();
		ClipboardManager cm = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copy puts the meaning, a blank line, then the word; share uses the reverse order.
		assertEquals("صومعه\n\nabbey", cm.getPrimaryClip().getItemAt(0).getText());
		assertEquals("لغت و معنی آن در حافظه گوشی کپی شد", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void speechSpeaksTheMeaning() throws Exception {
		// Speech speaks the row's meaning, here the English meaning of a Persian word.
		tap(App.start(), "آب", 1).getChildAt(1).performClick();
		assertEquals("prosperous , cultivated", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}

	@Test
	public void favouriteKeepsTheWordOnceAndWarnsTheSecondTime() throws Exception {
		main2 s = App.start();
		tap(s, "ab", 0).getChildAt(2).performClick();
		assertEquals("abandon|ترک کردن :\nرها کردن", favourites(s, "favoEn2Fa"));
		assertEquals("لغت انتخاب شده به لیست لغات محبوب شما اضافه گردید", ShadowToast.getTextOfLatestToast());
		ViewGroup items = tap(s, "ab", 0);
		// The dialog answer is set before the second add of the same word; afterwards one row
		// stays and a warning dialog has been shown.
		App.answer(DialogInterface.BUTTON_POSITIVE);
		items.getChildAt(2).performClick();
		assertEquals(1, DatabaseUtils.queryNumEntries(s._favosql.getObject(), "favoEn2Fa"));
		assertEquals("هشدار", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void aMeaningNotInEnglishGoesToThePersianFavourites() throws Exception {
		main2 s = App.start();
		// This entry's meaning starts with a parenthesis. It is stored in favoFa2En with the
		// meaning as enWord and the word as faWord, and not in favoEn2Fa.
		s._sqlfa2en.getObject().execSQL("INSERT INTO Dic(Word,Meaning) VALUES(?,?)", new Object[] {"سین", "(letter) s"});
		tap(s, "سین", 0).getChildAt(2).performClick();
		assertEquals("(letter) s|سین", favourites(s, "favoFa2En"));
		assertEquals(0, DatabaseUtils.queryNumEntries(s._favosql.getObject(), "favoEn2Fa"));
		ViewGroup items = tap(s, "سین", 0);
		App.answer(DialogInterface.BUTTON_POSITIVE);
		items.getChildAt(2).performClick();
		assertEquals(1, DatabaseUtils.queryNumEntries(s._favosql.getObject(), "favoFa2En"));
	}

	@Test
	public void shareStartsAChooserOfTheMeaningAndWordWithTheZoomTransition() throws Exception {
		main2 s = App.start();
		tap(s, "ab", 1).getChildAt(3).performClick();
		Intent chooser = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("abbey\n\nصومعه", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(R.anim.zoom_enter1, shadowOf(s).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.zoom_exit1, shadowOf(s).getPendingTransitionExitAnimationResourceId());
	}

	/** Types text, taps result row i and returns the pop-up's items. */
	private static ViewGroup tap(main2 s, String text, int i) {
		App.type(s._txt1, text);
		// Rows are the children of the scroll view's inner panel, in result order.
		s._sv.getPanel().getObject().getChildAt(i).performClick();
		PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(w.isShowing());
		return (ViewGroup) w.getContentView();
	}

	private static String favourites(main2 s, String table) {
		// group_concat joins rows with commas, so one row reads en|fa, a second row would add a
		// comma, and an empty table gives null.
		return DatabaseUtils.stringForQuery(s._favosql.getObject(), "SELECT group_concat(enWord || '|' || faWord) FROM " + table, null);
	}
}
