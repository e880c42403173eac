// Stand-in for the maker's downloader module com.stark.downloader (not served): downloads one url
// into a file with okhttp and reports to a callback on the main thread.
package com.stark.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download task, built with newTask(...).url(...).saveToPublic(...).fileName(...) and run by
 * start(callback). saveToPublic(true) saves into the shared Pictures folder, false into the app's
 * own "download" folder. The transfer runs on okhttp's worker threads; every callback is posted to
 * the main thread.
 */
public class Downloader {

    /**
     * Download events, all delivered on the main thread.
     */
    public interface ICallback {
        void onStart(int taskId);

        void onProgress(long curLen, long totalLen, int progress);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    private static final OkHttpClient sClient = new OkHttpClient();
    private static final AtomicInteger sNextTaskId = new AtomicInteger(1);

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mUrl;
    private boolean mSaveToPublic;
    private String mFileName;

    private Downloader(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        mUrl = url;
        return this;
    }

    public Downloader saveToPublic(boolean saveToPublic) {
        mSaveToPublic = saveToPublic;
        return this;
    }

    public Downloader fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public void start(ICallback callback) {
        int taskId = sNextTaskId.getAndIncrement();
        File file = new File(getSaveDir(), mFileName);
        mMainHandler.post(() -> callback.onStart(taskId));
        sClient.newCall(new Request.Builder().url(mUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(callback, FailCause.IO_ERROR, file);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fail(callback, FailCause.HTTP_ERROR, file);
                        return;
                    }
                    save(r.body(), file, callback);
                    mMainHandler.post(() -> callback.onComplete(Uri.fromFile(file)));
                } catch (IOException e) {
                    fail(callback, FailCause.IO_ERROR, file);
                }
            }
        });
    }

    private File getSaveDir() {
        File dir;
        if (mSaveToPublic) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            File base = mContext.getExternalFilesDir(null);
            dir = new File(base != null ? base : mContext.getFilesDir(), "download");
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * Copies the body into the file, posting progress whenever the whole percentage changes.
     * progress stays 0 when the server gives no length.
     */
    private void save(ResponseBody body, File file, ICallback callback) throws IOException {
        long totalLen = body.contentLength();
        long curLen = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                curLen += read;
                int progress = totalLen > 0 ? (int) (curLen * 100 / totalLen) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    long cur = curLen;
                    mMainHandler.post(() -> callback.onProgress(cur, totalLen, progress));
                }
            }
        }
    }

    // A partly written file is removed so no broken image is left behind.
    private void fail(ICallback callback, FailCause cause, File file) {
        file.delete();
        mMainHandler.post(() -> callback.onFail(cause));
    }
}
