package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

// Setters for CSS padding, page, pause, pitch, play, position, quotes,
// richness, right, size and speak properties, each sending a DOM operation and
// throwing a DOMException when the native side reports an error code.
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties
{
    
	public void setPadding(String padding) throws DOMException
    {
        Object val = "";
        
        Object[] param = { 
            new Integer(938), 
            new ResultHolder(), 
            null, 
            new Integer(Pointer), 
            val, 
            padding 
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPaddingBottom(String paddingBottom) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(944), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            paddingBottom // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPaddingLeft(String paddingLeft) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(946), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            paddingLeft // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPaddingRight(String paddingRight) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(942), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            paddingRight // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPaddingTop(String paddingTop) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(940), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            paddingTop // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPage(String page) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(948), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            page // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPageBreakAfter(String pageBreakAfter) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(950), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pageBreakAfter // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPageBreakBefore(String pageBreakBefore) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(952), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pageBreakBefore // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPageBreakInside(String pageBreakInside) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(954), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pageBreakInside // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPause(String pause) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(956), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pause // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPauseAfter(String pauseAfter) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(958), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pauseAfter // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPauseBefore(String pauseBefore) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(960), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pauseBefore // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPitch(String pitch) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(962), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pitch // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPitchRange(String pitchRange) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(964), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pitchRange // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPlayDuring(String playDuring) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(966), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            playDuring // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setPosition(String position) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(968), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            position // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setQuotes(String quotes) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(970), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            quotes // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setRichness(String richness) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(972), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            richness // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setRight(String right) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(974), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            right // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setSize(String size) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(976), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            size // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setSpeak(String speak) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(978), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            speak // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    public void setSpeakHeader(String speakHeader) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(980), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            speakHeader // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
    
  }
