/*
 * A lazily created shared loader that decodes an image file at reduced size. Callers pass a path
 * to setPath, which returns the shared instance so the next call can follow in the same
 * expression, then call decodeScaledBitmap. The path is kept in the single instance between the
 * two calls. Decoding uses the same two-pass sampling and EXIF rotation as AppUtils, with a fixed
 * 128x128 target.
 */
package mitra.rri.com.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;

public class BitmapLoader {

    private static BitmapLoader instance;

    private String path;
    private int width = 128;
    private int height = 128;

    protected BitmapLoader() {

    }

    public static BitmapLoader getInstance() {
        if (instance == null) {
            synchronized (BitmapLoader.class) {
                if (instance == null) {
                    instance = new BitmapLoader();

                }
            }
        }
        return instance;
    }

    public BitmapLoader setPath(String path) {
        this.path = path;
        return instance;
    }

    /**
     * Throws FileNotFoundException if the path does not exist. setPath must be called first.
     */
    public Bitmap decodeScaledBitmap() throws FileNotFoundException {

        if (new File(path).exists())
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = AppUtils.calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;

            Bitmap output = BitmapFactory.decodeFile(path, options);
            return AppUtils.fixBitmapOrientation(path, output);

        } else {
            throw new FileNotFoundException();
        }

    }
}
