package com.melralix.server.pointer.managed;

// Only serves to reach ThreadReleaser's private constructor
class AccessMarker {
}
