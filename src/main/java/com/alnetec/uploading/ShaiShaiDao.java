/*
 * Declares an empty public class with no fields or methods.
 */
package com.alnetec.uploading;

public class ShaiShaiDao {
}
