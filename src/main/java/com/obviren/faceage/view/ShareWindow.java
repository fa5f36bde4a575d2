/*
 * Shows a bottom-anchored popup, inflated from the share dialog layout, that asks the user to
 * confirm or cancel sharing. Either button dismisses the popup and reports the choice as a boolean
 * to the listener given to show.
 */
package com.obviren.faceage.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obviren.faceage.R;
import com.obviren.faceage.utils.Util;

/**
 * 此类封装了一个弹窗类，在弹出框上选择确认或取消
 * 
 */
public class ShareWindow extends PopupWindow implements OnClickListener {

	/**
	 * Fills the screen width and takes the height of the inflated content.
	 */
	public static ShareWindow getWindow(Context c) {
		View view = Util.getView(c, R.layout.dialog_share);
		return new ShareWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	private OnShareListener mListener = null;

	private ShareWindow(View v, int w, int h) {
		super(v, w, h);
		// Focusable so that taps and the back key go to the popup.
		this.setFocusable(true);
		this.setOutsideTouchable(false);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		v.findViewById(R.id.id_btn_cancel).setOnClickListener(this);// 取消按钮
		v.findViewById(R.id.id_btn_ok).setOnClickListener(this);// 确定按钮

	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed before the callback, so the listener sees it already closed.
		switch (v.getId()) {
		case R.id.id_btn_cancel:
			dismiss();
			if (mListener != null)
				mListener.onShareListener(false);
			break;
		case R.id.id_btn_ok:
			dismiss();
			if (mListener != null)
				mListener.onShareListener(true);
			break;

		}
	}
	
	/*
	 * 显示弹出框（界面中最下方）
	 */
	public void show(View parent, OnShareListener listener) {
		// A null listener keeps the one from an earlier call, so the buttons still report to it.
		if (listener != null)
			mListener = listener;
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/*
	 * 定义接口，来响应用户的选择（是否同意）
	 */
	public interface OnShareListener {
		/**
		 * Receives true for the OK button and false for cancel.
		 */
		void onShareListener(boolean share);
	}

}
