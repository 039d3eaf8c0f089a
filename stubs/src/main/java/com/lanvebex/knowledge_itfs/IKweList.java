// Stand-in for the platform's knowledge (rule) engine, which can't be had: a list of a rule, indexed from 1.
package com.lanvebex.knowledge_itfs;

public interface IKweList extends IKweInstance {

    void InsertItem(int index, IKweValue item) throws KweValueException;

    IKweValue GetItem(int index) throws KweValueException;

    int GetSize();
}
