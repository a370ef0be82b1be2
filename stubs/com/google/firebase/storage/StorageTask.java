// Stand-in for Cloud Storage's running transfer: a Task that reads the source, then writes it in chunks, one main-looper
// message each (progress is reported after each chunk, and cancel() takes effect between chunks); the target file is
// replaced only when every byte is written.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class StorageTask<ResultT> extends Task<ResultT> {

    private static final int CHUNK = 64 * 1024;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>(cancellation.getToken());
    private final List<OnProgressListener<? super ResultT>> progressListeners = new ArrayList<>();
    private final File target;
    private File part;
    private FileOutputStream out;
    private byte[] bytes;
    private int done;

    StorageTask(Callable<byte[]> read, File target) {
        this.target = target;
        main.post(() -> {
            if (task().isComplete()) return;
            try {
                // The whole source is read into memory before the first chunk is written or any
                // progress is reported, unlike Cloud Storage, which reports progress while the
                // transfer streams.
                bytes = read.call();
                File dir = target.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
                part = new File(target.getPath() + ".part");
                out = new FileOutputStream(part);
                main.post(this::writeChunk);
            } catch (Exception e) {
                fail(e);
            }
        });
    }

    abstract ResultT snapshot(long bytesTransferred, long totalByteCount);

    /** The progress both kinds of task report. */
    public static class SnapshotBase {
        private final long bytesTransferred;
        private final long totalByteCount;

        SnapshotBase(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private void writeChunk() {
        if (task().isComplete()) return;
        try {
            int n = Math.min(CHUNK, bytes.length - done);
            out.write(bytes, done, n);
            done += n;
            if (n > 0)
                for (OnProgressListener<? super ResultT> listener : new ArrayList<>(progressListeners))
                    listener.onProgress(snapshot(done, bytes.length));
            if (done < bytes.length) {
                main.post(this::writeChunk);
                return;
            }
            out.close();
            if (!part.renameTo(target)) throw new IOException("Cannot write " + target);
            source.trySetResult(snapshot(done, bytes.length));
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        discard();
        source.trySetException(e instanceof StorageException ? e
                : new StorageException(StorageException.ERROR_UNKNOWN, e.toString(), e));
    }

    private void discard() {
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
        if (part != null) part.delete();
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buffer = new byte[CHUNK];
            for (int n; (n = input.read(buffer)) != -1; ) all.write(buffer, 0, n);
            return all.toByteArray();
        }
    }

    private Task<ResultT> task() {
        return source.getTask();
    }

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    public boolean isInProgress() {
        return !task().isComplete();
    }

    public boolean cancel() {
        if (task().isComplete()) return false;
        cancellation.cancel();
        discard();
        return true;
    }

    @Override
    public boolean isComplete() {
        return task().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task().isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return task().isCanceled();
    }

    @Override
    public ResultT getResult() {
        return task().getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> type) throws X {
        return task().getResult(type);
    }

    @Override
    public Exception getException() {
        return task().getException();
    }

    @Override
    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        task().addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        task().addOnCompleteListener(listener);
        return this;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<ResultT, Task<R>> continuation) {
        return task().continueWithTask(continuation);
    }
}
