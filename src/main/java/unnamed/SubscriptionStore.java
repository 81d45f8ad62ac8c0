package unnamed;

/** Holds the subscription entries. */
public final class SubscriptionStore {
    public Object entries = new EntryCollection();
}
