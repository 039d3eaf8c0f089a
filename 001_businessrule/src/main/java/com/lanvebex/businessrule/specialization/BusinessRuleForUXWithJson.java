/*
 * JSON-driven business rule for the UI opening events. buildI3DXProxyForUX uses Helper to turn the
 * input attribute JSON into value, property and basic-attribute maps. It then builds a creation or
 * edit proxy depending on the opening ID, applies the basic attributes and stores the proxy.
 * buildResult reads the proxy's modified attributes through getResult and turns them back into a
 * JSON array, using the restriction map saved during building. So buildI3DXProxyForUX must run
 * before buildResult for the result to hold anything.
 */
package com.lanvebex.businessrule.specialization;

import com.lanvebex.businessrule.ENOBRDictionaryServices;
import com.lanvebex.businessrule.util.Constants;
import com.lanvebex.businessrule.util.Helper;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;

import jakarta.json.Json;
import jakarta.json.JsonArray;
import jakarta.json.JsonObject;
import jakarta.json.JsonObjectBuilder;
import jakarta.json.JsonString;
import jakarta.json.JsonValue;

import java.util.HashMap;
import java.util.Map;

import matrix.db.BusinessInterface;
import matrix.db.BusinessInterfaceList;
import matrix.db.Context;

public class BusinessRuleForUXWithJson extends BusinessRuleAbstract {

    private String                                        objectId            = null;
    private JsonArray                                     inputAttributeList  = null;
    private JsonArray                                     interfacesList      = null;
    /**
     * Per-attribute info keyed by attribute name: dimensionType, unitName, blAccess and range. It
     * is filled by buildI3DXProxyForUX and read by buildResult to convert values back and filter
     * properties.
     */
    Map<String, Map<String, Object>> restriction = null;

    public BusinessRuleForUXWithJson(String objectId,
                                     String objectType, 
                                     JsonArray interfacesList,
                                     JsonArray inputAttributeList) 
        throws Exception {
        setObjectId(objectId);
        setType(objectType);
        this.inputAttributeList = inputAttributeList;
        this.interfacesList = interfacesList;
    }

    public I3DXProxyForUX buildI3DXProxyForUX(Context context, Constants.OpeningID openingID, ENOBRDictionaryServices enoBRDictionaryServices) {
        I3DXProxyForUX proxy = null;
        if (null != enoBRDictionaryServices) {
            try {
                HashMap<String, String> attrValueMap = new HashMap<>();
                HashMap<String, Map <String, Object>> attrPropertyValMap = new HashMap<>();
                HashMap<String, String> basicAttrValueMap = new HashMap<>();
                // Transform national values into kernel values
                restriction = Helper.buildAttributeListFromJsonArray(context, inputAttributeList, null, attrValueMap, attrPropertyValMap, basicAttrValueMap);
                // Only the two ux_init openings build a proxy. Any other opening ID leaves proxy
                // null, and that null is stored, so getResult returns null afterwards.
                if (Constants.OpeningID.ux_init_new_modify.equals(openingID)) {
                    BusinessInterfaceList interfaces = new BusinessInterfaceList();
                    if (null != interfacesList) {
                        for (JsonValue jsonValue : interfacesList) {
                            // Each element must be a JSON string naming an interface. Any other
                            // value type fails the cast, and the catch below prints the error.
                            BusinessInterface businessInterface = new BusinessInterface(((JsonString) jsonValue).getString(), context.getVault());
                            interfaces.add(businessInterface);
                        }
                    }
                    // Build proxy with the business rule
                    proxy = enoBRDictionaryServices.buildProxyForNew(context, getType(), attrValueMap, attrPropertyValMap, interfaces);
                } else if (Constants.OpeningID.ux_init_edit_properties_modify.equals(openingID)) {
                    // Build proxy with the business rule
                    proxy = enoBRDictionaryServices.buildProxyForEdit(context, objectId, getType(), attrValueMap, attrPropertyValMap);
                }
                if (null != proxy) {
                    setBasicAttributesOnProxy(context, proxy, basicAttrValueMap, enoBRDictionaryServices);
                }
                // Save UX proxy
                setProxyForUX(proxy);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return proxy;
    }

    public JsonObject buildResult(Context context) {
        JsonObjectBuilder resultOBuild = Json.createObjectBuilder();
        // With no input attributes, the output is an empty result array with no status.
        if (null != inputAttributeList && !inputAttributeList.isEmpty()) {
            Map<String, Map<String, Object>> result = getResult();
            // An attribute is kept only if its object gets more than the name, for example a
            // value, or a property allowed by blAccess (1 enables properties, 2 adds isReadOnly, 4
            // adds visible). If getResult is null, the array is empty.
            JsonArray outAttrArray = Helper.buildJsonArray(context, restriction, result);
            resultOBuild.add("result", outAttrArray);
            // status is added only when at least one attribute survived, so an empty array comes
            // back with no status.
            if (null != outAttrArray && outAttrArray.size() > 0) {
                resultOBuild.add("status", "success");
            }
        }
        else {
            resultOBuild.add("result", Json.createArrayBuilder().build());
        }
        return resultOBuild.build();
    }

    public void setObjectId(String objectId) throws Exception {
            this.objectId = objectId;
    }
}
