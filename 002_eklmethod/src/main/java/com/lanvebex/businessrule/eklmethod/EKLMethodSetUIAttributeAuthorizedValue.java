/*
 * Replaces the authorized values of one attribute with a list passed from EKL and returns a status
 * Integer. The status is 0 when the values were written and -1 when the proxy reports no current
 * authorized values for the attribute. A missing proxy gives null, and a null list argument raises
 * an evaluation error.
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

import java.util.List;

import matrix.db.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>Description: </b><br>
 * This static method allows to set on the applicable scope, the Attribute Authorized Values.
 * The Authorised values are given as a List argument.
 * <p>
 */

public final class EKLMethodSetUIAttributeAuthorizedValue extends KweSignatureMethodAdapter implements IKweSignatureMethod {
	
	static Logger _logger = LoggerFactory.getLogger(EKLMethodSetUIAttributeAuthorizedValue.class);
	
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
		
		// Index 2 is arg2 in the mapping table, where it is declared as a List.
		IKweValue currentArgument = arguments[2];

		if(currentArgument == null) {
			throw new KweEvaluationException("Input property value is NULL");
		}
	    // The list is converted before the status check, so it is built and logged even when it is
	    // never written.
	    List value = Utils.createListFromIKweValue(currentArgument);

    	List currentAuthorizedValue = proxy.getAuthorizedValuesProperty(attribute);
    	// Only attributes that already have an authorized-values list are updated. A null list
    	// means nothing is set and -1 is returned.
    	if (currentAuthorizedValue == null) {
    		rst = factory.createInteger(context, -1);
    	} else {
    		proxy.setAuthorizedValuesProperty(attribute, value);
    		rst = factory.createInteger(context, 0);
    	}
		
		_logger.info("Attribute: {}, Property: {}, value: {}", attribute, "AuthorizedValues", value.toArray());
		_logger.debug("method end");
		return rst;

	}
}
