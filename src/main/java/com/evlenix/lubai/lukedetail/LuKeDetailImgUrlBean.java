/*
 * Declares an empty class with no fields or methods.
 */
package com.evlenix.lubai.lukedetail;

public class LuKeDetailImgUrlBean {
}
