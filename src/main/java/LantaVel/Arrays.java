/*
 * Stateless helpers over String and Object arrays and ArrayLists. They drop nulls, test membership
 * by substring or equality, convert between arrays and lists, join with a separator, concatenate,
 * and pull fixed-length pieces that follow a regex match. Each method works only on its arguments.
 */
package LantaVel;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class Arrays {
    /**
     * Returns a new Object[] of the non-null elements in order; an empty or all-null input gives
     * an empty array.
     */
    public Object[] truncateNull(Object[] objects) {
        ArrayList<Object> buffer = new ArrayList<Object>();

        for (Object current : objects) {
            if (current != null) {
                buffer.add(current);
            }
        }

        return buffer.toArray();
    }

    public String[] truncateNull(String[] objects) {
        ArrayList<String> buffer = new ArrayList<String>();

        for (String current : objects) {
            if (current != null) {
                buffer.add(current);
            }
        }

        return buffer.toArray(new String[buffer.size()]);
    }

    /**
     * True when any pattern element is a substring of str; an empty pattern array gives false.
     */
    public boolean containsPartialString(String[] pattern, String str) {
        for (int i = 0; i < pattern.length; i++) {
            if (str.contains(pattern[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * The roles are reversed from the array overload: here each list element is searched for
     * pattern.
     */
    public boolean containsPartialString(ArrayList<String> list, String pattern) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains(pattern)) {
                return true;
            }
        }
        return false;
    }

    public String[] convertListToArr(ArrayList<String> input) {
        return input.toArray(new String[input.size()]);
    }

    public ArrayList<String> convertArrToList(String[] input) {
        ArrayList<String> out = new ArrayList<String>();

        for (String str : input) {
            out.add(str);
        }

        return out;
    }

    public List<File> convertArrToList(File[] input) {
        // java.util.Arrays.asList gives a fixed-size list backed by input, so add or remove
        // throws, and element changes show in the array.
        return java.util.Arrays.asList(input);
    }

    public boolean contains(String[] pattern, String str) {
        for (int i = 0; i < pattern.length; i++) {
            if (str.equals(pattern[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * pattern is a regex. The piece before the first match is skipped, and each later piece is cut
     * to its first x characters, e.g. ("a=123;b=456", "=", 2) gives [12, 45]. A piece shorter than
     * x throws StringIndexOutOfBoundsException.
     */
    public ArrayList<String> findAfter(String str, String pattern, int x) {
        String[] bufer1 = str.split(pattern);
        ArrayList<String> out = new ArrayList<String>();
        int count = 0;

        for (String str2 : bufer1) {
            count++;
            if (count != 1) {
                str2 = str2.substring(0, x);
                out.add(str2);
            }
        }

        return out;
    }

    /**
     * Scans the whole array without stopping early; the result matches a first-hit return.
     */
    public boolean contains(int[] a, int b) {
        boolean out = false;
        for (int i = 0; i < a.length; i++) {
            if (b == a[i]) {
                out = true;
            }
        }
        return out;
    }

    /**
     * The separator goes only between elements, e.g. [a,b,c] with ", " gives "a, b, c"; an empty
     * array gives "".
     */
    public String toString(String[] arr, String separator) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < arr.length; i++) {
            if (i < arr.length - 1) {
                sb.append(arr[i]).append(separator);
            } else {
                sb.append(arr[i]);
            }
        }

        return sb.toString();
    }

    public String toString(ArrayList<String> arr, String separator) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < arr.size(); i++) {
            if (i < arr.size() - 1) {
                sb.append(arr.get(i)).append(separator);
            } else {
                sb.append(arr.get(i));
            }
        }

        return sb.toString();
    }

    public boolean containsInArray(String[] ar, String curent) {
        boolean output = false;
        for (int i = 0; i < ar.length; i++) {
            if (curent.equals(ar[i])) {
                output = true;
            }
        }
        return output;
    }

    public String[] concat(String[] A, String[] B) {
        int aLen = A.length;
        int bLen = B.length;
        // C holds A's elements followed by B's, e.g. [x] and [y,z] give [x,y,z].
        String[] C = (String[]) Array.newInstance(A.getClass().getComponentType(), aLen + bLen);
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }
}
