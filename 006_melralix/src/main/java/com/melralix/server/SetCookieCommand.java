package com.melralix.server;

/**
 * Sets a cookie for a URL through the browser context.
 */
class SetCookieCommand extends CanvasTask {

    private final BrowserContext context;

    private final String url;

    private final String cookie;

    SetCookieCommand(BrowserContext context, MozillaBrowserCanvas canvas, String url, String cookie) {
        super(canvas);
        this.context = context;
        this.url = url;
        this.cookie = cookie;
    }

    public boolean execute() {
        context.onMessage(url, cookie);
        return false;
    }
}
