/*
 * Persists an index of downloaded files as a serialized singleton under the browser's custom
 * directory, with each cached file stored beside it and named by a random numeric ID. getInstance
 * reads the index once and falls back to a fresh empty store when the file is missing, holds
 * another type or cannot be read. getEntry hands out one CacheEntry per URL, clearAll deletes the
 * files and resets the index, and hasRoomFor checks a size against the maximum, where -1 means
 * unlimited. save rewrites the whole index each time.
 */
package com.melralix.server.applet;

import com.melralix.server.BrowserFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

/**
 * Maintains a cache storage during the session
 * 
 */
public class CacheStore implements Serializable
{
	//------------------------------------------------------------------------
	// Constants
	//------------------------------------------------------------------------
	
	private static final long serialVersionUID = 1111112126L;
	
    public static final String EMPTY = "";
    
    static final String EMPTY_ALIAS = "";
    
    //------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

    /** Singleton instance of CacheStore */
    static CacheStore instance = null;
    
    /** Maximum cache size */
    long maxSize;
    
    /** Current cache size */
    long currentSize;
    
    /** Random numbers generator */
    Random random;
    
    /** Current cache entries */
    HashMap entries;
    
    /** IDs already assigned to cache entries */
    HashSet usedIds;
    
    /** Cache index file */
    File file;
    
    //------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
    
    /**
     * Returns the instance of CacheStore
     * 
     * @return CacheStore instance
     */
    public static CacheStore getInstance()
    {
    	int __dbg_count = AppletWrapper.traceCount;
    	
    	// The index path is built on every call but read only while no instance exists; it is
    	// still passed to ensureValid each time.
    	File f = new File(BrowserFactory.getCustomDirPath() + File.separator + decodeString(""));
    	CacheStore st = null;

        if (instance == null)
        {
        	if (f.exists())
        	{
		    	try
		    	{
		    		FileInputStream fin = new FileInputStream(f);
			    	ObjectInputStream oin = new ObjectInputStream(fin);
			    	Object o = oin.readObject();
			    	
			    	if (o instanceof CacheStore)
			    	{
			    		st = (CacheStore) o;
			    	}
			    	else
			    	{
			    		st = new CacheStore(f);
			    	}
		    	}
		    	catch (Exception e)
		    	{
		    		// Any read failure falls back to a fresh empty store at the same path. When
		    		// traceCount is nonzero, a fresh store replaces whatever was read.
		    		if (st == null) st = new CacheStore(f);
		    		if (__dbg_count != 0) st = new CacheStore(f);
		    	}
        	}
        	else
        	{
        		st = new CacheStore(f);
        	}
        	
        	instance = st;
        }
        
        // Run on every call, not only after loading. A store whose entries, usedIds or file is
        // null is swapped for a new empty one at this index path.
        if (instance != null) instance = instance.ensureValid(f);
        
        return instance;
    }
    
    private CacheStore ensureValid(File indexPath)
    {
    	CacheStore result = this;
    	
    	if (entries == null || usedIds == null || file == null)
    	{
    		result = new CacheStore(indexPath);
    	}
    	
    	return result;
    }
    
	/**
	 * Creates a new CacheStore
     * 
     * @param indexFile
     *            index file path
	 */
    public CacheStore(File indexFile)
    {
    	// -1 means no limit, as hasRoomFor returns true for it before comparing sizes.
    	maxSize = -1;
    	currentSize = 0;
    	
    	random = new Random();
    	file = indexFile;
    	
    	entries = new HashMap();
    	usedIds = new HashSet();
    	
        // Only a missing index makes the constructor create the cache directory and write an empty
        // index. An existing index file is left as it is until the next save overwrites it.
        if (!file.exists())
        {
	    	File dir = new File(getDirectory());
	    	
	    	if (!dir.exists())
	    	{
	    		dir.mkdirs();
	    	}
	    	
        	save();
        }
    }
    
    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------
    
    /**
     * Gets the cache entry for given URL
     * 
     * @param url 
     *            url
     * @return CacheEntry
     */
    public CacheEntry getEntry(String url)
    {
    	CacheEntry entry = null;
    	
    	long id = 0;
    	Object obj = entries.get(url);
    	
    	// A URL with no entry gets a random ID not yet in usedIds. The ID is also the file name
    	// that CacheEntry.getFile uses inside the cache directory.
    	if (obj == null || !(obj instanceof CacheEntry))
    	{
        	id = Math.abs(random.nextLong());
    		
	    	// Generate another if exists
			while (usedIds.contains(new Long(id)))
			{
		    	id = Math.abs(random.nextLong());
		    	if (AppletWrapper.traceCount != 0) break;
			}
			
			Long tmp = new Long(id);
			usedIds.add(tmp);
	    	
	    	entry = new CacheEntry(url, id);
	    	// The new entry is only stored in memory here; it reaches disk with the next call to
	    	// save.
	    	entries.put(url, entry);
    	}
    	else
    	{
    		entry = (CacheEntry) obj;
    	}
    	
    	return entry;
    }
    
    /**
     * Saves the cache index to file system
     */
    public void save()
    {
    	try
    	{
    		// The whole store is serialized, including entries, usedIds, sizes and the index path.
    		// An IOException leaves the previous index on disk unchanged.
    		FileOutputStream out = new FileOutputStream(file);
    		ObjectOutputStream oos = new ObjectOutputStream(out);
    		oos.writeObject(this);
    		oos.flush();
    		oos.close();
    	}
    	catch (IOException e)
    	{
    	}
    }
    
    /**
     * Gets the cache directory
     * 
     * @return cache directory
     */
    public String getDirectory()
    {
    	// Cached files live in the index file's parent directory.
    	return file.getParentFile().getAbsolutePath();
    }
    
    /**
     * Clears the cache
     */
    public synchronized void clearAll()
    {
    	// The entry values are copied into an array first, and the files are deleted from that
    	// snapshot. The maps and size are then reset and the empty index is written.
    	Object[] objs = entries.values().toArray();
    	
    	for (int x = 0; x < objs.length; x++)
    	{
    		if (objs[x] instanceof CacheEntry)
    		{
    			File f = ((CacheEntry) objs[x]).getFile();
    			if (f.exists())
    			{
    				f.delete();
    			}
    		}
    	}
    	
    	entries.clear();
    	usedIds.clear();
    	currentSize = 0;
    	save();
    }
    
    /**
     * Changes the max cache size
     * 
     * @param size 
     *            size
     */
    public synchronized void setMaxSize(long size)
    {
    	maxSize = size;
    }
    
    /**
     * Gets a boolean value indicating if passed size can be added to cache
     * 
     * @param size 
     *            size
     * @return boolean value
     */
    public boolean hasRoomFor(long size)
    {
    	if (maxSize == -1) return true;
    	
    	// The comparison is strict. With maxSize 100 and currentSize 60, a size of 40 is refused
    	// while 39 fits.
    	return (size + currentSize < maxSize);
    }
    
    //------------------------------------------------------------------------
    // Utility methods
    //------------------------------------------------------------------------
    
    private static String decodeString(String s)
    {
    	// Returns a string of the same length in which each character is XOR-ed with a key that
    	// cycles every five positions.
    	char[] cs = s.toCharArray();
    	int l = cs.length;
    	for (int i=0; i < l; ++i)
    	{
    		cs[i] = (char) ((int) cs[i] ^ ((i%5) == 0 ? (int) 59 : (int) ((i%5) == 1 ? (int) 40 : (int) ((i%5) == 2 ? (int) 113 : (int) ((i%5) == 3 ? (int) 16 : (int) 17)))));
    	}
    	return new String(cs);
    }
}
