// Stands in for a shrunk library holder whose value a getter lambda reads.
package unnamed;

public class ValueHolder {
    public Object value;
}
