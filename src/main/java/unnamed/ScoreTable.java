/*
 * Two parallel int arrays of ten slots each. Both constructor branches allocate the same sizes, so
 * the argument does not change the result.
 */
package unnamed;

public final class ScoreTable {
    public final int[] counts;
    public final int[] scores;

    public ScoreTable(int i) {
        switch (i) {
            case 1:
                this.scores = new int[10];
                this.counts = new int[10];
                break;
            default:
                this.scores = new int[10];
                this.counts = new int[10];
                break;
        }
    }
}
