package LantaVel;

/**
 * Keeps the time it is built with, as HeavyBuilder hands it in.
 */
public class PlayTime {
    private long time;

    public PlayTime(int time) {
        this.time = time;
    }

    public PlayTime(long time) {
        this.time = time;
    }
}
