// Stand-in for the platform's knowledge (rule) engine, which can't be had: a value of a rule, holding a String, Integer, Boolean, an
// instance, or nothing.
package com.lanvebex.knowledge_itfs;

public class KweValue implements IKweValue {

    private final Object value;

    public KweValue(Object value) {
        this.value = value;
    }

    private <T> T as(Class<T> type) throws KweValueException {
        if (!type.isInstance(value)) {
            throw new KweValueException("Value " + value + " is not a " + type.getSimpleName());
        }
        return type.cast(value);
    }

    @Override
    public IKweInstance instanceValue() throws KweValueException {
        return value == null ? null : as(IKweInstance.class);
    }

    @Override
    public String stringValue() {
        return value == null ? null : value.toString();
    }

    @Override
    public boolean booleanValue() throws KweValueException {
        return as(Boolean.class);
    }

    @Override
    public int intValue() throws KweValueException {
        return as(Integer.class);
    }

    @Override
    public boolean isNull() {
        return value == null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
