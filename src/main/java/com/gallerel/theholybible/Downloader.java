/*
 * Runs as a WorkManager job that downloads one file over HTTPS into the app's databases directory.
 * doWork reads the URL and base name from the input data and passes them to download. download
 * streams the response into "<name>.db.part", posts percent progress after each chunk, and then
 * renames the part file to "<name>.db". Every failure ends as a failed Result; all but a missing
 * URL carry a "fail_reason" string in the output data.
 */
package com.gallerel.theholybible;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

/**
 * Worker subclasses run doWork synchronously on a background thread supplied by WorkManager, so
 * blocking network and file I/O is allowed here.
 */
public class Downloader extends Worker {
    /**
     * Used by download to resolve the database path for the target file.
     */
    public final Context context;

    public Downloader(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        final String url = getInputData().getString("download_url");
        final String fileName = getInputData().getString("file_name");

        // A missing URL fails without output data, so observers get no "fail_reason" in this case.
        if (url == null)
            return ListenableWorker.Result.failure();
        try {
            // download handles IOException itself, so this catch covers other exceptions, such as
            // the ClassCastException raised when a plain http URL opens an HttpURLConnection that
            // is not an HttpsURLConnection.
            return download(url, fileName);
        } catch (Exception exception) {
            // A null message is replaced by "Error", so "fail_reason" is never null.
            final String reason = exception.getMessage() != null ? exception.getMessage() : "Error";
            final HashMap<String, String> resultMap = new HashMap<>();
            resultMap.put("fail_reason", reason);
            final Data resultData = new Data(resultMap);
            Data.toByteArrayInternal(resultData);
            return ListenableWorker.Result.failure(resultData);
        }
    }

    public ListenableWorker.Result download(final String url, final String name) {
        try {
            final HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
            // Asks the server to close the connection after this response, which matches the
            // disconnect in the finally block below.
            connection.setRequestProperty("Connection", "close");
            try {
                connection.connect();

                // getContentLength returns an int, which is -1 when the server sends no length. It
                // is widened to long here.
                final long totalSize = connection.getContentLength();
                final InputStream inputStream = connection.getInputStream();
                final String fileName = name + ".db";
                File file = context.getDatabasePath(fileName);
                // The download goes to a ".part" file beside the database, which replaces the database
                // only once the whole file is written, so a failed download keeps the old one.
                file = new File(file.getAbsolutePath() + ".part");

                long fileSize = 0;
                boolean isFileSaved = false;
                // A leftover part file from an earlier attempt is deleted first. If deleting or
                // creating it fails, nothing is written, isFileSaved stays false, and the
                // IOException below is thrown.
                if (!file.exists() || file.delete()) {
                    boolean isFileCreated = file.createNewFile();
                    if (isFileCreated) {
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // The response is copied in 1024-byte chunks, and a progress update is
                            // posted after each chunk.
                            byte[] buffer = new byte[1024];
                            int count;
                            while ((count = inputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, count);
                                fileSize += count;
                                // Without a content length (-1) the total is unknown, and 0 is reported.
                                final double progress = totalSize > 0 ? (double)fileSize / totalSize * 100 : 0;

                                final HashMap<String, Integer> keyValueMap = new HashMap<>();
                                // The cast truncates, so 99.9 reports 99. The value reaches 100
                                // only when fileSize equals totalSize.
                                keyValueMap.put("download_progress", (int) progress);
                                final Data progressData = new Data(keyValueMap);
                                Data.toByteArrayInternal(progressData);
                                setProgressAsync(progressData);
                            }
                            fileOutputStream.flush();
                        } finally {
                            // The stream is closed even when a read or write throws. The exception
                            // then skips the rename, so a partial file never becomes the database.
                            fileOutputStream.close();
                        }
                        // renameTo reports failure by returning false rather than by throwing, so
                        // the result is kept and checked below.
                        isFileSaved = file.renameTo(context.getDatabasePath(fileName));
                    }
                }
                // Covers a failed delete, create or rename. The thrown message is caught below and
                // becomes the "fail_reason".
                if (!isFileSaved)
                    throw new IOException("Cannot save " + fileName);

                inputStream.close();
                return ListenableWorker.Result.success();
            } finally {
                // Runs on success and on every exception path, so the connection is always
                // released.
                connection.disconnect();
            }
        } catch (IOException exception) {
            if (exception.getMessage() != null) {
                final String reason = exception.getMessage();
                final HashMap<String, String> resultMap = new HashMap<>();
                resultMap.put("fail_reason", reason);
                final Data resultData = new Data(resultMap);
                Data.toByteArrayInternal(resultData);
                return ListenableWorker.Result.failure(resultData);
            } else {
                final String reason = "Exception (Unknown) Occurred";
                final HashMap<String, String> resultMap = new HashMap<>();
                resultMap.put("fail_reason", reason);
                final Data resultData = new Data(resultMap);
                Data.toByteArrayInternal(resultData);
                return ListenableWorker.Result.failure(resultData);
            }
        }
    }
}
