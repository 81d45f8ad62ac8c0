package unnamed;

/** What an ActionLambda runs. */
public interface ActionTarget {
    void perform();
}
