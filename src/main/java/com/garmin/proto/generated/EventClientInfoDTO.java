/*
 * Defines a protocol-buffer lite message with eight optional string fields, plus its Builder and
 * its parse entry points. Each field holds a value and a separate presence flag, and only flagged
 * fields are counted by getSerializedSize and written by writeTo, in field-number order 1 to 8.
 * Every parse method creates a Builder, reads tagged fields from the input into a fresh message,
 * and calls buildParsed, which hands that message out and leaves the Builder unusable. A shared
 * default instance with no flags set supplies the values for the clear methods and lets mergeFrom
 * skip work.
 */
package com.garmin.proto.generated;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder class: it nests the message type and two static hooks, both of which have empty
 * bodies.
 */
public final class EventClientInfoDTO {
    /**
     * Empty. Calling it from the message's static block makes the JVM initialize this outer class
     * first.
     */
    public static void internalForceInit() {
    }

    /**
     * Immutable in normal use. Readers call the getters and has-methods, and a Builder is the only
     * code in this document that sets fields and flags.
     */
    public static final class EventClientInfo extends GeneratedMessageLite {
        /**
         * Wire field numbers. The switch in Builder.mergeFrom and the literals in writeTo and
         * getSerializedSize repeat them, so a change here must be made in all three places.
         * applicationVersion is 7 and hardwareRevision is 8, after operatingSystemVersion at 6,
         * even though the fields are declared in a different order.
         */
        public static final int APPLICATIONNAME_FIELD_NUMBER = 1;
        public static final int APPLICATIONVERSION_FIELD_NUMBER = 7;
        public static final int COMPONENT_FIELD_NUMBER = 2;
        public static final int COMPUTERGUID_FIELD_NUMBER = 3;
        public static final int HARDWAREREVISION_FIELD_NUMBER = 8;
        public static final int LOCALECODE_FIELD_NUMBER = 4;
        public static final int OPERATINGSYSTEMTYPE_FIELD_NUMBER = 5;
        public static final int OPERATINGSYSTEMVERSION_FIELD_NUMBER = 6;
        /**
         * Shared instance built with the no-init constructor, so every value is "" and every
         * presence flag is false. The clear methods copy values from it, and Builder.mergeFrom
         * returns early when given it.
         */
        public static final EventClientInfo defaultInstance = new EventClientInfo(true);
        /**
         * Presence flags, kept apart from the values. A field set to "" through its setter still
         * has its flag true and is written. An unset field also reads as "" but is skipped. These
         * fields are public, so assigning them directly bypasses the Builder's null checks.
         */
        public boolean hasApplicationName;
        public boolean hasApplicationVersion;
        public boolean hasComponent;
        public boolean hasComputerGuid;
        public boolean hasHardwareRevision;
        public boolean hasLocaleCode;
        public boolean hasOperatingSystemType;
        public boolean hasOperatingSystemVersion;
        /**
         * Cache for getSerializedSize, where -1 means not yet computed. Once a size is stored,
         * later calls return it without reading the fields again, so it reflects the fields as
         * they were on the first call.
         */
        public int memoizedSerializedSize;

        static {
            // Runs after defaultInstance is assigned, because static initializers run in textual
            // order. Both calls have empty bodies, so the only effect is loading the outer class.
            EventClientInfoDTO.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Field values. Both constructors start each one at "", which is also the value the clear
         * methods restore.
         */
        public String applicationName_;
        public String applicationVersion_;
        public String component_;
        public String computerGuid_;
        public String hardwareRevision_;
        public String localeCode_;
        public String operatingSystemType_;
        public String operatingSystemVersion_;

        /**
         * Used by Builder.create and Builder.clear to make an empty message for a Builder to fill.
         */
        private EventClientInfo() {
            applicationName_ = "";
            component_ = "";
            computerGuid_ = "";
            localeCode_ = "";
            operatingSystemType_ = "";
            operatingSystemVersion_ = "";
            applicationVersion_ = "";
            hardwareRevision_ = "";
            memoizedSerializedSize = -1;
            initFields();
        }

        /**
         * Gives the same starting state as the private constructor, minus the initFields call.
         * That call is empty, so both constructors produce equal objects. Used for
         * defaultInstance.
         */
        public EventClientInfo(boolean noInit) {
            applicationName_ = "";
            component_ = "";
            computerGuid_ = "";
            localeCode_ = "";
            operatingSystemType_ = "";
            operatingSystemVersion_ = "";
            applicationVersion_ = "";
            hardwareRevision_ = "";
            memoizedSerializedSize = -1;
        }

        private void initFields() {
        }

        public static EventClientInfo getDefaultInstance() {
            return defaultInstance;
        }

        public EventClientInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public String getApplicationName() {
            return applicationName_;
        }

        public boolean hasApplicationName() {
            return hasApplicationName;
        }

        public String getComponent() {
            return component_;
        }

        public boolean hasComponent() {
            return hasComponent;
        }

        public String getComputerGuid() {
            return computerGuid_;
        }

        public boolean hasComputerGuid() {
            return hasComputerGuid;
        }

        public String getLocaleCode() {
            return localeCode_;
        }

        public boolean hasLocaleCode() {
            return hasLocaleCode;
        }

        public String getOperatingSystemType() {
            return operatingSystemType_;
        }

        public boolean hasOperatingSystemType() {
            return hasOperatingSystemType;
        }

        public String getOperatingSystemVersion() {
            return operatingSystemVersion_;
        }

        public boolean hasOperatingSystemVersion() {
            return hasOperatingSystemVersion;
        }

        public String getApplicationVersion() {
            return applicationVersion_;
        }

        public boolean hasApplicationVersion() {
            return hasApplicationVersion;
        }

        public String getHardwareRevision() {
            return hardwareRevision_;
        }

        public boolean hasHardwareRevision() {
            return hasHardwareRevision;
        }

        /**
         * No field is required, so every message counts as initialized. As a result, build and
         * buildParsed never throw for missing fields.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Fills the size cache first. It then writes each present field as a length-delimited
         * string under its field number, in ascending order 1 to 8. Absent fields emit nothing, so
         * a message with no flags set writes zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasApplicationName()) {
                output.writeString(1, getApplicationName());
            }
            if (hasComponent()) {
                output.writeString(2, getComponent());
            }
            if (hasComputerGuid()) {
                output.writeString(3, getComputerGuid());
            }
            if (hasLocaleCode()) {
                output.writeString(4, getLocaleCode());
            }
            if (hasOperatingSystemType()) {
                output.writeString(5, getOperatingSystemType());
            }
            if (hasOperatingSystemVersion()) {
                output.writeString(6, getOperatingSystemVersion());
            }
            if (hasApplicationVersion()) {
                output.writeString(7, getApplicationVersion());
            }
            if (hasHardwareRevision()) {
                output.writeString(8, getHardwareRevision());
            }
        }

        /**
         * Sums computeStringSize over the present fields; each call counts the tag, the length
         * prefix and the UTF-8 bytes. Example: with only applicationName set to "abc", the size is
         * 1 tag byte + 1 length byte + 3 data bytes = 5. With no field present the result is 0,
         * and that value is cached like any other.
         */
        public int getSerializedSize() {
            int size;
            size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasApplicationName()) {
                size += CodedOutputStream.computeStringSize(1, getApplicationName());
            }
            if (hasComponent()) {
                size += CodedOutputStream.computeStringSize(2, getComponent());
            }
            if (hasComputerGuid()) {
                size += CodedOutputStream.computeStringSize(3, getComputerGuid());
            }
            if (hasLocaleCode()) {
                size += CodedOutputStream.computeStringSize(4, getLocaleCode());
            }
            if (hasOperatingSystemType()) {
                size += CodedOutputStream.computeStringSize(5, getOperatingSystemType());
            }
            if (hasOperatingSystemVersion()) {
                size += CodedOutputStream.computeStringSize(6, getOperatingSystemVersion());
            }
            if (hasApplicationVersion()) {
                size += CodedOutputStream.computeStringSize(7, getApplicationVersion());
            }
            if (hasHardwareRevision()) {
                size += CodedOutputStream.computeStringSize(8, getHardwareRevision());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload follows the same path: a new Builder merges the input, then
         * buildParsed returns the message. Malformed input surfaces from the merge step as
         * InvalidProtocolBufferException or IOException.
         */
        public static EventClientInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((EventClientInfo.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static EventClientInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((EventClientInfo.Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static EventClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static EventClientInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static EventClientInfo parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static EventClientInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Reads one length-prefixed message. It returns null instead of throwing when
         * mergeDelimitedFrom reports that no message was read.
         */
        public static EventClientInfo parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static EventClientInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static EventClientInfo parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static EventClientInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Each call returns an independent Builder with its own empty message.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields whose flags are set in prototype. String values are shared rather
         * than copied, which is harmless because Java strings are immutable.
         */
        public static Builder newBuilder(EventClientInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable front for one message. Setters write straight into result; build, buildPartial
         * and buildParsed then hand that same object to the caller and null the reference. After
         * that, clear, build and buildPartial throw IllegalStateException, and the getters,
         * setters and merges would dereference a null result.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EventClientInfo, Builder> {
            /**
             * The message being filled, or null once it has been built.
             */
            public EventClientInfo result;

            /**
             * The only path shown that gives a Builder a non-null result, since the implicit
             * constructor leaves result null.
             */
            public static Builder create() {
                Builder builder;
                builder = new Builder();
                builder.result = new EventClientInfo();
                return builder;
            }

            public EventClientInfo internalGetResult() {
                return result;
            }

            /**
             * Replaces result with a new empty message instead of resetting flags one at a time.
             * It throws once result has been handed out.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new EventClientInfo();
                return this;
            }

            /**
             * Copies the present fields into a new Builder. Afterwards the copy and this Builder
             * change independently, because each holds its own message object.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public EventClientInfo getDefaultInstanceForType() {
                return EventClientInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            /**
             * The null test lets a second call fall through to buildPartial, which reports the
             * reuse as IllegalStateException. Without it, isInitialized would fail on a null
             * result.
             */
            public EventClientInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Private, but the outer class's parse methods can call it because they share an
             * enclosing class. It would turn an uninitialized message into
             * InvalidProtocolBufferException, but isInitialized always returns true here.
             */
            private EventClientInfo buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Transfers ownership: the caller receives the same object the Builder was mutating.
             * Nulling result stops later setter calls from changing a message that has already
             * been returned.
             */
            public EventClientInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                EventClientInfo returnMe = result;
                result = null;
                return returnMe;
            }

            public String getApplicationName() {
                return result.getApplicationName();
            }

            public boolean hasApplicationName() {
                return result.hasApplicationName();
            }

            /**
             * Rejects null so that every present field has a string to serialize. The flag is set
             * even for "", so an empty string is still written.
             */
            public Builder setApplicationName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasApplicationName = true;
                result.applicationName_ = value;
                return this;
            }

            /**
             * Clears the flag so that writeTo and getSerializedSize skip the field, and restores
             * the value to the default instance's "".
             */
            public Builder clearApplicationName() {
                result.hasApplicationName = false;
                result.applicationName_ = EventClientInfo.getDefaultInstance().getApplicationName();
                return this;
            }

            public String getComponent() {
                return result.getComponent();
            }

            public boolean hasComponent() {
                return result.hasComponent();
            }

            public Builder setComponent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasComponent = true;
                result.component_ = value;
                return this;
            }

            public Builder clearComponent() {
                result.hasComponent = false;
                result.component_ = EventClientInfo.getDefaultInstance().getComponent();
                return this;
            }

            public String getComputerGuid() {
                return result.getComputerGuid();
            }

            public boolean hasComputerGuid() {
                return result.hasComputerGuid();
            }

            public Builder setComputerGuid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasComputerGuid = true;
                result.computerGuid_ = value;
                return this;
            }

            /**
             * Same pattern as the other clear methods. After this call, hasComputerGuid returns
             * false and getComputerGuid returns "".
             */
            public Builder clearComputerGuid() {
                result.hasComputerGuid = false;
                result.computerGuid_ = EventClientInfo.getDefaultInstance().getComputerGuid();
                return this;
            }

            public String getLocaleCode() {
                return result.getLocaleCode();
            }

            public boolean hasLocaleCode() {
                return result.hasLocaleCode();
            }

            public Builder setLocaleCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLocaleCode = true;
                result.localeCode_ = value;
                return this;
            }

            public Builder clearLocaleCode() {
                result.hasLocaleCode = false;
                result.localeCode_ = EventClientInfo.getDefaultInstance().getLocaleCode();
                return this;
            }

            public String getOperatingSystemType() {
                return result.getOperatingSystemType();
            }

            public boolean hasOperatingSystemType() {
                return result.hasOperatingSystemType();
            }

            public Builder setOperatingSystemType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasOperatingSystemType = true;
                result.operatingSystemType_ = value;
                return this;
            }

            public Builder clearOperatingSystemType() {
                result.hasOperatingSystemType = false;
                result.operatingSystemType_ = EventClientInfo.getDefaultInstance().getOperatingSystemType();
                return this;
            }

            public String getOperatingSystemVersion() {
                return result.getOperatingSystemVersion();
            }

            public boolean hasOperatingSystemVersion() {
                return result.hasOperatingSystemVersion();
            }

            public Builder setOperatingSystemVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasOperatingSystemVersion = true;
                result.operatingSystemVersion_ = value;
                return this;
            }

            public Builder clearOperatingSystemVersion() {
                result.hasOperatingSystemVersion = false;
                result.operatingSystemVersion_ = EventClientInfo.getDefaultInstance().getOperatingSystemVersion();
                return this;
            }

            public String getApplicationVersion() {
                return result.getApplicationVersion();
            }

            public boolean hasApplicationVersion() {
                return result.hasApplicationVersion();
            }

            /**
             * Field 7 on the wire, read under tag 58 and written after operatingSystemVersion.
             */
            public Builder setApplicationVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasApplicationVersion = true;
                result.applicationVersion_ = value;
                return this;
            }

            public Builder clearApplicationVersion() {
                result.hasApplicationVersion = false;
                result.applicationVersion_ = EventClientInfo.getDefaultInstance().getApplicationVersion();
                return this;
            }

            public String getHardwareRevision() {
                return result.getHardwareRevision();
            }

            public boolean hasHardwareRevision() {
                return result.hasHardwareRevision();
            }

            /**
             * Field 8, the highest number, so writeTo writes it last and getSerializedSize adds it
             * last.
             */
            public Builder setHardwareRevision(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasHardwareRevision = true;
                result.hardwareRevision_ = value;
                return this;
            }

            public Builder clearHardwareRevision() {
                result.hasHardwareRevision = false;
                result.hardwareRevision_ = EventClientInfo.getDefaultInstance().getHardwareRevision();
                return this;
            }

            /**
             * Overwrites only the fields that other has flagged and leaves the rest of this
             * Builder untouched. Example: if this Builder holds component "a" and other has only
             * localeCode "x", the result keeps component "a" and gains localeCode "x". The default
             * instance has no flags, so returning early for it changes nothing.
             */
            public Builder mergeFrom(EventClientInfo other) {
                if (other == EventClientInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasApplicationName()) {
                    setApplicationName(other.getApplicationName());
                }
                if (other.hasComponent()) {
                    setComponent(other.getComponent());
                }
                if (other.hasComputerGuid()) {
                    setComputerGuid(other.getComputerGuid());
                }
                if (other.hasLocaleCode()) {
                    setLocaleCode(other.getLocaleCode());
                }
                if (other.hasOperatingSystemType()) {
                    setOperatingSystemType(other.getOperatingSystemType());
                }
                if (other.hasOperatingSystemVersion()) {
                    setOperatingSystemVersion(other.getOperatingSystemVersion());
                }
                if (other.hasApplicationVersion()) {
                    setApplicationVersion(other.getApplicationVersion());
                }
                if (other.hasHardwareRevision()) {
                    setHardwareRevision(other.getHardwareRevision());
                }
                return this;
            }

            /**
             * Reads tag after tag until the input ends or an unknown field stops the merge. Every
             * recognized field goes through its setter, so its presence flag is set.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // readTag returns 0 at the end of the input, which leaves the loop through the
                    // else branch.
                    int tag = input.readTag();
                    if (tag != 0) {
                        switch (tag) {
                            // Each tag is the field number shifted left by 3, OR wire type 2
                            // (length-delimited). Field 1 gives 8+2=10, field 3 gives 24+2=26 and
                            // field 8 gives 64+2=66. If a tag repeats, its setter runs again, so
                            // the last occurrence wins.
                            case 10:
                                setApplicationName(input.readString());
                                break;
                            case 18:
                                setComponent(input.readString());
                                break;
                            case 26:
                                setComputerGuid(input.readString());
                                break;
                            case 34:
                                setLocaleCode(input.readString());
                                break;
                            case 42:
                                setOperatingSystemType(input.readString());
                                break;
                            case 50:
                                setOperatingSystemVersion(input.readString());
                                break;
                            case 58:
                                setApplicationVersion(input.readString());
                                break;
                            case 66:
                                setHardwareRevision(input.readString());
                                break;
                            // Unknown tags are skipped through parseUnknownField. When it returns
                            // false, for example on an end-group tag, merging stops and the
                            // Builder keeps what it has read so far.
                            default:
                                if (parseUnknownField(input, extensionRegistry, tag)) {
                                    break;
                                }
                                return this;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Empty: nothing is added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
