// Stand-in for the platform's knowledge (rule) engine, which can't be had: the base of a method that a rule calls.
package com.lanvebex.knowledge_itfs;

public abstract class KweSignatureMethodAdapter implements IKweSignatureMethod {

    @Override
    public IKweValue execute(Object ctx, IKweValue[] arguments) throws KweEvaluationException {
        return executeInternal(ctx, arguments);
    }

    protected abstract IKweValue executeInternal(Object ctx, IKweValue[] arguments) throws KweEvaluationException;
}
