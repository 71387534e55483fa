/*
 * Game entry activity that supplies its project ID and preference file name and fills DeviceInfo's
 * external directory suffixes from string resources. On KitKat and later it requests a title-less,
 * full-screen window with hidden navigation. It then runs the base onCreate and starts Crashlytics
 * crash reporting with its NDK component.
 */
package com.minelor.reignofwar.uc;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.system.DeviceInfo;
import com.minelor.engine.utils.system.LogUtils;
import com.minelor.reignofwar.R;

import io.fabric.sdk.android.Fabric;

public class CustomGameActivity extends GameActivity {
    private static final String TAG = "CustomGameActivity";

    public String getProjectID() {
        // Reads through the static gameActivity, which onCreate assigns, so this works only once
        // onCreate has started.
        return gameActivity.getString(R.string.projectid);
    }

    public String getSharedPreferenceName() {
        return "rowuc_config";
    }

    public void onCreate(Bundle savedInstanceState) {
        // Assigned first, since getProjectID and the lines below read the static field rather than
        // this.
        gameActivity = this;
        DeviceInfo.externalDirSuffix = gameActivity.getString(R.string.projectid);
        DeviceInfo.externalCacheDirSuffix = gameActivity.getString(R.string.external_cache_dir_suffix);
        LogUtils.logVerbose("CustomGameActivity", "apppath "+ DeviceInfo.externalDirSuffix + " 2131034113");
        // Window features must be requested before any content is set, so this block comes before
        // the base onCreate; below KitKat the default window is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
    }
}
