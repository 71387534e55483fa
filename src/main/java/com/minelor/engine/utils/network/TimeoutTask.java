package com.minelor.engine.utils.network;

import java.util.TimerTask;

/**
 * Scheduled by startTimeoutTimer. A request that has not finished when it fires is aborted, so
 * "timeout" is the one error the engine gets for it, if it asked for the common callback.
 */
class TimeoutTask extends TimerTask
{
  final ExtHttpConnection connection;

  TimeoutTask(ExtHttpConnection connection)
  {
    this.connection = connection;
  }

  public void run()
  {
    if (!connection.finished)
    {
      connection.aborted = true;
      connection.cancelTimeoutTimer(true);
      if (connection.hasCommonCallBack)
        connection.dispatchError("timeout");
      connection.connection.disconnect();
    }
  }
}
