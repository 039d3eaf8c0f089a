/*
 * Contract for reading a business rule's outcome, either as a JSON object or as modified
 * attributes with their properties, keyed by name.
 */
package com.lanvebex.businessrule.specialization;

import jakarta.json.JsonObject;

import java.util.Map;

import matrix.db.Context;

public interface IENOBusinessRule {

    JsonObject buildResult(Context context);
    Map<String, Map<String, Object>> getResult();
}
