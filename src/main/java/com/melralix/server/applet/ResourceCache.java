/*
 * Keeps a serializable map from string keys to CacheEntry objects, each given a random
 * non-repeating long id, and persists the whole object to one file in the BrowserFactory custom
 * directory. getInstance runs a LoadCacheAction under AccessController.doPrivileged, and loadCache
 * fills a single static instance by deserializing that file, falling back to a fresh empty cache
 * when the file is missing, unreadable or holds another type. reuseOrCreate then replaces a loaded
 * cache whose fields came back null. The cache also tracks a size limit against a current size,
 * and clear deletes every entry's file before resetting the maps and saving.
 */
package com.melralix.server.applet;

import com.melralix.server.util.Preconditions;
import com.melralix.server.BrowserFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.AccessController;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

public class ResourceCache implements Serializable {
    private static final long serialVersionUID = 1111112126L;
    public static final java.lang.String EMPTY = "";    
    HashMap entries;
    HashSet usedIds;
    File file;
    long sizeLimit;
    long currentSize;
    Random random;
    static final java.lang.String cacheFileName = "";   
    static ResourceCache instance = null;

    public static ResourceCache getInstance() {
        return (ResourceCache)AccessController.doPrivileged(new LoadCacheAction());
    }

    private static ResourceCache loadCache() {
    	
        // The file path is rebuilt on every call, even though the static instance is reloaded only
        // while it is null.
        File cacheFile = new File((new StringBuffer()).append(BrowserFactory.getCustomDirPath()).append(File.separator).append(decode("")).toString());
        
        
        if(instance == null) {
            if(cacheFile.exists()) {
                try {
                    FileInputStream fileinputstream = new FileInputStream(cacheFile);
                    ObjectInputStream objectinputstream = new ObjectInputStream(fileinputstream);
                    Object stored = objectinputstream.readObject();
                    // A file that deserializes into anything other than a ResourceCache is ignored
                    // and a new empty cache is made for the same path.
                    if(stored instanceof ResourceCache) {
                        instance = (ResourceCache)stored;
                    } else {
                        instance = new ResourceCache(cacheFile);
                    }
                }
                catch(Exception exception) {
                    if(instance == null)
                        instance = new ResourceCache(cacheFile);
                    if(Preconditions.flag != 0)
                        instance = new ResourceCache(cacheFile);
                }
            } else
            {
                instance = new ResourceCache(cacheFile);
            }
        }
        // A deserialized cache can carry null fields when the stored object lacked them;
        // reuseOrCreate swaps such an instance for a fresh one.
        if(instance != null)
            instance = instance.reuseOrCreate(cacheFile);
        return instance;
    }

    /**
     * Returns this cache only when entries, usedIds and file are all non-null, otherwise a new
     * empty cache bound to the given file.
     */
    private ResourceCache reuseOrCreate(File file1) {
        if(entries == null || usedIds == null || file == null)
            return new ResourceCache(file1);
        else
            return this;
    }

    /**
     * A sizeLimit of -1 means no limit in hasRoomFor; when the file does not exist yet, its parent
     * directory is created and the empty cache is written at once so that later loads find a file.
     */
    public ResourceCache(File file1) {
        sizeLimit = -1L;
        currentSize = 0L;
        random = new Random();
        file = file1;
        entries = new HashMap();
        usedIds = new HashSet();
        if(!file.exists()) {
            File file2 = new File(getDirectory());
            if(!file2.exists())
                file2.mkdirs();
            save();
        }
    }

    /**
     * Looks the key up and returns its entry, or creates one with an id not yet in usedIds and
     * records both the id and the entry; only the in-memory maps change, so save must be called to
     * persist them.
     */
    public CacheEntry getEntry(java.lang.String s) {
        Object stored = entries.get(s);
        CacheEntry cacheentry = null;
        if(stored == null || !(stored instanceof CacheEntry)) {
            long l;
            // draw random ids until one is not taken yet
            for(l = Math.abs(random.nextLong()); usedIds.contains(new Long(l)); ) {
                l = Math.abs(random.nextLong());
                if(Preconditions.flag != 0)
                    break;
            }
            Long idValue = new Long(l);
            usedIds.add(idValue);
            CacheEntry newEntry = new CacheEntry(s, l);
            entries.put(s, newEntry);
            cacheentry = newEntry;
        } else
        {
            cacheentry = (CacheEntry)stored;
        }
        return cacheentry;
    }

    /**
     * Writes the entire object, including its Random and id set, to the cache file; an IOException
     * is swallowed, so a failed save leaves the previous file contents without any error.
     */
    public void save() {
        try {
            FileOutputStream fileoutputstream = new FileOutputStream(file);
            ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream);
            objectoutputstream.writeObject(this);
            objectoutputstream.flush();
            objectoutputstream.close();
        }
        catch(IOException ioexception) { }
    }

    /**
     * The cache directory is the parent of the cache file, which the constructor creates before
     * its first save.
     */
    public java.lang.String getDirectory() {
        return file.getParentFile().getAbsolutePath();
    }

    public synchronized void clear() {
        // Values are copied to an array first, so the loop deletes entry files without iterating
        // the live map.
        Object values[] = entries.values().toArray();
        for(int i = 0; i < values.length; i++) {
            if(values[i] instanceof CacheEntry) {
                File file1 = ((CacheEntry)values[i]).getFile();
                if(file1.exists())
                    file1.delete();
            }
        }

        entries.clear();
        usedIds.clear();
        currentSize = 0L;
        save();
    }

    public synchronized void setSizeLimit(long l) {
        sizeLimit = l;
    }

    /**
     * The request fits only while the total stays strictly below the limit: with a limit of 1000
     * and 900 used, 99 fits but 100 does not.
     */
    public boolean hasRoomFor(long l) {
        if(sizeLimit == -1L)
            return true;
        else
            return l + currentSize < sizeLimit;
    }

    static ResourceCache getCache() {
        return loadCache();
    }
    
    /**
     * Same five-key XOR as the other decode routines in this package, with its own key values,
     * chosen by index modulo 5.
     */
    private static java.lang.String decode(java.lang.String s)
    {
        char chars[] = s.toCharArray();
        int i = chars.length;
        for(int j = 0; j < i; j++)
        {
            switch(j % 5)
            {
                case 0: // '\0'
                    chars[j] ^= 0x3f;
                    break;

                case 1: // '\001'
                    chars[j] ^= 0x15;
                    break;

                case 2: // '\002'
                    chars[j] ^= 0x16;
                    break;

                case 3: // '\003'
                    chars[j] ^= 0x43;
                    break;

                case 4: // '\004'
                    chars[j] ^= 0x52;
                    break;
            }
        }

        return new java.lang.String(chars);
    }

}
