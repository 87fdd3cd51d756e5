/*
 * Keyed store on the inherited list that keeps duplicate keys: both addProperty forms append, and
 * key lookups scan every entry, returning all matches in insertion order as new lists.
 */
package LantaVel.Types;

import java.util.ArrayList;

public class AllProperties extends Properties {
    public Properties addProperty(KeySet<?, ?> property) {
        properties.add(property);
        return this;
    }

    public Properties addProperty(Object key, Object value) {
        properties.add(new KeySet<>().setKey(key).setValue(value));
        return this;
    }

    public ArrayList<KeySet> getPropertiesByKey(Object key) {
        ArrayList<KeySet> foundedProperties = new ArrayList<>();

        for (KeySet property : properties) {
            // Matching uses the stored key's equals, so an entry with a null key throws
            // NullPointerException.
            if(property.getKey().equals(key)) {
                foundedProperties.add(property);
            }
        }

        return foundedProperties;
    }

    public ArrayList<Object> getValuesByKey(Object key) {
        ArrayList<Object> out = new ArrayList<>();

        for (KeySet property : properties) {
            if(property.getKey().equals(key)) {
                out.add(property.getValue());
            }
        }

        return out;
    }
}
