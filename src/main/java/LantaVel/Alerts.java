/*
 * Prints debug lines to standard output, each tagged with the class and line number of a stack
 * frame. The array and list overloads walk their elements and hand each one to a single-value
 * show. That show reads the current thread's stack trace, picks a frame by a fixed index, and
 * formats the text through buildFinalMessage as "text (Class:row)". When a class was given to the
 * constructor, its simple name replaces the frame's class name, but the row still comes from the
 * frame.
 */
package LantaVel;

import java.util.ArrayList;

public class Alerts {
    /**
     * Line number of the frame read by the latest show call; each single-value show overwrites it
     * before using it.
     */
    private int row;
    private String className;
    public static final String NOT_FOUND = "Error 404, Not found!";
    public static final String CLOSE_EX = "Pipe not been closed!";

    public Alerts() {

    }

    /**
     * Fixes the label to the simple name, e.g. Main, instead of the frame's fully qualified name
     * such as LantaVel.Main.
     */
    public Alerts(Class clazz) {
        this.className = clazz.getSimpleName();
    }

    public void show(double[] massive) {
        for (double curent : massive) {
            this.show(curent);

        }
    }

    public void show(double[][] massive) {
        for (double[] curent : massive) {
            this.show("second metric");
            this.show(curent);
        }
    }

    public void show(double[][][] massive) {
        for (double[][] curent : massive) {
            this.show("\tthird metric");
            this.show(curent);
        }
    }

    /**
     * Labels each line with the element's runtime simple class name and its index, e.g. "Integer
     * 0:\t5"; a null element throws NullPointerException.
     */
    public void show(ArrayList<Object> elements) {
        int i = 0;

        for (Object object : elements) {
            this.show("" + object.getClass().getSimpleName() + " " + i + ":\t" + object);
            i++;
        }
    }

    public void show(ArrayList<String> list, String s) {
        for (String str : list) {
            this.show(s + ":" + str);
        }
    }

    public void show(ArrayList<String> list, int s) {
        for (String str : list) {
            this.show(s + ":" + str);
        }
    }

    public void show(Object object) {
        // Frame 0 is getStackTrace and 1 is this method, so 3 is the caller of whatever called
        // show; reached through a one-level wrapper such as show(String[]), that is the wrapper's
        // caller.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        this.row = stackTraceElement.getLineNumber();
        String message = "";

        if (this.className == null) {
            String className = stackTraceElement.getClassName();
            message = buildFinalMessage(object, className, this.row);
        } else {
            message = buildFinalMessage(object, this.className, this.row);
        }

        System.out.println(message);
    }

    public void show(Object object, Object object2) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        this.row = stackTraceElement.getLineNumber();
        String message = "";

        if (this.className == null) {
            String className = stackTraceElement.getClassName();
            message = buildFinalMessage(object + ":" + object2, className, this.row);
        } else {
            message = buildFinalMessage(object + ":" + object2, this.className, this.row);
        }

        System.out.println(message);
    }

    public void show(String input) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        this.row = stackTraceElement.getLineNumber();
        String message = "";
        
        if (this.className == null) {
            String className = stackTraceElement.getClassName();
            message = buildFinalMessage(input, className, this.row);
        } else {
            message = buildFinalMessage(input, this.className, this.row);
        }

        System.out.println(message);
    }

    /**
     * bias chooses the frame index directly, so a caller at another call depth can aim the tag at
     * the frame it wants.
     */
    public void show(String input, int bias) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[bias];
        this.row = stackTraceElement.getLineNumber();
        String message = "";
        
        if (this.className == null) {
            String className = stackTraceElement.getClassName();
            message = buildFinalMessage(input, className, this.row);
        } else {
            message = buildFinalMessage(input, this.className, this.row);
        }

        System.out.println(message);
    }

    public void show(String[] strs) {
        for (String str : strs) {
            this.show(str);
        }
    }

    public void show(Object[] os) {
        for (Object o : os) {
            this.show(o);
        }
    }

    /**
     * Each row is bounded by its own length, so ragged arrays print fully; cells read like
     * "[0][1]x".
     */
    public void show(String[][] s) {
        if (s.length != 0) {
            for (int a = 0; a < s.length; a++) {
                for (int b = 0; b < s[a].length; b++) {
                    this.show("[" + a + "][" + b + "]" + s[a][b]);
                }
            }
        }
    }

    public void showParentCallback() {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        this.row = stackTraceElement.getLineNumber();
        String message = "";
        String className = stackTraceElement.getClassName();
        message = buildFinalMessage("Parent Trace:", className, this.row);
        
        // The text already ends with a location from frame 4 as seen here, which always uses the
        // stack's class name. show(message, 4) reads frame 4 one call deeper, which is one frame
        // closer to this method. The printed line therefore carries two suffixes, with the outer
        // caller's first.
        show(message, 4);
    }

    /**
     * For example, ("done", "Main", 12) yields "done (Main:12)".
     */
    private String buildFinalMessage(Object message, String className, int row) {
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append(" (");
        sb.append(className);
        sb.append(":");
        sb.append(row);
        sb.append(")");
        return sb.toString();
    }
}
