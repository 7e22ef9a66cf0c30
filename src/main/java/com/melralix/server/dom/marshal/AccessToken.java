package com.melralix.server.dom.marshal;

// Parameter type for the package-level constructors of the cache classes.
class AccessToken {
}
