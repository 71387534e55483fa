/*
 * Callback fired when a tracked Back key is released while text input shows.
 */
package com.minelor.engine.utils.view;

public interface ImeBackKeyListener {
    void onBackKey();
}
