package unnamed;

/** Stand-in for Compose UI's small Runnable lambdas merged into one class; kind 2 runs its target block. */
public final class RunnableTask implements Runnable {
    public Producer target;

    public RunnableTask(int kind) {
    }

    @Override
    public void run() {
        target.invoke();
    }
}
