/*
 * Static helpers used across the app: bitmap sizing, decoding, rotating and saving; date and
 * number formatting; file and cache handling; and reading raw Retrofit replies.
 * decodeSampledBitmap chains calculateInSampleSize, a two-pass BitmapFactory decode and
 * fixBitmapOrientation, which calls rotateBitmap to apply the EXIF rotation. getResponseBody is
 * the one helper that changes session state: a 401 or 666 status logs the user out through
 * SessionHelper. Several helpers catch their own exceptions and return a fallback such as null, an
 * empty string, zero or the input as given.
 */
package mitra.rri.com.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;

import okhttp3.ResponseBody;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import mitra.rri.com.Singleton;
import mitra.rri.com.api.SessionHelper;

public class AppUtils {

    /**
     * Returns the bytes held by the pixels. Before API 12 it multiplies bytes per row by the
     * number of rows, e.g. 400 bytes times 300 rows gives 120000.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public static int getBitmapByteSize(Bitmap bitmap) {
        // Pre HC-MR1
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }

        // HC-MR1+
        return bitmap.getByteCount();
    }

    /**
     * Options must already hold the image size from a bounds-only decode. The shorter side is
     * divided by its requested size and rounded: a 4000x3000 image asked for 128x128 gives
     * round(3000/128) = 23. If neither side is over its target, the factor stays 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width  = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            }
            else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }

        return inSampleSize;
    }

    /**
     * Returns a new bitmap rotated by angle degrees with filtering on; width and height swap for
     * 90 or 270.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Decodes in two passes on one options object: the first pass reads only the size, and the
     * second decodes pixels at the factor from calculateInSampleSize. The result is then set
     * upright from its EXIF tag.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        Bitmap output = BitmapFactory.decodeFile(path, options);
        return fixBitmapOrientation(path, output);
    }

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the device's default
     * time zone; it does the same as formatTimestamp.
     */
    public static String formatMillis(long millisLong, String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisLong);
        return sdf.format(calendar.getTime());
    }

    public static String getStringResource(Context context, int resourceId) {

        return context.getResources().getString(resourceId);
    }

    /**
     * A 200 reply returns its body as text. A 401 or 666 status logs the session out and returns
     * null. Any other status returns the error body. A null response gives null. Bytes are decoded
     * with the platform default charset.
     */
    public static String getResponseBody(Response<ResponseBody> response) {

        String value = null;

        if (response != null) {
            try {
                if (response.code()==200) {
                    value = new String(response.body().bytes());
                }else if (response.code()==401 || response.code()==666) {
                    SessionHelper.logout(Singleton.getInstance());
                }else{
                    value = new String(response.errorBody().bytes());
                }

            } catch (Exception e) {
                // If reading failed, any status other than 401 or 666 tries the success body again
                // as a string, which gives null when there is no body. Those two statuses log out
                // instead.
                if (response.code()==200 || response.code()!=401 && response.code()!=666) {
                    try {
                        value = response.body() != null ? response.body().string() : null;
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }else if (response.code()==401 || response.code()==666) {
                    SessionHelper.logout(Singleton.getInstance());
                }
                e.printStackTrace();
            }
        }

        return value;
    }


    /**
     * Builds RRI/folderName under the external storage root and creates any missing folders. The
     * path is returned whether or not mkdirs succeeds.
     */
    public static String createStorageDir(String folderName) {

        String path = Environment.getExternalStorageDirectory().getPath() + "/RRI/" + folderName;

        final File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        return path;

    }

    /**
     * Any parse failure, a null date included, returns an empty string.
     */
    public static String reformatDate(String date, String patternInput, String patternOutput){
        SimpleDateFormat dateFormat = new SimpleDateFormat(patternInput);
        try {
            Date sDate = dateFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(patternOutput);
            String formattedDate = outputFormat.format(sDate);
            System.out.println("Date  : "+formattedDate);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Removes the cache folder itself along with its contents; a failure is only printed.
     */
    public static void clearCache(Context context){
        try{
            File dir = context.getCacheDir();
            deleteRecursively(dir);
        }catch (Exception e){ e.printStackTrace();}
    }

    /**
     * Deletes contents depth first, then the folder. It returns false at the first child that
     * won't delete, leaving the rest in place. A null or missing path also gives false.
     */
    public static boolean deleteRecursively(File dir) {
        if(dir != null && dir.isDirectory()){
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++){
                boolean success = deleteRecursively( new File(dir, children[i]));
                if ( !success ){
                    return false;
                }
            }
            return dir.delete();
        }else if( dir!= null && dir.isFile()){
            return  dir.delete();
        }else{
            return false;
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90. If the old file can't be deleted, it writes
     * nothing and returns false. Any write error also returns false.
     */
    public static boolean saveBitmap(String mediaPath, Bitmap _bitmap) {
        File file = new File(mediaPath);
        if (file.exists()) {
            file.delete();
        }
        boolean result = false;
        if (!file.exists()) {
            try {
                FileOutputStream out = new FileOutputStream(file);
                result = _bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Rotates by the angle in the file's EXIF orientation tag. Other tag values, a missing tag or
     * an unreadable file return the bitmap unchanged.
     */
    public static Bitmap fixBitmapOrientation(String imagePath, Bitmap _bitmap){
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    _bitmap = rotateBitmap(_bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    _bitmap = rotateBitmap(_bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    _bitmap = rotateBitmap(_bitmap, 270);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return _bitmap;
    }

    public static String formatTimestamp(long timestampLong, String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampLong);
        return sdf.format(calendar.getTime());
    }

    /**
     * Returns the text after the last slash, e.g. a/b/c.jpg gives c.jpg. Because split drops
     * trailing empty parts, a/b/ gives b. A null path gives an empty string.
     */
    public static String getFileName(String filepath){
        String result = "";

        try{
            String textlist[] = filepath.split("\\/");
            result = textlist[textlist.length-1];
        }catch (Exception e){ e.printStackTrace(); }

        return result;
    }

    /**
     * If find or target is null, the input is returned as it was.
     */
    public static String replaceString(String input, String find, String target){

        String result = input;
        try{
            result = input.replace(find, target);
        }catch (Exception e){ }
        return result;
    }

    /**
     * Divides the length by 1024, so 1536 bytes gives 1.5. A missing file has length 0 and gives
     * 0.
     */
    public static float getFileSizeKb(String filePath) {
        float fileSize = 0;
        try {

            File file = new File(filePath);
            long length = file.length();
            fileSize = length / 1024.0F;

        } catch (Exception e) {
            System.out.println("File not found : " + e.getMessage()
                    + e);
        }

        return fileSize;
    }

    /**
     * Compares a yyyy-MM-dd HH:mm:ss time with the device clock. Each unit is truncated, so 90
     * minutes gives 1 jam lalu. At seven days or more it shows the date as dd MMM yyyy. A future
     * time gives a negative difference below 60 seconds and so shows baru saja. Null, empty or
     * unparseable input gives an empty string.
     */
    public static String getRelativeTime(String dateTime) {
        String relativeTime = "";

        if (dateTime == null || dateTime.isEmpty()) {
            return relativeTime;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = sdf.parse(dateTime);

            Date now = new Date();

            long seconds = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - date.getTime());
            long minutes = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - date.getTime());
            long hours = TimeUnit.MILLISECONDS.toHours(now.getTime() - date.getTime());
            long days = TimeUnit.MILLISECONDS.toDays(now.getTime() - date.getTime());

            if (seconds < 60) {
                relativeTime = "baru saja";
            } else if (minutes < 60) {
                relativeTime = minutes + " menit lalu";
            } else if (hours < 24) {
                relativeTime = hours + " jam lalu";
            } else if (days < 7) {
                relativeTime = days + " hari lalu";
            } else {
                sdf = new SimpleDateFormat("dd MMM yyyy");
                relativeTime = sdf.format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return relativeTime;
    }

    /**
     * Uses a comma for decimals and a dot for grouping, so #,##0.00 formats 1234.5 as 1.234,50.
     */
    public static DecimalFormat createDecimalFormat(String pattern){

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');

        return new DecimalFormat(pattern, symbols);
    }

    /**
     * Null, non-numeric or out-of-range text gives 0, the same result as a real zero.
     */
    public static int parseIntSafe(String intValue){
        int value = 0;
        try{
        value = Integer.parseInt(intValue);
        }catch (Exception e){ e.printStackTrace(); }
        return value;
    }
}
