package com.melralix.server.support;

class ConstructorTag
{

    ConstructorTag()
    {
    }
}
