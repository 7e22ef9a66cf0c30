/*
 * Shows and edits the general fields of a situation above the formula table that is added to the
 * inherited panel. updateComponentFromModel copies the situation's properties into the fields,
 * using defaults for those that are absent. updateModelFromComponent validates the interval first
 * and only then writes the four properties. The severity box and SEVERITIES share indexes, and the
 * index is converted to and from a threshold state through ThresholdMap.
 */
package candle.fw.pres.adapters;

import candle.fw.model.PBasedModel;
import candle.fw.pres.ResString;
import candle.fw.pres.ThresholdMap;
import candle.kjr.util.Threshold;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The formula page of the situation editor: the situation's description ("-1023"), sampling
 * interval in seconds ("-17001"), severity ("-17003") and whether it starts with the monitoring
 * server ("-17002"), above its formula (the adapters added: the formula table).
 */
public class SituationFormulaAdapter extends PanelAdapter
{
    /**
     * These ids are matched against Threshold ids when reading and passed to getThresholdForID
     * when writing. Their upper-case forms also name the display strings, for example
     * "SEVERITY_CRITICAL".
     */
    private static final String[] SEVERITIES = { "Critical", "Minor", "Warning", "Informational", "Harmless" };

    private final JTextField description = new JTextField();
    private final JTextField interval = new JTextField();
    private final JComboBox severity = new JComboBox();
    private final JCheckBox autostart = new JCheckBox( ResString.getString( "SIT_AUTOSTART" ) );

    public SituationFormulaAdapter()
    {
        for ( String s : SEVERITIES )
            severity.addItem( ResString.getString( "SEVERITY_" + s.toUpperCase() ) );
        description.setName( "SIT_DESCRIPTION" );
        interval.setName( "SIT_INTERVAL" );
        severity.setName( "SIT_SEVERITY" );
        autostart.setName( "SIT_AUTOSTART" );
        JPanel fields = new JPanel( new GridLayout( 0, 2, 4, 4 ) );
        fields.add( new JLabel( ResString.getString( "SIT_DESCRIPTION" ) ) );
        fields.add( description );
        fields.add( new JLabel( ResString.getString( "SIT_INTERVAL" ) ) );
        fields.add( interval );
        fields.add( new JLabel( ResString.getString( "SIT_SEVERITY" ) ) );
        fields.add( severity );
        fields.add( new JLabel( "" ) );
        fields.add( autostart );
        panel.add( fields, BorderLayout.NORTH );
    }

    private PBasedModel situation()
    {
        return (PBasedModel) getProperty( "-1001" );
    }

    public void updateComponentFromModel()
    {
        PBasedModel situation = situation();
        if ( situation == null )
            return;
        description.setText( (String) situation.getProperty( "-1023", "" ) );
        // A situation without an interval shows 900.
        interval.setText( String.valueOf( situation.getProperty( "-17001", Integer.valueOf( 900 ) ) ) );
        // A missing severity is read as state 90, which ThresholdMap turns into a Threshold whose
        // id is matched below.
        Threshold state = ThresholdMap.getThreshold( ((Number) situation.getProperty( "-17003", Integer.valueOf( 90 ) )).intValue() );
        // Critical is selected whenever the threshold is null or its id matches none of
        // SEVERITIES.
        severity.setSelectedIndex( 0 );
        for ( int i = 0; i < SEVERITIES.length; i++ )
            if ( state != null && SEVERITIES[i].equals( state.id() ) )
                severity.setSelectedIndex( i );
        // A missing autostart property counts as selected.
        autostart.setSelected( Boolean.TRUE.equals( situation.getProperty( "-17002", Boolean.TRUE ) ) );
    }

    /** Takes the fields into the situation; an interval that is no number of seconds is refused. */
    public void updateModelFromComponent()
    {
        PBasedModel situation = situation();
        if ( situation == null )
            return;
        Integer seconds;
        try
        {
            // Surrounding spaces are ignored, so " 60 " gives 60, while "1m" or an empty field is
            // refused.
            seconds = Integer.valueOf( interval.getText().trim() );
        }
        catch ( NumberFormatException e )
        {
            // The interval is checked before any property is written, so a refused interval leaves
            // the situation unchanged.
            throw new IllegalStateException( ResString.getString( "SIT_INTERVAL_INVALID" ) );
        }
        change( situation, "-1023", description.getText() );
        change( situation, "-17001", seconds );
        // This is the reverse of the reading path: the selected id is mapped back to its threshold
        // state.
        change( situation, "-17003", Integer.valueOf( ThresholdMap.getThresholdForID( SEVERITIES[severity.getSelectedIndex()] ).state() ) );
        change( situation, "-17002", Boolean.valueOf( autostart.isSelected() ) );
    }

    private static void change( PBasedModel situation, String name, Object value )
    {
        // A property is written only when its value differs, so fields that were left alone do not
        // touch the situation.
        if ( !value.equals( situation.getProperty( name ) ) )
            situation.putProperty( name, value );
    }
}
