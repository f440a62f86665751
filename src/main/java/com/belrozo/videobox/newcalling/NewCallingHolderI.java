/*
 * Declares an abstract class whose only member is a static method with an empty body.
 */
package com.belrozo.videobox.newcalling;

public abstract class NewCallingHolderI {
    public static void noOp() {
    }
}
