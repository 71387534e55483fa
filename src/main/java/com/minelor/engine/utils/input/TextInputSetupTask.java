/*
 * Holds every TextInput constructor argument until GameActivity.gameHandler runs the task one
 * second later. It then applies them through configure while holding the TextInput's monitor.
 * Setting setupDone and notifying inside that same monitor is what releases a thread blocked in
 * prepareShow.
 */
package com.minelor.engine.utils.input;

class TextInputSetupTask implements Runnable {
    final TextInput owner;

    TextInputSetupTask(final TextInput owner, final String inputName,
            final String inputType, final String keyboardType,
            final String initialText, final int x, final int y, final int w,
            final int h, final boolean enabledStatus, final int maxLength,
            final int lines, final int interval) {
        this.owner = owner;
        
        this.inputName = inputName;
        this.inputType = inputType;
        this.keyboardType = keyboardType;
        this.initialText = initialText;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.enabledStatus = enabledStatus;
        this.maxLength = maxLength;
        this.lines = lines;
        this.interval = interval;

    }


    final String inputName;
    final String inputType;
    final String keyboardType;
    final String initialText;
    final int x;
    final int y;
    final int w;
    final int h;
    final boolean enabledStatus;
    final int maxLength;
    final int lines;
    final int interval;

	@Override
	public void run() {

        synchronized (this.owner) {
            // Cleared first, so watcher callbacks fired by configure's setText are ignored until
            // showInput sets the flag again.
            TextInput.showing = false;

            this.owner.configure(this.inputName, this.inputType,
                    this.keyboardType, this.initialText, this.x, this.y, this.w,
                    this.h, this.enabledStatus, this.maxLength, this.lines,
                    this.interval);

            this.owner.setupDone=true;

            this.owner.notify();
        }

		
	}

}
