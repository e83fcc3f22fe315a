/*
 * Builds a system chooser for picking a local image, then resolves the picked content Uri to a
 * file path. The caller sets the Uri from the picker's result with setImageUri before calling
 * getImagePath. That method picks a UriPathResolver method by Android version: below API 11, API
 * 11 to 18, or API 19 and up.
 */
package mitra.rri.com.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class ImagePicker {

    private Context context;
    private Uri imageUri;

    final String tag = getClass().getSimpleName();

    public ImagePicker(Context context) {
        this.context = context;
    }

    public Intent createChooserIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Limits the choice to content already on the device.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        return Intent.createChooser(intent, getChooserTitle());
    }
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public String getChooserTitle() {
        return "Select Pictures";
    }

    public String getImagePath() {

        String path = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            path = UriPathResolver.getRealPathFromUriApi10(context, imageUri);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            path = UriPathResolver.getRealPathFromUriApi11To18(context, imageUri);
        } else {
            path = UriPathResolver.getRealPathFromUriApi19(context, imageUri);
        }

        return path;
    }
}
