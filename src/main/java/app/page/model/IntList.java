/*
 * Holds a repeated int32 at field 1 as a protobuf-nano message that can also travel in an Android
 * Parcel. Writing emits one tag-and-varint pair per element, and computeSerializedSize has to
 * count the same bytes. Reading accepts both the one-tag-per-value form and the length-prefixed
 * packed form. It appends what it reads to any values already held.
 */
package app.page.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class IntList extends ParcelableMessageNano {

    // Parcelable machinery.
    public static final android.os.Parcelable.Creator<IntList> CREATOR
            = new ParcelableMessageNanoCreator<>(IntList.class);

    /**
     * clear() sets a shared empty array rather than null; writeTo and computeSerializedSize treat
     * null and empty alike by writing nothing.
     */
    public int[] value;

    public IntList() {
        clear();
    }

    public IntList clear() {
        this.value = WireFormatNano.EMPTY_INT_ARRAY;
        // -1 marks the cached size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.value != null && this.value.length > 0) {
            for (int i = 0; i < this.value.length; i++) {
                output.writeInt32(1, this.value[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int pos = super.computeSerializedSize();
        if (this.value != null && this.value.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.value.length; i++) {
                int element = this.value[i];
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }
            pos += dataSize;
            // Each element carries its own tag: field 1 with wire type 0 is tag byte 8, which fits
            // in one byte, so three elements add 3 bytes on top of their varints.
            pos += 1 * this.value.length;
        }
        return pos;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
    public IntList readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 8: {
                // Counts how many tag-8 entries follow in a row, starting with this one, so the
                // array grows once instead of once per element.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int i = this.value == null ? 0 : this.value.length;
                int[] newArray = new int[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.value, 0, newArray, 0, i);
                }
                // Every value but the last is followed by a tag already known to be 8, so that tag
                // is consumed here. For example, with [5] held and three entries counted, the
                // array grows to 4 and slots 1 and 2 consume their trailing tags.
                for (; i < newArray.length - 1; ++i) {
                    newArray[i] = input.readInt32();
                    input.readTag();
                }
                // Last one without readTag.
                newArray[i] = input.readInt32();
                this.value = newArray;
                break;
            }
            case 10: {
                int length = input.readRawVarint32();
                int limit = input.pushLimit(length);
                int arrayLength = 0;
                int startPos = input.getPosition();
                // The first pass only counts varints up to the pushed limit, then rewinds, so the
                // array is sized exactly before the second pass fills it.
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt32();
                    arrayLength++;
                }
                input.rewindToPosition(startPos);
                int i = this.value == null ? 0 : this.value.length;
                int[] newArray = new int[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.value, 0, newArray, 0, i);
                }
                for (; i < newArray.length; ++i) {
                    newArray[i] = input.readInt32();
                }
                this.value = newArray;
                input.popLimit(limit);
                break;
            }
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }

}
