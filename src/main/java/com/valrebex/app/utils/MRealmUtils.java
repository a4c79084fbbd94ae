/*
 * Declares an empty utility class with no fields or methods.
 */
package com.valrebex.app.utils;

public class MRealmUtils {
}
