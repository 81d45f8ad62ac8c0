// Stands in for the session manager's thread factory: one daemon thread for the handshake sweep.
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class SessionThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "NoiseSessionSweep");
        t.setDaemon(true);
        return t;
    }
}
