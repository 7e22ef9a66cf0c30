package com.melralix.server;

import java.util.Base64;

/**
 * Part 1 of 4 of the about panel's picture (a PNG image, plain white).
 */
class ImagePartOne
{
    private static final String DATA = "iVBORw0KGgoAAAANSUhEUgAAAbMAAAFoCAIAAABSdoI8AAADpklEQVR42u3UIQEAAAzDsPk3veHzw0RCQVMArkgA4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCIAzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCMAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMADgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwLgjADOCOCMAM4I4IwAzgjgjADOCOCM";

    /**
     * Each call decodes DATA again and returns a new array; invalid Base64 throws
     * IllegalArgumentException.
     */
    static byte[] getBytes()
    {
        return Base64.getDecoder().decode(DATA);
    }
}
