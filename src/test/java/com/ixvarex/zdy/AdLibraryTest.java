/*
 * Exercises the ad library through its entry points: a parse fills the cache, the rotator hands
 * out the cached ads, markInstalled changes one entry, and the downloader queues a request through
 * DownloadManager. The Unit context is static and the cache is reached through getInstance, so
 * both outlive a single test; each test therefore sets the context and clears the cache first.
 */
package com.ixvarex.zdy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import com.ixvarex.window.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** The offer-ad library as a caller uses it. */
@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {

	// The first ad's package is this app's own, so it is installed; the second's is not.
	private static final String PAYLOAD = "{state:'ok', data:["
			+ "{ad_id:'a1', ad_subject:'One', package_name:'com.xiao.marend', download_url:'http://localhost/one.apk',"
			+ " track_id:'t1', point:'30', file_size:'5767168', screenshots:[]},"
			+ "{ad_id:'a2', ad_subject:'Two', package_name:'no.such.app', download_url:'http://localhost/two.apk',"
			+ " track_id:'t2', screenshots:['s.png']}]}";

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void emptyCache() {
		// The install check behind each parsed entry needs this context, so init must come before
		// any parse.
		Unit.init(app);
		AdCache.getInstance().clear();
	}

	private AdInfo ad(int i) {
		return AdRotator.getInstance().getAds().get(i);
	}

	@Test
	public void parseFillsTheCacheAndMakesItReady() {
		assertEquals("ok", AdJsonParser.parseAds(PAYLOAD));
		assertEquals(2, AdRotator.getInstance().getAds().size());
		AdInfo one = ad(0);
		// com.xiao.marend is this app's own package, so its lookup succeeds and gives Install;
		// file_size 5767168 bytes shows as 5.5.
		assertEquals("a1 One http://localhost/one.apk t1 com.xiao.marend 5.5 Install",
				one.getAdId() + " " + one.getAdName() + " " + one.getAdDownUrl() + " " + one.getTrackId() + " "
						+ one.getAdPackage() + " " + one.getAdFilesize() + " " + one.getIsInstallState());
		// The second entry has no file_size and a package that is not installed, so this reads an
		// empty size, a space, then noInstall.
		assertEquals(" noInstall", ad(1).getAdFilesize() + " " + ad(1).getIsInstallState());

		// A payload that fails at once returns error and leaves the two ads from the first parse
		// in place.
		assertEquals("error", AdJsonParser.parseAds("{state:"));
		assertEquals(2, AdRotator.getInstance().getAds().size());
		assertEquals("error", AdJsonParser.parseAds(PAYLOAD.replace("point:'30'", "point:'many'")));
		// The second entry lacks its screenshots, so the parse stops part way.
		assertEquals("error", AdJsonParser.parseAds(PAYLOAD.replace("screenshots:['s.png']", "shots:[]")));
		// Unlike the bare syntax error above, the failed parses that reached the entries leave
		// nextAd returning null.
		assertNull(AdRotator.nextAd());
	}

	@Test
	public void rotatorHandsOutAdsInTurn() {
		// With an empty cache both nextAd and getAds return null, not an empty list.
		assertNull(AdRotator.nextAd());
		assertNull(AdRotator.getInstance().getAds());
		AdJsonParser.parseAds(PAYLOAD);
		AdInfo first = AdRotator.nextAd();
		// With two ads the calls alternate, so the third call returns the same ad as the first.
		assertNotEquals(first, AdRotator.nextAd());
		assertEquals(first, AdRotator.nextAd());
	}

	@Test
	public void markInstalledChangesOnlyAKnownAd() {
		AdJsonParser.parseAds(PAYLOAD);
		// An unknown id is ignored and leaves every install state as it was.
		AdCache.getInstance().markInstalled("nope");
		assertEquals(InstallState.noInstall, ad(1).getIsInstallState());
		AdCache.getInstance().markInstalled("a2");
		assertEquals(InstallState.Install, ad(1).getIsInstallState());
	}

	@Test
	public void downloadStartsOnlyForAKnownAdOfAReadyCache() {
		ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
		// Before any parse the cache is not ready, so this call queues nothing; an unknown id
		// after the parse queues nothing either.
		AdDownloader.startDownload(app, "a2");
		AdJsonParser.parseAds(PAYLOAD);
		AdDownloader.startDownload(app, "nope");
		assertEquals(0, downloads.getRequestCount());
		AdDownloader.startDownload(app, "a2");
		assertEquals(1, downloads.getRequestCount());
		DownloadManager.Request request = downloads.getRequest(0);
		// The queued request carries the ad's download link, with its name as the title.
		assertEquals("http://localhost/two.apk Two",
				shadowOf(request).getUri() + " " + shadowOf(request).getTitle());
	}
}
