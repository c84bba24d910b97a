/*
 * Hands out cached ads one at a time in round-robin order, or gives a copy of the whole cache
 * list. Both return null while AdCache is not ready.
 */
package com.ixvarex.zdy;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据轮询机器
 * 
 */
public final class AdRotator {
	
	private static AdRotator instance = null;

	private ArrayList<AdInfo> ads = null;
	private static int index = 0;

	private AdRotator() {
		ads = new ArrayList<AdInfo>();
		index = 0;
	}

	public static synchronized AdRotator getInstance() {
		if (instance == null)
			instance = new AdRotator();
		return instance;
	}

	public static AdInfo nextAd() {
		AdInfo currentAd = null;
		if (!AdCache.getInstance().isReady()) {
			Log.i("qumi", "数据为空！正在请求数据！请稍后再取！");
		} else {
			currentAd = AdCache.getInstance().getAdAt(index);
			// The cursor is static and wraps around: with 3 ads, index 2 returns the third ad and
			// then resets to 0.
			index++;
			if (index >= AdCache.getInstance().getAds().size())
				index = 0;
		}
		return currentAd;
	}

	public List<AdInfo> getAds() {
		if (!AdCache.getInstance().isReady()) {
			Log.i("qumi", "数据为空！正在请求数据！请稍后再取！");
			return null;
		} else {
			ads.clear();
			ads.addAll(AdCache.getInstance().getAds());
			return ads;
		}
	}

}
