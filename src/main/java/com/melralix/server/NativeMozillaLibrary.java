package com.melralix.server;

import com.melralix.dom.server.ServerDocument;
import com.melralix.dom.server.Element;
import com.melralix.server.applet.AppletHelper;
import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.applet.JSObject;
import com.melralix.server.applet.JVMTagInfo;
import com.melralix.server.applet.PluginHandle;
import com.melralix.server.applet.PluginTagInfo;
import com.melralix.server.applet2.js.Variant;
import com.melralix.server.debug.DebugLog;
import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.result.DomResultHolder;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.draw.geometry.Rect;
import com.melralix.server.draw.geometry.Point2;
import com.melralix.server.draw.geometry.Quad;
import com.melralix.server.draw.geometry.Size;
import com.melralix.server.draw.DefaultDrawTarget;
import com.melralix.server.draw.RenderMode;
import com.melralix.server.find.FindBundle;
import com.melralix.server.image.ConcreteImage;
import com.melralix.server.image.ImageWrapper;
import com.melralix.server.loader.CoreLibraryLoader;
import com.melralix.server.loader.LibraryLoader;
import com.melralix.server.loader.PreloadLibraryLoader;
import com.melralix.server.pointer.ChannelPointer;
import com.melralix.server.pointer.CocoaViewPointer;
import com.melralix.server.pointer.DocumentPointer;
import com.melralix.server.pointer.HistoryPointer;
import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodeListPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.server.pointer.PluginPortPointer;
import com.melralix.server.pointer.RangePointer;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.pointer.SwingWindowPointer;
import com.melralix.server.pointer.TransferablePointer;
import com.melralix.server.print.SwingPrintBundle;
import com.melralix.server.support.Charsets;
import com.melralix.server.swing.SwingClipboard;
import com.melralix.server.swing.SwingClipboardTransferable;
import com.melralix.server.swing.SwingDeviceContext;
import com.melralix.server.swing.SwingFontInfo;
import com.melralix.server.swing.SwingGfxFont;
import com.melralix.server.swing.SwingGfxFontMetrics;
import com.melralix.server.swing.SwingMetrics;
import com.melralix.server.swing.SwingTheme;
import com.melralix.server.swing.SwingWindow;
import com.melralix.server.swing.drawtypes.ClipOperation;
import com.melralix.server.swing.drawtypes.DrawImageFill;
import com.melralix.server.swing.drawtypes.FillOperation;
import com.melralix.server.swing.drawtypes.ImageMask;
import com.melralix.server.swing.drawtypes.DrawParams;
import com.melralix.server.swing.drawtypes.PopGroupOperation;
import com.melralix.server.swing.drawtypes.PushGroupOperation;
import com.melralix.server.swing.drawtypes.ResetClipOperation;
import com.melralix.server.swing.drawtypes.RestoreOperation;
import com.melralix.server.swing.drawtypes.SaveOperation;
import com.melralix.server.swing.drawtypes.SetColorOperation;
import com.melralix.server.swing.drawtypes.DrawStroke;
import com.melralix.server.swing.drawtypes.SetLineWidthOperation;
import com.melralix.server.swing.drawtypes.DrawComposite;
import com.melralix.server.swing.drawtypes.SetSourceOperation;
import com.melralix.server.swing.drawtypes.StrokeOperation;
import com.melralix.server.swing.drawtypes.path.SwingPathObject;
import com.melralix.server.swing.font.FontDescriptor;
import com.melralix.server.swing.theme.ScrollbarDrawInfo;
import com.melralix.server.swing.theme.DrawContext;
import com.melralix.server.swing.theme.ControlState;
import com.melralix.swing.MutableRequestHeaders;
import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.NetworkEvent;
import com.melralix.swing.event.PromptEvent;
import com.melralix.swing.event.ProtocolEvent;
import com.melralix.se.event.internal.PromptSaveToFileEvent;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Locale;

import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class NativeMozillaLibrary
{
    
    public static final void safeLoad( final String name ) {
        try {
            Runtime.getRuntime().load( name );
        }
        catch( final UnsatisfiedLinkError error ) {
            System.err.println( error );
        }
    }
    
    static void loadLibraries( final LoadConfiguration configuration ) {
        final boolean startupWasAborted = NativeMozillaLibrary.abortRequested;
        if( BrowserFactory.logLevel.value() ) {
            BrowserFactory.forceCopy = true;
            BrowserFactory.loadJarFromDirs();
            BrowserFactory.loadJarFromSearch();
            BrowserFactory.forceCopy = false;
        }
        final String nativeLibraryLoadDir = configuration.getNativeLibraryLoadDir();
        final String coreComponentsLoadDir = configuration.getCoreComponentsLoadDir();
        switch( BrowserFactory.getStatus() ) {
        case 0: {
            new LibraryLoader( configuration ).loadAllLibraries();
            if( !startupWasAborted ) {
                break;
            }
            // falls through
        }
        case 3: {
            try {
                safeLoad( coreComponentsLoadDir + File.separator + decodeString( "" ) );
                preLoadLibraries( coreComponentsLoadDir );
            }
            catch( final Exception ex1 ) {}
            safeLoad( coreComponentsLoadDir + File.separator + decodeString( "" ) );
            safeLoad( coreComponentsLoadDir + File.separator + decodeString( "" ) );
            safeLoad( coreComponentsLoadDir + File.separator + decodeString( "" ) );
            safeLoad( coreComponentsLoadDir + File.separator + decodeString( "" ) );
            safeLoad( coreComponentsLoadDir + File.separator + decodeString( "" ) );
            safeLoad( coreComponentsLoadDir + File.separator + decodeString( "" ) );
            // falls through
        }
        case 1:
        case 5: {
            new CoreLibraryLoader( configuration ).loadCoreLibraries();
            if( !startupWasAborted ) {
                break;
            }
            // falls through
        }
        case 4: {
            try {
                safeLoad( coreComponentsLoadDir + File.separator + decodeString( "" ) );
                preLoadLibraries( coreComponentsLoadDir );
                break;
            }
            catch( final Exception ex2 ) {
                if( !startupWasAborted ) {
                    break;
                }
            }
            // falls through
        }
        case 2: {
            new PreloadLibraryLoader( configuration ).loadPreloadLibraries();
        }
        }
        Toolkit.getDefaultToolkit();
        try {
            System.loadLibrary( decodeString( "" ) );
        }
        catch( final UnsatisfiedLinkError error1 ) {
            try {
                System.loadLibrary( decodeString( "" ) );
            }
            catch( final UnsatisfiedLinkError error2 ) {}
        }
        System.load( nativeLibraryLoadDir + File.separator + BrowserFactory.jarResourceName );
        setMozPath( coreComponentsLoadDir, Thread.currentThread().getThreadGroup() );
        Runtime.getRuntime().addShutdownHook( new GtkShutdownThread() );
    }
    
    public static boolean abortRequested;
    
    public static final String getCoreComponentsLoadDir() {
        return BrowserFactory.getCoreComponentsDir();
    }
    
    public static final String getMozillaProfileDir() {
        return BrowserFactory.getBaseFilePath();
    }
    
    static final void setMozillaThread() {
        BrowserFactory.mainThread = Thread.currentThread();
    }
    
    static final void unsetMozillaThread() {
        BrowserFactory.mainThread = null;
        WaitHandle.signalAll();
    }
    
    public static final native String getMozillaVersion( final Object lock, final boolean locked );
    
    public static final native void setMozPath( final String coreComponentsDir, final ThreadGroup callbackGroup );
    
    public static final native void destroyNativeBrowserInstance( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native MozillaPointer spawnSwingMozilla( final MozillaBrowserCanvas canvas, final Object lock, final boolean locked );
    
    public static final native void setActivateBrowser( final MozillaPointer pointer, final boolean active );
    
    public static final native void killGTK( final Object lock, final boolean locked );
    
    public static final native void shutdownMozilla();
    
    public static final native void loadURL( final MozillaPointer pointer, final String url );
    
    public static final native void stopLoad( final MozillaPointer pointer );
    
    public static final native boolean canGoBack( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native boolean canGoForward( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native void goBack( final MozillaPointer pointer );
    
    public static final native void goForward( final MozillaPointer pointer );
    
    public static final native void reload( final MozillaPointer pointer, final int flags );
    
    public static final native String getTitle( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native void loadHTML( final MozillaPointer pointer, final String html, final String characterSet, final String baseUrl );
    
    public static final native void loadURLWithPost( final MozillaPointer pointer, final int postType, final String postData, final byte[] encodedData, final String url, final String mimeType );
    
    public static final native String getCookie( final String url, final Object lock, final boolean locked );
    
    public static final native void setCookie( final String url, final String cookie );
    
    public static final native String getPageSource( final MozillaPointer pointer, final DocumentPointer document );
    
    public static final native void setSize( final MozillaPointer pointer, final int width, final int height );
    
    public static final native void callDoDOMTask( final GetDomDoc task, final Object lock, final boolean locked, final boolean openedPopup );
    
    public static final native void setPopupParentWindow( final MozillaPointer pointer, final boolean modalPopups );
    
    public static final native boolean getPopupParentWindow( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native int setProxySettings( final String host, final int port, final int type );
    
    public static final native int useProxy( final int proxyType );
    
    public static final native int autoconfigureProxy( final String url );
    
    public static final native int setProxyBypasses( final String host );
    
    public static final native String getProxyBypasses( final Object lock, final boolean locked );
    
    public static final native void saveToFile( final MozillaPointer pointer, final String fileName, final String characterSet, final boolean includeResources );
    
    public static final native void setCookieMode( final int mode );
    
    public static final native int getCookieMode( final Object lock, final boolean locked );
    
    public static final native int findInPage( final MozillaPointer pointer, final String text, final boolean matchCase, final boolean backwards, final boolean wrap, final Object lock, final boolean locked );
    
    public static final native void switchEditingMode( final MozillaPointer pointer, final boolean editable );
    
    public static final native boolean getHTMLEditingMode( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static native void print( final MozillaPointer pointer, final SwingPrintBundle bundle );
    
    public static final native void printPreview( final MozillaPointer pointer, final MozillaPointer previewPointer, final SwingPrintBundle bundle );
    
    public static final native void undoOnFocused( final MozillaPointer pointer );
    
    public static final native void redoOnFocused( final MozillaPointer pointer );
    
    public static final native boolean canDoUndoOnFocused( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native boolean canDoRedoOnFocused( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native void copy( final MozillaPointer pointer );
    
    public static final native void cut( final MozillaPointer pointer );
    
    public static final native void paste( final MozillaPointer pointer );
    
    public static final native void selectAll( final MozillaPointer pointer );
    
    public static final native void setJavascriptEnabled( final boolean enabled );
    
    public static final native BufferedImage savePageToBufferedImage( final MozillaPointer pointer, final boolean wholePage, final boolean withScrollbars, final Object lock, final boolean locked );
    
    public static final native int setPrefProperty( final String name, final boolean value );
    
    public static final native int setPrefProperty( final String name, final int value );
    
    public static final native int setPrefProperty( final String name, final String value );
    
    public static final native String getStringPref( final String name, final Object lock, final boolean locked );
    
    public static final native void enableLoadImages( final MozillaPointer pointer, final boolean enable );
    
    public static final native void enablePlugins( final MozillaPointer pointer, final boolean enable );
    
    public static final native int getIntPref( final String name, final Object lock, final boolean locked );
    
    public static final native int getBoolPref( final String name, final Object lock, final boolean locked );
    
    public static final native void clearCache();
    
    public static final native DocumentPointer getDocument( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native String getDocTitle( final DocumentPointer document );
    
    public static final native String getBGColor( final DocumentPointer document );
    
    public static final native String getAlinkColor( final DocumentPointer document );
    
    public static final native String getCharSet( final DocumentPointer document );
    
    public static final native String getCookie( final DocumentPointer document );
    
    public static final native String getDomain( final DocumentPointer document );
    
    public static final native String getFgColour( final DocumentPointer document );
    
    public static final native String getLinkColour( final DocumentPointer document );
    
    public static final native NodeListPointer getAll( final DocumentPointer document );
    
    public static final native NodePointer getActiveElement( final MozillaPointer pointer );
    
    public static final native void putBgColor( final DocumentPointer document, final String color );
    
    public static final native NodeListPointer getAnchors( final DocumentPointer document );
    
    public static final native NodePointer getBody( final DocumentPointer document );
    
    public static final native void putAlinkColor( final DocumentPointer document, final String color );
    
    public static final native NodeListPointer getApplets( final DocumentPointer document );
    
    public static final native void putCookie( final DocumentPointer document, final String cookie );
    
    public static final native NodePointer createElement( final DocumentPointer document, final String tagName );
    
    public static final native NodeListPointer getEmbeds( final DocumentPointer document );
    
    public static final native void putFgColour( final DocumentPointer document, final String color );
    
    public static final native String getReferrer( final DocumentPointer document );
    
    public static final native NodePointer getElementFromPoint( final MozillaPointer pointer, final DocumentPointer document, final long x, final long y );
    
    public static final native NodeListPointer getForms( final DocumentPointer document );
    
    public static final native NodeListPointer getImages( final DocumentPointer document );
    
    public static final native void putLinkColour( final DocumentPointer document, final String color );
    
    public static final native NodeListPointer getLinks( final DocumentPointer document );
    
    public static final native String getVLinkColour( final DocumentPointer document );
    
    public static final native void putVLinkColour( final DocumentPointer document, final String color );
    
    public static final native void putDocTitle( final DocumentPointer document, final String title );
    
    public static final native String getDocSelectedText( final DocumentPointer document, final MozillaPointer pointer );
    
    public static final native RangePointer createRange( final DocumentPointer document );
    
    public static final native RangePointer getSelectionAsRange( final DocumentPointer document );
    
    public static final native NodePointer getElementById( final DocumentPointer document, final String id );
    
    public static final native DocumentPointer[] getChildFrames( final DocumentPointer document, final Class pointerClass );
    
    public static final native void addScrollBarListener( final MozillaPointer pointer, final DocumentPointer document );
    
    public static final native void documentScrollTo( final DocumentPointer document, final long x, final long y );
    
    public static final native void deleteSelectedText( final DocumentPointer document );
    
    public static final native boolean execCommand( final DocumentPointer document, final String command, final boolean showUI, final String value );
    
    public static final native void releaseDocumentPointer( final DocumentPointer document );
    
    public static final native int getElementCollectionLength( final NodeListPointer list );
    
    public static final native NodePointer getElementCollectionItem( final NodeListPointer list, final int index );
    
    public static final native void releaseElementCollectionPointer( final NodeListPointer list );
    
    public static final native String getElementTag( final NodePointer node );
    
    public static final native String getElementInnerHTML( final NodePointer node );
    
    public static final native String getElementClassName( final NodePointer node );
    
    public static final native void putElementClassName( final NodePointer node, final String className );
    
    public static final native String getElementID( final NodePointer node );
    
    public static final native void putElementID( final NodePointer node, final String id );
    
    public static final native String getElementAttribute( final NodePointer node, final String name );
    
    public static final native void putElementInnerHTML( final NodePointer node, final String html );
    
    public static final native void insertElementAdjHTML( final NodePointer node, final String where, final String html );
    
    public static final native void putElementTitle( final NodePointer node, final String title );
    
    public static final native void elementClick( final NodePointer node );
    
    public static final native boolean elementContains( final NodePointer node, final NodePointer other );
    
    public static final native NodePointer getElementParentElement( final NodePointer node );
    
    public static final native String getElementOuterHTML( final NodePointer node );
    
    public static final native void putElementOuterHTML( final NodePointer node, final String html );
    
    public static final native void setElementAttribute( final NodePointer node, final String name, final String value );
    
    public static final native boolean removeElementAttribute( final NodePointer node, final String name );
    
    public static final native int getElementOffsetTop( final NodePointer node );
    
    public static final native int getElementOffsetLeft( final NodePointer node );
    
    public static final native int getElementOffsetWidth( final NodePointer node );
    
    public static final native int getElementOffsetHeight( final NodePointer node );
    
    public static final native int getElementSourceIndex( final NodePointer node );
    
    public static final native NodePointer getElementOffsetParent( final NodePointer node );
    
    public static final native String getElementLang( final NodePointer node );
    
    public static final native void putElementLang( final NodePointer node, final String lang );
    
    public static final native NodeListPointer getElementChildren( final NodePointer node );
    
    public static final native boolean isElementTextNode( final NodePointer node );
    
    public static final native String getElementTextNodeText( final NodePointer node );
    
    public static final native String getElementValue( final NodePointer node );
    
    public static final native void setElementValue( final NodePointer node, final String value );
    
    public static final native void releaseElementPointer( final NodePointer node );
    
    public static final native String rangeToString( final RangePointer range );
    
    public static final native int getRangeEndOffset( final RangePointer range );
    
    public static final native NodePointer getRangeEndContainer( final RangePointer range );
    
    public static final native int getRangeStartOffset( final RangePointer range );
    
    public static final native NodePointer getRangeStartContainer( final RangePointer range );
    
    public static final native void surroundRangeContents( final RangePointer range, final NodePointer node );
    
    public static final native void deleteRangeContents( final RangePointer range );
    
    public static final native void setRangeStart( final RangePointer range, final NodePointer node, final int offset );
    
    public static final native void setRangeEndAfter( final RangePointer range, final NodePointer node );
    
    public static final native void setRangeStartBefore( final RangePointer range, final NodePointer node );
    
    public static final native void setRangeStartAfter( final RangePointer range, final NodePointer node );
    
    public static final native void setRangeEnd( final RangePointer range, final NodePointer node, final int offset );
    
    public static final native void setRangeEndBefore( final RangePointer range, final NodePointer node );
    
    public static final native void collapseRange( final RangePointer range, final boolean toStart );
    
    public static final native NodePointer getRangeAncestorContainer( final RangePointer range );
    
    public static final native void releaseRangePointer( final RangePointer range );
    
    public static final native void makeImageUrl( final int protocolId, final BufferedImage image );
    
    public static final native int getScrollBarTotalHeight( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native int getScrollBarCurrentHeight( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native int getScrollBarYPos( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native void scrollToY( final MozillaPointer pointer, final int y );
    
    public static final native void setShowScrollBars( final MozillaPointer pointer, final boolean show );
    
    public static final native int getScrollBarTotalWidth( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native int getScrollBarCurrentWidth( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native int getScrollBarXPos( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native void scrollToX( final MozillaPointer pointer, final int x );
    
    public static final native void executeScript( final MozillaPointer pointer, final String script );
    
    public static final native String executeScriptWithResult( final MozillaPointer pointer, final String script, final Object lock, final boolean locked );
    
    public static final native void setProxyAuth( final String user, final String password );
    
    public static final native void sendKeyToFocused( final MozillaPointer pointer, final int keyCode, final int modifiers );
    
    public static final native String getSelectedText( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native void deleteAllCookies();
    
    public static final native void registerProtocol( final MozillaPointer pointer, final String protocol );
    
    public static final native void protocolOnStart( final MozillaPointer pointer, final ChannelPointer channel, final String mime );
    
    public static final native void protocolOnStop( final MozillaPointer pointer, final ChannelPointer channel, final int status );
    
    public static final native void protocolOnData( final MozillaPointer pointer, final ChannelPointer channel, final byte[] data );
    
    public static final native void textZoom( final MozillaPointer pointer, final boolean increase );
    
    public static native void setFullZoom( final MozillaPointer pointer, final double zoom );
    
    public static native double getFullZoom( final MozillaPointer pointer, final Object lock, final boolean locked );
    
    public static final native void insertHTML( final MozillaPointer pointer, final String html );
    
    public static final native void doAppletShowDocument( final int instanceId, final String url, final String target );
    
    public static final native void setRegistration( final String name, final String key );
    
    public static final native void setWindowlessPluginSmoothScrolling( final MozillaPointer pointer, final boolean enable );
    
    public static final native CocoaViewPointer createOSXPluginPort();
    
    public static final native void importCertificate( final byte[] certificate, final int certificateType, final boolean allowOverwrite, final String nickname );
    
    public static native void importCertificateAuthorityCertificate( final byte[] certificate );
    
    public static native void importPkcs12File( final String fileName, final String password );
    
    public static final native String[] getCertificateNameList( final Object lock, final boolean locked );
    
    public static final native byte[] getCertificateByName( final String nickName, final Object lock, final boolean locked );
    
    public static final native Object[] getCertificates( final Object lock, final boolean locked );
    
    public static final native void setCertificateTrust( final byte[] certificate, final int certificateType, final boolean allowOverwrite );
    
    public static final native void deleteCertificate( final byte[] certificate, final int certificateType );
    
    public static final native boolean getCertificateTrust( final byte[] certificate, final int certificateType, final Object lock, final boolean locked );
    
    public static native void preloadOsxLibrary( final byte[] library );
    
    public static final void annoyThePoorOldUser( final MozillaPointer pointer, final boolean print ) {
        RegistrationNag.show( print, BrowserFactory.findCanvas( pointer ) );
    }
    
    public static final void doDOMTask( final GetDomDoc domDoc ) {
        domDoc.e();
    }
    
    public static final void onURLChange( final MozillaPointer pointer, final String url ) {
        final MozillaBrowserCanvas c = BrowserFactory.findCanvas( pointer );
        if( c == null ) {
            return;
        }
        BrowserFactory.submit( new UrlPropagator( c, url ) );
    }
    
    public static final void onTitleChange( final MozillaPointer pointer, final String title ) {
        final MozillaBrowserCanvas c = BrowserFactory.findCanvas( pointer );
        if( c == null ) {
            return;
        }
        BrowserFactory.submit( new TitlePropagator( c, title ) );
    }
    
    public static final void onLinkChange( final MozillaPointer pointer, final String url ) {
        final MozillaBrowserCanvas c = BrowserFactory.findCanvas( pointer );
        if( c == null ) {
            return;
        }
        BrowserFactory.submit( new LinkChangeTask( c, url ) );
    }
    
    public static final void onFavicon( final MozillaPointer pointer, final BufferedImage highlighted ) {
        final MozillaBrowserCanvas c = BrowserFactory.findCanvas( pointer );
        if( c == null ) {
            return;
        }
        BrowserFactory.submit( new FaviconEventTask( c, highlighted ) );
    }
    
    public static final void onBeforeNavigate( final MozillaPointer pointer, final String url ) {
        final MozillaBrowserCanvas c = BrowserFactory.findCanvas( pointer );
        if( c == null ) {
            return;
        }
        BrowserFactory.submit( new BeforeNavigateTask( c, url ) );
    }
    
    public static final boolean onLoadIntercept( final MozillaPointer pointer, final String url ) {
        final MozillaBrowserCanvas c = BrowserFactory.findCanvas( pointer );
        if( c == null ) {
            return false;
        }
        if( url != null && url.equalsIgnoreCase( decodeString( "" ) ) ) {
            return false;
        }
        DebugLog.log( decodeString( "" ) );
        final BrowserEvent event = new BrowserEvent( c );
        event.setURL( url );
        // [0] receives the listener's answer, [1] is set once the listener has finished
        final boolean[] abort = { false, false };
        new BrowserEventDispatchTask( c.getBackgroundThread(), c, abort, event );
        final boolean checkPrefix = PrefixFilter.INSTANCE.isAllowed( url );
        boolean done;
        do {
            if( !checkPrefix ) {
                PendingTaskQueue.processPending();
            }
            synchronized( abort ) {
                done = abort[ 1 ];
                if( !done ) {
                    try {
                        abort.wait( 10L );
                    }
                    catch( final InterruptedException ex ) {}
                }
            }
        } while( !done );
        if( !checkPrefix ) {
            PendingTaskQueue.processPending();
        }
        DebugLog.log( decodeString( "" ) );
        return abort[ 0 ];
    }
    
    public static final boolean onBeforeNavigate( final MozillaPointer pointer, final String url, final String postData, final String charset, final String httpHeaders, final boolean noPost ) {
        final MozillaBrowserCanvas c = BrowserFactory.findCanvas( pointer );
        if( c == null ) {
            return false;
        }
        BrowserFactory.submit( new BeforeNavigateTask( c, url, postData, httpHeaders, charset, noPost ) );
        return false;
    }
    
    public static final void onJavascriptStatusChange( final MozillaPointer pointer, final String status ) {
        final MozillaBrowserCanvas c = BrowserFactory.findCanvas( pointer );
        if( c == null ) {
            return;
        }
        BrowserFactory.submit( new JavascriptStatusTask( c, status ) );
    }
    
    public static final void onJavascriptMessage( final String message, final String scriptFile, final String category, final int linenumber, final int colNumber, final int flags ) {
        BrowserFactory.submit( new JavascriptEventTask( message, scriptFile, category, linenumber, colNumber, flags ) );
    }
    
    public static final void onProgressChange( final MozillaPointer pointer, final int curProgress, final int maxProgress ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new ProgressPropagator( canvas, curProgress, maxProgress ) );
    }
    
    public static final void onHttpResponse( final MozillaPointer pointer, final String url, final int statusCode, final String mime, final String characterSet, final String headers, final byte[] reasonPhrase ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.dispatch( new NetworkEventTask2( canvas, statusCode, reasonPhrase == null ? null : new String( reasonPhrase ), headers, 0, null, url ) );
    }
    
    public static final void onNetworkError( final MozillaPointer pointer, final int errorType ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new NetworkErrorTask( canvas, errorType ) );
    }
    
    public static final void onDocumentLoad( final MozillaPointer pointer ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new DocumentLoadTask( canvas ) );
    }
    
    public static final void onDocumentStop( final MozillaPointer pointer, final String url, final String charSet ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new DocumentStopTask( canvas, url, charSet ) );
    }
    
    public static final void onNetworkStatus( final MozillaPointer pointer, final int status ) {
        final MozillaBrowserCanvas c = BrowserFactory.findCanvas( pointer );
        if( c == null ) {
            return;
        }
        BrowserFactory.submit( new NetworkStatusTask( c, status ) );
    }
    
    public static final MozillaPointer onNewWindow( final MozillaPointer pointer ) {
        final MozillaBrowserCanvas c = BrowserFactory.findCanvas( pointer );
        if( c != null && c.getAllowPopups() ) {
            final MozillaBrowserCanvas popped = BrowserFactory.createCanvas();
            BrowserFactory.submit( new WindowEventTask( c, 640, 480, popped, 0 ) );
            return popped.getNativePointer();
        }
        return MozillaPointer.NULL;
    }
    
    public static final void onBrowserDestruction( final MozillaPointer pointer ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas != null ) {
            BrowserFactory.submit( new PopupWindowCallback( canvas ) );
        }
    }
    
    public static final void onWindowResize( final MozillaPointer pointer, final int width, final int height ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new WindowResizePropagator( canvas, width, height ) );
    }
    
    public static final boolean focusNextSwingComponent( final MozillaPointer pointer ) {
        boolean alterSelection = false;
        final MozillaBrowserCanvas lastFocused = BrowserFactory.findCanvas( pointer );
        if( lastFocused != null ) {
            alterSelection = lastFocused.focusNextComponent();
        }
        return alterSelection;
    }
    
    public static final boolean focusPreviousSwingComponent( final MozillaPointer pointer ) {
        boolean alterSelection = false;
        final MozillaBrowserCanvas lastFocused = BrowserFactory.findCanvas( pointer );
        if( lastFocused != null ) {
            alterSelection = lastFocused.focusPreviousComponent2();
        }
        return alterSelection;
    }
    
    public static final void onKeyDown( final MozillaPointer pointer, final int key, final int modifierBits ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new KeysEvents( canvas, KeysEvents.DOMKEYDOWN, modifierBits, key, '\u0000' ) );
    }
    
    public static final void onKeyUp( final MozillaPointer pointer, final int key, final int modifierBits ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new KeysEvents( canvas, KeysEvents.DOMKEYUP, modifierBits, key, '\u0000' ) );
    }
    
    public static final void onKeyPress( final MozillaPointer pointer, final int key, final int modifierBits, final char ch ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new KeysEvents( canvas, KeysEvents.DOMKEYPRESS, modifierBits, key, ch ) );
    }
    
    public static final void onClick( final MozillaPointer pointer, final int x, final int y, final int modifierBits, final NodePointer node ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new DomMouseEventTask( canvas, 1, x, y, modifierBits, node ) );
    }
    
    public static final void onDblClick( final MozillaPointer pointer, final int x, final int y, final int modifierBits, final NodePointer node ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new DomMouseEventTask( canvas, 2, x, y, modifierBits, node ) );
    }
    
    public static final void onMouseDown( final MozillaPointer pointer, final int x, final int y, final int modifierBits, final NodePointer node ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new DomMouseEventTask( canvas, 3, x, y, modifierBits, node ) );
    }
    
    public static final void onMouseUp( final MozillaPointer pointer, final int x, final int y, final int modifierBits, final NodePointer node ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new DomMouseEventTask( canvas, 4, x, y, modifierBits, node ) );
    }
    
    private static Element makeElementFromNodePointer( final NodePointer pointer, final MozillaBrowserCanvas canvas ) {
        return new Element( pointer, canvas, canvas.commandQueue );
    }
    
    public static final void onCheckBoxChange( final MozillaPointer pointer, final boolean checked, final NodePointer oldNode ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        final Element oldEle = makeElementFromNodePointer( oldNode, canvas );
        if( !checked ) {
            BrowserFactory.submit( new FormEventTask( canvas, 1, oldEle ) );
            if( !NativeMozillaLibrary.abortRequested ) {
                return;
            }
        }
        BrowserFactory.submit( new FormEventTask( canvas, 0, oldEle ) );
    }
    
    public static final void onRadioSelected( final MozillaPointer pointer, final NodePointer domAddr ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        final Element ele = makeElementFromNodePointer( domAddr, canvas );
        BrowserFactory.submit( new FormEventTask( canvas, 2, ele ) );
    }
    
    public static final void onButtonClicked( final MozillaPointer pointer, final NodePointer domAddr ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        final Element ele = makeElementFromNodePointer( domAddr, canvas );
        BrowserFactory.submit( new FormEventTask( canvas, 4, ele ) );
    }
    
    public static final void onInputTextChanged( final MozillaPointer pointer, final NodePointer oldNode ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        final Element oldEle = makeElementFromNodePointer( oldNode, canvas );
        BrowserFactory.submit( new FormEventTask( canvas, 3, oldEle ) );
    }
    
    public static final void onScrollChange( final MozillaPointer pointer, final DocumentPointer domDoc, final int scrollX, final int scrollY ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        final ServerDocument doc = canvas.findDocument( domDoc );
        if( doc == null ) {
            return;
        }
        BrowserFactory.submit( new ScrollPropagator( canvas, doc, scrollX, scrollY ) );
    }
    
    public static ImageWrapper newImageWrapper( final int width, final int height, final int rowstride ) {
        return new ImageWrapper( width, height, rowstride );
    }
    
    public static ConcreteImage imageWrapperPrepareConcreteImage( final ImageWrapper wrapper, final ByteBuffer source, final boolean threadSafe ) {
        return wrapper.load( source, threadSafe );
    }
    
    public static final BufferedImage createBufferedImage( final int width, final int height, final int type ) {
        BufferedImage image = null;
        final EventHandler handler = BrowserFactory.getHandler();
        if( handler != null ) {
            image = handler.createImage( width, height, type );
        }
        if( image == null ) {
            try {
                image = new BufferedImage( width, height, type );
            }
            catch( final OutOfMemoryError ex ) {}
        }
        return image;
    }
    
    public static final void paintToBufferedImage( final MozillaPointer pointer, final BufferedImage bi ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null || bi == null ) {
            return;
        }
        final Graphics2D bigraphics = bi.createGraphics();
        if( bigraphics == null ) {
            return;
        }
        bigraphics.setClip( 0, 0, bi.getWidth(), bi.getHeight() );
        canvas.paintSwingWindows( bigraphics );
    }
    
    public static final PromptEvent createPromptEvent( final MozillaPointer pointer, final int promptType, final String title, final String text, final String label, final String custom1, final String custom2, final String custom3, final String guid ) {
        final MozillaBrowserCanvas container = BrowserFactory.findCanvas( pointer );
        if( container == null ) {
            return null;
        }
        return new PromptEvent( container, promptType, title, text, label, custom1, custom2, custom3, guid );
    }
    
    public static final boolean onPromptDialog( final MozillaPointer pointer, final PromptEvent event ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return false;
        }
        return canvas.promptSynchronously( event );
    }
    
    public static final void onProtocolOpen( final MozillaPointer pointer, final String url, final ChannelPointer channelAddr ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return;
        }
        BrowserFactory.submit( new ProtocolPropagator( canvas, url, channelAddr, ProtocolEvent.REQUEST_OK, 0 ) );
    }
    
    public static final String onHttpHeaders( final MozillaPointer pointer, final String url, final String headers ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas == null ) {
            return null;
        }
        if( !canvas.getHTTPHeadersEnabled() ) {
            return null;
        }
        final MutableRequestHeaders mutableRequestHeaders = new MutableRequestHeaders( headers );
        final NetworkEvent event = new NetworkEvent( canvas, mutableRequestHeaders );
        event.setURL( url );
        final boolean[] abort = { false, false };
        new NetworkEventTask( canvas.getBackgroundThread(), canvas, abort, event );
        boolean done;
        do {
            synchronized( abort ) {
                done = abort[ 1 ];
                if( !done ) {
                    try {
                        abort.wait( 10L );
                    }
                    catch( final InterruptedException ex ) {}
                }
            }
        } while( !done );
        if( headers != null && !headers.equals( event.getMutableRequestHeaders().toString() ) ) {
            return event.getMutableRequestHeaders().getChanged();
        }
        return null;
    }
    
    public static final void showTooltip( final MozillaPointer pointer, final int x, final int y, final String tip ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas != null ) {
            SwingUtilities.invokeLater( new LoadUrlTask( canvas, x, y, tip ) );
        }
    }
    
    public static final void hideTooltip( final MozillaPointer pointer ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas != null ) {
            SwingUtilities.invokeLater( new RepaintTask( canvas ) );
        }
    }
    
    public static final void showContextMenu( final MozillaBrowserCanvas c, final Node element, final long flags, final int x, final int y ) {
        if( c == null ) {
            return;
        }
        final Thread callingThread = Thread.currentThread();
        final ThreadGroup callingThreadGroup = callingThread.getThreadGroup();
        try {
            // run under the browser thread's class loader and thread group, then restore the group
            final Thread t = c.getBackgroundThread();
            callingThread.setContextClassLoader( t.getContextClassLoader() );
            final ThreadGroup browserThreadGroup = t.getThreadGroup();
            final Field threadGroupField = ReflectionFieldCache.getCachedField();
            threadGroupField.setAccessible( true );
            threadGroupField.set( callingThread, browserThreadGroup );
            c.showContextMenu( element, flags, x, y );
            threadGroupField.set( callingThread, callingThreadGroup );
        }
        catch( final Exception ex ) {}
    }
    
    public static final String promptSaveToFile( final MozillaPointer pointer, final String filename, final String defaultDir, final String title ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        final PromptSaveToFileEvent dialog = new PromptSaveToFileEvent( canvas, filename, defaultDir, title );
        if( canvas != null ) {
            final boolean[] abort = { false };
            new PromptRequestTask( canvas.getBackgroundThread(), canvas, abort, dialog, true );
            boolean done;
            do {
                PendingTaskQueue.processPending();
                final Object treeLock = canvas.getTreeLock();
                synchronized( treeLock ) {
                    synchronized( abort ) {
                        done = abort[ 0 ];
                    }
                    if( !done ) {
                        try {
                            treeLock.notify();
                            treeLock.wait( 10L );
                        }
                        catch( final InterruptedException ex ) {}
                    }
                }
            } while( !done );
            PendingTaskQueue.processPending();
        }
        return dialog.getFilePath();
    }
    
    public static final String promptFileDialog( final MozillaPointer pointer, final String defaultFile, final String nameUpper ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        final PromptSaveToFileEvent dialog = new PromptSaveToFileEvent( canvas, defaultFile, nameUpper );
        if( canvas != null ) {
            final boolean[] abort = { false };
            new PromptDataTask( canvas.getBackgroundThread(), canvas, abort, dialog, true );
            boolean done;
            do {
                PendingTaskQueue.processPending();
                final Object treeLock = canvas.getTreeLock();
                synchronized( treeLock ) {
                    synchronized( abort ) {
                        done = abort[ 0 ];
                    }
                    if( !done ) {
                        try {
                            treeLock.notify();
                            treeLock.wait( 10L );
                        }
                        catch( final InterruptedException ex ) {}
                    }
                }
            } while( !done );
            PendingTaskQueue.processPending();
        }
        return dialog.getFilePath();
    }
    
    private static boolean inCertificateDialog = false;
    
    private static void setInCertificateDialog( final boolean novalue ) {
        NativeMozillaLibrary.inCertificateDialog = novalue;
    }
    
    static boolean isInCertificateDialog() {
        return NativeMozillaLibrary.inCertificateDialog;
    }
    
    static void markInCertificateDialog( final boolean value ) {
        setInCertificateDialog( value );
    }
    
    public static final short promptBadCertError( final MozillaPointer pointer, final byte[] extraInfo, final String url, final int errorFlags ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        short actionToTake = -1;
        if( canvas != null ) {
            final boolean[] abort = { false };
            final BadCertificateEvent event = new BadCertificateEvent( canvas, extraInfo, url, errorFlags );
            new BadCertificateTask( canvas.getBackgroundThread(), canvas, abort, event );
            boolean done;
            do {
                PendingTaskQueue.processPending();
                final Object treeLock = canvas.getTreeLock();
                synchronized( treeLock ) {
                    synchronized( abort ) {
                        done = abort[ 0 ];
                    }
                    if( !done ) {
                        try {
                            treeLock.notify();
                            treeLock.wait( 10L );
                        }
                        catch( final InterruptedException ex ) {}
                    }
                }
            } while( !done );
            PendingTaskQueue.processPending();
            actionToTake = event.getAction();
        }
        return actionToTake;
    }
    
    public static final String getJavaFontDir() {
        final String dir = System.getProperties().getProperty( decodeString( "" ) );
        return dir + decodeString( "" );
    }
    
    public static final void repaintBrowser( final MozillaBrowserCanvas c ) {
        if( c != null ) {
            c.repaint();
        }
    }
    
    public static final SwingWindow newSwingWindow( final SwingWindowPointer pointer, final MozillaBrowserCanvas c ) {
        final Thread callingThread = Thread.currentThread();
        final ThreadGroup callingThreadGroup = callingThread.getThreadGroup();
        SwingWindow window = null;
        try {
            final Thread t = c.getBackgroundThread();
            callingThread.setContextClassLoader( t.getContextClassLoader() );
            final ThreadGroup browserThreadGroup = t.getThreadGroup();
            final Field threadGroupField = ReflectionFieldCache.getCachedField();
            threadGroupField.setAccessible( true );
            threadGroupField.set( callingThread, browserThreadGroup );
            window = new SwingWindow( pointer );
            threadGroupField.set( callingThread, callingThreadGroup );
        }
        catch( final Exception ex ) {}
        return window;
    }
    
    public static final int swingWindowCreate( final MozillaBrowserCanvas c, final SwingWindow swingWindow, final int x, final int y, final int width, final int height, final int windowType, final SwingWindow parent ) {
        if( swingWindow != null ) {
            swingWindow.attach( c, new Rectangle( x, y, width, height ), windowType, parent );
        }
        return 0;
    }
    
    public static final void swingWindowDestroy( final SwingWindow swingWindow ) {
        if( swingWindow != null ) {
            swingWindow.getCanvas().getBackgroundThread().enqueue( new SwingWindowUpdater( swingWindow ) );
        }
    }
    
    public static final void swingWindowResizeBounds( final SwingWindow swingWindow, final int x, final int y, final int width, final int height, final boolean fullScreen ) {
        if( swingWindow != null ) {
            final Thread callingThread = Thread.currentThread();
            final ThreadGroup callingThreadGroup = callingThread.getThreadGroup();
            try {
                final MozillaBrowserCanvas c = swingWindow.getCanvas();
                final Thread t = c.getBackgroundThread();
                callingThread.setContextClassLoader( t.getContextClassLoader() );
                final ThreadGroup browserThreadGroup = t.getThreadGroup();
                final Field threadGroupField = ReflectionFieldCache.getCachedField();
                threadGroupField.setAccessible( true );
                threadGroupField.set( callingThread, browserThreadGroup );
                swingWindow.updateBounds( x, y, width, height, fullScreen );
                threadGroupField.set( callingThread, callingThreadGroup );
            }
            catch( final Exception ex ) {}
        }
    }
    
    public static final void swingWindowSetParent( final SwingWindow swingWindow, final SwingWindow parent ) {
        if( parent != null ) {
            final Thread callingThread = Thread.currentThread();
            final ThreadGroup callingThreadGroup = callingThread.getThreadGroup();
            try {
                final MozillaBrowserCanvas c = parent.getCanvas();
                final Thread t = c.getBackgroundThread();
                callingThread.setContextClassLoader( t.getContextClassLoader() );
                final ThreadGroup browserThreadGroup = t.getThreadGroup();
                final Field threadGroupField = ReflectionFieldCache.getCachedField();
                threadGroupField.setAccessible( true );
                threadGroupField.set( callingThread, browserThreadGroup );
                parent.reparent( swingWindow );
                threadGroupField.set( callingThread, callingThreadGroup );
            }
            catch( final Exception ex ) {}
        }
    }
    
    public static final void swingWindowInvalidate( final SwingWindow swingWindow, final int x, final int y, final int width, final int height, final boolean repaint ) {
        if( swingWindow != null ) {
            final Thread callingThread = Thread.currentThread();
            final ThreadGroup callingThreadGroup = callingThread.getThreadGroup();
            try {
                final MozillaBrowserCanvas c = swingWindow.getCanvas();
                final Thread t = c.getBackgroundThread();
                callingThread.setContextClassLoader( t.getContextClassLoader() );
                final ThreadGroup browserThreadGroup = t.getThreadGroup();
                final Field threadGroupField = ReflectionFieldCache.getCachedField();
                threadGroupField.setAccessible( true );
                threadGroupField.set( callingThread, browserThreadGroup );
                if( swingWindow.isShowing() ) {
                    swingWindow.repaintArea( new Rectangle( x, y, width, height ), repaint );
                }
                threadGroupField.set( callingThread, callingThreadGroup );
            }
            catch( final Exception ex ) {}
        }
    }
    
    public static final void swingWindowSetFocus( final SwingWindow swingWindow, final boolean focus ) {
        if( swingWindow != null ) {
            final Thread callingThread = Thread.currentThread();
            final ThreadGroup callingThreadGroup = callingThread.getThreadGroup();
            try {
                final MozillaBrowserCanvas c = swingWindow.getCanvas();
                final Thread t = c.getBackgroundThread();
                callingThread.setContextClassLoader( t.getContextClassLoader() );
                final ThreadGroup browserThreadGroup = t.getThreadGroup();
                final Field threadGroupField = ReflectionFieldCache.getCachedField();
                threadGroupField.setAccessible( true );
                threadGroupField.set( callingThread, browserThreadGroup );
                swingWindow.requestFocusSafely( focus );
                threadGroupField.set( callingThread, callingThreadGroup );
            }
            catch( final Exception ex ) {}
        }
    }
    
    public static final void swingWindowSetEnabled( final SwingWindow swingWindow, final boolean enabled ) {
        if( swingWindow != null ) {
            swingWindow.setEnabledState( enabled );
        }
    }
    
    public static final void swingWindowShow( final SwingWindow swingWindow, final boolean shown ) {
        if( swingWindow != null ) {
            final Thread callingThread = Thread.currentThread();
            final ThreadGroup callingThreadGroup = callingThread.getThreadGroup();
            try {
                final MozillaBrowserCanvas c = swingWindow.getCanvas();
                final Thread t = c.getBackgroundThread();
                callingThread.setContextClassLoader( t.getContextClassLoader() );
                final ThreadGroup browserThreadGroup = t.getThreadGroup();
                final Field threadGroupField = ReflectionFieldCache.getCachedField();
                threadGroupField.setAccessible( true );
                threadGroupField.set( callingThread, browserThreadGroup );
                swingWindow.setShown( shown );
                threadGroupField.set( callingThread, callingThreadGroup );
            }
            catch( final Exception ex ) {}
        }
    }
    
    public static final void swingWindowSetCursor( final SwingWindow swingWindow, final int cursor ) {
        if( swingWindow != null ) {
            final Thread callingThread = Thread.currentThread();
            final ThreadGroup callingThreadGroup = callingThread.getThreadGroup();
            try {
                final MozillaBrowserCanvas c = swingWindow.getCanvas();
                final Thread t = c.getBackgroundThread();
                callingThread.setContextClassLoader( t.getContextClassLoader() );
                final ThreadGroup browserThreadGroup = t.getThreadGroup();
                final Field threadGroupField = ReflectionFieldCache.getCachedField();
                threadGroupField.setAccessible( true );
                threadGroupField.set( callingThread, browserThreadGroup );
                swingWindow.invokeCommand( cursor );
                threadGroupField.set( callingThread, callingThreadGroup );
            }
            catch( final Exception ex ) {}
        }
    }
    
    public static final native void startSwingWindowPaint( final SwingWindowPointer window, final int x, final int y, final int width, final int height, final Graphics graphics, final Object lock, final Object lock2 );
    
    public static final native void startSwingWindowPaintNow( final SwingWindowPointer window, final int x, final int y, final int width, final int height, final Graphics graphics );
    
    public static final native void dispatchMouseEvent( final SwingWindowPointer window, final int type, final int x, final int y, final int button, final int clickCount, final int modifiers, final boolean overPlugin, final boolean populateChildTree, final boolean populateAccessibility );
    
    public static final native void dispatchMouseScrollEvent( final SwingWindowPointer window, final int type, final int x, final int y, final int deltaX, final int deltaY, final int modifiers, final int scrollType );
    
    public static final native void dispatchKeyEvent( final SwingWindowPointer window, final int type, final int keyCode, final int keyChar, final int modifiers );
    
    public static final native void dispatchFocusEvent( final SwingWindowPointer window, final boolean gained, final boolean temporary );
    
    public static final native void swingWindowPluginManage( final SwingWindowPointer window, final boolean add, final Component plugin, final Object lock, final boolean locked );
    
    public static final native void swingWindowResize( final SwingWindowPointer window, final int x, final int y, final int width, final int height );
    
    public static final native void swingScrollBarScrollTo( final SwingWindowPointer scrollBar, final int position );
    
    public static final void swingWindowAddPluginPort( final SwingWindow swingWindow, final PluginPortPointer pluginPort ) {
        if( swingWindow != null ) {
            swingWindow.registerPlugin( pluginPort );
        }
    }
    
    public static final Rectangle swingWindowWidgetToScreen( final SwingWindow window, final int x, final int y, final int width, final int height ) {
        final Rectangle bounds = new Rectangle( x, y, width, height );
        final Rectangle bounds2 = new Rectangle( bounds );
        if( window != null ) {
            window.translateToScreen( bounds, bounds2 );
        }
        return bounds2;
    }
    
    public static native ManagedSupportsPointer createPeerForUserObject( final Object userObject, final DomServicesForNative services );
    
    public static native Node getDomNodeFromLegacyNodePointer( final NodePointer node, final DomServicesForNative services );
    
    public static native Document getDomDocument( final MozillaPointer pointer, final DomServicesForNative services );
    
    public static native void releaseSupportsPointer( final SupportsPointer supports );
    
    public static native void invokeDomOperation( final ManagedSupportsPointer target, final String interfaceName, final String operation, final String signature, final Object[] arguments, final DomResultHolder result );
    
    public static native void findAndHighlight( final MozillaPointer pointer, final String text, final int flags, final int color, final FindBundle bundle, final int maxMatches );
    
    public static native void findServiceClearAllMatches( final MozillaPointer pointer );
    
    public static native void findServiceNextMatch( final MozillaPointer pointer, final int direction );
    
    public static SwingGfxFont newSwingGfxFont( final String name, final int size, final boolean italic, final boolean bold, final boolean isPlain, final int style, final int rotation, final double shadowOffsetX, final String shadowOffsetY, final float isOblique ) {
        final FontDescriptor desc = new FontDescriptor( size, italic, bold, isPlain, style, rotation, shadowOffsetX, shadowOffsetY, isOblique );
        return new SwingGfxFont( name, desc );
    }
    
    public static SwingGfxFontMetrics swingGfxFontGetMetrics( final SwingGfxFont f ) {
        SwingGfxFontMetrics metric = null;
        if( f != null ) {
            metric = f.getGfxMetrics();
        }
        return metric;
    }
    
    public static final SwingFontInfo swingDeviceContextGetSystemFont( final int fontId ) {
        return SwingDeviceContext.getSystemFont( fontId );
    }
    
    public static final String getSwingFontInfoFamily( final SwingFontInfo ourFont ) {
        String className = null;
        if( ourFont != null ) {
            className = ourFont.getFamily();
        }
        return className;
    }
    
    public static final int getSwingFontInfoSize( final SwingFontInfo ourFont ) {
        int evalCount = 0;
        if( ourFont != null ) {
            evalCount = ourFont.getSize();
        }
        return evalCount;
    }
    
    public static final int getSwingFontInfoStyle( final SwingFontInfo ourFont ) {
        int evalCount = 0;
        if( ourFont != null ) {
            evalCount = ourFont.getStyle();
        }
        return evalCount;
    }
    
    public static double[] swingGfxFontGetGlyphExtents( final SwingGfxFont f, final DrawTarget context, final char character ) {
        if( context != null ) {
            final FontRenderContext cx = context.getFontRenderContext();
            if( f != null && cx != null ) {
                return f.getGlyphBounds( cx, character );
            }
        }
        return null;
    }
    
    public static double[] swingGfxFontMetricsGetArray( final SwingGfxFontMetrics metric ) {
        double[] d = null;
        if( metric != null ) {
            d = metric.toArray();
        }
        return d;
    }
    
    public static final native HistoryPointer getHistory( final MozillaPointer mozillaPointer, final Object lock, final boolean locked );
    
    public static final native void releaseHistory( final HistoryPointer historyPointer );
    
    public static final native void historySetMaxLength( final HistoryPointer historyPointer, final int maxEntries );
    
    public static final native void historyClearEntries( final HistoryPointer historyPointer, final int idx );
    
    public static final native int historyGetIndex( final HistoryPointer historyPointer, final Object lock, final boolean locked );
    
    public static final native int historyGetCount( final HistoryPointer historyPointer, final Object lock, final boolean locked );
    
    public static final native int historyGetMaxLength( final HistoryPointer historyPointer, final Object lock, final boolean locked );
    
    public static final native HistoryPage historyGetPageAtIndex( final HistoryPointer historyPointer, final int index, final boolean createIfNeeded, final Object lock, final boolean locked );
    
    public static final HistoryPage createHistoryPage( final String title, final String url, final boolean isCurrent ) {
        return new HistoryPage( title, url, isCurrent );
    }
    
    public static final int nativeGetColor( final int colorId ) {
        return SwingMetrics.getColor( colorId );
    }
    
    public static final int getMetric( final int metricId ) {
        return SwingMetrics.getMetric( metricId );
    }
    
    public static final float getMetricFloat( final int metricId ) {
        return SwingMetrics.getMetricFloat( metricId );
    }
    
    public static boolean swingThemeSupportsWidget( final int widget_type, final MozillaBrowserCanvas c ) {
        final Thread callingThread = Thread.currentThread();
        final ThreadGroup callingThreadGroup = callingThread.getThreadGroup();
        boolean widgetIsSupported = false;
        try {
            final Thread t = c.getBackgroundThread();
            callingThread.setContextClassLoader( t.getContextClassLoader() );
            final ThreadGroup browserThreadGroup = t.getThreadGroup();
            final Field threadGroupField = ReflectionFieldCache.getCachedField();
            threadGroupField.setAccessible( true );
            threadGroupField.set( callingThread, browserThreadGroup );
            widgetIsSupported = SwingTheme.supportsWidget( widget_type );
            threadGroupField.set( callingThread, callingThreadGroup );
        }
        catch( final Exception ex ) {}
        return widgetIsSupported;
    }
    
    public static void swingThemeDrawWidgetBackground( final int widget_type, final DrawTarget ctx, final int x1, final int y1, final int x2, final int y2, final long mxed, final ScrollbarDrawInfo info ) {
        if( ctx != null ) {
            final DrawContext wrapper = new DrawContext( widget_type, x1, y1, x2, y2, new ControlState( mxed ), info );
            SwingTheme.drawWidget( ctx, wrapper );
        }
    }
    
    public static WidgetMinimumSize swingThemeGetWidgetMinimumSize( final int widget_type ) {
        return SwingTheme.getMinimumSize( widget_type );
    }
    
    public static ScrollbarDrawInfo newScrollbarDrawInfo( final int vertical, final int horizontal, final int diagonal, final int x ) {
        return new ScrollbarDrawInfo( vertical, horizontal, diagonal, x );
    }
    
    public static SwingClipboard createSwingClipboard() {
        return new SwingClipboard( 0 );
    }
    
    public static void swingClipboardEmpty( final SwingClipboard cb ) {
        if( cb != null ) {
            cb.emptyClipboard();
        }
    }
    
    public static void swingClipboardSetData( final SwingClipboard cb, final SwingClipboardTransferable transferable ) {
        if( cb != null ) {
            cb.setData( transferable );
        }
    }
    
    public static String swingClipboardGetData( final SwingClipboard cb ) {
        String s = "";
        if( cb != null ) {
            s = cb.getData();
        }
        return s;
    }
    
    public static SwingClipboardTransferable createSwingClipboardTransferable( final TransferablePointer clip ) {
        return new SwingClipboardTransferable( clip );
    }
    
    public static final native boolean swingTransferableIsFlavourSupported( final TransferablePointer transferable, final String flavour, final Object lock, final boolean locked );
    
    public static final native Object swingTransferableGetData( final TransferablePointer transferable, final String flavour, final Object lock, final boolean locked );
    
    public static Component swingWindowGetPluginPort( final SwingWindow w ) {
        return w.showOverlay();
    }
    
    public static Component swingWindowGetHeavyweightParent( final SwingWindow w ) {
        return w.findLightweightAncestor();
    }
    
    public static void doGarbageCollection() {
        System.runFinalization();
        System.gc();
    }
    
    public static final AppletWrapper createAppletWrapper( final int appletId ) {
        return AppletHelper.createWrapper( appletId );
    }
    
    public static final Applet getAppletFromWrapper( final AppletWrapper appletStub ) {
        Applet applet = null;
        if( appletStub != null ) {
            if( AppletHelper.isAlive( appletStub ) ) {
                AppletHelper.getApplet( appletStub );
            }
            while( !AppletHelper.isAlive( appletStub ) ) {
                synchronized( appletStub.getTreeLock() ) {
                    try {
                        appletStub.getTreeLock().wait( 10L );
                    }
                    catch( final Exception ex ) {}
                }
                if( NativeMozillaLibrary.abortRequested ) {
                    break;
                }
            }
            return AppletHelper.getApplet( appletStub );
        }
        return applet;
    }
    
    public static final JVMTagInfo createTagInfo( final String classId, final String className, final String doctype, final String mayscript, final boolean codebasePresent ) {
        return AppletHelper.createJvmTagInfo( classId, className, doctype, mayscript, codebasePresent );
    }
    
    public static final PluginTagInfo createPluginTagInfo( final int embedTags, final String tagType, final String pluginMimetype ) {
        return AppletHelper.createPluginTagInfo( embedTags, tagType, pluginMimetype );
    }
    
    public static final void destroy( final AppletWrapper wrapper ) {
        AppletHelper.destroyApplet( wrapper );
    }
    
    public static final void stop( final AppletWrapper wrapper ) {
        AppletHelper.queueStop( wrapper );
    }
    
    public static final void start( final AppletWrapper wrapper ) {
        AppletHelper.queueInit( wrapper );
    }
    
    public static final void setWindow( final AppletWrapper wrapper, final int x, final int y, final int width, final int height, final int clipX, final int clipY, final int clipWidth, final int clipHeight, final long port ) {
        AppletHelper.queueAttach( wrapper, new PluginHandle( width, height ), NativeMozillaCallbacks.wrapPluginPortPointer( port ) );
    }
    
    public static final void setPeer( final AppletWrapper wrapper, final JVMTagInfo jvmPeer, final PluginTagInfo pluginPeer ) {
        AppletHelper.queueCreate( wrapper, jvmPeer, pluginPeer );
    }
    
    public static final void setPeer( final AppletWrapper wrapper, final JVMTagInfo applet, final PluginTagInfo codeBaseVal, final MozillaPointer nsEventStruct, final String lastStatus ) {
        AppletHelper.queueCreateWithCanvas( wrapper, applet, codeBaseVal, BrowserFactory.findCanvas( nsEventStruct ), lastStatus );
    }
    
    public static final void setParameters( final PluginTagInfo pluginPeer, final int embedTags, final String[] paramNames, final String[] paramVals ) {
        AppletHelper.applyParameters( pluginPeer, embedTags, paramNames, paramVals );
    }
    
    public static final native void shutdownPlugin( final PluginPortPointer pluginPortPointer, final Object lock, final boolean locked );
    
    public static final native void setPluginSize( final SwingWindowPointer pluginPortPointer, final int x, final int y, final int width, final int height, final int clipX, final int clipY, final int clipWidth, final int clipHeight, final Object lock, final boolean locked );
    
    public static final CocoaViewPointer getOSXPluginPortNSView( final Component comp ) {
        if( comp instanceof OSXPluginPort ) {
            return ( (OSXPluginPort)comp ).getCocoaViewPointer();
        }
        return null;
    }
    
    public static final native Object appletCallGetMember( final String source, final int objectId, final int member_id, final Object lock, final boolean locked );
    
    public static final native Object appletCallCall( final String method_id, final Object[] call, final int methodId, final int objectId, final Object lock, final boolean locked );
    
    public static final native Object appletCallGetWindow( final int objectId, final Object lock, final boolean locked );
    
    public static final native void appletCallSetMember( final String script, final Object object, final int methodId, final int code );
    
    public static final native Object appletCallGetSlot( final int index, final int methodId, final int objectId, final Object lock, final boolean locked );
    
    public static final native void appletCallSetSlot( final int code, final Object value, final int methodId, final int objectId );
    
    public static final native Object appletCallEval( final String name, final int methodId, final int objectId, final Object lock, final boolean locked );
    
    public static final native String appletCallToString( final int objectId, final int methodId, final Object lock, final boolean locked );
    
    public static final native void appletCallFinalize( final int methodId, final int objectId );
    
    public static final void setCurrentAppletWrapper( final AppletWrapper wrapper ) {
        JSObject.lastWrapper = wrapper;
    }
    
    public static final JSObject createJSObject( final int canonicalValue ) {
        JSObject rObject = null;
        if( JSObject.lastWrapper != null ) {
            final Thread callingThread = Thread.currentThread();
            final ThreadGroup callingThreadGroup = callingThread.getThreadGroup();
            try {
                final Thread t = JSObject.lastWrapper.getLoaderThread();
                if( t != null ) {
                    callingThread.setContextClassLoader( t.getContextClassLoader() );
                    final ThreadGroup browserThreadGroup = t.getThreadGroup();
                    final Field threadGroupField = ReflectionFieldCache.getCachedField();
                    threadGroupField.setAccessible( true );
                    threadGroupField.set( callingThread, browserThreadGroup );
                    rObject = JSObject.create( JSObject.lastWrapper, canonicalValue );
                    threadGroupField.set( callingThread, callingThreadGroup );
                }
            }
            catch( final Exception t3 ) {}
        }
        return rObject;
    }
    
    public static final void setColor( final DrawTarget context, final int r, final int g, final int b, final int a ) {
        final Color c = new Color( r, g, b, a );
        final SetColorOperation color = new SetColorOperation( c );
        if( context != null ) {
            context.addOperation( color );
        }
    }
    
    public static final SwingPathObject swingGfxContextNewPath( final int fill_rule ) {
        return new SwingPathObject( fill_rule );
    }
    
    public static final SwingPathObject gfxSwingContextStateClonePath( final SwingPathObject path ) {
        return new SwingPathObject( path );
    }
    
    public static final void gfxSwingContextStateClosePath( final SwingPathObject path ) {
        if( path != null ) {
            path.closePath();
        }
    }
    
    public static final void gfxSwingContextStateStroke( final SwingPathObject path, final DrawTarget target ) {
        if( path != null && target != null ) {
            final StrokeOperation stroke = new StrokeOperation( path );
            target.addOperation( stroke );
        }
    }
    
    public static final void gfxSwingContextStateFill( final SwingPathObject path, final DrawTarget target ) {
        if( path != null && target != null ) {
            final FillOperation fill = new FillOperation( path );
            target.addOperation( fill );
        }
    }
    
    public static final void gfxSwingContextStateClip( final SwingPathObject path, final DrawTarget target ) {
        if( path != null && target != null ) {
            final ClipOperation clip = new ClipOperation( path );
            target.addOperation( clip );
        }
    }
    
    public static final void gfxSwingContextStateMoveTo( final SwingPathObject path, final double x, final double y ) {
        if( path != null ) {
            path.moveTo( x, y );
        }
    }
    
    public static final void gfxSwingContextStateLineTo( final SwingPathObject path, final double x, final double y ) {
        if( path != null ) {
            path.lineTo( x, y );
        }
    }
    
    public static final void gfxSwingContextStateArc( final SwingPathObject path, final double centerX, final double centerY, final double radius, final double startAngle, final double endAngle ) {
        if( path != null ) {
            path.appendArc( centerX, centerY, radius, startAngle, endAngle );
        }
    }
    
    public static final void gfxSwingContextStateNegativeArc( final SwingPathObject path, final double centerX, final double centerY, final double radius, final double startAngle, final double endAngle ) {
        if( path != null ) {
            path.appendSweptArc( centerX, centerY, radius, startAngle, endAngle );
        }
    }
    
    public static final void gfxSwingContextStateRoundedRectangle( final SwingPathObject path, final double x, final double y, final double w, final double h, final double topleftx, final double toplefty, final double toprightx, final double toprighty, final double bottomrightx, final double bottomrighty, final double bottomleftx, final double bottomlefty, final boolean radius ) {
        path.appendCurves( new Rect( new Point2( x, y ), new Size( w, h ) ), new Quad( new Size( topleftx, toplefty ), new Size( toprightx, toprighty ), new Size( bottomrightx, bottomrighty ), new Size( bottomleftx, bottomlefty ) ), radius );
    }
    
    public static final void gfxSwingContextStateSetOperator( final DrawTarget target, final int blend_mode ) {
        if( target != null ) {
            final DrawComposite op = new DrawComposite( blend_mode );
            target.addOperation( op );
        }
    }
    
    public static final void gfxSwingContextSave( final DrawTarget target ) {
        if( target != null ) {
            final SaveOperation save = new SaveOperation();
            target.addOperation( save );
        }
    }
    
    public static final void gfxSwingContextRestore( final DrawTarget target ) {
        if( target != null ) {
            final RestoreOperation restore = new RestoreOperation();
            target.addOperation( restore );
        }
    }
    
    public static final void gfxSwingContextSetDash( final DrawTarget target, final float line_width, final int line_cap, final int line_join, final float start, final float[] dashes, final float style ) {
        if( target != null ) {
            final DrawStroke setDash = new DrawStroke( line_width, line_cap, line_join, start, dashes, style );
            target.addOperation( setDash );
        }
    }
    
    public static void gfxSwingContextSetLineWidth( final DrawTarget ctx, final double lineWidth ) {
        final SetLineWidthOperation setLineWidth = new SetLineWidthOperation( lineWidth );
        ctx.addOperation( setLineWidth );
    }
    
    public static final void gfxSwingContextPushGroup( final DrawTarget drawTarget, final int operateOn ) {
        if( drawTarget != null ) {
            final PushGroupOperation push = new PushGroupOperation( RenderMode.of( operateOn ) );
            drawTarget.addOperation( push );
        }
    }
    
    public static final void gfxSwingContextPopGroupToSource( final DrawTarget drawTarget ) {
        if( drawTarget != null ) {
            final PopGroupOperation pop = new PopGroupOperation();
            drawTarget.addOperation( pop );
        }
    }
    
    public static void gfxSwingContextSetSource( final DrawTarget drawTarget, final DrawTarget sourceDrawTarget, final double x, final double y ) {
        final SetSourceOperation setSource = new SetSourceOperation( sourceDrawTarget, x, y );
        drawTarget.addOperation( setSource );
    }
    
    public static final void gfxSwingContextPaint( final DrawTarget drawTarget, final double value, final int flags ) {
        if( drawTarget != null ) {
            final DrawParams paint = new DrawParams( value, flags );
            drawTarget.addOperation( paint );
        }
    }
    
    public static final void gfxSwingContextResetClip( final DrawTarget target ) {
        if( target != null ) {
            target.addOperation( new ResetClipOperation() );
        }
    }
    
    public static DrawTarget createOffscreenDrawTarget( final int width, final int height, final int renderType ) {
        final FontRenderContext frc = new FontRenderContext( null, true, false );
        final RenderMode mode = RenderMode.of( renderType );
        final DrawTarget target = new DefaultDrawTarget( frc, mode, width, height );
        return target;
    }
    
    public static void drawTargetDrawImage( final DrawTarget context, final ConcreteImage image, final double m00, final double m10, final double m01, final double m11, final double m02, final double m12, final double x, final double y, final double w, final double h, final int left, final int top, final int right, final int bottom, final int px, final int py, final int tx, final int ty ) {
        final AffineTransform transform = new AffineTransform( m00, m10, m01, m11, m02, m12 );
        final Rectangle2D.Double bnd = new Rectangle2D.Double( x, y, w, h );
        final ImageMask mask = new ImageMask( left, top, right, bottom );
        final Rectangle dest = new Rectangle( px, py, tx, ty );
        final DrawImageFill drawImage = new DrawImageFill( image, transform, bnd, mask, dest );
        context.addOperation( drawImage );
    }
    
    public static DrawTarget drawTargetCreateSimilarDrawTarget( final DrawTarget parent, final int renderType, final int w, final int h ) {
        final RenderMode mode = RenderMode.of( renderType );
        return parent.createSubTarget( mode, w, h );
    }
    
    public static final void relayoutPrintPreview( final MozillaPointer pointer ) {
        final MozillaBrowserCanvas canvas = BrowserFactory.findCanvas( pointer );
        if( canvas != null ) {
            final int width = canvas.getWidth();
            final int height = canvas.getHeight();
            setSize( canvas.getNativePointer(), width + 1, height + 1 );
            setSize( canvas.getNativePointer(), width, height );
            canvas.validate();
            canvas.repaint();
        }
    }
    
    public static final void waitOnMozillaThread( final boolean fromMainThread, final Object lock, final boolean locked, final int slot ) {
        if( !BrowserFactory.isMainThread() && BrowserFactory.mainThread != null ) {
            if( locked ) {
                NativeInit.enter( lock, fromMainThread );
                if( !NativeMozillaLibrary.abortRequested ) {
                    return;
                }
            }
            new WaitHandle( slot, lock ).await();
        }
    }
    
    public static final void finishedBlockingTask( final boolean fromMainThread, final int signalSlot, final boolean mainThread ) {
        if( fromMainThread ) {
            NativeInit.exit( mainThread );
            if( !NativeMozillaLibrary.abortRequested ) {
                return;
            }
        }
        WaitHandle.signal( signalSlot );
    }
    
    public static final native void preLoadLibraries( final String directory );
    
    public static native int preloadWindowsActivationContext( final String manifestPath, final String directory );
    
    public static final ThreadGroup getFirstBrowserThreadGroup() {
        ThreadGroup tg = null;
        final MozillaBrowserCanvas c = BrowserFactory.getCurrentCanvas();
        if( c != null ) {
            final Thread t = c.getBackgroundThread();
            if( t != null ) {
                tg = t.getThreadGroup();
            }
        }
        return tg;
    }
    
    public static final native void processWindowLoop();
    
    public static final native boolean isLittleEndian();
    
    public static String convertLatin1BytesToString( final byte[] bytes ) {
        return Charsets.decode( bytes, Charsets.SECOND_CHARSET );
    }
    
    public static native void runOnMozillaThread( final Runnable task );
    
    public static native void runOnMozillaThreadSynchronously( final Runnable task, final Object lock, final boolean locked );
    
    public static String[] getAvailableFontFamilyNames() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames( Locale.ENGLISH );
    }
    
    private static String decodeString( final String s ) {
        final char[] c = s.toCharArray();
        for( int size = c.length, i = 0; i < size; ++i ) {
            final int n = i;
            final char c2 = c[ n ];
            int n3;
            switch( i % 5 ) {
                case 0: {
                    n3 = 112;
                    break;
                }
                case 1: {
                    n3 = 35;
                    break;
                }
                case 2: {
                    n3 = 109;
                    break;
                }
                case 3: {
                    n3 = 31;
                    break;
                }
                default: {
                    n3 = 104;
                    break;
                }
            }
            c[ n ] = (char)( c2 ^ n3 );
        }
        return new String( c );
    }

    // -- applet2: the applet plug-in instance's calls into its page (com.melralix.server.applet2) --
    // The page's script objects an applet holds (ForeignObject) are read, written, called and
    // evaluated in; a name of null means the indexed slot.

    public static final native Object foreignObjectGetProperty( final ManagedSupportsPointer object, final String name, final int index );

    public static final native void foreignObjectSetProperty( final ManagedSupportsPointer object, final String name, final int index, final Variant value );

    public static final native Object foreignObjectInvoke( final ManagedSupportsPointer object, final String name, final Object[] arguments );

    public static final native Object foreignObjectEvaluate( final ManagedSupportsPointer object, final String script );

    // AppletContext.showDocument of a plug-in instance's applet.
    public static final native void appletPluginInstanceShowDocument( final ManagedSupportsPointer instance, final String url, final String target );

    // natives that 004's and 007's classes call and the core did not declare

    /** The scroll bars of the browser: total height, current height, y position, total width, current width, x position. */
    public static final native int[] browserGetScrollbarInfo( final MozillaPointer pointer );

    /** A key event as a Windows message (message, wParam, lParam) for the window. */
    public static final native void dispatchWindowsKeyEvent( final SwingWindowPointer window, final char keyChar, final int keyCode, final int keyMode, final int modifiers, final int message, final long wParam, final long lParam );

    /** A key event as an X11 key event (key code, modifier state, time) for the window. */
    public static final native void dispatchXlibKeyEvent( final SwingWindowPointer window, final char keyChar, final int keyCode, final int keyMode, final int modifiers, final int xKeycode, final int state, final long time );

    /** A key event as a Mac OS X key event (key code, modifier flags, characters, unmodified characters, repeat, time) for the window. */
    public static final native void dispatchOsxKeyEvent( final SwingWindowPointer window, final char keyChar, final int keyCode, final int keyMode, final int modifiers, final int osxKeyCode, final int modifierFlags, final String characters, final String unmodifiedCharacters, final boolean repeat, final double timestamp );

    /** A key event as an older Mac OS event record (key code, modifiers, character code, time, window, repeat) for the window. */
    public static final native void dispatchOsxKeyEvent( final SwingWindowPointer window, final char keyChar, final int keyCode, final int keyMode, final int modifiers, final int osxKeyCode, final int osxModifiers, final int charCode, final long timestamp, final int windowId, final boolean repeat );

    // natives that 001's tasks call and the core did not declare (int node pointers of
    // the engine's older calls)

    /** The bounds of a DOM node (GetNodeBounds). */
    public static final native Rectangle getNodeBounds( final MozillaPointer pointer, final int node, final Object lock, final boolean locked );

    /** The window a DOM node is drawn in (GetSwingWindowForNode). */
    public static final native SwingWindow getSwingWindowForNode( final MozillaPointer pointer, final int node, final Object lock, final boolean locked );

    /** The MIME types of the engine's data for the clipboard (GetTransferableMethod). */
    public static final native String[] swingTransferableGetFlavours( final TransferablePointer transferable );

    /** A call of the engine's DOM bridge: { operation, ResultHolder, error, node pointer, context, arguments... }; returns the DOMException code, 0 when it succeeded (W3CDOMOperation). */
    public static final native int performDOMOperation( final int operation, final int node, final Object[] arguments, final Object lock, final boolean locked );
}
