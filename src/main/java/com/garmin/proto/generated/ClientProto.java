/*
 * Holds a protocol-buffer lite message with four optional string fields, plus a builder that fills
 * it in. Every static parse method creates a fresh Builder, merges bytes through
 * mergeFrom(CodedInputStream, ExtensionRegistryLite) and then calls buildParsed. Each field pairs
 * a value with a has flag, and only fields whose flag is set are counted by getSerializedSize,
 * written by writeTo or copied by mergeFrom(Client). A Builder owns a single Client. Once build or
 * buildPartial hands that Client out, the builder's reference is nulled, so the builder cannot be
 * built again.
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

public final class ClientProto {

    /**
     * The body is empty, so the registry passed in is left exactly as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Each string field defaults to the empty string and its has flag to false, so an absent field
     * reads as empty yet is neither sized nor written.
     */
    public static final class Client extends GeneratedMessageLite {
        /**
         * These are the wire field numbers. Combined with wire type 2 (length-delimited), they
         * give the tags checked in Builder.mergeFrom, for example (1 << 3) | 2 = 10 for field 1
         * and (4 << 3) | 2 = 34 for field 4.
         */
        public static final int CLIENTTYPE_FIELD_NUMBER = 1;
        public static final int LOCALECODE_FIELD_NUMBER = 2;
        public static final int OPERATINGSYSTEMTYPE_FIELD_NUMBER = 3;
        public static final int OPERATINGSYSTEMVERSION_FIELD_NUMBER = 4;
        /**
         * Shared empty instance. The clear methods copy its values back into a builder, and
         * mergeFrom(Client) skips it by identity.
         */
        public static final Client defaultInstance;
        public String clientType_;
        public boolean hasClientType;
        public boolean hasLocaleCode;
        public boolean hasOperatingSystemType;
        public boolean hasOperatingSystemVersion;
        public String localeCode_;
        /**
         * A value of -1 means not yet computed; getSerializedSize stores its total here on the
         * first call and returns it afterwards.
         */
        public int memoizedSerializedSize;
        public String operatingSystemType_;
        public String operatingSystemVersion_;

        static {
            // Builds the shared instance through the constructor that skips initFields, then runs
            // initFields on it after calling the outer class's internalForceInit.
            defaultInstance = new Client(true);
            ClientProto.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Used by Builder.create and Builder.clear; sets the same defaults as the boolean
         * constructor and then calls initFields, whose body is empty.
         */
        private Client() {
            this.clientType_ = "";
            this.localeCode_ = "";
            this.operatingSystemType_ = "";
            this.operatingSystemVersion_ = "";
            this.memoizedSerializedSize = -1;
            initFields();
        }

        /**
         * The argument is ignored; the only difference from the private constructor is that
         * initFields is not called.
         */
        public Client(boolean noInit) {
            this.clientType_ = "";
            this.localeCode_ = "";
            this.operatingSystemType_ = "";
            this.operatingSystemVersion_ = "";
            this.memoizedSerializedSize = -1;
        }

        public static Client getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Client client) {
            return newBuilder().mergeFrom(client);
        }

        /**
         * Returns null instead of a message when mergeDelimitedFrom returns false, which it does
         * when the stream ends before a length prefix is read.
         */
        public static Client parseDelimitedFrom(InputStream inputStream) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static Client parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        /**
         * Like every parseFrom overload, this merges the whole input into a new builder and builds
         * it; the uninitialized-message branch of buildParsed cannot fire, because isInitialized
         * always returns true.
         */
        public static Client parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static Client parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite)).buildParsed();
        }

        public static Client parseFrom(CodedInputStream codedInputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static Client parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        public static Client parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static Client parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite)).buildParsed();
        }

        public static Client parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(bArr)).buildParsed();
        }

        public static Client parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(bArr, extensionRegistryLite)).buildParsed();
        }

        private void initFields() {
        }

        @Override
        public Client getDefaultInstanceForType() {
            return defaultInstance;
        }

        public String getClientType() {
            return this.clientType_;
        }

        public String getLocaleCode() {
            return this.localeCode_;
        }

        public String getOperatingSystemType() {
            return this.operatingSystemType_;
        }

        public String getOperatingSystemVersion() {
            return this.operatingSystemVersion_;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            // A cached total is returned as is; no field change made after the first call is
            // reflected in it.
            if (i != -1) {
                return i;
            }
            // For example, a clientType of "abc" adds computeStringSize(1, "abc") = 1 tag byte + 1
            // length byte + 3 bytes = 5, and a set but empty string still adds 2.
            int computeStringSize = hasClientType() ? 0 + CodedOutputStream.computeStringSize(1, getClientType()) : 0;
            if (hasLocaleCode()) {
                computeStringSize += CodedOutputStream.computeStringSize(2, getLocaleCode());
            }
            if (hasOperatingSystemType()) {
                computeStringSize += CodedOutputStream.computeStringSize(3, getOperatingSystemType());
            }
            if (hasOperatingSystemVersion()) {
                computeStringSize += CodedOutputStream.computeStringSize(4, getOperatingSystemVersion());
            }
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        public boolean hasClientType() {
            return this.hasClientType;
        }

        public boolean hasLocaleCode() {
            return this.hasLocaleCode;
        }

        public boolean hasOperatingSystemType() {
            return this.hasOperatingSystemType;
        }

        public boolean hasOperatingSystemVersion() {
            return this.hasOperatingSystemVersion;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so this is always true, and build and buildParsed never throw
            // for missing fields.
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // The returned size is unused here; the call only makes sure memoizedSerializedSize is
            // filled before the bytes are written.
            getSerializedSize();
            // Fields are written in field-number order and under the same has checks that
            // getSerializedSize used, so the bytes written match the size it reported.
            if (hasClientType()) {
                codedOutputStream.writeString(1, getClientType());
            }
            if (hasLocaleCode()) {
                codedOutputStream.writeString(2, getLocaleCode());
            }
            if (hasOperatingSystemType()) {
                codedOutputStream.writeString(3, getOperatingSystemType());
            }
            if (hasOperatingSystemVersion()) {
                codedOutputStream.writeString(4, getOperatingSystemVersion());
            }
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Client, Builder> {
            /**
             * The message being filled in. It stays null after build or buildPartial, and most
             * methods then fail.
             */
            public Client result;

            /**
             * Used by the static parse methods. Any failure is reported as
             * InvalidProtocolBufferException, so callers of parseFrom see a single checked
             * exception type.
             */
            private Client buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public static Builder create() {
                // Each builder starts with its own new Client; nothing is shared with the default
                // instance.
                Builder builder = new Builder();
                builder.result = new Client();
                return builder;
            }

            public Builder clearClientType() {
                // Clearing drops the has flag, so the field is no longer serialized, and restores
                // the default instance's value, which is the empty string.
                this.result.hasClientType = false;
                this.result.clientType_ = Client.getDefaultInstance().getClientType();
                return this;
            }

            public Builder clearLocaleCode() {
                this.result.hasLocaleCode = false;
                this.result.localeCode_ = Client.getDefaultInstance().getLocaleCode();
                return this;
            }

            public Builder clearOperatingSystemType() {
                this.result.hasOperatingSystemType = false;
                this.result.operatingSystemType_ = Client.getDefaultInstance().getOperatingSystemType();
                return this;
            }

            public Builder clearOperatingSystemVersion() {
                this.result.hasOperatingSystemVersion = false;
                this.result.operatingSystemVersion_ = Client.getDefaultInstance().getOperatingSystemVersion();
                return this;
            }

            @Override
            public Builder clone() {
                // Copies only the fields that are set into a new builder. It must be called before
                // build, because with result null the merge dereferences null.
                return create().mergeFrom(this.result);
            }

            @Override
            public Client getDefaultInstanceForType() {
                return Client.getDefaultInstance();
            }

            public String getClientType() {
                return this.result.getClientType();
            }

            public String getLocaleCode() {
                return this.result.getLocaleCode();
            }

            public String getOperatingSystemType() {
                return this.result.getOperatingSystemType();
            }

            public String getOperatingSystemVersion() {
                return this.result.getOperatingSystemVersion();
            }

            public boolean hasClientType() {
                return this.result.hasClientType();
            }

            public boolean hasLocaleCode() {
                return this.result.hasLocaleCode();
            }

            public boolean hasOperatingSystemType() {
                return this.result.hasOperatingSystemType();
            }

            public boolean hasOperatingSystemVersion() {
                return this.result.hasOperatingSystemVersion();
            }

            /**
             * Returns the live Client, not a copy, so setters called on this builder afterwards
             * change the object this returns.
             */
            public Client internalGetResult() {
                return this.result;
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public Builder clear() {
                // Once built, the builder cannot be reset; with result null this throws rather
                // than creating a new Client.
                if (this.result != null) {
                    this.result = new Client();
                    return this;
                }
                throw new IllegalStateException("Cannot call clear() after build().");
            }

            @Override
            public Builder mergeFrom(Client client) {
                // Fields set in the argument overwrite this builder's values; fields not set leave
                // existing values untouched. A null argument fails on the first has check.
                if (client == Client.getDefaultInstance()) {
                    return this;
                }
                if (client.hasClientType()) {
                    setClientType(client.getClientType());
                }
                if (client.hasLocaleCode()) {
                    setLocaleCode(client.getLocaleCode());
                }
                if (client.hasOperatingSystemType()) {
                    setOperatingSystemType(client.getOperatingSystemType());
                }
                if (client.hasOperatingSystemVersion()) {
                    setOperatingSystemVersion(client.getOperatingSystemVersion());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    // readTag returns 0 at the end of input, which ends the loop. A field that
                    // appears more than once keeps its last value, because each setter overwrites.
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        if (readTag != 10) {
                            if (readTag != 18) {
                                if (readTag != 26) {
                                    if (readTag != 34) {
                                        // Tags other than the four string fields go to
                                        // parseUnknownField. A false return, for example at an
                                        // end-group tag, stops parsing and keeps the fields read
                                        // so far.
                                        if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                            return this;
                                        }
                                    } else {
                                        setOperatingSystemVersion(codedInputStream.readString());
                                    }
                                } else {
                                    setOperatingSystemType(codedInputStream.readString());
                                }
                            } else {
                                setLocaleCode(codedInputStream.readString());
                            }
                        } else {
                            setClientType(codedInputStream.readString());
                        }
                    } else {
                        return this;
                    }
                }
            }

            public Builder setClientType(String str) {
                // A null argument throws before anything changes. An empty string is accepted and
                // marks the field as present, so it is then serialized.
                if (str != null) {
                    this.result.hasClientType = true;
                    this.result.clientType_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setLocaleCode(String str) {
                if (str != null) {
                    this.result.hasLocaleCode = true;
                    this.result.localeCode_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setOperatingSystemType(String str) {
                if (str != null) {
                    this.result.hasOperatingSystemType = true;
                    this.result.operatingSystemType_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setOperatingSystemVersion(String str) {
                if (str != null) {
                    this.result.hasOperatingSystemVersion = true;
                    this.result.operatingSystemVersion_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public Client build() {
                // When result is null the call falls through to buildPartial, which throws
                // IllegalStateException. Otherwise isInitialized is always true, so the exception
                // below is not reached.
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            @Override
            public Client buildPartial() {
                // Hands out the builder's own Client without copying it and nulls result, so later
                // setter calls on this builder cannot change the returned message.
                if (this.result != null) {
                    Client client = this.result;
                    this.result = null;
                    return client;
                }
                throw new IllegalStateException("build() has already been called on this Builder.");
            }
        }
    }

    /**
     * The body is empty; the only call shown is from Client's static initializer, just before it
     * runs initFields on the default instance.
     */
    public static void internalForceInit() {
    }
}
