package com.lanvebex.businessrule.eklmethod.util;

import com.lanvebex.i3dx.kwe.I3DXProxyForUX;
import com.lanvebex.knowledge_itfs.IKweInstance;
import com.lanvebex.knowledge_itfs.IKweList;
import com.lanvebex.knowledge_itfs.IKweValue;
import com.lanvebex.knowledge_itfs.KweEvaluationException;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;
import com.lanvebex.knowledge_itfs.KweValueException;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;

/**
 * 
 * This class is a set of methods which can be used in several methods
 * 
 */
public class Utils {

	/**
	 * returns UI proxy from knowledge-interface of input proxy
	 * 
	 * @param arguments: IKweValue[] of the method
	 */
	public static I3DXProxyForUX getProxyFromArgument(IKweValue[] arguments) throws KweValueException {
		I3DXProxyForUX proxy = null;
		IKweInstance instance = arguments[0].instanceValue();
		// Returns null, not an exception, when the first argument's instance is not a UI proxy, so
		// callers must check for null.
		if (instance instanceof I3DXProxyForUX) {
			proxy = (I3DXProxyForUX) instance;
		}
		return proxy;
	}

	/**
	 * returns Attribute Name from knowledge-interface of input string
	 * 
	 * @param arguments: IKweValue[] of the method
	 */
	public static String getAttributeNameFromArgument(IKweValue[] arguments) throws KweValueException, KweEvaluationException {
		String attribute_name;
		if (arguments[1] == null) {
			throw new KweEvaluationException("Input Attribute Name is NULL");
		}
		attribute_name = arguments[1].stringValue();
		// Both null and empty names are rejected.
		if (attribute_name == null || attribute_name.isEmpty()) {
			throw new KweEvaluationException("Input Attribute Name is NULL/empty");
		}
		return attribute_name;
	}
	
	/** 
	 * return a KweValue which is a list containing all items of passed list
	 * from l[1] to l[n]
	 */
	public static IKweValue createIKweValueFromList(
			Context context,
			List<String> l)
			throws KweValueException {

		// Create an empty list of the List type
		IKweValue result = KweInterfacesServices.getKweDictionary()
				.findType(context, "List")
				.createNonNullValue(context, null);

		// Add all items to the list
		IKweList listValue = (IKweList) result.instanceValue();
		// A null input gives an empty knowledge list, never null.
		if (null != l)
		{
			for (int i = 0; i < l.size(); i++) 
			{
				// Knowledge lists are indexed from 1, so Java index 0 goes to position 1.
				listValue.InsertItem(i + 1, KweInterfacesServices.getKweValueFactory().createString(context, l.get(i)));
			}
		}
		return result;
	} 
	
	/**
	 * return a List containing all items of a KweValue which is a list
	 * from l[1] to l[n]
	 */
	public static List<String> createListFromIKweValue(
			IKweValue value)
			throws KweValueException
	{

		List<String> l = new ArrayList<String>();
		// A null value gives an empty list.
		if (null != value) {
			IKweList listValue = (IKweList) value.instanceValue();
			int nbItems = listValue.GetSize();
			for (int i = 0; i < nbItems; i++) 
			{
				// Get current item
				IKweValue currentItem = listValue.GetItem(i + 1);
				// Null items are dropped, so the result can be shorter than GetSize and positions
				// shift.
				if(currentItem!=null && !currentItem.isNull())
				{
					// Convert current item to string and add then to result
					l.add(currentItem.stringValue());
				}
			}
		}

		return l;  
	} 

}
