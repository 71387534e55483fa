/*
 * When run, passes a progress percent and its byte array to the engine's progress callback. Unlike
 * the finish callbacks, it sends no response code.
 */
package com.minelor.engine.utils.network;

class ProgressBytesTask
  implements Runnable
{
  final ExtHttpConnection connection;
  final float percent;
  final byte[] data;

  ProgressBytesTask(ExtHttpConnection connection, float percent, byte[] data)
  {
    this.connection = connection;
    this.percent = percent;
    this.data = data;
  }

  public void run()
  {
    // data holds all the bytes received so far.
    connection.jniCallLuaProgressCallback(percent, data);
  }
}
