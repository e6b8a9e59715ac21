package app.update;

/** What UpdateManager reports to: the activity that runs the update (LoadingActivity). */
public interface UpdateCallbacks { }
