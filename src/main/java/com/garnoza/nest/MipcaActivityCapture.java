/*
 * Screen for QR and barcode scanning: the camera driver opens once a preview surface exists, and a
 * CaptureActivityHandler created against this activity drives decoding. hasSurface works with the
 * SurfaceHolder callbacks so the camera opens either in onResume or in surfaceCreated, but not
 * twice. onPause quits the handler and closes the driver, and the next resume builds a fresh
 * handler. onResume also prepares a quiet beep player unless the ringer is silenced.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garnoza.nest.views.HeaderView;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback {

	public InactivityTimer inactivityTimer;
	public MediaPlayer mediaPlayer;
	public boolean playBeep;
	public CaptureActivityHandler captureHandler;
	public ViewfinderView viewfinderView;
	private boolean hasSurface;
	/**
	 * Private and only ever set to null in this class, as is characterSet, so the handler always
	 * receives null for both.
	 */
	private Vector decodeFormats;
	private String characterSet;
	public boolean resumed;

	private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);
	
	/**
	 * A failed driver open returns early with captureHandler left null. The null check means a
	 * handler that already exists is reused and not replaced.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		HeaderView header = (HeaderView) findViewById(R.id.header);
		header.showBackButton();
		header.setTitle(R.string.scan);
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			// Nulling the handler lets the next initCamera build a new one after the camera is
			// opened again.
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// The surface may already exist after a pause; otherwise opening waits for surfaceCreated.
		// SURFACE_TYPE_PUSH_BUFFERS is what camera preview needs on older Android releases.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate modes both differ from RINGER_MODE_NORMAL, so the beep is turned off
		// in either.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// The player is built once and kept across resumes until onDestroy releases it.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays at 10% of stream volume on both channels.
				mediaPlayer.setVolume(0.10f, 0.10f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// If preparing fails, the player is dropped, so no beep is available even while
				// playBeep stays true.
				mediaPlayer = null;
			}
		}
		resumed = true;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag keeps the camera from opening a second time if onResume already opened it on an
		// existing surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for a new surface before opening the camera.
		hasSurface = false;
	}
}
