package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.CSSValue;

// Reads and writes the CSS style declaration through the DOM bridge. Each call passes
// { operation code, result holder, error slot, native pointer, extra argument, call arguments... };
// the bridge stores an error code in the error slot when the operation fails.
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties
{
    MozillaDOMCSSStyleDeclaration( int pReferencePointer, int pPointer )
    {
        super( pReferencePointer, pPointer );
    }

    //from CSSStyleDeclaration
    public String getCssText()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(1030),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
    	
		return lReturn;
    }

    public int getLength()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(1037),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        int lReturn = 0;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	int lValue = lResult instanceof Integer ? 1 : 0;
    	if( !MozillaDOMNode.checksDisabled )
    	{
    		if( lValue != 0 )
    			lReturn = ((Integer)lResult).intValue();
    		lValue = lReturn;
    	}
		
    	return lValue;
    }

    public CSSRule getParentRule()
    {
    	ResultHolder lResultHolder = new ResultHolder();    	
    	Object[] lParameters = new Object[]{
    		new Integer(1039),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        CSSRule lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof CSSRule )
    		lReturn = (CSSRule)lResult;
		
    	return lReturn;
    }

    public CSSValue getPropertyCSSValue(String propertyName)
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(1033),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	"",
        	propertyName
    	};

        CSSValue lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof CSSValue )
    		lReturn = (CSSValue)lResult;
		
		return lReturn;
    }

    public String getPropertyPriority(String propertyName)
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(1035),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	"",
    		propertyName
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getPropertyValue( String propertyName )
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(1032),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	"",
        	propertyName
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters);
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String item(int index)
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(1038),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	"",
        	new Integer( index )                
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String removeProperty(String propertyName) throws DOMException
    {
    	boolean flag = MozillaDOMNode.checksDisabled;
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(1034),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	"",
        	propertyName
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( flag || lResult instanceof String )
    		lReturn = (String)lResult;
		
		Object lError = lParameters[2];
		if( !flag && !( lError instanceof Integer ) )
		    return lReturn;
		int lErrorCode = flag ? ( lError instanceof Integer ? 1 : 0 ) : ((Integer)lError).intValue();
		if( DOMBridgeLibrary.isDOMExceptionCode( lErrorCode ) )
		    throw new DOMException( (short)lErrorCode, xorDecode( "" ) );
		
    	return lReturn;
    }

    public void setCssText(String cssText) throws DOMException
    {
    	boolean flag = MozillaDOMNode.checksDisabled;
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(1031),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	"",
        	cssText
    	};

    	DOMBridgeLibrary.performDOMOperation( lParameters );
    	Object lError = lParameters[2];
    	if( !flag && !( lError instanceof Integer ) )
    		return;
    	int lErrorCode = flag ? ( lError instanceof Integer ? 1 : 0 ) : ( (Integer)lError ).intValue();
    	if( DOMBridgeLibrary.isDOMExceptionCode( lErrorCode ) )
    		throw new DOMException( (short)lErrorCode, xorDecode( "" ) );
    }

    public void setProperty(String propertyName, String value, String priority) throws DOMException
    {
    	boolean flag = MozillaDOMNode.checksDisabled;
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(1036),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	xorDecode( "" ),
        	propertyName,
    		value,
    		priority
    	};

    	DOMBridgeLibrary.performDOMOperation( lParameters );
    	Object lError = lParameters[2];
    	if( !flag && !( lError instanceof Integer ) )
    		return;
    	int lErrorCode = flag ? ( lError instanceof Integer ? 1 : 0 ) : ((Integer)lError).intValue();
    	if( DOMBridgeLibrary.isDOMExceptionCode( lErrorCode ) )
    		throw new DOMException( (short)lErrorCode, xorDecode( "" ));
    }

    //from CSS2Properties
    public String getAzimuth()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(779),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBackground()
    {
    	ResultHolder lResultHolder = new ResultHolder();        
    	Object[] lParameters = new Object[]{
    		new Integer(781),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBackgroundAttachment()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(783),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBackgroundColor()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(785),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBackgroundImage()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(787),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBackgroundPosition()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(789),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBackgroundRepeat()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(791),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorder()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(793),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderBottom()
    {
    	ResultHolder lResultHolder = new ResultHolder();        
    	Object[] lParameters = new Object[]{
    		new Integer(807),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderBottomColor()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(815),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderBottomStyle()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(823),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderBottomWidth()
    {
    	ResultHolder lResultHolder = new ResultHolder();  
    	Object[] lParameters = new Object[]{
    		new Integer(831),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderCollapse()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(795),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderColor()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(797),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderLeft()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(809),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderLeftColor()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(817),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderLeftStyle()
    {
    	ResultHolder lResultHolder = new ResultHolder();  
    	Object[] lParameters = new Object[]{
    		new Integer(825),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderLeftWidth()
    {
    	ResultHolder lResultHolder = new ResultHolder();  
    	Object[] lParameters = new Object[]{
    		new Integer(833),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderRight()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(805),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderRightColor()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(813),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderRightStyle()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(821),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderRightWidth()
    {
    	ResultHolder lResultHolder = new ResultHolder();  
    	Object[] lParameters = new Object[]{
    		new Integer(829),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderSpacing()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(799),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderStyle()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(801),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderTop()
    {
    	ResultHolder lResultHolder = new ResultHolder();        
    	Object[] lParameters = new Object[]{
    		new Integer(803),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderTopColor()
    {
    	ResultHolder lResultHolder = new ResultHolder();  	
    	Object[] lParameters = new Object[]{
    		new Integer(811),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderTopStyle()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(819),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderTopWidth()
    {
    	ResultHolder lResultHolder = new ResultHolder();    	
    	Object[] lParameters = new Object[]{
    		new Integer(827),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBorderWidth()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(835),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getBottom()
    {
    	ResultHolder lResultHolder = new ResultHolder();
    	Object[] lParameters = new Object[]{
    		new Integer(837),
    		lResultHolder,
    		null,
    		new Integer( this.Pointer ),
        	""
    	};

        String lReturn = null;
    	Object lResult = DOMBridgeLibrary.performDOMOperation( lParameters );
    	if( MozillaDOMNode.checksDisabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }
}
