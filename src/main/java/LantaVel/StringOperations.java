/*
 * String helpers for file extensions, UTF-8 round trips, word-overlap scoring, escaping slashes
 * and SQL quotes, MD5 hex digests, regex replacement and XPath building. Failures are handed to
 * Systems.getInvalidException, after which a method returns an empty string or null.
 */
package LantaVel;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class StringOperations {
    /**
     * Takes the text after the last dot, e.g. "a.tar.gz" gives "gz". A name with no dot, or only a
     * leading dot such as ".bashrc", takes the error path and yields "" if that call returns.
     */
    public String getFileExtension(File file) {
        String fileName = file.getName();
        if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0)
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        else {
            new Systems().getInvalidException("Extension not found");
            return "";
        }
    }

    public String utf8It(String str) {
        try {
            return new String(str.getBytes("utf-8"), "utf-8");
        } catch (Exception e) {
            new Systems().getInvalidException(e);
        }

        return null;
    }

    /**
     * out[0] is a match code and out[1] the count of matching word pairs, where a repeated word
     * counts once per pair. Strings equal ignoring case give code 1 with count 0. The same word
     * count with every word matched gives 5. More input words than pattern words gives 2. Fewer
     * input words with some match gives 3 if the count is below the input word count, else 4.
     * Anything else gives 0. For example, "red car" against "big red car" gives [4, 2].
     */
    public int[] scanWords(String input, String scanPattern) {
        int[] out = new int[2];
        int buferLen = 0;
        int bufer2Len = 0;
        int containsLen = 0;

        if (input.equalsIgnoreCase(scanPattern)) {
            out[0] = 1;
        } else {
            String[] bufer = input.split(" ");
            String[] bufer2 = scanPattern.split(" ");
            buferLen = bufer.length;
            bufer2Len = bufer2.length;

            for (String str : bufer) {
                for (String str2 : bufer2) {
                    if (str2.equalsIgnoreCase(str)) {
                        containsLen++;
                    }
                }
            }

            if (buferLen == bufer2Len & buferLen == containsLen) {
                out[0] = 5;
            }

            if (buferLen > bufer2Len) {
                out[0] = 2;
            }

            if ((buferLen < bufer2Len) & (containsLen > 0)) {
                if (buferLen > containsLen) {
                    out[0] = 3;
                } else {
                    out[0] = 4;
                }
            }
        }

        out[1] = containsLen;
        return out;
    }

    /**
     * Turns every "/" into "\/", e.g. "a/b" gives "a\/b"; split drops trailing empty parts, so
     * "a/b/" gives "a\/b" too.
     */
    public String ecranSlash(String input) {
        String out = "";
        String[] bufer = input.split("/");

        for (int i = 0; i < bufer.length; i++) {
            if (i != bufer.length - 1) {
                out = out + bufer[i] + "\\/";
            } else {
                out = out + bufer[i];
            }
        }

        return out;
    }

    /**
     * BigInteger drops leading zero digits, so the hex is left-padded back to 32; getBytes uses
     * the platform default charset.
     */
    public String getMD5(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes());
            byte[] digest = messageDigest.digest();

            BigInteger bigInt = new BigInteger(1, digest);
            String md5Hex = bigInt.toString(16);

            StringBuilder s = new StringBuilder();
            s.append(md5Hex);

            while (s.length() < 32) {
                s.insert(0, "0");
            }

            return s.toString();

        } catch (Exception e) {
            new Systems().getInvalidException(e);
        }

        return null;
    }

    /**
     * patern is a regex, so "." matches any character.
     */
    public String replace(String object, String patern, String patern2) {
        return object.replaceAll(patern, patern2);
    }

    public String replace(String object, String patern) {
        return object.replaceAll(patern, "");
    }

    /**
     * split treats pattern as a regex, but the literal pattern text is written back followed by
     * pattern2, e.g. ("a,b,c", ",", " ") gives "a, b, c"; trailing separators are lost.
     */
    public String insertAfter(String str, String pattern, String pattern2) {
        StringBuilder out = new StringBuilder();
        String[] bufer = str.split(pattern);

        for (int i = 0; i < bufer.length; i++) {
            if (i < bufer.length - 1) {
                out.append(bufer[i]).append(pattern).append(pattern2);
            } else {
                out.append(bufer[i]);
            }
        }

        return out.toString();
    }

    /**
     * Doubles each single quote, e.g. O'Brien becomes O''Brien.
     */
    public String ecranSQL(String input) {
        // keep trailing empty parts so quotes at the end are doubled too
        String[] bufer = input.split("'", -1);
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < bufer.length; i++) {
            if (i < bufer.length - 1) {
                sb.append(bufer[i]).append("''");
            } else {
                sb.append(bufer[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Without a space, or without an "=" after it, indexOf gives -1 and substring throws
     * StringIndexOutOfBoundsException; the value part is kept as written.
     */
    public String xPathSelenium(String tag) { // example div data-role="page" return //div[@data-role="page"]
        String out = "//";
        out = out + tag.substring(0, tag.indexOf(" "));
        tag = tag.substring(tag.indexOf(" ") + 1);
        out = out + "[@";
        out = out + tag.substring(0, tag.indexOf("="));
        tag = tag.substring(tag.indexOf("=") + 1);
        out = out + "=";
        out = out + tag + "]";
        return out;
    }

    private String substring(String str, String pattern, int repeat, int end) {
        for (int i = 0; i < repeat; i++) {
            str = str.substring(str.indexOf(pattern) + 1, end);
        }

        return str;
    }

    /**
     * Each round cuts just past the first character of the first match, e.g. ("a.b.c", ".", 2)
     * gives "c"; if pattern is absent, indexOf gives -1 and the string is kept whole.
     */
    private String substring(String str, String pattern, int repeat) {
        for (int i = 0; i < repeat; i++) {
            str = str.substring(str.indexOf(pattern) + 1);
        }

        return str;
    }
}
