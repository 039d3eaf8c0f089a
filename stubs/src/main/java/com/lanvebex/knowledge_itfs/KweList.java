// Stand-in for the platform's knowledge (rule) engine, which can't be had: a list of values, indexed from 1.
package com.lanvebex.knowledge_itfs;

import java.util.ArrayList;
import java.util.List;

public class KweList implements IKweList {

    private final List<IKweValue> items = new ArrayList<>();

    @Override
    public void InsertItem(int index, IKweValue item) throws KweValueException {
        if (index < 1 || index > items.size() + 1) {
            throw new KweValueException("List index " + index + " is out of 1.." + (items.size() + 1));
        }
        items.add(index - 1, item);
    }

    @Override
    public IKweValue GetItem(int index) throws KweValueException {
        if (index < 1 || index > items.size()) {
            throw new KweValueException("List index " + index + " is out of 1.." + items.size());
        }
        return items.get(index - 1);
    }

    @Override
    public int GetSize() {
        return items.size();
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
