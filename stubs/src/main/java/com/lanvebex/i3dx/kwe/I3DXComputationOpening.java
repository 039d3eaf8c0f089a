// Stand-in for the platform's rule engine, which can't be had. A rule is a text file deployed at
// <rules folder>/<opening>/<type>.ekl, the folder given by the system property businessrule.rules
// (default stubs/rules). Each line that is not blank or a // comment is one call
// MethodName(ThisObject, arg, ...) of a method of the dictionary; ThisObject is the proxy, and each
// other argument is a literal of the type the method declares: "text", true/false, a whole number,
// or {"a", "b"} for a List.
package com.lanvebex.i3dx.kwe;

import com.lanvebex.knowledge_itfs.IKweValue;
import com.lanvebex.knowledge_itfs.KweDictionary;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;
import com.lanvebex.knowledge_itfs.KweList;
import com.lanvebex.knowledge_itfs.KweValue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import matrix.db.Context;
import matrix.util.MatrixException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class I3DXComputationOpening {

    public static final String RULES_PROPERTY = "businessrule.rules";

    private static final Pattern CALL = Pattern.compile("(\\w+)\\s*\\((.*)\\)\\s*;?");
    private static final Logger _logger = LoggerFactory.getLogger(I3DXComputationOpening.class);

    private static Path ruleFile(String openingName, String type) {
        return Path.of(System.getProperty(RULES_PROPERTY, "stubs/rules"), openingName, type + ".ekl");
    }

    public boolean hasOpeningForUX(Context context, String openingName, String type) throws MatrixException {
        return Files.isRegularFile(ruleFile(openingName, type));
    }

    /** Runs the rule deployed for the proxy's type; an unknown method or a failed call throws. */
    public Map<String, Object> invokeScriptForUX(Context context, String openingName, I3DXProxyForUX proxy,
                                                 Map<String, Object> inputMap) throws Exception {
        KweDictionary dictionary = KweInterfacesServices.getKweDictionary();
        for (String line : Files.readAllLines(ruleFile(openingName, proxy.getType().getName()))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("//")) {
                continue;
            }
            Matcher call = CALL.matcher(line);
            if (!call.matches()) {
                throw new MatrixException("Not a method call: " + line);
            }
            KweDictionary.Method method = dictionary.findMethod(call.group(1));
            if (method == null) {
                throw new MatrixException("Unknown method: " + call.group(1));
            }
            List<String> literals = split(call.group(2));
            String[] types = method.argumentTypes();
            if (literals.size() != types.length) {
                throw new MatrixException(method.name() + " takes " + types.length + " arguments: " + line);
            }
            IKweValue[] arguments = new IKweValue[types.length];
            for (int i = 0; i < types.length; i++) {
                arguments[i] = read(literals.get(i), types[i], proxy);
            }
            IKweValue result = method.call(context, arguments);
            _logger.info("{} returned {}", line, result);
        }
        return inputMap;
    }

    private static IKweValue read(String literal, String type, I3DXProxyForUX proxy) throws Exception {
        switch (type) {
            case "DatabaseObjectType":
                if (literal.equals("ThisObject")) {
                    return new KweValue(proxy);
                }
                break;
            case "String":
                if (literal.length() > 1 && literal.startsWith("\"") && literal.endsWith("\"")) {
                    return new KweValue(literal.substring(1, literal.length() - 1));
                }
                break;
            case "Boolean":
                if (literal.equals("true") || literal.equals("false")) {
                    return new KweValue(Boolean.valueOf(literal));
                }
                break;
            case "Integer":
                if (literal.matches("-?\\d+")) {
                    return new KweValue(Integer.valueOf(literal));
                }
                break;
            case "List":
                if (literal.startsWith("{") && literal.endsWith("}")) {
                    KweList list = new KweList();
                    for (String item : split(literal.substring(1, literal.length() - 1))) {
                        list.InsertItem(list.GetSize() + 1, read(item, "String", proxy));
                    }
                    return new KweValue(list);
                }
                break;
        }
        throw new MatrixException("Not a " + type + ": " + literal);
    }

    /** Splits at the commas that stand outside quotes and braces. */
    private static List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && c == '{') {
                depth++;
            } else if (!quoted && c == '}') {
                depth--;
            } else if (!quoted && depth == 0 && c == ',') {
                parts.add(text.substring(start, i).trim());
                start = i + 1;
            }
        }
        if (!parts.isEmpty() || !text.isBlank()) {
            parts.add(text.substring(start).trim());
        }
        return parts;
    }
}
