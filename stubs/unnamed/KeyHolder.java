// Stands in for AndroidX lifecycle's CreationExtras.Key (identity keys).
package unnamed;

public final class KeyHolder {
    public KeyHolder(int caseId) {
    }
}
