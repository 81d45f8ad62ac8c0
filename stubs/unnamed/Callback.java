package unnamed;

/** Stand-in for a library no-argument callback (a Runnable). */
public interface Callback extends Runnable {
}
