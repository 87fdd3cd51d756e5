/*
 * Static factory methods, each returning a new instance of one utility class from this package,
 * with nothing cached.
 */
package LantaVel;

/**
 * static heavy artillery builder.
 */
public class HeavyBuilder {
    public static Alerts buildAlerts() {
        return new Alerts();
    }

    public static Arrays buildArrays() {
        return new Arrays();
    }

    public static Calculations buildCalculations() {
        return new Calculations();
    }

    public static Combinator buildCombinator() {
        return new Combinator();
    }

    public static Design buildDesign() {
        return new Design();
    }

    public static Images buildImages() {
        return new Images();
    }

    /**
     * The int and long overloads pass time to the matching PlayTime constructor.
     */
    public static PlayTime buildPlayTime(int time) {
        return new PlayTime(time);
    }

    public static PlayTime buildPlayTime(long time) {
        return new PlayTime(time);
    }

    public static StringOperations buildStringOperations() {
        return new StringOperations();
    }

    public static Systems buildSystems() {
        return new Systems();
    }
}
