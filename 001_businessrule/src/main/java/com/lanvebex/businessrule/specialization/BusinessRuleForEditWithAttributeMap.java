/*
 * Edit-mode business rule fed with plain maps. The constructor only stores the object id, the type
 * and the attribute maps. buildI3DXProxyForUX later passes them to buildProxyForEdit, applies the
 * basic attributes to the returned proxy and stores the proxy for getResult. The openingID
 * argument is not used. An exception during building is printed and skips setProxyForUX, so the
 * stored proxy keeps whatever value it had before.
 */
package com.lanvebex.businessrule.specialization;

import com.lanvebex.businessrule.ENOBRDictionaryServices;
import com.lanvebex.businessrule.util.Constants;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;

import java.util.Map;

import matrix.db.Context;

public class BusinessRuleForEditWithAttributeMap extends BusinessRuleAbstract {

    private String objectId = null;
    private Map<String, String> attrValueMap = null;
    private Map<String, String> basicAttrValueMap = null;
    private Map<String, Map<String, Object>> attrPropertyValMap = null;

    /**
     * No argument is checked here. Null maps reach buildProxyForEdit unchanged, except
     * basicAttributeList, where null simply skips the basic-attribute step.
     */
    public BusinessRuleForEditWithAttributeMap(String objectId,
                                               String objectType,
                                               Map<String, String> inputAttributeList,
                                               Map<String, Map<String, Object>> attrPropertyValMap,
                                               Map<String, String> basicAttributeList)
        throws Exception {
        setObjectId(objectId);
        setType(objectType);
        setAttrValueMap(inputAttributeList);
        setAttrPropertyValMap(attrPropertyValMap);
        setBasicAttrValueMap(basicAttributeList);
    }

    public I3DXProxyForUX buildI3DXProxyForUX(Context context, Constants.OpeningID openingID, ENOBRDictionaryServices enoBRDictionaryServices) {
        I3DXProxyForUX proxy = null;
        if (null != enoBRDictionaryServices) {
            try {
                // Build proxy with the business rule
                proxy = enoBRDictionaryServices.buildProxyForEdit(context, objectId, getType(), attrValueMap, attrPropertyValMap);
                // This check is needed because setBasicAttributesOnProxy iterates the map without
                // a null check.
                if (null != basicAttrValueMap) {
                    setBasicAttributesOnProxy(context, proxy, basicAttrValueMap, enoBRDictionaryServices);
                }
                // Save UX proxy
                setProxyForUX(proxy);
            } catch (Exception e) {
                // If only the basic-attribute step throws, the built proxy is still returned but
                // was never stored, so getResult will not see it.
                e.printStackTrace();
            }
        }
        return proxy;
    }

    private void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    private void setAttrValueMap(Map<String, String> attrValueMap) {
        this.attrValueMap = attrValueMap;
    }

    private void setAttrPropertyValMap(Map<String, Map<String, Object>> attrPropertyValMap) {
        this.attrPropertyValMap = attrPropertyValMap;
    }

    private void setBasicAttrValueMap(Map<String, String> basicAttrValueMap) {
        this.basicAttrValueMap = basicAttrValueMap;
    }
}
