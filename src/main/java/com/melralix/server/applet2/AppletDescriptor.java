/*
 * Holds the immutable description of one applet: main class, height, code base, and a parameter
 * map built from parallel byte arrays of names and values. Bytes are decoded with CharsetUtils'
 * default charset, and names are lowercased so that getParameter ignores case. The document URL,
 * main class name and archive list are derived from named parameters on each call, with URLs
 * resolved against the code base.
 */
package com.melralix.server.applet2;

import com.melralix.server.util.CharsetUtils;
import com.melralix.server.util.ObjectStringBuilder;
import com.melralix.server.util.StringUtils;
import com.melralix.server.util.UrlUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AppletDescriptor
{
  private final String mainClass;
  private final int height;
  private final Map parameters;
  private final String codeBase;
  
  private AppletDescriptor(String mainClass, int height, Map parameters, String codeBase)
  {
    this.mainClass = mainClass;
    this.height = height;
    // The map is wrapped as unmodifiable, so callers of getParameterMap cannot change it.
    this.parameters = Collections.unmodifiableMap(parameters);
    this.codeBase = codeBase;
  }
  
  public AppletDescriptor(byte[] mainClassBytes, int height, byte[][] parameterNames, byte[][] parameterValues, byte[] codeBaseBytes)
  {
    // A null byte array gives a null main class or code base rather than an error.
    this(toText(mainClassBytes), height, buildParameterMap(parameterNames, parameterValues), toText(codeBaseBytes));
  }
  
  String getMainClass()
  {
    return this.mainClass;
  }
  
  int getHeight()
  {
    return this.height;
  }
  
  Map getParameterMap()
  {
    return this.parameters;
  }
  
  String getCodeBase()
  {
    return this.codeBase;
  }
  
  public URL getCodeBaseUrl()
  {
    return UrlUtils.toUrl(getCodeBase());
  }
  
  public URL getDocumentUrl()
  {
    URL codeBaseUrl = getCodeBaseUrl();
    String value = getParameter(decode(""));
    // A missing parameter falls back to the code base URL; otherwise the value, after its suffix
    // is ensured, is resolved relative to the code base.
    if (value == null) {
      return codeBaseUrl;
    }
    URL documentUrl = UrlUtils.toUrl(codeBaseUrl, StringUtils.ensureSuffix(value, ""));
    return documentUrl;
  }
  
  public String getMainClassName()
  {
    return toClassName(getParameter(decode("")));
  }
  
  private String toClassName(String value)
  {
    // A missing parameter stays null; otherwise a suffix is removed and each slash becomes a dot,
    // turning a path-style name into a dotted class name.
    if (value == null) {
      return null;
    }
    return StringUtils.removeSuffix(value, decode("")).replace('/', '.');
  }
  
  public String[] getArchives()
  {
    String value = getParameter(decode(""));
    // A missing parameter gives an empty array, never null; otherwise String.split treats the
    // separator as a regular expression.
    if (value == null) {
      return new String[0];
    }
    return value.split(decode(""));
  }
  
  public String getParameter(String name)
  {
    // The name is lowercased the same way the keys were stored, which makes lookups
    // case-insensitive.
    return (String)this.parameters.get(StringUtils.toLower(name));
  }
  
  public String toString()
  {
    return new ObjectStringBuilder(this).appendField((Object)this.mainClass, decode("")).appendField(this.height, decode("")).appendField(this.parameters, decode("")).appendField((Object)this.codeBase, decode("")).finish();
  }
  
  private static String toText(byte[] bytes)
  {
    if (bytes == null) {
      return null;
    }
    return CharsetUtils.decode(bytes, CharsetUtils.defaultCharset);
  }
  
  private static List toTextList(byte[][] items)
  {
    // A null outer array throws NullPointerException here, while null entries stay null so
    // positions still line up with the other list.
    ArrayList list = new ArrayList(items.length);
    int i = 0;
    for (;;)
    {
      if (i >= items.length) {
        break;
      }
      list.add(toText(items[i]));
      i++;
      // With flowFlag non-zero, only the first element is converted.
      if (AppletThreadFactory.flowFlag != 0) {
        break;
      }
    }
    return list;
  }
  
  private static Map toParameterMap(List names, List values)
  {
    // Entries past the shorter list are dropped, so 3 names and 2 values give 2 map entries.
    int count = Math.min(names.size(), values.size());
    HashMap map = new HashMap(count);
    int j = 0;
    for (;;)
    {
      if (j >= count) {
        break;
      }
      // A name that repeats after lowercasing overwrites the earlier entry; "Width" followed by
      // "width" keeps the second value.
      map.put(StringUtils.toLower((String)names.get(j)), values.get(j));
      j++;
      if (AppletThreadFactory.flowFlag != 0) {
        break;
      }
    }
    return map;
  }
  
  private static Map buildParameterMap(byte[][] names, byte[][] values)
  {
    return toParameterMap(toTextList(names), toTextList(values));
  }
  
  // Reverses the five-key XOR applied to string literals
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    
    int i = 0;
    for (int j = chars.length; i < j; i++)
    {
      char c = chars[i];
      int k;
      switch (i % 5)
      {
      case 0: 
        k = 57;
        break;
      case 1: 
        k = 83;
        break;
      case 2: 
        k = 119;
        break;
      case 3: 
        k = 118;
        break;
      default: 
        k = 17;
      }
      chars[i] = ((char)(c ^ k));
    }
    return new String(chars);
  }
}
