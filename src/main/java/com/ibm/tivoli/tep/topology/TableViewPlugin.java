package com.ibm.tivoli.tep.topology;

import candle.fw.FW_Utility;
import candle.fw.model.PBased;
import candle.fw.model.PBasedModel;
import candle.fw.model.PropertySet;
import candle.fw.pres.adapters.TopologyAdapter;
import candle.fw.resources.KfwBundle;
import candle.fw.util.NamedAttributeHelper;
import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.ibm.ps.reuse.data.RuDataMap;
import com.ibm.ps.reuse.ras.RuRasUtil;
import com.ibm.ps.tv.api.ATvMetaDataBasedInstance;
import com.ibm.ps.tv.api.ITvDisplayableElementInfo;
import com.ibm.ps.tv.api.ITvTableColumnsPlugin;
import com.ibm.ps.tv.api.ITvViewer;
import com.ibm.ps.tv.plugins.table.APiColumn;
import com.ibm.ps.tv.plugins.table.PiFromColumn;
import com.ibm.ps.tv.plugins.table.PiNameColumn;
import com.ibm.ps.tv.plugins.table.PiResTypeColumn;
import com.ibm.ps.tv.plugins.table.PiStatusColumn;
import com.ibm.ps.tv.plugins.table.PiStatusTSColumn;
import com.ibm.ps.tv.plugins.table.PiTableColumns;
import com.ibm.ps.tv.plugins.table.PiToColumn;
import com.ibm.ps.uil.mcsftable.UilMCSFTableDateRenderer;
import com.objectspace.jgl.Array;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TableViewPlugin extends PiTableColumns
{
    /**
     * The pattern is read once from the short date formatter and reused by every TimestampColumn
     * renderer.
     */
    private final static SimpleDateFormat dFormatShort = FW_Utility.getDateFormatter(2);
    private final static String pat = dFormatShort.toPattern();
    
    private static final Bundle bundle = KfwBundle.getBundle();
    /**
     * These tooltip fragments are read from the bundle once, when the class loads; buildToolTip
     * places the element name at the first "{name}" in the header.
     */
    private static final String TOOLTIP_HEADER = bundle.getString("KFWtvC74");
    private static final String TOOLTIP_ENTRY_START = bundle.getString("KFWtvC75");
    private static final String TOOLTIP_ENTRY_MIDDLE = bundle.getString("KFWtvC76");
    private static final String TOOLTIP_ENTRY_END = bundle.getString("KFWtvC77");
    private static final String TOOLTIP_FOOTER = bundle.getString("KFWtvC78");

    private static final Unit unit = new Unit(RuRasUtil.classOf(TableViewPlugin.class), RuRasUtil.packageOf(TableViewPlugin.class), "1.3");

    public TableViewPlugin()
    {   
        final Function function = unit.entry(entryOf.Public, "TableViewPlugin()");
    
        function.exit();
    }

    /**
     * Creates the list of Columns to be displayed in the table view.  When the view model names
     * the columns, they are created in that order; otherwise every column that is not read only
     * is created.
     *
     * @param  viewer ITvViewer
     * @return COLUMNS
     *
     */
    public COLUMNS getColumns( ITvViewer viewer )
    {
        final Function function = unit.entry(entryOf.Public, "getColumns(ITvViewer)");

        TopologyAdapter adapter = (TopologyAdapter)viewer.getViewerCallbacks();

        PBasedModel vModel = MetaDataFactory.getViewModel(adapter);
        String [] columnsattr = null;
        
        if( vModel != null )   {
        	// When the view model names columns, that list decides both which columns appear and
        	// their order.
        	columnsattr = (String [])vModel.getProperty("-22013");
        }
        
        PropertySet uiModel = MetaDataFactory.getUIModel(adapter);
        Array columnsPS = (uiModel != null) ? (Array)uiModel.getProperty("-22013") : null; 
        COLUMNS columns = new COLUMNS();
        if((columnsattr != null) && ( columnsPS!= null )){
        	for( int var = 0; var < columnsattr.length; var++ ){
				
				for( int k = 0; k < columnsPS.size(); k++ ){
					PropertySet ps = (PropertySet)columnsPS.at(k);
					// Every definition whose name matches is added, so a duplicated name in either
					// list yields duplicate columns. A definition with no name property throws a
					// NullPointerException here.
					if( ps.getProperty("-16003").equals(columnsattr[var]) ){
				        addColumn(viewer, columns, ps);				        
					}
				}			
			}        	
        } else if( columnsPS != null )  {
	        for (int ii = 0; ii < columnsPS.size(); ++ii)
	        {
	        	PropertySet ps = (PropertySet)columnsPS.at(ii);
	        	
	        	// A missing read-only flag counts as false, so that column is shown.
	        	Boolean readonly = (Boolean)ps.getProperty("-16026", new Boolean(false));
	
	        	if( !readonly.booleanValue() ) {
	        		addColumn(viewer, columns, ps);
	        	}
	        } // end of loop
        } // end of if
        else {
        	// With no column definitions at all, the inherited default columns are used.
        	columns = super.getColumns(viewer);
        }

        return (COLUMNS)function.exitFunction(columns);
    }

    private void addColumn(final ITvViewer viewer, COLUMNS columns, 
						   final PropertySet ps)
	{
        final Function function = unit.entry(entryOf.Private,
        	"addColumn(ITvViewer, ITvTableColumnsPlugin.COLUMNS, PropertySet)");
		// The type is unboxed without a check, so every column definition must carry a numeric
		// type.
		long colType = ((Number)ps.getProperty("-16005")).longValue();
		String attrName = (String)ps.getProperty("-16003");
        ITvTableColumnsPlugin.COLUMN column = null;

		if(attrName != null)   {

	        // Type 1 marks the built-in columns; any other name with type 1 falls through to a
	        // generic column below.
	        if(colType == 1L) {
	        	if(attrName.equals("nameColumn"))   {
	        		column = new PiNameColumn(viewer);
	        	}
	        	else   if(attrName.equals("statusColumn"))   {
	        		column = new PiStatusColumn(viewer);
	        	}
	        	else   if(attrName.equals("statusTSColumn"))   {
	        		column = new PiStatusTSColumn(viewer);
	        	}
	        	else   if(attrName.equals("resTypeColumn"))   {
	        		column = new PiResTypeColumn(viewer);
	        	}
	        	else   if(attrName.equals("toNodeColumn"))   {
	        		column = new PiToColumn(viewer);
	        	}
	        	else   if(attrName.equals("fromNodeColumn"))   {
	        		column = new PiFromColumn(viewer);
	        	}
	        }
	
	        if(column == null)   {
                String caption = getColumnCaption(ps, getBundleId(ps), (String)ps.getProperty("-16002")); 
	        	// Type 8 gets the timestamp renderer; every other type, including 2, 16 and 32,
	        	// becomes an AttributeColumn.
	        	switch((int)colType)   {
	        	case 8:
	            	column = new TimestampColumn(viewer, attrName, caption, ps);
	        		break;
	        	default:
	            	column = new AttributeColumn(viewer, attrName, caption, ps);
	        		break;
	        	}
	        }

			if(column != null)   {
	            columns.addColumn(column);			
			}
    	}

		function.exit();
	}

    //
    // AttributeCoulumn class.  Use this column class for atributed columns.  Incase
    // the column contains enumerated data using type 32.
    // 
    class AttributeColumn extends APiColumn
    {
        private final String bundleId_;
        private final String table_;
    	private long type_;
    	private Class colClass;

		// de novo constructor
		public AttributeColumn(ITvViewer viewer, String id, String caption, PBased metadata)
		{
			// initialize the Abstract column
			super(viewer, id, caption);
			this.type_ = ((Number)metadata.getProperty("-16005")).longValue();

	        // Is this column of the 32 type which requires conversion from code to NLS enumeration
	        // description. If yes, then modify the type to be expected.
	        if (metadata.containsProperty("-16015"))
	            this.type_ = 32L;

	        setColumnClass();
	        
	        // Remember the bundle for later.
	        bundleId_ = getBundleId(metadata);
	        table_ = (String)metadata.getProperty("-16002");
		}

    	// converts the type provided by the user into something that java can use in the table model
    	private void setColumnClass(){
    		// Type 32 falls to the default, so enumerated columns sort and render as strings.
    		switch((int)type_){
    			case 2:
    				colClass = Number.class;
    				break;
    			case 8:
    				colClass = Date.class;
    				break;
    			case 16:
    				colClass = Double.class;
    				break;
    			default:
    				colClass = String.class;
    				break;
    		}
    	}
    	
    	// return the appropriate class
    	public Class getColumnClass(){
    		return colClass;
    	}
    	
        // get value from rowData; returns null when the attribute is not present or
        // the value cannot be retrieved.
        public Object getValue(ITvDisplayableElementInfo rowData)
        {
        	Object insertValue = null;

       		try   {
	            if (rowData != null)
	            {
	                ATvMetaDataBasedInstance res = rowData.getRes();
	                // When the element has no resource data, the element's own data is used
	                // instead.
	                if (res == null)
	                    res = rowData.getElement();

	                if (res != null)
	                {
						// typical column behavior
						String id = getIdentifier();
	                    // The cast assumes the instance is an RuDataMap; any exception in this
	                    // block, a failed cast included, is swallowed below and yields null.
	                    if (((RuDataMap)res).containsKey(id))
	                    {
	                        // Identify if the object being processed is of an enumerated type.
                            if (type_ == 32L)
                            {
                                // Retrieve the value for this property as a string.
                                String value = ((RuDataMap)res).getString(id);
                                
                                // Determine the bundle resource id for this given enumerated value.
                                insertValue = getEnumValue(id, value, bundleId_, table_);
                            }
                            else    // This is not an enumerated property.
                            {
                                // value is defined, so retrieve it
                                insertValue = ((RuDataMap)res).getObject(id); // retrieve it from the element

                                if (insertValue instanceof String)
                                {
                                    // Attempt to resolve the content of this string if it
                                    // contains named attributes.
                                    insertValue = NamedAttributeHelper.resolveText((String)insertValue);
                                }
                            }
	                    }
	                    else
	                    {
	                    	insertValue = null;
						}
			        } // Node exists
	            } // Node is not null
    	    }  // try ends
    	    
    	    catch( Exception e )   {
    	    	// for anything that caused exception, don't add value
    	    }
    	    
        	return insertValue;
        }
    } // end of AttributeColumn

    // TimestampColumn
    
    class TimestampColumn extends PiStatusTSColumn
    {
    	final private String id;

		// de novo constructor
		public TimestampColumn(ITvViewer viewer, String id, String caption, PBased metadata)
		{
			// initialize PiStatusTSColumn column
			super(viewer, caption);
			this.id = id;
		}

		/**
		 * Only the resource data is consulted, never the element, so a row without resource data
		 * shows an empty cell.
		 */
		public Object getValue(ITvDisplayableElementInfo rowData)
        {
        	Object insert = null;
        	
            if (rowData != null)
            {
                RuDataMap res = rowData.getRes();
                if (res != null && res.containsKey(id))
                {
                    insert = res.getObject(id);
                }
            }
            return insert;
        }

		protected void customizeCellRenderer(UilMCSFTableDateRenderer renderer)
		{
			super.customizeCellRenderer(renderer);
			// The inherited renderer settings are applied first, then the short date pattern
			// overrides the format.
			renderer.setCustomPattern(pat);
		}
    } // end of TimestampColumn

    /**
     * Get the caption string of this column. Uses identifier and table to construct the bundle search
     * key.
     *
     * @param  prod  the column metadata
     * @param  id    the bundle id
     * @param  table the table name, may be null or empty
     * @return caption String
     *
     */
    private String getColumnCaption(PropertySet prod, String id, String table)
    {
        final Function function = unit.entry(entryOf.Private, "getColumnCaption(PropertySet, String, String)");

        // Retrieve the identifer/attribute name, this column represents.
        String identifier = (String)prod.getProperty("-16003");

        // Assemble the rest of the bundle key.
        if ((table != null) && !table.equals(""))	
            identifier = table + "." + identifier;

        // Assemble the bundle search key string.
        String key = id + ":" + identifier;

        // For example, bundle id "dockcj", table "T" and attribute "A" give the key "dockcj:T.A".
        // Without a table the key is "dockcj:A".
        String label = BundleManager.getString(key);

        // Didn't find a key in our bundle. Use backup
        if ((label == null) || (label.trim().length() == 0))
        {
            // A blank or missing bundle string falls back to the label stored in the column
            // metadata.
            label = (String)prod.getProperty("-1022");
        }

        return (String)function.exitFunction(label);
    }
    
    // this method uses properties from the ps object to figure out which
    // bundle to use when retrieving the caption for the col name.   
    private String getBundleId(PBased ps) {
        final Function function = unit.entry(entryOf.Private, "getBundleId(PBased)");
        
        // Determine the name of the bundle which contains the resource id for this 
        // column's caption and potentially enumerated property description values.
        String bundleId = (String)ps.getProperty("-16030");
        // Examples: blank gives "dockcj", "O4SRV" gives "dockib", and "XYZ" gives "docxyz".
        if ((bundleId == null) || (bundleId.trim().length() == 0))
            bundleId = "KCJ"; // Use the resources in the common bundle.
        else if (bundleId.equals("O4SRV"))
            bundleId = "KIB";
        bundleId = "doc" + bundleId.toLowerCase();
        return (String)function.exitFunction(bundleId);
    }

    public String buildToolTip(final TopologyAdapter adapter, 
    						   final ITvDisplayableElementInfo ref) 
    {
        final Function function = 
            unit.entry(entryOf.Public, "buildToolTip(TopologyAdapter, ITvDisplayableElementInfo)");
    	
    	ITvTableColumnsPlugin.COLUMNS cols = getColumns(adapter.getViewer());
    	
    	int numCols = cols.size();

    	// If the header has no "{name}", insert is -1 and the substring call below throws.
    	int insert = TOOLTIP_HEADER.indexOf("{name}");

    	// Cleanse the inserted name of any < or > signs which may confuse the java
        // runtime environment when displaying this tool tip string.
        final String cleanName = ref.getName().replaceAll("<", "&lt;").replaceAll(">", "&gt;");

    	StringBuffer tooltip = new StringBuffer(TOOLTIP_HEADER.substring(0, insert) +
                                                cleanName + 
                                                TOOLTIP_HEADER.substring(insert + 6));
    	
    	// loop thru columns
    	for( int c = 0; c < numCols; c++ )   {
    		ITvTableColumnsPlugin.COLUMN col = cols.getColumn(c);
            Object obj = col.getValue(ref);

            // If the Value of this column is not avaialable from the column, then
            // obtain it from the ITvDisplayableElementInfo data structure directly.
            if (obj == null && ref.getRes() != null)
                obj = ref.getRes().getObject(col.getIdentifier());

            ref.getElement().get(col.getIdentifier());

            // Null values and blank strings are left out, so the tooltip lists only populated
            // columns.
            if ((obj != null) &&
                !((obj instanceof String) && ((String)obj).trim().length() == 0))
            {
                // Before displaying this value through this tool tip we must resolve
                // any named attributes return within the String representation of this property.
                if (obj instanceof String)
                {
                    obj = NamedAttributeHelper.resolveText((String)obj);
                }

                // Cleanse this value of any < or > signs so they are not interpreted as HTML.
                final String value = obj.toString().replaceAll("<", "&lt;").toString().replaceAll(">", "&gt;");

                tooltip.append(TOOLTIP_ENTRY_START);
                tooltip.append(col.getName());
                tooltip.append(TOOLTIP_ENTRY_MIDDLE);
                tooltip.append(value);
                tooltip.append(TOOLTIP_ENTRY_END);
            }
    	}
    	
        tooltip.append(TOOLTIP_FOOTER);

    	return (String)function.exitFunction(tooltip.toString());
    }

    // getEnumValue(): Build the bundle key for the given property and value and
    // retrieve the corresponding resource string.
    private String getEnumValue(String prop, String value, String bundle, String table) 
    {
        final Function function = unit.entry(entryOf.Private, "getEnumValue(String, String, String, String)");

        // Compose the bundle key to access this string.
        final StringBuffer bundleKey = new StringBuffer(bundle);
        bundleKey.append(":");
        if ((table != null) && !table.equals(""))
        {	
            bundleKey.append(table);
            bundleKey.append(".");
        }
        bundleKey.append(prop);
        bundleKey.append(".");
        bundleKey.append("ENUM");
        bundleKey.append(".");
        bundleKey.append(value);

        final String enumValue = BundleManager.getString(bundleKey.toString());

        return (String)function.exitFunction(enumValue);
    }
}
