/*
 * UI-thread half of hideKeyboard: under hideLock it drops focus and hides the soft keyboard.
 * Clearing hasTouched makes the next touch attach listeners again; setting ready and notifying
 * wakes the waiter.
 */
package com.minelor.engine.utils.input;

class HideKeyboardTask implements Runnable {
	final TextInput owner;
	
	HideKeyboardTask(final TextInput owner){
		this.owner = owner;
	}

	@Override
	public void run() {

		synchronized (this.owner.hideLock) {
			TextInput.editText.clearFocus();
			TextInput.inputMethodManager.hideSoftInputFromWindow(TextInput.editText.getWindowToken(), 0);
			
			TextInput.hasTouched=false;

			this.owner.ready = true;

			this.owner.hideLock.notify();

		}
		
	}

}
