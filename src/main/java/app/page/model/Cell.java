/*
 * A protobuf nano message with one repeated string field, number 1, held in the array values and
 * kept Parcelable through ParcelableMessageNano. writeTo and computeSerializedSize walk the same
 * array in the same order, so the computed size matches what is written. readFrom parses tags
 * until the end of input and grows values once per run of back-to-back field-1 records. clear
 * resets values to the shared empty array, so a new Cell holds no strings.
 */
package app.page.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * A list of strings: repeated field 1.
 */
public final class Cell extends ParcelableMessageNano {

    // Parcelable machinery.
    public static final android.os.Parcelable.Creator<Cell> CREATOR
            = new ParcelableMessageNanoCreator<>(Cell.class);

    public String[] values;

    public Cell() {
        clear();
    }

    public Cell clear() {
        this.values = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 marks the cached serialized size as unknown, so it is recomputed after the fields
        // change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        for (String value : this.values) {
            output.writeString(1, value);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int pos = super.computeSerializedSize();
        for (String value : this.values) {
            pos += CodedOutputByteBufferNano.computeStringSize(1, value);
        }
        return pos;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    /**
     * New values are appended after any already held.
     */
    public Cell readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 10: {
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). This counts
                // the field-1 records that follow back to back; for example, three in a row give
                // 3, and the array grows from its old length by three.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.values.length;
                String[] newArray = new String[i + arrayLength];
                System.arraycopy(this.values, 0, newArray, 0, i);
                // Each string but the last is followed by reading its next tag, which the count
                // says is another 10. The last string is read after the loop, so the tag after the
                // run is left for the outer switch.
                for (; i < newArray.length - 1; ++i) {
                    newArray[i] = input.readString();
                    input.readTag();
                }
                newArray[i] = input.readString();
                this.values = newArray;
                break;
            }
            default: {
                // Unknown fields are skipped; false means an end-group tag, which ends this
                // message.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }
}
