/*
 * Performs one of three operations on a native transferable named by an int pointer: listing its
 * data flavours, testing support for a flavour, or reading its data. The operation code chosen at
 * construction selects the branch in execute, and each branch wraps the pointer in a
 * TransferablePointer for the native call. Results are a DataFlavor array, an Integer 1 or 0, or a
 * ByteArrayInputStream over the returned bytes. A zero pointer or a nonzero debugMode gives null.
 */
package com.melralix.server;

import com.melralix.server.pointer.TransferablePointer;

import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayInputStream;

import javax.swing.SwingUtilities;

public class GetTransferableMethod extends CanvasTask
{
    /**
     * These are the operation codes execute handles; any other value reaches the switch with no
     * matching case, so no result is set.
     */
    public static final int GETFLAVOUR = 0;

    public static final int ISFLAVOURSUPPORTED = 1;

    public static final int GETDATA = 2;
    
    int pointer;
    
    DataFlavor flavor;
    
    int operation;
    
    Object treeLock;
    
    /**
     * Passes null to the superclass, so this task has no canvas; the tree lock is taken from the
     * current canvas at construction time instead.
     */
    public GetTransferableMethod(int ptr,DataFlavor pf,int operation)
    {
        super(null);
        
        this.pointer = ptr;
        this.operation = operation;
        this.flavor = pf;

        this.treeLock = BrowserFactory.getCurrentCanvas().getTreeLock();
    }
    
    public boolean execute()
    {
        boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
        
        if ( !executeServerPrivate && pointer != 0 )
        {
            String[] strings = null;
            int supported = 0;
            String typeName = null;
            
            Object o = null;
            
            byte[] data = null;
            
            switch ( operation )
            {
            case GETFLAVOUR :
                // Unlike the other two operations, this native call gets no tree lock or
                // event-thread flag.
                strings = NativeMozillaLibrary.swingTransferableGetFlavours(new TransferablePointer(pointer));
            
                if ( !executeServerPrivate && strings == null )
                {
                    setResult(strings);
                }
                else
                {
                    // Each string becomes a DataFlavor. A string whose representation class cannot
                    // be loaded gives a null entry instead of failing the whole list.
                    DataFlavor[] retVal = new DataFlavor[strings.length];
                    for (int i=0;i<strings.length;i++)
                    {
                        try
                        {
                            retVal[i] = new DataFlavor(strings[i]);
                        }
                        catch (ClassNotFoundException e)
                        {
                            retVal[i] = null;
                        }
                        
                        if ( executeServerPrivate ) break;
                        
                        // The result is set again after every element, so the last call leaves the
                        // fully filled array.
                        setResult(retVal);
                    }
                    
                    if ( executeServerPrivate ) setResult(strings);
                }
                break;
                
            case ISFLAVOURSUPPORTED :
                // The flavour is identified to the native side by its human-presentable name, not
                // by its MIME type.
                typeName = flavor.getHumanPresentableName();
                supported = NativeMozillaLibrary.swingTransferableIsFlavourSupported(new TransferablePointer(pointer),typeName,treeLock,SwingUtilities.isEventDispatchThread())?1:0;
                
                if ( !executeServerPrivate )
                {
                    supported = (supported!=0)?1:0;
                }
                
                setResult(new Integer(supported));
                break;
                
            case GETDATA :
                typeName = flavor.getHumanPresentableName();
                o = NativeMozillaLibrary.swingTransferableGetData(new TransferablePointer(pointer),typeName,treeLock,SwingUtilities.isEventDispatchThread());
                
                if ( !executeServerPrivate )
                {
                    if ( o == null )
                    {
                        setResult(null);
                        break;
                    }
                }
                
                // A non-null native result is cast to a byte array and wrapped in a
                // ByteArrayInputStream.
                data = (byte[])o;
                
                setResult(new ByteArrayInputStream(data));
                break;
            }
        }
        else
        {
            setResult(null);
        }
        
        return false;
    }
}
