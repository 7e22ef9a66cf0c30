/*
 * Contract for an embedded browser view that a Swing application adds through getComponent and
 * then drives by method calls. It covers navigation and history, HTML loading and editing,
 * clipboard and undo, proxy, cookie, cache and preference settings, printing, script execution,
 * page capture and listener registration. It also defines int constants for print orientation and
 * action, reload modes and keys.
 */
package com.melralix.swing;

import com.melralix.swing.dom.IDocument;
import com.melralix.swing.event.AppletListener;
import com.melralix.swing.event.BrowserListener;
import com.melralix.swing.event.JavascriptListener;
import com.melralix.swing.event.KeyListener;
import com.melralix.swing.event.MouseListener;
import com.melralix.swing.event.NetworkListener;
import com.melralix.swing.event.PromptListener;
import com.melralix.swing.event.WindowListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.print.attribute.PrintRequestAttributeSet;

import org.w3c.dom.Node;

public interface IBrowserCanvas {
   /**
    * Interface fields are implicitly public static final, so these are compile-time constants
    * usable as IBrowserCanvas.NAME.
    */
   int PRINT_ORIENTATION_PORTRAIT = 0;
   int PRINT_ORIENTATION_LANDSCAPE = 1;
   /**
    * The two modifier values are distinct powers of two, 1 and 2.
    */
   int KEY_MODIFIER_SHIFT_DOWN = 1;
   int KEY_MODIFIER_CTRL_DOWN = 2;
   /**
    * Values 8, 9 and 46 equal the DOM keyCode numbers for Backspace, Tab and Delete.
    */
   int KEY_CODE_BACKSPACE = 8;
   int KEY_CODE_TAB = 9;
   int KEY_CODE_DELETE = 46;
   int RELOAD_NORMAL = 0;
   int RELOAD_BYPASS_CACHE = 1;
   int RELOAD_BYPASS_PROXY = 2;
   /**
    * Its value is the bitwise OR of the two single bypass modes: 1 | 2 = 3.
    */
   int RELOAD_BYPASS_PROXY_AND_CACHE = 3;
   /**
    * The print action values run 0 to 2 in sequence and are not powers of two.
    */
   int PRINT_DEFAULT_ACTION = 0;
   int PRINT_SHOW_DIALOG_BOX = 1;
   int PRINT_SILENT = 2;

   String getBrowserType();

   Component getComponent();

   String getProductName();

   String getVersion();

   String getMelraLixVersion();

   String getCompanyName();

   void undo();

   void redo();

   boolean canUndo();

   boolean canRedo();

   void copy();

   void cut();

   void selectAll();

   /**
    * A URL may be given as a String or a java.net.URL; a five-argument overload further down also
    * takes flags, body bytes, header text and a referrer.
    */
   void loadURL(String url);

   void loadURL(URL url);

   void stopLoad();

   void reload(int mode);

   boolean canGoBack();

   /**
    * The three overloads take the markup as a String, a byte array or an InputStream, each with a
    * base URL string.
    */
   void loadHTML(String html, String baseUrl);

   void loadHTML(byte[] html, String baseUrl);

   void loadHTML(InputStream html, String baseUrl);

   boolean canGoForward();

   void goBack();

   void goForward();

   String getTitle();

   String getURL();

   void enableProxy();

   void disableProxy();

   boolean isProxyEnabled();

   /**
    * Reading takes a protocol number, while writing takes only a ProxySetting.
    */
   ProxySetting getProxyProtocol(int protocol);

   void setProxyProtocol(ProxySetting setting);

   String getProxyBypasses();

   void setProxyBypasses(String bypasses);

   void autoconfigureProxy(String url);

   IDocument getDocument();

   void allowPopups(boolean allow);

   boolean getAllowPopups();

   boolean getJavascriptEnabled();

   void setJavascriptEnabled(boolean enabled);

   IHistory getHistory();

   void saveToFile(String fileName);

   void enableDefaultContextMenu(boolean enable);

   boolean getDefaultContextMenuStatus();

   boolean getHTMLEditingMode();

   boolean getPopupParentWindow();

   void setHTMLEditingMode(boolean enabled);

   boolean isScrollBarsVisible();

   void loadURL(int flags, String url, byte[] data, String headers, String referrer);

   void paste();

   /**
    * The one-argument form takes just an action; the second form also takes a PrinterJob.
    */
   void print(int action);

   void print(int action, PrinterJob job);

   void setPrintRequestAttributeSet(PrintRequestAttributeSet attributes);

   PrintRequestAttributeSet getPrintRequestAttributeSet();

   int printPreview();

   IBrowserCanvas printPreviewInNewWindow(boolean modal);

   void setPrintBackground(boolean printBackground);

   /**
    * Margins are set together in top, bottom, left, right order but are read back one side at a
    * time.
    */
   void setPrinterMargin(int top, int bottom, int left, int right);

   int getPrinterMarginTop();

   int getPrinterMarginBottom();

   int getPrinterMarginLeft();

   int getPrinterMarginRight();

   void setPopupParentWindow(boolean enabled);

   void showScrollBars(boolean show);

   /**
    * Preferences are written through three overloads by value type and read back through a typed
    * getter for each type.
    */
   void setPrefProperty(String name, boolean value);

   void setPrefProperty(String name, int value);

   void setPrefProperty(String name, String value);

   /**
    * Each add method below has a remove method for the same listener type.
    */
   void addBrowserListener(BrowserListener listener);

   void addJavascriptListener(JavascriptListener listener);

   void addNetworkListener(NetworkListener listener);

   void addMouseListener(MouseListener listener);

   void addKeyListener(KeyListener listener);

   void addWindowListener(WindowListener listener);

   void addPromptListener(PromptListener listener);

   void addAppletListener(AppletListener listener);

   void removeWindowListener(WindowListener listener);

   void removeBrowserListener(BrowserListener listener);

   void removeJavascriptListener(JavascriptListener listener);

   void removeNetworkListener(NetworkListener listener);

   void removeMouseListener(MouseListener listener);

   void removeKeyListener(KeyListener listener);

   void removePromptListener(PromptListener listener);

   void removeAppletListener(AppletListener listener);

   void executeScript(String script);

   /**
    * Unlike executeScript, this form returns the script's result as a String.
    */
   String executeScriptWithReturn(String script);

   void httpPOST(String url, String data);

   /**
    * Uploads a File under a form field name; the four-argument form also takes a content type.
    */
   void httpPOST(String url, File file, String fieldName, String contentType);

   void httpPOST(String url, File file, String fieldName);

   boolean getBoolPrefProperty(String name);

   int getIntPrefProperty(String name);

   String getStringPrefProperty(String name);

   boolean isCacheDisabled();

   void disableCache();

   void enableCache();

   void addBlockedURL(String url);

   void removeBlockedURL(String url);

   String getSelectedText();

   void highlightSelectedText(Color color);

   void enableCookies();

   void disableCookies();

   boolean isCookiesEnabled();

   void enablePlugins(boolean enable);

   boolean isPluginsEnabled();

   String makeImageUrl(BufferedImage image);

   void insertHTML(String html);

   String getCookie(String url);

   String getCookie();

   void setCookie(String cookie);

   void setCookie(String url, String cookie);

   void deleteCookies();

   void sendKeyPressToElement(int keyCode, int modifiers);

   void increaseTextZoom();

   void decreaseTextZoom();

   IZoomService getZoomService();

   Node getW3CDocument();

   /**
    * One capture form returns a BufferedImage, and the other writes to a named file and returns an
    * int.
    */
   BufferedImage saveToBufferedImage(boolean fullPage, boolean includeScrollbars);

   int savePageToBitmapImage(String fileName, boolean fullPage);

   void setPreferredSize(int width, int height);

   void disableHTTPSDialog(boolean disable);

   boolean getdisableHTTPSDialog();

   void enableImageLoading(boolean enable);

   void dispatchClickEventToPoint(int x, int y);

   void setHTTPHeadersEnabled(boolean enabled);

   boolean getHTTPHeadersEnabled();

   IOptionsService getOptionsService();
}
