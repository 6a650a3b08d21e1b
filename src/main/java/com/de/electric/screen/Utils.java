/*
 * Holds the app settings as static fields, which the settings screen reads and writes; they return
 * to these defaults whenever the process starts.
 */
package com.de.electric.screen;

public class Utils {
    // settings shared across the app
    public static boolean isBorders = false;
    public static boolean isKeepBorder = false;
    public static boolean isVibrate = true;
    public static boolean isSound = true;
    public static boolean isRandom = false;
    public static int myColour = 0; 
}
