/*
 * Stores streamed content as files named by key in one directory, and keeps that directory bounded
 * by age and total size. put writes a key once, then queues trim on a single background thread
 * shared by all instances. trim deletes files older than one day, then the oldest files once the
 * newest ones fill maxSize bytes. getFilePath and removeEntry act on the files directly, without
 * the instance lock that queued trims hold.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import unnamed.Failures;
import unnamed.ExtractorUtil;
import unnamed.CoroutineErrors;
import unnamed.BitUtils;

/**
 * JPN 最大キャッシュサイズが定められたFIFOキャッシュです。最大サイズを超えると古いものから消去されます。
 * ENG FIFO cache for Disk, which bounds max size
 */
public final class DiskFifoCache {
    private final File directory;
    private final long maxSize;
    /**
     * A valid key has 1 to 120 characters, all lowercase letters, digits, underscores or hyphens,
     * so it can serve as a plain file name inside directory.
     */
    private final static Pattern KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");

    /**
     * Static, so every cache instance shares one worker thread, and queued trims run one after
     * another.
     */
    private final static ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Callable<Void> trimTask = new Callable<Void>() {
        @Override
        public Void call() {
            // The task locks the cache instance, so a queued trim cannot overlap other code that
            // synchronizes on the same object.
            synchronized (DiskFifoCache.this) {
                trim();
                return null;
            }
        }
    };

    public DiskFifoCache(File directory, long maxSize) {
        // The constructor never creates the directory. If ExtractorUtil.fail returns, `throw null`
        // raises a NullPointerException, so construction does not complete.
        if (!directory.exists()) {
            ExtractorUtil.fail(directory.getName(), "cache directory doesn't exist: ");
            throw null;
        }
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * JPN 最大サイズを超えていたら古いものから消します。
     * 日時がもっとも古いファイルから消していきます。1日以上経過したファイルも消します。
     */
    public void trim() {
        List<File> files = Arrays.asList(directory.listFiles());
        // Sorts newest first, because a larger lastModified gives a negative result. The size
        // total below therefore fills up with recent files, and older files are the ones deleted.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.lastModified() < b.lastModified()) {
                    return 1;
                } else if (a.lastModified() == b.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        long currentSize = 0;
        for (File file : files) {
            // 24 * 3600 * 1000 = 86_400_000 ms, which is one day and still fits in an int. Expired
            // files are deleted and do not count toward the size total.
            if (System.currentTimeMillis() - file.lastModified() > 24 * 3600 * 1000) {
                if (!file.delete()) {
                    CoroutineErrors.illegalState("can't delete outdated cache files");
                    // A failed delete of an expired file stops the whole trim, so later files are
                    // not checked in this pass.
                    return;
                }
                continue;
            }
            // Example: with maxSize 100 and newest-first sizes 60, 30, 40, 10, the totals are 60,
            // 90, 130 and 140. The last two files are deleted, because a deleted file's length
            // stays in currentSize.
            currentSize += file.length();
            if (maxSize < currentSize && !file.delete()) {
                CoroutineErrors.illegalState("can't delete excessive cache files");
                break;
            }
        }
    }

    public void removeEntry(String key) {
        File file = new File(directory, key);
        if (!file.exists()) return;
        if (!file.delete()) {
            Failures.report(file.getName(), "can't delete cache file: ");
        }
    }

    public void validateKey(String key) {
        if (!KEY_PATTERN.matcher(key).matches()) {
            CoroutineErrors.illegalArgument(BitUtils.concat("invalid key for DiskFifoCache: ", key));
        }
    }

    @Nullable
    public String getFilePath(String key) {
        // Returns the canonical path only when the file exists. It returns null when the file is
        // missing or when getCanonicalPath throws IOException.
        File file = new File(directory, key);
        if (!file.exists()) return null;
        try {
            return file.getCanonicalPath();
        } catch (IOException ignored) {
        }
        return null;
    }

    public void put(String key, InputStream is) throws IOException {
        validateKey(key);
        File file = new File(directory, key);
        // The first write for a key wins. If the file already exists, the stream is not read and
        // no trim is queued. Closing `is` is left to the caller in every case.
        if (file.exists()) return;
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            // Copies the stream in 8192-byte chunks until read returns -1.
            byte[] buf = new byte[8192];
            int readBytes;
            while ((readBytes = is.read(buf)) != -1) {
                output.write(buf, 0, readBytes);
            }
        } finally {
            // The output stream is closed even when a read or write throws, and the exception
            // still reaches the caller.
            StreamUtils.close(output);
        }
        // trim will be executed from another thread
        executor.submit(trimTask);
    }
}
