// Stand-in for QuMi's offer-wall SDK (an ad and points service that is not rebuilt): a local
// points balance that starts at 0, unpaid; only a test's own call raises it. The offer wall
// shows nothing.
package com.newqm.sdkoffer;

import android.content.Context;

public class QuMiConnect {

	private static QuMiConnect instance;
	private int points;

	public static void ConnectQuMi(Context context, String appId, String appSecret) {
		instance = new QuMiConnect();
	}

	public static QuMiConnect getQumiConnectInstance(Context context) {
		return instance;
	}

	public static QuMiConnect getQumiConnectInstance() {
		return instance;
	}

	public void initOfferAd(Context context) {
	}

	public void showpoints(QuMiNotifier notifier) {
		notifier.getPoints(points);
	}

	public void spendPoints(QuMiNotifier notifier, int amount) {
		if (points >= amount) {
			points -= amount;
			notifier.getPoints(points);
		} else {
			notifier.getPointsFailed("积分不足");
		}
	}

	public void showOffers(QuMiNotifier notifier) {
	}

	/** For tests only: the balance that a test's own call sets. */
	public void setPointsForTest(int points) {
		this.points = points;
	}
}
