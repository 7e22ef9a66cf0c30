package com.melralix.server.util;

class ConstructorTagTwo {

    ConstructorTagTwo()
    {
    }
}
