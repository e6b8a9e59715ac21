package data;

/** Extra state of the player screen (held, not yet used). */
public final class ExtraHolder { }
