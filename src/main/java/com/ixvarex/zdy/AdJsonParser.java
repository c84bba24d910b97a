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
			JSONArray objAd = obj.getJSONArray("data");

			int count = objAd.length();

			AdCache.getInstance().clear();

			AdInfo adp = null;
			Log.d("duijie", "DataAdCache.getInstance().clear()"+ "count:" + count);

			for (int i = 0; i < count; i++) {

				JSONObject _obj = objAd.getJSONObject(i);
				
				if (_obj != null) {
					adp = new AdInfo();

					adp.setAdId(_obj.has("ad_id") ? _obj.getString("ad_id")
							: "");
					adp.setAdName(_obj.has("ad_subject") ? _obj
							.getString("ad_subject") : "");
					adp.setAdSummary(_obj.has("ad_summary") ? _obj
							.getString("ad_summary") : "");
					adp.setAdIconUrl(_obj.has("icon_url") ? _obj
							.getString("icon_url") : "");
					adp.setAdDescription(_obj.has("description") ? _obj
							.getString("description") : "");

					// "screenshots" is required; its absence throws and aborts the whole parse,
					// leaving the ads read so far in the cache.
					JSONArray imgIds = _obj.getJSONArray("screenshots");
					int imgsize = imgIds.length();
					String[] imgurls = new String[imgsize];
					for (int j = 0; j < imgsize; j++) {
						imgurls[j] = imgIds.getString(j);
					}
					adp.setImageUrls(imgurls);

					adp.setAdPackage(_obj.has("package_name") ? _obj
							.getString("package_name") : "");
					adp.setAdCpaTerm(_obj.has("cpa_term") ? _obj
							.getString("cpa_term") : "");
					adp.setAdDownUrl(_obj.has("download_url") ? _obj
							.getString("download_url") : "");
					// file_size is bytes turned to megabytes and cut to one decimal place, e.g.
					// 5767168 gives "5.5". A missing field leaves the size empty.
					String fs = "";
					if (_obj.has("file_size")) {
						Float ff = Float
								.valueOf(_obj.getString("file_size"));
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
					adp.setAdCopyright(_obj.has("copyright") ? _obj
							.getString("copyright") : "");
					adp.setAdPoint(_obj.has("point") ? Integer.valueOf(_obj
							.getString("point")) : 0);
					adp.setTrackId(_obj.has("track_id") ? _obj
							.getString("track_id") : "");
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
