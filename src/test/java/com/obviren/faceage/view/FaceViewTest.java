package com.obviren.faceage.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceViewTest {

	private static final int PHOTO = 0xff808080;

	// The picture that sharing saves after a grey photo of the given size is shown in a view of the given size.
	private static Bitmap share(int viewW, int viewH, int photoW, int photoH) {
		FaceView view = new FaceView(RuntimeEnvironment.getApplication());
		// The view is never laid out here; its size comes only from surfaceChanged.
		view.surfaceChanged(view.getHolder(), PixelFormat.TRANSLUCENT, viewW, viewH);
		Bitmap photo = Bitmap.createBitmap(photoW, photoH, Bitmap.Config.ARGB_8888);
		photo.eraseColor(PHOTO);
		view.initPicture(photo);
		return view.getShareBitmap();
	}

	@Test
	public void landscapePhotoKeepsAspectAndPortraitIsStretched() {
		// 400x200 in 600x600 scales by 1.5 to 600x300; below it the picture stays white.
		Bitmap landscape = share(600, 600, 400, 200);
		assertEquals(PHOTO, landscape.getPixel(300, 290));
		// Rows below the scaled photo stay white in the shared picture.
		assertEquals(Color.WHITE, landscape.getPixel(300, 310));
		// 200x400 in 600x400 fills the view.
		Bitmap portrait = share(600, 400, 200, 400);
		// A portrait photo is stretched to the full 600 columns, so column 590 still holds it.
		assertEquals(PHOTO, portrait.getPixel(590, 200));
	}

	@Test
	public void portraitShareBitmapHasPhotoSize() {
		Bitmap shared = share(400, 600, 200, 500);
		// A portrait photo is shared at its own size, not the view's.
		assertEquals(200, shared.getWidth());
		assertEquals(500, shared.getHeight());
	}
}
