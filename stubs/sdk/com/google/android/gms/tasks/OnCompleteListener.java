package com.google.android.gms.tasks;

/** Stand-in for Play services' OnCompleteListener (Play services are not part of this build). */
public interface OnCompleteListener {
    void onComplete(Task task);
}
