/*
 * Defines an empty protocol-buffer-lite message and its builder; the message carries no data and
 * serializes to zero bytes. Every parseFrom overload creates a fresh builder, runs the input
 * through the tag-skipping loop in Builder.mergeFrom, and finishes with buildParsed. The builder
 * owns one mutable result instance, which buildPartial hands out and replaces with a new empty
 * one. A static block creates the shared default instance that getDefaultInstance returns and that
 * mergeFrom compares against by identity.
 */
package com.garmin.proto.generated;

/**
 * Holds the InReachTrackingService message, one of the optional sub-messages of GDISmartProto.Smart.
 * The app reads none of its contents: the message keeps no fields of its own, and parsing
 * skips whatever fields the device sends in it.
 */
public final class GDIInReachTracking {
  private GDIInReachTracking() {}
  /**
   * Left empty because no extensions are declared here, so passing a registry to this class has no
   * effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Service message carried in Smart; its fields are skipped on parse.
   */
  public static final class InReachTrackingService extends
      com.google.protobuf.GeneratedMessageLite {
    // Use InReachTrackingService.newBuilder() to construct.
    private InReachTrackingService() {
      initFields();
    }
    /**
     * Skips initFields; the static block uses it to create the default instance before forcing the
     * outer class to load.
     */
    private InReachTrackingService(boolean noInit) {}

    private static final InReachTrackingService defaultInstance;
    public static InReachTrackingService getDefaultInstance() {
      return defaultInstance;
    }

    public InReachTrackingService getDefaultInstanceForType() {
      return defaultInstance;
    }

    private void initFields() {
    }
    /**
     * Always true because there are no required fields, so the checks in build and buildParsed
     * never throw for this type.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and stores the size, which is zero, but writes nothing, so the serialized form of
      // this message is empty.
      getSerializedSize();
    }

    /**
     * -1 marks the size as not yet computed; any other value is the cached result.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // On the first call the field is -1, so size becomes 0 and is stored; a second call returns
      // that stored 0 here.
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

    public static com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The library's mergeFrom(ByteString) feeds the bytes into the tag loop in
      // Builder.mergeFrom, and buildParsed then returns the result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom reads a varint length prefix and merges only that many bytes; it
      // returns false if the stream is already at its end.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Merging a prototype copies nothing because the message has no fields, so this builder is
     * equivalent to one from newBuilder().
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService, Builder> {
      /**
       * The message under construction; buildPartial returns this object and replaces it with a
       * fresh one.
       */
      private com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService result;

      // Construct using com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService();
        return builder;
      }

      protected com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService build() {
        // isInitialized is always true here, so build always falls through to buildPartial.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Reports a missing required field as InvalidProtocolBufferException, the checked type the
        // parse methods declare; for this message it cannot trigger.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService();
        // The caller gets the object held until now; merging it into the fresh instance copies
        // nothing.
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService other) {
        // Both branches return this unchanged: the identity check only short-circuits, and there
        // are no fields to copy from any other instance.
        if (other == com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService.getDefaultInstance()) return this;
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 once the input is exhausted, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Every nonzero tag is skipped. For example, bytes 08 05 give tag 8 (field 1,
              // varint); the 5 is skipped, the next readTag returns 0, and nothing is stored.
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
      // Order matters: build the default with the no-init constructor, force the outer class to
      // load, then run initFields.
      defaultInstance = new InReachTrackingService(true);
      com.garmin.proto.generated.GDIInReachTracking.internalForceInit();
      defaultInstance.initFields();
    }
  }


  /**
   * Empty; calling it only makes the JVM load and initialize the outer class.
   */
  public static void internalForceInit() {}
}
