package com.obviren.faceage;

public final class R {
	public static final class anim {
		public static final int error_frame_in = 0x7f040000;
		public static final int error_x_in = 0x7f040001;
		public static final int modal_in = 0x7f040002;
		public static final int modal_out = 0x7f040003;
		public static final int success_bow_roate = 0x7f040004;
		public static final int success_mask_layout = 0x7f040005;
	}
	public static final class attr {
		public static final int fromDeg = 0x7f01000b;
		/** Color of the progress bar
		*/
		public static final int matProg_barColor = 0x7f010001;
		/** Length of a full turn 
		*/
		public static final int matProg_barSpinCycleTime = 0x7f010005;
		/** Width of the progress bar
		*/
		public static final int matProg_barWidth = 0x7f010008;
		/** Size of the circle, without rims
		*/
		public static final int matProg_circleRadius = 0x7f010006;
		/** Whether the progress bar is in indeterminate mode
		*/
		public static final int matProg_progressIndeterminate = 0x7f010000;
		/** Radius of the inner circle
		*/
		public static final int matProg_fillRadius = 0x7f010007;
		/** Whether the progress bar should progress linearly
		*/
		public static final int matProg_linearProgress = 0x7f010009;
		/** Color of the rim of the progress bar
		*/
		public static final int matProg_rimColor = 0x7f010002;
		/** Width of the border
		*/
		public static final int matProg_rimWidth = 0x7f010003;
		/** Distance to travel per second 
		*/
		public static final int matProg_spinSpeed = 0x7f010004;
		public static final int rollType = 0x7f01000a;
		public static final int toDeg = 0x7f01000c;
		public static final int pivotX = 0x7f01000d;
		public static final int pivotY = 0x7f01000e;
	}
	public static final class color {
		public static final int actionbar_color = 0x7f060013;
		public static final int actionbar_color_p = 0x7f060014;
		public static final int blue_btn_bg_color = 0x7f060005;
		public static final int blue_btn_bg_pressed_color = 0x7f060006;
		public static final int button_text_color = 0x7f060002;
		public static final int error_stroke_color = 0x7f060009;
		public static final int float_transparent = 0x7f060000;
		public static final int gray_btn_bg_color = 0x7f060003;
		public static final int gray_btn_bg_pressed_color = 0x7f060004;
		public static final int material_blue_grey_80 = 0x7f06000e;
		public static final int material_blue_grey_90 = 0x7f06000f;
		public static final int material_blue_grey_95 = 0x7f060010;
		public static final int material_deep_teal_20 = 0x7f060011;
		public static final int material_deep_teal_50 = 0x7f060012;
		public static final int red_btn_bg_color = 0x7f060007;
		public static final int red_btn_bg_pressed_color = 0x7f060008;
		public static final int success_stroke_color = 0x7f06000a;
		public static final int sweet_dialog_bg_color = 0x7f060001;
		public static final int text_color = 0x7f06000d;
		public static final int trans_success_stroke_color = 0x7f06000b;
		public static final int warning_stroke_color = 0x7f06000c;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070003;
		public static final int alert_width = 0x7f070000;
		public static final int common_circle_width = 0x7f070001;
		/** Progress circle radius. 
*/
		public static final int progress_circle_radius = 0x7f070002;
	}
	public static final class drawable {
		public static final int app_name = 0x7f020000;
		public static final int app_name_1 = 0x7f020001;
		public static final int back = 0x7f020002;
		public static final int bg_edit_pic_normal = 0x7f020003;
		public static final int bg_edit_pic_pressed = 0x7f020004;
		public static final int bg_pic_edit = 0x7f020005;
		public static final int blue_button_background = 0x7f020006;
		public static final int blue_button_background1 = 0x7f020007;
		public static final int bottom = 0x7f020008;
		public static final int dialog_background = 0x7f020009;
		public static final int error_center_x = 0x7f02000a;
		public static final int error_circle = 0x7f02000b;
		public static final int gray_button_background = 0x7f02000c;
		public static final int help = 0x7f02000d;
		public static final int ic_launcher = 0x7f02000e;
		public static final int icon = 0x7f02000f;
		public static final int open_picture = 0x7f020010;
		public static final int red_button_background = 0x7f020011;
		public static final int selector_edit_pic = 0x7f020012;
		public static final int share = 0x7f020013;
		public static final int success_bow = 0x7f020014;
		public static final int success_circle = 0x7f020015;
		public static final int take_picture = 0x7f020016;
		public static final int title = 0x7f020017;
		public static final int umeng_common_gradient_green = 0x7f020018;
		public static final int umeng_common_gradient_orange = 0x7f020019;
		public static final int umeng_common_gradient_red = 0x7f02001a;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02001b;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f02001c;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02001d;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f02001e;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f02001f;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020020;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f020021;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f020022;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f020023;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f020024;
		public static final int umeng_update_button_check_selector = 0x7f020025;
		public static final int umeng_update_button_close_bg_selector = 0x7f020026;
		public static final int umeng_update_button_ok_bg_focused = 0x7f020027;
		public static final int umeng_update_button_ok_bg_normal = 0x7f020028;
		public static final int umeng_update_button_ok_bg_selector = 0x7f020029;
		public static final int umeng_update_button_ok_bg_tap = 0x7f02002a;
		public static final int umeng_update_close_bg_normal = 0x7f02002b;
		public static final int umeng_update_close_bg_tap = 0x7f02002c;
		public static final int umeng_update_dialog_bg = 0x7f02002d;
		public static final int umeng_update_title_bg = 0x7f02002e;
		public static final int umeng_update_wifi_disable = 0x7f02002f;
		public static final int warning_circle = 0x7f020030;
		public static final int warning_sigh = 0x7f020031;
	}
	public static final class id {
		public static final int cancel_button = 0x7f05001d;
		public static final int confirm_button = 0x7f05001e;
		public static final int content_text = 0x7f05001c;
		public static final int custom_image = 0x7f050011;
		public static final int error_frame = 0x7f050012;
		public static final int error_x = 0x7f050013;
		public static final int face_view = 0x7f050007;
		public static final int id_back = 0x7f050004;
		public static final int id_btn_cancel = 0x7f050020;
		public static final int id_btn_ok = 0x7f050021;
		public static final int id_share = 0x7f050005;
		public static final int id_text_title = 0x7f05001f;
		public static final int imageView1 = 0x7f050006;
		public static final int imageView2 = 0x7f050003;
		public static final int loading = 0x7f050010;
		public static final int mask_left = 0x7f050016;
		public static final int mask_right = 0x7f050015;
		public static final int open_layout = 0x7f05000a;
		public static final int open_pic = 0x7f05000b;
		public static final int open_pic_tips = 0x7f05000c;
		public static final int pic_content = 0x7f050008;
		public static final int progressWheel = 0x7f05001a;
		public static final int progress_dialog = 0x7f050019;
		public static final int success_frame = 0x7f050014;
		public static final int success_tick = 0x7f050017;
		public static final int take_layout = 0x7f05000d;
		public static final int take_pic = 0x7f05000e;
		public static final int take_pic_tips = 0x7f05000f;
		public static final int title_text = 0x7f05001b;
		public static final int umeng_common_icon_view = 0x7f050022;
		public static final int umeng_common_notification = 0x7f050026;
		public static final int umeng_common_notification_controller = 0x7f050023;
		public static final int umeng_common_progress_bar = 0x7f050029;
		public static final int umeng_common_progress_text = 0x7f050028;
		public static final int umeng_common_rich_notification_cancel = 0x7f050025;
		public static final int umeng_common_rich_notification_continue = 0x7f050024;
		public static final int umeng_common_title = 0x7f050027;
		public static final int umeng_update_content = 0x7f05002c;
		public static final int umeng_update_id_cancel = 0x7f05002f;
		public static final int umeng_update_id_check = 0x7f05002d;
		public static final int umeng_update_id_close = 0x7f05002b;
		public static final int umeng_update_id_ignore = 0x7f050030;
		public static final int umeng_update_id_ok = 0x7f05002e;
		public static final int umeng_update_wifi_indicator = 0x7f05002a;
		public static final int view_helper = 0x7f050009;
		public static final int warning_frame = 0x7f050018;
		public static final int x = 0x7f050000;
		public static final int y = 0x7f050001;
		public static final int z = 0x7f050002;
	}
	public static final class layout {
		public static final int activity_guide = 0x7f030000;
		public static final int activity_main = 0x7f030001;
		public static final int alert_dialog = 0x7f030002;
		public static final int dialog_share = 0x7f030003;
		public static final int umeng_common_download_notification = 0x7f030004;
		public static final int umeng_update_dialog = 0x7f030005;
	}
	public static final class string {
		public static final int LOADING = 0x7f080004;
		public static final int UMAppUpdate = 0x7f08001c;
		public static final int UMBreak_Network = 0x7f080014;
		public static final int UMDialog_InstallAPK = 0x7f080020;
		public static final int UMGprsCondition = 0x7f08001a;
		public static final int UMIgnore = 0x7f08001e;
		public static final int UMNewVersion = 0x7f080016;
		public static final int UMNotNow = 0x7f08001d;
		public static final int UMTargetSize = 0x7f080019;
		public static final int UMToast_IsUpdating = 0x7f08001f;
		public static final int UMUpdateCheck = 0x7f080021;
		public static final int UMUpdateContent = 0x7f080017;
		public static final int UMUpdateNow = 0x7f08001b;
		public static final int UMUpdateSize = 0x7f080018;
		public static final int UMUpdateTitle = 0x7f080015;
		public static final int app_name = 0x7f080000;
		public static final int dialog_cancel = 0x7f080003;
		public static final int dialog_default_title = 0x7f080001;
		public static final int dialog_ok = 0x7f080002;
		public static final int face_service_url = 0x7f080022;
		public static final int umeng_common_action_cancel = 0x7f080009;
		public static final int umeng_common_action_continue = 0x7f080008;
		public static final int umeng_common_action_info_exist = 0x7f080005;
		public static final int umeng_common_action_pause = 0x7f080007;
		public static final int umeng_common_download_failed = 0x7f08000f;
		public static final int umeng_common_download_finish = 0x7f080010;
		public static final int umeng_common_download_notification_prefix = 0x7f08000a;
		public static final int umeng_common_icon = 0x7f080013;
		public static final int umeng_common_info_interrupt = 0x7f080006;
		public static final int umeng_common_network_break_alert = 0x7f08000e;
		public static final int umeng_common_patch_finish = 0x7f080011;
		public static final int umeng_common_pause_notification_prefix = 0x7f08000b;
		public static final int umeng_common_silent_download_finish = 0x7f080012;
		public static final int umeng_common_start_download_notification = 0x7f08000c;
		public static final int umeng_common_start_patch_notification = 0x7f08000d;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f090000;
		public static final int AppTheme = 0x7f090001;
		public static final int TextTheme = 0x7f090002;
		public static final int TextTheme_tipstheme_second = 0x7f090003;
		public static final int alert_dialog = 0x7f090004;
		public static final int dialog_blue_button = 0x7f090005;
	}
	public static final class styleable {
		/** Attributes that can be used with a ProgressWheel.
         */
		public static final int[] ProgressWheel = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009
		};
		/**
          Color of the progress bar
          @attr com.obviren.faceage:matProg_barColor
         */
		public static final int ProgressWheel_matProg_barColor = 1;
		/**
          Length of a full turn 
          @attr com.obviren.faceage:matProg_barSpinCycleTime
         */
		public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
		/**
          Width of the progress bar
          @attr com.obviren.faceage:matProg_barWidth
         */
		public static final int ProgressWheel_matProg_barWidth = 8;
		/**
          Size of the circle, without rims
          @attr com.obviren.faceage:matProg_circleRadius
         */
		public static final int ProgressWheel_matProg_circleRadius = 6;
		/**
          Whether the progress bar should progress linearly
          @attr com.obviren.faceage:matProg_linearProgress
         */
		public static final int ProgressWheel_matProg_linearProgress = 9;
		/**
          Radius of the inner circle
          @attr com.obviren.faceage:matProg_fillRadius
         */
		public static final int ProgressWheel_matProg_fillRadius = 7;
		/**
          Whether the progress bar is in indeterminate mode
          @attr com.obviren.faceage:matProg_progressIndeterminate
         */
		public static final int ProgressWheel_matProg_progressIndeterminate = 0;
		/**
          Color of the rim of the progress bar
          @attr com.obviren.faceage:matProg_rimColor
         */
		public static final int ProgressWheel_matProg_rimColor = 2;
		/**
          Width of the border
          @attr com.obviren.faceage:matProg_rimWidth
         */
		public static final int ProgressWheel_matProg_rimWidth = 3;
		/**
          Distance to travel per second 
          @attr com.obviren.faceage:matProg_spinSpeed
         */
		public static final int ProgressWheel_matProg_spinSpeed = 4;
		/** Attributes that can be used with a com.obviren.faceage:Rotate3dAnimation.
     */
		public static final int[] Rotate3dAnimation = {
			0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
			0x7f01000e
		};
		/**
          Start degree
          @attr com.obviren.faceage:fromDeg
         */
		public static final int Rotate3dAnimation_fromDeg = 1;
		/**
          End degree
          @attr com.obviren.faceage:toDeg
         */
		public static final int Rotate3dAnimation_toDeg = 2;
		/**
          Animation center X
          @attr com.obviren.faceage:pivotX
         */
		public static final int Rotate3dAnimation_pivotX = 3;
		/**
          Animation center Y
          @attr com.obviren.faceage:pivotY
         */
		public static final int Rotate3dAnimation_pivotY = 4;
		public static final int Rotate3dAnimation_rollType = 0;
	};
}
