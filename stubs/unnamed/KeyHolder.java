// Stands in for AndroidX lifecycle's CreationExtras.Key (identity keys).
package unnamed;

public final class KeyHolder {
    public final int caseId;

    public KeyHolder(int caseId) {
        this.caseId = caseId;
    }
}
