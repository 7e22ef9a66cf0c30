package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

/*
 * Setters for the speech and text style properties. Each one hands its value
 * to the DOM bridge and throws a DOMException when the bridge reports an
 * error. decodeString decodes the exception messages.
 *
 * Members used here that are declared elsewhere in the class:
 *   int Pointer;
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties {

  public void setSpeakNumeral(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(982),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setSpeakPunctuation(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(984),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setSpeechRate(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(986),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setStress(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(988),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setTableLayout(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(990),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setTextAlign(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(992),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setTextDecoration(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(994),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setTextIndent(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(996),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setTextShadow(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(998),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setTextTransform(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1000),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setTop(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1002),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setUnicodeBidi(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1004),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setVerticalAlign(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1006),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setVisibility(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1008),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setVoiceFamily(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1010),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setVolume(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1012),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setWhiteSpace(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1014),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setWidows(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1016),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setWidth(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1018),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setWordSpacing(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1020),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  public void setZIndex(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1022),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }

  // XORs each character with a repeating five-value key
  private static String decodeString(String jobfuscation)
  {
     char[] toReturn = jobfuscation.toCharArray();
     int len = toReturn.length;
     for (int i=0; i<len; i++)
     {
       int k;
       switch (i%5)
       {
         case 0:
           k=8;
           break;
         case 1:
           k=24;
           break;
         case 2:
           k=38;
           break;
         case 3:
           k=124;
           break;
         default:
           k=52;
           break;
       }
       toReturn[i]=(char)((toReturn[i]) ^k);
     }
     return new String(toReturn);
  }


}
