package com.minelor.engine.utils.network;

class ProgressTask
  implements Runnable
{
  final ExtHttpConnection connection;
  final float percent;

  ProgressTask(ExtHttpConnection connection, float percent)
  {
    this.connection = connection;
    this.percent = percent;
  }

  public void run()
  {
    // A download's bytes go to the file, so only the percent is reported.
    connection.jniCallLuaProgressCallback(percent, new byte[0]);
  }
}
