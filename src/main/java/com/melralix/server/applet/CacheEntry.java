package com.melralix.server.applet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Represents one cache entry
 * 
 */
public class CacheEntry implements Serializable
{
    //------------------------------------------------------------------------
    // Constants
    //------------------------------------------------------------------------
    
	private static final long serialVersionUID = 1111112126L;
	
    //------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

    /** ID of the file in the cache */
    long id;
    
    /** Original URL of the file in the cache */
    String url;
    
    /** Last modified date in Epoch time */
    long lastModified;
    
    //------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
    
    /**
     * Creates a new CacheEntry
     * 
     * @param aUrl
     *            original URL
     * @param id
     *            ID of the Cache
     */
    public CacheEntry(String aUrl, long id)
    {
    	this.id = id;
    	this.lastModified = 1;
    	
    	try
    	{
    		this.url = aUrl;
    	}
    	catch (Exception e)
    	{
    	}
    }
    
    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------
    
    /**
     * Returns the cached file
     * 
     * @return cached file
     */
    public File getFile()
    {
    	return new File(CacheStore.getInstance().getDirectory() + File.separator + id);
    }
    
    /**
     * Downloads the file from its URL
     * 
     * @return file from file system
     */
    public File download()
    {
    	File local = null;
    	boolean replacing = false;
    	
    	try
    	{
    		URL u = new URL(url);
    		HttpURLConnection con = (HttpURLConnection) u.openConnection();
    		
    		local = new File(CacheStore.getInstance().getDirectory() + File.separator + id);
    		
    		if (local.exists())
    		{
    			con.setIfModifiedSince(lastModified);
    		}
    		
    		con.setUseCaches(false);
    		
    		int rc = con.getResponseCode();
    		if (rc == HttpURLConnection.HTTP_OK)
    		{
    			int clen = con.getContentLength();
    			CacheStore.getInstance().currentSize -= local.length();
    			local.delete();
    			replacing = true;
    			
    			if (CacheStore.getInstance().hasRoomFor(clen))
    			{
    				FileOutputStream fout = new FileOutputStream(local);
    				InputStream in = con.getInputStream();
    				
    				byte[] buffer = new byte[1024];
    				int read;
    				long count = 0;
    				
    				while ((read = in.read(buffer)) != -1)
					{
    					fout.write(buffer, 0, read);
    					count += read;
					}
    				
    				fout.flush();
    				fout.close();
    				in.close();
    				
    				CacheStore.getInstance().currentSize += local.length();
    				Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(decodeString("")));
    				lastModified = cal.getTimeInMillis();
    				CacheStore.getInstance().save();
    			}
    			else
    			{
    				return null; // not enough room
    			}
    		}
    		else
    		{
    			// Up to date if old one exists, otherwise no file available
    		}
    	}
    	catch (Exception e)
    	{
    		if (replacing)
    		{
    			local.delete();
    			return null;
    		}
    	}
    	
    	return local;
    }
    
    private static String decodeString(String s)
    {
    	char[] cs = s.toCharArray();
    	int l = cs.length;
    	for (int i=0; i < l; ++i)
    	{
    		cs[i] = (char) ((int) cs[i] ^ ((i%5) == 0 ? (int) 89 : (int) ((i%5) == 1 ? (int) 119 : (int) ((i%5) == 2 ? (int) 109 : (int) ((i%5) == 3 ? (int) 99 : (int) 1)))));
    	}
    	return new String(cs);
    }
}
