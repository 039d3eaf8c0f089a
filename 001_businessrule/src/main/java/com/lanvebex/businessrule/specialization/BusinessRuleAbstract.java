/*
 * Base for the business-rule specializations. A subclass builds an I3DXProxyForUX in
 * buildI3DXProxyForUX and stores it with setProxyForUX. getResult then reads the modified
 * attributes and their properties from that stored proxy. The type and the stored proxy are the
 * shared state, and getResult returns null until a proxy is stored. buildResult returns null
 * unless a subclass overrides it.
 */
package com.lanvebex.businessrule.specialization;

import com.lanvebex.businessrule.ENOBRDictionaryServices;
import com.lanvebex.businessrule.util.Constants;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;
import com.lanvebex.knowledge_itfs.KweValueException;

import jakarta.json.JsonObject;

import java.util.Map;

import matrix.db.Context;
import matrix.util.MatrixException;

public abstract class BusinessRuleAbstract implements IENOBusinessRule {
    protected String type = null;
    protected I3DXProxyForUX proxyForUX = null;

    /**
     * Implementations return the proxy they built, or null, and the ones shown also store it so
     * that getResult can read it later.
     */
    public abstract I3DXProxyForUX buildI3DXProxyForUX(Context context, Constants.OpeningID openingID, ENOBRDictionaryServices enoBRDictionaryServices);

    public JsonObject buildResult(Context context) {
        return null;
    }

    public Map<String, Map<String, Object>> getResult() {

        // Errors from the proxy are printed and swallowed. A null result can mean that no proxy
        // was stored or that reading it failed.
        if (null != proxyForUX) {
            try {
                return proxyForUX.getModifiedAttributesWithProperties();
            } catch (KweValueException | MatrixException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Each raw value goes through the dictionary services' getKweValue before it is set as a basic
     * value. The map itself must not be null, because it is iterated directly.
     */
    protected void setBasicAttributesOnProxy(Context context, I3DXProxyForUX proxyForUX, Map<String, String> basicAttrValueMap, ENOBRDictionaryServices enoBRDictionaryServices) {
        // Null keys and null values are skipped.
        for (String attrName : basicAttrValueMap.keySet()) {
            if (attrName != null) {
                String attrValue = basicAttrValueMap.get(attrName);

                if (null != attrValue) {
                    proxyForUX.setBasicValue(attrName, enoBRDictionaryServices.getKweValue(context, attrValue));
                }
            }
        }
    }

    public String getType() {
        return type;
    }

    protected void setType(String type) {
        this.type = type;
    }

    protected I3DXProxyForUX getProxyForUX() {
        return proxyForUX;
    }

    protected void setProxyForUX(I3DXProxyForUX proxyForUX) {
        this.proxyForUX = proxyForUX;
    }
}
