/*
 * Holds one row of query "TSI": apply copies each DeviceStateSchema column into a public field,
 * passing the field's current value as the third argument of readValue. The expiry column is not
 * stored as read but turned into a Date against the last update time of the cached
 * TimeoutSettings. Each constructor call replaces a static instance, so getInstance returns
 * whichever object was built last, including rows made by DeviceStateSchema.createRow.
 * getSelectedOffsets maps the flags bits to offsets for a TppRecord, and elapsedMillis is set only
 * through its setter, never by apply.
 */
package app.device;

import app.resources.DataRecord;

import app.config2.TimeoutSettings;

import app.offline.SlotArray;

import product.tp.TppRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DeviceState extends DataRecord {

	/**
	 * Class initialization builds a first object whose constructor stores itself here, so
	 * getInstance is non-null before any row is read.
	 */
	private static DeviceState instance = new DeviceState();

    public ConnectionStatus status;
    public int attemptCount;
    public int maxAttempts;
    
    /**
     * This 2 is what apply first passes to readValue as the current batch size.
     */
    public int batchSize = 2;

    public int timeoutSeconds = 5;
    public int flags;
    public DeviceMode mode;
    public Date expiresAt;
    public int resultCode;
    public int errorCode;

    /**
     * bitMasks[i] selects offsets[i] in getSelectedOffsets, so the two arrays must keep the same
     * length and order.
     */
    private int[] bitMasks = { 1, 4, 16};
    @Deprecated
    private int[] legacyBitMasks = { 2, 8, 32};
    private int[] offsets = new int[] { 0, -1, -2};
    private long elapsedMillis = 0;
    public Date startTime;

    public DeviceState() {
    	instance = this;
    }
    
    /**
     * Returns the most recently created instance of this class
     */
    public static DeviceState getInstance() {
    	return instance;
    }
    
	@Override
	public final String getKey() {
		return null;
	}

    // Collects the offsets whose flag bit is set and lets the record filter by them
    public final List getSelectedOffsets(TppRecord tppRecord) {
		ArrayList v = new ArrayList();
        for (int i = 0; i < bitMasks.length; i++) {
			// Each mask is a single bit, so the AND is either 0 or the mask; flags 5 (1|4) selects
			// offsets 0 and -1, while flags 2 selects none.
			if ((flags & bitMasks[i]) > 0) {
				v.add(Integer.valueOf(offsets[i]));
			}
		}
		return tppRecord.filterSpots(v);
    }

    public final boolean isAutomatic() {
        return mode == DeviceMode.Automatic;
    }

    public final void setElapsedMillis(long value) {
        elapsedMillis = value;
    }

    public final void setMode(DeviceMode mode) {
        this.mode = mode;
    }

	public Date endTime;

	@Override
	public final void apply(SlotArray slots) {
		startTime   = (Date) super.readValue(slots, DeviceStateSchema.startTimeKey, startTime);
		endTime     = (Date) super.readValue(slots, DeviceStateSchema.endTimeKey, endTime);
		status      = (ConnectionStatus) super.readValue(slots, DeviceStateSchema.statusKey, status);
        // Each (Integer) cast is unboxed into an int field, so these reads must return a non-null
        // Integer.
        attemptCount= (Integer) super.readValue(slots, DeviceStateSchema.attemptCountKey, attemptCount);
        maxAttempts = (Integer) super.readValue(slots, DeviceStateSchema.maxAttemptsKey, maxAttempts);
        batchSize   = (Integer) super.readValue(slots, DeviceStateSchema.batchSizeKey, batchSize);
        timeoutSeconds      = (Integer) super.readValue(slots, DeviceStateSchema.timeoutKey, timeoutSeconds);
        flags       = (Integer) super.readValue(slots, DeviceStateSchema.flagsKey, flags);
        mode        = (DeviceMode) super.readValue(slots, DeviceStateSchema.modeKey, mode);
        // Unlike the other columns, the stored offset is read with 0 as the third argument rather
        // than a field, and expiresAt is rebuilt on every apply.
        int offset    = (Integer) super.readValue(slots, DeviceStateSchema.expiresKey, 0);
		
		// The expiry is stored in seconds relative to the last settings update
		TimeoutSettings currentSettings   = TimeoutSettings.getInstanceFromCache();
		// The cached settings and its last update date must exist before apply runs, since both
		// are dereferenced here.
		Date lastUpdate = currentSettings.getLastUpdated();
		// The offset is in seconds and is widened to long before scaling,
		// e.g. 3600 gives one hour after lastUpdate.
		expiresAt       = new Date(lastUpdate.getTime() + (offset * 1000L));
        resultCode       = (Integer) super.readValue(slots, DeviceStateSchema.resultCodeKey, resultCode);
        errorCode       = (Integer) super.readValue(slots, DeviceStateSchema.errorCodeKey, errorCode);
	}


	
	public final ConnectionStatus getStatus() { 
		return status; 
	}
  
    public final int getAttemptCount() {
        return attemptCount;
    }

    public final int getMaxAttempts() {
        return maxAttempts;
    }
    
    public final int getBatchSize() {
        return batchSize;
    }

    public final int getTimeoutSeconds() {

        return timeoutSeconds;
    }

    public final DeviceMode getMode() {
        return mode;
    }
    
    public final Date getExpiresAt() {
    	return expiresAt;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final long getElapsedMillis() {
        return elapsedMillis;
    }
}
