/*
 * Checks, through a Context for user alice, that a rule counts as deployed only for a type that
 * has one, and that running a rule on a proxy from ENOBusinessRuleFactory leaves in getResult only
 * the attributes the rule changed. Each test builds its own property maps through
 * materialAndLength. The last test shows that with no rule for the type nothing runs.
 */
package com.lanvebex.businessrule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvebex.businessrule.specialization.IENOBusinessRule;
import com.lanvebex.businessrule.util.Constants;
import com.lanvebex.businessrule.util.Constants.OpeningID;
import com.lanvebex.i3dx.kwe.I3DXBOProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;
import matrix.db.CreateParameters;

import org.junit.jupiter.api.Test;

/** Jobs 2 to 4, on the sample rules of stubs/rules for the type Part. */
class ENOBusinessRuleImplTest {

    private final Context context = new Context("alice");

    /**
     * Builds new mutable maps on every call, so a rule that rewrites these properties in one test
     * leaves nothing behind for another.
     */
    private static Map<String, Map<String, Object>> materialAndLength() {
        Map<String, Object> material = new HashMap<>();
        material.put(Constants.PROP_Visibility, true);
        material.put(Constants.PROP_AuthorizedValues, new ArrayList<>(List.of("Steel", "Brass")));
        Map<String, Object> length = new HashMap<>();
        length.put(Constants.PROP_ReadOnly, false);
        // Notifications are keyed by severity; here there is one of severity 1 with the message
        // old.
        length.put(Constants.PROP_Notification, new HashMap<>(Map.of(1, "old")));
        return new HashMap<>(Map.of("Material", material, "Length", length));
    }

    @Test
    void tellsWhetherARuleIsDeployed() {
        ENOBusinessRuleImpl impl = new ENOBusinessRuleImpl();
        // The static adaptor and the instance method get the same questions, and both must answer
        // false for a type without a rule (Screw) and for a null opening or type, rather than
        // throw.
        assertTrue(BusinessRuleAdaptor.isBusinessRuleDeployed(context, OpeningID.ux_init_new_modify, "Part"));
        assertTrue(impl.isBusinessRuleDeployed(context, OpeningID.compute_new_init, "Part"));
        assertFalse(BusinessRuleAdaptor.isBusinessRuleDeployed(context, OpeningID.ux_init_new_modify, "Screw"));
        assertFalse(impl.isBusinessRuleDeployed(context, OpeningID.compute_new_init, "Screw"));
        assertFalse(BusinessRuleAdaptor.isBusinessRuleDeployed(context, null, "Part"));
        assertFalse(impl.isBusinessRuleDeployed(context, OpeningID.compute_new_init, null));
    }

    @Test
    void runsTheRuleOnAnObjectBeingCreatedFromItsProxy() throws Exception {
        // Only create parameters of type Part and properties are passed, with no attribute values.
        IENOBusinessRule rule = ENOBusinessRuleFactory.getBusinessRuleProxy(new I3DXBOProxy(new CreateParameters("Part")), materialAndLength());
        assertTrue(new ENOBusinessRuleImpl().executeBusinessRule(context, OpeningID.compute_new_init, rule));
        // The rule hid Material and cut its authorized values to Steel. Length, which the rule did
        // not set, is absent, and Material has no value key because none was given.
        assertEquals(Map.of("Material", Map.of(Constants.PROP_Visibility, false, Constants.PROP_AuthorizedValues, List.of("Steel"))),
                     rule.getResult());
    }

    @Test
    void runsTheRuleOnAnObjectBeingEditedFromAttributeMaps() throws Exception {
        IENOBusinessRule rule = ENOBusinessRuleFactory.getBusinessRuleProxy("obj-42", "Part", Map.of("Length", "0.5"), materialAndLength(),
                                                                            Map.of("name", "P-002"));
        assertTrue(new ENOBusinessRuleImpl().executeBusinessRule(context, OpeningID.compute_edit_properties_init, rule));
        // Length keeps its value 0.5, turns read-only, and its severity 1 notification is replaced
        // by one of severity 3. Material is absent, and the name entry from the last factory
        // argument comes back with its value.
        assertEquals(Map.of("name", Map.of("value", "P-002"),
                            "Length", Map.of("value", "0.5", Constants.PROP_ReadOnly, true, Constants.PROP_Notification, Map.of(3, "Length changed"))),
                     rule.getResult());
    }

    @Test
    void runsNothingWithoutARule() throws Exception {
        IENOBusinessRule rule = ENOBusinessRuleFactory.getBusinessRuleProxy(new I3DXBOProxy(new CreateParameters("Screw")), materialAndLength());
        // With no rule for Screw the call answers false and getResult stays null, not an empty
        // map.
        assertFalse(new ENOBusinessRuleImpl().executeBusinessRule(context, OpeningID.compute_new_init, rule));
        assertEquals(null, rule.getResult());
    }
}
