package unnamed;
// Stands in for Compose text's OffsetMapping.Identity.
public final class OffsetMapping {
}
