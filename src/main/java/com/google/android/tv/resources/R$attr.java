package com.google.android.tv.resources;

/**
 * The same values are repeated inside the R$styleable arrays, so any change here must be made
 * there too.
 */
public final class R$attr {
    public static final int bitmap=0x02010005;
    public static final int hidden=0x02010002;
    public static final int hotSpotX=0x02010006;
    public static final int hotSpotY=0x02010007;
    public static final int is_default=0x02010003;
    public static final int source=0x02010004;
    public static final int title=0x02010000;
    public static final int uri=0x02010001;
}
