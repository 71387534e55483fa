/*
 * Runnable that calls the owner's native jniSendMessage when executed.
 */
package com.minelor.engine.utils.input;

class SendMessageTask implements Runnable {

final TextInput owner;

SendMessageTask(TextInput input)
{
  this.owner = input;
}

public void run()
{
  this.owner.jniSendMessage();
}
}
