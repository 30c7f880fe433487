/*
 * Tests the screen's speech features. These are pronouncing typed text through the shadow
 * text-to-speech engine, how that engine is set up and kept across resume, and the question shown
 * at launch when no speech engine is found. The last is voice input through a registered speech
 * recognizer, whose result fills the search. Tests that change packages or resolvers call
 * App.newProcess first, make the change, then open the screens. Helpers find the second speech
 * button by its resource name, read the latest engine or dialog, and pick a language before
 * pressing the voice button.
 */
package com.velleto.dict;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
	@Test
	public void speaksTheTypedWordOrShowsTheHint() throws Exception {
		main2 screen = App.start();
		screen._txt1.getObject().setText("bank");
		// With text present, the button speaks it once.
		speech2(screen).performClick();
		assertEquals(Arrays.asList("bank"), tts().getSpokenTextList());
		screen._txt1.getObject().setText("");
		// The answer is set before the click; with empty text the click shows a hint dialog
		// instead of speaking, so the spoken list stays at one entry.
		App.answer(BUTTON_POSITIVE);
		speech2(screen).performClick();
		assertTrue(message().contains("تلفظ"));
		assertEquals(1, tts().getSpokenTextList().size());
	}

	@Test
	public void resumeMakesTheEngineOnceAtHalfRate() throws Exception {
		main2 screen = App.start();
		TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// mParams is TextToSpeech's private bundle, where setSpeechRate stores rate × 100; 50
		// means half speed, and pitch 100 corresponds to 1.0.
		Bundle params = ReflectionHelpers.getField(engine, "mParams");
		assertEquals(50, params.getInt("rate"));
		assertEquals(100, params.getInt("pitch"));
		// Pausing and resuming must leave the same engine instance, so resume builds no second
		// engine.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
		App.idle();
		assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void withoutAnEngineYesOpensItInBazaarOrTellsBazaarIsMissing() throws Exception {
		// Answering NEGATIVE to the no-engine question gives no toast and starts nothing.
		main2 screen = noEngine(BUTTON_NEGATIVE);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		// POSITIVE without the market app only toasts; once it is installed, POSITIVE opens the
		// market page of the speech engine package.
		noEngine(BUTTON_POSITIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("کافه بازار"));
		App.install("com.farsitel.bazaar", null);
		screen = noEngine(BUTTON_POSITIVE);
		assertEquals("bazaar://details?id=com.google.android.tts", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void voiceInputListensInTheChosenLanguageAndLooksUpWhatItHeard() throws Exception {
		// The recognizer activity is registered between App.newProcess and App.launch.
		App.newProcess();
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "recognizer";
		recognizer.activityInfo.name = "Listen";
		shadowOf(pm()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		main2 screen = App.launch();
		// Language index 1 asks for en and 0 for fa, each with its own prompt.
		Intent en = listen(screen, 1);
		assertEquals("en", en.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
		assertEquals("لطفاً انگلیسی صحبت کنید", en.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		Intent fa = listen(screen, 0);
		assertEquals("fa", fa.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
		assertEquals("لطفاً فارسی صحبت کنید", fa.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("bank", "band")));
		// The result arrives for the fa request; of the two candidates the first, bank, fills the
		// search box, yields one row and is spoken.
		shadowOf(screen).receiveResult(fa, Activity.RESULT_OK, heard);
		assertEquals("bank", screen._txt1.getText());
		ViewGroup rows = screen._sv.getPanel().getObject();
		assertEquals(1, rows.getChildCount());
		assertTrue(rows.getChildAt(0).getTag().toString().endsWith("▼27"));
		assertEquals(Arrays.asList("bank"), tts().getSpokenTextList());
	}

	@Test
	public void persianWithoutARecognizerWarns() throws Exception {
		main2 screen = App.start();
		App.choose(0);
		// No recognizer is registered here, so pressing the voice button with Persian chosen shows
		// a warning mentioning فارسی and starts nothing.
		App.answer(BUTTON_NEGATIVE);
		screen._btnspeack.getObject().performClick();
		assertTrue(message().contains("فارسی"));
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	private static main2 noEngine(int answer) throws Exception {
		App.newProcess();
		// Removes the resolver entry of the speech engine package, opens the launcher, answers its
		// question, then opens main2 with the intent the launcher started.
		shadowOf(pm()).removeResolveInfosForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), "com.google.android.tts");
		main m = App.open(main.class, null);
		App.answer(answer);
		return App.open(main2.class, shadowOf(m).getNextStartedActivity());
	}

	private static Intent listen(main2 screen, int language) {
		App.choose(language);
		screen._btnspeack.getObject().performClick();
		// The recognizer is started for a result, so its intent is read from the for-result queue.
		return shadowOf(screen).getNextStartedActivityForResult().intent;
	}

	private static View speech2(main2 screen) {
		return screen.findViewById(screen.getResources().getIdentifier("btnspeech2", "id", "com.velleto.dict"));
	}

	private static ShadowTextToSpeech tts() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static PackageManager pm() {
		return RuntimeEnvironment.getApplication().getPackageManager();
	}
}
