package com.melralix.server;

import java.util.Base64;

/**
 * Part 4 of 4 of the about panel's picture (a PNG image, plain white).
 */
class ImagePartFour
{
    private static final String DATA = "4IwAzgjgjADOCIAzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCMAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMADgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwLgjADOCOCMAM4I4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMAM4IgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4IwDOCOCMAM4I4IwADwY8IWf1FpxwSQAAAABJRU5ErkJggg==";

    /**
     * Each call decodes DATA again and returns a new array; invalid Base64 throws
     * IllegalArgumentException.
     */
    static byte[] getBytes()
    {
        return Base64.getDecoder().decode(DATA);
    }
}
