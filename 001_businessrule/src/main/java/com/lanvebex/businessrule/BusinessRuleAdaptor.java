/*
 * Runs a business rule against one object described in a JSON payload, and tells whether a type
 * has a rule opening. BRInfo.brID selects the opening, and the first valuate entry gives the type,
 * the attributes, optional interfaces and an optional objectId. ENOBusinessRuleFactory turns these
 * into a rule proxy, ENOBusinessRuleImpl executes it, and the proxy builds the returned JSON.
 */
package com.lanvebex.businessrule;

import com.lanvebex.businessrule.specialization.IENOBusinessRule;
import com.lanvebex.businessrule.util.Constants;

import jakarta.json.JsonArray;
import jakarta.json.JsonObject;

import matrix.db.Context;

public class BusinessRuleAdaptor
{
   public static boolean isBusinessRuleDeployed(Context context, Constants.OpeningID openingID, String type)
   {
      boolean isDeployed = false; // not deployed by default

      if (openingID != null && type != null) {
         ENOBRDictionaryServices dictionaryServices = new ENOBRDictionaryServices();
         isDeployed = dictionaryServices.hasOpening(context, openingID, type);
      }
      return isDeployed;
   }

   public static JsonObject runBusinessRuleForObject(Context context, JsonObject payload) throws Exception
   {
      JsonObject returnObject = null;

      // If either key is missing the method returns null, which the REST endpoint answers with 400
      // Bad Request.
      if (payload != null && payload.containsKey("valuate") && payload.containsKey("BRInfo")) {

         JsonObject brInfo = payload.getJsonObject("BRInfo");
         if (brInfo == null) {
             throw new Exception("No business rule info");
         }

         // Only the first valuate entry is used; an empty array makes getJsonObject(0) throw
         // IndexOutOfBoundsException.
         JsonObject valuate = payload.getJsonArray("valuate").getJsonObject(0);
         if (!valuate.containsKey("type") || !valuate.containsKey("attributes")) {
             throw new Exception("type/attributes is not available");
         }
         String type = valuate.getString("type");
         JsonArray attributes = valuate.getJsonArray("attributes");
         JsonArray interfaces = valuate.getJsonArray("interfaces");

         String objectId = null;
         if (valuate.containsKey("objectId")) {
            objectId = valuate.getString("objectId");
         }

         Constants.OpeningID brOpeningID = Constants.OpeningID.getOpeningID(brInfo.getInt("brID"));
         IENOBusinessRule businessRuleProxy = ENOBusinessRuleFactory.getBusinessRuleProxy(objectId, type, interfaces, attributes);

         ENOBusinessRuleImpl businessImpl = new ENOBusinessRuleImpl();
         businessImpl.executeBusinessRule(context, brOpeningID, businessRuleProxy);

         // The boolean from executeBusinessRule is not checked, so a result is built from the
         // proxy even when the type has no opening.
         returnObject = businessRuleProxy.buildResult(context);
      }
      return returnObject;
   }
}
