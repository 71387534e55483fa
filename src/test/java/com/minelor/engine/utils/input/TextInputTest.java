/*
 * Checks TextInput, which keeps one static editText shared by every input and places it on the
 * game layout. Its edits, editor actions and back key reach the engine's jni callbacks only on the
 * next frame. Inputs are built and shown through onEngine, and the tests then read static state
 * such as showing, hasTouched and editText directly.
 */
package com.minelor.engine.utils.input;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.minelor.GameHarness;
import com.minelor.engine.utils.view.MyRelativeLayout;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TextInputTest extends GameHarness {

	/**
	 * Builds the input inside onEngine and returns it through a one-slot array, because a lambda
	 * cannot assign a local variable.
	 */
	private TextInput create(String name, String keyboardType) {
		TextInput[] made = new TextInput[1];
		onEngine(() -> made[0] = new TextInput(name, "TextField", keyboardType, "hi", 0, 0, 200, 40, true, 0, 1, 0));
		return made[0];
	}

	private TextInput createAndShow() {
		TextInput input = create("name", "Default");
		onEngine(input::show);
		return input;
	}

	/**
	 * hide declares InterruptedException, which the Runnable cannot throw, so the exception is
	 * rethrown unchecked.
	 */
	private static void hideOnEngine(TextInput input) {
		onEngine(() -> {
			try {
				input.hide();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
	}

	@Test
	public void showPutsTheInputOnTheLayoutAndBeginsEditing() {
		TextInput input = createAndShow();
		assertEquals(View.VISIBLE, TextInput.editText.getVisibility());
		assertTrue(TextInput.editText.isEnabled());
		assertEquals("hi", input.getText());
		// The shared editText sits on the game layout, and the input registers itself as the
		// layout's IME back-key listener.
		assertSame(TextInput.editText.getParent(), game.getGameLayout());
		assertTrue(TextInput.showing);
		assertSame(input, game.getGameLayout().getImeBackKeyListener());
		assertEquals(1, engine("TextInput.jniBeginEditing").size());
	}

	@Test
	public void aSecondInputWhileOneShowsIsSetUpASecondLater() {
		// While one input is shown, a new one is not set up at once. Its setup runs only after one
		// second passes on the main looper.
		createAndShow();
		TextInput second = create("second", "Default");
		assertFalse(second.setupDone);
		shadowOf(game.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(second.setupDone);
		assertEquals("second", second.getInputName());
	}

	@Test
	public void setTextAndAddTextChangeTheText() {
		TextInput input = createAndShow();
		onEngine(() -> input.setText("abc"));
		// The line height is taken from the edit text after setText, and again after addText.
		assertEquals(TextInput.editText.getLineHeight(), input.getTextLineHeight());
		onEngine(() -> input.addText("d"));
		assertEquals("abcd", input.getText());
		assertEquals(TextInput.editText.getLineHeight(), input.getTextLineHeight());
		assertEquals(1, input.getTextLines());
	}

	@Test
	public void typingReachesTheEngineAfterAFrame() {
		TextInput input = createAndShow();
		// Editing the shared view directly reports nothing until a frame. Then the engine gets the
		// changed text with two numbers and a separate did-change call.
		TextInput.editText.getText().append("x");
		assertTrue(engine("TextInput.jniChangeCharacter").isEmpty());

		frame();
		assertArrayEquals(new Object[] {"x", 2, 1}, engine("TextInput.jniChangeCharacter").get(0).args);
		assertEquals(1, engine("TextInput.jniDidChange").size());
		assertEquals(TextInput.editText.getLineHeight(), input.getTextLineHeight());
	}

	@Test
	public void anEditPastMaxLengthBytesIsReverted() {
		TextInput input = createAndShow();
		// The maximum length counts bytes. "hi" plus é goes over 3 because é counts as more than
		// one byte, so that edit is undone. "!" adds one byte, reaching exactly 3, so it stays.
		input.setMaxLength(3);
		TextInput.editText.getText().append("é");
		assertEquals("hi", TextInput.editText.getText().toString());
		TextInput.editText.getText().append("!");
		assertEquals("hi!", TextInput.editText.getText().toString());

		// After both edits, the engine gets only one did-change call.
		frame();
		assertEquals(1, engine("TextInput.jniDidChange").size());
	}

	@Test
	public void doneEndsEditingAndSendSendsTheMessage() {
		createAndShow();
		// Done ends editing and reports the keyboard hidden. Send posts the message instead.
		TextInput.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
		frame();
		assertEquals(1, engine("TextInput.jniEndEditing").size());
		assertEquals(1, engine("TextInput.jniNotifyKeyboardHidden").size());

		TextInput.editText.onEditorAction(EditorInfo.IME_ACTION_SEND);
		frame();
		assertEquals(1, engine("TextInput.jniSendMessage").size());
	}

	@Test
	public void backThroughTheLayoutActsAsDone() {
		createAndShow();
		MyRelativeLayout layout = game.getGameLayout();
		// The layout consumes both the down and the up of back before the IME sees them. Editing
		// then ends on the next frame, as it does with Done.
		assertTrue(layout.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(layout.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		frame();
		assertEquals(1, engine("TextInput.jniEndEditing").size());
	}

	@Test
	public void hideEndsEditingOnTheNextFrame() {
		TextInput input = createAndShow();
		// hide clears hasTouched at once, but the end-editing call waits for a frame.
		hideOnEngine(input);
		assertFalse(TextInput.hasTouched);
		assertTrue(engine("TextInput.jniEndEditing").isEmpty());
		frame();
		assertEquals(1, engine("TextInput.jniEndEditing").size());
	}

	@Test
	public void releaseHidesTheInputAndStopsReportingEdits() {
		TextInput input = createAndShow();
		// After release, the shared view stays only as invisible and its edits are no longer
		// reported. releaseAll then empties its text.
		onEngine(input::release);
		assertFalse(TextInput.showing);
		assertEquals(View.INVISIBLE, TextInput.editText.getVisibility());

		TextInput.editText.getText().append("x");
		frame();
		assertTrue(engine("TextInput.jniChangeCharacter").isEmpty());

		TextInput.releaseAll();
		assertEquals("", input.getText());
	}
}
