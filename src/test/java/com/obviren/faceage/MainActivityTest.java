/*
 * Drives MainActivity end to end under Robolectric through AppRunner's helpers, with the stub face
 * service started as a separate Java process or left off. Each test opens a flat grey photo sized
 * to the face view, then reads pixels of the bitmap that sharing would save to check which boxes
 * and labels were drawn. Other tests follow the share popup from a click to the chooser intent and
 * the saved file, and check how ShareWindow keeps its listener.
 */
package com.obviren.faceage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.obviren.faceage.view.FaceView;
import com.obviren.faceage.view.ShareWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	/**
	 * Opaque grey used both to fill the photo and to recognise pixels nothing was drawn on.
	 */
	private static final int PHOTO = 0xff808080;

	// Opens a grey photo of the face view's size, so it is shown unscaled, while the stand-in from
	// stubs/ serves faces.json or while no service runs; returns the picture that sharing saves.
	private static Bitmap openPhoto(MainActivity activity, boolean serviceUp) throws Exception {
		FaceView faceView = (FaceView) activity.findViewById(R.id.face_view);
		Bitmap bitmap = Bitmap.createBitmap(faceView.getWidth(), faceView.getHeight(), Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(PHOTO);
		File photo = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(photo);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Runs the stub through Java's single-file source launch with paths relative to the
		// project root, so the tests must start there.
		Process service = !serviceUp ? null : new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/FaceService.java", "src/test/resources/faces.json").redirectErrorStream(true).start();
		try {
			// The stand-in prints its first line once it listens.
			if (service != null)
				new BufferedReader(new InputStreamReader(service.getInputStream())).readLine();
			AppRunner.openPhoto(activity, photo);
		} finally {
			// Ends the stub process even when waiting for the faces fails, so a later test can
			// start its own.
			if (service != null)
				service.destroy();
		}
		// The bitmap sharing saves, read here so drawn boxes and labels can be checked pixel by
		// pixel.
		return faceView.getShareBitmap();
	}

	@Test
	public void openedPhotoShowsServiceFaces() throws Exception {
		Bitmap shared = openPhoto(AppRunner.start(), true);
		// For a 600 px wide picture: x = 180 and boxW = 0.4 * 600 * 0.65 = 156, so the edge is
		// sampled at column 24 and the centre at column 180.
		int w = shared.getWidth(), h = shared.getHeight();
		// First face of faces.json: centre (30%, 30%), 40% wide and high; the box reaches 0.65 of
		// that on each side of the centre.
		float x = 0.3f * w, y = 0.3f * h, boxW = 0.4f * w * 0.65f, boxH = 0.4f * h * 0.65f;
		int edge = shared.getPixel(Math.round(x - boxW), Math.round(y));
		// Grey has equal green and red, so only a drawn cyan line passes this check.
		assertTrue("box edge is cyan", Color.green(edge) - Color.red(edge) > 100);
		// The box is only outlined; its centre keeps the photo colour.
		assertEquals(PHOTO, shared.getPixel(Math.round(x), Math.round(y)));
		// Its label's white text stands below the box, starting half the box's size left of the centre.
		int white = 0;
		// Scans 20 rows around y + 1.5 * boxH and columns from x - boxW / 2 to x + boxW; grey's
		// red of 128 never passes the 240 threshold, so only label text counts.
		for (int px = Math.round(x - boxW / 2); px < x + boxW; px++)
			for (int py = Math.round(y + boxH * 1.5f) - 10; py < y + boxH * 1.5f + 10; py++)
				if (Color.red(shared.getPixel(px, py)) > 240)
					white++;
		assertTrue("label text drawn", white > 20);
	}

	@Test
	public void serviceDownShowsPhotoWithoutFaces() throws Exception {
		// Without the service the request fails, the task returns null and no faces are drawn.
		Bitmap shared = openPhoto(AppRunner.start(), false);
		int w = shared.getWidth(), h = shared.getHeight();
		// The spot where the first box's edge would be stays grey.
		assertEquals(PHOTO, shared.getPixel(Math.round(0.3f * w - 0.4f * w * 0.65f), Math.round(0.3f * h)));
		assertEquals(PHOTO, shared.getPixel(w / 2, h / 2));
	}

	@Test
	public void shareSavesJpegAndStartsChooserOnOkOnly() throws Exception {
		// External storage must report mounted for the share to save its file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity activity = AppRunner.start();
		activity.findViewById(R.id.id_share).performClick();
		// With no picture shown, the click opens no popup.
		assertNull("no popup before a photo", shadowOf(activity.getApplication()).getLatestPopupWindow());

		openPhoto(activity, true);
		// Cancel starts no activity, so nothing is returned.
		assertNull(AppRunner.share(activity, R.id.id_btn_cancel));

		Intent chooser = AppRunner.share(activity, R.id.id_btn_ok);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		byte[] saved = Files.readAllBytes(Paths.get(stream.getPath()));
		// A JPEG file starts with the bytes 0xFF 0xD8.
		assertEquals("JPEG", 0xffd8, (saved[0] & 0xff) << 8 | saved[1] & 0xff);
	}

	@Test
	public void shareWindowShowWithNullListenerKeepsEarlierOne() {
		MainActivity activity = AppRunner.start();
		View parent = activity.findViewById(R.id.id_share);
		List<Boolean> answers = new ArrayList<Boolean>();
		ShareWindow window = ShareWindow.getWindow(activity);
		window.show(parent, answers::add);
		window.getContentView().findViewById(R.id.id_btn_cancel).performClick();
		// A null listener leaves the earlier one in place, so the OK click below still reaches
		// answers and records true.
		window.show(parent, null);
		window.getContentView().findViewById(R.id.id_btn_ok).performClick();
		assertEquals("[false, true]", answers.toString());
	}
}
