/*
 * Runs as an AsyncTask. doInBackground streams the HTTP body into a ".part" file beside the target
 * and then renames it. onPostExecute, on the main thread, passes the outcome to whatever callback
 * is set at that moment.
 */
package com.dradario.support.faq;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a page (params: url, file path) into the file, then reports the path, or a failure when
 * the page could not be fetched. A file is replaced only by a complete download.
 */
public final class HtmlDownloadTask extends AsyncTask<String, Void, String> {
    /**
     * Can be replaced or set to null after execute; with a null callback the result goes
     * unreported.
     */
    private DownloadCallback callback;

    public HtmlDownloadTask(DownloadCallback callback) {
        this.callback = callback;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        // Both params are required, and they are read before the try, so a missing one throws
        // instead of reporting failure.
        String url = params[0];
        File target = new File(params[1]);
        File partial = new File(params[1] + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows 15 seconds for connecting and 15 seconds for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked once per 8192-byte chunk. A cancelled task returns null, and
                    // AsyncTask then calls onCancelled rather than onPostExecute.
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, read);
                }
            }
            // Both streams are closed by this point, so the target is replaced only by a finished
            // file; a failed rename reports failure.
            return partial.renameTo(target) ? target.getAbsolutePath() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            // Runs on every path; after a successful rename the part file no longer exists.
            partial.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        DownloadCallback current = callback;
        if (current == null) {
            return;
        }
        if (path != null) {
            current.onSuccess(path);
        } else {
            current.onFailure();
        }
    }

    public interface DownloadCallback {
        void onSuccess(String path);

        void onFailure();
    }
}
