/*
 * Defines protocol-buffer lite message classes for an anti-theft alarm exchange. An envelope,
 * AntiTheftAlarmService, carries up to eleven optional sub-messages, and each of those is a
 * request, response or notification with no more than three scalar fields of its own. Every
 * message class pairs with a Builder, and both keep presence in a bitField0_ of has-bits, while
 * the message caches its isInitialized and getSerializedSize results. Parsing runs a fresh
 * Builder's tag loop, which dispatches known tags, merges repeated sub-messages and skips the
 * rest, and then buildParsed enforces required fields. Writing calls getSerializedSize before
 * writeTo, both emit only fields whose has-bit is set, and the four types with a Response enum
 * require it, so a missing or unknown result number fails parsing.
 */
package com.garmin.proto.generated;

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

public final class GDIAntiTheftAlarmProto {
    /**
     * None of the messages below declare extensions, so this leaves the given registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Read view shared by AntiTheftAlarmService and its Builder, so code that only inspects an
     * envelope can accept either. Each hasX reports the matching has-bit, and each getX returns
     * the stored sub-message, which is that type's default instance rather than null when the
     * field was never set.
     */
    public interface AntiTheftAlarmServiceOrBuilder extends MessageLiteOrBuilder {

        boolean hasSettingChangeRequest();

        SettingChangeRequest getSettingChangeRequest();

        boolean hasSettingChangeResponse();

        SettingChangeResponse getSettingChangeResponse();

        boolean hasTriggerRequest();

        TriggerRequest getTriggerRequest();

        boolean hasTriggerResponse();

        TriggerResponse getTriggerResponse();

        boolean hasDisableRequest();

        DisableRequest getDisableRequest();

        boolean hasDisableResponse();

        DisableResponse getDisableResponse();

        boolean hasMovementAlertNotification();

        MovementAlertNotification getMovementAlertNotification();

        boolean hasResetPinRequest();

        ResetPINRequest getResetPinRequest();

        boolean hasResetPinResponse();

        ResetPINResponse getResetPinResponse();

        boolean hasSettingRequest();

        SettingRequest getSettingRequest();

        boolean hasSettingResponse();

        SettingResponse getSettingResponse();
    }

    /**
     * Envelope message in which every field is an optional sub-message with its own has-bit, so
     * any combination may be present and a receiver checks hasX before acting on a getX value.
     * Instances come from the Builder (build, buildPartial or buildParsed) or are the shared
     * default instance. The memoized isInitialized and getSerializedSize results assume the fields
     * are not altered after that point.
     */
    public static final class AntiTheftAlarmService extends
            GeneratedMessageLite implements
            AntiTheftAlarmServiceOrBuilder {
        /**
         * Reached from Builder.buildPartial, which assigns every field and bitField0_ on the
         * returned object right after this constructor runs.
         */
        private AntiTheftAlarmService(Builder builder) {
            super(builder);
        }

        /**
         * Leaves all sub-message fields null and bitField0_ zero. The static block calls it once
         * and then calls initFields, which is what turns the object into a usable default
         * instance.
         */
        public AntiTheftAlarmService(boolean noInit) {}

        /**
         * Shared empty envelope. Builder.mergeFrom compares against it by identity to skip a merge
         * that could change nothing, and getDefaultInstanceForType on both message and builder
         * returns it.
         */
        public static final AntiTheftAlarmService defaultInstance;

        public static AntiTheftAlarmService getDefaultInstance() {
            return defaultInstance;
        }

        public AntiTheftAlarmService getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Has-bits follow declaration order, not field-number order: 0x1 is settingChangeRequest
         * (field 1), 0x2 is settingChangeResponse (field 11), 0x4 is triggerRequest (field 2), and
         * so on up to 0x400 for settingResponse (field 10). A value field can hold a default
         * instance while its bit is clear, so presence must be read from these bits and not from
         * the value.
         */
        public int bitField0_;

        /**
         * The field number is the wire identity. The tag matched in mergeFrom is the number
         * shifted left by three and ored with wire type 2 for length-delimited messages, so field
         * 1 arrives as tag 10.
         */
        public static final int SETTING_CHANGE_REQUEST_FIELD_NUMBER = 1;

        /**
         * Holds a sub-message even when the field is absent; in that case it is
         * SettingChangeRequest's default instance, and only bit 0x1 says whether the field was
         * sent.
         */
        public SettingChangeRequest settingChangeRequest_;

        public boolean hasSettingChangeRequest() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public SettingChangeRequest getSettingChangeRequest() {
            return settingChangeRequest_;
        }

        /**
         * Field 11 owns bit 0x2 even though it has the highest number. That is why
         * getSerializedSize and writeTo test 0x2 last, and why mergeFrom matches it as tag 90,
         * that is 11 times 8 plus 2.
         */
        public static final int SETTING_CHANGE_RESPONSE_FIELD_NUMBER = 11;

        public SettingChangeResponse settingChangeResponse_;

        public boolean hasSettingChangeResponse() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public SettingChangeResponse getSettingChangeResponse() {
            return settingChangeResponse_;
        }

        /**
         * Numbered 2 but tracked by bit 0x4, because bit 0x2 belongs to field 11. On the wire this
         * field is tag 18.
         */
        public static final int TRIGGER_REQUEST_FIELD_NUMBER = 2;

        public TriggerRequest triggerRequest_;

        /**
         * TriggerRequest carries no fields, so presence is the whole message: a request that is
         * set but empty and an absent one differ only in this bit.
         */
        public boolean hasTriggerRequest() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public TriggerRequest getTriggerRequest() {
            return triggerRequest_;
        }

        /**
         * Field 3, tag 26, bit 0x8. Its sub-message carries a required result enum, which
         * isInitialized checks whenever this bit is set.
         */
        public static final int TRIGGER_RESPONSE_FIELD_NUMBER = 3;

        public TriggerResponse triggerResponse_;

        public boolean hasTriggerResponse() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public TriggerResponse getTriggerResponse() {
            return triggerResponse_;
        }

        /**
         * Field 4, tag 34, bit 0x10.
         */
        public static final int DISABLE_REQUEST_FIELD_NUMBER = 4;

        public DisableRequest disableRequest_;

        /**
         * DisableRequest has no fields of its own, so this bit alone carries the request.
         */
        public boolean hasDisableRequest() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public DisableRequest getDisableRequest() {
            return disableRequest_;
        }

        /**
         * Field 5, tag 42, bit 0x20. As with field 3, its sub-message must carry a result enum for
         * the envelope to pass isInitialized.
         */
        public static final int DISABLE_RESPONSE_FIELD_NUMBER = 5;

        public DisableResponse disableResponse_;

        public boolean hasDisableResponse() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public DisableResponse getDisableResponse() {
            return disableResponse_;
        }

        /**
         * Field 6, tag 50, bit 0x40.
         */
        public static final int MOVEMENT_ALERT_NOTIFICATION_FIELD_NUMBER = 6;

        public MovementAlertNotification movementAlertNotification_;

        /**
         * MovementAlertNotification is empty, so a notification is signalled only by this bit.
         * Writing it costs two bytes: a tag and a zero length.
         */
        public boolean hasMovementAlertNotification() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public MovementAlertNotification getMovementAlertNotification() {
            return movementAlertNotification_;
        }

        /**
         * Field 7, tag 58, bit 0x80. The sub-message's pin is optional, so an empty reset request
         * still passes isInitialized.
         */
        public static final int RESET_PIN_REQUEST_FIELD_NUMBER = 7;

        public ResetPINRequest resetPinRequest_;

        public boolean hasResetPinRequest() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public ResetPINRequest getResetPinRequest() {
            return resetPinRequest_;
        }

        /**
         * Field 8, tag 66, bit 0x100. isInitialized checks its sub-message for the required result
         * enum.
         */
        public static final int RESET_PIN_RESPONSE_FIELD_NUMBER = 8;

        public ResetPINResponse resetPinResponse_;

        public boolean hasResetPinResponse() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public ResetPINResponse getResetPinResponse() {
            return resetPinResponse_;
        }

        /**
         * Field 9, tag 74, bit 0x200.
         */
        public static final int SETTING_REQUEST_FIELD_NUMBER = 9;

        public SettingRequest settingRequest_;

        /**
         * SettingRequest is empty, so asking for the settings is expressed only by setting this
         * field.
         */
        public boolean hasSettingRequest() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        public SettingRequest getSettingRequest() {
            return settingRequest_;
        }

        /**
         * Field 10, tag 82, bit 0x400. Its sub-message has three optional fields and no required
         * ones, so isInitialized does not inspect it.
         */
        public static final int SETTING_RESPONSE_FIELD_NUMBER = 10;

        public SettingResponse settingResponse_;

        public boolean hasSettingResponse() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        public SettingResponse getSettingResponse() {
            return settingResponse_;
        }

        /**
         * Points every sub-message field at its type's default instance, so getters on the default
         * envelope never return null. Calling the other types' getDefaultInstance here also makes
         * those classes run their own static blocks first.
         */
        private void initFields() {
            settingChangeRequest_ = SettingChangeRequest.getDefaultInstance();
            settingChangeResponse_ = SettingChangeResponse.getDefaultInstance();
            triggerRequest_ = TriggerRequest.getDefaultInstance();
            triggerResponse_ = TriggerResponse.getDefaultInstance();
            disableRequest_ = DisableRequest.getDefaultInstance();
            disableResponse_ = DisableResponse.getDefaultInstance();
            movementAlertNotification_ = MovementAlertNotification.getDefaultInstance();
            resetPinRequest_ = ResetPINRequest.getDefaultInstance();
            resetPinResponse_ = ResetPINResponse.getDefaultInstance();
            settingRequest_ = SettingRequest.getDefaultInstance();
            settingResponse_ = SettingResponse.getDefaultInstance();
        }

        /**
         * Tri-state cache: -1 means not yet computed, 0 means false and 1 means true. It is set on
         * the first call and never reset, so it stays correct only while the fields keep the
         * values they were built with.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Checks only the four response sub-messages, because the other sub-message types always
         * report true. A present response whose enum is missing makes the whole envelope
         * uninitialized. For example, an envelope parsed from the bytes 26, 0 (field 3 with an
         * empty body) holds a TriggerResponse without a response, so buildParsed rejects it.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // Unset fields are skipped on purpose, since their default instances have no response
            // set and would fail the check themselves.
            if (hasSettingChangeResponse()) {
                if (!getSettingChangeResponse().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasTriggerResponse()) {
                if (!getTriggerResponse().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasDisableResponse()) {
                if (!getDisableResponse().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasResetPinResponse()) {
                if (!getResetPinResponse().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Reached only when every present response sub-message has its response enum set, and
            // the result is cached for later calls.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Stays -1 until the first getSerializedSize call and then holds the byte count. writeTo
         * and the length prefix of any enclosing message reuse it.
         */
        public int memoizedSerializedSize = -1;

        /**
         * Adds one length-delimited entry for each set has-bit. Each entry is one tag byte (field
         * numbers up to 15 fit in one), a varint length and the sub-message bytes. Example: with
         * only triggerRequest set, computeMessageSize(2, empty) = 1 + 1 + 0 = 2. Adding a
         * triggerResponse holding SUCCESS adds 1 + 1 + 2 = 4, for a total of 6.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, settingChangeRequest_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeMessageSize(2, triggerRequest_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeMessageSize(3, triggerResponse_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeMessageSize(4, disableRequest_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeMessageSize(5, disableResponse_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeMessageSize(6, movementAlertNotification_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeMessageSize(7, resetPinRequest_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeMessageSize(8, resetPinResponse_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeMessageSize(9, settingRequest_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeMessageSize(10, settingResponse_);
            }
            // Field 11 is added last, so the sum walks fields in the same ascending-number order
            // that writeTo uses. The total would be the same in any order, but keeping both
            // methods aligned makes them easy to compare.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(11, settingChangeResponse_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        /**
         * Defers Java object serialization to the library base class's replacement object.
         */
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Emits set fields in ascending field number, which is why field 11 (bit 0x2) comes last.
         * The leading getSerializedSize call fills the size caches for this message and, through
         * computeMessageSize, for each nested one, so every writeMessage length prefix reads a
         * cached value; the returned size itself is not needed here.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            // Each write repeats the has-bit test from getSerializedSize, so the bytes written
            // always match the size already reported for any enclosing length prefix.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, settingChangeRequest_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(2, triggerRequest_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(3, triggerResponse_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeMessage(4, disableRequest_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeMessage(5, disableResponse_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeMessage(6, movementAlertNotification_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeMessage(7, resetPinRequest_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeMessage(8, resetPinResponse_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeMessage(9, settingRequest_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeMessage(10, settingResponse_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(11, settingChangeResponse_);
            }
        }

        /**
         * Each parseFrom overload fills a new Builder through the library base builder, which ends
         * in the CodedInputStream mergeFrom below, and then calls buildParsed. A present response
         * sub-message without its enum therefore surfaces as InvalidProtocolBufferException rather
         * than an unchecked exception.
         */
        public static AntiTheftAlarmService parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        /**
         * Same as the overload above, but threads the caller's registry into every nested
         * readMessage and parseUnknownField call.
         */
        public static AntiTheftAlarmService parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads the array from start to end, so the array must hold exactly one envelope. Reading
         * stops only at end of input, at tag 0, or when parseUnknownField declines a tag.
         */
        public static AntiTheftAlarmService parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static AntiTheftAlarmService parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Consumes the stream to its end, so this cannot pull one message out of a longer stream;
         * parseDelimitedFrom handles that case.
         */
        public static AntiTheftAlarmService parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static AntiTheftAlarmService parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads a varint length prefix and then that many bytes. It returns null when the stream
         * ends before the prefix, so a null result marks a clean end of a sequence of messages,
         * while a body cut short still throws.
         */
        public static AntiTheftAlarmService parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Same null-at-end rule as the overload above, with the caller's registry passed down to
         * the nested reads.
         */
        public static AntiTheftAlarmService parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Reads until the stream reports tag 0, which means end of input or the end of a limit
         * pushed by an enclosing reader. The caller keeps the stream and its position afterwards.
         */
        public static AntiTheftAlarmService parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static AntiTheftAlarmService parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Every builder starts empty, with each field at its default instance and all has-bits
         * clear.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the prototype's set fields into a fresh builder through mergeFrom. Because the
         * fresh builder has no fields set, each merge takes the else branch, so sub-message
         * objects are shared by reference rather than copied.
         */
        public static Builder newBuilder(AntiTheftAlarmService prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Returns a builder preloaded with this message's set fields, so a caller can change one
         * field of a received envelope and build a new one.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable counterpart of the envelope that keeps its own field references and has-bits.
         * Setters mark a bit, clear methods reset a field and its bit, and buildPartial copies
         * both onto a new message. The builder can still be changed after a build, because later
         * setters replace its own fields rather than the ones the built message holds.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AntiTheftAlarmService, Builder>
                implements
                AntiTheftAlarmServiceOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.AntiTheftAlarmService.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Returns every field to its type's default instance and clears each has-bit, so a
             * reused builder builds the same as a fresh one. super.clear() runs first for whatever
             * state the library base keeps.
             */
            public Builder clear() {
                super.clear();
                settingChangeRequest_ = SettingChangeRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                settingChangeResponse_ = SettingChangeResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                triggerRequest_ = TriggerRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000004);
                triggerResponse_ = TriggerResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000008);
                disableRequest_ = DisableRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000010);
                disableResponse_ = DisableResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000020);
                movementAlertNotification_ = MovementAlertNotification.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000040);
                resetPinRequest_ = ResetPINRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000080);
                resetPinResponse_ = ResetPINResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000100);
                settingRequest_ = SettingRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000200);
                settingResponse_ = SettingResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }

            /**
             * Builds a partial message from the current state and merges it into a new builder.
             * The copy has the same has-bits and shares the sub-message objects, and because
             * buildPartial skips required checks, even an incomplete builder can be cloned.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public AntiTheftAlarmService getDefaultInstanceForType() {
                return AntiTheftAlarmService.getDefaultInstance();
            }

            /**
             * For callers assembling a message in code: a present response sub-message lacking its
             * enum throws UninitializedMessageException, which is unchecked.
             */
            public AntiTheftAlarmService build() {
                AntiTheftAlarmService result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Parse-side counterpart of build. It applies the same check but converts the failure
             * to InvalidProtocolBufferException, so parseFrom callers get one checked error type
             * for both bad bytes and missing required fields.
             */
            private AntiTheftAlarmService buildParsed()
                    throws InvalidProtocolBufferException {
                AntiTheftAlarmService result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Creates the message without checks and copies each has-bit one to one. For example,
             * a builder with bits 0x4 and 0x400 yields a message whose bitField0_ is 0x404. Values
             * are copied whether or not their bit is set, so an unset field arrives as its type's
             * default instance.
             */
            public AntiTheftAlarmService buildPartial() {
                AntiTheftAlarmService result = new AntiTheftAlarmService(this);
                // Reading the builder's bits once into a local gives every copy below the same
                // snapshot, and the result's bits are assigned in one step at the end.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.settingChangeRequest_ = settingChangeRequest_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.settingChangeResponse_ = settingChangeResponse_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.triggerRequest_ = triggerRequest_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.triggerResponse_ = triggerResponse_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.disableRequest_ = disableRequest_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.disableResponse_ = disableResponse_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.movementAlertNotification_ = movementAlertNotification_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.resetPinRequest_ = resetPinRequest_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.resetPinResponse_ = resetPinResponse_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.settingRequest_ = settingRequest_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.settingResponse_ = settingResponse_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * The identity check against the default instance skips a merge that could change
             * nothing. Each sub-message present in other goes through the matching mergeX, so a
             * field set on both sides is merged field by field rather than replaced; fields absent
             * from other are left untouched.
             */
            public Builder mergeFrom(AntiTheftAlarmService other) {
                if (other == AntiTheftAlarmService.getDefaultInstance()) return this;
                if (other.hasSettingChangeRequest()) {
                    mergeSettingChangeRequest(other.getSettingChangeRequest());
                }
                if (other.hasSettingChangeResponse()) {
                    mergeSettingChangeResponse(other.getSettingChangeResponse());
                }
                if (other.hasTriggerRequest()) {
                    mergeTriggerRequest(other.getTriggerRequest());
                }
                if (other.hasTriggerResponse()) {
                    mergeTriggerResponse(other.getTriggerResponse());
                }
                if (other.hasDisableRequest()) {
                    mergeDisableRequest(other.getDisableRequest());
                }
                if (other.hasDisableResponse()) {
                    mergeDisableResponse(other.getDisableResponse());
                }
                if (other.hasMovementAlertNotification()) {
                    mergeMovementAlertNotification(other.getMovementAlertNotification());
                }
                if (other.hasResetPinRequest()) {
                    mergeResetPinRequest(other.getResetPinRequest());
                }
                if (other.hasResetPinResponse()) {
                    mergeResetPinResponse(other.getResetPinResponse());
                }
                if (other.hasSettingRequest()) {
                    mergeSettingRequest(other.getSettingRequest());
                }
                if (other.hasSettingResponse()) {
                    mergeSettingResponse(other.getSettingResponse());
                }
                return this;
            }

            /**
             * Same rule as the message's isInitialized, but without caching, because a builder's
             * fields can change between calls.
             */
            public final boolean isInitialized() {
                if (hasSettingChangeResponse()) {
                    if (!getSettingChangeResponse().isInitialized()) {
                        
                        return false;
                    }
                }
                if (hasTriggerResponse()) {
                    if (!getTriggerResponse().isInitialized()) {
                        
                        return false;
                    }
                }
                if (hasDisableResponse()) {
                    if (!getDisableResponse().isInitialized()) {
                        
                        return false;
                    }
                }
                if (hasResetPinResponse()) {
                    if (!getResetPinResponse().isInitialized()) {
                        
                        return false;
                    }
                }
                return true;
            }

            /**
             * Loops over tags until the end of this message's bytes, merging each known
             * sub-message into the builder. Example: the bytes 26, 2, 8, 1 become a
             * triggerResponse holding SUCCESS, with bit 0x8 set. Nested values come from
             * buildPartial, so required enums are checked once, by buildParsed on the whole
             * envelope.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input or at the end of a length-limited
                        // nested read, which ends this message normally.
                        case 0:
                            
                            return this;
                        // Tags this class does not know are skipped through the library. They are
                        // not kept, since nothing here stores them and writeTo never emits them. A
                        // false return stops reading this message at once and returns what has
                        // been merged so far.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2. Starting the sub-builder from the
                        // current value makes a second occurrence of the field merge into the
                        // first, following the protobuf rule for a singular message field seen
                        // twice.
                        case 10: {
                            SettingChangeRequest.Builder subBuilder = SettingChangeRequest.newBuilder();
                            if (hasSettingChangeRequest()) {
                                subBuilder.mergeFrom(getSettingChangeRequest());
                            }
                            // readMessage reads the varint length, limits the sub-builder to that
                            // many bytes and then restores the outer limit, so the sub-builder
                            // cannot read into the next envelope field.
                            input.readMessage(subBuilder, extensionRegistry);
                            // Stores the partial result and sets bit 0x1; required checks on this
                            // sub-message are left to buildParsed.
                            setSettingChangeRequest(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 18 is field 2. TriggerRequest has no fields, so the sub-builder only
                        // skips whatever bytes the body holds, and the lasting effect is bit 0x4.
                        case 18: {
                            TriggerRequest.Builder subBuilder = TriggerRequest.newBuilder();
                            if (hasTriggerRequest()) {
                                subBuilder.mergeFrom(getTriggerRequest());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setTriggerRequest(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 26 is field 3. An empty body here leaves the nested response enum
                        // unset, which the envelope's isInitialized then reports through
                        // buildParsed.
                        case 26: {
                            TriggerResponse.Builder subBuilder = TriggerResponse.newBuilder();
                            if (hasTriggerResponse()) {
                                subBuilder.mergeFrom(getTriggerResponse());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setTriggerResponse(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 34 is field 4. Like field 2, the body is skipped and only the
                        // has-bit, 0x10, records that a disable request arrived.
                        case 34: {
                            DisableRequest.Builder subBuilder = DisableRequest.newBuilder();
                            if (hasDisableRequest()) {
                                subBuilder.mergeFrom(getDisableRequest());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setDisableRequest(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 42 is field 5. If the body's enum number is unknown, for example 3,
                        // it is dropped inside the sub-builder, and the envelope then fails its
                        // required check on this field.
                        case 42: {
                            DisableResponse.Builder subBuilder = DisableResponse.newBuilder();
                            if (hasDisableResponse()) {
                                subBuilder.mergeFrom(getDisableResponse());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setDisableResponse(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 50 is field 6. The notification body is empty, so reading it only
                        // consumes its length and sets bit 0x40.
                        case 50: {
                            MovementAlertNotification.Builder subBuilder = MovementAlertNotification.newBuilder();
                            if (hasMovementAlertNotification()) {
                                subBuilder.mergeFrom(getMovementAlertNotification());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setMovementAlertNotification(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 58 is field 7. If the field arrives twice, first with pin 1111 and
                        // then with pin 2222, the sub-builder starts at 1111 and the second body
                        // overwrites it, leaving 2222.
                        case 58: {
                            ResetPINRequest.Builder subBuilder = ResetPINRequest.newBuilder();
                            if (hasResetPinRequest()) {
                                subBuilder.mergeFrom(getResetPinRequest());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setResetPinRequest(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 66 is field 8. A second occurrence replaces the earlier result enum,
                        // because the merge sets the scalar again.
                        case 66: {
                            ResetPINResponse.Builder subBuilder = ResetPINResponse.newBuilder();
                            if (hasResetPinResponse()) {
                                subBuilder.mergeFrom(getResetPinResponse());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setResetPinResponse(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 74 is field 9, an empty request whose only effect is bit 0x200.
                        case 74: {
                            SettingRequest.Builder subBuilder = SettingRequest.newBuilder();
                            if (hasSettingRequest()) {
                                subBuilder.mergeFrom(getSettingRequest());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setSettingRequest(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 82 is field 10. The merge works field by field: a first body with
                        // isEnabled true followed by a second body carrying only a pin yields a
                        // settingResponse with both values.
                        case 82: {
                            SettingResponse.Builder subBuilder = SettingResponse.newBuilder();
                            if (hasSettingResponse()) {
                                subBuilder.mergeFrom(getSettingResponse());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setSettingResponse(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 90 is field 11. It is matched last in the switch but stored under
                        // bit 0x2, the same pairing the message's accessors use.
                        case 90: {
                            SettingChangeResponse.Builder subBuilder = SettingChangeResponse.newBuilder();
                            if (hasSettingChangeResponse()) {
                                subBuilder.mergeFrom(getSettingChangeResponse());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setSettingChangeResponse(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            /**
             * Same bit layout as the message's bitField0_; buildPartial relies on the two matching
             * bit for bit.
             */
            public int bitField0_;

            /**
             * Starts at the default instance rather than null, so the getter and the identity test
             * in mergeSettingChangeRequest work before anything is set.
             */
            public SettingChangeRequest settingChangeRequest_ = SettingChangeRequest.getDefaultInstance();
            public boolean hasSettingChangeRequest() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public SettingChangeRequest getSettingChangeRequest() {
                return settingChangeRequest_;
            }
            /**
             * Replaces the field outright without merging, and marks it present. Null is rejected
             * before any state changes, so a failed call leaves the builder as it was.
             */
            public Builder setSettingChangeRequest(SettingChangeRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                settingChangeRequest_ = value;
                
                return this;
            }
            /**
             * Stores the result of builderForValue.build(). SettingChangeRequest has no required
             * field, so that build always succeeds, and later changes to builderForValue do not
             * reach this field.
             */
            public Builder setSettingChangeRequest(
                    SettingChangeRequest.Builder builderForValue) {
                bitField0_ |= 0x00000001;
                settingChangeRequest_ = builderForValue.build();
                
                return this;
            }
            /**
             * Merges only when a non-default value is already present; otherwise value is stored
             * as it is. Example: a present request with isEnabled true, merged with one that lacks
             * isEnabled, keeps true, while merging one that carries isEnabled false overwrites it
             * to false.
             */
            public Builder mergeSettingChangeRequest(SettingChangeRequest value) {
                if (((bitField0_ & 0x00000001) == 0x00000001) &&
                        settingChangeRequest_ != SettingChangeRequest.getDefaultInstance()) {
                    settingChangeRequest_ =
                            SettingChangeRequest.newBuilder(settingChangeRequest_).mergeFrom(value).buildPartial();
                } else {
                    settingChangeRequest_ = value;
                }

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * Resets to the default instance, so the getter still returns non-null, and clears bit
             * 0x1, so the field is neither counted nor written.
             */
            public Builder clearSettingChangeRequest() {
                settingChangeRequest_ = SettingChangeRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Unlike the request fields, the default held here has no response set, so setting bit
             * 0x2 without a real value would make build fail.
             */
            public SettingChangeResponse settingChangeResponse_ = SettingChangeResponse.getDefaultInstance();
            public boolean hasSettingChangeResponse() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            public SettingChangeResponse getSettingChangeResponse() {
                return settingChangeResponse_;
            }
            /**
             * Any SettingChangeResponse is accepted here, even one without a response; the missing
             * enum is caught later by build or buildParsed, not by this setter.
             */
            public Builder setSettingChangeResponse(SettingChangeResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                settingChangeResponse_ = value;
                
                return this;
            }
            /**
             * Calls build on the given builder, which throws UninitializedMessageException if that
             * builder has no response set.
             */
            public Builder setSettingChangeResponse(
                    SettingChangeResponse.Builder builderForValue) {
                bitField0_ |= 0x00000002;
                settingChangeResponse_ = builderForValue.build();
                
                return this;
            }
            /**
             * Enum content overwrites on merge: an existing SUCCESS merged with a value carrying
             * ERROR_MODE_ALREADY_SET ends as ERROR_MODE_ALREADY_SET, while merging a value whose
             * response is unset keeps SUCCESS.
             */
            public Builder mergeSettingChangeResponse(SettingChangeResponse value) {
                if (((bitField0_ & 0x00000002) == 0x00000002) &&
                        settingChangeResponse_ != SettingChangeResponse.getDefaultInstance()) {
                    settingChangeResponse_ =
                            SettingChangeResponse.newBuilder(settingChangeResponse_).mergeFrom(value).buildPartial();
                } else {
                    settingChangeResponse_ = value;
                }

                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * After clearing, isInitialized no longer inspects this field, so an envelope that
             * failed only because of an incomplete settingChangeResponse passes again.
             */
            public Builder clearSettingChangeResponse() {
                settingChangeResponse_ = SettingChangeResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Default is the empty TriggerRequest; since the type has no fields, the field's
             * content never differs from this, and only bit 0x4 changes.
             */
            public TriggerRequest triggerRequest_ = TriggerRequest.getDefaultInstance();
            public boolean hasTriggerRequest() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            public TriggerRequest getTriggerRequest() {
                return triggerRequest_;
            }
            /**
             * Rejects null; any non-null TriggerRequest is equivalent in content, so this mainly
             * sets bit 0x4.
             */
            public Builder setTriggerRequest(TriggerRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                triggerRequest_ = value;
                
                return this;
            }
            /**
             * The empty request always builds, so this call cannot throw on content.
             */
            public Builder setTriggerRequest(
                    TriggerRequest.Builder builderForValue) {
                bitField0_ |= 0x00000004;
                triggerRequest_ = builderForValue.build();
                
                return this;
            }
            /**
             * TriggerRequest has no fields, so both branches end with an empty request; the
             * visible effect is setting bit 0x4.
             */
            public Builder mergeTriggerRequest(TriggerRequest value) {
                if (((bitField0_ & 0x00000004) == 0x00000004) &&
                        triggerRequest_ != TriggerRequest.getDefaultInstance()) {
                    triggerRequest_ =
                            TriggerRequest.newBuilder(triggerRequest_).mergeFrom(value).buildPartial();
                } else {
                    triggerRequest_ = value;
                }

                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * Clearing bit 0x4 withdraws the trigger request entirely, because no other state
             * records it.
             */
            public Builder clearTriggerRequest() {
                triggerRequest_ = TriggerRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * The default held here has no response, so the field counts as complete only after a
             * value with a response is set or merged in.
             */
            public TriggerResponse triggerResponse_ = TriggerResponse.getDefaultInstance();
            public boolean hasTriggerResponse() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            public TriggerResponse getTriggerResponse() {
                return triggerResponse_;
            }
            /**
             * Stores value as given; its completeness is checked later, by the envelope's
             * isInitialized, only when bit 0x8 is set.
             */
            public Builder setTriggerResponse(TriggerResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                triggerResponse_ = value;
                
                return this;
            }
            /**
             * Throws UninitializedMessageException when the given builder has no response, because
             * build enforces that required enum.
             */
            public Builder setTriggerResponse(
                    TriggerResponse.Builder builderForValue) {
                bitField0_ |= 0x00000008;
                triggerResponse_ = builderForValue.build();
                
                return this;
            }
            /**
             * Existing ERROR merged with a value carrying ERROR_ALREADY_IN_PROGRESS becomes
             * ERROR_ALREADY_IN_PROGRESS; a value without a response leaves the existing one
             * unchanged.
             */
            public Builder mergeTriggerResponse(TriggerResponse value) {
                if (((bitField0_ & 0x00000008) == 0x00000008) &&
                        triggerResponse_ != TriggerResponse.getDefaultInstance()) {
                    triggerResponse_ =
                            TriggerResponse.newBuilder(triggerResponse_).mergeFrom(value).buildPartial();
                } else {
                    triggerResponse_ = value;
                }

                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * Drops the trigger result and bit 0x8, which also removes it from the envelope's
             * required check.
             */
            public Builder clearTriggerResponse() {
                triggerResponse_ = TriggerResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Empty DisableRequest default; as with triggerRequest, only bit 0x10 carries
             * information.
             */
            public DisableRequest disableRequest_ = DisableRequest.getDefaultInstance();
            public boolean hasDisableRequest() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            public DisableRequest getDisableRequest() {
                return disableRequest_;
            }
            /**
             * Rejects null; otherwise any DisableRequest behaves the same, since the type carries
             * no data.
             */
            public Builder setDisableRequest(DisableRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                disableRequest_ = value;
                
                return this;
            }
            /**
             * The empty request type always builds successfully, so this never throws on content.
             */
            public Builder setDisableRequest(
                    DisableRequest.Builder builderForValue) {
                bitField0_ |= 0x00000010;
                disableRequest_ = builderForValue.build();
                
                return this;
            }
            /**
             * Both branches leave an empty DisableRequest in place; only bit 0x10 changes.
             */
            public Builder mergeDisableRequest(DisableRequest value) {
                if (((bitField0_ & 0x00000010) == 0x00000010) &&
                        disableRequest_ != DisableRequest.getDefaultInstance()) {
                    disableRequest_ =
                            DisableRequest.newBuilder(disableRequest_).mergeFrom(value).buildPartial();
                } else {
                    disableRequest_ = value;
                }

                bitField0_ |= 0x00000010;
                return this;
            }
            /**
             * Clearing bit 0x10 removes the disable request from the envelope completely.
             */
            public Builder clearDisableRequest() {
                disableRequest_ = DisableRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * Default DisableResponse with no response set; build fails if bit 0x20 is set while
             * this is still the field's value.
             */
            public DisableResponse disableResponse_ = DisableResponse.getDefaultInstance();
            public boolean hasDisableResponse() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            public DisableResponse getDisableResponse() {
                return disableResponse_;
            }
            /**
             * Stored without a completeness check; an incomplete value is caught by build or
             * buildParsed on the envelope.
             */
            public Builder setDisableResponse(DisableResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                disableResponse_ = value;
                
                return this;
            }
            /**
             * Throws UninitializedMessageException from build when the given builder lacks its
             * response.
             */
            public Builder setDisableResponse(
                    DisableResponse.Builder builderForValue) {
                bitField0_ |= 0x00000020;
                disableResponse_ = builderForValue.build();
                
                return this;
            }
            /**
             * A present SUCCESS merged with ERROR_ALREADY_CANCELLED becomes
             * ERROR_ALREADY_CANCELLED, because the enum overwrites; an incoming value with no
             * response keeps SUCCESS.
             */
            public Builder mergeDisableResponse(DisableResponse value) {
                if (((bitField0_ & 0x00000020) == 0x00000020) &&
                        disableResponse_ != DisableResponse.getDefaultInstance()) {
                    disableResponse_ =
                            DisableResponse.newBuilder(disableResponse_).mergeFrom(value).buildPartial();
                } else {
                    disableResponse_ = value;
                }

                bitField0_ |= 0x00000020;
                return this;
            }
            /**
             * Removes the disable result and bit 0x20, and with them this field's part in the
             * required check.
             */
            public Builder clearDisableResponse() {
                disableResponse_ = DisableResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Empty notification type; the default is indistinguishable in content from any set
             * value.
             */
            public MovementAlertNotification movementAlertNotification_ = MovementAlertNotification.getDefaultInstance();
            public boolean hasMovementAlertNotification() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            public MovementAlertNotification getMovementAlertNotification() {
                return movementAlertNotification_;
            }
            /**
             * Any non-null notification is equivalent, so the call amounts to setting bit 0x40.
             */
            public Builder setMovementAlertNotification(MovementAlertNotification value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                movementAlertNotification_ = value;
                
                return this;
            }
            /**
             * The notification type has no required fields, so this build always succeeds.
             */
            public Builder setMovementAlertNotification(
                    MovementAlertNotification.Builder builderForValue) {
                bitField0_ |= 0x00000040;
                movementAlertNotification_ = builderForValue.build();
                
                return this;
            }
            /**
             * Merging two empty notifications yields an empty one; the lasting effect is bit 0x40.
             */
            public Builder mergeMovementAlertNotification(MovementAlertNotification value) {
                if (((bitField0_ & 0x00000040) == 0x00000040) &&
                        movementAlertNotification_ != MovementAlertNotification.getDefaultInstance()) {
                    movementAlertNotification_ =
                            MovementAlertNotification.newBuilder(movementAlertNotification_).mergeFrom(value).buildPartial();
                } else {
                    movementAlertNotification_ = value;
                }

                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * Clearing bit 0x40 removes the notification, since nothing else marks it.
             */
            public Builder clearMovementAlertNotification() {
                movementAlertNotification_ = MovementAlertNotification.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            /**
             * Default ResetPINRequest has no pin, and getPin on it returns 0.
             */
            public ResetPINRequest resetPinRequest_ = ResetPINRequest.getDefaultInstance();
            public boolean hasResetPinRequest() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            public ResetPINRequest getResetPinRequest() {
                return resetPinRequest_;
            }
            /**
             * The pin inside value is optional, so a request without a pin is accepted and also
             * passes build.
             */
            public Builder setResetPinRequest(ResetPINRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                resetPinRequest_ = value;
                
                return this;
            }
            /**
             * ResetPINRequest has no required fields, so build here never throws on content.
             */
            public Builder setResetPinRequest(
                    ResetPINRequest.Builder builderForValue) {
                bitField0_ |= 0x00000080;
                resetPinRequest_ = builderForValue.build();
                
                return this;
            }
            /**
             * A present request with pin 1111 merged with a value that has pin 2222 ends with
             * 2222; merging a value without a pin keeps 1111.
             */
            public Builder mergeResetPinRequest(ResetPINRequest value) {
                if (((bitField0_ & 0x00000080) == 0x00000080) &&
                        resetPinRequest_ != ResetPINRequest.getDefaultInstance()) {
                    resetPinRequest_ =
                            ResetPINRequest.newBuilder(resetPinRequest_).mergeFrom(value).buildPartial();
                } else {
                    resetPinRequest_ = value;
                }

                bitField0_ |= 0x00000080;
                return this;
            }
            /**
             * Clears bit 0x80, after which the envelope no longer carries a reset request.
             */
            public Builder clearResetPinRequest() {
                resetPinRequest_ = ResetPINRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            /**
             * Default ResetPINResponse has no response set, so it fails its own isInitialized.
             */
            public ResetPINResponse resetPinResponse_ = ResetPINResponse.getDefaultInstance();
            public boolean hasResetPinResponse() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            public ResetPINResponse getResetPinResponse() {
                return resetPinResponse_;
            }
            /**
             * Stored without a completeness check; an unset response is caught by the envelope's
             * build or buildParsed while bit 0x100 is on.
             */
            public Builder setResetPinResponse(ResetPINResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                resetPinResponse_ = value;
                
                return this;
            }
            /**
             * Throws UninitializedMessageException when the given builder lacks its response.
             */
            public Builder setResetPinResponse(
                    ResetPINResponse.Builder builderForValue) {
                bitField0_ |= 0x00000100;
                resetPinResponse_ = builderForValue.build();
                
                return this;
            }
            /**
             * A present ERROR merged with SUCCESS becomes SUCCESS; a value with no response leaves
             * ERROR in place.
             */
            public Builder mergeResetPinResponse(ResetPINResponse value) {
                if (((bitField0_ & 0x00000100) == 0x00000100) &&
                        resetPinResponse_ != ResetPINResponse.getDefaultInstance()) {
                    resetPinResponse_ =
                            ResetPINResponse.newBuilder(resetPinResponse_).mergeFrom(value).buildPartial();
                } else {
                    resetPinResponse_ = value;
                }

                bitField0_ |= 0x00000100;
                return this;
            }
            /**
             * Removes the reset result and bit 0x100, which also takes this field out of the
             * required check.
             */
            public Builder clearResetPinResponse() {
                resetPinResponse_ = ResetPINResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            /**
             * Empty SettingRequest default; bit 0x200 alone says whether settings were requested.
             */
            public SettingRequest settingRequest_ = SettingRequest.getDefaultInstance();
            public boolean hasSettingRequest() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            public SettingRequest getSettingRequest() {
                return settingRequest_;
            }
            /**
             * Rejects null; any non-null SettingRequest is equivalent in content.
             */
            public Builder setSettingRequest(SettingRequest value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                settingRequest_ = value;
                
                return this;
            }
            /**
             * The empty request type always builds, so this does not throw on content.
             */
            public Builder setSettingRequest(
                    SettingRequest.Builder builderForValue) {
                bitField0_ |= 0x00000200;
                settingRequest_ = builderForValue.build();
                
                return this;
            }
            /**
             * Both branches leave an empty SettingRequest; the merge only sets bit 0x200.
             */
            public Builder mergeSettingRequest(SettingRequest value) {
                if (((bitField0_ & 0x00000200) == 0x00000200) &&
                        settingRequest_ != SettingRequest.getDefaultInstance()) {
                    settingRequest_ =
                            SettingRequest.newBuilder(settingRequest_).mergeFrom(value).buildPartial();
                } else {
                    settingRequest_ = value;
                }

                bitField0_ |= 0x00000200;
                return this;
            }
            /**
             * Clearing bit 0x200 withdraws the settings request entirely.
             */
            public Builder clearSettingRequest() {
                settingRequest_ = SettingRequest.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000200);
                return this;
            }

            /**
             * Default SettingResponse has none of its three fields set; getters on it return 0 and
             * false.
             */
            public SettingResponse settingResponse_ = SettingResponse.getDefaultInstance();
            public boolean hasSettingResponse() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            public SettingResponse getSettingResponse() {
                return settingResponse_;
            }
            /**
             * All three fields of value are optional, so any non-null SettingResponse is accepted
             * and later passes build.
             */
            public Builder setSettingResponse(SettingResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                settingResponse_ = value;
                
                return this;
            }
            /**
             * SettingResponse has no required fields, so build here never throws on content.
             */
            public Builder setSettingResponse(
                    SettingResponse.Builder builderForValue) {
                bitField0_ |= 0x00000400;
                settingResponse_ = builderForValue.build();
                
                return this;
            }
            /**
             * Merges field by field: a present value with pin 1234 and isEnabled true, merged with
             * one carrying only isTriggered true, keeps the pin and isEnabled and adds
             * isTriggered.
             */
            public Builder mergeSettingResponse(SettingResponse value) {
                if (((bitField0_ & 0x00000400) == 0x00000400) &&
                        settingResponse_ != SettingResponse.getDefaultInstance()) {
                    settingResponse_ =
                            SettingResponse.newBuilder(settingResponse_).mergeFrom(value).buildPartial();
                } else {
                    settingResponse_ = value;
                }

                bitField0_ |= 0x00000400;
                return this;
            }
            /**
             * Clears bit 0x400, after which the envelope carries no settings response.
             */
            public Builder clearSettingResponse() {
                settingResponse_ = SettingResponse.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }
        }

        static {
            // Runs on first use of the class. It builds the default instance with the no-init
            // constructor and then initFields, which in turn initializes the eleven sub-message
            // classes so their default instances exist before any getter is called.
            defaultInstance = new AntiTheftAlarmService(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view of a setting-change result, shared by message and builder. getResponse returns
     * ERROR when the field is absent, so hasResponse is the only way to tell a reported ERROR from
     * a missing one.
     */
    public interface SettingChangeResponseOrBuilder extends MessageLiteOrBuilder {

        boolean hasResponse();

        SettingChangeResponse.Response getResponse();
    }

    /**
     * Result message with one required enum field. Because isInitialized needs the response, an
     * instance built or parsed without it is rejected, and an unknown number on the wire counts as
     * missing.
     */
    public static final class SettingChangeResponse extends
            GeneratedMessageLite implements
            SettingChangeResponseOrBuilder {
        /**
         * Reached from Builder.buildPartial, which sets response_ and bitField0_ on the new object
         * afterwards.
         */
        private SettingChangeResponse(Builder builder) {
            super(builder);
        }

        /**
         * The static block uses this for the default instance; response_ stays null until
         * initFields runs.
         */
        public SettingChangeResponse(boolean noInit) {}

        /**
         * Has no response set, so it is itself uninitialized. It is what getSettingChangeResponse
         * returns on an envelope that lacks field 11.
         */
        public static final SettingChangeResponse defaultInstance;

        public static SettingChangeResponse getDefaultInstance() {
            return defaultInstance;
        }

        public SettingChangeResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Result codes with wire numbers 0 to 2. getNumber returns the second constructor
         * argument, which is what writeTo sends and what valueOf maps back. ERROR doubles as the
         * value of an unset field.
         */
        public enum Response
                implements Internal.EnumLite {
            ERROR(0, 0),
            SUCCESS(1, 1),
            ERROR_MODE_ALREADY_SET(2, 2),
            ;

            /**
             * Numeric forms of the constants, usable as case labels when switching on getNumber().
             */
            public static final int ERROR_VALUE = 0;
            public static final int SUCCESS_VALUE = 1;
            public static final int ERROR_MODE_ALREADY_SET_VALUE = 2;


            public final int getNumber() { return value; }

            /**
             * Maps a wire number back to a constant and returns null for anything outside 0 to 2,
             * for example 3 or -1. The parser treats that null as an absent field rather than an
             * error.
             */
            public static Response valueOf(int value) {
                switch (value) {
                    case 0: return ERROR;
                    case 1: return SUCCESS;
                    case 2: return ERROR_MODE_ALREADY_SET;
                    default: return null;
                }
            }

            /**
             * Exposes the number-to-constant lookup the protobuf library uses for this enum; it
             * answers through valueOf, so unknown numbers give the same null.
             */
            public static Internal.EnumLiteMap<Response>
            internalGetValueMap() {
                return internalValueMap;
            }
            public static Internal.EnumLiteMap<Response>
                    internalValueMap =
                    new Internal.EnumLiteMap<Response>() {
                        public Response findValueByNumber(int number) {
                            return Response.valueOf(number);
                        }
                    };

            /**
             * The wire number. Because getNumber reads this and not ordinal(), reordering the
             * constants would not change what is written.
             */
            public final int value;

            private Response(int index, int value) {
                this.value = value;
            }
        }

        /**
         * Only bit 0x1 is used, for response_.
         */
        public int bitField0_;

        public static final int RESPONSE_FIELD_NUMBER = 1;

        /**
         * Always non-null once built, but meaningful only when bit 0x1 is set.
         */
        public Response response_;

        public boolean hasResponse() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Response getResponse() {
            return response_;
        }

        /**
         * The default instance therefore reports ERROR from getResponse while hasResponse is
         * false.
         */
        private void initFields() {
            response_ = Response.ERROR;
        }

        /**
         * -1 until first checked, then 0 or 1; valid only while response_ and bitField0_ keep
         * their built values.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Fails exactly when response_ was never set. A message parsed from an empty byte array
         * ends here with false, and its parse throws.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasResponse()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * Either 0 when unset or 2: the tag byte 8 plus one varint byte, since every defined
         * number from 0 to 2 fits in a single byte.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(1, response_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes tag 8 and then the enum number; SUCCESS goes out as the two bytes 8 and 1.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, response_.getNumber());
            }
        }

        /**
         * All parse overloads end in buildParsed, so bytes lacking field 1, or carrying an unknown
         * number for it, throw InvalidProtocolBufferException. Empty input is one such case.
         */
        public static SettingChangeResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SettingChangeResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SettingChangeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SettingChangeResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SettingChangeResponse parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SettingChangeResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null when the stream is already at its end; otherwise reads one length-prefixed
         * body and applies the same required check.
         */
        public static SettingChangeResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SettingChangeResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SettingChangeResponse parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SettingChangeResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * A new builder has response_ at ERROR but bit 0x1 clear, so build would fail until
         * setResponse is called.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the prototype's response only if it was set, keeping the prototype's presence
         * state.
         */
        public static Builder newBuilder(SettingChangeResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for the setting-change result; it holds one enum field and its has-bit, and
         * isInitialized requires that bit.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SettingChangeResponse, Builder>
                implements
                SettingChangeResponseOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.SettingChangeResponse.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Resets response_ to ERROR and clears bit 0x1, returning the builder to a state that
             * build would reject.
             */
            public Builder clear() {
                super.clear();
                response_ = Response.ERROR;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Copies through buildPartial, so a builder without a response can still be cloned.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public SettingChangeResponse getDefaultInstanceForType() {
                return SettingChangeResponse.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException unless a response was set, by setResponse or
             * through a merge or parse.
             */
            public SettingChangeResponse build() {
                SettingChangeResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check as build, converted to InvalidProtocolBufferException for the parse
             * paths.
             */
            private SettingChangeResponse buildParsed()
                    throws InvalidProtocolBufferException {
                SettingChangeResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies bit 0x1 and response_ as they stand, without checks, so the result may lack a
             * response.
             */
            public SettingChangeResponse buildPartial() {
                SettingChangeResponse result = new SettingChangeResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.response_ = response_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Scalar merge is a plain overwrite when other has the field: a builder holding
             * ERROR_MODE_ALREADY_SET merged with SUCCESS ends with SUCCESS. An absent field in
             * other leaves the current value alone.
             */
            public Builder mergeFrom(SettingChangeResponse other) {
                if (other == SettingChangeResponse.getDefaultInstance()) return this;
                if (other.hasResponse()) {
                    setResponse(other.getResponse());
                }
                return this;
            }

            /**
             * Uncached form of the message's check, because the builder's state can change between
             * calls.
             */
            public final boolean isInitialized() {
                if (!hasResponse()) {
                    
                    return false;
                }
                return true;
            }

            /**
             * Reads tags until the end of this message's bytes; only tag 8 is understood, and
             * everything else is skipped and not kept.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            // Skipped tags do not touch hasResponse, so a body made only of
                            // unknown fields still fails the required check.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with varint wire type 0.
                        case 8: {
                            // Unknown enum numbers are dropped
                            Response value = Response.valueOf(input.readEnum());
                            // Because the has-bit is set only inside this branch, a body whose
                            // only entry is an unknown number such as 7 ends with hasResponse
                            // false and fails buildParsed. A later valid occurrence of tag 8 in
                            // the same body would still set it.
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                response_ = value;
                            }
                            break;
                        }
                    }
                }
            }


            public int bitField0_;

            /**
             * ERROR is the placeholder for an unset field, which is why hasResponse and not this
             * value decides presence.
             */
            public Response response_ = Response.ERROR;
            public boolean hasResponse() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public Response getResponse() {
                return response_;
            }
            /**
             * Rejects null before touching state, then marks the field present; this is the usual
             * way to satisfy build.
             */
            public Builder setResponse(Response value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                response_ = value;
                
                return this;
            }
            /**
             * Clears bit 0x1 and restores ERROR; afterwards build throws until a response is set
             * again.
             */
            public Builder clearResponse() {
                bitField0_ = (bitField0_ & ~0x00000001);
                response_ = Response.ERROR;
                
                return this;
            }
        }

        static {
            defaultInstance = new SettingChangeResponse(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view of the setting-change request; hasIsEnabled separates an explicit false from an
     * absent value, since getIsEnabled returns false in both cases.
     */
    public interface SettingChangeRequestOrBuilder extends MessageLiteOrBuilder {

        boolean hasIsEnabled();

        boolean getIsEnabled();
    }

    /**
     * Request carrying one optional bool. With no required field, isInitialized is always true, so
     * build and parsing never fail on content.
     */
    public static final class SettingChangeRequest extends
            GeneratedMessageLite implements
            SettingChangeRequestOrBuilder {
        /**
         * Reached from Builder.buildPartial, which copies isEnabled_ and bitField0_ afterwards.
         */
        private SettingChangeRequest(Builder builder) {
            super(builder);
        }

        public SettingChangeRequest(boolean noInit) {}

        /**
         * Empty request with isEnabled unset; getSettingChangeRequest returns it on an envelope
         * without field 1.
         */
        public static final SettingChangeRequest defaultInstance;

        public static SettingChangeRequest getDefaultInstance() {
            return defaultInstance;
        }

        public SettingChangeRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Only bit 0x1 is used, for isEnabled_.
         */
        public int bitField0_;

        public static final int IS_ENABLED_FIELD_NUMBER = 1;

        /**
         * Stays false unless set; read together with hasIsEnabled.
         */
        public boolean isEnabled_;

        public boolean hasIsEnabled() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean getIsEnabled() {
            return isEnabled_;
        }

        /**
         * Sets the default instance's flag to false while leaving bit 0x1 clear.
         */
        private void initFields() {
            isEnabled_ = false;
        }

        public byte memoizedIsInitialized = -1;

        /**
         * No field is required, so any instance passes, including the default instance.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * 0 when unset, otherwise 2: tag byte 8 plus one byte for the bool.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBoolSize(1, isEnabled_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * An explicitly set false is still written, as the bytes 8 and 0, so the receiver can see
         * that the value was sent.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBool(1, isEnabled_);
            }
        }

        /**
         * Only malformed bytes make this throw, since there is no required field. An empty input
         * parses to a message with hasIsEnabled false.
         */
        public static SettingChangeRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SettingChangeRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SettingChangeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SettingChangeRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SettingChangeRequest parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SettingChangeRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null at a clean end of stream; otherwise reads one length-prefixed request.
         */
        public static SettingChangeRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SettingChangeRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SettingChangeRequest parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SettingChangeRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * A fresh builder has isEnabled false and bit 0x1 clear.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies isEnabled only if the prototype had it set, so presence carries over.
         */
        public static Builder newBuilder(SettingChangeRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for the request; one bool and its has-bit, with no required check.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SettingChangeRequest, Builder>
                implements
                SettingChangeRequestOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.SettingChangeRequest.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Resets isEnabled to false and clears bit 0x1.
             */
            public Builder clear() {
                super.clear();
                isEnabled_ = false;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Copies the flag and its presence into a new builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public SettingChangeRequest getDefaultInstanceForType() {
                return SettingChangeRequest.getDefaultInstance();
            }

            /**
             * Always returns a message, because isInitialized is always true for this type.
             */
            public SettingChangeRequest build() {
                SettingChangeRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The check here cannot fail for this type; only stream errors throw on the parse
             * paths.
             */
            private SettingChangeRequest buildParsed()
                    throws InvalidProtocolBufferException {
                SettingChangeRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies the flag and bit 0x1 as they stand; for example, a builder after
             * setIsEnabled(false) yields a message with bit 0x1 set and false.
             */
            public SettingChangeRequest buildPartial() {
                SettingChangeRequest result = new SettingChangeRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.isEnabled_ = isEnabled_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites the flag only when other has it: merging an other with isEnabled false
             * into a builder holding true gives false.
             */
            public Builder mergeFrom(SettingChangeRequest other) {
                if (other == SettingChangeRequest.getDefaultInstance()) return this;
                if (other.hasIsEnabled()) {
                    setIsEnabled(other.getIsEnabled());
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
             * Reads until the end of this body; tag 8 fills the flag, and other tags are skipped
             * and not kept.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 as a varint. readBool treats any nonzero varint as
                        // true, so 2 reads as true, and a second tag 8 overwrites the first.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            isEnabled_ = input.readBool();
                            break;
                        }
                    }
                }
            }


            public int bitField0_;

            public boolean isEnabled_ ;
            public boolean hasIsEnabled() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public boolean getIsEnabled() {
                return isEnabled_;
            }
            /**
             * Marks the flag present even when value is false, so false is written rather than
             * omitted.
             */
            public Builder setIsEnabled(boolean value) {
                bitField0_ |= 0x00000001;
                isEnabled_ = value;
                
                return this;
            }
            /**
             * Clears bit 0x1 and returns the flag to false, after which the field is omitted from
             * output.
             */
            public Builder clearIsEnabled() {
                bitField0_ = (bitField0_ & ~0x00000001);
                isEnabled_ = false;
                
                return this;
            }
        }

        static {
            defaultInstance = new SettingChangeRequest(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view of the trigger result; getResponse returns ERROR for an absent field, so
     * hasResponse is needed to tell the two apart.
     */
    public interface TriggerResponseOrBuilder extends MessageLiteOrBuilder {

        boolean hasResponse();

        TriggerResponse.Response getResponse();
    }

    /**
     * Result of a trigger request with one required enum; a message without the response, or with
     * an unknown number for it, is rejected by build and by every parse overload.
     */
    public static final class TriggerResponse extends
            GeneratedMessageLite implements
            TriggerResponseOrBuilder {
        /**
         * Reached from Builder.buildPartial, which fills response_ and bitField0_ afterwards.
         */
        private TriggerResponse(Builder builder) {
            super(builder);
        }

        public TriggerResponse(boolean noInit) {}

        /**
         * Has no response set and so is itself uninitialized; the envelope returns it for
         * getTriggerResponse when field 3 is absent.
         */
        public static final TriggerResponse defaultInstance;

        public static TriggerResponse getDefaultInstance() {
            return defaultInstance;
        }

        public TriggerResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Result codes 0 to 2, with ERROR_ALREADY_IN_PROGRESS at 2. The second constructor
         * argument is the wire number, and ERROR also stands in for an unset field.
         */
        public enum Response
                implements Internal.EnumLite {
            ERROR(0, 0),
            SUCCESS(1, 1),
            ERROR_ALREADY_IN_PROGRESS(2, 2),
            ;

            /**
             * Numeric forms for use as case labels against getNumber().
             */
            public static final int ERROR_VALUE = 0;
            public static final int SUCCESS_VALUE = 1;
            public static final int ERROR_ALREADY_IN_PROGRESS_VALUE = 2;


            public final int getNumber() { return value; }

            /**
             * Returns null for any number other than 0, 1 or 2; for example, 5 maps to null, and
             * the parser then leaves the field unset.
             */
            public static Response valueOf(int value) {
                switch (value) {
                    case 0: return ERROR;
                    case 1: return SUCCESS;
                    case 2: return ERROR_ALREADY_IN_PROGRESS;
                    default: return null;
                }
            }

            /**
             * Library-facing lookup that delegates to valueOf, so it shares the null-for-unknown
             * rule.
             */
            public static Internal.EnumLiteMap<Response>
            internalGetValueMap() {
                return internalValueMap;
            }
            public static Internal.EnumLiteMap<Response>
                    internalValueMap =
                    new Internal.EnumLiteMap<Response>() {
                        public Response findValueByNumber(int number) {
                            return Response.valueOf(number);
                        }
                    };

            /**
             * The wire number, read by getNumber; it does not depend on declaration order.
             */
            public final int value;

            private Response(int index, int value) {
                this.value = value;
            }
        }

        /**
         * Only bit 0x1 is used, for response_.
         */
        public int bitField0_;

        public static final int RESPONSE_FIELD_NUMBER = 1;

        public Response response_;

        public boolean hasResponse() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Response getResponse() {
            return response_;
        }

        /**
         * Gives the default instance a non-null ERROR while bit 0x1 stays clear.
         */
        private void initFields() {
            response_ = Response.ERROR;
        }

        public byte memoizedIsInitialized = -1;

        /**
         * Fails when no response was set; the answer is cached after the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasResponse()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * 0 when unset, else 2 bytes: tag 8 plus a one-byte enum number.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(1, response_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes tag 8 and the number; ERROR_ALREADY_IN_PROGRESS goes out as 8, 2.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, response_.getNumber());
            }
        }

        /**
         * Every overload ends in buildParsed, so an empty body or an unknown result number throws
         * InvalidProtocolBufferException.
         */
        public static TriggerResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static TriggerResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static TriggerResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static TriggerResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static TriggerResponse parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static TriggerResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null at a clean end of stream. Example: a stream holding 2, 8, 1 yields one
         * TriggerResponse with SUCCESS (length 2, then tag 8 and value 1), and the next call
         * returns null.
         */
        public static TriggerResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static TriggerResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static TriggerResponse parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static TriggerResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Fresh builder with ERROR and bit 0x1 clear; build fails until a response is set.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(TriggerResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for the trigger result; one enum and its has-bit, which isInitialized requires.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TriggerResponse, Builder>
                implements
                TriggerResponseOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.TriggerResponse.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Returns the builder to ERROR with bit 0x1 clear, a state build would reject.
             */
            public Builder clear() {
                super.clear();
                response_ = Response.ERROR;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public TriggerResponse getDefaultInstanceForType() {
                return TriggerResponse.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException unless a response was set, merged in or parsed.
             */
            public TriggerResponse build() {
                TriggerResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check as build, surfaced as InvalidProtocolBufferException for parse callers.
             */
            private TriggerResponse buildParsed()
                    throws InvalidProtocolBufferException {
                TriggerResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies bit 0x1 and response_ without checking that the response is present.
             */
            public TriggerResponse buildPartial() {
                TriggerResponse result = new TriggerResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.response_ = response_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites the response only when other has one; a builder holding SUCCESS merged
             * with ERROR_ALREADY_IN_PROGRESS ends with the latter.
             */
            public Builder mergeFrom(TriggerResponse other) {
                if (other == TriggerResponse.getDefaultInstance()) return this;
                if (other.hasResponse()) {
                    setResponse(other.getResponse());
                }
                return this;
            }

            /**
             * Uncached check, since the builder's state changes between calls.
             */
            public final boolean isInitialized() {
                if (!hasResponse()) {
                    
                    return false;
                }
                return true;
            }

            /**
             * Reads until the body ends; tag 8 fills the response, and other tags are skipped and
             * discarded.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // Unknown enum numbers are dropped
                            Response value = Response.valueOf(input.readEnum());
                            // The has-bit is set only for a known number, so a body carrying just
                            // an unknown value such as 9 leaves hasResponse false and later fails
                            // buildParsed.
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                response_ = value;
                            }
                            break;
                        }
                    }
                }
            }


            public int bitField0_;

            public Response response_ = Response.ERROR;
            public boolean hasResponse() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public Response getResponse() {
                return response_;
            }
            /**
             * Rejects null before any change, then marks the response present.
             */
            public Builder setResponse(Response value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                response_ = value;
                
                return this;
            }
            /**
             * Clears bit 0x1 and restores ERROR; build throws again until a new response is set.
             */
            public Builder clearResponse() {
                bitField0_ = (bitField0_ & ~0x00000001);
                response_ = Response.ERROR;
                
                return this;
            }
        }

        static {
            defaultInstance = new TriggerResponse(true);
            defaultInstance.initFields();
        }
    }

    /**
     * No accessors: the message carries no data, so its meaning lies entirely in being present in
     * the envelope.
     */
    public interface TriggerRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Empty request message: it has no fields, size is always 0, and any well-formed body parses
     * to an equivalent instance.
     */
    public static final class TriggerRequest extends
            GeneratedMessageLite implements
            TriggerRequestOrBuilder {
        private TriggerRequest(Builder builder) {
            super(builder);
        }

        public TriggerRequest(boolean noInit) {}

        /**
         * Shared empty request; the envelope holds this in triggerRequest_ until something is set.
         */
        public static final TriggerRequest defaultInstance;

        public static TriggerRequest getDefaultInstance() {
            return defaultInstance;
        }

        public TriggerRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Nothing to set up, since there are no fields.
         */
        private void initFields() {}

        public byte memoizedIsInitialized = -1;

        /**
         * No fields, so every instance is complete.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * Always 0, yet inside the envelope this field still costs two bytes: tag 18 and a zero
         * length.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes nothing; the size call only fills the cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * Any well-formed input parses and every field is skipped; an empty array gives an
         * instance equal in content to the default one.
         */
        public static TriggerRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static TriggerRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static TriggerRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static TriggerRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static TriggerRequest parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static TriggerRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null at a clean end of stream; otherwise consumes one length-prefixed body and
         * discards its contents.
         */
        public static TriggerRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static TriggerRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static TriggerRequest parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static TriggerRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(TriggerRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for the empty request; it holds no state beyond what the library base keeps.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TriggerRequest, Builder>
                implements
                TriggerRequestOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.TriggerRequest.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public TriggerRequest getDefaultInstanceForType() {
                return TriggerRequest.getDefaultInstance();
            }

            /**
             * Never throws on content, because isInitialized is always true.
             */
            public TriggerRequest build() {
                TriggerRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private TriggerRequest buildParsed()
                    throws InvalidProtocolBufferException {
                TriggerRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Nothing is copied, but a new instance is created on each call, so the result is
             * never the default instance by identity.
             */
            public TriggerRequest buildPartial() {
                TriggerRequest result = new TriggerRequest(this);
                return result;
            }

            /**
             * Nothing can be merged whether or not other is the default instance; both paths leave
             * the builder unchanged.
             */
            public Builder mergeFrom(TriggerRequest other) {
                if (other == TriggerRequest.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Every tag other than 0 goes to parseUnknownField and is dropped, so any body bytes
             * are consumed and discarded.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                    }
                }
            }
        }

        static {
            defaultInstance = new TriggerRequest(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view of the disable result; an absent field reads as ERROR, so check hasResponse first.
     */
    public interface DisableResponseOrBuilder extends MessageLiteOrBuilder {

        boolean hasResponse();

        DisableResponse.Response getResponse();
    }

    /**
     * Result of a disable request with one required enum; a missing or unknown result makes build
     * and every parse overload fail.
     */
    public static final class DisableResponse extends
            GeneratedMessageLite implements
            DisableResponseOrBuilder {
        private DisableResponse(Builder builder) {
            super(builder);
        }

        public DisableResponse(boolean noInit) {}

        /**
         * Uninitialized default with no response; the envelope returns it for getDisableResponse
         * when field 5 is absent.
         */
        public static final DisableResponse defaultInstance;

        public static DisableResponse getDefaultInstance() {
            return defaultInstance;
        }

        public DisableResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Result codes 0 to 2, with ERROR_ALREADY_CANCELLED at 2. The wire number is the second
         * constructor argument, and ERROR fills unset fields.
         */
        public enum Response
                implements Internal.EnumLite {
            ERROR(0, 0),
            SUCCESS(1, 1),
            ERROR_ALREADY_CANCELLED(2, 2),
            ;

            /**
             * Numeric forms for switching on getNumber().
             */
            public static final int ERROR_VALUE = 0;
            public static final int SUCCESS_VALUE = 1;
            public static final int ERROR_ALREADY_CANCELLED_VALUE = 2;


            public final int getNumber() { return value; }

            /**
             * Null for any number outside 0 to 2, for example 3, which the parser then treats as
             * if the field were absent.
             */
            public static Response valueOf(int value) {
                switch (value) {
                    case 0: return ERROR;
                    case 1: return SUCCESS;
                    case 2: return ERROR_ALREADY_CANCELLED;
                    default: return null;
                }
            }

            /**
             * Library lookup delegating to valueOf, including its null for unknown numbers.
             */
            public static Internal.EnumLiteMap<Response>
            internalGetValueMap() {
                return internalValueMap;
            }
            public static Internal.EnumLiteMap<Response>
                    internalValueMap =
                    new Internal.EnumLiteMap<Response>() {
                        public Response findValueByNumber(int number) {
                            return Response.valueOf(number);
                        }
                    };

            public final int value;

            private Response(int index, int value) {
                this.value = value;
            }
        }

        /**
         * Only bit 0x1 is used, for response_.
         */
        public int bitField0_;

        public static final int RESPONSE_FIELD_NUMBER = 1;

        public Response response_;

        public boolean hasResponse() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Response getResponse() {
            return response_;
        }

        /**
         * The default instance reports ERROR but hasResponse false.
         */
        private void initFields() {
            response_ = Response.ERROR;
        }

        public byte memoizedIsInitialized = -1;

        /**
         * False when no response was set, cached after the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasResponse()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * 0 when unset, otherwise 2 bytes (tag 8 and one value byte).
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(1, response_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * ERROR_ALREADY_CANCELLED is written as the bytes 8, 2.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, response_.getNumber());
            }
        }

        /**
         * Ends in buildParsed, so a body without a known result number throws
         * InvalidProtocolBufferException.
         */
        public static DisableResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static DisableResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static DisableResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static DisableResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static DisableResponse parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static DisableResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null at a clean end of stream; a body cut short still throws.
         */
        public static DisableResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static DisableResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static DisableResponse parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static DisableResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(DisableResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for the disable result; build requires the response bit.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DisableResponse, Builder>
                implements
                DisableResponseOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.DisableResponse.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Returns to ERROR with bit 0x1 clear, which build rejects.
             */
            public Builder clear() {
                super.clear();
                response_ = Response.ERROR;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public DisableResponse getDefaultInstanceForType() {
                return DisableResponse.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException until a response is present.
             */
            public DisableResponse build() {
                DisableResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check, converted to InvalidProtocolBufferException for parsing.
             */
            private DisableResponse buildParsed()
                    throws InvalidProtocolBufferException {
                DisableResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies the response and its bit without checking presence.
             */
            public DisableResponse buildPartial() {
                DisableResponse result = new DisableResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.response_ = response_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites only when other has a response; merging an other that lacks one keeps the
             * current result.
             */
            public Builder mergeFrom(DisableResponse other) {
                if (other == DisableResponse.getDefaultInstance()) return this;
                if (other.hasResponse()) {
                    setResponse(other.getResponse());
                }
                return this;
            }

            public final boolean isInitialized() {
                if (!hasResponse()) {
                    
                    return false;
                }
                return true;
            }

            /**
             * Reads until the end of the body; only tag 8 is understood.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // Unknown enum numbers are dropped
                            Response value = Response.valueOf(input.readEnum());
                            // A known number sets bit 0x1; an unknown one leaves the field unset,
                            // so the message fails the required check unless a later tag 8 brings
                            // a known value.
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                response_ = value;
                            }
                            break;
                        }
                    }
                }
            }


            public int bitField0_;

            public Response response_ = Response.ERROR;
            public boolean hasResponse() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public Response getResponse() {
                return response_;
            }
            /**
             * Rejects null, then stores the result and marks it present.
             */
            public Builder setResponse(Response value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                response_ = value;
                
                return this;
            }
            /**
             * Clears the result, after which build fails until a new one is set.
             */
            public Builder clearResponse() {
                bitField0_ = (bitField0_ & ~0x00000001);
                response_ = Response.ERROR;
                
                return this;
            }
        }

        static {
            defaultInstance = new DisableResponse(true);
            defaultInstance.initFields();
        }
    }

    /**
     * No accessors: a disable request carries no data beyond its presence in the envelope.
     */
    public interface DisableRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Empty request message: size 0, nothing written, and any well-formed body parses.
     */
    public static final class DisableRequest extends
            GeneratedMessageLite implements
            DisableRequestOrBuilder {
        private DisableRequest(Builder builder) {
            super(builder);
        }

        public DisableRequest(boolean noInit) {}

        /**
         * Shared empty instance held by the envelope's disableRequest_ until something is set.
         */
        public static final DisableRequest defaultInstance;

        public static DisableRequest getDefaultInstance() {
            return defaultInstance;
        }

        public DisableRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {}

        public byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * Always 0; inside the envelope the field costs two bytes, tag 34 and a zero length.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes nothing; the call only fills the size cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * Only malformed bytes throw; there are no fields to require.
         */
        public static DisableRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static DisableRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static DisableRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static DisableRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static DisableRequest parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static DisableRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Null at a clean end of stream; otherwise one length-prefixed body is read and its
         * contents discarded.
         */
        public static DisableRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static DisableRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static DisableRequest parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static DisableRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(DisableRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DisableRequest, Builder>
                implements
                DisableRequestOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.DisableRequest.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public DisableRequest getDefaultInstanceForType() {
                return DisableRequest.getDefaultInstance();
            }

            /**
             * Never throws on content, since isInitialized is always true.
             */
            public DisableRequest build() {
                DisableRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private DisableRequest buildParsed()
                    throws InvalidProtocolBufferException {
                DisableRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Creates a fresh empty instance each call; nothing is copied.
             */
            public DisableRequest buildPartial() {
                DisableRequest result = new DisableRequest(this);
                return result;
            }

            /**
             * Both paths return the builder unchanged, since there is nothing to merge.
             */
            public Builder mergeFrom(DisableRequest other) {
                if (other == DisableRequest.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Every tag except 0 is skipped and discarded.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                    }
                }
            }
        }

        static {
            defaultInstance = new DisableRequest(true);
            defaultInstance.initFields();
        }
    }

    /**
     * No accessors: a movement alert is signalled purely by its presence in the envelope.
     */
    public interface MovementAlertNotificationOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Empty notification message; it serializes to zero bytes and parses from any well-formed
     * body.
     */
    public static final class MovementAlertNotification extends
            GeneratedMessageLite implements
            MovementAlertNotificationOrBuilder {
        private MovementAlertNotification(Builder builder) {
            super(builder);
        }

        public MovementAlertNotification(boolean noInit) {}

        /**
         * Shared empty instance held by movementAlertNotification_ until something is set.
         */
        public static final MovementAlertNotification defaultInstance;

        public static MovementAlertNotification getDefaultInstance() {
            return defaultInstance;
        }

        public MovementAlertNotification getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {}

        public byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * Always 0; within the envelope it still takes two bytes, tag 50 and a zero length.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes nothing beyond filling the size cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * Parsing can fail only on malformed input, since nothing is required.
         */
        public static MovementAlertNotification parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static MovementAlertNotification parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static MovementAlertNotification parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static MovementAlertNotification parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static MovementAlertNotification parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static MovementAlertNotification parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Null at a clean end of stream; otherwise reads and discards one length-prefixed body.
         */
        public static MovementAlertNotification parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static MovementAlertNotification parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static MovementAlertNotification parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static MovementAlertNotification parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(MovementAlertNotification prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MovementAlertNotification, Builder>
                implements
                MovementAlertNotificationOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.MovementAlertNotification.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public MovementAlertNotification getDefaultInstanceForType() {
                return MovementAlertNotification.getDefaultInstance();
            }

            /**
             * Never throws on content, since the type has no required fields.
             */
            public MovementAlertNotification build() {
                MovementAlertNotification result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private MovementAlertNotification buildParsed()
                    throws InvalidProtocolBufferException {
                MovementAlertNotification result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Returns a new empty instance each call.
             */
            public MovementAlertNotification buildPartial() {
                MovementAlertNotification result = new MovementAlertNotification(this);
                return result;
            }

            /**
             * Nothing to merge; both paths return the builder unchanged.
             */
            public Builder mergeFrom(MovementAlertNotification other) {
                if (other == MovementAlertNotification.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Every nonzero tag is skipped, so the body's bytes are consumed and dropped.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                    }
                }
            }
        }

        static {
            defaultInstance = new MovementAlertNotification(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view of the reset request; hasPin separates an absent pin from a pin of 0, since getPin
     * returns 0 in both cases.
     */
    public interface ResetPINRequestOrBuilder extends MessageLiteOrBuilder {

        boolean hasPin();

        int getPin();
    }

    /**
     * Request carrying an optional unsigned 32-bit pin. Nothing is required, so a request without
     * a pin still builds and parses, and receivers must test hasPin.
     */
    public static final class ResetPINRequest extends
            GeneratedMessageLite implements
            ResetPINRequestOrBuilder {
        private ResetPINRequest(Builder builder) {
            super(builder);
        }

        public ResetPINRequest(boolean noInit) {}

        /**
         * Default request with no pin; getPin on it returns 0.
         */
        public static final ResetPINRequest defaultInstance;

        public static ResetPINRequest getDefaultInstance() {
            return defaultInstance;
        }

        public ResetPINRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Only bit 0x1 is used, for pin_.
         */
        public int bitField0_;

        public static final int PIN_FIELD_NUMBER = 1;

        /**
         * Held in a Java int, so unsigned values above 2147483647 read back as negative numbers.
         */
        public int pin_;

        public boolean hasPin() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getPin() {
            return pin_;
        }

        /**
         * Sets the default pin to 0 while bit 0x1 stays clear.
         */
        private void initFields() {
            pin_ = 0;
        }

        public byte memoizedIsInitialized = -1;

        /**
         * Always true, because the pin is optional.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * Tag byte 8 plus the varint of the pin read as unsigned: pin 5 gives 2 bytes, pin 1234
         * gives 1 + 2 = 3, and a negative int, seen as a large unsigned value, gives 1 + 5 = 6.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt32Size(1, pin_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes tag 8 and the pin as an unsigned varint; pin 0, when set, is still written as 8,
         * 0.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt32(1, pin_);
            }
        }

        /**
         * Only malformed bytes throw; a body without tag 8 parses to a request with hasPin false.
         */
        public static ResetPINRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ResetPINRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static ResetPINRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ResetPINRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static ResetPINRequest parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ResetPINRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Null at a clean end of stream; otherwise one length-prefixed request is read.
         */
        public static ResetPINRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static ResetPINRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static ResetPINRequest parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ResetPINRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(ResetPINRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for the reset request; one int, its has-bit and no required check.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ResetPINRequest, Builder>
                implements
                ResetPINRequestOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.ResetPINRequest.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Resets the pin to 0 and clears bit 0x1.
             */
            public Builder clear() {
                super.clear();
                pin_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ResetPINRequest getDefaultInstanceForType() {
                return ResetPINRequest.getDefaultInstance();
            }

            /**
             * Always succeeds, since the pin is optional.
             */
            public ResetPINRequest build() {
                ResetPINRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private ResetPINRequest buildParsed()
                    throws InvalidProtocolBufferException {
                ResetPINRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies the pin and its bit; a builder after setPin(0) yields a message with bit 0x1
             * set and pin 0.
             */
            public ResetPINRequest buildPartial() {
                ResetPINRequest result = new ResetPINRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.pin_ = pin_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites the pin only when other has one: 1111 merged with 2222 gives 2222, and
             * merged with a pinless other stays 1111.
             */
            public Builder mergeFrom(ResetPINRequest other) {
                if (other == ResetPINRequest.getDefaultInstance()) return this;
                if (other.hasPin()) {
                    setPin(other.getPin());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads until the end of the body; tag 8 fills the pin, and any other tag is skipped.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 as a varint; readUInt32 keeps the low 32 bits, and a
                        // repeated tag overwrites the earlier pin.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            pin_ = input.readUInt32();
                            break;
                        }
                    }
                }
            }


            public int bitField0_;

            public int pin_ ;
            public boolean hasPin() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public int getPin() {
                return pin_;
            }
            /**
             * Marks the pin present even for 0, so 0 is written rather than omitted.
             */
            public Builder setPin(int value) {
                bitField0_ |= 0x00000001;
                pin_ = value;
                
                return this;
            }
            /**
             * Clears bit 0x1 and resets the pin to 0, after which it is not written.
             */
            public Builder clearPin() {
                bitField0_ = (bitField0_ & ~0x00000001);
                pin_ = 0;
                
                return this;
            }
        }

        static {
            defaultInstance = new ResetPINRequest(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view of the reset result; an absent result reads as ERROR, so check hasResponse first.
     */
    public interface ResetPINResponseOrBuilder extends MessageLiteOrBuilder {

        boolean hasResponse();

        ResetPINResponse.Response getResponse();
    }

    /**
     * Result of a PIN reset with one required enum; a missing or unknown result number makes build
     * and every parse overload fail.
     */
    public static final class ResetPINResponse extends
            GeneratedMessageLite implements
            ResetPINResponseOrBuilder {
        private ResetPINResponse(Builder builder) {
            super(builder);
        }

        public ResetPINResponse(boolean noInit) {}

        /**
         * Uninitialized default with no response; returned by getResetPinResponse on an envelope
         * without field 8.
         */
        public static final ResetPINResponse defaultInstance;

        public static ResetPINResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ResetPINResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Only two result codes, 0 and 1; ERROR also stands in for an unset field.
         */
        public enum Response
                implements Internal.EnumLite {
            ERROR(0, 0),
            SUCCESS(1, 1),
            ;

            /**
             * Numeric forms for switching on getNumber().
             */
            public static final int ERROR_VALUE = 0;
            public static final int SUCCESS_VALUE = 1;


            public final int getNumber() { return value; }

            /**
             * Null for anything but 0 or 1; even 2, which the other result enums in this set
             * accept, maps to null here and leaves the field unset.
             */
            public static Response valueOf(int value) {
                switch (value) {
                    case 0: return ERROR;
                    case 1: return SUCCESS;
                    default: return null;
                }
            }

            /**
             * Library lookup delegating to valueOf, so only 0 and 1 resolve.
             */
            public static Internal.EnumLiteMap<Response>
            internalGetValueMap() {
                return internalValueMap;
            }
            public static Internal.EnumLiteMap<Response>
                    internalValueMap =
                    new Internal.EnumLiteMap<Response>() {
                        public Response findValueByNumber(int number) {
                            return Response.valueOf(number);
                        }
                    };

            public final int value;

            private Response(int index, int value) {
                this.value = value;
            }
        }

        /**
         * Only bit 0x1 is used, for response_.
         */
        public int bitField0_;

        public static final int RESPONSE_FIELD_NUMBER = 1;

        public Response response_;

        public boolean hasResponse() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Response getResponse() {
            return response_;
        }

        /**
         * The default instance reports ERROR with hasResponse false.
         */
        private void initFields() {
            response_ = Response.ERROR;
        }

        public byte memoizedIsInitialized = -1;

        /**
         * False until a response is present; cached after the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasResponse()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * 0 when unset, otherwise 2 bytes, tag 8 and the value 0 or 1.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(1, response_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * SUCCESS is written as the bytes 8, 1.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, response_.getNumber());
            }
        }

        /**
         * Ends in buildParsed, so a body lacking a result of 0 or 1 throws
         * InvalidProtocolBufferException.
         */
        public static ResetPINResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ResetPINResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static ResetPINResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ResetPINResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static ResetPINResponse parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ResetPINResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Null at a clean end of stream; otherwise one length-prefixed result is read and checked.
         */
        public static ResetPINResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static ResetPINResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static ResetPINResponse parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ResetPINResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(ResetPINResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for the reset result; build requires the response bit.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ResetPINResponse, Builder>
                implements
                ResetPINResponseOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.ResetPINResponse.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Returns to ERROR with bit 0x1 clear, a state build rejects.
             */
            public Builder clear() {
                super.clear();
                response_ = Response.ERROR;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ResetPINResponse getDefaultInstanceForType() {
                return ResetPINResponse.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException until a response is present.
             */
            public ResetPINResponse build() {
                ResetPINResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check, surfaced as InvalidProtocolBufferException on parse paths.
             */
            private ResetPINResponse buildParsed()
                    throws InvalidProtocolBufferException {
                ResetPINResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies the response and its bit without checking presence.
             */
            public ResetPINResponse buildPartial() {
                ResetPINResponse result = new ResetPINResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.response_ = response_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites the response only when other has one.
             */
            public Builder mergeFrom(ResetPINResponse other) {
                if (other == ResetPINResponse.getDefaultInstance()) return this;
                if (other.hasResponse()) {
                    setResponse(other.getResponse());
                }
                return this;
            }

            public final boolean isInitialized() {
                if (!hasResponse()) {
                    
                    return false;
                }
                return true;
            }

            /**
             * Reads until the end of the body; only tag 8 is understood.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // Unknown enum numbers are dropped
                            Response value = Response.valueOf(input.readEnum());
                            // Only 0 and 1 set the bit here; a body carrying 2 leaves the field
                            // unset and the parse fails its required check.
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                response_ = value;
                            }
                            break;
                        }
                    }
                }
            }


            public int bitField0_;

            public Response response_ = Response.ERROR;
            public boolean hasResponse() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public Response getResponse() {
                return response_;
            }
            /**
             * Rejects null, then stores the result and marks it present.
             */
            public Builder setResponse(Response value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                response_ = value;
                
                return this;
            }
            /**
             * Clears the result; build fails afterwards until a new one is set.
             */
            public Builder clearResponse() {
                bitField0_ = (bitField0_ & ~0x00000001);
                response_ = Response.ERROR;
                
                return this;
            }
        }

        static {
            defaultInstance = new ResetPINResponse(true);
            defaultInstance.initFields();
        }
    }

    /**
     * No accessors: a settings query carries no data beyond its presence in the envelope.
     */
    public interface SettingRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Empty request message: zero bytes on the wire, nothing required, any well-formed body
     * parses.
     */
    public static final class SettingRequest extends
            GeneratedMessageLite implements
            SettingRequestOrBuilder {
        private SettingRequest(Builder builder) {
            super(builder);
        }

        public SettingRequest(boolean noInit) {}

        /**
         * Shared empty instance held by settingRequest_ until something is set.
         */
        public static final SettingRequest defaultInstance;

        public static SettingRequest getDefaultInstance() {
            return defaultInstance;
        }

        public SettingRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {}

        public byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * Always 0; inside the envelope the field costs two bytes, tag 74 and a zero length.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes nothing beyond filling the size cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * Only malformed input throws, since the message has no fields.
         */
        public static SettingRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SettingRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SettingRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SettingRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SettingRequest parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SettingRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Null at a clean end of stream; otherwise one length-prefixed body is read and its
         * contents dropped.
         */
        public static SettingRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SettingRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SettingRequest parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SettingRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(SettingRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SettingRequest, Builder>
                implements
                SettingRequestOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.SettingRequest.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public SettingRequest getDefaultInstanceForType() {
                return SettingRequest.getDefaultInstance();
            }

            /**
             * Never throws on content, because isInitialized is always true.
             */
            public SettingRequest build() {
                SettingRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private SettingRequest buildParsed()
                    throws InvalidProtocolBufferException {
                SettingRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Returns a new empty instance each call.
             */
            public SettingRequest buildPartial() {
                SettingRequest result = new SettingRequest(this);
                return result;
            }

            /**
             * Nothing to merge; the builder is returned unchanged.
             */
            public Builder mergeFrom(SettingRequest other) {
                if (other == SettingRequest.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Every nonzero tag is skipped and discarded.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                    }
                }
            }
        }

        static {
            defaultInstance = new SettingRequest(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view of the settings reply; each hasX separates an absent value from 0 or false, which
     * the getters return in both cases.
     */
    public interface SettingResponseOrBuilder extends MessageLiteOrBuilder {

        boolean hasPin();

        int getPin();

        boolean hasIsEnabled();

        boolean getIsEnabled();

        boolean hasIsTriggered();

        boolean getIsTriggered();
    }

    /**
     * Settings reply with three optional fields: an unsigned pin and two flags. Nothing is
     * required, so any combination, including none, builds and parses.
     */
    public static final class SettingResponse extends
            GeneratedMessageLite implements
            SettingResponseOrBuilder {
        private SettingResponse(Builder builder) {
            super(builder);
        }

        public SettingResponse(boolean noInit) {}

        /**
         * Default reply with no field set; the getters return 0, false and false.
         */
        public static final SettingResponse defaultInstance;

        public static SettingResponse getDefaultInstance() {
            return defaultInstance;
        }

        public SettingResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Bits follow field numbers here: 0x1 is pin (field 1), 0x2 is isEnabled (field 2) and 0x4
         * is isTriggered (field 3).
         */
        public int bitField0_;

        /**
         * Field 1, read as tag 8.
         */
        public static final int PIN_FIELD_NUMBER = 1;

        /**
         * Held in a Java int; unsigned values above 2147483647 read back as negative.
         */
        public int pin_;

        public boolean hasPin() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getPin() {
            return pin_;
        }

        /**
         * Field 2, read as tag 16 (2 times 8, varint).
         */
        public static final int IS_ENABLED_FIELD_NUMBER = 2;

        public boolean isEnabled_;

        public boolean hasIsEnabled() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public boolean getIsEnabled() {
            return isEnabled_;
        }

        /**
         * Field 3, read as tag 24.
         */
        public static final int IS_TRIGGERED_FIELD_NUMBER = 3;

        public boolean isTriggered_;

        public boolean hasIsTriggered() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean getIsTriggered() {
            return isTriggered_;
        }

        /**
         * Zeroes all three values for the default instance while every bit stays clear.
         */
        private void initFields() {
            pin_ = 0;
            isEnabled_ = false;
            isTriggered_ = false;
        }

        public byte memoizedIsInitialized = -1;

        /**
         * Always true, since none of the three fields is required.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public int memoizedSerializedSize = -1;

        /**
         * Sums one entry per set bit: pin 1234 takes 1 + 2 = 3 bytes and each flag takes 2, so a
         * reply with all three set is 7 bytes, and one with only isTriggered is 2.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt32Size(1, pin_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBoolSize(2, isEnabled_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBoolSize(3, isTriggered_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final long serialVersionUID = 0L;

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes in field order, pin then isEnabled then isTriggered, each only when its bit is
         * set; a set false flag is still written.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt32(1, pin_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBool(2, isEnabled_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBool(3, isTriggered_);
            }
        }

        /**
         * Only malformed bytes throw; an empty body yields a reply with all three has-bits clear.
         */
        public static SettingResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SettingResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SettingResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SettingResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SettingResponse parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SettingResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Null at a clean end of stream; otherwise one length-prefixed reply is read.
         */
        public static SettingResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SettingResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SettingResponse parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SettingResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(SettingResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for the settings reply; three values with their own bits and no required check.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SettingResponse, Builder>
                implements
                SettingResponseOrBuilder {
            // Construct using com.garmin.proto.generated.GDIAntiTheftAlarmProto.SettingResponse.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public static Builder create() {
                return new Builder();
            }

            /**
             * Resets all three values and clears bits 0x1, 0x2 and 0x4.
             */
            public Builder clear() {
                super.clear();
                pin_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                isEnabled_ = false;
                bitField0_ = (bitField0_ & ~0x00000002);
                isTriggered_ = false;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public SettingResponse getDefaultInstanceForType() {
                return SettingResponse.getDefaultInstance();
            }

            /**
             * Always succeeds, since no field is required.
             */
            public SettingResponse build() {
                SettingResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private SettingResponse buildParsed()
                    throws InvalidProtocolBufferException {
                SettingResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies each value and its bit one to one; a builder with only isTriggered set yields
             * bitField0_ 0x4.
             */
            public SettingResponse buildPartial() {
                SettingResponse result = new SettingResponse(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.pin_ = pin_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.isEnabled_ = isEnabled_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.isTriggered_ = isTriggered_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites each field only when other has it. For example, a builder with pin 1234
             * merged with an other holding isEnabled true keeps the pin and gains the flag.
             */
            public Builder mergeFrom(SettingResponse other) {
                if (other == SettingResponse.getDefaultInstance()) return this;
                if (other.hasPin()) {
                    setPin(other.getPin());
                }
                if (other.hasIsEnabled()) {
                    setIsEnabled(other.getIsEnabled());
                }
                if (other.hasIsTriggered()) {
                    setIsTriggered(other.getIsTriggered());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads until the end of the body, dispatching tags 8, 16 and 24; others are skipped
             * and not kept.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                
                                return this;
                            }
                            break;
                        }
                        // Tag 8 fills the pin with its low 32 bits; a repeated tag overwrites.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            pin_ = input.readUInt32();
                            break;
                        }
                        // Tag 16: any nonzero varint reads as true.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            isEnabled_ = input.readBool();
                            break;
                        }
                        // Tag 24: same bool rule as tag 16, stored under bit 0x4.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            isTriggered_ = input.readBool();
                            break;
                        }
                    }
                }
            }


            public int bitField0_;

            public int pin_ ;
            public boolean hasPin() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public int getPin() {
                return pin_;
            }
            /**
             * Marks the pin present even when it is 0.
             */
            public Builder setPin(int value) {
                bitField0_ |= 0x00000001;
                pin_ = value;
                
                return this;
            }
            /**
             * Clears bit 0x1 and resets the pin, so it is no longer written.
             */
            public Builder clearPin() {
                bitField0_ = (bitField0_ & ~0x00000001);
                pin_ = 0;
                
                return this;
            }

            public boolean isEnabled_ ;
            public boolean hasIsEnabled() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            public boolean getIsEnabled() {
                return isEnabled_;
            }
            /**
             * Marks the flag present even when false, so false is sent explicitly.
             */
            public Builder setIsEnabled(boolean value) {
                bitField0_ |= 0x00000002;
                isEnabled_ = value;
                
                return this;
            }
            /**
             * Clears bit 0x2 and resets the flag to false.
             */
            public Builder clearIsEnabled() {
                bitField0_ = (bitField0_ & ~0x00000002);
                isEnabled_ = false;
                
                return this;
            }

            public boolean isTriggered_ ;
            public boolean hasIsTriggered() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            public boolean getIsTriggered() {
                return isTriggered_;
            }
            /**
             * Sets bit 0x4, so the value is written even when it is false.
             */
            public Builder setIsTriggered(boolean value) {
                bitField0_ |= 0x00000004;
                isTriggered_ = value;
                
                return this;
            }
            /**
             * Clears bit 0x4 and resets the flag, so it drops out of the output.
             */
            public Builder clearIsTriggered() {
                bitField0_ = (bitField0_ & ~0x00000004);
                isTriggered_ = false;
                
                return this;
            }
        }

        static {
            // Builds the default reply with no-init construction and then initFields, leaving
            // every has-bit clear.
            defaultInstance = new SettingResponse(true);
            defaultInstance.initFields();
        }
    }
}
