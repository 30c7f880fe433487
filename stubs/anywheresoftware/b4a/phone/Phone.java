// Stand-in for the Phone library, written from this app's callers: the data connection state,
// system settings, a browser intent and speech recognition.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	/** CONNECTED, CONNECTING, SUSPENDED or DISCONNECTED. */
	public static String GetDataState() {
		TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
		switch (tm.getDataState()) {
			case TelephonyManager.DATA_CONNECTED:
				return "CONNECTED";
			case TelephonyManager.DATA_CONNECTING:
				return "CONNECTING";
			case TelephonyManager.DATA_SUSPENDED:
				return "SUSPENDED";
			default:
				return "DISCONNECTED";
		}
	}

	/** The global setting's value, or "" when it is not set. */
	public static String GetSettings(String name) {
		String v = Settings.Global.getString(BA.applicationContext.getContentResolver(), name);
		return v == null ? "" : v;
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	/** Android's speech recognizer activity; its answer raises <event>_result(success, results). */
	public static class VoiceRecognition {
		private String eventName, language, prompt;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/** Whether an activity answers RecognizerIntent.ACTION_RECOGNIZE_SPEECH. */
		public boolean IsSupported() {
			return !BA.applicationContext.getPackageManager()
					.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
		}

		public void setLanguage(String language) {
			this.language = language;
		}

		public void setPrompt(String prompt) {
			this.prompt = prompt;
		}

		/** Starts the recognizer; results is a List of the recognized texts, best first. */
		public void Listen(final BA ba) {
			Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			if (language != null)
				i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
			if (prompt != null)
				i.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
			ba.startActivityForResult((resultCode, data) -> {
				ArrayList<String> texts = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				List results = new List();
				results.Initialize();
				if (texts != null)
					results.getObject().addAll(texts);
				boolean success = resultCode == Activity.RESULT_OK && texts != null && !texts.isEmpty();
				ba.raiseEvent(this, eventName + "_result", success, results);
			}, i);
		}
	}
}
