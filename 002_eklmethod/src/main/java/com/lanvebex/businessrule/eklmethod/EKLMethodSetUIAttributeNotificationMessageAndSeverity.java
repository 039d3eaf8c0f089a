/*
 * Sets the notification of one attribute to a single severity and message pair, then returns a
 * status Integer. The severity (arg2) and the message (arg3) are read from argument positions 2
 * and 3. The proxy's current severity-to-message map is fetched, emptied, given the new entry and
 * handed back to the proxy.
 */
package com.lanvebex.businessrule.eklmethod;

import com.lanvebex.businessrule.eklmethod.util.Utils;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;
import com.lanvebex.knowledge_itfs.IKweSignatureMethod;
import com.lanvebex.knowledge_itfs.IKweValue;
import com.lanvebex.knowledge_itfs.IKweValueFactory;
import com.lanvebex.knowledge_itfs.KweEvaluationException;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;
import com.lanvebex.knowledge_itfs.KweSignatureMethodAdapter;

import java.util.Map;

import matrix.db.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>Description: </b><br>
 * This static method allows to set on the applicable scope, the Attribute Notification Message and
 * the Attribute Notification Severity.
 * <p>
 */

public final class EKLMethodSetUIAttributeNotificationMessageAndSeverity extends KweSignatureMethodAdapter implements IKweSignatureMethod {

	static Logger _logger = LoggerFactory.getLogger(EKLMethodSetUIAttributeNotificationMessageAndSeverity.class);

	protected IKweValue executeInternal(Object ctx, IKweValue[] arguments) throws KweEvaluationException
	{
		_logger.debug("method start");

		IKweValue rst = null;
		Context context =  (Context) ctx;

		IKweValueFactory factory = KweInterfacesServices.getKweValueFactory();

		I3DXProxyForUX proxy = Utils.getProxyFromArgument(arguments);
		if (proxy == null) {
			return rst;
		}
		String attribute = Utils.getAttributeNameFromArgument(arguments);

		IKweValue currentArgument = arguments[2];

		if(currentArgument == null) {
			throw new KweEvaluationException("Input property value is NULL");
		}
	    // Any integer is accepted here; its range is checked only after the map has been fetched.
	    int valueInt = currentArgument.intValue();

		IKweValue currentArgumentSec = arguments[3];

		if(currentArgumentSec == null) {
			throw new KweEvaluationException("Input property value is NULL");
		}
	    String valueString = currentArgumentSec.stringValue();

		Map<Integer, String> notification = proxy.getNotificationProperty(attribute);
		
		// Severities 0 to 3 are accepted. For example, 2 with "Check value" leaves the map as {2:
		// "Check value"} and returns 0. A severity of 5, or a null map, leaves the notification
		// untouched and returns -1. A stored 0 is not among the keys 1 to 3 that the getters read.
		if(notification != null && valueInt > -1 && valueInt < 4){
			notification.clear();
			notification.put(valueInt, valueString);
			proxy.setNotificationProperty(attribute, notification);
			rst = factory.createInteger(context, 0);
		}

		if(rst == null) {
			rst = factory.createInteger(context, -1);
		}

		_logger.info("Attribute: {}, Property: {}, value: {}", attribute, "Notification", valueString);
		_logger.debug("method end");
		return rst;

	}
}
