/*
 * Unchecked exception whose message always begins with a fixed text about a call from a source
 * that is not allowed.
 */
package LantaVel.exceptions;

public class IllegalSourceCall extends RuntimeException {

    private static final String MESSAGE = "Illegal source class exception! This class not allows to call from this source code";

    public IllegalSourceCall() {

        super(MESSAGE);

    }

    /**
     * The extension is appended directly to the fixed text, so the caller supplies any leading
     * space.
     */
    public IllegalSourceCall(String extension) {

        super(MESSAGE + extension);

    }

}
