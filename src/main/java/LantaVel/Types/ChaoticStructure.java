/*
 * Records each added key as a false flag in metaHeaders and an empty-string entry in memory,
 * dropping the property's value; size counts every add, so a repeated key adds another memory
 * entry while metaHeaders keeps one.
 */
package LantaVel.Types;

import java.util.HashMap;

public class ChaoticStructure {
    private AllProperties memory = new AllProperties();
    private HashMap<String, Boolean> metaHeaders = new HashMap<>();
    private int size = 0;

    public ChaoticStructure() {
        memory = new AllProperties();
        size = 0;
    }

    public void add(KeySet<String, ?> property) {
        metaHeaders.put(property.getKey(), false);
        memory.addProperty(property.getKey(), "");
        size++;
    }

    public void setMaster(String categoryName) {}
}
