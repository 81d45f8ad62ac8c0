// Stands in for Compose UI's materialize fold step: a composed element is replaced by what its factory makes.
package unnamed;

public final class MaterializeOperation implements BiCallback {
    private final Composer composer;

    public MaterializeOperation(int caseId, Composer composer) {
        this.composer = composer;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        Modifier e = (Modifier) element;
        if (e instanceof ComposedModifier) {
            Modifier made = (Modifier) ((ComposedModifier) e).factory.invoke(EmptyModifier.INSTANCE, composer, 0);
            e = ComposeRuntimeUtils.rememberedModifier(composer, made);
        }
        return ((Modifier) acc).then(e);
    }
}
