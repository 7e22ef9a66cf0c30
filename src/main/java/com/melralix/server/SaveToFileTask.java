package com.melralix.server;

class SaveToFileTask extends CanvasTask {
    protected String filename;
    
    public SaveToFileTask(final MozillaBrowserCanvas owner, final String filename) {
        super(owner);
        this.filename = filename;
    }
    
    @Override
    public boolean execute() {
        final String filename = this.filename;
        // Find the position just past the last '.' in the file name
        int length;
        for (length = filename.length(); length > 0 && filename.charAt(length - 1) != '.'; --length) {
        }
        final int n = length;
        if (n <= 1) {
            length = filename.length() + 1;
        }
        NativeMozillaLibrary.saveToFile(canvas.getNativePointer(), String.valueOf(filename.substring(0, length - 1)) + decodeString(""), this.filename, false);
        return false;
    }
    
    private static String decodeString(final String s) {
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            final char c = charArray[i];
            char key = '\0';
            pickKey: {
                switch (i % 5) {
                    case 0: {
                        key = '(';
                        break pickKey;
                    }
                    case 1: {
                        key = '0';
                        break pickKey;
                    }
                    case 2: {
                        key = '\u0003';
                        break pickKey;
                    }
                    case 3: {
                        key = ',';
                        break pickKey;
                    }
                    default: {
                        key = '8';
                        break pickKey;
                    }
                }
            }
            charArray[i] = (char)(c ^ key);
        }
        return new String(charArray);
    }
}
