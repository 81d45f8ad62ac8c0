// Stands in for a library holder of a one-shot task (DispatchRunnable case 5 runs it once).
package unnamed;

public final class TaskHolder {
    public Runnable task;
}
