package com.dorronor.waimaibiz.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.dorronor.waimaibiz.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo with the camera or picks pictures, each for a result, and turns the result into
 * local file paths. The last argument of openCamera and selectPhoto (callers pass 60) is not used.
 */
public class PhotoUtilsKt {
    /**
     * The file the camera was last asked to write; parseResult takes it.
     */
    private static File cameraFile;

    /**
     * Starts the camera writing a new file in the cache (shared through the FileProvider
     * "<package>.fileprovider", paths in res/xml/photo_paths.xml).
     */
    public static void openCamera(Activity activity, int requestCode, int n) {
        File dir = new File(activity.getCacheDir(), "photos");
        dir.mkdirs();
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, requestCode);
        cameraFile = file;
    }

    /**
     * Starts a picture picker; more than one picture may be picked when count is above 1.
     */
    public static void selectPhoto(Activity activity, int requestCode, int count, int n) {
        cameraFile = null;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        start(activity, intent, requestCode);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(activity, "没有可用的应用");
        }
    }

    /**
     * The paths of the photo taken or the pictures picked (copied into the cache when they are not
     * plain files); empty when nothing came back.
     */
    public static List<String> parseResult(Intent data, int resultCode) {
        List<String> paths = new ArrayList<>();
        File shot = cameraFile;
        cameraFile = null;
        if (resultCode != Activity.RESULT_OK) {
            return paths;
        }
        if (shot != null) {
            if (shot.length() > 0) {
                paths.add(shot.getPath());
            }
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(MyApplication.context.getCacheDir(), "photos");
        dir.mkdirs();
        File file = new File(dir, "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = MyApplication.context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return file.getPath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}
