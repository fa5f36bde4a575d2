/*
 * Static Android helpers for views, sound, screen size, files, clipboard, sharing, connectivity
 * and launching activities; the class has no fields, so no state is kept between calls.
 * saveToSdCard writes a bitmap, such as one built by convertViewToBitmap, to a JPEG and returns
 * its path. shareIMG can then hand that path to a send chooser as a file URI. The other helpers
 * are independent single-step wrappers.
 */
package com.obviren.faceage.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Util {
	public static View getView(Context ctx,int iLayoutId){
		LayoutInflater li=(LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent returns a detached view, and the layout root's XML layout
		// params are not applied.
		return li.inflate(iLayoutId, null);
	}
	
	public static void playBtnMusic(Context ctx,int id){
		MediaPlayer music = MediaPlayer.create(ctx, id);
		// The player releases itself when playback ends, so callers need not keep a reference to
		// it.
		music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		music.start();
	}
	
	/**
	 * Values are raw pixels from the current display metrics, so they follow the orientation at
	 * the moment of the call.
	 */
	public static int getScreenWidth(Context ctx){
		return ctx.getResources().getDisplayMetrics().widthPixels;
	}
	
	public static int getScreenHeight(Context ctx){
		return ctx.getResources().getDisplayMetrics().heightPixels;
	}
	
	
	public static boolean fileIsExists(String strPath) {
		boolean bFile = false;
		// Any exception is swallowed and reported as false; for example, a null path makes the
		// File constructor throw, and the method returns false.
		try {
			File f = new File(strPath);			
			if (f.exists()) 			
				bFile = true;
		} 
		catch (Exception e) {}
		return bFile;
	}
	
	@SuppressLint("NewApi")
	public static void copy(String content,Context context) {      
	    // Above API level 11 the content clipboard class is used, otherwise the older text
	    // clipboard class; both just replace the clip text.
	    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {      
	        android.content.ClipboardManager c = (android.content.ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);        
	        c.setText(content);      
	    } else if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.HONEYCOMB){  
	        android.text.ClipboardManager c = (android.text.ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);        
	        c.setText(content);      
	    }  
	}  
	
	/** Saves the bitmap as a JPEG named after the current time; returns its path, or "" on failure. */
	public static String saveToSdCard(Context ctx,Bitmap bitmap){
		// The file name is the current time in milliseconds plus ".jpg".
		String dateTime = String.valueOf(System.currentTimeMillis());
		String files;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File path = Environment.getExternalStorageDirectory();
			File appCacheDir = new File(path, "yijuhua");
			files = appCacheDir.getAbsolutePath();
			// fall back to the storage root if the folder can't be created
			if (!appCacheDir.exists() && !appCacheDir.mkdirs())
				files = path.getAbsolutePath();
		} else {
			// no external storage: use the app's private cache folder
			files = "/data/data/" + ctx.getPackageName() + "/cache";
			File appCacheDir = new File(files);
			if (!appCacheDir.exists() && !appCacheDir.mkdirs())
				files = "";
		}
		String sfile = files + "/" + dateTime + ".jpg";
		File file = new File(sfile);
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Quality 100 is the highest JPEG setting; if compress reports false, the caller
				// gets "" instead of a path.
				if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
					out.flush();
				} else {
					sfile = "";
				}
			} finally {
				// Closing in finally runs whether compress succeeds, fails or throws; an
				// IOException from close is caught below and also yields "".
				out.close();
			}
		} catch (FileNotFoundException e) {
			sfile = "";
			e.printStackTrace();
		} catch (IOException e) {
			sfile = "";
			e.printStackTrace();
		}
		return sfile;
	}
	
	public static Bitmap convertViewToBitmap(View view){
		// Measuring with UNSPECIFIED specs lets the view take its own wanted size, so a view never
		// attached to a window can still be laid out at the origin and drawn.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		return view.getDrawingCache();
	}
	
	public static void shareIMG(Context ctx,String path){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		File f = new File(path);
		Uri u = Uri.fromFile(f);
		intent.putExtra(Intent.EXTRA_STREAM, u);
		// NEW_TASK lets a non-Activity context, such as the application context, start the
		// chooser.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(Intent.createChooser(intent, "\u4e00\u53e5\u8bdd\u8bed\u5f55\u7cbe\u9009"));
	}
	
	public static void shareText(Context ctx,String info){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "\u4e00\u53e5\u8bdd\u8bed\u5f55\u7cbe\u9009");
		intent.putExtra(Intent.EXTRA_TEXT, info);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(Intent.createChooser(intent, "\u4e00\u53e5\u8bdd\u8bed\u5f55\u7cbe\u9009"));
	}
	
	public static boolean isWifi(Context context){
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// devices without Wi-Fi hardware report no network info
		if (wifi == null)
			return false;
		// isAvailable tells whether Wi-Fi could be used, not whether it is connected right now.
		return wifi.isAvailable();
	}
	
	public static void openActivity(Context ctx,Class<?> cls){
		Intent i = new Intent(ctx, cls);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}
	
	public static boolean isGenuine(Context ctx,String name){
		// This is an exact, case-sensitive match against the running package name.
		return ctx.getPackageName().equals(name);
	}
}
