// Stand-in for the platform's knowledge (rule) engine, which can't be had: makes the values of a rule.
package com.lanvebex.knowledge_itfs;

public interface IKweValueFactory {

    IKweValue createString(Object ctx, String value);

    IKweValue createInteger(Object ctx, int value);

    IKweValue createBoolean(Object ctx, boolean value);
}
