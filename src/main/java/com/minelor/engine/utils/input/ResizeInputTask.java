/*
 * UI-thread task that applies a pixel width and height, already scaled by TextInput.setSize, to
 * the shared field's layout parameters and sets the owner's sizeChanged flag.
 */
package com.minelor.engine.utils.input;

import android.widget.RelativeLayout;

class ResizeInputTask implements Runnable {

	ResizeInputTask(final TextInput owner, final int w, final int h) {
		super();
		this.owner = owner;
		this.width = w;
		this.height = h;
	}

	final TextInput owner;
	final int width;
	final int height;
	@Override
	public void run() {
		this.owner.sizeChanged=true;
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) TextInput.editText.getLayoutParams();
        layoutParams.width = this.width;
        layoutParams.height = this.height;

        // Assigning the params back is what makes the view request a new layout; changing the
        // object alone does not.
        TextInput.editText.setLayoutParams(layoutParams);
		
	}

}
