// Stands in for AndroidX savedstate's registry owner: its controller.
package unnamed;

public final class StateOwner {
    public ImeViewHolder stateController;
}
