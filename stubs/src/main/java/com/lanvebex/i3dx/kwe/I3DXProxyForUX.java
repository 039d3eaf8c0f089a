// Stand-in for the platform, which can't be had: the proxy of an object being created or edited in
// the UI, as a rule sees it. It holds each attribute's kernel value and its property map under the
// keys of util/Constants, and remembers which attributes were set after it was built.
package com.lanvebex.i3dx.kwe;

import com.lanvebex.businessrule.util.Constants;
import com.lanvebex.knowledge_itfs.IKweInstance;
import com.lanvebex.knowledge_itfs.IKweValue;
import com.lanvebex.knowledge_itfs.KweValueException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matrix.db.BusinessInterfaceList;
import matrix.db.CreateParameters;
import matrix.util.MatrixException;

public class I3DXProxyForUX extends I3DXBOProxy implements IKweInstance {

    private final String objectId;
    private final BusinessInterfaceList interfaces;
    private final Map<String, String> values = new HashMap<>();
    private final Map<String, Map<String, Object>> properties = new HashMap<>();
    private final Set<String> modified = new LinkedHashSet<>();

    public I3DXProxyForUX(String objectId, CreateParameters createParameters, BusinessInterfaceList interfaces,
                          Map<String, String> values, Map<String, Map<String, Object>> properties) {
        super(createParameters);
        this.objectId = objectId;
        this.interfaces = interfaces;
        if (values != null) {
            this.values.putAll(values);
        }
        if (properties != null) {
            properties.forEach((attribute, map) -> this.properties.put(attribute, new HashMap<>(map)));
        }
    }

    private Object getProperty(String attribute, String key) {
        Map<String, Object> map = properties.get(attribute);
        return map == null ? null : map.get(key);
    }

    private void setProperty(String attribute, String key, Object value) {
        properties.computeIfAbsent(attribute, name -> new HashMap<>()).put(key, value);
        modified.add(attribute);
    }

    public boolean getVisibilityProperty(String attribute) {
        return Boolean.TRUE.equals(getProperty(attribute, Constants.PROP_Visibility));
    }

    public void setVisibilityProperty(String attribute, boolean value) {
        setProperty(attribute, Constants.PROP_Visibility, value);
    }

    public boolean getReadOnlyProperty(String attribute) {
        return Boolean.TRUE.equals(getProperty(attribute, Constants.PROP_ReadOnly));
    }

    public void setReadOnlyProperty(String attribute, boolean value) {
        setProperty(attribute, Constants.PROP_ReadOnly, value);
    }

    /** The attribute's authorized values, or null where it has no list. */
    @SuppressWarnings("unchecked")
    public List<String> getAuthorizedValuesProperty(String attribute) {
        return (List<String>) getProperty(attribute, Constants.PROP_AuthorizedValues);
    }

    public void setAuthorizedValuesProperty(String attribute, List<String> value) {
        setProperty(attribute, Constants.PROP_AuthorizedValues, value);
    }

    /** The attribute's notifications by severity, or null where it has none. */
    @SuppressWarnings("unchecked")
    public Map<Integer, String> getNotificationProperty(String attribute) {
        return (Map<Integer, String>) getProperty(attribute, Constants.PROP_Notification);
    }

    public void setNotificationProperty(String attribute, Map<Integer, String> value) {
        setProperty(attribute, Constants.PROP_Notification, value);
    }

    public void setBasicValue(String attribute, IKweValue value) {
        values.put(attribute, value.stringValue());
        modified.add(attribute);
    }

    /**
     * For each attribute whose value or a property was set after the proxy was built: its property
     * map plus "value", its current kernel value, where it has one.
     */
    public Map<String, Map<String, Object>> getModifiedAttributesWithProperties() throws KweValueException, MatrixException {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (String attribute : modified) {
            Map<String, Object> map = new HashMap<>(properties.getOrDefault(attribute, Map.of()));
            if (values.get(attribute) != null) {
                map.put("value", values.get(attribute));
            }
            result.put(attribute, map);
        }
        return result;
    }

    @Override
    public String toString() {
        return "I3DXProxyForUX[id=" + objectId + ", type=" + get().getType() + ", interfaces=" + interfaces
               + ", values=" + values + ", properties=" + properties + "]";
    }
}
