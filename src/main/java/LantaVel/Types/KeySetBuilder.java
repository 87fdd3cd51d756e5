/*
 * Package-private mutable key/value holder whose setters return this so calls chain, and whose
 * getters read the fields back.
 */
package LantaVel.Types;

class KeySetBuilder<T1, T2> {
    private T1 key;
    private T2 value;

    public KeySetBuilder setKey(T1 key) {
        this.key = key;
        return this;
    }

    public KeySetBuilder setValue(T2 value) {
        this.value = value;
        return this;
    }

    public T1 getKey() {
        return key;
    }

    public T2 getValue() {
        return value;
    }
}
