package com.google.ads.mediation;

/** Stand-in for the ad SDK's mediation listener type. */
public interface MediationInterstitialListener {
}
