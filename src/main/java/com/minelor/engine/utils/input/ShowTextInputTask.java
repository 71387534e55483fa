package com.minelor.engine.utils.input;

/**
 * Carries the text-input setup parameters to another thread, where they are applied under the
 * owner's monitor.
 */
class ShowTextInputTask implements Runnable {

final TextInput owner;

final String firstText;
final String secondText;
final String thirdText;
final String fourthText;
final int x;
final int y;
final int width;
final int height;
final boolean multiLine;
final int numBytes;
final int inputType;
final int imeOptions;

ShowTextInputTask(TextInput input, String firstText, String secondText, String thirdText, String fourthText, int x, int y, int w, int h, boolean multi, int num_bytes, int input_type, int ime_options)
{
    this.owner = input;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.x = x;
    this.y = y;
    this.width = w;
    this.height = h;
    this.multiLine = multi;
    this.numBytes = num_bytes;
    this.inputType = input_type;
    this.imeOptions = ime_options;
}

public void run()
{
    // Setup happens under the owner's monitor so the waiting thread sees setupDone and the
    // configured state together once notified.
    synchronized (this.owner)
    {
    	TextInput.showing = false;
  
    	owner.configure(this.firstText, this.secondText, this.thirdText, this.fourthText, this.x, this.y, this.width, this.height, this.multiLine, this.numBytes, this.inputType, this.imeOptions);
    	// Set before notify so a waiter that checks setupDone in a loop will not wait again.
    	owner.setupDone = true;
    	
      // Wake the thread waiting for the input setup to finish
      this.owner.notify();
    }
}
}
