/*
 * Event object describing a save-to-file prompt, built either from a name, extension and address
 * or from a title and extension. The file path starts out null and can be filled in later through
 * setFilePath.
 */
package com.melralix.se.event.internal;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.EventObject;

public class PromptSaveToFileEvent extends EventObject
{
    /**
     * Null after both constructors; only setFilePath assigns it.
     */
    String filePath;
    String fileName;
    String fileExtension;
    String url;
    String title;
    
    public PromptSaveToFileEvent(Object obj, String name, String extension, String address)
    {
    	super(obj);
    	int isDispatching = EventListenerManager.guardFlag;
    	fileName = name;
    	fileExtension = extension;
    	url = address;
    	// With debug mode on, guardFlag becomes the value read above plus one.
    	if(MozillaBrowserCanvas.debugMode != 0)
    		EventListenerManager.guardFlag = isDispatching + 1;
    }

    /**
     * Leaves fileName and url null, so their getters return null for events built here.
     */
    public PromptSaveToFileEvent(Object obj, String titleText, String extension)
    {
        super(obj);
        title = titleText;
        fileExtension = extension;
    }

    public String getFilePath()
    {
        return filePath;
    }
    
    public void setFilePath(String s)
    {
        filePath = s;
    }
    
    public String getFileExtension()
    {
        return fileExtension;
    }
    
    public String getFileName()
    {
        return fileName;
    }
    
    public String getURL()
    {
        return url;
    }
    
    public String getTitle()
    {
        return title;
    }
}
