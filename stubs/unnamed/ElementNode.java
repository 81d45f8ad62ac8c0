package unnamed;

/** Stand-in for Gson's JsonElement: the base of a JSON tree node. */
public abstract class ElementNode {
}
