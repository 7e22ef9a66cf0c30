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
    /**
     * Starts empty, so locateColumn finds nothing until columns are set.
     */
    private Sequence columns = new Array();

    public PBasedTable()
    {
    }

    public PBasedTable( Sequence columns )
    {
        // The sequence is kept, not copied, so later changes to it show in the table.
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
        return columns.at( index );
    }

    /** The column of the name (or whose name ends with "." and the name) as (name, index), or null. */
    public Pair locateColumn( String name )
    {
        int index = 0;
        for ( Enumeration e = columns.elements(); e.hasMoreElements(); index++ )
        {
            String column = String.valueOf( e.nextElement() );
            // A short name matches a qualified column, and the first match in column order wins,
            // e.g. with columns [INODESTS.NODE, X.NODE], "NODE" gives (INODESTS.NODE, 0).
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
        // Each stored row must be a Sequence; its cells are read by position.
        return ((Sequence) at( row )).at( column );
    }

    /**
     * The row: in a table of typed objects ("-1021") a Row, whose properties are its cells by column
     * name; in another table the row as stored when it is a PBasedArray.
     */
    public Sequence getRow( int row )
    {
        Object stored = at( row );
        // A stored Row is returned as is, and so is a PBasedArray in an untyped table. Every other
        // row is wrapped in a new Row on each call, so the same row gives different Row objects
        // that are equal only through their cells.
        if ( stored instanceof Row || getProperty( "-1021" ) == null && stored instanceof PBasedArray )
            return (Sequence) stored;
        return new Row( (Sequence) stored );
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

    /** The row at index as stored (as at). */
    public Object rowAt( int row )
    {
        return at( row );
    }

    /** Adds a row (as add). */
    public void addRow( Sequence row )
    {
        add( row );
    }

    /** Removes the row at index. */
    public void removeRow( int row )
    {
        remove( row );
    }

    public int getColumnCount()
    {
        return columns.size();
    }

    /** Adds a column (an Attribute, or a name) after the last. */
    public void addColumn( Object column )
    {
        // A column sequence that is not an Array, or null, is first copied into a new one, so the
        // caller's sequence is not changed. An Array given to setColumns is added to in place.
        if ( !(columns instanceof Array) )
        {
            Array copy = new Array();
            if ( columns != null )
                for ( Enumeration e = columns.elements(); e.hasMoreElements(); )
                    copy.add( e.nextElement() );
            columns = copy;
        }
        ((Array) columns).add( column );
    }

    /**
     * The index of the row that is object, or (for a PBased pattern that is no row) of the first row
     * holding each of the pattern's properties with an equal value; -1 for none.
     */
    public int indexOf( Object object )
    {
        for ( int i = 0; i < size(); i++ )
        {
            Object row = at( i );
            // A Row wrapper finds the stored row it reads.
            if ( row == object || object instanceof Row && ((Row) object).cells == row )
                return i;
            // A pattern that is a Sequence (a row or a Row) matches only by identity.
            if ( !(object instanceof Sequence) && object instanceof PBased && row instanceof PBased
                    && PBasedGraph.matches( (PBased) row, (PBased) object ) )
                return i;
        }
        return -1;
    }

    /** Prints the table (title, columns, rows) on standard output, for tracing. */
    public void dumpModel( String title )
    {
        System.out.println( title + ": " + columns );
        for ( Enumeration rows = elements(); rows.hasMoreElements(); )
            System.out.println( "  " + rows.nextElement() );
    }

    /**
     * One row of a table of typed objects ("-1021"): its cells named by their columns; it reads and
     * writes the stored row. It is no model of its own.
     */
    public class Row implements PBased, Sequence
    {
        private final Sequence cells;

        Row( Sequence cells )
        {
            this.cells = cells;
        }

        public PBasedTable getTable()
        {
            return PBasedTable.this;
        }

        /** The cells in column order. */
        public Sequence getCells()
        {
            return cells;
        }

        public Object getProperty( String name )
        {
            Pair column = locateColumn( name );
            // A column past the row's last cell falls back to the row's own properties. For
            // example, with 5 columns and 3 cells, column 4 is read from the cells' properties
            // when they are PBased, and is otherwise null.
            if ( column != null && ((Integer) column.second).intValue() < cells.size() )
                return cells.at( ((Integer) column.second).intValue() );
            return cells instanceof PBased ? ((PBased) cells).getProperty( name ) : null;
        }

        public void putProperty( String name, Object value )
        {
            // Writes go to the stored row's properties, not to a cell. A row that is not
            // MutablePBased ignores them, and a column name still reads its cell first.
            if ( cells instanceof MutablePBased )
                ((MutablePBased) cells).putProperty( name, value );
        }

        public void removeProperty( String name )
        {
            putProperty( name, null );
        }

        /** As getProperty(name, defaultValue); trimmed says whether text values come trimmed. */
        public Object getProperty( String name, Object defaultValue, boolean trimmed )
        {
            Object value = getProperty( name, defaultValue );
            return trimmed && value instanceof String ? ((String) value).trim() : value;
        }

        public int propertyCount()
        {
            // Counts the columns, even when the row holds fewer cells.
            return columns.size();
        }

        public Enumeration propertyNames()
        {
            return columns.elements();
        }

        public int size()
        {
            return cells.size();
        }

        public Enumeration elements()
        {
            return cells.elements();
        }

        public Object at( int index )
        {
            return cells.at( index );
        }

        public void put( int index, Object object )
        {
            cells.put( index, object );
        }

        public Object add( Object object )
        {
            return cells.add( object );
        }

        public void pushBack( Object object )
        {
            cells.pushBack( object );
        }

        public boolean contains( Object object )
        {
            return cells.contains( object );
        }

        public void clear()
        {
            cells.clear();
        }

        public boolean equals( Object other )
        {
            // Equal when both wrap the same stored row, as the Rows that getRow builds on each
            // call do.
            return other instanceof Row && ((Row) other).cells == cells;
        }

        public int hashCode()
        {
            return System.identityHashCode( cells );
        }
    }
}
