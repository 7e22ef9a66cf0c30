/*
 * Static string helpers: an emptiness check that treats null as empty, joining array elements with
 * a separator, interning, and substring search.
 */
package com.melralix.server.support;

public class StringUtils
{

    public StringUtils()
    {
    }

    public static boolean isEmpty(String string)
    {
        return string == null || string.equals("");
    }

    public static String join(String separator, Object elements[])
    {
        StringBuffer result = new StringBuffer();
        // The separator goes before every element except the first, so {a, b, c} joined with ", "
        // gives "a, b, c"; null elements append as the text null.
        for(int i = 0; i < elements.length; i++)
        {
            if(i > 0)
            {
                result.append(separator);
            }
            result.append(elements[i]);
        }

        return result.toString();
    }

    public static String intern(String string)
    {
        return string.intern();
    }

    public static boolean contains(String haystack, String needle)
    {
        // An empty needle always matches, because indexOf returns 0 for it.
        return haystack.indexOf(needle) != -1;
    }
}
