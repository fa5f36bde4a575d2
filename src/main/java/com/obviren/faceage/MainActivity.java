/*
 * Lets the user pick an image, shows it in mFaceView and posts it as JPEG on a background
 * AsyncTask to the URL in the face_service_url string resource. The parsed face list goes back to
 * the view on the main thread. initPicture always runs before the task starts, and showFaces runs
 * when it ends, with null if the request or parsing failed. The share button opens the popup only
 * once the view has a picture; a positive answer saves the view's share bitmap and shares that
 * file.
 */
package com.obviren.faceage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.obviren.faceage.model.Face;
import com.obviren.faceage.utils.Util;
import com.obviren.faceage.view.FaceView;
import com.obviren.faceage.view.ShareWindow;
import com.obviren.faceage.view.ShareWindow.OnShareListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a photo, has its faces analysed by the face service, draws them and shares the result.
 */
public class MainActivity extends Activity implements OnClickListener, OnShareListener {

	/**
	 * Tags the picker request so onActivityResult can tell its answer apart.
	 */
	private static final int REQUEST_PICTURE = 1;

	private FaceView mFaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mFaceView = (FaceView) findViewById(R.id.face_view);
		findViewById(R.id.open_pic).setOnClickListener(this);
		findViewById(R.id.id_share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_pic:
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, REQUEST_PICTURE);
			break;
		case R.id.id_share:
			// Nothing to share before a picture is shown.
			if (mFaceView.isUse())
				ShareWindow.getWindow(this).show(v, this);
			break;
		}
	}

	@Override
	public void onShareListener(boolean share) {
		if (share) {
			String path = Util.saveToSdCard(this, mFaceView.getShareBitmap());
			// Sharing runs only when the save returned a non-empty path.
			if (!path.isEmpty())
				Util.shareIMG(this, path);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores other requests, a cancelled picker and a result without data.
		if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null)
			return;
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			// decodeStream returns null for content that is not a decodable image, and then
			// nothing is shown or sent.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			if (bitmap != null) {
				// The photo is shown first, so it stays visible while the request runs and even
				// when it fails.
				mFaceView.initPicture(bitmap);
				new AnalyseTask().execute(bitmap);
			}
		} catch (Exception e) {
			// A failure opening or decoding the picture is only logged; the view keeps what it
			// had.
			e.printStackTrace();
		}
	}

	// Posts the photo as JPEG to the face service and reads back the faces it found.
	private class AnalyseTask extends AsyncTask<Bitmap, Void, List<Face>> {

		@Override
		protected List<Face> doInBackground(Bitmap... params) {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(
						getString(R.string.face_service_url)).openConnection();
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "image/jpeg");
				// Needed before getOutputStream so the request carries the JPEG as its body.
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				// Quality 90 JPEG is written straight into the request; the stub service answers
				// 400 to any body that is not a JPEG.
				params[0].compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();

				// For an error status such as that 400, getInputStream throws, so control goes to
				// the catch and the task returns null.
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;)
					body.write(buffer, 0, n);
				in.close();

				// Each element must have numeric x, y, w, h, an int age and a boolean sex; a
				// missing key throws, dropping the whole list rather than keeping the faces parsed
				// so far.
				JSONArray array = new JSONArray(body.toString("UTF-8"));
				List<Face> faces = new ArrayList<Face>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					Face face = new Face();
					face.x = (float) o.getDouble("x");
					face.y = (float) o.getDouble("y");
					face.w = (float) o.getDouble("w");
					face.h = (float) o.getDouble("h");
					face.age = o.getInt("age");
					face.sex = o.getBoolean("sex");
					faces.add(face);
				}
				return faces;
			} catch (Exception e) {
				// The photo stays shown without faces.
				e.printStackTrace();
				// Null, not an empty list, is what showFaces receives on any failure.
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<Face> faces) {
			// Runs on the main thread after doInBackground, so the view is touched only there.
			mFaceView.showFaces(faces);
		}
	}
}
