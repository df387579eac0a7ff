/*
 * Protocol buffer lite message with one optional bool, is_required_update, as field 1, plus the
 * Builder that fills it. Messages come only from a Builder: the parse methods merge wire bytes
 * into a fresh builder and call buildParsed, while hand-built ones use setters and build. The
 * message keeps a presence flag beside the value, writes the field only when that flag is set, and
 * caches its encoded size on first use. A shared default instance with nothing set stands for the
 * empty message.
 */
package com.garmin.proto.generated;

/**
 * Application update response of the application service.
 */
public final class ApplicationUpdateResponseDto {
  /**
   * The outer class only groups the message type and is never instantiated.
   */
  private ApplicationUpdateResponseDto() {}
  /**
   * No extensions are declared for this file, so there is nothing to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Answer to ApplicationUpdateRequest: whether this version must be updated before use.
   */
  public static final class ApplicationUpdateResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ApplicationUpdateResponse.newBuilder() to construct.
    private ApplicationUpdateResponse() {
      // Nothing to set here, because the only field is a boolean that already starts as false.
      initFields();
    }
    /**
     * Used only by the static block, which builds the default instance without running initFields
     * until the outer class is initialized.
     */
    private ApplicationUpdateResponse(boolean noInit) {}

    /**
     * Shared empty message. mergeFrom compares against it by identity and returns at once, since
     * it has no fields set.
     */
    private static final ApplicationUpdateResponse defaultInstance;
    public static ApplicationUpdateResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ApplicationUpdateResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional bool is_required_update = 1;
    public static final int IS_REQUIRED_UPDATE_FIELD_NUMBER = 1;
    /**
     * Presence is kept apart from the value, so an explicit false can be told from an unset field;
     * only the Builder sets either one.
     */
    private boolean hasIsRequiredUpdate;
    private boolean isRequiredUpdate_ = false;
    public boolean hasIsRequiredUpdate() { return hasIsRequiredUpdate; }
    /**
     * Returns false when the field is unset, so callers who must tell the two cases apart check
     * hasIsRequiredUpdate first.
     */
    public boolean getIsRequiredUpdate() { return isRequiredUpdate_; }

    private void initFields() {
    }
    /**
     * No required fields exist, so build and buildParsed never fail a check here.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called to fill the size cache before writing; its result is not used in this method.
      getSerializedSize();
      // Written only when set, as tag 1 with a varint value of 0 or 1; an unset field adds no
      // bytes.
      if (hasIsRequiredUpdate()) {
        output.writeBool(1, getIsRequiredUpdate());
      }
    }

    /**
     * -1 means not yet computed. The cache is never cleared, so it holds only while the message is
     * not changed after the first call.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasIsRequiredUpdate()) {
        // A bool field 1 takes one tag byte and one value byte, so a message with the field set
        // encodes in 2 bytes and an empty one in 0.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, getIsRequiredUpdate());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Passes Java serialization on to GeneratedMessageLite unchanged.
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parseFrom overload starts a new builder, merges the input into it and finishes with
      // buildParsed, so a malformed input surfaces as InvalidProtocolBufferException or
      // IOException.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The input starts with a varint length, and only that many bytes are read as the message,
      // so several messages can be read back to back from one stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    /**
     * Each call gives a builder with its own empty result.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse prototype) {
      // Copies only the fields set in prototype, so the new builder's presence flags match it.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse, Builder> {
      /**
       * The message being filled. buildPartial hands it out and puts a fresh copy in its place.
       */
      private com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse result;

      // Construct using com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse();
        return builder;
      }

      protected com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse internalGetResult() {
        return result;
      }

      /**
       * Drops every set field by starting over with an empty message.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse();
        return this;
      }

      /**
       * The copy gets the same set fields; the two builders change independently afterwards.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse build() {
        // Since isInitialized is always true here, build returns what buildPartial does.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // The same check as build, but the error is turned into InvalidProtocolBufferException so
        // the parse methods throw only parse errors.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Later setter calls reach the new copy, never the message already returned.
        com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse other) {
        // Only fields set in other are copied. An unset field in other leaves the builder's value
        // as it was, and a set one overwrites it.
        if (other == com.garmin.proto.generated.ApplicationUpdateResponseDto.ApplicationUpdateResponse.getDefaultInstance()) return this;
        if (other.hasIsRequiredUpdate()) {
          setIsRequiredUpdate(other.getIsRequiredUpdate());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Reads tags until readTag returns 0 at the end of input. If the field occurs twice, the
        // last value wins.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown fields are skipped. A false result means an end-group tag, which ends this
              // message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0.
            case 8: {
              setIsRequiredUpdate(input.readBool());
              break;
            }
          }
        }
      }


      // optional bool is_required_update = 1;
      public boolean hasIsRequiredUpdate() {
        return result.hasIsRequiredUpdate();
      }
      public boolean getIsRequiredUpdate() {
        return result.getIsRequiredUpdate();
      }
      public Builder setIsRequiredUpdate(boolean value) {
        // Marks the field present even when value is false, so it will be written.
        result.hasIsRequiredUpdate = true;
        result.isRequiredUpdate_ = value;
        return this;
      }
      public Builder clearIsRequiredUpdate() {
        result.hasIsRequiredUpdate = false;
        // Resets both presence and value, making the field look never set.
        result.isRequiredUpdate_ = getDefaultInstance().getIsRequiredUpdate();
        return this;
      }
    }

    static {
      // The default instance is made without initFields, the outer class is forced to initialize,
      // and only then are the fields set up.
      defaultInstance = new ApplicationUpdateResponse(true);
      com.garmin.proto.generated.ApplicationUpdateResponseDto.internalForceInit();
      defaultInstance.initFields();
    }
  }


  /**
   * Empty; calling it only makes the JVM initialize the outer class.
   */
  public static void internalForceInit() {}
}
