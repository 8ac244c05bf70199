/*
 * Reads and writes the weather answer in the protobuf nano wire format, with one message class for
 * each nested record. In each class, writeTo and computeSerializedSize must skip exactly the same
 * fields. The library writes a nested message's length from its computed size before writeTo fills
 * in the bytes, so a mismatch corrupts the stream. A field at its default (null message, empty
 * string, 0f) is left out of both. mergeFrom reads tags until the input ends (tag 0) and reads
 * each nested message with readMessage, which runs that message's own mergeFrom over its
 * length-bounded bytes. Fields no class knows are skipped, so an answer with extra fields still
 * parses.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * The weather answer: the place (field 1), the current weather (2), its detail (3) and the life
 * indices (repeated, 4). The message fields stay null when the answer lacks them.
 */
public final class WeatherData extends MessageNano {

    public Location location;
    public Current current;
    public Detail detail;
    /**
     * Starts as an empty array rather than null, so the loops in writeTo and computeSerializedSize
     * need no null check. mergeFrom replaces it with a new array one entry longer for each field 4
     * it reads.
     */
    public LifeIndex[] lifeIndices = new LifeIndex[0];

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // A null message field counts as absent: nothing is written for it, which matches the size
        // counted in computeSerializedSize.
        if (this.location != null) {
            output.writeMessage(1, this.location);
        }
        if (this.current != null) {
            output.writeMessage(2, this.current);
        }
        if (this.detail != null) {
            output.writeMessage(3, this.detail);
        }
        // A repeated field: each entry goes out as its own field 4 message, in array order, which
        // is the order mergeFrom appends them back.
        for (LifeIndex index : this.lifeIndices) {
            output.writeMessage(4, index);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Each computeMessageSize counts the tag, the length prefix and the nested message's own
        // size, so the total equals the number of bytes writeTo produces.
        int size = 0;
        if (this.location != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.location);
        }
        if (this.current != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.current);
        }
        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.detail);
        }
        for (LifeIndex index : this.lifeIndices) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, index);
        }
        return size;
    }

    @Override
    public WeatherData mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            // Tag 0 means the input has no more bytes, so the message is complete.
            case 0:
                return this;
            // A tag is the field number shifted left three bits plus the wire type. So 10 is (1 <<
            // 3) | 2, field 1 length-delimited; likewise 18, 26 and 34 are fields 2, 3 and 4.
            case 10:
                // A field that arrives twice is merged into the object already there, not swapped
                // for a new one, as protobuf merging of message fields requires.
                if (this.location == null) this.location = new Location();
                input.readMessage(this.location);
                break;
            case 18:
                if (this.current == null) this.current = new Current();
                input.readMessage(this.current);
                break;
            case 26:
                if (this.detail == null) this.detail = new Detail();
                input.readMessage(this.detail);
                break;
            case 34: {
                // Grows the array by one for each entry. For example, with two entries already
                // read, a third copies them into a new array of length 3 and reads into index 2;
                // the field is swapped in only after the read returns.
                LifeIndex[] grown = new LifeIndex[this.lifeIndices.length + 1];
                System.arraycopy(this.lifeIndices, 0, grown, 0, this.lifeIndices.length);
                grown[this.lifeIndices.length] = new LifeIndex();
                input.readMessage(grown[this.lifeIndices.length]);
                this.lifeIndices = grown;
                break;
            }
            default:
                // parseUnknownField skips a field this class does not know. It returns false on an
                // end-group tag, which ends this message.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    /** The place: its name (field 1). */
    public static final class Location extends MessageNano {
        public String name = "";

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // An empty name is the default and is not written. An answer without field 1 leaves
            // name as the empty string it started as.
            if (!this.name.isEmpty()) output.writeString(1, this.name);
        }

        @Override
        protected int computeSerializedSize() {
            return this.name.isEmpty() ? 0 : CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }

        @Override
        public Location mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 10 is field 1 as a length-delimited string; if it repeats, the later value
                // overwrites the earlier one.
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * The weather now: temperature in °C (float, field 1), the weather code ("00" clear, "01"
     * cloudy, … as WeatherIconMapper reads it; field 2) and its wording (field 3).
     */
    public static final class Current extends MessageNano {
        public float temperature;
        public String code = "";
        public String state = "";

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A temperature of exactly 0 °C equals the float default and is left off the wire; a
            // reader sees 0f whether it was sent or not.
            if (this.temperature != 0f) output.writeFloat(1, this.temperature);
            if (!this.code.isEmpty()) output.writeString(2, this.code);
            if (!this.state.isEmpty()) output.writeString(3, this.state);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            if (this.temperature != 0f) size += CodedOutputByteBufferNano.computeFloatSize(1, this.temperature);
            if (!this.code.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, this.code);
            if (!this.state.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, this.state);
            return size;
        }

        @Override
        public Current mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                // Tag 13 is (1 << 3) | 5: field 1 with wire type 5, a fixed 32-bit value read as a
                // float.
                case 13:
                    this.temperature = input.readFloat();
                    break;
                // Tags 18 and 26 are fields 2 and 3, both length-delimited strings.
                case 18:
                    this.code = input.readString();
                    break;
                case 26:
                    this.state = input.readString();
                    break;
                default:
                    if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /** More of the weather now: the wind (field 1). */
    public static final class Detail extends MessageNano {
        public String wind = "";

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.wind.isEmpty()) output.writeString(1, this.wind);
        }

        @Override
        protected int computeSerializedSize() {
            return this.wind.isEmpty() ? 0 : CodedOutputByteBufferNano.computeStringSize(1, this.wind);
        }

        @Override
        public Detail mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 10) {
                    this.wind = input.readString();
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** One life index: its title (field 1) and its advice (field 2). */
    public static final class LifeIndex extends MessageNano {
        public String title = "";
        public String text = "";

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.title.isEmpty()) output.writeString(1, this.title);
            if (!this.text.isEmpty()) output.writeString(2, this.text);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            if (!this.title.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            if (!this.text.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            return size;
        }

        @Override
        public LifeIndex mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 10 is the title (field 1) and tag 18 the advice (field 2). Either may be
                // missing and then stays empty.
                if (tag == 10) {
                    this.title = input.readString();
                } else if (tag == 18) {
                    this.text = input.readString();
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
