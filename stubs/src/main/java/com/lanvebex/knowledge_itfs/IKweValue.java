// Stand-in for the platform's knowledge (rule) engine, which can't be had: a value of a rule.
package com.lanvebex.knowledge_itfs;

public interface IKweValue {

    IKweInstance instanceValue() throws KweValueException;

    String stringValue();

    boolean booleanValue() throws KweValueException;

    int intValue() throws KweValueException;

    boolean isNull();
}
