package com.google.android.gms.common.internal;

/** Stand-in for Play services' Preconditions (Play services are not part of this build): checks nothing here. */
public final class Preconditions {
    private Preconditions() { }

    public static String checkNotEmpty(String value) {
        return value;
    }
}
