/*
 * Picks the business-rule proxy implementation that matches the shape of the caller's data: an
 * existing I3DXBOProxy with an attribute map, JSON arrays from a UX request, or attribute,
 * property and control maps for an edit. Each overload only constructs the matching specialization
 * and returns it as IENOBusinessRule.
 */
package com.lanvebex.businessrule;

import com.lanvebex.businessrule.specialization.BusinessRuleForEditWithAttributeMap;
import com.lanvebex.businessrule.specialization.BusinessRuleForNewWithI3DXBOProxy;
import com.lanvebex.businessrule.specialization.BusinessRuleForUXWithJson;
import com.lanvebex.businessrule.specialization.IENOBusinessRule;
import com.lanvebex.i3dx.kwe.I3DXBOProxy;

import jakarta.json.JsonArray;

import java.util.Map;

public class ENOBusinessRuleFactory
{
   public static IENOBusinessRule getBusinessRuleProxy(I3DXBOProxy proxy, Map attributeMap) throws Exception {
       return new BusinessRuleForNewWithI3DXBOProxy(proxy, attributeMap);
   }

   /**
    * BusinessRuleAdaptor uses this overload for REST payloads; objectId and interfaces may be null
    * when the payload leaves them out.
    */
   public static IENOBusinessRule getBusinessRuleProxy(String objectId, String type,
                                                       JsonArray interfaces, JsonArray valuateAttributes) throws Exception {
      return new BusinessRuleForUXWithJson(objectId, type, interfaces, valuateAttributes);
   }

   public static IENOBusinessRule getBusinessRuleProxy(String objectId, String type,
                                                       Map objectAttrValueMap, Map objectAttrPropValueMap, Map objectControlMap) throws Exception {
      return new BusinessRuleForEditWithAttributeMap(objectId, type, objectAttrValueMap, objectAttrPropValueMap, objectControlMap);
   }  
}
