/*
 * Keeps a node registered in the registry of its current binding while attached and removes it on
 * detach; a null binding leaves every registry untouched.
 */
package unnamed;

public final class ListenerAttachment extends BaseNode {
    public Registration binding;

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override
    public final void onAttached() {
        // drop any earlier registration so the node is registered only once
        {
            Registration prev = binding;
            if (prev != null) prev.registry.unregister(this);
        }

        Registration obj = binding;
        if (obj != null) {
            // Because prev and obj read the same binding, each attach unregisters and then
            // re-registers with one registry.
            obj.registry.register(this);
        }
        {
            Registration aClass = binding;
            //noinspection UnnecessaryLocalVariable
            this.binding = aClass;
        }
    }

    @Override
    public final void onDetached() {
        {
            Registration prev = binding;
            if (prev != null) prev.getClass();
        }

        Registration prev = binding;
        if (prev != null) prev.registry.unregister(this);
    }
}
