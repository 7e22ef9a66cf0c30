/*
 * Holds one cached remote resource and can be serialized. id names the local file inside the
 * ResourceCache directory, and lastModified is sent as If-Modified-Since. download makes a
 * conditional HTTP request and replaces the file only on status 200 when the cache has room. It
 * keeps ResourceCache's currentSize total in step and saves the cache after each successful write.
 */
package com.melralix.server.applet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.TimeZone;

public class CacheEntry implements Serializable {
    private static final long serialVersionUID = 1111112126L;
    String url;
    long lastModified;   
    long id;

    public CacheEntry(java.lang.String s, long l) {
        id = l;
        // Starts at 1 ms after the epoch, so an existing file with no recorded download is sent a
        // condition that almost any server copy meets.
        lastModified = 1L;
        try {
        url = s;
        }
        catch(Exception exception) {}        
    }

    /**
     * Builds the same path as download, the cache directory plus the id, whether or not the file
     * exists.
     */
    public File getFile() {
        return new File((new StringBuffer()).append(ResourceCache.getInstance().getDirectory()).append(File.separator).append(id).toString());
    }

    public File download() {    	
        File file = null;
        boolean replacing = false;
        try {
            URL url1 = new URL(url);
            HttpURLConnection httpurlconnection = (HttpURLConnection)url1.openConnection();
            file = new File((new StringBuffer()).append(ResourceCache.getInstance().getDirectory()).append(File.separator).append(id).toString());
            // The condition is sent only when a local copy exists; a 304 or any other status other
            // than 200 returns that path untouched, even if no file is there.
            if(file.exists())
                httpurlconnection.setIfModifiedSince(lastModified);
            httpurlconnection.setUseCaches(false);            
            if(httpurlconnection.getResponseCode() != 200) {
                return file;
            }
            // getContentLength returns -1 when the server gives no length, and that value is
            // passed to hasRoomFor as it is.
            int i = httpurlconnection.getContentLength();
            // The old size is subtracted before the file is deleted and the new size is added
            // after writing, so 4000 old bytes and 5000 new bytes change the total by +1000.
            ResourceCache.getInstance().currentSize -= file.length();
            file.delete();
            replacing = true;
            // If there is no room, the old file is already gone and null is returned.
            if(ResourceCache.getInstance().hasRoomFor(i)) {
                FileOutputStream fileoutputstream = new FileOutputStream(file);
                InputStream inputstream = httpurlconnection.getInputStream();                
                byte buffer[] = new byte[1024];
                int k;
                while((k = inputstream.read(buffer)) != -1) {                	
                    fileoutputstream.write(buffer, 0, k);
                }
                fileoutputstream.flush();
                fileoutputstream.close();
                inputstream.close();
                ResourceCache.getInstance().currentSize += file.length();
                // getTimeInMillis gives epoch milliseconds, which do not depend on the time zone
                // passed to getInstance.
                lastModified = Calendar.getInstance(TimeZone.getTimeZone( decode("") )).getTimeInMillis();
                ResourceCache.getInstance().save();
            } else
            {
                file = null;
            }
        }
        catch(Exception exception)
        {
            // After deletion has started, a partial file is removed and null is returned; before
            // that, the existing path is returned, or null if the failure came before the path was
            // built.
            if(replacing) {
                file.delete();
                return null;
            }
            return file;
        }
        return file;
    }
    
    /**
     * XORs each character with one of five keys, picked by its index modulo 5; running the result
     * through again gives back the input.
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
                    chars[j] ^= 0x4f;
                    break;

                case 1: // '\001'
                    chars[j] ^= 0xf;
                    break;

                case 2: // '\002'
                    chars[j] ^= 0x6;
                    break;

                case 3: // '\003'
                    chars[j] ^= 0x5;
                    break;

                case 4: // '\004'
                    chars[j] ^= 0x12;
                    break;
            }
        }

        return new java.lang.String(chars);
    }
}
