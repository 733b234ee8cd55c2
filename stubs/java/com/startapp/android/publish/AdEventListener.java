// Stand-in for the StartApp SDK, not the real SDK: what a load reports to.
package com.startapp.android.publish;

public interface AdEventListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
