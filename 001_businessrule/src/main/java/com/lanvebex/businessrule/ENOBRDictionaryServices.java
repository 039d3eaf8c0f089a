/*
 * Wraps the knowledge-engine calls the business-rule code needs: checking whether a type has a
 * rule opening, building a UX proxy for a new or edited object, invoking the opening's script with
 * that proxy, and creating string values. The computation opening, proxy builder and value factory
 * are created lazily on first use and then kept for the life of the instance. Each opening, script
 * and proxy method logs its inputs and returns null or false when a required argument is null. It
 * wraps the engine call in PCSServices start/stop measures under a fixed label, and logs and
 * swallows failures instead of throwing.
 */
package com.lanvebex.businessrule;

import com.lanvebex.basicServicesClasses.PCSServices;
import com.lanvebex.businessrule.util.Constants;
import com.lanvebex.i3dx.kwe.I3DXBOProxy;
import com.lanvebex.i3dx.kwe.I3DXComputationOpening;
import com.lanvebex.i3dx.kwe.I3DXProxyBuilder;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;
import com.lanvebex.knowledge_itfs.IKweValue;
import com.lanvebex.knowledge_itfs.IKweValueFactory;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;

import java.util.Map;

import matrix.db.BusinessInterfaceList;
import matrix.db.Context;
import matrix.util.MatrixException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ENOBRDictionaryServices
{
   /**
    * These stay null until first use; the methods of this class reach them only through the lazy
    * getters below, never through the fields directly.
    */
   private I3DXComputationOpening computationOpening;
   private I3DXProxyBuilder proxyBuilder;
   private IKweValueFactory valueFactory;

   private static Logger _logger = LoggerFactory.getLogger(ENOBRDictionaryServices.class);

   public boolean hasOpening(Context context, Constants.OpeningID openingID, String type) {

      // The ternary keeps a null opening from throwing inside the log call itself.
      _logger.debug("openingID: {}, type: {}", openingID != null ? openingID.getName() : "NULL", type);

      boolean result = false;
      if (type != null && openingID != null) {

         try {
            // A MatrixException leaves result false, so callers cannot tell a failed lookup from a
            // type that has no opening.
            result = getComputationOpening().hasOpeningForUX(context, openingID.getName(), type);
         }
         catch (MatrixException e) {
            _logger.debug("error at hasOpeningForUX");
            e.printStackTrace();
         }
      }

      _logger.debug("hasOpeningForUX: {}", result);
      return result;
   }

   /**
    * Runs the opening's script against the proxy with inputMap and returns the script's result
    * map, or null when the opening or proxy is null or the call throws.
    */
   public Map<String, Object> invokeScript(Context context, Constants.OpeningID openingID, I3DXProxyForUX i3dxUXProxy,
                                           Map<String, Object> inputMap)
   {
       _logger.debug("openingID: {}, type: {}",
                     openingID != null ? openingID.getName() : "NULL",
                     i3dxUXProxy != null ? ( i3dxUXProxy.getType() != null ? i3dxUXProxy.getType().getName() : "NULL_TYPE") : "NULL_PROXY");

      Map resultMap = null;
      if (openingID != null && i3dxUXProxy != null) {
         try {
             PCSServices.startMeasure(context, "ENOBRDictionaryServices.invokeScript");
             resultMap = getComputationOpening().invokeScriptForUX(context, openingID.getName(), i3dxUXProxy, inputMap);
             PCSServices.stopMeasure(context, "ENOBRDictionaryServices.invokeScript");
             _logger.debug("UX BL executed");
         } catch (Exception e) {
             // stopMeasure is repeated here so the measure started above is closed on failure too;
             // unlike the proxy builders, this method catches any Exception, not only
             // MatrixException.
             PCSServices.stopMeasure(context, "ENOBRDictionaryServices.invokeScript");
             _logger.error("UX BL execution has failed.");
             e.printStackTrace();
         }
      }
      return resultMap;
   }

   /**
    * Builds a proxy for an object not yet created, from its type name, interfaces and attribute
    * values plus per-attribute property maps; it returns null when type is null or the builder
    * throws MatrixException.
    */
   public I3DXProxyForUX buildProxyForNew(Context context, String type, Map<String, String> attributeValueMap,
                                          Map<String, Map<String, Object>> attributePropertyValueMap, BusinessInterfaceList interfaceList)
   {
       _logger.debug("type: {}, \nbusInterfaceList: {}, \nattributeValueMap: {}, \nattributePropertyValueMap: {}",
                     type, interfaceList, attributeValueMap, attributePropertyValueMap);

       I3DXProxyForUX i3dxUXProxy = null;

       if (type != null) {
         try {
             PCSServices.startMeasure(context, "ENOBRDictionaryServices.buildProxyForNew1");
             i3dxUXProxy = getProxyBuilder().buildProxyForUXNew(context, type, interfaceList, attributeValueMap, attributePropertyValueMap);
             PCSServices.stopMeasure(context, "ENOBRDictionaryServices.buildProxyForNew1");
         } catch (MatrixException e) {
            PCSServices.stopMeasure(context, "ENOBRDictionaryServices.buildProxyForNew1");
            _logger.error("proxy build has failed");
            e.printStackTrace();
         }
      }

      _logger.debug("proxyForUX: {}", i3dxUXProxy);
      return i3dxUXProxy;
   }

   /**
    * Overload for a new object already held as an I3DXBOProxy; its separate measure label,
    * buildProxyForNew2, lets the two overloads be timed apart.
    */
   public I3DXProxyForUX buildProxyForNew(Context context, I3DXBOProxy boProxy, Map<String, Map<String, Object>> attributePropertyValueMap)
   {
       I3DXProxyForUX i3dxUXProxy = null;

       _logger.debug("type: {}, \nattributePropertyValueMap: {}",
                     ( boProxy != null ? ( boProxy.getType() != null ? boProxy.getType().getName() : "NULL_TYPE") : "NULL_boProxy"),
                     attributePropertyValueMap);

       if (boProxy != null) {
         try {
             PCSServices.startMeasure(context, "ENOBRDictionaryServices.buildProxyForNew2");
             i3dxUXProxy = getProxyBuilder().buildProxyForUXNew(context, boProxy, attributePropertyValueMap);
             PCSServices.stopMeasure(context, "ENOBRDictionaryServices.buildProxyForNew2");
         } catch (MatrixException e) {
            PCSServices.stopMeasure(context, "ENOBRDictionaryServices.buildProxyForNew2");
            _logger.error("proxy build has failed");
            e.printStackTrace();
         }
      }

      _logger.debug("proxyForUX: {}", i3dxUXProxy);
      return i3dxUXProxy;
   }

   /**
    * Builds a proxy for an existing object identified by objectId; typeString and both maps are
    * passed through unchecked, and only a null objectId skips the build.
    */
   public I3DXProxyForUX buildProxyForEdit(Context context, String objectId, String typeString,  Map<String, String> attributeValueMap,
                                           Map<String, Map<String, Object>> attributePropertyValueMap)
   {
       I3DXProxyForUX i3dxUXProxy = null;

       _logger.debug("objectId: {}, \ntype: {}, \nattrValueMap: {}, \nattributePropertyValueMap: {}",
                     objectId, typeString, attributeValueMap, attributePropertyValueMap);

       if (objectId != null) {
         try {
             PCSServices.startMeasure(context, "ENOBRDictionaryServices.buildProxyForEdit");
             i3dxUXProxy = getProxyBuilder().buildProxyForUXEdit(context, objectId, typeString, attributeValueMap, attributePropertyValueMap);
             PCSServices.stopMeasure(context, "ENOBRDictionaryServices.buildProxyForEdit");
         } catch (MatrixException e) {
            PCSServices.stopMeasure(context, "ENOBRDictionaryServices.buildProxyForEdit");
            _logger.error("proxy build has failed");
            e.printStackTrace();
         }
      }

      _logger.debug("proxyForUX: {}", i3dxUXProxy);
      return i3dxUXProxy;
   }

   /**
    * Wraps a Java string as a knowledge-engine string value, using the factory fetched once per
    * instance.
    */
   public IKweValue getKweValue(Context context, String value) {
      return getKweValueFactory().createString(context, value);
   }

   private IKweValueFactory getKweValueFactory() {
      if (valueFactory == null) {
         valueFactory = KweInterfacesServices.getKweValueFactory();
      }
      return valueFactory;
   }

   /**
    * Each instance gets its own opening object; BusinessRuleAdaptor.isBusinessRuleDeployed creates
    * a new instance on every call, so nothing is reused across those calls.
    */
   private I3DXComputationOpening getComputationOpening() {
      if (computationOpening == null) {
         computationOpening = new I3DXComputationOpening();
      }
      return computationOpening;
   }

   private I3DXProxyBuilder getProxyBuilder() {
      if (proxyBuilder == null) {
         proxyBuilder = new I3DXProxyBuilder();
      }
      return proxyBuilder;
   }
}
