package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.TimeZone;

public class AppletJarFileCacheEntry
  implements Serializable
{
  private static final long serialVersionUID = 1111112126L;
  
  long fileName;
  
  String url;
  
  long lastModified;
  
  public AppletJarFileCacheEntry(String p_url, long p_fileName)
  {
    this.fileName = p_fileName;
    this.lastModified = 1L;
    try
    {
      this.url = p_url;
    }
    catch (Exception localException) {}
  }
  
  public File getFileEntry()
  {
    File jarFile = new File(CacheStore.getInstance().getDirectory() + File.separator + this.fileName);
    return jarFile;
  }
  
  public File getFile()
  {
    File jarFile = null;
    boolean replacing = false;
    try
    {
      URL u = new URL(this.url);
      HttpURLConnection conn = (HttpURLConnection)u.openConnection();
      jarFile = new File(CacheStore.getInstance().getDirectory() + File.separator + this.fileName);
      boolean fileExists = jarFile.exists();
      int responseCode = fileExists ? 1 : 0;
      if (MozillaBrowserCanvas.debugMode == 0)
      {
        if (fileExists)
        {
          conn.setIfModifiedSince(this.lastModified);
        }
        conn.setUseCaches(false);
        responseCode = conn.getResponseCode();
      }
      int contentLength = responseCode;
      if (MozillaBrowserCanvas.debugMode == 0)
      {
        if (responseCode != 200) {
          return jarFile;
        }
        contentLength = conn.getContentLength();
      }
      CacheStore.getInstance().currentSize -= jarFile.length();
      jarFile.delete();
      replacing = true;
      if (CacheStore.getInstance().hasRoomFor(contentLength))
      {
        FileOutputStream jarFileStream = new FileOutputStream(jarFile);
        InputStream is = conn.getInputStream();
        byte[] buffer = new byte[1024];
        long totalBytesRead = 0L;
        int bytesRead;
        while ((bytesRead = is.read(buffer)) != -1)
        {
          jarFileStream.write(buffer, 0, bytesRead);
          totalBytesRead += bytesRead;
        }
        jarFileStream.flush();
        jarFileStream.close();
        is.close();
        
        CacheStore.getInstance().currentSize += jarFile.length();
        
        this.lastModified = Calendar.getInstance(TimeZone.getTimeZone(decrypt(""))).getTimeInMillis();
        
        CacheStore.getInstance().save();
      }
      else
      {
        return null;
      }
    }
    catch (Exception localException)
    {
      if (replacing)
      {
        jarFile.delete();
        return null;
      }
      return jarFile;
    }
    return jarFile;
  }
  
  // XOR-decodes an obfuscated string literal
  private static String decrypt(String password)
  {
    char[] chars = password.toCharArray();
    int length = chars.length;
    for (int k = 0; k < length; k++)
    {
      char charSave = chars[k];
      int key;
      switch (k % 5)
      {
      case 0: 
        key = 115;
        break;
      case 1: 
        key = 35;
        break;
      case 2: 
        key = 105;
        break;
      case 3: 
        key = 3;
        break;
      default: 
        key = 52;
      }
      chars[k] = ((char)(charSave ^ key));
    }
    return new String(chars);
  }
}
