package unnamed;

/** Stand-in for Compose UI's LookaheadDelegate: its cached alignment lines. */
public abstract class DelegateBase {
    public final AlignmentTable alignmentLines = new AlignmentTable();
}
