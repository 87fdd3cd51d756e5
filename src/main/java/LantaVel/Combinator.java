package LantaVel;

import java.util.ArrayList;
import java.util.HashSet;

public class Combinator {
    int rec = 0;

    /**
     * 
     * @param input      url path with segments joined by separatist
     * @param separatist segment separator
     * @return collected path combinations
     */
    public ArrayList<String> getUrlPathes(String input, String separatist) {
        ArrayList<String> sorting = new ArrayList<String>();

        ++rec;
        int ogr = input.split(separatist).length;
        
        // rec is the segment being placed: past the last one the ordering is complete, and a
        // one-segment input has nothing to order.
        if (rec == ogr) {
            --rec;
            if (rec == 0) new Systems().getInvalidException("Invalid url!");
            sorting.add(input);
            return sorting;
        }

        for (String bufer : combinations(input, rec, separatist)) {
            for (String path : getUrlPathes(bufer, separatist)) {
                if(!sorting.contains(path)) {
                    sorting.add(path);
                }
            }
        }

        --rec;
        return sorting;
    }

    /**
     * e.g. ("a/b/c", 0, "/") gives "c/a/b". key must be within 0 to the segment count, separatist
     * is a regex, and each call prints the segment count through Alerts.
     */
    public String combination(String input, int key, String separatist) { // moves the last segment of input to position key
        String[] bufer = input.split(separatist);
        bufer = new Arrays().truncateNull(bufer);
        ArrayList<String> bufer2 = new Arrays().convertArrToList(bufer);
        new Alerts().show(bufer.length, bufer2.size());

        String info = bufer2.get(bufer2.size() - 1);
        bufer2.add(key, info);
        bufer2.remove(bufer2.size() - 1);

        String bufer3 = new Arrays().toString(bufer2, separatist);

        return bufer3;
    }

    /**
     * Repeats the move until a string comes back, which the fixed reordering ensures. e.g. "a/b/c"
     * with key 0 yields a/b/c, c/a/b and b/c/a. The set keeps no order.
     */
    public HashSet<String> combinations(String input, int key, String separatist) {

        HashSet<String> out = new HashSet<String>();

        while (out.add(input)) {
            input = combination(input, key, separatist);
        }

        return out;
    }
}
