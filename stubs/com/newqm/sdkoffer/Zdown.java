// Stand-in for QuMi's offer-wall SDK downloader (an ad service that is not rebuilt): it hands the
// download on to Android's DownloadManager.
package com.newqm.sdkoffer;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class Zdown {

	private final Context context;

	public Zdown(Context context) {
		this.context = context;
	}

	public void download(String url, String name, String adId, String trackId, String packageName) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setTitle(name);
		((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}
