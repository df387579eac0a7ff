/*
 * Five field-less protobuf-lite message types sit side by side here, and none refers to another.
 * Each has its own nested Builder, default instance and static initializer. For each type, parsing
 * runs a new builder's tag loop to the end of input, and buildParsed returns the result. Writing
 * emits nothing, and the cached size is 0. Every static block calls internalForceInit on the outer
 * class after creating its default instance, so touching any one message type also initializes
 * GDISwingSensorClubs.
 */
package com.garmin.proto.generated;

/**
 * Club messages carried in GDISwingSensor.SwingSensorService. The app reads none of their
 * contents, so they keep no fields and parsing skips what the device sends.
 */
public final class GDISwingSensorClubs {
  /**
   * Only static members follow, so the outer class is never instantiated.
   */
  private GDISwingSensorClubs() {}
  /**
   * Empty, because none of the five types declares extensions. Registries given to parse calls are
   * just forwarded to parseUnknownField.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Has its own Builder and default instance, independent of the other four types in this file. An
   * instance is complete from the start and encodes to an empty byte sequence.
   */
  public static final class ClubListChangedNotification extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ClubListChangedNotification.newBuilder() to construct.
    private ClubListChangedNotification() {
      initFields();
    }
    /**
     * Bypasses initFields. Only the static block uses it, and that block calls initFields itself
     * once GDISwingSensorClubs is initialized.
     */
    private ClubListChangedNotification(boolean noInit) {}

    /**
     * Assigned once in the static block and handed out by both default-instance getters, so all
     * callers share one object.
     */
    private static final ClubListChangedNotification defaultInstance;
    public static ClubListChangedNotification getDefaultInstance() {
      return defaultInstance;
    }

    public ClubListChangedNotification getDefaultInstanceForType() {
      return defaultInstance;
    }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // With no fields there is nothing to write; the call only caches the size, 0.
      getSerializedSize();
    }

    /**
     * -1 flags an uncomputed size; after the first getSerializedSize call it holds 0.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Builds a new builder, lets mergeFrom skip everything up to the end of data, then calls
      // buildParsed. An empty ByteString yields a message identical in content to the default.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom consumes a varint length and then only that many bytes, so the stream
      // can carry further messages after this one.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification prototype) {
      // Nothing is copied from prototype, so the result equals newBuilder().
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification, Builder> {
      private com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification result;

      // Construct using com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        // Each Builder receives its own new message here, which keeps result non-null for the
        // other Builder methods.
        builder.result = new com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification();
        return builder;
      }

      protected com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification();
        return this;
      }

      public Builder clone() {
        // The clone gets a separate empty message; merging result adds nothing.
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification build() {
        // isInitialized is true for every instance, so this never throws and simply defers to
        // buildPartial.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Reached from the parse methods. An uninitialized result would be reported as
        // InvalidProtocolBufferException, but that cannot happen for this type.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification();
        // This merge is a no-op, so the builder continues with a fresh empty message.
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification other) {
        // The identity check against the default only short-circuits; the method returns this
        // either way.
        if (other == com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.getDefaultInstance()) return this;
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // Tag 0 from readTag marks end of input. Example: bytes 20 AC 02 give tag 32 (field 4,
          // varint), the two-byte varint 300 is skipped, and the next read gets 0 and returns.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // parseUnknownField returns false only for an end-group tag, which ends this
              // message. Any other field is skipped and the loop reads the next tag.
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
      // Order: make the default without initFields, force GDISwingSensorClubs to initialize, then
      // apply initFields.
      defaultInstance = new ClubListChangedNotification(true);
      com.garmin.proto.generated.GDISwingSensorClubs.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Another standalone empty message with its own Builder. It shares no state with the other
   * message types here, except that all of them initialize the same outer class.
   */
  public static final class GetClubListRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use GetClubListRequest.newBuilder() to construct.
    private GetClubListRequest() {
      initFields();
    }
    /**
     * The flag is unused; this constructor differs only by leaving initFields to the static block.
     */
    private GetClubListRequest(boolean noInit) {}

    /**
     * The single default instance of this type, returned by getDefaultInstance and used as the
     * fast-path sentinel when merging.
     */
    private static final GetClubListRequest defaultInstance;
    public static GetClubListRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetClubListRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private void initFields() {
    }
    public final boolean isInitialized() {
      // No required fields exist, so every GetClubListRequest counts as initialized.
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes nothing to output; getSerializedSize is called only to cache the zero size.
      getSerializedSize();
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cache-hit path: any value other than -1 is returned directly.
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization of this object is handed to the base class's replacement form.
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // ByteString input goes through a fresh builder and buildParsed. Since no field is kept, the
      // parsed message carries no data from the input.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The registry is forwarded unchanged to parseUnknownField through mergeFrom.
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      // parseFrom(InputStream) consumes the stream until it ends, unlike parseDelimitedFrom, which
      // stops after one length-prefixed message.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest prototype) {
      // mergeFrom ignores the prototype's contents, so the new builder is equivalent to
      // newBuilder().
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest, Builder> {
      private com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest result;

      // Construct using com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        // Sets result before the builder is handed out, which every other Builder method relies
        // on.
        builder.result = new com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest();
        return builder;
      }

      protected com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // Resetting means swapping in a new empty message; there are no fields to clear one by
        // one.
        result = new com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest build() {
        // The guard never triggers, since isInitialized always holds for this type.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Unlike build, this reports failures as the checked InvalidProtocolBufferException that
        // the parse methods expect. For this type the branch is never taken.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest();
        // Merging copies nothing, which leaves a fresh empty message in the builder, distinct from
        // the one returned.
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest other) {
        // Whether or not other is the default, the builder is returned as it was.
        if (other == com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.getDefaultInstance()) return this;
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returning 0 means the input has ended. Example: bytes 0A 03 01 02 03 give tag
          // 10 (field 1, length-delimited), so the three payload bytes are skipped and then 0 ends
          // the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // An end-group tag makes parseUnknownField return false and ends the message here.
              // Other tags are skipped according to their wire type.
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
      defaultInstance = new GetClubListRequest(true);
      // Forces the outer class to initialize between creating the default instance and calling its
      // initFields.
      com.garmin.proto.generated.GDISwingSensorClubs.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Field-less message with the same Builder, default-instance and parse structure as the other
   * types in this file.
   */
  public static final class GetClubListResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use GetClubListResponse.newBuilder() to construct.
    private GetClubListResponse() {
      initFields();
    }
    /**
     * Skips initFields; the static initializer uses it and applies initFields afterwards.
     */
    private GetClubListResponse(boolean noInit) {}

    /**
     * Shared by every caller of getDefaultInstance and compared by reference in Builder.mergeFrom.
     */
    private static final GetClubListResponse defaultInstance;
    public static GetClubListResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetClubListResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private void initFields() {
    }
    public final boolean isInitialized() {
      // Always true, because there is nothing required that parsing could leave unset.
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Output receives no bytes; only the memoized size is filled in.
      getSerializedSize();
    }

    /**
     * Starts at -1, meaning unknown; it becomes 0 on first use and stays there.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses by letting a new builder skip all fields of data. Errors in the wire format throw
      // InvalidProtocolBufferException, and buildParsed itself never fails here.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      // Reads until the InputStream ends; a stream carrying several messages needs
      // parseDelimitedFrom instead.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // Consumes a varint length followed by exactly that many message bytes from input.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse prototype) {
      // The prototype adds nothing, so this builder matches one from newBuilder().
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse, Builder> {
      private com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse result;

      // Construct using com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        // Gives each new builder its own message, so builders never share one.
        builder.result = new com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse();
        return builder;
      }

      protected com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // Clearing replaces the message wholesale with a new empty instance.
        result = new com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse();
        return this;
      }

      public Builder clone() {
        // The clone starts with a separate empty message, since merging result copies nothing.
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse build() {
        // isInitialized never returns false here, so build always reaches buildPartial.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Parse-side variant of build. A failed check would throw InvalidProtocolBufferException,
        // though none can occur for this type.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse();
        // No-op merge; the builder is left with a new empty message, separate from returnMe.
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse other) {
        // The default-instance test only returns early; the fall-through does the same thing.
        if (other == com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.getDefaultInstance()) return this;
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // A 0 from readTag ends the parse at end of input. Example: an empty byte array gives 0
          // at once, so the builder is returned with nothing read.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // False here means an end-group tag was met and this message is done. Every other
              // unknown field is skipped and reading continues.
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
      defaultInstance = new GetClubListResponse(true);
      // Runs between the no-init construction above and the initFields call below, so
      // GetClubListResponse's default exists before the outer class initializes.
      com.garmin.proto.generated.GDISwingSensorClubs.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Self-contained empty message type. Like its siblings, it serializes to zero bytes and accepts
   * any well-formed field data while parsing.
   */
  public static final class SetActiveClubRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use SetActiveClubRequest.newBuilder() to construct.
    private SetActiveClubRequest() {
      initFields();
    }
    /**
     * Construction path without initFields, used only for the default instance in the static
     * block.
     */
    private SetActiveClubRequest(boolean noInit) {}

    /**
     * Created once when the class initializes and never reassigned afterwards.
     */
    private static final SetActiveClubRequest defaultInstance;
    public static SetActiveClubRequest getDefaultInstance() {
      return defaultInstance;
    }

    public SetActiveClubRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private void initFields() {
    }
    public final boolean isInitialized() {
      // No field can be unset, so initialization checks always pass.
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Emits nothing; the only effect is caching the size, which is 0.
      getSerializedSize();
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A cached value other than -1 short-circuits, so only the first call computes the size.
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // A new builder parses the ByteString to its end and drops all fields; buildParsed then
      // returns the empty result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // A CodedInputStream is read until readTag reports 0.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom reads a varint size and limits parsing to that many bytes, leaving the
      // rest of the stream for later calls.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest prototype) {
      // Equivalent to newBuilder(), because the merge takes nothing from prototype.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest, Builder> {
      private com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest result;

      // Construct using com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        // Every builder starts with its own new SetActiveClubRequest as result.
        builder.result = new com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest();
        return builder;
      }

      protected com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // A new empty message takes the place of the old one; that is the whole reset.
        result = new com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest();
        return this;
      }

      public Builder clone() {
        // Yields an independent builder; merging result contributes nothing to it.
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest build() {
        // Because isInitialized is always true, no exception is thrown here.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Called by the parse methods so that an initialization failure would be a checked
        // InvalidProtocolBufferException. This type never fails the check.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest();
        // The merge is empty, so the builder keeps a new blank message apart from the one
        // returned.
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest other) {
        // Returns early for the default instance and returns this unchanged otherwise.
        if (other == com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.getDefaultInstance()) return this;
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // End of input yields tag 0. Example: bytes 08 01 10 02 give tag 8, then varint 1 is
          // skipped; next comes tag 16 (field 2, varint), varint 2 is skipped, and then 0 is read.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // An end-group tag makes this return false and stops the message; other tags have
              // their payload skipped.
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
      defaultInstance = new SetActiveClubRequest(true);
      // Keeps the order: default instance first, outer class initialization next, initFields last.
      com.garmin.proto.generated.GDISwingSensorClubs.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * The last of the five empty message types. Its Builder, parse methods and default instance
   * mirror the others but share nothing with them.
   */
  public static final class SetActiveClubResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use SetActiveClubResponse.newBuilder() to construct.
    private SetActiveClubResponse() {
      initFields();
    }
    /**
     * Only the static block calls this; it leaves initFields until after the outer class
     * initializes.
     */
    private SetActiveClubResponse(boolean noInit) {}

    /**
     * One instance per class, returned by both getDefaultInstance and getDefaultInstanceForType.
     */
    private static final SetActiveClubResponse defaultInstance;
    public static SetActiveClubResponse getDefaultInstance() {
      return defaultInstance;
    }

    public SetActiveClubResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private void initFields() {
    }
    public final boolean isInitialized() {
      // Always true, as the message has no required fields.
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes no bytes; calling getSerializedSize only memoizes 0.
      getSerializedSize();
    }

    /**
     * The starting value -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // A new builder reads and discards the fields in data; malformed bytes raise
      // InvalidProtocolBufferException.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      // Consumes the whole InputStream, whereas parseDelimitedFrom stops after one length-prefixed
      // message.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom reads the varint length, then parses only that many bytes.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse prototype) {
      // Nothing carries over from prototype, so this is a plain empty builder.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse, Builder> {
      private com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse result;

      // Construct using com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        // Each builder owns a new message from the start, which the other Builder methods depend
        // on.
        builder.result = new com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse();
        return builder;
      }

      protected com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse();
        return this;
      }

      public Builder clone() {
        // Merging result into a new builder copies nothing, so the clone has its own message.
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse build() {
        // The check cannot fail for this type, so build goes on to buildPartial.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // The parse methods rely on this to report failures as InvalidProtocolBufferException; for
        // this type the check always passes.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse();
        // Merges nothing, so the builder now holds a fresh message apart from returnMe.
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse other) {
        // Both the early return and the final one leave the builder unchanged.
        if (other == com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.getDefaultInstance()) return this;
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // Tag 0 means the input is done. Example: bytes 15 01 02 03 04 give tag 21 (field 2,
          // fixed32), and its four bytes are skipped before 0 is read.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // False marks an end-group tag, which finishes this message; otherwise the unknown
              // field is skipped.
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
      defaultInstance = new SetActiveClubResponse(true);
      // Order matters: the default instance is built, the outer class is initialized, then
      // initFields runs on the default.
      com.garmin.proto.generated.GDISwingSensorClubs.internalForceInit();
      defaultInstance.initFields();
    }
  }


  /**
   * Does nothing itself; calling it makes the JVM initialize GDISwingSensorClubs, as each static
   * block above does.
   */
  public static void internalForceInit() {}
}
