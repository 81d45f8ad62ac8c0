package unnamed;

/** Stand-in for one of Compose UI's Alignment constants: a bias alignment with its name. */
public final class NamedAlignment implements Alignment {
    public final String name;
    final BiasAlignment bias;

    public NamedAlignment(String name, float horizontalBias, float verticalBias) {
        this.name = name;
        this.bias = new BiasAlignment(horizontalBias, verticalBias);
    }

    @Override
    public long align(long size, long space, LayoutDirection layoutDirection) {
        return bias.align(size, space, layoutDirection);
    }

    @Override
    public String toString() {
        return "Alignment." + name;
    }
}
