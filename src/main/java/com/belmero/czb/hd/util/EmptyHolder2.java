/*
 * Declares an empty package-private class with no members.
 */
package com.belmero.czb.hd.util;

class EmptyHolder2 {
}
