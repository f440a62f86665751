/*
 * A static method returns a new Android picture-in-picture parameter builder on each call.
 */
package com.belrozo.videobox.newcalling;

import android.app.PictureInPictureParams;

public abstract class PipParamsBuilderFactory {
    public static PictureInPictureParams.Builder createBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
