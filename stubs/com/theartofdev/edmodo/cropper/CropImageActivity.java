// Stand-in for Android-Image-Cropper's CropImageActivity (not on Maven Central). It shows the image
// to crop with its crop window: the largest window of the asked aspect ratio, centred, until the
// user (a test or a run: setCropRect) moves it. crop() cuts the image to the window, scales it to
// the requested size, writes it as a JPEG file in the app's cache and gives its uri back
// (CropImage.getActivityResult); back cancels.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Bitmap image;
    private CropImageOptions options;
    private Rect cropRect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        options = (CropImageOptions) getIntent().getSerializableExtra(CropImage.EXTRA_OPTIONS);
        if (options == null) {
            options = new CropImageOptions();
        }
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            image = null;
        }
        if (image == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImageView view = new ImageView(this);
        view.setImageBitmap(image);
        setContentView(view);
        cropRect = initialWindow();
    }

    private Rect initialWindow() {
        int w = image.getWidth();
        int h = image.getHeight();
        if (!options.fixAspectRatio) {
            return new Rect(0, 0, w, h);
        }
        int cw = w;
        int ch = (int) ((long) w * options.aspectRatioY / options.aspectRatioX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * options.aspectRatioX / options.aspectRatioY);
        }
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** The crop window, in the image's pixels. */
    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    /** Moves the crop window, kept inside the image, as the user's drag would. */
    public void setCropRect(Rect rect) {
        Rect window = new Rect(rect);
        if (!window.intersect(0, 0, image.getWidth(), image.getHeight()) || window.isEmpty()) {
            throw new IllegalArgumentException("crop window outside the image: " + rect);
        }
        cropRect = window;
    }

    /** The crop button: cuts, scales, saves and gives the file back. */
    public void crop() {
        Bitmap cropped = Bitmap.createBitmap(image, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        if (options.requestedSizeOptions == CropImageView.RequestSizeOptions.RESIZE_INSIDE
                && (cropped.getWidth() > options.requestedWidth || cropped.getHeight() > options.requestedHeight)) {
            float scale = Math.min(options.requestedWidth / (float) cropped.getWidth(), options.requestedHeight / (float) cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        try {
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
