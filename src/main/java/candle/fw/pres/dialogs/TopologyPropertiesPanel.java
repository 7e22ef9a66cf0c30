package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.pres.ResString;
import candle.fw.pres.adapters.TopologyAdapter;
import candle.fw.pres.adapters.topo.TopologyBasedProduct.PropertiesData;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.ibm.ps.tv.api.TvViewerContentList;
import com.ibm.ps.tv.api.TvViewerProperties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * The pages of a topology view's properties dialog, one tab each: the General page (the view's
 * title) unless the properties data excludes the topology pages or the general page, then the
 * product's sheets (classes of components made with no arguments), then the style topics the
 * product adds to the topic list. The other standard pages the properties data names (viewer,
 * node, link ...) are not in this client.
 */
public class TopologyPropertiesPanel extends JPanel
{
    public static final String IBMCopyright = FW_Globals.IBMCopyright;
    private static final Unit unit = new Unit( "TopologyPropertiesPanel", "candle.fw.pres.dialogs", "1.0" );

    private final TopologyAdapter adapter;
    private final StyleContext styleContext;
    private final TopicList topics = new TopicList();
    private final JTabbedPane pages = new JTabbedPane();
    private JTextField title = null;

    public TopologyPropertiesPanel( TopologyAdapter adapter, PropertiesData data, TvViewerContentList preview )
    {
        super( new BorderLayout() );
        Function function = unit.entry( entryOf.Public, "TopologyPropertiesPanel(TopologyAdapter,PropertiesData,TvViewerContentList)" );
        this.adapter = adapter;
        styleContext = new StyleContext( adapter, preview );
        // The General page and its title field exist only when neither flag is set. Otherwise
        // title stays null and apply changes nothing.
        if ( !data.get( PropertiesData.EXCLUDE_TOPOLOGY ) && !data.get( PropertiesData.EXCLUDE_GENERAL ) )
        {
            JPanel general = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
            general.add( new JLabel( ResString.getString( "TOPO_TITLE_LABEL" ) ) );
            // The field starts with the viewer's current title and is 30 columns wide.
            title = new JTextField( adapter.getViewer().getProperties().getString( TvViewerProperties.TITLE ), 30 );
            general.add( title );
            pages.addTab( ResString.getString( "TOPO_GENERAL" ), general );
        }
        // Each sheet is taken as a class name. A sheet whose class cannot be loaded or made, or
        // that is not a Component, is traced and skipped, so the other pages still appear.
        for ( Object sheet : data.getSheets() )
        {
            try
            {
                // The class needs a constructor without arguments that can be called from here;
                // otherwise a ReflectiveOperationException skips the sheet.
                Component page = (Component) Class.forName( (String) sheet ).getDeclaredConstructor().newInstance();
                // The tab is titled by the component's name, else by its simple class name.
                pages.addTab( page.getName() != null ? page.getName() : page.getClass().getSimpleName(), page );
            }
            catch ( ReflectiveOperationException | ClassCastException e )
            {
                function.print( "Properties sheet " + sheet + " not made" );
                function.print( e, true );
            }
        }
        add( pages, BorderLayout.CENTER );
        function.exit();
    }

    public StyleContext getStyleContext()
    {
        return styleContext;
    }

    public TopicList getTopics()
    {
        return topics;
    }

    /** Adds the topics of the topic list as pages. */
    public void addTopics()
    {
        for ( Topic topic : topics )
            pages.addTab( topic.getId(), topic );
    }

    /** The pages, in order. */
    public JTabbedPane getPages()
    {
        return pages;
    }

    /** Sets what the pages hold on the view: the title. */
    public void apply()
    {
        if ( title != null )
        {
            TvViewerProperties changes = new TvViewerProperties();
            changes.put( TvViewerProperties.TITLE, title.getText() );
            adapter.getViewer().addPropertiesLayer( changes );
            adapter.getModel().putProperty( "-1022", title.getText() );
        }
    }

    /** What style pages are made for: the view, and the content on which they preview styles. */
    public static class StyleContext
    {
        private final TopologyAdapter adapter;
        private final TvViewerContentList preview;

        public StyleContext( TopologyAdapter adapter, TvViewerContentList preview )
        {
            this.adapter = adapter;
            this.preview = preview;
        }

        public TopologyAdapter getAdapter()
        {
            return adapter;
        }

        public TvViewerContentList getPreviewContent()
        {
            return preview;
        }
    }

    /** A page of style settings, with tabs of its own. */
    public static class Topic extends JPanel
    {
        private final String id;
        private final JTabbedPane tabs;

        /** @param layout where the tabs are placed, as JTabbedPane's placements */
        public Topic( StyleContext context, String id, int layout )
        {
            super( new BorderLayout() );
            this.id = id;
            // JTabbedPane accepts only TOP, BOTTOM, LEFT or RIGHT here and throws
            // IllegalArgumentException for other values.
            tabs = new JTabbedPane( layout );
            add( tabs, BorderLayout.CENTER );
        }

        public String getId()
        {
            return id;
        }

        public void addTab( Tab tab )
        {
            tabs.addTab( tab.getId(), tab );
        }
    }

    /** A tab of a topic. */
    public static class Tab extends JPanel
    {
        private final String id;

        /** @param layout the axis along which the tab's settings are placed, as BoxLayout's axes */
        public Tab( StyleContext context, String id, int layout )
        {
            this.id = id;
            // BoxLayout accepts only X_AXIS, Y_AXIS, LINE_AXIS or PAGE_AXIS and throws AWTError
            // for other values.
            setLayout( new BoxLayout( this, layout ) );
        }

        public String getId()
        {
            return id;
        }
    }

    /** The topics of the dialog, in order. */
    public static class TopicList implements Iterable<Topic>
    {
        private final List<Topic> topics = new ArrayList<>();

        /** Adds a topic, a Topic. */
        public void add( Object topic )
        {
            topics.add( (Topic) topic );
        }

        /** The topic of the id, or null. */
        public Topic findTopic( String id )
        {
            for ( Topic topic : topics )
                if ( topic.getId().equals( id ) )
                    return topic;
            return null;
        }

        public Iterator<Topic> iterator()
        {
            return topics.iterator();
        }
    }
}
