package unnamed;

/** Stand-in for the library base DefaultAdapter extends (no members used). */
public abstract class AdapterBase {
}
