/*
 * Reads the authorized values of one attribute for an EKL call. The object argument is turned into
 * a UI proxy and the attribute name is read from the arguments. The proxy's authorized-values list
 * is then wrapped as a List value, as the GetUIAttributeAuthorizedValue row of the mapping table
 * declares.
 */
package com.lanvebex.businessrule.eklmethod;

import com.lanvebex.businessrule.eklmethod.util.Utils;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;
import com.lanvebex.knowledge_itfs.IKweSignatureMethod;
import com.lanvebex.knowledge_itfs.IKweValue;
import com.lanvebex.knowledge_itfs.KweEvaluationException;
import com.lanvebex.knowledge_itfs.KweSignatureMethodAdapter;

import java.util.List;

import matrix.db.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>Description: </b><br>
 * This static method allows to retrieve at the applicable scope, the Describe database object at which the
 * Attribute Authorized Values are defined.
  */
public final class EKLMethodGetUIAttributeAuthorizedValue extends KweSignatureMethodAdapter
	implements IKweSignatureMethod
{

	static Logger _logger = LoggerFactory.getLogger(EKLMethodGetUIAttributeAuthorizedValue.class);

	protected IKweValue executeInternal(Object ctx, IKweValue[] arguments) throws KweEvaluationException

	{
		_logger.debug("method start");

		IKweValue rst = null;
		Context context =  (Context) ctx;
		
		I3DXProxyForUX proxy = Utils.getProxyFromArgument(arguments);
		// With no proxy the method returns null instead of a List value, and nothing is logged.
		if (proxy == null) {
			return rst;
		}
		String attribute = Utils.getAttributeNameFromArgument(arguments);

		List value = proxy.getAuthorizedValuesProperty(attribute);

	    rst = Utils.createIKweValueFromList(context, value);
	    
		// A null list is logged as an empty string, so the log call never dereferences it.
		_logger.info("Attribute: {}, Property: {}, value: {}", attribute, "AuthorizedValues", ((value != null) ? value.toString() : ""));
		_logger.debug("method end");
		return rst;

	}
}
