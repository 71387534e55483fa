/*
 * Queued by hideKeyboard for the game side: it tells native code that editing ended, then reports
 * the keyboard as hidden.
 */
package com.minelor.engine.utils.input;

class EndEditingTask implements Runnable {
    final TextInput owner;

    EndEditingTask(final TextInput owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.jniEndEditing();

        this.owner.onKeyboardHidden();
    }

}
