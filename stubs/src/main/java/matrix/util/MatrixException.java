// Stand-in for the platform (matrix.util), which can't be had: an error raised by the platform.
package matrix.util;

public class MatrixException extends Exception {

    public MatrixException(String message) {
        super(message);
    }
}
