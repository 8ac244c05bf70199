/*
 * Holds one media file category as an immutable id and name plus a mutable size label, with value
 * equality over all three fields.
 */
package app.cleaner.home;

import kotlin.jvm.internal.Intrinsics;

public final class MediaFileType {

    public final int id;
    public final String name;
    public String size;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaFileType) {
                MediaFileType mediaFileType = (MediaFileType) obj;
                // Two instances are equal only when id, name and size all match; the size is
                // compared at its current value, since it can change after creation.
                if (this.id == mediaFileType.id && Intrinsics.areEqual(this.name, mediaFileType.name) && Intrinsics.areEqual(this.size, mediaFileType.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example: id 1, name "a" (hash 97) and size "b" (hash 98) give (31 + 97) * 31 + 98 = 4066.
     */
    public int hashCode() {
        int idHash = this.id * 31;
        int sizeHash = 0;
        int hashCode = (idHash + (this.name != null ? this.name.hashCode() : 0)) * 31;
        if (this.size != null) {
            sizeHash = this.size.hashCode();
        }
        return hashCode + sizeHash;
    }

    public MediaFileType(int id, String name, String size) {
        // Both string arguments are checked up front, so a null name or size fails here rather
        // than later in equals or hashCode.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(size, "size");
        this.id = id;
        this.name = name;
        this.size = size;
    }

    public String toString() {
        return "FileTypeItem(id=" + this.id + ", name=" + this.name + ", size=" + this.size + ")";
    }
}
