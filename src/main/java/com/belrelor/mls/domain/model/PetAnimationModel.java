/*
 * Manages one pet animation package identified by a zip URI. It has the package downloaded into a
 * cache directory derived from the URI path, reads the package's meta.json, and builds frame
 * animations from the image files that file lists. The calls must follow an order.
 * installPetAnimationPackage, or an earlier install, must first put the files in place.
 * loadPetAnimationMeta must then parse meta.json into the meta field, and only after that does
 * getFrameAnimationDrawable return anything but null. Every file path comes from
 * getTargetDirectory, so the installer and the readers agree on where files live.
 */
package com.belrelor.mls.domain.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.Gson;
import com.belrelor.mls.domain.entity.PetAnimationMeta;
import com.belrelor.mls.domain.executor.CommonAsyncTask;
import com.belrelor.mls.domain.executor.PetAnimationPackageDownloader;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.animation.FrameAnimationDrawable;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * It is responsible for Pet Animation.
 * Show pet in animation
 * - Get the pet running animation
 * - Get the pet breathing animation
 * - Get the pet landing animation
 *
 */
public class PetAnimationModel {

    static final private String TAG = PetAnimationModel.class.getSimpleName();

    /**
     * Name of the metadata file looked for directly inside the target directory; both isExistMeta
     * and loadPetAnimationMeta use it.
     */
    static final private String META_FILE_NAME = "meta.json";

    /** Pet Animation */
    static final public int RUN = 1;
    static final public int BREATHE = 2;
    static final public int LANDING = 3;

    /**
     * Number of characters read per chunk when loading meta.json.
     */
    static final private int BUFFER_SIZE = 1024;

    /**
     * Parsed from the constructor string; its path drives the package file name and the install
     * directory.
     */
    private Uri uri;
    /**
     * Null until loadPetAnimationMeta succeeds. A later load that fails to read the file leaves
     * the previous value in place.
     */
    private PetAnimationMeta meta;

    /**
     * Constructor
     *
     * @param uri A String value of the uri of the zip file to download from.
     */
    public PetAnimationModel(String uri) {
        this.uri = Uri.parse(uri);
    }

    /**
     * MetaJson 로딩
     */
    public void loadPetAnimationMeta() {
        // result stays null if opening or reading fails, which leaves meta untouched below.
        StringBuilder result = null;
        InputStream is = null;
        try {
            is = new FileInputStream(String.format("%s/%s", getTargetDirectory(), META_FILE_NAME));
            result = readString(is);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed in finally so the file is released whether or not reading succeeded.
                if (is != null) { is.close(); }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (result != null) {
            // Gson maps meta.json onto PetAnimationMeta, whose run, breathe and landing sections
            // feed getFrameAnimationDrawable.
            meta = new Gson().fromJson(result.toString(), PetAnimationMeta.class);
        }
    }

    private StringBuilder readString(InputStream is) throws UnsupportedEncodingException, IOException {
        // Reads the whole stream as UTF-8 in BUFFER_SIZE chunks, appending only the l characters
        // each read returned. The caller is the one that closes the stream.
        StringBuilder sbCtn = new StringBuilder();
        char[] bio = new char[BUFFER_SIZE];
        Reader read = new BufferedReader(new InputStreamReader(is,"UTF-8"));
        int l;
        while ((l=read.read(bio)) != -1) {
            sbCtn.append(bio, 0, l);
        }
        return sbCtn;
    }

    /**
     * Returns null when meta has not been loaded, when type is not RUN, BREATHE or LANDING, or
     * when that section is absent from meta.json.
     */
    public FrameAnimationDrawable getFrameAnimationDrawable(int type) {
        if (meta == null) {
            return null;
        }

        PetAnimationMeta.AnimationMeta animationMeta = null;
        switch (type) {
            case RUN:
                animationMeta = meta.run;
                break;
            case BREATHE:
                animationMeta = meta.breathe;
                break;
            case LANDING:
                animationMeta = meta.landing;
                break;
            default:
                break;
        }

        if (animationMeta == null) {
            return null;
        }

        FrameAnimationDrawable frameAnimationDrawable = new FrameAnimationDrawable();
        // Each listed image is read from the target directory and added as a frame with the
        // section's single duration. A file that cannot be opened is skipped, so the animation may
        // have fewer frames than listed.
        for (String imageName : animationMeta.images) {
            InputStream is = null;
            try {
                is = new FileInputStream(String.format("%s/%s", getTargetDirectory(), imageName));
                frameAnimationDrawable.addFrame(Drawable.createFromStream(is, null), animationMeta.duration);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) { is.close(); }
                } catch (IOException ee) {
                    ee.printStackTrace();
                }
            }
        }
        // One-shot is the inverse of loop: loop true makes the animation repeat, while false plays
        // it once.
        frameAnimationDrawable.setOneShot(animationMeta.loop ? false : true);
        return frameAnimationDrawable;
    }

    public boolean isExistMeta() {
        boolean isExist = false;
        // This local File shadows the meta field. Only the file's presence is checked; nothing is
        // parsed.
        File meta = new File(String.format("%s/%s", getTargetDirectory(), META_FILE_NAME));
        if (meta.exists()) {
            isExist = true;
        }
        return isExist;
    }


    /** @return A string value of the directory to install the pet animation package. */
    public String getTargetDirectory() {
        // For a URI path of /pets/cat.zip this gives <cache dir>/Download/pets/cat, since
        // DIRECTORY_DOWNLOADS is "Download" and the package directory keeps its leading slash.
        return String.format("%s/%s%s", PreferenceUtil.getCacheDir(), Environment.DIRECTORY_DOWNLOADS, getPackageDirectory());
    }

    /** @return A string value of the pet animation zip file name. */
    public String getPackageFileName() {
        // For /pets/cat.zip this is cat.zip.
        return uri.getLastPathSegment();
    }

    /** @return A string value of the pet animation directory. */
    public String getPackageDirectory() {
        // Strips every ".zip" in the path, not just the extension, so /pets/cat.zip becomes
        // /pets/cat.
        return uri.getPath().replace(".zip", "");
    }


    /**
     * Downloads and install the Pet Animation Package
     *
     * @param callback A Callback {@link CommonAsyncTask.Callback} object.
     */
    public void installPetAnimationPackage(final CommonAsyncTask.Callback<String, Void> callback) {
        // An existing meta.json counts as installed: the callback gets onPrepare and then
        // onSuccess(null), and no download starts.
        if (isExistMeta()) {
            if (callback != null) {
                callback.onPrepare();
                callback.onSuccess(null);
            }
            return;
        }
        String packageFileName = getPackageFileName();
        String directory = getPackageDirectory();
        String targetDirectory = getTargetDirectory();

        LogMLS.v(TAG, " - PackageFileName : " + packageFileName);
        LogMLS.v(TAG, " - PackageDirectory : " + directory);
        LogMLS.v(TAG, " - TargetDirectory : " + targetDirectory);

        File sdcard = new File(targetDirectory);
        if (!sdcard.exists()) {
            boolean mkdirs = sdcard.mkdirs();
            // If the directory cannot be created, the callback is told through onPrepare and
            // onException, and control then continues to the download below.
            if (!mkdirs) {
                if (callback != null) {
                    callback.onPrepare();
                    callback.onException(new IOException());
                }
            }
        }

        // The zip is saved in the target directory under its own file name. A null callback is
        // replaced by the downloader's empty one, so the downloader always has a callback.
        new PetAnimationPackageDownloader()
                .setUrl(uri.toString())
                .setFile(String.format("%s/%s", targetDirectory, packageFileName))
                .setTargetDirectory(targetDirectory)
                .setCallback(callback == null ? PetAnimationPackageDownloader.emptyCallback : callback)
                .execute();
    }

}
