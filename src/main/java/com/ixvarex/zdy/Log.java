package com.ixvarex.zdy;

final class Log {

	static void debug(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
