/*
 * Immutable value holder for an integer id, a non-null name and an icon resource id. equals,
 * hashCode and toString all use the three fields, so items built from the same values compare
 * equal, hash alike and print the same.
 */
package app.cleaner.home;

import kotlin.jvm.internal.Intrinsics;

public final class FuncItem {
    public final int id;
    public final String name;
    public final int iconRes;

    public final String getName() {
        return this.name;
    }

    public final int getId() {
        return this.id;
    }

    public final int getIconRes() {
        return this.iconRes;
    }


    public FuncItem(int id, String name, int iconRes) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FuncItem) {
                FuncItem other = (FuncItem) o;
                if (this.id == other.id && Intrinsics.areEqual(this.name, other.name) && this.iconRes == other.iconRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash. Example: id 2, name hash 10 and iconRes 5 give (2*31
        // + 10)*31 + 5 = 2237.
        int result = this.id * 31;
        return (result + (this.name != null ? this.name.hashCode() : 0)) * 31 + this.iconRes;
    }

    @Override
    public String toString() {
        return "FuncItem(id=" + this.id + ", name=" + this.name + ", iconRes=" + this.iconRes + ")";
    }
}
