/*
 * Models a page record as a protobuf-nano message that can cross an Android Parcel: a name, a
 * value-type code, an enabled flag, a layout string and a one-of value. The one-of is a single
 * Object slot plus valueCase_. The codes in valueCase_ double as the wire field numbers of each
 * kind, so setters, getters, writeTo, computeSerializedSize and readFrom all branch on the same
 * constants. Only the kind selected by valueCase_ is written, and computeSerializedSize must count
 * exactly what writeTo emits. readFrom merges into the current state, so call clear() first when a
 * fresh parse is wanted.
 */
package app.page.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * Page message holding a name, a value type and one value of several kinds.
 */
public final class Page extends ParcelableMessageNano {

    /** Shared empty array. */
    public static volatile Page[] _emptyArray;

    /** Returns the shared empty array. */
    public static Page[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Double-checked locking on the shared nano lock: the volatile field lets the unlocked
            // read see a fully built array, and the second check stops two threads from each
            // creating one.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Page[0];
                }
            }
        }
        return _emptyArray;
    }

    // Parcelable machinery.
    public static final android.os.Parcelable.Creator<Page> CREATOR
            = new ParcelableMessageNanoCreator<>(Page.class);

    // The name of this page.
    public String name;
    // The corresponding type of value.
    public int valueType;
    // Written only when false.
    public boolean enabled;
    // Page layout; written only when not "page_default".
    public String layout;
    // Page value. Only one kind is held at a time, selected by valueCase_.
    public Object value;
    /**
     * 0 means no value is set; any other value is one of the private kind constants below and
     * decides how value is cast.
     */
    public int valueCase_ = 0;
    public Page clearValue() {
        // Both fields reset together so getters return their defaults and writeTo emits no value
        // field.
        this.valueCase_ = 0;
        this.value = null;
        return this;
    }

    public Page setString(String value) {
        this.valueCase_ = STRING;
        this.value = value;
        return this;
    }
    public String getString() {
        // Returns "" rather than null when another kind, or none, is held; the scalar getters
        // below follow the same pattern with their own defaults.
        String r = "";
        if (this.valueCase_ == STRING) {
            r = (String) this.value;
        }
        return r;
    }
    public boolean hasString() {
        return this.valueCase_ == STRING;
    }
    /**
     * Each kind constant is also the wire field number for that kind, e.g. STRING 15 is read back
     * with tag 15 << 3 | 2 = 122.
     */
    private static final int STRING = 15;

    public Page setInt(int value) {
        this.valueCase_ = INT;
        // Autoboxes to Integer, and getInt unboxes it again, so value must stay an Integer while
        // valueCase_ is INT.
        this.value = value;
        return this;
    }
    public int getInt() {
        int r = 0;
        if (this.valueCase_ == INT) {
            r = (Integer) this.value;
        }
        return r;
    }
    public boolean hasInt() {
        return this.valueCase_ == INT;
    }
    private static final int INT = 12;

    public Page setBool(boolean value) {
        this.valueCase_ = BOOL;
        this.value = value;
        return this;
    }
    public boolean getBool() {
        boolean r = false;
        if (this.valueCase_ == BOOL) {
            r = (Boolean) this.value;
        }
        return r;
    }
    public boolean hasBool() {
        return this.valueCase_ == BOOL;
    }
    private static final int BOOL = 11;

    public Page setFloat(float value) {
        this.valueCase_ = FLOAT;
        this.value = value;
        return this;
    }
    public float getFloat() {
        float r = 0f;
        if (this.valueCase_ == FLOAT) {
            r = (Float) this.value;
        }
        return r;
    }
    public boolean hasFloat() {
        return this.valueCase_ == FLOAT;
    }
    private static final int FLOAT = 17;

    public Page setLong(long value) {
        this.valueCase_ = LONG;
        this.value = value;
        return this;
    }
    public long getLong() {
        long r = 0L;
        if (this.valueCase_ == LONG) {
            r = (Long) this.value;
        }
        return r;
    }
    public boolean hasLong() {
        return this.valueCase_ == LONG;
    }
    private static final int LONG = 13;

    public Page setDouble(double value) {
        this.valueCase_ = DOUBLE;
        this.value = value;
        return this;
    }
    public double getDouble() {
        double r = 0D;
        if (this.valueCase_ == DOUBLE) {
            r = (Double) this.value;
        }
        return r;
    }
    private static final int DOUBLE = 14;

    public Page setBytes(byte[] value) {
        this.valueCase_ = BYTES;
        this.value = value;
        return this;
    }
    public byte[] getBytes() {
        byte[] r = WireFormatNano.EMPTY_BYTES;
        if (this.valueCase_ == BYTES) {
            r = (byte[]) this.value;
        }
        return r;
    }
    public boolean hasBytes() {
        return this.valueCase_ == BYTES;
    }
    private static final int BYTES = 16;

    public Page setSpan(Span value) {
        // Message kinds reject null here, since writeTo and computeSerializedSize hand value
        // straight to the message writer.
        if (value == null) {
            throw new NullPointerException();
        }
        this.valueCase_ = SPAN;
        this.value = value;
        return this;
    }
    public Span getSpan() {
        // Returns null, not an empty instance, when another kind is held, so callers should check
        // hasSpan first.
        Span r = null;
        if (this.valueCase_ == SPAN) {
            r = (Span) this.value;
        }
        return r;
    }
    public boolean hasSpan() {
        return this.valueCase_ == SPAN;
    }
    private static final int SPAN = 31;

    public Page setCell(Cell value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.valueCase_ = CELL;
        this.value = value;
        return this;
    }
    public Cell getCell() {
        Cell r = null;
        if (this.valueCase_ == CELL) {
            r = (Cell) this.value;
        }
        return r;
    }
    public boolean hasCell() {
        return this.valueCase_ == CELL;
    }
    private static final int CELL = 32;

    public Page setIntList(IntList value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.valueCase_ = INT_LIST;
        this.value = value;
        return this;
    }
    public IntList getIntList() {
        IntList r = null;
        if (this.valueCase_ == INT_LIST) {
            r = (IntList) this.value;
        }
        return r;
    }
    public boolean hasIntList() {
        return this.valueCase_ == INT_LIST;
    }
    private static final int INT_LIST = 33;


    public Page() {
        clear();
    }

    public Page clear() {
        this.name = "";
        // The default type code is BOOL (11), the same constant used for the bool kind.
        this.valueType = BOOL;
        // Defaults to true, which is why writeTo emits the flag only when it is false; a reader
        // that sees no field 3 keeps true.
        this.enabled = true;
        this.layout = "page_default";
        clearValue();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Name and type code are written every time, even when empty or at their defaults.
        output.writeString(1, this.name);
        output.writeInt32(2, this.valueType);
        if (!this.enabled) {
            output.writeBool(3, this.enabled);
        }
        // Layout is skipped when it equals the default, so an untouched page stays smaller; layout
        // must be non-null, as it is compared with equals.
        if (!this.layout.equals("page_default")) {
            output.writeString(4, this.layout);
        }
        // At most one of these branches runs, since each tests a different valueCase_; the casts
        // unbox the stored wrapper.
        if (this.valueCase_ == BOOL) {
            output.writeBool(BOOL, (boolean) this.value);
        }
        if (this.valueCase_ == INT) {
            output.writeInt32(INT, (int) this.value);
        }
        if (this.valueCase_ == LONG) {
            output.writeInt64(LONG, (long) this.value);
        }
        if (this.valueCase_ == DOUBLE) {
            output.writeDouble(DOUBLE, (double) this.value);
        }
        if (this.valueCase_ == STRING) {
            output.writeString(STRING, (String) this.value);
        }
        if (this.valueCase_ == BYTES) {
            output.writeBytes(BYTES, (byte[]) this.value);
        }
        if (this.valueCase_ == FLOAT) {
            output.writeFloat(FLOAT, (float) this.value);
        }
        if (this.valueCase_ == SPAN) {
            // Message kinds are written with a length prefix taken from the nested message's size.
            output.writeMessage(SPAN, (MessageNano) this.value);
        }
        if (this.valueCase_ == CELL) {
            output.writeMessage(CELL, (MessageNano) this.value);
        }
        if (this.valueCase_ == INT_LIST) {
            output.writeMessage(INT_LIST, (MessageNano) this.value);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo branch for branch; any field added there must be counted here too, or
        // the length prefix of an enclosing message will be wrong.
        int pos = super.computeSerializedSize()
                + CodedOutputByteBufferNano.computeStringSize(1, this.name)
                + CodedOutputByteBufferNano.computeInt32Size(2, this.valueType);
        if (!this.enabled) {
            pos += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);
        }
        if (!this.layout.equals("page_default")) {
            pos += CodedOutputByteBufferNano.computeStringSize(4, this.layout);
        }
        if (this.valueCase_ == BOOL) {
            pos += CodedOutputByteBufferNano.computeBoolSize(BOOL, (boolean) this.value);
        }
        if (this.valueCase_ == INT) {
            pos += CodedOutputByteBufferNano.computeInt32Size(INT, (int) this.value);
        }
        if (this.valueCase_ == LONG) {
            pos += CodedOutputByteBufferNano.computeInt64Size(LONG, (long) this.value);
        }
        if (this.valueCase_ == DOUBLE) {
            pos += CodedOutputByteBufferNano.computeDoubleSize(DOUBLE, (double) this.value);
        }
        if (this.valueCase_ == STRING) {
            pos += CodedOutputByteBufferNano.computeStringSize(STRING, (String) this.value);
        }
        if (this.valueCase_ == BYTES) {
            pos += CodedOutputByteBufferNano.computeBytesSize(BYTES, (byte[]) this.value);
        }
        if (this.valueCase_ == FLOAT) {
            pos += CodedOutputByteBufferNano.computeFloatSize(FLOAT, (float) this.value);
        }
        if (this.valueCase_ == SPAN) {
            pos += CodedOutputByteBufferNano.computeMessageSize(SPAN, (MessageNano) this.value);
        }
        if (this.valueCase_ == CELL) {
            pos += CodedOutputByteBufferNano.computeMessageSize(CELL, (MessageNano) this.value);
        }
        if (this.valueCase_ == INT_LIST) {
            pos += CodedOutputByteBufferNano.computeMessageSize(INT_LIST, (MessageNano) this.value);
        }
        return pos;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
    /**
     * Reads tags until 0 (end of input) or an end-group tag. Fields seen later overwrite earlier
     * ones, and a later one-of field replaces whatever kind was held before it.
     */
    public Page readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            // Tags are field number << 3 | wire type; 10 is field 1 with wire type 2, a
            // length-delimited string.
            case 10: // tag=1
                this.name = input.readString();
                break;
            case 16: // tag=2
                // Enum
                int value = input.readInt32();
                // Only known kind codes are kept; an unknown code is dropped and valueType keeps
                // its previous value, e.g. 99 leaves the default 11.
                switch (value) {
                case BOOL:
                case INT:
                case LONG:
                case DOUBLE:
                case STRING:
                case BYTES:
                case FLOAT:
                case SPAN:
                case CELL:
                case INT_LIST:
                    this.valueType = value;
                    break;
                default:
                    break;
                }
                break;
            case 24: // tag=3
                this.enabled = input.readBool();
                break;
            case 34: // tag=4
                this.layout = input.readString();
                break;
            case 88:// BOOL
                this.value = input.readBool();
                this.valueCase_ = BOOL;
                break;
            case 96:// INT
                this.value = input.readInt32();
                this.valueCase_ = INT;
                break;
            case 104:// LONG
                this.value = input.readInt64();
                this.valueCase_ = LONG;
                break;
            // DOUBLE and FLOAT use fixed-width wire types: 113 = 14 << 3 | 1 (64-bit) and 141 = 17
            // << 3 | 5 (32-bit).
            case 113:// DOUBLE
                this.value = input.readDouble();
                this.valueCase_ = DOUBLE;
                break;
            case 122:// STRING
                this.value = input.readString();
                this.valueCase_ = STRING;
                break;
            // Field 16 and above take a two-byte tag on the wire; 130 = 16 << 3 | 2 is the decoded
            // tag value.
            case 130:// BYTES
                this.value = input.readBytes();
                this.valueCase_ = BYTES;
                break;
            case 141:// FLOAT
                this.value = input.readFloat();
                this.valueCase_ = FLOAT;
                break;
            case 250:// SPAN
                // When the same message kind is already held, the new bytes merge into that
                // instance; otherwise a fresh one replaces the previous value.
                if (this.valueCase_ != SPAN) {
                    this.value = new Span();
                }
                input.readMessage((MessageNano) this.value);
                this.valueCase_ = SPAN;
                break;
            case 258:// CELL
                if (this.valueCase_ != CELL) {
                    this.value = new Cell();
                }
                input.readMessage((MessageNano) this.value);
                this.valueCase_ = CELL;
                break;
            case 266:// INT_LIST
                if (this.valueCase_ != INT_LIST) {
                    this.value = new IntList();
                }
                input.readMessage((MessageNano) this.value);
                this.valueCase_ = INT_LIST;
                break;
            default: {
                // Unknown fields are skipped, not kept; false means an end-group tag, which ends
                // this message.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }
}
