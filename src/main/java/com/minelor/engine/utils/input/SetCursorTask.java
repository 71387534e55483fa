/*
 * UI-thread task, queued by TextInput.setCursorPosition, that moves the shared field's cursor to a
 * character index.
 */
package com.minelor.engine.utils.input;

class SetCursorTask implements Runnable {

	SetCursorTask(final TextInput owner, final int i) {
		super();
		this.owner = owner;
		this.index = i;
	}
	final TextInput owner;
	final int index;
	@Override
	public void run() {
		
		TextInput.editText.setSelection(this.index);
		
	}

}
