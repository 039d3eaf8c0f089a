package com.lanvebex.businessrule.eklmethod.util;

/**
 * 
 * This class holds the property names and method names shared by the UI attribute methods
 * 
 */
public class Constants {

	// PROPERTY NAMES
	/** Property name used for storing Visibility */
	public static final String PROP_Visibility = "Visibility";
	/** Property name used for storing Readonly */
	public static final String PROP_ReadOnly = "ReadOnly";
	/** Property name used for storing AuthorizedValues */
	public static final String PROP_AuthorizedValues = "AuthorizedValues";
	/** Property name used for storing Notification */
	public static final String PROP_Notification = "Notification";

	// NAMES OF THE METHODS
	/** Name of the method IsUIAttributeVisible */
	public static final String METHOD_IsUIAttributeVisible = "IsUIAttributeVisible";
	/** Name of the method SetUIAttributeVisible */
	public static final String METHOD_SetUIAttributeVisible = "SetUIAttributeVisible";
	/** Name of the method IsUIAttributeReadOnly */
	public static final String METHOD_IsUIAttributeReadOnly = "IsUIAttributeReadOnly";
	/** Name of the method SetUIAttributeReadOnly */
	public static final String METHOD_SetUIAttributeReadOnly = "SetUIAttributeReadOnly";
	/** Name of the method GetUIAttributeAuthorizedValue */
	public static final String METHOD_GetUIAttributeAuthorizedValue = "GetUIAttributeAuthorizedValue";
	/** Name of the method SetUIAttributeAuthorizedValue */
	public static final String METHOD_SetUIAttributeAuthorizedValue = "SetUIAttributeAuthorizedValue";
	/** Name of the method GetUIAttributeNotificationSeverity */
	public static final String METHOD_GetUIAttributeNotificationSeverity = "GetUIAttributeNotificationSeverity";
	/** Name of the method GetUIAttributeNotificationMessage */
	public static final String METHOD_GetUIAttributeNotificationMessage = "GetUIAttributeNotificationMessage";
	/** Name of the method SetUIAttributeNotificationMessageAndSeverity */
	public static final String METHOD_SetUIAttributeNotificationMessageAndSeverity = "SetUIAttributeNotificationMessageAndSeverity";


}
