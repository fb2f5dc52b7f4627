/*
 * Declares a package-private class with no fields or methods.
 */
package com.belmero.czb.hd.util;

class EmptyHolder {

    // empty
}
