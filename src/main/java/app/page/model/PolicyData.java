/*
 * A protobuf nano message for the policy: an int64 version as field 1 and repeated Page messages
 * as field 2, kept Parcelable through ParcelableMessageNano. parseFrom builds a fresh instance and
 * merges the bytes into it, which runs readFrom. writeTo and computeSerializedSize follow the same
 * rules, skipping a zero version and taking pages in array order, so the computed size matches the
 * written bytes. Reading a version overwrites the one held, while pages read are appended.
 */
package app.page.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * The policy: its version (int64, field 1) and its pages (repeated Page, field 2).
 */
public final class PolicyData extends ParcelableMessageNano {

    // Parcelable machinery.
    public static final android.os.Parcelable.Creator<PolicyData> CREATOR
            = new ParcelableMessageNanoCreator<>(PolicyData.class);

    public long version;
    public Page[] pages;

    public PolicyData() {
        clear();
    }

    public PolicyData clear() {
        this.version = 0L;
        this.pages = Page.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public static PolicyData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PolicyData(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Zero is the value clear sets, so it is left off the wire and comes back as 0 when read
        // into a new instance.
        if (this.version != 0L) {
            output.writeInt64(1, this.version);
        }
        for (Page page : this.pages) {
            output.writeMessage(2, page);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int pos = super.computeSerializedSize();
        if (this.version != 0L) {
            pos += CodedOutputByteBufferNano.computeInt64Size(1, this.version);
        }
        for (Page page : this.pages) {
            pos += CodedOutputByteBufferNano.computeMessageSize(2, page);
        }
        return pos;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    /**
     * Pages read are appended after any already held.
     */
    public PolicyData readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0); when the version appears
            // more than once, the last one read is kept.
            case 8:
                this.version = input.readInt64();
                break;
            case 18: {
                // Tag 18 is field 2, length-delimited (2 << 3 | 2). Counting the consecutive page
                // records lets the array grow once per run instead of once per page.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.pages.length;
                Page[] newArray = new Page[i + arrayLength];
                System.arraycopy(this.pages, 0, newArray, 0, i);
                // Each page but the last is read into a new Page and then the next tag is
                // consumed. The last page is read after the loop, so the tag that follows the run
                // is left for the outer switch.
                for (; i < newArray.length - 1; ++i) {
                    newArray[i] = new Page();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new Page();
                input.readMessage(newArray[i]);
                this.pages = newArray;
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
