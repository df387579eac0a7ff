/*
 * Defines the Protocol Buffers lite message types of an event-sharing exchange: subscription
 * requests and responses, alert-support queries, alert notifications with activity figures, and an
 * envelope message that can carry any of them. Each message class pairs with a Builder that
 * collects values, records which fields are present in an int bit mask, and produces the message
 * through buildPartial or the checked build. Parsing runs through each Builder's
 * mergeFrom(CodedInputStream, ExtensionRegistryLite), which reads tags until input ends.
 * Serializing runs through getSerializedSize and writeTo, which emit only fields whose presence
 * bit is set. Required fields exist only in Sport and AlertStatusMessage, and their isInitialized
 * results reach enclosing messages, so parsing an envelope whose nested Sport lacks a field throws
 * InvalidProtocolBufferException.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the message, enum and read-view interface types of the protocol as static nested members;
 * the outer class has no fields or instances of its own.
 */
public final class GDIEventSharingProto {
    /**
     * Adds nothing to the registry, since none of the types here declares an extension;
     * AlertNotification can still carry extensions that are declared and registered by other code.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Message of thirteen optional fields: eleven unsigned 32-bit figures and two nested Sport
     * messages (fields 5 and 11). Presence is kept in bitField0_, where field number n uses bit 1
     * << (n - 1); for example lapNumber, field 7, uses 64 and intervalTime, field 13, uses 4096.
     * Only the nested Sport values can make the message uninitialized, because Sport has required
     * fields.
     */
    public static final class ActivityAlertDetails
            extends GeneratedMessageLite
            implements ActivityAlertDetailsOrBuilder {
        /**
         * Wire field numbers; shifted left by three and combined with the wire type they form the
         * tags matched in Builder.mergeFrom, so averagePace (field 4, varint, wire type 0) arrives
         * as tag (4 << 3) | 0 = 32.
         */
        public static final int AVERAGE_PACE_FIELD_NUMBER = 4;
        public static final int EST_FINISH_TIME_FIELD_NUMBER = 6;
        public static final int INTERVAL_DIST_FIELD_NUMBER = 12;
        public static final int INTERVAL_TIME_FIELD_NUMBER = 13;
        public static final int LAP_NUMBER_FIELD_NUMBER = 7;
        public static final int LAP_TIME_FIELD_NUMBER = 3;
        public static final int LAST_SPORT_TYPE_FIELD_NUMBER = 11;
        public static final int LOCAL_TIME_FIELD_NUMBER = 10;
        /**
         * Shared empty instance created with the no-init constructor before the static block below
         * fills its fields; merge methods compare against it by identity so that merging it is a
         * no-op.
         */
        public static final ActivityAlertDetails defaultInstance = new ActivityAlertDetails(true);
        public static final int SESSION_DIST_FIELD_NUMBER = 8;
        public static final int SESSION_TIME_FIELD_NUMBER = 9;
        public static final int SPORT_TYPE_FIELD_NUMBER = 5;
        public static final int TOTAL_DISTANCE_FIELD_NUMBER = 1;
        public static final int TOTAL_TIME_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0L;
        /**
         * Value slots for the scalar fields. A slot is written to the wire only when its presence
         * bit is set, yet the getter returns it either way, which is 0 after initFields or clear.
         */
        public int averagePace_;
        /**
         * Presence mask for the thirteen fields, bit 1 << (n - 1) for field n; the value 4097
         * (0x1001) means only fields 1 and 13 are present.
         */
        public int bitField0_;
        public int estFinishTime_;
        public int intervalDist_;
        public int intervalTime_;
        public int lapNumber_;
        public int lapTime_;
        /**
         * Nested Sport for field 11. initFields and the builder start it at Sport's default
         * instance rather than null, so an absent value reads as an empty Sport.
         */
        public Sport lastSportType_;
        public int localTime_;
        /**
         * Cache for isInitialized: -1 before the first call, then 1 for initialized or 0 for not.
         * Once set it is returned as is and never recomputed.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize: -1 before the first call, then the byte count. It is not
         * recomputed, so the public fields must not change after the first call or the cached size
         * and the written bytes will disagree.
         */
        public int memoizedSerializedSize = -1;
        public int sessionDist_;
        public int sessionTime_;
        /**
         * Nested Sport for field 5, defaulting to Sport's default instance like lastSportType_.
         */
        public Sport sportType_;
        public int totalDistance_;
        public int totalTime_;

        static {
            // Runs after defaultInstance is assigned, so the shared empty instance gets zero
            // scalars and default Sport values instead of the nulls left by the no-init
            // constructor; it also triggers Sport's class initialization.
            defaultInstance.initFields();
        }

        /**
         * Used only by Builder.buildPartial, which copies every field and the rebuilt presence
         * mask into the new object right after this call.
         */
        private ActivityAlertDetails(Builder builder) {
            super(builder);
        }

        /**
         * Leaves all fields at Java defaults, so both Sport fields are null until initFields runs;
         * only the shared default instance is made this way.
         */
        public ActivityAlertDetails(boolean noInit) {
        }

        /**
         * Returns the shared empty message; every has-method on it returns false and every scalar
         * getter returns 0.
         */
        public static ActivityAlertDetails getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Sets each field to its proto default; nested fields get Sport's default instance so
         * later reads never have to handle null on the default instance.
         */
        private void initFields() {
            this.totalDistance_ = 0;
            this.totalTime_ = 0;
            this.lapTime_ = 0;
            this.averagePace_ = 0;
            this.sportType_ = Sport.getDefaultInstance();
            this.estFinishTime_ = 0;
            this.lapNumber_ = 0;
            this.sessionDist_ = 0;
            this.sessionTime_ = 0;
            this.localTime_ = 0;
            this.lastSportType_ = Sport.getDefaultInstance();
            this.intervalDist_ = 0;
            this.intervalTime_ = 0;
        }

        /**
         * Starts a builder with every presence bit clear and nested fields at Sport's default
         * instance.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder preloaded with the fields present in the given message through
         * mergeFrom; fields absent there stay absent in the builder.
         */
        public static Builder newBuilder(ActivityAlertDetails activityAlertDetails) {
            return newBuilder().mergeFrom(activityAlertDetails);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can follow each other on one stream. Returns null when mergeDelimitedFrom
         * reports that the stream ended before any prefix, and throws through buildParsed if a
         * present nested Sport lacks a required field.
         */
        public static ActivityAlertDetails parseDelimitedFrom(InputStream inputStream)
                throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Same as the one-argument form but hands the given registry to the parse.
         */
        public static ActivityAlertDetails parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Parses the whole ByteString as one message, then buildParsed runs the required-field
         * check and turns a failure into InvalidProtocolBufferException.
         */
        public static ActivityAlertDetails parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        /**
         * Registry form of the ByteString parse; the same required-field check applies afterwards.
         */
        public static ActivityAlertDetails parseFrom(ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Reads from the CodedInputStream until tag 0, that is its end or its current limit, then
         * checks required fields.
         */
        public static ActivityAlertDetails parseFrom(CodedInputStream codedInputStream)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        /**
         * Calls the Builder's own tag loop directly with the given registry, then checks required
         * fields through buildParsed.
         */
        public static ActivityAlertDetails parseFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        /**
         * Reads until the end of the stream, unlike parseDelimitedFrom, so the stream must hold
         * exactly one message and nothing after it.
         */
        public static ActivityAlertDetails parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        /**
         * Registry form of the whole-stream parse; bytes after the message would be read as more
         * fields of it.
         */
        public static ActivityAlertDetails parseFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Parses the whole array as one message; a truncated array fails with
         * InvalidProtocolBufferException from the reader.
         */
        public static ActivityAlertDetails parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        /**
         * Registry form of the byte-array parse.
         */
        public static ActivityAlertDetails parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        /**
         * Returns the stored value whether or not the field is present, so 0 can mean absent or an
         * explicit 0; hasAveragePace tells the two apart.
         */
        @Override
        public int getAveragePace() {
            return this.averagePace_;
        }

        /**
         * Returns the shared empty instance, used by the runtime as the prototype for this type.
         */
        @Override
        public ActivityAlertDetails getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getEstFinishTime() {
            return this.estFinishTime_;
        }

        @Override
        public int getIntervalDist() {
            return this.intervalDist_;
        }

        @Override
        public int getIntervalTime() {
            return this.intervalTime_;
        }

        @Override
        public int getLapNumber() {
            return this.lapNumber_;
        }

        @Override
        public int getLapTime() {
            return this.lapTime_;
        }

        /**
         * Returns the held Sport even when field 11 is absent, in which case it is normally
         * Sport's default instance.
         */
        @Override
        public Sport getLastSportType() {
            return this.lastSportType_;
        }

        @Override
        public int getLocalTime() {
            return this.localTime_;
        }

        /**
         * Computes the wire size of the present fields: for each scalar, a one-byte tag plus the
         * varint length of the value, and for each nested Sport, a tag, a length prefix and the
         * Sport's own size. A totalDistance of 300 costs 1 + 2 = 3 bytes, and a Sport with both
         * fields at small values costs 1 + 1 + 4 = 6 bytes.
         */
        @Override
        public int getSerializedSize() {
            // A value other than -1 is the cached result of an earlier call and is returned
            // without recounting.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int total;
            // size collects field 1 and total picks it up before adding the rest; the sum is the
            // same as one running total over all present fields.
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // A uint32 is sized as the unsigned 32-bit varint, so a stored negative int such
                // as -1 counts as 5 value bytes.
                size = 0 + CodedOutputStream.computeUInt32Size(1, this.totalDistance_);
            }
            if ((this.bitField0_ & 2) == 2) {
                total = CodedOutputStream.computeUInt32Size(2, this.totalTime_) + size;
            } else {
                total = size;
            }
            if ((this.bitField0_ & 4) == 4) {
                total += CodedOutputStream.computeUInt32Size(3, this.lapTime_);
            }
            if ((this.bitField0_ & 8) == 8) {
                total += CodedOutputStream.computeUInt32Size(4, this.averagePace_);
            }
            if ((this.bitField0_ & 16) == 16) {
                // computeMessageSize calls sportType_.getSerializedSize, which caches inside the
                // Sport, and adds the length-prefix varint and the tag.
                total += CodedOutputStream.computeMessageSize(5, this.sportType_);
            }
            if ((this.bitField0_ & 32) == 32) {
                total += CodedOutputStream.computeUInt32Size(6, this.estFinishTime_);
            }
            if ((this.bitField0_ & 64) == 64) {
                total += CodedOutputStream.computeUInt32Size(7, this.lapNumber_);
            }
            if ((this.bitField0_ & 128) == 128) {
                total += CodedOutputStream.computeUInt32Size(8, this.sessionDist_);
            }
            if ((this.bitField0_ & 256) == 256) {
                total += CodedOutputStream.computeUInt32Size(9, this.sessionTime_);
            }
            if ((this.bitField0_ & 512) == 512) {
                total += CodedOutputStream.computeUInt32Size(10, this.localTime_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                total += CodedOutputStream.computeMessageSize(11, this.lastSportType_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                total += CodedOutputStream.computeUInt32Size(12, this.intervalDist_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                total += CodedOutputStream.computeUInt32Size(13, this.intervalTime_);
            }
            // Stored so that writeTo and the length prefix of an enclosing message reuse the count
            // instead of walking the fields again.
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        public int getSessionDist() {
            return this.sessionDist_;
        }

        @Override
        public int getSessionTime() {
            return this.sessionTime_;
        }

        /**
         * Returns the held Sport for field 5 even when the field is absent; hasSportType tells
         * whether it will be written.
         */
        @Override
        public Sport getSportType() {
            return this.sportType_;
        }

        @Override
        public int getTotalDistance() {
            return this.totalDistance_;
        }

        @Override
        public int getTotalTime() {
            return this.totalTime_;
        }

        /**
         * Tests bit 8 (field 4). A field can be present with the value 0, in which case it is
         * still written and costs two bytes.
         */
        @Override
        public boolean hasAveragePace() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasEstFinishTime() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public boolean hasIntervalDist() {
            return (this.bitField0_ & 2048) == 2048;
        }

        @Override
        public boolean hasIntervalTime() {
            return (this.bitField0_ & 4096) == 4096;
        }

        @Override
        public boolean hasLapNumber() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public boolean hasLapTime() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasLastSportType() {
            return (this.bitField0_ & 1024) == 1024;
        }

        @Override
        public boolean hasLocalTime() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override
        public boolean hasSessionDist() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public boolean hasSessionTime() {
            return (this.bitField0_ & 256) == 256;
        }

        @Override
        public boolean hasSportType() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public boolean hasTotalDistance() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasTotalTime() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Reports whether every present nested Sport is itself initialized; absent nested fields
         * are not checked and the scalars cannot fail. A present sportType holding a Sport with
         * only sportFitType set makes this false.
         */
        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            boolean result = false;
            // A cached 1 returns true and a cached 0 returns false without checking the nested
            // values again.
            if (state != (byte) -1) {
                if (state == (byte) 1) {
                    result = true;
                }
                return result;
            } else if (hasSportType() && !getSportType().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (hasLastSportType() && !getLastSportType().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                // Caching 1 here relies on the fields not changing after this call.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Defers Java serialization to the base class's replacement object.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Returns a fresh empty builder of this type, the same as newBuilder().
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a new builder preloaded from this message. Scalars are copied, and nested Sport
         * values are only replaced by builder methods, so editing the builder leaves this message
         * unchanged.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes the present fields in ascending field-number order, each as a tag then its value;
         * the bytes match the count from getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Called for its side effect: it fills the size caches of this message and, through
            // computeMessageSize, of nested Sport values, whose cached sizes writeMessage then
            // uses for their length prefixes.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeUInt32(1, this.totalDistance_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeUInt32(2, this.totalTime_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeUInt32(3, this.lapTime_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeUInt32(4, this.averagePace_);
            }
            if ((this.bitField0_ & 16) == 16) {
                // writeMessage writes the tag, the Sport's size as a varint and then the Sport's
                // own fields.
                codedOutputStream.writeMessage(5, this.sportType_);
            }
            if ((this.bitField0_ & 32) == 32) {
                codedOutputStream.writeUInt32(6, this.estFinishTime_);
            }
            if ((this.bitField0_ & 64) == 64) {
                codedOutputStream.writeUInt32(7, this.lapNumber_);
            }
            if ((this.bitField0_ & 128) == 128) {
                codedOutputStream.writeUInt32(8, this.sessionDist_);
            }
            if ((this.bitField0_ & 256) == 256) {
                codedOutputStream.writeUInt32(9, this.sessionTime_);
            }
            if ((this.bitField0_ & 512) == 512) {
                codedOutputStream.writeUInt32(10, this.localTime_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                codedOutputStream.writeMessage(11, this.lastSportType_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                codedOutputStream.writeUInt32(12, this.intervalDist_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                codedOutputStream.writeUInt32(13, this.intervalTime_);
            }
        }

        /**
         * Mutable collector for ActivityAlertDetails with the same fields and the same bit
         * positions as the message, so buildPartial can carry the mask over bit for bit.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<ActivityAlertDetails, ActivityAlertDetails.Builder>
                implements ActivityAlertDetailsOrBuilder {
            /**
             * Value slots mirror the message's; each holds the last value set, read or merged, and
             * is 0 until then.
             */
            public int averagePace_;
            /**
             * Presence mask with bit 1 << (n - 1) for field n, updated by every set, clear, merge
             * and parse step.
             */
            public int bitField0_;
            public int estFinishTime_;
            public int intervalDist_;
            public int intervalTime_;
            public int lapNumber_;
            public int lapTime_;
            /**
             * Starts at Sport's default instance. The set and merge methods replace this reference
             * instead of editing the Sport it points to, so a built message that shares the old
             * Sport is not affected.
             */
            public Sport lastSportType_ = Sport.getDefaultInstance();
            public int localTime_;
            public int sessionDist_;
            public int sessionTime_;
            /**
             * Starts at Sport's default instance, replaced rather than edited by setSportType and
             * mergeSportType.
             */
            public Sport sportType_ = Sport.getDefaultInstance();
            public int totalDistance_;
            public int totalTime_;

            /**
             * All fields take their initializer values; the hook called here has an empty body.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used by the static parse methods: builds without checks, then turns a failed
             * required-field check into InvalidProtocolBufferException, so parse callers see a
             * parse error rather than UninitializedMessageException.
             */
            private ActivityAlertDetails buildParsed() throws InvalidProtocolBufferException {
                ActivityAlertDetails buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial)
                        .asInvalidProtocolBufferException();
            }

            /**
             * Factory used by newBuilder and clone; equivalent to the public constructor.
             */
            public static Builder create() {
                return new Builder();
            }

            /**
             * Empty hook; nothing is prepared eagerly for this builder.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * Returns the message only when every present nested Sport has both its fields;
             * otherwise throws UninitializedMessageException. buildPartial skips that check.
             */
            @Override
            public ActivityAlertDetails build() {
                ActivityAlertDetails buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Copies every value into a new message, present or not, and rebuilds the presence
             * mask field by field. The new message shares the builder's Sport objects, which is
             * harmless because the builder replaces rather than edits them.
             */
            @Override
            public ActivityAlertDetails buildPartial() {
                ActivityAlertDetails activityAlertDetails = new ActivityAlertDetails(this);
                int fromBits = this.bitField0_;
                // toBits starts at 1 for field 1 and drops to 0 when the builder lacks that field;
                // the other bits are OR-ed in, so builder bits 0b101 become message bits 0b101.
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                activityAlertDetails.totalDistance_ = this.totalDistance_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                activityAlertDetails.totalTime_ = this.totalTime_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                activityAlertDetails.lapTime_ = this.lapTime_;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                activityAlertDetails.averagePace_ = this.averagePace_;
                if ((fromBits & 16) == 16) {
                    toBits |= 16;
                }
                activityAlertDetails.sportType_ = this.sportType_;
                if ((fromBits & 32) == 32) {
                    toBits |= 32;
                }
                activityAlertDetails.estFinishTime_ = this.estFinishTime_;
                if ((fromBits & 64) == 64) {
                    toBits |= 64;
                }
                activityAlertDetails.lapNumber_ = this.lapNumber_;
                if ((fromBits & 128) == 128) {
                    toBits |= 128;
                }
                activityAlertDetails.sessionDist_ = this.sessionDist_;
                if ((fromBits & 256) == 256) {
                    toBits |= 256;
                }
                activityAlertDetails.sessionTime_ = this.sessionTime_;
                if ((fromBits & 512) == 512) {
                    toBits |= 512;
                }
                activityAlertDetails.localTime_ = this.localTime_;
                if ((fromBits & 1024) == 1024) {
                    toBits |= 1024;
                }
                activityAlertDetails.lastSportType_ = this.lastSportType_;
                if ((fromBits & 2048) == 2048) {
                    toBits |= 2048;
                }
                activityAlertDetails.intervalDist_ = this.intervalDist_;
                if ((fromBits & 4096) == 4096) {
                    toBits |= 4096;
                }
                activityAlertDetails.intervalTime_ = this.intervalTime_;
                // The mask is set last, after all values are copied.
                activityAlertDetails.bitField0_ = toBits;
                return activityAlertDetails;
            }

            /**
             * Resets each field to its default and clears its presence bit. Each mask is the
             * complement of one bit: -2 is ~1, -3 is ~2 and -5 is ~4, so each step drops exactly
             * one field's bit and leaves the rest.
             */
            @Override
            public Builder clear() {
                // Lets the base builder reset its own state first.
                super.clear();
                this.totalDistance_ = 0;
                this.bitField0_ &= -2;
                this.totalTime_ = 0;
                this.bitField0_ &= -3;
                this.lapTime_ = 0;
                this.bitField0_ &= -5;
                this.averagePace_ = 0;
                this.bitField0_ &= -9;
                // Resets to the shared default Sport rather than null, so getters keep returning a
                // usable object.
                this.sportType_ = Sport.getDefaultInstance();
                this.bitField0_ &= -17;
                this.estFinishTime_ = 0;
                this.bitField0_ &= -33;
                this.lapNumber_ = 0;
                this.bitField0_ &= -65;
                this.sessionDist_ = 0;
                this.bitField0_ &= -129;
                this.sessionTime_ = 0;
                this.bitField0_ &= -257;
                this.localTime_ = 0;
                this.bitField0_ &= -513;
                this.lastSportType_ = Sport.getDefaultInstance();
                this.bitField0_ &= -1025;
                this.intervalDist_ = 0;
                this.bitField0_ &= -2049;
                this.intervalTime_ = 0;
                this.bitField0_ &= -4097;
                return this;
            }

            /**
             * -9 is ~8, so only field 4's bit drops; the value returns to 0.
             */
            public Builder clearAveragePace() {
                this.bitField0_ &= -9;
                this.averagePace_ = 0;
                return this;
            }

            /**
             * -33 is ~32, the bit of field 6.
             */
            public Builder clearEstFinishTime() {
                this.bitField0_ &= -33;
                this.estFinishTime_ = 0;
                return this;
            }

            /**
             * -2049 is ~2048, the bit of field 12.
             */
            public Builder clearIntervalDist() {
                this.bitField0_ &= -2049;
                this.intervalDist_ = 0;
                return this;
            }

            /**
             * -4097 is ~4096, the bit of field 13.
             */
            public Builder clearIntervalTime() {
                this.bitField0_ &= -4097;
                this.intervalTime_ = 0;
                return this;
            }

            /**
             * -65 is ~64, the bit of field 7.
             */
            public Builder clearLapNumber() {
                this.bitField0_ &= -65;
                this.lapNumber_ = 0;
                return this;
            }

            /**
             * -5 is ~4, the bit of field 3.
             */
            public Builder clearLapTime() {
                this.bitField0_ &= -5;
                this.lapTime_ = 0;
                return this;
            }

            /**
             * Puts back the shared default Sport and drops bit 1024 (field 11) with its complement
             * -1025.
             */
            public Builder clearLastSportType() {
                this.lastSportType_ = Sport.getDefaultInstance();
                this.bitField0_ &= -1025;
                return this;
            }

            /**
             * -513 is ~512, the bit of field 10.
             */
            public Builder clearLocalTime() {
                this.bitField0_ &= -513;
                this.localTime_ = 0;
                return this;
            }

            /**
             * -129 is ~128, the bit of field 8.
             */
            public Builder clearSessionDist() {
                this.bitField0_ &= -129;
                this.sessionDist_ = 0;
                return this;
            }

            /**
             * -257 is ~256, the bit of field 9.
             */
            public Builder clearSessionTime() {
                this.bitField0_ &= -257;
                this.sessionTime_ = 0;
                return this;
            }

            /**
             * Puts back the shared default Sport and drops bit 16 (field 5) with its complement
             * -17.
             */
            public Builder clearSportType() {
                this.sportType_ = Sport.getDefaultInstance();
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * -2 is ~1, the bit of field 1.
             */
            public Builder clearTotalDistance() {
                this.bitField0_ &= -2;
                this.totalDistance_ = 0;
                return this;
            }

            /**
             * -3 is ~2, the bit of field 2.
             */
            public Builder clearTotalTime() {
                this.bitField0_ &= -3;
                this.totalTime_ = 0;
                return this;
            }

            /**
             * Copies through an unchecked partial build, so the clone gets its own scalars and
             * mask, shares the immutable-by-use Sport objects, and no required-field check is
             * made.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Builder getters return the current slot value, present or not, just like the
             * message's.
             */
            @Override
            public int getAveragePace() {
                return this.averagePace_;
            }

            /**
             * Returns the message type's shared empty instance, the prototype the runtime uses for
             * this builder.
             */
            @Override
            public ActivityAlertDetails getDefaultInstanceForType() {
                return ActivityAlertDetails.getDefaultInstance();
            }

            @Override
            public int getEstFinishTime() {
                return this.estFinishTime_;
            }

            @Override
            public int getIntervalDist() {
                return this.intervalDist_;
            }

            @Override
            public int getIntervalTime() {
                return this.intervalTime_;
            }

            @Override
            public int getLapNumber() {
                return this.lapNumber_;
            }

            @Override
            public int getLapTime() {
                return this.lapTime_;
            }

            @Override
            public Sport getLastSportType() {
                return this.lastSportType_;
            }

            @Override
            public int getLocalTime() {
                return this.localTime_;
            }

            @Override
            public int getSessionDist() {
                return this.sessionDist_;
            }

            @Override
            public int getSessionTime() {
                return this.sessionTime_;
            }

            @Override
            public Sport getSportType() {
                return this.sportType_;
            }

            @Override
            public int getTotalDistance() {
                return this.totalDistance_;
            }

            @Override
            public int getTotalTime() {
                return this.totalTime_;
            }

            /**
             * Builder presence tests use the same bit positions as the message, so bit 8 is field
             * 4 here too.
             */
            @Override
            public boolean hasAveragePace() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public boolean hasEstFinishTime() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public boolean hasIntervalDist() {
                return (this.bitField0_ & 2048) == 2048;
            }

            @Override
            public boolean hasIntervalTime() {
                return (this.bitField0_ & 4096) == 4096;
            }

            @Override
            public boolean hasLapNumber() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public boolean hasLapTime() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasLastSportType() {
                return (this.bitField0_ & 1024) == 1024;
            }

            @Override
            public boolean hasLocalTime() {
                return (this.bitField0_ & 512) == 512;
            }

            @Override
            public boolean hasSessionDist() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override
            public boolean hasSessionTime() {
                return (this.bitField0_ & 256) == 256;
            }

            @Override
            public boolean hasSportType() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public boolean hasTotalDistance() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasTotalTime() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * Same rule as the message's check, but computed afresh on each call because builder
             * fields keep changing.
             */
            @Override
            public final boolean isInitialized() {
                if (hasSportType() && !getSportType().isInitialized()) {
                    return false;
                }
                if (!hasLastSportType() || getLastSportType().isInitialized()) {
                    return true;
                }
                return false;
            }

            /**
             * Reads tag after tag until readTag returns 0. Each tag is (field << 3) | wire type: 8
             * is field 1 as a varint, 42 is field 5 as a length-delimited message. A repeated
             * scalar overwrites the earlier value, while a repeated nested Sport merges into the
             * one already held.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int readTag = codedInputStream.readTag();
                    // 0 marks the end of the input or of the limit set by an enclosing message's
                    // length prefix.
                    if (readTag == 0) {
                        return this;
                    }
                    switch (readTag) {
                        // Unknown tags are handed to parseUnknownField, which skips the field and
                        // returns false only on an end-group tag; returning then ends this
                        // message.
                        default:
                            if (parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                break;
                            } else {
                                return this;
                            }
                        // Tag 8: field 1, totalDistance, varint.
                        case 8:
                            this.bitField0_ |= 1;
                            this.totalDistance_ = codedInputStream.readUInt32();
                            break;
                        // Tag 16: field 2, totalTime, varint.
                        case 16:
                            this.bitField0_ |= 2;
                            this.totalTime_ = codedInputStream.readUInt32();
                            break;
                        // Tag 24: field 3, lapTime, varint.
                        case 24:
                            this.bitField0_ |= 4;
                            this.lapTime_ = codedInputStream.readUInt32();
                            break;
                        // Tag 32: field 4, averagePace, varint.
                        case 32:
                            this.bitField0_ |= 8;
                            this.averagePace_ = codedInputStream.readUInt32();
                            break;
                        // Tag 42: field 5 as a length-prefixed Sport. Any value already present is
                        // copied into the sub-builder first, so a second occurrence merges field
                        // by field instead of replacing the first.
                        case 42:
                            com.garmin.proto.generated.GDIEventSharingProto.Sport.Builder newBuilder =
                                    Sport.newBuilder();
                            if (hasSportType()) {
                                newBuilder.mergeFrom(getSportType());
                            }
                            // readMessage reads the length prefix, limits reading to those bytes
                            // and runs the sub-builder's own tag loop inside the limit.
                            codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                            // buildPartial skips Sport's required-field check here; the check runs
                            // later when build or buildParsed calls isInitialized.
                            setSportType(newBuilder.buildPartial());
                            break;
                        // Tag 48: field 6, estFinishTime, varint.
                        case 48:
                            this.bitField0_ |= 32;
                            this.estFinishTime_ = codedInputStream.readUInt32();
                            break;
                        // Tag 56: field 7, lapNumber, varint.
                        case 56:
                            this.bitField0_ |= 64;
                            this.lapNumber_ = codedInputStream.readUInt32();
                            break;
                        // Tag 64: field 8, sessionDist, varint.
                        case 64:
                            this.bitField0_ |= 128;
                            this.sessionDist_ = codedInputStream.readUInt32();
                            break;
                        // Tag 72: field 9, sessionTime, varint.
                        case 72:
                            this.bitField0_ |= 256;
                            this.sessionTime_ = codedInputStream.readUInt32();
                            break;
                        // Tag 80: field 10, localTime, varint.
                        case 80:
                            this.bitField0_ |= 512;
                            this.localTime_ = codedInputStream.readUInt32();
                            break;
                        // Tag 90: field 11, lastSportType, length-delimited; handled the same way
                        // as field 5.
                        case 90:
                            com.garmin.proto.generated.GDIEventSharingProto.Sport.Builder newBuilder2 =
                                    Sport.newBuilder();
                            if (hasLastSportType()) {
                                newBuilder2.mergeFrom(getLastSportType());
                            }
                            codedInputStream.readMessage(newBuilder2, extensionRegistryLite);
                            setLastSportType(newBuilder2.buildPartial());
                            break;
                        // Tag 96: field 12, intervalDist, varint.
                        case 96:
                            this.bitField0_ |= 2048;
                            this.intervalDist_ = codedInputStream.readUInt32();
                            break;
                        // Tag 104: field 13, intervalTime, varint.
                        case 104:
                            this.bitField0_ |= 4096;
                            this.intervalTime_ = codedInputStream.readUInt32();
                            break;
                    }
                }
            }

            /**
             * Copies each field present in the other message. Scalars overwrite the builder's
             * values, nested Sport values merge through mergeSportType and mergeLastSportType, and
             * fields absent in the other message keep their current values here.
             */
            @Override
            public Builder mergeFrom(ActivityAlertDetails activityAlertDetails) {
                // Identity test against the shared empty instance, which has nothing present to
                // copy.
                if (activityAlertDetails == ActivityAlertDetails.getDefaultInstance()) {
                    return this;
                }
                if (activityAlertDetails.hasTotalDistance()) {
                    setTotalDistance(activityAlertDetails.getTotalDistance());
                }
                if (activityAlertDetails.hasTotalTime()) {
                    setTotalTime(activityAlertDetails.getTotalTime());
                }
                if (activityAlertDetails.hasLapTime()) {
                    setLapTime(activityAlertDetails.getLapTime());
                }
                if (activityAlertDetails.hasAveragePace()) {
                    setAveragePace(activityAlertDetails.getAveragePace());
                }
                if (activityAlertDetails.hasSportType()) {
                    mergeSportType(activityAlertDetails.getSportType());
                }
                if (activityAlertDetails.hasEstFinishTime()) {
                    setEstFinishTime(activityAlertDetails.getEstFinishTime());
                }
                if (activityAlertDetails.hasLapNumber()) {
                    setLapNumber(activityAlertDetails.getLapNumber());
                }
                if (activityAlertDetails.hasSessionDist()) {
                    setSessionDist(activityAlertDetails.getSessionDist());
                }
                if (activityAlertDetails.hasSessionTime()) {
                    setSessionTime(activityAlertDetails.getSessionTime());
                }
                if (activityAlertDetails.hasLocalTime()) {
                    setLocalTime(activityAlertDetails.getLocalTime());
                }
                if (activityAlertDetails.hasLastSportType()) {
                    mergeLastSportType(activityAlertDetails.getLastSportType());
                }
                if (activityAlertDetails.hasIntervalDist()) {
                    setIntervalDist(activityAlertDetails.getIntervalDist());
                }
                if (activityAlertDetails.hasIntervalTime()) {
                    setIntervalTime(activityAlertDetails.getIntervalTime());
                }
                return this;
            }

            /**
             * Replaces the value when field 11 is absent or still holds the shared default;
             * otherwise merges field by field into a new Sport, so a held {type 1, subtype 2}
             * merged with {subtype 5} becomes {type 1, subtype 5}. Field 11 is marked present in
             * either case.
             */
            public Builder mergeLastSportType(Sport sport) {
                // Either condition alone is enough to skip the merge and take the given Sport as
                // is.
                if ((this.bitField0_ & 1024) != 1024
                        || this.lastSportType_ == Sport.getDefaultInstance()) {
                    this.lastSportType_ = sport;
                } else {
                    // Builds a new Sport from both values instead of editing the held one, which a
                    // built message may share.
                    this.lastSportType_ =
                            Sport.newBuilder(this.lastSportType_).mergeFrom(sport).buildPartial();
                }
                this.bitField0_ |= 1024;
                return this;
            }

            /**
             * Same replace-or-merge rule as mergeLastSportType, applied to field 5 and bit 16.
             */
            public Builder mergeSportType(Sport sport) {
                if ((this.bitField0_ & 16) != 16
                        || this.sportType_ == Sport.getDefaultInstance()) {
                    this.sportType_ = sport;
                } else {
                    this.sportType_ =
                            Sport.newBuilder(this.sportType_).mergeFrom(sport).buildPartial();
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Stores the value and marks field 4 present. Any int is accepted and is written as
             * unsigned 32-bit, so -1 goes on the wire as 4294967295 and reads back as -1.
             */
            public Builder setAveragePace(int averagePace) {
                this.bitField0_ |= 8;
                this.averagePace_ = averagePace;
                return this;
            }

            /**
             * Stores the value and marks field 6 present with bit 32.
             */
            public Builder setEstFinishTime(int estFinishTime) {
                this.bitField0_ |= 32;
                this.estFinishTime_ = estFinishTime;
                return this;
            }

            /**
             * Stores the value and marks field 12 present with bit 2048.
             */
            public Builder setIntervalDist(int intervalDist) {
                this.bitField0_ |= 2048;
                this.intervalDist_ = intervalDist;
                return this;
            }

            /**
             * Stores the value and marks field 13 present with bit 4096.
             */
            public Builder setIntervalTime(int intervalTime) {
                this.bitField0_ |= 4096;
                this.intervalTime_ = intervalTime;
                return this;
            }

            /**
             * Stores the value and marks field 7 present with bit 64.
             */
            public Builder setLapNumber(int lapNumber) {
                this.bitField0_ |= 64;
                this.lapNumber_ = lapNumber;
                return this;
            }

            /**
             * Stores the value and marks field 3 present with bit 4.
             */
            public Builder setLapTime(int lapTime) {
                this.bitField0_ |= 4;
                this.lapTime_ = lapTime;
                return this;
            }

            /**
             * Rejects null with NullPointerException before changing anything; otherwise replaces
             * the held Sport and marks field 11 present.
             */
            public Builder setLastSportType(Sport sport) {
                if (sport != null) {
                    this.lastSportType_ = sport;
                    this.bitField0_ |= 1024;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Builds the given Sport builder with the checked build, so a builder missing either
             * required field throws UninitializedMessageException here and leaves this builder
             * unchanged.
             */
            public Builder setLastSportType(com.garmin.proto.generated.GDIEventSharingProto.Sport.Builder builder) {
                this.lastSportType_ = builder.build();
                this.bitField0_ |= 1024;
                return this;
            }

            /**
             * Stores the value and marks field 10 present with bit 512.
             */
            public Builder setLocalTime(int localTime) {
                this.bitField0_ |= 512;
                this.localTime_ = localTime;
                return this;
            }

            /**
             * Stores the value and marks field 8 present with bit 128.
             */
            public Builder setSessionDist(int sessionDist) {
                this.bitField0_ |= 128;
                this.sessionDist_ = sessionDist;
                return this;
            }

            /**
             * Stores the value and marks field 9 present with bit 256.
             */
            public Builder setSessionTime(int sessionTime) {
                this.bitField0_ |= 256;
                this.sessionTime_ = sessionTime;
                return this;
            }

            /**
             * Rejects null with NullPointerException; otherwise replaces the held Sport without
             * merging and marks field 5 present.
             */
            public Builder setSportType(Sport sport) {
                if (sport != null) {
                    this.sportType_ = sport;
                    this.bitField0_ |= 16;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Checked build of the given Sport builder; it throws if either Sport field is
             * missing, before field 5 is touched.
             */
            public Builder setSportType(com.garmin.proto.generated.GDIEventSharingProto.Sport.Builder builder) {
                this.sportType_ = builder.build();
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Stores the value and marks field 1 present with bit 1.
             */
            public Builder setTotalDistance(int totalDistance) {
                this.bitField0_ |= 1;
                this.totalDistance_ = totalDistance;
                return this;
            }

            /**
             * Stores the value and marks field 2 present with bit 2.
             */
            public Builder setTotalTime(int totalTime) {
                this.bitField0_ |= 2;
                this.totalTime_ = totalTime;
                return this;
            }
        }
    }

    /**
     * Read view implemented by both ActivityAlertDetails and its Builder, so code can inspect
     * either one without building a message first.
     */
    public interface ActivityAlertDetailsOrBuilder
            extends MessageLiteOrBuilder {
        int getAveragePace();

        int getEstFinishTime();

        int getIntervalDist();

        int getIntervalTime();

        int getLapNumber();

        int getLapTime();

        /**
         * Implementations return the held Sport even when it is absent; pair it with
         * hasLastSportType.
         */
        Sport getLastSportType();

        int getLocalTime();

        int getSessionDist();

        int getSessionTime();

        /**
         * Implementations return the held Sport even when it is absent; pair it with hasSportType.
         */
        Sport getSportType();

        int getTotalDistance();

        int getTotalTime();

        boolean hasAveragePace();

        boolean hasEstFinishTime();

        boolean hasIntervalDist();

        boolean hasIntervalTime();

        boolean hasLapNumber();

        boolean hasLapTime();

        boolean hasLastSportType();

        boolean hasLocalTime();

        boolean hasSessionDist();

        boolean hasSessionTime();

        boolean hasSportType();

        boolean hasTotalDistance();

        boolean hasTotalTime();
    }

    /**
     * Message with an AlertType enum (field 1) and an unsigned interval (field 2). It has no
     * required or nested fields, so every instance passes isInitialized.
     */
    public static final class AlertMessage
            extends GeneratedMessageLite
            implements AlertMessageOrBuilder {
        public static final AlertMessage defaultInstance = new AlertMessage(true);
        public static final int INTERVAL_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final long serialVersionUID = 0L;
        /**
         * Presence mask: bit 1 for type, bit 2 for interval.
         */
        public int bitField0_;
        public int interval_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;
        /**
         * Defaults to ACTIVITY_START, number 0, so an absent type reads as ACTIVITY_START; hasType
         * tells an explicit ACTIVITY_START from an absent one.
         */
        public AlertType type_;

        static {
            // Fills the shared empty instance with the default enum constant and 0 after it is
            // created.
            defaultInstance.initFields();
        }

        /**
         * Used only by Builder.buildPartial, which then copies the two fields and the mask.
         */
        private AlertMessage(Builder builder) {
            super(builder);
        }

        /**
         * Leaves type_ null until initFields runs; only the default instance uses it.
         */
        public AlertMessage(boolean noInit) {
        }

        public static AlertMessage getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            // ACTIVITY_START is the enum's number-0 constant and so the field default.
            this.type_ = AlertType.ACTIVITY_START;
            this.interval_ = 0;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder preloaded with the fields present in the given message.
         */
        public static Builder newBuilder(AlertMessage alertMessage) {
            return newBuilder().mergeFrom(alertMessage);
        }

        /**
         * Reads one length-prefixed message from the stream; returns null when the stream ends
         * before any prefix.
         */
        public static AlertMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static AlertMessage parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static AlertMessage parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static AlertMessage parseFrom(ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Reads from the CodedInputStream until tag 0; the final check cannot fail for this type.
         */
        public static AlertMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static AlertMessage parseFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        /**
         * Reads until the end of the stream, so the stream must hold exactly one message.
         */
        public static AlertMessage parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static AlertMessage parseFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Parses the whole array as one message.
         */
        public static AlertMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static AlertMessage parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        @Override
        public AlertMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the stored interval, 0 when never set; hasInterval tells whether it is present.
         */
        @Override
        public int getInterval() {
            return this.interval_;
        }

        /**
         * Sizes the present fields: an enum costs a tag byte plus its number as a varint, the
         * interval a tag byte plus its varint. Type ACTIVITY_DISTANCE (2) costs 1 + 1 = 2 bytes
         * and interval 200 costs 1 + 2 = 3, so both together give 5.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int total;
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // The enum is sized by its wire number from getNumber, not by its position in the
                // enum.
                size = 0 + CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                total = size + CodedOutputStream.computeUInt32Size(2, this.interval_);
            } else {
                total = size;
            }
            // Cached so that an enclosing SubscribeRequest or AlertStatusMessage reuses it for
            // length prefixes.
            this.memoizedSerializedSize = total;
            return total;
        }

        /**
         * Returns ACTIVITY_START when the type was never set; check hasType.
         */
        @Override
        public AlertType getType() {
            return this.type_;
        }

        @Override
        public boolean hasInterval() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * With no required or nested fields, the first call caches 1 and returns true; later calls
         * return the cached answer.
         */
        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            if (state == (byte) -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (state != (byte) 1) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Defers Java serialization to the base class's replacement object.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes type as an enum varint under field 1, then interval under field 2, each only when
         * present.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before writing, as the other message types do.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeEnum(1, this.type_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeUInt32(2, this.interval_);
            }
        }

        /**
         * Mutable collector for AlertMessage using the same two presence bits as the message.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<AlertMessage, AlertMessage.Builder>
                implements AlertMessageOrBuilder {
            public int bitField0_;
            public int interval_;
            /**
             * Starts at the default constant with its presence bit clear.
             */
            public AlertType type_ = AlertType.ACTIVITY_START;

            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builds for the parse methods and converts a failed check into
             * InvalidProtocolBufferException, which for this type does not occur.
             */
            private AlertMessage buildParsed() throws InvalidProtocolBufferException {
                AlertMessage buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial)
                        .asInvalidProtocolBufferException();
            }

            public static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Checked build; since AlertMessage has no required fields, the check passes for any
             * content.
             */
            @Override
            public AlertMessage build() {
                AlertMessage buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Copies both values and rebuilds the mask: toBits starts at 1 for type and drops to 0
             * if the builder lacks it, then bit 2 is added for interval.
             */
            @Override
            public AlertMessage buildPartial() {
                AlertMessage alertMessage = new AlertMessage(this);
                int fromBits = this.bitField0_;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                alertMessage.type_ = this.type_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                alertMessage.interval_ = this.interval_;
                alertMessage.bitField0_ = toBits;
                return alertMessage;
            }

            /**
             * Resets type to ACTIVITY_START and interval to 0 and clears both bits with the
             * complements -2 (~1) and -3 (~2).
             */
            @Override
            public Builder clear() {
                super.clear();
                this.type_ = AlertType.ACTIVITY_START;
                this.bitField0_ &= -2;
                this.interval_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * -3 is ~2, so only interval's bit drops.
             */
            public Builder clearInterval() {
                this.bitField0_ &= -3;
                this.interval_ = 0;
                return this;
            }

            /**
             * Puts back ACTIVITY_START, the field default, and drops bit 1 with -2.
             */
            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = AlertType.ACTIVITY_START;
                return this;
            }

            /**
             * Copies through an unchecked partial build into a new builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public AlertMessage getDefaultInstanceForType() {
                return AlertMessage.getDefaultInstance();
            }

            @Override
            public int getInterval() {
                return this.interval_;
            }

            @Override
            public AlertType getType() {
                return this.type_;
            }

            @Override
            public boolean hasInterval() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * No required fields, so the builder is always ready to build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is field 1 as a varint enum and tag 16 is field 2 as a varint; any other tag
             * goes to parseUnknownField, and tag 0 ends the loop.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 8) {
                        if (readTag != 16) {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                return this;
                            }
                        } else {
                            // A second occurrence of field 2 overwrites the first.
                            this.bitField0_ |= 2;
                            this.interval_ = codedInputStream.readUInt32();
                        }
                    } else {
                        // readEnum consumes the varint either way; a number outside 0 to 9 makes
                        // valueOf return null.
                        AlertType valueOf = AlertType.valueOf(codedInputStream.readEnum());
                        // A null result is dropped, leaving type and its presence bit as they
                        // were, so an unknown value neither sets nor clears the field.
                        if (valueOf != null) {
                            this.bitField0_ |= 1;
                            this.type_ = valueOf;
                        }
                    }
                }
            }

            /**
             * Copies each field present in the other message, overwriting the builder's value;
             * absent fields leave the builder's values alone.
             */
            @Override
            public Builder mergeFrom(AlertMessage alertMessage) {
                // Identity test against the shared empty instance, which has nothing to copy.
                if (alertMessage == AlertMessage.getDefaultInstance()) {
                    return this;
                }
                if (alertMessage.hasType()) {
                    setType(alertMessage.getType());
                }
                if (alertMessage.hasInterval()) {
                    setInterval(alertMessage.getInterval());
                }
                return this;
            }

            /**
             * Stores the value and marks interval present; any int is accepted and written as
             * unsigned 32-bit.
             */
            public Builder setInterval(int interval) {
                this.bitField0_ |= 2;
                this.interval_ = interval;
                return this;
            }

            /**
             * Rejects null with NullPointerException; otherwise stores the constant and marks type
             * present.
             */
            public Builder setType(AlertType alertType) {
                if (alertType != null) {
                    this.bitField0_ |= 1;
                    this.type_ = alertType;
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }

    /**
     * Read view shared by AlertMessage and its Builder.
     */
    public interface AlertMessageOrBuilder
            extends MessageLiteOrBuilder {
        int getInterval();

        AlertType getType();

        boolean hasInterval();

        boolean hasType();
    }

    /**
     * Extendable message with a repeated AlertType list (field 1) and an optional
     * ActivityAlertDetails (field 2), plus any extension values kept by the extendable base class.
     * The message's bit 1 marks activityDetails, while its Builder uses bit 1 for list ownership
     * and bit 2 for activityDetails; buildPartial translates between the two layouts.
     */
    public static final class AlertNotification
            extends GeneratedMessageLite.ExtendableMessage<AlertNotification>
            implements AlertNotificationOrBuilder {
        public static final int ACTIVITY_DETAILS_FIELD_NUMBER = 2;
        public static final int ALERT_TYPE_FIELD_NUMBER = 1;
        public static final AlertNotification defaultInstance = new AlertNotification(true);
        public static final long serialVersionUID = 0L;
        /**
         * Nested activity figures for field 2; starts as ActivityAlertDetails' default instance
         * rather than null.
         */
        public ActivityAlertDetails activityDetails_;
        /**
         * Read-only list once built: either the shared empty list or a builder's list wrapped by
         * unmodifiableList. Its size, not a mask bit, shows whether field 1 is present.
         */
        public List<AlertType> alertType_;
        /**
         * Only bit 1 is used, marking activityDetails present.
         */
        public int bitField0_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            // Fills the shared empty instance's fields after it is created.
            defaultInstance.initFields();
        }

        /**
         * Used only by Builder.buildPartial; the extendable base constructor takes the builder so
         * it can pick up extension state.
         */
        private AlertNotification(Builder builder) {
            super(builder);
        }

        /**
         * Leaves both fields null until initFields; only the default instance uses it.
         */
        public AlertNotification(boolean noInit) {
        }

        public static AlertNotification getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            // The shared empty list is read-only, so any builder must copy it before adding.
            this.alertType_ = Collections.emptyList();
            this.activityDetails_ = ActivityAlertDetails.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder preloaded from the given message, including its list and extension
         * values.
         */
        public static Builder newBuilder(AlertNotification alertNotification) {
            return newBuilder().mergeFrom(alertNotification);
        }

        /**
         * Reads one length-prefixed message; returns null when the stream ends before any prefix.
         */
        public static AlertNotification parseDelimitedFrom(InputStream inputStream)
                throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Registry form; the registry is where parseUnknownField looks up extension fields, so
         * extensions not registered there are skipped as unknown.
         */
        public static AlertNotification parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Parses the whole ByteString as one message, then checks activityDetails and extensions
         * through buildParsed.
         */
        public static AlertNotification parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        /**
         * Registry form of the ByteString parse; pass a registry holding the expected extensions.
         */
        public static AlertNotification parseFrom(ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Whole-input parse from a CodedInputStream without a registry.
         */
        public static AlertNotification parseFrom(CodedInputStream codedInputStream)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        /**
         * Whole-input parse with the given registry, checked through buildParsed.
         */
        public static AlertNotification parseFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        /**
         * Reads until the end of the stream, so the stream must hold exactly one message.
         */
        public static AlertNotification parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        /**
         * Registry form of the whole-stream parse.
         */
        public static AlertNotification parseFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Parses the whole array as one message.
         */
        public static AlertNotification parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        /**
         * Registry form of the byte-array parse.
         */
        public static AlertNotification parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        /**
         * Returns the held details even when field 2 is absent; hasActivityDetails tells whether
         * it is present.
         */
        @Override
        public ActivityAlertDetails getActivityDetails() {
            return this.activityDetails_;
        }

        @Override
        public AlertNotification getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Element at index i; i must be in 0 to count minus 1, otherwise the list throws
         * IndexOutOfBoundsException.
         */
        @Override
        public AlertType getAlertType(int i) {
            return this.alertType_.get(i);
        }

        @Override
        public int getAlertTypeCount() {
            return this.alertType_.size();
        }

        /**
         * Returns the internal read-only list itself, so callers cannot change it through this
         * reference.
         */
        @Override
        public List<AlertType> getAlertTypeList() {
            return this.alertType_;
        }

        /**
         * Adds up the list, written unpacked with one tag byte per element, the optional details,
         * and the extension bytes. A list [ACTIVITY_START, ACTIVITY_STOP] costs 2 value bytes plus
         * 2 tag bytes, 4 in all; present details add 1 tag byte, a length prefix and their own
         * size.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int total;
            int dataSize = 0;
            for (int index = 0; index < this.alertType_.size(); index++) {
                // Each element is sized by its wire number as a varint; numbers 0 to 9 always take
                // one byte.
                dataSize += CodedOutputStream.computeEnumSizeNoTag(this.alertType_.get(index).getNumber());
            }
            // every repeated element carries a one-byte tag
            int repeatedSize = dataSize + 0 + this.alertType_.size() * 1;
            // activityDetails is sized only when the message's bit 1 is set, even though the field
            // always holds an object.
            if ((this.bitField0_ & 1) == 1) {
                total = CodedOutputStream.computeMessageSize(2, this.activityDetails_) + repeatedSize;
            } else {
                total = repeatedSize;
            }
            // extensionsSerializedSize is provided by the extendable base and counts the stored
            // extension fields with their tags.
            memoized = total + extensionsSerializedSize();
            this.memoizedSerializedSize = memoized;
            return memoized;
        }

        /**
         * Tests the message's bit 1; in the builder the same field uses bit 2.
         */
        @Override
        public boolean hasActivityDetails() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Fails when present details fail their check, which happens through a nested Sport
         * missing a field, or when any stored extension is not initialized. The result is cached
         * after the first call.
         */
        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            boolean result = false;
            if (state != (byte) -1) {
                if (state == (byte) 1) {
                    result = true;
                }
                return result;
            } else if (hasActivityDetails() && !getActivityDetails().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (extensionsAreInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        /**
         * Defers Java serialization to the base class's replacement object.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Returns a fresh empty builder of this type.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a new builder preloaded from this message, its list shared read-only until the
         * builder changes it.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes the list unpacked as field 1, then the details as field 2, then the extensions,
         * giving ascending field-number order when the extensions use numbers above 2.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size caches here and in the nested details before any bytes are written.
            getSerializedSize();
            // Extension writer from the extendable base; it walks the stored extensions in
            // field-number order.
            GeneratedMessageLite.ExtendableMessage<AlertNotification>.ExtensionWriter newExtensionWriter =
                    newExtensionWriter();
            // One tag per element, the unpacked form; the parser accepts both this form and the
            // packed one.
            for (int i = 0; i < this.alertType_.size(); i++) {
                codedOutputStream.writeEnum(1, this.alertType_.get(i).getNumber());
            }
            // Details are written only when the message's bit 1 is set.
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeMessage(2, this.activityDetails_);
            }
            // 536870912 is 2^29, one past the largest legal field number, so every stored
            // extension is written at this point.
            newExtensionWriter.writeUntil(536870912, codedOutputStream);
        }

        /**
         * Mutable collector for AlertNotification, extendable so extension values can be set and
         * merged. Bit 1 of its mask means the builder owns a private ArrayList for the alert
         * types; bit 2 means activityDetails is present.
         */
        public static final class Builder
                extends GeneratedMessageLite.ExtendableBuilder<AlertNotification, AlertNotification.Builder>
                implements AlertNotificationOrBuilder {
            /**
             * Bit 1 is list ownership, not presence; bit 2 is the presence of activityDetails.
             */
            public int bitField0_;
            /**
             * Starts at ActivityAlertDetails' default instance, with bit 2 clear.
             */
            public ActivityAlertDetails activityDetails_ = ActivityAlertDetails.getDefaultInstance();
            /**
             * Starts as the shared read-only empty list; ensureAlertTypeIsMutable copies it before
             * the first change.
             */
            public List<AlertType> alertType_ = Collections.emptyList();

            /**
             * Fields take their initializer values; the hook called here has an empty body.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builds for the parse methods and reports a failed check on details or extensions as
             * InvalidProtocolBufferException.
             */
            private AlertNotification buildParsed() throws InvalidProtocolBufferException {
                AlertNotification buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial)
                        .asInvalidProtocolBufferException();
            }

            /**
             * Factory used by newBuilder and clone.
             */
            public static Builder create() {
                return new Builder();
            }

            /**
             * Copies the list into a new ArrayList once and sets bit 1, so later changes skip the
             * copy. Without the copy, an add would fail on the read-only empty list or change a
             * list that a built message also holds.
             */
            private void ensureAlertTypeIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.alertType_ = new ArrayList<>(this.alertType_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Empty hook; nothing is prepared eagerly.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * Rejects null with NullPointerException; otherwise appends to a list this builder
             * owns.
             */
            public Builder addAlertType(AlertType alertType) {
                if (alertType != null) {
                    ensureAlertTypeIsMutable();
                    this.alertType_.add(alertType);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Takes ownership of the list, then appends all given values through the base
             * builder's helper.
             */
            public Builder addAllAlertType(Iterable<? extends AlertType> iterable) {
                ensureAlertTypeIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.alertType_);
                return this;
            }

            /**
             * Checked build: throws UninitializedMessageException when present details or an
             * extension fail their check.
             */
            @Override
            public AlertNotification build() {
                AlertNotification buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Hands the list over: if this builder owns a mutable copy, the copy is wrapped
             * read-only and ownership bit 1 is cleared, so the message and the builder share it
             * and the next builder change copies it again. The builder's bit 2 becomes the
             * message's bit 1.
             */
            @Override
            public AlertNotification buildPartial() {
                AlertNotification alertNotification = new AlertNotification(this);
                int fromBits = this.bitField0_;
                int toBits = 0;
                if ((fromBits & 1) == 1) {
                    // Wrapping the builder's own field as well keeps the builder from changing the
                    // shared list without copying it first.
                    this.alertType_ = Collections.unmodifiableList(this.alertType_);
                    this.bitField0_ &= -2;
                }
                alertNotification.alertType_ = this.alertType_;
                // Builder bit 2 means details present and maps to message bit 1.
                if ((fromBits & 2) == 2) {
                    toBits = 1;
                }
                alertNotification.activityDetails_ = this.activityDetails_;
                alertNotification.bitField0_ = toBits;
                return alertNotification;
            }

            /**
             * Resets to the shared empty list and the default details and clears both bits: -2
             * drops ownership and -3 drops the details bit.
             */
            @Override
            public Builder clear() {
                // Lets the extendable base reset its own state first.
                super.clear();
                this.alertType_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.activityDetails_ = ActivityAlertDetails.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Puts back the default details and drops only bit 2 with -3 (~2), leaving list
             * ownership as it is.
             */
            public Builder clearActivityDetails() {
                this.activityDetails_ = ActivityAlertDetails.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Points at the shared empty list and drops ownership, so the next add copies the
             * empty list into a new ArrayList.
             */
            public Builder clearAlertType() {
                this.alertType_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Copies through an unchecked partial build into a new builder, which then shares the
             * list read-only with this builder until either one changes it.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Returns the held details even when bit 2 is clear.
             */
            @Override
            public ActivityAlertDetails getActivityDetails() {
                return this.activityDetails_;
            }

            @Override
            public AlertNotification getDefaultInstanceForType() {
                return AlertNotification.getDefaultInstance();
            }

            /**
             * Element at index i of the builder's current list; i must be in 0 to count minus 1.
             */
            @Override
            public AlertType getAlertType(int i) {
                return this.alertType_.get(i);
            }

            @Override
            public int getAlertTypeCount() {
                return this.alertType_.size();
            }

            /**
             * Read-only view of the current list. It follows later changes until the builder
             * switches to a different list object, for example on its next copy.
             */
            @Override
            public List<AlertType> getAlertTypeList() {
                return Collections.unmodifiableList(this.alertType_);
            }

            /**
             * Tests builder bit 2, the details bit in this layout.
             */
            @Override
            public boolean hasActivityDetails() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * Same rule as the message's check, computed afresh on each call.
             */
            @Override
            public final boolean isInitialized() {
                if (hasActivityDetails() && !getActivityDetails().isInitialized()) {
                    return false;
                }
                if (extensionsAreInitialized()) {
                    return true;
                }
                return false;
            }

            /**
             * Replaces the details when absent or still the shared default; otherwise merges field
             * by field into a new ActivityAlertDetails, so held {lapNumber 3} merged with {lapTime
             * 90} becomes {lapNumber 3, lapTime 90}. Bit 2 is set in either case.
             */
            public Builder mergeActivityDetails(ActivityAlertDetails activityAlertDetails) {
                if ((this.bitField0_ & 2) != 2
                        || this.activityDetails_ == ActivityAlertDetails.getDefaultInstance()) {
                    this.activityDetails_ = activityAlertDetails;
                } else {
                    this.activityDetails_ =
                            ActivityAlertDetails.newBuilder(
                                    this.activityDetails_).mergeFrom(activityAlertDetails).buildPartial();
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Reads field 1 both unpacked (tag 8, one varint per tag) and packed (tag 10, a byte
             * length followed by varints), appending in read order. Field 2 (tag 18) merges into
             * any details already held, and all other tags, extension fields included, go to
             * parseUnknownField.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag == 8) {
                        // An unknown enum number is consumed and dropped rather than appended.
                        AlertType valueOf = AlertType.valueOf(codedInputStream.readEnum());
                        if (valueOf != null) {
                            addAlertType(valueOf);
                        }
                    } else if (readTag == 10) {
                        // pushLimit confines reading to the packed block's byte length, so
                        // getBytesUntilLimit reaches 0 at its end; a block of three bytes 00 01 02
                        // appends ACTIVITY_START, ACTIVITY_STOP and ACTIVITY_DISTANCE.
                        int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                        while (codedInputStream.getBytesUntilLimit() > 0) {
                            // Unknown numbers inside a packed block are also read and dropped.
                            AlertType valueOf2 = AlertType.valueOf(codedInputStream.readEnum());
                            if (valueOf2 != null) {
                                addAlertType(valueOf2);
                            }
                        }
                        // Restores the outer limit so the tag loop continues with the rest of the
                        // message.
                        codedInputStream.popLimit(pushLimit);
                    } else if (readTag != 18) {
                        // Returns on an end-group tag; otherwise the field was skipped or stored
                        // as an extension and the loop continues.
                        if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            return this;
                        }
                    } else {
                        // Details arrive as a nested message under tag 18 (field 2, wire type 2);
                        // any held details are copied in first so occurrences merge.
                        ActivityAlertDetails.Builder newBuilder = ActivityAlertDetails.newBuilder();
                        if (hasActivityDetails()) {
                            newBuilder.mergeFrom(getActivityDetails());
                        }
                        codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                        // Partial build here; the required-field check on nested Sport values runs
                        // at the final build.
                        setActivityDetails(newBuilder.buildPartial());
                    }
                }
            }

            /**
             * Appends the other message's list to this one, merges its details, and merges its
             * extension values.
             */
            @Override
            public Builder mergeFrom(AlertNotification alertNotification) {
                if (alertNotification == AlertNotification.getDefaultInstance()) {
                    return this;
                }
                if (!alertNotification.alertType_.isEmpty()) {
                    // When this list is empty, it simply takes the other message's read-only list
                    // and clears ownership, deferring the copy to the next change.
                    if (this.alertType_.isEmpty()) {
                        this.alertType_ = alertNotification.alertType_;
                        this.bitField0_ &= -2;
                    } else {
                        // Otherwise takes ownership and appends, so earlier entries keep their
                        // positions.
                        ensureAlertTypeIsMutable();
                        this.alertType_.addAll(alertNotification.alertType_);
                    }
                }
                if (alertNotification.hasActivityDetails()) {
                    mergeActivityDetails(alertNotification.getActivityDetails());
                }
                // Extension values are merged by the extendable base class.
                mergeExtensionFields(alertNotification);
                return this;
            }

            /**
             * Rejects null with NullPointerException; otherwise replaces the details without
             * merging and sets bit 2.
             */
            public Builder setActivityDetails(ActivityAlertDetails activityAlertDetails) {
                if (activityAlertDetails != null) {
                    this.activityDetails_ = activityAlertDetails;
                    this.bitField0_ |= 2;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Checked build of the given builder, which throws when a nested Sport lacks a field,
             * before bit 2 or the held details change.
             */
            public Builder setActivityDetails(com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetails.Builder builder) {
                this.activityDetails_ = builder.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Rejects null; otherwise takes ownership and replaces the element at i, which must be
             * in 0 to count minus 1 or the list throws IndexOutOfBoundsException.
             */
            public Builder setAlertType(int i, AlertType alertType) {
                if (alertType != null) {
                    ensureAlertTypeIsMutable();
                    this.alertType_.set(i, alertType);
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }

    /**
     * Read view shared by AlertNotification and its Builder, including the extension accessors of
     * the extendable base.
     */
    public interface AlertNotificationOrBuilder
            extends GeneratedMessageLite.ExtendableMessageOrBuilder<AlertNotification> {
        ActivityAlertDetails getActivityDetails();

        AlertType getAlertType(int i);

        int getAlertTypeCount();

        /**
         * In the message this is the internal read-only list; in the builder it is a read-only
         * view.
         */
        List<AlertType> getAlertTypeList();

        boolean hasActivityDetails();
    }

    /**
     * Alert kinds sent as enum numbers 0 to 9; for each constant the position and the wire number
     * are equal.
     */
    public enum AlertType
            implements Internal.EnumLite {
        /**
         * Each constant passes its position and its wire number; only the number is kept.
         */
        ACTIVITY_START(0, 0),
        ACTIVITY_STOP(1, 1),
        ACTIVITY_DISTANCE(2, 2),
        ACTIVITY_TIME(3, 3),
        ACTIVITY_AUTO_LAP(4, 4),
        ACTIVITY_MANUAL_LAP(5, 5),
        ACTIVITY_TRANSITION(6, 6),
        SWITCHER_STATUS_CHANGE(7, 7),
        LAUNCH_MONITOR(8, 8),
        NAVIGATION_UPDATE(9, 9);

        /**
         * Wire numbers as int constants for code that handles raw numbers.
         */
        public static final int ACTIVITY_AUTO_LAP_VALUE = 4;
        public static final int ACTIVITY_DISTANCE_VALUE = 2;
        public static final int ACTIVITY_MANUAL_LAP_VALUE = 5;
        public static final int ACTIVITY_START_VALUE = 0;
        public static final int ACTIVITY_STOP_VALUE = 1;
        public static final int ACTIVITY_TIME_VALUE = 3;
        public static final int ACTIVITY_TRANSITION_VALUE = 6;
        public static final int LAUNCH_MONITOR_VALUE = 8;
        public static final int NAVIGATION_UPDATE_VALUE = 9;
        public static final int SWITCHER_STATUS_CHANGE_VALUE = 7;
        /**
         * Number-to-constant lookup for the runtime; like valueOf, it returns null for numbers
         * outside 0 to 9.
         */
        public static Internal.EnumLiteMap<AlertType> internalValueMap = new Internal.EnumLiteMap<AlertType>() {
            @Override
            public AlertType findValueByNumber(int number) {
                return AlertType.valueOf(number);
            }
        };
        /**
         * The wire number returned by getNumber and written by writeEnum.
         */
        public final int value;

        /**
         * The position argument is not stored; only the wire number is kept.
         */
        AlertType(int index, int value) {
            this.value = value;
        }

        /**
         * Hands out the shared lookup object.
         */
        public static Internal.EnumLiteMap<AlertType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Maps a wire number to its constant by testing 0 to 9 in turn. Any other number, such as
         * 10 or -1, yields null, which every parser here treats as an unknown value and drops.
         */
        public static AlertType valueOf(int number) {
            if (number == 0) {
                return ACTIVITY_START;
            }
            if (number == 1) {
                return ACTIVITY_STOP;
            }
            if (number == 2) {
                return ACTIVITY_DISTANCE;
            }
            if (number == 3) {
                return ACTIVITY_TIME;
            }
            if (number == 4) {
                return ACTIVITY_AUTO_LAP;
            }
            if (number == 5) {
                return ACTIVITY_MANUAL_LAP;
            }
            if (number == 6) {
                return ACTIVITY_TRANSITION;
            }
            if (number == 7) {
                return SWITCHER_STATUS_CHANGE;
            }
            if (number == 8) {
                return LAUNCH_MONITOR;
            }
            // Numbers above 9 or below 0 fall out here with null.
            if (number != 9) {
                return null;
            }
            return NAVIGATION_UPDATE;
        }

        /**
         * Returns the wire number; final so no constant can change it.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Message with no fields. It serializes to zero bytes, and any bytes given to the parser are
     * skipped as unknown fields.
     */
    public static final class AlertSupportRequest
            extends GeneratedMessageLite
            implements AlertSupportRequestOrBuilder {
        public static final AlertSupportRequest defaultInstance = new AlertSupportRequest(true);
        public static final long serialVersionUID = 0L;
        /**
         * Cache for isInitialized; becomes 1 on the first call.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize; becomes 0 on the first call.
         */
        public int memoizedSerializedSize = -1;

        static {
            // Nothing to fill; initFields has no fields to set.
            defaultInstance.initFields();
        }

        /**
         * Used only by Builder.buildPartial.
         */
        private AlertSupportRequest(Builder builder) {
            super(builder);
        }

        /**
         * Used only for the shared default instance.
         */
        public AlertSupportRequest(boolean noInit) {
        }

        public static AlertSupportRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * No fields to reset.
         */
        private void initFields() {
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * The copy source has no fields, so the new builder is empty either way.
         */
        public static Builder newBuilder(AlertSupportRequest alertSupportRequest) {
            return newBuilder().mergeFrom(alertSupportRequest);
        }

        /**
         * Reads a length prefix and skips that many bytes as unknown fields; returns null when the
         * stream ends before any prefix.
         */
        public static AlertSupportRequest parseDelimitedFrom(InputStream inputStream)
                throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static AlertSupportRequest parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Any content in the ByteString is skipped; the result carries no data.
         */
        public static AlertSupportRequest parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static AlertSupportRequest parseFrom(ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite))
                    .buildParsed();
        }

        public static AlertSupportRequest parseFrom(CodedInputStream codedInputStream)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static AlertSupportRequest parseFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        /**
         * Reads and skips everything up to the end of the stream.
         */
        public static AlertSupportRequest parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static AlertSupportRequest parseFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Parses the array by skipping all of its fields.
         */
        public static AlertSupportRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static AlertSupportRequest parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        @Override
        public AlertSupportRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * No fields, so the first call caches and returns 0 and later calls return the cached 0.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * No fields can fail, so the first call caches 1 and returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            if (state == (byte) -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (state != (byte) 1) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Defers Java serialization to the base class's replacement object.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes no bytes; the size call only fills the cache.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
        }

        /**
         * Builder with no fields; it exists so the type follows the same build and parse pattern
         * as the others.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<AlertSupportRequest, AlertSupportRequest.Builder>
                implements AlertSupportRequestOrBuilder {
            /**
             * No fields to set; the hook called here has an empty body.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builds for the parse methods; the check cannot fail for this type.
             */
            private AlertSupportRequest buildParsed() throws InvalidProtocolBufferException {
                AlertSupportRequest buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial)
                        .asInvalidProtocolBufferException();
            }

            public static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Checked build that always passes, since there are no required fields.
             */
            @Override
            public AlertSupportRequest build() {
                AlertSupportRequest buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public AlertSupportRequest buildPartial() {
                // Creates the message with nothing to copy.
                return new AlertSupportRequest(this);
            }

            /**
             * Lets the base builder reset its own state; there is nothing else to clear.
             */
            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            /**
             * Copies through a partial build, which carries no data.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public AlertSupportRequest getDefaultInstanceForType() {
                return AlertSupportRequest.getDefaultInstance();
            }

            /**
             * No required fields, so the builder is always ready.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Skips every field until readTag returns 0 at the end of input, or parseUnknownField
             * returns false on an end-group tag.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                int readTag;
                do {
                    readTag = codedInputStream.readTag();
                } while (readTag != 0 && parseUnknownField(codedInputStream, extensionRegistryLite, readTag));
                return this;
            }

            /**
             * No fields to copy, so the builder is returned unchanged for any input.
             */
            @Override
            public Builder mergeFrom(AlertSupportRequest alertSupportRequest) {
                if (alertSupportRequest == AlertSupportRequest.getDefaultInstance()) {
                }
                return this;
            }
        }
    }

    /**
     * Read view with no accessors, shared by AlertSupportRequest and its Builder.
     */
    public interface AlertSupportRequestOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Message with two repeated lists: supported AlertType values (field 1) and unsigned version
     * numbers (field 2). It has no presence mask, since list size stands for presence; lists are
     * written unpacked and read in either packed or unpacked form.
     */
    public static final class AlertSupportResponse
            extends GeneratedMessageLite
            implements AlertSupportResponseOrBuilder {
        public static final AlertSupportResponse defaultInstance = new AlertSupportResponse(true);
        public static final int SUPPORTED_ALERTS_FIELD_NUMBER = 1;
        public static final int VERSION_NUM_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0L;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;
        /**
         * Read-only list once built: the shared empty list or a builder's list wrapped read-only.
         */
        public List<AlertType> supportedAlerts_;
        /**
         * Version numbers boxed as Integer; getVersionNum unboxes them.
         */
        public List<Integer> versionNum_;

        static {
            // Fills the shared empty instance with the shared empty lists.
            defaultInstance.initFields();
        }

        /**
         * Used only by Builder.buildPartial, which then sets both lists.
         */
        private AlertSupportResponse(Builder builder) {
            super(builder);
        }

        /**
         * Leaves both lists null until initFields; only the default instance uses it.
         */
        public AlertSupportResponse(boolean noInit) {
        }

        public static AlertSupportResponse getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            // Both defaults are the shared read-only empty list.
            this.supportedAlerts_ = Collections.emptyList();
            this.versionNum_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder that shares the given message's lists read-only until it changes them.
         */
        public static Builder newBuilder(AlertSupportResponse alertSupportResponse) {
            return newBuilder().mergeFrom(alertSupportResponse);
        }

        /**
         * Reads one length-prefixed message; returns null when the stream ends before any prefix.
         */
        public static AlertSupportResponse parseDelimitedFrom(InputStream inputStream)
                throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static AlertSupportResponse parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Parses the whole ByteString as one message; this type has no required fields, so only
         * malformed bytes make it fail.
         */
        public static AlertSupportResponse parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static AlertSupportResponse parseFrom(ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Whole-input parse from a CodedInputStream.
         */
        public static AlertSupportResponse parseFrom(CodedInputStream codedInputStream)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static AlertSupportResponse parseFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        /**
         * Reads until the end of the stream, so the stream must hold exactly one message.
         */
        public static AlertSupportResponse parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static AlertSupportResponse parseFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Parses the whole array as one message.
         */
        public static AlertSupportResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static AlertSupportResponse parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        @Override
        public AlertSupportResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Both lists are written unpacked, so each element costs one tag byte plus its varint.
         * supportedAlerts [LAUNCH_MONITOR] with versionNum [1, 300] gives (1 + 1) + (1 + 1) + (1 +
         * 2) = 7 bytes.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int total;
            int alertsDataSize = 0;
            for (int index = 0; index < this.supportedAlerts_.size(); index++) {
                alertsDataSize += CodedOutputStream.computeEnumSizeNoTag(this.supportedAlerts_.get(index).getNumber());
            }
            // every repeated element carries a one-byte tag
            int repeatedSize = alertsDataSize + 0 + this.supportedAlerts_.size() * 1;
            int versionDataSize = 0;
            for (int index = 0; index < this.versionNum_.size(); index++) {
                // Each version number is sized as an unsigned 32-bit varint, so 300 takes two
                // bytes and a negative int takes five.
                versionDataSize += CodedOutputStream.computeUInt32SizeNoTag(this.versionNum_.get(index).intValue());
            }
            // getVersionNumList returns the same list as versionNum_, so this adds one tag byte
            // per version number, matching the one tag per element written by writeTo.
            total = (repeatedSize + versionDataSize) + (getVersionNumList().size() * 1);
            this.memoizedSerializedSize = total;
            return total;
        }

        /**
         * Element at index i; i must be in 0 to count minus 1.
         */
        @Override
        public AlertType getSupportedAlerts(int i) {
            return this.supportedAlerts_.get(i);
        }

        @Override
        public int getSupportedAlertsCount() {
            return this.supportedAlerts_.size();
        }

        /**
         * Returns the internal read-only list itself.
         */
        @Override
        public List<AlertType> getSupportedAlertsList() {
            return this.supportedAlerts_;
        }

        /**
         * Unboxes the element at index i; i must be in 0 to count minus 1.
         */
        @Override
        public int getVersionNum(int i) {
            return this.versionNum_.get(i).intValue();
        }

        @Override
        public int getVersionNumCount() {
            return this.versionNum_.size();
        }

        /**
         * Returns the internal read-only list of boxed numbers.
         */
        @Override
        public List<Integer> getVersionNumList() {
            return this.versionNum_;
        }

        /**
         * No required fields, so the first call caches 1 and returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            if (state == (byte) -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (state != (byte) 1) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Defers Java serialization to the base class's replacement object.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes every supported alert under field 1 and then every version number under field 2,
         * one tag per element.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before writing.
            getSerializedSize();
            for (int i = 0; i < this.supportedAlerts_.size(); i++) {
                codedOutputStream.writeEnum(1, this.supportedAlerts_.get(i).getNumber());
            }
            for (int i = 0; i < this.versionNum_.size(); i++) {
                codedOutputStream.writeUInt32(2, this.versionNum_.get(i).intValue());
            }
        }

        /**
         * Mutable collector for AlertSupportResponse. Bit 1 marks supportedAlerts_ as a private
         * list this builder may change and bit 2 does the same for versionNum_; neither is a
         * presence bit.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<AlertSupportResponse, AlertSupportResponse.Builder>
                implements AlertSupportResponseOrBuilder {
            /**
             * Ownership bits only: bit 1 for the alert list, bit 2 for the version list.
             */
            public int bitField0_;
            /**
             * Starts as the shared read-only empty list, copied on first change.
             */
            public List<AlertType> supportedAlerts_ = Collections.emptyList();
            /**
             * Starts as the shared read-only empty list, copied on first change.
             */
            public List<Integer> versionNum_ = Collections.emptyList();

            /**
             * Fields take their initializer values; the hook called here has an empty body.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builds for the parse methods; the check cannot fail for this type.
             */
            private AlertSupportResponse buildParsed() throws InvalidProtocolBufferException {
                AlertSupportResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial)
                        .asInvalidProtocolBufferException();
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Copies the alert list into a new ArrayList once and sets bit 1, so neither the
             * shared empty list nor a list held by a built message is changed.
             */
            private void ensureSupportedAlertsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.supportedAlerts_ = new ArrayList<>(this.supportedAlerts_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Copies the version list into a new ArrayList once and sets bit 2, for the same
             * reason.
             */
            private void ensureVersionNumIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.versionNum_ = new ArrayList<>(this.versionNum_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * Empty hook; nothing is prepared eagerly.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * Takes ownership of the alert list, then appends all given values through the base
             * builder's helper.
             */
            public Builder addAllSupportedAlerts(Iterable<? extends AlertType> iterable) {
                ensureSupportedAlertsIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.supportedAlerts_);
                return this;
            }

            /**
             * Takes ownership of the version list, then appends all given values through the base
             * builder's helper.
             */
            public Builder addAllVersionNum(Iterable<? extends Integer> iterable) {
                ensureVersionNumIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.versionNum_);
                return this;
            }

            /**
             * Rejects null with NullPointerException; otherwise appends to an owned list.
             */
            public Builder addSupportedAlerts(AlertType alertType) {
                if (alertType != null) {
                    ensureSupportedAlertsIsMutable();
                    this.supportedAlerts_.add(alertType);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Boxes and appends; any int is accepted and written as unsigned 32-bit.
             */
            public Builder addVersionNum(int versionNum) {
                ensureVersionNumIsMutable();
                this.versionNum_.add(Integer.valueOf(versionNum));
                return this;
            }

            /**
             * Checked build that passes for any content, since there are no required fields.
             */
            @Override
            public AlertSupportResponse build() {
                AlertSupportResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Hands both lists over read-only and drops their ownership bits, so the builder and
             * the message share them until the builder's next change copies the list it touches.
             * The message has no mask to fill.
             */
            @Override
            public AlertSupportResponse buildPartial() {
                AlertSupportResponse alertSupportResponse = new AlertSupportResponse(this);
                int fromBits = this.bitField0_;
                // Only a list this builder owns needs wrapping; a shared list is already
                // read-only.
                if ((fromBits & 1) == 1) {
                    this.supportedAlerts_ = Collections.unmodifiableList(this.supportedAlerts_);
                    this.bitField0_ &= -2;
                }
                alertSupportResponse.supportedAlerts_ = this.supportedAlerts_;
                // Tests the current mask rather than fromBits; only bit 1 was cleared above, so
                // bit 2 reads the same either way.
                if ((this.bitField0_ & 2) == 2) {
                    this.versionNum_ = Collections.unmodifiableList(this.versionNum_);
                    this.bitField0_ &= -3;
                }
                alertSupportResponse.versionNum_ = this.versionNum_;
                return alertSupportResponse;
            }

            /**
             * Resets both lists to the shared empty list and drops both ownership bits with -2
             * (~1) and -3 (~2).
             */
            @Override
            public Builder clear() {
                super.clear();
                this.supportedAlerts_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.versionNum_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Points at the shared empty list and drops ownership, so the next add copies it.
             */
            public Builder clearSupportedAlerts() {
                this.supportedAlerts_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Points at the shared empty list and drops ownership of the version list.
             */
            public Builder clearVersionNum() {
                this.versionNum_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Copies through a partial build; the clone shares the lists read-only with this
             * builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public AlertSupportResponse getDefaultInstanceForType() {
                return AlertSupportResponse.getDefaultInstance();
            }

            @Override
            public AlertType getSupportedAlerts(int i) {
                return this.supportedAlerts_.get(i);
            }

            @Override
            public int getSupportedAlertsCount() {
                return this.supportedAlerts_.size();
            }

            /**
             * Read-only view of the builder's current alert list.
             */
            @Override
            public List<AlertType> getSupportedAlertsList() {
                return Collections.unmodifiableList(this.supportedAlerts_);
            }

            @Override
            public int getVersionNum(int i) {
                return this.versionNum_.get(i).intValue();
            }

            @Override
            public int getVersionNumCount() {
                return this.versionNum_.size();
            }

            @Override
            public List<Integer> getVersionNumList() {
                // Read-only view of the builder's current version list.
                return Collections.unmodifiableList(this.versionNum_);
            }

            /**
             * No required fields, so the builder is always ready.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 adds one alert unpacked and tag 10 reads a packed block of alerts; tag 16 adds
             * one version number and tag 18 reads a packed block of them. Every element is
             * appended in read order, and unknown alert numbers are dropped.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag == 8) {
                        AlertType valueOf = AlertType.valueOf(codedInputStream.readEnum());
                        if (valueOf != null) {
                            addSupportedAlerts(valueOf);
                        }
                    } else if (readTag == 10) {
                        // The packed block's length limits the reads, so the inner loop stops
                        // exactly at its end.
                        int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                        while (codedInputStream.getBytesUntilLimit() > 0) {
                            AlertType valueOf2 = AlertType.valueOf(codedInputStream.readEnum());
                            if (valueOf2 != null) {
                                addSupportedAlerts(valueOf2);
                            }
                        }
                        // Restores the outer limit before the next tag is read.
                        codedInputStream.popLimit(pushLimit);
                    } else if (readTag == 16) {
                        // Same ownership step that addVersionNum would take, done inline before
                        // the add.
                        ensureVersionNumIsMutable();
                        this.versionNum_.add(Integer.valueOf(codedInputStream.readUInt32()));
                    } else if (readTag == 18) {
                        // Packed version numbers: a block of length 3 with bytes 01 AC 02 appends
                        // 1 and then 300.
                        int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                        while (codedInputStream.getBytesUntilLimit() > 0) {
                            addVersionNum(codedInputStream.readUInt32());
                        }
                        // Restores the outer limit after the packed block.
                        codedInputStream.popLimit(pushLimit);
                    } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        return this;
                    }
                }
            }

            /**
             * Appends both of the other message's lists to this builder's lists, in that order.
             */
            @Override
            public Builder mergeFrom(AlertSupportResponse alertSupportResponse) {
                if (alertSupportResponse == AlertSupportResponse.getDefaultInstance()) {
                    return this;
                }
                if (!alertSupportResponse.supportedAlerts_.isEmpty()) {
                    // An empty own list simply takes the other's read-only list and clears
                    // ownership, deferring the copy to the next change.
                    if (this.supportedAlerts_.isEmpty()) {
                        this.supportedAlerts_ = alertSupportResponse.supportedAlerts_;
                        this.bitField0_ &= -2;
                    } else {
                        // Otherwise takes ownership and appends after the existing entries.
                        ensureSupportedAlertsIsMutable();
                        this.supportedAlerts_.addAll(alertSupportResponse.supportedAlerts_);
                    }
                }
                if (!alertSupportResponse.versionNum_.isEmpty()) {
                    // Same sharing rule for the version list, using ownership bit 2.
                    if (this.versionNum_.isEmpty()) {
                        this.versionNum_ = alertSupportResponse.versionNum_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureVersionNumIsMutable();
                        this.versionNum_.addAll(alertSupportResponse.versionNum_);
                    }
                }
                return this;
            }

            /**
             * Rejects null; otherwise replaces the element at i, which must be in 0 to count minus
             * 1.
             */
            public Builder setSupportedAlerts(int i, AlertType alertType) {
                if (alertType != null) {
                    ensureSupportedAlertsIsMutable();
                    this.supportedAlerts_.set(i, alertType);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Replaces the version number at i, which must be in 0 to count minus 1, after taking
             * ownership of the list.
             */
            public Builder setVersionNum(int i, int versionNum) {
                ensureVersionNumIsMutable();
                this.versionNum_.set(i, Integer.valueOf(versionNum));
                return this;
            }
        }
    }

    /**
     * Read view shared by AlertSupportResponse and its Builder.
     */
    public interface AlertSupportResponseOrBuilder
            extends MessageLiteOrBuilder {
        AlertType getSupportedAlerts(int i);

        int getSupportedAlertsCount();

        List<AlertType> getSupportedAlertsList();

        int getVersionNum(int i);

        int getVersionNumCount();

        List<Integer> getVersionNumList();
    }

    /**
     * Envelope with five optional nested messages, one per field 1 to 5: subscribe request,
     * subscribe response, alert notification, support request and support response. The shown code
     * places no limit on how many are present together; each has its own bit, 1 << (n - 1) for
     * field n.
     */
    public static final class EventSharingService
            extends GeneratedMessageLite
            implements EventSharingServiceOrBuilder {
        public static final int ALERT_NOTIFICATION_FIELD_NUMBER = 3;
        public static final EventSharingService defaultInstance = new EventSharingService(true);
        public static final int SUBSCRIBE_REQUEST_FIELD_NUMBER = 1;
        public static final int SUBSCRIBE_RESPONSE_FIELD_NUMBER = 2;
        public static final int SUPPORT_REQUEST_FIELD_NUMBER = 4;
        public static final int SUPPORT_RESPONSE_FIELD_NUMBER = 5;
        public static final long serialVersionUID = 0L;
        /**
         * Field 3, defaulting to AlertNotification's shared empty instance.
         */
        public AlertNotification alertNotification_;
        /**
         * Presence mask: 1 request, 2 response, 4 notification, 8 support request, 16 support
         * response.
         */
        public int bitField0_;
        /**
         * Cache for isInitialized: -1 before the first call, then 1 or 0.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize; -1 until the first call.
         */
        public int memoizedSerializedSize = -1;
        public SubscribeRequest subscribeRequest_;
        public SubscribeResponse subscribeResponse_;
        public AlertSupportRequest supportRequest_;
        public AlertSupportResponse supportResponse_;

        static {
            // Fills the shared empty instance with each nested type's default instance.
            defaultInstance.initFields();
        }

        /**
         * Used only by Builder.buildPartial, which then copies all five parts and the mask.
         */
        private EventSharingService(Builder builder) {
            super(builder);
        }

        /**
         * Leaves all five parts null until initFields; only the default instance uses it.
         */
        public EventSharingService(boolean noInit) {
        }

        public static EventSharingService getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Every part defaults to its type's shared empty instance, so getters return an empty
         * message rather than null when a part is absent.
         */
        private void initFields() {
            this.subscribeRequest_ = SubscribeRequest.getDefaultInstance();
            this.subscribeResponse_ = SubscribeResponse.getDefaultInstance();
            this.alertNotification_ = AlertNotification.getDefaultInstance();
            this.supportRequest_ = AlertSupportRequest.getDefaultInstance();
            this.supportResponse_ = AlertSupportResponse.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder preloaded by merging each part present in the given message.
         */
        public static Builder newBuilder(EventSharingService eventSharingService) {
            return newBuilder().mergeFrom(eventSharingService);
        }

        /**
         * Reads one length-prefixed envelope; returns null when the stream ends before any prefix.
         */
        public static EventSharingService parseDelimitedFrom(InputStream inputStream)
                throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static EventSharingService parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Parses the whole ByteString, then checks the response and notification parts through
         * buildParsed.
         */
        public static EventSharingService parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static EventSharingService parseFrom(ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Whole-input parse from a CodedInputStream, checked afterwards.
         */
        public static EventSharingService parseFrom(CodedInputStream codedInputStream)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static EventSharingService parseFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        /**
         * Reads until the end of the stream, so the stream must hold exactly one envelope.
         */
        public static EventSharingService parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static EventSharingService parseFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Parses the whole array as one envelope.
         */
        public static EventSharingService parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static EventSharingService parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        /**
         * Returns the held notification even when field 3 is absent.
         */
        @Override
        public AlertNotification getAlertNotification() {
            return this.alertNotification_;
        }

        @Override
        public EventSharingService getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Each present part costs one tag byte, a varint length prefix and its own size. An empty
         * AlertSupportRequest as field 4 costs 1 + 1 + 0 = 2 bytes, so a part that is present but
         * empty still reaches the wire.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int total;
            // size collects field 1 and total picks it up before the other parts are added.
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeMessageSize(1, this.subscribeRequest_);
            }
            if ((this.bitField0_ & 2) == 2) {
                total = size + CodedOutputStream.computeMessageSize(2, this.subscribeResponse_);
            } else {
                total = size;
            }
            if ((this.bitField0_ & 4) == 4) {
                // Includes the notification's extension bytes, since its getSerializedSize counts
                // them.
                total += CodedOutputStream.computeMessageSize(3, this.alertNotification_);
            }
            if ((this.bitField0_ & 8) == 8) {
                total += CodedOutputStream.computeMessageSize(4, this.supportRequest_);
            }
            if ((this.bitField0_ & 16) == 16) {
                total += CodedOutputStream.computeMessageSize(5, this.supportResponse_);
            }
            // Cached so a later writeTo reuses the count.
            this.memoizedSerializedSize = total;
            return total;
        }

        /**
         * Returns the held request even when field 1 is absent.
         */
        @Override
        public SubscribeRequest getSubscribeRequest() {
            return this.subscribeRequest_;
        }

        @Override
        public SubscribeResponse getSubscribeResponse() {
            return this.subscribeResponse_;
        }

        @Override
        public AlertSupportRequest getSupportRequest() {
            return this.supportRequest_;
        }

        @Override
        public AlertSupportResponse getSupportResponse() {
            return this.supportResponse_;
        }

        /**
         * Tests bit 4, field 3.
         */
        @Override
        public boolean hasAlertNotification() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasSubscribeRequest() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasSubscribeResponse() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasSupportRequest() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasSupportResponse() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Checks only the subscribe response and the notification, since their types can fail:
         * AlertStatusMessage requires subscribeStatus, and notification details can hold a Sport
         * missing a field. The other three part types have no required fields. The result is
         * cached.
         */
        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            boolean result = false;
            if (state != (byte) -1) {
                if (state == (byte) 1) {
                    result = true;
                }
                return result;
            } else if (hasSubscribeResponse() && !getSubscribeResponse().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (hasAlertNotification() && !getAlertNotification().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Defers Java serialization to the base class's replacement object.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a new builder preloaded from this envelope.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes each present part as a tagged, length-prefixed message in field order 1 to 5.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size caches here and in every present part before writing.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeMessage(1, this.subscribeRequest_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeMessage(2, this.subscribeResponse_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeMessage(3, this.alertNotification_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeMessage(4, this.supportRequest_);
            }
            if ((this.bitField0_ & 16) == 16) {
                codedOutputStream.writeMessage(5, this.supportResponse_);
            }
        }

        /**
         * Mutable collector for EventSharingService with the same five bits as the message.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<EventSharingService, EventSharingService.Builder>
                implements EventSharingServiceOrBuilder {
            /**
             * Presence mask, laid out as in the message.
             */
            public int bitField0_;
            /**
             * Each part starts at its type's shared empty instance with its bit clear.
             */
            public AlertNotification alertNotification_ = AlertNotification.getDefaultInstance();
            public SubscribeRequest subscribeRequest_ = SubscribeRequest.getDefaultInstance();
            public SubscribeResponse subscribeResponse_ = SubscribeResponse.getDefaultInstance();
            public AlertSupportRequest supportRequest_ = AlertSupportRequest.getDefaultInstance();
            public AlertSupportResponse supportResponse_ = AlertSupportResponse.getDefaultInstance();

            /**
             * Fields take their initializer values; the hook called here has an empty body.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builds for the parse methods, turning a failed check into
             * InvalidProtocolBufferException.
             */
            private EventSharingService buildParsed() throws InvalidProtocolBufferException {
                EventSharingService buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial)
                        .asInvalidProtocolBufferException();
            }

            public static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Checked build: throws UninitializedMessageException when the response or
             * notification part fails its check.
             */
            @Override
            public EventSharingService build() {
                EventSharingService buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Copies all five parts and rebuilds the mask: toBits starts at 1 for the request and
             * drops to 0 if it is absent, then bits 2, 4, 8 and 16 are added for the present
             * parts. Parts are shared with the built envelope, not copied.
             */
            @Override
            public EventSharingService buildPartial() {
                EventSharingService eventSharingService = new EventSharingService(this);
                int fromBits = this.bitField0_;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                eventSharingService.subscribeRequest_ = this.subscribeRequest_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                eventSharingService.subscribeResponse_ = this.subscribeResponse_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                eventSharingService.alertNotification_ = this.alertNotification_;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                eventSharingService.supportRequest_ = this.supportRequest_;
                if ((fromBits & 16) == 16) {
                    toBits |= 16;
                }
                eventSharingService.supportResponse_ = this.supportResponse_;
                eventSharingService.bitField0_ = toBits;
                return eventSharingService;
            }

            /**
             * Resets every part to its shared empty instance and clears each bit with its
             * complement: -2, -3, -5, -9 and -17.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.subscribeRequest_ = SubscribeRequest.getDefaultInstance();
                this.bitField0_ &= -2;
                this.subscribeResponse_ = SubscribeResponse.getDefaultInstance();
                this.bitField0_ &= -3;
                this.alertNotification_ = AlertNotification.getDefaultInstance();
                this.bitField0_ &= -5;
                this.supportRequest_ = AlertSupportRequest.getDefaultInstance();
                this.bitField0_ &= -9;
                this.supportResponse_ = AlertSupportResponse.getDefaultInstance();
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Puts back the shared empty notification and drops bit 4 with -5 (~4).
             */
            public Builder clearAlertNotification() {
                this.alertNotification_ = AlertNotification.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Puts back the shared empty request and drops bit 1 with -2.
             */
            public Builder clearSubscribeRequest() {
                this.subscribeRequest_ = SubscribeRequest.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Puts back the shared empty response and drops bit 2 with -3.
             */
            public Builder clearSubscribeResponse() {
                this.subscribeResponse_ = SubscribeResponse.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Puts back the shared empty support request and drops bit 8 with -9.
             */
            public Builder clearSupportRequest() {
                this.supportRequest_ = AlertSupportRequest.getDefaultInstance();
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Puts back the shared empty support response and drops bit 16 with -17.
             */
            public Builder clearSupportResponse() {
                this.supportResponse_ = AlertSupportResponse.getDefaultInstance();
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Copies through an unchecked partial build into a new builder that shares the parts.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public AlertNotification getAlertNotification() {
                return this.alertNotification_;
            }

            @Override
            public EventSharingService getDefaultInstanceForType() {
                return EventSharingService.getDefaultInstance();
            }

            @Override
            public SubscribeRequest getSubscribeRequest() {
                return this.subscribeRequest_;
            }

            @Override
            public SubscribeResponse getSubscribeResponse() {
                return this.subscribeResponse_;
            }

            @Override
            public AlertSupportRequest getSupportRequest() {
                return this.supportRequest_;
            }

            @Override
            public AlertSupportResponse getSupportResponse() {
                return this.supportResponse_;
            }

            /**
             * Same bit layout as the message: bit 4 is field 3.
             */
            @Override
            public boolean hasAlertNotification() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasSubscribeRequest() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasSubscribeResponse() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasSupportRequest() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public boolean hasSupportResponse() {
                return (this.bitField0_ & 16) == 16;
            }

            /**
             * Same rule as the message's check, computed afresh on each call.
             */
            @Override
            public final boolean isInitialized() {
                if (hasSubscribeResponse() && !getSubscribeResponse().isInitialized()) {
                    return false;
                }
                if (!hasAlertNotification() || getAlertNotification().isInitialized()) {
                    return true;
                }
                return false;
            }

            /**
             * Replaces the notification when absent or still the shared default; otherwise merges
             * into a new one, whose alert lists are concatenated, details merged and extensions
             * merged. Bit 4 is set in either case.
             */
            public Builder mergeAlertNotification(AlertNotification alertNotification) {
                if ((this.bitField0_ & 4) != 4
                        || this.alertNotification_ == AlertNotification.getDefaultInstance()) {
                    this.alertNotification_ = alertNotification;
                } else {
                    this.alertNotification_ =
                            AlertNotification.newBuilder(
                                    this.alertNotification_).mergeFrom(alertNotification).buildPartial();
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Tags 10, 18, 26, 34 and 42 are fields 1 to 5, each length-delimited (wire type 2).
             * Each occurrence merges into the part already held, so two occurrences of field 3
             * concatenate their alert lists.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    // Tag 10: field 1, the subscribe request.
                    if (readTag == 10) {
                        SubscribeRequest.Builder newBuilder = SubscribeRequest.newBuilder();
                        if (hasSubscribeRequest()) {
                            newBuilder.mergeFrom(getSubscribeRequest());
                        }
                        codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                        // Partial build here; required-field checks run at the final build.
                        setSubscribeRequest(newBuilder.buildPartial());
                    } else if (readTag != 18) {
                        if (readTag != 26) {
                            // Tag 34: field 4, the support request, which has no fields of its own
                            // to read.
                            if (readTag == 34) {
                                com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequest.Builder newBuilder2 =
                                        AlertSupportRequest.newBuilder();
                                if (hasSupportRequest()) {
                                    newBuilder2.mergeFrom(getSupportRequest());
                                }
                                codedInputStream.readMessage(newBuilder2, extensionRegistryLite);
                                setSupportRequest(newBuilder2.buildPartial());
                            } else if (readTag == 42) {
                                com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse.Builder newBuilder3 =
                                        AlertSupportResponse.newBuilder();
                                if (hasSupportResponse()) {
                                    newBuilder3.mergeFrom(getSupportResponse());
                                }
                                codedInputStream.readMessage(newBuilder3, extensionRegistryLite);
                                setSupportResponse(newBuilder3.buildPartial());
                            } else if (!parseUnknownField(codedInputStream, extensionRegistryLite,
                                    readTag)) {
                                return this;
                            }
                        } else {
                            // Tag 26: field 3, the alert notification, read with the caller's
                            // registry so registered extensions are kept.
                            AlertNotification.Builder newBuilder4 = AlertNotification.newBuilder();
                            if (hasAlertNotification()) {
                                newBuilder4.mergeFrom(getAlertNotification());
                            }
                            codedInputStream.readMessage(newBuilder4, extensionRegistryLite);
                            setAlertNotification(newBuilder4.buildPartial());
                        }
                    } else {
                        // Tag 18: field 2, the subscribe response; its status list is appended to
                        // any held one.
                        SubscribeResponse.Builder newBuilder5 = SubscribeResponse.newBuilder();
                        if (hasSubscribeResponse()) {
                            newBuilder5.mergeFrom(getSubscribeResponse());
                        }
                        codedInputStream.readMessage(newBuilder5, extensionRegistryLite);
                        setSubscribeResponse(newBuilder5.buildPartial());
                    }
                }
            }

            /**
             * Merges each part present in the other envelope into this builder through the
             * matching merge method; absent parts leave this builder's values alone.
             */
            @Override
            public Builder mergeFrom(EventSharingService eventSharingService) {
                // Identity test against the shared empty envelope, which has nothing to merge.
                if (eventSharingService == EventSharingService.getDefaultInstance()) {
                    return this;
                }
                if (eventSharingService.hasSubscribeRequest()) {
                    mergeSubscribeRequest(eventSharingService.getSubscribeRequest());
                }
                if (eventSharingService.hasSubscribeResponse()) {
                    mergeSubscribeResponse(eventSharingService.getSubscribeResponse());
                }
                if (eventSharingService.hasAlertNotification()) {
                    mergeAlertNotification(eventSharingService.getAlertNotification());
                }
                if (eventSharingService.hasSupportRequest()) {
                    mergeSupportRequest(eventSharingService.getSupportRequest());
                }
                if (eventSharingService.hasSupportResponse()) {
                    mergeSupportResponse(eventSharingService.getSupportResponse());
                }
                return this;
            }

            /**
             * Replaces the request when absent or still the shared default; otherwise merges,
             * appending the alert list and overwriting targetDistance when the other has it. Bit 1
             * is set in either case.
             */
            public Builder mergeSubscribeRequest(SubscribeRequest subscribeRequest) {
                if ((this.bitField0_ & 1) != 1
                        || this.subscribeRequest_ == SubscribeRequest.getDefaultInstance()) {
                    this.subscribeRequest_ = subscribeRequest;
                } else {
                    this.subscribeRequest_ =
                            SubscribeRequest.newBuilder(
                                    this.subscribeRequest_).mergeFrom(subscribeRequest).buildPartial();
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Replaces the response when absent or still the shared default; otherwise merges,
             * appending the other's status list. Bit 2 is set in either case.
             */
            public Builder mergeSubscribeResponse(SubscribeResponse subscribeResponse) {
                if ((this.bitField0_ & 2) != 2
                        || this.subscribeResponse_ == SubscribeResponse.getDefaultInstance()) {
                    this.subscribeResponse_ = subscribeResponse;
                } else {
                    this.subscribeResponse_ =
                            SubscribeResponse.newBuilder(
                                    this.subscribeResponse_).mergeFrom(subscribeResponse).buildPartial();
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Replaces when absent or still the default; otherwise merges, which for this
             * fieldless type yields an empty message. Bit 8 is set in either case.
             */
            public Builder mergeSupportRequest(AlertSupportRequest alertSupportRequest) {
                if ((this.bitField0_ & 8) != 8
                        || this.supportRequest_ == AlertSupportRequest.getDefaultInstance()) {
                    this.supportRequest_ = alertSupportRequest;
                } else {
                    this.supportRequest_ =
                            AlertSupportRequest.newBuilder(
                                    this.supportRequest_).mergeFrom(alertSupportRequest).buildPartial();
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Replaces when absent or still the default; otherwise merges, appending both lists.
             * Bit 16 is set in either case.
             */
            public Builder mergeSupportResponse(AlertSupportResponse alertSupportResponse) {
                if ((this.bitField0_ & 16) != 16
                        || this.supportResponse_ == AlertSupportResponse.getDefaultInstance()) {
                    this.supportResponse_ = alertSupportResponse;
                } else {
                    this.supportResponse_ =
                            AlertSupportResponse.newBuilder(
                                    this.supportResponse_).mergeFrom(alertSupportResponse).buildPartial();
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Rejects null with NullPointerException; otherwise replaces the notification without
             * merging and sets bit 4.
             */
            public Builder setAlertNotification(AlertNotification alertNotification) {
                if (alertNotification != null) {
                    this.alertNotification_ = alertNotification;
                    this.bitField0_ |= 4;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Checked build of the given builder, which throws when its details or extensions
             * fail, before bit 4 changes.
             */
            public Builder setAlertNotification(com.garmin.proto.generated.GDIEventSharingProto.AlertNotification.Builder builder) {
                this.alertNotification_ = builder.build();
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Rejects null; otherwise replaces the request and sets bit 1.
             */
            public Builder setSubscribeRequest(SubscribeRequest subscribeRequest) {
                if (subscribeRequest != null) {
                    this.subscribeRequest_ = subscribeRequest;
                    this.bitField0_ |= 1;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Builds the given request builder, which has no required fields, and sets bit 1.
             */
            public Builder setSubscribeRequest(com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequest.Builder builder) {
                this.subscribeRequest_ = builder.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Rejects null; otherwise replaces the response and sets bit 2.
             */
            public Builder setSubscribeResponse(SubscribeResponse subscribeResponse) {
                if (subscribeResponse != null) {
                    this.subscribeResponse_ = subscribeResponse;
                    this.bitField0_ |= 2;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Checked build of the given builder, which throws when any status element lacks
             * subscribeStatus.
             */
            public Builder setSubscribeResponse(com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse.Builder builder) {
                this.subscribeResponse_ = builder.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Rejects null; otherwise replaces the support request and sets bit 8.
             */
            public Builder setSupportRequest(AlertSupportRequest alertSupportRequest) {
                if (alertSupportRequest != null) {
                    this.supportRequest_ = alertSupportRequest;
                    this.bitField0_ |= 8;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Builds the given fieldless builder and sets bit 8.
             */
            public Builder setSupportRequest(com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequest.Builder builder) {
                this.supportRequest_ = builder.build();
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Rejects null; otherwise replaces the support response and sets bit 16.
             */
            public Builder setSupportResponse(AlertSupportResponse alertSupportResponse) {
                if (alertSupportResponse != null) {
                    this.supportResponse_ = alertSupportResponse;
                    this.bitField0_ |= 16;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Builds the given builder, which has no required fields, and sets bit 16.
             */
            public Builder setSupportResponse(com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse.Builder builder) {
                this.supportResponse_ = builder.build();
                this.bitField0_ |= 16;
                return this;
            }
        }
    }

    /**
     * Read view shared by EventSharingService and its Builder.
     */
    public interface EventSharingServiceOrBuilder
            extends MessageLiteOrBuilder {
        AlertNotification getAlertNotification();

        SubscribeRequest getSubscribeRequest();

        SubscribeResponse getSubscribeResponse();

        AlertSupportRequest getSupportRequest();

        AlertSupportResponse getSupportResponse();

        boolean hasAlertNotification();

        boolean hasSubscribeRequest();

        boolean hasSubscribeResponse();

        boolean hasSupportRequest();

        boolean hasSupportResponse();
    }

    /**
     * Message with two required unsigned fields, sportFitType (field 1) and sportFitSubType (field
     * 2). isInitialized is true only when both are present, which is what lets a nested Sport fail
     * the checks of ActivityAlertDetails, AlertNotification and the envelope.
     */
    public static final class Sport
            extends GeneratedMessageLite
            implements SportOrBuilder {
        public static final Sport defaultInstance = new Sport(true);
        public static final int SPORT_FIT_SUB_TYPE_FIELD_NUMBER = 2;
        public static final int SPORT_FIT_TYPE_FIELD_NUMBER = 1;
        public static final long serialVersionUID = 0L;
        /**
         * Presence mask: bit 1 for sportFitType, bit 2 for sportFitSubType.
         */
        public int bitField0_;
        /**
         * Cache for isInitialized; -1 until the first call.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize; -1 until the first call.
         */
        public int memoizedSerializedSize = -1;
        public int sportFitSubType_;
        public int sportFitType_;

        static {
            // Zeroes both fields of the shared default instance; its mask stays 0, so the default
            // instance itself fails isInitialized.
            defaultInstance.initFields();
        }

        /**
         * Used only by Builder.buildPartial.
         */
        private Sport(Builder builder) {
            super(builder);
        }

        /**
         * Used only for the shared default instance.
         */
        public Sport(boolean noInit) {
        }

        public static Sport getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            this.sportFitType_ = 0;
            this.sportFitSubType_ = 0;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder preloaded with the fields present in the given Sport; also used by the
         * merge helpers of ActivityAlertDetails.
         */
        public static Builder newBuilder(Sport sport) {
            return newBuilder().mergeFrom(sport);
        }

        /**
         * Reads one length-prefixed Sport; returns null when the stream ends before any prefix,
         * and throws when either field is missing.
         */
        public static Sport parseDelimitedFrom(InputStream inputStream) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static Sport parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Parses the whole ByteString, then buildParsed throws InvalidProtocolBufferException when
         * either required field is missing.
         */
        public static Sport parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static Sport parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite)).buildParsed();
        }

        /**
         * Whole-input parse from a CodedInputStream, checked for both required fields.
         */
        public static Sport parseFrom(CodedInputStream codedInputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static Sport parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        /**
         * Reads until the end of the stream, so the stream must hold exactly one Sport.
         */
        public static Sport parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static Sport parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite)).buildParsed();
        }

        /**
         * Parses the whole array; an array holding only field 1 fails the required-field check.
         */
        public static Sport parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static Sport parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        @Override
        public Sport getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sizes the present fields, each a tag byte plus its varint. Type 1 and subtype 0 both
         * present cost (1 + 1) + (1 + 1) = 4 bytes; an absent field costs nothing even though its
         * stored value is 0.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int total;
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, this.sportFitType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                total = size + CodedOutputStream.computeUInt32Size(2, this.sportFitSubType_);
            } else {
                total = size;
            }
            // Cached so an enclosing message's length prefix reuses it.
            this.memoizedSerializedSize = total;
            return total;
        }

        /**
         * Returns 0 when never set; hasSportFitSubType tells whether it is present.
         */
        @Override
        public int getSportFitSubType() {
            return this.sportFitSubType_;
        }

        @Override
        public int getSportFitType() {
            return this.sportFitType_;
        }

        @Override
        public boolean hasSportFitSubType() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasSportFitType() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * False when either field is absent, so a Sport with only sportFitType set fails, as does
         * the default instance. The first result is cached.
         */
        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            if (state == (byte) -1) {
                // A missing sportFitType fails at once, without looking at the subtype.
                if (!hasSportFitType()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasSportFitSubType()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                } else {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            } else if (state != (byte) 1) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Defers Java serialization to the base class's replacement object.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes sportFitType under field 1 and sportFitSubType under field 2, each only when
         * present.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before writing.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeUInt32(1, this.sportFitType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeUInt32(2, this.sportFitSubType_);
            }
        }

        /**
         * Mutable collector for Sport using the same two bits as the message.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<Sport, Sport.Builder>
                implements SportOrBuilder {
            public int bitField0_;
            public int sportFitSubType_;
            public int sportFitType_;

            /**
             * Fields start at 0 with both bits clear; the hook called here has an empty body.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builds for the parse methods and reports a missing required field as
             * InvalidProtocolBufferException.
             */
            private Sport buildParsed() throws InvalidProtocolBufferException {
                Sport buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial)
                        .asInvalidProtocolBufferException();
            }

            public static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Checked build: throws UninitializedMessageException unless both fields are set.
             */
            @Override
            public Sport build() {
                Sport buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Copies both values and rebuilds the mask: toBits starts at 1 for sportFitType and
             * drops to 0 if the builder lacks it, then bit 2 is added for the subtype. No
             * required-field check is made.
             */
            @Override
            public Sport buildPartial() {
                Sport sport = new Sport(this);
                int fromBits = this.bitField0_;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                sport.sportFitType_ = this.sportFitType_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                sport.sportFitSubType_ = this.sportFitSubType_;
                sport.bitField0_ = toBits;
                return sport;
            }

            /**
             * Resets both fields to 0 and clears both bits with -2 (~1) and -3 (~2).
             */
            @Override
            public Builder clear() {
                super.clear();
                this.sportFitType_ = 0;
                this.bitField0_ &= -2;
                this.sportFitSubType_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * -3 is ~2, so only the subtype's bit drops; building with build then fails until it
             * is set again.
             */
            public Builder clearSportFitSubType() {
                this.bitField0_ &= -3;
                this.sportFitSubType_ = 0;
                return this;
            }

            /**
             * -2 is ~1, so only the type's bit drops.
             */
            public Builder clearSportFitType() {
                this.bitField0_ &= -2;
                this.sportFitType_ = 0;
                return this;
            }

            /**
             * Copies through an unchecked partial build, so even an incomplete builder can be
             * cloned.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Sport getDefaultInstanceForType() {
                return Sport.getDefaultInstance();
            }

            @Override
            public int getSportFitSubType() {
                return this.sportFitSubType_;
            }

            @Override
            public int getSportFitType() {
                return this.sportFitType_;
            }

            @Override
            public boolean hasSportFitSubType() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasSportFitType() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Computed afresh on each call: true only with both bits set.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasSportFitType()) {
                    return false;
                }
                if (hasSportFitSubType()) {
                    return true;
                }
                return false;
            }

            /**
             * Tag 8 is field 1 and tag 16 is field 2, both varints; a second occurrence overwrites
             * the first. Other tags are skipped, and tag 0 or an end-group tag ends the loop.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 8) {
                        if (readTag != 16) {
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                return this;
                            }
                        } else {
                            this.bitField0_ |= 2;
                            this.sportFitSubType_ = codedInputStream.readUInt32();
                        }
                    } else {
                        this.bitField0_ |= 1;
                        this.sportFitType_ = codedInputStream.readUInt32();
                    }
                }
            }

            /**
             * Copies each field present in the other Sport, overwriting this builder's value;
             * absent fields leave the builder alone.
             */
            @Override
            public Builder mergeFrom(Sport sport) {
                // Identity test against the shared default, which has nothing present.
                if (sport == Sport.getDefaultInstance()) {
                    return this;
                }
                if (sport.hasSportFitType()) {
                    setSportFitType(sport.getSportFitType());
                }
                if (sport.hasSportFitSubType()) {
                    setSportFitSubType(sport.getSportFitSubType());
                }
                return this;
            }

            /**
             * Stores the value and marks field 2 present; any int is accepted and written as
             * unsigned 32-bit.
             */
            public Builder setSportFitSubType(int sportFitSubType) {
                this.bitField0_ |= 2;
                this.sportFitSubType_ = sportFitSubType;
                return this;
            }

            /**
             * Stores the value and marks field 1 present; any int is accepted and written as
             * unsigned 32-bit.
             */
            public Builder setSportFitType(int sportFitType) {
                this.bitField0_ |= 1;
                this.sportFitType_ = sportFitType;
                return this;
            }
        }
    }

    /**
     * Read view shared by Sport and its Builder.
     */
    public interface SportOrBuilder
            extends MessageLiteOrBuilder {
        int getSportFitSubType();

        int getSportFitType();

        boolean hasSportFitSubType();

        boolean hasSportFitType();
    }

    /**
     * Message with a repeated AlertMessage list (field 1) and an optional unsigned targetDistance
     * (field 2). AlertMessage has no required fields, so the list needs no element checks and
     * every instance passes isInitialized.
     */
    public static final class SubscribeRequest
            extends GeneratedMessageLite
            implements SubscribeRequestOrBuilder {
        public static final int ALERTS_FIELD_NUMBER = 1;
        public static final SubscribeRequest defaultInstance = new SubscribeRequest(true);
        public static final int TARGET_DISTANCE_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0L;
        /**
         * Read-only list once built: the shared empty list or a builder's list wrapped read-only.
         */
        public List<AlertMessage> alerts_;
        /**
         * Bit 1 marks targetDistance present; the builder instead uses bit 1 for list ownership
         * and bit 2 for targetDistance.
         */
        public int bitField0_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;
        /**
         * Returns 0 when never set; hasTargetDistance tells whether it is present.
         */
        public int targetDistance_;

        static {
            // Fills the shared empty instance with the shared empty list and 0.
            defaultInstance.initFields();
        }

        /**
         * Used only by Builder.buildPartial.
         */
        private SubscribeRequest(Builder builder) {
            super(builder);
        }

        /**
         * Leaves the list null until initFields; only the default instance uses it.
         */
        public SubscribeRequest(boolean noInit) {
        }

        public static SubscribeRequest getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            this.alerts_ = Collections.emptyList();
            this.targetDistance_ = 0;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder that shares the given message's alert list read-only until it changes
         * it.
         */
        public static Builder newBuilder(SubscribeRequest subscribeRequest) {
            return newBuilder().mergeFrom(subscribeRequest);
        }

        /**
         * Reads one length-prefixed message; returns null when the stream ends before any prefix.
         */
        public static SubscribeRequest parseDelimitedFrom(InputStream inputStream)
                throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static SubscribeRequest parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Parses the whole ByteString as one message; only malformed bytes make it fail.
         */
        public static SubscribeRequest parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static SubscribeRequest parseFrom(ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Whole-input parse from a CodedInputStream.
         */
        public static SubscribeRequest parseFrom(CodedInputStream codedInputStream)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static SubscribeRequest parseFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        /**
         * Reads until the end of the stream, so the stream must hold exactly one message.
         */
        public static SubscribeRequest parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static SubscribeRequest parseFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Parses the whole array as one message.
         */
        public static SubscribeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static SubscribeRequest parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        /**
         * Element at index i; i must be in 0 to count minus 1.
         */
        @Override
        public AlertMessage getAlerts(int i) {
            return this.alerts_.get(i);
        }

        @Override
        public int getAlertsCount() {
            return this.alerts_.size();
        }

        /**
         * Returns the internal read-only list itself.
         */
        @Override
        public List<AlertMessage> getAlertsList() {
            return this.alerts_;
        }

        /**
         * Same element as getAlerts, typed as the read view.
         */
        public AlertMessageOrBuilder getAlertsOrBuilder(int i) {
            return this.alerts_.get(i);
        }

        /**
         * The same internal list, typed as a list of read views.
         */
        public List<? extends AlertMessageOrBuilder> getAlertsOrBuilderList() {
            return this.alerts_;
        }

        @Override
        public SubscribeRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Each alert is written as its own tagged, length-prefixed message, then targetDistance if
         * present. One alert of type ACTIVITY_TIME with no interval costs 1 tag + 1 length + 2
         * body = 4 bytes, and a targetDistance of 5000 adds 1 + 2 = 3.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int total = 0;
            for (int index = 0; index < this.alerts_.size(); index++) {
                // computeMessageSize caches each alert's own size, which writeTo then reuses for
                // its length prefix.
                total += CodedOutputStream.computeMessageSize(1, this.alerts_.get(index));
            }
            // Uses the message's bit 1, the targetDistance bit in this layout.
            if ((this.bitField0_ & 1) == 1) {
                total += CodedOutputStream.computeUInt32Size(2, this.targetDistance_);
            }
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        public int getTargetDistance() {
            return this.targetDistance_;
        }

        @Override
        public boolean hasTargetDistance() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * No required fields in this message or its elements, so the first call caches 1 and
         * returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            if (state == (byte) -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (state != (byte) 1) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Defers Java serialization to the base class's replacement object.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes each alert under field 1 in list order, then targetDistance under field 2 when
         * present.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size caches of this message and each alert before writing.
            getSerializedSize();
            for (int i = 0; i < this.alerts_.size(); i++) {
                codedOutputStream.writeMessage(1, this.alerts_.get(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeUInt32(2, this.targetDistance_);
            }
        }

        /**
         * Mutable collector for SubscribeRequest. Bit 1 marks the alert list as owned by this
         * builder; bit 2 marks targetDistance present.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<SubscribeRequest, SubscribeRequest.Builder>
                implements SubscribeRequestOrBuilder {
            /**
             * Starts as the shared read-only empty list, copied on first change.
             */
            public List<AlertMessage> alerts_ = Collections.emptyList();
            /**
             * Bit 1 is list ownership, bit 2 is targetDistance presence.
             */
            public int bitField0_;
            public int targetDistance_;

            /**
             * Fields take their initializer values; the hook called here has an empty body.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builds for the parse methods; the check cannot fail for this type.
             */
            private SubscribeRequest buildParsed() throws InvalidProtocolBufferException {
                SubscribeRequest buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial)
                        .asInvalidProtocolBufferException();
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Copies the alert list into a new ArrayList once and sets bit 1, so neither the
             * shared empty list nor a list held by a built message is changed.
             */
            private void ensureAlertsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.alerts_ = new ArrayList<>(this.alerts_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Empty hook; nothing is prepared eagerly.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * Rejects null; otherwise inserts at i, shifting later elements up. i must be in 0 to
             * count, else the list throws IndexOutOfBoundsException.
             */
            public Builder addAlerts(int i, AlertMessage alertMessage) {
                if (alertMessage != null) {
                    ensureAlertsIsMutable();
                    this.alerts_.add(i, alertMessage);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Builds the given builder first, which cannot fail for AlertMessage, then inserts at
             * i.
             */
            public Builder addAlerts(int i, AlertMessage.Builder builder) {
                ensureAlertsIsMutable();
                this.alerts_.add(i, builder.build());
                return this;
            }

            /**
             * Rejects null with NullPointerException; otherwise appends to an owned list.
             */
            public Builder addAlerts(AlertMessage alertMessage) {
                if (alertMessage != null) {
                    ensureAlertsIsMutable();
                    this.alerts_.add(alertMessage);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Builds the given builder and appends the result.
             */
            public Builder addAlerts(AlertMessage.Builder builder) {
                ensureAlertsIsMutable();
                this.alerts_.add(builder.build());
                return this;
            }

            /**
             * Takes ownership, then appends all given alerts through the base builder's helper.
             */
            public Builder addAllAlerts(Iterable<? extends AlertMessage> iterable) {
                ensureAlertsIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.alerts_);
                return this;
            }

            /**
             * Checked build that passes for any content, since nothing here is required.
             */
            @Override
            public SubscribeRequest build() {
                SubscribeRequest buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Hands the list over read-only and drops ownership bit 1; builder bit 2
             * (targetDistance) becomes message bit 1. toBits starts at 1 and drops to 0 when the
             * builder lacks targetDistance.
             */
            @Override
            public SubscribeRequest buildPartial() {
                SubscribeRequest subscribeRequest = new SubscribeRequest(this);
                int fromBits = this.bitField0_;
                int toBits = 1;
                if ((fromBits & 1) == 1) {
                    // Wrapping the builder's own field too makes the next builder change copy the
                    // list instead of altering the one the message holds.
                    this.alerts_ = Collections.unmodifiableList(this.alerts_);
                    this.bitField0_ &= -2;
                }
                subscribeRequest.alerts_ = this.alerts_;
                if ((fromBits & 2) != 2) {
                    toBits = 0;
                }
                subscribeRequest.targetDistance_ = this.targetDistance_;
                subscribeRequest.bitField0_ = toBits;
                return subscribeRequest;
            }

            /**
             * Resets to the shared empty list and 0, dropping ownership with -2 and
             * targetDistance's bit with -3.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.alerts_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.targetDistance_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Points at the shared empty list and drops ownership, so the next add copies it.
             */
            public Builder clearAlerts() {
                this.alerts_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * -3 clears builder bit 2, targetDistance's presence, leaving list ownership as it is.
             */
            public Builder clearTargetDistance() {
                this.bitField0_ &= -3;
                this.targetDistance_ = 0;
                return this;
            }

            /**
             * Copies through a partial build; the clone shares the alert list read-only with this
             * builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Element at index i of the builder's current list; i must be in 0 to count minus 1.
             */
            @Override
            public AlertMessage getAlerts(int i) {
                return this.alerts_.get(i);
            }

            @Override
            public int getAlertsCount() {
                return this.alerts_.size();
            }

            /**
             * Read-only view of the builder's current alert list.
             */
            @Override
            public List<AlertMessage> getAlertsList() {
                return Collections.unmodifiableList(this.alerts_);
            }

            @Override
            public SubscribeRequest getDefaultInstanceForType() {
                return SubscribeRequest.getDefaultInstance();
            }

            @Override
            public int getTargetDistance() {
                return this.targetDistance_;
            }

            /**
             * Tests builder bit 2, the targetDistance bit in this layout.
             */
            @Override
            public boolean hasTargetDistance() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * No required fields, so the builder is always ready.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 10 is field 1, one length-prefixed AlertMessage per occurrence, appended in
             * order. Tag 16 is field 2 as a varint, where a later occurrence overwrites an earlier
             * one. Other tags are skipped, and tag 0 or an end-group tag ends the loop.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 10) {
                        if (readTag != 16) {
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                return this;
                            }
                        } else {
                            // Builder bit 2 marks targetDistance; bit 1 is list ownership here.
                            this.bitField0_ |= 2;
                            this.targetDistance_ = codedInputStream.readUInt32();
                        }
                    } else {
                        // A fresh sub-builder for each occurrence, since each occurrence is a
                        // separate list entry rather than a merge.
                        com.garmin.proto.generated.GDIEventSharingProto.AlertMessage.Builder newBuilder =
                                AlertMessage.newBuilder();
                        codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                        addAlerts(newBuilder.buildPartial());
                    }
                }
            }

            /**
             * Appends the other message's alerts and overwrites targetDistance when the other has
             * it.
             */
            @Override
            public Builder mergeFrom(SubscribeRequest subscribeRequest) {
                if (subscribeRequest == SubscribeRequest.getDefaultInstance()) {
                    return this;
                }
                if (!subscribeRequest.alerts_.isEmpty()) {
                    // An empty own list simply takes the other's read-only list and clears
                    // ownership, deferring the copy.
                    if (this.alerts_.isEmpty()) {
                        this.alerts_ = subscribeRequest.alerts_;
                        this.bitField0_ &= -2;
                    } else {
                        // Otherwise takes ownership and appends after the existing alerts.
                        ensureAlertsIsMutable();
                        this.alerts_.addAll(subscribeRequest.alerts_);
                    }
                }
                if (subscribeRequest.hasTargetDistance()) {
                    setTargetDistance(subscribeRequest.getTargetDistance());
                }
                return this;
            }

            /**
             * Takes ownership, then removes the element at i, shifting later ones down; i must be
             * in 0 to count minus 1.
             */
            public Builder removeAlerts(int i) {
                ensureAlertsIsMutable();
                this.alerts_.remove(i);
                return this;
            }

            /**
             * Rejects null; otherwise replaces the element at i after taking ownership.
             */
            public Builder setAlerts(int i, AlertMessage alertMessage) {
                if (alertMessage != null) {
                    ensureAlertsIsMutable();
                    this.alerts_.set(i, alertMessage);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Builds the given builder and replaces the element at i.
             */
            public Builder setAlerts(int i, AlertMessage.Builder builder) {
                ensureAlertsIsMutable();
                this.alerts_.set(i, builder.build());
                return this;
            }

            /**
             * Stores the value and sets builder bit 2; any int is accepted and written as unsigned
             * 32-bit.
             */
            public Builder setTargetDistance(int targetDistance) {
                this.bitField0_ |= 2;
                this.targetDistance_ = targetDistance;
                return this;
            }
        }
    }

    /**
     * Read view shared by SubscribeRequest and its Builder.
     */
    public interface SubscribeRequestOrBuilder
            extends MessageLiteOrBuilder {
        AlertMessage getAlerts(int i);

        int getAlertsCount();

        List<AlertMessage> getAlertsList();

        int getTargetDistance();

        boolean hasTargetDistance();
    }

    /**
     * Message with a repeated AlertStatusMessage list (field 1). It is initialized only when every
     * element has its required subscribeStatus.
     */
    public static final class SubscribeResponse
            extends GeneratedMessageLite
            implements SubscribeResponseOrBuilder {
        public static final int ALERT_STATUS_FIELD_NUMBER = 1;
        public static final SubscribeResponse defaultInstance = new SubscribeResponse(true);
        public static final long serialVersionUID = 0L;
        /**
         * Read-only list once built: the shared empty list or a builder's list wrapped read-only.
         */
        public List<AlertStatusMessage> alertStatus_;
        /**
         * Cache for isInitialized; -1 until the first call.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize; -1 until the first call.
         */
        public int memoizedSerializedSize = -1;

        /**
         * Per-alert result with a required Status (field 1, enum) and an optional AlertMessage
         * naming the alert (field 2). Only subscribeStatus is checked by isInitialized, because
         * AlertMessage has nothing required.
         */
        public static final class AlertStatusMessage
                extends GeneratedMessageLite
                implements AlertStatusMessageOrBuilder {
            /**
             * Shared empty instance; its mask is 0, so it fails isInitialized.
             */
            public static final AlertStatusMessage defaultInstance = new AlertStatusMessage(true);
            public static final int SUBSCRIBE_STATUS_FIELD_NUMBER = 1;
            public static final int TYPE_FIELD_NUMBER = 2;
            public static final long serialVersionUID = 0L;
            /**
             * Presence mask: bit 1 for subscribeStatus, bit 2 for type.
             */
            public int bitField0_;
            public byte memoizedIsInitialized = -1;
            public int memoizedSerializedSize = -1;
            /**
             * Defaults to SUCCESS, number 0.
             */
            public Status subscribeStatus_;
            /**
             * Defaults to AlertMessage's shared empty instance rather than null.
             */
            public AlertMessage type_;

            /**
             * Outcome codes SUCCESS (0) and FAIL (1); the position and the wire number are equal
             * for both.
             */
            public enum Status implements Internal.EnumLite {
                SUCCESS(0, 0),
                FAIL(1, 1);

                public static final int FAIL_VALUE = 1;
                public static final int SUCCESS_VALUE = 0;
                /**
                 * Number-to-constant lookup for the runtime; null for any number but 0 or 1.
                 */
                public static Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
                    @Override
                    public Status findValueByNumber(int number) {
                        return Status.valueOf(number);
                    }
                };
                /**
                 * The wire number returned by getNumber.
                 */
                public final int value;

                /**
                 * The position argument is not stored; only the wire number is kept.
                 */
                Status(int index, int value) {
                    this.value = value;
                }

                public static Internal.EnumLiteMap<Status> internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Returns null for any number but 0 or 1, such as 2; the parser then drops the
                 * value, leaving subscribeStatus as it was, which fails isInitialized if no valid
                 * status was read before.
                 */
                public static Status valueOf(int number) {
                    if (number == 0) {
                        return SUCCESS;
                    }
                    if (number != 1) {
                        return null;
                    }
                    return FAIL;
                }

                @Override
                public final int getNumber() {
                    return this.value;
                }
            }

            static {
                // Fills the shared empty instance with SUCCESS and the empty AlertMessage.
                defaultInstance.initFields();
            }

            /**
             * Used only by Builder.buildPartial.
             */
            private AlertStatusMessage(Builder builder) {
                super(builder);
            }

            /**
             * Leaves both fields null until initFields; only the default instance uses it.
             */
            public AlertStatusMessage(boolean noInit) {
            }

            public static AlertStatusMessage getDefaultInstance() {
                return defaultInstance;
            }

            /**
             * SUCCESS is the field default, so an absent status reads as SUCCESS from
             * getSubscribeStatus; hasSubscribeStatus tells the two apart.
             */
            private void initFields() {
                this.subscribeStatus_ = Status.SUCCESS;
                this.type_ = AlertMessage.getDefaultInstance();
            }

            public static Builder newBuilder() {
                return Builder.create();
            }

            /**
             * Starts a builder preloaded with the fields present in the given message.
             */
            public static Builder newBuilder(AlertStatusMessage alertStatusMessage) {
                return newBuilder().mergeFrom(alertStatusMessage);
            }

            /**
             * Reads one length-prefixed message; returns null when the stream ends before any
             * prefix, and throws when the status is missing.
             */
            public static AlertStatusMessage parseDelimitedFrom(InputStream inputStream)
                    throws IOException {
                Builder newBuilder = newBuilder();
                if (newBuilder.mergeDelimitedFrom(inputStream)) {
                    return newBuilder.buildParsed();
                }
                return null;
            }

            public static AlertStatusMessage parseDelimitedFrom(InputStream inputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Builder newBuilder = newBuilder();
                if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                    return newBuilder.buildParsed();
                }
                return null;
            }

            /**
             * Parses the whole ByteString and throws InvalidProtocolBufferException when
             * subscribeStatus is absent.
             */
            public static AlertStatusMessage parseFrom(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
            }

            public static AlertStatusMessage parseFrom(ByteString byteString,
                    ExtensionRegistryLite extensionRegistryLite)
                    throws InvalidProtocolBufferException {
                return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite))
                        .buildParsed();
            }

            /**
             * Whole-input parse from a CodedInputStream, checked for the status.
             */
            public static AlertStatusMessage parseFrom(CodedInputStream codedInputStream)
                    throws IOException {
                return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
            }

            public static AlertStatusMessage parseFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite)
                        .buildParsed();
            }

            /**
             * Reads until the end of the stream, so the stream must hold exactly one message.
             */
            public static AlertStatusMessage parseFrom(InputStream inputStream) throws IOException {
                return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
            }

            public static AlertStatusMessage parseFrom(InputStream inputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite))
                        .buildParsed();
            }

            /**
             * Parses the whole array; an array holding only field 2 fails the status check.
             */
            public static AlertStatusMessage parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
            }

            public static AlertStatusMessage parseFrom(byte[] data,
                    ExtensionRegistryLite extensionRegistryLite)
                    throws InvalidProtocolBufferException {
                return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
            }

            @Override
            public AlertStatusMessage getDefaultInstanceForType() {
                return defaultInstance;
            }

            /**
             * Sizes the present fields: the status as a tag byte plus its number, the type as a
             * tag, a length prefix and its size. Status SUCCESS alone costs 2 bytes; adding type
             * ACTIVITY_STOP brings it to 2 + 1 + 1 + 2 = 6.
             */
            @Override
            public int getSerializedSize() {
                int memoized = this.memoizedSerializedSize;
                if (memoized != -1) {
                    return memoized;
                }
                int total;
                int size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    // The status is sized by its wire number, 0 or 1, so it always takes one value
                    // byte.
                    size = 0 + CodedOutputStream.computeEnumSize(1, this.subscribeStatus_.getNumber());
                }
                if ((this.bitField0_ & 2) == 2) {
                    total = size + CodedOutputStream.computeMessageSize(2, this.type_);
                } else {
                    total = size;
                }
                this.memoizedSerializedSize = total;
                return total;
            }

            /**
             * Returns SUCCESS when never set; check hasSubscribeStatus.
             */
            @Override
            public Status getSubscribeStatus() {
                return this.subscribeStatus_;
            }

            /**
             * Returns the held AlertMessage even when field 2 is absent.
             */
            @Override
            public AlertMessage getType() {
                return this.type_;
            }

            @Override
            public boolean hasSubscribeStatus() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * True only when subscribeStatus is present; the nested type needs no check. The first
             * result is cached.
             */
            @Override
            public final boolean isInitialized() {
                byte state = this.memoizedIsInitialized;
                boolean result = false;
                if (state != (byte) -1) {
                    if (state == (byte) 1) {
                        result = true;
                    }
                    return result;
                } else if (hasSubscribeStatus()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                } else {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            /**
             * Defers Java serialization to the base class's replacement object.
             */
            @Override
            public Object writeReplace() throws ObjectStreamException {
                return super.writeReplace();
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder toBuilder() {
                return newBuilder(this);
            }

            /**
             * Writes the status under field 1 and the type under field 2, each only when present.
             */
            @Override
            public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                // Fills the size caches here and in the nested AlertMessage before writing.
                getSerializedSize();
                if ((this.bitField0_ & 1) == 1) {
                    codedOutputStream.writeEnum(1, this.subscribeStatus_.getNumber());
                }
                if ((this.bitField0_ & 2) == 2) {
                    codedOutputStream.writeMessage(2, this.type_);
                }
            }

            /**
             * Mutable collector for AlertStatusMessage using the same two bits as the message.
             */
            public static final class Builder
                    extends GeneratedMessageLite.Builder<AlertStatusMessage, AlertStatusMessage.Builder>
                    implements AlertStatusMessageOrBuilder {
                public int bitField0_;
                /**
                 * Starts at SUCCESS with its presence bit clear, so build fails until a status is
                 * set.
                 */
                public Status subscribeStatus_ = Status.SUCCESS;
                /**
                 * Starts at AlertMessage's shared empty instance with its bit clear.
                 */
                public AlertMessage type_ = AlertMessage.getDefaultInstance();

                /**
                 * Fields take their initializer values; the hook called here has an empty body.
                 */
                public Builder() {
                    maybeForceBuilderInitialization();
                }

                /**
                 * Builds for the parse methods and reports a missing status as
                 * InvalidProtocolBufferException.
                 */
                private AlertStatusMessage buildParsed() throws InvalidProtocolBufferException {
                    AlertStatusMessage buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial)
                            .asInvalidProtocolBufferException();
                }

                public static Builder create() {
                    return new Builder();
                }

                private void maybeForceBuilderInitialization() {
                }

                /**
                 * Checked build: throws UninitializedMessageException when no status was set.
                 */
                @Override
                public AlertStatusMessage build() {
                    AlertStatusMessage buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
                }

                /**
                 * Copies both values and rebuilds the mask: toBits starts at 1 for the status and
                 * drops to 0 if it is absent, then bit 2 is added for the type.
                 */
                @Override
                public AlertStatusMessage buildPartial() {
                    AlertStatusMessage alertStatusMessage = new AlertStatusMessage(this);
                    int fromBits = this.bitField0_;
                    int toBits = 1;
                    if ((fromBits & 1) != 1) {
                        toBits = 0;
                    }
                    alertStatusMessage.subscribeStatus_ = this.subscribeStatus_;
                    if ((fromBits & 2) == 2) {
                        toBits |= 2;
                    }
                    alertStatusMessage.type_ = this.type_;
                    alertStatusMessage.bitField0_ = toBits;
                    return alertStatusMessage;
                }

                /**
                 * Resets to SUCCESS and the empty AlertMessage, clearing both bits with -2 and -3.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    this.subscribeStatus_ = Status.SUCCESS;
                    this.bitField0_ &= -2;
                    this.type_ = AlertMessage.getDefaultInstance();
                    this.bitField0_ &= -3;
                    return this;
                }

                /**
                 * Drops the status bit with -2 and puts back SUCCESS; build fails until a status
                 * is set again.
                 */
                public Builder clearSubscribeStatus() {
                    this.bitField0_ &= -2;
                    this.subscribeStatus_ = Status.SUCCESS;
                    return this;
                }

                /**
                 * Drops the type bit with -3 and puts back the shared empty AlertMessage.
                 */
                public Builder clearType() {
                    this.bitField0_ &= -3;
                    this.type_ = AlertMessage.getDefaultInstance();
                    return this;
                }

                /**
                 * Copies through an unchecked partial build, so an incomplete builder can still be
                 * cloned.
                 */
                @Override
                public Builder clone() {
                    return create().mergeFrom(buildPartial());
                }

                @Override
                public AlertStatusMessage getDefaultInstanceForType() {
                    return AlertStatusMessage.getDefaultInstance();
                }

                @Override
                public Status getSubscribeStatus() {
                    return this.subscribeStatus_;
                }

                @Override
                public AlertMessage getType() {
                    return this.type_;
                }

                @Override
                public boolean hasSubscribeStatus() {
                    return (this.bitField0_ & 1) == 1;
                }

                @Override
                public boolean hasType() {
                    return (this.bitField0_ & 2) == 2;
                }

                /**
                 * Computed afresh on each call: true only with the status bit set.
                 */
                @Override
                public final boolean isInitialized() {
                    if (hasSubscribeStatus()) {
                        return true;
                    }
                    return false;
                }

                /**
                 * Tag 8 is field 1, the status as an enum varint; tag 18 is field 2, an
                 * AlertMessage merged into any already held. Other tags are skipped, and tag 0 or
                 * an end-group tag ends the loop.
                 */
                @Override
                public Builder mergeFrom(CodedInputStream codedInputStream,
                        ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    while (true) {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            return this;
                        }
                        if (readTag != 8) {
                            if (readTag != 18) {
                                if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                    return this;
                                }
                            } else {
                                com.garmin.proto.generated.GDIEventSharingProto.AlertMessage.Builder newBuilder =
                                        AlertMessage.newBuilder();
                                // Copying the held type in first makes a repeated field 2 merge
                                // rather than replace.
                                if (hasType()) {
                                    newBuilder.mergeFrom(getType());
                                }
                                codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                                setType(newBuilder.buildPartial());
                            }
                        } else {
                            // The varint is consumed even when valueOf rejects it.
                            Status valueOf = Status.valueOf(codedInputStream.readEnum());
                            // An unknown number neither sets nor clears the status, so a message
                            // carrying only an unknown status fails the later check.
                            if (valueOf != null) {
                                this.bitField0_ |= 1;
                                this.subscribeStatus_ = valueOf;
                            }
                        }
                    }
                }

                /**
                 * Overwrites the status when the other has one and merges the type through
                 * mergeType.
                 */
                @Override
                public Builder mergeFrom(AlertStatusMessage alertStatusMessage) {
                    // Identity test against the shared empty instance, which has nothing present.
                    if (alertStatusMessage == AlertStatusMessage.getDefaultInstance()) {
                        return this;
                    }
                    if (alertStatusMessage.hasSubscribeStatus()) {
                        setSubscribeStatus(alertStatusMessage.getSubscribeStatus());
                    }
                    if (alertStatusMessage.hasType()) {
                        mergeType(alertStatusMessage.getType());
                    }
                    return this;
                }

                /**
                 * Replaces the type when absent or still the shared default; otherwise merges into
                 * a new AlertMessage, so held {type ACTIVITY_STOP} merged with {interval 5}
                 * becomes {type ACTIVITY_STOP, interval 5}. Bit 2 is set in either case.
                 */
                public Builder mergeType(AlertMessage alertMessage) {
                    if ((this.bitField0_ & 2) != 2
                            || this.type_ == AlertMessage.getDefaultInstance()) {
                        this.type_ = alertMessage;
                    } else {
                        this.type_ =
                                AlertMessage.newBuilder(this.type_).mergeFrom(alertMessage).buildPartial();
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Rejects null with NullPointerException; otherwise stores the status and sets bit
                 * 1.
                 */
                public Builder setSubscribeStatus(Status status) {
                    if (status != null) {
                        this.bitField0_ |= 1;
                        this.subscribeStatus_ = status;
                        return this;
                    }
                    throw new NullPointerException();
                }

                /**
                 * Builds the given AlertMessage builder, which cannot fail its check, and sets bit
                 * 2.
                 */
                public Builder setType(AlertMessage.Builder builder) {
                    this.type_ = builder.build();
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Rejects null; otherwise replaces the type without merging and sets bit 2.
                 */
                public Builder setType(AlertMessage alertMessage) {
                    if (alertMessage != null) {
                        this.type_ = alertMessage;
                        this.bitField0_ |= 2;
                        return this;
                    }
                    throw new NullPointerException();
                }
            }
        }

        /**
         * Read view shared by AlertStatusMessage and its Builder.
         */
        public interface AlertStatusMessageOrBuilder
                extends MessageLiteOrBuilder {
            AlertStatusMessage.Status getSubscribeStatus();

            AlertMessage getType();

            boolean hasSubscribeStatus();

            boolean hasType();
        }

        static {
            // Placed after the nested type; runs when SubscribeResponse is first initialized and
            // gives the shared empty instance the shared empty list.
            defaultInstance.initFields();
        }

        /**
         * Used only by Builder.buildPartial.
         */
        private SubscribeResponse(Builder builder) {
            super(builder);
        }

        /**
         * Leaves the list null until initFields; only the default instance uses it.
         */
        public SubscribeResponse(boolean noInit) {
        }

        public static SubscribeResponse getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            // The shared read-only empty list; builders copy it before adding.
            this.alertStatus_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder that shares the given message's status list read-only until it changes
         * it.
         */
        public static Builder newBuilder(SubscribeResponse subscribeResponse) {
            return newBuilder().mergeFrom(subscribeResponse);
        }

        /**
         * Reads one length-prefixed message; returns null when the stream ends before any prefix,
         * and throws when an element lacks its status.
         */
        public static SubscribeResponse parseDelimitedFrom(InputStream inputStream)
                throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static SubscribeResponse parseDelimitedFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Parses the whole ByteString and throws InvalidProtocolBufferException when any element
         * lacks subscribeStatus.
         */
        public static SubscribeResponse parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static SubscribeResponse parseFrom(ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Whole-input parse from a CodedInputStream, checked element by element.
         */
        public static SubscribeResponse parseFrom(CodedInputStream codedInputStream)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static SubscribeResponse parseFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        /**
         * Reads until the end of the stream, so the stream must hold exactly one message.
         */
        public static SubscribeResponse parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static SubscribeResponse parseFrom(InputStream inputStream,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite))
                    .buildParsed();
        }

        /**
         * Parses the whole array as one message.
         */
        public static SubscribeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static SubscribeResponse parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        /**
         * Element at index i; i must be in 0 to count minus 1.
         */
        @Override
        public AlertStatusMessage getAlertStatus(int i) {
            return this.alertStatus_.get(i);
        }

        @Override
        public int getAlertStatusCount() {
            return this.alertStatus_.size();
        }

        /**
         * Returns the internal read-only list itself.
         */
        @Override
        public List<AlertStatusMessage> getAlertStatusList() {
            return this.alertStatus_;
        }

        /**
         * Same element as getAlertStatus, typed as the read view.
         */
        public AlertStatusMessageOrBuilder getAlertStatusOrBuilder(int i) {
            return this.alertStatus_.get(i);
        }

        /**
         * The same internal list, typed as a list of read views.
         */
        public List<? extends AlertStatusMessageOrBuilder> getAlertStatusOrBuilderList() {
            return this.alertStatus_;
        }

        @Override
        public SubscribeResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Each element costs one tag byte, a length prefix and its own size; an element holding
         * only status FAIL is 2 bytes, so it costs 1 + 1 + 2 = 4.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int total = 0;
            for (int index = 0; index < this.alertStatus_.size(); index++) {
                // computeMessageSize caches each element's size for the length prefix written
                // later.
                total += CodedOutputStream.computeMessageSize(1, this.alertStatus_.get(index));
            }
            this.memoizedSerializedSize = total;
            return total;
        }

        /**
         * Checks elements in order and stops at the first one without a status; an empty list
         * passes. The result is cached.
         */
        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            boolean result = false;
            if (state != (byte) -1) {
                if (state == (byte) 1) {
                    result = true;
                }
                return result;
            }
            for (int i = 0; i < getAlertStatusCount(); i++) {
                if (!getAlertStatus(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Defers Java serialization to the base class's replacement object.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes each element under field 1 in list order.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size caches of this message and each element before writing.
            getSerializedSize();
            for (int i = 0; i < this.alertStatus_.size(); i++) {
                codedOutputStream.writeMessage(1, this.alertStatus_.get(i));
            }
        }

        /**
         * Mutable collector for SubscribeResponse; its only mask bit, bit 1, marks the status list
         * as owned by this builder.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<SubscribeResponse, SubscribeResponse.Builder>
                implements SubscribeResponseOrBuilder {
            /**
             * Starts as the shared read-only empty list, copied on first change.
             */
            public List<AlertStatusMessage> alertStatus_ = Collections.emptyList();
            public int bitField0_;

            /**
             * Fields take their initializer values; the hook called here has an empty body.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builds for the parse methods and reports an element without a status as
             * InvalidProtocolBufferException.
             */
            private SubscribeResponse buildParsed() throws InvalidProtocolBufferException {
                SubscribeResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial)
                        .asInvalidProtocolBufferException();
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Copies the status list into a new ArrayList once and sets bit 1, so neither the
             * shared empty list nor a list held by a built message is changed.
             */
            private void ensureAlertStatusIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.alertStatus_ = new ArrayList<>(this.alertStatus_);
                    this.bitField0_ |= 1;
                }
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Rejects null; otherwise inserts at i, which must be in 0 to count, shifting later
             * elements up.
             */
            public Builder addAlertStatus(int i, AlertStatusMessage alertStatusMessage) {
                if (alertStatusMessage != null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.add(i, alertStatusMessage);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Checked build of the given builder, which throws when it has no status, then inserts
             * at i.
             */
            public Builder addAlertStatus(int i, AlertStatusMessage.Builder builder) {
                ensureAlertStatusIsMutable();
                this.alertStatus_.add(i, builder.build());
                return this;
            }

            /**
             * Rejects null with NullPointerException; otherwise appends to an owned list.
             */
            public Builder addAlertStatus(AlertStatusMessage alertStatusMessage) {
                if (alertStatusMessage != null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.add(alertStatusMessage);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Checked build of the given builder, which throws when it has no status, then
             * appends.
             */
            public Builder addAlertStatus(AlertStatusMessage.Builder builder) {
                ensureAlertStatusIsMutable();
                this.alertStatus_.add(builder.build());
                return this;
            }

            /**
             * Takes ownership, then appends all given elements through the base builder's helper.
             */
            public Builder addAllAlertStatus(Iterable<? extends AlertStatusMessage> iterable) {
                ensureAlertStatusIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.alertStatus_);
                return this;
            }

            /**
             * Checked build: throws UninitializedMessageException when any element lacks its
             * status.
             */
            @Override
            public SubscribeResponse build() {
                SubscribeResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Hands the list over read-only and drops ownership bit 1; the message has no presence
             * mask to fill.
             */
            @Override
            public SubscribeResponse buildPartial() {
                SubscribeResponse subscribeResponse = new SubscribeResponse(this);
                if ((this.bitField0_ & 1) == 1) {
                    this.alertStatus_ = Collections.unmodifiableList(this.alertStatus_);
                    this.bitField0_ &= -2;
                }
                subscribeResponse.alertStatus_ = this.alertStatus_;
                return subscribeResponse;
            }

            /**
             * Resets to the shared empty list and drops ownership with -2.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.alertStatus_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Points at the shared empty list and drops ownership, so the next add copies it.
             */
            public Builder clearAlertStatus() {
                this.alertStatus_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Copies through a partial build; the clone shares the status list read-only with this
             * builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Element at index i of the builder's current list; i must be in 0 to count minus 1.
             */
            @Override
            public AlertStatusMessage getAlertStatus(int i) {
                return this.alertStatus_.get(i);
            }

            @Override
            public int getAlertStatusCount() {
                return this.alertStatus_.size();
            }

            /**
             * Read-only view of the builder's current status list.
             */
            @Override
            public List<AlertStatusMessage> getAlertStatusList() {
                return Collections.unmodifiableList(this.alertStatus_);
            }

            @Override
            public SubscribeResponse getDefaultInstanceForType() {
                return SubscribeResponse.getDefaultInstance();
            }

            /**
             * Computed afresh on each call: true only when every element has its status.
             */
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getAlertStatusCount(); i++) {
                    if (!getAlertStatus(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Only tag 10 (field 1, length-delimited) is known; each occurrence appends one
             * element. Elements are built partially, so a missing status is caught by buildParsed
             * at the end rather than here.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 10) {
                        if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            return this;
                        }
                    } else {
                        // A fresh sub-builder for each occurrence, since each one is a separate
                        // list entry.
                        com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse.AlertStatusMessage.Builder newBuilder =
                                AlertStatusMessage.newBuilder();
                        codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                        addAlertStatus(newBuilder.buildPartial());
                    }
                }
            }

            /**
             * Appends the other message's status list to this builder's list.
             */
            @Override
            public Builder mergeFrom(SubscribeResponse subscribeResponse) {
                if (subscribeResponse == SubscribeResponse.getDefaultInstance()) {
                    return this;
                }
                if (!subscribeResponse.alertStatus_.isEmpty()) {
                    // An empty own list simply takes the other's read-only list and clears
                    // ownership, deferring the copy.
                    if (this.alertStatus_.isEmpty()) {
                        this.alertStatus_ = subscribeResponse.alertStatus_;
                        this.bitField0_ &= -2;
                    } else {
                        // Otherwise takes ownership and appends after the existing elements.
                        ensureAlertStatusIsMutable();
                        this.alertStatus_.addAll(subscribeResponse.alertStatus_);
                    }
                }
                return this;
            }

            /**
             * Takes ownership, then removes the element at i, shifting later ones down; i must be
             * in 0 to count minus 1.
             */
            public Builder removeAlertStatus(int i) {
                ensureAlertStatusIsMutable();
                this.alertStatus_.remove(i);
                return this;
            }

            /**
             * Rejects null; otherwise replaces the element at i after taking ownership.
             */
            public Builder setAlertStatus(int i, AlertStatusMessage alertStatusMessage) {
                if (alertStatusMessage != null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.set(i, alertStatusMessage);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Checked build of the given builder, which throws when it has no status, then
             * replaces the element at i.
             */
            public Builder setAlertStatus(int i, AlertStatusMessage.Builder builder) {
                ensureAlertStatusIsMutable();
                this.alertStatus_.set(i, builder.build());
                return this;
            }
        }
    }

    /**
     * Read view shared by SubscribeResponse and its Builder.
     */
    public interface SubscribeResponseOrBuilder
            extends MessageLiteOrBuilder {
        SubscribeResponse.AlertStatusMessage getAlertStatus(int i);

        int getAlertStatusCount();

        List<SubscribeResponse.AlertStatusMessage> getAlertStatusList();
    }
}
