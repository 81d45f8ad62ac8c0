package unnamed;

/** Stand-in for the receiver scope ContentRenderer.render gives its content (type only). */
public interface ContentScope {
}
