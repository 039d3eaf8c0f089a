/*
 * Reports whether one attribute is read-only. The object argument becomes a UI proxy and the
 * attribute name is taken from the arguments. The proxy's read-only flag is then returned as an
 * EKL Boolean, matching the IsUIAttributeReadOnly row of the mapping table.
 */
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
 * This static method allows to retrieve from the applicable scope, the value at which the Attribute ReadOnly 
 * is defined.
 * <p>
 */
public final class EKLMethodIsUIAttributeReadOnly extends KweSignatureMethodAdapter implements IKweSignatureMethod {

	static Logger _logger = LoggerFactory.getLogger(EKLMethodIsUIAttributeReadOnly.class);

	protected IKweValue executeInternal(Object ctx, IKweValue[] arguments) throws KweEvaluationException
	{
		_logger.debug("method start");

		IKweValue rst = null;
		Context context =  (Context) ctx;

		I3DXProxyForUX proxy = Utils.getProxyFromArgument(arguments);
		// Without a proxy the result is null rather than a Boolean value, and the attribute name
		// is never read.
		if (proxy == null) {
			return rst;
		}
		String attribute = Utils.getAttributeNameFromArgument(arguments);
		
	    // The answer is held as a primitive boolean, so createBoolean below receives true or
	    // false.
	    boolean value = proxy.getReadOnlyProperty(attribute);

		rst = KweInterfacesServices.getKweValueFactory().createBoolean(context, value);

		_logger.info("Attribute: {}, Property: {}, value: {}", attribute, "ReadOnly", value);
		_logger.debug("method end");
		return rst;

	}
}
