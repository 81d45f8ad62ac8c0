// Stands in for a library worker whose posted body is execute(worker): it runs the work it holds.
package unnamed;

public final class WorkerHelper {
    public Runnable work;

    public static void execute(WorkerHelper worker) {
        worker.work.run();
    }
}
