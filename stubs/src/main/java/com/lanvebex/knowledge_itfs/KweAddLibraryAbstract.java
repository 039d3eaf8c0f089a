// Stand-in for the platform's knowledge (rule) engine, which can't be had: a library of methods added to the dictionary. Libraries are
// declared for java.util.ServiceLoader and added by the dictionary on its first use.
package com.lanvebex.knowledge_itfs;

public abstract class KweAddLibraryAbstract {

    public void add(Object ctx) {
        addInternal(ctx);
    }

    protected abstract void addInternal(Object ctx);
}
