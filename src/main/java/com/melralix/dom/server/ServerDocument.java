/*
 * Wraps one native document pointer as an IDocument. Most properties go straight to a
 * NativeMozillaLibrary call on the pointer, and some need the canvas's native pointer as well. A
 * few values are read by running a script on the canvas and returning its text. The private
 * helpers element and collection build the returned elements and collections on the same canvas
 * and command queue, and child frames become new ServerDocument objects on that same pair. Adding
 * a scroll listener registers the document with the engine and the canvas.
 * fireScrollPositionChange then hands each event to every registered listener.
 */
package com.melralix.dom.server;

import com.melralix.server.CommandQueue;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.pointer.DocumentPointer;
import com.melralix.server.pointer.NodeListPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IElementCollection;
import com.melralix.swing.dom.IRange;
import com.melralix.swing.dom.IStyleSheet;
import com.melralix.swing.event.ScrollEvent;
import com.melralix.swing.event.ScrollPositionListener;

import java.util.Vector;

/**
 * A document of a page, reached through the engine by its document pointer. What the engine has
 * no call for is read with a script.
 */
public class ServerDocument implements IDocument {

    /**
     * Native document handle, released in finalize.
     */
    private final DocumentPointer pointer;

    private final CommandQueue channel;

    private final MozillaBrowserCanvas canvas;

    /**
     * Scroll listeners in the order they were added. A listener added twice is called twice, and
     * remove drops only its first entry.
     */
    private final Vector scrollListeners = new Vector();

    public ServerDocument(DocumentPointer pointer, CommandQueue channel, MozillaBrowserCanvas canvas) {
        this.pointer = pointer;
        this.channel = channel;
        this.canvas = canvas;
    }

    public DocumentPointer getPointer() {
        return pointer;
    }

    protected void finalize() throws Throwable {
        // Frees the native handle once the garbage collector reclaims this wrapper.
        NativeMozillaLibrary.releaseDocumentPointer(pointer);
        super.finalize();
    }

    private Element element(NodePointer node) {
        // Same rule as Element.wrap: a null or isNull pointer gives null.
        return node == null || node.isNull() ? null : new Element(node, canvas, channel);
    }

    private IElementCollection collection(NodeListPointer list) {
        // Element.toArray frees the native list, so each collection call asks the engine for a
        // fresh one.
        return new ElementCollection(Element.toArray(list, canvas, channel));
    }

    private String script(String expression) {
        // Runs the expression on the canvas and returns the result as text.
        return canvas.executeScriptWithReturn(expression);
    }

    public IElement getActiveElement() {
        // The lookup is keyed on the canvas's native pointer, not on this document's pointer.
        return element(NativeMozillaLibrary.getActiveElement(canvas.getNativePointer()));
    }

    public String getAlinkColour() {
        return NativeMozillaLibrary.getAlinkColor(pointer);
    }

    public void putAlinkColour(String colour) {
        NativeMozillaLibrary.putAlinkColor(pointer, colour);
    }

    public IElementCollection getAll() {
        return collection(NativeMozillaLibrary.getAll(pointer));
    }

    public IElementCollection getAnchors() {
        return collection(NativeMozillaLibrary.getAnchors(pointer));
    }

    public IElementCollection getApplets() {
        return collection(NativeMozillaLibrary.getApplets(pointer));
    }

    public String getBgColour() {
        return NativeMozillaLibrary.getBGColor(pointer);
    }

    public void putBgColour(String colour) {
        NativeMozillaLibrary.putBgColor(pointer, colour);
    }

    public IElement getBody() {
        return element(NativeMozillaLibrary.getBody(pointer));
    }

    public String getCharSet() {
        return NativeMozillaLibrary.getCharSet(pointer);
    }

    public void close() {
        // Runs document.close() in the page; the script's result is dropped.
        script("document.close()");
    }

    public String getCookie() {
        return NativeMozillaLibrary.getCookie(pointer);
    }

    public void putCookie(String cookie) {
        NativeMozillaLibrary.putCookie(pointer, cookie);
    }

    public IElement createElement(String tagName) {
        return element(NativeMozillaLibrary.createElement(pointer, tagName));
    }

    public String getDefaultCharSet() {
        // Returns the same value as getCharSet; no separate default is asked for.
        return getCharSet();
    }

    public String getDomain() {
        return NativeMozillaLibrary.getDomain(pointer);
    }

    public IElement elementFromPoint(long x, long y) {
        // Needs both the canvas pointer and the document pointer. The coordinates go to the engine
        // unchanged, and a point with no element gives null.
        return element(NativeMozillaLibrary.getElementFromPoint(canvas.getNativePointer(), pointer, x, y));
    }

    public IElementCollection getEmbeds() {
        return collection(NativeMozillaLibrary.getEmbeds(pointer));
    }

    public String getFgColour() {
        return NativeMozillaLibrary.getFgColour(pointer);
    }

    public void putFgColour(String colour) {
        NativeMozillaLibrary.putFgColour(pointer, colour);
    }

    public String getFileModifiedDate() {
        // Returns the text of document.lastModified as the script gives it.
        return script("document.lastModified");
    }

    public IElementCollection getForms() {
        return collection(NativeMozillaLibrary.getForms(pointer));
    }

    public IDocument[] getChildFrames() {
        // Asks the engine for frame pointers typed as DocumentPointer. A null result gives an
        // empty array.
        DocumentPointer[] frames = NativeMozillaLibrary.getChildFrames(pointer, DocumentPointer.class);
        IDocument[] documents = new IDocument[frames == null ? 0 : frames.length];
        for (int i = 0; i < documents.length; i++) {
            // Each frame gets a new wrapper on this document's queue and canvas, so each call
            // returns new objects.
            documents[i] = new ServerDocument(frames[i], channel, canvas);
        }
        return documents;
    }

    public IElementCollection getImages() {
        return collection(NativeMozillaLibrary.getImages(pointer));
    }

    public String getLinkColour() {
        return NativeMozillaLibrary.getLinkColour(pointer);
    }

    public void putLinkColour(String colour) {
        NativeMozillaLibrary.putLinkColour(pointer, colour);
    }

    public IElementCollection getLinks() {
        return collection(NativeMozillaLibrary.getLinks(pointer));
    }

    public String getMimeType() {
        return script("document.contentType");
    }

    public String getNameProp() {
        // Returns the same value as getTitle.
        return getTitle();
    }

    public IElementCollection getPlugins() {
        // Returns the same collection as getEmbeds.
        return getEmbeds();
    }

    public String getProtocol() {
        return script("document.location.protocol");
    }

    public String getReferrer() {
        return NativeMozillaLibrary.getReferrer(pointer);
    }

    public IElementCollection getScripts() {
        // Fetches the whole element list from the engine, then filters it to elements with the
        // SCRIPT tag.
        return getAll().tags("SCRIPT");
    }

    public String getSecurity() {
        // Returns the protocol text from the page's location, for example https: or http:.
        return getProtocol();
    }

    public IStyleSheet[] getStyleSheets() {
        int count;
        try {
            // The script result is parsed as an int, so the text 3 gives three sheets. A result
            // that is not a number, or a null result, gives none.
            count = Integer.parseInt(script("document.styleSheets.length"));
        }
        catch (NumberFormatException e) {
            count = 0;
        }
        IStyleSheet[] sheets = new IStyleSheet[count];
        for (int i = 0; i < count; i++) {
            // Each sheet is identified by its index on the canvas, from 0 to count - 1, not by a
            // native pointer.
            sheets[i] = new DomStyleSheet(canvas, i);
        }
        return sheets;
    }

    public String getTitle() {
        return NativeMozillaLibrary.getDocTitle(pointer);
    }

    public void putTitle(String title) {
        NativeMozillaLibrary.putDocTitle(pointer, title);
    }

    public String getURL() {
        // The URL comes from the canvas, so a child frame's document reports the canvas's URL.
        return canvas.getURL();
    }

    public void putURL(String url) {
        // Loads the URL into the canvas rather than into this document's pointer.
        canvas.loadURL(url);
    }

    public String getVlinkColour() {
        return NativeMozillaLibrary.getVLinkColour(pointer);
    }

    public void putVlinkColour(String colour) {
        NativeMozillaLibrary.putVLinkColour(pointer, colour);
    }

    public void open() {
        script("document.open()");
    }

    public void write(String text) {
        // Appends the HTML at the end of the body through insertAdjacentHTML with the position
        // beforeEnd.
        getBody().insertAdjacentHTML("beforeEnd", text);
    }

    public void writeln(String text) {
        // Adds a newline, so writeln of a appends a followed by a line break.
        write(text + "\n");
    }

    public String getSelectedText() {
        return NativeMozillaLibrary.getDocSelectedText(pointer, canvas.getNativePointer());
    }

    public IRange createRange() {
        // Wraps the engine's new range on this canvas and queue; getSelectionAsRange does the same
        // for the selection.
        return new DomRange(NativeMozillaLibrary.createRange(pointer), canvas, channel);
    }

    public IRange getSelectionAsRange() {
        return new DomRange(NativeMozillaLibrary.getSelectionAsRange(pointer), canvas, channel);
    }

    public IElement getElementById(String id) {
        return element(NativeMozillaLibrary.getElementById(pointer, id));
    }

    public boolean equals(IDocument document) {
        // Equal only to another ServerDocument whose pointer is equal to this one's.
        return document instanceof ServerDocument && pointer.equals(((ServerDocument) document).pointer);
    }

    public void addScrollPositionListener(ScrollPositionListener listener) {
        // Each call adds the listener and registers the document with the engine and the canvas
        // again, even when listeners are already present.
        scrollListeners.add(listener);
        NativeMozillaLibrary.addScrollBarListener(canvas.getNativePointer(), pointer);
        canvas.addDocument(this);
    }

    public void removeScrollPositionListener(ScrollPositionListener listener) {
        // Only drops the listener from the list; the engine and canvas registrations made when it
        // was added stay in place.
        scrollListeners.remove(listener);
    }

    public void fireScrollPositionChange(ScrollEvent event) {
        // The listeners are copied first, so a listener that adds or removes listeners during the
        // call does not disturb the loop. Such changes take effect from the next event.
        Object[] listeners = scrollListeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((ScrollPositionListener) listeners[i]).onScrollPositionChange(event);
        }
    }

    public void scrollTo(long x, long y) {
        NativeMozillaLibrary.documentScrollTo(pointer, x, y);
    }

    public void execCommand(String command, boolean uiMode, String parameters) {
        NativeMozillaLibrary.execCommand(pointer, command, uiMode, parameters);
    }

    public String getDocumentSource() {
        // The source comes from the engine, which is given both the canvas pointer and the
        // document pointer.
        return NativeMozillaLibrary.getPageSource(canvas.getNativePointer(), pointer);
    }

    public void deleteSelectedText() {
        NativeMozillaLibrary.deleteSelectedText(pointer);
    }

    public String toString() {
        // Shows the title, read from the engine on each call.
        return getTitle();
    }
}
