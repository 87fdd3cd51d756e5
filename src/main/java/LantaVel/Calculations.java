/*
 * Helpers for percentages, scaled percentages, three-decimal rounding and absolute differences.
 */
package LantaVel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Calculations {
    /**
     * Integer division truncates, e.g. (8, 7) gives 87. A maximum of 0 throws ArithmeticException,
     * and a curentValue above about 21 million overflows the product.
     */
    public int getPercent(int maximum, int curentValue) {
        return (curentValue * 100) / maximum;
    }

    public long getPercent(long maximum, long curentValue) {
        return (curentValue * 100) / maximum;
    }

    public double getPercent(double maximum, double curentValue) {
        return (curentValue * 100) / maximum;
    }

    public double normaliseForNeural(short curentShort, int max, int division) {
        // The percent is truncated in integer math before the double division, e.g. (37, 200, 10)
        // gives 18 / 10 = 1.8.
        return (double) ((curentShort * 100) / max) / division;
    }

    public double normaliseForNeural(int curent, int max, int division) { // curent value to normalise, max of its
                                                                          // range, division to scale the percent down
        return (double) ((curent * 100) / max) / division;
    }

    public double roundUp(double input) {
        // BigDecimal(double) takes the exact binary value, so a decimal that looks half-way may
        // round as if it were slightly off.
        return new BigDecimal(input).setScale(3, RoundingMode.UP).doubleValue();
    }

    public double roundDown(double input) {
        return new BigDecimal(input).setScale(3, RoundingMode.DOWN).doubleValue();
    }

    public double roundHalfUp(double input) {
        return new BigDecimal(input).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    public double roundHalfDown(double input) {
        return new BigDecimal(input).setScale(3, RoundingMode.HALF_DOWN).doubleValue();
    }

    /**
     * Returns |a - b|, e.g. (3, 8) gives 5.
     */
    public int getDifference(int a, int b) {
        int c = a - b;

        if (c < 0) {
            c = c * (-1);
        }

        return c;
    }

    public double getDifference(double a, double b) {
        double c = a - b;

        if (c < 0) {
            c = c * (-1);
        }

        return c;
    }
}
