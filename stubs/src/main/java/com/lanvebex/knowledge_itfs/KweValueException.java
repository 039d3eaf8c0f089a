// Stand-in for the platform's knowledge (rule) engine, which can't be had: a value read as a type it does not have.
package com.lanvebex.knowledge_itfs;

public class KweValueException extends KweEvaluationException {

    public KweValueException(String message) {
        super(message);
    }
}
