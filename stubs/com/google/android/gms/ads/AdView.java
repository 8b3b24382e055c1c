package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner view (not served in a registry with the API the launcher uses).
 * AndroidLauncher only declares a field of this type; no banner is ever shown.
 */
public class AdView {
}
