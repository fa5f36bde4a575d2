/*
 * Checks Util's helpers in isolation under Robolectric, each test calling one helper and then
 * reading back what the platform shadows recorded: started intents, the clipboard, configured
 * network info, measured bitmap size and media player state. Tests share the application context
 * unless a helper needs an activity.
 */
package com.obviren.faceage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {

	/**
	 * Robolectric's application, used wherever a plain context is enough.
	 */
	private final Application mApp = RuntimeEnvironment.getApplication();

	@Test
	public void shareTextStartsChooserAroundPlainTextSend() {
		// shareText is given a real activity so the chooser it starts is recorded on that
		// activity's shadow.
		Activity activity = Robolectric.setupActivity(Activity.class);
		Util.shareText(activity, "hello");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
		// The helper sets a fixed subject, compared here exactly as written.
		assertEquals("\u4e00\u53e5\u8bdd\u8bed\u5f55\u7cbe\u9009", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void copyPutsTextOnClipboard() {
		Util.copy("copied", mApp);
		ClipboardManager c = (ClipboardManager) mApp.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("copied", c.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void isWifiFollowsWifiInfo() {
		ConnectivityManager cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no Wi-Fi entry, isWifi reports false.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertFalse(Util.isWifi(mApp));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// The test pins that a Wi-Fi entry in the disconnected state still gives true.
		assertTrue(Util.isWifi(mApp));
	}

	@Test
	public void openActivityStartsClassInNewTask() {
		// Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, which
		// is asserted below.
		Util.openActivity(mApp, UtilTest.class);
		Intent i = shadowOf(mApp).getNextStartedActivity();
		assertEquals(UtilTest.class.getName(), i.getComponent().getClassName());
		assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void isGenuineMatchesRunningPackageOnly() {
		// Matches the package of the application running the test.
		assertTrue(Util.isGenuine(mApp, "com.obviren.faceage"));
		assertFalse(Util.isGenuine(mApp, "com.obviren.other"));
	}

	@Test
	public void convertViewToBitmapHasMeasuredSize() {
		View v = new View(mApp);
		// With no layout params the minimum size drives measurement, so the bitmap comes out 40 by
		// 30.
		v.setMinimumWidth(40);
		v.setMinimumHeight(30);
		Bitmap bitmap = Util.convertViewToBitmap(v);
		assertEquals(40, bitmap.getWidth());
		assertEquals(30, bitmap.getHeight());
	}

	@Test
	public void playBtnMusicReleasesPlayerWhenSoundEnds() {
		// Every source is reported as 100 ms long and ready with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		final MediaPlayer[] created = new MediaPlayer[1];
		// Keeps the player Util creates so its state can be read afterwards.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
		Util.playBtnMusic(mApp, 0x7f050000);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(created[0]).getState());
		// Advancing the main looper by 200 ms passes the 100 ms end, so completion fires and the
		// player must reach END, meaning it was released.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());
	}
}
