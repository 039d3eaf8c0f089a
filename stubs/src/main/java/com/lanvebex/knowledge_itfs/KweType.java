// Stand-in for the platform's knowledge (rule) engine, which can't be had: a type known to rules.
package com.lanvebex.knowledge_itfs;

public class KweType {

    private final String name;

    public KweType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** An empty value of the type: "" for String, an empty list for List. */
    public IKweValue createNonNullValue(Object ctx, Object initialValue) throws KweValueException {
        switch (String.valueOf(name)) {
            case "String":
                return new KweValue("");
            case "List":
                return new KweValue(new KweList());
            default:
                throw new KweValueException("No value can be made for type " + name);
        }
    }
}
