package com.google.android.apps.chrome;

/**
 * Attribute ID arrays for obtainStyledAttributes. Each array is paired with index constants that
 * give a position in that array, not an attribute ID.
 */
public final class R$styleable {
    public static final int[] ChartGridView;
    public static final int ChartGridView_borderDrawable;
    public static final int ChartGridView_labelColor;
    public static final int ChartGridView_primaryDrawable;
    public static final int ChartGridView_secondaryDrawable;
    public static final int[] ChartNetworkSeriesView;
    public static final int ChartNetworkSeriesView_fillColor;
    public static final int ChartNetworkSeriesView_fillColorSecondary;
    public static final int ChartNetworkSeriesView_strokeColor;
    public static final int[] ChartSweepView;
    public static final int ChartSweepView_followAxis;
    public static final int ChartSweepView_labelColor;
    public static final int ChartSweepView_labelSize;
    public static final int ChartSweepView_labelTemplate;
    public static final int ChartSweepView_neighborMargin;
    public static final int ChartSweepView_sweepDrawable;
    /**
     * An index constant selects an entry of its matching array and of the TypedArray that array
     * yields. ChartView_optimalWidthWeight is 1, which reads the value for 2130771977.
     */
    public static final int[] ChartView = new int[]{2130771976, 2130771977};
    public static final int ChartView_optimalWidth = 0;
    public static final int ChartView_optimalWidthWeight = 1;
    public static final int[] GeolocationPermission = new int[]{2130771968};
    public static final int GeolocationPermission_location_allowed = 0;
    public static final int[] HyperlinkPreference = new int[]{2130771970};
    public static final int HyperlinkPreference_url = 0;
    public static final int[] PercentageBarChart = new int[]{2130771974, 2130771975};
    public static final int PercentageBarChart_emptyColor = 0;
    public static final int PercentageBarChart_minTickWidth = 1;
    public static final int[] PopupsPermission = new int[]{2130771969};
    public static final int PopupsPermission_popups_allowed = 0;
    /**
     * The indices follow array position, not field order: min is 0, max is 1 and step is 2.
     */
    public static final int[] SeekBarPreference = new int[]{2130771971, 2130771972, 2130771973};
    public static final int SeekBarPreference_max = 1;
    public static final int SeekBarPreference_min = 0;
    public static final int SeekBarPreference_step = 2;

    static {
        // The blank finals above get their values here. Each must be assigned exactly once before
        // class initialization ends, or the class does not compile.
        int[] chartGridViewAttrs = new int[]{2130771983, 2130771984, 2130771985, 2130771986};
        ChartGridView = chartGridViewAttrs;
        ChartGridView_labelColor = 0;
        ChartGridView_primaryDrawable = 1;
        ChartGridView_secondaryDrawable = 2;
        ChartGridView_borderDrawable = 3;
        ChartNetworkSeriesView = new int[]{2130771987, 2130771988, 2130771989};
        ChartNetworkSeriesView_strokeColor = 0;
        ChartNetworkSeriesView_fillColor = 1;
        ChartNetworkSeriesView_fillColorSecondary = 2;
        ChartSweepView = new int[]{2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983};
        ChartSweepView_sweepDrawable = 0;
        ChartSweepView_followAxis = 1;
        ChartSweepView_neighborMargin = 2;
        ChartSweepView_labelSize = 3;
        ChartSweepView_labelTemplate = 4;
        ChartSweepView_labelColor = 5;
    }
}
