/*
 * Executes a business rule for one object. It first confirms that the object's type has the
 * requested opening, then asks the rule object to build a UX proxy through its own dictionary
 * services, and finally invokes the opening script with fixed placeholder parameters. Success is
 * reported as a boolean, and every failure inside the try ends as false instead of an exception.
 */
package com.lanvebex.businessrule;

import com.lanvebex.businessrule.specialization.BusinessRuleAbstract;
import com.lanvebex.businessrule.specialization.IENOBusinessRule;
import com.lanvebex.businessrule.util.Constants;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;

import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;

public class ENOBusinessRuleImpl
{
   ENOBRDictionaryServices dictionaryServices = null;

   public ENOBusinessRuleImpl() {
      dictionaryServices = new ENOBRDictionaryServices();
   }

   public boolean isBusinessRuleDeployed(Context context, Constants.OpeningID openingID, String type)
   {
      boolean result = false;
      if (dictionaryServices != null) {
         result = dictionaryServices.hasOpening(context, openingID, type);
      }

      return result;
   }

   public boolean executeBusinessRule(Context context, Constants.OpeningID openingID, IENOBusinessRule businessRuleProxy)
   {
       boolean isExecuted = false;

       if (businessRuleProxy != null && openingID != null) {
         try {
             I3DXProxyForUX i3dxUXProxy = null;
             // The cast expects every IENOBusinessRule passed here to extend BusinessRuleAbstract;
             // any other implementation throws ClassCastException, which the catch turns into a
             // false return.
             BusinessRuleAbstract businessRuleProxyAbstract = (BusinessRuleAbstract)businessRuleProxy;
             String type = businessRuleProxyAbstract.getType();
             if (dictionaryServices.hasOpening(context, openingID, type)) {
                 i3dxUXProxy = businessRuleProxyAbstract.buildI3DXProxyForUX(context, openingID, dictionaryServices);

                 if (i3dxUXProxy == null) {
                     throw new Exception("I3DXProxyForUX is NULL");
                 }
                 Map<String, Object> inputMap = new HashMap<String, Object>();
                 // Both parameters are set to a single space rather than left empty, and the map
                 // the script returns is discarded.
                 inputMap.put("InputParameter", " ");
                 inputMap.put("OutputParameter", " ");

                 dictionaryServices.invokeScript(context, openingID, i3dxUXProxy, inputMap);
                 // invokeScript logs and swallows its own failures, so true here means the script
                 // call was made, not that it succeeded.
                 isExecuted = true;
             }
         } catch (Exception ex) {
           ex.printStackTrace();
         }
      }

      return isExecuted;
   }
}
