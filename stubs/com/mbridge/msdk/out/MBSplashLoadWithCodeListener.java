// Stand-in for the Mbridge (Mintegral) ad SDK (not served here): no ad service, so each call does nothing and no ad loads.
package com.mbridge.msdk.out;

/** The stand-in loads and shows no ad, so it calls no callback. */
public interface MBSplashLoadWithCodeListener {
}
