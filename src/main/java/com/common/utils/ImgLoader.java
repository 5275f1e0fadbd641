/*
 * Downloads images into a local file cache and tells whether one is already there. cacheImg queues
 * work on one background thread, so downloads run one at a time in call order. Each download
 * writes a .tmp file and renames it to the final name only when complete, and exists() looks only
 * at the final name. AdAdapter repeats the naming of fileOf when decoding, so the two must stay in
 * step.
 */
package com.common.utils;

import android.text.TextUtils;

import com.my.cooking.chef.kitchen.craze.fever.plugin.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Caches images in Constant.publicResourceDir, each named by the MD5 of its URL's last path segment.
 */
public class ImgLoader {

    private static final ImgLoader INSTANCE = new ImgLoader();
    /**
     * Single worker: a second request for the same url runs after the first one and finds the
     * file, so it is not fetched twice.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ImgLoader getInstance() {
        return INSTANCE;
    }

    private static File fileOf(String url) {
        return new File(Constant.publicResourceDir + EncryptUtils.encryptMD5(url.substring(url.lastIndexOf('/') + 1)));
    }

    public boolean exists(String url) {
        return !TextUtils.isEmpty(url) && fileOf(url).exists();
    }

    /** Starts fetching the image in the background; a file already cached is kept. */
    public void cacheImg(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked again on the worker, because the file may have arrived after this task
                // was queued.
                if (exists(url)) {
                    return;
                }
                File file = fileOf(url);
                File tmp = new File(file.getPath() + ".tmp");
                HttpURLConnection conn = null;
                try {
                    file.getParentFile().mkdirs();
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    // Any answer but 200 writes nothing; the finally block still disconnects.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        DLog.e("image download failed " + conn.getResponseCode() + " " + url);
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(tmp);
                    try {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // renamed only when complete, so exists() never sees a partial file
                    if (!tmp.renameTo(file)) {
                        // A failed rename leaves no .tmp behind, and a later cacheImg tries again.
                        tmp.delete();
                    }
                } catch (Exception e) {
                    tmp.delete();
                    DLog.e("image download failed " + url, e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }
}
