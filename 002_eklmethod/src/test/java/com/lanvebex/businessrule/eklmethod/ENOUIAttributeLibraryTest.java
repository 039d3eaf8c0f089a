/*
 * Calls the UI attribute methods the way the rule engine does. Each method is looked up by name in
 * the KweDictionary and called with ThisObject, the proxy of an edited Part, as its first
 * argument, followed by the other arguments wrapped as IKweValue. A new proxy is built before each
 * test, so every test starts from the same state: Material with a value, authorized values and two
 * notifications, and Length with an empty property map. Setters answer 0 on success and -1 when
 * refused, and each test checks what a change leaves in getModifiedAttributesWithProperties.
 */
package com.lanvebex.businessrule.eklmethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvebex.businessrule.eklmethod.util.Constants;
import com.lanvebex.businessrule.eklmethod.util.Utils;
import com.lanvebex.i3dx.kwe.I3DXProxyBuilder;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;
import com.lanvebex.knowledge_itfs.IKweList;
import com.lanvebex.knowledge_itfs.IKweValue;
import com.lanvebex.knowledge_itfs.KweDictionary;
import com.lanvebex.knowledge_itfs.KweEvaluationException;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;
import com.lanvebex.knowledge_itfs.KweValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 5 to 9: the nine methods as the rule engine finds them, on a proxy of the platform. */
class ENOUIAttributeLibraryTest {

    private final Context context = new Context("alice");
    private I3DXProxyForUX proxy;

    @BeforeEach
    void buildProxy() throws Exception {
        Map<String, Object> material = new HashMap<>();
        material.put(Constants.PROP_AuthorizedValues, new ArrayList<>(List.of("Steel", "Brass")));
        material.put(Constants.PROP_Notification, new HashMap<>(Map.of(3, "late", 2, "soon")));
        // Material's notifications have severities 3 and 2, so reading the lowest gives 2 with the
        // message soon.
        proxy = new I3DXProxyBuilder().buildProxyForUXEdit(context, "obj-42", "Part", Map.of("Material", "Steel"),
                                                           Map.of("Material", material, "Length", new HashMap<>()));
    }

    /** Calls the method of that name with ThisObject and the given arguments. */
    private IKweValue call(String method, Object... arguments) throws Exception {
        // Slot 0 is always the proxy. Java lists become Kwe lists through Utils, null stays null
        // so the failure cases can be tested, and anything else is wrapped in a KweValue.
        IKweValue[] values = new IKweValue[arguments.length + 1];
        values[0] = new KweValue(proxy);
        for (int i = 0; i < arguments.length; i++) {
            values[i + 1] = arguments[i] == null ? null
                          : arguments[i] instanceof List ? Utils.createIKweValueFromList(context, (List<String>) arguments[i])
                          : new KweValue(arguments[i]);
        }
        return KweInterfacesServices.getKweDictionary().findMethod(method).call(context, values);
    }

    private Map<String, Object> changed(String attribute) throws Exception {
        // Gives null until the attribute's value or a property is set after the proxy was built.
        return proxy.getModifiedAttributesWithProperties().get(attribute);
    }

    @Test
    void offersEachMethodOfTheTableWithItsTypes() throws Exception {
        // One sample argument per declared type name. In each row of the table, index 1 holds the
        // method name, index 2 the argument rows (each with its type at index 2) and index 3 the
        // return type.
        Map<String, Object> samples = Map.of("String", "Material", "Boolean", true, "Integer", 1, "List", List.of("Oak"));
        for (Object[] row : ENOUIAttributeEKLMethodMapping.EKL_EXTERNAL_METHODS) {
            // Argument row 0 stands for ThisObject: it counts in the method's argument types but
            // gets no sample value, so values is one shorter.
            KweDictionary.Method method = KweInterfacesServices.getKweDictionary().findMethod((String) row[1]);
            Object[][] arguments = (Object[][]) row[2];
            assertEquals(arguments.length, method.argumentTypes().length);
            Object[] values = new Object[arguments.length - 1];
            for (int i = 1; i < arguments.length; i++) {
                assertEquals(arguments[i][2], method.argumentTypes()[i]);
                values[i - 1] = samples.get(arguments[i][2]);
            }
            IKweValue result = call(method.name(), values);
            // With the sample attribute Material, any String-returning method must answer soon,
            // its lowest-severity message; Boolean and Integer results only need to be readable.
            switch ((String) row[3]) {
                case "Boolean" -> result.booleanValue();
                case "Integer" -> result.intValue();
                case "String" -> assertEquals("soon", result.stringValue());
                default -> assertTrue(result.instanceValue() instanceof IKweList);
            }
        }
    }

    @Test
    void readsAndSetsVisibility() throws Exception {
        // Length has no visibility entry, which reads as false. Setting it answers 0 and marks
        // Length modified.
        assertFalse(call(Constants.METHOD_IsUIAttributeVisible, "Length").booleanValue());
        assertEquals(0, call(Constants.METHOD_SetUIAttributeVisible, "Length", true).intValue());
        assertTrue(call(Constants.METHOD_IsUIAttributeVisible, "Length").booleanValue());
        assertEquals(true, changed("Length").get(Constants.PROP_Visibility));
    }

    @Test
    void readsAndSetsReadOnly() throws Exception {
        assertFalse(call(Constants.METHOD_IsUIAttributeReadOnly, "Material").booleanValue());
        assertEquals(0, call(Constants.METHOD_SetUIAttributeReadOnly, "Material", true).intValue());
        assertTrue(call(Constants.METHOD_IsUIAttributeReadOnly, "Material").booleanValue());
        // The modified entry carries the whole property map plus the kernel value Steel, not only
        // the key that changed.
        assertEquals(Map.of("value", "Steel", Constants.PROP_ReadOnly, true, Constants.PROP_AuthorizedValues, List.of("Steel", "Brass"),
                            Constants.PROP_Notification, Map.of(3, "late", 2, "soon")), changed("Material"));
    }

    @Test
    void readsAndSetsAuthorizedValuesWhereTheAttributeHasAList() throws Exception {
        assertEquals(List.of("Steel", "Brass"), Utils.createListFromIKweValue(call(Constants.METHOD_GetUIAttributeAuthorizedValue, "Material")));
        assertEquals(0, call(Constants.METHOD_SetUIAttributeAuthorizedValue, "Material", List.of("Oak")).intValue());
        assertEquals(List.of("Oak"), changed("Material").get(Constants.PROP_AuthorizedValues));

        // Length has no authorized-value list, so the set is refused with -1 and Length stays
        // unmodified.
        assertEquals(-1, call(Constants.METHOD_SetUIAttributeAuthorizedValue, "Length", List.of("1")).intValue());
        assertEquals(null, changed("Length"));
    }

    @Test
    void readsTheLowestNotificationAndSetsOneOfSeverityZeroToThree() throws Exception {
        assertEquals(2, call(Constants.METHOD_GetUIAttributeNotificationSeverity, "Material").intValue());
        assertEquals("soon", call(Constants.METHOD_GetUIAttributeNotificationMessage, "Material").stringValue());
        // Setting a notification replaces the whole map: only severity 1 with now remains, and the
        // entries for 2 and 3 are gone.
        assertEquals(0, call(Constants.METHOD_SetUIAttributeNotificationMessageAndSeverity, "Material", 1, "now").intValue());
        assertEquals(Map.of(1, "now"), changed("Material").get(Constants.PROP_Notification));

        // Severity 4 lies outside 0 to 3, so the call answers -1 and leaves the map as it was.
        assertEquals(-1, call(Constants.METHOD_SetUIAttributeNotificationMessageAndSeverity, "Material", 4, "never").intValue());
        assertEquals(Map.of(1, "now"), proxy.getNotificationProperty("Material"));
        // With no notifications, Length reads as severity 0 with an empty message.
        assertEquals(0, call(Constants.METHOD_GetUIAttributeNotificationSeverity, "Length").intValue());
        assertEquals("", call(Constants.METHOD_GetUIAttributeNotificationMessage, "Length").stringValue());
    }

    @Test
    void failsOnAnEmptyAttributeNameOrANullValue() {
        // An empty attribute name or a null argument makes the call throw KweEvaluationException
        // instead of answering -1.
        assertThrows(KweEvaluationException.class, () -> call(Constants.METHOD_IsUIAttributeVisible, ""));
        assertThrows(KweEvaluationException.class, () -> call(Constants.METHOD_SetUIAttributeReadOnly, "Length", null));
        assertThrows(KweEvaluationException.class, () -> call(Constants.METHOD_SetUIAttributeNotificationMessageAndSeverity, "Length", 1, null));
    }
}
