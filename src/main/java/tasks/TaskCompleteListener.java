package tasks;

/** Play services' OnCompleteListener. */
public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
