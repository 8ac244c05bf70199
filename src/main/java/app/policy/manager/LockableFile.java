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
        // The file is deleted when the JVM exits.
        file.deleteOnExit();
        try {
            // If opening fails, channel stays null.
            randomAccessFile = new RandomAccessFile(file, "rw");
            channel = randomAccessFile.getChannel();
        } catch (Throwable t) {

        }
    }

    public class FileLockGuard {
        public FileLock lock;

        public FileLockGuard(boolean shared) {
            try {
                // Blocks until the range up to Integer.MAX_VALUE is granted. On failure, lock
                // stays null and release ignores it.
                lock = channel.lock(0, Integer.MAX_VALUE, shared);
            } catch (Throwable e) {
            }
        }

        public void release() {
            try {
                lock.release();
            } catch (Throwable e) {
            }
        }

        @Override
        public void finalize() {
            release();
        }
    }

    public FileLockGuard lockShared() {
        return new FileLockGuard(true);
    }

    public FileLockGuard lockExclusive() {
        return new FileLockGuard(false);
    }
}
