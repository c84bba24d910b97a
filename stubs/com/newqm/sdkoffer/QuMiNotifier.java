// Stand-in for QuMi's offer-wall SDK (an ad and points service that is not rebuilt): the
// callback that the app implements.
package com.newqm.sdkoffer;

public interface QuMiNotifier {

	void getPoints(int points);

	void getPointsFailed(String error);

	void earnedPoints(int allPoints, int pointsEarned);
}
