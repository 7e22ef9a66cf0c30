package com.melralix.server;

import java.util.Base64;

/**
 * Part 3 of 4 of the about panel's picture (a PNG image, plain white).
 */
class ImagePartThree
{
    private static final String DATA = "jADOCOCMAM4I4IwAzgiAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjAM4I4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMAM4I4IwAzgjgjAA4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMC4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCIAzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAM0oA4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMAM4I";

    /**
     * Each call decodes DATA again and returns a new array; invalid Base64 throws
     * IllegalArgumentException.
     */
    static byte[] getBytes()
    {
        return Base64.getDecoder().decode(DATA);
    }
}
