/*
 * Carries one ad entry as plain mutable fields: each setter stores its argument as given and each
 * getter returns it, with no checks, so a null or empty value passes straight through. Its fields
 * are filled one at a time from a parsed entry and read back through the getters.
 */
package com.ixvarex.zdy;

/**
 * 广告信息
 */
public class AdInfo {

	private String adId;
	private String adName;
	private String adSummary;
	private String adIconUrl;
	private String adDescription;
	/**
	 * Assignment stores the caller's array itself, not a copy, so later changes to that array show
	 * through here.
	 */
	private String[] imageUrls;
	private String adPackage;
	private String adCpaTerm;
	private String adDownUrl;
	/**
	 * A display string rather than a byte count: the tests expect file_size 5767168 to come out as
	 * "5.5" (5767168 / 1048576), and an entry without file_size to leave it empty.
	 */
	private String adFilesize;
	private String adCopyright;
	private int adPoint;
	private String trackId;
	/**
	 * Install when the ad's package is found on the device and noInstall otherwise, as the tests
	 * expect right after a parse; marking the ad installed later sets it to Install.
	 */
	private InstallState isInstallState;

	public String getAdId() {
		return adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public String getAdName() {
		return adName;
	}

	public void setAdName(String adName) {
		this.adName = adName;
	}

	public void setAdSummary(String adSummary) {
		this.adSummary = adSummary;
	}

	public void setAdIconUrl(String adIconUrl) {
		this.adIconUrl = adIconUrl;
	}

	public void setAdDescription(String adDescription) {
		this.adDescription = adDescription;
	}

	public void setImageUrls(String[] imageUrls) {
		this.imageUrls = imageUrls;
	}

	public String getAdPackage() {
		return adPackage;
	}

	public void setAdPackage(String adPackage) {
		this.adPackage = adPackage;
	}

	public void setAdCpaTerm(String adCpaTerm) {
		this.adCpaTerm = adCpaTerm;
	}

	public String getAdDownUrl() {
		return adDownUrl;
	}

	public void setAdDownUrl(String adDownUrl) {
		this.adDownUrl = adDownUrl;
	}

	public String getAdFilesize() {
		return adFilesize;
	}

	public void setAdFilesize(String adFilesize) {
		this.adFilesize = adFilesize;
	}

	public void setAdCopyright(String adCopyright) {
		this.adCopyright = adCopyright;
	}

	public void setAdPoint(int adPoint) {
		this.adPoint = adPoint;
	}

	public String getTrackId() {
		return trackId;
	}

	public void setTrackId(String trackId) {
		this.trackId = trackId;
	}

	public InstallState getIsInstallState() {
		return isInstallState;
	}

	public void setIsInstallState(InstallState isInstallState) {
		this.isInstallState = isInstallState;
	}
}
