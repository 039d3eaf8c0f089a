// Stand-in for the platform's knowledge (rule) engine, which can't be had: a Java method that a rule calls by name.
package com.lanvebex.knowledge_itfs;

public interface IKweSignatureMethod {

    IKweValue execute(Object ctx, IKweValue[] arguments) throws KweEvaluationException;
}
