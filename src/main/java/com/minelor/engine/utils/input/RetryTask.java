/*
 * Runnable that resubmits the owner's stored change (changedText, changeStart, changeCount) to
 * onNativeTextChanged, logging an InterruptedException instead of propagating it.
 */
package com.minelor.engine.utils.input;

import com.minelor.engine.utils.system.LogUtils;

class RetryTask
  implements Runnable
{

  final TextInput owner;

  RetryTask(TextInput input)
  {
    owner = input;
  }

  public void run()
  {
    try
      {
        owner.onNativeTextChanged(owner.changedText, owner.changeStart, owner.changeCount);
      }
      catch (InterruptedException e)
      {
        LogUtils.logError("TextInput", e);
      }
  }
}
