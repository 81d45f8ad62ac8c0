package unnamed;

/** Stand-in for Compose's polynomial least-squares fit used by the velocity tracker. */
public final class LeastSquares {
    /**
     * Fits y = c0 + c1 x + c2 x^2 ... (degree coeffs.length - 1, lowered to n - 1 when there are
     * fewer points) to the first n points and writes the coefficients; throws IllegalArgumentException
     * when there are no points or the points do not fix the curve.
     */
    public static void polyFit(float[] x, float[] y, int n, float[] coeffs) {
        if (n < 1) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        int terms = Math.min(coeffs.length, n);
        // Normal equations A c = b with A[i][j] = sum x^(i+j) and b[i] = sum y x^i.
        double[][] a = new double[terms][terms + 1];
        for (int k = 0; k < n; k++) {
            double[] powers = new double[2 * terms];
            powers[0] = 1.0;
            for (int p = 1; p < powers.length; p++) {
                powers[p] = powers[p - 1] * x[k];
            }
            for (int i = 0; i < terms; i++) {
                for (int j = 0; j < terms; j++) {
                    a[i][j] += powers[i + j];
                }
                a[i][terms] += y[k] * powers[i];
            }
        }
        for (int col = 0; col < terms; col++) {
            int pivot = col;
            for (int row = col + 1; row < terms; row++) {
                if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) {
                    pivot = row;
                }
            }
            if (Math.abs(a[pivot][col]) < 1e-9) {
                throw new IllegalArgumentException("Vectors are linearly dependent or zero so no solution.");
            }
            double[] swap = a[col];
            a[col] = a[pivot];
            a[pivot] = swap;
            for (int row = 0; row < terms; row++) {
                if (row != col) {
                    double factor = a[row][col] / a[col][col];
                    for (int j = col; j <= terms; j++) {
                        a[row][j] -= factor * a[col][j];
                    }
                }
            }
        }
        for (int i = 0; i < coeffs.length; i++) {
            coeffs[i] = i < terms ? (float) (a[i][terms] / a[i][i]) : 0.0f;
        }
    }
}
