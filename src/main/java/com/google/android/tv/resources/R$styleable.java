package com.google.android.tv.resources;

/**
 * Each array lists attribute IDs in ascending order. The _index constants are positions in that
 * array, not attribute IDs. For example, Port_hidden is 2 and selects Port[2], which is 0x02010002
 * or R$attr.hidden.
 */
public final class R$styleable {
    /**
     * PointerIcon specific attributes.
     * 
     */
    public static final int[] PointerIcon={ 0x02010005, 0x02010006, 0x02010007 };
    public static final int PointerIcon_bitmap=0;
    public static final int PointerIcon_hotSpotX=1;
    public static final int PointerIcon_hotSpotY=2;
    /**
     * Port specific attributes.
     * 
     */
    public static final int[] Port={ 0x02010000, 0x02010001, 0x02010002, 0x02010003 };
    public static final int Port_hidden=2;
    public static final int Port_is_default=3;
    public static final int Port_title=0;
    public static final int Port_uri=1;
    /**
     * Source specific attributes.
     * 
     */
    public static final int[] Source={ 0x02010000, 0x02010004 };
    /**
     * Source reuses the title attribute 0x02010000 from Port, so Source_title is 0 in both arrays.
     */
    public static final int Source_source=1;
    public static final int Source_title=0;
}
