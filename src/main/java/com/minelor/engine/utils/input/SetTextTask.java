/*
 * UI-thread task that replaces the shared field's whole text, then recaches the owner's line count
 * and line height for getTextLines and getTextLineHeight.
 */
package com.minelor.engine.utils.input;

class SetTextTask implements Runnable {

	SetTextTask(final TextInput owner, final String text) {
		super();
		this.owner = owner;
		this.text = text;
	}
	final TextInput owner;
	final String text;
	@Override
	public void run() {

        TextInput.editText.setText(this.text);
        this.owner.textLines=TextInput.editText.getLineCount();
        this.owner.textLineHeight=TextInput.editText.getLineHeight();
		
	}

}
