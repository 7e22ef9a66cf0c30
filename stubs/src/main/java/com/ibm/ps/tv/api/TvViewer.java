// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses. It is a plain Swing view, not the real viewer: the
// graphic draws the nodes as labelled boxes in rows (each node one row below the first node with an
// edge to it) and the edges as lines; the table shows one row per element in the columns of the
// table columns plug-in. Tool tips and context menus are asked of the callbacks.
package com.ibm.ps.tv.api;

import com.ibm.ps.tv.api.cmd.ATvCmd;
import com.ibm.ps.tv.api.cmd.TvGraphicFitToWindow;
import com.ibm.ps.tv.plugins.table.PiTableColumns;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

final class TvViewer extends JPanel implements ITvViewer
{
    private static final int CELL_W = 150, CELL_H = 90, NODE_W = 120, NODE_H = 36;

    private final ITvViewerCallbacks callbacks;
    private final TvViewerProperties properties = new TvViewerProperties();
    private final JLabel title = new JLabel( " " );
    private final CardLayout cards = new CardLayout();
    private final JPanel modes = new JPanel( cards );
    private final Graphic graphic = new Graphic();
    private final JTable table = new JTable();
    private TvViewerContentList content = new TvViewerContentList();
    private final List<TvElement> elements = new ArrayList<>();
    private final Map<String, Rectangle> places = new HashMap<>();
    private final TvViewerContentList selection = new TvViewerContentList();
    private int graphWidth, graphHeight;
    private boolean fit = true;

    TvViewer( ITvViewerCallbacks callbacks, TvViewerProperties initial )
    {
        super( new BorderLayout() );
        this.callbacks = callbacks;
        add( title, BorderLayout.NORTH );
        modes.add( graphic, TvViewerProperties.MODE_GRAPHIC );
        modes.add( new JScrollPane( table ), TvViewerProperties.MODE_TABLE );
        add( modes, BorderLayout.CENTER );
        graphic.setBackground( Color.white );
        table.setAutoCreateColumnsFromModel( false );
        table.getSelectionModel().addListSelectionListener( e -> {
            selection.clear();
            for ( int row : table.getSelectedRows() )
                selection.add( elements.get( row ) );
        } );
        table.addMouseListener( new MouseAdapter()
        {
            public void mousePressed( MouseEvent e )
            {
                mouseReleased( e );
            }

            public void mouseReleased( MouseEvent e )
            {
                int row = table.rowAtPoint( e.getPoint() );
                if ( e.isPopupTrigger() && row >= 0 && !table.isRowSelected( row ) )
                    table.setRowSelectionInterval( row, row );
                if ( e.isPopupTrigger() )
                    callbacks.contextMenuRequested( new TvViewerContentList( selection ), e );
            }
        } );
        if ( initial != null )
            addPropertiesLayer( initial );
    }

    public ITvViewerCallbacks getViewerCallbacks()
    {
        return callbacks;
    }

    public JComponent getComponent()
    {
        return this;
    }

    public void executeCmd( ATvCmd cmd )
    {
        fit = cmd instanceof TvGraphicFitToWindow;
        graphic.repaint();
    }

    public void addPropertiesLayer( TvViewerProperties layer )
    {
        for ( String key : layer.keySet() )
            properties.put( key, layer.get( key ) );
        title.setText( properties.containsKey( TvViewerProperties.TITLE ) ? properties.getString( TvViewerProperties.TITLE ) : " " );
        boolean tableMode = TvViewerProperties.MODE_TABLE.equals( properties.get( TvViewerProperties.MODE ) );
        if ( tableMode )
            makeTable();
        cards.show( modes, tableMode ? TvViewerProperties.MODE_TABLE : TvViewerProperties.MODE_GRAPHIC );
    }

    public TvViewerProperties getProperties()
    {
        return properties;
    }

    public void setContent( TvViewerContentList newContent )
    {
        content = newContent;
        elements.clear();
        selection.clear();
        for ( Object item : content )
            if ( item instanceof TvElement )
                elements.add( (TvElement) item );
        layOut();
        makeTable();
        graphic.repaint();
    }

    public TvViewerContentList getContent()
    {
        return content;
    }

    public TvViewerContentList getSelection()
    {
        return new TvViewerContentList( selection );
    }

    /** Places each node in the row below the first node with an edge to it; nodes without one go in the first row. */
    private void layOut()
    {
        Map<String, Integer> rowOf = new HashMap<>();
        for ( TvElement node : elements )
            if ( !node.isEdge() && elements.stream().noneMatch( e -> e.isEdge() && node.getId().equals( e.get( TvElement.REF_TO ) ) ) )
                rowOf.put( node.getId(), 0 );
        for ( int row = 0; row <= elements.size(); row++ )
            for ( TvElement edge : elements )
                if ( edge.isEdge() && Integer.valueOf( row ).equals( rowOf.get( edge.getString( TvElement.REF_FROM ) ) ) )
                    rowOf.putIfAbsent( edge.getString( TvElement.REF_TO ), row + 1 );
        List<List<TvElement>> rows = new ArrayList<>();
        for ( TvElement node : elements )
        {
            if ( node.isEdge() )
                continue;
            int row = rowOf.getOrDefault( node.getId(), 0 );
            while ( rows.size() <= row )
                rows.add( new ArrayList<>() );
            rows.get( row ).add( node );
        }
        int widest = rows.stream().mapToInt( List::size ).max().orElse( 0 );
        places.clear();
        for ( int r = 0; r < rows.size(); r++ )
        {
            List<TvElement> row = rows.get( r );
            int left = (widest - row.size()) * CELL_W / 2;
            for ( int i = 0; i < row.size(); i++ )
                places.put( row.get( i ).getId(), new Rectangle( left + i * CELL_W + (CELL_W - NODE_W) / 2,
                        r * CELL_H + (CELL_H - NODE_H) / 2, NODE_W, NODE_H ) );
        }
        graphWidth = widest * CELL_W;
        graphHeight = rows.size() * CELL_H;
    }

    private void makeTable()
    {
        Object plugin = properties.get( TvViewerProperties.TABLE_COLUMNS_PLUGIN );
        ITvTableColumnsPlugin.COLUMNS columns = (plugin instanceof ITvTableColumnsPlugin ? (ITvTableColumnsPlugin) plugin
                : new PiTableColumns()).getColumns( this );
        table.setModel( new AbstractTableModel()
        {
            public int getRowCount()
            {
                return elements.size();
            }

            public int getColumnCount()
            {
                return columns.size();
            }

            public String getColumnName( int column )
            {
                return columns.getColumn( column ).getName();
            }

            public Class getColumnClass( int column )
            {
                return columns.getColumn( column ).getColumnClass();
            }

            public Object getValueAt( int row, int column )
            {
                return columns.getColumn( column ).getValue( elements.get( row ) );
            }
        } );
        while ( table.getColumnCount() > 0 )
            table.removeColumn( table.getColumnModel().getColumn( 0 ) );
        for ( int c = 0; c < columns.size(); c++ )
        {
            javax.swing.table.TableColumn column = new javax.swing.table.TableColumn( c );
            column.setHeaderValue( columns.getColumn( c ).getName() );
            TableCellRenderer renderer = columns.getColumn( c ).getCellRenderer();
            if ( renderer != null )
                column.setCellRenderer( renderer );
            table.addColumn( column );
        }
    }

    /** The graphic: the nodes and edges, scaled to fit the window or at their own size, centered. */
    private final class Graphic extends JPanel
    {
        Graphic()
        {
            setToolTipText( "" );
            addMouseListener( new MouseAdapter()
            {
                public void mousePressed( MouseEvent e )
                {
                    TvElement hit = elementAt( e );
                    if ( hit == null || !selection.contains( hit ) )
                    {
                        selection.clear();
                        if ( hit != null )
                            selection.add( hit );
                        repaint();
                    }
                    mouseReleased( e );
                }

                public void mouseReleased( MouseEvent e )
                {
                    if ( e.isPopupTrigger() )
                        callbacks.contextMenuRequested( new TvViewerContentList( selection ), e );
                }
            } );
        }

        private double scale()
        {
            if ( !fit || graphWidth == 0 )
                return 1;
            return Math.min( (getWidth() - 20) / (double) graphWidth, (getHeight() - 20) / (double) graphHeight );
        }

        private Rectangle onScreen( Rectangle place )
        {
            double s = scale();
            int left = (int) ((getWidth() - graphWidth * s) / 2), top = (int) ((getHeight() - graphHeight * s) / 2);
            return new Rectangle( left + (int) (place.x * s), top + (int) (place.y * s), (int) (place.width * s), (int) (place.height * s) );
        }

        private Line2D line( TvElement edge )
        {
            Rectangle from = places.get( edge.getString( TvElement.REF_FROM ) ), to = places.get( edge.getString( TvElement.REF_TO ) );
            if ( from == null || to == null )
                return null;
            from = onScreen( from );
            to = onScreen( to );
            return new Line2D.Double( from.getCenterX(), from.getCenterY(), to.getCenterX(), to.getCenterY() );
        }

        TvElement elementAt( MouseEvent e )
        {
            for ( TvElement element : elements )
            {
                Rectangle place = places.get( element.getId() );
                if ( !element.isEdge() && place != null && onScreen( place ).contains( e.getPoint() ) )
                    return element;
            }
            for ( TvElement element : elements )
            {
                Line2D line = element.isEdge() ? line( element ) : null;
                if ( line != null && line.ptSegDist( e.getPoint() ) < 4 )
                    return element;
            }
            return null;
        }

        public String getToolTipText( MouseEvent e )
        {
            TvElement element = elementAt( e );
            return element == null ? null : callbacks.tooltipRequested( element );
        }

        protected void paintComponent( Graphics g )
        {
            super.paintComponent( g );
            Graphics2D g2 = (Graphics2D) g;
            g2.setColor( Color.gray );
            for ( TvElement edge : elements )
            {
                Line2D line = edge.isEdge() ? line( edge ) : null;
                if ( line != null )
                    g2.draw( line );
            }
            for ( TvElement node : elements )
            {
                Rectangle place = node.isEdge() ? null : places.get( node.getId() );
                if ( place == null )
                    continue;
                Rectangle box = onScreen( place );
                g2.setColor( new Color( 230, 238, 250 ) );
                g2.fill( box );
                g2.setColor( selection.contains( node ) ? Color.blue : Color.darkGray );
                g2.setStroke( new BasicStroke( selection.contains( node ) ? 2 : 1 ) );
                g2.draw( box );
                g2.setColor( Color.black );
                Graphics2D text = (Graphics2D) g2.create( box.x, box.y, box.width, box.height );
                int width = text.getFontMetrics().stringWidth( node.getName() );
                text.drawString( node.getName(), Math.max( 2, (box.width - width) / 2 ), (box.height + text.getFontMetrics().getAscent()) / 2 - 2 );
                text.dispose();
            }
        }
    }
}
