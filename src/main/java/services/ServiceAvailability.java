package services;

/**
 * Stand-in for the Google Play services availability check: this build has no Play services, so
 * there is nothing to check.
 */
public final class ServiceAvailability { }
