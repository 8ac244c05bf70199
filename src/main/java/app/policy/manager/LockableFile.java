/*
 * Holds a read-write channel to a file that is deleted at JVM exit and hands out guards that take
 * shared or exclusive locks over it, so separate processes can coordinate through the file.
 */
package app.policy.manager;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class LockableFile {
    public File file;
    public RandomAccessFile randomAccessFile;
    public FileChannel channel;

    public LockableFile(File file) {
        this.file = file;
        file.deleteOnExit();
        try {
            // If opening fails, construction fails.
            randomAccessFile = new RandomAccessFile(file, "rw");
            channel = randomAccessFile.getChannel();
        } catch (Throwable t) {
            throw new RuntimeException("Cannot open lock file " + file, t);
        }
    }

    public class FileLockGuard {
        public FileLock lock;

        public FileLockGuard(boolean shared) {
            try {
                // Blocks until the range up to Integer.MAX_VALUE is granted. On failure, no
                // guard is created.
                lock = channel.lock(0, Integer.MAX_VALUE, shared);
            } catch (Throwable e) {
                throw new RuntimeException("Cannot lock file " + file, e);
            }
        }

        public void release() {
            try {
                // Any failure is swallowed, so a second call, including the one from finalize,
                // cannot throw.
                lock.release();
            } catch (Throwable e) {
            }
        }

        @Override
        public void finalize() {
            // Releases the lock if a guard is garbage collected without an explicit release.
            release();
        }
    }

    public FileLockGuard lockShared() {
        // Shared locks from different processes can coexist; an exclusive lock waits for all of
        // them.
        return new FileLockGuard(true);
    }

    public FileLockGuard lockExclusive() {
        return new FileLockGuard(false);
    }
}
