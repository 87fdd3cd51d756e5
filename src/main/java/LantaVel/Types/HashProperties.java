/*
 * Gives the inherited list map-like behaviour: addProperty replaces, at the same position, the
 * entry whose key equals the new one, or appends when none matches, and returns true only for a
 * replacement. Lookups scan linearly by key equals, and a missing key throws Invalid, so the -1
 * and null returns after those throws are never reached.
 */
package LantaVel.Types;

import LantaVel.Systems;

public class HashProperties extends Properties {
    public boolean addProperty(KeySet<?, ?> property) {
        boolean hasUpdated = false;

        for (KeySet currentProperty : properties) {
            // Example: with [(a,1),(b,2)], adding (b,3) yields [(a,1),(b,3)] and true; adding
            // (c,4) appends and returns false because hasUpdated stays false.
            if (currentProperty.getKey().equals(property.getKey())) {
                properties.set(properties.indexOf(currentProperty), property);
                return true;
            }
        }

        if (!hasUpdated)
            properties.add(property);

        return hasUpdated;
    }

    public boolean addProperty(Object key, Object value) {
        boolean hasUpdated = false;

        for (KeySet currentProperty : properties) {
            if (currentProperty.getKey().equals(key)) {
                properties.set(properties.indexOf(currentProperty), new KeySet<>().setKey(key).setValue(value));
                return true;
            }
        }

        if (!hasUpdated) {
            properties.add(new KeySet<>().setKey(key).setValue(value));
        }

        return hasUpdated;
    }

    public int indexOfKey(Object key) {
        for (KeySet property : properties) {
            if (property.getKey().equals(key)) {
                return properties.indexOf(property);
            }
        }

        // The message names the key's class, not its value; a null key reaching this line throws
        // NullPointerException instead.
        new Systems().getInvalidException("Element " + key.getClass() + " not found!");
        return -1;
    }

    public KeySet getPropertyByKey(Object key) {
        for (KeySet property : properties) {
            if(property.getKey().equals(key)) {
                return property;
            }
        }

        new Systems().getInvalidException("Object " + key.getClass() + " not found!");
        return null;
    }

    public Object getValue(Object key) {
        for (KeySet property : properties) {
            if(property.getKey().equals(key)) {
                return property.getValue();
            }
        }
        new Systems().getInvalidException("Object not found!");
        return null;
    }
}
