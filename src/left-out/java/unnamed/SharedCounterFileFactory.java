/*
 * Lazily produces one of two things for a CounterFileOwner: kind 0 yields the prepared data file,
 * and any other kind creates a SharedCounter backed by the prepared counter file through the
 * native DataStore library. Both paths build the path by concatenating the directory's absolute
 * path with the owner's file name, and call prepareFile before use. Any throwable, checked or not,
 * is rethrown unchanged.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;

public final class SharedCounterFileFactory implements Function0 {
    public final byte kind;
    public final CounterFileOwner owner;

    @Override
    public final Object invoke() {
        try {
            byte b = this.kind;
            CounterFileOwner fileOwner = this.owner;
            switch (b) {
                case 0:
                    String str = fileOwner.dataFileName;
                    File file = new File(Strings.concat(fileOwner.directory.getAbsolutePath(), str));
                    CounterFileOwner.prepareFile(file);
                    return file;
                default:
                    SharedCounterFactory.INSTANCE.getClass();
                    String str2 = fileOwner.counterFileName;
                    File file2 = new File(Strings.concat(fileOwner.directory.getAbsolutePath(), str2));
                    CounterFileOwner.prepareFile(file2);
                    SharedCounter counter = null;
                    ParcelFileDescriptor open = null;
                    try {
                        // The descriptor is needed only while the native counter is set up; the
                        // finally block closes it on every path, including a failed truncate or
                        // create.
                        open = ParcelFileDescriptor.open(file2, 939524096);
                        open.getClass();
                        NativeSharedCounter nativeSharedCounter = NativeCounterLoader.nativeCounter;
                        if (nativeSharedCounter != null) {
                            int fd = open.getFd();
                            // Truncation must return 0 and creation a non-negative handle. A
                            // failure is reported through ErrorReporter.ioError, and if that
                            // returns, the counter comes back null.
                            if (nativeSharedCounter.nativeTruncateFile(fd) == 0) {
                                long nativeCreateSharedCounter = nativeSharedCounter.nativeCreateSharedCounter(fd);
                                if (nativeCreateSharedCounter >= 0) {
                                    counter = new SharedCounter(nativeSharedCounter, nativeCreateSharedCounter);
                                } else {
                                    ErrorReporter.ioError("Failed to mmap counter file");
                                }
                            } else {
                                ErrorReporter.ioError("Failed to truncate counter file");
                            }
                        } else {
                            // A missing native library is reported the same way, which leaves the
                            // counter null.
                            FatalLog.illegalState("DataStore failed to load the native library to create SharedCounter.");
                        }
                        return counter;
                    } finally {
                        if (open != null) {
                            open.close();
                        }
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown
        // without a checked-exception declaration; the RuntimeException return type lets callers
        // write throw.
        throw (T) thrown;
    }

    public SharedCounterFileFactory(CounterFileOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
