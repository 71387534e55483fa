/*
 * Plays a video file over the game in a full-screen VideoView added to GameActivity's game layout,
 * hiding the GL view while it plays and showing it again on stop or completion. play tears down
 * any previous view, builds a new one and starts it. stop, onCompletion and the stop button all
 * end in releaseVideoView, whose nulling of videoView is what isFinished reports. When enabled, a
 * stop button sits collapsed at zero size; a touch on the video expands it and runs a fade
 * animation, and the end of the animation collapses it again.
 */
package com.minelor.engine.utils.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.minelor.engine.GameActivity;
import com.minelor.engine.R;
import com.minelor.engine.utils.system.DeviceInfo;
import com.minelor.engine.utils.system.LogUtils;

public class MoviePlayer implements OnCompletionListener, OnErrorListener, OnClickListener, OnTouchListener, AnimationListener {
	
	private VideoView videoView = null;
	private ImageButton stopButton = null;
	private Context context = null;
	/**
	 * Decides whether createVideoView adds the stop button and releaseVideoView removes it; set by
	 * play before the view is built.
	 */
	private boolean stopButtonEnabled = false;
	private Animation buttonAnimation = null;
	private RelativeLayout.LayoutParams videoLayoutParams = null;
	private RelativeLayout.LayoutParams buttonLayoutParams = null;
	private boolean animating = false;

	public MoviePlayer(Context context) {
		this.context = context;
		// Full-screen size from DeviceInfo, which is 0x0 if DeviceInfo has not been initialised.
		videoLayoutParams = new RelativeLayout.LayoutParams(DeviceInfo.getScreenWidth(), DeviceInfo.getScreenHeight());
		videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);						

		// Zero size keeps the button in the layout but invisible until setStopButtonState enlarges
		// it.
		buttonLayoutParams = new RelativeLayout.LayoutParams(0, 0);
		buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Integer division: a 1080-pixel-wide screen gives a right margin of 77.
		buttonLayoutParams.rightMargin = DeviceInfo.getScreenWidth() / 14;
		buttonLayoutParams.bottomMargin = 15;
		buttonAnimation = AnimationUtils.loadAnimation(this.context, R.anim.stopbtnalpha);
		buttonAnimation.setFillAfter(true);
		buttonAnimation.setAnimationListener(this);
		
		stopButton = new ImageButton(this.context);
		stopButton.setImageResource(R.drawable.icon_slbt);
		stopButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);		
		stopButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_button));
		stopButton.setOnClickListener(this);						
	}

	/**
	 * Shows or hides the button by resizing it rather than changing visibility; it edits the
	 * params given to addView, so the button must already be in the layout.
	 */
	private void setStopButtonState(boolean enabled){
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stopButton.getLayoutParams();
		if (enabled){
			params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		} else {
			params.width = 0;
			params.height = 0;
		}
		stopButton.setLayoutParams(params);
		stopButton.setEnabled(enabled);
	}
	
	private void releaseVideoView(){
		if (videoView != null) {
			if (stopButtonEnabled){
				GameActivity.gameActivity.getGameLayout().removeView(stopButton);
			}
			videoView.stopPlayback();
			GameActivity.gameActivity.getGameLayout().removeView(videoView);
			videoView = null;
			System.gc();			
		}
	}
	
	private void createVideoView(){
		videoView = new VideoView(context);
		GameActivity.gameActivity.getGameLayout().addView(videoView, videoLayoutParams);						
		videoView.setOnTouchListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnCompletionListener(this);	
		if (stopButtonEnabled){
			GameActivity.gameActivity.getGameLayout().addView(stopButton, buttonLayoutParams);											
		}
	}
	
	public void play(String path, boolean enableButton) {
		// Releasing first keeps a single VideoView in the layout; stopButtonEnabled must be set
		// before createVideoView reads it.
		releaseVideoView();
		stopButtonEnabled = enableButton;
		createVideoView();
		videoView.setVideoPath(path);
		videoView.requestFocus();
		videoView.start();
		if (GameActivity.gameActivity.mGLView != null) {
			GameActivity.gameActivity.mGLView.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * true: video has been stoped. false: video is playing or pausing OR video
	 * has never been play.
	 */
	public boolean isFinished() {
		return videoView == null;
	}

	public void pause() {
		if (videoView != null) {
			videoView.pause();
		}
	}
	
	public void resume(){
		if (videoView != null) {
			videoView.start();
		}
	}

	/**
	 * Stop playing movie and remove the video view from view hierarchy.
	 */
	public void stop() {
		// Restores the GL view, then releaseVideoView removes the button and the video and nulls
		// videoView.
		if (videoView != null) {
			videoView.stopPlayback();
			if (GameActivity.gameActivity.mGLView != null) {
				GameActivity.gameActivity.mGLView.setVisibility(View.VISIBLE);
			}
			releaseVideoView();
		}
	}

	public void release(){
		releaseVideoView();
		context = null;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (GameActivity.gameActivity.mGLView != null) {
			GameActivity.gameActivity.mGLView.setVisibility(View.VISIBLE);
		}
		releaseVideoView();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			LogUtils.logError("MoviePlayer", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
			break;
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			LogUtils.logError("MoviePlayer", "MEDIA_ERROR_SERVER_DIED");
			break;
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			LogUtils.logError("MoviePlayer", "MEDIA_ERROR_UNKNOWN");
			break;
		default:
			break;
		}
		// Returning false leaves the error to VideoView's own handling instead of marking it
		// handled.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Collapses the button before stop removes it along with the video.
		stopButton.clearAnimation();
		setStopButtonState(false);
        stop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean consumed = true;
		int action = event.getAction();
		// getAction carries pointer-index bits for secondary pointers, so the masked action is
		// checked to catch every finger going down.
		int actionMask = event.getActionMasked();
		if (stopButtonEnabled && 
			( action == MotionEvent.ACTION_DOWN 
		|| actionMask ==  MotionEvent.ACTION_DOWN 
		|| actionMask ==  MotionEvent.ACTION_POINTER_DOWN 
			)){
			// A touch during the fade hides the button at once; otherwise the button is shown and
			// the fade restarts.
			if (animating){
				stopButton.clearAnimation();
				setStopButtonState(false);
			} else {
				setStopButtonState(true);
				stopButton.startAnimation(buttonAnimation);		
			}			
		} else
			consumed =false;
		return consumed;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		animating = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		animating = false;
		// Collapses the button once the fade completes, so it disappears after each animation.
		setStopButtonState(false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
