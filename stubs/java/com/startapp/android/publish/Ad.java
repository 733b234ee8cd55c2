// Stand-in for the StartApp SDK, not the real SDK: the ad handed to an AdEventListener.
package com.startapp.android.publish;

public class Ad {
}
