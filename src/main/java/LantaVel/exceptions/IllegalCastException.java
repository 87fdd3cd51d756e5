/*
 * Unchecked exception that wraps a cause or carries a message.
 */
package LantaVel.exceptions;

public class IllegalCastException extends RuntimeException {

    public IllegalCastException(Exception e) {
        super (e);
    }

    public IllegalCastException(String extended) {
        super (extended);
    }

}
