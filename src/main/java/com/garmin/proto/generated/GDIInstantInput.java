/*
 * Protocol Buffers lite message types for a text-input exchange: a content message carrying a
 * string and a size, start, end, restart and sync requests, start and end responses that report a
 * shared result enum, and an envelope that can hold any of these as numbered nested fields. Each
 * message is filled through its nested Builder, either by setters or by
 * mergeFrom(CodedInputStream), which dispatches on wire tags and records each field's presence as
 * a bit in bitField0_. buildPartial copies values and presence bits into a new message, and
 * writeTo and getSerializedSize then emit only fields whose bit is set, caching the size on first
 * use. String content is held either as a String or as UTF-8 bytes and converted lazily in
 * whichever direction is asked for. While parsing, unknown tags are skipped, and enum numbers the
 * local enum doesn't define are dropped rather than treated as errors.
 */
package com.garmin.proto.generated;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Groups the nested message, builder, enum and accessor interface types and holds no state of its
 * own; every type below is static, so each can be used without an instance of this class.
 */
public final class GDIInstantInput {
    /**
     * Nothing in this file declares extensions, so the registry passed in is left exactly as it
     * was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Outcome code shared by the start and end responses. Each constant carries the number written
     * on the wire, which getNumber returns and valueOf maps back, so 0, 1 and 2 round-trip to
     * UNKNOWN, SUCCESS and FAILURE.
     */
    public enum CommandResult implements Internal.EnumLite {
        UNKNOWN(0, 0),
        SUCCESS(1, 1),
        FAILURE(2, 2);
        
        /**
         * Wire numbers as compile-time int constants, usable in switch labels; each equals the
         * number stored in the matching constant, so FAILURE_VALUE == FAILURE.getNumber().
         */
        public static final int FAILURE_VALUE = 2;
        public static final int SUCCESS_VALUE = 1;
        public static final int UNKNOWN_VALUE = 0;
        /**
         * Lookup that turns a wire number into a constant for the protobuf library; it defers to
         * valueOf, so any number other than 0, 1 or 2 yields null instead of an exception.
         */
        public static Internal.EnumLiteMap<CommandResult> internalValueMap = new Internal.EnumLiteMap<CommandResult>() {
            public CommandResult findValueByNumber(int number) {
                return CommandResult.valueOf(number);
            }
        };
        /**
         * Number written to the wire for this constant, for example 2 for FAILURE; parsers compare
         * against this value, not the declaration order.
         */
        public final int value;

        /**
         * Exposes the number-to-constant lookup above; the same map object is returned on every
         * call.
         */
        public static Internal.EnumLiteMap<CommandResult> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Returns the wire number, which writeEnum and computeEnumSize in the responses use when
         * serializing.
         */
        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps a wire number back to a constant. Numbers outside 0 to 2, such as 3 or -1, return
         * null rather than throwing, and the response parsers rely on that null to drop values
         * this enum doesn't know. This int overload is separate from the name-based
         * valueOf(String) every Java enum has.
         */
        public static CommandResult valueOf(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return SUCCESS;
                case 2:
                    return FAILURE;
                default:
                    return null;
            }
        }

        /**
         * Stores the wire number that getNumber reports.
         */
        private CommandResult(int index, int value) {
            this.value = value;
        }
    }

    /**
     * Content message with two optional fields: content (field 1, a string) and contentSize (field
     * 2, unsigned 32-bit). Presence is tracked separately from the values, so an explicitly set
     * empty string or zero still serializes, while an unset field reads back as "" or 0 and is
     * left out of the output.
     */
    public static final class InstantInputMessage extends GeneratedMessageLite implements InstantInputMessageOrBuilder {
        /**
         * Field numbers used on the wire: content is field 1 and contentSize is field 2, matching
         * the tags 10 and 16 the parser switches on.
         */
        public static final int CONTENT_FIELD_NUMBER = 1;
        public static final int CONTENT_SIZE_FIELD_NUMBER = 2;
        /**
         * Shared empty instance created without a builder; the static block at the end of the
         * class fills its defaults. Builders and merges compare against it by identity to skip
         * needless copying.
         */
        public static final InstantInputMessage defaultInstance = new InstantInputMessage(true);
        public static final long serialVersionUID = 0;
        /**
         * Presence bits: value 1 means content was set or parsed, value 2 means contentSize was.
         * Getters still return defaults when a bit is clear, so has* is the only way to tell an
         * absent field from a default one.
         */
        public int bitField0_;
        /**
         * Holds either a String or a ByteString. getContent swaps bytes for text and
         * getContentBytes swaps text for bytes, each caching its result here so repeated reads or
         * writes don't convert again.
         */
        public Object content_;
        public int contentSize_;
        /**
         * -1 until isInitialized runs, then 1; no field in this message is required, so the false
         * state 0 is never stored.
         */
        public byte memoizedIsInitialized;
        /**
         * -1 means the size hasn't been computed; getSerializedSize fills it on first call and
         * returns the cached value afterwards.
         */
        public int memoizedSerializedSize;

        /**
         * Mutable counterpart that collects field values and presence bits and hands them to a new
         * message in buildPartial. It mirrors the message's fields, but its own getContent always
         * caches decoded text, so once read, content_ here is a String.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<InstantInputMessage, Builder> implements InstantInputMessageOrBuilder {
            public int bitField0_;
            public int contentSize_;
            public Object content_;

            /**
             * Starts content_ as the empty string so getContent never has to handle null before
             * anything is set.
             */
            public Builder() {
                this.content_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Factory used by newBuilder and clone; each call returns an independent builder with
             * nothing marked present.
             */
            public static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field to its default and drops its presence bit. -2 is all ones except
             * the bit of value 1, and -3 all ones except value 2, so the two ANDs clear content
             * and contentSize presence respectively while leaving other bits alone.
             */
            public Builder clear() {
                super.clear();
                this.content_ = "";
                this.bitField0_ &= -2;
                this.contentSize_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Copies by snapshotting the current state into a message and merging that into a
             * fresh builder. Because the merge reads content through the message's getContent, raw
             * bytes that aren't valid UTF-8 come across as decoded text with the malformed
             * sequences replaced, not as the original bytes.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Returns the shared empty message, the same object the message's static
             * getDefaultInstance gives.
             */
            public InstantInputMessage getDefaultInstanceForType() {
                return InstantInputMessage.getDefaultInstance();
            }

            /**
             * Returns the snapshot, throwing the library's uninitialized-message exception only if
             * isInitialized were false; with no required fields here that check always passes.
             */
            public InstantInputMessage build() {
                InstantInputMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            /**
             * Parse-path variant of build: same check, but reported as
             * InvalidProtocolBufferException so parseFrom callers see a parse error type rather
             * than an unchecked exception.
             */
            private InstantInputMessage buildParsed() throws InvalidProtocolBufferException {
                InstantInputMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies each value and presence bit into a new message without any validation. Values
             * are copied by reference; later setter calls on this builder replace the builder's
             * own references, so the returned message is not changed by them. The new message's
             * size and init caches start at -1.
             */
            public InstantInputMessage buildPartial() {
                InstantInputMessage result = new InstantInputMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                // Presence bits are rebuilt one by one into a fresh mask, while the value fields
                // are copied whether or not their bit is set, so an unset field carries the
                // builder's default ("" or 0).
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.content_ = this.content_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.contentSize_ = this.contentSize_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies only fields present in other, so absent fields leave this builder's values
             * alone, and merging the shared default instance is skipped by identity. Example: a
             * builder holding content "a" merged with a message holding only contentSize 5 ends
             * with content "a", contentSize 5 and both presence bits set.
             */
            public Builder mergeFrom(InstantInputMessage other) {
                if (other == InstantInputMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasContent()) {
                    setContent(other.getContent());
                }
                if (other.hasContentSize()) {
                    setContentSize(other.getContentSize());
                }
                return this;
            }

            /**
             * No field is required, so a builder is always complete and build never throws for
             * missing fields.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until tag 0, which marks the end of input, and fills fields as they
             * arrive. A tag is the field number shifted left three bits ORed with the wire type,
             * so 10 is field 1 length-delimited and 16 is field 2 varint. A field seen twice keeps
             * its last value. Other tags go to parseUnknownField, which skips them; when it
             * returns false, as at an end-group tag, parsing stops and the builder is returned
             * with what it has so far.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField0_ |= 1;
                            // Keeps the raw bytes; decoding to a String waits until getContent is
                            // called, so bytes that are never read are never decoded.
                            this.content_ = input.readBytes();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            // readUInt32 returns the varint as a Java int, so values above
                            // 2147483647 come back negative.
                            this.contentSize_ = input.readUInt32();
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * True once content was set or parsed, even if it is the empty string.
             */
            public boolean hasContent() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Decodes bytes on first read and caches the String in content_ whether or not the
             * bytes were valid UTF-8, so after this call the original bytes are gone from the
             * builder and malformed sequences stay replaced.
             */
            public String getContent() {
                Object ref = this.content_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.content_ = s;
                return s;
            }

            /**
             * Rejects null so content_ always holds a String or a ByteString; the presence bit is
             * set even for an empty string, which then serializes as a zero-length field.
             */
            public Builder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.content_ = value;
                return this;
            }

            /**
             * Drops presence and restores the default instance's content, the empty string its
             * static block sets.
             */
            public Builder clearContent() {
                this.bitField0_ &= -2;
                this.content_ = InstantInputMessage.getDefaultInstance().getContent();
                return this;
            }

            /**
             * Stores raw bytes as given and marks content present. They are decoded only if
             * getContent is called; otherwise buildPartial passes them through and the message
             * writes them unchanged.
             */
            public void setContent(ByteString value) {
                this.bitField0_ |= 1;
                this.content_ = value;
            }

            /**
             * Presence test for bit value 2; returns true for an explicit 0.
             */
            public boolean hasContentSize() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * Returns 0 when unset; hasContentSize tells that apart from an explicit 0.
             */
            public int getContentSize() {
                return this.contentSize_;
            }

            /**
             * Marks presence even for 0, so the field is still written. A negative int is written
             * in its unsigned 32-bit form: -1 becomes 4294967295, a 5-byte varint.
             */
            public Builder setContentSize(int value) {
                this.bitField0_ |= 2;
                this.contentSize_ = value;
                return this;
            }

            /**
             * Clears presence with -3, all ones except bit value 2, and resets the value to 0.
             */
            public Builder clearContentSize() {
                this.bitField0_ &= -3;
                this.contentSize_ = 0;
                return this;
            }
        }

        /**
         * Used by buildPartial, which fills the fields right after; both caches start at -1 so
         * they are computed on first use.
         */
        private InstantInputMessage(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Builds the shared default instance with no builder. Fields stay null or zero until the
         * static block calls initFields, so this object must not be read before class
         * initialization finishes.
         */
        public InstantInputMessage(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Shared empty message; all its fields are unset and return their defaults.
         */
        public static InstantInputMessage getDefaultInstance() {
            return defaultInstance;
        }

        public InstantInputMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Gives the default instance its field defaults, so getContent on it returns "" rather
         * than reaching a null content_. bitField0_ stays 0, so nothing reports as present.
         */
        private void initFields() {
            this.content_ = "";
            this.contentSize_ = 0;
        }

        /**
         * Caches the check in memoizedIsInitialized. With no required fields, the first call
         * stores 1 and every call returns true.
         */
        public final boolean isInitialized() {
            boolean z = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized != (byte) 1) {
                    z = false;
                }
                return z;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes present fields in field-number order. The leading getSerializedSize call fills
         * the size cache and, when content is a String, swaps it for its UTF-8 bytes, so the write
         * below reuses those bytes instead of encoding again.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getContentBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt32(2, this.contentSize_);
            }
        }

        /**
         * Sums the encoded length of each present field and caches the total. Example: content
         * "abc" and contentSize 3 give 1 tag byte + 1 length byte + 3 data bytes = 5, plus 1 tag
         * byte + 1 varint byte = 2, for 7 in all; with no bits set the size is 0.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Computing the size of the content field converts a String to bytes through
                // getContentBytes, so the cached ByteString is reused by writeTo.
                size = 0 + CodedOutputStream.computeBytesSize(1, getContentBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, this.contentSize_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization is routed to the superclass's replacement object instead of writing
         * these fields directly.
         */
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom fills a new builder from the input and finishes through buildParsed.
         * Malformed bytes surface as InvalidProtocolBufferException from the library's mergeFrom,
         * while fields missing from the input just stay unset.
         */
        public static InstantInputMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        /**
         * Same as the single-argument form; the registry matters only for extensions, and none are
         * declared here.
         */
        public static InstantInputMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Parses the whole array as one message; an empty array yields a message with nothing
         * present.
         */
        public static InstantInputMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Reads the stream to its end as one message, so it can't separate several messages
         * written back to back; parseDelimitedFrom handles that case.
         */
        public static InstantInputMessage parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Expects a varint length prefix before the message bytes. Returns null when the stream is
         * already at its end, so a caller can read repeatedly until null.
         */
        public static InstantInputMessage parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static InstantInputMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * The library supplies an empty extension registry for this form, which makes no
         * difference since no extensions exist.
         */
        public static InstantInputMessage parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        /**
         * Calls this class's own mergeFrom directly, so no cast is needed before buildParsed.
         */
        public static InstantInputMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Fresh builder with every field unset and content set to "".
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Instance form of newBuilder; the new builder does not copy this message.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder pre-filled with the prototype's present fields via mergeFrom; fields unset in
         * the prototype stay unset, and passing the default instance gives an empty builder.
         */
        public static Builder newBuilder(InstantInputMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Editable copy of this message; later builder calls leave this message as it is.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Presence test for bit value 1; true for an explicitly empty string.
         */
        public boolean hasContent() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Decodes stored bytes to a String, but caches it only when the bytes are valid UTF-8.
         * Invalid bytes stay in content_ and are written back unchanged by writeTo, so each call
         * on them decodes again and returns text with malformed sequences replaced.
         */
        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.content_ = s;
            return s;
        }

        /**
         * Encodes a String to UTF-8 once and caches the ByteString for serialization; a later
         * getContent call may swap it back to a String, so the two forms can alternate.
         */
        private ByteString getContentBytes() {
            Object ref = this.content_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.content_ = b;
            return b;
        }

        /**
         * Presence test for bit value 2.
         */
        public boolean hasContentSize() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Returns 0 when unset; may be negative when the wire value exceeded 2147483647.
         */
        public int getContentSize() {
            return this.contentSize_;
        }

        static {
            // Runs after defaultInstance is created, because that field is declared earlier and
            // static initializers run in source order.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view implemented by both the message and its builder, so code can read either
     * through one type.
     */
    public interface InstantInputMessageOrBuilder extends MessageLiteOrBuilder {
        String getContent();

        int getContentSize();

        boolean hasContent();

        boolean hasContentSize();
    }

    /**
     * Message with no fields; its meaning comes only from which envelope field carries it. It
     * always serializes to zero bytes, and parsing skips whatever fields the input holds.
     */
    public static final class InstantInputRestartRequest extends GeneratedMessageLite implements InstantInputRestartRequestOrBuilder {
        /**
         * Shared empty instance; every instance of this type encodes the same, as zero bytes.
         */
        public static final InstantInputRestartRequest defaultInstance = new InstantInputRestartRequest(true);
        public static final long serialVersionUID = 0;
        public byte memoizedIsInitialized;
        public int memoizedSerializedSize;

        /**
         * Holds no fields of its own; each build returns a new empty message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<InstantInputRestartRequest, Builder> implements InstantInputRestartRequestOrBuilder {
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Only the base class state is reset, as there are no fields to clear.
             */
            public Builder clear() {
                super.clear();
                return this;
            }

            /**
             * Produces a new builder; with no fields, there is no state to carry across.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public InstantInputRestartRequest getDefaultInstanceForType() {
                return InstantInputRestartRequest.getDefaultInstance();
            }

            /**
             * Always succeeds, since the message has no fields to be missing.
             */
            public InstantInputRestartRequest build() {
                InstantInputRestartRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            private InstantInputRestartRequest buildParsed() throws InvalidProtocolBufferException {
                InstantInputRestartRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Returns a new instance on each call; there is nothing to copy.
             */
            public InstantInputRestartRequest buildPartial() {
                return new InstantInputRestartRequest(this);
            }

            /**
             * No fields to copy, so merging any instance, default or not, leaves the builder as it
             * was.
             */
            public Builder mergeFrom(InstantInputRestartRequest other) {
                if (other == InstantInputRestartRequest.getDefaultInstance()) {
                    return this;
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Consumes the input by skipping every field until tag 0, or until parseUnknownField
             * refuses a tag; any content in the input is discarded.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0 || !parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * Used by buildPartial; caches start at -1 and are filled on first use.
         */
        private InstantInputRestartRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Builds the shared default instance; there are no fields for initFields to set.
         */
        public InstantInputRestartRequest(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static InstantInputRestartRequest getDefaultInstance() {
            return defaultInstance;
        }

        public InstantInputRestartRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
        }

        /**
         * Caches 1 on first call; with no fields nothing can be missing.
         */
        public final boolean isInitialized() {
            boolean z = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized != (byte) 1) {
                    z = false;
                }
                return z;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes no bytes; the size call only fills the cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * Always 0, cached after the first call. Inside the envelope the field still costs 2
         * bytes: one tag byte and a zero length.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Any well-formed input parses to an empty message, since all fields are skipped.
         */
        public static InstantInputRestartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputRestartRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static InstantInputRestartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputRestartRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Reads and discards the whole stream, keeping nothing from it.
         */
        public static InstantInputRestartRequest parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputRestartRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * A length prefix of 0 is what writing this message yields; null comes back only at end of
         * stream.
         */
        public static InstantInputRestartRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static InstantInputRestartRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static InstantInputRestartRequest parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputRestartRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Fresh builder; every build from it gives an empty message.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Equivalent to newBuilder, since the prototype has nothing to copy.
         */
        public static Builder newBuilder(InstantInputRestartRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            defaultInstance.initFields();
        }
    }

    public interface InstantInputRestartRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Request with five optional fields: codePage (1), maxSize (2), content (3, string),
     * contentSize (4) and command (5, enum). Bit values 1, 2, 4, 8 and 16 of bitField0_ record
     * which are present, in that order.
     */
    public static final class InstantInputStartRequest extends GeneratedMessageLite implements InstantInputStartRequestOrBuilder {
        /**
         * Field numbers for the wire; the parser's tags are these shifted left three bits plus the
         * wire type, for example 5 becomes 40.
         */
        public static final int CODE_PAGE_FIELD_NUMBER = 1;
        public static final int COMMAND_FIELD_NUMBER = 5;
        public static final int CONTENT_FIELD_NUMBER = 3;
        public static final int CONTENT_SIZE_FIELD_NUMBER = 4;
        /**
         * Shared empty instance; all five fields read back as defaults with no bit set.
         */
        public static final InstantInputStartRequest defaultInstance = new InstantInputStartRequest(true);
        public static final long serialVersionUID = 0;
        public static final int MAX_SIZE_FIELD_NUMBER = 2;
        /**
         * Presence bits: 1 codePage, 2 maxSize, 4 content, 8 contentSize, 16 command.
         */
        public int bitField0_;
        /**
         * Unsigned 32-bit value read and written as a Java int; 0 when unset.
         */
        public int codePage_;
        /**
         * Starts as UNKNOWN, and the setters and parser here store only non-null constants, so
         * serializing a present command can call getNumber safely.
         */
        public Command command_;
        /**
         * String or ByteString, converted lazily by getContent and getContentBytes as in the
         * content message.
         */
        public Object content_;
        public int contentSize_;
        public int maxSize_;
        /**
         * -1 until isInitialized runs, then 1.
         */
        public byte memoizedIsInitialized;
        /**
         * -1 until getSerializedSize computes the total.
         */
        public int memoizedSerializedSize;

        /**
         * Action the request asks for, written as field 5. UNKNOWN (0) is also what getCommand
         * reports when the field is absent, so hasCommand is needed to tell the two apart.
         */
        public enum Command implements Internal.EnumLite {
            UNKNOWN(0, 0),
            RENAME(1, 1),
            POI_SEARCH(2, 2);
            
            /**
             * Wire numbers as int constants, equal to each constant's stored number.
             */
            public static final int POI_SEARCH_VALUE = 2;
            public static final int RENAME_VALUE = 1;
            public static final int UNKNOWN_VALUE = 0;
            /**
             * Number-to-constant lookup for the library, backed by valueOf, so numbers outside 0
             * to 2 give null.
             */
            public static Internal.EnumLiteMap<Command> internalValueMap = new Internal.EnumLiteMap<Command>() {
                public Command findValueByNumber(int number) {
                    return Command.valueOf(number);
                }
            };
            /**
             * Number written to the wire for this command, for example 2 for POI_SEARCH.
             */
            public final int value;

            public static Internal.EnumLiteMap<Command> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Returns the wire number used by writeEnum and computeEnumSize.
             */
            public final int getNumber() {
                return this.value;
            }

            /**
             * Maps a wire number back to a command, returning null for anything but 0, 1 or 2; the
             * parser treats that null as a value to drop.
             */
            public static Command valueOf(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return RENAME;
                    case 2:
                        return POI_SEARCH;
                    default:
                        return null;
                }
            }

            /**
             * Stores the wire number that getNumber reports.
             */
            private Command(int index, int value) {
                this.value = value;
            }
        }

        /**
         * Mutable counterpart of the start request, tracking the same five presence bits and
         * handing them to a new message in buildPartial.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<InstantInputStartRequest, Builder> implements InstantInputStartRequestOrBuilder {
            public int bitField0_;
            public int codePage_;
            public Command command_;
            public Object content_;
            public int contentSize_;
            public int maxSize_;

            /**
             * Starts content at "" and command at UNKNOWN, so getters never see null before
             * setters run.
             */
            public Builder() {
                this.content_ = "";
                this.command_ = Command.UNKNOWN;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field and clears its bit. Each mask is all ones except one bit: -2
             * clears 1, -3 clears 2, -5 clears 4, -9 clears 8 and -17 clears 16. Example: -5 in
             * binary is ...11111011.
             */
            public Builder clear() {
                super.clear();
                this.codePage_ = 0;
                this.bitField0_ &= -2;
                this.maxSize_ = 0;
                this.bitField0_ &= -3;
                this.content_ = "";
                this.bitField0_ &= -5;
                this.contentSize_ = 0;
                this.bitField0_ &= -9;
                this.command_ = Command.UNKNOWN;
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Snapshots into a message and merges it into a fresh builder; content that was
             * invalid UTF-8 bytes comes back as decoded text.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public InstantInputStartRequest getDefaultInstanceForType() {
                return InstantInputStartRequest.getDefaultInstance();
            }

            /**
             * Returns the snapshot; the init check always passes as no field is required.
             */
            public InstantInputStartRequest build() {
                InstantInputStartRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            /**
             * Same check as build but reports failure as InvalidProtocolBufferException for the
             * parse path.
             */
            private InstantInputStartRequest buildParsed() throws InvalidProtocolBufferException {
                InstantInputStartRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies the five values and their bits into a new message. Values are copied even
             * when unset, so an absent field carries the builder's default; references are shared,
             * and later setter calls replace only the builder's copies.
             */
            public InstantInputStartRequest buildPartial() {
                InstantInputStartRequest result = new InstantInputStartRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.codePage_ = this.codePage_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.maxSize_ = this.maxSize_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.content_ = this.content_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.contentSize_ = this.contentSize_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.command_ = this.command_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies only fields present in other, using the setters so presence bits follow.
             * Example: this builder with codePage 1 merged with other holding maxSize 50 and
             * command RENAME ends with all three present and content still unset.
             */
            public Builder mergeFrom(InstantInputStartRequest other) {
                if (other == InstantInputStartRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCodePage()) {
                    setCodePage(other.getCodePage());
                }
                if (other.hasMaxSize()) {
                    setMaxSize(other.getMaxSize());
                }
                if (other.hasContent()) {
                    setContent(other.getContent());
                }
                if (other.hasContentSize()) {
                    setContentSize(other.getContentSize());
                }
                if (other.hasCommand()) {
                    setCommand(other.getCommand());
                }
                return this;
            }

            /**
             * No required fields, so the builder is always complete.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until 0 and fills fields as they arrive; the last occurrence of a field
             * wins. Example: input bytes 8, 1, 40, 2 set codePage to 1 and command to POI_SEARCH.
             * Unknown tags are skipped by parseUnknownField, and a false result from it stops
             * parsing with what has been read.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            // readUInt32 gives an int, so values above 2147483647 arrive negative.
                            this.codePage_ = input.readUInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.maxSize_ = input.readUInt32();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            // Keeps raw bytes until someone asks for the text.
                            this.content_ = input.readBytes();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.contentSize_ = input.readUInt32();
                            break;
                        case 40:
                            // A command number outside 0 to 2 maps to null and is dropped: the
                            // break leaves command_ and its presence bit as they were, and the
                            // number isn't kept anywhere.
                            Command value = Command.valueOf(input.readEnum());
                            if (value == null) {
                                break;
                            }
                            this.bitField0_ |= 16;
                            this.command_ = value;
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * Presence test for bit value 1; true for an explicit 0.
             */
            public boolean hasCodePage() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Returns 0 when unset.
             */
            public int getCodePage() {
                return this.codePage_;
            }

            /**
             * Marks presence even for 0, so the field is written; a negative int is written as its
             * unsigned 32-bit form in 5 bytes.
             */
            public Builder setCodePage(int value) {
                this.bitField0_ |= 1;
                this.codePage_ = value;
                return this;
            }

            /**
             * Clears presence with -2 and resets the value to 0.
             */
            public Builder clearCodePage() {
                this.bitField0_ &= -2;
                this.codePage_ = 0;
                return this;
            }

            /**
             * Presence test for bit value 2.
             */
            public boolean hasMaxSize() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getMaxSize() {
                return this.maxSize_;
            }

            /**
             * Marks presence for any value including 0. Example: 200 takes two varint bytes on the
             * wire because it is at least 128.
             */
            public Builder setMaxSize(int value) {
                this.bitField0_ |= 2;
                this.maxSize_ = value;
                return this;
            }

            /**
             * Clears presence with -3 and resets to 0.
             */
            public Builder clearMaxSize() {
                this.bitField0_ &= -3;
                this.maxSize_ = 0;
                return this;
            }

            /**
             * Presence test for bit value 4.
             */
            public boolean hasContent() {
                return (this.bitField0_ & 4) == 4;
            }

            /**
             * Decodes bytes on first read and caches the String whether or not they were valid
             * UTF-8, so malformed sequences stay replaced afterwards.
             */
            public String getContent() {
                Object ref = this.content_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.content_ = s;
                return s;
            }

            /**
             * Rejects null; an empty string still marks content present and serializes as a
             * zero-length field.
             */
            public Builder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.content_ = value;
                return this;
            }

            /**
             * Drops presence and restores "" from the default instance.
             */
            public Builder clearContent() {
                this.bitField0_ &= -5;
                this.content_ = InstantInputStartRequest.getDefaultInstance().getContent();
                return this;
            }

            /**
             * Stores raw bytes as given and marks them present; they reach the wire unchanged
             * unless getContent decodes them first.
             */
            public void setContent(ByteString value) {
                this.bitField0_ |= 4;
                this.content_ = value;
            }

            /**
             * Presence test for bit value 8.
             */
            public boolean hasContentSize() {
                return (this.bitField0_ & 8) == 8;
            }

            /**
             * Returns 0 when unset.
             */
            public int getContentSize() {
                return this.contentSize_;
            }

            /**
             * Marks presence even for 0; negatives are written in unsigned 32-bit form.
             */
            public Builder setContentSize(int value) {
                this.bitField0_ |= 8;
                this.contentSize_ = value;
                return this;
            }

            /**
             * Clears presence with -9 and resets to 0.
             */
            public Builder clearContentSize() {
                this.bitField0_ &= -9;
                this.contentSize_ = 0;
                return this;
            }

            /**
             * Presence test for bit value 16.
             */
            public boolean hasCommand() {
                return (this.bitField0_ & 16) == 16;
            }

            /**
             * Returns UNKNOWN when unset.
             */
            public Command getCommand() {
                return this.command_;
            }

            /**
             * Rejects null so writeTo can always call getNumber on a present command; setting
             * UNKNOWN explicitly still marks the field present and writes it as 0.
             */
            public Builder setCommand(Command value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.command_ = value;
                return this;
            }

            /**
             * Clears presence with -17 and restores UNKNOWN.
             */
            public Builder clearCommand() {
                this.bitField0_ &= -17;
                this.command_ = Command.UNKNOWN;
                return this;
            }
        }

        /**
         * Used by buildPartial; both caches start at -1.
         */
        private InstantInputStartRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Builds the shared default instance, whose fields are set afterwards by initFields.
         */
        public InstantInputStartRequest(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static InstantInputStartRequest getDefaultInstance() {
            return defaultInstance;
        }

        public InstantInputStartRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Gives the default instance its defaults, so getContent returns "" and getCommand returns
         * UNKNOWN instead of null.
         */
        private void initFields() {
            this.codePage_ = 0;
            this.maxSize_ = 0;
            this.content_ = "";
            this.contentSize_ = 0;
            this.command_ = Command.UNKNOWN;
        }

        /**
         * Caches 1 on the first call and always returns true, as nothing is required.
         */
        public final boolean isInitialized() {
            boolean z = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized != (byte) 1) {
                    z = false;
                }
                return z;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes present fields in field-number order. The leading size call fills the cache and
         * converts String content to bytes once, so the content write reuses them.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.codePage_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt32(2, this.maxSize_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getContentBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt32(4, this.contentSize_);
            }
            if ((this.bitField0_ & 16) == 16) {
                // Writes the command's wire number, not its declaration position.
                output.writeEnum(5, this.command_.getNumber());
            }
        }

        /**
         * Sums each present field's tag and payload length and caches the total. Example: codePage
         * 1, maxSize 200 and command RENAME give 2 + 3 + 2 = 7 bytes, since 200 needs two varint
         * bytes and each tag here needs one.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, this.codePage_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, this.maxSize_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getContentBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeUInt32Size(4, this.contentSize_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeEnumSize(5, this.command_.getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses the bytes through a new builder; absent fields stay unset, unknown tags are
         * skipped.
         */
        public static InstantInputStartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputStartRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static InstantInputStartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputStartRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Treats the whole stream as one message.
         */
        public static InstantInputStartRequest parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputStartRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Expects a varint length prefix; returns null when the stream is already at its end.
         */
        public static InstantInputStartRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static InstantInputStartRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Uses the library's empty extension registry, which has no effect here.
         */
        public static InstantInputStartRequest parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputStartRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Fresh builder with content "" and command UNKNOWN, nothing present.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder pre-filled with the prototype's present fields only.
         */
        public static Builder newBuilder(InstantInputStartRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Editable copy; this message is not changed by later builder calls.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Presence test for bit value 1.
         */
        public boolean hasCodePage() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns 0 when unset; may be negative for wire values above 2147483647.
         */
        public int getCodePage() {
            return this.codePage_;
        }

        /**
         * Presence test for bit value 2.
         */
        public boolean hasMaxSize() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Returns 0 when unset.
         */
        public int getMaxSize() {
            return this.maxSize_;
        }

        /**
         * Presence test for bit value 4.
         */
        public boolean hasContent() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Decodes stored bytes and caches the String only when the bytes are valid UTF-8; invalid
         * bytes stay stored and are written back unchanged, and each read decodes them again.
         */
        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.content_ = s;
            return s;
        }

        /**
         * Encodes String content to UTF-8 once and caches the bytes for size computation and
         * writing.
         */
        private ByteString getContentBytes() {
            Object ref = this.content_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.content_ = b;
            return b;
        }

        /**
         * Presence test for bit value 8.
         */
        public boolean hasContentSize() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Returns 0 when unset.
         */
        public int getContentSize() {
            return this.contentSize_;
        }

        /**
         * Presence test for bit value 16.
         */
        public boolean hasCommand() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Returns UNKNOWN when unset; hasCommand tells an absent command from an explicit UNKNOWN.
         */
        public Command getCommand() {
            return this.command_;
        }

        static {
            // Runs after defaultInstance is assigned, because that field is declared earlier in
            // the class.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by the start request and its builder.
     */
    public interface InstantInputStartRequestOrBuilder extends MessageLiteOrBuilder {
        int getCodePage();

        InstantInputStartRequest.Command getCommand();

        String getContent();

        int getContentSize();

        int getMaxSize();

        boolean hasCodePage();

        boolean hasCommand();

        boolean hasContent();

        boolean hasContentSize();

        boolean hasMaxSize();
    }

    /**
     * Reply carrying one optional CommandResult as field 1; bit value 1 of bitField0_ marks it
     * present.
     */
    public static final class InstantInputStartResponse extends GeneratedMessageLite implements InstantInputStartResponseOrBuilder {
        /**
         * Shared empty reply; its result reads as UNKNOWN with hasResult false.
         */
        public static final InstantInputStartResponse defaultInstance = new InstantInputStartResponse(true);
        public static final long serialVersionUID = 0;
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Presence bit value 1 for result.
         */
        public int bitField0_;
        public byte memoizedIsInitialized;
        public int memoizedSerializedSize;
        /**
         * Starts as UNKNOWN; setters and the parser store only non-null constants.
         */
        public CommandResult result_;

        /**
         * Mutable counterpart holding one result and its presence bit.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<InstantInputStartResponse, Builder> implements InstantInputStartResponseOrBuilder {
            public int bitField0_;
            public CommandResult result_;

            /**
             * Starts result at UNKNOWN so getResult never returns null.
             */
            public Builder() {
                this.result_ = CommandResult.UNKNOWN;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Restores UNKNOWN and clears presence with -2, all ones except bit value 1.
             */
            public Builder clear() {
                super.clear();
                this.result_ = CommandResult.UNKNOWN;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Snapshots into a message and merges it into a fresh builder, carrying the result
             * only when present.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public InstantInputStartResponse getDefaultInstanceForType() {
                return InstantInputStartResponse.getDefaultInstance();
            }

            /**
             * Returns the snapshot; nothing is required, so it never throws for missing fields.
             */
            public InstantInputStartResponse build() {
                InstantInputStartResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            /**
             * Parse-path build that reports failure as InvalidProtocolBufferException.
             */
            private InstantInputStartResponse buildParsed() throws InvalidProtocolBufferException {
                InstantInputStartResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies the result and its presence bit; the result is copied even when unset,
             * carrying UNKNOWN.
             */
            public InstantInputStartResponse buildPartial() {
                InstantInputStartResponse result = new InstantInputStartResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.result_ = this.result_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Takes other's result only when other has one, so an absent result doesn't overwrite
             * a set one.
             */
            public Builder mergeFrom(InstantInputStartResponse other) {
                if (other == InstantInputStartResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until 0; tag 8 is field 1 as a varint. A repeated field keeps the last
             * known value, and unknown tags are skipped until parseUnknownField returns false.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // A result number outside 0 to 2 maps to null and is dropped, leaving
                            // result_ and its bit unchanged; the number isn't kept anywhere.
                            CommandResult value = CommandResult.valueOf(input.readEnum());
                            if (value == null) {
                                break;
                            }
                            this.bitField0_ |= 1;
                            this.result_ = value;
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * Presence test for bit value 1.
             */
            public boolean hasResult() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Returns UNKNOWN when unset.
             */
            public CommandResult getResult() {
                return this.result_;
            }

            /**
             * Rejects null; setting UNKNOWN explicitly still marks presence and writes the value
             * 0.
             */
            public Builder setResult(CommandResult value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.result_ = value;
                return this;
            }

            /**
             * Clears presence with -2 and restores UNKNOWN.
             */
            public Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = CommandResult.UNKNOWN;
                return this;
            }
        }

        /**
         * Used by buildPartial; caches start at -1.
         */
        private InstantInputStartResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Builds the shared default instance; initFields later sets its result.
         */
        public InstantInputStartResponse(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static InstantInputStartResponse getDefaultInstance() {
            return defaultInstance;
        }

        public InstantInputStartResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets UNKNOWN so the default instance's getResult isn't null.
         */
        private void initFields() {
            this.result_ = CommandResult.UNKNOWN;
        }

        /**
         * Caches 1 on the first call and always returns true.
         */
        public final boolean isInitialized() {
            boolean z = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized != (byte) 1) {
                    z = false;
                }
                return z;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes the result only when present; the size call before it just fills the cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.result_.getNumber());
            }
        }

        /**
         * Returns 0 when the result is absent, else one tag byte plus the varint number. Example:
         * SUCCESS or an explicit UNKNOWN both give 2 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.result_.getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a reply; an input with no field 1 yields a result that is absent and reads as
         * UNKNOWN.
         */
        public static InstantInputStartResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputStartResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static InstantInputStartResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputStartResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Treats the whole stream as one reply.
         */
        public static InstantInputStartResponse parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputStartResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Expects a varint length prefix; returns null when the stream is already at its end.
         */
        public static InstantInputStartResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static InstantInputStartResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Uses the library's empty extension registry, with no effect here.
         */
        public static InstantInputStartResponse parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputStartResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Fresh builder with result UNKNOWN and nothing present.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder pre-filled with the prototype's result if present.
         */
        public static Builder newBuilder(InstantInputStartResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Editable copy that doesn't affect this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Presence test for bit value 1.
         */
        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns UNKNOWN when unset, which looks the same as an explicit UNKNOWN unless hasResult
         * is checked.
         */
        public CommandResult getResult() {
            return this.result_;
        }

        static {
            // Runs after defaultInstance is assigned, since that field is declared earlier.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by the start reply and its builder.
     */
    public interface InstantInputStartResponseOrBuilder extends MessageLiteOrBuilder {
        CommandResult getResult();

        boolean hasResult();
    }

    /**
     * Request with one optional command, field 1, choosing CANCEL or CONFIRM; bit value 1 of
     * bitField0_ marks it present.
     */
    public static final class InstantInputEndRequest extends GeneratedMessageLite implements InstantInputEndRequestOrBuilder {
        /**
         * Field number 1, which the parser sees as tag 8 because the command is a varint.
         */
        public static final int COMMAND_FIELD_NUMBER = 1;
        /**
         * Shared empty request with command UNKNOWN and nothing present.
         */
        public static final InstantInputEndRequest defaultInstance = new InstantInputEndRequest(true);
        public static final long serialVersionUID = 0;
        /**
         * Presence bit value 1 for command.
         */
        public int bitField0_;
        /**
         * Starts as UNKNOWN; only non-null constants are stored here by the setter and parser.
         */
        public Command command_;
        public byte memoizedIsInitialized;
        public int memoizedSerializedSize;

        /**
         * Commands for this request, written as field 1; UNKNOWN (0) is also reported when the
         * field is absent.
         */
        public enum Command implements Internal.EnumLite {
            UNKNOWN(0, 0),
            CANCEL(1, 1),
            CONFIRM(2, 2);
            
            /**
             * Wire numbers as int constants, equal to each constant's stored number.
             */
            public static final int CANCEL_VALUE = 1;
            public static final int CONFIRM_VALUE = 2;
            public static final int UNKNOWN_VALUE = 0;
            /**
             * Number-to-constant lookup backed by valueOf, so unknown numbers give null.
             */
            public static Internal.EnumLiteMap<Command> internalValueMap = new Internal.EnumLiteMap<Command>() {
                public Command findValueByNumber(int number) {
                    return Command.valueOf(number);
                }
            };
            /**
             * Number written to the wire, for example 2 for CONFIRM.
             */
            public final int value;

            public static Internal.EnumLiteMap<Command> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Returns the wire number for writeEnum and computeEnumSize.
             */
            public final int getNumber() {
                return this.value;
            }

            /**
             * Maps 0, 1 and 2 to constants and anything else to null; the parser drops such nulls.
             */
            public static Command valueOf(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return CANCEL;
                    case 2:
                        return CONFIRM;
                    default:
                        return null;
                }
            }

            /**
             * Stores the wire number that getNumber reports.
             */
            private Command(int index, int value) {
                this.value = value;
            }
        }

        /**
         * Mutable counterpart holding one command and its presence bit.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<InstantInputEndRequest, Builder> implements InstantInputEndRequestOrBuilder {
            public int bitField0_;
            public Command command_;

            /**
             * Starts the command at UNKNOWN so getCommand never returns null.
             */
            public Builder() {
                this.command_ = Command.UNKNOWN;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Restores UNKNOWN and clears presence with -2.
             */
            public Builder clear() {
                super.clear();
                this.command_ = Command.UNKNOWN;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Snapshots into a message and merges it into a fresh builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public InstantInputEndRequest getDefaultInstanceForType() {
                return InstantInputEndRequest.getDefaultInstance();
            }

            /**
             * Returns the snapshot; no required fields means no throw.
             */
            public InstantInputEndRequest build() {
                InstantInputEndRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            /**
             * Parse-path build that reports failure as InvalidProtocolBufferException.
             */
            private InstantInputEndRequest buildParsed() throws InvalidProtocolBufferException {
                InstantInputEndRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies the command and its presence bit; an unset command carries UNKNOWN.
             */
            public InstantInputEndRequest buildPartial() {
                InstantInputEndRequest result = new InstantInputEndRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.command_ = this.command_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Takes other's command only when present, so an absent command leaves this one alone.
             */
            public Builder mergeFrom(InstantInputEndRequest other) {
                if (other == InstantInputEndRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCommand()) {
                    setCommand(other.getCommand());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until 0; tag 8 is field 1 as a varint, and the last occurrence wins.
             * Unknown tags are skipped until parseUnknownField returns false.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // A number outside 0 to 2 maps to null and is dropped, leaving
                            // command_ and its bit as they were.
                            Command value = Command.valueOf(input.readEnum());
                            if (value == null) {
                                break;
                            }
                            this.bitField0_ |= 1;
                            this.command_ = value;
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * Presence test for bit value 1.
             */
            public boolean hasCommand() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Returns UNKNOWN when unset.
             */
            public Command getCommand() {
                return this.command_;
            }

            /**
             * Rejects null so a present command always has a number to write; an explicit UNKNOWN
             * is written as 0.
             */
            public Builder setCommand(Command value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.command_ = value;
                return this;
            }

            /**
             * Clears presence with -2 and restores UNKNOWN.
             */
            public Builder clearCommand() {
                this.bitField0_ &= -2;
                this.command_ = Command.UNKNOWN;
                return this;
            }
        }

        /**
         * Used by buildPartial; caches start at -1.
         */
        private InstantInputEndRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Builds the shared default instance, set up later by initFields.
         */
        public InstantInputEndRequest(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static InstantInputEndRequest getDefaultInstance() {
            return defaultInstance;
        }

        public InstantInputEndRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets UNKNOWN so the default instance's getCommand isn't null.
         */
        private void initFields() {
            this.command_ = Command.UNKNOWN;
        }

        /**
         * Caches 1 on the first call and always returns true.
         */
        public final boolean isInitialized() {
            boolean z = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized != (byte) 1) {
                    z = false;
                }
                return z;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes the command only when present, after the size call fills the cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.command_.getNumber());
            }
        }

        /**
         * Returns 0 when absent, else 2 bytes for any of the three commands, since each number
         * fits in one varint byte after the one-byte tag.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.command_.getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses the request; missing field 1 leaves the command absent and reading as UNKNOWN.
         */
        public static InstantInputEndRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputEndRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static InstantInputEndRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputEndRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Treats the whole stream as one request.
         */
        public static InstantInputEndRequest parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputEndRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Expects a varint length prefix; returns null when the stream is already at its end.
         */
        public static InstantInputEndRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static InstantInputEndRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Uses the library's empty extension registry, with no effect here.
         */
        public static InstantInputEndRequest parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputEndRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Fresh builder with command UNKNOWN and nothing present.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder pre-filled with the prototype's command if present.
         */
        public static Builder newBuilder(InstantInputEndRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Editable copy that leaves this message unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Presence test for bit value 1.
         */
        public boolean hasCommand() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns UNKNOWN when unset; hasCommand distinguishes absence.
         */
        public Command getCommand() {
            return this.command_;
        }

        static {
            // Runs after defaultInstance is assigned, since that field is declared earlier.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by the end request and its builder.
     */
    public interface InstantInputEndRequestOrBuilder extends MessageLiteOrBuilder {
        InstantInputEndRequest.Command getCommand();

        boolean hasCommand();
    }

    /**
     * Reply to the end request, carrying one optional CommandResult as field 1 with presence bit
     * value 1, laid out the same as the start reply.
     */
    public static final class InstantInputEndResponse extends GeneratedMessageLite implements InstantInputEndResponseOrBuilder {
        /**
         * Shared empty reply; result reads as UNKNOWN with hasResult false.
         */
        public static final InstantInputEndResponse defaultInstance = new InstantInputEndResponse(true);
        public static final long serialVersionUID = 0;
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Presence bit value 1 for result.
         */
        public int bitField0_;
        public byte memoizedIsInitialized;
        public int memoizedSerializedSize;
        /**
         * Starts as UNKNOWN; only non-null constants are stored by setter and parser.
         */
        public CommandResult result_;

        /**
         * Mutable counterpart holding one result and its presence bit.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<InstantInputEndResponse, Builder> implements InstantInputEndResponseOrBuilder {
            public int bitField0_;
            public CommandResult result_;

            /**
             * Starts result at UNKNOWN so getResult never returns null.
             */
            public Builder() {
                this.result_ = CommandResult.UNKNOWN;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Restores UNKNOWN and clears presence with -2.
             */
            public Builder clear() {
                super.clear();
                this.result_ = CommandResult.UNKNOWN;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Snapshots into a message and merges it into a fresh builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public InstantInputEndResponse getDefaultInstanceForType() {
                return InstantInputEndResponse.getDefaultInstance();
            }

            /**
             * Returns the snapshot; nothing is required.
             */
            public InstantInputEndResponse build() {
                InstantInputEndResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            /**
             * Parse-path build that reports failure as InvalidProtocolBufferException.
             */
            private InstantInputEndResponse buildParsed() throws InvalidProtocolBufferException {
                InstantInputEndResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies the result and its bit; an unset result carries UNKNOWN.
             */
            public InstantInputEndResponse buildPartial() {
                InstantInputEndResponse result = new InstantInputEndResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.result_ = this.result_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Takes other's result only when present.
             */
            public Builder mergeFrom(InstantInputEndResponse other) {
                if (other == InstantInputEndResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until 0; tag 8 is field 1 as a varint, the last occurrence wins, and
             * unknown tags are skipped until parseUnknownField returns false.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // A number outside 0 to 2 maps to null and is dropped, leaving result_
                            // and its bit as they were.
                            CommandResult value = CommandResult.valueOf(input.readEnum());
                            if (value == null) {
                                break;
                            }
                            this.bitField0_ |= 1;
                            this.result_ = value;
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * Presence test for bit value 1.
             */
            public boolean hasResult() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Returns UNKNOWN when unset.
             */
            public CommandResult getResult() {
                return this.result_;
            }

            /**
             * Rejects null; an explicit UNKNOWN still marks presence and is written as 0.
             */
            public Builder setResult(CommandResult value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.result_ = value;
                return this;
            }

            /**
             * Clears presence with -2 and restores UNKNOWN.
             */
            public Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = CommandResult.UNKNOWN;
                return this;
            }
        }

        /**
         * Used by buildPartial; caches start at -1.
         */
        private InstantInputEndResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Builds the shared default instance, set up later by initFields.
         */
        public InstantInputEndResponse(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static InstantInputEndResponse getDefaultInstance() {
            return defaultInstance;
        }

        public InstantInputEndResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sets UNKNOWN so the default instance's getResult isn't null.
         */
        private void initFields() {
            this.result_ = CommandResult.UNKNOWN;
        }

        /**
         * Caches 1 on the first call and always returns true.
         */
        public final boolean isInitialized() {
            boolean z = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized != (byte) 1) {
                    z = false;
                }
                return z;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes the result only when present, after the size call fills the cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.result_.getNumber());
            }
        }

        /**
         * Returns 0 when absent, else 2 bytes: one tag byte and one varint byte, since every
         * defined result number is below 128.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.result_.getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses the reply; a missing field 1 leaves the result absent.
         */
        public static InstantInputEndResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputEndResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static InstantInputEndResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputEndResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Treats the whole stream as one reply.
         */
        public static InstantInputEndResponse parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputEndResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Expects a varint length prefix; returns null when the stream is already at its end.
         */
        public static InstantInputEndResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static InstantInputEndResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Uses the library's empty extension registry, with no effect here.
         */
        public static InstantInputEndResponse parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputEndResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Fresh builder with result UNKNOWN and nothing present.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder pre-filled with the prototype's result if present.
         */
        public static Builder newBuilder(InstantInputEndResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Editable copy that leaves this message unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Presence test for bit value 1.
         */
        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns UNKNOWN when unset.
         */
        public CommandResult getResult() {
            return this.result_;
        }

        static {
            // Runs after defaultInstance is assigned, since that field is declared earlier.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by the end reply and its builder.
     */
    public interface InstantInputEndResponseOrBuilder extends MessageLiteOrBuilder {
        CommandResult getResult();

        boolean hasResult();
    }

    /**
     * Message with no fields, shaped like the restart request; it always serializes to zero bytes
     * and its meaning comes from being carried as envelope field 7.
     */
    public static final class InstantInputSyncRequest extends GeneratedMessageLite implements InstantInputSyncRequestOrBuilder {
        /**
         * Shared empty instance; every instance encodes the same, as zero bytes.
         */
        public static final InstantInputSyncRequest defaultInstance = new InstantInputSyncRequest(true);
        public static final long serialVersionUID = 0;
        public byte memoizedIsInitialized;
        public int memoizedSerializedSize;

        /**
         * Holds no fields; each build returns a new empty message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<InstantInputSyncRequest, Builder> implements InstantInputSyncRequestOrBuilder {
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Only base class state is reset; there are no fields.
             */
            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public InstantInputSyncRequest getDefaultInstanceForType() {
                return InstantInputSyncRequest.getDefaultInstance();
            }

            /**
             * Always succeeds, as nothing can be missing.
             */
            public InstantInputSyncRequest build() {
                InstantInputSyncRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            private InstantInputSyncRequest buildParsed() throws InvalidProtocolBufferException {
                InstantInputSyncRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Returns a new instance each call; nothing to copy.
             */
            public InstantInputSyncRequest buildPartial() {
                return new InstantInputSyncRequest(this);
            }

            /**
             * No fields to copy, so any merge leaves the builder as it was.
             */
            public Builder mergeFrom(InstantInputSyncRequest other) {
                if (other == InstantInputSyncRequest.getDefaultInstance()) {
                    return this;
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Skips every field in the input until tag 0 or until parseUnknownField refuses a tag;
             * nothing is kept.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0 || !parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * Used by buildPartial; caches start at -1.
         */
        private InstantInputSyncRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Builds the shared default instance; initFields has nothing to set.
         */
        public InstantInputSyncRequest(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static InstantInputSyncRequest getDefaultInstance() {
            return defaultInstance;
        }

        public InstantInputSyncRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
        }

        /**
         * Caches 1 on the first call and always returns true.
         */
        public final boolean isInitialized() {
            boolean z = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized != (byte) 1) {
                    z = false;
                }
                return z;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes no bytes; the size call only fills the cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * Always 0, cached after the first call; as envelope field 7 it costs 2 bytes, tag 58 and
         * length 0.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Any well-formed input parses to an empty message.
         */
        public static InstantInputSyncRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputSyncRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static InstantInputSyncRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputSyncRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static InstantInputSyncRequest parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputSyncRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * A length prefix of 0 is what writing this message yields; null only at end of stream.
         */
        public static InstantInputSyncRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static InstantInputSyncRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static InstantInputSyncRequest parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputSyncRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Fresh builder; every build from it gives an empty message.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Equivalent to newBuilder, since the prototype has nothing to copy.
         */
        public static Builder newBuilder(InstantInputSyncRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            defaultInstance.initFields();
        }
    }

    public interface InstantInputSyncRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Envelope with seven optional nested messages, fields 1 through 7 with presence bit values 1,
     * 2, 4, 8, 16, 32 and 64. Nothing here makes them exclusive: any combination of bits may be
     * set, and a reader has to check each has* method to learn what is carried.
     */
    public static final class InstantInputService extends GeneratedMessageLite implements InstantInputServiceOrBuilder {
        /**
         * Field numbers for the nested messages; the parser's tags are each number shifted left
         * three bits plus 2 for length-delimited, so 4 becomes 34.
         */
        public static final int END_REQUEST_FIELD_NUMBER = 4;
        public static final int END_RESPONSE_FIELD_NUMBER = 5;
        public static final int INPUT_CONTENT_FIELD_NUMBER = 1;
        public static final int RESTART_REQUEST_FIELD_NUMBER = 6;
        /**
         * Shared empty envelope whose nested fields point at each type's own default instance.
         */
        public static final InstantInputService defaultInstance = new InstantInputService(true);
        public static final long serialVersionUID = 0;
        public static final int START_REQUEST_FIELD_NUMBER = 2;
        public static final int START_RESPONSE_FIELD_NUMBER = 3;
        public static final int SYNC_REQUEST_FIELD_NUMBER = 7;
        /**
         * Presence bits: 1 inputContent, 2 startRequest, 4 startResponse, 8 endRequest, 16
         * endResponse, 32 restartRequest, 64 syncRequest.
         */
        public int bitField0_;
        /**
         * Unset nested fields point at the matching default instance rather than null, so getters
         * return an empty message when nothing was set.
         */
        public InstantInputEndRequest endRequest_;
        public InstantInputEndResponse endResponse_;
        public InstantInputMessage inputContent_;
        public byte memoizedIsInitialized;
        public int memoizedSerializedSize;
        public InstantInputRestartRequest restartRequest_;
        public InstantInputStartRequest startRequest_;
        public InstantInputStartResponse startResponse_;
        public InstantInputSyncRequest syncRequest_;

        /**
         * Mutable counterpart that collects nested messages and presence bits; merging nested
         * values field by field is handled by the merge* methods and the parser.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<InstantInputService, Builder> implements InstantInputServiceOrBuilder {
            public int bitField0_;
            public InstantInputEndRequest endRequest_;
            public InstantInputEndResponse endResponse_;
            public InstantInputMessage inputContent_;
            public InstantInputRestartRequest restartRequest_;
            public InstantInputStartRequest startRequest_;
            public InstantInputStartResponse startResponse_;
            public InstantInputSyncRequest syncRequest_;

            /**
             * Points every nested field at its default instance so getters and merges don't meet
             * null before anything is set.
             */
            public Builder() {
                this.inputContent_ = InstantInputMessage.getDefaultInstance();
                this.startRequest_ = InstantInputStartRequest.getDefaultInstance();
                this.startResponse_ = InstantInputStartResponse.getDefaultInstance();
                this.endRequest_ = InstantInputEndRequest.getDefaultInstance();
                this.endResponse_ = InstantInputEndResponse.getDefaultInstance();
                this.restartRequest_ = InstantInputRestartRequest.getDefaultInstance();
                this.syncRequest_ = InstantInputSyncRequest.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Resets each nested field to its default instance and clears its bit with a mask of
             * all ones except that bit: -2, -3, -5, -9, -17, -33 and -65 clear 1, 2, 4, 8, 16, 32
             * and 64.
             */
            public Builder clear() {
                super.clear();
                this.inputContent_ = InstantInputMessage.getDefaultInstance();
                this.bitField0_ &= -2;
                this.startRequest_ = InstantInputStartRequest.getDefaultInstance();
                this.bitField0_ &= -3;
                this.startResponse_ = InstantInputStartResponse.getDefaultInstance();
                this.bitField0_ &= -5;
                this.endRequest_ = InstantInputEndRequest.getDefaultInstance();
                this.bitField0_ &= -9;
                this.endResponse_ = InstantInputEndResponse.getDefaultInstance();
                this.bitField0_ &= -17;
                this.restartRequest_ = InstantInputRestartRequest.getDefaultInstance();
                this.bitField0_ &= -33;
                this.syncRequest_ = InstantInputSyncRequest.getDefaultInstance();
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * Snapshots into an envelope and merges it into a fresh builder; nested messages are
             * shared by reference, not copied.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public InstantInputService getDefaultInstanceForType() {
                return InstantInputService.getDefaultInstance();
            }

            /**
             * Returns the snapshot; no nested type has required fields, so the check always
             * passes.
             */
            public InstantInputService build() {
                InstantInputService result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            /**
             * Parse-path build that reports failure as InvalidProtocolBufferException.
             */
            private InstantInputService buildParsed() throws InvalidProtocolBufferException {
                InstantInputService result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }

            /**
             * Copies the seven nested references and their bits into a new envelope. Nested
             * messages are shared, not copied, and unset ones carry their default instance.
             */
            public InstantInputService buildPartial() {
                InstantInputService result = new InstantInputService(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.inputContent_ = this.inputContent_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.startRequest_ = this.startRequest_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.startResponse_ = this.startResponse_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.endRequest_ = this.endRequest_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.endResponse_ = this.endResponse_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.restartRequest_ = this.restartRequest_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.syncRequest_ = this.syncRequest_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Uses the merge* methods rather than the setters, so a nested message already present
             * here is combined field by field with other's instead of being replaced. Absent
             * fields in other leave this builder's values alone.
             */
            public Builder mergeFrom(InstantInputService other) {
                if (other == InstantInputService.getDefaultInstance()) {
                    return this;
                }
                if (other.hasInputContent()) {
                    mergeInputContent(other.getInputContent());
                }
                if (other.hasStartRequest()) {
                    mergeStartRequest(other.getStartRequest());
                }
                if (other.hasStartResponse()) {
                    mergeStartResponse(other.getStartResponse());
                }
                if (other.hasEndRequest()) {
                    mergeEndRequest(other.getEndRequest());
                }
                if (other.hasEndResponse()) {
                    mergeEndResponse(other.getEndResponse());
                }
                if (other.hasRestartRequest()) {
                    mergeRestartRequest(other.getRestartRequest());
                }
                if (other.hasSyncRequest()) {
                    mergeSyncRequest(other.getSyncRequest());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until 0; each of tags 10, 18, 26, 34, 42, 50 and 58 is a field number 1
             * to 7 with wire type 2, a length-prefixed nested message. A repeated occurrence
             * merges into the earlier value rather than replacing it. Unknown tags are skipped
             * until parseUnknownField returns false.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // Seeds the sub-builder with any value already present, so a second
                            // occurrence of field 1 combines with the first: content from the
                            // first and contentSize from the second both survive.
                            InstantInputMessage.Builder subBuilder = InstantInputMessage.newBuilder();
                            if (hasInputContent()) {
                                subBuilder.mergeFrom(getInputContent());
                            }
                            // Reads the length prefix and lets the sub-builder parse only that
                            // many bytes, so the nested parse stops at the nested message's end
                            // rather than the envelope's.
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial skips the completeness check, which changes nothing
                            // here because the nested type has no required fields.
                            setInputContent(subBuilder.buildPartial());
                            break;
                        case 18:
                            // Same merge-then-read pattern for field 2, so repeated start requests
                            // combine their present fields.
                            InstantInputStartRequest.Builder subBuilder2 = InstantInputStartRequest.newBuilder();
                            if (hasStartRequest()) {
                                subBuilder2.mergeFrom(getStartRequest());
                            }
                            input.readMessage(subBuilder2, extensionRegistry);
                            setStartRequest(subBuilder2.buildPartial());
                            break;
                        case 26:
                            // Field 3: a repeated start reply keeps the last known result value.
                            InstantInputStartResponse.Builder subBuilder3 = InstantInputStartResponse.newBuilder();
                            if (hasStartResponse()) {
                                subBuilder3.mergeFrom(getStartResponse());
                            }
                            input.readMessage(subBuilder3, extensionRegistry);
                            setStartResponse(subBuilder3.buildPartial());
                            break;
                        case 34:
                            // Field 4: a repeated end request keeps the last known command.
                            InstantInputEndRequest.Builder subBuilder4 = InstantInputEndRequest.newBuilder();
                            if (hasEndRequest()) {
                                subBuilder4.mergeFrom(getEndRequest());
                            }
                            input.readMessage(subBuilder4, extensionRegistry);
                            setEndRequest(subBuilder4.buildPartial());
                            break;
                        case 42:
                            // Field 5: a repeated end reply keeps the last known result.
                            InstantInputEndResponse.Builder subBuilder5 = InstantInputEndResponse.newBuilder();
                            if (hasEndResponse()) {
                                subBuilder5.mergeFrom(getEndResponse());
                            }
                            input.readMessage(subBuilder5, extensionRegistry);
                            setEndResponse(subBuilder5.buildPartial());
                            break;
                        case 50:
                            // Field 6: the nested message has no fields, so only presence changes.
                            InstantInputRestartRequest.Builder subBuilder6 = InstantInputRestartRequest.newBuilder();
                            if (hasRestartRequest()) {
                                subBuilder6.mergeFrom(getRestartRequest());
                            }
                            input.readMessage(subBuilder6, extensionRegistry);
                            setRestartRequest(subBuilder6.buildPartial());
                            break;
                        case 58:
                            // Field 7: as with field 6, reading it only sets presence.
                            InstantInputSyncRequest.Builder subBuilder7 = InstantInputSyncRequest.newBuilder();
                            if (hasSyncRequest()) {
                                subBuilder7.mergeFrom(getSyncRequest());
                            }
                            input.readMessage(subBuilder7, extensionRegistry);
                            setSyncRequest(subBuilder7.buildPartial());
                            break;
                        default:
                            if (parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * Presence test for bit value 1.
             */
            public boolean hasInputContent() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Returns the default instance when unset, never a message built from parsed data in
             * that case.
             */
            public InstantInputMessage getInputContent() {
                return this.inputContent_;
            }

            /**
             * Rejects null so writeTo can always serialize a present field; replaces any earlier
             * value instead of merging.
             */
            public Builder setInputContent(InstantInputMessage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.inputContent_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Builds the given builder at once, so later changes to builderForValue don't reach
             * this field.
             */
            public Builder setInputContent(InstantInputMessage.Builder builderForValue) {
                this.inputContent_ = builderForValue.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Replaces the field when nothing is present or it still points at the default
             * instance; otherwise combines the two through a builder seeded with the current
             * value. Example: current content "a", incoming contentSize 5 gives content "a" and
             * contentSize 5.
             */
            public Builder mergeInputContent(InstantInputMessage value) {
                if ((this.bitField0_ & 1) != 1 || this.inputContent_ == InstantInputMessage.getDefaultInstance()) {
                    this.inputContent_ = value;
                } else {
                    this.inputContent_ = InstantInputMessage.newBuilder(this.inputContent_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Restores the default instance and clears presence with -2.
             */
            public Builder clearInputContent() {
                this.inputContent_ = InstantInputMessage.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Presence test for bit value 2.
             */
            public boolean hasStartRequest() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * Returns the default instance when unset.
             */
            public InstantInputStartRequest getStartRequest() {
                return this.startRequest_;
            }

            /**
             * Rejects null and replaces any earlier start request wholesale.
             */
            public Builder setStartRequest(InstantInputStartRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.startRequest_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Builds the given builder now; later changes to it are not seen here.
             */
            public Builder setStartRequest(InstantInputStartRequest.Builder builderForValue) {
                this.startRequest_ = builderForValue.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Replaces when absent or default, else merges field by field; for example an existing
             * codePage 1 survives an incoming request that sets only maxSize.
             */
            public Builder mergeStartRequest(InstantInputStartRequest value) {
                if ((this.bitField0_ & 2) != 2 || this.startRequest_ == InstantInputStartRequest.getDefaultInstance()) {
                    this.startRequest_ = value;
                } else {
                    this.startRequest_ = InstantInputStartRequest.newBuilder(this.startRequest_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Restores the default instance and clears presence with -3.
             */
            public Builder clearStartRequest() {
                this.startRequest_ = InstantInputStartRequest.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Presence test for bit value 4.
             */
            public boolean hasStartResponse() {
                return (this.bitField0_ & 4) == 4;
            }

            /**
             * Returns the default instance when unset.
             */
            public InstantInputStartResponse getStartResponse() {
                return this.startResponse_;
            }

            /**
             * Rejects null and replaces any earlier start reply.
             */
            public Builder setStartResponse(InstantInputStartResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.startResponse_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Builds the given builder now; later changes to it are not seen here.
             */
            public Builder setStartResponse(InstantInputStartResponse.Builder builderForValue) {
                this.startResponse_ = builderForValue.build();
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Replaces when absent or default, else merges; an incoming reply with no result keeps
             * the current one.
             */
            public Builder mergeStartResponse(InstantInputStartResponse value) {
                if ((this.bitField0_ & 4) != 4 || this.startResponse_ == InstantInputStartResponse.getDefaultInstance()) {
                    this.startResponse_ = value;
                } else {
                    this.startResponse_ = InstantInputStartResponse.newBuilder(this.startResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Restores the default instance and clears presence with -5.
             */
            public Builder clearStartResponse() {
                this.startResponse_ = InstantInputStartResponse.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Presence test for bit value 8.
             */
            public boolean hasEndRequest() {
                return (this.bitField0_ & 8) == 8;
            }

            /**
             * Returns the default instance when unset.
             */
            public InstantInputEndRequest getEndRequest() {
                return this.endRequest_;
            }

            /**
             * Rejects null and replaces any earlier end request.
             */
            public Builder setEndRequest(InstantInputEndRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.endRequest_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Builds the given builder now; later changes to it are not seen here.
             */
            public Builder setEndRequest(InstantInputEndRequest.Builder builderForValue) {
                this.endRequest_ = builderForValue.build();
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Replaces when absent or default, else merges; an incoming command overrides the
             * current one only when present.
             */
            public Builder mergeEndRequest(InstantInputEndRequest value) {
                if ((this.bitField0_ & 8) != 8 || this.endRequest_ == InstantInputEndRequest.getDefaultInstance()) {
                    this.endRequest_ = value;
                } else {
                    this.endRequest_ = InstantInputEndRequest.newBuilder(this.endRequest_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Restores the default instance and clears presence with -9.
             */
            public Builder clearEndRequest() {
                this.endRequest_ = InstantInputEndRequest.getDefaultInstance();
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Presence test for bit value 16.
             */
            public boolean hasEndResponse() {
                return (this.bitField0_ & 16) == 16;
            }

            /**
             * Returns the default instance when unset.
             */
            public InstantInputEndResponse getEndResponse() {
                return this.endResponse_;
            }

            /**
             * Rejects null and replaces any earlier end reply.
             */
            public Builder setEndResponse(InstantInputEndResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.endResponse_ = value;
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Builds the given builder now; later changes to it are not seen here.
             */
            public Builder setEndResponse(InstantInputEndResponse.Builder builderForValue) {
                this.endResponse_ = builderForValue.build();
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Replaces when absent or default, else merges; an incoming result overrides the
             * current one only when present.
             */
            public Builder mergeEndResponse(InstantInputEndResponse value) {
                if ((this.bitField0_ & 16) != 16 || this.endResponse_ == InstantInputEndResponse.getDefaultInstance()) {
                    this.endResponse_ = value;
                } else {
                    this.endResponse_ = InstantInputEndResponse.newBuilder(this.endResponse_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Restores the default instance and clears presence with -17.
             */
            public Builder clearEndResponse() {
                this.endResponse_ = InstantInputEndResponse.getDefaultInstance();
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Presence test for bit value 32.
             */
            public boolean hasRestartRequest() {
                return (this.bitField0_ & 32) == 32;
            }

            /**
             * Returns the default instance when unset.
             */
            public InstantInputRestartRequest getRestartRequest() {
                return this.restartRequest_;
            }

            /**
             * Rejects null; the value has no fields, so setting it mainly marks presence.
             */
            public Builder setRestartRequest(InstantInputRestartRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.restartRequest_ = value;
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Builds the given builder now.
             */
            public Builder setRestartRequest(InstantInputRestartRequest.Builder builderForValue) {
                this.restartRequest_ = builderForValue.build();
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Merging two empty messages yields an empty one, so the lasting effect is setting
             * presence bit 32.
             */
            public Builder mergeRestartRequest(InstantInputRestartRequest value) {
                if ((this.bitField0_ & 32) != 32 || this.restartRequest_ == InstantInputRestartRequest.getDefaultInstance()) {
                    this.restartRequest_ = value;
                } else {
                    this.restartRequest_ = InstantInputRestartRequest.newBuilder(this.restartRequest_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Restores the default instance and clears presence with -33.
             */
            public Builder clearRestartRequest() {
                this.restartRequest_ = InstantInputRestartRequest.getDefaultInstance();
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * Presence test for bit value 64.
             */
            public boolean hasSyncRequest() {
                return (this.bitField0_ & 64) == 64;
            }

            /**
             * Returns the default instance when unset.
             */
            public InstantInputSyncRequest getSyncRequest() {
                return this.syncRequest_;
            }

            /**
             * Rejects null; the value has no fields, so setting it mainly marks presence.
             */
            public Builder setSyncRequest(InstantInputSyncRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.syncRequest_ = value;
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Builds the given builder now.
             */
            public Builder setSyncRequest(InstantInputSyncRequest.Builder builderForValue) {
                this.syncRequest_ = builderForValue.build();
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * As with the restart request, the lasting effect is setting presence bit 64.
             */
            public Builder mergeSyncRequest(InstantInputSyncRequest value) {
                if ((this.bitField0_ & 64) != 64 || this.syncRequest_ == InstantInputSyncRequest.getDefaultInstance()) {
                    this.syncRequest_ = value;
                } else {
                    this.syncRequest_ = InstantInputSyncRequest.newBuilder(this.syncRequest_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Restores the default instance and clears presence with -65.
             */
            public Builder clearSyncRequest() {
                this.syncRequest_ = InstantInputSyncRequest.getDefaultInstance();
                this.bitField0_ &= -65;
                return this;
            }
        }

        /**
         * Used by buildPartial; caches start at -1.
         */
        private InstantInputService(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Builds the shared default instance; initFields later points its nested fields at their
         * default instances.
         */
        public InstantInputService(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static InstantInputService getDefaultInstance() {
            return defaultInstance;
        }

        public InstantInputService getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Points each nested field at its type's default instance, so getters on the empty
         * envelope return empty messages rather than null.
         */
        private void initFields() {
            this.inputContent_ = InstantInputMessage.getDefaultInstance();
            this.startRequest_ = InstantInputStartRequest.getDefaultInstance();
            this.startResponse_ = InstantInputStartResponse.getDefaultInstance();
            this.endRequest_ = InstantInputEndRequest.getDefaultInstance();
            this.endResponse_ = InstantInputEndResponse.getDefaultInstance();
            this.restartRequest_ = InstantInputRestartRequest.getDefaultInstance();
            this.syncRequest_ = InstantInputSyncRequest.getDefaultInstance();
        }

        /**
         * Caches 1 on the first call and always returns true; nested messages are not checked
         * since none has required fields.
         */
        public final boolean isInitialized() {
            boolean z = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized != (byte) 1) {
                    z = false;
                }
                return z;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes present nested messages in field order, each as tag, length and bytes. The
         * leading size call also computes and caches every nested message's size, which
         * writeMessage reads back for the length prefixes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.inputContent_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.startRequest_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, this.startResponse_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(4, this.endRequest_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeMessage(5, this.endResponse_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeMessage(6, this.restartRequest_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeMessage(7, this.syncRequest_);
            }
        }

        /**
         * Sums each present nested field's tag, length prefix and payload, and caches the total.
         * Example: only a sync request gives 1 + 1 + 0 = 2; only a start reply with SUCCESS gives
         * 1 + 1 + 2 = 4; nothing present gives 0.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeMessageSize(1, this.inputContent_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.startRequest_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, this.startResponse_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeMessageSize(4, this.endRequest_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeMessageSize(5, this.endResponse_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeMessageSize(6, this.restartRequest_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeMessageSize(7, this.syncRequest_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses an envelope; nested fields missing from the input stay unset and read as default
         * instances.
         */
        public static InstantInputService parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputService parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static InstantInputService parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static InstantInputService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Treats the whole stream as one envelope.
         */
        public static InstantInputService parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputService parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Expects a varint length prefix; returns null when the stream is already at its end.
         */
        public static InstantInputService parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static InstantInputService parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Uses the library's empty extension registry, with no effect here.
         */
        public static InstantInputService parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static InstantInputService parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Fresh builder with every nested field at its default instance and nothing present.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder pre-filled by merging the prototype's present nested messages.
         */
        public static Builder newBuilder(InstantInputService prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Editable copy; nested messages are shared, and this envelope is not changed by later
         * builder calls.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Presence test for bit value 1.
         */
        public boolean hasInputContent() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns the default instance when unset.
         */
        public InstantInputMessage getInputContent() {
            return this.inputContent_;
        }

        /**
         * Presence test for bit value 2.
         */
        public boolean hasStartRequest() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Returns the default instance when unset.
         */
        public InstantInputStartRequest getStartRequest() {
            return this.startRequest_;
        }

        /**
         * Presence test for bit value 4.
         */
        public boolean hasStartResponse() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Returns the default instance when unset.
         */
        public InstantInputStartResponse getStartResponse() {
            return this.startResponse_;
        }

        /**
         * Presence test for bit value 8.
         */
        public boolean hasEndRequest() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Returns the default instance when unset.
         */
        public InstantInputEndRequest getEndRequest() {
            return this.endRequest_;
        }

        /**
         * Presence test for bit value 16.
         */
        public boolean hasEndResponse() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Returns the default instance when unset.
         */
        public InstantInputEndResponse getEndResponse() {
            return this.endResponse_;
        }

        /**
         * Presence test for bit value 32; for this field presence is the only information carried.
         */
        public boolean hasRestartRequest() {
            return (this.bitField0_ & 32) == 32;
        }

        /**
         * Returns the default instance when unset.
         */
        public InstantInputRestartRequest getRestartRequest() {
            return this.restartRequest_;
        }

        /**
         * Presence test for bit value 64; as with the restart request, presence is the whole
         * payload.
         */
        public boolean hasSyncRequest() {
            return (this.bitField0_ & 64) == 64;
        }

        /**
         * Returns the default instance when unset.
         */
        public InstantInputSyncRequest getSyncRequest() {
            return this.syncRequest_;
        }

        static {
            // initFields reads the other types' default instances, so initializing this class also
            // initializes those seven types first.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by the envelope and its builder, so code can inspect either the same
     * way.
     */
    public interface InstantInputServiceOrBuilder extends MessageLiteOrBuilder {
        InstantInputEndRequest getEndRequest();

        InstantInputEndResponse getEndResponse();

        InstantInputMessage getInputContent();

        InstantInputRestartRequest getRestartRequest();

        InstantInputStartRequest getStartRequest();

        InstantInputStartResponse getStartResponse();

        InstantInputSyncRequest getSyncRequest();

        boolean hasEndRequest();

        boolean hasEndResponse();

        boolean hasInputContent();

        boolean hasRestartRequest();

        boolean hasStartRequest();

        boolean hasStartResponse();

        boolean hasSyncRequest();
    }
}
