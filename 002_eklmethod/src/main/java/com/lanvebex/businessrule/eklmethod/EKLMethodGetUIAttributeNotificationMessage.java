/*
 * Returns the notification message of one attribute as an EKL String. The proxy keeps
 * notifications as a map from severity to message, and the message of the lowest key among 1, 2
 * and 3 is chosen. When none of those keys is present, a String value is still built, so a caller
 * with a proxy receives a value rather than null.
 */
package com.lanvebex.businessrule.eklmethod;

import com.lanvebex.businessrule.eklmethod.util.Utils;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;
import com.lanvebex.knowledge_itfs.IKweSignatureMethod;
import com.lanvebex.knowledge_itfs.IKweValue;
import com.lanvebex.knowledge_itfs.KweEvaluationException;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;
import com.lanvebex.knowledge_itfs.KweSignatureMethodAdapter;

import java.util.Map;

import matrix.db.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>Description: </b><br>
 * This static method allows to retrieve from the applicable scope, the Describe database object at which the Attribute 
 * Notification Message is defined.
 * 
  */
public final class EKLMethodGetUIAttributeNotificationMessage extends KweSignatureMethodAdapter implements IKweSignatureMethod {

	static Logger _logger = LoggerFactory.getLogger(EKLMethodGetUIAttributeNotificationMessage.class);

	protected IKweValue executeInternal(Object ctx, IKweValue[] arguments) throws KweEvaluationException
	{
		_logger.debug("method start");

		IKweValue rst = null;
		Context context =  (Context) ctx;

		I3DXProxyForUX proxy = Utils.getProxyFromArgument(arguments);
		if (proxy == null) {
			return rst;
		}
		String attribute = Utils.getAttributeNameFromArgument(arguments);
		String notificationMessage = null;
		Map<Integer, String> notification = proxy.getNotificationProperty(attribute);

		if(notification != null && !notification.isEmpty()) {
			// Keys are tried in the order 1, 2, 3 and the first one found wins: for a map {2:
			// "low", 3: "high"} the result is "low". Any other key, such as 0, is ignored.
			if(notification.containsKey(1)) {
				notificationMessage = notification.get(1);
			} else if(notification.containsKey(2)) {
				notificationMessage = notification.get(2);
			} else if(notification.containsKey(3)) {
				notificationMessage = notification.get(3);
			}
		}

		if(notificationMessage != null) {
			rst = KweInterfacesServices.getKweValueFactory().createString(context, notificationMessage);
		} else {
			// A null or empty map, or one with no key from 1 to 3, leads here: the dictionary's
			// String type builds a non-null value from a null input.
			rst = KweInterfacesServices.getKweDictionary().findType(context, "String").createNonNullValue(context, null);
		}
		
		_logger.info("Attribute: {}, Property: {}, value: {}", attribute, "Notification", notificationMessage);
		_logger.debug("method end");
		return rst;

	}
}
