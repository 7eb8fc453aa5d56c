/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.google.android.tv.provider;

class StaticMatrixCursor$1 {
}
