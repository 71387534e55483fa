/*
 * UI-thread task that appends text to the shared edit field, then recaches the owner's line count
 * and line height, which getTextLines and getTextLineHeight return.
 */
package com.minelor.engine.utils.input;

class AppendTextTask implements Runnable {

	AppendTextTask(final TextInput owner, final String text) {
		super();
		this.owner = owner;
		this.text = text;
	}
	final TextInput owner;
	final String text;
	@Override
	public void run() {

        TextInput.editText.setText(TextInput.editText.getText().toString()+this.text);

        this.owner.textLines=TextInput.editText.getLineCount();
        this.owner.textLineHeight=TextInput.editText.getLineHeight();
		
	}

}
