/*
 * Holds a Java version string split into major and minor numbers, parsed once from a system
 * property when the class loads. parse splits the string on a separator pattern and reads the
 * first two parts, so a missing or malformed part becomes 0 instead of an error. isBefore16
 * compares the pair against 1.6, major number first.
 */
package com.melralix.server.util;

public class JavaVersion { 

    /**
     * Set once in the static initializer and shared by every caller of current().
     */
    private static final JavaVersion CURRENT;
    private final String version;
    private final int major;
    private final int minor;

    private JavaVersion(String pVersion, int pMajor, int pMinor)
    {
        version = pVersion;
        major = pMajor;
        minor = pMinor;
    }

    public boolean isBefore16()
    {
        return isBefore(1, 6);
    }

    private boolean isBefore(int otherMajor, int otherMinor)
    {
label0:
        {
            // The major number decides first, and only an equal major falls through to the minor
            // test. So 1.5 is before 1.6, but 2.0 is not, because its major differs and it breaks
            // out to false.
            if(major < otherMajor)
                return true;
            if(major != otherMajor || minor >= otherMinor)
                break label0;
            return true;
        }
        return false;
    }

    public String toString()
    {
        return (new ObjectStringBuilder(this)).append((Object)version).appendField(major, decodeString("")).appendField(minor, decodeString("")).finish();
    }

    static JavaVersion parse(String pVersion)
    {
        Checks.checkNotNull(pVersion, decodeString(""));
        // split treats its argument as a regular expression, so the separator is matched as a
        // pattern.
        String parts[] = pVersion.split(decodeString(""));
        int major = parsePart(parts, 0);
        int minor = parsePart(parts, 1);
        return new JavaVersion(pVersion, major, minor);
    }

    // Missing or non-numeric parts count as 0
    private static int parsePart(String parts[], int i)
    {
label0:
        {
            // A string with fewer parts than requested gives 0 for each missing part.
            if(i >= parts.length)
                return 0;
            int k;
            try
            {
                k = Integer.parseInt(parts[i]);
            }
            catch(NumberFormatException e)
            {
                // A part that isn't a plain integer reads as 0 instead of throwing.
                return 0;
            }
            return k;
        }
    }

    public static JavaVersion current()
    {
        return CURRENT;
    }

    // XOR-decodes an obfuscated literal with a five-value repeating key
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            ac[j] ^= j % 5 == 0 ? 3 : j % 5 == 1 ? 31 : j % 5 == 2 ? 53 : j % 5 == 3 ? 123 : 40;

        return new String(ac);
    }

    static 
    {
        // getProperty with a default never returns null here, so parse never receives null.
        CURRENT = parse(System.getProperties().getProperty(decodeString(""), ""));
    }
}
