package com.google.android.apps.chrome;

public final class R$array
{

	public R$array()
	{
    }

    public static final int allow_block_spinner = 0x7f0b0004;
    /**
     * Declared before its values array but numbered after it (0x7f0b0001 against 0x7f0b0000), so
     * declaration order says nothing about ID order.
     */
    public static final int bandwidth_entries = 0x7f0b0001;
    public static final int bandwidth_entry_values = 0x7f0b0000;
    public static final int crash_upload_entries = 0x7f0b0002;
    public static final int crash_upload_values = 0x7f0b0003;
}
