package utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image files of the app: where camera, crop and recorder output goes, loading, resizing and
 * saving bitmaps, and fetching a school logo.
 */
public class ImageUtils {

    // Kinds of output file, as the screens pass them to getOutputMediaFileUri.
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_AUDIO = 3;

    Activity mActivity;

    public ImageUtils(Activity activity) {
        this.mActivity = activity;
    }

    /** A new, time-stamped file in the app's pictures folder, as a file Uri. */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    private File getOutputMediaFile(int type) {
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = mActivity.getFilesDir();
        }
        dir.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date());
        String extension = type == MEDIA_TYPE_VIDEO ? ".mp4" : type == MEDIA_TYPE_AUDIO ? ".mp3" : ".jpg";
        return new File(dir, "IMG_" + stamp + extension);
    }

    public void setImage(ImageView imageView, String filePath) {
        Bitmap bitmap = getBitmap(filePath);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /** The decoded file, or null when it is not an image. */
    public Bitmap getBitmap(String filePath) {
        return filePath == null ? null : BitmapFactory.decodeFile(filePath);
    }

    /** Scaled so that its longer side is maxSize, keeping the aspect ratio. */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.max(1, (int) (width / ratio));
        } else {
            height = maxSize;
            width = Math.max(1, (int) (height * ratio));
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /** Writes the bitmap as a JPEG file and returns it, or null when it can't be written. */
    public File storeImage(Bitmap image) {
        File file = getOutputMediaFile(MEDIA_TYPE_IMAGE);
        try {
            FileOutputStream out = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file;
        } catch (IOException e) {
            Log.e("ImageUtils", "Can't store image: " + e);
            return null;
        }
    }

    /** Downloads and decodes an image; null when it can't be read. Runs off the main thread. */
    public Bitmap getBitmapFromURL(Context context, String src) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (IOException e) {
            Log.e("ImageUtils", "Can't load " + src + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
