package helper;

/**
 * A 3x3 matrix in android.graphics.Matrix value order (row by row), used to invert the image
 * view's matrix.
 */
public final class MatrixHelper {

    private final float[] values;

    public MatrixHelper(float[] values) {
        // The array is copied, so later changes to the caller's array leave this matrix unchanged;
        // it needs at least nine entries.
        this.values = values.clone();
    }

    /**
     * The inverse, as the adjugate divided by the determinant.
     *
     * @throws ArithmeticException when the matrix is singular
     */
    public MatrixHelper invert() {
        // The work is done in double and cast back to float only at the end, which keeps rounding
        // low.
        double a = values[0], b = values[1], c = values[2];
        double d = values[3], e = values[4], f = values[5];
        double g = values[6], h = values[7], i = values[8];
        double ca = e * i - f * h, cb = f * g - d * i, cc = d * h - e * g;
        double det = a * ca + b * cb + c * cc;
        // Only an exact zero throws; a nearly singular matrix returns very large entries.
        if (det == 0) throw new ArithmeticException("matrix is not invertible");
        // This is the transposed cofactor matrix over det; for example, diag(2, 2, 1) gives
        // diag(0.5, 0.5, 1).
        float[] inverse = {
                (float) (ca / det), (float) ((c * h - b * i) / det), (float) ((b * f - c * e) / det),
                (float) (cb / det), (float) ((a * i - c * g) / det), (float) ((c * d - a * f) / det),
                (float) (cc / det), (float) ((b * g - a * h) / det), (float) ((a * e - b * d) / det)
        };
        return new MatrixHelper(inverse);
    }

    public float[] toArray() {
        // The array is copied, so callers cannot change this matrix through it.
        return values.clone();
    }
}
