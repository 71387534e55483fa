/*
 * Runnable that hides the input and soft keyboard while holding hideLock, then sets ready and
 * wakes one thread waiting on that lock.
 */
package com.minelor.engine.utils.input;

class HideInputTask implements Runnable {

final TextInput owner;

HideInputTask(TextInput input)
{
  this.owner = input;
}

public void run()
{
	synchronized (owner.hideLock)
	{
		owner.hideInput();
		TextInput.inputMethodManager.hideSoftInputFromWindow(TextInput.editText.getWindowToken(), 0);
		owner.ready = true;
	      owner.hideLock.notify();
	  }
}
}
