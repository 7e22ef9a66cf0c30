/*
 * Wraps a native CSS style declaration, identified by the inherited Pointer, as both a
 * CSSStyleDeclaration and a CSS2Properties. Every method builds a new Object array holding an
 * operation code, a fresh ResultHolder, a null error slot, the pointer boxed as an Integer, a text
 * slot and any call arguments, then passes it to DOMBridgeLibrary.performDOMOperation. Getters
 * keep the returned Object only when it has the expected type, unless the static flag
 * MozillaDOMWRSupports.enabled is set, in which case they cast it directly. Setters and
 * removeProperty read slot 2 back after the call and throw a DOMException with that code when
 * DOMBridgeLibrary.isErrorCode accepts it. A CSS2 property's setter uses the code one above its
 * getter, for example 779 and 780 for azimuth. The arrays are built per call, so calls share only
 * Pointer and the static flag, and no call order is required.
 */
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
    /**
     * Package-private, so only code in this package creates these wrappers. Both ints go to the
     * superclass; the Pointer field that every method sends in slot 3 is inherited and not
     * declared here.
     */
    MozillaDOMCSSStyleDeclaration( int pReferencePointer, int pPointer )
    {
        super( pReferencePointer, pPointer );
    }

    //from CSSStyleDeclaration
    public String getCssText()
    {
    	// Fetches the whole declaration as one text string with operation 1030; setCssText writes
    	// it back with 1031. The read needs only the pointer, so the array ends at slot 4 with no
    	// call argument after it.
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
    	// The type test guards the cast only while enabled is off. Then a reply that is not a
    	// String, such as an Integer, leaves lReturn null instead of throwing; with enabled on,
    	// the same reply raises ClassCastException. A null reply yields null in both modes.
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
    	
		return lReturn;
    }

    /**
     * Returns the number of properties the bridge reports for operation 1037. This count is the
     * range for item, which takes indexes from 0 up to the count minus one.
     */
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
    	// lValue first serves as a flag: 1 when the reply is an Integer, otherwise 0.
    	int lValue = lResult instanceof Integer ? 1 : 0;
    	// With enabled off, the flag chooses between unboxing the reply and keeping 0, and lValue
    	// is then replaced by that result. A reply of Integer 7 gives 7; a String or null reply
    	// gives 0.
    	if( !MozillaDOMWRSupports.enabled )
    	{
    		if( lValue != 0 )
    			lReturn = ((Integer)lResult).intValue();
    		lValue = lReturn;
    	}
		
    	return lValue;
    }

    /**
     * Asks the bridge with operation 1039 for the rule that contains this declaration and returns
     * the reply typed as a CSSRule.
     */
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
    	// With enabled off, any reply that is not a CSSRule, null included, comes back as null
    	// instead of failing the cast.
    	if( MozillaDOMWRSupports.enabled || lResult instanceof CSSRule )
    		lReturn = (CSSRule)lResult;
		
    	return lReturn;
    }

    public CSSValue getPropertyCSSValue(String propertyName)
    {
    	// Looks up one property by name with operation 1033. The name travels in slot 5, after the
    	// pointer in slot 3 and the text slot 4, matching the layout of the other name-based
    	// calls.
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
    	// Unlike getPropertyValue, this method keeps the reply only if it is a CSSValue object.
    	// With enabled off, a String reply from the bridge is dropped and null is returned.
    	if( MozillaDOMWRSupports.enabled || lResult instanceof CSSValue )
    		lReturn = (CSSValue)lResult;
		
		return lReturn;
    }

    public String getPropertyPriority(String propertyName)
    {
    	// Reads the priority attached to a named property with operation 1035; the third argument
    	// of setProperty is what sets it. No check is made on propertyName here, so a null name
    	// goes to the bridge as is.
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
    	// With enabled off, a property that has no priority and comes back from the bridge as a
    	// non-String or null reply gives null here.
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String getPropertyValue( String propertyName )
    {
    	// Reads a named property's value as text with operation 1032. The CSS2 getters further
    	// down reach single properties through their own codes instead of passing a name.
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
    	// Same acceptance rule as the other String getters: only a String passes when enabled is
    	// off, and any other reply becomes null.
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String item(int index)
    {
    	// Returns the property name at a position with operation 1038. The int index is boxed into
    	// slot 5 and no range check is made here, so negative or too-large indexes are left to the
    	// bridge.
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
    	// With enabled off, any non-String reply for the given index is turned into null instead
    	// of raising ClassCastException.
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    public String removeProperty(String propertyName) throws DOMException
    {
    	// Removes a named property with operation 1034 and returns the String reply. The enabled
    	// flag is read once into flag before the call, so the reply cast and the error check both
    	// use the same setting even if the static field changes while the bridge runs.
    	boolean flag = MozillaDOMWRSupports.enabled;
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
    	// The reply is stored before the error slot is examined. If an error is found below, the
    	// method throws instead, so a caller never receives the reply of a failed removal.
    	if( flag || lResult instanceof String )
    		lReturn = (String)lResult;
		
		// The bridge writes any failure code into slot 2 of the same array. Slot 2 was null when
		// sent, so null here means the bridge stored nothing.
		Object lError = lParameters[2];
		// With flag off, anything other than an Integer in slot 2, null included, counts as
		// success and the reply is returned without checking.
		if( !flag && !( lError instanceof Integer ) )
		    return lReturn;
		// With flag off this unboxes the code the bridge stored; for example, Integer 8 becomes 8.
		int lErrorCode = flag ? ( lError instanceof Integer ? 1 : 0 ) : ((Integer)lError).intValue();
		// isErrorCode decides which numbers count as failures. The int is narrowed to short for
		// DOMException, so a value above 32767 wraps; 32768 becomes -32768.
		if( DOMBridgeLibrary.isErrorCode( lErrorCode ) )
		    throw new DOMException( (short)lErrorCode, xorDecode( "" ) );
		
    	return lReturn;
    }

    public void setCssText(String cssText) throws DOMException
    {
    	// Replaces the whole declaration with the given text using operation 1031, the write half
    	// of getCssText. Nothing is returned, so slot 2 is the only sign of failure, and the flag
    	// is read once before the call for the same reason as in removeProperty.
    	boolean flag = MozillaDOMWRSupports.enabled;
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
    	// The error slot is read from the same array the bridge received, because the bridge
    	// reports failure by writing into it.
    	Object lError = lParameters[2];
    	// With flag off, a null or non-Integer slot 2 counts as success and the method returns
    	// without throwing.
    	if( !flag && !( lError instanceof Integer ) )
    		return;
    	// With flag off the stored Integer is unboxed; for example, 12 stays 12 and is then tested
    	// by isErrorCode.
    	int lErrorCode = flag ? ( lError instanceof Integer ? 1 : 0 ) : ( (Integer)lError ).intValue();
    	if( DOMBridgeLibrary.isErrorCode( lErrorCode ) )
    		throw new DOMException( (short)lErrorCode, xorDecode( "" ) );
    }

    public void setProperty(String propertyName, String value, String priority) throws DOMException
    {
    	// Sets a named property to a value with a priority using operation 1036. The three strings
    	// fill slots 5, 6 and 7 in that order, so reordering them would change what the bridge
    	// stores for each role.
    	boolean flag = MozillaDOMWRSupports.enabled;
    	ResultHolder lResultHolder = new ResultHolder();
    	// Slot 4 here takes the result of xorDecode instead of the literal the other calls place
    	// there. xorDecode runs while the array is built, before the bridge is called.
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
    	// As in setCssText, failure is visible only through slot 2 of the array the bridge
    	// received.
    	Object lError = lParameters[2];
    	// With flag off, a null or non-Integer slot 2 counts as success.
    	if( !flag && !( lError instanceof Integer ) )
    		return;
    	// With flag off the stored Integer is unboxed so isErrorCode sees the real code.
    	int lErrorCode = flag ? ( lError instanceof Integer ? 1 : 0 ) : ((Integer)lError).intValue();
    	// A code accepted by isErrorCode is narrowed to short and thrown, so the property change
    	// is reported as a DOMException instead of returning quietly.
    	if( DOMBridgeLibrary.isErrorCode( lErrorCode ) )
    		throw new DOMException( (short)lErrorCode, xorDecode( "" ));
    }

    //from CSS2Properties
    public String getAzimuth()
    {
    	// Reads azimuth with operation 779; setAzimuth writes it with 780. Like every CSS2 getter,
    	// it sends only the pointer and returns the reply as text.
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
    	// This acceptance rule is shared by all the CSS2 getters: with enabled off, only a String
    	// reply is returned and anything else becomes null.
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads the background shorthand with code 781, which is the start of the background group;
     * its parts follow in odd steps from 783 to 791.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads background attachment with code 783; setBackgroundAttachment uses 784.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads background color with code 785; the matching setter uses 786.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads background image with code 787; setBackgroundImage uses 788.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads background position with code 789; the setter uses 790.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads background repeat with code 791, the last of the background group; setBackgroundRepeat
     * uses 792.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads the border shorthand with code 793. The side codes come later: top 803, right 805,
     * bottom 807, left 809.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border bottom with code 807. Side codes run top, right, bottom, left, so bottom is
     * third after 803 and 805.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border bottom color with code 815. The color codes run top 811, right 813, bottom 815,
     * left 817.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border bottom style with code 823, third in the style run 819, 821, 823, 825.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border bottom width with code 831, third in the width run 827, 829, 831, 833.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border collapse with code 795; setBorderCollapse uses 796.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads the border color shorthand with code 797, apart from the per-side color codes 811 to
     * 817.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border left with code 809, the last of the four side codes.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border left color with code 817; the setter uses 818.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border left style with code 825; the setter uses 826.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border left width with code 833, the highest of the per-side width codes.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border right with code 805, second in the top, right, bottom, left order.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border right color with code 813; setBorderRightColor uses 814.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border right style with code 821; the setter uses 822.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border right width with code 829; the setter uses 830.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border spacing with code 799; setBorderSpacing uses 800.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads the border style shorthand with code 801, separate from the per-side style codes 819
     * to 825.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border top with code 803, the first of the side codes.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border top color with code 811; the setter uses 812.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border top style with code 819; the setter uses 820.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads border top width with code 827; the setter uses 828.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads the border width shorthand with code 835, which follows all the per-side width codes.
     */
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
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    /**
     * Reads bottom with code 837; setBottom uses 838.
     */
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
    	// With enabled off, a reply of any other type becomes null, so callers cannot tell a
    	// missing value from an unexpected reply.
    	if( MozillaDOMWRSupports.enabled || lResult instanceof String )
    		lReturn = (String)lResult;
		
		return lReturn;
    }

    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCaptionSide
	**/
    public String getCaptionSide(){

		// Reads caption side with code 839; setCaptionSide uses 840.
		Object args[] = {
			new Integer(839),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		// With enabled set, the cast runs without the type test. A reply that is not a String then
		// raises ClassCastException here instead of becoming null. A null reply passes the cast
		// either way and is returned as null.
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	// This is null when the reply is null, or when it is not a String and enabled is off.
    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getClear
	**/
    public String getClear(){

		// Reads clear with code 841; setClear uses 842.
		Object args[] = {
			new Integer(841),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		// Same rule as getCaptionSide: with enabled off, only a String reply is returned.
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getClip
	**/
    public String getClip(){

		// Reads clip with code 843; setClip uses 844.
		Object args[] = {
			new Integer(843),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getColor
	**/
    public String getColor(){

		// Reads color with code 845; setColor uses 846.
		Object args[] = {
			new Integer(845),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getContent
	**/
    public String getContent(){

		// Reads content with code 847; setContent uses 848.
		Object args[] = {
			new Integer(847),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCounterIncrement
	**/
    public String getCounterIncrement(){

		// Reads counter increment with code 849; the setter uses 850.
		Object args[] = {
			new Integer(849),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCounterReset
	**/
    public String getCounterReset(){

		// Reads counter reset with code 851; the setter uses 852.
		Object args[] = {
			new Integer(851),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCssFloat
	**/
    public String getCssFloat(){

		// Reads the float property with code 869, which sits between empty cells at 867 and font
		// at 871, not next to cursor or cue; setCssFloat uses 870.
		Object args[] = {
			new Integer(869),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCue
	**/
    public String getCue(){

		// Reads the cue shorthand with code 853; its parts follow as cue after 855 and cue before
		// 857.
		Object args[] = {
			new Integer(853),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCueAfter
	**/
    public String getCueAfter(){

		// Reads cue after with code 855; setCueAfter uses 856.
		Object args[] = {
			new Integer(855),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCueBefore
	**/
    public String getCueBefore(){

		// Reads cue before with code 857; setCueBefore uses 858.
		Object args[] = {
			new Integer(857),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCursor
	**/
    public String getCursor(){

		// Reads cursor with code 859; setCursor uses 860.
		Object args[] = {
			new Integer(859),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getDirection
	**/
    public String getDirection(){

		// Reads direction with code 861; setDirection uses 862.
		Object args[] = {
			new Integer(861),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getDisplay
	**/
    public String getDisplay(){

		// Reads display with code 863; setDisplay uses 864.
		Object args[] = {
			new Integer(863),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getElevation
	**/
    public String getElevation(){

		// Reads elevation with code 865; setElevation uses 866.
		Object args[] = {
			new Integer(865),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getEmptyCells
	**/
    public String getEmptyCells(){

		// Reads empty cells with code 867; setEmptyCells uses 868.
		Object args[] = {
			new Integer(867),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFont
	**/
    public String getFont(){

		// Reads the font shorthand with code 871; the font parts follow in odd steps from 873 to
		// 885.
		Object args[] = {
			new Integer(871),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontFamily
	**/
    public String getFontFamily(){

		// Reads font family with code 873; setFontFamily uses 874.
		Object args[] = {
			new Integer(873),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontSize
	**/
    public String getFontSize(){

		// Reads font size with code 875; setFontSize uses 876.
		Object args[] = {
			new Integer(875),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontSizeAdjust
	**/
    public String getFontSizeAdjust(){

		// Reads font size adjust with code 877; the setter uses 878.
		Object args[] = {
			new Integer(877),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontStretch
	**/
    public String getFontStretch(){

		// Reads font stretch with code 879; the setter uses 880.
		Object args[] = {
			new Integer(879),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontStyle
	**/
    public String getFontStyle(){

		// Reads font style with code 881; the setter uses 882.
		Object args[] = {
			new Integer(881),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontVariant
	**/
    public String getFontVariant(){

		// Reads font variant with code 883; the setter uses 884.
		Object args[] = {
			new Integer(883),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontWeight
	**/
    public String getFontWeight(){

		// Reads font weight with code 885, the last of the font group; the setter uses 886.
		Object args[] = {
			new Integer(885),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getHeight
	**/
    public String getHeight(){

		// Reads height with code 887; setHeight uses 888.
		Object args[] = {
			new Integer(887),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getLeft
	**/
    public String getLeft(){

		// Reads left with code 889; setLeft uses 890.
		Object args[] = {
			new Integer(889),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getLetterSpacing
	**/
    public String getLetterSpacing(){

		// Reads letter spacing with code 891; the setter uses 892.
		Object args[] = {
			new Integer(891),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getLineHeight
	**/
    public String getLineHeight(){

		// Reads line height with code 893; the setter uses 894.
		Object args[] = {
			new Integer(893),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getListStyle
	**/
    public String getListStyle(){

		// Reads the list style shorthand with code 895; image 897, position 899 and type 901
		// follow.
		Object args[] = {
			new Integer(895),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getListStyleImage
	**/
    public String getListStyleImage(){

		// Reads list style image with code 897; the setter uses 898.
		Object args[] = {
			new Integer(897),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getListStylePosition
	**/
    public String getListStylePosition(){

		// Reads list style position with code 899; the setter uses 900.
		Object args[] = {
			new Integer(899),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getListStyleType
	**/
    public String getListStyleType(){

		// Reads list style type with code 901; the setter uses 902.
		Object args[] = {
			new Integer(901),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMargin
	**/
    public String getMargin(){

		// Reads the margin shorthand with code 903. The side codes follow in top, right, bottom,
		// left order, 905 to 911, not in the alphabetical order of these methods.
		Object args[] = {
			new Integer(903),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarginBottom
	**/
    public String getMarginBottom(){

		// Reads margin bottom with code 909, third in the side order after top 905 and right 907.
		Object args[] = {
			new Integer(909),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarginLeft
	**/
    public String getMarginLeft(){

		// Reads margin left with code 911, the last side code.
		Object args[] = {
			new Integer(911),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarginRight
	**/
    public String getMarginRight(){

		// Reads margin right with code 907; setMarginRight uses 908.
		Object args[] = {
			new Integer(907),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarginTop
	**/
    public String getMarginTop(){

		// Reads margin top with code 905, the first side code, even though this getter comes last
		// among the margin methods.
		Object args[] = {
			new Integer(905),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarkerOffset
	**/
    public String getMarkerOffset(){

		// Reads marker offset with code 913; the setter uses 914.
		Object args[] = {
			new Integer(913),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarks
	**/
    public String getMarks(){

		// Reads marks with code 915; setMarks uses 916.
		Object args[] = {
			new Integer(915),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMaxHeight
	**/
    public String getMaxHeight(){

		// Reads max height with code 917; the setter uses 918.
		Object args[] = {
			new Integer(917),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMaxWidth
	**/
    public String getMaxWidth(){

		// Reads max width with code 919; the setter uses 920.
		Object args[] = {
			new Integer(919),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMinHeight
	**/
    public String getMinHeight(){

		// Reads min height with code 921; the setter uses 922.
		Object args[] = {
			new Integer(921),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMinWidth
	**/
    public String getMinWidth(){

		// Reads min width with code 923; the setter uses 924.
		Object args[] = {
			new Integer(923),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getOrphans
	**/
    public String getOrphans(){

		// Reads orphans with code 925; setOrphans uses 926. The value comes back as text even
		// though it is a count.
		Object args[] = {
			new Integer(925),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMWRSupports.enabled
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }

    /*
     * CSS property getters for outline, padding, page, speech and text styling.
     * Each one passes the DOM bridge its operation code and this declaration's
     * native pointer, and returns the value it gets back as a string.
     */
    public String getOutline() {
        // Stays null unless the check below accepts the bridge's answer. With enabled off, a
        // missing or non-String result therefore comes back as null instead of an exception.
        String _v = null;

        // Reads the outline shorthand with code 927; color 929, style 931 and width 933 follow.
        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(927),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        // With enabled set, the cast always runs, so a non-null result that is not a String
        // throws ClassCastException here. With it clear, such a result is dropped and null is
        // returned. A null result passes the cast in both modes, so it always yields null. Every
        // getter below applies this same rule.
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads outline color with code 929; the setter uses 930.
     */
    public String getOutlineColor() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(929),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads outline style with code 931; the setter uses 932.
     */
    public String getOutlineStyle() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(931),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads outline width with code 933; the setter uses 934.
     */
    public String getOutlineWidth() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(933),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads overflow with code 935; setOverflow uses 936.
     */
    public String getOverflow() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(935),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads the padding shorthand with code 937. As with margin, the sides follow in top 939,
     * right 941, bottom 943, left 945 order.
     */
    public String getPadding() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(937),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads padding bottom with code 943, third in the side order.
     */
    public String getPaddingBottom() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(943),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads padding left with code 945, the last side code.
     */
    public String getPaddingLeft() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(945),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads padding right with code 941; the setter uses 942.
     */
    public String getPaddingRight() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(941),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads padding top with code 939, the first side code.
     */
    public String getPaddingTop() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(939),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads page with code 947; setPage uses 948.
     */
    public String getPage() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(947),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads page break after with code 949; the setter uses 950.
     */
    public String getPageBreakAfter() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(949),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads page break before with code 951; the setter uses 952.
     */
    public String getPageBreakBefore() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(951),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads page break inside with code 953; the setter uses 954.
     */
    public String getPageBreakInside() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(953),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads the pause shorthand with code 955; pause after 957 and pause before 959 follow.
     */
    public String getPause() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(955),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads pause after with code 957; the setter uses 958.
     */
    public String getPauseAfter() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(957),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads pause before with code 959; the setter uses 960.
     */
    public String getPauseBefore() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(959),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads pitch with code 961; setPitch uses 962.
     */
    public String getPitch() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(961),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads pitch range with code 963; the setter uses 964.
     */
    public String getPitchRange() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(963),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads play during with code 965; the setter uses 966.
     */
    public String getPlayDuring() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(965),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads position with code 967; setPosition uses 968.
     */
    public String getPosition() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(967),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads quotes with code 969; setQuotes uses 970.
     */
    public String getQuotes() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(969),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads richness with code 971; setRichness uses 972.
     */
    public String getRichness() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(971),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads right with code 973; setRight uses 974.
     */
    public String getRight() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(973),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads size with code 975; setSize uses 976.
     */
    public String getSize() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(975),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads speak with code 977; header 979, numeral 981 and punctuation 983 follow.
     */
    public String getSpeak() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(977),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads speak header with code 979; the setter uses 980.
     */
    public String getSpeakHeader() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(979),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads speak numeral with code 981; the setter uses 982.
     */
    public String getSpeakNumeral() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(981),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads speak punctuation with code 983; the setter uses 984.
     */
    public String getSpeakPunctuation() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(983),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads speech rate with code 985; the setter uses 986.
     */
    public String getSpeechRate() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(985),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads stress with code 987; setStress uses 988.
     */
    public String getStress() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(987),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads table layout with code 989; the setter uses 990.
     */
    public String getTableLayout() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(989),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads text align with code 991; the text group continues with decoration 993, indent 995,
     * shadow 997 and transform 999.
     */
    public String getTextAlign() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(991),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads text decoration with code 993; the setter uses 994.
     */
    public String getTextDecoration() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(993),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads text indent with code 995; the setter uses 996.
     */
    public String getTextIndent() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(995),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads text shadow with code 997; the setter uses 998.
     */
    public String getTextShadow() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(997),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads text transform with code 999; the setter uses 1000.
     */
    public String getTextTransform() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(999),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads top with code 1001; setTop uses 1002.
     */
    public String getTop() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1001),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads unicode bidi with code 1003; the setter uses 1004.
     */
    public String getUnicodeBidi() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1003),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads vertical align with code 1005; the setter uses 1006.
     */
    public String getVerticalAlign() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1005),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads visibility with code 1007; setVisibility uses 1008.
     */
    public String getVisibility() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1007),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads voice family with code 1009; the setter uses 1010.
     */
    public String getVoiceFamily() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1009),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads volume with code 1011; setVolume uses 1012.
     */
    public String getVolume() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1011),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Reads white space with code 1013; the setter uses 1014.
     */
    public String getWhiteSpace() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1013),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMWRSupports.enabled || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * DOM CSS Style declaration
     *
     *
     */
	public String getWidows() {
		// Reads widows with code 1015; setWidows uses 1016. Like orphans, the count comes back as
		// text.
		Object[] aobj = {
			new Integer(1015),
			new ResultHolder(), null, new Integer(Pointer), ""
		};
		String s = null;
		Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
		// With enabled off, only a String reply is passed on and anything else yields null.
		if (MozillaDOMWRSupports.enabled || obj instanceof String) {
			s = (String) obj;
		}
		return s;
	}

	/**
	 * Reads width with code 1017; setWidth uses 1018.
	 */
	public String getWidth() {
		Object[] aobj = {
			new Integer(1017),
			new ResultHolder(), null, new Integer(Pointer), ""
		};
		String s = null;
		Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
		if (MozillaDOMWRSupports.enabled || obj instanceof String) {
			s = (String) obj;
		}
		return s;
	}

	/**
	 * Reads word spacing with code 1019; the setter uses 1020.
	 */
	public String getWordSpacing() {
		Object[] aobj = {
			new Integer(1019),
			new ResultHolder(), null, new Integer(Pointer), ""
		};
		String s = null;
		Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
		if (MozillaDOMWRSupports.enabled || obj instanceof String) {
			s = (String) obj;
		}
		return s;
	}

	/**
	 * Reads z-index with code 1021, the highest CSS2 getter code; setZIndex uses 1022. The number
	 * comes back as text.
	 */
	public String getZIndex() {
		Object[] aobj = {
			new Integer(1021),
			new ResultHolder(), null, new Integer(Pointer), ""
		};
		String s = null;
		Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
		if (MozillaDOMWRSupports.enabled || obj instanceof String) {
			s = (String) obj;
		}
		return s;
	}

	/**
	 * Writes azimuth with code 780, one above getAzimuth. The new value goes in slot 5 unchecked,
	 * so null reaches the bridge as is. skipChecks is read once before the call so the later test
	 * uses one consistent setting.
	 */
	public void setAzimuth(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(780),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		// The reply is not used here; only slot 2, which the bridge fills on failure, decides the
		// outcome.
		DOMBridgeLibrary.performDOMOperation(aobj);
		// aobj[2] receives the native error code, if any
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			// With skipChecks off, the block is reached only when slot 2 holds an Integer, and its
			// value is unboxed. For example, Integer 12 becomes 12 and is thrown as DOMException
			// code 12 if isErrorCode accepts it; a null slot skips the block and the method
			// returns normally.
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}
    
	/**
	 * Writes the background shorthand with code 782; the error check matches setAzimuth.
	 */
	public void setBackground(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(782),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		// With skipChecks off, a null or non-Integer slot 2 skips the block, so the write counts
		// as successful.
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes background attachment with code 784, paired with getter 783.
	 */
	public void setBackgroundAttachment(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(784),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes background color with code 786, paired with getter 785.
	 */
	public void setBackgroundColor(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(786),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes background image with code 788, paired with getter 787.
	 */
	public void setBackgroundImage(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(788),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes background position with code 790, paired with getter 789.
	 */
	public void setBackgroundPosition(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(790),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes background repeat with code 792, paired with getter 791.
	 */
	public void setBackgroundRepeat(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(792),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes the border shorthand with code 794, paired with getter 793.
	 */
	public void setBorder(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(794),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border bottom with code 808, paired with getter 807.
	 */
	public void setBorderBottom(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(808),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border bottom color with code 816, paired with getter 815.
	 */
	public void setBorderBottomColor(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(816),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border bottom style with code 824, paired with getter 823.
	 */
	public void setBorderBottomStyle(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(824),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border bottom width with code 832, paired with getter 831.
	 */
	public void setBorderBottomWidth(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(832),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border collapse with code 796, paired with getter 795.
	 */
	public void setBorderCollapse(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(796),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes the border color shorthand with code 798, paired with getter 797.
	 */
	public void setBorderColor(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(798),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border left with code 810, paired with getter 809.
	 */
	public void setBorderLeft(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(810),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border left color with code 818, paired with getter 817.
	 */
	public void setBorderLeftColor(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(818),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border left style with code 826, paired with getter 825.
	 */
	public void setBorderLeftStyle(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(826),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border left width with code 834, paired with getter 833.
	 */
	public void setBorderLeftWidth(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(834),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border right with code 806, paired with getter 805.
	 */
	public void setBorderRight(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(806),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border right color with code 814, paired with getter 813.
	 */
	public void setBorderRightColor(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(814),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border right style with code 822, paired with getter 821.
	 */
	public void setBorderRightStyle(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(822),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

	/**
	 * Writes border right width with code 830, paired with getter 829. This is the last setter
	 * using the skipChecks form; the next ones reach the same outcome through separate early
	 * returns.
	 */
	public void setBorderRightWidth(String s) throws DOMException {
		boolean skipChecks = MozillaDOMWRSupports.enabled;
    	Object[] aobj = {
			new Integer(830),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, xorDecode(""));
			}
		}
	}

    /*
     * Wrapper around a native style declaration addressed through Pointer. Each
     * setter passes an operation code and the new value to DOMBridgeLibrary and
     * turns an error code returned by the bridge into a DOMException.
     */
	public void setBorderSpacing(String newValue) throws DOMException {
		// Writes border spacing with code 800, paired with getter 799. strict holds the enabled
		// flag, read once before the bridge call.
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(800), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		// Slot 2 is read from the array the bridge received, since that is where a failure code is
		// left.
		Object result = args[2];
		// With strict off, a null slot 2 means the bridge stored no code, and the method returns
		// as a success.
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		// exceptionCode first serves as a flag: 1 when slot 2 holds an Integer, otherwise 0.
		int exceptionCode = result instanceof Integer ? 1 : 0;
		// With strict off, a non-Integer slot, such as a String, returns quietly. An Integer is
		// unboxed so isErrorCode sees the real code; for example, 12 instead of the flag 1.
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		// A code that isErrorCode accepts is narrowed to short and thrown; other codes let the
		// method return normally.
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes the border style shorthand with code 802, paired with getter 801; checks follow
	 * setBorderSpacing.
	 */
	public void setBorderStyle(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(802), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		// With strict off, a null slot 2 ends the call as a success.
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		// With strict off, only an Integer slot goes on to the isErrorCode test.
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes border top with code 804, paired with getter 803.
	 */
	public void setBorderTop(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(804), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes border top color with code 812, paired with getter 811.
	 */
	public void setBorderTopColor(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(812), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes border top style with code 820, paired with getter 819.
	 */
	public void setBorderTopStyle(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(820), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes border top width with code 828, paired with getter 827.
	 */
	public void setBorderTopWidth(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(828), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes the border width shorthand with code 836, paired with getter 835.
	 */
	public void setBorderWidth(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(836), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes bottom with code 838, paired with getter 837.
	 */
	public void setBottom(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(838), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes caption side with code 840, paired with getter 839.
	 */
	public void setCaptionSide(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(840), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes clear with code 842, paired with getter 841.
	 */
	public void setClear(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(842), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes clip with code 844, paired with getter 843.
	 */
	public void setClip(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(844), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes color with code 846, paired with getter 845.
	 */
	public void setColor(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(846), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes content with code 848, paired with getter 847.
	 */
	public void setContent(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(848), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes counter increment with code 850, paired with getter 849.
	 */
	public void setCounterIncrement(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(850), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes counter reset with code 852, paired with getter 851.
	 */
	public void setCounterReset(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(852), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes the float property with code 870, paired with getter 869 and placed out of
	 * alphabetical step like its getter.
	 */
	public void setCssFloat(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(870), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes the cue shorthand with code 854, paired with getter 853.
	 */
	public void setCue(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(854), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes cue after with code 856, paired with getter 855.
	 */
	public void setCueAfter(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(856), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes cue before with code 858, paired with getter 857.
	 */
	public void setCueBefore(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(858), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes cursor with code 860, paired with getter 859.
	 */
	public void setCursor(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(860), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes direction with code 862, paired with getter 861.
	 */
	public void setDirection(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(862), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes display with code 864, paired with getter 863.
	 */
	public void setDisplay(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(864), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes elevation with code 866, paired with getter 865.
	 */
	public void setElevation(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(866), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes empty cells with code 868, paired with getter 867.
	 */
	public void setEmptyCells(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(868), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

	/**
	 * Writes the font shorthand with code 872, paired with getter 871. It is the last setter in
	 * the strict form.
	 */
	public void setFont(String newValue) throws DOMException {
		boolean strict = MozillaDOMWRSupports.enabled;
		Object[] args = { new Integer(872), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
			throw new DOMException((short) exceptionCode, xorDecode(""));
		}
	}

    /*
     * CSS style access over a DOM bridge. These setters cover font and box-model
     * properties. Each setter sends its operation code and value through the
     * bridge and throws a DOMException when the bridge reports an error.
     */
 
	/** Set the fontFamily property. */
	public void setFontFamily(String fontFamily) throws DOMException { 
		// Writes font family with code 874, paired with getter 873. This group of setters does not
		// read the enabled flag, so it always follows the checked path: a null or non-Integer slot
		// 2 is success, and an Integer goes to isErrorCode.
		Object [] params = { 
			new Integer(874), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontFamily //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		// The bridge left slot 2 untouched, so the write counts as successful.
		if (params[2] == null) {
			return;
		}

		// A slot 2 value of another type is not treated as an error code, and the method returns
		// normally.
		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		// An Integer is unboxed; for example, Integer 12 becomes 12 and is thrown as DOMException
		// code 12 if isErrorCode accepts it.
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the fontSize property. */
	public void setFontSize(String fontSize) throws DOMException { 
		// Writes font size with code 876, paired with getter 875; the error rule matches
		// setFontFamily and ignores the enabled flag.
		Object [] params = { 
			new Integer(876), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontSize //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the fontSizeAdjust property. */
	public void setFontSizeAdjust(String fontSizeAdjust) throws DOMException { 
		// Writes font size adjust with code 878, paired with getter 877.
		Object [] params = { 
			new Integer(878), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontSizeAdjust //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the fontStretch property. */
	public void setFontStretch(String fontStretch) throws DOMException { 
		// Writes font stretch with code 880, paired with getter 879.
		Object [] params = { 
			new Integer(880), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontStretch //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the fontStyle property. */
	public void setFontStyle(String fontStyle) throws DOMException { 
		// Writes font style with code 882, paired with getter 881.
		Object [] params = { 
			new Integer(882), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontStyle //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the fontVariant property. */
	public void setFontVariant(String fontVariant) throws DOMException { 
		// Writes font variant with code 884, paired with getter 883.
		Object [] params = { 
			new Integer(884), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontVariant //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the fontWeight property. */
	public void setFontWeight(String fontWeight) throws DOMException { 
		// Writes font weight with code 886, paired with getter 885.
		Object [] params = { 
			new Integer(886), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontWeight //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the height property. */
	public void setHeight(String height) throws DOMException { 
		// Writes height with code 888, paired with getter 887.
		Object [] params = { 
			new Integer(888), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			height //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the left property. */
	public void setLeft(String left) throws DOMException { 
		// Writes left with code 890, paired with getter 889.
		Object [] params = { 
			new Integer(890), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			left //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the letterSpacing property. */
	public void setLetterSpacing(String letterSpacing) throws DOMException { 
		// Writes letter spacing with code 892, paired with getter 891.
		Object [] params = { 
			new Integer(892), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			letterSpacing //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the lineHeight property. */
	public void setLineHeight(String lineHeight) throws DOMException { 
		// Writes line height with code 894, paired with getter 893.
		Object [] params = { 
			new Integer(894), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			lineHeight //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the listStyle property. */
	public void setListStyle(String listStyle) throws DOMException { 
		// Writes the list style shorthand with code 896, paired with getter 895.
		Object [] params = { 
			new Integer(896), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			listStyle //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the listStyleImage property. */
	public void setListStyleImage(String listStyleImage) throws DOMException { 
		// Writes list style image with code 898, paired with getter 897.
		Object [] params = { 
			new Integer(898), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			listStyleImage //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the listStylePosition property. */
	public void setListStylePosition(String listStylePosition) throws DOMException { 
		// Writes list style position with code 900, paired with getter 899.
		Object [] params = { 
			new Integer(900), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			listStylePosition //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the listStyleType property. */
	public void setListStyleType(String listStyleType) throws DOMException { 
		// Writes list style type with code 902, paired with getter 901.
		Object [] params = { 
			new Integer(902), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			listStyleType //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the margin property. */
	public void setMargin(String margin) throws DOMException { 
		// Writes the margin shorthand with code 904, paired with getter 903.
		Object [] params = { 
			new Integer(904), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			margin //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the marginBottom property. */
	public void setMarginBottom(String marginBottom) throws DOMException { 
		// Writes margin bottom with code 910, paired with getter 909.
		Object [] params = { 
			new Integer(910), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			marginBottom //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the marginLeft property. */
	public void setMarginLeft(String marginLeft) throws DOMException { 
		// Writes margin left with code 912, paired with getter 911.
		Object [] params = { 
			new Integer(912), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			marginLeft //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the marginRight property. */
	public void setMarginRight(String marginRight) throws DOMException { 
		// Writes margin right with code 908, paired with getter 907.
		Object [] params = { 
			new Integer(908), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			marginRight //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the marginTop property. */
	public void setMarginTop(String marginTop) throws DOMException { 
		// Writes margin top with code 906, paired with getter 905.
		Object [] params = { 
			new Integer(906), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			marginTop //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the markerOffset property. */
	public void setMarkerOffset(String markerOffset) throws DOMException { 
		// Writes marker offset with code 914, paired with getter 913.
		Object [] params = { 
			new Integer(914), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			markerOffset //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the marks property. */
	public void setMarks(String marks) throws DOMException { 
		// Writes marks with code 916, paired with getter 915.
		Object [] params = { 
			new Integer(916), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			marks //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the maxHeight property. */
	public void setMaxHeight(String maxHeight) throws DOMException { 
		// Writes max height with code 918, paired with getter 917.
		Object [] params = { 
			new Integer(918), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			maxHeight //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the maxWidth property. */
	public void setMaxWidth(String maxWidth) throws DOMException { 
		// Writes max width with code 920, paired with getter 919.
		Object [] params = { 
			new Integer(920), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			maxWidth //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}
	
	/** Set the minHeight property. */
	public void setMinHeight(String minHeight) throws DOMException { 
		// Writes min height with code 922, paired with getter 921. It is the last setter that
		// ignores the enabled flag.
		Object [] params = { 
			new Integer(922), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			minHeight //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isErrorCode(errorCode)) { 
			throw new DOMException((short)errorCode, xorDecode(""));
		}
	}

    public void setMinWidth(String minWidth)
            throws org.w3c.dom.DOMException {
        // Writes min width with code 924, paired with getter 923. flag holds the enabled setting,
        // read once before the call.
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(924), new ResultHolder(), null,
                new Integer(Pointer), "", minWidth };
        DOMBridgeLibrary.performDOMOperation(aobj);
        // the bridge leaves its status code in aobj[2]
        if (!flag && aobj[2] == null)
            return;
        // i first serves as a flag: 1 when slot 2 holds an Integer, otherwise 0.
        int i = aobj[2] instanceof Integer ? 1 : 0;
        // With flag off, a non-Integer slot returns quietly, and an Integer is unboxed so the real
        // code, for example 12, reaches isErrorCode.
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        // j only copies i; the code tested and thrown is the same number.
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes orphans with code 926, paired with getter 925; checks match setMinWidth.
     */
    public void setOrphans(String orphans) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(926), new ResultHolder(), null,
                new Integer(Pointer), "", orphans };
        DOMBridgeLibrary.performDOMOperation(aobj);
        // With flag off, a null slot 2 means no failure code was written, so the method returns.
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes the outline shorthand with code 928, paired with getter 927.
     */
    public void setOutline(String outline) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(928), new ResultHolder(), null,
                new Integer(Pointer), "", outline };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes outline color with code 930, paired with getter 929.
     */
    public void setOutlineColor(String outlineColor)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(930), new ResultHolder(), null,
                new Integer(Pointer), "", outlineColor };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes outline style with code 932, paired with getter 931.
     */
    public void setOutlineStyle(String outlineStyle)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(932), new ResultHolder(), null,
                new Integer(Pointer), "", outlineStyle };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes outline width with code 934, paired with getter 933.
     */
    public void setOutlineWidth(String outlineWidth)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(934), new ResultHolder(), null,
                new Integer(Pointer), "", outlineWidth };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes overflow with code 936, paired with getter 935.
     */
    public void setOverflow(String overflow) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(936), new ResultHolder(), null,
                new Integer(Pointer), "", overflow };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes the padding shorthand with code 938, paired with getter 937.
     */
    public void setPadding(String padding) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(938), new ResultHolder(), null,
                new Integer(Pointer), "", padding };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes padding bottom with code 944, paired with getter 943.
     */
    public void setPaddingBottom(String paddingBottom)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(944), new ResultHolder(), null,
                new Integer(Pointer), "", paddingBottom };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes padding left with code 946, paired with getter 945.
     */
    public void setPaddingLeft(String paddingLeft)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(946), new ResultHolder(), null,
                new Integer(Pointer), "", paddingLeft };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes padding right with code 942, paired with getter 941.
     */
    public void setPaddingRight(String paddingRight)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(942), new ResultHolder(), null,
                new Integer(Pointer), "", paddingRight };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes padding top with code 940, paired with getter 939.
     */
    public void setPaddingTop(String paddingTop)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(940), new ResultHolder(), null,
                new Integer(Pointer), "", paddingTop };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes page with code 948, paired with getter 947.
     */
    public void setPage(String page) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(948), new ResultHolder(), null,
                new Integer(Pointer), "", page };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes page break after with code 950, paired with getter 949.
     */
    public void setPageBreakAfter(String pageBreakAfter)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(950), new ResultHolder(), null,
                new Integer(Pointer), "", pageBreakAfter };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes page break before with code 952, paired with getter 951.
     */
    public void setPageBreakBefore(String pageBreakBefore)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(952), new ResultHolder(), null,
                new Integer(Pointer), "", pageBreakBefore };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes page break inside with code 954, paired with getter 953.
     */
    public void setPageBreakInside(String pageBreakInside)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(954), new ResultHolder(), null,
                new Integer(Pointer), "", pageBreakInside };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes the pause shorthand with code 956, paired with getter 955.
     */
    public void setPause(String pause) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(956), new ResultHolder(), null,
                new Integer(Pointer), "", pause };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes pause after with code 958, paired with getter 957.
     */
    public void setPauseAfter(String pauseAfter)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(958), new ResultHolder(), null,
                new Integer(Pointer), "", pauseAfter };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes pause before with code 960, paired with getter 959.
     */
    public void setPauseBefore(String pauseBefore)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(960), new ResultHolder(), null,
                new Integer(Pointer), "", pauseBefore };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes pitch with code 962, paired with getter 961.
     */
    public void setPitch(String pitch) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(962), new ResultHolder(), null,
                new Integer(Pointer), "", pitch };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes pitch range with code 964, paired with getter 963.
     */
    public void setPitchRange(String pitchRange)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(964), new ResultHolder(), null,
                new Integer(Pointer), "", pitchRange };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes play during with code 966, paired with getter 965.
     */
    public void setPlayDuring(String playDuring)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(966), new ResultHolder(), null,
                new Integer(Pointer), "", playDuring };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes position with code 968, paired with getter 967.
     */
    public void setPosition(String position) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(968), new ResultHolder(), null,
                new Integer(Pointer), "", position };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes quotes with code 970, paired with getter 969.
     */
    public void setQuotes(String quotes) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(970), new ResultHolder(), null,
                new Integer(Pointer), "", quotes };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    /**
     * Writes richness with code 972, paired with getter 971. It is the last setter in this flag
     * form.
     */
    public void setRichness(String richness) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMWRSupports.enabled;
        Object[] aobj = { new Integer(972), new ResultHolder(), null,
                new Integer(Pointer), "", richness };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isErrorCode(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

	/**
	 * Writes right with code 974, paired with getter 973. The six slots are filled one by one, but
	 * the layout matches the array literals above: code, holder, error slot, pointer, text slot,
	 * value.
	 */
	public void setRight(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(974);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		// The bridge may replace args[2] with a failure code, so it is read only after this call
		// returns.
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		// With controlFlag off, a null slot 2 means success.
		if (!controlFlag && result == null)
			return;
		// code first serves as a flag: 1 when slot 2 holds an Integer, otherwise 0.
		int code = result instanceof Integer ? 1 : 0;
		// With controlFlag off, a non-Integer slot returns quietly, and an Integer is unboxed so
		// isErrorCode sees the stored code, for example 12.
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes size with code 976, paired with getter 975; checks match setRight.
	 */
	public void setSize(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(976);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes speak with code 978, paired with getter 977.
	 */
	public void setSpeak(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(978);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes speak header with code 980, paired with getter 979.
	 */
	public void setSpeakHeader(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(980);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes speak numeral with code 982, paired with getter 981.
	 */
	public void setSpeakNumeral(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(982);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes speak punctuation with code 984, paired with getter 983.
	 */
	public void setSpeakPunctuation(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(984);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes speech rate with code 986, paired with getter 985.
	 */
	public void setSpeechRate(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(986);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes stress with code 988, paired with getter 987.
	 */
	public void setStress(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(988);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes table layout with code 990, paired with getter 989.
	 */
	public void setTableLayout(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(990);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes text align with code 992, paired with getter 991.
	 */
	public void setTextAlign(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(992);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes text decoration with code 994, paired with getter 993.
	 */
	public void setTextDecoration(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(994);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes text indent with code 996, paired with getter 995.
	 */
	public void setTextIndent(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(996);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes text shadow with code 998, paired with getter 997.
	 */
	public void setTextShadow(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(998);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes text transform with code 1000, paired with getter 999.
	 */
	public void setTextTransform(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1000);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes top with code 1002, paired with getter 1001.
	 */
	public void setTop(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1002);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes unicode bidi with code 1004, paired with getter 1003.
	 */
	public void setUnicodeBidi(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1004);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes vertical align with code 1006, paired with getter 1005.
	 */
	public void setVerticalAlign(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1006);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes visibility with code 1008, paired with getter 1007.
	 */
	public void setVisibility(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1008);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes voice family with code 1010, paired with getter 1009.
	 */
	public void setVoiceFamily(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1010);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes volume with code 1012, paired with getter 1011.
	 */
	public void setVolume(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1012);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes white space with code 1014, paired with getter 1013.
	 */
	public void setWhiteSpace(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1014);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes widows with code 1016, paired with getter 1015. The count is passed as a string and
	 * is not parsed here.
	 */
	public void setWidows(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1016);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes width with code 1018, paired with getter 1017.
	 */
	public void setWidth(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1018);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes word spacing with code 1020, paired with getter 1019.
	 */
	public void setWordSpacing(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1020);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	/**
	 * Writes z-index with code 1022, the highest setter code, paired with getter 1021. The number
	 * goes to the bridge as a string, without parsing here.
	 */
	public void setZIndex(String value) throws DOMException {
		boolean controlFlag = MozillaDOMWRSupports.enabled;
		Object[] args = new Object[6];
		args[0] = new Integer(1022);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	// Decodes a string by XOR-ing each char with a key picked by its position modulo 5.
	private static String xorDecode(String value) {
		// toCharArray gives a new array, so the argument string itself is left unchanged; a null
		// argument would throw NullPointerException here.
		char[] chars = value.toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			char key;
			// The key depends only on i % 5, so positions 0, 5 and 10 all use the same key.
			switch (i % 5) {
			case 0:
				key = 'O';
				break;
			case 1:
				key = '\001';
				break;
			case 2:
				key = '#';
				break;
			case 3:
				key = '[';
				break;
			default:
				key = '\002';
			}
			// XOR with the same key undoes itself, so passing the result back through this method
			// restores the input. The int result of ^ is cast back to char, which keeps it within
			// 16 bits.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
}
