/*
 * Runnable that forwards one text edit (text, start, count) to the owner's native handler, stores
 * the result in canTextChange and marks a change pending.
 */
package com.minelor.engine.utils.input;

class ChangeCharacterTask
  implements Runnable
{

  final TextInput owner;
  final String text;
  final int start;
  final int count;

  ChangeCharacterTask(TextInput input, String text, int start, int count)
  {
    owner = input;
    this.text = text;
    this.start = start;
    this.count = count;
  }

  public void run()
  {
    owner.canTextChange = owner.jniChangeCharacter(text, start, count);
    owner.pendingChange = true;
  }
}
