/*
 * Holds the status code 1 for an accepted authorization.
 */
package com.fendenix.models;

public final class UserAuthKt {
    public static final int AUTH_ACCEPTED = 1;
}
