/*
 * Holds one static flag, clickBorder, shared process-wide and starting false.
 */
package com.de.electric.screen;

public class StartDraw {
    public static boolean clickBorder = false;
}
