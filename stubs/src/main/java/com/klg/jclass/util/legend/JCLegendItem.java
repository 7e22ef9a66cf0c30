// Stand-in for the commercial chart library's legend (com.klg.jclass.util.legend, not fetched).
package com.klg.jclass.util.legend;

/** One entry of a chart's legend: its text. */
public class JCLegendItem
{
    private final String text;

    public JCLegendItem( String text )
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
}
