package com.melralix.server.find;

// Only serves to reach private constructors from this package
class AccessMarker {
}
