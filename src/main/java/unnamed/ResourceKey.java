/*
 * A value key built from an owner plus a width and height. Two keys are equal when
 * `Checks.areEqual` accepts their owners and both sizes match.
 */
package unnamed;

public final class ResourceKey {
  public final ResourceOwner owner;
  public final int width;
  public final int height;

  @Override
  public final boolean equals(final Object o) {
    if (this != o) {
      if (!(o instanceof ResourceKey)) return false;
      final var other = (ResourceKey) o;
      if (!Checks.areEqual(owner, other.owner)) return false;
      if (width != other.width) return false;

      return height == other.height;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    final var currentOwner = owner;
    // Only the owner's `id` enters the hash, so owners that compare equal must share an id for
    // equal keys to hash alike; a null owner adds 0.
    final int ownerHash = ((currentOwner != null) ? Integer.hashCode(currentOwner.id) : 0) * 31;
    return Integer.hashCode(height) + HashUtils.mix(width, ownerHash, 31);
  }


  public ResourceKey(final ResourceOwner source, final int width, final int height) {
    this.owner = source;
    this.width = width;
    this.height = height;
  }
}
