/*
 * Declares an empty public class with no fields or methods.
 */
package com.evlenix.lubai.oldlogin;

public class LoginUtil {

}
