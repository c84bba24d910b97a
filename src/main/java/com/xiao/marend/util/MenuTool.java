package com.xiao.marend.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * 菜单工具：分享、评价
 */
public class MenuTool {

	/**
	 * 分享：text/plain without an image, the image at imgPath otherwise.
	 */
	public static void shareMsg(Context context, String activityTitle, String msgTitle, String msgText, String imgPath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// Only null selects plain text; any other path is attached as a file URI without a check
		// that the file exists.
		if (imgPath == null) {
			intent.setType("text/plain");
		} else {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imgPath)));
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
		intent.putExtra(Intent.EXTRA_TEXT, msgText);
		// The chooser is started, not the bare intent, so the user always picks the target.
		Intent chooser = Intent.createChooser(intent, activityTitle);
		// A context that is not an activity needs a new task to start one.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	/**
	 * 评价：opens this app's page in the app store.
	 */
	public static void goAppPlay(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
		}
	}
}
