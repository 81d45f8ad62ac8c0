package unnamed;

/** Stand-in for Compose text's FontFamily.Resolver (fonts are never loaded here). */
public interface FontResolver {
}
