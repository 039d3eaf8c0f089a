// Stand-in for the platform's knowledge (rule) engine, which can't be had: makes the values of a rule.
package com.lanvebex.knowledge_itfs;

public class KweValueFactory implements IKweValueFactory {

    @Override
    public IKweValue createString(Object ctx, String value) {
        return new KweValue(value);
    }

    @Override
    public IKweValue createInteger(Object ctx, int value) {
        return new KweValue(value);
    }

    @Override
    public IKweValue createBoolean(Object ctx, boolean value) {
        return new KweValue(value);
    }
}
