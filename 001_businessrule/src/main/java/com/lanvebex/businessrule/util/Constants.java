/*
 * Shared constants: the property keys used in per-attribute property maps, and the OpeningID enum,
 * which names the four opening events and maps them to and from the integer IDs 1 to 4.
 */
package com.lanvebex.businessrule.util;

public class Constants {

    /**
     * Keys of the per-attribute property maps that Helper fills when building proxy input and
     * reads when building the JSON result.
     */
    public static final String PROP_Visibility      = "Visibility";
    public static final String PROP_ReadOnly        = "ReadOnly";
    public static final String PROP_AuthorizedValues = "AuthorizedValues";
    public static final String PROP_Notification    = "Notification";

    public enum OpeningID {
        /**
         * Each toString override returns the same text as name(), so toString, getName and name
         * all agree.
         */
        compute_new_init {
            public String toString() {
                return "compute_new_init"; //$NON-NLS-1$
            }
        },
        ux_init_new_modify {
            public String toString() {
                return "ux_init_new_modify"; //$NON-NLS-1$
            }
       },
        compute_edit_properties_init {
            public String toString() {
                return "compute_edit_properties_init"; //$NON-NLS-1$

            }
       },
        ux_init_edit_properties_modify {
            public String toString() {
                return "ux_init_edit_properties_modify"; //$NON-NLS-1$
            }
       };

        /**
         * Any ID outside 1 to 4 returns null, so callers must handle an unknown code. For example,
         * getOpeningID(2) gives ux_init_new_modify, and its getID() gives 2 back.
         */
        public static OpeningID getOpeningID(int id) {
            if (id == 1){
                return compute_new_init;
            }
            if (id == 2){
                return ux_init_new_modify;
            }
            if (id == 3){
                return compute_edit_properties_init;
            }
            if (id == 4){
                return ux_init_edit_properties_modify;
            }
            return null;
        }

        /**
         * Inverse of getOpeningID. A null argument matches no constant and gives 0.
         */
        private static int getID (OpeningID openingID){
            if (compute_new_init.equals(openingID)){
                return 1;
            }
            if (ux_init_new_modify.equals(openingID)){
                return 2;
            }
            if (compute_edit_properties_init.equals(openingID)){
                return 3;
            }
            if (ux_init_edit_properties_modify.equals(openingID)){
                return 4;
            }
            return 0;
        }

        public String getName() { return name(); }

        public int getID () {return getID(this);}

    }
}
