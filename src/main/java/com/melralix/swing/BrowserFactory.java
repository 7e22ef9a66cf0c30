/*
 * Static facade for configuring the embedded browser. Most public methods forward their arguments
 * unchanged to a static method of the server-side BrowserFactory, AppletWrapper or FontRegistry.
 * The applet proxy host, port and bypass settings are the exception: they are written straight
 * into JVM system properties, and proxy credentials become the default java.net Authenticator. No
 * instance can be created.
 */
package com.melralix.swing;

import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.applet.ProxyAuthenticator;
import com.melralix.server.swing.font.FontRegistry;
import com.melralix.swing.applet.IAppletLoadingPanelFactory;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.net.Authenticator;
import java.util.Properties;
import java.util.jar.JarFile;

public class BrowserFactory {

   public static String getMelraLixVersion() {
      return com.melralix.server.BrowserFactory.getVersion();
   }

   /**
    * The String form of setMozillaPath is not synchronized, while the File form further down is;
    * both reach setJarDir.
    */
   public static void setMozillaPath(String path) {
      com.melralix.server.BrowserFactory.setJarDir(path);
   }

   public static String getLibraryPath() {
      return com.melralix.server.BrowserFactory.getExtractedDir();
   }

   private BrowserFactory() {
   }

   /**
    * Synchronized on the class, so this call and the other synchronized methods here never run
    * concurrently with one another.
    */
   public static synchronized void setLicenseData(String licenseName, String licenseKey) {
      com.melralix.server.BrowserFactory.setCredentials(licenseName, licenseKey);
   }

   public static synchronized void setLibraryPath(String path) {
      com.melralix.server.BrowserFactory.setSearchDir(path);
   }

   public static synchronized void setLibraryPath(File path) {
      com.melralix.server.BrowserFactory.setSearchDir(path);
   }

   public static synchronized void setMozillaPath(File path) {
      com.melralix.server.BrowserFactory.setJarDir(path);
   }

   public static synchronized void destroyBrowser(IBrowserCanvas canvas) {
      com.melralix.server.BrowserFactory.disposeCanvas(canvas);
   }

   public static void setCorecomponentsExtractOn(String fileName) {
      com.melralix.server.BrowserFactory.setJarFileName(fileName);
   }

   /**
    * Not synchronized, unlike destroyBrowser, so creating a canvas can overlap with the
    * synchronized setters.
    */
   public static IMozillaBrowserCanvas spawnMozilla() {
      return com.melralix.server.BrowserFactory.newBrowser();
   }

   public static boolean setHomeDirectory(String directory) {
      return com.melralix.server.BrowserFactory.setAppDataDir(directory);
   }

   /**
    * Resolves the File to its canonical path and delegates to the String form; if resolution
    * throws IOException, the error is dropped and false is returned without calling the setter.
    */
   public static boolean setHomeDirectory(File directory) {
      boolean result = false;
      Object unused = null;

      try {
         result = setHomeDirectory(directory.getCanonicalPath());
      } catch (IOException e) {
      }

      return result;
   }

   public static String getHomeDirectory() {
      return com.melralix.server.BrowserFactory.getBaseDirectory();
   }

   /**
    * These are JVM-wide system properties, so they apply beyond any single canvas; because
    * Properties is a Hashtable, a null host or port makes put throw NullPointerException.
    */
   public static void setAppletProxySettings(String host, String port) {
      Properties properties = System.getProperties();
      properties.put(decodeString(""), host);
      properties.put(decodeString(""), port);
   }

   /**
    * Replaces the bypass value in the same global properties; a null argument throws
    * NullPointerException here as well.
    */
   public static void setAppletProxyBypass(String bypass) {
      System.getProperties().put(decodeString(""), bypass);
   }

   /**
    * Replaces the default Authenticator for the whole JVM, including any one set earlier.
    */
   public static void setAppletProxyAuthentication(String user, String password) {
      Authenticator.setDefault(new ProxyAuthenticator(user, password));
   }

   /**
    * Passes the Class itself, not an instance, to AppletWrapper.
    */
   public static void setURLStreamHandlerFactory(Class factoryClass) {
      AppletWrapper.setFactoryClass(factoryClass);
   }

   public static void setAppletCacheDir(File directory) {
      com.melralix.server.BrowserFactory.setCustomDir(directory);
   }

   public static void clearAppletCache() {
      com.melralix.server.BrowserFactory.stopTimers();
   }

   public static void setAppletCacheSize(long size) {
      com.melralix.server.BrowserFactory.setTimeout(size);
   }

   public static void addFontDirectory(File directory) {
      FontRegistry.loadFonts(directory);
   }

   public static void setAppletLoadingPanelFactory(IAppletLoadingPanelFactory factory) {
      AppletWrapper.setLoadingPanelFactory(factory);
   }

   public static boolean refreshProfile() {
      return com.melralix.server.BrowserFactory.cleanup();
   }

   /**
    * This setter and the getter below are both keyed by Unicode block and delegate to the server
    * factory.
    */
   public static void setDefaultFontForCharacterSet(Character.UnicodeBlock block, Font font) {
      com.melralix.server.BrowserFactory.setFontForBlock(block, font);
   }

   public static Font getDefaultFontForCharacterSet(Character.UnicodeBlock block) {
      return com.melralix.server.BrowserFactory.getFontForBlock(block);
   }

   public static boolean shutdownMozilla() {
      return com.melralix.server.BrowserFactory.shutdown();
   }

   public static void setUseJavaLookAndFeelColors(boolean enabled) {
      com.melralix.server.BrowserFactory.setDefaultEnabled(enabled);
   }

   public static void setUseOldJavaScrollbars(boolean enabled) {
      com.melralix.server.BrowserFactory.setEnabled(enabled);
   }

   public static void extractPlatformJar(JarFile jar) {
      com.melralix.server.BrowserFactory.extractJar(jar);
   }

   public static void extractPlatformCoreComponentsJar(JarFile jar) {
      com.melralix.server.BrowserFactory.installJar(jar);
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
            key = 105;
            break;
         case 1:
            key = 52;
            break;
         case 2:
            key = 10;
            break;
         case 3:
            key = 122;
            break;
         default:
            key = 75;
         }

         chars[i] = (char)(ch ^ key);
      }

      return new String(chars);
   }
}
