// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper,
// not on Maven Central): only the size option of the cropped image that the app sets.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum RequestSizeOptions {
        /** The cropped image is kept as it is. */
        NONE,
        /** The cropped image is scaled down, keeping its proportions, to fit the requested size. */
        RESIZE_INSIDE
    }
}
