/*
 * Holds one process-wide list of AdInfo entries plus a ready flag. A parser fills it with clear,
 * addAd and setReady(true), and readers then look entries up by position or by ad id, or mark one
 * as installed. Lookups by id scan the list in order and use the first match.
 */
package com.ixvarex.zdy;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据缓冲机器
 * 
 */
public final class AdCache {

	private static AdCache instance = null;

	private ArrayList<AdInfo> ads = null;
	private Boolean ready = false;

	private AdCache() {
		this.ads = new ArrayList<AdInfo>();
		this.ready = false;
	}

	public static synchronized AdCache getInstance() {
		if (instance == null)
			instance = new AdCache();
		return instance;
	}

	// 未找到时返回-1
	private int indexOfAd(String adId) {
		if (adId == null) {
			return -1;
		}
		for (int i = 0; i < ads.size(); i++) {
			if (adId.equals(ads.get(i).getAdId()))
				return i;
		}
		return -1;

	}

	protected AdInfo getAdAt(int i) {
		if (ads.size() == 0)
			return null;
		// Any index at or past the end falls back to the first ad, so i = 5 with 3 ads returns
		// ads.get(0).
		return i >= ads.size() ? ads.get(0)
				: ads.get(i);

	}

	protected AdInfo getAdById(String adId) {
		int index = indexOfAd(adId);
		Log.d("duijei", "index:" + index);
		return (adId == null || index == -1) ? null : ads
				.get(index);
	}

	protected Boolean isReady() {
		return ready;
	}

	protected void addAd(AdInfo info) {
		ads.add(info);
	}

	protected void setReady(Boolean ready) {
		this.ready = ready;
	}

	public void markInstalled(String id) {
		int index = indexOfAd(id);
		Log.d("duijei", "index:" + index);
		AdInfo ai = index == -1 ? null : ads.get(index);
		if (ai != null) {
			ai.setIsInstallState(InstallState.Install);
		}
	}

	protected void clear() {
		ads.clear();
		ready = false;
	}

	protected List<AdInfo> getAds() {
		return ads;
	}

}
