/*
 * Creation-mode business rule built around an existing I3DXBOProxy. The constructor rejects a null
 * proxy and takes the rule's type from the proxy's CreateParameters. buildI3DXProxyForUX passes
 * that proxy and the property map to buildProxyForNew and stores the result for getResult. The
 * openingID argument is not used.
 */
package com.lanvebex.businessrule.specialization;

import com.lanvebex.businessrule.ENOBRDictionaryServices;
import com.lanvebex.businessrule.util.Constants;
import com.lanvebex.i3dx.kwe.I3DXBOProxy;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;

import java.util.Map;

import matrix.db.Context;
import matrix.db.CreateParameters;

public class BusinessRuleForNewWithI3DXBOProxy extends BusinessRuleAbstract {

    private I3DXBOProxy boProxy = null;
    private Map <String, Map<String, Object>> attrPropertyValMap = null;

    public BusinessRuleForNewWithI3DXBOProxy(I3DXBOProxy boProxy, Map <String, Map<String, Object>> attrPropertyValMap)
            throws Exception {
        setBoProxy(boProxy);
        setAttrPropertyValMap(attrPropertyValMap);
    }

    public I3DXProxyForUX buildI3DXProxyForUX(Context context, Constants.OpeningID openingID, ENOBRDictionaryServices enoBRDictionaryServices) {
        I3DXProxyForUX proxy = null;
        if (null != enoBRDictionaryServices) {
            try {
                // Build proxy with the business rule
                proxy = enoBRDictionaryServices.buildProxyForNew(context, boProxy, attrPropertyValMap);
                setProxyForUX(proxy);
            } catch (Exception e) {
                // When buildProxyForNew throws, proxy is still null, so null is returned and the
                // stored proxy is left unchanged.
                e.printStackTrace();
            }
        }
        return proxy;
    }

    /**
     * Rejecting null here means buildProxyForNew never receives a null proxy. When get() returns
     * null, the type stays null.
     */
    private void setBoProxy(I3DXBOProxy boProxy) throws Exception {
        if (null == boProxy) {
            throw new Exception("I3DXBOProxy cannot be NULL");
        }
        this.boProxy = boProxy;
        CreateParameters cp = boProxy.get();
        if (null != cp) {
            setType(cp.getType());
        }
    }

    private void setAttrPropertyValMap(Map<String, Map<String, Object>> attrPropertyValMap) {
        this.attrPropertyValMap = attrPropertyValMap;
    }

}
