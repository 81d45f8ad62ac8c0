package unnamed;

/** Stand-in for Kotlin's Sequence under its renamed name, handing on to kotlin-stdlib's. */
public interface LazySequence extends kotlin.sequences.Sequence {
}
