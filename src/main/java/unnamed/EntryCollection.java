package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The subscription entries of a store, in the order they were added (safe to walk while one is removed). */
public final class EntryCollection extends CopyOnWriteArrayList<SubscriptionEntry> {
}
