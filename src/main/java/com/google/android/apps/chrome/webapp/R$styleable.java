package com.google.android.apps.chrome.webapp;

/**
 * Attribute arrays, each paired with index constants named Array_attribute that give a position
 * within that array.
 */
public final class R$styleable
{

    /**
     * ChartGridView_borderDrawable = 3 selects the fourth entry of ChartGridView. Reordering an
     * array without renumbering its indices reads the wrong attribute.
     */
    public static final int ChartGridView_borderDrawable = 3;
    public static final int ChartGridView_labelColor = 0;
    public static final int ChartGridView_primaryDrawable = 1;
    public static final int ChartGridView_secondaryDrawable = 2;
    public static final int ChartNetworkSeriesView_fillColor = 1;
    public static final int ChartNetworkSeriesView_fillColorSecondary = 2;
    public static final int ChartNetworkSeriesView_strokeColor = 0;
    public static final int ChartSweepView_followAxis = 1;
    public static final int ChartSweepView_labelColor = 5;
    public static final int ChartSweepView_labelSize = 3;
    public static final int ChartSweepView_labelTemplate = 4;
    public static final int ChartSweepView_neighborMargin = 2;
    public static final int ChartSweepView_sweepDrawable = 0;
    public static final int ChartView_optimalWidth = 0;
    public static final int ChartView_optimalWidthWeight = 1;
    public static final int ChartGridView[] = {
        2130771983, 2130771984, 2130771985, 2130771986
    };
    public static final int ChartView[] = {
        2130771976, 2130771977
    };
    public static final int GeolocationPermission_location_allowed = 0;
    public static final int HyperlinkPreference_url = 0;
    public static final int PercentageBarChart_emptyColor = 0;
    public static final int PercentageBarChart_minTickWidth = 1;
    public static final int PopupsPermission_popups_allowed = 0;
    public static final int SeekBarPreference_max = 1;
    public static final int SeekBarPreference_min = 0;
    public static final int SeekBarPreference_step = 2;
    public static final int ChartNetworkSeriesView[] = {
        2130771987, 2130771988, 2130771989
    };
    public static final int PercentageBarChart[] = {
        2130771974, 2130771975
    };
    /**
     * The last entry equals the first entry of ChartGridView. So ChartSweepView_labelColor (5) and
     * ChartGridView_labelColor (0) read the same attribute.
     */
    public static final int ChartSweepView[] = {
        2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983
    };
    public static final int GeolocationPermission[] = {
        2130771968
    };
    public static final int SeekBarPreference[] = {
        2130771971, 2130771972, 2130771973
    };
    public static final int PopupsPermission[] = {
        2130771969
    };
    public static final int HyperlinkPreference[] = {
        2130771970
    };
}
