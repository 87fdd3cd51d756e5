/*
 * Tests the facets HeavyBuilder builds (strings, arrays, calculations, images, alerts, systems,
 * combinator, design), the property containers HashProperties and AllProperties, and the caller
 * white list. Caller lives outside the test class so the white-list test can reach checkSource
 * once through a listed class and once directly; printed captures what a call writes to
 * System.out, for the methods checked by their output.
 */
package LantaVel;

import static org.junit.jupiter.api.Assertions.*;

import LantaVel.Types.AllProperties;
import LantaVel.Types.HashProperties;
import LantaVel.Types.Invalid;
import LantaVel.Types.KeySet;
import LantaVel.exceptions.IllegalSourceCall;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Calls checkSource from outside the test class, for the white list. */
class Caller {
    /**
     * Caller is the class given to the white list, so the test expects this path to pass while
     * calling guarded straight from the test throws IllegalSourceCall.
     */
    static void call(WhiteListCallableSource list) {
        LantaVelTest.guarded(list);
    }
}

class LantaVelTest {

    static void guarded(WhiteListCallableSource list) {
        list.checkSource();
    }

    /**
     * System.out is swapped for a buffer and restored in finally, even when r throws.
     */
    static String printed(Runnable r) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            r.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    void stringOperations() {
        StringOperations sop = HeavyBuilder.buildStringOperations();
        assertEquals("gz", sop.getFileExtension(new File("a.tar.gz")));
        // The extension is the text after the last dot; a name that is only a leading dot, as
        // ".profile", throws Invalid.
        assertThrows(Invalid.class, () -> sop.getFileExtension(new File(".profile")));
        // In each of these cases the second value is the number of words the two strings share,
        // with case counted: "A b" and "a B" share none.
        assertArrayEquals(new int[] {1, 0}, sop.scanWords("A b", "a B"));
        assertArrayEquals(new int[] {5, 2}, sop.scanWords("a b", "b a"));
        assertArrayEquals(new int[] {2, 1}, sop.scanWords("a b c", "a d"));
        assertArrayEquals(new int[] {3, 1}, sop.scanWords("a b", "a c d"));
        assertArrayEquals(new int[] {4, 2}, sop.scanWords("a b", "a b c"));
        assertEquals("a\\/b", sop.ecranSlash("a/b"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", sop.getMD5(""));
        assertEquals("a, b, c", sop.insertAfter("a,b,c", ",", " "));
        // Each single quote is doubled.
        assertEquals("it''s''", sop.ecranSQL("it's'"));
        // The first word becomes the tag and the rest the attribute test.
        assertEquals("//div[@data-role=\"page\"]", sop.xPathSelenium("div data-role=\"page\""));
        assertEquals("a-b", sop.replace("a  b", "\\s+", "-"));
    }

    @Test
    void arrays() {
        Arrays arrays = HeavyBuilder.buildArrays();
        assertArrayEquals(new String[] {"a", "b"}, arrays.truncateNull(new String[] {null, "a", null, "b"}));
        // Array form: true when an element lies inside the string ("ee" in "deep"), false for a
        // longer element; the list form is true for "deeper" against "deep" too.
        assertTrue(arrays.containsPartialString(new String[] {"x", "ee"}, "deep"));
        assertFalse(arrays.containsPartialString(new String[] {"deeper"}, "deep"));
        assertTrue(arrays.containsPartialString(new ArrayList<>(List.of("deeper")), "deep"));
        // Three characters after each "=": "123" and "678".
        assertEquals(List.of("123", "678"), arrays.findAfter("k=12345=67890", "=", 3));
        assertEquals("a/b", arrays.toString(new String[] {"a", "b"}, "/"));
        assertArrayEquals(new String[] {"a", "b", "c"}, arrays.concat(new String[] {"a"}, new String[] {"b", "c"}));
        assertTrue(arrays.contains(new int[] {1, 2}, 2));
        assertFalse(arrays.contains(new String[] {"a"}, "b"));
    }

    @Test
    void calculations() {
        Calculations calc = HeavyBuilder.buildCalculations();
        // 66 is 2 of 3 as a whole percent, 66.67 cut to 66; with 0 as the first argument
        // ArithmeticException is expected.
        assertEquals(66, calc.getPercent(3, 2));
        assertEquals(0.33, calc.normaliseForNeural(1, 3, 100));
        // Rounding to three places: 0.0625 lies halfway, so half up gives 0.063 and half down
        // 0.062, while roundUp and roundDown move 0.0621 up and 0.0629 down whatever the next
        // digit.
        assertEquals(0.063, calc.roundHalfUp(0.0625));
        assertEquals(0.062, calc.roundHalfDown(0.0625));
        assertEquals(0.063, calc.roundUp(0.0621));
        assertEquals(0.062, calc.roundDown(0.0629));
        assertEquals(3, calc.getDifference(2, 5));
        assertThrows(ArithmeticException.class, () -> calc.getPercent(0, 1));
    }

    @Test
    void images(@TempDir Path dir) throws Exception {
        Images images = HeavyBuilder.buildImages();
        BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        // Red is x*2+y, green 10+x and blue 20+y, so each pixel's red value equals its index in
        // the order getRGB returns: column by column, y changing fastest.
        for (int x = 0; x < 3; x++)
            for (int y = 0; y < 2; y++) img.setRGB(x, y, new Color(x * 2 + y, 10 + x, 20 + y).getRGB());
        int[][] rgb = images.getRGB(img);
        // rgb holds one row per channel, red, green, blue, each listing the six pixels in that
        // order.
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5}, rgb[0]);
        assertArrayEquals(new int[] {10, 10, 11, 11, 12, 12}, rgb[1]);
        assertArrayEquals(new int[] {20, 21, 20, 21, 20, 21}, rgb[2]);
        // Colours come in the same order: index 3 is the pixel x=1, y=1, red 3, green 11, blue 21.
        assertEquals(new Color(3, 11, 21), images.getColorData(img)[3]);
        File f = dir.resolve("i.png").toFile();
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", f);
        // 400x200 fitted into 100x100 is scaled by 1/4 to 100x50.
        BufferedImage small = images.resizeSaveProportions(images.toBuffImage(f, "png"), 100, 100);
        assertArrayEquals(new int[] {100, 50}, images.getProps(small));
        BufferedImage square = new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB);
        assertArrayEquals(new int[] {960, 960}, images.getProps(images.resizeSaveProportions(square, 1280, 960)));
        // 2000x1900 scaled by 960/1900 gives a width of 1010.5, kept as 1010.
        assertArrayEquals(new int[] {1010, 960}, images.getProps(images.resizeSaveProportions(new BufferedImage(2000, 1900, BufferedImage.TYPE_INT_RGB), 1280, 960)));
        assertEquals(960, images.resizeImage(new javax.swing.ImageIcon(square), 1280, 960).getIconWidth());
        // 200x400 in a 100x100 box scales by 1/4 to 50x100.
        assertEquals(new Dimension(50, 100), images.getScaledDimension(new Dimension(200, 400), new Dimension(100, 100)));
    }

    @Test
    void alertsPrintTheValueAndItsPlace() {
        // After the value comes, in parentheses, the caller's simple class name and a colon; two
        // values are joined by ":".
        assertTrue(printed(() -> new Alerts(LantaVelTest.class).show("hi")).startsWith("hi (LantaVelTest:"));
        assertTrue(printed(() -> HeavyBuilder.buildAlerts().show("a", (Object) "b")).startsWith("a:b ("));
    }

    @Test
    void systems() {
        Systems systems = HeavyBuilder.buildSystems();
        String home = System.getProperty("user.dir");
        assertEquals(home, systems.getHome());
        assertEquals(home, systems.getHome2());
        // 90.5 s elapsed reads as 90: the fraction is dropped.
        assertEquals(90, systems.timeS(systems.timeStamp() - 90_500));
        assertEquals(1, systems.detectSystem());
        assertThrows(Invalid.class, () -> systems.getInvalidException("x"));
    }

    @Test
    void combinatorOrdersTheSegmentsAfterTheFirst() {
        Combinator combinator = HeavyBuilder.buildCombinator();
        // Besides returning d/a/b/c, combination prints a line starting "4:4 (".
        String out = printed(() -> assertEquals("d/a/b/c", combinator.combination("a/b/c/d", 0, "/")));
        assertTrue(out.startsWith("4:4 ("), out);
        // The three results are the rotations of a, b and c.
        assertEquals(new HashSet<>(List.of("c/a/b", "b/c/a", "a/b/c")), combinator.combinations("a/b/c", 0, "/"));
        ArrayList<String> pathes = combinator.getUrlPathes("h/a/b/c", "/");
        // The first segment h stays in front and the three after it come in all 3! = 6 orders,
        // each once; a path with a single segment throws Invalid.
        assertEquals(new HashSet<>(List.of("h/a/b/c", "h/a/c/b", "h/b/a/c", "h/b/c/a", "h/c/a/b", "h/c/b/a")), new HashSet<>(pathes));
        assertEquals(6, pathes.size());
        assertThrows(Invalid.class, () -> combinator.getUrlPathes("h", "/"));
    }

    @Test
    void design() {
        assertEquals(40, HeavyBuilder.buildDesign().getCenter(0, 100, 20));
    }

    @Test
    void properties() {
        HashProperties hash = new HashProperties();
        // The first add of "k" returns false; the second, through a KeySet, returns true and its
        // value 2 replaces 1.
        assertFalse(hash.addProperty("k", 1));
        assertTrue(hash.addProperty(new KeySet<>().setKey("k").setValue(2)));
        hash.addProperty("s", "v");
        assertEquals(2, hash.getValue("k"));
        // Keys come back in the order they were added, and a type filter keeps only the Integer
        // value.
        assertEquals(List.of("k", "s"), hash.keySet());
        assertEquals(List.of(2), hash.getValuesByValuesType(Integer.class));
        assertThrows(Invalid.class, () -> hash.getValue("none"));
        AllProperties all = new AllProperties();
        // AllProperties keeps both entries under "k"; addProperty returns the container, so calls
        // chain, and giving it back its own properties keeps them.
        all.addProperty("k", 1).setProperties(all.getProperties());
        all.addProperty("k", 2);
        assertEquals(List.of(1, 2), all.getValuesByKey("k"));
        assertEquals(1, all.getPropertiesByValue(2).size());
    }

    @Test
    void whiteListAllowsOnlyListedCallers() {
        WhiteListCallableSource list = new WhiteListCallableSource(Caller.class);
        Caller.call(list);
        assertThrows(IllegalSourceCall.class, () -> guarded(list));
    }
}
