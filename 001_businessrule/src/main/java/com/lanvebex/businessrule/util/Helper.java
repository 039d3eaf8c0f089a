package com.lanvebex.businessrule.util;

import com.lanvebex.basicServicesClasses.DictionaryServices;

import jakarta.json.Json;
import jakarta.json.JsonArray;
import jakarta.json.JsonArrayBuilder;
import jakarta.json.JsonObject;
import jakarta.json.JsonObjectBuilder;
import jakarta.json.JsonString;
import jakarta.json.JsonValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;

/**
 * Helper regroups static methods used for the implementation.
 *
 */
public class Helper {

    public static List<String> basicAttrForUXBLValue = Arrays.asList("name", "description");

    public static Map <String, Map<String, Object>> buildAttributeListFromJsonArray(Context context,
                                                                                    JsonArray inputAttributeList,
                                                                                    List<String> attrAllowedSignedBR,
                                                                                    Map <String, String> attrValueMap,
                                                                                    Map <String, Map<String, Object>> attrPropertyValueMap,
                                                                                    Map <String, String> basicAttrValueMap)
 {
        Map <String, Map<String, Object>> restrictionAttributeList = new HashMap<String, Map<String, Object>>(); 
        if (null != inputAttributeList) {
            inputAttributeList.forEach(value -> {
                if (null != value) {
                    JsonObject attributeJson = (JsonObject) value;
                    String attrName = attributeJson.getString("name");
                    if (null != attrName) {
                        Map <String, Object > attrInfo = new HashMap <String, Object > ();
                        restrictionAttributeList.put(attrName, attrInfo);
                        Map<String, Object> propValMap = new HashMap<>();
                        if (null != attrPropertyValueMap) {
                            attrPropertyValueMap.put(attrName, propValMap);
                        }
                        boolean isBasicAttr = false;
                        String attrInNationalValue = getAttributeValue(context, attributeJson, attrInfo);
                        if (null != attrInNationalValue) {
                            if (attributeJson.containsKey("basicAttribute")) {
                               isBasicAttr = attributeJson.getBoolean("basicAttribute");
                            }
                            if (isBasicAttr) {
                                basicAttrValueMap.put(attrName, attrInNationalValue);
                            }
                            else {
                                attrValueMap.put(attrName, attrInNationalValue);
                            }
                        }
                        Boolean isForUI = (attributeJson.containsKey("forUI") ? attributeJson.getBoolean("forUI") :
                                                                                 false);
                        if (isForUI) {
                            if (attributeJson.containsKey("blAccess")) {
                                attrInfo.put("blAccess", attributeJson.getInt("blAccess"));
                            }
                            boolean isReadOnly = false;
                            if (attributeJson.containsKey("isReadOnly") && ! attributeJson.isNull("isReadOnly")) {
                                isReadOnly = attributeJson.getBoolean("isReadOnly");
                            }
                            propValMap.put(Constants.PROP_ReadOnly, isReadOnly);
                            boolean isVisible = false;
                            if (attributeJson.containsKey("visible") && ! attributeJson.isNull("visible")) {
                                isVisible = attributeJson.getBoolean("visible");
                            }
                            propValMap.put(Constants.PROP_Visibility, isVisible);
                            List<String> range = null;
                            if (attributeJson.containsKey("range") && ! attributeJson.isNull("range")) {
                                range = getArrayList(attributeJson.getJsonArray("range"));
                                if (null != range) {
                                    attrInfo.put("range", range);
                                }
                            }
                            if (range == null) {
                                range = new ArrayList<String>();
                            }
                            propValMap.put(Constants.PROP_AuthorizedValues, range);
                            Map <Integer, String> error = new HashMap <Integer, String>();
                            if (attributeJson.containsKey("notif") && ! attributeJson.isNull("notif")) {
                                JsonObject notif = attributeJson.getJsonObject("notif");
                                if (notif.containsKey("sev") && notif.containsKey("msg")) {
                                    int level = notif.getInt("sev");
                                    if (level > -1 && level < 4) {
                                        String message = notif.getString("msg");
                                        error.put(level, message);
                                    }
                                }
                            }
                            propValMap.put(Constants.PROP_Notification, error);
                        }
                    }
                }
            });
        }
        return restrictionAttributeList;
    }

    public static JsonArray buildJsonArray(Context context,
                                           Map <String, Map<String, Object>> restrictionAttrList,
                                           Map <String, Map<String, Object>> attrAndPropertyValueList){
        JsonArrayBuilder builderArray = Json.createArrayBuilder();
        if (null != attrAndPropertyValueList && ! attrAndPropertyValueList.isEmpty()){
            attrAndPropertyValueList.forEach((attrName, mapProp) -> {
                if (null != attrName && ! attrName.isEmpty()) {
                    if (null != mapProp && ! mapProp.isEmpty()) {
                            JsonObjectBuilder oBuild = Json.createObjectBuilder();
                        oBuild.add("name", attrName);
                        Map <String, Object> attrInfos = restrictionAttrList.get(attrName);
                        if (mapProp.containsKey("value")) {
                            Object objKern = mapProp.get("value");
                            if (null != objKern) {
                                String attrValueInKernel = (String) objKern;
                                String dimension = null;
                                String unit = null;
                                if (null != attrInfos) {
                                    if (attrInfos.containsKey("dimensionType") && attrInfos.containsKey("unitName")) {
                                        dimension = (String) attrInfos.get("dimensionType");
                                        unit = (String) attrInfos.get("unitName");
                                    }
                                }
                                // Multiple values are joined with the BEL character
                                if (attrValueInKernel.contains("\u0007")) {
                                    String[] referencesSplit = attrValueInKernel.split("\u0007");
                                    if (null != referencesSplit) {
                                        JsonArrayBuilder attrValuesJsonBuilder = Json.createArrayBuilder();
                                        for (int i = 0; i < referencesSplit.length; i++) {
                                            String attrVal = referencesSplit[i];
                                            String uiValue = DictionaryServices.convertValue(context, attrVal, dimension, null, unit);
                                            if (null != uiValue){
                                                attrVal = uiValue;
                                            }
                                            attrValuesJsonBuilder.add(attrVal);
                                        }
                                        setBasicAttribute(attrName, oBuild);
                                        oBuild.add("value", attrValuesJsonBuilder.build());
                                    }
                                }
                                else {
                                    String uiValue = DictionaryServices.convertValue(context, attrValueInKernel, dimension, null, unit);
                                    if (null != uiValue){
                                        attrValueInKernel = uiValue;
                                    }
                                    setBasicAttribute(attrName, oBuild);
                                    oBuild.add("value", attrValueInKernel);
                                }
                            }
                        }
                        if (null != attrInfos) {
                            Integer status = attrInfos.containsKey("blAccess") ? (Integer) attrInfos.get("blAccess"):0;
                            // Access flags: 1 = properties sent, 2 = read-only, 4 = visibility
                            if ((status & 1) == 1) {
                                mapProp.forEach((key, value) -> {
                                    switch (key) {
                                        case Constants.PROP_Visibility :
                                            if ((status & 4) == 4) {
                                                oBuild.add("visible", (boolean) value);
                                            }
                                            break;
                                        case Constants.PROP_ReadOnly :
                                            if ((status & 2) == 2) {
                                                oBuild.add("isReadOnly", (boolean) value);
                                            }
                                            break;
                                        case Constants.PROP_AuthorizedValues:
                                            JsonArray rangeArray = getJsonArray((List<String>) value);
                                            oBuild.add("range", rangeArray);
                                            break;
                                        case Constants.PROP_Notification :
                                            Map <Integer,String> mapErrors = (Map <Integer,String>) value;
                                            if (mapErrors.size() == 1) {
                                                mapErrors.forEach((sev, msg) -> {
                                                    JsonObjectBuilder oBuildErr = Json.createObjectBuilder();
                                                    oBuildErr.add("sev", sev);
                                                    oBuildErr.add("msg", msg);
                                                    oBuild.add("notif",oBuildErr.build());
                                                });
                                            }
                                            break;
                                    }
                                });
                            }
                        }
                        JsonObject outAttr = oBuild.build();
                        if (outAttr.keySet().size() > 1) {
                            builderArray.add(outAttr);
                        }
                    }
                }
            });
        }
        return builderArray.build();
    }

    private static void setBasicAttribute(String attrName, JsonObjectBuilder oBuild) {
        if (basicAttrForUXBLValue.contains(attrName)) {
            oBuild.add("basicAttribute", true);
        }
    }

    private static String getAttributeValue(Context context, JsonObject attributeJson, Map <String, Object> attrInfo) {
        String attributeValue = null;
        if (null != attributeJson && attributeJson.containsKey("value")) {
            JsonValue jValue = attributeJson.get("value");
            String dimension = null;
            String unit = null;
            // get the unit and the dimension to convert value if necessary
            if (attributeJson.containsKey("dimensionType") && attributeJson.containsKey("unitName")) {
                dimension  = attributeJson.getString("dimensionType", null);
                unit = attributeJson.getString("unitName", null);
                if (null != unit && null != dimension) {
                    attrInfo.put("dimensionType", dimension);
                    attrInfo.put("unitName", unit);
                }
            }
            attributeValue = getAttributeStringValue(context, jValue, dimension, unit);
        }
        return attributeValue;
    }

    private static String getAttributeStringValue(Context context, JsonValue jValue, String dimension, String unit) {
        String attributeValue = null;
        if (null != jValue) {
            JsonValue.ValueType valType = jValue.getValueType();
            switch (valType) {
                case TRUE:
                case FALSE:
                    attributeValue = jValue.toString();
                    break;
                case ARRAY:
                    attributeValue = convertValueListToString(context, (JsonArray)jValue, dimension, unit);
                    break;
                case NULL:
                    break;
                default:
                    // A number is taken as its text
                    attributeValue = JsonValue.ValueType.NUMBER.equals(valType) ? jValue.toString() : ((JsonString) jValue).getString();
                    // Convert To Kernel if necessary
                    String vKernel = DictionaryServices.convertValue(context, attributeValue, dimension, unit, null);
                    if (null != vKernel) {
                        attributeValue = vKernel;
                    }
                break;
            }
        }
        return  attributeValue;
    }

    public static String convertValueListToString(Context context, JsonArray array, String dimension, String unit) {
        String attributeValue = null;
        if (null != array) {
            for (JsonValue jValue : array) {
                if (null != jValue) {
                    String value = getAttributeStringValue(context, jValue, dimension, unit);
                    if (null != value) {
                        if (null == attributeValue) {
                            attributeValue = "";
                        }
                        attributeValue += attributeValue.isEmpty() ? value : "\u0007" + value;
                    }
                }
            }
        }
        return attributeValue;
    }

    private static List <String> getArrayList(JsonValue jValue) {
        List <String> listString = null;
        if (null != jValue && JsonValue.ValueType.ARRAY.equals(jValue.getValueType())) {
            listString =new ArrayList <String>();
            for (JsonValue val : (JsonArray) jValue) {
                if (JsonValue.ValueType.NUMBER.equals(val.getValueType())) {
                    listString.add(val.toString());
                }
                else {
                    listString.add(((JsonString) val).getString());
                }
            }
        }
        return listString;
    }

    private static JsonArray getJsonArray(List <String> list) {
        JsonArray array = null;
        if (null != list) {
            JsonArrayBuilder builder = Json.createArrayBuilder();
            for (String value : list) {
                builder.add(value);
            }
            array = builder.build();
        }
        return array;
    }
}
