/*
 * Holds a start and end int64 pair as a nested message, the form Page uses for its span kind. Both
 * fields are always written, even at 0, and reading merges into the current values.
 */
package app.page.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * Two int64 values: start (field 1) and end (field 2).
 */
public final class Span extends ParcelableMessageNano {

    // Parcelable machinery.
    public static final android.os.Parcelable.Creator<Span> CREATOR
            = new ParcelableMessageNanoCreator<>(Span.class);

    public long start;
    public long end;

    public Span() {
        clear();
    }

    public Span clear() {
        this.start = 0L;
        this.end = 0L;
        // -1 forces the size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Negative values take the full 10-byte varint, e.g. start = -1 writes tag 8 plus ten
        // bytes, 11 in all.
        output.writeInt64(1, this.start);
        output.writeInt64(2, this.end);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int pos = super.computeSerializedSize()
                + CodedOutputByteBufferNano.computeInt64Size(1, this.start)
                + CodedOutputByteBufferNano.computeInt64Size(2, this.end);
        return pos;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
    public Span readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // Tag 8 is field 1 and 16 is field 2, both varints; a repeated field overwrites the
        // earlier value, and 0 ends the input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 8: // tag=1
                this.start = input.readInt64();
                break;
            case 16: // tag=2
                this.end = input.readInt64();
                break;
            default: {
                // Other fields are skipped; false signals an end-group tag and stops reading.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }

}
