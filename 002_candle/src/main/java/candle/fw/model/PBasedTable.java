package candle.fw.model;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.Sequence;

import java.util.Enumeration;

/**
 * A table the server answers: its rows (PBasedArray, cells in column order), its column names
 * (attribute names such as "INODESTS.NODE") and properties of the table itself.
 */
public class PBasedTable extends Array implements MutablePBased
{
    private final PropertySet properties = new PropertySet();
    private Sequence columns = new Array();

    public PBasedTable()
    {
    }

    public PBasedTable( Sequence columns )
    {
        setColumns( columns );
    }

    public Sequence getColumns()
    {
        return columns;
    }

    public void setColumns( Sequence columns )
    {
        this.columns = columns;
    }

    public Object getColumn( int index )
    {
        return ((Array) columns).at( index );
    }

    /** The column of the name (or whose name ends with "." and the name) as (name, index), or null. */
    public Pair locateColumn( String name )
    {
        int index = 0;
        for ( Enumeration e = columns.elements(); e.hasMoreElements(); index++ )
        {
            String column = String.valueOf( e.nextElement() );
            if ( column.equals( name ) || column.endsWith( "." + name ) )
                return new Pair( column, Integer.valueOf( index ) );
        }
        return null;
    }

    public int getRowCount()
    {
        return size();
    }

    public Object getCell( int row, int column )
    {
        return ((Array) at( row )).at( column );
    }

    /** The row as a PBased whose properties are its cells by column name. */
    public Row getRow( int row )
    {
        return new Row( (Array) at( row ) );
    }

    public Object getProperty( String name )
    {
        return properties.getProperty( name );
    }

    public void putProperty( String name, Object value )
    {
        properties.putProperty( name, value );
    }

    public int propertyCount()
    {
        return properties.propertyCount();
    }

    public Enumeration propertyNames()
    {
        return properties.propertyNames();
    }

    /** One row of the table, its cells named by their columns. */
    public class Row implements PBased
    {
        private final Array cells;

        Row( Array cells )
        {
            this.cells = cells;
        }

        public PBasedTable getTable()
        {
            return PBasedTable.this;
        }

        /** The cells in column order. */
        public Array getCells()
        {
            return cells;
        }

        public Object getProperty( String name )
        {
            Pair column = locateColumn( name );
            if ( column != null && ((Integer) column.second).intValue() < cells.size() )
                return cells.at( ((Integer) column.second).intValue() );
            return cells instanceof PBased ? ((PBased) cells).getProperty( name ) : null;
        }

        public Object getProperty( String name, Object defaultValue )
        {
            Object value = getProperty( name );
            return value == null ? defaultValue : value;
        }

        /** As getProperty(name, defaultValue); trimmed says whether text values come trimmed. */
        public Object getProperty( String name, Object defaultValue, boolean trimmed )
        {
            Object value = getProperty( name, defaultValue );
            return trimmed && value instanceof String ? ((String) value).trim() : value;
        }

        public int propertyCount()
        {
            return columns.size();
        }

        public Enumeration propertyNames()
        {
            return columns.elements();
        }

        public boolean equals( Object other )
        {
            return other instanceof Row && ((Row) other).cells == cells;
        }

        public int hashCode()
        {
            return System.identityHashCode( cells );
        }
    }
}
