package com.melralix.server.util;

class ConstructorTagOne {

    ConstructorTagOne()
    {
    }
}
