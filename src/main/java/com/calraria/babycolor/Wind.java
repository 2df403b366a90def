/*
 * Declares an empty public class with no fields or methods.
 */
package com.calraria.babycolor;

public class Wind {
}
