/*
 * An AlertDialog with chainable setters for the message and the positive and neutral buttons, plus
 * an integer mode that callers set and read back; the lifecycle and key overrides only defer to
 * AlertDialog.
 */
package com.minelor.engine.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

public class CustomAlertDialog extends AlertDialog {

	/**
	 * Defaults to 0; within this class only getMode reads it.
	 */
	private int mode = 0;

	public CustomAlertDialog(Context context) {
		super(context);		
	}
	
	public int getMode(){
		return mode;
	}

	public CustomAlertDialog setMode(int mode) {
		this.mode = mode;
		return this;
	}

	public CustomAlertDialog withMessage(String msg) {
		super.setMessage(msg);
		return this;
	}

	/**
	 * Each with method returns this so calls chain, as in withMessage(m).withPositiveButton(label,
	 * listener).
	 */
	public CustomAlertDialog withPositiveButton(String label, DialogInterface.OnClickListener listener) {
		setButton(AlertDialog.BUTTON_POSITIVE, label, listener);
		return this;
	}

	public CustomAlertDialog withNeutralButton(String label, DialogInterface.OnClickListener listener) {
		setButton(AlertDialog.BUTTON_NEUTRAL, label, listener);
		return this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
