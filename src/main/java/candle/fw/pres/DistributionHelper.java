/*
 * Checks each situation embedded in a situation's formula against the managed systems the
 * situation is distributed to. For each embedded situation that lacks some of them, it asks the
 * user, then sends a request that sets that situation's distribution to the union of both lists.
 * names turns distribution entries into plain names so the lists can be compared. The loop stops
 * at the first refusal, and embedded situations already updated stay as they are.
 */
package candle.fw.pres;

import candle.fw.model.ObjectGroupManager;
import candle.fw.model.PBased;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.fw.util.AbstractFormula;
import candle.kjr.util.FixMessageFormat;

import com.objectspace.jgl.Array;

import java.awt.Component;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Keeps the situations a formula watches distributed wherever the situation is: each must run on
 * every managed system of the situation's distribution.
 */
public final class DistributionHelper
{
    private DistributionHelper()
    {
    }

    /**
     * Offers to add the situation's managed systems to the distributions of the situations its
     * formula watches where they lack them; answers false when the user refuses.
     */
    public static boolean CoordinateDistributions( PBasedModel situation, Component parent )
    {
        if ( situation == null )
            throw new NullPointerException();
        AbstractFormula formula = (AbstractFormula) situation.getProperty( "-17007b" );
        // A situation without a distribution yields an empty list, so no embedded situation needs
        // changing and the method answers true.
        Array wanted = names( (Array) situation.getProperty( "-17005", new Array() ) );
        for ( Enumeration e = formula.gatherEmbeds( formula.untilSIT() ).elements(); e.hasMoreElements(); )
        {
            String embedded = (String) e.nextElement();
            Array has = names( ObjectGroupManager.getDistributionsForObject( embedded, "SITUATION", null, false ) );
            Array all = new Array( has );
            for ( Enumeration w = wanted.elements(); w.hasMoreElements(); )
            {
                Object node = w.nextElement();
                if ( !all.contains( node ) )
                    all.add( node );
            }
            // Equal sizes mean every wanted name was already present, so no dialog or request is
            // needed; for example, has [A,B] and wanted [B] give all [A,B], with sizes 2 and 2.
            if ( all.size() == has.size() )
                continue;
            String text = FixMessageFormat.format( ResourceBundle.getBundle( "candle.fw.resources.KfwMessageBundle" ).getString( "DISTRIBUTE_EMBEDDED_TEXT" ),
                    new Object[] { embedded } );
            if ( JOptionPane.showConfirmDialog( parent, text, ResString.getString( "DISTRIBUTE_EMBEDDED_TITLE" ), JOptionPane.YES_NO_OPTION ) != JOptionPane.YES_OPTION )
                return false;
            try
            {
                PBasedRequest request = RequestFactory.makeRequest( "SITUATION", 1, "", embedded );
                PropertySet distribution = new PropertySet();
                // The request carries the whole merged list rather than only the added names, so
                // existing members stay in the distribution.
                distribution.putProperty( "-17005", all );
                request.setObject( distribution );
                request.putConstraint( "-2031", 3 );
                request.execute();
            }
            catch ( Exception failed )
            {
                // A failed request ends the whole run; embedded situations updated earlier in the
                // loop keep their new distribution.
                throw new IllegalStateException( failed.getMessage() );
            }
        }
        return true;
    }

    private static Array names( Array members )
    {
        Array names = new Array();
        for ( Enumeration e = members.elements(); e.hasMoreElements(); )
        {
            Object member = e.nextElement();
            // PBased members are compared by their "-1020" property; any other member is kept as
            // it is.
            names.add( member instanceof PBased ? ((PBased) member).getProperty( "-1020" ) : member );
        }
        return names;
    }
}
