package com.google.android.gms.common;

/**
 * Stand-in for the Google Play services availability check (Play services are not part of this
 * build), so there is nothing to check.
 */
public final class GoogleApiAvailabilityLight { }
