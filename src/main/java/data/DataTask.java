package data;

/** A data task of the player screen (held, not yet used). */
public final class DataTask { }
