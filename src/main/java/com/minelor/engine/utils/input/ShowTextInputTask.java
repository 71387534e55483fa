/*
 * Runnable that captures a full input-field configuration (name, types, initial text, bounds,
 * enabled flag, length and line limits, interval) at construction and applies it to the owner
 * later. run locks the owner, clears TextInput.showing, calls configure, sets setupDone and then
 * notifies, so a thread waiting on the owner's monitor can check setupDone after it wakes.
 */
package com.minelor.engine.utils.input;

class ShowTextInputTask implements Runnable {

final TextInput owner;

final String inputName;
final String inputType;
final String keyboardType;
final String initialText;
final int x;
final int y;
final int width;
final int height;
final boolean enabledStatus;
final int maxLength;
final int lines;
final int interval;

ShowTextInputTask(TextInput input, String inputName, String inputType, String keyboardType, String initialText, int x, int y, int w, int h, boolean enabledStatus, int maxLength, int lines, int interval)
{
    this.owner = input;
    this.inputName = inputName;
    this.inputType = inputType;
    this.keyboardType = keyboardType;
    this.initialText = initialText;
    this.x = x;
    this.y = y;
    this.width = w;
    this.height = h;
    this.enabledStatus = enabledStatus;
    this.maxLength = maxLength;
    this.lines = lines;
    this.interval = interval;
}

public void run()
{
    synchronized (this.owner)
    {
    	TextInput.showing = false;
  
    	owner.configure(this.inputName, this.inputType, this.keyboardType, this.initialText, this.x, this.y, this.width, this.height, this.enabledStatus, this.maxLength, this.lines, this.interval);
    	// Set before notify and inside the same lock, so a waiter that wakes always sees setupDone
    	// as true.
    	owner.setupDone = true;
    	
      // Wake the thread waiting for the input setup to finish
      this.owner.notify();
    }
}
}
