// Stand-in for the commercial chart library's chart component (com.klg.jclass.chart, not fetched):
// a plain renderer that lets the client's chart view show its data; no axes, styles or 3D.
package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Draws the series of its data source: bars (chart types 0 to 2) or lines (the others), stacked for
 * types 1 and 15, each series in its own colour with its label above the plot. A point whose value is Double.MAX_VALUE is
 * missing and not drawn. Repaints when the data source tells of a change.
 */
public class JCChart extends JComponent
{
    private static final Color[] COLORS = { Color.BLUE, Color.RED, Color.GREEN.darker(), Color.MAGENTA, Color.ORANGE, Color.CYAN.darker() };
    private LabelledChartDataModel data;
    private int chartType;

    public JCChart()
    {
        setPreferredSize( new java.awt.Dimension( 400, 250 ) );
        setBackground( Color.WHITE );
        setOpaque( true );
    }

    public void setDataSource( LabelledChartDataModel data )
    {
        this.data = data;
        if ( data instanceof ChartDataManageable )
            ((ChartDataManageable) data).getChartDataManager().addChartDataListener( type -> repaint() );
        repaint();
    }

    public LabelledChartDataModel getDataSource()
    {
        return data;
    }

    public void setChartType( int chartType )
    {
        this.chartType = chartType;
        repaint();
    }

    public int getChartType()
    {
        return chartType;
    }

    protected void paintComponent( Graphics g )
    {
        g.setColor( getBackground() );
        g.fillRect( 0, 0, getWidth(), getHeight() );
        if ( data == null || data.getNumSeries() == 0 )
            return;
        boolean stacked = chartType == 1 || chartType == 15;
        double[] sums = new double[data.getNumDataPoints()];
        double max = 0;
        int points = 0;
        for ( int s = 0; s < data.getNumSeries(); s++ )
            for ( int p = 0; p < sums.length; p++ )
                if ( data.getY( s, p ) != Double.MAX_VALUE )
                {
                    sums[p] = stacked ? sums[p] + data.getY( s, p ) : data.getY( s, p );
                    max = Math.max( max, sums[p] );
                    points = Math.max( points, p + 1 );
                }
        int top = 20 * data.getNumSeries(), height = getHeight() - top - 10, width = getWidth() - 20;
        double scale = max == 0 ? 0 : height / max;
        double[] base = new double[points];
        for ( int s = 0; s < data.getNumSeries(); s++ )
        {
            g.setColor( COLORS[s % COLORS.length] );
            g.drawString( data.getSeriesLabel( s ), 10, 15 + 20 * s );
            int lastX = -1, lastY = -1;
            for ( int p = 0; p < points; p++ )
            {
                double y = data.getY( s, p );
                if ( y == Double.MAX_VALUE )
                    continue;
                int low = (int) (scale * base[p]), h = (int) (scale * (base[p] + y));
                if ( stacked )
                    base[p] += y;
                if ( chartType <= 2 )
                {
                    int slot = width / points, bar = stacked ? slot / 2 : Math.max( slot / (data.getNumSeries() + 1), 1 );
                    g.fillRect( 10 + p * slot + (stacked ? 0 : s * bar), top + height - h, bar, h - low );
                }
                else
                {
                    int x = 10 + (points == 1 ? 0 : p * width / (points - 1));
                    if ( lastX >= 0 )
                        g.drawLine( lastX, lastY, x, top + height - h );
                    lastX = x;
                    lastY = top + height - h;
                }
            }
        }
    }
}
