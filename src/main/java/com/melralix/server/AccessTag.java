package com.melralix.server;

/**
 * Tag type of the package-private constructors that other classes of this package call.
 */
class AccessTag
{
    /**
     * Package-private, so only classes of this package can create a tag.
     */
    AccessTag()
    {
    }
}
