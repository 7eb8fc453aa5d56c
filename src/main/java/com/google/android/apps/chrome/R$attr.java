package com.google.android.apps.chrome;

public final class R$attr
{

	public R$attr()
	{
    }

    /**
     * Declaration order does not follow ID order. For example, min is 0x7f010003, max 0x7f010004
     * and step 0x7f010005, and after that the list jumps around. Refer to an attribute by name,
     * never by its position or by an offset from a neighbour.
     */
    public static final int emptyColor = 0x7f010006;
    public static final int fillColor = 0x7f010014;
    public static final int fillColorSecondary = 0x7f010015;
    public static final int max = 0x7f010004;
    public static final int min = 0x7f010003;
    public static final int step = 0x7f010005;
    public static final int secondaryDrawable = 0x7f010011;
    public static final int primaryDrawable = 0x7f010010;
    public static final int labelColor = 0x7f01000f;
    public static final int borderDrawable = 0x7f010012;
    public static final int strokeColor = 0x7f010013;
    public static final int labelTemplate = 0x7f01000e;
    public static final int labelSize = 0x7f01000d;
    public static final int neighborMargin = 0x7f01000c;
    public static final int popups_allowed = 0x7f010001;
    public static final int location_allowed = 0x7f010000;
    public static final int url = 0x7f010002;
    public static final int followAxis = 0x7f01000b;
    public static final int sweepDrawable = 0x7f01000a;
    public static final int minTickWidth = 0x7f010007;
    public static final int optimalWidth = 0x7f010008;
    public static final int optimalWidthWeight = 0x7f010009;
}
