// Stand-in for the id dialogs library, written from this app's callers: a modal list dialog.
package com.maximus.id;

import android.app.AlertDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

public class id {
	/** Shows the items and waits: returns the chosen index, or DialogResponse.CANCEL when closed without one. */
	public static int InputList1(List items, String title, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToString(items.Get(i));
		final int[] chosen = {DialogResponse.CANCEL};
		Msgbox.showModal(new AlertDialog.Builder(ba.getActivity()).setTitle(title)
				.setItems(texts, (dialog, which) -> chosen[0] = which).create());
		return chosen[0];
	}
}
