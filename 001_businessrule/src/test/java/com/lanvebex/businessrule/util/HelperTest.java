package com.lanvebex.businessrule.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.json.Json;
import jakarta.json.JsonArray;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;

import org.junit.jupiter.api.Test;

class HelperTest {

    private final Context context = new Context("alice");

    private static JsonArray json(String text) {
        return Json.createReader(new StringReader(text.replace('\'', '"'))).readArray();
    }

    @Test
    void readsValuesInTheKernelUnitAndAnswersInTheUIUnit() {
        Map<String, String> values = new HashMap<>();
        Map<String, Map<String, Object>> properties = new HashMap<>();
        Map<String, Map<String, Object>> restriction = Helper.buildAttributeListFromJsonArray(context, json(
            "[{'name':'Length','value':'25','dimensionType':'Length','unitName':'mm'},"
            + "{'name':'Widths','value':['1','2.5'],'dimensionType':'Length','unitName':'cm'},"
            + "{'name':'Code','value':'A7','dimensionType':'Length','unitName':'mm'}]"), null, values, properties, new HashMap<>());
        assertEquals(Map.of("Length", "0.025", "Widths", "0.01\u00070.025", "Code", "A7"), values);

        JsonArray answer = Helper.buildJsonArray(context, restriction, Map.of(
            "Length", Map.of("value", "0.025"), "Widths", Map.of("value", "0.01\u00070.025")));
        assertEquals(Set.copyOf(json("[{'name':'Length','value':'25'},{'name':'Widths','value':['1','2.5']}]")), Set.copyOf(answer));
    }

    @Test
    void keepsOnlyTheNotificationsOfSeverityZeroToThree() {
        Map<String, Map<String, Object>> properties = new HashMap<>();
        Helper.buildAttributeListFromJsonArray(context, json(
            "[{'name':'A','forUI':true,'notif':{'sev':3,'msg':'m'}},{'name':'B','forUI':true,'notif':{'sev':4,'msg':'m'}}]"),
            null, new HashMap<>(), properties, new HashMap<>());
        assertEquals(Map.of(3, "m"), properties.get("A").get(Constants.PROP_Notification));
        assertEquals(Map.of(), properties.get("B").get(Constants.PROP_Notification));
        assertEquals(List.of(), properties.get("B").get(Constants.PROP_AuthorizedValues));
    }
}
