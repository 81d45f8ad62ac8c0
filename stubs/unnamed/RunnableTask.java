package unnamed;

/** Stand-in for Compose UI's small Runnable lambdas merged into one class; kind 2 runs its target block. */
public final class RunnableTask implements Runnable {
    public final int kind;
    public Producer target;

    public RunnableTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        target.invoke();
    }
}
