/*
 * Lets the user pick or shoot a photo, crops it to a square and emits the cropped file through a
 * PublishSubject. getAvatarFile opens a chooser. onActivityResult sends the pick to the crop
 * screen, sometimes after a storage-permission round trip, and sends the crop result on to the
 * subject. The same subject is returned on every call, and one error ends it for good.
 */
package com.dradario.familytracker.photo.picker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import com.dradario.familytracker.business.avatar.R
import com.dradario.familytracker.activity.ActivityCallbacksAdapter
import com.dradario.familytracker.activity.ActivityResult
import com.dradario.familytracker.activity.NoActivityException
import com.dradario.familytracker.activity.PermissionsResult
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.lang.ref.WeakReference

class CropPhotoPicker(activity: Activity) : ActivityCallbacksAdapter(), AvatarFileProvider {

    private val activityRef = WeakReference(activity)
    private val resultSubject = PublishSubject.create<File>()

    // Picked image waiting for the storage permission before cropping
    private var pendingUri: Uri? = null

    override fun onRequestPermissionsResult(
        activity: Activity,
        result: PermissionsResult
    ) {
        // Only the first grant result is checked, since just one permission is requested; an empty
        // array, as after a cancelled request, counts as denied.
        val permissionGranted =
            result.grantResults.isNotEmpty() && result.grantResults[PERMISSION_GRANTED_INDEX] == PackageManager.PERMISSION_GRANTED

        if (result.requestCode == REQUEST_CODE_READ_STORAGE_PERMISSION) {
            pendingUri?.also {
                if (permissionGranted) {
                    startCrop(it)
                }
            }
        }

        super.onRequestPermissionsResult(activity, result)
    }

    override fun getAvatarFile(): Observable<File> {
        activityRef.get()?.also {
            it.startActivityForResult(createChooserIntent(it), REQUEST_CODE_PICK_IMAGE_CHOOSER)
        } ?: resultSubject.onError(NoActivityException())
        return resultSubject
    }

    override fun onActivityResult(
        activity: Activity,
        result: ActivityResult
    ) {
        // The error fires before the request code is checked, so any result arriving after the
        // activity is gone raises it.
        val ctx = activityRef.get() ?: return resultSubject.onError(NoActivityException())

        when (result.requestCode) {
            REQUEST_CODE_PICK_IMAGE_CHOOSER -> result.handleAsPickResult(ctx)
            REQUEST_CODE_CROP -> result.handleAsCropResultAndReject()
        }
    }

    private fun ActivityResult.handleAsCropResultAndReject() {
        val cropResult = CropImage.getActivityResult(data)
        if (resultCode == Activity.RESULT_OK) {
            // A cancelled crop emits nothing; on success, the path of the cropped image's URI
            // becomes the emitted File.
            val copiedImage = cropResult.uri?.path?.let(::File)
            copiedImage?.also(resultSubject::onNext)
        }
    }

    /**
     * Activity.requestPermissions exists only from API 23, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    private fun ActivityResult.handleAsPickResult(activity: Activity) {
        if (resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(activity, data)
            // When reading the URI still needs the storage permission, it is parked in pendingUri
            // and cropping resumes in onRequestPermissionsResult.
            if (CropImage.isReadExternalStoragePermissionsRequired(activity, imageUri)) {
                pendingUri = imageUri
                activity.requestPermissions(
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    REQUEST_CODE_READ_STORAGE_PERMISSION
                )
            } else if (imageUri != null) {
                startCrop(imageUri)
            }
        }
    }

    private fun createChooserIntent(activity: Activity): Intent {
        val packageManager = activity.packageManager

        val allIntents = mutableListOf<Intent>()

        if (!CropImage.isExplicitCameraPermissionRequired(activity)) {
            allIntents += CropImage.getCameraIntents(activity, packageManager)
        }
        allIntents += queryGalleryIntents(packageManager)

        // The last intent becomes the chooser's main target and the rest become its initial
        // intents, so none is listed twice; with two camera intents and one gallery intent, the
        // gallery one is the target.
        val target = if (allIntents.isEmpty()) Intent() else allIntents.removeAt(allIntents.lastIndex)
        return Intent.createChooser(target, activity.getString(R.string.chooser_title)).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable>())
        }
    }

    private fun queryGalleryIntents(packageManager: PackageManager): MutableList<Intent> {
        val galleryIntent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
        val listGallery = mutableListOf<Intent>()

        packageManager
            .queryIntentActivities(galleryIntent, 0)
            .map { it.activityInfo }
            .map {
                // Each gallery activity gets its own explicit copy of the pick intent, so the
                // chooser lists them separately.
                Intent(galleryIntent).apply {
                    component = ComponentName(it.packageName, it.name)
                    setPackage(it.packageName)
                }
            }.forEach(listGallery::add)

        return listGallery
    }

    private fun startCrop(imageUri: Uri) {
        activityRef.get()?.also {
            CropImage.activity(imageUri).apply {
                setFixAspectRatio(true)
                setAspectRatio(1, 1)
                // The output is a square that fits within 500 by 500 px, so a 1200 px crop comes
                // back at 500.
                setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                setAutoZoomEnabled(false)
                setMultiTouchEnabled(true)
                start(it)
            }
        } ?: resultSubject.onError(NoActivityException())
    }

    companion object {
        private const val REQUEST_CODE_PICK_IMAGE_CHOOSER = 2
        /**
         * Must equal the request code the crop library uses on start(activity), since startCrop
         * passes none of its own.
         */
        private const val REQUEST_CODE_CROP = 203
        private const val REQUEST_CODE_READ_STORAGE_PERMISSION = 201
        private const val PERMISSION_GRANTED_INDEX = 0
    }
}
