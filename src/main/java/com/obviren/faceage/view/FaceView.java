/*
 * Shows a picture on a transparent surface and animates a face box with an age and sex label over
 * it for each detected face. initPicture keeps the original picture and scales a copy to the view
 * size; surfaceChanged redoes that scaling once the real size is known and draws. showFaces starts
 * a background task that builds mFrameRate overlay frames. Each frame goes into mFaceBitmap and is
 * drawn over mBackground by myDraw. getShareBitmap merges the same two layers with a bottom logo
 * into one image.
 */
package com.obviren.faceage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obviren.faceage.R;
import com.obviren.faceage.model.Face;

import java.util.List;

/**
 * 此类封装了绘制年龄及性别的类
 * 
 */
public class FaceView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Total length of the box animation, split evenly across mFrameRate frames: 500 / 9 gives 55
	 * ms per frame with integer division.
	 */
	public static final int DEFAULT_ANIM_TIME = 500;// ms
	public static final int DEFAULT_FRAME_RATE = 9;

	private int mFrameRate;
	private SurfaceHolder mHolder;
	/**
	 * The picture scaled to the current view size, or null until both a picture and a nonzero view
	 * width exist.
	 */
	private Bitmap mBackground = null;
	/**
	 * The latest animation frame, the same size as the view, drawn over mBackground.
	 */
	private Bitmap mFaceBitmap = null;
	private int mViewWidth, mViewHeight;
	private Paint mPaint;
	private int mAnimTime;

	/**
	 * The unscaled picture as passed in, kept so it can be rescaled when the surface size changes
	 * and so the shared image can be restored to its size.
	 */
	Bitmap mPreBackground = null;

	public FaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FaceView(Context context) {
		super(context);
		init();
	}

	/**
	 * Runs on every size change, so the background is rebuilt from the unscaled picture instead of
	 * scaling an already scaled copy, then drawn at once.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		mViewHeight = height;
		mViewWidth = width;
		mBackground = getFormatBitmap(mPreBackground);
		myDraw();
	};

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	};

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	};

	/**
	 * Placing the surface on top with a translucent format lets the window behind show through
	 * wherever nothing is painted.
	 */
	private void init() {
		setZOrderOnTop(true);// 设置画布 背景透明
		mHolder = getHolder();
		mHolder.addCallback(this);// 画布监听
		mHolder.setFormat(PixelFormat.TRANSLUCENT);

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.BLACK);

		mViewWidth = 0;
		mViewHeight = 0;

		mAnimTime = DEFAULT_ANIM_TIME;
		mFrameRate = DEFAULT_FRAME_RATE;
	}

	/**
	 * Skipped while the height is still 0, before the first surfaceChanged. lockCanvas can return
	 * null, so unlocking happens only for a canvas that was actually locked. The background is
	 * painted first, then the overlay.
	 */
	private void myDraw() {
		Canvas canvas = null;
		if (mViewHeight != 0) {
			try {
				canvas = mHolder.lockCanvas();
				if (canvas != null) {
					if (mBackground != null) {
						canvas.drawBitmap(mBackground, new Rect(0, 0,
								mViewWidth, mViewHeight), new RectF(0, 0,
								mViewWidth, mViewHeight), mPaint);
					}
					if (mFaceBitmap != null) {
						canvas.drawBitmap(mFaceBitmap, new Rect(0, 0,
								mViewWidth, mViewHeight), new RectF(0, 0,
								mViewWidth, mViewHeight), mPaint);
					}
				}
			} catch (Exception e) {
			} finally {
				if (canvas != null)
					mHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	// 初始化界面显示图片
	public void initPicture(Bitmap bitmap) {
		// If the view has no size yet, mBackground stays null here and surfaceChanged builds it
		// later from mPreBackground. Clearing mFaceBitmap drops boxes left from an earlier
		// picture.
		mPreBackground = bitmap;
		mFaceBitmap = null;
		mBackground = getFormatBitmap(bitmap);
	}

	/*
	 * 根据画布大小，处理传入的bitmap使之适应画布
	 */
	private Bitmap getFormatBitmap(Bitmap bitmap) {
		// Returns null when the view width is 0 or no bitmap was given.
		Bitmap bm = null;
		if (mViewWidth != 0 && bitmap != null) {
			Matrix matrix = new Matrix();
			// Landscape or square pictures keep their aspect ratio by using the smaller scale. For
			// a 1080x1920 view and a 4000x3000 picture the scales are 0.27 and 0.64, so the result
			// is 1080x810.
			if (bitmap.getWidth() >= bitmap.getHeight()) {
				float scalex = ((float) mViewWidth)
						/ ((float) bitmap.getWidth());
				float scaley = ((float) mViewHeight)
						/ ((float) bitmap.getHeight());
				float scale = Math.min(scalex, scaley);
				matrix.setScale(scale, scale);
			} else {
				// Portrait pictures are stretched on each axis to fill the view. A 3000x4000
				// picture in a 1080x1920 view is scaled by 0.36 and 0.48 to exactly 1080x1920.
				float scalex = ((float) mViewWidth)
						/ ((float) bitmap.getWidth());
				float scaley = ((float) mViewHeight)
						/ ((float) bitmap.getHeight());
				matrix.setScale(scalex, scaley);
			}
			bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, false);
		}
		return bm;
	}

	/*
	 * 异步处理绘图任务，显示推断结果
	 */
	public void showFaces(List<Face> list) {
		// Does nothing without a background or with an empty list, because the face coordinates
		// are scaled by the background size. The list is copied into an array because execute
		// takes varargs.
		if (mBackground != null && list != null && list.size() != 0) {
			Face[] params = new Face[list.size()];
			for (int i = 0; i < list.size(); i++) {
				params[i] = list.get(i);
			}
			new DrawTask().execute(params);
		}
	}

	/**
	 * True once a picture has been scaled to the view, which showFaces also requires.
	 */
	public boolean isUse() {
		return mBackground != null;
	}

	// 异步处理绘图任务，绘制人脸的图片
	private class DrawTask extends AsyncTask<Face, Integer, Void> {

		/**
		 * Every frame is drawn on a fresh view-sized bitmap, so boxes from the previous frame do
		 * not remain.
		 */
		protected Void doInBackground(Face... params) {

			long lastTime = System.currentTimeMillis();
			int frameTime = mAnimTime / mFrameRate;// 一帧的时间

			// Line width grows with the view: a 1920-pixel longest side gives 12.8.
			float strokeWidth = Math.max(mViewWidth, mViewHeight) / 150f;

			Paint paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.CYAN);
			paint.setStrokeWidth(strokeWidth);
			paint.setAlpha(150);

			Paint auxPaint = new Paint();
			auxPaint.setStyle(Paint.Style.STROKE);
			auxPaint.setColor(Color.CYAN);
			auxPaint.setStrokeWidth(strokeWidth / 3);
			auxPaint.setAlpha(150);

			Paint textPaint = new Paint();
			textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			textPaint.setColor(0x0000b5fe);
			for (int i = 0; i < mFrameRate; i++) {
				Bitmap back = Bitmap.createBitmap(mViewWidth, mViewHeight,
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(back);

				for (Face face : params) {
					
					/*model_x, model_y是模型推断得到的人脸坐标（百分比位置），model_w, model_h是模型推断得到的人脸尺寸（百分比），它们的取值范围都是0-100
					 */
					float model_x = face.x;
					// The face values are percentages from 0 to 100, converted below into pixels
					// of the scaled background.
					float model_y = face.y;
					float model_w = face.w;
					float model_h = face.h;

					// x and y are used as the box center. w and h are half-extents, because the
					// rectangle runs from x - w to x + w.
					float x = model_x / 100f * mBackground.getWidth();
					float y = model_y / 100f * mBackground.getHeight();
					// Example: face.w 20 on a 1080-wide background gives w = 0.2 * 1080 * 0.65 =
					// 140.4.
					float w = model_w / 100f * mBackground.getWidth() * 0.65f;// 0.65f为人脸框的缩放系数
					float h = model_h / 100f * mBackground.getHeight() * 0.65f;

					// 当前帧的框尺寸
					float current_w = (i + 1) * (w / mFrameRate);
					// Grows linearly from 1/mFrameRate of the final size at frame 0 to the full
					// size at the last frame.
					float current_h = (i + 1) * (h / mFrameRate);

					// 放缩处理
					current_w += current_w / 2f
							- (current_w / 2f) / (mFrameRate - i);
					// Adds half the size minus that half divided by the remaining frames, so early
					// frames are larger than linear and the last one matches w exactly. With w
					// 140.4 and 9 frames, frame 0 gives 15.6 + 7.8 - 0.87 = 22.53; at i = 8 the
					// added part is 0.
					current_h += current_h / 2f
							- (current_h / 2f) / (mFrameRate - i);

					/*
					 * 绘制人脸框框
					 */
					canvas.drawRect(x - (current_w), y - (current_h), x
							+ (current_w), y + (current_h), paint);
					// Corner marks appear only once the half-size exceeds six line widths. Each
					// corner gets two ticks 4 line widths long, set 2 line widths inside the box.
					if (current_w > strokeWidth * 6 && current_h > strokeWidth * 6) {
						canvas.drawLines(
								new float[] {// 四个角的标记线
								x - current_w + strokeWidth * 2, y - current_h
										+ strokeWidth * 2,
										x - current_w + strokeWidth * 2, y
												- current_h + strokeWidth * 6,

										x - current_w + strokeWidth * 2, y
												- current_h + strokeWidth * 2,
										x - current_w + strokeWidth * 6, y
												- current_h + strokeWidth * 2,

										x + current_w - strokeWidth * 2, y
												- current_h + strokeWidth * 2,
										x + current_w - strokeWidth * 2, y
												- current_h + strokeWidth * 6,

										x + current_w - strokeWidth * 2, y
												- current_h + strokeWidth * 2,
										x + current_w - strokeWidth * 6, y
												- current_h + strokeWidth * 2,

										x - current_w + strokeWidth * 2, y
												+ current_h - strokeWidth * 2,
										x - current_w + strokeWidth * 2, y
												+ current_h - strokeWidth * 6,

										x - current_w + strokeWidth * 2, y
												+ current_h - strokeWidth * 2,
										x - current_w + strokeWidth * 6, y
												+ current_h - strokeWidth * 2,

										x + current_w - strokeWidth * 2, y
												+ current_h - strokeWidth * 2,
										x + current_w - strokeWidth * 2, y
												+ current_h - strokeWidth * 6,

										x + current_w - strokeWidth * 2, y
												+ current_h - strokeWidth * 2,
										x + current_w - strokeWidth * 6, y
												+ current_h - strokeWidth * 2, },
								auxPaint);
					}
					textPaint.setAlpha(125);

					/*
					 * 绘制文字
					 */

					if (y >= mViewHeight / 2 && x >= mViewWidth / 2) {

						// The quadrant of the box center picks the corner that the leader line
						// starts from, pointing away from the view's middle. At frame i the line
						// covers i/mFrameRate of the half-size offset toward the label.
						canvas.drawLine(
								x + w,
								y - h,
								x
										+ w
										- w / 2f
										/ mFrameRate * i,
								y
										- h
										- h
										/ 2f
										/ mFrameRate * i,
								auxPaint);
						// The label anchor is half the box size past the corner, and yH = h/2
						// limits both the text size and the padding.
						DrawText(3, "Age:" + face.age, face.sex, canvas,
								textPaint, x + w - w / 2f, y - h - h / 2f,
								h / 2, i);

					} else if (y < mViewHeight / 2 && x >= mViewWidth / 2) {

						canvas.drawLine(
								x + w,
								y + h,
								x
										+ w
										- w / 2f
										/ mFrameRate * i,
								y
										+ h
										+ h
										/ 2f
										/ mFrameRate * i,
								auxPaint);
						DrawText(2, "Age:" + face.age, face.sex, canvas,
								textPaint, x + w - w / 2f, y + h + h / 2f,
								h / 2, i);

					} else if (y >= mViewHeight / 2 && x < mViewWidth / 2) {

						canvas.drawLine(
								x - w,
								y - h,
								x - w + w / 2f
										/ mFrameRate * i,
								y
										- h
										- h
										/ 2f
										/ mFrameRate * i,
								auxPaint);
						DrawText(4, "Age:" + face.age, face.sex, canvas,
								textPaint, x - w + w / 2f, y - h - h / 2f,
								h / 2, i);
					} else {
						canvas.drawLine(x - w, y + h, x - w + w / 2f
								/ mFrameRate * i, y + h + h / 2f / mFrameRate
								* i, auxPaint);
						DrawText(1, "Age:" + face.age, face.sex, canvas,
								textPaint, x - w + w / 2f, y + h + h / 2f,
								h / 2, i);
					}
				}
				mFaceBitmap = back;
				myDraw();
				long currentTime = System.currentTimeMillis();
				// Sleeps only for what is left of the frame budget. A frame that took longer than
				// frameTime is followed immediately by the next.
				long sleepTime = frameTime - (currentTime - lastTime);
				try {
					Thread.sleep(sleepTime < 0 ? 0 : sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				lastTime = System.currentTimeMillis();// 转存
			}
			// Each frame allocated a full-size bitmap, and only the last one is kept in
			// mFaceBitmap.
			System.gc();
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			myDraw();
		}

		/*
		 * 根据位置标识和性别标识，绘制带背景框的年龄文字
		 */
		private void DrawText(int flag, String str, boolean isMale,
				Canvas canvas, Paint paint, float x, float y, float yH, int i) {
			// 画文字
			paint.setStyle(Style.FILL);
			// Style, color, alpha and size are set again on every call, because the shared paint
			// ends each call set to white text.
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(3);
			// Text size is 1.5 times yH, capped at 36.6.
			paint.setTextSize(Math.min(36.6f, (float) (yH * 1.5)));
			paint.setColor(Color.CYAN);
			paint.setAlpha(125);

			Rect bounds = new Rect();
			// The sex flag picks the symbol placed before the age text.
			String draw_str = isMale ? "♂ " + str : "♀ " + str;
			paint.getTextBounds(draw_str, 0, draw_str.length(), bounds);

			RectF rectF = new RectF();
			// The box is the text height plus padding of up to 8 above and below, centered on y.
			rectF.top = y - bounds.height() / 2 - Math.min(8, yH / 2);
			rectF.bottom = bounds.height() / 2 + y + Math.min(8, yH / 2);

			// Flags 1 and 4 extend the box to the right of x. Flags 2 and 3 set left to x + 8 and
			// right to x - width - 15.
			switch (flag) {
			case 1:
			case 4:
				rectF.left = x - 5;
				rectF.right = bounds.width() + x + 20;
				break;
			case 2:
			case 3:
				rectF.left = 8 + x;
				rectF.right = x - bounds.width() - 15;
				break;
			}
			canvas.drawRect(rectF, paint);
			// 写字
			paint.setColor(Color.WHITE);
			Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
			// Converts the box's vertical center into a baseline using the font metrics, so the
			// glyphs sit centered in the box.
			int baseline = (int) (rectF.top
					+ (rectF.bottom - rectF.top - fontMetrics.bottom + fontMetrics.top)
					/ 2f - fontMetrics.top);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(draw_str, rectF.centerX(), baseline, paint);// 居中画出来
		}
	}
	
	
	/*
	 * 返回绘制的图片，将用于分享结果
	 */
	public Bitmap getShareBitmap() {
		// Any exception returns whatever bitmap exists at that point, which may be null if the
		// first allocation fails.
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(mViewWidth, mViewHeight,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.WHITE);
			if (mBackground != null) {
				canvas.drawBitmap(mBackground, new Rect(0, 0, mViewWidth,
						mViewHeight), new RectF(0, 0, mViewWidth, mViewHeight),
						mPaint);
			}

			if (mFaceBitmap != null) {
				canvas.drawBitmap(mFaceBitmap, new Rect(0, 0, mViewWidth,
						mViewHeight), new RectF(0, 0, mViewWidth, mViewHeight),
						mPaint);
			}

			// The logo is scaled to the view width and drawn across the bottom edge, over the
			// picture.
			Bitmap logo = BitmapFactory.decodeResource(getResources(),
					R.drawable.bottom);
			Matrix matrix = new Matrix();
			float scale = ((float) mViewWidth) / ((float) logo.getWidth());
			matrix.setScale(scale, scale);
			Bitmap scaledLogo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(),
					logo.getHeight(), matrix, false);
			canvas.drawBitmap(scaledLogo, new Rect(0, 0, mViewWidth,
					scaledLogo.getHeight()), new RectF(0, mViewHeight
					- scaledLogo.getHeight(), mViewWidth, mViewHeight), mPaint);

			matrix = new Matrix();

			// For a portrait view the result is resized to the unscaled picture. A 1080x1920 view
			// and a 3000x4000 picture give scales of about 2.78 and 2.08.
			if (bitmap.getWidth() < bitmap.getHeight()) {
				float scaleX = mPreBackground.getWidth()
						/ (float) bitmap.getWidth();
				float scaleY = mPreBackground.getHeight()
						/ (float) bitmap.getHeight();
				matrix.setScale(scaleX, scaleY);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, false);
			}
		} catch (Exception e) {
		}
		return bitmap;
	}

}
