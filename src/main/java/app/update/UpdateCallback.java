package app.update;

/** An activity that can run the update: the screen the app starts with. */
public interface UpdateCallback extends UpdateCallbacks { }
