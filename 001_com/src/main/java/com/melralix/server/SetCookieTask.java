package com.melralix.server;

class SetCookieTask extends CanvasTask2 {
    private String url;
    private String cookie;
    
    public SetCookieTask(final MozillaBrowserCanvas owner, final String url, final String cookie) {
        super(owner);
        this.url = url;
        this.cookie = cookie;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.setCookie(this.url, this.cookie);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}
