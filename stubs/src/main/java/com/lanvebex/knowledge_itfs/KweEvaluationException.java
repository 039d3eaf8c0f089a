// Stand-in for the platform's knowledge (rule) engine, which can't be had: an error while a rule is evaluated.
package com.lanvebex.knowledge_itfs;

public class KweEvaluationException extends Exception {

    public KweEvaluationException(String message) {
        super(message);
    }
}
