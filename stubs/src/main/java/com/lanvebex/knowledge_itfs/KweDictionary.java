// Stand-in for the platform's knowledge (rule) engine, which can't be had: the types and the methods that rules can call. A class
// added with addTypesToBuild declares its methods in its static table EKL_EXTERNAL_METHODS, one row
// a method: implementing class name, method name, argument rows {name, direction, type}, return type.
package com.lanvebex.knowledge_itfs;

import java.util.HashMap;
import java.util.Map;

public class KweDictionary {

    /** A method that rules can call by name, with the types its table declares. */
    public record Method(String name, String className, String[] argumentTypes, String returnType) {

        public IKweValue call(Object ctx, IKweValue[] arguments) throws Exception {
            IKweSignatureMethod method = (IKweSignatureMethod) Class.forName(className).getDeclaredConstructor().newInstance();
            return method.execute(ctx, arguments);
        }
    }

    private final Map<String, Method> methods = new HashMap<>();

    public KweType findType(Object ctx, String name) {
        return new KweType(name);
    }

    public void addTypesToBuild(Object ctx, Class<?>[] classes) {
        for (Class<?> type : classes) {
            Object[][] table;
            try {
                table = (Object[][]) type.getField("EKL_EXTERNAL_METHODS").get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName() + " declares no EKL_EXTERNAL_METHODS", e);
            }
            for (Object[] row : table) {
                Object[][] arguments = (Object[][]) row[2];
                String[] argumentTypes = new String[arguments.length];
                for (int i = 0; i < arguments.length; i++) {
                    argumentTypes[i] = (String) arguments[i][2];
                }
                methods.put((String) row[1], new Method((String) row[1], (String) row[0], argumentTypes, (String) row[3]));
            }
        }
    }

    /** The method of that name, or null where none is added. */
    public Method findMethod(String name) {
        return methods.get(name);
    }
}
