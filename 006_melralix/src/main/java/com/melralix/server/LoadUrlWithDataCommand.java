package com.melralix.server;

/**
 * Loads a URL with post data, headers and a referrer through the browser context.
 */
class LoadUrlWithDataCommand extends CanvasTask {

    private final BrowserContext context;

    private final int flags;

    private final String url;

    private final byte[] postData;

    private final String headers;

    private final String referrer;

    LoadUrlWithDataCommand(BrowserContext context, MozillaBrowserCanvas canvas, int flags, String url, byte[] postData,
            String headers, String referrer) {
        super(canvas);
        this.context = context;
        this.flags = flags;
        this.url = url;
        this.postData = postData;
        this.headers = headers;
        this.referrer = referrer;
    }

    public boolean execute() {
        context.onPageEvent(canvas.getNativePointer(), flags, url, postData, headers, referrer);
        return false;
    }
}
