package com.garmin.proto.generated;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message classes, their read-only OrBuilder interfaces and the two enums; it keeps
 * no state of its own, and every type that does work is a static nested class.
 */
public final class GDIGroupLiveTrack {
    /**
     * Leaves the registry untouched: none of the messages here declare extensions, so parsing with
     * any ExtensionRegistryLite behaves the same as parsing without one.
     */
    public static void registerAllExtensions(ExtensionRegistryLite lite) {}

    /**
     * One user's entry in a connections response: a required display name, an optional
     * LiveConnectionTrackPoint and an optional messaging flag. Because the name is required, build
     * and every parse method fail when it is absent.
     */
    public static final class LiveConnectionUserTrackPoint extends GeneratedMessageLite
            implements LiveConnectionUserTrackPointOrBuilder {
        /**
         * Field numbers on the wire; the parser's tags derive from them as number * 8 + wire type,
         * so field 1 as length-delimited bytes gives tag 10, field 2 as an embedded message gives
         * 18 and field 3 as a varint bool gives 24.
         */
        public static final int IS_LIVETRACK_MESSAGING_AVAILABLE_FIELD_NUMBER = 3;
        public static final int TRACK_POINT_FIELD_NUMBER = 2;
        public static final int USER_DISPLAY_NAME_FIELD_NUMBER = 1;
        public static final long serialVersionUID = 0L;
        /**
         * Shared empty instance made through the no-init constructor; its fields stay null until
         * the static block below runs initFields, so nothing may read them during class
         * initialization before that block.
         */
        public static final LiveConnectionUserTrackPoint defaultInstance = new LiveConnectionUserTrackPoint(true);
        /**
         * Presence bits: 1 display name, 2 track point, 4 messaging flag. The has* methods,
         * getSerializedSize and writeTo all consult these bits, so a field whose bit is clear is
         * neither counted nor written, whatever value it holds.
         */
        public int bitField0_;
        public boolean isLivetrackMessagingAvailable_;
        public LiveConnectionTrackPoint trackPoint_;
        /**
         * Holds either a String or a ByteString. getUserDisplayName swaps bytes for a decoded
         * String and getUserDisplayNameBytes swaps a String for its encoding, so the stored form
         * depends on which accessor ran last.
         */
        public Object userDisplayName_;
        /**
         * -1 until isInitialized first runs, then 1 for initialized or 0 for not. Nothing resets
         * it, so the verdict describes the fields as they were at the first call.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize first runs; afterwards that method returns this value without
         * recounting, so the fields must not change once a size has been computed.
         */
        public int memoizedSerializedSize = -1;

        static {
            // Fills the default instance with its empty values; messages made by buildPartial get
            // their values from the builder instead, because the private builder constructor does
            // not call initFields.
            defaultInstance.initFields();
        }

        public static LiveConnectionUserTrackPoint getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Encodes a String once as UTF-8 and writes the ByteString back into the field, so
         * getSerializedSize and writeTo, which both call this during one write, share a single
         * encoding.
         */
        private ByteString getUserDisplayNameBytes() {
            Object userDisplayName_ = this.userDisplayName_;
            if (userDisplayName_ instanceof String) {
                ByteString string = ByteString.copyFromUtf8((String) userDisplayName_);
                this.userDisplayName_ = string;
                return string;
            }
            return (ByteString) userDisplayName_;
        }

        /**
         * These defaults (empty name, the track point type's default instance, false) are the same
         * values the builder's clear methods restore, so a cleared builder and the default
         * instance hold equal contents.
         */
        private void initFields() {
            userDisplayName_ = "";
            trackPoint_ = LiveConnectionTrackPoint.getDefaultInstance();
            isLivetrackMessagingAvailable_ = false;
        }

        public static LiveConnectionUserTrackPoint.Builder newBuilder() {
            return LiveConnectionUserTrackPoint.Builder.create();
        }

        /**
         * Reads a varint length prefix and then that many bytes. Returns null when the stream is
         * already at its end before any prefix, and throws InvalidProtocolBufferException if the
         * decoded message lacks its display name.
         */
        public static LiveConnectionUserTrackPoint parseDelimitedFrom(InputStream stream) throws IOException {
            LiveConnectionUserTrackPoint.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Like every parseFrom variant, merges into a fresh builder and finishes with buildParsed,
         * so a missing required field surfaces as the checked InvalidProtocolBufferException
         * rather than an unchecked exception.
         */
        public static LiveConnectionUserTrackPoint parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return ((LiveConnectionUserTrackPoint.Builder) newBuilder().mergeFrom(string)).buildParsed();
        }

        @Override
        public boolean getIsLivetrackMessagingAvailable() {
            return isLivetrackMessagingAvailable_;
        }

        /**
         * Sums tag plus payload for each present field. Example: name "abc" costs 1 tag + 1 length
         * + 3 bytes = 5, a 21-byte track point costs 1 + 1 + 21 = 23 and the flag costs 1 + 1 = 2,
         * giving 30, which is cached before returning.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                // The first present field assigns rather than adds because size is still 0; later
                // fields accumulate onto it.
                size = 0 + CodedOutputStream.computeBytesSize(1, getUserDisplayNameBytes());
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, trackPoint_);
            }
            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBoolSize(3, isLivetrackMessagingAvailable_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public LiveConnectionTrackPoint getTrackPoint() {
            return trackPoint_;
        }

        /**
         * Returns a stored String directly. Stored bytes are decoded, and the String replaces them
         * only when the bytes are valid UTF-8; invalid bytes stay in place for exact
         * re-serialization and are decoded again, with replacement characters, on every call.
         */
        @Override
        public String getUserDisplayName() {
            Object userDisplayName_ = this.userDisplayName_;
            if (userDisplayName_ instanceof String) {
                return (String) userDisplayName_;
            }
            ByteString string = (ByteString) userDisplayName_;
            String s = string.toStringUtf8();
            if (Internal.isValidUtf8(string)) {
                this.userDisplayName_ = s;
            }
            return s;
        }

        @Override
        public boolean hasIsLivetrackMessagingAvailable() {
            return (bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasTrackPoint() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasUserDisplayName() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Requires the display name, and requires a present track point to pass its own check,
         * which in turn needs that point's session id; an absent track point passes. The messaging
         * flag never affects the result.
         */
        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            boolean initialized = true;
            if (memoizedIsInitialized != -1) {
                // initialized is fixed at true here, so this returns true only for a cached 1 and
                // false for a cached 0.
                return memoizedIsInitialized != 1 ? false : initialized;
            }
            if (!hasUserDisplayName()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasTrackPoint() && !getTrackPoint().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Defers Java serialization to GeneratedMessageLite's replacement object instead of
         * serializing the fields directly.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Calls getSerializedSize first so this message's size cache, and through
         * computeMessageSize the track point's cache, is filled; writeMessage then writes the
         * nested length prefix from that cached size. Fields go out in field-number order 1, 2, 3.
         */
        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                stream.writeBytes(1, getUserDisplayNameBytes());
            }
            if ((bitField0_ & 2) == 2) {
                stream.writeMessage(2, trackPoint_);
            }
            if ((bitField0_ & 4) == 4) {
                stream.writeBool(3, isLivetrackMessagingAvailable_);
            }
        }

        /**
         * Used by buildPartial only; the base constructor receives the builder, and buildPartial
         * assigns every field value and the presence bits right after.
         */
        private LiveConnectionUserTrackPoint(LiveConnectionUserTrackPoint.Builder builder) {
            super(builder);
        }

        /**
         * Returns a builder holding every present field of point; the nested track point is taken
         * by reference, because mergeTrackPoint on an empty builder assigns the argument instead
         * of copying it.
         */
        public static LiveConnectionUserTrackPoint.Builder newBuilder(LiveConnectionUserTrackPoint point) {
            return newBuilder().mergeFrom(point);
        }

        public static LiveConnectionUserTrackPoint parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((LiveConnectionUserTrackPoint.Builder) newBuilder().mergeFrom(string, lite)).buildParsed();
        }

        @Override
        public LiveConnectionUserTrackPoint getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public LiveConnectionUserTrackPoint.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Equivalent to newBuilder(this), so edits to the returned builder never change this
         * message.
         */
        @Override
        public LiveConnectionUserTrackPoint.Builder toBuilder() {
            return newBuilder(this);
        }

        public static LiveConnectionUserTrackPoint parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            LiveConnectionUserTrackPoint.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream, lite)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static LiveConnectionUserTrackPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((LiveConnectionUserTrackPoint.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        /**
         * Leaves every field at its Java default (null, 0, false); defaultInstance is created this
         * way and then filled by initFields in the static block.
         */
        public LiveConnectionUserTrackPoint(boolean noInit) {}

        public static LiveConnectionUserTrackPoint parseFrom(byte[] data, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((LiveConnectionUserTrackPoint.Builder) newBuilder().mergeFrom(data, lite)).buildParsed();
        }

        public static LiveConnectionUserTrackPoint parseFrom(InputStream stream) throws IOException {
            return ((LiveConnectionUserTrackPoint.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static LiveConnectionUserTrackPoint parseFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return ((LiveConnectionUserTrackPoint.Builder) newBuilder().mergeFrom(stream, lite)).buildParsed();
        }

        public static LiveConnectionUserTrackPoint parseFrom(CodedInputStream stream) throws IOException {
            return ((LiveConnectionUserTrackPoint.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static LiveConnectionUserTrackPoint parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return newBuilder().mergeFrom(stream, lite).buildParsed();
        }

        /**
         * Mutable accumulator for LiveConnectionUserTrackPoint. Its bitField0_ uses the same three
         * bits as the message, so buildPartial copies each bit to the same position.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<LiveConnectionUserTrackPoint, LiveConnectionUserTrackPoint.Builder>
                implements LiveConnectionUserTrackPointOrBuilder {
            public int bitField0_;
            public boolean isLivetrackMessagingAvailable_;
            /**
             * Starts as the empty String, the same default as the message, so a fresh builder
             * builds a message equal in content to the default instance apart from presence.
             */
            public Object userDisplayName_ = "";
            public LiveConnectionTrackPoint trackPoint_ = LiveConnectionTrackPoint.getDefaultInstance();

            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used by the static parse methods: same check as build, but a missing required field
             * becomes an InvalidProtocolBufferException, the exception type parse callers already
             * handle.
             */
            private LiveConnectionUserTrackPoint buildParsed() throws InvalidProtocolBufferException {
                LiveConnectionUserTrackPoint point = buildPartial();
                if (!point.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(point)
                            .asInvalidProtocolBufferException();
                }
                return point;
            }

            public static LiveConnectionUserTrackPoint.Builder create() {
                return new LiveConnectionUserTrackPoint.Builder();
            }

            /**
             * Clears bit 4 and restores false, so hasIsLivetrackMessagingAvailable turns false and
             * the flag is left out of size and write.
             */
            public LiveConnectionUserTrackPoint.Builder clearIsLivetrackMessagingAvailable() {
                bitField0_ &= ~4;
                isLivetrackMessagingAvailable_ = false;
                return this;
            }

            /**
             * Puts back the track point type's default instance and clears bit 2; afterwards
             * mergeTrackPoint adopts its argument instead of merging into the old value.
             */
            public LiveConnectionUserTrackPoint.Builder clearTrackPoint() {
                trackPoint_ = LiveConnectionTrackPoint.getDefaultInstance();
                bitField0_ &= ~2;
                return this;
            }

            public LiveConnectionUserTrackPoint.Builder clearUserDisplayName() {
                bitField0_ &= ~1;
                // Restores the default instance's value, which initFields set to the empty string;
                // with bit 1 cleared, build will fail until a name is set again.
                userDisplayName_ = LiveConnectionUserTrackPoint.getDefaultInstance().getUserDisplayName();
                return this;
            }

            @Override
            public boolean getIsLivetrackMessagingAvailable() {
                return isLivetrackMessagingAvailable_;
            }

            @Override
            public LiveConnectionTrackPoint getTrackPoint() {
                return trackPoint_;
            }

            /**
             * Unlike the message's accessor, this replaces stored bytes with the decoded String
             * every time, valid UTF-8 or not, so a later build carries the decoded String rather
             * than the original bytes.
             */
            @Override
            public String getUserDisplayName() {
                Object userDisplayName_ = this.userDisplayName_;
                if (!(userDisplayName_ instanceof String)) {
                    String s = ((ByteString) userDisplayName_).toStringUtf8();
                    this.userDisplayName_ = s;
                    return s;
                }
                return (String) userDisplayName_;
            }

            @Override
            public boolean hasIsLivetrackMessagingAvailable() {
                return (bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasTrackPoint() {
                return (bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasUserDisplayName() {
                return (bitField0_ & 1) == 1;
            }

            /**
             * Same rule as the message's isInitialized, but recomputed on every call because
             * builder fields keep changing.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasUserDisplayName()) {
                    return false;
                }
                return !hasTrackPoint() || getTrackPoint().isInitialized();
            }

            /**
             * With a non-default track point already present, merges the argument into it field by
             * field, the argument's present fields winning; otherwise adopts the argument as is.
             * Example: an existing point with session id "a" and speed 3.0 merged with one holding
             * only session id "b" yields "b" with speed 3.0.
             */
            public LiveConnectionUserTrackPoint.Builder mergeTrackPoint(LiveConnectionTrackPoint trackPoint_) {
                if ((bitField0_ & 2) == 2 && this.trackPoint_ != LiveConnectionTrackPoint.getDefaultInstance()) {
                    this.trackPoint_ = LiveConnectionTrackPoint.newBuilder(this.trackPoint_).mergeFrom(trackPoint_)
                            .buildPartial();
                } else {
                    this.trackPoint_ = trackPoint_;
                }
                bitField0_ |= 2;
                return this;
            }

            /**
             * Any boolean is accepted; setting false still sets bit 4, so an explicit false is
             * written while a cleared flag is not.
             */
            public LiveConnectionUserTrackPoint.Builder setIsLivetrackMessagingAvailable(boolean isLivetrackMessagingAvailable_) {
                bitField0_ |= 4;
                this.isLivetrackMessagingAvailable_ = isLivetrackMessagingAvailable_;
                return this;
            }

            /**
             * Replaces rather than merges, unlike mergeTrackPoint; a null argument throws before
             * any state changes.
             */
            public LiveConnectionUserTrackPoint.Builder setTrackPoint(LiveConnectionTrackPoint trackPoint_) {
                if (trackPoint_ == null) {
                    throw new NullPointerException();
                }
                this.trackPoint_ = trackPoint_;
                bitField0_ |= 2;
                return this;
            }

            /**
             * A null name throws, so the field keeps holding a String or ByteString and the has
             * bit is never set over null.
             */
            public LiveConnectionUserTrackPoint.Builder setUserDisplayName(String userDisplayName_) {
                if (userDisplayName_ == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                this.userDisplayName_ = userDisplayName_;
                return this;
            }

            /**
             * Throws the unchecked UninitializedMessageException when the name was never set or a
             * present track point lacks its session id; buildPartial returns the incomplete
             * message instead.
             */
            @Override
            public LiveConnectionUserTrackPoint build() {
                LiveConnectionUserTrackPoint point = buildPartial();
                if (!point.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(point);
                }
                return point;
            }

            /**
             * Copies all values into a new message and translates the presence bits; values of
             * absent fields are copied too, but their cleared bits keep them out of has*, size and
             * write. The builder stays usable and shares the nested track point object with the
             * result.
             */
            @Override
            public LiveConnectionUserTrackPoint buildPartial() {
                LiveConnectionUserTrackPoint point = new LiveConnectionUserTrackPoint(this);
                int bitField0_ = this.bitField0_;
                int toBits = 1;
                // toBits starts at 1 and drops to 0 when the name is absent, so bit 1 of the
                // result mirrors bit 1 of the builder.
                if ((bitField0_ & 1) != 1) {
                    toBits = 0;
                }
                point.userDisplayName_ = userDisplayName_;
                if ((bitField0_ & 2) == 2) {
                    toBits |= 2;
                }
                point.trackPoint_ = trackPoint_;
                // Folds in the messaging flag's bit 4 last; example: builder bits 1 | 4 = 5 give
                // message bits 5, with the track point absent.
                int resultBits = (bitField0_ & 4) == 4 ? toBits | 4 : toBits;
                point.isLivetrackMessagingAvailable_ = isLivetrackMessagingAvailable_;
                point.bitField0_ = resultBits;
                return point;
            }

            /**
             * Resets each field to the exact initFields default and clears its bit, so a cleared
             * builder builds the same contents as a fresh one.
             */
            @Override
            public LiveConnectionUserTrackPoint.Builder clear() {
                super.clear();
                userDisplayName_ = "";
                bitField0_ &= ~1;
                trackPoint_ = LiveConnectionTrackPoint.getDefaultInstance();
                bitField0_ &= ~2;
                isLivetrackMessagingAvailable_ = false;
                bitField0_ &= ~4;
                return this;
            }

            @Override
            public LiveConnectionUserTrackPoint getDefaultInstanceForType() {
                return LiveConnectionUserTrackPoint.getDefaultInstance();
            }

            /**
             * Returns early only when point is the shared default instance by identity. For any
             * other message, copies only fields whose has bit is set, so point's absent fields
             * never overwrite values already here, and merges the track point through
             * mergeTrackPoint rather than replacing it.
             */
            @Override
            public LiveConnectionUserTrackPoint.Builder mergeFrom(LiveConnectionUserTrackPoint point) {
                if (point == LiveConnectionUserTrackPoint.getDefaultInstance()) {
                    return this;
                }
                if (point.hasUserDisplayName()) {
                    setUserDisplayName(point.getUserDisplayName());
                }
                if (point.hasTrackPoint()) {
                    mergeTrackPoint(point.getTrackPoint());
                }
                if (point.hasIsLivetrackMessagingAvailable()) {
                    setIsLivetrackMessagingAvailable(point.getIsLivetrackMessagingAvailable());
                }
                return this;
            }

            /**
             * Calls build on the given builder, so an incomplete track point throws
             * UninitializedMessageException here rather than at the outer build.
             */
            public LiveConnectionUserTrackPoint.Builder setTrackPoint(LiveConnectionTrackPoint.Builder builder) {
                trackPoint_ = builder.build();
                bitField0_ |= 2;
                return this;
            }

            /**
             * Stores the bytes as given and sets bit 1; decoding waits until a getter asks for the
             * String. This overload returns nothing, so it cannot be chained.
             */
            public void setUserDisplayName(ByteString userDisplayName_) {
                bitField0_ |= 1;
                this.userDisplayName_ = userDisplayName_;
            }

            /**
             * Goes through buildPartial, so the copy receives the present fields and shares the
             * same nested track point object with this builder.
             */
            @Override
            public LiveConnectionUserTrackPoint.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Loops until readTag returns 0 at end of input. Tag 10 reads the name bytes, 18 the
             * track point and 24 the flag; other tags go to parseUnknownField, and a false return
             * from it ends parsing. A repeated scalar tag overwrites, so its last occurrence wins.
             */
            @Override
            public LiveConnectionUserTrackPoint.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                while (true) {
                    int readTag = stream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 10) {
                        if (readTag != 18) {
                            if (readTag != 24) {
                                if (!parseUnknownField(stream, lite, readTag)) {
                                    return this;
                                }
                                continue;
                            }
                            bitField0_ |= 4;
                            isLivetrackMessagingAvailable_ = stream.readBool();
                            continue;
                        }
                        // Seeds the nested builder with the track point already read, so a second
                        // field-2 occurrence merges into the first instead of replacing it, the
                        // usual rule for repeated embedded messages.
                        LiveConnectionTrackPoint.Builder builder = LiveConnectionTrackPoint.newBuilder();
                        if (hasTrackPoint()) {
                            builder.mergeFrom(getTrackPoint());
                        }
                        stream.readMessage(builder, lite);
                        // buildPartial rather than build: the nested session id may be missing at
                        // this point, and that is reported later by the outer buildParsed through
                        // isInitialized.
                        setTrackPoint(builder.buildPartial());
                        continue;
                    }
                    bitField0_ |= 1;
                    // Keeps the raw bytes; UTF-8 decoding is deferred to getUserDisplayName.
                    userDisplayName_ = stream.readBytes();
                }
            }

            /**
             * Empty hook called from the constructor; this builder keeps no nested builders, so
             * there is nothing to prepare.
             */
            private void maybeForceBuilderInitialization() {}
        }
    }

    /**
     * Read-only view implemented by both the message and its builder, so callers can inspect
     * either one without building first.
     */
    public interface LiveConnectionUserTrackPointOrBuilder extends MessageLiteOrBuilder {
        boolean getIsLivetrackMessagingAvailable();

        LiveConnectionTrackPoint getTrackPoint();

        String getUserDisplayName();

        boolean hasIsLivetrackMessagingAvailable();

        boolean hasTrackPoint();

        boolean hasUserDisplayName();
    }

    /**
     * One position report: a required session id plus an optional timestamp, position, speed,
     * heading and activity type, each with its own presence bit.
     */
    public static final class LiveConnectionTrackPoint extends GeneratedMessageLite
            implements LiveConnectionTrackPointOrBuilder {
        /**
         * Field numbers; the parser's tags are number * 8 + wire type: 10 session id, 16 timestamp
         * varint, 26 position message, 33 speed as fixed 64-bit (4 * 8 + 1), 40 heading varint, 48
         * activity type varint.
         */
        public static final int ACTIVITY_TYPE_FIELD_NUMBER = 6;
        public static final int HEADING_SC_FIELD_NUMBER = 5;
        public static final int POSITION_FIELD_NUMBER = 3;
        public static final int REPORTED_TIMESTAMP_FIELD_NUMBER = 2;
        public static final int SESSION_ID_FIELD_NUMBER = 1;
        public static final int SPEED_MPS_FIELD_NUMBER = 4;
        public static final long serialVersionUID = 0L;
        public static final LiveConnectionTrackPoint defaultInstance = new LiveConnectionTrackPoint(true);
        /**
         * Defaults to CYCLING, number 0; an explicit CYCLING and an unset field read alike through
         * getActivityType and differ only in hasActivityType.
         */
        public FitnessPointData.ActivityType activityType_;
        /**
         * Presence bits: 1 session id, 2 timestamp, 4 position, 8 speed, 0x10 heading, 0x20
         * activity type.
         */
        public int bitField0_;
        public int headingSc_;
        public GDIDataTypes.ScPoint position_;
        public long reportedTimestamp_;
        /**
         * String or ByteString; getSessionId and getSessionIdBytes convert between the two and
         * store the result back.
         */
        public Object sessionId_;
        public double speedMps_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        public static LiveConnectionTrackPoint getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Called twice per write, once by getSerializedSize and once by writeTo; storing the
         * ByteString back means the second call reuses the first encoding.
         */
        private ByteString getSessionIdBytes() {
            Object sessionId_ = this.sessionId_;
            if (sessionId_ instanceof String) {
                ByteString string = ByteString.copyFromUtf8((String) sessionId_);
                this.sessionId_ = string;
                return string;
            }
            return (ByteString) sessionId_;
        }

        /**
         * Defaults: empty session id, timestamp 0, the ScPoint default instance, speed 0.0,
         * heading 0 and CYCLING; the builder's field initializers and clear use the same values.
         */
        private void initFields() {
            sessionId_ = "";
            reportedTimestamp_ = 0L;
            position_ = GDIDataTypes.ScPoint.getDefaultInstance();
            speedMps_ = 0.0;
            headingSc_ = 0;
            activityType_ = FitnessPointData.ActivityType.CYCLING;
        }

        public static LiveConnectionTrackPoint.Builder newBuilder() {
            return LiveConnectionTrackPoint.Builder.create();
        }

        /**
         * Reads one length-prefixed message; returns null if the stream ends before a prefix, and
         * throws if the decoded point has no session id.
         */
        public static LiveConnectionTrackPoint parseDelimitedFrom(InputStream stream) throws IOException {
            LiveConnectionTrackPoint.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static LiveConnectionTrackPoint parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return ((LiveConnectionTrackPoint.Builder) newBuilder().mergeFrom(string)).buildParsed();
        }

        @Override
        public FitnessPointData.ActivityType getActivityType() {
            return activityType_;
        }

        @Override
        public int getHeadingSc() {
            return headingSc_;
        }

        @Override
        public GDIDataTypes.ScPoint getPosition() {
            return position_;
        }

        @Override
        public long getReportedTimestamp() {
            return reportedTimestamp_;
        }

        /**
         * Example with no position: session id "s1" costs 1 + 1 + 2 = 4, timestamp 1000 as a
         * varint 1 + 2 = 3, speed 1 + 8 = 9, heading -90 ZigZag-encoded to 179 and so 1 + 2 = 3,
         * activity RUNNING 1 + 1 = 2, for 21 bytes in all.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getSessionIdBytes());
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt64Size(2, reportedTimestamp_);
            }
            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, position_);
            }
            if ((bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeDoubleSize(4, speedMps_);
            }
            if ((bitField0_ & 0x10) == 16) {
                // Heading uses sint32 sizing, so small negative values stay short: -1 becomes 1
                // under ZigZag and costs one byte, where a negative plain int32 would cost ten.
                size += CodedOutputStream.computeSInt32Size(5, headingSc_);
            }
            if ((bitField0_ & 0x20) == 32) {
                // Sized by the enum's wire number; every ActivityType number is 0 to 9, so the
                // payload is always one byte.
                size += CodedOutputStream.computeEnumSize(6, activityType_.getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns a stored String directly; stored bytes are decoded and replaced by the String
         * only when they are valid UTF-8, otherwise kept and decoded again on each call.
         */
        @Override
        public String getSessionId() {
            Object sessionId_ = this.sessionId_;
            if (sessionId_ instanceof String) {
                return (String) sessionId_;
            }
            ByteString string = (ByteString) sessionId_;
            String s = string.toStringUtf8();
            if (Internal.isValidUtf8(string)) {
                this.sessionId_ = s;
            }
            return s;
        }

        @Override
        public double getSpeedMps() {
            return speedMps_;
        }

        @Override
        public boolean hasActivityType() {
            return (bitField0_ & 0x20) == 32;
        }

        @Override
        public boolean hasHeadingSc() {
            return (bitField0_ & 0x10) == 16;
        }

        @Override
        public boolean hasPosition() {
            return (bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasReportedTimestamp() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasSessionId() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasSpeedMps() {
            return (bitField0_ & 8) == 8;
        }

        /**
         * Requires the session id; a present position must also pass ScPoint's own isInitialized.
         * Timestamp, speed, heading and activity type never affect the verdict, which is cached in
         * memoizedIsInitialized.
         */
        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            boolean initialized = true;
            if (memoizedIsInitialized != -1) {
                return memoizedIsInitialized != 1 ? false : initialized;
            }
            if (!hasSessionId()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasPosition() && !getPosition().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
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

        /**
         * Primes the size caches, then writes present fields in field-number order: speed as 8
         * fixed bytes and heading as a ZigZag varint, matching the sizes counted by
         * getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                stream.writeBytes(1, getSessionIdBytes());
            }
            if ((bitField0_ & 2) == 2) {
                stream.writeUInt64(2, reportedTimestamp_);
            }
            if ((bitField0_ & 4) == 4) {
                stream.writeMessage(3, position_);
            }
            if ((bitField0_ & 8) == 8) {
                stream.writeDouble(4, speedMps_);
            }
            if ((bitField0_ & 0x10) == 16) {
                stream.writeSInt32(5, headingSc_);
            }
            if ((bitField0_ & 0x20) == 32) {
                // Writes the number from getNumber, which equals the constructor's value argument.
                stream.writeEnum(6, activityType_.getNumber());
            }
        }

        /**
         * Used by buildPartial, which assigns every field and the presence bits after this
         * returns.
         */
        private LiveConnectionTrackPoint(LiveConnectionTrackPoint.Builder builder) {
            super(builder);
        }

        /**
         * Returns a builder holding every present field of point; the position is taken by
         * reference when the new builder has none yet.
         */
        public static LiveConnectionTrackPoint.Builder newBuilder(LiveConnectionTrackPoint point) {
            return newBuilder().mergeFrom(point);
        }

        public static LiveConnectionTrackPoint parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((LiveConnectionTrackPoint.Builder) newBuilder().mergeFrom(string, lite)).buildParsed();
        }

        @Override
        public LiveConnectionTrackPoint getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public LiveConnectionTrackPoint.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Same as newBuilder(this); changes to the returned builder do not reach this message.
         */
        @Override
        public LiveConnectionTrackPoint.Builder toBuilder() {
            return newBuilder(this);
        }

        public static LiveConnectionTrackPoint parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            LiveConnectionTrackPoint.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream, lite)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static LiveConnectionTrackPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((LiveConnectionTrackPoint.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        /**
         * Leaves fields null or zero; defaultInstance is created through this and then filled by
         * initFields.
         */
        public LiveConnectionTrackPoint(boolean noInit) {}

        public static LiveConnectionTrackPoint parseFrom(byte[] data, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((LiveConnectionTrackPoint.Builder) newBuilder().mergeFrom(data, lite)).buildParsed();
        }

        public static LiveConnectionTrackPoint parseFrom(InputStream stream) throws IOException {
            return ((LiveConnectionTrackPoint.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static LiveConnectionTrackPoint parseFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return ((LiveConnectionTrackPoint.Builder) newBuilder().mergeFrom(stream, lite)).buildParsed();
        }

        public static LiveConnectionTrackPoint parseFrom(CodedInputStream stream) throws IOException {
            return ((LiveConnectionTrackPoint.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static LiveConnectionTrackPoint parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return newBuilder().mergeFrom(stream, lite).buildParsed();
        }

        /**
         * Mutable accumulator for LiveConnectionTrackPoint; its bits 1 to 0x20 match the message's
         * one to one, so buildPartial copies each to the same position.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<LiveConnectionTrackPoint, LiveConnectionTrackPoint.Builder>
                implements LiveConnectionTrackPointOrBuilder {
            /**
             * Same six presence bits as the message: 1 session id, 2 timestamp, 4 position, 8
             * speed, 0x10 heading, 0x20 activity type.
             */
            public int bitField0_;
            public int headingSc_;
            public long reportedTimestamp_;
            public double speedMps_;
            /**
             * Starts as the empty String; until setSessionId runs, bit 1 stays clear and build
             * fails.
             */
            public Object sessionId_ = "";
            public GDIDataTypes.ScPoint position_ = GDIDataTypes.ScPoint.getDefaultInstance();
            /**
             * CYCLING is the starting value, so unset and explicit CYCLING differ only in bit
             * 0x20.
             */
            public FitnessPointData.ActivityType activityType_ = FitnessPointData.ActivityType.CYCLING;

            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Converts a missing session id into InvalidProtocolBufferException for the parse
             * methods instead of the unchecked exception build throws.
             */
            private LiveConnectionTrackPoint buildParsed() throws InvalidProtocolBufferException {
                LiveConnectionTrackPoint point = buildPartial();
                if (!point.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(point)
                            .asInvalidProtocolBufferException();
                }
                return point;
            }

            public static LiveConnectionTrackPoint.Builder create() {
                return new LiveConnectionTrackPoint.Builder();
            }

            /**
             * Clears bit 0x20 and reverts to CYCLING; getActivityType still returns CYCLING
             * afterwards, but the field is no longer written.
             */
            public LiveConnectionTrackPoint.Builder clearActivityType() {
                bitField0_ &= ~0x20;
                activityType_ = FitnessPointData.ActivityType.CYCLING;
                return this;
            }

            public LiveConnectionTrackPoint.Builder clearHeadingSc() {
                bitField0_ &= ~0x10;
                headingSc_ = 0;
                return this;
            }

            /**
             * Restores the ScPoint default instance and clears bit 4; a following mergePosition
             * then adopts its argument.
             */
            public LiveConnectionTrackPoint.Builder clearPosition() {
                position_ = GDIDataTypes.ScPoint.getDefaultInstance();
                bitField0_ &= ~4;
                return this;
            }

            public LiveConnectionTrackPoint.Builder clearReportedTimestamp() {
                bitField0_ &= ~2;
                reportedTimestamp_ = 0L;
                return this;
            }

            /**
             * Resets to the default instance's empty string and clears bit 1; build fails
             * afterwards because the session id is required.
             */
            public LiveConnectionTrackPoint.Builder clearSessionId() {
                bitField0_ &= ~1;
                sessionId_ = LiveConnectionTrackPoint.getDefaultInstance().getSessionId();
                return this;
            }

            public LiveConnectionTrackPoint.Builder clearSpeedMps() {
                bitField0_ &= ~8;
                speedMps_ = 0.0;
                return this;
            }

            @Override
            public FitnessPointData.ActivityType getActivityType() {
                return activityType_;
            }

            @Override
            public int getHeadingSc() {
                return headingSc_;
            }

            @Override
            public GDIDataTypes.ScPoint getPosition() {
                return position_;
            }

            @Override
            public long getReportedTimestamp() {
                return reportedTimestamp_;
            }

            /**
             * Replaces stored bytes with the decoded String on every call, valid UTF-8 or not,
             * unlike the message's accessor which keeps invalid bytes.
             */
            @Override
            public String getSessionId() {
                Object sessionId_ = this.sessionId_;
                if (!(sessionId_ instanceof String)) {
                    String s = ((ByteString) sessionId_).toStringUtf8();
                    this.sessionId_ = s;
                    return s;
                }
                return (String) sessionId_;
            }

            @Override
            public double getSpeedMps() {
                return speedMps_;
            }

            @Override
            public boolean hasActivityType() {
                return (bitField0_ & 0x20) == 32;
            }

            @Override
            public boolean hasHeadingSc() {
                return (bitField0_ & 0x10) == 16;
            }

            @Override
            public boolean hasPosition() {
                return (bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasReportedTimestamp() {
                return (bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasSessionId() {
                return (bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasSpeedMps() {
                return (bitField0_ & 8) == 8;
            }

            /**
             * Recomputed on each call: needs the session id, and a present position must pass its
             * own check.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasSessionId()) {
                    return false;
                }
                return !hasPosition() || getPosition().isInitialized();
            }

            /**
             * Merges into an existing non-default position through ScPoint's builder; with no
             * position set, or with the default instance set, it adopts the argument by reference.
             */
            public LiveConnectionTrackPoint.Builder mergePosition(GDIDataTypes.ScPoint position_) {
                if ((bitField0_ & 4) == 4 && this.position_ != GDIDataTypes.ScPoint.getDefaultInstance()) {
                    this.position_ = GDIDataTypes.ScPoint.newBuilder(this.position_).mergeFrom(position_).buildPartial();
                } else {
                    this.position_ = position_;
                }
                bitField0_ |= 4;
                return this;
            }

            /**
             * A null type throws before bit 0x20 is set, so the presence bit never covers a null
             * value.
             */
            public LiveConnectionTrackPoint.Builder setActivityType(FitnessPointData.ActivityType activityType_) {
                if (activityType_ == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x20;
                this.activityType_ = activityType_;
                return this;
            }

            /**
             * Any int is accepted; size grows with magnitude under ZigZag, e.g. 359 becomes 718
             * and takes two varint bytes.
             */
            public LiveConnectionTrackPoint.Builder setHeadingSc(int headingSc_) {
                bitField0_ |= 0x10;
                this.headingSc_ = headingSc_;
                return this;
            }

            /**
             * Replaces the position outright; a null argument throws before anything changes.
             */
            public LiveConnectionTrackPoint.Builder setPosition(GDIDataTypes.ScPoint position_) {
                if (position_ == null) {
                    throw new NullPointerException();
                }
                this.position_ = position_;
                bitField0_ |= 4;
                return this;
            }

            /**
             * Written as an unsigned 64-bit varint; a negative long round-trips bit for bit but
             * costs ten bytes.
             */
            public LiveConnectionTrackPoint.Builder setReportedTimestamp(long reportedTimestamp_) {
                bitField0_ |= 2;
                this.reportedTimestamp_ = reportedTimestamp_;
                return this;
            }

            /**
             * A null id throws; otherwise sets bit 1, satisfying the only required field of this
             * message.
             */
            public LiveConnectionTrackPoint.Builder setSessionId(String sessionId_) {
                if (sessionId_ == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                this.sessionId_ = sessionId_;
                return this;
            }

            /**
             * Costs 9 bytes with its tag whatever the value, since doubles are always written as 8
             * fixed bytes.
             */
            public LiveConnectionTrackPoint.Builder setSpeedMps(double speedMps_) {
                bitField0_ |= 8;
                this.speedMps_ = speedMps_;
                return this;
            }

            /**
             * Throws UninitializedMessageException when the session id is missing or a present
             * position fails ScPoint's check.
             */
            @Override
            public LiveConnectionTrackPoint build() {
                LiveConnectionTrackPoint point = buildPartial();
                if (!point.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(point);
                }
                return point;
            }

            /**
             * Copies all six values and the presence bits into a new message. The position object
             * is shared with the builder; later builder edits assign a new position_ object rather
             * than changing the shared one.
             */
            @Override
            public LiveConnectionTrackPoint buildPartial() {
                LiveConnectionTrackPoint point = new LiveConnectionTrackPoint(this);
                int bitField0_ = this.bitField0_;
                int toBits = 1;
                if ((bitField0_ & 1) != 1) {
                    toBits = 0;
                }
                point.sessionId_ = sessionId_;
                if ((bitField0_ & 2) == 2) {
                    toBits |= 2;
                }
                point.reportedTimestamp_ = reportedTimestamp_;
                if ((bitField0_ & 4) == 4) {
                    toBits |= 4;
                }
                point.position_ = position_;
                if ((bitField0_ & 8) == 8) {
                    toBits |= 8;
                }
                point.speedMps_ = speedMps_;
                if ((bitField0_ & 0x10) == 16) {
                    toBits |= 0x10;
                }
                point.headingSc_ = headingSc_;
                // Activity type's bit 0x20 is folded in last; example: builder bits 1 | 8 | 0x20 =
                // 41 give message bits 41.
                int resultBits = (bitField0_ & 0x20) == 32 ? toBits | 0x20 : toBits;
                point.activityType_ = activityType_;
                point.bitField0_ = resultBits;
                return point;
            }

            /**
             * Restores every initFields default and clears bits 1 through 0x20 one by one.
             */
            @Override
            public LiveConnectionTrackPoint.Builder clear() {
                super.clear();
                sessionId_ = "";
                bitField0_ &= ~1;
                reportedTimestamp_ = 0L;
                bitField0_ &= ~2;
                position_ = GDIDataTypes.ScPoint.getDefaultInstance();
                bitField0_ &= ~4;
                speedMps_ = 0.0;
                bitField0_ &= ~8;
                headingSc_ = 0;
                bitField0_ &= ~0x10;
                activityType_ = FitnessPointData.ActivityType.CYCLING;
                bitField0_ &= ~0x20;
                return this;
            }

            @Override
            public LiveConnectionTrackPoint getDefaultInstanceForType() {
                return LiveConnectionTrackPoint.getDefaultInstance();
            }

            /**
             * Copies only the fields present in point. Example: merging a point that has just
             * speed 2.5 into a builder with session id "a" keeps "a" and sets speed 2.5 with bit
             * 8.
             */
            @Override
            public LiveConnectionTrackPoint.Builder mergeFrom(LiveConnectionTrackPoint point) {
                if (point == LiveConnectionTrackPoint.getDefaultInstance()) {
                    return this;
                }
                if (point.hasSessionId()) {
                    setSessionId(point.getSessionId());
                }
                if (point.hasReportedTimestamp()) {
                    setReportedTimestamp(point.getReportedTimestamp());
                }
                if (point.hasPosition()) {
                    mergePosition(point.getPosition());
                }
                if (point.hasSpeedMps()) {
                    setSpeedMps(point.getSpeedMps());
                }
                if (point.hasHeadingSc()) {
                    setHeadingSc(point.getHeadingSc());
                }
                if (point.hasActivityType()) {
                    setActivityType(point.getActivityType());
                }
                return this;
            }

            /**
             * Calls build on the ScPoint builder, which may throw if that builder is incomplete.
             */
            public LiveConnectionTrackPoint.Builder setPosition(GDIDataTypes.ScPoint.Builder builder) {
                position_ = builder.build();
                bitField0_ |= 4;
                return this;
            }

            /**
             * Stores the bytes undecoded and sets bit 1; returns nothing, so it cannot be chained.
             */
            public void setSessionId(ByteString sessionId_) {
                bitField0_ |= 1;
                this.sessionId_ = sessionId_;
            }

            /**
             * Copies through buildPartial, so both builders share the same position object
             * afterwards.
             */
            @Override
            public LiveConnectionTrackPoint.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Dispatches on tags until readTag returns 0: 10 session id bytes, 16 timestamp, 26
             * position, 33 speed, 40 heading, 48 activity type; other tags go to
             * parseUnknownField, and a false return ends parsing.
             */
            @Override
            public LiveConnectionTrackPoint.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                while (true) {
                    int readTag = stream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 10) {
                        if (readTag != 16) {
                            if (readTag != 26) {
                                // Tag 33 is field 4 with wire type 1, the 8-byte fixed encoding
                                // used by readDouble.
                                if (readTag != 33) {
                                    if (readTag != 40) {
                                        if (readTag != 48) {
                                            if (!parseUnknownField(stream, lite, readTag)) {
                                                return this;
                                            }
                                            continue;
                                        }
                                        // A number outside 0 to 9 makes valueOf return null and is
                                        // dropped, leaving the field and bit 0x20 as they were;
                                        // e.g. 12 arriving on a fresh builder leaves
                                        // getActivityType at CYCLING with hasActivityType false.
                                        FitnessPointData.ActivityType type = FitnessPointData.ActivityType.valueOf(stream.readEnum());
                                        if (type != null) {
                                            bitField0_ |= 0x20;
                                            activityType_ = type;
                                        }
                                        continue;
                                    }
                                    bitField0_ |= 0x10;
                                    headingSc_ = stream.readSInt32();
                                    continue;
                                }
                                bitField0_ |= 8;
                                speedMps_ = stream.readDouble();
                                continue;
                            }
                            // Seeds from the position already read, so repeated field-3
                            // occurrences merge rather than replace.
                            GDIDataTypes.ScPoint.Builder builder = GDIDataTypes.ScPoint.newBuilder();
                            if (hasPosition()) {
                                builder.mergeFrom(getPosition());
                            }
                            stream.readMessage(builder, lite);
                            // buildPartial keeps an incomplete position; the final buildParsed
                            // reports it through isInitialized.
                            setPosition(builder.buildPartial());
                            continue;
                        }
                        bitField0_ |= 2;
                        // Reads the unsigned varint into a long; values above Long.MAX_VALUE come
                        // back negative.
                        reportedTimestamp_ = stream.readUInt64();
                        continue;
                    }
                    bitField0_ |= 1;
                    // Keeps raw bytes; decoding is deferred to getSessionId.
                    sessionId_ = stream.readBytes();
                }
            }

            /**
             * Empty hook; no nested builders are kept.
             */
            private void maybeForceBuilderInitialization() {}
        }
    }

    /**
     * Read-only view shared by LiveConnectionTrackPoint and its builder.
     */
    public interface LiveConnectionTrackPointOrBuilder extends MessageLiteOrBuilder {
        FitnessPointData.ActivityType getActivityType();

        int getHeadingSc();

        GDIDataTypes.ScPoint getPosition();

        long getReportedTimestamp();

        String getSessionId();

        double getSpeedMps();

        boolean hasActivityType();

        boolean hasHeadingSc();

        boolean hasPosition();

        boolean hasReportedTimestamp();

        boolean hasSessionId();

        boolean hasSpeedMps();
    }

    /**
     * A message with no fields, serialized as zero bytes; it also holds the ActivityType enum used
     * by the track-point and request messages.
     */
    public static final class FitnessPointData extends GeneratedMessageLite implements FitnessPointDataOrBuilder {
        public static final long serialVersionUID = 0L;
        /**
         * Empty shared instance; initFields sets nothing because there are no fields.
         */
        public static final FitnessPointData defaultInstance = new FitnessPointData(true);
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        public static FitnessPointData getDefaultInstance() {
            return defaultInstance;
        }

        public static FitnessPointData.Builder newBuilder() {
            return FitnessPointData.Builder.create();
        }

        public static FitnessPointData parseDelimitedFrom(InputStream stream) throws IOException {
            FitnessPointData.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static FitnessPointData parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return ((FitnessPointData.Builder) newBuilder().mergeFrom(string)).buildParsed();
        }

        /**
         * No fields, so the size is 0; it is cached on the first call like the other messages'
         * sizes.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * Nothing is required, so every first call caches 1 and returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            boolean initialized = true;
            if (memoizedIsInitialized != -1) {
                return memoizedIsInitialized != 1 ? false : initialized;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes nothing; the size call only fills the cache, keeping the same call order as the
         * other messages.
         */
        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            getSerializedSize();
        }

        private FitnessPointData(FitnessPointData.Builder builder) {
            super(builder);
        }

        public static FitnessPointData.Builder newBuilder(FitnessPointData data) {
            return newBuilder().mergeFrom(data);
        }

        public static FitnessPointData parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((FitnessPointData.Builder) newBuilder().mergeFrom(string, lite)).buildParsed();
        }

        @Override
        public FitnessPointData getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public FitnessPointData.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public FitnessPointData.Builder toBuilder() {
            return newBuilder(this);
        }

        public static FitnessPointData parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            FitnessPointData.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream, lite)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static FitnessPointData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((FitnessPointData.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        /**
         * Used for defaultInstance; there are no fields to leave unset.
         */
        public FitnessPointData(boolean noInit) {}

        public static FitnessPointData parseFrom(byte[] data, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((FitnessPointData.Builder) newBuilder().mergeFrom(data, lite)).buildParsed();
        }

        public static FitnessPointData parseFrom(InputStream stream) throws IOException {
            return ((FitnessPointData.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static FitnessPointData parseFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
            return ((FitnessPointData.Builder) newBuilder().mergeFrom(stream, lite)).buildParsed();
        }

        public static FitnessPointData parseFrom(CodedInputStream stream) throws IOException {
            return ((FitnessPointData.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static FitnessPointData parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
            return newBuilder().mergeFrom(stream, lite).buildParsed();
        }

        private void initFields() {}

        /**
         * Builder with no fields; build and buildPartial both just wrap a new empty message.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<FitnessPointData, FitnessPointData.Builder>
                implements FitnessPointDataOrBuilder {
            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Cannot fail in practice here, since isInitialized of this message always returns
             * true.
             */
            private FitnessPointData buildParsed() throws InvalidProtocolBufferException {
                FitnessPointData data = buildPartial();
                if (!data.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(data)
                            .asInvalidProtocolBufferException();
                }
                return data;
            }

            public static FitnessPointData.Builder create() {
                return new FitnessPointData.Builder();
            }

            @Override
            public FitnessPointData build() {
                FitnessPointData data = buildPartial();
                if (!data.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(data);
                }
                return data;
            }

            /**
             * Creates a fresh message each time; there are no values or bits to copy.
             */
            @Override
            public FitnessPointData buildPartial() {
                return new FitnessPointData(this);
            }

            @Override
            public FitnessPointData.Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public FitnessPointData getDefaultInstanceForType() {
                return FitnessPointData.getDefaultInstance();
            }

            /**
             * No fields exist, so merging any instance, the default one included, leaves the
             * builder unchanged.
             */
            @Override
            public FitnessPointData.Builder mergeFrom(FitnessPointData data) {
                if (data == FitnessPointData.getDefaultInstance()) {}
                return this;
            }

            @Override
            public FitnessPointData.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Every tag is unknown to this message, so each goes to parseUnknownField until
             * readTag returns 0 or parseUnknownField returns false.
             */
            @Override
            public FitnessPointData.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                int readTag;
                do {
                    readTag = stream.readTag();
                } while (readTag != 0 && parseUnknownField(stream, lite, readTag));
                return this;
            }

            private void maybeForceBuilderInitialization() {}

            /**
             * No required fields, so always true.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        /**
         * Activity kinds with wire numbers 0 to 9; valueOf maps a number back and returns null for
         * anything else, which the parsers treat as a value to drop.
         */
        public enum ActivityType implements Internal.EnumLite {
            CYCLING(0, 0),
            RUNNING(1, 1),
            WALKING(2, 2),
            OTHER(3, 3),
            TRANSITION(4, 4),
            FITNESS_EQUIPMENT(5, 5),
            SWIMMING(6, 6),
            HIKING(7, 7),
            UNCATEGORIZED(8, 8),
            MOTOR_CYCLING(9, 9);

            /**
             * Wire numbers as int constants, equal to each constant's value argument above.
             */
            public static final int CYCLING_VALUE = 0;
            public static final int FITNESS_EQUIPMENT_VALUE = 5;
            public static final int HIKING_VALUE = 7;
            public static final int MOTOR_CYCLING_VALUE = 9;
            public static final int OTHER_VALUE = 3;
            public static final int RUNNING_VALUE = 1;
            public static final int SWIMMING_VALUE = 6;
            public static final int TRANSITION_VALUE = 4;
            public static final int UNCATEGORIZED_VALUE = 8;
            public static final int WALKING_VALUE = 2;
            /**
             * Lookup object for the runtime; it delegates to valueOf, so unknown numbers map to
             * null here too.
             */
            public static Internal.EnumLiteMap<ActivityType> internalValueMap = new Internal.EnumLiteMap<ActivityType>() {
                @Override
                public ActivityType findValueByNumber(int number) {
                    return ActivityType.valueOf(number);
                }
            };
            public final int value;

            /**
             * Only value is stored; it is the number written on the wire and returned by
             * getNumber.
             */
            ActivityType(int index, int value) {
                this.value = value;
            }

            public static Internal.EnumLiteMap<ActivityType> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps 0 to 9 onto the constants in declaration order; e.g. 7 returns HIKING and 10
             * returns null.
             */
            public static ActivityType valueOf(int number) {
                switch (number) {
                    case 0:
                        return CYCLING;
                    case 1:
                        return RUNNING;
                    case 2:
                        return WALKING;
                    case 3:
                        return OTHER;
                    case 4:
                        return TRANSITION;
                    case 5:
                        return FITNESS_EQUIPMENT;
                    case 6:
                        return SWIMMING;
                    case 7:
                        return HIKING;
                    case 8:
                        return UNCATEGORIZED;
                    case 9:
                        return MOTOR_CYCLING;
                    // Unknown numbers, including negatives, return null rather than throwing.
                    default:
                        return null;
                }
            }
        }
    }

    public interface FitnessPointDataOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Answer to a last-known-location request: a required GroupTrackResponse status, a list of
     * LiveConnectionTrackPoint, and optional callInterval and dirty values.
     */
    public static final class GetLastKnownLocationResponse extends GeneratedMessageLite
            implements GetLastKnownLocationResponseOrBuilder {
        /**
         * Field numbers; the parser's tags are 10 status, 18 each track point, 24 callInterval
         * varint and 32 dirty varint.
         */
        public static final int CALL_INTERVAL_FIELD_NUMBER = 3;
        public static final int DIRTY_FIELD_NUMBER = 4;
        public static final int GROUP_TRACK_RESPONSE_FIELD_NUMBER = 1;
        public static final int TRACK_POINTS_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0L;
        public static final GetLastKnownLocationResponse defaultInstance = new GetLastKnownLocationResponse(true);
        /**
         * Message bits: 1 status, 2 callInterval, 4 dirty. The repeated list has no presence bit;
         * an empty list simply writes nothing.
         */
        public int bitField0_;
        public int callInterval_;
        public boolean dirty_;
        public GroupTrackResponse groupTrackResponse_;
        /**
         * Set by buildPartial to an empty or unmodifiable list, which getTrackPointsList returns
         * without copying.
         */
        public List<LiveConnectionTrackPoint> trackPoints_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        public static GetLastKnownLocationResponse getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * The list starts as Collections.emptyList(), shared by every default-valued message.
         */
        private void initFields() {
            groupTrackResponse_ = GroupTrackResponse.getDefaultInstance();
            trackPoints_ = Collections.emptyList();
            callInterval_ = 0;
            dirty_ = false;
        }

        public static GetLastKnownLocationResponse.Builder newBuilder() {
            return GetLastKnownLocationResponse.Builder.create();
        }

        public static GetLastKnownLocationResponse parseDelimitedFrom(InputStream stream) throws IOException {
            GetLastKnownLocationResponse.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GetLastKnownLocationResponse parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return ((GetLastKnownLocationResponse.Builder) newBuilder().mergeFrom(string)).buildParsed();
        }

        @Override
        public int getCallInterval() {
            return callInterval_;
        }

        @Override
        public boolean getDirty() {
            return dirty_;
        }

        @Override
        public GroupTrackResponse getGroupTrackResponse() {
            return groupTrackResponse_;
        }

        /**
         * Example: a status with success and TIMEOUT is 4 bytes, costing 1 + 1 + 4 = 6; two
         * 21-byte points cost 23 each, 46; callInterval 30 costs 2 and dirty costs 2, for 56 in
         * all, cached before returning.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            // Only bit 1 picks whether the status is counted; the list loop below runs whatever
            // the bits say.
            int groupBit = bitField0_ & 1;
            int index = 0;
            int size;
            if (groupBit == 1) {
                size = CodedOutputStream.computeMessageSize(1, groupTrackResponse_) + 0;
            } else {
                size = 0;
            }
            // Each point pays its own tag and length prefix; repeated message fields are never
            // packed.
            for (; index < trackPoints_.size(); index++) {
                size += CodedOutputStream.computeMessageSize(2, trackPoints_.get(index));
            }
            if ((bitField0_ & 2) == 2) {
                // callInterval is sized as an unsigned 32-bit varint: 30 takes one byte, 200 takes
                // two.
                size += CodedOutputStream.computeUInt32Size(3, callInterval_);
            }
            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBoolSize(4, dirty_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Indexes the list directly; an index outside 0 to count - 1 throws
         * IndexOutOfBoundsException from List.get.
         */
        @Override
        public LiveConnectionTrackPoint getTrackPoints(int index) {
            return trackPoints_.get(index);
        }

        @Override
        public int getTrackPointsCount() {
            return trackPoints_.size();
        }

        @Override
        public List<LiveConnectionTrackPoint> getTrackPointsList() {
            return trackPoints_;
        }

        /**
         * Same element as getTrackPoints, typed as the read-only interface.
         */
        public LiveConnectionTrackPointOrBuilder getTrackPointsOrBuilder(int index) {
            return trackPoints_.get(index);
        }

        public List<? extends LiveConnectionTrackPointOrBuilder> getTrackPointsOrBuilderList() {
            return trackPoints_;
        }

        @Override
        public boolean hasCallInterval() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasDirty() {
            return (bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasGroupTrackResponse() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Fails if the status is absent, if the status lacks its success flag, or if any point
         * lacks its session id; an empty list passes.
         */
        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            boolean initialized = true;
            if (memoizedIsInitialized != -1) {
                return memoizedIsInitialized != 1 ? false : initialized;
            }
            if (!hasGroupTrackResponse()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!getGroupTrackResponse().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            // Checks each point in order and stops at the first failure, caching 0.
            for (int i = 0; i < getTrackPointsCount(); i++) {
                if (!getTrackPoints(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes the status, then every point in list order each under tag 18, then callInterval
         * and dirty; getSerializedSize runs first so each nested length prefix comes from a cached
         * size.
         */
        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                stream.writeMessage(1, groupTrackResponse_);
            }
            for (int i = 0; i < trackPoints_.size(); i++) {
                stream.writeMessage(2, trackPoints_.get(i));
            }
            if ((bitField0_ & 2) == 2) {
                stream.writeUInt32(3, callInterval_);
            }
            if ((bitField0_ & 4) == 4) {
                stream.writeBool(4, dirty_);
            }
        }

        private GetLastKnownLocationResponse(GetLastKnownLocationResponse.Builder builder) {
            super(builder);
        }

        /**
         * Returns a builder holding the status, all points and the present scalars of response;
         * the point list object is adopted, not copied, until the builder changes it.
         */
        public static GetLastKnownLocationResponse.Builder newBuilder(GetLastKnownLocationResponse response) {
            return newBuilder().mergeFrom(response);
        }

        public static GetLastKnownLocationResponse parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GetLastKnownLocationResponse.Builder) newBuilder().mergeFrom(string, lite)).buildParsed();
        }

        @Override
        public GetLastKnownLocationResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public GetLastKnownLocationResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public GetLastKnownLocationResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        public static GetLastKnownLocationResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            GetLastKnownLocationResponse.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream, lite)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GetLastKnownLocationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((GetLastKnownLocationResponse.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public GetLastKnownLocationResponse(boolean noInit) {}

        public static GetLastKnownLocationResponse parseFrom(byte[] data, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GetLastKnownLocationResponse.Builder) newBuilder().mergeFrom(data, lite)).buildParsed();
        }

        public static GetLastKnownLocationResponse parseFrom(InputStream stream) throws IOException {
            return ((GetLastKnownLocationResponse.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GetLastKnownLocationResponse parseFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return ((GetLastKnownLocationResponse.Builder) newBuilder().mergeFrom(stream, lite)).buildParsed();
        }

        public static GetLastKnownLocationResponse parseFrom(CodedInputStream stream) throws IOException {
            return ((GetLastKnownLocationResponse.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GetLastKnownLocationResponse parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return newBuilder().mergeFrom(stream, lite).buildParsed();
        }

        /**
         * Builder bits differ from the message's: 1 status, 2 'trackPoints_ is this builder's own
         * ArrayList', 4 callInterval, 8 dirty; buildPartial shifts 4 and 8 down to message bits 2
         * and 4.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<GetLastKnownLocationResponse, GetLastKnownLocationResponse.Builder>
                implements GetLastKnownLocationResponseOrBuilder {
            public int bitField0_;
            public int callInterval_;
            public boolean dirty_;
            public GroupTrackResponse groupTrackResponse_ = GroupTrackResponse.getDefaultInstance();
            /**
             * Starts as the shared immutable empty list; ensureTrackPointsIsMutable swaps in a
             * private ArrayList before the first change.
             */
            public List<LiveConnectionTrackPoint> trackPoints_ = Collections.emptyList();

            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Turns a missing or incomplete status, or a point without session id, into
             * InvalidProtocolBufferException for parse callers.
             */
            private GetLastKnownLocationResponse buildParsed() throws InvalidProtocolBufferException {
                GetLastKnownLocationResponse response = buildPartial();
                if (!response.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(response)
                            .asInvalidProtocolBufferException();
                }
                return response;
            }

            public static GetLastKnownLocationResponse.Builder create() {
                return new GetLastKnownLocationResponse.Builder();
            }

            /**
             * Copy-on-write: bit 2 set means the list is already this builder's own ArrayList.
             * Without the copy, a change would fail on the empty or unmodifiable list or would
             * alter a list already handed to a built response.
             */
            private void ensureTrackPointsIsMutable() {
                if ((bitField0_ & 2) != 2) {
                    trackPoints_ = new ArrayList<>(trackPoints_);
                    bitField0_ |= 2;
                }
            }

            /**
             * Makes the list private first, then appends the iterable's elements in iteration
             * order.
             */
            public GetLastKnownLocationResponse.Builder addAllTrackPoints(Iterable<? extends LiveConnectionTrackPoint> iterable) {
                ensureTrackPointsIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, trackPoints_);
                return this;
            }

            /**
             * A null point throws before the list is copied or changed.
             */
            public GetLastKnownLocationResponse.Builder addTrackPoints(LiveConnectionTrackPoint point) {
                if (point == null) {
                    throw new NullPointerException();
                }
                ensureTrackPointsIsMutable();
                trackPoints_.add(point);
                return this;
            }

            /**
             * callInterval's builder bit is 4, not the message's bit 2.
             */
            public GetLastKnownLocationResponse.Builder clearCallInterval() {
                bitField0_ &= ~4;
                callInterval_ = 0;
                return this;
            }

            /**
             * dirty's builder bit is 8, not the message's bit 4.
             */
            public GetLastKnownLocationResponse.Builder clearDirty() {
                bitField0_ &= ~8;
                dirty_ = false;
                return this;
            }

            /**
             * Restores the GroupTrackResponse default instance and clears bit 1; build then fails
             * because the status is required.
             */
            public GetLastKnownLocationResponse.Builder clearGroupTrackResponse() {
                groupTrackResponse_ = GroupTrackResponse.getDefaultInstance();
                bitField0_ &= ~1;
                return this;
            }

            /**
             * Drops the reference instead of clearing the list in place, so a list already shared
             * with a built response stays intact.
             */
            public GetLastKnownLocationResponse.Builder clearTrackPoints() {
                trackPoints_ = Collections.emptyList();
                bitField0_ &= ~2;
                return this;
            }

            @Override
            public int getCallInterval() {
                return callInterval_;
            }

            @Override
            public boolean getDirty() {
                return dirty_;
            }

            @Override
            public GroupTrackResponse getGroupTrackResponse() {
                return groupTrackResponse_;
            }

            /**
             * Reads from whichever list object is current, private or shared.
             */
            @Override
            public LiveConnectionTrackPoint getTrackPoints(int index) {
                return trackPoints_.get(index);
            }

            @Override
            public int getTrackPointsCount() {
                return trackPoints_.size();
            }

            /**
             * Read-only view over the current list object; it reflects later additions to that
             * object, but not to a copy made afterwards by ensureTrackPointsIsMutable.
             */
            @Override
            public List<LiveConnectionTrackPoint> getTrackPointsList() {
                return Collections.unmodifiableList(trackPoints_);
            }

            @Override
            public boolean hasCallInterval() {
                return (bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasDirty() {
                return (bitField0_ & 8) == 8;
            }

            @Override
            public boolean hasGroupTrackResponse() {
                return (bitField0_ & 1) == 1;
            }

            /**
             * Recomputed each call: status present and initialized, and every point's session id
             * set.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasGroupTrackResponse()) {
                    return false;
                }
                if (!getGroupTrackResponse().isInitialized()) {
                    return false;
                }
                for (int i = 0; i < getTrackPointsCount(); i++) {
                    if (!getTrackPoints(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * With a non-default status present, merges field by field, the argument's present
             * fields winning; e.g. existing success false with TIMEOUT merged with one holding
             * only success true gives success true with TIMEOUT. Otherwise adopts the argument.
             */
            public GetLastKnownLocationResponse.Builder mergeGroupTrackResponse(GroupTrackResponse groupTrackResponse_) {
                if ((bitField0_ & 1) == 1 && this.groupTrackResponse_ != GroupTrackResponse.getDefaultInstance()) {
                    this.groupTrackResponse_ = GroupTrackResponse.newBuilder(this.groupTrackResponse_)
                            .mergeFrom(groupTrackResponse_).buildPartial();
                } else {
                    this.groupTrackResponse_ = groupTrackResponse_;
                }
                bitField0_ |= 1;
                return this;
            }

            /**
             * Copies first, so removal never touches a shared list; an out-of-range index throws
             * from ArrayList.remove.
             */
            public GetLastKnownLocationResponse.Builder removeTrackPoints(int index) {
                ensureTrackPointsIsMutable();
                trackPoints_.remove(index);
                return this;
            }

            /**
             * Sets builder bit 4; buildPartial maps it to message bit 2.
             */
            public GetLastKnownLocationResponse.Builder setCallInterval(int callInterval_) {
                bitField0_ |= 4;
                this.callInterval_ = callInterval_;
                return this;
            }

            /**
             * Sets builder bit 8; buildPartial maps it to message bit 4.
             */
            public GetLastKnownLocationResponse.Builder setDirty(boolean dirty_) {
                bitField0_ |= 8;
                this.dirty_ = dirty_;
                return this;
            }

            /**
             * Replaces the status outright; a null argument throws before anything changes.
             */
            public GetLastKnownLocationResponse.Builder setGroupTrackResponse(GroupTrackResponse groupTrackResponse_) {
                if (groupTrackResponse_ == null) {
                    throw new NullPointerException();
                }
                this.groupTrackResponse_ = groupTrackResponse_;
                bitField0_ |= 1;
                return this;
            }

            /**
             * Replaces the element at index in the private copy; a null point throws first, and a
             * bad index throws from ArrayList.set.
             */
            public GetLastKnownLocationResponse.Builder setTrackPoints(int index, LiveConnectionTrackPoint point) {
                if (point == null) {
                    throw new NullPointerException();
                }
                ensureTrackPointsIsMutable();
                trackPoints_.set(index, point);
                return this;
            }

            /**
             * Throws UninitializedMessageException for a missing or incomplete status or any point
             * without session id.
             */
            @Override
            public GetLastKnownLocationResponse build() {
                GetLastKnownLocationResponse response = buildPartial();
                if (!response.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(response);
                }
                return response;
            }

            /**
             * Copies values into a new message and translates bits. Example: builder bits 1 | 2 |
             * 4 | 8 = 15 give message bits 1 | 2 | 4 = 7 and leave the builder at 13 with its list
             * frozen.
             */
            @Override
            public GetLastKnownLocationResponse buildPartial() {
                GetLastKnownLocationResponse response = new GetLastKnownLocationResponse(this);
                int bitField0_ = this.bitField0_;
                int toBits = 1;
                if ((bitField0_ & 1) != 1) {
                    toBits = 0;
                }
                response.groupTrackResponse_ = groupTrackResponse_;
                // Reads this.bitField0_ rather than the local copy; both hold the same value at
                // this point, and the next line clears the field's bit 2 while the local stays
                // unchanged.
                if ((this.bitField0_ & 2) == 2) {
                    trackPoints_ = Collections.unmodifiableList(trackPoints_);
                    this.bitField0_ &= ~2;
                }
                response.trackPoints_ = trackPoints_;
                if ((bitField0_ & 4) == 4) {
                    toBits |= 2;
                }
                response.callInterval_ = callInterval_;
                // dirty's builder bit 8 becomes message bit 4.
                int resultBits = (bitField0_ & 8) == 8 ? toBits | 4 : toBits;
                response.dirty_ = dirty_;
                response.bitField0_ = resultBits;
                return response;
            }

            /**
             * Resets all four fields, replacing the list with the shared empty list and clearing
             * bits 1, 2, 4 and 8.
             */
            @Override
            public GetLastKnownLocationResponse.Builder clear() {
                super.clear();
                groupTrackResponse_ = GroupTrackResponse.getDefaultInstance();
                bitField0_ &= ~1;
                trackPoints_ = Collections.emptyList();
                bitField0_ &= ~2;
                callInterval_ = 0;
                bitField0_ &= ~4;
                dirty_ = false;
                bitField0_ &= ~8;
                return this;
            }

            @Override
            public GetLastKnownLocationResponse getDefaultInstanceForType() {
                return GetLastKnownLocationResponse.getDefaultInstance();
            }

            /**
             * Inserts at index in the private copy, shifting later points; a null point throws
             * first.
             */
            public GetLastKnownLocationResponse.Builder addTrackPoints(int index, LiveConnectionTrackPoint point) {
                if (point == null) {
                    throw new NullPointerException();
                }
                ensureTrackPointsIsMutable();
                trackPoints_.add(index, point);
                return this;
            }

            /**
             * Merges the status field by field, appends response's points after any already here,
             * and copies callInterval and dirty only when present in response.
             */
            @Override
            public GetLastKnownLocationResponse.Builder mergeFrom(GetLastKnownLocationResponse response) {
                if (response == GetLastKnownLocationResponse.getDefaultInstance()) {
                    return this;
                }
                if (response.hasGroupTrackResponse()) {
                    mergeGroupTrackResponse(response.getGroupTrackResponse());
                }
                if (!response.trackPoints_.isEmpty()) {
                    // An empty builder list adopts response's list object and clears bit 2, so
                    // nothing is copied unless this builder later changes the list.
                    if (trackPoints_.isEmpty()) {
                        trackPoints_ = response.trackPoints_;
                        bitField0_ &= ~2;
                    } else {
                        // A non-empty builder list is made private and the response's points are
                        // appended after the existing ones, keeping both orders.
                        ensureTrackPointsIsMutable();
                        trackPoints_.addAll(response.trackPoints_);
                    }
                }
                if (response.hasCallInterval()) {
                    setCallInterval(response.getCallInterval());
                }
                if (response.hasDirty()) {
                    setDirty(response.getDirty());
                }
                return this;
            }

            /**
             * Calls build on the status builder, so a status without its success flag throws here.
             */
            public GetLastKnownLocationResponse.Builder setGroupTrackResponse(GroupTrackResponse.Builder builder) {
                groupTrackResponse_ = builder.build();
                bitField0_ |= 1;
                return this;
            }

            /**
             * Builds the point first; a missing session id throws before the list is touched,
             * though the private copy may already have been made.
             */
            public GetLastKnownLocationResponse.Builder setTrackPoints(int index, LiveConnectionTrackPoint.Builder builder) {
                ensureTrackPointsIsMutable();
                trackPoints_.set(index, builder.build());
                return this;
            }

            /**
             * Copies through buildPartial, which freezes the list, so both builders share it until
             * one of them changes it.
             */
            @Override
            public GetLastKnownLocationResponse.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Calls build on the point builder, so an incomplete point throws
             * UninitializedMessageException here.
             */
            public GetLastKnownLocationResponse.Builder addTrackPoints(LiveConnectionTrackPoint.Builder builder) {
                ensureTrackPointsIsMutable();
                trackPoints_.add(builder.build());
                return this;
            }

            public GetLastKnownLocationResponse.Builder addTrackPoints(int index, LiveConnectionTrackPoint.Builder builder) {
                ensureTrackPointsIsMutable();
                trackPoints_.add(index, builder.build());
                return this;
            }

            /**
             * Loops until readTag returns 0: tag 10 merges into the current status, 18 appends a
             * new point each time it appears, 24 reads callInterval and 32 reads dirty; other tags
             * go to parseUnknownField, and a false return ends parsing.
             */
            @Override
            public GetLastKnownLocationResponse.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                while (true) {
                    int readTag = stream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 10) {
                        if (readTag != 18) {
                            if (readTag != 24) {
                                if (readTag != 32) {
                                    if (!parseUnknownField(stream, lite, readTag)) {
                                        return this;
                                    }
                                    continue;
                                }
                                bitField0_ |= 8;
                                dirty_ = stream.readBool();
                                continue;
                            }
                            bitField0_ |= 4;
                            callInterval_ = stream.readUInt32();
                            continue;
                        }
                        // A fresh builder per occurrence: each field-2 occurrence is a separate
                        // list element, not a merge into the previous one.
                        LiveConnectionTrackPoint.Builder builder = LiveConnectionTrackPoint.newBuilder();
                        stream.readMessage(builder, lite);
                        // addTrackPoints makes the list private on the first point; buildPartial
                        // lets a point without session id through to the final isInitialized
                        // check.
                        addTrackPoints(builder.buildPartial());
                        continue;
                    }
                    // Seeds from the status already read, so repeated field-1 occurrences merge
                    // rather than replace.
                    GroupTrackResponse.Builder builder = GroupTrackResponse.newBuilder();
                    if (hasGroupTrackResponse()) {
                        builder.mergeFrom(getGroupTrackResponse());
                    }
                    stream.readMessage(builder, lite);
                    setGroupTrackResponse(builder.buildPartial());
                }
            }

            private void maybeForceBuilderInitialization() {}
        }
    }

    public interface GetLastKnownLocationResponseOrBuilder extends MessageLiteOrBuilder {
        int getCallInterval();

        boolean getDirty();

        GroupTrackResponse getGroupTrackResponse();

        LiveConnectionTrackPoint getTrackPoints(int index);

        int getTrackPointsCount();

        List<LiveConnectionTrackPoint> getTrackPointsList();

        boolean hasCallInterval();

        boolean hasDirty();

        boolean hasGroupTrackResponse();
    }

    /**
     * Query listing session ids as repeated strings (field 1) plus an optional userProfilePk
     * (field 2, uint64). Nothing is required, so building and parsing never fail for missing
     * fields.
     */
    public static final class GetLastKnownLocationRequest extends GeneratedMessageLite
            implements GetLastKnownLocationRequestOrBuilder {
        /**
         * Field numbers; the parser's tags are 10 for each session id and 16 for userProfilePk.
         */
        public static final int SESSION_ID_FIELD_NUMBER = 1;
        public static final int USER_PROFILE_PK_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0L;
        public static final GetLastKnownLocationRequest defaultInstance = new GetLastKnownLocationRequest(true);
        /**
         * Message bit 1 marks userProfilePk; the session id list has no presence bit.
         */
        public int bitField0_;
        /**
         * Holds each id as a String or as raw bytes; getByteString encodes Strings for size and
         * write, and get decodes bytes for readers.
         */
        public LazyStringList sessionId_;
        public long userProfilePk_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        public static GetLastKnownLocationRequest getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            // Starts at the shared LazyStringArrayList.EMPTY, which builders replace with their
            // own copy before adding.
            sessionId_ = LazyStringArrayList.EMPTY;
            userProfilePk_ = 0L;
        }

        public static GetLastKnownLocationRequest.Builder newBuilder() {
            return GetLastKnownLocationRequest.Builder.create();
        }

        public static GetLastKnownLocationRequest parseDelimitedFrom(InputStream stream) throws IOException {
            GetLastKnownLocationRequest.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GetLastKnownLocationRequest parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return ((GetLastKnownLocationRequest.Builder) newBuilder().mergeFrom(string)).buildParsed();
        }

        /**
         * Example: ids "ab" and "xyz" cost 1 + 2 and 1 + 3 in dataSize, 7, plus one tag byte each,
         * 9; userProfilePk 300 adds 1 + 2 = 3, giving 12.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int dataSize = 0;
            for (int index = 0; index < sessionId_.size(); index++) {
                // NoTag sizing counts only the length varint and the UTF-8 bytes; the tags are
                // added on the next line.
                dataSize += CodedOutputStream.computeBytesSizeNoTag(sessionId_.getByteString(index));
            }
            // Each tag for field 1 is 10, a single byte, hence one byte per id.
            int size = getSessionIdList().size() * 1 + (0 + dataSize);
            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeUInt64Size(2, userProfilePk_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns the id at index, decoding stored bytes when needed; an index outside the list
         * throws.
         */
        @Override
        public String getSessionId(int index) {
            return sessionId_.get(index);
        }

        @Override
        public int getSessionIdCount() {
            return sessionId_.size();
        }

        /**
         * Returns the message's list object itself; after buildPartial it is an
         * UnmodifiableLazyStringList or the shared EMPTY list.
         */
        @Override
        public List<String> getSessionIdList() {
            return sessionId_;
        }

        @Override
        public long getUserProfilePk() {
            return userProfilePk_;
        }

        @Override
        public boolean hasUserProfilePk() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * No required fields, so every first call caches 1 and returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            boolean initialized = true;
            if (memoizedIsInitialized != -1) {
                return memoizedIsInitialized != 1 ? false : initialized;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes each id under tag 10 in list order, duplicates included, then userProfilePk when
         * bit 1 is set.
         */
        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            getSerializedSize();
            for (int i = 0; i < sessionId_.size(); i++) {
                stream.writeBytes(1, sessionId_.getByteString(i));
            }
            if ((bitField0_ & 1) == 1) {
                stream.writeUInt64(2, userProfilePk_);
            }
        }

        private GetLastKnownLocationRequest(GetLastKnownLocationRequest.Builder builder) {
            super(builder);
        }

        public static GetLastKnownLocationRequest.Builder newBuilder(GetLastKnownLocationRequest request) {
            return newBuilder().mergeFrom(request);
        }

        public static GetLastKnownLocationRequest parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GetLastKnownLocationRequest.Builder) newBuilder().mergeFrom(string, lite)).buildParsed();
        }

        @Override
        public GetLastKnownLocationRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public GetLastKnownLocationRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public GetLastKnownLocationRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        public static GetLastKnownLocationRequest parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            GetLastKnownLocationRequest.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream, lite)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GetLastKnownLocationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((GetLastKnownLocationRequest.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public GetLastKnownLocationRequest(boolean noInit) {}

        public static GetLastKnownLocationRequest parseFrom(byte[] data, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GetLastKnownLocationRequest.Builder) newBuilder().mergeFrom(data, lite)).buildParsed();
        }

        public static GetLastKnownLocationRequest parseFrom(InputStream stream) throws IOException {
            return ((GetLastKnownLocationRequest.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GetLastKnownLocationRequest parseFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return ((GetLastKnownLocationRequest.Builder) newBuilder().mergeFrom(stream, lite)).buildParsed();
        }

        public static GetLastKnownLocationRequest parseFrom(CodedInputStream stream) throws IOException {
            return ((GetLastKnownLocationRequest.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GetLastKnownLocationRequest parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return newBuilder().mergeFrom(stream, lite).buildParsed();
        }

        /**
         * Builder bits: 1 'sessionId_ is this builder's own LazyStringArrayList', 2 userProfilePk;
         * buildPartial maps bit 2 to message bit 1.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<GetLastKnownLocationRequest, GetLastKnownLocationRequest.Builder>
                implements GetLastKnownLocationRequestOrBuilder {
            public int bitField0_;
            public long userProfilePk_;
            /**
             * Starts at the shared EMPTY list; ensureSessionIdIsMutable copies before any change.
             */
            public LazyStringList sessionId_ = LazyStringArrayList.EMPTY;

            public Builder() {
                maybeForceBuilderInitialization();
            }

            private GetLastKnownLocationRequest buildParsed() throws InvalidProtocolBufferException {
                GetLastKnownLocationRequest request = buildPartial();
                if (!request.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(request)
                            .asInvalidProtocolBufferException();
                }
                return request;
            }

            public static GetLastKnownLocationRequest.Builder create() {
                return new GetLastKnownLocationRequest.Builder();
            }

            /**
             * Copy-on-write: bit 1 set means the list is already private. Without the copy, add
             * would hit the shared EMPTY list or a list already handed to a built request.
             */
            private void ensureSessionIdIsMutable() {
                if ((bitField0_ & 1) != 1) {
                    sessionId_ = new LazyStringArrayList(sessionId_);
                    bitField0_ |= 1;
                }
            }

            /**
             * Makes the list private first, then appends the ids in iteration order.
             */
            public GetLastKnownLocationRequest.Builder addAllSessionId(Iterable<String> iterable) {
                ensureSessionIdIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, sessionId_);
                return this;
            }

            /**
             * A null id throws before the list is copied or changed.
             */
            public GetLastKnownLocationRequest.Builder addSessionId(String s) {
                if (s == null) {
                    throw new NullPointerException();
                }
                ensureSessionIdIsMutable();
                sessionId_.add(s);
                return this;
            }

            /**
             * Drops the reference back to EMPTY and clears bit 1, leaving any list shared with a
             * built request intact.
             */
            public GetLastKnownLocationRequest.Builder clearSessionId() {
                sessionId_ = LazyStringArrayList.EMPTY;
                bitField0_ &= ~1;
                return this;
            }

            /**
             * userProfilePk's builder bit is 2, not the message's bit 1.
             */
            public GetLastKnownLocationRequest.Builder clearUserProfilePk() {
                bitField0_ &= ~2;
                userProfilePk_ = 0L;
                return this;
            }

            @Override
            public String getSessionId(int index) {
                return sessionId_.get(index);
            }

            @Override
            public int getSessionIdCount() {
                return sessionId_.size();
            }

            /**
             * Read-only view over the current list object, so callers cannot bypass the
             * copy-on-write rule.
             */
            @Override
            public List<String> getSessionIdList() {
                return Collections.unmodifiableList(sessionId_);
            }

            @Override
            public long getUserProfilePk() {
                return userProfilePk_;
            }

            @Override
            public boolean hasUserProfilePk() {
                return (bitField0_ & 2) == 2;
            }

            /**
             * Replaces the id at index in the private copy; a null id throws first, an
             * out-of-range index throws from set.
             */
            public GetLastKnownLocationRequest.Builder setSessionId(int index, String s) {
                if (s == null) {
                    throw new NullPointerException();
                }
                ensureSessionIdIsMutable();
                sessionId_.set(index, s);
                return this;
            }

            /**
             * Any long is accepted; as a uint64 varint, a negative value takes ten bytes.
             */
            public GetLastKnownLocationRequest.Builder setUserProfilePk(long userProfilePk_) {
                bitField0_ |= 2;
                this.userProfilePk_ = userProfilePk_;
                return this;
            }

            /**
             * Only throws if isInitialized fails, which this message's check never does.
             */
            @Override
            public GetLastKnownLocationRequest build() {
                GetLastKnownLocationRequest request = buildPartial();
                if (!request.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(request);
                }
                return request;
            }

            /**
             * Example: builder bits 3 (private list, userProfilePk set) give message bits 1; the
             * builder is left at 2 with its list wrapped in UnmodifiableLazyStringList and shared
             * with the request.
             */
            @Override
            public GetLastKnownLocationRequest buildPartial() {
                GetLastKnownLocationRequest request = new GetLastKnownLocationRequest(this);
                int bitField0_ = this.bitField0_;
                int toBits = 1;
                // Freezes only a private list; an EMPTY or adopted list is passed on as it is.
                if ((bitField0_ & 1) == 1) {
                    sessionId_ = new UnmodifiableLazyStringList(sessionId_);
                    this.bitField0_ &= ~1;
                }
                request.sessionId_ = sessionId_;
                // toBits is 1 here, so the message gets bit 1 exactly when the builder's bit 2 is
                // set.
                int resultBits = (bitField0_ & 2) != 2 ? 0 : toBits;
                request.userProfilePk_ = userProfilePk_;
                request.bitField0_ = resultBits;
                return request;
            }

            /**
             * Resets the list to EMPTY and userProfilePk to 0, clearing bits 1 and 2.
             */
            @Override
            public GetLastKnownLocationRequest.Builder clear() {
                super.clear();
                sessionId_ = LazyStringArrayList.EMPTY;
                bitField0_ &= ~1;
                userProfilePk_ = 0L;
                bitField0_ &= ~2;
                return this;
            }

            @Override
            public GetLastKnownLocationRequest getDefaultInstanceForType() {
                return GetLastKnownLocationRequest.getDefaultInstance();
            }

            /**
             * Adds the bytes as an entry without decoding; the list decodes them when get is
             * called. Returns nothing, so it cannot be chained.
             */
            public void addSessionId(ByteString string) {
                ensureSessionIdIsMutable();
                sessionId_.add(string);
            }

            /**
             * Appends request's ids after any already here and copies userProfilePk only when
             * request has it.
             */
            @Override
            public GetLastKnownLocationRequest.Builder mergeFrom(GetLastKnownLocationRequest request) {
                if (request == GetLastKnownLocationRequest.getDefaultInstance()) {
                    return this;
                }
                if (!request.sessionId_.isEmpty()) {
                    // An empty builder list adopts request's list object and clears bit 1, so no
                    // copy is made until this builder changes it.
                    if (sessionId_.isEmpty()) {
                        sessionId_ = request.sessionId_;
                        bitField0_ &= ~1;
                    } else {
                        ensureSessionIdIsMutable();
                        sessionId_.addAll(request.sessionId_);
                    }
                }
                if (request.hasUserProfilePk()) {
                    setUserProfilePk(request.getUserProfilePk());
                }
                return this;
            }

            /**
             * Copies through buildPartial, which freezes the list so both builders share it until
             * one of them changes it.
             */
            @Override
            public GetLastKnownLocationRequest.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Tag 10 appends each id's raw bytes, so ids keep wire order and duplicates are kept;
             * tag 16 reads userProfilePk as uint64; other tags go to parseUnknownField, and a
             * false return ends parsing.
             */
            @Override
            public GetLastKnownLocationRequest.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                while (true) {
                    int readTag = stream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 10) {
                        if (readTag != 16) {
                            if (!parseUnknownField(stream, lite, readTag)) {
                                return this;
                            }
                            continue;
                        }
                        bitField0_ |= 2;
                        userProfilePk_ = stream.readUInt64();
                        continue;
                    }
                    // Copies the list the first time an id arrives, so parsing into a builder
                    // holding an adopted list never alters the source request.
                    ensureSessionIdIsMutable();
                    sessionId_.add(stream.readBytes());
                }
            }

            private void maybeForceBuilderInitialization() {}

            /**
             * No required fields, so always true.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface GetLastKnownLocationRequestOrBuilder extends MessageLiteOrBuilder {
        String getSessionId(int index);

        int getSessionIdCount();

        List<String> getSessionIdList();

        long getUserProfilePk();

        boolean hasUserProfilePk();
    }

    /**
     * Status shared by both response types: a required success flag (field 1, tag 8) and an
     * optional failureStatus enum (field 2, tag 16).
     */
    public static final class GroupTrackResponse extends GeneratedMessageLite implements GroupTrackResponseOrBuilder {
        public static final int FAILURESTATUS_FIELD_NUMBER = 2;
        public static final int SUCCESS_FIELD_NUMBER = 1;
        public static final long serialVersionUID = 0L;
        public static final GroupTrackResponse defaultInstance = new GroupTrackResponse(true);
        /**
         * Presence bits: 1 success, 2 failureStatus; builder and message use the same two bits.
         */
        public int bitField0_;
        /**
         * UNDEFINED, number 0, is both the default and the value restored by clearFailureStatus.
         */
        public ResponseFailureStatus failureStatus_;
        public boolean success_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        public static GroupTrackResponse getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            success_ = false;
            failureStatus_ = ResponseFailureStatus.UNDEFINED;
        }

        public static GroupTrackResponse.Builder newBuilder() {
            return GroupTrackResponse.Builder.create();
        }

        public static GroupTrackResponse parseDelimitedFrom(InputStream stream) throws IOException {
            GroupTrackResponse.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GroupTrackResponse parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return ((GroupTrackResponse.Builder) newBuilder().mergeFrom(string)).buildParsed();
        }

        /**
         * Returns UNDEFINED when the field is unset; hasFailureStatus tells an explicit UNDEFINED
         * apart.
         */
        @Override
        public ResponseFailureStatus getFailureStatus() {
            return failureStatus_;
        }

        /**
         * Example: success true costs 1 + 1 = 2 and TIMEOUT costs 1 + 1 = 2, giving 4; every
         * ResponseFailureStatus number is 0 to 4, so its payload is one byte.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBoolSize(1, success_);
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeEnumSize(2, failureStatus_.getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public boolean getSuccess() {
            return success_;
        }

        @Override
        public boolean hasFailureStatus() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasSuccess() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Only success is required. initialized starts false here, so a cached value returns true
         * only when it is 1.
         */
        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            boolean initialized = false;
            if (memoizedIsInitialized != -1) {
                return memoizedIsInitialized == 1 ? true : initialized;
            }
            if (!hasSuccess()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes success, then failureStatus by its number, each only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                stream.writeBool(1, success_);
            }
            if ((bitField0_ & 2) == 2) {
                stream.writeEnum(2, failureStatus_.getNumber());
            }
        }

        private GroupTrackResponse(GroupTrackResponse.Builder builder) {
            super(builder);
        }

        public static GroupTrackResponse.Builder newBuilder(GroupTrackResponse response) {
            return newBuilder().mergeFrom(response);
        }

        public static GroupTrackResponse parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GroupTrackResponse.Builder) newBuilder().mergeFrom(string, lite)).buildParsed();
        }

        @Override
        public GroupTrackResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public GroupTrackResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public GroupTrackResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        public static GroupTrackResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            GroupTrackResponse.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream, lite)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GroupTrackResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((GroupTrackResponse.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public GroupTrackResponse(boolean noInit) {}

        public static GroupTrackResponse parseFrom(byte[] data, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GroupTrackResponse.Builder) newBuilder().mergeFrom(data, lite)).buildParsed();
        }

        public static GroupTrackResponse parseFrom(InputStream stream) throws IOException {
            return ((GroupTrackResponse.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GroupTrackResponse parseFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
            return ((GroupTrackResponse.Builder) newBuilder().mergeFrom(stream, lite)).buildParsed();
        }

        public static GroupTrackResponse parseFrom(CodedInputStream stream) throws IOException {
            return ((GroupTrackResponse.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GroupTrackResponse parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return newBuilder().mergeFrom(stream, lite).buildParsed();
        }

        /**
         * Builder for the status; its two presence bits match the message's, so buildPartial
         * copies them unchanged.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupTrackResponse, GroupTrackResponse.Builder>
                implements GroupTrackResponseOrBuilder {
            public int bitField0_;
            public boolean success_;
            public ResponseFailureStatus failureStatus_ = ResponseFailureStatus.UNDEFINED;

            public Builder() {
                maybeForceBuilderInitialization();
            }

            private GroupTrackResponse buildParsed() throws InvalidProtocolBufferException {
                GroupTrackResponse response = buildPartial();
                if (!response.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(response)
                            .asInvalidProtocolBufferException();
                }
                return response;
            }

            public static GroupTrackResponse.Builder create() {
                return new GroupTrackResponse.Builder();
            }

            /**
             * Clears bit 2 and restores UNDEFINED, so no failure status is written.
             */
            public GroupTrackResponse.Builder clearFailureStatus() {
                bitField0_ &= ~2;
                failureStatus_ = ResponseFailureStatus.UNDEFINED;
                return this;
            }

            /**
             * Clears bit 1; since success is required, build fails until setSuccess is called
             * again.
             */
            public GroupTrackResponse.Builder clearSuccess() {
                bitField0_ &= ~1;
                success_ = false;
                return this;
            }

            @Override
            public ResponseFailureStatus getFailureStatus() {
                return failureStatus_;
            }

            @Override
            public boolean getSuccess() {
                return success_;
            }

            @Override
            public boolean hasFailureStatus() {
                return (bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasSuccess() {
                return (bitField0_ & 1) == 1;
            }

            /**
             * Recomputed each call; true exactly when success has been set.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasSuccess()) {
                    return false;
                }
                return true;
            }

            /**
             * A null status throws before bit 2 is set.
             */
            public GroupTrackResponse.Builder setFailureStatus(ResponseFailureStatus failureStatus_) {
                if (failureStatus_ == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                this.failureStatus_ = failureStatus_;
                return this;
            }

            /**
             * Setting false still sets bit 1, which is what makes the status initialized.
             */
            public GroupTrackResponse.Builder setSuccess(boolean success_) {
                bitField0_ |= 1;
                this.success_ = success_;
                return this;
            }

            /**
             * Throws UninitializedMessageException when success was never set.
             */
            @Override
            public GroupTrackResponse build() {
                GroupTrackResponse response = buildPartial();
                if (!response.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(response);
                }
                return response;
            }

            /**
             * Example: builder bits 1 | 2 = 3 give message bits 3; with only failureStatus set,
             * bits 2 give 2 and the result is not initialized.
             */
            @Override
            public GroupTrackResponse buildPartial() {
                GroupTrackResponse response = new GroupTrackResponse(this);
                int bitField0_ = this.bitField0_;
                int toBits = 1;
                if ((bitField0_ & 1) != 1) {
                    toBits = 0;
                }
                response.success_ = success_;
                int resultBits = (bitField0_ & 2) == 2 ? toBits | 2 : toBits;
                response.failureStatus_ = failureStatus_;
                response.bitField0_ = resultBits;
                return response;
            }

            /**
             * Restores false and UNDEFINED and clears both bits.
             */
            @Override
            public GroupTrackResponse.Builder clear() {
                super.clear();
                success_ = false;
                bitField0_ &= ~1;
                failureStatus_ = ResponseFailureStatus.UNDEFINED;
                bitField0_ &= ~2;
                return this;
            }

            @Override
            public GroupTrackResponse getDefaultInstanceForType() {
                return GroupTrackResponse.getDefaultInstance();
            }

            /**
             * Copies success and failureStatus only when present in response; the default instance
             * is skipped by identity.
             */
            @Override
            public GroupTrackResponse.Builder mergeFrom(GroupTrackResponse response) {
                if (response == GroupTrackResponse.getDefaultInstance()) {
                    return this;
                }
                if (response.hasSuccess()) {
                    setSuccess(response.getSuccess());
                }
                if (response.hasFailureStatus()) {
                    setFailureStatus(response.getFailureStatus());
                }
                return this;
            }

            /**
             * Copies through buildPartial; the status holds only a boolean and an enum, so nothing
             * is shared that could change.
             */
            @Override
            public GroupTrackResponse.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Tag 8 reads success as a bool and tag 16 reads failureStatus; other tags go to
             * parseUnknownField, and a false return ends parsing.
             */
            @Override
            public GroupTrackResponse.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                while (true) {
                    int readTag = stream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 8) {
                        if (readTag != 16) {
                            if (!parseUnknownField(stream, lite, readTag)) {
                                return this;
                            }
                            continue;
                        }
                        // Numbers above 4 make valueOf return null and are dropped, leaving bit 2
                        // and the current status unchanged.
                        ResponseFailureStatus status = ResponseFailureStatus.valueOf(stream.readEnum());
                        if (status != null) {
                            bitField0_ |= 2;
                            failureStatus_ = status;
                        }
                        continue;
                    }
                    bitField0_ |= 1;
                    // Sets the presence bit before reading, so a repeated tag 8 simply overwrites
                    // with the last value.
                    success_ = stream.readBool();
                }
            }

            private void maybeForceBuilderInitialization() {}
        }
    }

    public interface GroupTrackResponseOrBuilder extends MessageLiteOrBuilder {
        ResponseFailureStatus getFailureStatus();

        boolean getSuccess();

        boolean hasFailureStatus();

        boolean hasSuccess();
    }

    /**
     * Answer to a connections request: a required GroupTrackResponse status, a list of
     * LiveConnectionUserTrackPoint and an optional callInterval.
     */
    public static final class GetLiveTrackConnectionsResponse extends GeneratedMessageLite
            implements GetLiveTrackConnectionsResponseOrBuilder {
        /**
         * Field numbers; the parser's tags are 10 status, 18 each user point and 24 callInterval
         * varint.
         */
        public static final int CALL_INTERVAL_FIELD_NUMBER = 3;
        public static final int GROUP_TRACK_RESPONSE_FIELD_NUMBER = 1;
        public static final int TRACK_POINTS_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0L;
        public static final GetLiveTrackConnectionsResponse defaultInstance = new GetLiveTrackConnectionsResponse(true);
        /**
         * Message bits: 1 status, 2 callInterval; the list has no presence bit.
         */
        public int bitField0_;
        public int callInterval_;
        public GroupTrackResponse groupTrackResponse_;
        /**
         * Set by buildPartial to an empty or unmodifiable list that the getters return without
         * copying.
         */
        public List<LiveConnectionUserTrackPoint> trackPoints_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        public static GetLiveTrackConnectionsResponse getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            groupTrackResponse_ = GroupTrackResponse.getDefaultInstance();
            trackPoints_ = Collections.emptyList();
            callInterval_ = 0;
        }

        public static GetLiveTrackConnectionsResponse.Builder newBuilder() {
            return GetLiveTrackConnectionsResponse.Builder.create();
        }

        public static GetLiveTrackConnectionsResponse parseDelimitedFrom(InputStream stream) throws IOException {
            GetLiveTrackConnectionsResponse.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GetLiveTrackConnectionsResponse parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return ((GetLiveTrackConnectionsResponse.Builder) newBuilder().mergeFrom(string)).buildParsed();
        }

        @Override
        public int getCallInterval() {
            return callInterval_;
        }

        @Override
        public GroupTrackResponse getGroupTrackResponse() {
            return groupTrackResponse_;
        }

        /**
         * Example: a 4-byte status costs 1 + 1 + 4 = 6, one 30-byte user point costs 1 + 1 + 30 =
         * 32, and callInterval 60 costs 2, giving 40.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int groupBit = bitField0_ & 1;
            int index = 0;
            int size;
            if (groupBit == 1) {
                size = CodedOutputStream.computeMessageSize(1, groupTrackResponse_) + 0;
            } else {
                size = 0;
            }
            for (; index < trackPoints_.size(); index++) {
                size += CodedOutputStream.computeMessageSize(2, trackPoints_.get(index));
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(3, callInterval_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public LiveConnectionUserTrackPoint getTrackPoints(int index) {
            return trackPoints_.get(index);
        }

        @Override
        public int getTrackPointsCount() {
            return trackPoints_.size();
        }

        /**
         * Returns the message's own list object; after buildPartial it cannot be modified through
         * this reference.
         */
        @Override
        public List<LiveConnectionUserTrackPoint> getTrackPointsList() {
            return trackPoints_;
        }

        public LiveConnectionUserTrackPointOrBuilder getTrackPointsOrBuilder(int index) {
            return trackPoints_.get(index);
        }

        /**
         * The same list typed as read-only interfaces, for callers that accept either messages or
         * builders.
         */
        public List<? extends LiveConnectionUserTrackPointOrBuilder> getTrackPointsOrBuilderList() {
            return trackPoints_;
        }

        @Override
        public boolean hasCallInterval() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasGroupTrackResponse() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Fails if the status is absent or lacks success, or if any user point lacks its display
         * name or has a track point without session id; an empty list passes.
         */
        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            boolean initialized = true;
            if (memoizedIsInitialized != -1) {
                return memoizedIsInitialized != 1 ? false : initialized;
            }
            if (!hasGroupTrackResponse()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!getGroupTrackResponse().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getTrackPointsCount(); i++) {
                if (!getTrackPoints(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes the status, the points in list order under tag 18, then callInterval; the size
         * call first fills the caches nested length prefixes read from.
         */
        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                stream.writeMessage(1, groupTrackResponse_);
            }
            for (int i = 0; i < trackPoints_.size(); i++) {
                stream.writeMessage(2, trackPoints_.get(i));
            }
            if ((bitField0_ & 2) == 2) {
                stream.writeUInt32(3, callInterval_);
            }
        }

        private GetLiveTrackConnectionsResponse(GetLiveTrackConnectionsResponse.Builder builder) {
            super(builder);
        }

        /**
         * Returns a builder with response's status, points and callInterval; the point list object
         * is adopted until the builder changes it.
         */
        public static GetLiveTrackConnectionsResponse.Builder newBuilder(GetLiveTrackConnectionsResponse response) {
            return newBuilder().mergeFrom(response);
        }

        public static GetLiveTrackConnectionsResponse parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GetLiveTrackConnectionsResponse.Builder) newBuilder().mergeFrom(string, lite)).buildParsed();
        }

        @Override
        public GetLiveTrackConnectionsResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public GetLiveTrackConnectionsResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public GetLiveTrackConnectionsResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        public static GetLiveTrackConnectionsResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            GetLiveTrackConnectionsResponse.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream, lite)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GetLiveTrackConnectionsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((GetLiveTrackConnectionsResponse.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public GetLiveTrackConnectionsResponse(boolean noInit) {}

        public static GetLiveTrackConnectionsResponse parseFrom(byte[] data, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GetLiveTrackConnectionsResponse.Builder) newBuilder().mergeFrom(data, lite)).buildParsed();
        }

        public static GetLiveTrackConnectionsResponse parseFrom(InputStream stream) throws IOException {
            return ((GetLiveTrackConnectionsResponse.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GetLiveTrackConnectionsResponse parseFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return ((GetLiveTrackConnectionsResponse.Builder) newBuilder().mergeFrom(stream, lite)).buildParsed();
        }

        public static GetLiveTrackConnectionsResponse parseFrom(CodedInputStream stream) throws IOException {
            return ((GetLiveTrackConnectionsResponse.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GetLiveTrackConnectionsResponse parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return newBuilder().mergeFrom(stream, lite).buildParsed();
        }

        /**
         * Builder bits: 1 status, 2 'trackPoints_ is this builder's own ArrayList', 4
         * callInterval; buildPartial maps bit 4 to message bit 2.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<GetLiveTrackConnectionsResponse, GetLiveTrackConnectionsResponse.Builder>
                implements GetLiveTrackConnectionsResponseOrBuilder {
            /**
             * Uses the three builder bits described on the class; message bits 2 and builder bits
             * 2 mean different things.
             */
            public int bitField0_;
            public int callInterval_;
            public GroupTrackResponse groupTrackResponse_ = GroupTrackResponse.getDefaultInstance();
            public List<LiveConnectionUserTrackPoint> trackPoints_ = Collections.emptyList();

            public Builder() {
                maybeForceBuilderInitialization();
            }

            private GetLiveTrackConnectionsResponse buildParsed() throws InvalidProtocolBufferException {
                GetLiveTrackConnectionsResponse response = buildPartial();
                if (!response.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(response)
                            .asInvalidProtocolBufferException();
                }
                return response;
            }

            public static GetLiveTrackConnectionsResponse.Builder create() {
                return new GetLiveTrackConnectionsResponse.Builder();
            }

            /**
             * Copy-on-write: copies the current list into a new ArrayList once and marks bit 2, so
             * later edits never reach a list shared with a built response or the shared empty
             * list.
             */
            private void ensureTrackPointsIsMutable() {
                if ((bitField0_ & 2) != 2) {
                    trackPoints_ = new ArrayList<>(trackPoints_);
                    bitField0_ |= 2;
                }
            }

            /**
             * Makes the list private first, then appends the elements in iteration order.
             */
            public GetLiveTrackConnectionsResponse.Builder addAllTrackPoints(Iterable<? extends LiveConnectionUserTrackPoint> iterable) {
                ensureTrackPointsIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, trackPoints_);
                return this;
            }

            /**
             * A null point throws before the list is copied or changed.
             */
            public GetLiveTrackConnectionsResponse.Builder addTrackPoints(LiveConnectionUserTrackPoint point) {
                if (point == null) {
                    throw new NullPointerException();
                }
                ensureTrackPointsIsMutable();
                trackPoints_.add(point);
                return this;
            }

            /**
             * callInterval's builder bit is 4; clearing it keeps the value out of the next build.
             */
            public GetLiveTrackConnectionsResponse.Builder clearCallInterval() {
                bitField0_ &= ~4;
                callInterval_ = 0;
                return this;
            }

            public GetLiveTrackConnectionsResponse.Builder clearGroupTrackResponse() {
                groupTrackResponse_ = GroupTrackResponse.getDefaultInstance();
                bitField0_ &= ~1;
                return this;
            }

            /**
             * Replaces the reference with the shared empty list and clears bit 2; a list already
             * handed to a response is not modified.
             */
            public GetLiveTrackConnectionsResponse.Builder clearTrackPoints() {
                trackPoints_ = Collections.emptyList();
                bitField0_ &= ~2;
                return this;
            }

            @Override
            public int getCallInterval() {
                return callInterval_;
            }

            @Override
            public GroupTrackResponse getGroupTrackResponse() {
                return groupTrackResponse_;
            }

            @Override
            public LiveConnectionUserTrackPoint getTrackPoints(int index) {
                return trackPoints_.get(index);
            }

            @Override
            public int getTrackPointsCount() {
                return trackPoints_.size();
            }

            /**
             * Read-only view over the current list object, so edits must go through the builder's
             * methods.
             */
            @Override
            public List<LiveConnectionUserTrackPoint> getTrackPointsList() {
                return Collections.unmodifiableList(trackPoints_);
            }

            @Override
            public boolean hasCallInterval() {
                return (bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasGroupTrackResponse() {
                return (bitField0_ & 1) == 1;
            }

            /**
             * Recomputed each call with the same rules as the message's check.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasGroupTrackResponse()) {
                    return false;
                }
                if (!getGroupTrackResponse().isInitialized()) {
                    return false;
                }
                for (int i = 0; i < getTrackPointsCount(); i++) {
                    if (!getTrackPoints(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * With a non-default status present, merges field by field so the argument's present
             * fields win; otherwise adopts the argument by reference.
             */
            public GetLiveTrackConnectionsResponse.Builder mergeGroupTrackResponse(GroupTrackResponse groupTrackResponse_) {
                if ((bitField0_ & 1) == 1 && this.groupTrackResponse_ != GroupTrackResponse.getDefaultInstance()) {
                    this.groupTrackResponse_ = GroupTrackResponse.newBuilder(this.groupTrackResponse_)
                            .mergeFrom(groupTrackResponse_).buildPartial();
                } else {
                    this.groupTrackResponse_ = groupTrackResponse_;
                }
                bitField0_ |= 1;
                return this;
            }

            /**
             * Copies first, so removal never affects a shared list; a bad index throws from
             * ArrayList.remove.
             */
            public GetLiveTrackConnectionsResponse.Builder removeTrackPoints(int index) {
                ensureTrackPointsIsMutable();
                trackPoints_.remove(index);
                return this;
            }

            /**
             * Sets builder bit 4, which buildPartial turns into message bit 2.
             */
            public GetLiveTrackConnectionsResponse.Builder setCallInterval(int callInterval_) {
                bitField0_ |= 4;
                this.callInterval_ = callInterval_;
                return this;
            }

            public GetLiveTrackConnectionsResponse.Builder setGroupTrackResponse(GroupTrackResponse groupTrackResponse_) {
                if (groupTrackResponse_ == null) {
                    throw new NullPointerException();
                }
                this.groupTrackResponse_ = groupTrackResponse_;
                bitField0_ |= 1;
                return this;
            }

            /**
             * Replaces the element at index in the private copy; a null point throws first.
             */
            public GetLiveTrackConnectionsResponse.Builder setTrackPoints(int index, LiveConnectionUserTrackPoint point) {
                if (point == null) {
                    throw new NullPointerException();
                }
                ensureTrackPointsIsMutable();
                trackPoints_.set(index, point);
                return this;
            }

            /**
             * Throws UninitializedMessageException when the status is missing or incomplete or any
             * user point is incomplete.
             */
            @Override
            public GetLiveTrackConnectionsResponse build() {
                GetLiveTrackConnectionsResponse response = buildPartial();
                if (!response.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(response);
                }
                return response;
            }

            /**
             * Example: builder bits 1 | 2 | 4 = 7 give message bits 1 | 2 = 3 and leave the
             * builder at 5 with its list frozen and shared.
             */
            @Override
            public GetLiveTrackConnectionsResponse buildPartial() {
                GetLiveTrackConnectionsResponse response = new GetLiveTrackConnectionsResponse(this);
                int bitField0_ = this.bitField0_;
                int toBits = 1;
                if ((bitField0_ & 1) != 1) {
                    toBits = 0;
                }
                response.groupTrackResponse_ = groupTrackResponse_;
                // Freezes only a private list: wraps it as unmodifiable and clears bit 2 so the
                // builder's next edit copies again.
                if ((this.bitField0_ & 2) == 2) {
                    trackPoints_ = Collections.unmodifiableList(trackPoints_);
                    this.bitField0_ &= ~2;
                }
                response.trackPoints_ = trackPoints_;
                // callInterval's builder bit 4 becomes message bit 2.
                int resultBits = (bitField0_ & 4) == 4 ? toBits | 2 : toBits;
                response.callInterval_ = callInterval_;
                response.bitField0_ = resultBits;
                return response;
            }

            /**
             * Resets status, list and callInterval and clears bits 1, 2 and 4.
             */
            @Override
            public GetLiveTrackConnectionsResponse.Builder clear() {
                super.clear();
                groupTrackResponse_ = GroupTrackResponse.getDefaultInstance();
                bitField0_ &= ~1;
                trackPoints_ = Collections.emptyList();
                bitField0_ &= ~2;
                callInterval_ = 0;
                bitField0_ &= ~4;
                return this;
            }

            @Override
            public GetLiveTrackConnectionsResponse getDefaultInstanceForType() {
                return GetLiveTrackConnectionsResponse.getDefaultInstance();
            }

            /**
             * Inserts at index, shifting later points; a null point throws first.
             */
            public GetLiveTrackConnectionsResponse.Builder addTrackPoints(int index, LiveConnectionUserTrackPoint point) {
                if (point == null) {
                    throw new NullPointerException();
                }
                ensureTrackPointsIsMutable();
                trackPoints_.add(index, point);
                return this;
            }

            /**
             * Merges the status field by field, appends response's points after existing ones and
             * copies callInterval only when present.
             */
            @Override
            public GetLiveTrackConnectionsResponse.Builder mergeFrom(GetLiveTrackConnectionsResponse response) {
                if (response == GetLiveTrackConnectionsResponse.getDefaultInstance()) {
                    return this;
                }
                if (response.hasGroupTrackResponse()) {
                    mergeGroupTrackResponse(response.getGroupTrackResponse());
                }
                if (!response.trackPoints_.isEmpty()) {
                    // An empty builder list adopts response's list object and clears bit 2,
                    // deferring any copy until this builder changes it.
                    if (trackPoints_.isEmpty()) {
                        trackPoints_ = response.trackPoints_;
                        bitField0_ &= ~2;
                    } else {
                        ensureTrackPointsIsMutable();
                        trackPoints_.addAll(response.trackPoints_);
                    }
                }
                if (response.hasCallInterval()) {
                    setCallInterval(response.getCallInterval());
                }
                return this;
            }

            /**
             * Calls build on the status builder, so a missing success flag throws here.
             */
            public GetLiveTrackConnectionsResponse.Builder setGroupTrackResponse(GroupTrackResponse.Builder builder) {
                groupTrackResponse_ = builder.build();
                bitField0_ |= 1;
                return this;
            }

            /**
             * Builds the point first; an incomplete one throws UninitializedMessageException.
             */
            public GetLiveTrackConnectionsResponse.Builder setTrackPoints(int index,
                    LiveConnectionUserTrackPoint.Builder builder) {
                ensureTrackPointsIsMutable();
                trackPoints_.set(index, builder.build());
                return this;
            }

            /**
             * Copies through buildPartial, so both builders share the frozen list until one of
             * them changes it.
             */
            @Override
            public GetLiveTrackConnectionsResponse.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Builds the point first, so a missing display name throws here rather than at the
             * outer build.
             */
            public GetLiveTrackConnectionsResponse.Builder addTrackPoints(LiveConnectionUserTrackPoint.Builder builder) {
                ensureTrackPointsIsMutable();
                trackPoints_.add(builder.build());
                return this;
            }

            public GetLiveTrackConnectionsResponse.Builder addTrackPoints(int index,
                    LiveConnectionUserTrackPoint.Builder builder) {
                ensureTrackPointsIsMutable();
                trackPoints_.add(index, builder.build());
                return this;
            }

            /**
             * Loops until readTag returns 0: tag 10 merges into the current status, 18 appends a
             * new user point per occurrence and 24 reads callInterval; other tags go to
             * parseUnknownField, and a false return ends parsing.
             */
            @Override
            public GetLiveTrackConnectionsResponse.Builder mergeFrom(CodedInputStream stream,
                    ExtensionRegistryLite lite) throws IOException {
                while (true) {
                    int readTag = stream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 10) {
                        if (readTag != 18) {
                            if (readTag != 24) {
                                if (!parseUnknownField(stream, lite, readTag)) {
                                    return this;
                                }
                                continue;
                            }
                            bitField0_ |= 4;
                            callInterval_ = stream.readUInt32();
                            continue;
                        }
                        // A fresh builder per occurrence, so each field-2 entry becomes its own
                        // list element.
                        LiveConnectionUserTrackPoint.Builder builder = LiveConnectionUserTrackPoint.newBuilder();
                        stream.readMessage(builder, lite);
                        addTrackPoints(builder.buildPartial());
                        continue;
                    }
                    // Seeds from the status already read, so repeated field-1 occurrences merge.
                    GroupTrackResponse.Builder builder = GroupTrackResponse.newBuilder();
                    if (hasGroupTrackResponse()) {
                        builder.mergeFrom(getGroupTrackResponse());
                    }
                    stream.readMessage(builder, lite);
                    setGroupTrackResponse(builder.buildPartial());
                }
            }

            private void maybeForceBuilderInitialization() {}
        }
    }

    public interface GetLiveTrackConnectionsResponseOrBuilder extends MessageLiteOrBuilder {
        int getCallInterval();

        GroupTrackResponse getGroupTrackResponse();

        LiveConnectionUserTrackPoint getTrackPoints(int index);

        int getTrackPointsCount();

        List<LiveConnectionUserTrackPoint> getTrackPointsList();

        boolean hasCallInterval();

        boolean hasGroupTrackResponse();
    }

    /**
     * Query by position (field 1, ScPoint), radius (field 2, uint32) and a list of activity types
     * (field 3, repeated enum). Nothing is required at this level; only a present position must
     * pass its own check.
     */
    public static final class GetLiveTrackConnectionsRequest extends GeneratedMessageLite
            implements GetLiveTrackConnectionsRequestOrBuilder {
        /**
         * Field numbers; the parser accepts tags 10 position, 16 radius, 24 a single activity type
         * and 26 a packed run of activity types.
         */
        public static final int ACTIVITY_TYPE_FIELD_NUMBER = 3;
        public static final int POSITION_FIELD_NUMBER = 1;
        public static final int RADIUS_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0L;
        public static final GetLiveTrackConnectionsRequest defaultInstance = new GetLiveTrackConnectionsRequest(true);
        /**
         * Set by buildPartial to an empty or unmodifiable list of enum constants; unknown numbers
         * never reach it because the parser drops them.
         */
        public List<FitnessPointData.ActivityType> activityType_;
        /**
         * Message bits: 1 position, 2 radius; the list has no presence bit.
         */
        public int bitField0_;
        public GDIDataTypes.ScPoint position_;
        /**
         * Sent as an unsigned 32-bit varint; a negative int costs five bytes on the wire.
         */
        public int radius_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        public static GetLiveTrackConnectionsRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Defaults: ScPoint default instance, radius 0 and the shared empty list.
         */
        private void initFields() {
            position_ = GDIDataTypes.ScPoint.getDefaultInstance();
            radius_ = 0;
            activityType_ = Collections.emptyList();
        }

        public static GetLiveTrackConnectionsRequest.Builder newBuilder() {
            return GetLiveTrackConnectionsRequest.Builder.create();
        }

        public static GetLiveTrackConnectionsRequest parseDelimitedFrom(InputStream stream) throws IOException {
            GetLiveTrackConnectionsRequest.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GetLiveTrackConnectionsRequest parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return ((GetLiveTrackConnectionsRequest.Builder) newBuilder().mergeFrom(string)).buildParsed();
        }

        /**
         * Indexes the list directly; an index outside it throws.
         */
        @Override
        public FitnessPointData.ActivityType getActivityType(int index) {
            return activityType_.get(index);
        }

        @Override
        public int getActivityTypeCount() {
            return activityType_.size();
        }

        /**
         * Returns the message's own list object, which after buildPartial cannot be modified
         * through it.
         */
        @Override
        public List<FitnessPointData.ActivityType> getActivityTypeList() {
            return activityType_;
        }

        @Override
        public GDIDataTypes.ScPoint getPosition() {
            return position_;
        }

        @Override
        public int getRadius() {
            return radius_;
        }

        /**
         * Example: with no position, radius 500 costs 1 + 2 = 3 and activity types RUNNING and
         * HIKING add two one-byte numbers and two tags, giving 7.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            // Bit 1 decides whether the position's tag, length and body are counted.
            int positionBit = bitField0_ & 1;
            int index = 0;
            int size;
            if (positionBit == 1) {
                size = CodedOutputStream.computeMessageSize(1, position_) + 0;
            } else {
                size = 0;
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, radius_);
            }
            // Every ActivityType number is 0 to 9, so dataSize equals the list length.
            int dataSize = 0;
            for (; index < activityType_.size(); index++) {
                dataSize += CodedOutputStream.computeEnumSizeNoTag(activityType_.get(index).getNumber());
            }
            // one tag byte per repeated enum element
            return this.memoizedSerializedSize = activityType_.size() * 1 + (size + dataSize);
        }

        @Override
        public boolean hasPosition() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasRadius() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Only a present position can fail, through ScPoint's isInitialized; radius and activity
         * types never do. initialized starts false, so a cached value returns true only when it is
         * 1.
         */
        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            boolean initialized = false;
            if (memoizedIsInitialized != -1) {
                return memoizedIsInitialized == 1 ? true : initialized;
            }
            if (hasPosition() && !getPosition().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes position, radius, then each activity type under its own tag 24 in list order (the
         * unpacked form), matching the per-element tag counted in getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                stream.writeMessage(1, position_);
            }
            if ((bitField0_ & 2) == 2) {
                stream.writeUInt32(2, radius_);
            }
            // Duplicates in the list are written as many times as they occur.
            for (int i = 0; i < activityType_.size(); i++) {
                stream.writeEnum(3, activityType_.get(i).getNumber());
            }
        }

        private GetLiveTrackConnectionsRequest(GetLiveTrackConnectionsRequest.Builder builder) {
            super(builder);
        }

        public static GetLiveTrackConnectionsRequest.Builder newBuilder(GetLiveTrackConnectionsRequest request) {
            return newBuilder().mergeFrom(request);
        }

        public static GetLiveTrackConnectionsRequest parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GetLiveTrackConnectionsRequest.Builder) newBuilder().mergeFrom(string, lite)).buildParsed();
        }

        @Override
        public GetLiveTrackConnectionsRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public GetLiveTrackConnectionsRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public GetLiveTrackConnectionsRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        public static GetLiveTrackConnectionsRequest parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            GetLiveTrackConnectionsRequest.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream, lite)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GetLiveTrackConnectionsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((GetLiveTrackConnectionsRequest.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public GetLiveTrackConnectionsRequest(boolean noInit) {}

        public static GetLiveTrackConnectionsRequest parseFrom(byte[] data, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GetLiveTrackConnectionsRequest.Builder) newBuilder().mergeFrom(data, lite)).buildParsed();
        }

        public static GetLiveTrackConnectionsRequest parseFrom(InputStream stream) throws IOException {
            return ((GetLiveTrackConnectionsRequest.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GetLiveTrackConnectionsRequest parseFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return ((GetLiveTrackConnectionsRequest.Builder) newBuilder().mergeFrom(stream, lite)).buildParsed();
        }

        public static GetLiveTrackConnectionsRequest parseFrom(CodedInputStream stream) throws IOException {
            return ((GetLiveTrackConnectionsRequest.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GetLiveTrackConnectionsRequest parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return newBuilder().mergeFrom(stream, lite).buildParsed();
        }

        /**
         * Builder bits: 1 position, 2 radius, 4 'activityType_ is this builder's own ArrayList';
         * only bits 1 and 2 reach the message.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<GetLiveTrackConnectionsRequest, GetLiveTrackConnectionsRequest.Builder>
                implements GetLiveTrackConnectionsRequestOrBuilder {
            /**
             * The three builder bits; bit 4 has no counterpart in the message.
             */
            public int bitField0_;
            public int radius_;
            public GDIDataTypes.ScPoint position_ = GDIDataTypes.ScPoint.getDefaultInstance();
            /**
             * Starts as the shared empty list; ensureActivityTypeIsMutable copies before the first
             * change.
             */
            public List<FitnessPointData.ActivityType> activityType_ = Collections.emptyList();

            public Builder() {
                maybeForceBuilderInitialization();
            }

            private GetLiveTrackConnectionsRequest buildParsed() throws InvalidProtocolBufferException {
                GetLiveTrackConnectionsRequest request = buildPartial();
                if (!request.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(request)
                            .asInvalidProtocolBufferException();
                }
                return request;
            }

            public static GetLiveTrackConnectionsRequest.Builder create() {
                return new GetLiveTrackConnectionsRequest.Builder();
            }

            /**
             * Copy-on-write: bit 4 set means the list is already private; otherwise copies into a
             * new ArrayList so a shared or empty list is never modified.
             */
            private void ensureActivityTypeIsMutable() {
                if ((bitField0_ & 4) != 4) {
                    activityType_ = new ArrayList<>(activityType_);
                    bitField0_ |= 4;
                }
            }

            /**
             * A null type throws before the list is touched; duplicates are kept.
             */
            public GetLiveTrackConnectionsRequest.Builder addActivityType(FitnessPointData.ActivityType type) {
                if (type == null) {
                    throw new NullPointerException();
                }
                ensureActivityTypeIsMutable();
                activityType_.add(type);
                return this;
            }

            /**
             * Makes the list private first, then appends the types in iteration order.
             */
            public GetLiveTrackConnectionsRequest.Builder addAllActivityType(Iterable<? extends FitnessPointData.ActivityType> iterable) {
                ensureActivityTypeIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, activityType_);
                return this;
            }

            /**
             * Swaps in the shared empty list and clears bit 4, leaving any list already given to a
             * built request intact.
             */
            public GetLiveTrackConnectionsRequest.Builder clearActivityType() {
                activityType_ = Collections.emptyList();
                bitField0_ &= ~4;
                return this;
            }

            /**
             * Restores the ScPoint default instance and clears bit 1, so no position is written.
             */
            public GetLiveTrackConnectionsRequest.Builder clearPosition() {
                position_ = GDIDataTypes.ScPoint.getDefaultInstance();
                bitField0_ &= ~1;
                return this;
            }

            /**
             * Clears bit 2 and resets radius to 0, so radius is not written.
             */
            public GetLiveTrackConnectionsRequest.Builder clearRadius() {
                bitField0_ &= ~2;
                radius_ = 0;
                return this;
            }

            @Override
            public FitnessPointData.ActivityType getActivityType(int index) {
                return activityType_.get(index);
            }

            @Override
            public int getActivityTypeCount() {
                return activityType_.size();
            }

            /**
             * Read-only view over the current list object.
             */
            @Override
            public List<FitnessPointData.ActivityType> getActivityTypeList() {
                return Collections.unmodifiableList(activityType_);
            }

            @Override
            public GDIDataTypes.ScPoint getPosition() {
                return position_;
            }

            @Override
            public int getRadius() {
                return radius_;
            }

            @Override
            public boolean hasPosition() {
                return (bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasRadius() {
                return (bitField0_ & 2) == 2;
            }

            /**
             * Recomputed each call; fails only when a present position fails its own check.
             */
            @Override
            public final boolean isInitialized() {
                return !hasPosition() || getPosition().isInitialized();
            }

            /**
             * Merges into an existing non-default position through ScPoint's builder; otherwise
             * adopts the argument by reference.
             */
            public GetLiveTrackConnectionsRequest.Builder mergePosition(GDIDataTypes.ScPoint position_) {
                if ((bitField0_ & 1) == 1 && this.position_ != GDIDataTypes.ScPoint.getDefaultInstance()) {
                    this.position_ = GDIDataTypes.ScPoint.newBuilder(this.position_).mergeFrom(position_).buildPartial();
                } else {
                    this.position_ = position_;
                }
                bitField0_ |= 1;
                return this;
            }

            /**
             * Replaces the entry at index in the private copy; a null type throws first.
             */
            public GetLiveTrackConnectionsRequest.Builder setActivityType(int index, FitnessPointData.ActivityType type) {
                if (type == null) {
                    throw new NullPointerException();
                }
                ensureActivityTypeIsMutable();
                activityType_.set(index, type);
                return this;
            }

            /**
             * Replaces the position outright; a null argument throws first.
             */
            public GetLiveTrackConnectionsRequest.Builder setPosition(GDIDataTypes.ScPoint position_) {
                if (position_ == null) {
                    throw new NullPointerException();
                }
                this.position_ = position_;
                bitField0_ |= 1;
                return this;
            }

            /**
             * Any int is accepted and bit 2 is set even for 0, so an explicit zero radius is
             * written.
             */
            public GetLiveTrackConnectionsRequest.Builder setRadius(int radius_) {
                bitField0_ |= 2;
                this.radius_ = radius_;
                return this;
            }

            /**
             * Throws only when a present position fails ScPoint's check.
             */
            @Override
            public GetLiveTrackConnectionsRequest build() {
                GetLiveTrackConnectionsRequest request = buildPartial();
                if (!request.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(request);
                }
                return request;
            }

            /**
             * Copies position and radius with their bits, then freezes and hands over the list.
             * Example: builder bits 1 | 2 | 4 = 7 give message bits 3 and leave the builder at 3.
             */
            @Override
            public GetLiveTrackConnectionsRequest buildPartial() {
                GetLiveTrackConnectionsRequest request = new GetLiveTrackConnectionsRequest(this);
                int bitField0_ = this.bitField0_;
                int toBits = 1;
                if ((bitField0_ & 1) != 1) {
                    toBits = 0;
                }
                request.position_ = position_;
                if ((bitField0_ & 2) == 2) {
                    toBits |= 2;
                }
                request.radius_ = radius_;
                // Freezes only a private list and clears bit 4, so the next builder edit copies
                // again.
                if ((this.bitField0_ & 4) == 4) {
                    activityType_ = Collections.unmodifiableList(activityType_);
                    this.bitField0_ &= ~4;
                }
                request.activityType_ = activityType_;
                // toBits holds only bits 1 and 2, so the builder's list bit never reaches the
                // message.
                request.bitField0_ = toBits;
                return request;
            }

            /**
             * Restores defaults and clears bits 1, 2 and 4.
             */
            @Override
            public GetLiveTrackConnectionsRequest.Builder clear() {
                super.clear();
                position_ = GDIDataTypes.ScPoint.getDefaultInstance();
                bitField0_ &= ~1;
                radius_ = 0;
                bitField0_ &= ~2;
                activityType_ = Collections.emptyList();
                bitField0_ &= ~4;
                return this;
            }

            @Override
            public GetLiveTrackConnectionsRequest getDefaultInstanceForType() {
                return GetLiveTrackConnectionsRequest.getDefaultInstance();
            }

            /**
             * Merges the position, copies radius when present and appends request's activity types
             * after existing ones.
             */
            @Override
            public GetLiveTrackConnectionsRequest.Builder mergeFrom(GetLiveTrackConnectionsRequest request) {
                if (request == GetLiveTrackConnectionsRequest.getDefaultInstance()) {
                    return this;
                }
                if (request.hasPosition()) {
                    mergePosition(request.getPosition());
                }
                if (request.hasRadius()) {
                    setRadius(request.getRadius());
                }
                if (!request.activityType_.isEmpty()) {
                    // An empty builder list adopts request's list object and clears bit 4,
                    // deferring any copy until this builder changes it.
                    if (activityType_.isEmpty()) {
                        activityType_ = request.activityType_;
                        bitField0_ &= ~4;
                    } else {
                        ensureActivityTypeIsMutable();
                        activityType_.addAll(request.activityType_);
                    }
                }
                return this;
            }

            /**
             * Calls build on the ScPoint builder, which may throw if that builder is incomplete.
             */
            public GetLiveTrackConnectionsRequest.Builder setPosition(GDIDataTypes.ScPoint.Builder builder) {
                position_ = builder.build();
                bitField0_ |= 1;
                return this;
            }

            /**
             * Copies through buildPartial, so both builders share the frozen list and the position
             * object.
             */
            @Override
            public GetLiveTrackConnectionsRequest.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Loops until readTag returns 0: tag 10 merges the position, 16 reads radius, 24 adds
             * one activity type and 26 reads a packed run; other tags go to parseUnknownField, and
             * a false return ends parsing.
             */
            @Override
            public GetLiveTrackConnectionsRequest.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                while (true) {
                    int readTag = stream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 10) {
                        if (readTag != 16) {
                            if (readTag != 24) {
                                // Tag 26 is field 3 with wire type 2: a length varint followed by
                                // that many bytes of enum varints.
                                if (readTag != 26) {
                                    if (!parseUnknownField(stream, lite, readTag)) {
                                        return this;
                                    }
                                    continue;
                                }
                                // packed encoding of the repeated activity types
                                int pushLimit = stream.pushLimit(stream.readRawVarint32());
                                // Reads enums until the pushed limit is reached; each unknown
                                // number is skipped on its own, so the rest of the run is still
                                // read. Example: payload bytes 1, 12, 7 append RUNNING and HIKING
                                // and drop 12.
                                while (stream.getBytesUntilLimit() > 0) {
                                    FitnessPointData.ActivityType type = FitnessPointData.ActivityType.valueOf(stream.readEnum());
                                    if (type != null) {
                                        addActivityType(type);
                                    }
                                }
                                // Restores the outer limit saved by pushLimit so parsing continues
                                // with this message's next tag.
                                stream.popLimit(pushLimit);
                                continue;
                            }
                            // Unpacked form: one enum per tag; an unknown number is dropped and
                            // the list is not touched.
                            FitnessPointData.ActivityType type = FitnessPointData.ActivityType.valueOf(stream.readEnum());
                            if (type != null) {
                                addActivityType(type);
                            }
                            continue;
                        }
                        bitField0_ |= 2;
                        radius_ = stream.readUInt32();
                        continue;
                    }
                    // Seeds from the position already read, so repeated field-1 occurrences merge
                    // rather than replace.
                    GDIDataTypes.ScPoint.Builder builder = GDIDataTypes.ScPoint.newBuilder();
                    if (hasPosition()) {
                        builder.mergeFrom(getPosition());
                    }
                    stream.readMessage(builder, lite);
                    setPosition(builder.buildPartial());
                }
            }

            private void maybeForceBuilderInitialization() {}
        }
    }

    public interface GetLiveTrackConnectionsRequestOrBuilder extends MessageLiteOrBuilder {
        FitnessPointData.ActivityType getActivityType(int index);

        int getActivityTypeCount();

        List<FitnessPointData.ActivityType> getActivityTypeList();

        GDIDataTypes.ScPoint getPosition();

        int getRadius();

        boolean hasPosition();

        boolean hasRadius();
    }

    /**
     * Envelope with four optional slots, one each for the connections request and response and the
     * last-known-location request and response (fields 1 to 4); any combination may be present.
     */
    public static final class GroupLiveTrackService extends GeneratedMessageLite
            implements GroupLiveTrackServiceOrBuilder {
        /**
         * Field numbers; each slot is an embedded message, so the parser's tags are 10, 18, 26 and
         * 34.
         */
        public static final int GET_LAST_KNOWN_LOCATION_REQUEST_FIELD_NUMBER = 3;
        public static final int GET_LAST_KNOWN_LOCATION_RESPONSE_FIELD_NUMBER = 4;
        public static final int GET_LIVE_TRACK_CONNECTIONS_REQUEST_FIELD_NUMBER = 1;
        public static final int GET_LIVE_TRACK_CONNECTIONS_RESPONSE_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0L;
        public static final GroupLiveTrackService defaultInstance = new GroupLiveTrackService(true);
        /**
         * Presence bits: 1 connections request, 2 connections response, 4 last-known-location
         * request, 8 last-known-location response; builder and message use the same four bits.
         */
        public int bitField0_;
        public GetLastKnownLocationRequest getLastKnownLocationRequest_;
        public GetLastKnownLocationResponse getLastKnownLocationResponse_;
        public GetLiveTrackConnectionsRequest getLiveTrackConnectionsRequest_;
        public GetLiveTrackConnectionsResponse getLiveTrackConnectionsResponse_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        public static GroupLiveTrackService getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Each slot starts as its type's default instance, so a getter on an absent slot returns
         * an empty message rather than null.
         */
        private void initFields() {
            getLiveTrackConnectionsRequest_ = GetLiveTrackConnectionsRequest.getDefaultInstance();
            getLiveTrackConnectionsResponse_ = GetLiveTrackConnectionsResponse.getDefaultInstance();
            getLastKnownLocationRequest_ = GetLastKnownLocationRequest.getDefaultInstance();
            getLastKnownLocationResponse_ = GetLastKnownLocationResponse.getDefaultInstance();
        }

        public static GroupLiveTrackService.Builder newBuilder() {
            return GroupLiveTrackService.Builder.create();
        }

        public static GroupLiveTrackService parseDelimitedFrom(InputStream stream) throws IOException {
            GroupLiveTrackService.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GroupLiveTrackService parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return ((GroupLiveTrackService.Builder) newBuilder().mergeFrom(string)).buildParsed();
        }

        @Override
        public GetLastKnownLocationRequest getGetLastKnownLocationRequest() {
            return getLastKnownLocationRequest_;
        }

        @Override
        public GetLastKnownLocationResponse getGetLastKnownLocationResponse() {
            return getLastKnownLocationResponse_;
        }

        @Override
        public GetLiveTrackConnectionsRequest getGetLiveTrackConnectionsRequest() {
            return getLiveTrackConnectionsRequest_;
        }

        @Override
        public GetLiveTrackConnectionsResponse getGetLiveTrackConnectionsResponse() {
            return getLiveTrackConnectionsResponse_;
        }

        /**
         * Each present slot costs tag + length varint + body; e.g. the 7-byte connections request
         * example costs 1 + 1 + 7 = 9.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getLiveTrackConnectionsRequest_);
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, getLiveTrackConnectionsResponse_);
            }
            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, getLastKnownLocationRequest_);
            }
            if ((bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeMessageSize(4, getLastKnownLocationResponse_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public boolean hasGetLastKnownLocationRequest() {
            return (bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasGetLastKnownLocationResponse() {
            return (bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasGetLiveTrackConnectionsRequest() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasGetLiveTrackConnectionsResponse() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Checks the three slots whose types can fail; a last-known-location request needs no
         * check because its isInitialized always returns true. Absent slots pass.
         */
        @Override
        public final boolean isInitialized() {
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            boolean initialized = true;
            if (memoizedIsInitialized != -1) {
                return memoizedIsInitialized != 1 ? false : initialized;
            }
            if (hasGetLiveTrackConnectionsRequest() && !getGetLiveTrackConnectionsRequest().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasGetLiveTrackConnectionsResponse() && !getGetLiveTrackConnectionsResponse().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            // A present last-known-location response fails when its status or any of its points is
            // incomplete.
            if (hasGetLastKnownLocationResponse() && !getGetLastKnownLocationResponse().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes present slots in field order 1 to 4; the size call first fills every nested size
         * cache that writeMessage reads for length prefixes.
         */
        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                stream.writeMessage(1, getLiveTrackConnectionsRequest_);
            }
            if ((bitField0_ & 2) == 2) {
                stream.writeMessage(2, getLiveTrackConnectionsResponse_);
            }
            if ((bitField0_ & 4) == 4) {
                stream.writeMessage(3, getLastKnownLocationRequest_);
            }
            if ((bitField0_ & 8) == 8) {
                stream.writeMessage(4, getLastKnownLocationResponse_);
            }
        }

        private GroupLiveTrackService(GroupLiveTrackService.Builder builder) {
            super(builder);
        }

        public static GroupLiveTrackService.Builder newBuilder(GroupLiveTrackService service) {
            return newBuilder().mergeFrom(service);
        }

        public static GroupLiveTrackService parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GroupLiveTrackService.Builder) newBuilder().mergeFrom(string, lite)).buildParsed();
        }

        @Override
        public GroupLiveTrackService getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public GroupLiveTrackService.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public GroupLiveTrackService.Builder toBuilder() {
            return newBuilder(this);
        }

        public static GroupLiveTrackService parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            GroupLiveTrackService.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(stream, lite)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static GroupLiveTrackService parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((GroupLiveTrackService.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public GroupLiveTrackService(boolean noInit) {}

        public static GroupLiveTrackService parseFrom(byte[] data, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return ((GroupLiveTrackService.Builder) newBuilder().mergeFrom(data, lite)).buildParsed();
        }

        public static GroupLiveTrackService parseFrom(InputStream stream) throws IOException {
            return ((GroupLiveTrackService.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GroupLiveTrackService parseFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
            return ((GroupLiveTrackService.Builder) newBuilder().mergeFrom(stream, lite)).buildParsed();
        }

        public static GroupLiveTrackService parseFrom(CodedInputStream stream) throws IOException {
            return ((GroupLiveTrackService.Builder) newBuilder().mergeFrom(stream)).buildParsed();
        }

        public static GroupLiveTrackService parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return newBuilder().mergeFrom(stream, lite).buildParsed();
        }

        /**
         * Builder for the envelope; its four bits match the message's, so buildPartial copies them
         * unchanged.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupLiveTrackService, GroupLiveTrackService.Builder>
                implements GroupLiveTrackServiceOrBuilder {
            /**
             * Same four presence bits as the message.
             */
            public int bitField0_;
            public GetLiveTrackConnectionsRequest getLiveTrackConnectionsRequest_ = GetLiveTrackConnectionsRequest.getDefaultInstance();
            public GetLiveTrackConnectionsResponse getLiveTrackConnectionsResponse_ = GetLiveTrackConnectionsResponse.getDefaultInstance();
            public GetLastKnownLocationRequest getLastKnownLocationRequest_ = GetLastKnownLocationRequest.getDefaultInstance();
            public GetLastKnownLocationResponse getLastKnownLocationResponse_ = GetLastKnownLocationResponse.getDefaultInstance();

            public Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Converts an incomplete slot into InvalidProtocolBufferException for the parse
             * methods.
             */
            private GroupLiveTrackService buildParsed() throws InvalidProtocolBufferException {
                GroupLiveTrackService service = buildPartial();
                if (!service.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(service)
                            .asInvalidProtocolBufferException();
                }
                return service;
            }

            public static GroupLiveTrackService.Builder create() {
                return new GroupLiveTrackService.Builder();
            }

            /**
             * Restores the default request and clears bit 4, so that slot is not written.
             */
            public GroupLiveTrackService.Builder clearGetLastKnownLocationRequest() {
                getLastKnownLocationRequest_ = GetLastKnownLocationRequest.getDefaultInstance();
                bitField0_ &= ~4;
                return this;
            }

            public GroupLiveTrackService.Builder clearGetLastKnownLocationResponse() {
                getLastKnownLocationResponse_ = GetLastKnownLocationResponse.getDefaultInstance();
                bitField0_ &= ~8;
                return this;
            }

            public GroupLiveTrackService.Builder clearGetLiveTrackConnectionsRequest() {
                getLiveTrackConnectionsRequest_ = GetLiveTrackConnectionsRequest.getDefaultInstance();
                bitField0_ &= ~1;
                return this;
            }

            public GroupLiveTrackService.Builder clearGetLiveTrackConnectionsResponse() {
                getLiveTrackConnectionsResponse_ = GetLiveTrackConnectionsResponse.getDefaultInstance();
                bitField0_ &= ~2;
                return this;
            }

            @Override
            public GetLastKnownLocationRequest getGetLastKnownLocationRequest() {
                return getLastKnownLocationRequest_;
            }

            @Override
            public GetLastKnownLocationResponse getGetLastKnownLocationResponse() {
                return getLastKnownLocationResponse_;
            }

            @Override
            public GetLiveTrackConnectionsRequest getGetLiveTrackConnectionsRequest() {
                return getLiveTrackConnectionsRequest_;
            }

            @Override
            public GetLiveTrackConnectionsResponse getGetLiveTrackConnectionsResponse() {
                return getLiveTrackConnectionsResponse_;
            }

            @Override
            public boolean hasGetLastKnownLocationRequest() {
                return (bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasGetLastKnownLocationResponse() {
                return (bitField0_ & 8) == 8;
            }

            @Override
            public boolean hasGetLiveTrackConnectionsRequest() {
                return (bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasGetLiveTrackConnectionsResponse() {
                return (bitField0_ & 2) == 2;
            }

            /**
             * Recomputed each call with the same three slot checks as the message.
             */
            @Override
            public final boolean isInitialized() {
                if (hasGetLiveTrackConnectionsRequest() && !getGetLiveTrackConnectionsRequest().isInitialized()) {
                    return false;
                }
                if (hasGetLiveTrackConnectionsResponse() && !getGetLiveTrackConnectionsResponse().isInitialized()) {
                    return false;
                }
                return !hasGetLastKnownLocationResponse() || getGetLastKnownLocationResponse().isInitialized();
            }

            /**
             * With a non-default request present, merges the argument into it, which appends its
             * session ids; otherwise adopts the argument by reference.
             */
            public GroupLiveTrackService.Builder mergeGetLastKnownLocationRequest(GetLastKnownLocationRequest getLastKnownLocationRequest_) {
                if ((bitField0_ & 4) == 4
                        && this.getLastKnownLocationRequest_ != GetLastKnownLocationRequest.getDefaultInstance()) {
                    this.getLastKnownLocationRequest_ = GetLastKnownLocationRequest.newBuilder(this.getLastKnownLocationRequest_)
                            .mergeFrom(getLastKnownLocationRequest_).buildPartial();
                } else {
                    this.getLastKnownLocationRequest_ = getLastKnownLocationRequest_;
                }
                bitField0_ |= 4;
                return this;
            }

            /**
             * With a non-default response present, merges field by field, appending points;
             * otherwise adopts the argument.
             */
            public GroupLiveTrackService.Builder mergeGetLastKnownLocationResponse(GetLastKnownLocationResponse getLastKnownLocationResponse_) {
                if ((bitField0_ & 8) == 8
                        && this.getLastKnownLocationResponse_ != GetLastKnownLocationResponse.getDefaultInstance()) {
                    this.getLastKnownLocationResponse_ = GetLastKnownLocationResponse.newBuilder(this.getLastKnownLocationResponse_)
                            .mergeFrom(getLastKnownLocationResponse_).buildPartial();
                } else {
                    this.getLastKnownLocationResponse_ = getLastKnownLocationResponse_;
                }
                bitField0_ |= 8;
                return this;
            }

            /**
             * With a non-default request present, merges the position, radius and activity types;
             * otherwise adopts the argument.
             */
            public GroupLiveTrackService.Builder mergeGetLiveTrackConnectionsRequest(GetLiveTrackConnectionsRequest getLiveTrackConnectionsRequest_) {
                if ((bitField0_ & 1) == 1
                        && this.getLiveTrackConnectionsRequest_ != GetLiveTrackConnectionsRequest.getDefaultInstance()) {
                    this.getLiveTrackConnectionsRequest_ = GetLiveTrackConnectionsRequest.newBuilder(this.getLiveTrackConnectionsRequest_)
                            .mergeFrom(getLiveTrackConnectionsRequest_).buildPartial();
                } else {
                    this.getLiveTrackConnectionsRequest_ = getLiveTrackConnectionsRequest_;
                }
                bitField0_ |= 1;
                return this;
            }

            /**
             * With a non-default response present, merges the status and appends user points;
             * otherwise adopts the argument.
             */
            public GroupLiveTrackService.Builder mergeGetLiveTrackConnectionsResponse(GetLiveTrackConnectionsResponse getLiveTrackConnectionsResponse_) {
                if ((bitField0_ & 2) == 2
                        && this.getLiveTrackConnectionsResponse_ != GetLiveTrackConnectionsResponse.getDefaultInstance()) {
                    this.getLiveTrackConnectionsResponse_ = GetLiveTrackConnectionsResponse.newBuilder(this.getLiveTrackConnectionsResponse_)
                            .mergeFrom(getLiveTrackConnectionsResponse_).buildPartial();
                } else {
                    this.getLiveTrackConnectionsResponse_ = getLiveTrackConnectionsResponse_;
                }
                bitField0_ |= 2;
                return this;
            }

            /**
             * Replaces the slot outright; a null argument throws before bit 4 is set.
             */
            public GroupLiveTrackService.Builder setGetLastKnownLocationRequest(GetLastKnownLocationRequest getLastKnownLocationRequest_) {
                if (getLastKnownLocationRequest_ == null) {
                    throw new NullPointerException();
                }
                this.getLastKnownLocationRequest_ = getLastKnownLocationRequest_;
                bitField0_ |= 4;
                return this;
            }

            public GroupLiveTrackService.Builder setGetLastKnownLocationResponse(GetLastKnownLocationResponse getLastKnownLocationResponse_) {
                if (getLastKnownLocationResponse_ == null) {
                    throw new NullPointerException();
                }
                this.getLastKnownLocationResponse_ = getLastKnownLocationResponse_;
                bitField0_ |= 8;
                return this;
            }

            public GroupLiveTrackService.Builder setGetLiveTrackConnectionsRequest(GetLiveTrackConnectionsRequest getLiveTrackConnectionsRequest_) {
                if (getLiveTrackConnectionsRequest_ == null) {
                    throw new NullPointerException();
                }
                this.getLiveTrackConnectionsRequest_ = getLiveTrackConnectionsRequest_;
                bitField0_ |= 1;
                return this;
            }

            public GroupLiveTrackService.Builder setGetLiveTrackConnectionsResponse(GetLiveTrackConnectionsResponse getLiveTrackConnectionsResponse_) {
                if (getLiveTrackConnectionsResponse_ == null) {
                    throw new NullPointerException();
                }
                this.getLiveTrackConnectionsResponse_ = getLiveTrackConnectionsResponse_;
                bitField0_ |= 2;
                return this;
            }

            /**
             * Throws UninitializedMessageException when any present slot of a checked type is
             * incomplete.
             */
            @Override
            public GroupLiveTrackService build() {
                GroupLiveTrackService service = buildPartial();
                if (!service.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(service);
                }
                return service;
            }

            /**
             * Copies the four slot references and translates bits one to one; e.g. builder bits 1
             * | 8 = 9 give message bits 9.
             */
            @Override
            public GroupLiveTrackService buildPartial() {
                GroupLiveTrackService service = new GroupLiveTrackService(this);
                int bitField0_ = this.bitField0_;
                int toBits = 1;
                if ((bitField0_ & 1) != 1) {
                    toBits = 0;
                }
                service.getLiveTrackConnectionsRequest_ = getLiveTrackConnectionsRequest_;
                if ((bitField0_ & 2) == 2) {
                    toBits |= 2;
                }
                service.getLiveTrackConnectionsResponse_ = getLiveTrackConnectionsResponse_;
                if ((bitField0_ & 4) == 4) {
                    toBits |= 4;
                }
                service.getLastKnownLocationRequest_ = getLastKnownLocationRequest_;
                // The last slot's bit 8 is folded in last, after bits 1, 2 and 4.
                int resultBits = (bitField0_ & 8) == 8 ? toBits | 8 : toBits;
                service.getLastKnownLocationResponse_ = getLastKnownLocationResponse_;
                service.bitField0_ = resultBits;
                return service;
            }

            /**
             * Restores every slot's default instance and clears bits 1, 2, 4 and 8.
             */
            @Override
            public GroupLiveTrackService.Builder clear() {
                super.clear();
                getLiveTrackConnectionsRequest_ = GetLiveTrackConnectionsRequest.getDefaultInstance();
                bitField0_ &= ~1;
                getLiveTrackConnectionsResponse_ = GetLiveTrackConnectionsResponse.getDefaultInstance();
                bitField0_ &= ~2;
                getLastKnownLocationRequest_ = GetLastKnownLocationRequest.getDefaultInstance();
                bitField0_ &= ~4;
                getLastKnownLocationResponse_ = GetLastKnownLocationResponse.getDefaultInstance();
                bitField0_ &= ~8;
                return this;
            }

            @Override
            public GroupLiveTrackService getDefaultInstanceForType() {
                return GroupLiveTrackService.getDefaultInstance();
            }

            /**
             * Merges each slot present in service through the matching merge method; absent slots
             * leave this builder's values alone.
             */
            @Override
            public GroupLiveTrackService.Builder mergeFrom(GroupLiveTrackService service) {
                if (service == GroupLiveTrackService.getDefaultInstance()) {
                    return this;
                }
                if (service.hasGetLiveTrackConnectionsRequest()) {
                    mergeGetLiveTrackConnectionsRequest(service.getGetLiveTrackConnectionsRequest());
                }
                if (service.hasGetLiveTrackConnectionsResponse()) {
                    mergeGetLiveTrackConnectionsResponse(service.getGetLiveTrackConnectionsResponse());
                }
                if (service.hasGetLastKnownLocationRequest()) {
                    mergeGetLastKnownLocationRequest(service.getGetLastKnownLocationRequest());
                }
                if (service.hasGetLastKnownLocationResponse()) {
                    mergeGetLastKnownLocationResponse(service.getGetLastKnownLocationResponse());
                }
                return this;
            }

            /**
             * Calls build on the request builder; that type has no required fields, so this cannot
             * fail on missing fields.
             */
            public GroupLiveTrackService.Builder setGetLastKnownLocationRequest(GetLastKnownLocationRequest.Builder builder) {
                getLastKnownLocationRequest_ = builder.build();
                bitField0_ |= 4;
                return this;
            }

            public GroupLiveTrackService.Builder setGetLastKnownLocationResponse(GetLastKnownLocationResponse.Builder builder) {
                getLastKnownLocationResponse_ = builder.build();
                bitField0_ |= 8;
                return this;
            }

            public GroupLiveTrackService.Builder setGetLiveTrackConnectionsRequest(GetLiveTrackConnectionsRequest.Builder builder) {
                getLiveTrackConnectionsRequest_ = builder.build();
                bitField0_ |= 1;
                return this;
            }

            public GroupLiveTrackService.Builder setGetLiveTrackConnectionsResponse(GetLiveTrackConnectionsResponse.Builder builder) {
                getLiveTrackConnectionsResponse_ = builder.build();
                bitField0_ |= 2;
                return this;
            }

            /**
             * Copies through buildPartial, so both builders share the same slot objects.
             */
            @Override
            public GroupLiveTrackService.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Loops until readTag returns 0: tags 10, 18, 26 and 34 each merge into the matching
             * slot; other tags go to parseUnknownField, and a false return ends parsing.
             */
            @Override
            public GroupLiveTrackService.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                while (true) {
                    int readTag = stream.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag != 10) {
                        if (readTag != 18) {
                            if (readTag != 26) {
                                if (readTag != 34) {
                                    if (!parseUnknownField(stream, lite, readTag)) {
                                        return this;
                                    }
                                    continue;
                                }
                                // Seeds from the response already read, so a second field-4
                                // occurrence merges, appending its points after the earlier ones.
                                GetLastKnownLocationResponse.Builder builder = GetLastKnownLocationResponse.newBuilder();
                                if (hasGetLastKnownLocationResponse()) {
                                    builder.mergeFrom(getGetLastKnownLocationResponse());
                                }
                                stream.readMessage(builder, lite);
                                setGetLastKnownLocationResponse(builder.buildPartial());
                                continue;
                            }
                            // Seeds from the request already read, so repeated field-3 occurrences
                            // append their session ids.
                            GetLastKnownLocationRequest.Builder builder = GetLastKnownLocationRequest.newBuilder();
                            if (hasGetLastKnownLocationRequest()) {
                                builder.mergeFrom(getGetLastKnownLocationRequest());
                            }
                            stream.readMessage(builder, lite);
                            setGetLastKnownLocationRequest(builder.buildPartial());
                            continue;
                        }
                        // Seeds from the response already read, so repeated field-2 occurrences
                        // merge into it.
                        GetLiveTrackConnectionsResponse.Builder builder = GetLiveTrackConnectionsResponse.newBuilder();
                        if (hasGetLiveTrackConnectionsResponse()) {
                            builder.mergeFrom(getGetLiveTrackConnectionsResponse());
                        }
                        stream.readMessage(builder, lite);
                        setGetLiveTrackConnectionsResponse(builder.buildPartial());
                        continue;
                    }
                    // Seeds from the request already read, so repeated field-1 occurrences merge
                    // into it.
                    GetLiveTrackConnectionsRequest.Builder builder = GetLiveTrackConnectionsRequest.newBuilder();
                    if (hasGetLiveTrackConnectionsRequest()) {
                        builder.mergeFrom(getGetLiveTrackConnectionsRequest());
                    }
                    stream.readMessage(builder, lite);
                    setGetLiveTrackConnectionsRequest(builder.buildPartial());
                }
            }

            private void maybeForceBuilderInitialization() {}
        }
    }

    public interface GroupLiveTrackServiceOrBuilder extends MessageLiteOrBuilder {
        GetLastKnownLocationRequest getGetLastKnownLocationRequest();

        GetLastKnownLocationResponse getGetLastKnownLocationResponse();

        GetLiveTrackConnectionsRequest getGetLiveTrackConnectionsRequest();

        GetLiveTrackConnectionsResponse getGetLiveTrackConnectionsResponse();

        boolean hasGetLastKnownLocationRequest();

        boolean hasGetLastKnownLocationResponse();

        boolean hasGetLiveTrackConnectionsRequest();

        boolean hasGetLiveTrackConnectionsResponse();
    }

    /**
     * Failure reasons carried in GroupTrackResponse field 2; numbers 0 to 4, with UNDEFINED as the
     * default.
     */
    public enum ResponseFailureStatus implements Internal.EnumLite {
        UNDEFINED(0, 0),
        NO_NETWORK_CONN(1, 1),
        TIMEOUT(2, 2),
        SERVER_ERROR(3, 3),
        EMPTY_SESSION_IDS_LIST(4, 4);

        /**
         * Wire numbers as int constants, equal to each constant's value argument.
         */
        public static final int EMPTY_SESSION_IDS_LIST_VALUE = 4;
        public static final int NO_NETWORK_CONN_VALUE = 1;
        public static final int SERVER_ERROR_VALUE = 3;
        public static final int TIMEOUT_VALUE = 2;
        public static final int UNDEFINED_VALUE = 0;
        /**
         * Lookup object for the runtime; it delegates to valueOf, so unknown numbers map to null.
         */
        public static Internal.EnumLiteMap<ResponseFailureStatus> internalValueMap = new Internal.EnumLiteMap<ResponseFailureStatus>() {
            @Override
            public ResponseFailureStatus findValueByNumber(int number) {
                return ResponseFailureStatus.valueOf(number);
            }
        };
        public final int value;

        /**
         * Only value is stored; it is the wire number returned by getNumber.
         */
        ResponseFailureStatus(int index, int value) {
            this.value = value;
        }

        public static Internal.EnumLiteMap<ResponseFailureStatus> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * Maps 0 to 4 onto the constants; e.g. 3 returns SERVER_ERROR and 5 returns null, which
         * GroupTrackResponse's parser drops, leaving hasFailureStatus unchanged.
         */
        public static ResponseFailureStatus valueOf(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        if (number != 3) {
                            if (number != 4) {
                                return null;
                            }
                            return EMPTY_SESSION_IDS_LIST;
                        }
                        return SERVER_ERROR;
                    }
                    return TIMEOUT;
                }
                return NO_NETWORK_CONN;
            }
            return UNDEFINED;
        }
    }
}
