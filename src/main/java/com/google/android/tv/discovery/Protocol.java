package com.google.android.tv.discovery;

/**
 * Discovery protocols a record type can use. RecordType parcels a constant by toString() and reads
 * it back with valueOf(), so toString() must stay the constant's name.
 */
public enum Protocol {
	SSDP
}
