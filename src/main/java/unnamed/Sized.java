/*
 * Function type that also reports a count through size().
 */
package unnamed;

public interface Sized extends FunctionType {

    int size();


}
