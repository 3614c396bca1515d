/*
 * Cached singleton of timeout and related parameters: the constructor sets defaults, FeatureParams
 * fills it through apply, and the getters read values back. In XML demo mode getLastUpdated
 * returns the current time instead of the stored date.
 */
package app.config2;

import app.offline.SlotArray;
import app.query.SourceType;
import app.resources.DataRecord;

import client.ClientSession;

import java.util.Date;

/**
 * Application settings and parameters storage.
 */
public final class TimeoutSettings extends DataRecord {

    public static TimeoutSettings getInstanceFromCache() {
        return instance;
    }

    /**
     * Created once at class load; getInstanceFromCache and FeatureParams.createRow both return
     * this object.
     */
    private static TimeoutSettings instance = new TimeoutSettings();

    private boolean enabled;

    private Date lastUpdated;

    private int retryCount;

    private int maxItems;

    private double ratio;

    private long longTimeout;

    private long shortTimeout;

    private String serverName;

    /**
     * Defaults kept until apply reads the columns: 320 items, short timeout 730, long timeout 420
     * and the current time as last update; retryCount, enabled and serverName keep Java defaults.
     */
    private TimeoutSettings() {
        lastUpdated = new Date();
        maxItems = 320;
        ratio = 9.9999999999999E13;
        shortTimeout = 730L;
        longTimeout = 420L;
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Each cast unboxes into a primitive field, so if readValue returns null for one of them,
        // apply throws NullPointerException.
        maxItems = (Integer) readValue(slots, FeatureParams.MAX_ITEMS, maxItems);
        longTimeout = (Long) readValue(slots, FeatureParams.LONG_TIMEOUT, longTimeout);
        shortTimeout = (Long) readValue(slots, FeatureParams.SHORT_TIMEOUT, shortTimeout);
        ratio = (Double) readValue(slots, FeatureParams.RATIO, ratio);
        lastUpdated = (Date) readValue(slots, FeatureParams.LAST_UPDATED, lastUpdated);
        retryCount = (Integer) readValue(slots, FeatureParams.RETRY_COUNT, retryCount);
        enabled = (Boolean) readValue(slots, FeatureParams.ENABLED, enabled);
        serverName = (String) readValue(slots, FeatureParams.SERVER_NAME, serverName);
    }

    public final Date getLastUpdated() {
        // In XML demo mode each call returns a fresh Date and the stored value is ignored.
        if (ClientSession.getInstance().getMode().equals(SourceType.XML_DEMO)) {
            return new Date();
        }

        return lastUpdated;
    }

    public final long getMaxItems() {
        return maxItems;
    }

    public final double getRatio() {
        return ratio;
    }

    public final long getShortTimeout() {
        return shortTimeout;
    }

    public final long getLongTimeout() {
        return longTimeout;
    }
}
