/*
 * Declares NoLogin, a class with no fields or methods.
 */
package com.valrebex.app.mode;

public class NoLogin {
}
