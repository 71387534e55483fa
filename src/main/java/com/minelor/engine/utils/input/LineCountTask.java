package com.minelor.engine.utils.input;

class LineCountTask
  implements Runnable
{

  final TextInput owner;

  LineCountTask(TextInput input)
  {
    owner = input;
  }

  public void run()
  {

    // Caches the EditText line count and line height on the owner for reading from other threads.
    owner.textLines = TextInput.editText.getLineCount();
    owner.textLineHeight = TextInput.editText.getLineHeight();
  }
}
