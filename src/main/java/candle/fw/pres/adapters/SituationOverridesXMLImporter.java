/*
 * Rebuilds each override group's condition and key graphs from its "-1039" text. The elements of
 * one kind are joined into a single *IF formula, checked, compiled and turned into a graph.
 */
package candle.fw.pres.adapters;

import candle.fw.model.PBasedArray;
import candle.fw.model.PropertySet;
import candle.fw.util.SituationFormula;

import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the text of each group of an expression override ("-1039", as SituationOverridesXMLExporter
 * writes it) back into the group's conditions ("-17044") and substitutions ("-17045"), each a
 * formula graph of one AND.
 */
public final class SituationOverridesXMLImporter
{
    private SituationOverridesXMLImporter()
    {
    }

    public static void process( PBasedArray overrides )
    {
        for ( Enumeration e = overrides.elements(); e.hasMoreElements(); )
        {
            PropertySet group = (PropertySet) e.nextElement();
            // A group without text gives empty graphs.
            String xml = (String) group.getProperty( "-1039", "" );
            group.putProperty( "-17044", graph( xml, "condition" ) );
            group.putProperty( "-17045", graph( xml, "key" ) );
        }
    }

    private static Object graph( String xml, String element )
    {
        StringBuilder text = new StringBuilder();
        Matcher m = Pattern.compile( "<" + element + ">(.*?)</" + element + ">" ).matcher( xml );
        while ( m.find() )
            text.append( text.length() == 0 ? "*IF " : " *AND " )
                .append( m.group( 1 ).replace( "&lt;", "<" ).replace( "&gt;", ">" ).replace( "&amp;", "&" ) );
        SituationFormula formula = new SituationFormula( "", text.toString() );
        // When there are no elements, or the text fails checkFormula, the result is an empty graph
        // instead of an error.
        if ( text.length() == 0 || !formula.checkFormula() )
            return new SituationFormula().formGraphFromLogicArray( new com.objectspace.jgl.Array() );
        // The formula is compiled before formLogicArray reads it.
        formula.compileFormula();
        return formula.formGraphFromLogicArray( formula.formLogicArray() );
    }
}
