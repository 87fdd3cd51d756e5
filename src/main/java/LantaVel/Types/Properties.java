/*
 * Abstract base for the keyed stores: a list of KeySet entries, package-visible so subclasses in
 * this package add to it directly. Every query walks the whole list and returns a new list in list
 * order. getProperties hands out the live list and setProperties adopts the caller's list as is,
 * so changes on either side are shared.
 */
package LantaVel.Types;

import java.util.ArrayList;

public abstract class Properties {
    ArrayList<KeySet> properties = new ArrayList<>();

    public ArrayList<KeySet> getPropertiesByValue(Object value) {
        ArrayList<KeySet> foundedProperties = new ArrayList<>();

        for (KeySet property : properties) {
            // An entry whose value is null throws NullPointerException here; the same holds for
            // null keys in the key scans.
            if(property.getValue().equals(value)) {
                foundedProperties.add(property);
            }
        }

        return foundedProperties;
    }

    public ArrayList<Object> getValuesByValuesType(Class className) {
        ArrayList<Object> foundedValues = new ArrayList<>();

        for (KeySet property : properties) {
            // Runtime classes must be identical, so Integer.class matches a stored 5 but
            // Number.class matches nothing; a null value throws NullPointerException.
            if(property.getValueClass().equals(className)) {
                foundedValues.add(property.getValue());
            }
        }

        return foundedValues;
    }

    public ArrayList<Object> getKeysByKeysType(Class className) {
        ArrayList<Object> foundedKeys = new ArrayList<>();

        for (KeySet property : properties) {
            if(property.getKeyClass().equals(className)) {
                foundedKeys.add(property.getKey());
            }
        }

        return foundedKeys;
    }

    public ArrayList<KeySet> getPropertiesByKeyType(Class className) {
        ArrayList<KeySet> foundedProperties = new ArrayList<>();

        for (KeySet property : properties) {
            if(property.getKeyClass().equals(className)) {
                foundedProperties.add(property);
            }
        }

        return foundedProperties;
    }

    public ArrayList<KeySet> getPropertiesByValueType(Class className) {
        ArrayList<KeySet> foundedProperties = new ArrayList<>();

        for (KeySet property : properties) {
            if(property.getValueClass().equals(className)) {
                foundedProperties.add(property);
            }
        }

        return foundedProperties;
    }

    public Properties setProperties(ArrayList<KeySet> properties) {
        this.properties = properties;
        return this;
    }

    /**
     * key is a list position, not a property key; a position outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public Properties setProperty(int key, KeySet value) {
        properties.set(key, value);
        return this;
    }

    public ArrayList<KeySet> getProperties() {
        return properties;
    }

    public boolean containsKey(Object key) {
        for (KeySet property : properties) {
            if(property.getKey().equals(key)) {
                return true;
            }
        }

        return false;
    }

    public ArrayList<Object> keySet() {
        ArrayList<Object> out = new ArrayList<>();

        for (KeySet property : properties) {
            out.add(property.getKey());
        }

        return out;
    }

    public ArrayList<Object> valueSet() {
        ArrayList<Object> out = new ArrayList<>();

        for (KeySet property : properties) {
            out.add(property.getValue());
        }

        return out;
    }

    /**
     * KeySet does not override equals, so this finds only that exact instance and returns -1 for
     * an equal-looking copy.
     */
    public int indexOf(KeySet property) {
        return properties.indexOf(property);
    }

    public KeySet getProperty(int index) {
        return properties.get(index);
    }
}
