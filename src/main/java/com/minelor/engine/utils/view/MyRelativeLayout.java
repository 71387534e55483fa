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

    public MyRelativeLayout(Context context) {
        super(context);
        this.imeBackKeyListener = null;
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.imeBackKeyListener = null;
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.imeBackKeyListener = null;
    }

    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // This branch runs only while TextInput.showing is set and a listener is present.
        // Otherwise the event follows the normal path.
        if (TextInput.showing && this.imeBackKeyListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            KeyEvent.DispatcherState dispatcherState = getKeyDispatcherState();
            if (dispatcherState != null) {
                // The first down starts tracking so the matching up can be recognised. Consuming
                // it keeps the IME from seeing the press.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
                    dispatcherState.startTracking(event, this);
                    return true;
                } else if ((event.getAction() == KeyEvent.ACTION_UP) && (!event.isCanceled()) && (dispatcherState.isTracking(event))) {
                    this.imeBackKeyListener.onBackKey();
                    return true;
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public ImeBackKeyListener getImeBackKeyListener() {
        return this.imeBackKeyListener;
    }

    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While text input shows and no video plays, height is measured up to the screen height
        // whatever spec came in.
        if ((TextInput.showing) && (!VideoEngine.playing))
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(DeviceInfo.getScreenHeight(), View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(oldw, oldh, oldw, oldh);
    }

    public void setImeBackKeyListener(ImeBackKeyListener listener) {
        this.imeBackKeyListener = listener;
    }
}
