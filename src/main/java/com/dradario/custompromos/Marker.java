/*
 * An empty package-private class with no members.
 */
package com.dradario.custompromos;

class Marker {
}
