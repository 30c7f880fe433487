// Stand-in for the TTS library, written from this app's callers: speaks through Android's
// TextToSpeech.
package anywheresoftware.b4a.obejcts;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.BA;

public class TTS {
	private TextToSpeech tts;

	public boolean IsInitialized() {
		return tts != null;
	}

	/** Throws when no speech engine is installed (no service answers the TTS engine intent). */
	public void Initialize(BA ba, String eventName) {
		if (ba.context.getPackageManager()
				.queryIntentServices(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0).isEmpty())
			throw new RuntimeException("No text-to-speech engine is installed.");
		tts = new TextToSpeech(ba.context, status -> {
		});
	}

	public void setSpeechRate(float rate) {
		tts.setSpeechRate(rate);
	}

	public void setPitch(float pitch) {
		tts.setPitch(pitch);
	}

	/** clearQueue drops what is still queued (QUEUE_FLUSH); otherwise the text is queued. */
	public void Speak(String text, boolean clearQueue) {
		tts.speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, null);
	}
}
