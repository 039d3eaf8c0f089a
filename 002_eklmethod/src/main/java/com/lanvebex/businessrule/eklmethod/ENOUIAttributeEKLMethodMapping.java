/*
 * Declares, as plain data, the EKL methods this package provides. Each entry names the Java class
 * that runs the method, its EKL name, its parameters and its return type. The library class
 * registers this class with the knowledge dictionary through addTypesToBuild.
 */
package com.lanvebex.businessrule.eklmethod;

/**
 * <b>Description: </b><br>
 * This class declares EKL methods mapping
 * <p>
 */
public class ENOUIAttributeEKLMethodMapping {
	
	   /**
	    * Each row is {implementing class name, EKL method name, parameter rows of {name,
	    * direction, type}, return type}. The order of the parameters sets the argument positions:
	    * ThisObject is at index 0 and arg1, the attribute name, is at 1. The setters read arg2 and
	    * arg3 at indexes 2 and 3. The return type must match the value the class builds, for
	    * example Integer for the setters, which return a 0 or -1 status, or Boolean for the Is
	    * methods.
	    */
	   public static final Object[][] EKL_EXTERNAL_METHODS = {

		      {EKLMethodIsUIAttributeVisible.class.getName(), "IsUIAttributeVisible",
			      new Object[][] {
				        {"ThisObject", "In","DatabaseObjectType"},
				        {"arg1", "In","String"}
			      },
		    	  "Boolean"},
				
				{EKLMethodSetUIAttributeVisible.class.getName(), "SetUIAttributeVisible",
				      new Object[][] {
					        {"ThisObject", "In","DatabaseObjectType"},
					        {"arg1", "In","String"},
					        {"arg2", "In","Boolean"}
				      },
			    	  "Integer"},
				
				{EKLMethodIsUIAttributeReadOnly.class.getName(), "IsUIAttributeReadOnly",
				      new Object[][] {
					        {"ThisObject", "In","DatabaseObjectType"},
					        {"arg1", "In","String"}
				      },
			    	  "Boolean"},
				
				{EKLMethodSetUIAttributeReadOnly.class.getName(), "SetUIAttributeReadOnly",
				      new Object[][] {
					        {"ThisObject", "In","DatabaseObjectType"},
					        {"arg1", "In","String"},
					        {"arg2", "In","Boolean"}
				      },
			    	  "Integer"},

				{EKLMethodGetUIAttributeAuthorizedValue.class.getName(), "GetUIAttributeAuthorizedValue",
				      new Object[][] {
					        {"ThisObject", "In","DatabaseObjectType"},
					        {"arg1", "In","String"}
				      },
			    	  "List"},
				
				{EKLMethodSetUIAttributeAuthorizedValue.class.getName(), "SetUIAttributeAuthorizedValue",
				      new Object[][] {
					        {"ThisObject", "In","DatabaseObjectType"},
					        {"arg1", "In","String"},
					        {"arg2", "In","List"}
				      },
			    	  "Integer"},	
				
				{EKLMethodGetUIAttributeNotificationSeverity.class.getName(), "GetUIAttributeNotificationSeverity",
				      new Object[][] {
					        {"ThisObject", "In","DatabaseObjectType"},
					        {"arg1", "In","String"}
				      },
			    	  "Integer"},
				
				{EKLMethodGetUIAttributeNotificationMessage.class.getName(), "GetUIAttributeNotificationMessage",
				      new Object[][] {
					        {"ThisObject", "In","DatabaseObjectType"},
					        {"arg1", "In","String"}
				      },
			    	  "String"},
				
				{EKLMethodSetUIAttributeNotificationMessageAndSeverity.class.getName(), "SetUIAttributeNotificationMessageAndSeverity",
				      new Object[][] {
					        {"ThisObject", "In","DatabaseObjectType"},
					        {"arg1", "In","String"},
					        {"arg2", "In","Integer"},
					        {"arg3", "In","String"}
				      },
			    	  "Integer"}
			};
	}
