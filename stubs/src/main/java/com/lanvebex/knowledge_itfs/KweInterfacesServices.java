// Stand-in for the platform's knowledge (rule) engine, which can't be had: its entry points. The dictionary adds every library declared
// for java.util.ServiceLoader as a KweAddLibraryAbstract on its first use.
package com.lanvebex.knowledge_itfs;

import java.util.ServiceLoader;

public class KweInterfacesServices {

    private static final IKweValueFactory valueFactory = new KweValueFactory();
    private static final KweDictionary dictionary = new KweDictionary();
    private static boolean librariesAdded = false;

    public static IKweValueFactory getKweValueFactory() {
        return valueFactory;
    }

    public static synchronized KweDictionary getKweDictionary() {
        if (!librariesAdded) {
            librariesAdded = true;
            for (KweAddLibraryAbstract library : ServiceLoader.load(KweAddLibraryAbstract.class, KweAddLibraryAbstract.class.getClassLoader())) {
                library.add(null);
            }
        }
        return dictionary;
    }
}
