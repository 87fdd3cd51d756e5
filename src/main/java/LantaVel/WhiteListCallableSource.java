/*
 * Restricts which classes may call a method: that method calls checkSource, which reads the
 * caller's class from the stack and throws IllegalSourceCall with the tab-prefixed name unless it
 * was registered through the constructor or addClass.
 */
package LantaVel;

import LantaVel.exceptions.IllegalSourceCall;

import java.util.HashSet;

public class WhiteListCallableSource {
    private HashSet<String> allowedClasses = new HashSet<>();
    Alerts alert = new Alerts();

    public WhiteListCallableSource() {
    }

    public WhiteListCallableSource(Class... classes) {
        for (Class clazz : classes) {
            allowedClasses.add(clazz.getName());
        }
    }

    public WhiteListCallableSource addClass(Class clazz) {
        allowedClasses.add(clazz.getName());
        return this;
    }

    public void checkSource() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // A stack shorter than four frames skips the check entirely.
        if (stack.length >= 4) {
            // Frame 3 is the caller of the method that invoked checkSource
            StackTraceElement stackTraceElement = stack[3];
            String clazz = stackTraceElement.getClassName();

            // Strip inner/anonymous class suffix so it matches the outer class
            try {
                // Only the last $ segment is removed, so Outer$Inner$1 becomes Outer$Inner; a name
                // without $ makes substring throw, and the empty catch leaves it unchanged.
                clazz = clazz.substring(0, clazz.lastIndexOf("$"));
            } catch (Exception e) {}

            if (!allowedClasses.contains(clazz)) {
                throw new IllegalSourceCall("\t" + clazz);
            }
        }
    }
}
