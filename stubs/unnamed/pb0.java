// Stands in for kotlin's Function0 under its shrunk name (pb0.a() is invoke()).
package unnamed;

public interface pb0 {
    Object a();
}
