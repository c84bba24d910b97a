package com.ixvarex.window;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Unit {

	private static Context context;

	/**
	 * The library's caller hands its context here once, before any parse.
	 */
	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	/**
	 * Throws NullPointerException until init has run; a package that is not installed gives false.
	 */
	public static boolean isInstalled(String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
