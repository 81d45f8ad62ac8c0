package unnamed;

/** Stand-in for a merged library holder class; here SaveableStateRegistry.Entry (type only). */
public class InputSessionData {

    public Object view;
    public Object inputMethodManager;
    public Object adapter;
}
