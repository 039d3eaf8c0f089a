// Stand-in for the platform, which can't be had: performance measures, logged with their elapsed time.
package com.lanvebex.basicServicesClasses;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import matrix.db.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PCSServices {

    private static final Logger _logger = LoggerFactory.getLogger(PCSServices.class);
    private static final Map<String, Long> started = new ConcurrentHashMap<>();

    private static String key(String measure) {
        return Thread.currentThread().getId() + ":" + measure;
    }

    public static void startMeasure(Context context, String measure) {
        started.put(key(measure), System.nanoTime());
    }

    public static void stopMeasure(Context context, String measure) {
        Long start = started.remove(key(measure));
        if (start != null) {
            _logger.info("{} for {}: {} ms", measure, context, (System.nanoTime() - start) / 1_000_000.0);
        }
    }
}
