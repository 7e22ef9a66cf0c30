/*
 * Builds one settings tab for a chart definition and keeps its controls and the chart's property
 * model in step in both directions. init takes the state model out of the edit definition and
 * reads its chart type. That type, with the option flags, decides which groups get built: type
 * combo, 2D/3D radios, duration and refresh groups for types 4, 5 and 15, per-series slice rows
 * for type 3, and an overlay button. User actions write straight into the state through the do…
 * methods and the listener callbacks. updateComponentFromState pulls stored values back into the
 * controls, and ChartPropertyListener reacts to model changes made elsewhere.
 * updateStateFromComponent flushes the duration and refresh choices, and cleanup detaches the
 * model listener and drops the components.
 */
package candle.fw.pres.dialogs;

import candle.fw.model.MutablePBased;
import candle.fw.model.PBased;
import candle.fw.model.PBasedEvent;
import candle.fw.model.PBasedModel;
import candle.fw.model.PropertySet;
import candle.fw.pres.ResImage;
import candle.fw.pres.ResString;
import candle.fw.pres.ResourceGroup;
import candle.fw.pres.WindowAdapter;
import candle.fw.pres.adapters.ChartConstants;
import candle.fw.pres.adapters.ChartSeries;
import candle.fw.pres.adapters.ChartUtility;
import candle.fw.resources.KfwBundle;
import candle.fw.util.NamedAttributeHelper;
import candle.kjr.JR_Utility;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Colors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.NumberFormatter;

/**
 * Chart settings tab showing the chart type, visual effect, duration,
 * refresh rate, pie slice labels and overlay options where applicable. See
 * {@link #init(MutablePBased, String, boolean, boolean, boolean, PBasedModel)}
 * for the initialization.
 */

public class ChartInfoPanel
        extends TabbedSettingsPanel
        implements ChartConstants, ActionListener, ItemListener, ChangeListener, DocumentListener
{
    /**
     * Boxed values 0 to 59, filled by the static block. The hour and minute texts are taken from
     * it by indexing with total minutes / 60 and % 60, and entries 0, 24 and 59 bound the two
     * duration formatters.
     */
    private static final Integer[] DURATION_INTEGERS = new Integer[60];

    /**
     * Refresh periods in the same order as the entries of cBoxRefreshRate. The combo's selected
     * index picks the value stored by updateStateFromComponent, and updateComponentFromState's
     * switch maps a stored value back to its index, so both must change together when an entry is
     * added.
     */
    private static final Integer[] REFRESH_RATES = { 10, 30, 60, 300, 900, 3600 };

    /**
     * One integer format backs all three formatters below. The format and the formatters are
     * static, so every panel instance shares them.
     */
    private static NumberFormat numberFormat = NumberFormat
            .getIntegerInstance();

    /**
     * Limits the hours field to 0 through 24 once the static block has run.
     */
    private static NumberFormatter hourFormatter = new NumberFormatter(
            numberFormat);

    /**
     * Limits the minutes field to 0 through 59.
     */
    private static NumberFormatter minuteFormatter = new NumberFormatter(
            numberFormat);

    /**
     * Limits the shared slice offset field to the MINIMUM_PIE_SLICE_OFFSET to
     * MAXIMUM_PIE_SLICE_OFFSET range from ChartConstants. PieSliceOffsetInputVerifier checks the
     * same range itself before storing.
     */
    private static NumberFormatter pieSliceOffsetFormatter = new NumberFormatter(
            numberFormat);

    private static final Bundle bundle = KfwBundle.getBundle();

    /**
     * Trace unit shared by all methods. Each method that opens a Function on it closes it with
     * exit or exitFunction before returning, including the early return in
     * updateComponentFromState.
     */
    static Unit unit = null;

    private static final Font borderTitleFont = new Font("SansSerif",
                                                         Font.PLAIN, 12);

    /**
     * Runs once when the class loads, before any instance exists, so the formatters already carry
     * their bounds when init installs them in fields.
     */
    static
    {
        unit = new Unit("ChartInfoPanel", "candle.fw.pres.dialogs", "1.14"); //$NON-NLS-1$ //$NON-NLS-2$

        for (int i = 0; i < 60; i++)
            DURATION_INTEGERS[i] = i;

        // Hours at most 24 and minutes at most 59 let the two fields together reach 24 * 60 + 59 =
        // 1499 minutes. DurationChangeListener clamps that total back into the slider's 5 to 1440
        // range.
        hourFormatter.setMinimum(DURATION_INTEGERS[0]);
        hourFormatter.setMaximum(DURATION_INTEGERS[24]); // 1440
        minuteFormatter.setMinimum(DURATION_INTEGERS[0]);
        minuteFormatter.setMaximum(DURATION_INTEGERS[59]);

        // Set MIN/MAX for the Pie Slice offset JTextField
        //
        pieSliceOffsetFormatter.setMinimum(MINIMUM_PIE_SLICE_OFFSET);
        pieSliceOffsetFormatter.setMaximum(MAXIMUM_PIE_SLICE_OFFSET);
    }

    /**
     * Vertical box that stacks every option group. init adds the groups in a fixed order and
     * closes with vertical glue, and makePieSliceOffsetPane later appends or removes the slice
     * group.
     */
    private JPanel infoPanel;

    private JPanel typePane; // the chart type selection panel

    private JPanel effectPane; // the chart visual effect selection panel

    private JPanel pieSliceOffsetPane; // the chart pie slice offset and label panel

    /**
     * Holds infoPanel at its NORTH edge with a 4 pixel margin, so the groups keep their preferred
     * height. This is the component init hands to addTab.
     */
    private JPanel basePane;

    // visual components...
    private JComboBox cboxType;

    /**
     * Exist only when effectOption was passed to init. doChartEffect reads rbtn3D alone, which is
     * enough because the ButtonGroup keeps the pair exclusive.
     */
    private JRadioButton rbtn2D, rbtn3D;

    /**
     * Duration in minutes, 5 to 1440, and the single holder of the duration value. The two text
     * fields only mirror it and push their edits into it.
     */
    private JSlider sldDuration;

    /**
     * Hours and minutes views of the slider value. Like the slider, they are created only for
     * chart types 4, 5 and 15.
     */
    private JFormattedTextField txtDurationHrs, txtDurationMins;

    /**
     * Single offset field shared by all slices. It is created on the first build of the slice
     * group and checked by inputVerifier.
     */
    private JTextField pieSliceOffsetTextField;

    /**
     * Its verify method also writes a valid offset into the state, so each successful check is
     * also a store.
     */
    private PieSliceOffsetInputVerifier inputVerifier = new PieSliceOffsetInputVerifier();

    /**
     * Copy of the state's chart type, read by init and read again by updateComponentFromState.
     * doChartType writes a new type to the state without touching this field, so the groups built
     * at init stay as they are.
     */
    private int chartType;

    /**
     * Combo item matching the current type, taken from barChartTypes or areaChartTypes in
     * ChartConstants.
     */
    private String selectedChartType;

    /**
     * Set from init's arguments. Together with effectOption this decides whether the type combo
     * and effect radios exist, and later code tests the flags before touching those components.
     */
    private boolean typeOption;

    private boolean effectOption;

    /**
     * Last effect value read from the state or from the radios.
     */
    private boolean threeD;

    private JPanel overlayPane;

    private JButton overlayButton;

    private boolean overlayOption;

    /**
     * Used only to open OverlayDialog.
     */
    private PBasedModel model;

    /**
     * Registered on the state for type 3, or for types 0 and 1 when the overlay option is on.
     * cleanup removes it.
     */
    private ChartPropertyListener chartPropListener;

    /**
     * Type 4 only, like rbtnMultiRow. The single row choice stores false under "-4250A" and the
     * multi row choice stores true.
     */
    private JRadioButton rbtnSingleRow;

    private JRadioButton rbtnMultiRow;

    /**
     * Selected by default in init. While it stays selected, updateStateFromComponent removes the
     * refresh property.
     */
    private JRadioButton rbtnWkspcRefresh;

    private JRadioButton rbtnLocalRefresh;

    /**
     * Disabled until rbtnLocalRefresh is chosen. Its selection is read only by
     * updateStateFromComponent, because actionPerformed has no branch for it.
     */
    private JComboBox cBoxRefreshRate;

    /**
     * Null unless the chart type is 4, 5 or 15. enableDurationPanel and enableRefreshPanel do
     * nothing while these panels are null.
     */
    private JPanel durationPanel;

    private JPanel refreshPanel;

    /**
     * -1 when no refresh period is stored, otherwise the stored period.
     */
    private int refreshRate;

    /**
     * Stored duration value, equal to the slider minutes times 60. stateChanged compares duration
     * / 60 with the slider value so it writes only on a real change.
     */
    private int duration;

    private boolean isRowBased;

    private JLabel hoursLbl = new JLabel(bundle.getString("KFWj135")); //$NON-NLS-1$

    private JLabel minutesLbl = new JLabel(bundle.getString("KFWj137")); //$NON-NLS-1$

    /**
     * Its text is chosen in init by chart type, and enableDurationPanel toggles it together with
     * the duration group.
     */
    private JLabel durationLbl = new JLabel();

    /**
     * Built only for chart types 5 and 15 and null for every other type.
     */
    private JCheckBox durationCheckbox = null;

    /**
     * Builds nothing. The panel stays empty until init runs.
     */
    public ChartInfoPanel()
    {
        super();
        unit.entry(entryOf.Public, "ChartInfoPanel()").exit(); //$NON-NLS-1$
    }

    /**
     * Must run once before any update method, since every component and listener is created here.
     * Preconditions: editDef and title must be non-null, or a NullPointerException is thrown. The
     * state stored in editDef under "-1029" must hold an Integer chart type, which is unboxed
     * directly. Groups are created only when the options and chart type call for them, so later
     * methods null-check or branch on the same conditions.
     */
    public void init(MutablePBased editDef,
                     String title,
                     boolean typeOption,
                     boolean effectOption,
                     boolean overlayOption,
                     PBasedModel model)
    {
        Function fxy = unit.entry(entryOf.Public,
                                  "init(MutablePBased,String,boolean,boolean)"); //$NON-NLS-1$

        // Fails before any field is set, after logging when error tracing is on.
        if (editDef == null || title == null)
        {
            if (fxy.isTracing(classOf.Error))
                fxy.print("Exception: adapter or title text is null."); //$NON-NLS-1$
            throw new NullPointerException();
        }

        this.editDef = editDef;
        // state comes from editDef rather than from a parameter. Every later read and write goes
        // through it.
        this.state = (PBasedModel) editDef.getProperty("-1029"); //$NON-NLS-1$
        this.title = title;
        this.getAccessibleContext().setAccessibleName(this.title);

        this.typeOption = typeOption;
        this.effectOption = effectOption;
        // Unboxed at once, so a missing or non-Integer value throws here. The rest of init may
        // then rely on a chart type being present.
        this.chartType = ((Integer) this.state.getProperty("-4201")).intValue(); //$NON-NLS-1$
        this.typeOption = typeOption;
        this.effectOption = effectOption;
        this.overlayOption = overlayOption;
        this.model = model;

        final int tabPlacement = SwingConstants.BOTTOM;
        this.setTabPlacement(tabPlacement);

        this.basePane = new JPanel(new BorderLayout());
        this.basePane.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        // Gives the tab an accessible description taken from a separate message bundle.
        this.getAccessibleContext().setAccessibleDescription(ResourceBundle
                .getBundle("candle.fw.resources.KfwMessageBundle") .getString("ACC_USE_ARROW_AND_SPACEBAR")); //$NON-NLS-1$ //$NON-NLS-2$

        this.infoPanel = new JPanel();
        this.infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.Y_AXIS));
        this.basePane.add(infoPanel, BorderLayout.NORTH);

        if (this.typeOption == true)
        {
            this.typePane = new JPanel(new BorderLayout());
            this.typePane.setBorder(BorderFactory
                    .createTitledBorder(BorderFactory.createEtchedBorder(),
                                        bundle.getString("KFWcp0129a"), TitledBorder.LEFT, TitledBorder.DEFAULT_JUSTIFICATION, borderTitleFont, Colors.borderTextForeground())); //$NON-NLS-1$

            cboxType = new JComboBox();
            cboxType.setEditable(false);

            // Types 5 and 15 get the areaChartTypes list and every other type gets the
            // barChartTypes list. doChartType and updateComponentFromState rely on these orders:
            // areaChartTypes[1] means type 15, and barChartTypes[i] means type i.
            if (chartType == 5 || chartType == 15)
            {
                cboxType.setToolTipText(bundle.getString("KFWcp0218a")); //$NON-NLS-1$
                for (int i = 0; i < areaChartTypes.length; i++)
                    cboxType.addItem(areaChartTypes[i]);
                cboxType.getAccessibleContext().setAccessibleDescription(bundle.getString("KFWcp0218a")); //$NON-NLS-1$
            }
            else
            {
                // handle bar chart types
                cboxType.setToolTipText(bundle.getString("KFWcp0218")); //$NON-NLS-1$
                for (int i = 0; i < barChartTypes.length; i++)
                    cboxType.addItem(barChartTypes[i]);
                cboxType.getAccessibleContext().setAccessibleDescription(bundle.getString("KFWcp0218")); //$NON-NLS-1$
            }

            cboxType.getAccessibleContext().setAccessibleName(bundle.getString("KFWcp0129a")); //$NON-NLS-1$

            // Selections reach doChartType through itemStateChanged, which writes the new type to
            // the state at once.
            cboxType.addItemListener(this);

            typePane.add(cboxType, BorderLayout.CENTER);
            infoPanel.add(typePane);
            infoPanel.add(Box.createVerticalStrut(4));
        }

        if (this.effectOption == true)
        {
            this.effectPane = new JPanel();
            this.effectPane.setLayout(new BoxLayout(effectPane, BoxLayout.X_AXIS));
            effectPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                                                      bundle.getString("KFWcp0130"), TitledBorder.LEFT, //$NON-NLS-1$
                                                                      TitledBorder.DEFAULT_JUSTIFICATION,
                                                                      borderTitleFont,
                                                                      Colors.borderTextForeground()));

            // Register an action listener for each radio button...
            rbtn2D = new JRadioButton(bundle.getString("KFWcp0219")); //$NON-NLS-1$
            rbtn2D.setToolTipText(bundle.getString("KFWcp0219b")); //$NON-NLS-1$
            rbtn2D.getAccessibleContext().setAccessibleName(bundle.getString("KFWcp0219")); //$NON-NLS-1$
            rbtn2D.getAccessibleContext().setAccessibleDescription(bundle.getString("KFWcp0219b")); //$NON-NLS-1$
            // Both radios share this panel as listener, and actionPerformed sends either one to
            // doChartEffect.
            rbtn2D.addActionListener(this);
            rbtn3D = new JRadioButton(bundle.getString("KFWcp0219a")); //$NON-NLS-1$
            rbtn3D.setToolTipText(bundle.getString("KFWcp0219c")); //$NON-NLS-1$
            rbtn3D.getAccessibleContext().setAccessibleName(bundle.getString("KFWcp0219a")); //$NON-NLS-1$
            rbtn3D.getAccessibleContext().setAccessibleDescription(bundle.getString("KFWcp0219c")); //$NON-NLS-1$
            rbtn3D.addActionListener(this);

            // Clumping radio buttons into a ButtonGroup allows only one button
            // to be selected at a time:
            ButtonGroup group = new ButtonGroup();
            group.add(rbtn2D);
            group.add(rbtn3D);

            effectPane.add(rbtn2D);
            effectPane.add(Box.createHorizontalStrut(4));
            effectPane.add(rbtn3D);
            effectPane.add(Box.createHorizontalGlue());
            infoPanel.add(effectPane);
            infoPanel.add(Box.createVerticalStrut(4));
        }

        // Types 4, 5 and 15 get the duration and refresh groups. Every later use of sldDuration,
        // the duration fields and the refresh controls sits behind this same type test or a null
        // check.
        if (this.chartType == 4
                || this.chartType == 5
                || this.chartType == 15)
        {
            refreshPanel = new JPanel(new GridBagLayout());
            refreshPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                                                     bundle.getString("KFWcp0239"),//$NON-NLS-1$
                                                                     TitledBorder.LEFT,
                                                                     TitledBorder.DEFAULT_JUSTIFICATION,
                                                                     borderTitleFont,
                                                                     Colors.borderTextForeground()));

            rbtnWkspcRefresh = new JRadioButton(bundle.getString("KFWcp0241")); //$NON-NLS-1$
            rbtnWkspcRefresh.getAccessibleContext().setAccessibleName(bundle.getString("KFWcp0241"));
            rbtnWkspcRefresh.addActionListener(this);
            // Workspace refresh is the starting choice, matching the disabled rate combo below.
            // updateComponentFromState switches to local refresh when a positive period is stored.
            rbtnWkspcRefresh.setSelected(true);

            // The local refresh text and several other texts in this block use one key for type 4
            // and another for types 5 and 15.
            rbtnLocalRefresh = new JRadioButton(this.chartType == 4 ? bundle
                            .getString("KFWcp0242")  : bundle.getString("KFWcp0403"));//$NON-NLS-1$ //$NON-NLS-2$
            rbtnLocalRefresh.getAccessibleContext().setAccessibleName(this.chartType == 4 ? bundle
                    .getString("KFWcp0242")  : bundle.getString("KFWcp0403"));//$NON-NLS-1$ //$NON-NLS-2$
            rbtnLocalRefresh.addActionListener(this);

            ButtonGroup group = new ButtonGroup();
            group.add(rbtnWkspcRefresh);
            group.add(rbtnLocalRefresh);

            // One constraints object is reused for each cell. GridBagLayout copies the constraints
            // on add, so changing fields between adds does not disturb cells already placed.
            GridBagConstraints gbConstraints = new GridBagConstraints();
            gbConstraints.anchor = GridBagConstraints.WEST;
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.insets = new Insets(0, 6, 0, 6);
            gbConstraints.weightx = 0;
            gbConstraints.weighty = 0;
            gbConstraints.gridx = 0;
            gbConstraints.gridy = 0;

            refreshPanel.add(rbtnWkspcRefresh, gbConstraints);
            
            // An empty label in column 2 takes the extra width (weightx 1.0), which keeps the
            // radios and the combo packed on the left.
            gbConstraints.gridx = 2;
            gbConstraints.gridy = 0;
            gbConstraints.weightx = 1.0;
            refreshPanel.add(new JLabel("             "), gbConstraints);
            

            gbConstraints.gridx = 0;
            gbConstraints.gridy = 1;
            refreshPanel.add(rbtnLocalRefresh, gbConstraints);

            gbConstraints.gridx = 1;
            gbConstraints.gridy = 1;

            // Entries must stay in REFRESH_RATES order, because the selected index is used
            // directly as an index into that array.
            cBoxRefreshRate = new JComboBox(new String[]
                    { 
                    	new ResourceGroup("10SECS").getText(),new ResourceGroup("30SECS").getText(), new ResourceGroup("60SECS").getText(),
                    	new ResourceGroup("300SECS").getText(), new ResourceGroup("900SECS").getText(),new ResourceGroup("3600SECS").getText()
                    });
            // Starts disabled because workspace refresh is selected. The refresh radios toggle it
            // in actionPerformed.
            cBoxRefreshRate.setEnabled(false);
            cBoxRefreshRate.addActionListener(this);
            refreshPanel.add(cBoxRefreshRate, gbConstraints);

            durationPanel = new JPanel(new GridBagLayout());
            durationPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                                                     this.chartType == 4 ? bundle
                            .getString("KFWcp0220") : bundle.getString("KFWcp0394"),//$NON-NLS-1$ //$NON-NLS-2$
                                                                     TitledBorder.LEFT,
                                                                     TitledBorder.DEFAULT_JUSTIFICATION,
                                                                     borderTitleFont,
                                                                     Colors.borderTextForeground()));

            // Range 5 to 1440 minutes with a start value of 10. That start matches the 600 default
            // updateComponentFromState uses when no duration is stored, since 600 / 60 = 10.
            sldDuration = new JSlider(JSlider.HORIZONTAL, 5, 1440, 10);
            sldDuration.setPaintTicks(true);
            // Ticks every 30 and 60 minutes, with no tick labels painted.
            sldDuration.setMinorTickSpacing(30);
            sldDuration.setMajorTickSpacing(60);

            AccessibleContext ac = sldDuration.getAccessibleContext();
            ac.setAccessibleName(bundle.getString("KFWcp0221")); //$NON-NLS-1$
            ac.setAccessibleDescription(this.chartType == 4 ? bundle
                    .getString("KFWcp0222") : bundle.getString("KFWcp0395"));//$NON-NLS-1$ //$NON-NLS-2$

            // stateChanged mirrors every slider move into the two text fields and stores the value
            // once dragging ends.
            sldDuration.addChangeListener(this);
            
            // Row 0 holds the slider across six columns. Row 1 holds the caption over two columns,
            // then the hours field, hours label, minutes field and minutes label. Row 3 holds the
            // optional checkbox, and row 2 stays empty and takes no height.
            GridBagConstraints sldGBConstraints = new GridBagConstraints();
            sldGBConstraints.anchor = GridBagConstraints.WEST;
            sldGBConstraints.fill = GridBagConstraints.NONE;
            sldGBConstraints.insets = new Insets(0, 6, 0, 6);
            sldGBConstraints.weightx = 1;
            sldGBConstraints.weighty = 0.0;
            sldGBConstraints.gridx = 0;
            sldGBConstraints.gridy = 0;
            sldGBConstraints.gridheight = 1;
            sldGBConstraints.gridwidth = 6;
            durationPanel.add(sldDuration, sldGBConstraints);

            sldGBConstraints.gridx = 0;
            sldGBConstraints.gridy = 1;
            sldGBConstraints.weightx = 0;
            sldGBConstraints.gridheight = 1;
            sldGBConstraints.gridwidth = 2;
            durationLbl
                    .setText(this.chartType == 4 ? bundle
                            .getString("KFWcp0223") : bundle.getString("KFWcp0399"));//$NON-NLS-1$ //$NON-NLS-2$
            durationPanel.add(durationLbl, sldGBConstraints);

            // One instance serves both fields as action listener, property change listener and
            // Enter key action.
            final DurationChangeListener durationChangeListener = new DurationChangeListener();

            txtDurationHrs = new JFormattedTextField(hourFormatter);
            txtDurationHrs.setColumns(3);
            txtDurationHrs.addActionListener(durationChangeListener);
            txtDurationHrs.addPropertyChangeListener(durationChangeListener);
            // Enter is bound to the listener's own action in place of the field's default Enter
            // binding, so DurationChangeListener.actionPerformed can check the edit before
            // committing it.
            txtDurationHrs.getInputMap()
                    .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                         "checkDuration"); //$NON-NLS-1$
            txtDurationHrs.getActionMap().put("checkDuration",
                                              durationChangeListener);

            txtDurationMins = new JFormattedTextField(minuteFormatter);
            txtDurationMins.setColumns(3);
            txtDurationMins.addPropertyChangeListener(durationChangeListener);
            txtDurationMins.addActionListener(durationChangeListener);
            txtDurationMins.getInputMap()
                    .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                         "checkDuration"); //$NON-NLS-1$
            txtDurationMins.getActionMap().put("checkDuration",
                                               durationChangeListener);

            sldGBConstraints.gridx = 2;
            sldGBConstraints.gridy = 1;
            sldGBConstraints.gridwidth = 1;

            durationPanel.add(txtDurationHrs, sldGBConstraints);
            sldGBConstraints.gridx = 3;
            sldGBConstraints.gridy = 1;
            durationPanel.add(hoursLbl, sldGBConstraints);
            sldGBConstraints.gridx = 4;
            sldGBConstraints.gridy = 1;
            durationPanel.add(txtDurationMins, sldGBConstraints);
            sldGBConstraints.gridx = 5;
            sldGBConstraints.gridy = 1;
            durationPanel.add(minutesLbl, sldGBConstraints);

            // The keep-duration checkbox goes under the fields in row 3, and only for types 5 and
            // 15.
            if (this.chartType == 5
                    || this.chartType == 15)
            {
                durationCheckbox = new JCheckBox(bundle.getString("KFWcp0397"));//$NON-NLS-1$ 
                durationCheckbox.setToolTipText(bundle.getString("KFWcp0398"));//$NON-NLS-1$ 
                durationCheckbox.addActionListener(this);
                durationCheckbox.getAccessibleContext().setAccessibleName(bundle.getString("KFWcp0397"));
                durationCheckbox.getAccessibleContext().setAccessibleDescription(bundle.getString("KFWcp0398"));

                sldGBConstraints.gridx = 0;
                sldGBConstraints.gridy = 3;
                sldGBConstraints.gridwidth = 4;
                durationPanel.add(durationCheckbox, sldGBConstraints);
            }

            // Only type 4 gets the single or multi row choice, placed in its own group above the
            // duration group.
            if (this.chartType == 4)
            {
                JPanel tablePanel = new JPanel();
                tablePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                                                      bundle.getString("KFWcp0234"), TitledBorder.LEFT, //$NON-NLS-1$
                                                                      TitledBorder.DEFAULT_JUSTIFICATION,
                                                                      borderTitleFont,
                                                                      Colors.borderTextForeground()));
                tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.X_AXIS));

                // Register an action listener for each radio button...
                rbtnSingleRow = new JRadioButton(bundle.getString("KFWcp0235")); //$NON-NLS-1$
                rbtnSingleRow.setToolTipText(bundle.getString("KFWcp0236")); //$NON-NLS-1$
                rbtnSingleRow.getAccessibleContext().setAccessibleName(bundle.getString("KFWcp0235"));
                rbtnSingleRow.getAccessibleContext().setAccessibleDescription(bundle.getString("KFWcp0236"));
                rbtnSingleRow.addActionListener(this);
                rbtnMultiRow = new JRadioButton(bundle.getString("KFWcp0237")); //$NON-NLS-1$
                rbtnMultiRow.setToolTipText(bundle.getString("KFWcp0238")); //$NON-NLS-1$
                rbtnMultiRow.getAccessibleContext().setAccessibleName(bundle.getString("KFWcp0237"));
                rbtnMultiRow.getAccessibleContext().setAccessibleDescription(bundle.getString("KFWcp0238"));
                rbtnMultiRow.addActionListener(this);

                // Use a button group to only allow one button to be selected...
                ButtonGroup group1 = new ButtonGroup();
                group1.add(rbtnSingleRow);
                group1.add(rbtnMultiRow);

                tablePanel.add(rbtnSingleRow);
                tablePanel.add(Box.createHorizontalStrut(4));
                tablePanel.add(rbtnMultiRow);
                tablePanel.add(Box.createHorizontalGlue());

                infoPanel.add(tablePanel);
            }

            // Order in the box is the type 4 group when present, a strut, then the duration group
            // and the refresh group.
            infoPanel.add(Box.createVerticalStrut(4));
            infoPanel.add(durationPanel);
            infoPanel.add(refreshPanel);
        }

        // Slice rows exist only for type 3. The listener keeps them in step when the series or a
        // slice label changes in the model.
        if (this.chartType == 3)
        {
            if (state != null)
            {
                makePieSliceOffsetPane();

                // Create a Properties Listener for making updates to the
                // various components after changes to the chart's properties
                // have been made...
                if (state instanceof PBasedModel)
                {
                    this.chartPropListener = new ChartPropertyListener();
                    state
                            .addPBasedListener(this.chartPropListener);
                }
            }
            else
            {
                if (this.pieSliceOffsetPane != null)
                {
                    this.pieSliceOffsetPane.removeAll();
                    this.infoPanel.remove(pieSliceOffsetPane);
                    this.pieSliceOffsetPane = null;
                }
            }
        }

        // The overlay group holds a single button that opens OverlayDialog with the state and
        // model.
        if (this.overlayOption == true)
        {
            this.overlayPane = new JPanel(new FlowLayout());
            this.overlayPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                                                        bundle.getString("KFWz003207s"), TitledBorder.LEFT, //$NON-NLS-1$
                                                                        TitledBorder.DEFAULT_JUSTIFICATION,
                                                                        borderTitleFont,
                                                                        Colors.borderTextForeground()));

            this.overlayButton = new JButton(bundle
                    .getString("KFWz003207"));
            this.overlayButton.setToolTipText(bundle
                    .getString("KFWz003207_S_TEXT"));
            this.overlayButton.getAccessibleContext().setAccessibleName(ResString.getString("KFWz003207"));
            this.overlayButton.getAccessibleContext().setAccessibleDescription(bundle
                            .getString("KFWz003207_S_TEXT"));
            this.overlayButton.addActionListener(this);
            this.overlayPane.add(overlayButton, BorderLayout.CENTER);

            infoPanel.add(this.overlayPane);
            infoPanel.add(Box.createVerticalStrut(4));

            // Create a Properties Listener for making changes to the various
            // components after changes to the chart's properties have been
            // made...
            //
            if (chartType == 0
                    || chartType == 1)
            {
                if (state instanceof PBasedModel)
                {
                    chartPropListener = new ChartPropertyListener();
                    state
                            .addPBasedListener(chartPropListener);
                }
            }
        }

        // The glue goes last so spare height collects below the groups, and the whole base pane
        // becomes the single tab.
        infoPanel.add(Box.createVerticalGlue());
        this.addTab(this.title, this.basePane);

        fxy.exit();
    }

    /**
     * Does nothing for chart types without the refresh group. JR_Utility.setEnabled receives the
     * whole group, and the hours and minutes labels beside the duration fields are set as well.
     */
    public void enableRefreshPanel(boolean enable)
    {
        Function fxy = unit.entry(entryOf.Public,
                                  "enableRefreshPanel(boolean)"); //$NON-NLS-1$
        if (refreshPanel != null)
        {
            JR_Utility.setEnabled(refreshPanel, enable);
            if (hoursLbl != null)
                hoursLbl.setEnabled(enable);
            if (minutesLbl != null)
                minutesLbl.setEnabled(enable);
        }
        fxy.exit();
    }

    /**
     * Does nothing for chart types without the duration group. It sets the whole group and the
     * caption label to the given state.
     */
    public void enableDurationPanel(boolean enable)
    {
        Function fxy = unit.entry(entryOf.Public,
                                  "enableDurationPanel(boolean)"); //$NON-NLS-1$
        if (durationPanel != null)
        {
            JR_Utility.setEnabled(durationPanel, enable);
            if (durationLbl != null)
                durationLbl.setEnabled(enable);
        }
        fxy.exit();
    }

    /**
     * Linear scan of the slice list under "-4670" for the first entry whose "-4627" name equals
     * sliceName. pieSlice is reset to null after every miss, so the result is null when nothing
     * matches. It is also null when the list is missing, empty or not a Vector, or when the state
     * or sliceName is null. With two entries of the same name, the first one wins.
     */
    protected MutablePBased getPieSliceFromState(String sliceName)
    {
        Function fxy = unit.entry(entryOf.Private,
                                  "getPieSliceFromState(String)"); //$NON-NLS-1$

        MutablePBased pieSlice = null; // return value

        if (state != null && sliceName != null)
        {
            Object obj = null;
            if ((obj = state.getProperty("-4670")) != null //$NON-NLS-1$
                    && obj instanceof Vector && !((Vector) obj).isEmpty())
            {
                for (Enumeration e = ((Vector) obj).elements(); e
                        .hasMoreElements();)
                {
                    pieSlice = (MutablePBased) e.nextElement();
                    String name = (String) pieSlice
                            .getProperty("-4627"); //$NON-NLS-1$
                    if (name != null && name.equals(sliceName))
                    {
                        break;
                    }

                    pieSlice = null;
                }
            }
        }

        return (MutablePBased) fxy.exitFunction(pieSlice);
    }

    /**
     * Same scan as getPieSliceFromState, but it returns the position, or -1 when nothing matches.
     * Calling sliceName.equals(name) lets entries without a name be skipped without a null check.
     * Example: with names [a, b] and sliceName b, the result is 1.
     */
    protected int getPieSliceIndexFromState(String sliceName)
    {
        Function fxy = unit.entry(entryOf.Private,
                                  "getPieSliceIndexFromState(String)"); //$NON-NLS-1$

        int pieSliceIndex = -1; // return value

        if (state != null && sliceName != null)
        {
            Object obj = null;
            if ((obj = state.getProperty("-4670")) != null //$NON-NLS-1$
                    && obj instanceof Vector && !((Vector) obj).isEmpty())
            {
                Vector pieSlices = (Vector) obj;
                int maxSliceIdx = pieSlices != null ? pieSlices.size() : 0;
                for (int idx = 0; idx < maxSliceIdx; ++idx)
                {
                    PBased pieSlice = (PBased) pieSlices.elementAt(idx);
                    String name = (String) pieSlice
                            .getProperty("-4627"); //$NON-NLS-1$
                    if (sliceName.equals(name))
                    {
                        pieSliceIndex = idx;
                        break;
                    }
                }
            }
        }

        return fxy.exitFunction(pieSliceIndex);
    }

    /**
     * Builds or rebuilds the slice group from the series list under "-4220". The group has a
     * header row with the shared offset field, then one row per series with a checkbox, a label
     * field and an edit button. A rebuild keeps the header row, swaps only the per-series rows,
     * and appends the group at the end of infoPanel again. Without series, without a state, or for
     * any type other than 3, the group is removed and the field set to null.
     */
    private void makePieSliceOffsetPane()
    {
        final Function fxy = unit.entry(entryOf.Public, "makePieSliceOffsetPane()"); //$NON-NLS-1$

        if (this.state != null
                && this.chartType == 3)
        {
            Object obj = this.getState().getProperty("-4220", true); //$NON-NLS-1$
            Vector series = obj instanceof Vector ? (Vector) obj : null;
            int serieslength = series != null ? series.size() : 0;
            if (serieslength > 0)
            {
                int y = 0;

                // Starts at row 0, column 0, spanning two columns, for the header label. The same
                // object is changed for every later cell, which is fine because add copies it.
                GridBagConstraints gbcLayout = new GridBagConstraints(
                        0, 0, 2, 1, 0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(4, 4, 4, 4),
                        0, 0);

                if (this.pieSliceOffsetPane == null)
                {
                    this.pieSliceOffsetPane = new JPanel(new GridBagLayout());
                    this.pieSliceOffsetPane
                            .setBorder(BorderFactory
                                    .createTitledBorder(BorderFactory.createEtchedBorder(),
                                                        bundle.getString("KFWcp0401"), //$NON-NLS-1$
                                                        TitledBorder.LEFT,
                                                        TitledBorder.DEFAULT_JUSTIFICATION,
                                                        borderTitleFont,
                                                        Colors.borderTextForeground()));

                    JLabel label = new JLabel(bundle.getString("KFWcp0402")); //$NON-NLS-1$
                    this.pieSliceOffsetPane.add(label, gbcLayout);

                    // The offset field outlives rebuilds: it is made once and keeps its verifier
                    // and listener.
                    if (this.pieSliceOffsetTextField == null)
                    {
                        this.pieSliceOffsetTextField = new JFormattedTextField(pieSliceOffsetFormatter);
                        this.pieSliceOffsetTextField.setColumns(3);
                        this.pieSliceOffsetTextField
                                .setText(DEFAULT_PIE_SLICE_OFFSET_STR);
                        this.pieSliceOffsetTextField
                                .setInputVerifier(this.inputVerifier);
                        this.pieSliceOffsetTextField.addActionListener(this);
                        this.pieSliceOffsetTextField.setToolTipText(bundle.getString("KFWcp0413")); //$NON-NLS-1$
                    }
                    gbcLayout.gridx = 2;
                    gbcLayout.gridwidth = 1;
                    gbcLayout.insets = new Insets(4, 0, 4, 4);
                    this.pieSliceOffsetPane.add(this.pieSliceOffsetTextField, gbcLayout);
                } else
                {
                    // The chart must have changed ...
                    //
                    this.infoPanel.remove(pieSliceOffsetPane);

                    // Iterates a snapshot array, so removing from the pane inside the loop skips
                    // nothing. The header label and the offset field are not of the three row
                    // classes, so they stay.
                    Component[] comps = this.pieSliceOffsetPane.getComponents();
                    int ncomps = comps != null ? comps.length : 0;
                    for (int i = 0; i < ncomps; ++i)
                    {
                        Component comp = comps[i];
                        if (comp instanceof PieSliceOffsetCheckBox
                                || comp instanceof PieSliceOffsetButton
                                || comp instanceof PieSliceOffsetTextField)
                        {
                            this.pieSliceOffsetPane.remove(comp);
                            comp = null;
                        }
                    }
                }

                // Rows start at 1, below the header. A series with a null name or label gets no
                // row, and y advances only for rows that are added, so rows stay contiguous.
                // Example: three series with the second one unnamed give rows 1 and 2.
                for (int i = 0; i < serieslength; ++i)
                {
                    ChartSeries cs = (ChartSeries) series.get(i);
                    String name = cs.getName();
                    // The shown label is the series label with named attributes resolved and
                    // control characters removed.
                    String label = ChartUtility.removeControlCharacters(NamedAttributeHelper
                            .resolveText(cs.getLabel()), true);
                    if (name != null && label != null)
                    {
                        // The checkbox constructor names the field and button after the series.
                        // That shared name is how later lookups pair each row with its slice
                        // entry.
                        PieSliceOffsetTextField textField =
                                new PieSliceOffsetTextField(label);
                        PieSliceOffsetButton button = new PieSliceOffsetButton();
                        PieSliceOffsetCheckBox checkBox = new PieSliceOffsetCheckBox(name,
                                                                                     label,
                                                                                     textField,
                                                                                     button);
                        // Each row has four listeners: the checkbox action, the button action,
                        // Enter in the field, and document edits. The document listener stores the
                        // label on every keystroke through insertUpdate.
                        checkBox.addActionListener(this);
                        textField.addActionListener(this);
                        textField.getDocument().addDocumentListener(this);
                        button.addActionListener(this);

                        gbcLayout.gridy = ++y;
                        gbcLayout.gridx = 0;
                        gbcLayout.gridwidth = 2;
                        gbcLayout.insets = new Insets(2, 4, 2, 4);
                        this.pieSliceOffsetPane.add(checkBox, gbcLayout);

                        gbcLayout.gridx = 2;
                        this.pieSliceOffsetPane.add(textField, gbcLayout);

                        // The button sits in column 4 with no insets, so the 16 by 16 button stays
                        // close to its field.
                        gbcLayout.gridx = 4;
                        gbcLayout.gridwidth = 1;
                        gbcLayout.insets = new Insets(0, 0, 0, 0);
                        this.pieSliceOffsetPane.add(button, gbcLayout);
                    }
                }

                // Appended at the end of infoPanel, after the glue added by init, together with a
                // fresh strut.
                this.infoPanel.add(this.pieSliceOffsetPane);
                this.infoPanel.add(Box.createVerticalStrut(4));
            } else
            {
                if (this.pieSliceOffsetPane != null)
                {
                    this.pieSliceOffsetPane.removeAll();
                    this.infoPanel.remove(pieSliceOffsetPane);
                    this.pieSliceOffsetPane = null;
                }
            }
        } else
        {
            if (this.pieSliceOffsetPane != null)
            {
                this.pieSliceOffsetPane.removeAll();
                this.infoPanel.remove(pieSliceOffsetPane);
                this.pieSliceOffsetPane = null;
            }
        }
        fxy.exit();
    }

    /**
     * Copies state into the slice group. The offset field gets the stored offset, or 10 when none
     * is stored. Each row's checkbox is ticked only when the slice list has an entry with its
     * name. The row's field and button are enabled to match, and the field takes the entry's label
     * when one is stored. Rows without an entry keep their current text.
     */
    private void updatePieSlicePanelFromState()
    {
        final Function fxy = unit.entry(entryOf.Public, "updatePieSlicePanelFromState()"); //$NON-NLS-1$

        if (this.pieSliceOffsetTextField != null)
        {
            // Defaults to 10 if the slice offset property does NOT exist...
            //
            Object obj = state.getProperty("-4669"); //$NON-NLS-1$
            // A stored Number is truncated by intValue. Any other value, including no value at
            // all, shows 10.
            int pieSliceOffset = obj instanceof Number ? ((Number) obj)
                                     .intValue() : 10;
            this.pieSliceOffsetTextField.setText(Integer.toString(pieSliceOffset));
        }

        if (this.pieSliceOffsetPane != null)
        {
            Object obj = state.getProperty("-4670"); //$NON-NLS-1$
            Vector pieSlices = obj instanceof Vector ? (Vector) obj : null;
            int maxSliceIdx = pieSlices != null ? pieSlices.size() : 0;

            Component[] pieSlicePanelComponents = this.pieSliceOffsetPane.getComponents();
            int maxPieSlicePanelIdx = pieSlicePanelComponents != null ? pieSlicePanelComponents.length : 0;
            // Only checkboxes are visited. Each carries its own field and button, so the other
            // components need no separate pass.
            for (int panelIdx = 0; panelIdx < maxPieSlicePanelIdx; ++panelIdx)
            {
                if (pieSlicePanelComponents[panelIdx] instanceof PieSliceOffsetCheckBox)
                {
                    PieSliceOffsetCheckBox checkBox = (PieSliceOffsetCheckBox) pieSlicePanelComponents[panelIdx];

                    String pieSliceName = checkBox.getName();
                    String labelText = null;
                    boolean isChecked = false;
                    if (pieSliceName != null)
                    {
                        for (int sliceIdx = 0; sliceIdx < maxSliceIdx; ++sliceIdx)
                        {
                            PBased pieSlice = (PBased) pieSlices.elementAt(sliceIdx);
                            String name = (String) pieSlice
                                    .getProperty("-4627"); //$NON-NLS-1$
                            if (pieSliceName.equals(name))
                            {
                                isChecked = true;
                                labelText = (String) pieSlice
                                        .getProperty("-4658"); //$NON-NLS-1$
                                break;
                            }
                        }
                    }
                    checkBox.setSelected(isChecked);
                    if (checkBox.textField != null)
                    {
                        checkBox.textField.setEnabled(isChecked);
                        if (labelText != null)
                        {
                            checkBox.textField.setText(labelText);
                        }
                    }
                    if (checkBox.button != null)
                    {
                        checkBox.button.setEnabled(isChecked);
                    }
                }
            }
        }
        fxy.exit();
    }

    /**
     * Handles a change to "-4658" on the state. On the state that key holds an index into the
     * slice list (insertUpdate and doPieSliceLabel store it there), while on a slice entry the
     * same key holds the label text. The entry at that index supplies the label copied into the
     * row field with the same name.
     */
    private void updateChartLabelFromState()
    {
        final Function fxy = unit.entry(entryOf.Public, "updateChartLabelFromState()"); //$NON-NLS-1$


        // Copy the changed slice label into its text field if the
        // corresponding panel already exists...
        //
        if (this.state != null)
        {
            Object obj;
            obj = state.getProperty("-4670"); //$NON-NLS-1$
            Vector pieSlices = obj instanceof Vector ? (Vector) obj : null;

            obj = state.getProperty("-4658"); //$NON-NLS-1$
            int pieSliceIndex = obj instanceof Number ? ((Number) obj)
                                     .intValue() : -1;

            // A missing or out-of-range index means there is nothing to copy. For example, index 2
            // with only two entries is skipped.
            if (pieSlices != null && 0 <= pieSliceIndex && pieSliceIndex < pieSlices.size())
            {
                PBased pieSlice = (PBased) pieSlices.elementAt(pieSliceIndex);
                String pieSliceName = (String) pieSlice
                        .getProperty("-4627"); //$NON-NLS-1$
                String pieSliceLabel = (String) pieSlice
                        .getProperty("-4658"); //$NON-NLS-1$

                if (pieSliceName != null && pieSliceLabel != null
                        && this.pieSliceOffsetPane != null
                        && this.pieSliceOffsetPane.getComponents() != null)
                {
                    Component[] components = this.pieSliceOffsetPane.getComponents();
                    for (int idx = 0, maxSliceIdx = components.length; idx < maxSliceIdx;
                            ++idx)
                    {
                        if (components[idx] instanceof PieSliceOffsetTextField)
                        {
                            PieSliceOffsetTextField textField = (PieSliceOffsetTextField)
                                                                        components[idx];
                            if (pieSliceName.equals(textField.getName()))
                            {
                                // A field whose text already matches, such as the one being typed
                                // in, is left alone.
                                if (!pieSliceLabel.equals(textField.getText()))
                                {
                                    // Listeners come off during setText so the programmatic change
                                    // does not flow back through insertUpdate or doPieSliceLabel
                                    // into the state. They are added again right afterwards.
                                    textField.removeActionListener(this);
                                    textField.getDocument().removeDocumentListener(this);
                                    textField.setText(pieSliceLabel);
                                    textField.getDocument().addDocumentListener(this);
                                    textField.addActionListener(this);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        fxy.exit();
    }

    /**
     * Accepts the shared offset field's text when it equals the default string in any case, which
     * counts as 10. It also accepts an integer between MINIMUM_PIE_SLICE_OFFSET and
     * MAXIMUM_PIE_SLICE_OFFSET inclusive. On acceptance the number is stored at once through
     * doPieSliceOffset. It returns false for any other component.
     */
    class PieSliceOffsetInputVerifier
            extends InputVerifier
    {
        public boolean verify(JComponent comp)
        {
            boolean verified = false;

            if (comp == pieSliceOffsetTextField)
            {
                Integer number = null;
                String pieSliceOffsetValue = DEFAULT_PIE_SLICE_OFFSET_STR;
                // A null text falls back to the default string. An empty text stays empty and
                // fails.
                if (pieSliceOffsetTextField.getText() != null)
                    pieSliceOffsetValue = pieSliceOffsetTextField.getText();

                if (pieSliceOffsetValue != null
                        && pieSliceOffsetValue.length() > 0)
                {
                    if (pieSliceOffsetValue
                            .equalsIgnoreCase(DEFAULT_PIE_SLICE_OFFSET_STR))
                    {
                        number = 10;
                    } else
                    {
                        try
                        {
                            // Text such as "abc" or "2.5" throws here and leaves number null, so
                            // verification fails. A parsed value still has to fall inside the
                            // bounds.
                            number = Integer.valueOf(pieSliceOffsetValue);
                        }
                        catch (NumberFormatException ex)
                        {
                            number = null;
                        }
                    }
                }

                if (number != null
                        && number.intValue() >= MINIMUM_PIE_SLICE_OFFSET.intValue()
                        && number.intValue() <= MAXIMUM_PIE_SLICE_OFFSET.intValue())
                {
                    verified = true;
                    doPieSliceOffset(number);
                }
            }

            return verified;
        }

        /**
         * Keeps focus in the field and beeps while verify fails, so a bad offset cannot be left
         * behind by tabbing away.
         */
        public boolean shouldYieldFocus(JComponent component)
        {
            boolean yieldFocus = super.shouldYieldFocus(component);

            if (!yieldFocus)
                component.getToolkit().beep();

            return yieldFocus;
        }
    }

    /**
     * Row checkbox that carries its row's field and button and gives all three the series name.
     * The name is also put on the field's document under "-4627", because a DocumentEvent exposes
     * only the document and insertUpdate needs to know which slice it belongs to.
     */
    class PieSliceOffsetCheckBox
            extends JCheckBox
    {
        public PieSliceOffsetCheckBox(String name,
                                      String label,
                                      PieSliceOffsetTextField textField,
                                      PieSliceOffsetButton button)
        {
            super(label);
            // toolTipText is already set here, because instance field initializers run right after
            // super(label) returns and before the rest of the constructor body.
            this.setToolTipText(toolTipText);
            this.textField = textField;
            this.button = button;

            if (name != null)
            {
                this.setName(name);
                if (textField != null)
                {
                    textField.setName(name);
                    Document document = textField.getDocument();
                    if (document != null)
                        document.putProperty("-4627", name); //$NON-NLS-1$
                }
                if (button != null)
                    button.setName(name);
            }
        }

        /**
         * May be null. actionPerformed and updatePieSlicePanelFromState check this field and
         * button before using them.
         */
        PieSliceOffsetTextField textField = null;

        PieSliceOffsetButton button = null;

        final String toolTipText = bundle.getString("KFWcp0412"); //$NON-NLS-1$

    }

    /**
     * Row field for a slice label, starting with the series label and 20 columns wide. The
     * checkbox constructor gives it its slice name.
     */
    class PieSliceOffsetTextField
            extends JTextField
    {
        public PieSliceOffsetTextField(String label)
        {
            super(label);
            this.setColumns(20);
            this.setToolTipText(toolTipText);
        }

        final String toolTipText = bundle.getString("KFWcp0411"); //$NON-NLS-1$

    }

    /**
     * Small icon button that opens ChartLabelDialog for the slice named on it. Its field
     * initializers run before the constructor body, so the icon and size are ready when used.
     */
    class PieSliceOffsetButton
            extends JButton
    {
        public PieSliceOffsetButton()
        {
            super();
            this.setIcon(imageIcon);
            this.setPreferredSize(dimension);
            this.setToolTipText(toolTipText);
        }

        final ImageIcon imageIcon = new ImageIcon(ResImage.getImage("ICON_EDIT_LABEL_IMAGE"));

        final Dimension dimension = new Dimension(16, 16);

        final String toolTipText = bundle.getString("KFWcp0410"); //$NON-NLS-1$

    }

    /**
     * Model listener. Additions and removals are handled as changes, so a property that appears or
     * disappears triggers the same refresh.
     */
    protected class ChartPropertyListener
        implements PBasedModel.Listener
    {
        public void propertyAdded(PBasedEvent evt)
        {
            propertyChanged(evt);
        }

        public void propertyRemoved(PBasedEvent evt)
        {
            propertyChanged(evt);
        }

        public void propertyChanged(PBasedEvent evt)
        {
            Function fxy = unit.entry(entryOf.Public,
                                "propertyChanged(PBasedEvent)");
            if (evt != null)
            {
                // The event must carry element "-15030" with a String value. propertyName is used
                // in the comparisons below without a null check.
                String propertyName = (String) evt.getPropertyElement("-15030").getValue(); //$NON-NLS-1$
                if (fxy.isTracing(classOf.Detail))
                    fxy.print("propertyName: " + propertyName);

                if (propertyName.equals("-4202")) //$NON-NLS-1$
                {
                    // Only types 0 and 1 sync the radios. Both are set so the pair matches the
                    // stored Boolean; other values are ignored.
                    if (chartType == 0
                            || chartType == 1)
                    {
                        Object obj = state.getProperty("-4202", true); //$NON-NLS-1$
                        if (obj instanceof Boolean)
                        {
                            boolean threeD = ((Boolean) obj).booleanValue();
                            rbtn3D.setSelected(threeD);
                            rbtn2D.setSelected(!threeD);
                        }
                    }
                } else if (propertyName.equals("-4220")) //$NON-NLS-1$
                {
                    // A series change rebuilds the rows first and then fills them from state. The
                    // order matters because the fill walks the components the rebuild created.
                    if (chartType == 3)
                    {
                        makePieSliceOffsetPane();
                        updatePieSlicePanelFromState();
                    }
                } else if (propertyName.equals("-4658")) //$NON-NLS-1$
                {
                    if (chartType == 3)
                    {
                        updateChartLabelFromState();
                    }
                }
            }
            fxy.exit();
        }
    }

    /**
     * Keeps the slider in step with the two duration fields. Enter runs actionPerformed, which
     * checks the edit and commits it. The commit changes the field's "value" property, which runs
     * propertyChange. propertyChange combines both fields into minutes, clamps the total to 5 to
     * 1440 and sets the slider.
     */
    private class DurationChangeListener
            extends AbstractAction
            implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            if (evt != null && sldDuration != null)
            {
                Component component = (Component) evt.getSource();
                if (component == txtDurationHrs)
                {
                    if (evt.getPropertyName().equals("value")) //$NON-NLS-1$
                    {
                        // The new hours are combined with the minutes field's current text, and
                        // numHrs holds the total in minutes. Unparsable minutes count as 0.
                        Number hrs = (Number) evt.getNewValue();
                        int numHrs = 0;
                        String sHrMins = txtDurationMins.getText();
                        if (sHrMins != null)
                        {
                            try
                            {
                                numHrs = Integer.parseInt(sHrMins);
                            }
                            catch (NumberFormatException ex)
                            {
                                numHrs = 0;
                            }
                        }
                        if (hrs != null)
                            numHrs += hrs.intValue() * 60;

                        // Example: 24 h with 30 min gives 1470, over the maximum. It beeps,
                        // becomes 1440, and the fields are rewritten as 0 min and 24 h.
                        if (numHrs > 1440)
                        {
                            Toolkit.getDefaultToolkit().beep();
                            numHrs = 1440;
                            txtDurationMins.setText(DURATION_INTEGERS[numHrs % 60]
                                    .toString());
                            txtDurationHrs.setText(DURATION_INTEGERS[numHrs / 60]
                                    .toString());
                        }

                        // Example: 0 h with 3 min gives 3. It beeps, becomes 5, and is shown as 5
                        // min and 0 h.
                        if (numHrs < 5)
                        {
                            Toolkit.getDefaultToolkit().beep();
                            numHrs = 5;
                            txtDurationMins.setText(DURATION_INTEGERS[numHrs % 60]
                                    .toString());
                            txtDurationHrs.setText(DURATION_INTEGERS[numHrs / 60]
                                    .toString());
                        }

                        // Setting the slider runs stateChanged, which rewrites both fields from
                        // the value and stores it when it differs from duration.
                        sldDuration.setValue(numHrs);
                    }
                } else if (component == txtDurationMins)
                {
                    if (evt.getPropertyName().equals("value")) //$NON-NLS-1$
                    {
                        // Same combination from the minutes side: hours text times 60 plus the new
                        // minutes. The clamps on this side do not beep.
                        Number mins = (Number) evt.getNewValue();
                        int numMin = 0;
                        String sHrMins = txtDurationHrs.getText();
                        if (sHrMins != null)
                        {
                            try
                            {
                                numMin = Integer.parseInt(sHrMins) * 60;
                            }
                            catch (NumberFormatException ex)
                            {
                                numMin = 0;
                            }
                        }
                        if (mins != null)
                            numMin += mins.intValue();

                        if (numMin > 1440)
                        {
                            numMin = 1440;
                            txtDurationMins.setText(DURATION_INTEGERS[numMin % 60]
                                    .toString());
                            txtDurationHrs.setText(DURATION_INTEGERS[numMin / 60]
                                    .toString());
                        }

                        if (numMin < 5)
                        {
                            numMin = 5;
                            txtDurationMins.setText(DURATION_INTEGERS[numMin % 60]
                                    .toString());
                            txtDurationHrs.setText(DURATION_INTEGERS[numMin / 60]
                                    .toString());
                        }

                        sldDuration.setValue(numMin);
                    }
                }
            }
        }

        /**
         * Invalid text beeps and is set back into the field for the user to correct. Valid text is
         * committed, which fires the value change handled by propertyChange.
         */
        public void actionPerformed(ActionEvent evt)
        {
            Component component = (Component) evt.getSource();
            if (component == txtDurationHrs)
            {
                String numHrs = txtDurationHrs.getText();
                if (!txtDurationHrs.isEditValid())
                {
                    Toolkit.getDefaultToolkit().beep();
                    if (numHrs != null)
                        txtDurationHrs.setText(numHrs);
                } else
                {
                    try
                    {
                        // isEditValid has just passed, so a ParseException is not expected here.
                        txtDurationHrs.commitEdit();
                    }
                    catch (ParseException ex)
                    {
                    }
                }
            } else if (component == txtDurationMins)
            {
                String numMins = txtDurationMins.getText();
                String numHrs = txtDurationHrs.getText();

                // At 24 hours only 0 minutes is allowed. Any other minute text is replaced by 0
                // with a beep, and this path does not commit.
                if (numHrs != null && numHrs.equals("24")) //$NON-NLS-1$
                {
                    if (numMins != null && !numMins.equals("0")) //$NON-NLS-1$
                    {
                        Toolkit.getDefaultToolkit().beep();
                        txtDurationMins.setText("0"); //$NON-NLS-1$
                    }
                } else if (!txtDurationMins.isEditValid())
                {
                    Toolkit.getDefaultToolkit().beep();
                    if (numMins != null)
                        txtDurationMins.setText(numMins);
                } else
                {
                    try
                    {
                        txtDurationMins.commitEdit();
                    }
                    catch (ParseException ex)
                    {
                    }
                }
            }
        }
    }

    /**
     * Writes the duration as slider minutes times 60, so 90 stores 5400. Writes the local refresh
     * period by combo index, so index 4 stores 900. When local refresh is not selected, including
     * chart types without the refresh group, the refresh property is removed.
     */
    public void updateStateFromComponent()
    {
        final Function fxy = unit.entry(entryOf.Public, "updateStateFromComponent"); //$NON-NLS-1$
        if (this.sldDuration != null)
        {
            int value = this.sldDuration.getValue();
            state
                    .putProperty("-4247", value * 60); //$NON-NLS-1$
        }
        if (rbtnLocalRefresh != null && rbtnLocalRefresh.isSelected())
        {
            state.putProperty("-2021", //$NON-NLS-1$
                              REFRESH_RATES[cBoxRefreshRate.getSelectedIndex()]);
        } else
        {
            // Remove the refresh rate property and keep using the workspace refresh rate
            state.removeProperty("-2021"); //$NON-NLS-1$
        }
        fxy.exit();
    }

    /**
     * Re-reads the state and chart type from editDef, then sets every existing control from the
     * state. Type 6 leaves every control unchanged. Values go first into fields
     * (selectedChartType, threeD, duration, refreshRate, isRowBased), and the second block then
     * pushes them into the components.
     */
    public void updateComponentFromState()
    {
        Function fxy = unit.entry(entryOf.Public,
                                  "updateComponentFromState()"); //$NON-NLS-1$

        if (editDef == null)
        {
            fxy.exit();
            return;
        }
        state = (PBasedModel) editDef.getProperty("-1029"); //$NON-NLS-1$
        // As in init, the state must hold an Integer under "-4201", which is unboxed directly.
        chartType = ((Integer) state.getProperty("-4201")).intValue(); //$NON-NLS-1$

        // Chart type 6 is not updated from the state...
        //
        if (chartType != 6)
        {
            if (state != null)
            {
                if (typeOption == true)
                {
                    // The stored type doubles as the index into barChartTypes, so that list's
                    // order must follow the type numbers.
                    int chartTypeIndex = ((Integer) state
                            .getProperty("-4201")).intValue(); //$NON-NLS-1$
                    if (chartType == 5 || chartType == 15)
                    {
                        selectedChartType =
                                (chartType == 5) ?
                                areaChartTypes[0] : areaChartTypes[1];
                    }
                    else
                    {
                        // handle bar chart types
                        selectedChartType = barChartTypes[chartTypeIndex];
                    }
                }
                else
                {
                    // handle default chart types
                    if (chartType == 5 || chartType == 15)
                    {
                        selectedChartType = areaChartTypes[0];
                    }
                    else
                    {
                        // handle bar chart types
                        selectedChartType = barChartTypes[0];
                    }
                }

                // With the effect option on, the state must hold a Boolean under "-4202", which is
                // unboxed directly.
                if (effectOption == true)
                    threeD = ((Boolean) state
                            .getProperty("-4202")) //$NON-NLS-1$
                            .booleanValue();
                else
                    threeD = false;

                if (chartType == 4
                        || chartType == 5
                        || chartType == 15)
                {
                    Object obj = null;

                    obj = state.getProperty("-4247"); //$NON-NLS-1$
                    // When no number is stored, 600 is used, which shows as 10 minutes.
                    duration = obj instanceof Number ? ((Number) obj).intValue() : 10 * 60;

                    obj = null;
                    obj = state.getProperty("-2021"); //$NON-NLS-1$
                    // A positive stored period selects local refresh and its combo entry. Values
                    // not in REFRESH_RATES fall to index 1, so 45 selects the 30 entry. A stored
                    // number of 0 or less leaves the radios and combo as they were.
                    if (obj instanceof Number)
                    {
                        refreshRate = ((Number) obj).intValue();
                        if (refreshRate > 0)
                        {
                            cBoxRefreshRate.setEnabled(true);
                            rbtnLocalRefresh.setSelected(true);
                            rbtnWkspcRefresh.setSelected(false);
                            switch (refreshRate)
                            {
                            case 10:
                                cBoxRefreshRate.setSelectedIndex(0);
                                break;
                            case 30:
                                cBoxRefreshRate.setSelectedIndex(1);
                                break;
                            case 60:
                                cBoxRefreshRate.setSelectedIndex(2);
                                break;
                            case 300:
                                cBoxRefreshRate.setSelectedIndex(3);
                                break;
                            case 900:
                                cBoxRefreshRate.setSelectedIndex(4);
                                break;
                            case 3600:
                                cBoxRefreshRate.setSelectedIndex(5);
                                break;
                            default:
                                cBoxRefreshRate.setSelectedIndex(1);
                            }
                        }
                    }
                    else
                    {
                        // With no stored period, workspace refresh is used and the combo is reset
                        // to index 1 and disabled.
                        refreshRate = -1;
                        cBoxRefreshRate.setEnabled(false);
                        rbtnLocalRefresh.setSelected(false);
                        rbtnWkspcRefresh.setSelected(true);
                        cBoxRefreshRate.setSelectedIndex(1);
                    }
                    
                    obj = null;

                    // Types 5 and 15 read the checkbox flag, and type 4 reads the row layout flag.
                    // A missing value counts as false in both cases.
                    if (chartType == 5 || chartType == 15)
                    {
                        obj = state.getProperty("-4247a"); //$NON-NLS-1$
                        boolean checked = (obj instanceof Boolean) ? ((Boolean)obj).booleanValue() : false;
                        durationCheckbox.setSelected(checked);
                    }
                    else
                    {
                        obj = state.getProperty("-4250A"); //$NON-NLS-1$
                        isRowBased = (obj instanceof Boolean) ? ((Boolean) obj)
                                .booleanValue() : false;
                    }
                    obj = null;
                }
            } else
            {
                if (chartType == 5 || chartType == 15)
                {
                    selectedChartType = areaChartTypes[0];
                }
                else
                {
                    // handle bar chart types
                    selectedChartType = barChartTypes[0];
                }
                threeD = false;
                duration = 10 * 60;
            }
        }

        // Update the type visualizations only for chart types other than 6
        //
        if (chartType != 6)
        {
            // Setting the item fires itemStateChanged when the selection actually changes, which
            // writes the same type back through doChartType.
            if (typeOption == true)
                cboxType.setSelectedItem(selectedChartType);

            if (effectOption == true)
            {
                // setSelected fires no ActionEvent, so the radios do not write back to the state
                // here.
                rbtn2D.setSelected(!threeD);
                rbtn3D.setSelected(threeD);
            }

            if (chartType == 4
                    || chartType == 5
                    || chartType == 15)
            {
                // Example: stored 5400 gives 90 minutes, so the slider shows 90 and the fields
                // show 30 and 1. Because duration / 60 now equals the slider value, the
                // stateChanged run triggered here does not write back.
                int numMins = duration / 60;
                sldDuration.setValue(numMins);
                txtDurationMins.setText(DURATION_INTEGERS[numMins % 60].toString());
                txtDurationHrs.setText(DURATION_INTEGERS[numMins / 60].toString());
                if (chartType == 4)
                {
                    rbtnSingleRow.setSelected(!isRowBased);
                    rbtnMultiRow.setSelected(isRowBased);
                }
            }

            if (chartType == 3)
            {
                updatePieSlicePanelFromState();
            }
        }

        fxy.exit();
    }

    /**
     * Dispatches by event source. Most branches write to the state at once. The refresh radios
     * only toggle the rate combo, because the period is stored by updateStateFromComponent. Slice
     * row components are recognised by class, since there is one set per series and their name
     * ties them to a slice.
     */
    public void actionPerformed(ActionEvent event)
    {
        Function fxy = unit.entry(entryOf.Public, "actionPerformed(ActionEvent)"); //$NON-NLS-1$
        Component component = (Component) event.getSource();

        if (component == rbtn2D)
        {
            doChartEffect(event);
        } else if (component == rbtn3D)
        {
            doChartEffect(event);
        } else if (component instanceof PieSliceOffsetCheckBox)
        {
            // The field and button follow the checkbox before the slice entry is added or removed.
            PieSliceOffsetCheckBox checkBox = (PieSliceOffsetCheckBox) component;
            if (checkBox.textField != null)
                checkBox.textField.setEnabled(checkBox.isSelected());
            if (checkBox.button != null)
                checkBox.button.setEnabled(checkBox.isSelected());
            doExplodePieSlice(checkBox);
        } else if (component instanceof PieSliceOffsetTextField)
        {
            doPieSliceLabel(event);
        } else if (component instanceof PieSliceOffsetButton)
        {
            // The dialog gets the state and the button's slice name, and run is called directly.
            Frame parent = WindowAdapter
                    .getFrame(this);
            ChartLabelDialog chartLabelDialog = new ChartLabelDialog(parent,
                                                                     this.state,
                                                                     ((JButton) component)
                                                                             .getName());
            chartLabelDialog.run();
        } else if (component == pieSliceOffsetTextField)
        {
            // Enter in the offset field runs the verifier, which stores a valid value. A bad value
            // only beeps here.
            if (!this.inputVerifier.verify(pieSliceOffsetTextField))
                pieSliceOffsetTextField.getToolkit().beep();
        } else if (component == rbtnSingleRow)
        {
            isRowBased = false;
            state.putProperty("-4250A", //$NON-NLS-1$
                              isRowBased);
        } else if (component == rbtnMultiRow)
        {
            isRowBased = true;
            state.putProperty("-4250A", //$NON-NLS-1$
                              isRowBased);
        } else if (component == rbtnWkspcRefresh)
        {
            // Only the combo's enabled state changes. The period is written or removed later by
            // updateStateFromComponent.
            cBoxRefreshRate.setEnabled(false);
        } else if (component == rbtnLocalRefresh)
        {
            cBoxRefreshRate.setEnabled(true);
        } else if (component == overlayButton)
        {
            new OverlayDialog(WindowAdapter
                    .getFrame(this), state, model).run();
        } else if (component == durationCheckbox)
        {
            state.putProperty("-4247a", durationCheckbox.isSelected()); //$NON-NLS-1$
        }
        fxy.exit();
    }

    /**
     * Attribute changes do not alter the text, so nothing is stored.
     */
    public void changedUpdate(DocumentEvent e)
    {
    }

    /**
     * Deletions take the same path as insertions, so the entry always holds the field's full
     * current text.
     */
    public void removeUpdate(DocumentEvent e)
    {
        insertUpdate(e);
    }

    /**
     * Stores the whole text of the edited field as the label of the slice named on its document.
     * It then records that slice's index on the state under the same key. Nothing is stored when
     * the slice has no entry in the list, which is the case while its checkbox is clear. Example:
     * typing into the row for the second entry stores the text there and index 1 on the state.
     */
    public void insertUpdate(DocumentEvent e)
    {
        Document document = e.getDocument();
        String pieSliceName = (String) document.getProperty("-4627"); //$NON-NLS-1$
        Object obj = state.getProperty("-4670"); //$NON-NLS-1$
        Vector pieSlices = obj instanceof Vector ? (Vector) obj : null;
        int maxSliceIdx = pieSlices != null ? pieSlices.size() : 0;

        obj = null;
        String pieSliceLabel = null;
        try
        {
            pieSliceLabel = document.getText(0, document.getLength());
        }
        catch (BadLocationException ex)
        {
            pieSliceLabel = null;
        }

        if (state != null && pieSliceName != null && pieSliceLabel != null
                && maxSliceIdx > 0)
        {
            int sliceIndex = getPieSliceIndexFromState(pieSliceName);
            if (0 <= sliceIndex && sliceIndex < maxSliceIdx)
            {
                MutablePBased pieSlice = (MutablePBased) pieSlices.elementAt(sliceIndex);
                pieSlice.putProperty("-4658", pieSliceLabel); //$NON-NLS-1$

                state.putProperty("-4658", sliceIndex); //$NON-NLS-1$
            }
        }
    }

    /**
     * Only SELECTED is handled. A selection change also fires DESELECTED for the old item, and
     * handling both would write twice.
     */
    public void itemStateChanged(ItemEvent event)
    {
        Function fxy = unit.entry(entryOf.Public, "itemStateChanged(ItemEvent)"); //$NON-NLS-1$
        Component component = (Component) event.getSource();
        int stateChange = event.getStateChange();

        if (component == cboxType && stateChange == ItemEvent.SELECTED)
        {
            doChartType(event);
        }
        fxy.exit();
    }

    /**
     * The fields follow the slider on every move, so 125 shows 5 min and 2 h. The state is written
     * once dragging ends, and only when the value differs from duration / 60; for 125 it stores
     * 7500.
     */
    public void stateChanged(ChangeEvent event)
    {
        Function fxy = unit.entry(entryOf.Public, "stateChanged(ChangeEvent)"); //$NON-NLS-1$
        Component component = (Component) event.getSource();

        if (component == sldDuration)
        {
            int value = sldDuration.getValue();
            txtDurationMins.setText(DURATION_INTEGERS[value % 60].toString());
            txtDurationHrs.setText(DURATION_INTEGERS[value / 60].toString());

            if (sldDuration.getValueIsAdjusting() == false
                    && value != duration / 60)
            {
                duration = value * 60;
                if (state != null)
                {
                    state.putProperty("-4247", //$NON-NLS-1$
                                      duration);
                }
            }
        }
        fxy.exit();
    }

    /**
     * Maps the selected item back to a type number. For types 5 and 15, the second area item means
     * 15 and anything else means 5. Otherwise the item's position in barChartTypes is the type. An
     * item matching nothing leaves the state unchanged, and the local chartType shadows the field,
     * which keeps the type built at init.
     */
    public void doChartType(ItemEvent event)
    {
        selectedChartType = (String) cboxType.getSelectedItem();

        // Validate the selected chart type...
        //
        int chartType = -1;
        if (selectedChartType != null)
        {
            if (this.chartType == 5 || this.chartType == 15)
            {
                if (selectedChartType.equals(areaChartTypes[1]))
                {
                    chartType = 15;
                }
                else
                {
                    chartType = 5;
                }
            }
            else
            {
                for (int i = 0; i < barChartTypes.length; i++)
                {
                    if (selectedChartType.equals(barChartTypes[i]))
                    {
                        chartType = i;
                        break;
                    }
                }
            }
        }

        if (chartType != -1)
        {
            // Update the chart's type from the combo box...
            state.putProperty("-4201", chartType); //$NON-NLS-1$
        }
    }

    /**
     * Enter in a row field stores its text as the slice's label and the slice index on the state,
     * the same pair insertUpdate writes. Slices with no entry in the list are skipped.
     */
    public void doPieSliceLabel(ActionEvent event)
    {
        Object source = event.getSource();
        if (source instanceof PieSliceOffsetTextField)
        {
            PieSliceOffsetTextField textField = (PieSliceOffsetTextField) source;

            String pieSliceName = textField.getName();
            Object obj = state.getProperty("-4670"); //$NON-NLS-1$
            Vector pieSlices = obj instanceof Vector ? (Vector) obj : null;
            int maxSliceIdx = pieSlices != null ? pieSlices.size() : 0;

            if (pieSliceName != null && maxSliceIdx > 0)
            {
                int sliceIndex = getPieSliceIndexFromState(pieSliceName);
                if (0 <= sliceIndex && sliceIndex < maxSliceIdx)
                {
                    MutablePBased pieSlice = (MutablePBased) pieSlices.elementAt(sliceIndex);
                    if (pieSlice != null)
                    {
                        pieSlice.putProperty("-4658", textField.getText()); //$NON-NLS-1$
                        state.putProperty("-4658", sliceIndex); //$NON-NLS-1$
                    }
                }
            }
        }
    }

    /**
     * Ticking a row makes sure an entry named after the series exists. Its label is set from the
     * row field, or from the name when there is no field. Each label attribute that is missing
     * gets its ChartConstants default, so settings made earlier survive a re-tick. Clearing a row
     * removes its entry. The list is put back under "-4670" in both cases, which also stores a
     * newly created list when none existed.
     */
    private void doExplodePieSlice(PieSliceOffsetCheckBox checkBox)
    {
        if (checkBox != null)
        {
            String pieSliceName = checkBox.getName();
            if (pieSliceName != null)
            {
                List<MutablePBased> pieSlices = null;
                Object obj = null;
                if ((obj = state.getProperty("-4670")) != null //$NON-NLS-1$
                        && obj instanceof List)
                    pieSlices = (List<MutablePBased>) obj;

                if (checkBox.isSelected()) // modify the state's slicing offsets...
                {
                    MutablePBased pieSlice = null;
                    // With no list yet, a new Vector holding just this entry is created.
                    if (pieSlices == null)
                    {
                        pieSlices = new Vector();
                        pieSlice = new PropertySet();
                        pieSlice.putProperty("-4627", pieSliceName); //$NON-NLS-1$
                        pieSlices.add(pieSlice);
                    } else
                    {
                        pieSlice = getPieSliceFromState(pieSliceName);
                        if (pieSlice == null)
                        {
                            pieSlice = new PropertySet();
                            pieSlice.putProperty("-4627", pieSliceName); //$NON-NLS-1$
                            pieSlices.add(pieSlice);
                        }
                    }
                    pieSlice.putProperty("-4658", //$NON-NLS-1$
                                         checkBox.textField != null ? checkBox.textField.getText() : pieSliceName);

                    // Add optional chart label attributes...
                    //
                    if (!pieSlice.containsProperty("-4657")) //$NON-NLS-1$
                        pieSlice.putProperty("-4657", //$NON-NLS-1$
                                             DEFAULT_SHOW_CHART_LABEL);
                    if (!pieSlice.containsProperty("-4664")) //$NON-NLS-1$
                        pieSlice.putProperty("-4664", //$NON-NLS-1$
                                             "Dialog"); //$NON-NLS-1$
                    if (!pieSlice.containsProperty("-4665")) //$NON-NLS-1$
                        pieSlice.putProperty("-4665", //$NON-NLS-1$
                                             DEFAULT_MARKER_LABEL_FONT_SIZE);
                    if (!pieSlice.containsProperty("-4666")) //$NON-NLS-1$
                        pieSlice.putProperty("-4666", //$NON-NLS-1$
                                             DEFAULT_MARKER_LABEL_FONT_STYLE);
                    if (!pieSlice.containsProperty("-4667")) //$NON-NLS-1$
                        pieSlice.putProperty("-4667", //$NON-NLS-1$
                                             DEFAULT_MARKER_LABEL_FOREGRND_CLR_STR);
                } else
                {
                    // Remove the corresponding slice element...
                    //
                    if (pieSlices != null)
                    {
                        MutablePBased pieSlice = getPieSliceFromState(pieSliceName);
                        if (pieSlice != null)
                            pieSlices.remove(pieSlice);
                    }
                }

                state.putProperty("-4670", //$NON-NLS-1$
                                  pieSlices);
            }
        }
    }

    /**
     * Stores the offset truncated to int. A null number or a missing state stores nothing.
     */
    public void doPieSliceOffset(Number number)
    {
        if (state != null && number != null)
        {
            state.putProperty("-4669", //$NON-NLS-1$
                              number.intValue());
        }
    }

    /**
     * Both radios land here. The ButtonGroup makes rbtn3D's state decisive, so clicking 2D stores
     * false.
     */
    public void doChartEffect(ActionEvent event)
    {
        threeD = rbtn3D.isSelected();

        // Update the chart's visual effect state from the radio button.
        state.putProperty("-4202", //$NON-NLS-1$
                          threeD);
    }

    /**
     * Drops component references, empties the panes and calls the base cleanup last. The model
     * listener is removed from the state before its reference is cleared; otherwise the state
     * would keep a reference to the panel and go on calling it.
     */
    public void cleanup()
    {
        Function fxy = unit.entry(entryOf.Public, "cleanup"); //$NON-NLS-1$

        this.cboxType = null;
        this.rbtn2D = null;
        this.rbtn3D = null;
        this.pieSliceOffsetTextField = null;
        this.inputVerifier = null;
        this.rbtnSingleRow = null;
        this.rbtnMultiRow = null;
        this.sldDuration = null;
        this.durationCheckbox = null;
        this.selectedChartType = null;
        this.overlayPane = null;
        this.overlayButton = null;
        this.model = null;
        if (this.chartPropListener != null)
        {
            if (this.state instanceof PBasedModel)
                this.state
                        .removePBasedListener(this.chartPropListener);
            this.chartPropListener = null;
        }
        if (this.typePane != null)
        {
            this.typePane.removeAll();
            this.typePane = null;
        }
        if (this.effectPane != null)
        {
            this.effectPane.removeAll();
            this.effectPane = null;
        }
        if (this.pieSliceOffsetPane != null)
        {
            this.pieSliceOffsetPane.removeAll();
            this.pieSliceOffsetPane = null;
        }
        if (this.basePane != null)
        {
            this.basePane.removeAll();
            this.basePane = null;
        }
        if (this.infoPanel != null)
        {
            this.infoPanel.removeAll();
            this.infoPanel = null;
        }

        super.cleanup();
        fxy.exit();
    }
}
