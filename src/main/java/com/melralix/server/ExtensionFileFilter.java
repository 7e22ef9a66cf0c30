/*
 * File-chooser filter that accepts every directory and each file whose lowercased extension equals
 * the stored one. setExtension passes its argument through getExtension, so it expects a file name
 * such as "a.txt", not a bare "txt".
 */
package com.melralix.server;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter
{

    public boolean accept(File file)
    {
        if(file.isDirectory())
            return true;
        String s = getExtension(file.getName());
        // While extension is null no file matches, since equals with a null argument returns
        // false, so only directories pass.
        if(s != null && s.equals(extension))
            return true;
        return false;
    }

    public String getDescription()
    {
        // The description is a decoded prefix followed by the stored extension; StringBuffer
        // appends the text null when none is set.
        return (new StringBuffer()).append(xorDecode("")).append(extension).toString();
    }

    public String getExtension(String s)
    {
        String ext = null;
        if(s != null)
        {
            int i = s.lastIndexOf('.');
            // The dot must be neither first nor last: "a.TXT" gives "txt", while ".profile",
            // "name." and "txt" all give null.
            if(i > 0 && i < s.length() - 1)
                ext = s.substring(i + 1).toLowerCase();
        }
        return ext;
    }

    public boolean hasExtension()
    {
        return extension != null;
    }

    public void setExtension(String s)
    {
        // Because of the rule in getExtension, setExtension("txt") and setExtension(".txt") both
        // store null, while setExtension("x.txt") stores "txt".
        extension = getExtension(s);
    }

    String extension;

    /**
     * Each char is XORed with a key picked by its index modulo 5, and applying the function twice
     * returns the input.
     */
    private static String xorDecode(final String s)
    {
        char[] ac = s.toCharArray();
        for (int i = 0, j = ac.length; i < j; i++) {
            final int k;
            switch (i % 5) {
                case 0: // '\0'
                    k = 20;
                    break;

                case 1: // '\001'
                    k = 117;
                    break;

                case 2: // '\002'
                    k = 111;
                    break;

                case 3: // '\003'
                    k = 24;
                    break;

                default:
                    k = 83;
                    break;
            }
            ac[i] ^= k;
        }

        return new String (ac);
    }
}
