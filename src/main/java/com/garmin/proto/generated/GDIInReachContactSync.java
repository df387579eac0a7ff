/*
 * Defines InReachContactSyncService, a protocol buffer lite message without fields, along with its
 * Builder. Each parseFrom overload and parseDelimitedFrom call newBuilder, feed the input to the
 * stream-reading mergeFrom, and return the result of buildParsed. That mergeFrom discards every
 * field tag it reads until the input ends. Serialization writes zero bytes. A single default
 * instance, created in the static block, is returned by getDefaultInstance and recognized by the
 * builder's merge through a reference comparison.
 */
package com.garmin.proto.generated;

/**
 * Holds the InReachContactSyncService message, one of the optional sub-messages of GDISmartProto.Smart.
 * The app reads none of its contents: the message keeps no fields of its own, and parsing
 * skips whatever fields the device sends in it.
 */
public final class GDIInReachContactSync {
  private GDIInReachContactSync() {}
  /**
   * The body is empty, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Service message carried in Smart; its fields are skipped on parse.
   */
  public static final class InReachContactSyncService extends
      com.google.protobuf.GeneratedMessageLite {
    // Use InReachContactSyncService.newBuilder() to construct.
    private InReachContactSyncService() {
      initFields();
    }
    /**
     * Its only caller is the static block, which uses it to build the default instance.
     */
    private InReachContactSyncService(boolean noInit) {}

    /**
     * Assigned exactly once, in the static block. Builder.mergeFrom compares its argument to this
     * object by reference, so getDefaultInstance must return this same instance.
     */
    private static final InReachContactSyncService defaultInstance;
    public static InReachContactSyncService getDefaultInstance() {
      return defaultInstance;
    }

    public InReachContactSyncService getDefaultInstanceForType() {
      return defaultInstance;
    }

    private void initFields() {
    }
    /**
     * A message with no fields has no required ones, so this returns true. As a result,
     * Builder.build and buildParsed do not throw for a missing field.
     */
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Emits no bytes to output. The size call serves only to populate the cached size, which is
     * zero.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
    }

    /**
     * Cached result of getSerializedSize. -1 stands for not yet computed, a value no real size can
     * take.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      // Example: the first call finds -1, computes 0 and caches it. Any later call finds 0 and
      // returns it at the check below.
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

    /**
     * Every parseFrom overload creates a builder, merges through the library's mergeFrom that
     * matches the input type, and finishes with buildParsed. Broken input such as a truncated
     * field comes back as InvalidProtocolBufferException or IOException.
     */
    public static com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // mergeDelimitedFrom reads a varint byte count and then merges only that many bytes.
      // Messages can therefore be placed back to back in one stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    /**
     * Each builder starts from Builder.create, which gives it a new empty message as result.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService, Builder> {
      /**
       * The message being assembled. clear and buildPartial each install a new instance, so once a
       * message has been returned, this builder does not modify it.
       */
      private com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService result;

      // Construct using com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService();
        return builder;
      }

      protected com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService();
        return this;
      }

      /**
       * A builder from create is merged with the current result. Because there are no fields, the
       * clone ends up with an equivalent empty message.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Shared by parseFrom and parseDelimitedFrom. Rethrowing as InvalidProtocolBufferException
       * means parse callers handle bad input through a single exception type.
       */
      private com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // This instance is what the caller receives. The next line points result elsewhere before
        // it is returned.
        com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService other) {
        // If the argument is the shared default, the method returns immediately. Since there is
        // nothing to copy, every other message also returns unchanged.
        if (other == com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService.getDefaultInstance()) return this;
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Keeps reading tags until the input runs out. readTag returns 0 at end of input, and case
        // 0 then returns.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // parseUnknownField skips the current field's data. It returns false when it meets
              // an end-group tag, ending the merge for a message nested in a group.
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
      // The noInit constructor creates the instance ahead of initFields. internalForceInit
      // guarantees the outer class is loaded before the instance is used.
      defaultInstance = new InReachContactSyncService(true);
      com.garmin.proto.generated.GDIInReachContactSync.internalForceInit();
      defaultInstance.initFields();
    }
  }


  /**
   * The body is empty. Invoking it only triggers loading and static initialization of the outer
   * class.
   */
  public static void internalForceInit() {}
}
