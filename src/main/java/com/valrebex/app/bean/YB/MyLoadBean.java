/*
 * Declares an empty class with no fields or methods yet.
 */
package com.valrebex.app.bean.YB;

public class MyLoadBean {

}
