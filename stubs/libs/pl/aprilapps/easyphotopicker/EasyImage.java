/*
 * Stand-in for EasyImage 1.x (pl.aprilapps.easyphotopicker), which is not served here; written from
 * its callers (Singleton, KurirAddAct, ProfileAct).
 * - configuration(context) keeps the settings in SharedPreferences "easyimage": the images folder
 *   name, whether photos go to the app's external files dir (else its cache dir), and whether a
 *   copy of each taken photo also goes to the public Pictures directory, both under that folder.
 * - openCamera(activity, type) makes an empty .jpg file there, starts an ACTION_IMAGE_CAPTURE
 *   Intent with EXTRA_OUTPUT pointing at it (a file:// Uri) under its own request code, and
 *   remembers the file and the type in the same preferences, so they survive a process restart.
 * - handleActivityResult(...) acts only on that request code: on RESULT_OK it hands the file to
 *   onImagePicked (if the result Intent carries another Uri, that Uri's content is copied into the
 *   file first); a missing or empty file goes to onImagePickerError. A cancelled capture deletes
 *   the empty file. Any other request code is left to the caller.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {

    // Own request code; fits the 16 bits FragmentActivity allows.
    private static final int REQ_TAKE_PICTURE = 0x2E11;

    private static final String KEY_FOLDER = "folder_name";
    private static final String KEY_APP_EXTERNAL = "save_in_app_external_files_dir";
    private static final String KEY_ROOT_PICTURES = "save_in_root_pictures_directory";
    private static final String KEY_PHOTO = "last_photo_path";
    private static final String KEY_TYPE = "last_photo_type";

    /**
     * Only CAMERA exists in this stub, which offers just openCamera; EasyImage 1.x also has
     * GALLERY and DOCUMENTS, the sources reported by its gallery and document pickers.
     */
    public enum ImageSource {
        CAMERA
    }

    public interface Callbacks {
        void onImagePicked(File imageFile, ImageSource source, int type);

        void onImagePickerError(Exception e, ImageSource source, int type);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("easyimage", Context.MODE_PRIVATE);
    }

    private static String folderName(Context context) {
        return preferences(context).getString(KEY_FOLDER, "EasyImage");
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    public static void openCamera(Activity activity, int type) {
        File dir = preferences(activity).getBoolean(KEY_APP_EXTERNAL, false)
                ? new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folderName(activity))
                : new File(activity.getCacheDir(), folderName(activity));
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            photo.createNewFile();
        } catch (IOException e) {
            Log.e("EasyImage", "No file for the camera", e);
            return;
        }
        preferences(activity).edit()
                .putString(KEY_PHOTO, photo.getAbsolutePath())
                .putInt(KEY_TYPE, type)
                .apply();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, Callbacks callbacks) {
        // Only the camera's own request code is handled in this stub; EasyImage 1.x also handles
        // the results of its gallery and document pickers here.
        if (requestCode != REQ_TAKE_PICTURE) {
            return;
        }
        SharedPreferences preferences = preferences(activity);
        String path = preferences.getString(KEY_PHOTO, null);
        int type = preferences.getInt(KEY_TYPE, 0);
        preferences.edit().remove(KEY_PHOTO).remove(KEY_TYPE).apply();
        File photo = path == null ? null : new File(path);
        if (resultCode != Activity.RESULT_OK) {
            if (photo != null && photo.length() == 0) {
                photo.delete();
            }
            return;
        }
        try {
            if (photo == null) {
                throw new IOException("No camera file was made for this result");
            }
            Uri returned = data == null ? null : data.getData();
            if (returned != null && !returned.equals(Uri.fromFile(photo))) {
                copy(activity.getContentResolver().openInputStream(returned), photo);
            }
            if (photo.length() == 0) {
                throw new IOException("The camera left no image in " + photo);
            }
            if (preferences.getBoolean(KEY_ROOT_PICTURES, false)) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), folderName(activity));
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                copy(new FileInputStream(photo), new File(dir, photo.getName()));
            }
        } catch (IOException e) {
            callbacks.onImagePickerError(e, ImageSource.CAMERA, type);
            return;
        }
        callbacks.onImagePicked(photo, ImageSource.CAMERA, type);
    }

    private static void copy(InputStream in, File target) throws IOException {
        if (in == null) {
            throw new IOException("Cannot read the picked image");
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }

    public static class Configuration {
        private final Context context;

        private Configuration(Context context) {
            this.context = context;
        }

        public Configuration setImagesFolderName(String folderName) {
            preferences(context).edit().putString(KEY_FOLDER, folderName).apply();
            return this;
        }

        public Configuration saveInAppExternalFilesDir() {
            preferences(context).edit().putBoolean(KEY_APP_EXTERNAL, true).apply();
            return this;
        }

        public Configuration saveInRootPicturesDirectory() {
            preferences(context).edit().putBoolean(KEY_ROOT_PICTURES, true).apply();
            return this;
        }
    }
}
