/*
 * Declares an empty abstract class that has no members and cannot be instantiated.
 */
package com.belrozo.videobox.newcalling;

public abstract class NewCallingHolderA {
}
