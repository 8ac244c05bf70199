/*
 * Hand-coded protobuf nano messages for the virus check, in the same wire format as generated
 * code. Each message class pairs writeTo with computeSerializedSize, and the two must skip exactly
 * the same fields. mergeFrom reads tags until the input ends. Strings are written only when
 * non-empty, so a field that was never sent reads back as the "" set by the constructor. A Request
 * carries AppInfo entries out and a Response brings VirusInfo entries back; their repeated fields
 * grow by whole runs of entries at a time.
 */
package app.antivirus.ui;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The messages of the virus check: the Request lists the installed apps (AppInfo), the Response
 * the ones the service finds risky (VirusInfo).
 */
public interface VirusProto {

    /** An installed app: package name (1), version name (2), first signature as hex chars (3). */
    final class AppInfo extends MessageNano {
        /**
         * One zero-length array shared by every empty Request, so a default message allocates
         * nothing. It is volatile so a thread that sees it non-null also sees it fully built.
         */
        private static volatile AppInfo[] emptyArray;

        public String packageName;
        public String versionName;
        public String signs;

        public static AppInfo[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // This second check runs under the library's shared lock, so two threads that
                    // both passed the first check still create only one array.
                    if (emptyArray == null) {
                        emptyArray = new AppInfo[0];
                    }
                }
            }
            return emptyArray;
        }

        /**
         * The "" defaults let writeTo call isEmpty without a null check. A cachedSize of -1 marks
         * the size as not yet computed, so the library computes it on first use.
         */
        public AppInfo() {
            packageName = "";
            versionName = "";
            signs = "";
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings are skipped, so a default field costs no bytes. packageName and signs
            // are tested with isEmpty directly, so they must be non-null when written; versionName
            // alone may be null.
            if (!packageName.isEmpty()) output.writeString(1, packageName);
            if (versionName != null && !versionName.isEmpty()) output.writeString(2, versionName);
            if (!signs.isEmpty()) output.writeString(3, signs);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This must count exactly the bytes writeTo emits, under the same conditions, because
            // a parent message writes this size as the nested message's length prefix.
            int size = super.computeSerializedSize();
            if (!packageName.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, packageName);
            if (versionName != null && !versionName.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, versionName);
            if (!signs.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, signs);
            return size;
        }

        @Override
        public AppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number times 8 plus the wire type: 10 is field 1
                // length-delimited (1×8+2), 18 is field 2 and 26 is field 3. readTag returns 0 at
                // the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A field that appears twice is overwritten, so the last value wins.
                        packageName = input.readString();
                        break;
                    case 18:
                        versionName = input.readString();
                        break;
                    case 26:
                        signs = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped. parseUnknownField returns false on an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }
    }

    /** The apps to check: repeated AppInfo (1). */
    final class Request extends MessageNano {
        public AppInfo[] apps;

        public Request() {
            apps = AppInfo.emptyArray();
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each entry is written with tag 1 and its own length prefix. An empty array writes
            // nothing.
            for (AppInfo app : apps) output.writeMessage(1, app);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (AppInfo app : apps) size += CodedOutputByteBufferNano.computeMessageSize(1, app);
            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // This counts the run of consecutive field-1 entries, including the one
                        // whose tag was just read, then rewinds the input. For example, with 2
                        // apps already held and 3 entries in a row, newArray has 5 slots and the
                        // first 2 are copied over.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = apps.length;
                        AppInfo[] newArray = new AppInfo[i + length];
                        System.arraycopy(apps, 0, newArray, 0, i);
                        // Every entry except the last is read, then its following tag, which the
                        // count showed is 10, is consumed. In the 2 + 3 example the loop fills
                        // slots 2 and 3 and the final read fills slot 4. The tag after that run is
                        // left for the outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AppInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AppInfo();
                        input.readMessage(newArray[i]);
                        // New entries are appended to the ones already held, so merging twice
                        // accumulates.
                        apps = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }
    }

    /** A risky app: package name (1) and the name of what it carries (2). */
    final class VirusInfo extends MessageNano {
        /**
         * The same lazily made, shared empty array, used as the default of Response.viruses.
         */
        private static volatile VirusInfo[] emptyArray;

        public String packageName;
        public String virusName;

        public static VirusInfo[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new VirusInfo[0];
                    }
                }
            }
            return emptyArray;
        }

        public VirusInfo() {
            packageName = "";
            virusName = "";
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Both strings are tested with isEmpty directly, so neither may be null when written.
            if (!packageName.isEmpty()) output.writeString(1, packageName);
            if (!virusName.isEmpty()) output.writeString(2, virusName);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!packageName.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, packageName);
            if (!virusName.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, virusName);
            return size;
        }

        @Override
        public VirusInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        packageName = input.readString();
                        break;
                    case 18:
                        virusName = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }
    }

    /** The risky apps among those asked about: repeated VirusInfo (1). */
    final class Response extends MessageNano {
        public VirusInfo[] viruses;

        public Response() {
            viruses = VirusInfo.emptyArray();
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (VirusInfo virus : viruses) output.writeMessage(1, virus);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (VirusInfo virus : viruses) size += CodedOutputByteBufferNano.computeMessageSize(1, virus);
            return size;
        }

        @Override
        public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // This is the same run-at-a-time growth as Request.mergeFrom. With none
                        // held and a single entry, the array has 1 slot, the loop body is skipped
                        // and only the final read runs.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = viruses.length;
                        VirusInfo[] newArray = new VirusInfo[i + length];
                        System.arraycopy(viruses, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VirusInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new VirusInfo();
                        input.readMessage(newArray[i]);
                        viruses = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }
    }
}
