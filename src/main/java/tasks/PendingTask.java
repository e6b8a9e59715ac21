package tasks;

/** Play services' Task, as its completion listeners read it once it is complete. */
public abstract class PendingTask {
    public boolean canceled;

    public abstract Exception getException();

    public abstract Object getResult();
}
