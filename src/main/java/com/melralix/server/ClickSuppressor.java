package com.melralix.server;

import com.melralix.swing.IOptionsService;

class ClickSuppressor {
    
    private final boolean suppressSecondClick;
    
    ClickSuppressor(boolean bSuppressSecondClick) {
        super();
        suppressSecondClick = bSuppressSecondClick;
    }
    
    public ClickSuppressor(IOptionsService optionsService) {
        this(optionsService.isSuppressSecondClickEvent());
    }
    
    /**
     * Returns false for even-numbered clicks when second-click suppression is on, true otherwise.
     * 
     * @param clickCount
     *            1-based number of the click for this event. ie. The first click, second click, etc.
     */
    public boolean shouldSuppress(int clickCount) {
        if (suppressSecondClick) {
            return !isEven(clickCount);
        }
        return true;
    }
    
    /**
     * Whether the click count is even.
     * 
     * @param clickCount
     *            1-based count for the click. ie. 2 = second click
     */
    public boolean isEven(int clickCount) {
        return (clickCount % 2) == 0;
    }
}
