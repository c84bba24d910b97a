/*
 * Starts a download through Zdown for one cached ad, chosen by its id, passing its download URL,
 * name, id, track id and package.
 */
package com.ixvarex.zdy;

import android.content.Context;
import android.util.Log;

import com.newqm.sdkoffer.Zdown;

public final class AdDownloader {
	
	private static AdDownloader instance = null;
	
	private AdDownloader(){
		
	}
	
	public static synchronized AdDownloader getInstance() {
		if (instance == null)
			instance = new AdDownloader();
		return instance;
	}
	
	public static void startDownload(Context ctx, String adId) {
		Zdown z = new Zdown(ctx);
		AdInfo ai = null;
		// Apart from a log line, nothing happens while the cache is not ready, and a null or
		// unknown id is ignored as well.
		if (!AdCache.getInstance().isReady()) {
			Log.i("qumi", "数据为空！正在请求数据！请稍后再取！");
		} else if (adId != null) {
			ai = AdCache.getInstance().getAdById(adId);
			if(ai != null){
				z.download(ai.getAdDownUrl(), ai.getAdName(), adId, ai.getTrackId(), ai.getAdPackage());
			}
			
		}
	}

}
