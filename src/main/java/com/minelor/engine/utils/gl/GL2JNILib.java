/*
 * Connects the Java side of the engine to native rendering code. Native entry points drive init,
 * the per-frame step, resize, lifecycle, sensor and touch input. Static Java methods hand the
 * native side its surface settings, file paths and classpath resources, and let it toggle the
 * accelerometer. setViewSettings stores surface format values in public static fields. setupPaths
 * is the only place here that calls setPaths, and createView installs the task queue that
 * TextInput later posts game-side tasks to.
 */
package com.minelor.engine.utils.gl;

import android.os.Environment;

import com.minelor.engine.GameActivity;
import com.minelor.engine.TaskQueue;
import com.minelor.engine.utils.system.DeviceInfo;
import com.minelor.engine.utils.system.LogUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GL2JNILib {
	
	private static final String TAG = "GL2JNILib";
	/**
	 * Surface format for the GL view; setViewSettings overwrites all five, and these defaults
	 * apply until it is called.
	 */
	public static int mPixelSize = 16;
	public static int mDepthSize = 16;
	public static int mStencilSize = 0;
	public static int mCSAA = 0;
	public static int mDepthNonLinear = 0;

	public static native void init(); 
	public static native void initGL(); 
	public static native void resize(int width,int height);
	public static native void step();
	public static native void destroy();
	public static native void stateChanged (boolean active);
	public static native void accelerometerEvent (float x, float y, float z);
    public static native void orientationChanged(int orientation);
	public static native void setPaths(String intPath, String extPath, String dataPath);
	
	public static native int getNumExtraContext();
	public static native void setNumExtraContext(int num);
	
	public static native void touchEvent(int what, int event, int x, int y);
	
	public static void createView() {
		// Replaces any earlier queue, so tasks that TextInput posts afterwards go to this new
		// queue.
		GameActivity.gameActivity.uGLThread = new TaskQueue();
	}
	
	public static void setViewSettings(int pixelSize,int depthSize, int stencilSize,int csaa, int depthNonLinear) {
		mPixelSize = pixelSize;
		mDepthSize = depthSize;
		mStencilSize = stencilSize;
		mCSAA=csaa;
		mDepthNonLinear = depthNonLinear;
	}
	
    /**
     * Returns true for every n without switching any context.
     */
    public static  boolean  setCurrentContext(int n){
    	return true;
    }
	
	public static void setupPaths() {
		// For version code 12 and package a.b.c the name is main.12.a.b.c.obb, looked for under
		// <external storage>/Android/obb/a.b.c/.
		String expansionFileName = "main."+GameActivity.gameActivity.getAppVersionCode()+"."+GameActivity.gameActivity.getPackageName()+".obb";
		String packageName = GameActivity.gameActivity.getPackageName();
		File sdCardDirFile= Environment.getExternalStorageDirectory();
		String sdCardDir;
		try {
			sdCardDir = sdCardDirFile.getCanonicalPath();
		} catch (Exception e) {
			// If the storage path cannot be resolved, the lookup path starts at the root. That
			// file normally does not exist, so the branch below with an empty data path is taken.
			sdCardDir="";
		}
		
		String expansionFileDir = sdCardDir + "/Android/obb/"+ packageName + "/" + expansionFileName;
		
		LogUtils.logDebug("riley", "expansiobFileDir="+expansionFileDir);

    	if(new File(expansionFileDir).exists()){
    		setPaths(DeviceInfo.getExternalDir(), DeviceInfo.getExternalCacheDir(),expansionFileDir+"!"+DeviceInfo.externalDirSuffix);

    	}else{
    		setPaths(DeviceInfo.getExternalDir(), DeviceInfo.getExternalCacheDir(), "");

    	}
	}
	
	public static byte[] getResource(String uri) {
		try {
			// A leading dot is removed, so "./x" becomes the classpath-root lookup "/x".
			if (uri.startsWith("."))
				uri = uri.substring(1);
			InputStream in = GL2JNILib.class.getResourceAsStream(uri);
	        DataInputStream dis = in != null ? new DataInputStream(in) : null;
	        if(dis!=null){
	        	System.out.print("getResource " + uri + ": " + dis.available() + " bytes");
	        	// The buffer is sized from available(); a missing resource or an IOException makes
	        	// the method return null.
	        	byte[] bytes = new byte[dis.available()];
	            dis.readFully(bytes);
	            dis.close();
	            return bytes;
	        }
		} catch (IOException e) {
			LogUtils.logError(TAG, e);
		}
        return null;
    }
	
	public static void enableAccelerometer(boolean enable,float rate){
		GameActivity.gameActivity.enableAccelerometer(enable, rate);
		
	}
	
	public static native void getViewSettings();
}
