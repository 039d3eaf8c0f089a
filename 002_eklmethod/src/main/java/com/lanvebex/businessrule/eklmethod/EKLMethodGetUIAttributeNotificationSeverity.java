/*
 * Returns the severity of one attribute's notification as an EKL Integer. It reads the same
 * severity-to-message map as the message getter and reports the lowest key found among 1, 2 and 3.
 * Because of this, the two getters describe the same entry.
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
 * Notification Severity is defined.
 * <p>
  */
public final class EKLMethodGetUIAttributeNotificationSeverity extends KweSignatureMethodAdapter implements IKweSignatureMethod {
	
	static Logger _logger = LoggerFactory.getLogger(EKLMethodGetUIAttributeNotificationSeverity.class);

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
		// Stays 0 when there is no usable notification: a null or empty map, or a map whose keys
		// all fall outside 1 to 3, such as a single entry under key 0.
		int notificationLevel = 0;
		Map<Integer, String> notification = proxy.getNotificationProperty(attribute);

		if(notification != null && !notification.isEmpty()) {
			if(notification.containsKey(1)) {
				notificationLevel = 1;
			} else if(notification.containsKey(2)) {
				notificationLevel = 2;
			} else if(notification.containsKey(3)){
				notificationLevel = 3;
			}
		}

		// Unlike the message getter, this builds a plain Integer even for level 0, so a caller
		// with a proxy gets 0 rather than null.
		rst = KweInterfacesServices.getKweValueFactory().createInteger(context, notificationLevel);

		_logger.info("Attribute: {}, Property: {}, value: {}", attribute, "Notification", notificationLevel);
		_logger.debug("method end");
		return rst;

	}
}
