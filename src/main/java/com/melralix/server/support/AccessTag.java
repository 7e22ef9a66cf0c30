/*
 * Empty marker type taken by a ClassList constructor; TypeOrderer passes null for it.
 */
package com.melralix.server.support;

class AccessTag
{

    AccessTag()
    {
    }
}
