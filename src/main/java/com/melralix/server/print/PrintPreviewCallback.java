package com.melralix.server.print;

/** Has the engine draw the page's print preview into a print bundle. */
public interface PrintPreviewCallback extends PrintCallback {
}
