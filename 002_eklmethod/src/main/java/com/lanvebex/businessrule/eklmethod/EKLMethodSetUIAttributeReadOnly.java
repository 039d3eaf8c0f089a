package com.lanvebex.businessrule.eklmethod;

import com.lanvebex.businessrule.eklmethod.util.Utils;
import com.lanvebex.i3dx.kwe.I3DXProxyForUX;
import com.lanvebex.knowledge_itfs.IKweSignatureMethod;
import com.lanvebex.knowledge_itfs.IKweValue;
import com.lanvebex.knowledge_itfs.KweEvaluationException;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;
import com.lanvebex.knowledge_itfs.KweSignatureMethodAdapter;

import matrix.db.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>Description: </b><br>
 * This static method allows to set on the applicable scope, the Attribute ReadOnly value.
 * The value is defined as a parameter of the method "ReadOnly" and must always be Boolean.
 * <p>
 */

public final class EKLMethodSetUIAttributeReadOnly extends KweSignatureMethodAdapter implements IKweSignatureMethod {

	static Logger _logger = LoggerFactory.getLogger(EKLMethodSetUIAttributeReadOnly.class);

	/**
	 * Backs SetUIAttributeReadOnly, with argument 2 as the Boolean flag. It returns 0 once the
	 * proxy call is made, and null when no proxy can be taken from the arguments.
	 */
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
		
		IKweValue currentArgument = arguments[2];

		// A null third argument raises an evaluation error instead of falling back to a default
		// flag.
		if(currentArgument == null) {
			throw new KweEvaluationException("Input property value is NULL");
		}
	    boolean value = currentArgument.booleanValue() ;

		proxy.setReadOnlyProperty(attribute, value);
		rst = KweInterfacesServices.getKweValueFactory().createInteger(context, 0);

		_logger.info("Attribute: {}, Property: {}, value: {}", attribute, "ReadOnly", value);
		_logger.debug("method end");
		return rst;

	}
}
