package com.minelor.engine.google.gcm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.minelor.engine.utils.notification.NotificationUtils;

/**
 * Shows a push that asks for an alert as a dialog, and finishes when the dialog goes.
 */
public class GCMMessageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		AlertDialog dialog = NotificationUtils.createDialog(this, intent.getStringExtra("message"),
				intent.getStringExtra("url"));
		dialog.setOnDismissListener(new DismissFinishListener(this));
		dialog.show();
	}
}
