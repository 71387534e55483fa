/*
 * Runnable whose only action is calling TextInput.releaseJNI.
 */
package com.minelor.engine.utils.input;

final class ReleaseJniTask implements Runnable {
    ReleaseJniTask() {
    }

    public void run() {
        TextInput.releaseJNI();
    }
}
