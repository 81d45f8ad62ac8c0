package unnamed;

/** Stand-in for the state type DiffCallback attaches (type only). */
public class CharSequenceIteratorState {
}
