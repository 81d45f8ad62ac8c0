// Stands in for a library callback whose one job is perform() (DispatchRunnable case 1 hands on to it).
package unnamed;

public interface DeferredAction {
    void perform();
}
