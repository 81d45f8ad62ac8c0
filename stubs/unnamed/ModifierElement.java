// Stands in for the Compose UI and foundation modifier elements the code makes (padding, size, clickable, clip ...): the name and arguments it was made with, shown in the tree.
package unnamed;

import java.util.Arrays;

public class ModifierElement implements Modifier {
    public final String name;
    public final Object[] args;

    public ModifierElement(String name, Object... args) {
        this.name = name;
        this.args = args;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModifierElement && name.equals(((ModifierElement) o).name) && Arrays.equals(args, ((ModifierElement) o).args);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(args[i] instanceof Producer ? "onClick" : args[i]);
        }
        return sb.append(')').toString();
    }
}
