/*
 * Collects the shared constants of the chart presentation layer: integer codes for chart types,
 * font styles, axes, legend positions, fill and line patterns and truncation modes, plus default
 * settings for charts, gauges, markers and overlays. Every field is implicitly public, static and
 * final. The JVM initializes the fields top to bottom the first time a field that is not a
 * compile-time constant is read, and at that point every resource lookup runs and the color
 * palettes are turned into Array objects. Literal ints, booleans and Strings are compiled into
 * their callers, so a changed literal takes effect only in code that is rebuilt. Several arrays
 * are parallel lists of images, values and tooltips, and their entries pair up by index.
 */
package candle.fw.pres.adapters;

import candle.fw.FW_Utility;
import candle.fw.pres.ResString;
import candle.fw.resources.KfwBundle;
import candle.kjr.resource.Bundle;
import candle.kjr.util.Colors;

import com.klg.jclass.gauge.JCCircularGauge;
import com.klg.jclass.gauge.JCIndicatorStyle;
import com.klg.jclass.gauge.JCLinearScale;
import com.klg.jclass.gauge.JCTickStyle;
import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;


/**
    This interface contains all the common Chart constants
 */
public interface ChartConstants
{
    /**
     * Resource bundle fetched once when the interface initializes; every bundle.getString call
     * below reads from it. It has to stay above every field that uses it, because fields
     * initialize in textual order and a forward reference by simple name does not compile.
     */
    final static Bundle bundle = KfwBundle.getBundle();

   /**
     * Chart Types
     */
    public final static int BAR_CHART           = 0;
    /**
     * Chart type codes run from 0 to 15 without gaps, and each is distinct. STACKING_AREA takes
     * the next free number instead of sitting beside AREA_CHART, so a new code added at the end
     * leaves every existing number unchanged.
     */
    public final static int STACKBAR_CHART      = 1;
    public final static int DELTABAR_CHART      = 2;
    public final static int PIE_CHART           = 3;
    public final static int LINE_CHART          = 4;
    public final static int AREA_CHART          = 5;
    /**
     * GRID_TABLE, BARMETER and NEEDLE_GAUGE in this range have no matching display string among
     * the chart type names further down.
     */
    public final static int SPEEDOMETER         = 6;
    public final static int GRID_TABLE          = 7;
    public final static int THERMOMETER         = 8;
    public final static int BARMETER            = 9;
    public final static int MAP_CHART           = 10;
    public final static int TEXTAREA            = 11;
    public final static int NEEDLE_GAUGE        = 12;
    public final static int LINEAR_GAUGE        = 13;
    public final static int CIRCULAR_GAUGE      = 14;
    public final static int STACKING_AREA       = 15;

    /**
     * Font Constants
     */
    public final static int PLAIN               = 0;
    /**
     * These style codes have the same values as java.awt.Font.PLAIN (0), BOLD (1) and ITALIC (2),
     * so they can go straight into a Font constructor. BOLD_ITALIC is 3, which equals BOLD |
     * ITALIC.
     */
    public final static int BOLD                = 1;
    public final static int ITALIC              = 2;
    public final static int BOLD_ITALIC         = 3;

    /**
     * Chart Panel Chart Orientation
     */
    public final static int X_AXIS              = 1;
    /**
     * Axis codes start at 1, so 0 matches none of them. X2_AXIS and Y2_AXIS name the second pair
     * of axes.
     */
    public final static int Y_AXIS              = 2;
    public final static int X2_AXIS             = 3;
    public final static int Y2_AXIS             = 4;

    /**
     * Legend Location Constants
     */
    public final static int RIGHT               = 0;
    /**
     * Eight position codes, 0 to 7, that go counterclockwise around the chart starting from RIGHT.
     */
    public final static int UPPER_RIGHT         = 1;
    public final static int TOP                 = 2;
    public final static int UPPER_LEFT          = 3;
    public final static int LEFT                = 4;
    public final static int LOWER_LEFT          = 5;
    public final static int BOTTOM              = 6;
    public final static int LOWER_RIGHT         = 7;

    /**
     * Eight localized labels, one for each legend position code from 0 to 7. The bundle keys are
     * not in numeric order, so a label is tied to a position by its place in the array and not by
     * its key.
     */
    public final static String[] positions      = { bundle.getString("KFWcp0121"),
                                                    bundle.getString("KFWcp0122"),
                                                    bundle.getString("KFWcp0127"),
                                                    bundle.getString("KFWcp0125"),
                                                    bundle.getString("KFWcp0124"),
                                                    bundle.getString("KFWcp0126"),
                                                    bundle.getString("KFWcp0128"),
                                                    bundle.getString("KFWcp0123")};

    /**
     * Chart Dimension Constants
     */
    public final static boolean TWO_DIM         = false;
    /**
     * A boolean flag rather than a code: true selects the three-dimensional look.
     * DEF_CHART_3D_EFFECT is false, the same value as TWO_DIM.
     */
    public final static boolean THREE_DIM       = true;

    /**
     * Orientations for text along Axes
     */
    public final static int HORIZONTAL          = 1;
    /**
     * Text orientation codes, separate from the tick angles that follow. The axis defaults use
     * HORIZONTAL for the X title and the Y ticks, and VERTICAL for the X ticks and the Y title.
     */
    public final static int VERTICAL            = 2;

    /**
     * Common Angles for Orienting JChart Tick Labels
     */
    public final static int HORIZONTAL_TICK_ANGLE = 0;
    /**
     * Angles are in degrees. DEFAULT_TICK_ANGLE shares 0 with HORIZONTAL_TICK_ANGLE.
     */
    public final static int SLANTED_TICK_ANGLE    = 45;
    public final static int VERTICAL_TICK_ANGLE   = 90;
    public final static int DEFAULT_TICK_ANGLE    = 0;

    /**
     * Font size constraints
     */
    public final static int MIN_FONT_SIZE       = 8;
    /**
     * Bounds for font sizes. Every default font size in this interface, from 9 to 14, falls inside
     * the range 8 to 34.
     */
    public final static int MAX_FONT_SIZE       = 34;

    /**
     * Header Border
     */
    public final static Border HEADER_BORDER_TYPE = BorderFactory.createEtchedBorder();
    /**
     * One Border object is created when the interface initializes, and every header that reads
     * this field gets that same object. The width is kept separately as a plain int.
     */
    public final static int HEADER_BORDER_WIDTH = 3;

    /**
     * Legend Border
     */
    public final static Border LEGEND_BORDER_TYPE = BorderFactory.createEtchedBorder();
    /**
     * Same arrangement as the header: one shared etched Border and a separate width of 3.
     */
    public final static int LEGEND_BORDER_WIDTH = 3;

    /**
     * SystemsManagerChart Strings
     */
    public final static String INFO_STR         = bundle.getString("KFWcp0101");
    /**
     * These labels are fetched once, at interface initialization, and keep whatever text the
     * bundle returned then. Nothing here fetches them again.
     */
    public final static String HEADER_STR       = bundle.getString("KFWf046");
    public final static String FOOTER_STR       = bundle.getString("KFWf047");
    public final static String VALUE_STR        = bundle.getString("KFWf039");
    /**
     * XAXIS_STR reads the same key as CATEGORY_AXIS_STR, and YAXIS_STR reads the same key as
     * VALUE_AXIS_STR, so each pair holds equal text.
     */
    public final static String XAXIS_STR        = bundle.getString("KFWcp0111");
    public final static String YAXIS_STR        = bundle.getString("KFWcp0112");
    public final static String LEGEND_STR       = bundle.getString("KFWcp0115");
    public final static String LEGEND_LABEL_STR = bundle.getString("KFWcp0116");
    public final static String CATEGORY_LABEL_STR = bundle.getString("KFWcp0113");
    /**
     * The major tick label is reused as both the default tick name and the default selected tick
     * mark in the gauge defaults.
     */
    public final static String GAUGE_MAJOR_TICK_MARK_STR = bundle.getString("KFWcp0117");
    public final static String GAUGE_MINOR_TICK_MARK_STR = bundle.getString("KFWcp0118");
    public final static String DEFAULT_CATEGORY_LABEL = bundle.getString("KFWcp0119");
    public final static String DEFAULT_LEGEND_LABEL = bundle.getString("KFWcp0245");
    public final static String NO_CATEGORY_LABEL = bundle.getString("KFWcp0120");

    /**
     * Chart Type Strings
     */
    public final static String BAR_CHART_STR    = ResString.getString("BAR");
    /**
     * These display names come from ResString by symbolic key rather than from the bundle. They
     * line up with the integer chart codes by name only; no field here maps one to the other.
     */
    public final static String STACKBAR_CHART_STR  = ResString.getString("STACKING_BAR");
    public final static String DELTABAR_CHART_STR  = ResString.getString("DELTA_BAR");
    public final static String PIE_CHART_STR    = ResString.getString("PIE");
    /**
     * LINE_CHART_STR is read from the "PLOT" key, not from a key named after the line chart.
     */
    public final static String LINE_CHART_STR   = ResString.getString("PLOT");
    public final static String AREA_CHART_STR   = ResString.getString("AREA");
    public final static String STACKING_AREA_CHART_STR   = ResString.getString("STACKING_AREA");
    public final static String SPEEDOMETER_STR  = ResString.getString("SPEEDOMETER");
    public final static String THERMOMETER_STR  = ResString.getString("THERMOMETER");
    public final static String CIRCULAR_GAUGE_STR = ResString.getString("CIRCULAR_GAUGE");
    public final static String LINEAR_GAUGE_STR = ResString.getString("LINEAR_GAUGE");
    public final static String MAP_CHART_STR    = ResString.getString("MAP_CHART");
    public final static String TEXTAREA_STR     = ResString.getString("TEXTAREA");

	/**
	 * Two-entry choice lists built from the display names above. They depend on those strings
	 * already being set, and textual initialization order ensures that.
	 */
	public final static String[] barChartTypes  = new String[] {BAR_CHART_STR, STACKBAR_CHART_STR};
	public final static String[] areaChartTypes = new String[] {AREA_CHART_STR, STACKING_AREA_CHART_STR};

    /**
     * Gauge Tick Types
     */
    public final static String[] tickTypes      = new String[] {"KFWz001400","KFWz001402","KFWz001403","KFWz001404","KFWz001405"};

    /**
     * Series Colors
     */
    public final static String[] DefaultGaugeColors ={ "0-0-0",      // Black
                                                       "255-255-255",// White
                                                       "255-0-0",	 // Red
                                                       "0-255-0",		 // Green
	                                               	   "0-0-255",      // Blue
                                                       "255-255-0",  // Yellow
                                                       "255-0-255",	 // Magenta
                                                       "0-255-255",	 // Cyan
                                                       "0-153-255",	 // RoyalBlue 3
                                                       "2-149-250",	 // RoyalBlue 3
                                                       "255-140-133",// Salmon
                                                       "0-205-154",	 // MediumSeaGreen
                                                       "137-252-243",// PaleCyan
                                                       "255-159-0",  // Orange
                                                       "207-155-255",// Purple
                                                       "0-6-255",    // RoyalBlue 2
                                                       "3-250-0",    // Green 2
	                                               	   "160-5-250",  // Purple 2
	                                               	   "255-2-0",  	 // Orange Red
	                                               	   "121-14-5",	 // Maroon
	                                               	   "204-255-204",// Green 4
	                                               	   "255-204-255",// Magenta 4
	                                               	   "153-153-0",	 // Yellow 4
	                                               	   "255-0-255",	 // Magenta
	                                               	   "255-204-0",	 // Yellow
	                                               	   "102-153-153",// Cyan 4
	                                               	   "255-102-0",  // Orange 4
	                                               	   "0-0-153",    // Blue 4
	                                               	   "153-0-153",  // Magenta 4
	                                               	   "255-255-204",// Yellow 4
	                                               	   "153-51-0",	 // Orange 4
	                                               	   "0-102-102",  // Cyan 4
	                                               	   "204-255-255",// Cyan 3
	                                               	   "102-51-0",

                                                       "255-204-204",// Red 3
                                                       "0-102-153",
	                                               	   "153-102-102",
	                                               	   "255-153-255",

	                                               	   "102-102-153",
	                                               	   "0-100-48"

                                                    };

    /**
     * Palette of 32 dash-separated red-green-blue strings, the same form that Colors.parseColor
     * reads for the marker label background. From its second entry on, it repeats in order the
     * gauge palette from that palette's tenth entry on; the gauge palette puts nine basic colors
     * first.
     */
    public final static String[] DefaultColors 	 = { "255-250-10", // Yellow 2
                                                       "2-149-250",  // RoyalBlue 3 
                                                       "255-140-133",// Salmon
                                                       "0-205-154",  // MediumSeaGreen
                                                       "137-252-243",// PaleCyan
                                                       "255-159-0",  // Orange
                                                       "207-155-255",// Purple
                                                       "0-6-255",    // RoyalBlue 2
                                                       "3-250-0",    // Green 2
	                                               	   "160-5-250",  // Purple 2
	                                               	   "255-2-0",  	 // Orange Red
	                                               	   "121-14-5",	 // Maroon

	                                               	   "204-255-204",// Green 4
	                                               	   "255-204-255",// Magenta 4
	                                               	   "153-153-0",	 // Yellow 4
	                                               	   "255-0-255",	 // Magenta
	                                               	   "255-204-0",	 // Yellow
	                                               	   "102-153-153",// Cyan 4
	                                               	   "255-102-0",  // Orange 4
	                                               	   "0-0-153",    // Blue 4
	                                               	   "153-0-153",  // Magenta 4
	                                               	   "255-255-204",// Yellow 4
	                                               	   "153-51-0",	 // Orange 4
	                                               	   "0-102-102",  // Cyan 4
	                                               	   "204-255-255",// Cyan 3
	                                               	   "102-51-0",

                                                       "255-204-204",// Red 3
                                                       "0-102-153",
	                                               	   "153-102-102",
	                                               	   "255-153-255",

	                                               	   "102-102-153",
	                                               	   "0-100-48"

                                                    };

    
    /**
     * Built once from DefaultColors by ChartUtility.initColorArray. DefaultColors has to be
     * declared above, because its value is read while this initializer runs.
     */
    public final static Array SeriesColors      = ChartUtility.initColorArray(DefaultColors);

    /**
     * Plot Chart Series Colors.
     */
    public final static String[] PlotChartDefaultColors = { "255-250-10", // Yellow 2
                                                            "2-149-250",  // RoyalBlue 3 
                                                            "255-140-133",// Salmon
                                                            "0-205-154",  // MediumSeaGreen
                                                            "137-252-243",// PaleCyan
                                                            "255-159-0",  // Orange
                                                            "207-155-255",// Purple
                                                            "0-6-255",    // RoyalBlue 2
	                                               	   				    "255-255-204",// Yellow 4
                                                            "3-250-0",    // Green 2
	                                               	   				    "160-5-250",  // Purple 2
	                                               	   				    "255-2-0",  	 // Orange Red
	                                               	   				    "121-14-5",	 // Maroon
	                                               	   				    "153-51-0",	 // Orange 4
	                                               	   				    "0-102-102",  // Cyan 4
	                                               	   				    "255-153-255",
	                                               	   				    "255-0-255",	 // Magenta
	                                               	   				    "0-102-153",
	                                               	   				    "153-102-102",
	                                               	   				    "102-153-153",// Cyan 4
	                                               	   				    "102-102-153",
	                                               	   				    "0-100-48"
	                                               	                };
    /**
     * Built from the 22-entry plot palette. PLOT_MAX_NUMSERIES is that array's length, so adding
     * or removing a color raises or lowers the series limit by one.
     */
    public final static Array PlotChartSeriesColors = ChartUtility.initColorArray(PlotChartDefaultColors);

    /**
     * Hole Values and Alias
     */
    public final static double  HOLE_VALUE     = 1.7976931348623157E308d;
    /**
     * HOLE_VALUE above is exactly Double.MAX_VALUE, the same double as DEFAULT_MAX_VALUE, so an
     * equality test against one matches the other. HOLE_ALIAS is declared as a double, and its int
     * literal converts to it exactly.
     */
    public final static double  HOLE_ALIAS     = -21474836;
    /**
     * new BigDecimal(double) keeps the exact binary value of HOLE_VALUE, which is a 309-digit
     * integer. A BigDecimal made from the text "1.7976931348623157E308" therefore does not compare
     * equal to it; only one built from the same double does.
     */
    public static final BigDecimal HOLE_VALUE_64 = new BigDecimal( HOLE_VALUE );

    /*
     *  Types of TBSM Charts
     */
    public static final int REALTIME			= 0;
    /**
     * Implementation kinds numbered 0 to 2. chartImplTypes lists them in numeric order, so entry i
     * holds the value i.
     */
    public static final int HISTORICAL			= 1;
    public static final int HISTORICAL_AND_REALTIME	= 2;
    public static final int[] chartImplTypes = 
    {
        REALTIME,
        HISTORICAL,
        HISTORICAL_AND_REALTIME
    };

    /**
     * Line Chart Maximum Series Constant
     */
    public final static int PLOT_MAX_NUMSERIES  = PlotChartDefaultColors.length;

    /**
     * Line Chart Primary Key Separator
     */
    public final static String PRIMARYKEY_SEPARATOR = new String(";");

    /**
     * Separator String for Embedded Variable Attributes in Thresholds links.
     */
    public final static String ATTR_SEPARATOR = new String("\\");
    /**
     * The literal "\\" is a single backslash, so this length is 1. ATTR_SEPARATOR is built with
     * new String, so it is not a compile-time constant: this length is computed when the interface
     * initializes, and the separator is a separate object from the literal, which == would not
     * match but equals does.
     */
    public final static int ATTR_SEPARATOR_LENGTH = ChartConstants.ATTR_SEPARATOR.length();

    /**
     * Plot Chart instance to instance label template.
     */
    public final static String PLOT_INSTANCE_LABEL = bundle.getString("KFWcp0243");

    /**
     * Maximum TBSM pull size.
     */
    public final static Integer MAX_PULL_SIZE = 2147483646;	// Integer's MAX_VALUE - 1

     /**
     * The default timespan for Historical and RealTime Plot Charts
     */
    public final static int DEFAULT_HIST_AND_REALTIME_TIMESPAN = 3600;	// one hour

    /**
     * The default refresh rate for Historical and RealTime Plot Charts
     */
    public final static int DEFAULT_REFRESH_RATE = 30;	// 30 Seconds

    /**
     * The default plot duration for Real Time Plot Charts in seconds, mimimum value,
     * and maximum value.
     */
    public final static int DEFAULT_PLOT_DURATION = 10 * 60;	// 10 Minutes
    /**
     * Plot duration limits in seconds. 5 * 60 gives 300, and the default of 10 * 60 = 600 lies
     * between this minimum and the maximum.
     */
    public final static int MIN_PLOT_DURATION = 5 * 60;		// 5 Minutes
    /**
     * 24 * 60 * 60 gives 86400 seconds, well inside the int range.
     */
    public final static int MAX_PLOT_DURATION = 24 * 60 * 60;	// 24 hours
    /**
     * Minute forms of the same limits, written as separate literals. 5 minutes times 60 is the 300
     * seconds of MIN_PLOT_DURATION, and 24 * 60 = 1440 minutes times 60 is 86400 seconds. A change
     * to one unit needs the matching change in the other.
     */
    public final static int MIN_PLOT_DURATION_MINUTES = 5;	// 5 Minutes
    public final static int MAX_PLOT_DURATION_MINUTES = 24 * 60;	// 24 hours

	/**
	 * The default plot duration for Real Time Plot Charts in minutes
	 */
	public final static int DEFAULT_PLOT_DURATION_MINUTES = 10;	// 10 Minutes

    /**
     * Constants used to extract the name and value of the node to which an object belongs
     * from Predicate's.
     */
    // The node name in which the object resides as target of the chart object in a
    // depends-on or contains relationship with the parent of the obejct.
    public final static String ORIGINNODE = new String("ORIGINNODE");
    // The equalsOpstr prefixed to the node name as a target of the chart object in a
    // depends-on or contains relationship with the parent of the obejct.
    public final static String ORIGINNODE_EQ = new String("ORIGINNODE=");
    // The length of ORIGINNODE_EQ
    public final static int originnodePrefixLength = ChartConstants.ORIGINNODE_EQ.length();

    // Special Invalid values
    public final static int INVALID_DEPTH = -999;
    /**
     * Uses the same -999 as INVALID_DEPTH. That value is far from the bar and pie defaults of 10
     * to 40, so a test against these markers never matches a default.
     */
    public final static int INVALID_ROTATION = -999;
    public final static int INVALID_ELEVATION = -999;

 	/**
     * ChartObject Defaults
     */
    public final static boolean DEF_SHOW_HEADER 	  = true;
    /**
     * The header is shown by default without a border, in 14-point Dialog.
     */
    public final static boolean DEF_SHOW_HEADER_BORDER 	  = false;
    public final static String  DEF_HEADER_TEXT 		  = "";
    public final static String  DEF_HEADER_FONT 		  = "Dialog";
    /**
     * ChartConstants.BOLD is 1, the same value as java.awt.Font.BOLD.
     */
    public final static int     DEF_HEADER_FONT_STYLE 	  = ChartConstants.BOLD;
    public final static int     DEF_HEADER_FONT_SIZE 	  = 14;

    /**
     * The footer is hidden by default and uses size 12, smaller than the header's 14.
     */
    public final static boolean DEF_SHOW_FOOTER 	  = false;
    public final static String  DEF_FOOTER_TEXT 	  = "";
    public final static String  DEF_FOOTER_FONT 	  = "Dialog";
    public final static int     DEF_FOOTER_FONT_STYLE	  = ChartConstants.BOLD;
    public final static int     DEF_FOOTER_FONT_SIZE 	  = 12;

    /**
     * The legend is shown with a border by default. Its position is RIGHT, code 0, which is also
     * the index of the first label in positions.
     */
    public final static boolean DEF_SHOW_LEGEND  		  = true;
    public final static boolean DEF_SHOW_LEGEND_BORDER 	  = true;
    public final static int     DEF_LEGEND_POSITION  	  = ChartConstants.RIGHT;
    public final static String  DEF_LEGEND_FONT 		  = "Dialog";
    public final static int     DEF_LEGEND_FONT_STYLE	  = ChartConstants.PLAIN;
    public final static int     DEF_LEGEND_FONT_SIZE 	  = 10;
    public final static boolean DEF_LEGEND_COLLAPSED	  = false;

    /**
     * The X-axis grid is shown and the title hidden by default.
     */
    public final static boolean DEF_SHOW_XAXIS_GRID 	  = true;
    public final static boolean DEF_SHOW_XAXIS_TITLE 	  = false;
    public final static String  DEF_XAXIS_TITLE_TEXT 	  = "";
    public final static String  DEF_XAXIS_TITLE_FONT 	  = "Dialog";
    public final static int     DEF_XAXIS_TITLE_FONT_STYLE= ChartConstants.PLAIN;
    public final static int     DEF_XAXIS_TITLE_FONT_SIZE = 10;
    /**
     * The title orientation takes the text orientation code HORIZONTAL (1), not
     * HORIZONTAL_TICK_ANGLE (0 degrees); the two sets of values are not interchangeable.
     */
    public final static int     DEF_XAXIS_TITLE_ORIENT 	  = HORIZONTAL;

    public final static String  DEF_XAXIS_TICK_FONT 	  = "Dialog";
    public final static int     DEF_XAXIS_TICK_FONT_STYLE = ChartConstants.PLAIN;
    public final static int     DEF_XAXIS_TICK_FONT_SIZE  = 10;
    /**
     * The X tick labels default to VERTICAL, the reverse of the X title.
     */
    public final static int     DEF_XAXIS_TICK_ORIENT 	  = VERTICAL;

    /**
     * The Y axis mirrors the X axis: its title defaults to VERTICAL and its ticks to HORIZONTAL.
     */
    public final static boolean DEF_SHOW_YAXIS_GRID 	  = true;
    public final static boolean DEF_SHOW_YAXIS_TITLE 	  = false;
    public final static String  DEF_YAXIS_TITLE_TEXT 	  = "";
    public final static String  DEF_YAXIS_TITLE_FONT 	  = "Dialog";
    public final static int     DEF_YAXIS_TITLE_FONT_STYLE= ChartConstants.PLAIN;
    public final static int     DEF_YAXIS_TITLE_FONT_SIZE = 10;
    public final static int     DEF_YAXIS_TITLE_ORIENT 	  = VERTICAL;

    public final static String  DEF_YAXIS_TICK_FONT 	  = "Dialog";
    public final static int     DEF_YAXIS_TICK_FONT_STYLE = ChartConstants.PLAIN;
    public final static int     DEF_YAXIS_TICK_FONT_SIZE  = 10;
    public final static int     DEF_YAXIS_TICK_ORIENT 	  = HORIZONTAL;

    public final static boolean DEF_INVERT_XAXIS_AND_YAXIS = false;

    public final static boolean  DEF_CHART_3D_EFFECT = false;

    /**
     * Chart Defaults
     */
    public final static int     DEF_CHART_TYPE      = ChartConstants.BAR_CHART;

    /**
     * Bar and pie depth, rotation and elevation defaults. These positive values stay clear of the
     * -999 invalid markers.
     */
    public final static int     DEF_BAR_DEPTH       = 15;
    public final static int     DEF_BAR_ROTATION    = 15;
    public final static int     DEF_BAR_ELEVATION   = 10;

    public final static int     DEF_PIE_DEPTH       = 40;
    public final static int     DEF_PIE_ROTATION    = 15;
    public final static int     DEF_PIE_ELEVATION   = 30;

    /**
     * Gauge Defaults
     */
    public final static String DEF_CIRCULAR_GAUGE_TYPE_STR      			= "KFWz001301";
    /**
     * These defaults hold resource keys rather than values. DEF_GAUGE_TICK_TYPE_STR is the same
     * key as the second entry of tickTypes.
     */
    public final static String DEF_LINEAR_GAUGE_ORIENTATION_STR      		= "KFWz001309";
    public final static String DEF_GAUGE_NEEDLE_STYLE_STR       			= "KFWz001200";
    public final static String DEF_GAUGE_TICK_TYPE_STR          			= "KFWz001402";
    /**
     * Color strings produced by Colors.buildColorString from the same colors that are held as
     * Color objects further down. The two forms are written separately, so changing one default
     * color needs the matching change in the other.
     */
    public final static String DEF_GAUGE_SCALE_COLOR_STR        			= Colors.buildColorString(new Color(0, 102, 153));
    public final static String DEF_GAUGE_NEEDLE_COLOR_STR       			= Colors.buildColorString(Color.green);
    public final static String DEF_GAUGE_CENTER_COLOR_STR       			= Colors.buildColorString(Color.green);
    public final static String DEF_GAUGE_TICK_COLOR_STR         			= Colors.buildColorString(new Color(0, 153, 255));
    public final static String DEF_GAUGE_TICK_LABEL_ORIENTATION_STR			= "KFWz001414";
    public final static String DEF_GAUGE_TICK_LABEL_COLOR_STR         		= Colors.buildColorString(Color.white);
    /**
     * Font objects are immutable, so one instance can be shared by every gauge. Their size of 9 is
     * above MIN_FONT_SIZE of 8.
     */
    public final static Font DEF_GAUGE_NEEDLE_SLIDER_FONT=new Font("Arial",Font.BOLD,9);
    public final static Font DEF_GAUGE_TICK_LABEL_FONT=new Font("Arial",Font.BOLD,9);
    public final static Color DEF_GAUGE_BAD_STATUS_COLOR=Color.gray;

    /**
     * Color counterparts of the string defaults: (0, 102, 153) for the scale, (0, 153, 255) for
     * ticks, green for the needle and center, and white for tick labels.
     */
    public final static Color DEF_GAUGE_SCALE_COLOR = new Color(0, 102, 153);
    public final static Color DEF_GAUGE_CENTER_COLOR = Color.green;
    public final static Color DEF_GAUGE_NEEDLE_COLOR = Color.green;
    public final static Color DEF_GAUGE_TICK_COLOR = new Color(0, 153, 255);
    public final static Color DEF_GAUGE_TICK_LABEL_COLOR = Color.white;

    /**
     * Typed counterparts of the key-string defaults, holding JClass gauge enum and style values
     * directly.
     */
    public final static JCCircularGauge.GaugeType DEF_CIRCULAR_GAUGE_TYPE = JCCircularGauge.GaugeType.TOP_HALF_CIRCLE;
    public final static JCLinearScale.Orientation DEF_LINEAR_GAUGE_ORIENTATION = JCLinearScale.Orientation.HORIZONTAL;
    public final static boolean DEF_GAUGE_SHOW_CENTER = true;
    public final static double  DEF_GAUGE_CENTER_RADIUS = 0.05;
    public final static JCIndicatorStyle DEF_GAUGE_NEEDLE_STYLE = JCIndicatorStyle.ARROW;
    public final static double  DEF_GAUGE_NEEDLE_LENGTH = 0.65;
    public final static int     DEF_GAUGE_NEEDLE_WIDTH = 12;
    /**
     * The default tick name and the selected tick mark both take the localized major tick label,
     * so they follow the bundle's text.
     */
    public final static String  DEF_GAUGE_TICK_NAME = GAUGE_MAJOR_TICK_MARK_STR;
    public final static boolean DEF_GAUGE_SHOW_MINOR_TICK = false;
    public final static String  DEF_GAUGE_SELECTED_TICK_MARK = GAUGE_MAJOR_TICK_MARK_STR;
    public final static JCTickStyle DEF_GAUGE_TICK_TYPE = JCTickStyle.LINE;
    public final static boolean DEF_GAUGE_TICK_SHOW_LABEL = true;
    public final static boolean DEF_GAUGE_TICK_USE_DEFAULT = true;
    /**
     * With start 0, stop 100 and increment 10, the scale has (100 - 0) / 10 = 10 intervals, the
     * same number as DEF_GAUGE_TICK_MARK_NUMBER.
     */
    public final static double  DEF_GAUGE_TICK_START_VALUE = 0;
    public final static double  DEF_GAUGE_TICK_STOP_VALUE = 100;
    public final static double  DEF_GAUGE_TICK_INCREMENT_VALUE = 10;
    public final static int     DEF_GAUGE_TICK_PRECISION_VALUE = 0;
    public final static int     DEF_GAUGE_TICK_MARK_NUMBER = 10;
    public final static int     DEF_GAUGE_TICK_WIDTH = 5;

    /**
     * Default ChartObject Line Properties
     */
    public final static int     DEFAULT_PICKED_DISTANCE	    = 5;
    /**
     * The boxed defaults use the shared Boolean.TRUE and Boolean.FALSE instances, and
     * Integer.valueOf, which returns cached instances for small values such as 0, 2 and 4.
     */
    public final static Boolean DEFAULT_USE_DEFAULT    		= Boolean.TRUE;
    public final static Boolean DEFAULT_OBJECT_VISIBLE      = Boolean.TRUE;
    public final static Boolean DEFAULT_OBJECT_VISIBLE_IN_LEGEND = Boolean.FALSE;
    public final static Boolean DEFAULT_OBJECT_INCLUDED_IN_BOUNDS = Boolean.FALSE;
    /**
     * Pattern 0 is the last entry of linePatterns, so it pairs with the last image and tooltip.
     * Width 2 is the second entry of chartStyleWidths.
     */
    public final static Integer DEFAULT_LINE_PATTERN        = Integer.valueOf(0);
    public final static Integer DEFAULT_LINE_WIDTH          = Integer.valueOf(2);
    public final static Color   DEFAULT_LINE_COLOR          = Color.black;
    /**
     * The string form is derived from DEFAULT_LINE_COLOR, so the two always describe the same
     * color.
     */
    public final static String  DEFAULT_LINE_COLOR_STR      = Colors.buildColorString(DEFAULT_LINE_COLOR);
    /**
     * CATEGORY_AXIS_STR and VALUE_AXIS_STR read the same keys as XAXIS_STR and YAXIS_STR.
     * DEFAULT_ASSOCIATED_WITH_AXIS is the very same String object as VALUE_AXIS_STR.
     */
    public final static String  CATEGORY_AXIS_STR           = bundle.getString("KFWcp0111");
    public final static String  VALUE_AXIS_STR              = bundle.getString("KFWcp0112");
    public final static String  OVERLAY_AXIS_STR            = bundle.getString("KFWcp0346");
    public final static String  DEFAULT_ASSOCIATED_WITH_AXIS = VALUE_AXIS_STR;

    /**
     * The texts "MAX" and "-MAX" stand for the two limits below. -Double.MAX_VALUE is the most
     * negative finite double, unlike Double.MIN_VALUE, which is the smallest positive one.
     */
    public final static String  DEFAULT_MAX_VALUE_STR	    = "MAX";
    public final static String  DEFAULT_MIN_VALUE_STR	    = "-MAX";
    public final static Double  DEFAULT_MIN_VALUE           = Double.valueOf(-Double.MAX_VALUE);
    public final static Double  DEFAULT_MAX_VALUE           = Double.valueOf(Double.MAX_VALUE);

    /**
     * ChartObject ThreshOld Defaults.
     */
    public final static Integer DEFAULT_THRESHOLD_FILL_PATTERN = Integer.valueOf(1);
    /**
     * The threshold color string is derived from the Color, so both stay green together. The
     * marker line defaults further down alias these same two fields.
     */
    public final static Color   DEFAULT_THRESHOLD_COLOR     = Color.green;
    public final static String  DEFAULT_THRESHOLD_COLOR_STR = Colors.buildColorString(DEFAULT_THRESHOLD_COLOR);

    public final static Boolean DEFAULT_USE_START_LINE	    = Boolean.FALSE;
    public final static Boolean DEFAULT_USE_END_LINE	    = Boolean.FALSE;

    /**
     * ChartObject Marker Defaults.
     */
    public final static String  DEFAULT_MARKER_VALUE_STR    = "0";
    /**
     * The marker value is kept both as the text "0" and as the double 0.0, in two separate
     * literals.
     */
    public final static double  DEFAULT_MARKER_VALUE        = 0.;
    /**
     * The marker line width of 4 is twice the default line width of 2.
     */
    public final static Integer DEFAULT_MARKER_LINE_WIDTH   = Integer.valueOf(4);
    /**
     * These reuse the threshold color objects themselves, so changing the threshold default also
     * changes the marker line default.
     */
    public final static Color   DEFAULT_MARKER_LINE_COLOR   = DEFAULT_THRESHOLD_COLOR;
    public final static String  DEFAULT_MARKER_LINE_COLOR_STR = DEFAULT_THRESHOLD_COLOR_STR;
    public final static Boolean DEFAULT_MARKER_DRAWN_BEFORE_DATA = Boolean.FALSE;
    public final static Boolean DEFAULT_MARKER_START_USE_DEFAULT = Boolean.TRUE;
    public final static Boolean DEFAULT_MARKER_END_USE_DEFAULT = Boolean.TRUE;
    public final static Boolean DEFAULT_MARKER_SHOW_LABEL   = Boolean.FALSE;
    public final static String   DEFAULT_MARKER_LABEL_TEXT   = "";
    /**
     * Parsed from a dash-separated string, and the next field builds it back into string form. The
     * string default is therefore whatever Colors.buildColorString produces for this color, not
     * the literal text.
     */
    public final static Color    DEFAULT_MARKER_LABEL_BCKGRND_CLR = Colors.parseColor("236-233-216");
    public final static String   DEFAULT_MARKER_LABEL_BCKGRND_CLR_STR = Colors.buildColorString(DEFAULT_MARKER_LABEL_BCKGRND_CLR);
    public final static Color    DEFAULT_MARKER_LABEL_FOREGRND_CLR = Color.black;
    public final static String   DEFAULT_MARKER_LABEL_FOREGRND_CLR_STR = Colors.buildColorString(DEFAULT_MARKER_LABEL_FOREGRND_CLR);
    public final static String   DEFAULT_MARKER_LABEL_FONT = "Dialog";
    public final static Integer  DEFAULT_MARKER_LABEL_FONT_SIZE = Integer.valueOf(10);
    /**
     * Boxed from ChartConstants.PLAIN, which gives Integer 0.
     */
    public final static Integer  DEFAULT_MARKER_LABEL_FONT_STYLE = Integer.valueOf(ChartConstants.PLAIN);

    /**
     * One raised bevel border is created at initialization and shared by every marker label that
     * reads it. The flyover border further down is a separate instance of the same kind.
     */
    public final static Border CHART_MARKER_LABEL_BORDER_TYPE = BorderFactory.createBevelBorder(BevelBorder.RAISED);

    /**
     * ChartObject Label Offset Defaults
     */
    public final static Boolean DEFAULT_CHART_LABEL_USE_OFFSET  = Boolean.FALSE;
    /**
     * Both label offsets start at 0, and the use-offset and connecting-line options are off.
     */
    public final static Integer DEFAULT_CHART_LABEL_X_OFFSET    = Integer.valueOf(0);
    public final static Integer DEFAULT_CHART_LABEL_Y_OFFSET    = Integer.valueOf(0);
    public final static Boolean DEFAULT_CHART_LABEL_ADD_CONNECTING_LINE = Boolean.FALSE;


    public final static String CHART_CURRENT_TIME_MARKER_NAME = "__CurrentTimeMarker__";

    /**
     * ChartObject Zooming Defaults
     */
    public final static int     ZOOM_DISTANCE = 5;
    /**
     * Copies the red, green and blue of the desktop's light highlight color with alpha 128 out of
     * 255, about half transparent, and falls back to white at the same alpha when that SystemColor
     * is null. The copy is made once at initialization, so later desktop color changes do not
     * reach it.
     */
    public final static Color   CHART_ZOOM_FLYOVER_COLOR = (SystemColor.controlLtHighlight != null)
                                                            ? new Color(SystemColor.controlLtHighlight.getRed(),
                                                                        SystemColor.controlLtHighlight.getGreen(),
                                                                        SystemColor.controlLtHighlight.getBlue(),
                                                                        128)
                                                            : new Color( 255, 255, 255, 128);
    /**
     * Same scheme with the text highlight color, falling back to (178, 180, 191) at alpha 128.
     */
    public final static Color   CHART_HIGHLIGHT_COLOR = (SystemColor.textHighlight != null)
                                                            ? new Color(SystemColor.textHighlight.getRed(),
                                                                        SystemColor.textHighlight.getGreen(),
                                                                        SystemColor.textHighlight.getBlue(),
                                                                        128)
                                                            : new Color( 178, 180, 191, 128);

    /**
     * A key code from KeyEvent rather than a character, so it matches values from
     * KeyEvent.getKeyCode.
     */
    public final static int     ZOOM_BACK_BUTTON	= KeyEvent.VK_ESCAPE;
    /**
     * Bold 14-point Dialog, the same family and size as the default header.
     */
    public final static Font    CHART_ZOOM_MESSAGE_FONT = new Font("Dialog", Font.BOLD, 14);

    /**
     * Flyover Help Defaults
     */
    public final static Border CHART_FLYOVER_BORDER_TYPE = BorderFactory.createBevelBorder(BevelBorder.RAISED);
    public final static int    MAX_FLYOVER_LINE_LENGTH	 = 48;

    /**
     * Pie Slice Offset Defaults
     */
    public final static Integer MINIMUM_PIE_SLICE_OFFSET   	= Integer.valueOf(0);
    /**
     * 0 and 100 bound the pie slice offset, and the default 10 lies inside that range. Its string
     * form "10" comes from Integer.toString, so the two stay equal.
     */
    public final static Integer MAXIMUM_PIE_SLICE_OFFSET   	= Integer.valueOf(100);
    public final static int     DEFAULT_PIE_SLICE_OFFSET   	= 10;
    public final static String  DEFAULT_PIE_SLICE_OFFSET_STR= Integer.toString(DEFAULT_PIE_SLICE_OFFSET);

    public final static Boolean DEFAULT_SHOW_CHART_LABEL = Boolean.TRUE;
    /**
     * Rectangle(width, height) sets x and y to 0 and both sizes to Integer.MAX_VALUE, 2147483647.
     * x + width is therefore already the int maximum, and any further positive addition wraps to a
     * negative number.
     */
    public final static Rectangle DEFAULT_LAYOUT = new Rectangle( Integer.MAX_VALUE, Integer.MAX_VALUE );

    /**
     * Chart horizontal and vertical padding
     */
    public final static Dimension ZERO_DIM         = new Dimension( 0, 0 );
    /**
     * Horizontal pads are N wide by 1 high. The vertical pads below swap the two, 1 wide by N
     * high.
     */
    public final static Dimension HPAD5            = new Dimension( 5, 1 );
    public final static Dimension HPAD10           = new Dimension( 10, 1 );
    public final static Dimension HPAD20           = new Dimension( 20, 1 );
    public final static Dimension HPAD25           = new Dimension( 25, 1 );
    public final static Dimension HPAD30           = new Dimension( 30, 1 );
    public final static Dimension HPAD40           = new Dimension( 40, 1 );
    public final static Dimension HPAD80           = new Dimension( 80, 1 );
    public final static Dimension VPAD5            = new Dimension( 1, 5 );
    public final static Dimension VPAD10           = new Dimension( 1, 10 );
    public final static Dimension VPAD20           = new Dimension( 1, 20 );
    public final static Dimension VPAD25           = new Dimension( 1, 25 );
    public final static Dimension VPAD30           = new Dimension( 1, 30 );
    public final static Dimension VPAD40           = new Dimension( 1, 40 );
    public final static Dimension VPAD80           = new Dimension( 1, 80 );

    // padding ints
    public final static int NOPAD = 0;
    /**
     * Each PAD constant names its own value, from 0 to 10.
     */
    public final static int PAD1 = 1;
    public final static int PAD2 = 2;
    public final static int PAD3 = 3;
    public final static int PAD4 = 4;
    public final static int PAD5 = 5;
    public final static int PAD6 = 6;
    public final static int PAD7 = 7;
    public final static int PAD8 = 8;
    public final static int PAD9 = 9;
    public final static int PAD10 = 10;

    /**
     * DEFAULTPAD is 7 and DEFAULTVPAD is 5. DEFAULTHPAD follows DEFAULTPAD, so changing the choice
     * here also moves the horizontal text padding and the default insets built from it.
     */
    public final static int DEFAULTPAD = PAD7;
    public final static int DEFAULTVPAD = PAD5;
    public final static int DEFAULTHPAD = DEFAULTPAD;

    // insets
    public final static Insets INSETS0 = new Insets( 0, 0, 0, 0 );
    /**
     * Insets take top, left, bottom, right. Each of these is the same on all four sides, and
     * INSETS5 and INSETS10 follow PAD5 and PAD10.
     */
    public final static Insets INSETS5 = new Insets( PAD5, PAD5, PAD5, PAD5 );
    public final static Insets INSETS10 = new Insets( PAD10, PAD10, PAD10, PAD10 );
    public final static Insets INSETS15 = new Insets( 15, 15, 15, 15 );
    public final static Insets INSETS20 = new Insets( 20, 20, 20, 20 );

    // default text insets
    public final static Insets DEFAULTINSETS = new Insets( DEFAULTVPAD, DEFAULTHPAD, DEFAULTVPAD, DEFAULTHPAD );
    /**
     * DEFAULTINSETS is (5, 7, 5, 7): 5 above and below and 7 at the sides. DEFAULTINSETS2 drops
     * the top to 0 and keeps the other three sides.
     */
    public final static Insets DEFAULTINSETS2 = new Insets( 0, DEFAULTHPAD, DEFAULTVPAD, DEFAULTHPAD );

    /**
     * Default Font Styles as Keyword-Value Pairs
     */
    public final static Pair[] fontStyleList = FW_Utility.getFontStyles();

    /**
    * Default Fonts by keyword
    */
    public final static String[] fontNameList = FW_Utility.getFontNames();

    /**
    * Default JClass Overlay Colors Sequence
    */
    public final static String[] OverlayDefaultColors = new String[] { "0-0-255",   //"Blue",
                                                                       "0-255-255", //"Cyan1",
                                                                       "0-255-0",   //"Green",
                                                                       "255-0-255", //"Magenta",
                                                                       "255-200-0", //"Orange",
                                                                       "255-175-175", //"Pink",
                                                                       "255-0-0",   //"Red",
                                                                       "255-255-0"};//"Yellow"};

    /**
     * Line Pattern Images for ComboBoxes.
     */
    public final static String[] linePatternImages       = new String[]{"KFWz003207t","KFWz003207u","KFWz003207v","KFWz003207w","KFWz003207x","KFWz003207ii"};

    /**
     * Line Patterns. For reference: Pattern Images, Tooltips, and Values (int).
     */
    public final static Integer[] linePatterns       = {1, 2, 3, 4, 5, 0};
    /**
     * Six tooltips parallel to linePatternImages and linePatterns. Index i pairs the i-th image,
     * value and tooltip, so pattern value 0 sits at index 5.
     */
    public final static String[] linePatternToolTips = {bundle.getString("KFWcp0282"),
                                                        bundle.getString("KFWcp0283"),
                                                        bundle.getString("KFWcp0284"),
                                                        bundle.getString("KFWcp0285"),
                                                        bundle.getString("KFWcp0286"),
                                                        bundle.getString("KFWcp0287")};

    /**
     * Line / Symbol Width Values for ComboBoxes.
     */
    public final static Integer[] chartStyleWidths       = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

     /**
     * Symbol Shape Images for ComboBoxes.
     */
   public final static String[] symbolShapeImages       = new String[]{"KFWz003207y","KFWz003207z","KFWz003207aa","KFWz003207bb","KFWz003207cc","KFWz003207dd","KFWz003207ee","KFWz003207ff","KFWz003207gg","KFWz003207hh"};

   /**
     * Symbol Shapes. For reference: Pattern Images, Tooltips, and Values (int).
     */
    public final static Integer[] symbolShapes       = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Ten tooltips parallel to symbolShapeImages and symbolShapes, where index i holds shape value
     * i + 1.
     */
    public final static String[] symbolShapeToolTips = {bundle.getString("KFWcp0288"),
                                                        bundle.getString("KFWcp0289"),
                                                        bundle.getString("KFWcp0290"),
                                                        bundle.getString("KFWcp0291"),
                                                        bundle.getString("KFWcp0292"),
                                                        bundle.getString("KFWcp0293"),
                                                        bundle.getString("KFWcp0294"),
                                                        bundle.getString("KFWcp0295"),
                                                        bundle.getString("KFWcp0296"),
                                                        bundle.getString("KFWcp0297")};
    /**
     * Fill Pattern Constants
     */
    public final static int SOLID_FILL                = 0;   /* solid fill            */
    /**
     * Fill codes run from 0 to 11 without gaps. NO_FILL and GRADIENT_FILL follow the solid and
     * patterned fills.
     */
    public final static int PER_25_FILL               = 1;   /* 25 per cent fill      */
    public final static int PER_50_FILL               = 2;   /* XWindow checker board */
    public final static int PER_75_FILL               = 3;   /* reverse 25 per cent   */
    public final static int HORIZ_STRIPE_FILL         = 4;   /* horizontal stripes    */
    public final static int VERT_STRIPE_FILL          = 5;   /* vertical stripes      */
    public final static int STRIPE_45_FILL            = 6;   /* stripes at 45 degrees */
    public final static int STRIPE_135_FILL           = 7;   /* stripes at 135 degrees*/
    public final static int DIAG_HATCHED_FILL         = 8;   /* diagonal hashing      */
    public final static int CROSS_HATCHED_FILL        = 9;   /* hashing at 0 and 90   */
    public final static int NO_FILL                   = 10;  /* No Color Fill         */
    public final static int GRADIENT_FILL             = 11;


     /**
     * Fill Pattern Images for ComboBoxes.
     */
    public final static String[] fillPatternImages =          new String[]{"KFWcp0246",
                                                                     "KFWcp0247",
                                                                     "KFWcp0248",
                                                                     "KFWcp0249",
                                                                     "KFWcp0250",
                                                                     "KFWcp0251",
                                                                     "KFWcp0252",
                                                                     "KFWcp0253",
                                                                     "KFWcp0254",
                                                                     "KFWcp0255",
                                                                     "KFWcp0256",
                                                                     "KFWcp0269" };

    /**
     * Fill Patterns.
     */
    public final static Integer[] fillPatterns =             {1,
                                                              2,
                                                              3,
                                                              4,
                                                              5,
                                                              6,
                                                              7,
                                                              8,
                                                              9,
                                                              10,
                                                              0,
                                                              1};

    /**
     * Twelve tooltips, one for each entry of fillPatternImages and fillPatterns, aligned by index.
     * The trailing comments name what each index shows.
     */
    public final static String[] fillPatternToolTips =
                                                             {bundle.getString("KFWcp0270"), // solid
                                                              bundle.getString("KFWcp0272"), // 25%
                                                              bundle.getString("KFWcp0273"), // 50%
                                                              bundle.getString("KFWcp0274"), // 75%
                                                              bundle.getString("KFWcp0275"), // horiz
                                                              bundle.getString("KFWcp0276"), // vert
                                                              bundle.getString("KFWcp0277"), // 45
                                                              bundle.getString("KFWcp0278"), // 135
                                                              bundle.getString("KFWcp0279"), // diag
                                                              bundle.getString("KFWcp0280"), // cross
                                                              bundle.getString("KFWcp0281"), // - No Color Fill -
                                                              bundle.getString("KFWcp0271")}; // - Gradient Fill -

    /**
     * Used to indicate the percentage of a card-panel given to the chart.
     */
    public final static double CHART_PROPORTION = 0.75;
    /**
     * Used to indicate the percentage of a card-panel given to the legend.
     */
    public final static double LEGEND_PROPORTION = 0.25;

    /**
     * Truncation codes run from 0 to 5, and each is distinct.
     */
    public final static int TRUNCATE_TRAILING = 0;
    public final static int TRUNCATE_LEADING  = 1;
    public final static int TRUNCATE_LEFT     = 2;
    public final static int TRUNCATE_MIDDLE   = 3;
    public final static int TRUNCATE_RIGHT    = 4;
    public final static int TRUNCATE_END      = 5;

    /**
     * Lists the codes in display order, not numeric order: index 0 holds TRUNCATE_END (5) and
     * index 2 holds TRUNCATE_TRAILING (0). A list index has to be translated through this array
     * before it is used as a code.
     */
    public final static int[] truncationModes = {TRUNCATE_END, TRUNCATE_RIGHT, TRUNCATE_TRAILING, TRUNCATE_LEFT, TRUNCATE_LEADING, TRUNCATE_MIDDLE};

    /**
     * Six labels, the same count as truncationModes, so index i here pairs with index i there.
     */
    public final static String[] truncationModeList = { bundle.getString("KFWcp0257"),
                                                        bundle.getString("KFWcp0258"),
                                                        bundle.getString("KFWcp0259"),
                                                        bundle.getString("KFWcp0260"),
                                                        bundle.getString("KFWcp0261"),
                                                        bundle.getString("KFWcp0262")};

    /**
     * ChartObject Overlay Defaults
     */
    public final static Integer DEFAULT_OVERLAY_LINE_PATTERN  = Integer.valueOf(0);
    /**
     * Line pattern 0 is the last entry of linePatterns.
     */
    public final static Integer DEFAULT_OVERLAY_SYMBOL_SHAPE  = Integer.valueOf(0);
    /**
     * Takes the first overlay color, "0-0-255".
     */
    public final static String  DEFAULT_OVERLAY_COLOR         = OverlayDefaultColors[0];
    /**
     * Taken from chartStyleWidths by index: entry 2 is 3, and entry 4 (used for the symbol size
     * below) is 5. Reordering chartStyleWidths changes both defaults.
     */
    public final static Integer DEFAULT_OVERLAY_LINE_WIDTH    = chartStyleWidths[2];
    public final static Integer DEFAULT_OVERLAY_SYMBOL_SIZE   = chartStyleWidths[4];
    public final static String  DEFAULT_OVERLAY_FONT          = "Dialog";
    public final static Integer DEFAULT_OVERLAY_FONT_SIZE     = Integer.valueOf(10);
    /**
     * ChartConstants.PLAIN is 0, the same value as java.awt.Font.PLAIN.
     */
    public final static int     DEFAULT_OVERLAY_FONT_STYLE    = ChartConstants.PLAIN;
}
