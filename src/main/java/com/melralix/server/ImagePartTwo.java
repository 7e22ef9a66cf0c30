package com.melralix.server;

import java.util.Base64;

/**
 * Part 2 of 4 of the about panel's picture (a PNG image, plain white).
 */
class ImagePartTwo
{
    private static final String DATA = "AM4I4IwAzgjgjADOCOCMAM4IgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4IwDOCOCMAM4I4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMAM4I4IwAOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjijBADOCOCMAM4I4IwAzgjgjADOCOCMAM4I4IwAzgjgjADOCOCMAM4I4IwAOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAjgjgDMCOCOAMwI4I4AzAuCMAM4I4IwAzgjgjADOCOCMAM4I4IwAzgjg";

    /**
     * Each call decodes DATA again and returns a new array; invalid Base64 throws
     * IllegalArgumentException.
     */
    static byte[] getBytes()
    {
        return Base64.getDecoder().decode(DATA);
    }
}
