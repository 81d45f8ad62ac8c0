/*
 * A scheduler task that runs a stored Runnable. block must be set before run or toString, since
 * both dereference it.
 */
package unnamed;

public final class SchedulerTask extends BaseTask {
    public Runnable block;

    public SchedulerTask(long j, boolean z) {
        super(j, z);
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        Runnable runnable = this.block;
        // The text shows the block's class, its identityHex, the submission time and whether the
        // task is blocking, for example Task[Foo@1a2b, 123, Non-blocking].
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugUtils.identityHex(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
