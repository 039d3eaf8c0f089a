/*
 * Lists ENOBusinessRuleServices as the only resource class for the JAX-RS application rooted at
 * this businessrule path.
 */
package com.lanvebex.businessrule.service;

import com.lanvebex.platform.restServices.ModelerBase;

import jakarta.ws.rs.ApplicationPath;

@ApplicationPath("/resources/v1/collabServices/businessrule")
public class ENOBusinessRuleServicesModeler extends ModelerBase {
  public Class<?>[] getServices() {
    return new Class<?>[]{ENOBusinessRuleServices.class};

  }
}
