/*
 * Unchecked exception that Systems.getInvalidException throws, offering the four usual
 * RuntimeException constructor forms.
 */
package LantaVel.Types;

public class Invalid extends RuntimeException {
    public Invalid() {
    }

    public Invalid(String s) {
        super(s);
    }

    public Invalid(String s, Throwable throwable) {
        super(s, throwable);
    }

    public Invalid(Throwable throwable) {
        super(throwable);
    }
}
