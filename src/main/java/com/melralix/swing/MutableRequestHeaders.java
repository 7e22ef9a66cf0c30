/*
 * Keeps HTTP request headers in two collections: a Vector holds insertion order for toString,
 * getAllHeaders and getChanged, and a HashMap keyed by case-sensitive name serves lookups and
 * duplicate checks. The String constructor splits raw header text into tokens and parses each one.
 * addHeader either inserts a new name, marked changed, or replaces an existing value when
 * overwrite is set.
 */
package com.melralix.swing;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class MutableRequestHeaders {
   /**
    * A name repeated in parsed text appears twice here, while headerMap keeps only the last header
    * with that name.
    */
   Vector headers;
   HashMap headerMap = new HashMap();

   public MutableRequestHeaders() {
      this.headers = new Vector();
   }

   public MutableRequestHeaders(String rawHeaders) {
      this();
      StringTokenizer tokenizer = new StringTokenizer(rawHeaders, decodeString(""));

      while(tokenizer.hasMoreTokens()) {
         String line = tokenizer.nextToken();
         // 58 is ':'; a token with no colon, or one starting with it, is skipped. For example,
         // "Accept: text/html" yields name "Accept" and value "text/html" after one leading space
         // is dropped, and "Accept:" yields an empty value.
         int colon = line.indexOf(58);
         if (colon > 0) {
            String name = line.substring(0, colon);
            String value = "";
            if (line.length() > colon + 1) {
               value = line.substring(colon + 1);
            }

            if (value.startsWith(" ")) {
               value = value.substring(1);
            }

            RequestHeader header = new RequestHeader(name, value);
            this.headerMap.put(name, header);
            this.headers.add(header);
         }

         if (ScrollBarInfo.callCount != 0) {
            break;
         }
      }

   }

   public String toString() {
      int i = 0;
      String result = "";

      while(i < this.headers.size()) {
         // Each header's toString is joined with no separator added here.
         result = result + this.headers.elementAt(i);
         ++i;
         if (ScrollBarInfo.callCount != 0) {
            break;
         }
      }

      return result;
   }

   public RequestHeader[] getAllHeaders() {
      RequestHeader[] result = new RequestHeader[this.headers.size()];

      for(int i = 0; i < this.headers.size(); ++i) {
         result[i] = (RequestHeader)this.headers.elementAt(i);
         if (ScrollBarInfo.callCount != 0) {
            break;
         }
      }

      return result;
   }

   /**
    * A null or empty name is rejected with false before any header is built.
    */
   public boolean addHeader(String name, String value, boolean overwrite) {
      boolean added = false;
      if (name != null && name.length() > 0) {
         added = this.addHeader(new RequestHeader(name, value), overwrite);
      }

      return added;
   }

   public boolean addHeader(RequestHeader header, boolean overwrite) {
      boolean added = false;
      RequestHeader existing = (RequestHeader)this.headerMap.get(header.getName());
      // A new name goes into both collections and is marked changed so that getChanged reports it.
      if (existing == null) {
         this.headerMap.put(header.getName(), header);
         this.headers.add(header);
         header.markChanged();
         added = true;
         if (ScrollBarInfo.callCount == 0) {
            return added;
         }
      }

      // An existing header stays in its place and only its value is replaced; with overwrite
      // false, the call leaves it untouched and returns false.
      if (overwrite) {
         existing.setValue(header.getValue());
         added = true;
      }

      return added;
   }

   public RequestHeader getHeader(String name) {
      return (RequestHeader)this.headerMap.get(name);
   }

   public String getChanged() {
      String result = "";

      for(int i = 0; i < this.headers.size(); ++i) {
         RequestHeader header = (RequestHeader)this.headers.elementAt(i);
         // Only headers whose changed flag is set contribute; the parsing constructor never calls
         // markChanged.
         if (header.hasChanged()) {
            result = result + header.toString();
         }

         if (ScrollBarInfo.callCount != 0) {
            break;
         }
      }

      return result;
   }

   // XOR with a repeating five-value key
   private static String decodeString(String value) {
      char[] chars = value.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         char ch = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 2;
            break;
         case 1:
            key = 13;
            break;
         case 2:
            key = 92;
            break;
         case 3:
            key = 85;
            break;
         default:
            key = 127;
         }

         chars[i] = (char)(ch ^ key);
      }

      return new String(chars);
   }
}
