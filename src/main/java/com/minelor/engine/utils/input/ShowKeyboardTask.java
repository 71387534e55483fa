/*
 * Asks the input method manager to show the soft keyboard for the shared field; TextInput.show
 * posts this task with a 100 ms delay.
 */
package com.minelor.engine.utils.input;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {
	final TextInput owner;

	ShowKeyboardTask(final TextInput owner){
		this.owner = owner;
	}

	@Override
	public void run() {

		TextInput.inputMethodManager.showSoftInput(TextInput.editText,
                InputMethodManager.SHOW_IMPLICIT);
	}

}
