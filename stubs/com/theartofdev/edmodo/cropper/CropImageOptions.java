// Stand-in for Android-Image-Cropper's CropImageOptions (not on Maven Central): the options of one
// crop that CropImage.ActivityBuilder sets and CropImageActivity follows.
package com.theartofdev.edmodo.cropper;

import java.io.Serializable;

final class CropImageOptions implements Serializable {
    private static final long serialVersionUID = 1L;

    boolean fixAspectRatio;
    int aspectRatioX = 1;
    int aspectRatioY = 1;
    int requestedWidth;
    int requestedHeight;
    CropImageView.RequestSizeOptions requestedSizeOptions = CropImageView.RequestSizeOptions.NONE;
    boolean autoZoomEnabled = true;
    boolean multiTouchEnabled;
}
