// Stand-in for the platform, which can't be had: unit conversion of attribute values. A dimension is
// named by its quantity (Length, Mass, Angle, ...), its kernel unit is the SI system unit, and Indriya
// does the arithmetic.
package com.lanvebex.basicServicesClasses;

import java.math.BigDecimal;

import javax.measure.Quantity;
import javax.measure.Unit;
import javax.measure.format.MeasurementParseException;

import matrix.db.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.units.indriya.format.SimpleUnitFormat;
import tech.units.indriya.unit.Units;

public class DictionaryServices {

    private static final Logger _logger = LoggerFactory.getLogger(DictionaryServices.class);

    /**
     * Converts a number from fromUnit to toUnit of the dimension; a null unit is the kernel unit.
     * Returns null where there is nothing to convert: no dimension, no unit, or not a number.
     */
    public static String convertValue(Context context, String value, String dimension, String fromUnit, String toUnit) {
        if (value == null || dimension == null || (fromUnit == null && toUnit == null)) {
            return null;
        }
        BigDecimal number;
        try {
            number = new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        try {
            Class<? extends Quantity> quantity = Class.forName("javax.measure.quantity." + dimension).asSubclass(Quantity.class);
            return convert(number, quantity, fromUnit, toUnit);
        } catch (ClassNotFoundException | ClassCastException | MeasurementParseException e) {
            _logger.warn("no conversion of {} from {} to {} in {}: {}", value, fromUnit, toUnit, dimension, e.toString());
            return null;
        }
    }

    private static <Q extends Quantity<Q>> String convert(BigDecimal number, Class<Q> quantity, String fromUnit, String toUnit) {
        Unit<Q> kernel = Units.getInstance().getUnit(quantity);
        if (kernel == null) {
            return null;
        }
        Unit<Q> from = fromUnit == null ? kernel : SimpleUnitFormat.getInstance().parse(fromUnit).asType(quantity);
        Unit<Q> to = toUnit == null ? kernel : SimpleUnitFormat.getInstance().parse(toUnit).asType(quantity);
        Number result = from.getConverterTo(to).convert(number);
        return BigDecimal.valueOf(result.doubleValue()).stripTrailingZeros().toPlainString();
    }
}
