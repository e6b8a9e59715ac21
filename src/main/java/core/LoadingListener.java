package core;

import app.update.UpdateCallbacks;

/** The start-up screen, which UpdateManager reports to. */
public interface LoadingListener extends UpdateCallbacks { }
