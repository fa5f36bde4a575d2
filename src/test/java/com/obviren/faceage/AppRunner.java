package com.obviren.faceage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.obviren.faceage.view.FaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The README's start: runs MainActivity under Robolectric and plays the host's part around it
 * (surface, picture picker, the app that receives the share). Run while stubs/FaceService.java runs:
 * mvn -q test -Dtest=AppRunner -Dphoto=PHOTO -Dout=OUT.jpg
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

	private static final AtomicInteger sTasks = new AtomicInteger();

	@Test
	public void run() throws Exception {
		// Sharing needs external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity activity = start();
		openPhoto(activity, new File(System.getProperty("photo")));
		// The OK button starts a chooser; the SEND intent it wraps holds the picture.
		Intent send = share(activity, R.id.id_btn_ok).getParcelableExtra(Intent.EXTRA_INTENT);
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		System.out.println("Shared: " + send + " stream=" + stream);
		// The stream is a file Uri, so its path is the saved file.
		Files.copy(Paths.get(stream.getPath()), Paths.get(System.getProperty("out")),
				StandardCopyOption.REPLACE_EXISTING);
	}

	// Launches MainActivity and reports the face view's surface size, as the system does.
	static MainActivity start() {
		// Each AsyncTask's work runs on a thread of its own and is counted, so openPhoto can wait for it.
		ShadowPausedAsyncTask.overrideExecutor(work -> {
			// Counted before the thread starts, so openPhoto never sees zero while a task is
			// pending.
			sTasks.incrementAndGet();
			new Thread(() -> {
				try {
					work.run();
				} finally {
					// In finally so a failing task is still uncounted; otherwise openPhoto would
					// wait forever.
					sTasks.decrementAndGet();
				}
			}).start();
		});
		// setup() takes the activity through resume and lays out the view, giving it a size.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		FaceView faceView = (FaceView) activity.findViewById(R.id.face_view);
		// Robolectric calls no surface callbacks itself, so the view's size is passed as a real
		// surface would.
		for (SurfaceHolder.Callback callback : shadowOf(faceView).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceChanged(faceView.getHolder(), PixelFormat.TRANSLUCENT,
					faceView.getWidth(), faceView.getHeight());
		return activity;
	}

	// Clicks open_pic, answers the picture request with the photo and waits until the faces are drawn.
	static void openPhoto(Activity activity, File photo) throws InterruptedException {
		activity.findViewById(R.id.open_pic).performClick();
		Intent request = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// Both conditions are needed: a finished task may still have onPostExecute queued on the
		// main looper.
		do {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		} while (sTasks.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle());
	}

	// Clicks id_share, then the popup's button; returns the activity that was started, or null.
	static Intent share(Activity activity, int button) {
		activity.findViewById(R.id.id_share).performClick();
		shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(button).performClick();
		// Null when the button started nothing, as Cancel does.
		return shadowOf(activity).getNextStartedActivity();
	}
}
