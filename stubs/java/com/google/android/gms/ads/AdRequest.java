// Stand-in for Google Mobile Ads (AdMob), not the real SDK: an ad request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
