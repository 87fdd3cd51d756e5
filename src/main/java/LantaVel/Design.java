/*
 * Returns the start coordinate that centres width between x1 and x2, e.g. (0, 100, 20) gives 40.
 */
package LantaVel;

public class Design {
    public int getCenter(int x1, int x2, int width) {
        return (x2 + x1 - width) / 2;
    }
}
