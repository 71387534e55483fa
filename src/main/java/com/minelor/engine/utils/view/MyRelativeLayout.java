package com.minelor.engine.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.minelor.engine.utils.input.TextInput;
import com.minelor.engine.utils.system.DeviceInfo;
import com.minelor.engine.utils.video.VideoEngine;

/**
 * Layout that takes Back away from the IME while text input is showing and measures its height up
 * to the full screen height during text input.
 */
public class MyRelativeLayout extends RelativeLayout {
    private ImeBackKeyListener imeBackKeyListener;

    public MyRelativeLayout(Context paramContext) {
        super(paramContext);
        this.imeBackKeyListener = null;
    }

    public MyRelativeLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.imeBackKeyListener = null;
    }

    public MyRelativeLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.imeBackKeyListener = null;
    }

    public boolean dispatchKeyEventPreIme(KeyEvent paramKeyEvent) {
        // Key code 4 is KEYCODE_BACK. This branch runs only while TextInput.showing is set and a
        // listener is present. Otherwise the event follows the normal path.
        if (TextInput.showing && this.imeBackKeyListener != null && paramKeyEvent.getKeyCode() == 4) {
            KeyEvent.DispatcherState localDispatcherState = getKeyDispatcherState();
            if (localDispatcherState != null) {
                // Action 0 is ACTION_DOWN. The first down starts tracking so the matching up can
                // be recognised. Consuming it keeps the IME from seeing the press.
                if ((paramKeyEvent.getAction() == 0) && (paramKeyEvent.getRepeatCount() == 0)) {
                    localDispatcherState.startTracking(paramKeyEvent, this);
                    return true;
                } else if ((paramKeyEvent.getAction() == 1) && (!paramKeyEvent.isCanceled()) && (localDispatcherState.isTracking(paramKeyEvent))) {
                    this.imeBackKeyListener.onBackKey();
                    return true;
                }
            }
        }
        return super.dispatchKeyEventPreIme(paramKeyEvent);
    }

    public ImeBackKeyListener getImeBackKeyListener() {
        return this.imeBackKeyListener;
    }

    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3,
                            int paramInt4) {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
    }

    protected void onMeasure(int paramInt1, int paramInt2) {
        // -Integer.MIN_VALUE overflows back to Integer.MIN_VALUE (0x80000000), which is
        // MeasureSpec.AT_MOST. While text input shows and no video plays, height is measured up to
        // the screen height whatever spec came in.
        if ((TextInput.showing) && (!VideoEngine.playing))
            paramInt2 = View.MeasureSpec.makeMeasureSpec(DeviceInfo.getScreenHeight(), -Integer.MIN_VALUE);
        super.onMeasure(paramInt1, paramInt2);
    }

    protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onSizeChanged(paramInt3, paramInt4, paramInt3, paramInt4);
    }

    public void setImeBackKeyListener(ImeBackKeyListener paramImeBackKeyListener) {
        this.imeBackKeyListener = paramImeBackKeyListener;
    }
}
