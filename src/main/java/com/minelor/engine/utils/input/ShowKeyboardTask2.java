package com.minelor.engine.utils.input;

class ShowKeyboardTask2
  implements Runnable
{

  final TextInput owner;

  ShowKeyboardTask2(TextInput input)
  {
    owner = input;
  }

  public void run()
  {
	  // Any exception from showKeyboard is swallowed, so a failure here leaves no trace.
	  try {
		  owner.showKeyboard(true);
	  } catch (Exception e) {
	  }
  }
}
