/*
 * Runnable that tells the owner's native side the text changed and marks it pending.
 */
package com.minelor.engine.utils.input;

class DidChangeTask
  implements Runnable
{

  final TextInput owner;

  DidChangeTask(TextInput input)
  {
    owner = input;
  }

  public void run()
  {
    owner.jniDidChange();
    owner.pendingChange = true;
  }
}
