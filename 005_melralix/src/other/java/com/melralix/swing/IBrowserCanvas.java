package com.melralix.swing;

import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;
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

/**
 * The core browser canvas interface.
 */
public interface IBrowserCanvas {
	
	/** Portrait mode for printing. */
	public static final int PRINT_ORIENTATION_PORTRAIT = 0;
	/** Landscape mode for printing. */
	public static final int PRINT_ORIENTATION_LANDSCAPE = 1;
	
	/** SHIFT modifier constant.*/
	public static final int KEY_MODIFIER_SHIFT_DOWN = 1;
	/** CTRL modifier constant.*/
	public static final int KEY_MODIFIER_CTRL_DOWN = 2;
	/** Virtual KEYCODE for the BACKSPACE key. */
	public static final int KEY_CODE_BACKSPACE = 8;
	/** Virtual KEYCODE for the TAB key. */
	public static final int KEY_CODE_TAB = 9;
	/** Virtual KEYCODE for the DELETE key. */
	public static final int KEY_CODE_DELETE = 46;
	/** Normal reload. */
	public static final int RELOAD_NORMAL = 0;
	/** Reload bypassing the cache. */
	public static final int RELOAD_BYPASS_CACHE = 1;
	/** Reload bypassing the proxy. */
	public static final int RELOAD_BYPASS_PROXY = 2;
	/** Reload bypassing the cache and the proxy. */
	public static final int RELOAD_BYPASS_PROXY_AND_CACHE = 3;
	/** Do a default print action. */
	public static final int PRINT_DEFAULT_ACTION = 0;	
	/** Show a print dialog box. */
	public static final int PRINT_SHOW_DIALOG_BOX = 1;
	/** Print silently. */
	public static final int PRINT_SILENT = 2;

	public String getBrowserType();
	public Component getComponent();
	public String getProductName();
	public String getVersion();
	public String getMelraLixVersion();
	public String getCompanyName();

	/**
	 *  Copies the current selection into the clipboard
	 */
	public void copy();
	/**
	 *  Cuts the current selection from the browser and copies the selection to the clipboard
	 */
	public void cut();
	/**
	 *  Selects all the text in the browser
	 */
	public void selectAll();

	public void loadURL(String urlStr);

	/**
	 * Load the given URL.
	 * @param url The URL to load
	 */
	public void loadURL(URL url);
    
	/**
	 * Stops a page from loading.
	 */
	public void stopLoad();
    
	/**
	 * Reloads a page in the browser. 
	 * @param flags One of RELOAD_NORMAL, RELOAD_BYPASS_CACHE, RELOAD_BYPASS_PROXY,
	 * 		or RELOAD_BYPASS_PROXY_AND_CACHE.
	 */
	public void reload(int flags);
    
	/**
	 * Returns true if a page exists in the History list to browse back to.
	 */
	public boolean canGoBack();
    
	/**
	 * Load contents of HTML into a window.
	 * @param html HTML content to load
	 * @param baseUrl Base URL of the HTML content
	 */
	public void loadHTML(String html, String baseUrl);
    
	/**
	 * Load contents of HTML into a window.
	 * @param html HTML content to load
	 * @param baseUrl Base URL of the HTML content
	 */
	public void loadHTML(byte[] html, String baseUrl);
    
	/**
	 * Load contents of HTML into a window.
	 * @param html HTML content to load
	 * @param baseUrl Base URL of the HTML content
	 */
	public void loadHTML(InputStream html, String baseUrl);
    
	/**
	 * Returns true if a page exists in the History list to browse forward to.
	 */
	public boolean canGoForward();	
    
	/**
	 * Starts browsing to the last page in the History list.
	 */
	public void goBack();
    
	/**
	 * Starts browsing to the next page in the History list.
	 */
	public void goForward();
    
	/**
	 * Gets the window title of the current page.
	 * @return The current page's title.
	 */
	public String getTitle();

	/**
	 * Gets the current page's URL.
	 * @return The current page's URL.
	 */
	public String getURL();
    
	/**
	 * Tells whether this browser is a popup window.
	 * @return true, if the browser is used as a popup window.
	 */
	public boolean isPopup();
    
	/**
	 * Displays a dialog box about the browser canvas.
	 */
	public void showAboutBox();
    
	/**
	 * Enable proxy configuration. 
	 */
	public void enableProxy();
    
	/**
	 * Disable proxy configuration. 
	 */
	public void disableProxy();
	
	/** 
	 * Used to determine whether proxy settings have been
	 * applied to this instance of the browser.
	 * @return true if proxy settings have been applied
	 */
	public boolean isProxyEnabled();
	
	/**
	 * Get a particular ProxySetting.
	 * @param protocol whose setting(s) to return (one of ProxySetting.PROTOCOL_XXX)
	 * @return The found ProxySetting.
	 */
	public ProxySetting getProxyProtocol(int protocol);
	
	/**
	 * Set a particular ProxySetting.
	 * @param setting the setting to apply
	 */
	public void setProxyProtocol(ProxySetting setting);
	
	/**
	 * Get the bypass list associated with this instance
	 * @return A list of hosts & domains in the bypass list
	 */
	public String getProxyBypasses();
	
	/**
	 * Set the bypass list associated with this instance
	 * @param bypassList A list of host/domain names
	 */
	public void setProxyBypasses(String bypassList);
	
	/**
	 * Auto-configure the Proxy settings using the given location 
	 * which contains a Proxy Auto-Configuration file (.pac)
	 * @param autoUrl Server location of the given .pac file
	 */
	public void autoconfigureProxy(String autoUrl);
	
	/**
	 * Gets the document for this browser instance.
	 * @return document instance
	 */
	public IDocument getDocument();
	
	/**
	 * Allows popup windows to be opened from this instance of the browser.
	 * @param allowed true if popups are allowed
	 */
	public void allowPopups(boolean allowed);
	
	/**
	 * Returns the current setting for popup windows
	 * @return True if this browser is allowing popups to be opened
	 */
	public boolean getAllowPopups();
	
	/**
	 * Gets the status for javascript for this browser instance.
	 * @return true if javascript is enabled
	 */
	public boolean getJavascriptEnabled();
    
	/**
	 * Enables or disables the use of javascript for this browser instance. 
	 */
	public void setJavascriptEnabled(boolean state);
    
	/**
	 * Gets the browser History for this instance of the browser
	 * @return Browser History object
	 */
	public IHistory getHistory();
	
	/**
	 * Saves the html document of this browser to file.
	 * @param htmlDocumentFilename Full path and filename.
	 */
	public void saveToFile(String htmlDocumentFilename);
	
	/** Enable or disable the default context menu */
	public void enableDefaultContextMenu(boolean enabled);
	
	/** Checks to see if the default context menu is enabled or disabled. */
	public boolean getDefaultContextMenuStatus();
    
	/**
	 * Is this browser in HTML Editing mode
	 * @return true, if in HTMLEditing mode
	 */
	public boolean getHTMLEditingMode();
	
	/**
	 * Does the browser return popup parent window or current window source
	 * @return true, if returns parent window source
	 */
	public boolean getPopupParentWindow();
	
	/**
	 * Set this browser page into HTML Editing mode
	 * @param enable set true for HTML Editing mode
	 */
	public void setHTMLEditingMode(boolean enable);
    
	/**
	 * Are the scrollbars for this instance being shown?
	 * @return true if yes
	 */
	public boolean isScrollBarsVisible();

	/**
	 * Loads a URL with post data, a mime type and extra headers.
	 * @see #loadURL(String)
	 * @param loadType - Type of the load to perform
	 * @param urlStr
	 * @param postData
	 * @param mimeType
	 * @param extraHeaders
	 */
	public void loadURL(int loadType, String urlStr, byte[] postData, String mimeType, 
			String extraHeaders);
	/**
	 * Paste any data from the clipboard into the current page.
	 */
	public void paste();

	/**
	 * Print out the page.
	 * @param action The action to use (PRINT_DEFAULT_ACTION, PRINT_SILENT, PRINT_SHOW_DIALOG_BOX)
	 */
	public void print(int action);
	
	/**
	 * Print out the page.
	 * @param action The action to use (PRINT_DEFAULT_ACTION, PRINT_SILENT, PRINT_SHOW_DIALOG_BOX)
	 * @param pJob The printer job to use.
	 */
	public void print(int action, PrinterJob pJob);	
	
	/**
	 * Print out the page.
	 * @param action The action to use (PRINT_DEFAULT_ACTION, PRINT_SILENT, PRINT_SHOW_DIALOG_BOX)
	 * @param printerName The name of the printer to print to. 
	 */
	public void print(int action, String printerName);	
	
	/**
	 * Sets the print request attributes.
	 * @param attr
	 */
	public void setPrintRequestAttributeSet(PrintRequestAttributeSet attr);
	
	/**
	 * Gets the print request attributes.
	 */
	public PrintRequestAttributeSet getPrintRequestAttributeSet();
	
	/**
	 * Shows a print preview of the current page.
	 */
	public int printPreview();
	
	/**
	 * Shows a print preview of the current page in a new window.
	 */
	public IBrowserCanvas printPreviewInNewWindow(boolean useFrame);

	/**
	 * Set whether the background is printed or not.
	 * @param printBG
	 */
	public void setPrintBackground(boolean printBG);
	
	/**
	 * Set the page orientation, either: PRINT_ORIENTATION_PORTRAIT or PRINT_ORIENTATION_LANDSCAPE
	 * @param orientation
	 */
	public void setPrintPageOrientation(int orientation);
	
	/**
	 * Set the printer margins.
	 */
	public void setPrinterMargin(int top, int bottom, int left, int right);
	
	/** 
	 * Get the printer margin for the top print setting. 
	 */
	public int getPrinterMarginTop();
	/** 
	 * Get the printer margin for the bottom print setting. 
	 */
	public int getPrinterMarginBottom();
	/** 
	 * Get the printer margin for the left print setting. 
	 */
	public int getPrinterMarginLeft();
	/** 
	 * Get the printer margin for the right print setting. 
	 */
	public int getPrinterMarginRight();
	
	/**
	 * Tells the browser to use the parent window content for the source rather than the current window
	 * @param useParent True use parent source
	 */
	public void setPopupParentWindow(boolean useParent);
	
	/**
	 * Shows or hides the scroll bars on the page.
	 * @param visible True = visible, False = not visible
	 */
	public void showScrollBars(boolean visible);
	
	/**
	 * Sets a preference on the instance.
	 * @param name Name of the preference.
	 * @param value Value to change it to.
	 */
	public void setPrefProperty(String name, boolean value);
	
	/**
	 * Sets a preference on the instance.
	 * @param name Name of the preference.
	 * @param value Value to change it to.
	 */
	public void setPrefProperty(String name, int value);
	
	/**
	 * Sets a preference on the instance.
	 * @param name Name of the preference.
	 * @param value Value to change it to.
	 */
	public void setPrefProperty(String name, String value);

	/**
	 * Add browser listener.
	 * @param listener The listener to add.
	 */
	public void addBrowserListener(BrowserListener listener);

	/**
	 * Add a listener for Javascript events.
	 * @param listener The listener instance to add.
	 */
	public void addJavascriptListener(JavascriptListener listener);

	/**
	 * Add network listener.
	 * @param listener The listener to add.
	 */
	public void addNetworkListener(NetworkListener listener);

	/**
	 * Add mouse listener.
	 * @param listener The listener to add.
	 */
	public void addMouseListener(MouseListener listener);

	/**
	 * Add key listener.
	 * @param listener The listener to add.
	 */
	public void addKeyListener(KeyListener listener);

	/**
	 * Add window listener.
	 * @param listener The listener to add.
	 */
	public void addWindowListener(WindowListener listener);

	/**
	 * Add a new PromptListener for Javascript "prompt dialog" callbacks
	 * @param listener Instance of a PromptListener to add
	 */
	public void addPromptListener(PromptListener listener);

	/**
	 * Remove window listener.
	 * @param listener The listener to remove.
	 */
	public void removeWindowListener(WindowListener listener);

	/**
	 * Removes an existing BrowserListener object.
	 * @param listener The instance that was added. 
	 */
	public void removeBrowserListener(BrowserListener listener);

	/**
	 * Removes a JavascriptListener. 
	 * @param listener The JavascriptListener instance that has been added. 
	 */
	public void removeJavascriptListener(JavascriptListener listener);

	/**
	 * Remove network listener.
	 * @param listener The listener to remove.
	 */
	public void removeNetworkListener(NetworkListener listener);

	/**
	 * Remove mouse listener.
	 * @param listener The listener to remove.
	 */
	public void removeMouseListener(MouseListener listener);

	/**
	 * Remove key listener.
	 * @param listener The listener to remove.
	 */
	public void removeKeyListener(KeyListener listener);

	/**
	 * Remove prompt listener.
	 * @param listener The listener to remove.
	 */
	public void removePromptListener(PromptListener listener);
	
	/**
	 * Execute a script in the current page on this instance of the browser.
	 * @param javascript
	 */
	public void executeScript(String javascript);
	
	/**
	 * Execute a script in the current page on this instance of the browser with a return value. 
	 * @param javascript 
	 */
	public String executeScriptWithReturn(String javascript);
		
	/**
	 * Execute a HTTP POST request for the given URL.   
	 * @param url The URL to submit the POST request to.
	 * @param data The data to pass in the request.
	 */
	public void httpPOST(String url, String data);

	/**
	 * Execute a HTTP POST request for the given URL.   
	 * @param url The URL to submit the POST request to.
	 */
	public void httpPOST(String url, File filePath, String fileParameterName, String contentType);
	
	/**
	 * Execute a HTTP POST request for the given URL with the default content type.
	 * @param url The URL to submit the POST request to.
	 */
	public void httpPOST(String url, File filePath, String fileParameterName);
	
	/** 
	 * Gets a boolean value in the preferences based upon the name passed.
	 * @param name Name of the preference to get.
	 */
	public boolean getBoolPrefProperty(String name);
	
	/** 
	 * Gets a integer value in the preferences based upon the name passed.
	 * @param name Name of the preference to get.
	 */
	public int getIntPrefProperty(String name);
	
	/** 
	 * Gets a string value in the preferences based upon the name passed.
	 * @param name Name of the preference to get.
	 */
	public String getStringPrefProperty(String name);
	
	/**
	 * Tells whether the cache is currently disabled.
	 * @return True if disabled and false if not.
	 */
	public boolean isCacheDisabled();
	
	/**
	 * Disables the cache. 
	 */
	public void disableCache();
	
	/**
	 * Enables the cache after it has been disabled.
	 */
	public void enableCache();
	
	/**
	 * Adds a URL that is blocked from loading in this browser.
	 * @param url A URL to block from loading
	 */
	public void addBlockedURL(String url);
	
	/**
	 * Remove a URL from the blocked list.
	 * @param url A URL block to remove
	 */
	public void removeBlockedURL(String url);
	
	/**
	 * Gets the text that has been selected on the browser.
	 * @return The selected text.
	 */
	public String getSelectedText();
	
	/** 
	 * Destroys the native/peer portions of an object. 
	 */
	public void destroy();

	/**
	 * Highlights the currently selected text.
	 * @param color The highlight color.
	 */
	void highlightSelectedText(Color color);
	
	/**
	 * Enable all cookies to be stored by this browser.
	 */
	public void enableCookies();
	
	/**
	 * Disable all cookies being stored by this browser.
	 */
	public void disableCookies();
	
	/**
	 * If cookies are enabled for this browser
	 * @return true enabled | false not enabled
	 */
	public boolean isCookiesEnabled();
	
	/**
	 * Enables or disables the use of plugins.
	 * @param enablePlugins True if they should be enabled or False if they should be disabled.
	 */
	public void enablePlugins(boolean enablePlugins);

	/**
	 * You can see if plugins are enabled or not.
	 * @return True if enabled and false if they aren't.
	 */
	public boolean isPluginsEnabled();
	
	/**
	 * Given an image, creates a URL that the browser can render.
	 * @param bi BufferedImage to show up in the page.
	 * @return A URL representing the image.
	 */
	public String makeImageUrl(BufferedImage bi);
	
	/**
	 * Removes an image created by makeImageUrl().
	 * @param url URL created by makeImageUrl(). 
	 */
	public void removeImage(String url);
	
	/**
	 * Inserts HTML into the current page.
	 * @param html HTML data to insert. 
	 */
	public void insertHTML(String html);
	
	/**
	 * Gets the cookies for the given URL.
	 * @param url The URL whose cookies are returned.
	 */
	public String getCookie(String url);
	/**
	 * Gets the cookies for the current page.
	 */
	public String getCookie();
	
	/**
	 * Returns cookie(s) by interrogating HTTP header responses.
	 */
	public String getCookieFromHttp(String url);
	
	
	/**
	 * Sets a cookie for the current page.
	 * @param cookieDataString The cookie data.
	 */
	public void setCookie(String cookieDataString);
	/**
	 * Sets a cookie for the given URL.
	 * @param url The URL the cookie belongs to.
	 * @param cookieDataString The cookie data.
	 */
	public void setCookie(String url, String cookieDataString);
	/**
	 * Deletes all cookies.
	 */
	public void deleteCookies();

	/**
	 * This method will send a keypress event to the current element that has the focus on the page.
	 * @param keyCode - Unicode character map value
	 * @param shiftController - Flag to determine which of shift/ctrl etc are in a down state
	 */
	public void sendKeyPressToElement(int keyCode, int shiftController);

	/**
	 * This is used to get the element under the caret's (cursor) position.
	 * @param resolveSelection - Set to true to try to find the element under selected/highlighted text, set to false to return the standard focus element
	 */
	public IElement getElementAtCaretPosition(boolean resolveSelection);
	/**
	 * Increases text zoom.
	 */
	public void increaseTextZoom();
	/**
	 * Decreases text zoom.
	 */
	public void decreaseTextZoom();
	/**
	 * Returns the W3C document node.
	 */
	public Node getW3CDocument();
	
	/**
	 * Take a snapshot of the browser or the whole rendered page.
	 * 
	 * @param includeScrollBars True if you wish to include the scroll bars 
	 * 		in the capture.
	 * @param fullPage True to capture the full page.
	 * @return The bufferedimage for the snapshot of the rendered page.
	 */
	public BufferedImage saveToBufferedImage(boolean includeScrollBars, 
			boolean fullPage);
	
	/**
 	 * Save the current page into a bitmap image.
 	 * 
 	 * @param filename Value of the filename to store the image file under.
 	 * @param fullPage True to capture the full page.
	 */
	public int savePageToBitmapImage(String filename, boolean fullPage);
	
	/**
	 * Sets the preferred size for the rendering engine.
	 * @param width Width of the preferred size
	 * @param height Height of the preferred size
	 */
	public void setPreferredSize(int width, int height);

	/**
	 * Disables the HTTPS Dialog windows from popping up when a page loads.
	 * @param disabled true = disable it, and false = enabled it
	 */
	public void disableHTTPSDialog(boolean disabled);
	
	/**
	 * Returns the status of the HTTPS Dialog.
	 * @return True if disabled and false if enabled.
	 */
	public boolean getdisableHTTPSDialog();
	
	/**
	 * Enables or disables image loading.
	 * 
	 * @param enabledState true if the images support should be on, or false if
	 *        is should be ignored.
	 */
	public void enableImageLoading(boolean enabledState);
	
	/**
	 * This will dispatch a mouse click event at the given point.
	 * 
	 * @param x The horizontal offset from the left of the browser.
	 * @param y The vertical offset from the top of the browser.
	 */
	public void dispatchClickEventToPoint(int x, int y);
	
}
