package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for Compose runtime's snapshot mutable state: one value (snapshots do not isolate it here). A composition
 * that reads it composes again when it changes, unless that composition made the change itself while running.
 */
public class ObservableState implements MutableState {
    private Object value;
    public final DefaultKey policy;
    private final Set<Composer> readers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public ObservableState(Object value) {
        this(value, DefaultKey.DEFAULT);
    }

    public ObservableState(Object value, DefaultKey policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        read();
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!policy.equivalent(this.value, value)) {
            this.value = value;
            changed();
        }
    }

    /** A read inside a composition: that composition watches this state. */
    protected void read() {
        Composer composing = Composer.COMPOSING.get();
        if (composing != null) {
            readers.add(composing);
        }
    }

    /** A change: the compositions that read this state compose again. */
    protected void changed() {
        Composer[] watching;
        synchronized (readers) {
            watching = readers.toArray(new Composer[0]);
        }
        for (Composer composer : watching) {
            if (composer != Composer.COMPOSING.get()) {
                composer.invalidate();
            }
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
