/*
 * UI-thread half of TextInput.prepareShow: under showLock it enables and reveals the shared field,
 * moves the cursor to the end and focuses the field, then sets ready and notifies so the waiting
 * caller resumes.
 */
package com.minelor.engine.utils.input;

import android.view.View;

class EnableInputTask implements Runnable {

	EnableInputTask(final TextInput owner) {
		this.owner = owner;
	}

	final TextInput owner;

	@Override
	public void run() {

		synchronized (this.owner.showLock) {
			
            TextInput.editText.setEnabled(this.owner.editable);
			TextInput.editText.setVisibility(View.VISIBLE);

            TextInput.editText.setSelection(TextInput.editText.getText().toString().length());
            TextInput.editText.requestFocus();

			this.owner.ready = true;

			this.owner.showLock.notify();
		}
		
		
	}

}
