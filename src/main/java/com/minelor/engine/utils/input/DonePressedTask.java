package com.minelor.engine.utils.input;

/**
 * Queued by onDonePressed: hides the keyboard and ends editing from the GL side.
 */
class DonePressedTask
  implements Runnable
{

  final TextInput owner;

  DonePressedTask(TextInput input)
  {
    owner = input;
  }

  public void run()
  {
	  // Any exception from hideKeyboard is swallowed, so a failure here leaves no trace.
	  try {
		  owner.hideKeyboard(true);
	  } catch (Exception e) {
	  }
  }
}
