// Stand-in for the platform, which can't be had: builds the proxy a rule runs on, from the values
// and properties the caller gives (there is no database to read an edited object from).
package com.lanvebex.i3dx.kwe;

import java.util.Map;

import matrix.db.BusinessInterfaceList;
import matrix.db.Context;
import matrix.db.CreateParameters;
import matrix.util.MatrixException;

public class I3DXProxyBuilder {

    private static CreateParameters typed(CreateParameters createParameters) throws MatrixException {
        if (createParameters == null || createParameters.getType() == null) {
            throw new MatrixException("No type for the proxy");
        }
        return createParameters;
    }

    public I3DXProxyForUX buildProxyForUXNew(Context context, String type, BusinessInterfaceList interfaces,
                                             Map<String, String> attributeValueMap,
                                             Map<String, Map<String, Object>> attributePropertyValueMap) throws MatrixException {
        return new I3DXProxyForUX(null, typed(new CreateParameters(type)), interfaces, attributeValueMap, attributePropertyValueMap);
    }

    public I3DXProxyForUX buildProxyForUXNew(Context context, I3DXBOProxy boProxy,
                                             Map<String, Map<String, Object>> attributePropertyValueMap) throws MatrixException {
        return new I3DXProxyForUX(null, typed(boProxy.get()), null, null, attributePropertyValueMap);
    }

    public I3DXProxyForUX buildProxyForUXEdit(Context context, String objectId, String type,
                                              Map<String, String> attributeValueMap,
                                              Map<String, Map<String, Object>> attributePropertyValueMap) throws MatrixException {
        return new I3DXProxyForUX(objectId, typed(new CreateParameters(type)), null, attributeValueMap, attributePropertyValueMap);
    }
}
