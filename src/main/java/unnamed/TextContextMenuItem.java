/*
 * A menu entry holding a key, label, action and icon id. Its text form shows the key, the quoted
 * label and the icon, for example TextContextMenuItem(key=copy, label="Copy", leadingIcon=5).
 */
package unnamed;

public final class TextContextMenuItem extends BaseMenuItem {
    public Action action;
    public String label;
    public int leadingIcon;

    public TextContextMenuItem(Object obj) {
        super(obj);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.key);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        return ComposerUtils.appendValue(sb, this.leadingIcon, ')');
    }
}
