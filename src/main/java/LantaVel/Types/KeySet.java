/*
 * Mutable key/value pair whose setters return this, enabling new KeySet<>().setKey(k).setValue(v);
 * the class getters throw NullPointerException when that field is null.
 */
package LantaVel.Types;

public class KeySet<T1, T2> {
    private T1 key;
    private T2 value;

    public KeySet setKey(T1 key) {
        this.key = key;
        return this;
    }

    public KeySet setValue(T2 value) {
        this.value = value;
        return this;
    }

    public T1 getKey() {
        return key;
    }

    public T2 getValue() {
        return value;
    }

    public Class getKeyClass() {
        return key.getClass();
    }

    public Class getValueClass() {
        return value.getClass();
    }
}
