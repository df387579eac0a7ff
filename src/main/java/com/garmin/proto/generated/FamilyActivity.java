/*
 * Defines protocol-buffer lite messages for family activity: two requests with no fields, a daily
 * request naming a kid, family and day, and responses carrying per-kid activity summaries, per-kid
 * and per-guardian step records and a StatusCode enum. Each message stores its values in public
 * fields paired with has-flags; getSerializedSize sums and caches the bytes of every list element
 * and every flagged singular field, and writeTo calls it first, then emits those values in
 * ascending field-number order. Messages are assembled through nested Builders that edit one
 * result instance in place until buildPartial hands it out. The static parseFrom and
 * parseDelimitedFrom helpers run a fresh builder's tag-switching mergeFrom, which routes each wire
 * field to a setter or adder, and responses parse their nested records with those records' own
 * builders. Every message has a shared default instance finished by a static block, and the
 * builders of messages with fields treat it as a no-op merge source.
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups the message classes as static nested types; it holds no state, and its two static methods
 * have empty bodies.
 */
public final class FamilyActivity {

    /**
     * Adds nothing to the registry, since none of the messages here declare extensions; calling it
     * is harmless at any time.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Response carrying any number of KidActivitySummaryData entries as repeated field 1 and an
     * optional StatusCode as field 2; instances come from its Builder or the parse helpers.
     */
    public static final class KidsActivitySummaryResponse extends GeneratedMessageLite {
        /**
         * Wire field numbers; they must agree with the tag cases in Builder.mergeFrom, where each
         * tag is field number × 8 + wire type, so field 1 holding a message is tag 10 and field 2
         * holding an enum is tag 16.
         */
        public static final int KID_ACTIVITY_DATA_FIELD_NUMBER = 1;
        public static final int STATUS_CODE_FIELD_NUMBER = 2;
        /**
         * Shared empty message returned by getDefaultInstance and used as the identity sentinel in
         * Builder.mergeFrom; it is built with the constructor that skips initFields and is
         * initialized by the static block below.
         */
        public static final KidsActivitySummaryResponse defaultInstance = new KidsActivitySummaryResponse(true);
        /**
         * Begins as the shared immutable empty list; the builder swaps in an ArrayList before the
         * first add, and buildPartial wraps a swapped list in an unmodifiable view.
         */
        public List<KidActivitySummaryData> kidActivityData_ = Collections.emptyList();
        /**
         * True only after a builder stored a status; getStatusCode reports OK when this is false,
         * so this flag is what tells an absent status from an explicit OK.
         */
        public boolean hasStatusCode;
        public StatusCode statusCode_;
        /**
         * Cached byte count, with -1 meaning not yet computed; getSerializedSize fills it on the
         * first call and returns it unchanged afterwards.
         */
        public int memoizedSerializedSize = -1;

        /**
         * Used by the builder and by clear, so every message they make starts with status OK.
         */
        private KidsActivitySummaryResponse() {
            initFields();
        }

        /**
         * Leaves statusCode_ null because initFields is skipped; the default instance is made this
         * way and fixed up by the static block.
         */
        public KidsActivitySummaryResponse(boolean noInit) {
        }

        public static KidsActivitySummaryResponse getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Sets the one field whose default is not a Java zero value; the list already has its
         * default from its initializer.
         */
        private void initFields() {
            statusCode_ = StatusCode.OK;
        }

        /**
         * No field is required, so this is true for every instance; the builders' build and
         * buildParsed therefore never throw for missing fields.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Each call returns an independent builder owning a new, empty result.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's entries and, when set, its status into a new builder; the default
         * instance yields an empty builder through mergeFrom's identity check.
         */
        public static Builder newBuilder(KidsActivitySummaryResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The builder gets its own ArrayList from mergeFrom, so adding to it leaves this message's
         * list untouched; the entries themselves are shared.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public KidsActivitySummaryResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the stored list itself; on a message from a builder it is either unmodifiable or
         * the shared empty list, so callers cannot change the message through it.
         */
        public List<KidActivitySummaryData> getKidActivityDataList() {
            return kidActivityData_;
        }

        public int getKidActivityDataCount() {
            return kidActivityData_.size();
        }

        /**
         * Valid indexes run from 0 to getKidActivityDataCount() − 1; anything else throws
         * IndexOutOfBoundsException from the list.
         */
        public KidActivitySummaryData getKidActivityData(int index) {
            return kidActivityData_.get(index);
        }

        public boolean hasStatusCode() {
            return hasStatusCode;
        }

        public StatusCode getStatusCode() {
            return statusCode_;
        }

        /**
         * getSerializedSize runs first so this message's size and, through computeMessageSize,
         * each entry's size are cached before writing; writeMessage prefixes each entry with that
         * cached length. Entries go out in list order as field 1, then the status as a varint in
         * field 2 when set.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (KidActivitySummaryData data : getKidActivityDataList()) {
                output.writeMessage(1, data);
            }
            if (hasStatusCode()) {
                output.writeEnum(2, getStatusCode().getNumber());
            }
        }

        /**
         * Sums each entry as 1 tag byte, a varint length and the entry's own size, plus the status
         * when set. Worked example: one entry of 5 bytes costs 1 + 1 + 5 = 7 and status
         * NOT_MEMBER_OF_FAMILY (number 1) costs 1 + 1 = 2, giving 9, which is then cached.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (KidActivitySummaryData data : getKidActivityDataList()) {
                size += CodedOutputStream.computeMessageSize(1, data);
            }
            if (hasStatusCode()) {
                size += CodedOutputStream.computeEnumSize(2, getStatusCode().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete message from the bytes via a new builder and buildParsed; malformed
         * input fails with InvalidProtocolBufferException from the library's reading code.
         */
        public static KidsActivitySummaryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        /**
         * The registry is passed down to nested message reads; no message here declares
         * extensions, so it finds nothing to apply.
         */
        public static KidsActivitySummaryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Reads the entire array as one message; if the array holds two encoded messages back to
         * back, their fields are merged.
         */
        public static KidsActivitySummaryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidsActivitySummaryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Consumes the stream to its end, so it must hold exactly one message; parseDelimitedFrom
         * is the form for a stream of several.
         */
        public static KidsActivitySummaryResponse parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidsActivitySummaryResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Reads a varint length and then that many bytes as one message; returns null when the
         * stream is already at its end, so a caller can loop until null to read consecutive
         * messages.
         */
        public static KidsActivitySummaryResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidsActivitySummaryResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Reads until readTag returns 0, which marks the end of input or of the current length
         * limit.
         */
        public static KidsActivitySummaryResponse parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidsActivitySummaryResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        static {
            // Calling the empty internalForceInit triggers initialization of FamilyActivity first;
            // then the default instance, built without initFields, gets its OK status.
            FamilyActivity.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Status carried in field 2; each constant's index equals its wire number.
         */
        public enum StatusCode implements Internal.EnumLite {
            OK(0, 0),
            NOT_MEMBER_OF_FAMILY(1, 1);
            
            /**
             * Number-to-constant lookup handed to the library, delegating to valueOf, so unknown
             * numbers map to null.
             */
            public static Internal.EnumLiteMap<StatusCode> internalValueMap;
            /**
             * Declaration position of the constant; only value is written on the wire.
             */
            public final int index;
            public final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<StatusCode>() {
                    @Override
                    public StatusCode findValueByNumber(int number) {
                        return StatusCode.valueOf(number);
                    }
                };
            }

            /**
             * Returns the wire number, used by writeTo and getSerializedSize when encoding the
             * status.
             */
            @Override
            public final int getNumber() {
                return this.value;
            }

            private StatusCode(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public static Internal.EnumLiteMap<StatusCode> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * 0 maps to OK and 1 to NOT_MEMBER_OF_FAMILY; any other number gives null, which
             * Builder.mergeFrom uses to skip the field.
             */
            public static StatusCode valueOf(int value) {
                switch (value) {
                    case 0:
                        return OK;
                    case 1:
                        return NOT_MEMBER_OF_FAMILY;
                    default:
                        return null;
                }
            }
        }

        /**
         * Fills one result message in place; buildPartial hands that object out without copying
         * and nulls result, so each builder yields at most one message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<KidsActivitySummaryResponse, Builder> {
            /**
             * The message under construction; null once build or buildPartial has run, after which
             * clear, build and buildPartial throw IllegalStateException.
             */
            public KidsActivitySummaryResponse result;

            /**
             * Finish step for the static parse helpers; isInitialized is always true here, so it
             * always returns buildPartial() and the conversion to InvalidProtocolBufferException
             * is never reached.
             */
            private KidsActivitySummaryResponse buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            /**
             * Only factory behind newBuilder; the new result has initFields applied, so its status
             * starts at OK.
             */
            public static Builder create() {
                Builder builder = new Builder();
                builder.result = new KidsActivitySummaryResponse();
                return builder;
            }

            /**
             * Returns the live result, not a copy; anything changed through it appears in the
             * message later built.
             */
            public KidsActivitySummaryResponse internalGetResult() {
                return this.result;
            }

            /**
             * Discards all fields by swapping in a new message rather than resetting each one;
             * throws if the builder has already been built.
             */
            @Override
            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new KidsActivitySummaryResponse();
                return this;
            }

            /**
             * Starts a new builder and merges this result into it, so the list is copied into a
             * fresh ArrayList and the two builders change independently afterwards.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public KidsActivitySummaryResponse getDefaultInstanceForType() {
                return KidsActivitySummaryResponse.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            /**
             * When result is null this still calls buildPartial, which then throws the
             * already-built IllegalStateException.
             */
            @Override
            public KidsActivitySummaryResponse build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            /**
             * Freezes the list only if it was swapped for an ArrayList: Collections.emptyList()
             * returns the EMPTY_LIST singleton, which is already immutable. The same object that
             * was being edited is returned, so nothing is copied.
             */
            @Override
            public KidsActivitySummaryResponse buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                if (this.result.kidActivityData_ != Collections.EMPTY_LIST) {
                    KidsActivitySummaryResponse kidsActivitySummaryResponse = this.result;
                    kidsActivitySummaryResponse.kidActivityData_ = Collections.unmodifiableList(kidsActivitySummaryResponse.kidActivityData_);
                }
                KidsActivitySummaryResponse returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            /**
             * Appends other's entries after the existing ones and replaces the status only if
             * other has it set. Example: a builder with 2 entries and status OK, merged with a
             * message of 1 entry and no status, ends with 3 entries and status OK still set.
             */
            @Override
            public Builder mergeFrom(KidsActivitySummaryResponse other) {
                if (other == KidsActivitySummaryResponse.getDefaultInstance()) {
                    return this;
                }
                if (!other.kidActivityData_.isEmpty()) {
                    // An empty list may be the immutable shared empty list, so a new ArrayList
                    // replaces it before anything is added.
                    if (this.result.kidActivityData_.isEmpty()) {
                        this.result.kidActivityData_ = new ArrayList<>();
                    }
                    this.result.kidActivityData_.addAll(other.kidActivityData_);
                }
                if (other.hasStatusCode()) {
                    setStatusCode(other.getStatusCode());
                }
                return this;
            }

            /**
             * Loops over tags until readTag returns 0 or parseUnknownField returns false. Tag 10
             * is field 1 as a length-delimited message and tag 16 is field 2 as a varint; each
             * occurrence of field 1 adds one entry, in arrival order.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // Each entry is parsed by its own builder inside readMessage's length
                            // limit, then appended.
                            KidActivitySummaryData.Builder subBuilder = KidActivitySummaryData.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addKidActivityData(subBuilder.buildPartial());
                            break;
                        case 16:
                            // An unknown enum number is still consumed from the input but leaves
                            // the status as it was, because valueOf returns null for it.
                            int rawValue = input.readEnum();
                            StatusCode value = StatusCode.valueOf(rawValue);
                            if (value != null) {
                                setStatusCode(value);
                            }
                            break;
                        default:
                            // Any other tag is passed to parseUnknownField; nothing here keeps
                            // such fields, so writeTo never writes them back out.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Read-only view over the live list: later adds through this builder show through it,
             * but it cannot modify the list itself.
             */
            public List<KidActivitySummaryData> getKidActivityDataList() {
                return Collections.unmodifiableList(this.result.kidActivityData_);
            }

            public int getKidActivityDataCount() {
                return this.result.getKidActivityDataCount();
            }

            public KidActivitySummaryData getKidActivityData(int index) {
                return this.result.getKidActivityData(index);
            }

            /**
             * Replaces the entry at index; index must be below the current count, otherwise the
             * list throws, including when it is still the shared empty list.
             */
            public Builder setKidActivityData(int index, KidActivitySummaryData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.kidActivityData_.set(index, value);
                return this;
            }

            /**
             * Calls build on builderForValue, which consumes it; that builder cannot be built
             * again afterwards.
             */
            public Builder setKidActivityData(int index, com.garmin.proto.generated.FamilyActivity.KidActivitySummaryData.Builder builderForValue) {
                this.result.kidActivityData_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Null is rejected before the list is touched; otherwise the value is appended after
             * the existing entries.
             */
            public Builder addKidActivityData(KidActivitySummaryData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (this.result.kidActivityData_.isEmpty()) {
                    this.result.kidActivityData_ = new ArrayList<>();
                }
                this.result.kidActivityData_.add(value);
                return this;
            }

            /**
             * Consumes builderForValue by building it; the built entry is appended after the
             * existing ones.
             */
            public Builder addKidActivityData(com.garmin.proto.generated.FamilyActivity.KidActivitySummaryData.Builder builderForValue) {
                if (this.result.kidActivityData_.isEmpty()) {
                    this.result.kidActivityData_ = new ArrayList<>();
                }
                this.result.kidActivityData_.add(builderForValue.build());
                return this;
            }

            /**
             * Appends every value in iteration order; even an empty iterable leaves an ArrayList
             * in place of the shared empty list, which buildPartial then wraps.
             */
            public Builder addAllKidActivityData(Iterable<? extends KidActivitySummaryData> values) {
                if (this.result.kidActivityData_.isEmpty()) {
                    this.result.kidActivityData_ = new ArrayList<>();
                }
                AbstractMessageLite.Builder.addAll(values, this.result.kidActivityData_);
                return this;
            }

            /**
             * Restores the shared empty list, so buildPartial leaves it unwrapped and the next add
             * allocates a new ArrayList.
             */
            public Builder clearKidActivityData() {
                this.result.kidActivityData_ = Collections.emptyList();
                return this;
            }

            public boolean hasStatusCode() {
                return this.result.hasStatusCode();
            }

            public StatusCode getStatusCode() {
                return this.result.getStatusCode();
            }

            /**
             * Null is rejected, so a set flag always comes with a real constant.
             */
            public Builder setStatusCode(StatusCode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasStatusCode = true;
                this.result.statusCode_ = value;
                return this;
            }

            /**
             * Resets the value to OK as well as clearing the flag, so getStatusCode reads OK while
             * writeTo omits field 2.
             */
            public Builder clearStatusCode() {
                this.result.hasStatusCode = false;
                this.result.statusCode_ = StatusCode.OK;
                return this;
            }
        }
    }

    /**
     * Response carrying one optional status (field 1) and one optional KidActivitySummaryData
     * (field 2).
     */
    public static final class KidDailyActivitySummaryResponse extends GeneratedMessageLite {
        /**
         * Field numbers run opposite to the declaration order of the fields: status is field 1,
         * read from tag 8, and the data is field 2, read from tag 18 (2 × 8 + 2).
         */
        public static final int KID_ACTIVITY_DATA_FIELD_NUMBER = 2;
        public static final int STATUS_CODE_FIELD_NUMBER = 1;
        /**
         * Empty shared instance; the static block calls initFields on it so both of its getters
         * return defaults instead of null.
         */
        public static final KidDailyActivitySummaryResponse defaultInstance = new KidDailyActivitySummaryResponse(true);
        /**
         * Set by setKidActivityData and mergeKidActivityData; while false, kidActivityData_ holds
         * the empty default data once initFields has run.
         */
        public boolean hasKidActivityData;
        public KidActivitySummaryData kidActivityData_;
        public boolean hasStatusCode;
        public StatusCode statusCode_;
        /**
         * -1 until getSerializedSize first runs; after that the cached total is returned as is.
         */
        public int memoizedSerializedSize = -1;

        private KidDailyActivitySummaryResponse() {
            initFields();
        }

        public KidDailyActivitySummaryResponse(boolean noInit) {
        }

        public static KidDailyActivitySummaryResponse getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Gives both singular fields non-null defaults; the data default is
         * KidActivitySummaryData's shared instance, which mergeKidActivityData recognises by
         * identity.
         */
        private void initFields() {
            statusCode_ = StatusCode.OK;
            kidActivityData_ = KidActivitySummaryData.getDefaultInstance();
        }

        /**
         * Neither field is required, so every instance counts as complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's status and merges its data into a new builder.
         */
        public static Builder newBuilder(KidDailyActivitySummaryResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public KidDailyActivitySummaryResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasStatusCode() {
            return this.hasStatusCode;
        }

        public StatusCode getStatusCode() {
            return this.statusCode_;
        }

        public boolean hasKidActivityData() {
            return this.hasKidActivityData;
        }

        /**
         * Returns the stored data even when hasKidActivityData is false, in which case it is the
         * empty default.
         */
        public KidActivitySummaryData getKidActivityData() {
            return this.kidActivityData_;
        }

        /**
         * Writes status first, then data, in field-number order; writeMessage relies on the nested
         * size already cached by the getSerializedSize call above.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasStatusCode()) {
                output.writeEnum(1, getStatusCode().getNumber());
            }
            if (hasKidActivityData()) {
                output.writeMessage(2, getKidActivityData());
            }
        }

        /**
         * Worked example: status KID_ID_NOT_VALID (1) costs 1 + 1 = 2 bytes; data with kidId 3 (2
         * bytes) and steps 1000 (1 + 2 = 3 bytes) has size 5 and costs 1 + 1 + 5 = 7; the total is
         * 9.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasStatusCode()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, getStatusCode().getNumber());
            }
            if (hasKidActivityData()) {
                size += CodedOutputStream.computeMessageSize(2, getKidActivityData());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one whole message from the ByteString through a new builder.
         */
        public static KidDailyActivitySummaryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidDailyActivitySummaryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static KidDailyActivitySummaryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidDailyActivitySummaryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Reads the stream to its end as a single message.
         */
        public static KidDailyActivitySummaryResponse parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidDailyActivitySummaryResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Length-prefixed read; null means the stream held no further message.
         */
        public static KidDailyActivitySummaryResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidDailyActivitySummaryResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidDailyActivitySummaryResponse parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidDailyActivitySummaryResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        static {
            // Forces FamilyActivity's initialization, then fills the default instance's status and
            // data defaults.
            FamilyActivity.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Status for this response: 0 OK, 1 KID_ID_NOT_VALID, 2 NOT_MEMBER_OF_FAMILY.
         * NOT_MEMBER_OF_FAMILY is 2 here but 1 in the two other StatusCode enums, so numbers
         * cannot be carried between them.
         */
        public enum StatusCode implements Internal.EnumLite {
            OK(0, 0),
            KID_ID_NOT_VALID(1, 1),
            NOT_MEMBER_OF_FAMILY(2, 2);
            
            /**
             * Library lookup by number, backed by valueOf.
             */
            public static Internal.EnumLiteMap<StatusCode> internalValueMap;
            public final int index;
            public final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<StatusCode>() {
                    @Override
                    public StatusCode findValueByNumber(int number) {
                        return StatusCode.valueOf(number);
                    }
                };
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            private StatusCode(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public static Internal.EnumLiteMap<StatusCode> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Numbers 0, 1 and 2 map to their constants; others yield null and are skipped by the
             * parser.
             */
            public static StatusCode valueOf(int value) {
                switch (value) {
                    case 0:
                        return OK;
                    case 1:
                        return KID_ID_NOT_VALID;
                    case 2:
                        return NOT_MEMBER_OF_FAMILY;
                    default:
                        return null;
                }
            }
        }

        /**
         * Edits one result in place until buildPartial hands it over; the builder is then spent.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<KidDailyActivitySummaryResponse, Builder> {
            public KidDailyActivitySummaryResponse result;

            /**
             * Always returns buildPartial() because isInitialized is always true.
             */
            private KidDailyActivitySummaryResponse buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public static Builder create() {
                Builder builder = new Builder();
                builder.result = new KidDailyActivitySummaryResponse();
                return builder;
            }

            /**
             * Live result, not a copy.
             */
            public KidDailyActivitySummaryResponse internalGetResult() {
                return this.result;
            }

            /**
             * Replaces the result with a fresh one whose defaults come from initFields; throws
             * after build.
             */
            @Override
            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new KidDailyActivitySummaryResponse();
                return this;
            }

            /**
             * Copies the status and merges the data into a new builder via mergeFrom.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public KidDailyActivitySummaryResponse getDefaultInstanceForType() {
                return KidDailyActivitySummaryResponse.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            /**
             * With result null this reaches buildPartial and its IllegalStateException.
             */
            @Override
            public KidDailyActivitySummaryResponse build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            /**
             * No lists to freeze, so it only hands over result and clears the field.
             */
            @Override
            public KidDailyActivitySummaryResponse buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                KidDailyActivitySummaryResponse returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            /**
             * Replaces the status when other has one, but merges other's data field by field into
             * any existing data rather than replacing it.
             */
            @Override
            public Builder mergeFrom(KidDailyActivitySummaryResponse other) {
                if (other == KidDailyActivitySummaryResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStatusCode()) {
                    setStatusCode(other.getStatusCode());
                }
                if (other.hasKidActivityData()) {
                    mergeKidActivityData(other.getKidActivityData());
                }
                return this;
            }

            /**
             * Reads until tag 0 or until parseUnknownField returns false; tag 8 is the status enum
             * varint and tag 18 the length-delimited data.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            int rawValue = input.readEnum();
                            // A number outside 0 to 2 yields null and leaves the current status
                            // unchanged.
                            StatusCode value = StatusCode.valueOf(rawValue);
                            if (value != null) {
                                setStatusCode(value);
                            }
                            break;
                        case 18:
                            // If data is already present, the incoming bytes are merged on top of
                            // it, so two occurrences of field 2 combine: one carrying kidId 4 and
                            // a later one carrying steps 500 give kidId 4 with steps 500.
                            KidActivitySummaryData.Builder subBuilder = KidActivitySummaryData.newBuilder();
                            if (hasKidActivityData()) {
                                subBuilder.mergeFrom(getKidActivityData());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setKidActivityData(subBuilder.buildPartial());
                            break;
                        default:
                            // Other tags are handed to parseUnknownField and not kept here, so
                            // writeTo omits them.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            public boolean hasStatusCode() {
                return this.result.hasStatusCode();
            }

            public StatusCode getStatusCode() {
                return this.result.getStatusCode();
            }

            /**
             * Rejects null so the flag never marks a missing value.
             */
            public Builder setStatusCode(StatusCode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasStatusCode = true;
                this.result.statusCode_ = value;
                return this;
            }

            /**
             * Resets to OK and clears the flag.
             */
            public Builder clearStatusCode() {
                this.result.hasStatusCode = false;
                this.result.statusCode_ = StatusCode.OK;
                return this;
            }

            public boolean hasKidActivityData() {
                return this.result.hasKidActivityData();
            }

            public KidActivitySummaryData getKidActivityData() {
                return this.result.getKidActivityData();
            }

            /**
             * Overwrites any existing data outright, unlike mergeKidActivityData.
             */
            public Builder setKidActivityData(KidActivitySummaryData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasKidActivityData = true;
                this.result.kidActivityData_ = value;
                return this;
            }

            /**
             * Builds builderForValue, consuming it, and stores the result as present.
             */
            public Builder setKidActivityData(com.garmin.proto.generated.FamilyActivity.KidActivitySummaryData.Builder builderForValue) {
                this.result.hasKidActivityData = true;
                this.result.kidActivityData_ = builderForValue.build();
                return this;
            }

            /**
             * Merges into existing data only when some is present and it is not the shared
             * default; otherwise value is stored as given. Example: existing kidId 7 with steps
             * 100, merged with steps 200 and sleepMinutes 60, becomes kidId 7, steps 200,
             * sleepMinutes 60.
             */
            public Builder mergeKidActivityData(KidActivitySummaryData value) {
                if (this.result.hasKidActivityData() && this.result.kidActivityData_ != KidActivitySummaryData.getDefaultInstance()) {
                    KidDailyActivitySummaryResponse kidDailyActivitySummaryResponse = this.result;
                    kidDailyActivitySummaryResponse.kidActivityData_ = KidActivitySummaryData.newBuilder(kidDailyActivitySummaryResponse.kidActivityData_).mergeFrom(value).buildPartial();
                } else {
                    this.result.kidActivityData_ = value;
                }
                this.result.hasKidActivityData = true;
                return this;
            }

            /**
             * Restores the shared default data so the getter stays non-null, and clears the flag
             * so writeTo omits field 2.
             */
            public Builder clearKidActivityData() {
                this.result.hasKidActivityData = false;
                this.result.kidActivityData_ = KidActivitySummaryData.getDefaultInstance();
                return this;
            }
        }
    }

    /**
     * Per-kid activity record: kidId, walkingMinutes, runningMinutes, sleepMinutes, steps and
     * stepsRecord as uint32 fields 1 to 6, and lastSyncDate as a double in field 7, each optional.
     */
    public static final class KidActivitySummaryData extends GeneratedMessageLite {
        /**
         * Constants are listed alphabetically, not by number; writeTo and the parser use the
         * numeric order kidId 1, walkingMinutes 2, runningMinutes 3, sleepMinutes 4, steps 5,
         * stepsRecord 6, lastSyncDate 7.
         */
        public static final int KID_ID_FIELD_NUMBER = 1;
        public static final int LAST_SYNC_DATE_FIELD_NUMBER = 7;
        public static final int RUNNING_MINUTES_FIELD_NUMBER = 3;
        public static final int SLEEP_MINUTES_FIELD_NUMBER = 4;
        public static final int STEPS_FIELD_NUMBER = 5;
        public static final int STEPS_RECORD_FIELD_NUMBER = 6;
        public static final int WALKING_MINUTES_FIELD_NUMBER = 2;
        /**
         * Shared all-absent instance; mergeKidActivityData in the daily response compares against
         * it by identity.
         */
        public static final KidActivitySummaryData defaultInstance = new KidActivitySummaryData(true);
        /**
         * Every value has a has-flag: 0 with the flag false is absent and not written, while 0
         * with the flag true is written.
         */
        public boolean hasKidId;
        public int kidId_ = 0;
        public boolean hasWalkingMinutes;
        public int walkingMinutes_ = 0;
        public boolean hasRunningMinutes;
        public int runningMinutes_ = 0;
        public boolean hasSleepMinutes;
        public int sleepMinutes_ = 0;
        public boolean hasSteps;
        public int steps_ = 0;
        public boolean hasStepsRecord;
        public int stepsRecord_ = 0;
        public boolean hasLastSyncDate;
        /**
         * Sent as eight fixed bytes with wire type 1; its value when absent is 0.0.
         */
        public double lastSyncDate_ = 0.0d;
        /**
         * Cached size, -1 until first computed.
         */
        public int memoizedSerializedSize = -1;

        /**
         * Builder path; initFields has nothing to set, since every default comes from a field
         * initializer.
         */
        private KidActivitySummaryData() {
            initFields();
        }

        public KidActivitySummaryData(boolean noInit) {
        }

        public static KidActivitySummaryData getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
        }

        /**
         * No field is required, so every instance is complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies each set field of the prototype into a new builder.
         */
        public static Builder newBuilder(KidActivitySummaryData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public KidActivitySummaryData getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasKidId() {
            return this.hasKidId;
        }

        public int getKidId() {
            return this.kidId_;
        }

        public boolean hasWalkingMinutes() {
            return this.hasWalkingMinutes;
        }

        public int getWalkingMinutes() {
            return this.walkingMinutes_;
        }

        public boolean hasRunningMinutes() {
            return this.hasRunningMinutes;
        }

        public int getRunningMinutes() {
            return this.runningMinutes_;
        }

        public boolean hasSleepMinutes() {
            return this.hasSleepMinutes;
        }

        public int getSleepMinutes() {
            return this.sleepMinutes_;
        }

        public boolean hasSteps() {
            return this.hasSteps;
        }

        public int getSteps() {
            return this.steps_;
        }

        public boolean hasStepsRecord() {
            return this.hasStepsRecord;
        }

        public int getStepsRecord() {
            return this.stepsRecord_;
        }

        public boolean hasLastSyncDate() {
            return this.hasLastSyncDate;
        }

        public double getLastSyncDate() {
            return this.lastSyncDate_;
        }

        /**
         * Each set field goes out in ascending field order; ints use unsigned varints, so a
         * negative int is sent as its unsigned 32-bit value and takes five bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasKidId()) {
                output.writeUInt32(1, getKidId());
            }
            if (hasWalkingMinutes()) {
                output.writeUInt32(2, getWalkingMinutes());
            }
            if (hasRunningMinutes()) {
                output.writeUInt32(3, getRunningMinutes());
            }
            if (hasSleepMinutes()) {
                output.writeUInt32(4, getSleepMinutes());
            }
            if (hasSteps()) {
                output.writeUInt32(5, getSteps());
            }
            if (hasStepsRecord()) {
                output.writeUInt32(6, getStepsRecord());
            }
            if (hasLastSyncDate()) {
                output.writeDouble(7, getLastSyncDate());
            }
        }

        /**
         * Worked example: kidId 12 (1 + 1 = 2 bytes), steps 1000 (1 + 2 = 3 bytes) and a set
         * lastSyncDate (1 + 8 = 9 bytes) sum to 14.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasKidId()) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, getKidId());
            }
            if (hasWalkingMinutes()) {
                size += CodedOutputStream.computeUInt32Size(2, getWalkingMinutes());
            }
            if (hasRunningMinutes()) {
                size += CodedOutputStream.computeUInt32Size(3, getRunningMinutes());
            }
            if (hasSleepMinutes()) {
                size += CodedOutputStream.computeUInt32Size(4, getSleepMinutes());
            }
            if (hasSteps()) {
                size += CodedOutputStream.computeUInt32Size(5, getSteps());
            }
            if (hasStepsRecord()) {
                size += CodedOutputStream.computeUInt32Size(6, getStepsRecord());
            }
            if (hasLastSyncDate()) {
                size += CodedOutputStream.computeDoubleSize(7, getLastSyncDate());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parse helper starts from a fresh builder, so fields absent from the input stay
         * unset.
         */
        public static KidActivitySummaryData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidActivitySummaryData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static KidActivitySummaryData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidActivitySummaryData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static KidActivitySummaryData parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidActivitySummaryData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Returns null only when the stream has no further message before its length prefix.
         */
        public static KidActivitySummaryData parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidActivitySummaryData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidActivitySummaryData parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidActivitySummaryData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        static {
            // Triggers FamilyActivity's initialization; initFields then does nothing for this
            // type.
            FamilyActivity.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Builder for the per-kid record; setters mark their field present and return this for
         * chaining.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<KidActivitySummaryData, Builder> {
            public KidActivitySummaryData result;

            /**
             * Always returns buildPartial(), since nothing is required.
             */
            private KidActivitySummaryData buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            /**
             * Starts from a message with every field absent.
             */
            public static Builder create() {
                Builder builder = new Builder();
                builder.result = new KidActivitySummaryData();
                return builder;
            }

            /**
             * Returns the live result.
             */
            public KidActivitySummaryData internalGetResult() {
                return this.result;
            }

            /**
             * Drops all fields by installing a new message; throws after build.
             */
            @Override
            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new KidActivitySummaryData();
                return this;
            }

            /**
             * New builder holding a copy of every set field; the two then change independently.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public KidActivitySummaryData getDefaultInstanceForType() {
                return KidActivitySummaryData.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            /**
             * A null result still reaches buildPartial, which throws.
             */
            @Override
            public KidActivitySummaryData build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            /**
             * Hands over result as is and nulls it; later calls throw IllegalStateException.
             */
            @Override
            public KidActivitySummaryData buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                KidActivitySummaryData returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            /**
             * Copies each field whose flag is set in other, overwriting this builder's value;
             * fields unset in other keep their values. Example: this has steps 10 and sleepMinutes
             * 30, other has only steps 20, giving steps 20 and sleepMinutes 30.
             */
            @Override
            public Builder mergeFrom(KidActivitySummaryData other) {
                if (other == KidActivitySummaryData.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKidId()) {
                    setKidId(other.getKidId());
                }
                if (other.hasWalkingMinutes()) {
                    setWalkingMinutes(other.getWalkingMinutes());
                }
                if (other.hasRunningMinutes()) {
                    setRunningMinutes(other.getRunningMinutes());
                }
                if (other.hasSleepMinutes()) {
                    setSleepMinutes(other.getSleepMinutes());
                }
                if (other.hasSteps()) {
                    setSteps(other.getSteps());
                }
                if (other.hasStepsRecord()) {
                    setStepsRecord(other.getStepsRecord());
                }
                if (other.hasLastSyncDate()) {
                    setLastSyncDate(other.getLastSyncDate());
                }
                return this;
            }

            /**
             * Tags 8 to 48 step by 8 for fields 1 to 6 as varints; 57 is field 7 with wire type 1
             * (7 × 8 + 1), the 64-bit double. A field seen twice keeps its last value.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // readUInt32 yields a Java int, so a wire value above 2147483647 is
                            // stored as a negative number.
                            setKidId(input.readUInt32());
                            break;
                        case 16:
                            setWalkingMinutes(input.readUInt32());
                            break;
                        case 24:
                            setRunningMinutes(input.readUInt32());
                            break;
                        case 32:
                            setSleepMinutes(input.readUInt32());
                            break;
                        case 40:
                            setSteps(input.readUInt32());
                            break;
                        case 48:
                            setStepsRecord(input.readUInt32());
                            break;
                        case 57:
                            // Reads eight little-endian bytes as the double.
                            setLastSyncDate(input.readDouble());
                            break;
                        default:
                            // Any other tag is handed to parseUnknownField and not stored, so it
                            // is absent when the message is written again.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            public boolean hasKidId() {
                return this.result.hasKidId();
            }

            public int getKidId() {
                return this.result.getKidId();
            }

            /**
             * No range check: any int is stored and flagged present.
             */
            public Builder setKidId(int value) {
                this.result.hasKidId = true;
                this.result.kidId_ = value;
                return this;
            }

            /**
             * Unsets the field and puts back 0.
             */
            public Builder clearKidId() {
                this.result.hasKidId = false;
                this.result.kidId_ = 0;
                return this;
            }

            public boolean hasWalkingMinutes() {
                return this.result.hasWalkingMinutes();
            }

            public int getWalkingMinutes() {
                return this.result.getWalkingMinutes();
            }

            public Builder setWalkingMinutes(int value) {
                this.result.hasWalkingMinutes = true;
                this.result.walkingMinutes_ = value;
                return this;
            }

            public Builder clearWalkingMinutes() {
                this.result.hasWalkingMinutes = false;
                this.result.walkingMinutes_ = 0;
                return this;
            }

            public boolean hasRunningMinutes() {
                return this.result.hasRunningMinutes();
            }

            public int getRunningMinutes() {
                return this.result.getRunningMinutes();
            }

            public Builder setRunningMinutes(int value) {
                this.result.hasRunningMinutes = true;
                this.result.runningMinutes_ = value;
                return this;
            }

            public Builder clearRunningMinutes() {
                this.result.hasRunningMinutes = false;
                this.result.runningMinutes_ = 0;
                return this;
            }

            public boolean hasSleepMinutes() {
                return this.result.hasSleepMinutes();
            }

            public int getSleepMinutes() {
                return this.result.getSleepMinutes();
            }

            public Builder setSleepMinutes(int value) {
                this.result.hasSleepMinutes = true;
                this.result.sleepMinutes_ = value;
                return this;
            }

            public Builder clearSleepMinutes() {
                this.result.hasSleepMinutes = false;
                this.result.sleepMinutes_ = 0;
                return this;
            }

            public boolean hasSteps() {
                return this.result.hasSteps();
            }

            public int getSteps() {
                return this.result.getSteps();
            }

            /**
             * Overwrites the count rather than adding to it.
             */
            public Builder setSteps(int value) {
                this.result.hasSteps = true;
                this.result.steps_ = value;
                return this;
            }

            public Builder clearSteps() {
                this.result.hasSteps = false;
                this.result.steps_ = 0;
                return this;
            }

            public boolean hasStepsRecord() {
                return this.result.hasStepsRecord();
            }

            public int getStepsRecord() {
                return this.result.getStepsRecord();
            }

            /**
             * Independent of steps: nothing here compares or limits the two values.
             */
            public Builder setStepsRecord(int value) {
                this.result.hasStepsRecord = true;
                this.result.stepsRecord_ = value;
                return this;
            }

            public Builder clearStepsRecord() {
                this.result.hasStepsRecord = false;
                this.result.stepsRecord_ = 0;
                return this;
            }

            public boolean hasLastSyncDate() {
                return this.result.hasLastSyncDate();
            }

            public double getLastSyncDate() {
                return this.result.getLastSyncDate();
            }

            /**
             * Any double, NaN included, is stored and flagged present.
             */
            public Builder setLastSyncDate(double value) {
                this.result.hasLastSyncDate = true;
                this.result.lastSyncDate_ = value;
                return this;
            }

            /**
             * Unsets the field and restores 0.0.
             */
            public Builder clearLastSyncDate() {
                this.result.hasLastSyncDate = false;
                this.result.lastSyncDate_ = 0.0d;
                return this;
            }
        }
    }

    /**
     * Request with no fields: it always serializes to zero bytes, and parsing accepts any
     * well-formed input by passing every tag to parseUnknownField.
     */
    public static final class KidsActivitySummaryRequest extends GeneratedMessageLite {
        /**
         * Shared instance; with no fields it has the same content as any other instance.
         */
        public static final KidsActivitySummaryRequest defaultInstance = new KidsActivitySummaryRequest(true);
        /**
         * Set to 0 on the first getSerializedSize call.
         */
        public int memoizedSerializedSize = -1;

        private KidsActivitySummaryRequest() {
            initFields();
        }

        public KidsActivitySummaryRequest(boolean noInit) {
        }

        public static KidsActivitySummaryRequest getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(KidsActivitySummaryRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public KidsActivitySummaryRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Writes no bytes; the size call only caches 0.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * Always 0; -1 is only the not-yet-computed marker.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * An empty ByteString yields a new empty message, not the default instance.
         */
        public static KidsActivitySummaryRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidsActivitySummaryRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static KidsActivitySummaryRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidsActivitySummaryRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static KidsActivitySummaryRequest parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidsActivitySummaryRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Even a zero-length delimited record produces a message; null comes back only at the end
         * of the stream.
         */
        public static KidsActivitySummaryRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidsActivitySummaryRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidsActivitySummaryRequest parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidsActivitySummaryRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        static {
            // Initializes FamilyActivity first; initFields has nothing to do.
            FamilyActivity.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Builder with no setters; it only creates, clears, clones and hands over the empty
         * message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<KidsActivitySummaryRequest, Builder> {
            public KidsActivitySummaryRequest result;

            /**
             * Returns buildPartial(), nothing being required.
             */
            private KidsActivitySummaryRequest buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public static Builder create() {
                Builder builder = new Builder();
                builder.result = new KidsActivitySummaryRequest();
                return builder;
            }

            public KidsActivitySummaryRequest internalGetResult() {
                return this.result;
            }

            /**
             * Swaps in a new empty message; throws after build.
             */
            @Override
            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new KidsActivitySummaryRequest();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public KidsActivitySummaryRequest getDefaultInstanceForType() {
                return KidsActivitySummaryRequest.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public KidsActivitySummaryRequest build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            /**
             * Hands over result and nulls it, so a second call throws.
             */
            @Override
            public KidsActivitySummaryRequest buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                KidsActivitySummaryRequest returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(KidsActivitySummaryRequest other) {
                // The message has no fields, so there is nothing to merge.
                return this;
            }

            /**
             * Every non-zero tag goes to parseUnknownField, so the bytes are read and dropped; the
             * loop ends on tag 0 or a false return.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Response carrying a KidStepsData list in field 1, a GuardianStepsData list in field 2 and an
     * optional status in field 3.
     */
    public static final class FamilyStepsResponse extends GeneratedMessageLite {
        /**
         * Constants are alphabetical; the wire order is kid list 1, guardian list 2, status 3,
         * matching tags 10, 18 and 24.
         */
        public static final int GUARDIAN_STEPS_DATA_FIELD_NUMBER = 2;
        public static final int KID_STEPS_DATA_FIELD_NUMBER = 1;
        public static final int STATUS_CODE_FIELD_NUMBER = 3;
        /**
         * Shared instance; the static block gives it status OK, and Builder.mergeFrom ignores it
         * as a source by identity.
         */
        public static final FamilyStepsResponse defaultInstance = new FamilyStepsResponse(true);
        /**
         * Both lists start as the shared immutable empty list and are swapped for ArrayLists by
         * the builder on first add.
         */
        public List<KidStepsData> kidStepsData_ = Collections.emptyList();
        public List<GuardianStepsData> guardianStepsData_ = Collections.emptyList();
        /**
         * Distinguishes an explicit OK from no status, since getStatusCode reads OK in both cases.
         */
        public boolean hasStatusCode;
        public StatusCode statusCode_;
        /**
         * -1 until computed, then the cached size.
         */
        public int memoizedSerializedSize = -1;

        private FamilyStepsResponse() {
            initFields();
        }

        public FamilyStepsResponse(boolean noInit) {
        }

        public static FamilyStepsResponse getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Only the status needs a non-zero default; the lists get theirs from their initializers.
         */
        private void initFields() {
            statusCode_ = StatusCode.OK;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(FamilyStepsResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public FamilyStepsResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the stored list; from a builder it is unmodifiable or the shared empty list.
         */
        public List<KidStepsData> getKidStepsDataList() {
            return this.kidStepsData_;
        }

        public int getKidStepsDataCount() {
            return this.kidStepsData_.size();
        }

        /**
         * Index must be from 0 to getKidStepsDataCount() − 1.
         */
        public KidStepsData getKidStepsData(int index) {
            return this.kidStepsData_.get(index);
        }

        public List<GuardianStepsData> getGuardianStepsDataList() {
            return this.guardianStepsData_;
        }

        public int getGuardianStepsDataCount() {
            return this.guardianStepsData_.size();
        }

        /**
         * Index must be from 0 to getGuardianStepsDataCount() − 1.
         */
        public GuardianStepsData getGuardianStepsData(int index) {
            return this.guardianStepsData_.get(index);
        }

        public boolean hasStatusCode() {
            return this.hasStatusCode;
        }

        public StatusCode getStatusCode() {
            return this.statusCode_;
        }

        /**
         * Writes all kid entries, then all guardian entries, then the status, whatever order they
         * were added in; nested sizes are cached by the getSerializedSize call first.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (KidStepsData data : getKidStepsDataList()) {
                output.writeMessage(1, data);
            }
            for (GuardianStepsData data : getGuardianStepsDataList()) {
                output.writeMessage(2, data);
            }
            if (hasStatusCode()) {
                output.writeEnum(3, getStatusCode().getNumber());
            }
        }

        /**
         * Worked example: two kid entries each with kidId 2 (2 bytes) and steps 1000 (3 bytes)
         * cost 1 + 1 + 5 = 7 each, one guardian entry with guardianId 1 and steps 50 costs 1 + 1 +
         * 4 = 6, and status OK, still written when flagged, costs 1 + 1 = 2, for 22 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (KidStepsData data : getKidStepsDataList()) {
                size += CodedOutputStream.computeMessageSize(1, data);
            }
            for (GuardianStepsData data : getGuardianStepsDataList()) {
                size += CodedOutputStream.computeMessageSize(2, data);
            }
            if (hasStatusCode()) {
                size += CodedOutputStream.computeEnumSize(3, getStatusCode().getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one complete message through a fresh builder.
         */
        public static FamilyStepsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static FamilyStepsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static FamilyStepsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static FamilyStepsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Reads to the end of the stream as one message.
         */
        public static FamilyStepsResponse parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static FamilyStepsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Reads one length-prefixed message, or returns null at end of stream.
         */
        public static FamilyStepsResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static FamilyStepsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static FamilyStepsResponse parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static FamilyStepsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        static {
            // Initializes FamilyActivity, then gives the default instance its OK status.
            FamilyActivity.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Statuses for this response: 0 OK, 1 NOT_MEMBER_OF_FAMILY; numbered like
         * KidsActivitySummaryResponse's enum but a separate type.
         */
        public enum StatusCode implements Internal.EnumLite {
            OK(0, 0),
            NOT_MEMBER_OF_FAMILY(1, 1);
            
            public static Internal.EnumLiteMap<StatusCode> internalValueMap;
            public final int index;
            public final int value;

            static {
                // Library lookup by number, backed by valueOf.
                internalValueMap = new Internal.EnumLiteMap<StatusCode>() {
                    @Override
                    public StatusCode findValueByNumber(int number) {
                        return StatusCode.valueOf(number);
                    }
                };
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            private StatusCode(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public static Internal.EnumLiteMap<StatusCode> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Unknown numbers give null, which makes the parser leave the status unchanged.
             */
            public static StatusCode valueOf(int value) {
                switch (value) {
                    case 0:
                        return OK;
                    case 1:
                        return NOT_MEMBER_OF_FAMILY;
                    default:
                        return null;
                }
            }
        }

        /**
         * Builder for the family steps response; it owns both lists until buildPartial.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FamilyStepsResponse, Builder> {
            public FamilyStepsResponse result;

            /**
             * Always returns buildPartial(), nothing being required.
             */
            private FamilyStepsResponse buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public static Builder create() {
                Builder builder = new Builder();
                builder.result = new FamilyStepsResponse();
                return builder;
            }

            public FamilyStepsResponse internalGetResult() {
                return this.result;
            }

            /**
             * Replaces result with a new message, so both lists return to the shared empty list
             * and the status to an unset OK; throws after build.
             */
            @Override
            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new FamilyStepsResponse();
                return this;
            }

            /**
             * Copies both lists and the status into a new builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public FamilyStepsResponse getDefaultInstanceForType() {
                return FamilyStepsResponse.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            /**
             * A null result reaches buildPartial and its exception.
             */
            @Override
            public FamilyStepsResponse build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            /**
             * Freezes each list independently, skipping whichever is still the shared empty
             * singleton, then hands result over uncopied.
             */
            @Override
            public FamilyStepsResponse buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                if (this.result.kidStepsData_ != Collections.EMPTY_LIST) {
                    FamilyStepsResponse familyStepsResponse = this.result;
                    familyStepsResponse.kidStepsData_ = Collections.unmodifiableList(familyStepsResponse.kidStepsData_);
                }
                if (this.result.guardianStepsData_ != Collections.EMPTY_LIST) {
                    FamilyStepsResponse familyStepsResponse2 = this.result;
                    familyStepsResponse2.guardianStepsData_ = Collections.unmodifiableList(familyStepsResponse2.guardianStepsData_);
                }
                FamilyStepsResponse returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            /**
             * Appends other's kid and guardian entries after existing ones and replaces the status
             * only if other has one. Example: 1 kid entry merged with 2 kid entries and 1 guardian
             * entry gives 3 kid entries and 1 guardian entry.
             */
            @Override
            public Builder mergeFrom(FamilyStepsResponse other) {
                if (other == FamilyStepsResponse.getDefaultInstance()) {
                    return this;
                }
                if (!other.kidStepsData_.isEmpty()) {
                    // A new ArrayList replaces a possibly immutable empty list before appending.
                    if (this.result.kidStepsData_.isEmpty()) {
                        this.result.kidStepsData_ = new ArrayList<>();
                    }
                    this.result.kidStepsData_.addAll(other.kidStepsData_);
                }
                if (!other.guardianStepsData_.isEmpty()) {
                    if (this.result.guardianStepsData_.isEmpty()) {
                        this.result.guardianStepsData_ = new ArrayList<>();
                    }
                    this.result.guardianStepsData_.addAll(other.guardianStepsData_);
                }
                if (other.hasStatusCode()) {
                    setStatusCode(other.getStatusCode());
                }
                return this;
            }

            /**
             * Tag 10 adds a kid entry, tag 18 a guardian entry and tag 24 sets the status;
             * interleaved kid and guardian entries each keep their own arrival order.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // Each element is parsed by its own builder within readMessage's
                            // length limit and then appended.
                            KidStepsData.Builder subBuilder = KidStepsData.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addKidStepsData(subBuilder.buildPartial());
                            break;
                        case 18:
                            GuardianStepsData.Builder subBuilder2 = GuardianStepsData.newBuilder();
                            input.readMessage(subBuilder2, extensionRegistry);
                            addGuardianStepsData(subBuilder2.buildPartial());
                            break;
                        case 24:
                            int rawValue = input.readEnum();
                            // Numbers other than 0 and 1 are consumed but do not change the
                            // status.
                            StatusCode value = StatusCode.valueOf(rawValue);
                            if (value != null) {
                                setStatusCode(value);
                            }
                            break;
                        default:
                            // Other tags are handed to parseUnknownField and not kept here.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Read-only live view of the builder's kid list.
             */
            public List<KidStepsData> getKidStepsDataList() {
                return Collections.unmodifiableList(this.result.kidStepsData_);
            }

            public int getKidStepsDataCount() {
                return this.result.getKidStepsDataCount();
            }

            public KidStepsData getKidStepsData(int index) {
                return this.result.getKidStepsData(index);
            }

            /**
             * Replaces the entry at index, which must be below the current kid count; the list
             * throws otherwise.
             */
            public Builder setKidStepsData(int index, KidStepsData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.kidStepsData_.set(index, value);
                return this;
            }

            /**
             * Builds and so consumes builderForValue.
             */
            public Builder setKidStepsData(int index, com.garmin.proto.generated.FamilyActivity.KidStepsData.Builder builderForValue) {
                this.result.kidStepsData_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Rejects null, then appends after existing entries.
             */
            public Builder addKidStepsData(KidStepsData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (this.result.kidStepsData_.isEmpty()) {
                    this.result.kidStepsData_ = new ArrayList<>();
                }
                this.result.kidStepsData_.add(value);
                return this;
            }

            public Builder addKidStepsData(com.garmin.proto.generated.FamilyActivity.KidStepsData.Builder builderForValue) {
                if (this.result.kidStepsData_.isEmpty()) {
                    this.result.kidStepsData_ = new ArrayList<>();
                }
                this.result.kidStepsData_.add(builderForValue.build());
                return this;
            }

            /**
             * Appends every value in iteration order, swapping in an ArrayList first even if the
             * iterable is empty.
             */
            public Builder addAllKidStepsData(Iterable<? extends KidStepsData> values) {
                if (this.result.kidStepsData_.isEmpty()) {
                    this.result.kidStepsData_ = new ArrayList<>();
                }
                AbstractMessageLite.Builder.addAll(values, this.result.kidStepsData_);
                return this;
            }

            /**
             * Restores the shared empty list so buildPartial leaves it unwrapped.
             */
            public Builder clearKidStepsData() {
                this.result.kidStepsData_ = Collections.emptyList();
                return this;
            }

            /**
             * Read-only live view of the builder's guardian list.
             */
            public List<GuardianStepsData> getGuardianStepsDataList() {
                return Collections.unmodifiableList(this.result.guardianStepsData_);
            }

            public int getGuardianStepsDataCount() {
                return this.result.getGuardianStepsDataCount();
            }

            public GuardianStepsData getGuardianStepsData(int index) {
                return this.result.getGuardianStepsData(index);
            }

            /**
             * Index must be below the current guardian count; the list throws otherwise.
             */
            public Builder setGuardianStepsData(int index, GuardianStepsData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.guardianStepsData_.set(index, value);
                return this;
            }

            /**
             * Builds and so consumes builderForValue.
             */
            public Builder setGuardianStepsData(int index, com.garmin.proto.generated.FamilyActivity.GuardianStepsData.Builder builderForValue) {
                this.result.guardianStepsData_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Rejects null, then appends.
             */
            public Builder addGuardianStepsData(GuardianStepsData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (this.result.guardianStepsData_.isEmpty()) {
                    this.result.guardianStepsData_ = new ArrayList<>();
                }
                this.result.guardianStepsData_.add(value);
                return this;
            }

            public Builder addGuardianStepsData(com.garmin.proto.generated.FamilyActivity.GuardianStepsData.Builder builderForValue) {
                if (this.result.guardianStepsData_.isEmpty()) {
                    this.result.guardianStepsData_ = new ArrayList<>();
                }
                this.result.guardianStepsData_.add(builderForValue.build());
                return this;
            }

            /**
             * Appends in iteration order after existing guardian entries.
             */
            public Builder addAllGuardianStepsData(Iterable<? extends GuardianStepsData> values) {
                if (this.result.guardianStepsData_.isEmpty()) {
                    this.result.guardianStepsData_ = new ArrayList<>();
                }
                AbstractMessageLite.Builder.addAll(values, this.result.guardianStepsData_);
                return this;
            }

            /**
             * Restores the shared empty list for the guardian entries.
             */
            public Builder clearGuardianStepsData() {
                this.result.guardianStepsData_ = Collections.emptyList();
                return this;
            }

            public boolean hasStatusCode() {
                return this.result.hasStatusCode();
            }

            public StatusCode getStatusCode() {
                return this.result.getStatusCode();
            }

            /**
             * Null is rejected, so a set flag always has a constant behind it.
             */
            public Builder setStatusCode(StatusCode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasStatusCode = true;
                this.result.statusCode_ = value;
                return this;
            }

            /**
             * Clears the flag and restores OK.
             */
            public Builder clearStatusCode() {
                this.result.hasStatusCode = false;
                this.result.statusCode_ = StatusCode.OK;
                return this;
            }
        }
    }

    /**
     * Another request without fields: zero bytes on the wire, and any well-formed input parses to
     * an empty message.
     */
    public static final class FamilyStepsRequest extends GeneratedMessageLite {
        /**
         * Shared empty instance.
         */
        public static final FamilyStepsRequest defaultInstance = new FamilyStepsRequest(true);
        public int memoizedSerializedSize = -1;

        private FamilyStepsRequest() {
            initFields();
        }

        public FamilyStepsRequest(boolean noInit) {
        }

        public static FamilyStepsRequest getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(FamilyStepsRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public FamilyStepsRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Writes nothing; the size call just caches 0.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * Always 0 once computed.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * Any well-formed bytes parse to a new empty message; their fields are dropped.
         */
        public static FamilyStepsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static FamilyStepsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static FamilyStepsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static FamilyStepsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static FamilyStepsRequest parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static FamilyStepsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Returns null only at end of stream; otherwise reads and drops one length-prefixed
         * record.
         */
        public static FamilyStepsRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static FamilyStepsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static FamilyStepsRequest parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static FamilyStepsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        static {
            // Initializes FamilyActivity; there are no defaults to fill.
            FamilyActivity.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Builder for the empty request; it only creates, clears, clones and hands over the
         * message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FamilyStepsRequest, Builder> {
            public FamilyStepsRequest result;

            private FamilyStepsRequest buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public static Builder create() {
                Builder builder = new Builder();
                builder.result = new FamilyStepsRequest();
                return builder;
            }

            public FamilyStepsRequest internalGetResult() {
                return this.result;
            }

            @Override
            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new FamilyStepsRequest();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public FamilyStepsRequest getDefaultInstanceForType() {
                return FamilyStepsRequest.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public FamilyStepsRequest build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            /**
             * Hands over result and nulls it.
             */
            @Override
            public FamilyStepsRequest buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                FamilyStepsRequest returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(FamilyStepsRequest other) {
                // The message has no fields, so there is nothing to merge.
                return this;
            }

            /**
             * Reads and drops every field until tag 0 or a false return from parseUnknownField.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Request naming a kid (uint32 field 1), a day as text (field 2) and a family (uint32 field
     * 3), each optional.
     */
    public static final class KidDailyActivitySummaryRequest extends GeneratedMessageLite {
        /**
         * Wire order is kidId 1, day 2, familyId 3, read from tags 8, 18 and 24.
         */
        public static final int DAY_FIELD_NUMBER = 2;
        public static final int FAMILY_ID_FIELD_NUMBER = 3;
        public static final int KID_ID_FIELD_NUMBER = 1;
        /**
         * Shared all-absent instance, used as the identity sentinel in Builder.mergeFrom.
         */
        public static final KidDailyActivitySummaryRequest defaultInstance = new KidDailyActivitySummaryRequest(true);
        /**
         * Each value has a has-flag; only flagged values are sized and written.
         */
        public boolean hasKidId;
        public int kidId_ = 0;
        public boolean hasDay;
        /**
         * Kept as a Java String and sent as length-prefixed UTF-8 bytes.
         */
        public String day_ = "";
        public boolean hasFamilyId;
        public int familyId_ = 0;
        /**
         * -1 until getSerializedSize first runs.
         */
        public int memoizedSerializedSize = -1;

        private KidDailyActivitySummaryRequest() {
            initFields();
        }

        public KidDailyActivitySummaryRequest(boolean noInit) {
        }

        public static KidDailyActivitySummaryRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Empty: all three defaults come from the field initializers.
         */
        private void initFields() {
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(KidDailyActivitySummaryRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public KidDailyActivitySummaryRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasKidId() {
            return this.hasKidId;
        }

        public int getKidId() {
            return this.kidId_;
        }

        public boolean hasDay() {
            return this.hasDay;
        }

        /**
         * Returns the stored string whether or not hasDay is set; its format is not checked
         * anywhere here.
         */
        public String getDay() {
            return this.day_;
        }

        public boolean hasFamilyId() {
            return this.hasFamilyId;
        }

        public int getFamilyId() {
            return this.familyId_;
        }

        /**
         * Writes set fields in field order: kidId, day, familyId.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasKidId()) {
                output.writeUInt32(1, getKidId());
            }
            if (hasDay()) {
                output.writeString(2, getDay());
            }
            if (hasFamilyId()) {
                output.writeUInt32(3, getFamilyId());
            }
        }

        /**
         * Worked example: kidId 5 costs 1 + 1 = 2 bytes, day abc costs 1 tag byte + 1 length byte
         * + 3 UTF-8 bytes = 5, familyId 200 costs 1 + 2 = 3, for a total of 10.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasKidId()) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, getKidId());
            }
            if (hasDay()) {
                size += CodedOutputStream.computeStringSize(2, getDay());
            }
            if (hasFamilyId()) {
                size += CodedOutputStream.computeUInt32Size(3, getFamilyId());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses through a fresh builder; fields absent from the input stay unset.
         */
        public static KidDailyActivitySummaryRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidDailyActivitySummaryRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static KidDailyActivitySummaryRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidDailyActivitySummaryRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static KidDailyActivitySummaryRequest parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidDailyActivitySummaryRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Null only at end of stream.
         */
        public static KidDailyActivitySummaryRequest parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidDailyActivitySummaryRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidDailyActivitySummaryRequest parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidDailyActivitySummaryRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        static {
            // Initializes FamilyActivity first; initFields sets nothing here.
            FamilyActivity.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Builder for the daily request; setters flag their field present and return this.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<KidDailyActivitySummaryRequest, Builder> {
            public KidDailyActivitySummaryRequest result;

            /**
             * Always returns buildPartial(), nothing being required.
             */
            private KidDailyActivitySummaryRequest buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public static Builder create() {
                Builder builder = new Builder();
                builder.result = new KidDailyActivitySummaryRequest();
                return builder;
            }

            public KidDailyActivitySummaryRequest internalGetResult() {
                return this.result;
            }

            /**
             * Installs a new all-absent message; throws after build.
             */
            @Override
            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new KidDailyActivitySummaryRequest();
                return this;
            }

            /**
             * New builder with every set field copied.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public KidDailyActivitySummaryRequest getDefaultInstanceForType() {
                return KidDailyActivitySummaryRequest.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public KidDailyActivitySummaryRequest build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            /**
             * Hands over result uncopied and nulls the field.
             */
            @Override
            public KidDailyActivitySummaryRequest buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                KidDailyActivitySummaryRequest returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            /**
             * Copies each field set in other, overwriting this builder's value; unset fields in
             * other change nothing. Example: this has kidId 1 and day abc, other has only familyId
             * 9, giving all three set.
             */
            @Override
            public Builder mergeFrom(KidDailyActivitySummaryRequest other) {
                if (other == KidDailyActivitySummaryRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKidId()) {
                    setKidId(other.getKidId());
                }
                if (other.hasDay()) {
                    setDay(other.getDay());
                }
                if (other.hasFamilyId()) {
                    setFamilyId(other.getFamilyId());
                }
                return this;
            }

            /**
             * Tag 8 reads kidId, tag 18 the length-delimited day, tag 24 familyId; a repeated
             * field keeps its last value.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            setKidId(input.readUInt32());
                            break;
                        case 18:
                            // readString decodes the bytes as UTF-8.
                            setDay(input.readString());
                            break;
                        case 24:
                            setFamilyId(input.readUInt32());
                            break;
                        default:
                            // Other tags are handed to parseUnknownField and not stored.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            public boolean hasKidId() {
                return this.result.hasKidId();
            }

            public int getKidId() {
                return this.result.getKidId();
            }

            /**
             * Any int is accepted and flagged present.
             */
            public Builder setKidId(int value) {
                this.result.hasKidId = true;
                this.result.kidId_ = value;
                return this;
            }

            public Builder clearKidId() {
                this.result.hasKidId = false;
                this.result.kidId_ = 0;
                return this;
            }

            public boolean hasDay() {
                return this.result.hasDay();
            }

            public String getDay() {
                return this.result.getDay();
            }

            /**
             * Null is rejected; any other string is stored as is, whatever its content.
             */
            public Builder setDay(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasDay = true;
                this.result.day_ = value;
                return this;
            }

            /**
             * Clears the flag and restores the default instance's day value.
             */
            public Builder clearDay() {
                this.result.hasDay = false;
                this.result.day_ = KidDailyActivitySummaryRequest.getDefaultInstance().getDay();
                return this;
            }

            public boolean hasFamilyId() {
                return this.result.hasFamilyId();
            }

            public int getFamilyId() {
                return this.result.getFamilyId();
            }

            /**
             * Any int is accepted; it is sent as an unsigned varint.
             */
            public Builder setFamilyId(int value) {
                this.result.hasFamilyId = true;
                this.result.familyId_ = value;
                return this;
            }

            public Builder clearFamilyId() {
                this.result.hasFamilyId = false;
                this.result.familyId_ = 0;
                return this;
            }
        }
    }

    /**
     * Per-kid steps record: kidId and steps as uint32 fields 1 and 2 and lastSyncDate as a double
     * in field 3, each optional; FamilyStepsResponse holds a list of them.
     */
    public static final class KidStepsData extends GeneratedMessageLite {
        /**
         * Wire order kidId 1, steps 2, lastSyncDate 3, matching tags 8, 16 and 25.
         */
        public static final int KID_ID_FIELD_NUMBER = 1;
        public static final int LAST_SYNC_DATE_FIELD_NUMBER = 3;
        public static final int STEPS_FIELD_NUMBER = 2;
        /**
         * Shared all-absent instance; mergeFrom treats it as a no-op source.
         */
        public static final KidStepsData defaultInstance = new KidStepsData(true);
        /**
         * 0 with its flag false is absent; 0 with its flag true is written.
         */
        public boolean hasKidId;
        public int kidId_ = 0;
        public boolean hasSteps;
        public int steps_ = 0;
        public boolean hasLastSyncDate;
        public double lastSyncDate_ = 0.0d;
        /**
         * Cached size; -1 until computed.
         */
        public int memoizedSerializedSize = -1;

        private KidStepsData() {
            initFields();
        }

        public KidStepsData(boolean noInit) {
        }

        public static KidStepsData getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(KidStepsData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public KidStepsData getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasKidId() {
            return this.hasKidId;
        }

        public int getKidId() {
            return this.kidId_;
        }

        public boolean hasSteps() {
            return this.hasSteps;
        }

        public int getSteps() {
            return this.steps_;
        }

        public boolean hasLastSyncDate() {
            return this.hasLastSyncDate;
        }

        public double getLastSyncDate() {
            return this.lastSyncDate_;
        }

        /**
         * Writes set fields in order; ints as unsigned varints, so a negative int takes five
         * bytes, and the double as eight fixed bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasKidId()) {
                output.writeUInt32(1, getKidId());
            }
            if (hasSteps()) {
                output.writeUInt32(2, getSteps());
            }
            if (hasLastSyncDate()) {
                output.writeDouble(3, getLastSyncDate());
            }
        }

        /**
         * Worked example: kidId 2 (1 + 1 = 2 bytes), steps 1000 (1 + 2 = 3 bytes) and a set
         * lastSyncDate (1 + 8 = 9 bytes) total 14.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasKidId()) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, getKidId());
            }
            if (hasSteps()) {
                size += CodedOutputStream.computeUInt32Size(2, getSteps());
            }
            if (hasLastSyncDate()) {
                size += CodedOutputStream.computeDoubleSize(3, getLastSyncDate());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses through a fresh builder.
         */
        public static KidStepsData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidStepsData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static KidStepsData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static KidStepsData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static KidStepsData parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidStepsData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Null only at end of stream.
         */
        public static KidStepsData parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidStepsData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static KidStepsData parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static KidStepsData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        static {
            // Initializes FamilyActivity; no defaults need filling.
            FamilyActivity.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Builder for the per-kid steps record.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<KidStepsData, Builder> {
            public KidStepsData result;

            /**
             * Always returns buildPartial().
             */
            private KidStepsData buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public static Builder create() {
                Builder builder = new Builder();
                builder.result = new KidStepsData();
                return builder;
            }

            public KidStepsData internalGetResult() {
                return this.result;
            }

            /**
             * Installs a new all-absent message; throws after build.
             */
            @Override
            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new KidStepsData();
                return this;
            }

            /**
             * New builder with every set field copied.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public KidStepsData getDefaultInstanceForType() {
                return KidStepsData.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public KidStepsData build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            /**
             * Hands over result and nulls it.
             */
            @Override
            public KidStepsData buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                KidStepsData returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            /**
             * Copies each field set in other over this builder's value. Example: this has kidId 3
             * and steps 40, other has steps 90, giving kidId 3 and steps 90.
             */
            @Override
            public Builder mergeFrom(KidStepsData other) {
                if (other == KidStepsData.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKidId()) {
                    setKidId(other.getKidId());
                }
                if (other.hasSteps()) {
                    setSteps(other.getSteps());
                }
                if (other.hasLastSyncDate()) {
                    setLastSyncDate(other.getLastSyncDate());
                }
                return this;
            }

            /**
             * Tag 8 reads kidId, 16 steps, and 25 is field 3 with wire type 1 (3 × 8 + 1), the
             * 64-bit double; a field seen twice keeps its last value.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // Wire values above 2147483647 come back as negative ints from
                            // readUInt32.
                            setKidId(input.readUInt32());
                            break;
                        case 16:
                            setSteps(input.readUInt32());
                            break;
                        case 25:
                            setLastSyncDate(input.readDouble());
                            break;
                        default:
                            // Unrecognised tags go to parseUnknownField and are not kept.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            public boolean hasKidId() {
                return this.result.hasKidId();
            }

            public int getKidId() {
                return this.result.getKidId();
            }

            /**
             * Any int is accepted, including negatives, which are sent as five-byte varints.
             */
            public Builder setKidId(int value) {
                this.result.hasKidId = true;
                this.result.kidId_ = value;
                return this;
            }

            public Builder clearKidId() {
                this.result.hasKidId = false;
                this.result.kidId_ = 0;
                return this;
            }

            public boolean hasSteps() {
                return this.result.hasSteps();
            }

            public int getSteps() {
                return this.result.getSteps();
            }

            /**
             * Overwrites the count; it does not add to it.
             */
            public Builder setSteps(int value) {
                this.result.hasSteps = true;
                this.result.steps_ = value;
                return this;
            }

            public Builder clearSteps() {
                this.result.hasSteps = false;
                this.result.steps_ = 0;
                return this;
            }

            public boolean hasLastSyncDate() {
                return this.result.hasLastSyncDate();
            }

            public double getLastSyncDate() {
                return this.result.getLastSyncDate();
            }

            /**
             * Any double is stored and flagged present.
             */
            public Builder setLastSyncDate(double value) {
                this.result.hasLastSyncDate = true;
                this.result.lastSyncDate_ = value;
                return this;
            }

            public Builder clearLastSyncDate() {
                this.result.hasLastSyncDate = false;
                this.result.lastSyncDate_ = 0.0d;
                return this;
            }
        }
    }

    /**
     * Per-guardian steps record: guardianId and steps as uint32 fields 1 and 2 and lastSyncDate as
     * a double in field 3, each optional; laid out like KidStepsData with guardianId in place of
     * kidId.
     */
    public static final class GuardianStepsData extends GeneratedMessageLite {
        /**
         * Wire order guardianId 1, steps 2, lastSyncDate 3, parsed from tags 8, 16 and 25.
         */
        public static final int GUARDIAN_ID_FIELD_NUMBER = 1;
        public static final int LAST_SYNC_DATE_FIELD_NUMBER = 3;
        public static final int STEPS_FIELD_NUMBER = 2;
        /**
         * Shared all-absent instance, skipped by identity in Builder.mergeFrom.
         */
        public static final GuardianStepsData defaultInstance = new GuardianStepsData(true);
        /**
         * Flags mark presence; a flagged 0 is written, an unflagged one is not.
         */
        public boolean hasGuardianId;
        public int guardianId_ = 0;
        public boolean hasSteps;
        public int steps_ = 0;
        public boolean hasLastSyncDate;
        public double lastSyncDate_ = 0.0d;
        public int memoizedSerializedSize = -1;

        private GuardianStepsData() {
            initFields();
        }

        public GuardianStepsData(boolean noInit) {
        }

        public static GuardianStepsData getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(GuardianStepsData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public GuardianStepsData getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasGuardianId() {
            return this.hasGuardianId;
        }

        public int getGuardianId() {
            return this.guardianId_;
        }

        public boolean hasSteps() {
            return this.hasSteps;
        }

        public int getSteps() {
            return this.steps_;
        }

        public boolean hasLastSyncDate() {
            return this.hasLastSyncDate;
        }

        public double getLastSyncDate() {
            return this.lastSyncDate_;
        }

        /**
         * Writes set fields in field order; the double goes out as eight fixed bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasGuardianId()) {
                output.writeUInt32(1, getGuardianId());
            }
            if (hasSteps()) {
                output.writeUInt32(2, getSteps());
            }
            if (hasLastSyncDate()) {
                output.writeDouble(3, getLastSyncDate());
            }
        }

        /**
         * Worked example: guardianId 1 (2 bytes) and steps 50 (2 bytes) with no sync date total 4.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasGuardianId()) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, getGuardianId());
            }
            if (hasSteps()) {
                size += CodedOutputStream.computeUInt32Size(2, getSteps());
            }
            if (hasLastSyncDate()) {
                size += CodedOutputStream.computeDoubleSize(3, getLastSyncDate());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses through a fresh builder; absent fields stay unset.
         */
        public static GuardianStepsData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static GuardianStepsData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static GuardianStepsData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static GuardianStepsData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static GuardianStepsData parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static GuardianStepsData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Null only at end of stream.
         */
        public static GuardianStepsData parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GuardianStepsData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GuardianStepsData parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static GuardianStepsData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        static {
            // Initializes FamilyActivity; nothing to fill in.
            FamilyActivity.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Builder for the per-guardian steps record.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GuardianStepsData, Builder> {
            public GuardianStepsData result;

            private GuardianStepsData buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public static Builder create() {
                Builder builder = new Builder();
                builder.result = new GuardianStepsData();
                return builder;
            }

            public GuardianStepsData internalGetResult() {
                return this.result;
            }

            @Override
            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new GuardianStepsData();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public GuardianStepsData getDefaultInstanceForType() {
                return GuardianStepsData.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public GuardianStepsData build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            @Override
            public GuardianStepsData buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                GuardianStepsData returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            /**
             * Copies each field set in other over this builder's value; unset fields leave current
             * values alone.
             */
            @Override
            public Builder mergeFrom(GuardianStepsData other) {
                if (other == GuardianStepsData.getDefaultInstance()) {
                    return this;
                }
                if (other.hasGuardianId()) {
                    setGuardianId(other.getGuardianId());
                }
                if (other.hasSteps()) {
                    setSteps(other.getSteps());
                }
                if (other.hasLastSyncDate()) {
                    setLastSyncDate(other.getLastSyncDate());
                }
                return this;
            }

            /**
             * Tag 8 reads guardianId, 16 steps, 25 the double in field 3; the last occurrence of a
             * field wins.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // readUInt32 returns a Java int, so large wire values appear negative.
                            setGuardianId(input.readUInt32());
                            break;
                        case 16:
                            setSteps(input.readUInt32());
                            break;
                        case 25:
                            setLastSyncDate(input.readDouble());
                            break;
                        default:
                            // Other tags go to parseUnknownField and are not kept.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            public boolean hasGuardianId() {
                return this.result.hasGuardianId();
            }

            public int getGuardianId() {
                return this.result.getGuardianId();
            }

            /**
             * Any int is accepted and flagged present.
             */
            public Builder setGuardianId(int value) {
                this.result.hasGuardianId = true;
                this.result.guardianId_ = value;
                return this;
            }

            public Builder clearGuardianId() {
                this.result.hasGuardianId = false;
                this.result.guardianId_ = 0;
                return this;
            }

            public boolean hasSteps() {
                return this.result.hasSteps();
            }

            public int getSteps() {
                return this.result.getSteps();
            }

            public Builder setSteps(int value) {
                this.result.hasSteps = true;
                this.result.steps_ = value;
                return this;
            }

            public Builder clearSteps() {
                this.result.hasSteps = false;
                this.result.steps_ = 0;
                return this;
            }

            public boolean hasLastSyncDate() {
                return this.result.hasLastSyncDate();
            }

            public double getLastSyncDate() {
                return this.result.getLastSyncDate();
            }

            /**
             * Any double is stored and flagged present.
             */
            public Builder setLastSyncDate(double value) {
                this.result.hasLastSyncDate = true;
                this.result.lastSyncDate_ = value;
                return this;
            }

            /**
             * Unsets the field and restores 0.0.
             */
            public Builder clearLastSyncDate() {
                this.result.hasLastSyncDate = false;
                this.result.lastSyncDate_ = 0.0d;
                return this;
            }
        }
    }

    /**
     * Has no body; its only effect, when the messages' static blocks call it, is to trigger
     * initialization of FamilyActivity.
     */
    public static void internalForceInit() {
    }
}
