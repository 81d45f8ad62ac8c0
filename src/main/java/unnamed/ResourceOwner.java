package unnamed;

/** The owner a ResourceKey names, known by its id. */
public final class ResourceOwner {
    public final int id;

    public ResourceOwner(int id) {
        this.id = id;
    }
}
