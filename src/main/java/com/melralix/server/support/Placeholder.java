/*
 * Final class with no declared members, so only its implicit constructor exists.
 */
package com.melralix.server.support;

public final class Placeholder
{
}
