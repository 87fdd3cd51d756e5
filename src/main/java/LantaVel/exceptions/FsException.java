/*
 * Unchecked exception that wraps a cause or carries a message.
 */
package LantaVel.exceptions;

public class FsException extends RuntimeException {

    public FsException(Exception e) {
        super(e);
    }

    public FsException(String extended) {
        super(extended);
    }

}
