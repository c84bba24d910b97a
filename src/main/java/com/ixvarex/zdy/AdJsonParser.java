/*
 * Turns a JSON payload with a "state" string and a "data" array into AdInfo objects and loads them
 * into the shared AdCache, setting it ready once every entry is added. Optional text fields
 * default to an empty string and point defaults to 0, while each entry must carry a screenshots
 * array.
 */
package com.ixvarex.zdy;

import android.util.Log;

import com.ixvarex.window.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json数据
 * 
 */
public final class AdJsonParser {

	/**
	 * Returns the "state" string, or "error" when the JSON is malformed, a required field is
	 * missing or a point or file size is not a number; the cache is cleared only after "state" and
	 * "data" parse, so a bad payload before that leaves old ads in place.
	 */
	public static Object parseAds(String sjson) {
		String rets = "error";
		try {
			JSONObject obj = new JSONObject(sjson);
			rets = obj.getString("state");
			JSONArray adArray = obj.getJSONArray("data");

			int count = adArray.length();

			AdCache.getInstance().clear();

			AdInfo adp = null;
			Log.d("duijie", "DataAdCache.getInstance().clear()"+ "count:" + count);

			for (int i = 0; i < count; i++) {

				JSONObject adObj = adArray.getJSONObject(i);
				
				if (adObj != null) {
					adp = new AdInfo();

					adp.setAdId(adObj.has("ad_id") ? adObj.getString("ad_id")
							: "");
					adp.setAdName(adObj.has("ad_subject") ? adObj
							.getString("ad_subject") : "");
					adp.setAdSummary(adObj.has("ad_summary") ? adObj
							.getString("ad_summary") : "");
					adp.setAdIconUrl(adObj.has("icon_url") ? adObj
							.getString("icon_url") : "");
					adp.setAdDescription(adObj.has("description") ? adObj
							.getString("description") : "");

					// A missing screenshots array throws JSONException, which ends the parse with
					// "error"; because clear() has already run, the cache then stays not ready.
					JSONArray screenshots = adObj.getJSONArray("screenshots");
					int imgsize = screenshots.length();
					String[] imgurls = new String[imgsize];
					for (int j = 0; j < imgsize; j++) {
						imgurls[j] = screenshots.getString(j);
					}
					adp.setImageUrls(imgurls);

					adp.setAdPackage(adObj.has("package_name") ? adObj
							.getString("package_name") : "");
					adp.setAdCpaTerm(adObj.has("cpa_term") ? adObj
							.getString("cpa_term") : "");
					adp.setAdDownUrl(adObj.has("download_url") ? adObj
							.getString("download_url") : "");
					String fs = "";
					// file_size is read as bytes and turned into megabytes, then the text is cut
					// to one digit after the dot. For example, 3145728 gives 3.0 and stays "3.0",
					// while 3000000 gives 2.86… and becomes "2.8".
					if (adObj.has("file_size")) {
						Float ff = Float
								.valueOf(adObj.getString("file_size"));
						fs += ff / 1024 / 1024;
					}
					if(fs!=""){
						int dot = fs.indexOf('.');
						if (dot != -1) {
							dot +=2;
							fs =fs.substring(0, dot);
						}
					}
					adp.setAdFilesize(fs);
					adp.setAdCopyright(adObj.has("copyright") ? adObj
							.getString("copyright") : "");
					adp.setAdPoint(adObj.has("point") ? Integer.valueOf(adObj
							.getString("point")) : 0);
					adp.setTrackId(adObj.has("track_id") ? adObj
							.getString("track_id") : "");
					// Install state comes from Unit.isInstalled for the package name, so an entry
					// starts as Install when that call reports the package present.
					if (!Unit.isInstalled(adp.getAdPackage())) {
						adp.setIsInstallState(InstallState.noInstall);
					} else {
						adp.setIsInstallState(InstallState.Install);
					}

					AdCache.getInstance().addAd(adp);
					
				}
			}

			AdCache.getInstance().setReady(true);
			return rets != null ? rets : "error";

		} catch (JSONException | NumberFormatException e) {
			return "error";
		}
	}

}
