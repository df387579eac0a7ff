package com.garmin.proto.generated;

/**
 * Groups every message, enum, or-builder interface and the extension declaration of this protocol
 * as nested static types; the outer class itself holds no fields and is only a namespace.
 */
public final class GDINavigationSyncProto {

  /**
   * Status values a start response can carry, as wire numbers 0 to 2; StartNavigationResponse
   * decodes its field 1 through valueOf below, so any other number on the wire is dropped rather
   * than mapped to a constant.
   */
  public enum NavResponseStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * The first constructor argument is a position index and the second the wire number; only the
     * second is kept, in the value field.
     */
    NEED_ITEM(0, 0),
    CALCULATING(1, 1),
    FAILED(2, 2),
    ;

    /**
     * The wire numbers as compile-time int constants, so code holding a raw number (for example
     * one read with readEnum) can switch on them without first converting to the enum.
     */
    public static final int NEED_ITEM_VALUE = 0;
    public static final int CALCULATING_VALUE = 1;
    public static final int FAILED_VALUE = 2;


    /**
     * Returns the stored wire number rather than ordinal(); the two happen to match here, but
     * serialization code uses only this number.
     */
    @java.lang.Override
    public final int getNumber() { return value; }

    /**
     * Maps a wire number back to its constant, giving null for anything outside 0 to 2 (for
     * example 3 or -1), so every caller must check for null; this int overload is separate from
     * the implicit valueOf(String) that Java adds to every enum.
     */
    public static NavResponseStatus valueOf(int value) {
      switch (value) {
        case 0: return NEED_ITEM;
        case 1: return CALCULATING;
        case 2: return FAILED;
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup in the form the protobuf library expects for enum
     * fields.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<NavResponseStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup object that simply delegates to valueOf, so the library's path and direct calls
     * always agree on which numbers are known.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<NavResponseStatus>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<NavResponseStatus>() {
            @java.lang.Override
            public NavResponseStatus findValueByNumber(int number) {
              return NavResponseStatus.valueOf(number);
            }
          };

    /**
     * Wire number of this constant, fixed at construction and returned by getNumber.
     */
    public final int value;

    /**
     * Keeps the second argument as the wire number; the first is not stored.
     */
    private NavResponseStatus(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Kinds of navigation target, as wire numbers 0 to 3; NavigationItem defaults its navigationType
   * to POSITION (0), so a reader who needs to know whether a type was actually sent must call
   * hasNavigationType instead of comparing against POSITION.
   */
  public enum NavType
      implements com.google.protobuf.Internal.EnumLite {
    POSITION(0, 0),
    SAVED_WAYPOINT(1, 1),
    SAVED_LINE(2, 2),
    TRACBACK(3, 3),
    ;

    /**
     * Int forms of the four wire numbers, for switching on raw decoded values.
     */
    public static final int POSITION_VALUE = 0;
    public static final int SAVED_WAYPOINT_VALUE = 1;
    public static final int SAVED_LINE_VALUE = 2;
    public static final int TRACBACK_VALUE = 3;


    /**
     * Serialization writes this number, not the ordinal, so reordering the constants would not
     * change the wire format as long as the second constructor arguments stay the same.
     */
    @java.lang.Override
    public final int getNumber() { return value; }

    /**
     * Returns null for any number outside 0 to 3; NavigationItem's parser relies on that null to
     * skip an unrecognised type, leaving its navigationType field untouched.
     */
    public static NavType valueOf(int value) {
      switch (value) {
        case 0: return POSITION;
        case 1: return SAVED_WAYPOINT;
        case 2: return SAVED_LINE;
        case 3: return TRACBACK;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<NavType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to valueOf so library lookups and the parser share one mapping.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<NavType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<NavType>() {
            @java.lang.Override
            public NavType findValueByNumber(int number) {
              return NavType.valueOf(number);
            }
          };

    /**
     * Wire number written by NavigationItem.writeTo through getNumber.
     */
    public final int value;

    /**
     * Stores only the wire number; the index argument is accepted to match the constant
     * declarations.
     */
    private NavType(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Envelope message with four optional sub-messages (fields 1 to 4), each tracked by its own bit;
   * nothing in this class prevents more than one of them being set at once, and all present ones
   * are written in field-number order.
   */
  public static final class Service extends
      com.google.protobuf.GeneratedMessageLite
      implements ServiceOrBuilder {
    // Use Service.newBuilder() to construct.
    private Service(Builder builder) {
      super(builder);
    }
    /**
     * Constructor used only for the shared default instance; the message fields stay null until
     * the static block calls initFields.
     */
    public Service(boolean noInit) {}

    /**
     * Single shared empty instance: its presence bits are all zero, getters on it return other
     * types' default instances, and Builder.mergeFrom compares against it by identity to skip
     * work.
     */
    public static final Service defaultInstance;
    public static Service getDefaultInstance() {
      return defaultInstance;
    }

    @java.lang.Override
    public Service getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits: 0x1 start request, 0x2 start response, 0x4 stop request, 0x8 stop response; a
     * cleared bit means the getter still returns a default instance but the field is neither
     * written nor counted.
     */
    public int bitField0_;

    /**
     * Field number 1 with wire type 2 (length-delimited) gives the tag byte 1 << 3 | 2 = 10
     * matched in the parser.
     */
    public static final int START_REQUEST_FIELD_NUMBER = 1;
    public com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest startRequest_;
    /**
     * Reports presence from the bit only, so on the default instance this is false even though
     * getStartRequest returns a non-null empty request.
     */
    public boolean hasStartRequest() { return (bitField0_ & 0x00000001) == 0x00000001; }
    public com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest getStartRequest() { return startRequest_; }

    /**
     * Field 2, tag 2 << 3 | 2 = 18.
     */
    public static final int START_RESPONSE_FIELD_NUMBER = 2;
    public com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse startResponse_;
    public boolean hasStartResponse() { return (bitField0_ & 0x00000002) == 0x00000002; }
    public com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse getStartResponse() { return startResponse_; }

    /**
     * Field 3, tag 26; the stop request has no fields, so when present it still costs two bytes on
     * the wire (tag plus a zero length).
     */
    public static final int STOP_REQUEST_FIELD_NUMBER = 3;
    public com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest stopRequest_;
    public boolean hasStopRequest() { return (bitField0_ & 0x00000004) == 0x00000004; }
    public com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest getStopRequest() { return stopRequest_; }

    /**
     * Field 4, tag 34.
     */
    public static final int STOP_RESPONSE_FIELD_NUMBER = 4;
    public com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse stopResponse_;
    public boolean hasStopResponse() { return (bitField0_ & 0x00000008) == 0x00000008; }
    public com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse getStopResponse() { return stopResponse_; }

    /**
     * Gives every field its type's default instance so getters never return null on the default
     * Service; presence bits are left at zero.
     */
    private void initFields() {
      startRequest_ = com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest.getDefaultInstance();
      startResponse_ = com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse.getDefaultInstance();
      stopRequest_ = com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest.getDefaultInstance();
      stopResponse_ = com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true; it is filled on the
     * first call and read on every later one.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Checks the start request when its bit is set, and that check reaches into NavigationItem's
     * position and extensions; the other three fields are not consulted here, and the first answer
     * is cached for later calls.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (hasStartRequest()) {
        if (!getStartRequest().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Emits each present field as tag, length and body, in order of field number 1 to 4; absent
     * fields produce no bytes at all.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size of this message and, through computeMessageSize, of each
      // nested message, so the length prefixes written by writeMessage come from cached values.
      getSerializedSize();
      if (hasStartRequest()) {
        output.writeMessage(1, getStartRequest());
      }
      if (hasStartResponse()) {
        output.writeMessage(2, getStartResponse());
      }
      if (hasStopRequest()) {
        output.writeMessage(3, getStopRequest());
      }
      if (hasStopResponse()) {
        output.writeMessage(4, getStopResponse());
      }
    }

    /**
     * Cached wire size in bytes; -1 means not yet computed.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Sums, for each present field, one tag byte plus a varint length plus the nested message's
     * own size. Example: only a stop request set gives 1 + 1 + 0 = 2 bytes; only a start request
     * wrapping an item with just navigationType SAVED_LINE gives the item 2 bytes, the request 1 +
     * 1 + 2 = 4, and Service 1 + 1 + 4 = 6.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasStartRequest()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getStartRequest());
      }
      if (hasStartResponse()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getStartResponse());
      }
      if (hasStopRequest()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getStopRequest());
      }
      if (hasStopResponse()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getStopResponse());
      }
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Java serialization is routed through the base class's replacement object instead of writing
     * these public fields directly.
     */
    public static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete byte string: a fresh builder decodes it, then buildParsed rejects a result
     * whose start request fails its check with InvalidProtocolBufferException rather than an
     * unchecked exception.
     */
    public static Service parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * Same as the variant above but with a registry, which is needed so that extensions on a
     * nested NavigationItem are decoded instead of skipped.
     */
    public static Service parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Byte-array form; the whole array must hold exactly one Service.
     */
    public static Service parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Service parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream until its end and treats everything as one message, so it cannot be used to
     * read several messages sent back to back; the delimited variants below handle that.
     */
    public static Service parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Service parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads from an already positioned coded stream; parsing stops at the stream's end or current
     * limit.
     */
    public static Service parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Service parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; returns null when the stream is already at its end before any prefix byte.
     */
    public static Service parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Delimited read with a registry for extensions; null again signals a clean end of stream.
     */
    public static Service parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    /**
     * Each call returns an independent empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts a builder from an existing message through mergeFrom, so nested sub-messages are
     * merged in and their objects may be shared rather than copied.
     */
    public static Builder newBuilder(Service prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder seeded with this message's present fields, for making a changed copy.
     */
    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart of Service: setters, merges and the parser change its fields and bits,
     * and buildPartial hands those values to a new message; the builder can keep being used
     * afterwards.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Service, Builder>
        implements ServiceOrBuilder {
      /**
       * Same bit layout as the message: 0x1 to 0x8 for fields 1 to 4.
       */
      public int bitField0_;
      /**
       * Builder fields start as the types' default instances, so getters on a fresh builder never
       * return null.
       */
      public com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest startRequest_ = com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest.getDefaultInstance();
      public com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse startResponse_ = com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse.getDefaultInstance();
      public com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest stopRequest_ = com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest.getDefaultInstance();
      public com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse stopResponse_ = com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse.getDefaultInstance();

      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      public static Builder create() {
        return new Builder();
      }

      /**
       * Restores every field to its default instance and clears its bit, leaving the builder equal
       * to a fresh one; super.clear() lets the base builder reset its own state first.
       */
      public Builder clear() {
        super.clear();
        startRequest_ = com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        startResponse_ = com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        stopRequest_ = com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        stopResponse_ = com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Copies by building a partial message and merging it into a new builder; nested messages
       * end up as shared references, not deep copies.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Service getDefaultInstanceForType() {
        return Service.getDefaultInstance();
      }

      /**
       * Same rule as Service.isInitialized but recomputed on each call, since builder contents can
       * change between calls.
       */
      public final boolean isInitialized() {
        if (hasStartRequest()) {
          if (!getStartRequest().isInitialized()) return false;
        }
        return true;
      }
      /**
       * Throws the library's unchecked UninitializedMessageException when the set start request
       * fails its check; otherwise returns the partial result unchanged.
       */
      public Service build() {
        Service result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Used only by the parse methods: the same check as build, but converted to
       * InvalidProtocolBufferException so failures surface as the checked parse error those
       * methods declare.
       */
      private Service buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        Service result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Builds without any check. Field values are copied whether or not their bit is set, so
       * unset fields carry default instances; the message gets references to the builder's current
       * objects, and a later setter on the builder replaces its own reference without touching the
       * built message.
       */
      public Service buildPartial() {
        Service result = new Service(this);
        // Snapshot of the builder's bits; toBits collects only bits 0x1 to 0x8, so stray higher
        // bits never reach the message.
        int fromBits = bitField0_;
        int toBits = 0;
        if ((fromBits & 0x00000001) == 0x00000001) {
          toBits |= 0x00000001;
        }
        result.startRequest_ = startRequest_;
        if ((fromBits & 0x00000002) == 0x00000002) {
          toBits |= 0x00000002;
        }
        result.startResponse_ = startResponse_;
        if ((fromBits & 0x00000004) == 0x00000004) {
          toBits |= 0x00000004;
        }
        result.stopRequest_ = stopRequest_;
        if ((fromBits & 0x00000008) == 0x00000008) {
          toBits |= 0x00000008;
        }
        result.stopResponse_ = stopResponse_;
        // Bits are assigned last, after all field values are in place.
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * Identity check against the default instance skips the empty case; each present field is
       * merged through its merge method, so a sub-message already set here is combined field by
       * field instead of replaced.
       */
      public Builder mergeFrom(Service other) {
        if (other == Service.getDefaultInstance()) return this;
        if (other.hasStartRequest()) {
          mergeStartRequest(other.getStartRequest());
        }
        if (other.hasStartResponse()) {
          mergeStartResponse(other.getStartResponse());
        }
        if (other.hasStopRequest()) {
          mergeStopRequest(other.getStopRequest());
        }
        if (other.hasStopResponse()) {
          mergeStopResponse(other.getStopResponse());
        }
        return this;
      }

      /**
       * Decodes tagged fields until the input ends. Each tag is (field number << 3) | wire type;
       * the four known tags are field 1 to 4 with wire type 2, and anything else is handed to
       * parseUnknownField.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input or of the current length limit, which is
            // how a nested readMessage stops at the end of its sub-message.
            case 0:
              return this;
            // parseUnknownField skips a field this parser does not know; it returns false only for
            // an end-group tag, which ends this message's parse.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Field 1, wire type 2: any value already present is loaded first so that repeated
            // occurrences of the field on the wire merge rather than replace; buildPartial avoids
            // throwing mid-parse, leaving the check to buildParsed.
            case 10: {
              com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest.Builder subBuilder = com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest.newBuilder();
              if (hasStartRequest()) {
                subBuilder.mergeFrom(getStartRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setStartRequest(subBuilder.buildPartial());
              break;
            }
            // Field 2 (tag 2 << 3 | 2 = 18), decoded and merged the same way as field 1.
            case 18: {
              com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse.Builder subBuilder = com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse.newBuilder();
              if (hasStartResponse()) {
                subBuilder.mergeFrom(getStartResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setStartResponse(subBuilder.buildPartial());
              break;
            }
            // Field 3 (tag 26); the stop request has no fields, so merging only keeps the bit set.
            case 26: {
              com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest.Builder subBuilder = com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest.newBuilder();
              if (hasStopRequest()) {
                subBuilder.mergeFrom(getStopRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setStopRequest(subBuilder.buildPartial());
              break;
            }
            // Field 4 (tag 34), merged into any stop response already present.
            case 34: {
              com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse.Builder subBuilder = com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse.newBuilder();
              if (hasStopResponse()) {
                subBuilder.mergeFrom(getStopResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setStopResponse(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      /**
       * Builder presence test on bit 0x1, matching the message's.
       */
      public boolean hasStartRequest() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }
      public com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest getStartRequest() {
        return startRequest_;
      }
      /**
       * Rejects null with NullPointerException, stores the reference as-is and sets bit 0x1,
       * replacing any earlier value entirely (no merge).
       */
      public Builder setStartRequest(com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        startRequest_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Calls build on the given builder, so an item that fails its check throws here; the given
       * builder is not kept, only its result.
       */
      public Builder setStartRequest(com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest.Builder builderForValue) {
        startRequest_ = builderForValue.build();
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges only when a non-default value is already present; otherwise the incoming value
       * replaces it. Example: with the bit clear or the field still the default instance, value is
       * stored directly; with an item already set, a new builder combines both and fields present
       * in value win.
       */
      public Builder mergeStartRequest(com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest value) {
        if ((bitField0_ & 0x00000001) == 0x00000001 &&
            startRequest_ !=
              com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest.getDefaultInstance()) {
          startRequest_ =
            com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest.newBuilder(startRequest_).mergeFrom(value).buildPartial();
        } else {
          startRequest_ = value;
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Returns the field to the default instance and clears bit 0x1, so it is neither written nor
       * merged from.
       */
      public Builder clearStartRequest() {
        startRequest_ = com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public boolean hasStartResponse() {
        return (bitField0_ & 0x00000002) == 0x00000002;
      }
      public com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse getStartResponse() {
        return startResponse_;
      }
      /**
       * Null is rejected; setting replaces any earlier response and sets bit 0x2.
       */
      public Builder setStartResponse(com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        startResponse_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Builds from the given builder; the response type's check always passes, so this does not
       * throw for that reason.
       */
      public Builder setStartResponse(com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse.Builder builderForValue) {
        startResponse_ = builderForValue.build();
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Combines with an existing non-default response, so an incoming status overwrites the old
       * one; otherwise stores value directly.
       */
      public Builder mergeStartResponse(com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse value) {
        if ((bitField0_ & 0x00000002) == 0x00000002 &&
            startResponse_ !=
              com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse.getDefaultInstance()) {
          startResponse_ =
            com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse.newBuilder(startResponse_).mergeFrom(value).buildPartial();
        } else {
          startResponse_ = value;
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Resets field 2 to its default and clears bit 0x2.
       */
      public Builder clearStartResponse() {
        startResponse_ = com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public boolean hasStopRequest() {
        return (bitField0_ & 0x00000004) == 0x00000004;
      }
      public com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest getStopRequest() {
        return stopRequest_;
      }
      /**
       * Null is rejected; sets bit 0x4 even though the stop request carries no data, which is what
       * makes field 3 appear on the wire.
       */
      public Builder setStopRequest(com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        stopRequest_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Builds the empty request and marks field 3 present.
       */
      public Builder setStopRequest(com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest.Builder builderForValue) {
        stopRequest_ = builderForValue.build();
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * With no fields to combine, the merge still results in bit 0x4 being set and a stop request
       * being stored.
       */
      public Builder mergeStopRequest(com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest value) {
        if ((bitField0_ & 0x00000004) == 0x00000004 &&
            stopRequest_ !=
              com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest.getDefaultInstance()) {
          stopRequest_ =
            com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest.newBuilder(stopRequest_).mergeFrom(value).buildPartial();
        } else {
          stopRequest_ = value;
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Clears bit 0x4 so field 3 is no longer written.
       */
      public Builder clearStopRequest() {
        stopRequest_ = com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public boolean hasStopResponse() {
        return (bitField0_ & 0x00000008) == 0x00000008;
      }
      public com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse getStopResponse() {
        return stopResponse_;
      }
      /**
       * Null is rejected; replaces any earlier stop response and sets bit 0x8.
       */
      public Builder setStopResponse(com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        stopResponse_ = value;
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Builds from the given builder and marks field 4 present.
       */
      public Builder setStopResponse(com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse.Builder builderForValue) {
        stopResponse_ = builderForValue.build();
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Merges into an existing non-default stop response, where an incoming navStopped that is
       * present overwrites the old one.
       */
      public Builder mergeStopResponse(com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse value) {
        if ((bitField0_ & 0x00000008) == 0x00000008 &&
            stopResponse_ !=
              com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse.getDefaultInstance()) {
          stopResponse_ =
            com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse.newBuilder(stopResponse_).mergeFrom(value).buildPartial();
        } else {
          stopResponse_ = value;
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Resets field 4 and clears bit 0x8.
       */
      public Builder clearStopResponse() {
        stopResponse_ = com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
    }
    static {
      // Builds the shared default with the no-init constructor and then fills its fields;
      // initFields touches the other message classes' default instances, which triggers their own
      // static setup first.
      defaultInstance = new Service(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by Service and Service.Builder, so code can inspect either without
   * knowing which one it has.
   */
  public interface ServiceOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationRequest getStartRequest();

    com.garmin.proto.generated.GDINavigationSyncProto.StartNavigationResponse getStartResponse();

    com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationRequest getStopRequest();

    com.garmin.proto.generated.GDINavigationSyncProto.StopNavigationResponse getStopResponse();

    boolean hasStartRequest();

    boolean hasStartResponse();

    boolean hasStopRequest();

    boolean hasStopResponse();
  }

  /**
   * Request to begin navigation toward one NavigationItem carried in field 1; the item's own check
   * decides whether this request is valid.
   */
  public static final class StartNavigationRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements StartNavigationRequestOrBuilder {
    // Use StartNavigationRequest.newBuilder() to construct.
    private StartNavigationRequest(Builder builder) {
      super(builder);
    }
    /**
     * No-init constructor for the shared default; navigationItem_ is null until initFields runs.
     */
    public StartNavigationRequest(boolean noInit) {}

    /**
     * Shared empty request whose presence bit is clear; mergeFrom compares against it by identity.
     */
    public static final StartNavigationRequest defaultInstance;
    public static StartNavigationRequest getDefaultInstance() {
      return defaultInstance;
    }

    @java.lang.Override
    public StartNavigationRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bit 0x1 marks navigationItem as present.
     */
    public int bitField0_;

    /**
     * Field 1 with wire type 2 gives tag 10.
     */
    public static final int NAVIGATION_ITEM_FIELD_NUMBER = 1;
    public com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem navigationItem_;
    /**
     * Presence comes only from the bit; the getter returns the default item even when this is
     * false.
     */
    public boolean hasNavigationItem() { return (bitField0_ & 0x00000001) == 0x00000001; }
    public com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem getNavigationItem() { return navigationItem_; }

    /**
     * Fills the field with NavigationItem's default instance so getters never return null.
     */
    private void initFields() {
      navigationItem_ = com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 unknown, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Valid unless a present item fails its own check (its position or its extensions); an absent
     * item counts as valid, and the answer is cached.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (hasNavigationItem()) {
        if (!getNavigationItem().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the item as field 1 only when its bit is set, after first filling the size cache.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasNavigationItem()) {
        output.writeMessage(1, getNavigationItem());
      }
    }

    /**
     * Cached byte size, -1 until computed.
     */
    public int memoizedSerializedSize = -1;
    /**
     * One tag byte, a varint length and the item's size when present, else 0. Example: an item of
     * 2 bytes gives 1 + 1 + 2 = 4.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasNavigationItem()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getNavigationItem());
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses bytes into a builder and rejects a result with an invalid item as
     * InvalidProtocolBufferException.
     */
    public static StartNavigationRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * Registry variant, needed for the item's extensions to be decoded rather than skipped.
     */
    public static StartNavigationRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static StartNavigationRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static StartNavigationRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Consumes the whole stream as one request.
     */
    public static StartNavigationRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static StartNavigationRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static StartNavigationRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static StartNavigationRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read; null when the stream ends before a prefix.
     */
    public static StartNavigationRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static StartNavigationRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype by merging, so its item is merged in and may be shared.
     */
    public static Builder newBuilder(StartNavigationRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable builder for the request with the same single bit as the message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          StartNavigationRequest, Builder>
        implements StartNavigationRequestOrBuilder {
      public int bitField0_;
      /**
       * Starts as the default item so the getter never returns null.
       */
      public com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem navigationItem_ = com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem.getDefaultInstance();

      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets the item and clears its bit after the base builder's own reset.
       */
      public Builder clear() {
        super.clear();
        navigationItem_ = com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Copies through a partial build; the item object is shared with the original.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public StartNavigationRequest getDefaultInstanceForType() {
        return StartNavigationRequest.getDefaultInstance();
      }

      /**
       * Recomputed check: fails only when a present item fails its own check.
       */
      public final boolean isInitialized() {
        if (hasNavigationItem()) {
          if (!getNavigationItem().isInitialized()) return false;
        }
        return true;
      }
      /**
       * Throws UninitializedMessageException if a present item fails its check.
       */
      public StartNavigationRequest build() {
        StartNavigationRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Parse-path variant of build that raises InvalidProtocolBufferException instead.
       */
      private StartNavigationRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        StartNavigationRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies bit 0x1 and the item reference without any check; the item is assigned even when
       * its bit is clear, where it holds the default.
       */
      public StartNavigationRequest buildPartial() {
        StartNavigationRequest result = new StartNavigationRequest(this);
        int toBits = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          toBits |= 0x00000001;
        }
        result.navigationItem_ = navigationItem_;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * Skips the default instance by identity; otherwise merges the item field by field through
       * mergeNavigationItem.
       */
      public Builder mergeFrom(StartNavigationRequest other) {
        if (other == StartNavigationRequest.getDefaultInstance()) return this;
        if (other.hasNavigationItem()) {
          mergeNavigationItem(other.getNavigationItem());
        }
        return this;
      }

      /**
       * Decodes tags until the end of the input; only tag 10 is known, all others are skipped.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
            // Tag 10 is field 1 with wire type 2; an item already held is merged first so repeated
            // occurrences combine, and buildPartial defers the check to buildParsed.
            case 10: {
              com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem.Builder subBuilder = com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem.newBuilder();
              if (hasNavigationItem()) {
                subBuilder.mergeFrom(getNavigationItem());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setNavigationItem(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      public boolean hasNavigationItem() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }
      public com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem getNavigationItem() {
        return navigationItem_;
      }
      /**
       * Null is rejected; replaces any earlier item and sets bit 0x1.
       */
      public Builder setNavigationItem(com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        navigationItem_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Calls build on the given builder, so an item with an invalid position or extension throws
       * here.
       */
      public Builder setNavigationItem(com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem.Builder builderForValue) {
        navigationItem_ = builderForValue.build();
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an existing non-default item; otherwise stores value directly. Example:
       * existing type SAVED_WAYPOINT with no position, merged with a value holding only a
       * position, gives SAVED_WAYPOINT plus that position.
       */
      public Builder mergeNavigationItem(com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem value) {
        if ((bitField0_ & 0x00000001) == 0x00000001 &&
            navigationItem_ !=
              com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem.getDefaultInstance()) {
          navigationItem_ =
            com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem.newBuilder(navigationItem_).mergeFrom(value).buildPartial();
        } else {
          navigationItem_ = value;
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Restores the default item and clears bit 0x1.
       */
      public Builder clearNavigationItem() {
        navigationItem_ = com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
    }
    static {
      // Creates the shared default and fills its field with NavigationItem's default, which
      // triggers that class's static setup.
      defaultInstance = new StartNavigationRequest(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view over the request shared by the message and its builder.
   */
  public interface StartNavigationRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem getNavigationItem();

    boolean hasNavigationItem();
  }

  /**
   * One navigation target: a NavType in field 1 and a position point in field 2. Being an
   * extendable message, it can also carry extension fields; they are decoded only when a matching
   * registry is given and are written after the regular fields.
   */
  public static final class NavigationItem extends
      com.google.protobuf.GeneratedMessageLite.ExtendableMessage<
        NavigationItem>
      implements NavigationItemOrBuilder {
    // Use NavigationItem.newBuilder() to construct.
    private NavigationItem(Builder builder) {
      super(builder);
    }
    /**
     * No-init constructor for the shared default; the enum and point stay null until initFields
     * runs.
     */
    public NavigationItem(boolean noInit) {}

    /**
     * Shared empty item with no presence bits and no extensions.
     */
    public static final NavigationItem defaultInstance;
    public static NavigationItem getDefaultInstance() {
      return defaultInstance;
    }

    @java.lang.Override
    public NavigationItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bits: 0x1 navigationType, 0x2 position.
     */
    public int bitField0_;

    /**
     * Field 1 as a varint enum gives tag 1 << 3 | 0 = 8.
     */
    public static final int NAVIGATION_TYPE_FIELD_NUMBER = 1;
    /**
     * Defaults to POSITION, the constant for wire number 0.
     */
    public com.garmin.proto.generated.GDINavigationSyncProto.NavType navigationType_;
    public boolean hasNavigationType() { return (bitField0_ & 0x00000001) == 0x00000001; }
    public com.garmin.proto.generated.GDINavigationSyncProto.NavType getNavigationType() { return navigationType_; }

    /**
     * Field 2, length-delimited, tag 18.
     */
    public static final int POSITION_FIELD_NUMBER = 2;
    public com.garmin.proto.generated.GDIDataTypes.ScPoint position_;
    public boolean hasPosition() { return (bitField0_ & 0x00000002) == 0x00000002; }
    public com.garmin.proto.generated.GDIDataTypes.ScPoint getPosition() { return position_; }

    /**
     * Sets the enum to POSITION and the point to its default instance so getters never return
     * null.
     */
    private void initFields() {
      navigationType_ = com.garmin.proto.generated.GDINavigationSyncProto.NavType.POSITION;
      position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 unknown, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Fails if a present position fails its own check or any extension fails its check; the
     * navigation type cannot make it fail. The first answer is cached.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (hasPosition()) {
        if (!getPosition().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (!extensionsAreInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present regular fields in number order and then every extension through the
     * writer.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size caches of this item and its position before writing their length prefixes.
      getSerializedSize();
      // The writer must be created before the regular fields are written; it walks the extensions
      // in field-number order.
      com.google.protobuf.GeneratedMessageLite
        .ExtendableMessage<com.garmin.proto.generated.GDINavigationSyncProto.NavigationItem>.ExtensionWriter
        extensionWriter = newExtensionWriter();
      if (hasNavigationType()) {
        // Writes the enum's wire number from getNumber, not its ordinal.
        output.writeEnum(1, getNavigationType().getNumber());
      }
      if (hasPosition()) {
        output.writeMessage(2, getPosition());
      }
      // Writes every extension whose field number is below 536870912, which is 2^29, one above the
      // largest legal field number, so all extensions are written here.
      extensionWriter.writeUntil(536870912, output);
    }

    /**
     * Cached byte size, -1 until computed.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Adds tag and varint for the enum, tag, length and body for the position, and the extensions'
     * size. Example: only navigationType TRACBACK (3) gives 1 + 1 = 2 bytes; adding a position of
     * 10 bytes gives 2 + 1 + 1 + 10 = 14.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasNavigationType()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getNavigationType().getNumber());
      }
      if (hasPosition()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getPosition());
      }
      // Extensions count toward the size even when no regular field is present.
      size += extensionsSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    public static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses without a registry, so any extension fields are skipped like unknown fields.
     */
    public static NavigationItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * With a registry, extensions registered for this item are decoded and kept.
     */
    public static NavigationItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static NavigationItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static NavigationItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the whole stream as one item.
     */
    public static NavigationItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static NavigationItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static NavigationItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static NavigationItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read; null at end of stream.
     */
    public static NavigationItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static NavigationItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builder seeded from a prototype, including its extensions through mergeFrom.
     */
    public static Builder newBuilder(NavigationItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Extendable builder: besides its two fields it keeps extension values through the base class.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.ExtendableBuilder<
          NavigationItem, Builder>
        implements NavigationItemOrBuilder {
      /**
       * Same bits as the message: 0x1 navigationType, 0x2 position.
       */
      public int bitField0_;
      /**
       * Starts at POSITION, matching the message's default.
       */
      public com.garmin.proto.generated.GDINavigationSyncProto.NavType navigationType_ = com.garmin.proto.generated.GDINavigationSyncProto.NavType.POSITION;
      public com.garmin.proto.generated.GDIDataTypes.ScPoint position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();

      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields and their bits; super.clear() resets the base builder, which for this
       * extendable builder includes its extensions.
       */
      public Builder clear() {
        super.clear();
        navigationType_ = com.garmin.proto.generated.GDINavigationSyncProto.NavType.POSITION;
        bitField0_ = (bitField0_ & ~0x00000001);
        position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Copies through a partial build; the position object is shared.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public NavigationItem getDefaultInstanceForType() {
        return NavigationItem.getDefaultInstance();
      }

      /**
       * Recomputed each call: a present position must pass its check, and so must every extension.
       */
      public final boolean isInitialized() {
        if (hasPosition()) {
          if (!getPosition().isInitialized()) return false;
        }
        if (!extensionsAreInitialized()) return false;
        return true;
      }
      /**
       * Throws UninitializedMessageException when the position or an extension fails its check.
       */
      public NavigationItem build() {
        NavigationItem result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Parse-path variant raising InvalidProtocolBufferException.
       */
      private NavigationItem buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        NavigationItem result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies both bits and both field values without a check; super(builder) in the private
       * constructor lets the extendable base take what it needs from this builder.
       */
      public NavigationItem buildPartial() {
        NavigationItem result = new NavigationItem(this);
        // Snapshot of the builder's bits; only 0x1 and 0x2 are carried into the message.
        int fromBits = bitField0_;
        int toBits = 0;
        if ((fromBits & 0x00000001) == 0x00000001) {
          toBits |= 0x00000001;
        }
        result.navigationType_ = navigationType_;
        if ((fromBits & 0x00000002) == 0x00000002) {
          toBits |= 0x00000002;
        }
        result.position_ = position_;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * Skips the default instance by identity. A present type replaces this builder's type, a
       * present position is merged through mergePosition, and then the other item's extensions are
       * merged in.
       */
      public Builder mergeFrom(NavigationItem other) {
        if (other == NavigationItem.getDefaultInstance()) return this;
        if (other.hasNavigationType()) {
          setNavigationType(other.getNavigationType());
        }
        if (other.hasPosition()) {
          mergePosition(other.getPosition());
        }
        this.mergeExtensionFields(other);
        return this;
      }

      /**
       * Decodes tags until the end of the input; tag 8 is field 1 as a varint and tag 18 is field
       * 2 length-delimited.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // For this extendable builder, unknown tags are also checked against the registry,
              // so a registered extension is decoded here instead of skipped.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Reads the raw number; an unknown one such as 7 gives null from valueOf and is
            // dropped, leaving the field as it was, whether set earlier or absent.
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.GDINavigationSyncProto.NavType value = com.garmin.proto.generated.GDINavigationSyncProto.NavType.valueOf(rawValue);
              if (value != null) {
                setNavigationType(value);
              }
              break;
            }
            // Merges with a position already held, so repeated occurrences combine; the check is
            // left to buildParsed.
            case 18: {
              com.garmin.proto.generated.GDIDataTypes.ScPoint.Builder subBuilder = com.garmin.proto.generated.GDIDataTypes.ScPoint.newBuilder();
              if (hasPosition()) {
                subBuilder.mergeFrom(getPosition());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setPosition(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      public boolean hasNavigationType() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }
      public com.garmin.proto.generated.GDINavigationSyncProto.NavType getNavigationType() {
        return navigationType_;
      }
      /**
       * Null is rejected; sets bit 0x1 and stores the enum, replacing any earlier value.
       */
      public Builder setNavigationType(com.garmin.proto.generated.GDINavigationSyncProto.NavType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        navigationType_ = value;
        return this;
      }
      /**
       * Clears bit 0x1 and returns the field to POSITION, so the type is no longer written.
       */
      public Builder clearNavigationType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        navigationType_ = com.garmin.proto.generated.GDINavigationSyncProto.NavType.POSITION;
        return this;
      }

      public boolean hasPosition() {
        return (bitField0_ & 0x00000002) == 0x00000002;
      }
      public com.garmin.proto.generated.GDIDataTypes.ScPoint getPosition() {
        return position_;
      }
      /**
       * Null is rejected; replaces any earlier position and sets bit 0x2.
       */
      public Builder setPosition(com.garmin.proto.generated.GDIDataTypes.ScPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        position_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Builds from the given builder, so a position that fails its check throws here.
       */
      public Builder setPosition(com.garmin.proto.generated.GDIDataTypes.ScPoint.Builder builderForValue) {
        position_ = builderForValue.build();
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Merges into a present non-default position, otherwise stores value directly; fields set in
       * value win.
       */
      public Builder mergePosition(com.garmin.proto.generated.GDIDataTypes.ScPoint value) {
        if ((bitField0_ & 0x00000002) == 0x00000002 &&
            position_ !=
              com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance()) {
          position_ =
            com.garmin.proto.generated.GDIDataTypes.ScPoint.newBuilder(position_).mergeFrom(value).buildPartial();
        } else {
          position_ = value;
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Restores the default point and clears bit 0x2.
       */
      public Builder clearPosition() {
        position_ = com.garmin.proto.generated.GDIDataTypes.ScPoint.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
    }
    static {
      // Creates the shared default and fills its fields, which triggers the point type's static
      // setup.
      defaultInstance = new NavigationItem(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read view for the item and its builder; the extendable parent interface adds the extension
   * getters.
   */
  public interface NavigationItemOrBuilder
      extends com.google.protobuf.GeneratedMessageLite.ExtendableMessageOrBuilder<NavigationItem> {
    com.garmin.proto.generated.GDINavigationSyncProto.NavType getNavigationType();

    com.garmin.proto.generated.GDIDataTypes.ScPoint getPosition();

    boolean hasNavigationType();

    boolean hasPosition();
  }

  /**
   * Answer to a start request, carrying one status enum in field 1 that defaults to NEED_ITEM
   * (wire number 0).
   */
  public static final class StartNavigationResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements StartNavigationResponseOrBuilder {
    // Use StartNavigationResponse.newBuilder() to construct.
    private StartNavigationResponse(Builder builder) {
      super(builder);
    }
    /**
     * No-init constructor; the status stays null until initFields.
     */
    public StartNavigationResponse(boolean noInit) {}

    public static final StartNavigationResponse defaultInstance;
    public static StartNavigationResponse getDefaultInstance() {
      return defaultInstance;
    }

    @java.lang.Override
    public StartNavigationResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bit 0x1 marks navResponseStatus as present.
     */
    public int bitField0_;

    /**
     * Field 1 as a varint enum gives tag 8.
     */
    public static final int NAV_RESPONSE_STATUS_FIELD_NUMBER = 1;
    public com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus navResponseStatus_;
    public boolean hasNavResponseStatus() { return (bitField0_ & 0x00000001) == 0x00000001; }
    public com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus getNavResponseStatus() { return navResponseStatus_; }

    /**
     * Sets NEED_ITEM so the getter never returns null, with the bit left clear.
     */
    private void initFields() {
      navResponseStatus_ = com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus.NEED_ITEM;
    }
    /**
     * Cache for isInitialized: -1 unknown, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Has no nested messages or required fields, so the check always passes; the result is still
     * cached like every other message's.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the status number only when its bit is set.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasNavResponseStatus()) {
        output.writeEnum(1, getNavResponseStatus().getNumber());
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * Two bytes when the status is present, tag plus a one-byte varint; for example CALCULATING
     * (1) encodes as 08 01, and an absent status gives 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasNavResponseStatus()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getNavResponseStatus().getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses bytes; the check never fails, so errors come only from malformed input.
     */
    public static StartNavigationResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static StartNavigationResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static StartNavigationResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static StartNavigationResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the whole stream as one response.
     */
    public static StartNavigationResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static StartNavigationResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static StartNavigationResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static StartNavigationResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read; null at end of stream.
     */
    public static StartNavigationResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static StartNavigationResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(StartNavigationResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder holding the status and its bit.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          StartNavigationResponse, Builder>
        implements StartNavigationResponseOrBuilder {
      public int bitField0_;
      /**
       * Starts as NEED_ITEM, matching the message default.
       */
      public com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus navResponseStatus_ = com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus.NEED_ITEM;

      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      public static Builder create() {
        return new Builder();
      }

      /**
       * Restores NEED_ITEM and clears the bit.
       */
      public Builder clear() {
        super.clear();
        navResponseStatus_ = com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus.NEED_ITEM;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public StartNavigationResponse getDefaultInstanceForType() {
        return StartNavigationResponse.getDefaultInstance();
      }

      /**
       * Always true, since no field can be invalid.
       */
      public final boolean isInitialized() {
        return true;
      }
      /**
       * The check always passes, so this never throws UninitializedMessageException.
       */
      public StartNavigationResponse build() {
        StartNavigationResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      private StartNavigationResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        StartNavigationResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies the bit and the enum reference without a check.
       */
      public StartNavigationResponse buildPartial() {
        StartNavigationResponse result = new StartNavigationResponse(this);
        int toBits = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          toBits |= 0x00000001;
        }
        result.navResponseStatus_ = navResponseStatus_;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * A present status overwrites this builder's status; the last merged value wins.
       */
      public Builder mergeFrom(StartNavigationResponse other) {
        if (other == StartNavigationResponse.getDefaultInstance()) return this;
        if (other.hasNavResponseStatus()) {
          setNavResponseStatus(other.getNavResponseStatus());
        }
        return this;
      }

      /**
       * Decodes until the end of the input; only tag 8 is known.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
            // Unknown numbers such as 5 give null and are dropped, keeping the earlier status or
            // leaving it absent.
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus value = com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus.valueOf(rawValue);
              if (value != null) {
                setNavResponseStatus(value);
              }
              break;
            }
          }
        }
      }


      public boolean hasNavResponseStatus() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }
      public com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus getNavResponseStatus() {
        return navResponseStatus_;
      }
      /**
       * Null is rejected; sets bit 0x1 before storing the status.
       */
      public Builder setNavResponseStatus(com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        navResponseStatus_ = value;
        return this;
      }
      /**
       * Clears the bit and resets to NEED_ITEM.
       */
      public Builder clearNavResponseStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        navResponseStatus_ = com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus.NEED_ITEM;
        return this;
      }
    }
    static {
      // Creates the shared default with NEED_ITEM and no presence bit.
      defaultInstance = new StartNavigationResponse(true);
      defaultInstance.initFields();
    }
  }

  public interface StartNavigationResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    com.garmin.proto.generated.GDINavigationSyncProto.NavResponseStatus getNavResponseStatus();

    boolean hasNavResponseStatus();
  }

  /**
   * Answer to a stop request carrying one optional bool, navStopped, in field 1.
   */
  public static final class StopNavigationResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements StopNavigationResponseOrBuilder {
    // Use StopNavigationResponse.newBuilder() to construct.
    private StopNavigationResponse(Builder builder) {
      super(builder);
    }
    /**
     * No-init constructor for the shared default.
     */
    public StopNavigationResponse(boolean noInit) {}

    public static final StopNavigationResponse defaultInstance;
    public static StopNavigationResponse getDefaultInstance() {
      return defaultInstance;
    }

    @java.lang.Override
    public StopNavigationResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bit 0x1 marks navStopped as present.
     */
    public int bitField0_;

    /**
     * Field 1 as a varint gives tag 8.
     */
    public static final int NAV_STOPPED_FIELD_NUMBER = 1;
    /**
     * The value alone cannot tell an explicit false from an absent field; hasNavStopped makes that
     * distinction.
     */
    public boolean navStopped_;
    public boolean hasNavStopped() { return (bitField0_ & 0x00000001) == 0x00000001; }
    public boolean getNavStopped() { return navStopped_; }

    /**
     * Sets the value to false with the bit left clear.
     */
    private void initFields() {
      navStopped_ = false;
    }
    /**
     * Cache for isInitialized; the check has nothing that can fail.
     */
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the flag whenever its bit is set, including an explicit false.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasNavStopped()) {
        output.writeBool(1, getNavStopped());
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * Two bytes when present (tag 08 then 00 or 01), otherwise 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasNavStopped()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, getNavStopped());
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses bytes; errors come only from malformed input.
     */
    public static StopNavigationResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static StopNavigationResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static StopNavigationResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static StopNavigationResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the whole stream as one response.
     */
    public static StopNavigationResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static StopNavigationResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static StopNavigationResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static StopNavigationResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read; null at end of stream.
     */
    public static StopNavigationResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static StopNavigationResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(StopNavigationResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder holding the flag and its bit.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          StopNavigationResponse, Builder>
        implements StopNavigationResponseOrBuilder {
      public int bitField0_;
      /**
       * Starts false through Java's default for boolean fields, matching the message default.
       */
      public boolean navStopped_;

      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets the flag to false and clears the bit.
       */
      public Builder clear() {
        super.clear();
        navStopped_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public StopNavigationResponse getDefaultInstanceForType() {
        return StopNavigationResponse.getDefaultInstance();
      }

      /**
       * Always true, since a bool cannot be invalid.
       */
      public final boolean isInitialized() {
        return true;
      }
      public StopNavigationResponse build() {
        StopNavigationResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      private StopNavigationResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        StopNavigationResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies bit and value without a check.
       */
      public StopNavigationResponse buildPartial() {
        StopNavigationResponse result = new StopNavigationResponse(this);
        int toBits = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          toBits |= 0x00000001;
        }
        result.navStopped_ = navStopped_;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * A present flag in other overwrites this one, even when it is false.
       */
      public Builder mergeFrom(StopNavigationResponse other) {
        if (other == StopNavigationResponse.getDefaultInstance()) return this;
        if (other.hasNavStopped()) {
          setNavStopped(other.getNavStopped());
        }
        return this;
      }

      /**
       * Decodes until the end of the input; only tag 8 is known.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
            // Sets the bit and stores the decoded bool directly rather than through setNavStopped,
            // with the same effect.
            case 8: {
              bitField0_ |= 0x00000001;
              navStopped_ = input.readBool();
              break;
            }
          }
        }
      }


      public boolean hasNavStopped() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }
      public boolean getNavStopped() {
        return navStopped_;
      }
      /**
       * Any value marks the field present; a primitive needs no null check.
       */
      public Builder setNavStopped(boolean value) {
        bitField0_ |= 0x00000001;
        navStopped_ = value;
        return this;
      }
      /**
       * Clears the bit and resets to false.
       */
      public Builder clearNavStopped() {
        bitField0_ = (bitField0_ & ~0x00000001);
        navStopped_ = false;
        return this;
      }
    }
    static {
      // Creates the shared default with the flag false and no presence bit.
      defaultInstance = new StopNavigationResponse(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read view over the flag for message and builder.
   */
  public interface StopNavigationResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    boolean getNavStopped();

    boolean hasNavStopped();
  }

  /**
   * Stop request with no fields: its wire form is empty, and any field present in incoming bytes
   * is skipped as unknown.
   */
  public static final class StopNavigationRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements StopNavigationRequestOrBuilder {
    // Use StopNavigationRequest.newBuilder() to construct.
    private StopNavigationRequest(Builder builder) {
      super(builder);
    }
    /**
     * No-init constructor for the shared default.
     */
    public StopNavigationRequest(boolean noInit) {}

    public static final StopNavigationRequest defaultInstance;
    public static StopNavigationRequest getDefaultInstance() {
      return defaultInstance;
    }

    @java.lang.Override
    public StopNavigationRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Has nothing to set; the static block calls it like every other message's.
     */
    private void initFields() {
    }
    /**
     * Cache for isInitialized; the check has nothing that can fail.
     */
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes no bytes; the size call only fills the cache.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
    }

    public int memoizedSerializedSize = -1;
    /**
     * Always 0, since there are no fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }
    public static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses bytes, skipping every field in them.
     */
    public static StopNavigationRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static StopNavigationRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static StopNavigationRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static StopNavigationRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads and discards the whole stream's content as one request.
     */
    public static StopNavigationRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static StopNavigationRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static StopNavigationRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static StopNavigationRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read; null at end of stream.
     */
    public static StopNavigationRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static StopNavigationRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(StopNavigationRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with no fields of its own, so build always returns an empty request.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          StopNavigationRequest, Builder>
        implements StopNavigationRequestOrBuilder {

      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      public static Builder create() {
        return new Builder();
      }

      /**
       * Only the base builder has state to reset.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public StopNavigationRequest getDefaultInstanceForType() {
        return StopNavigationRequest.getDefaultInstance();
      }

      /**
       * Always true.
       */
      public final boolean isInitialized() {
        return true;
      }
      public StopNavigationRequest build() {
        StopNavigationRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      private StopNavigationRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        StopNavigationRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Creates an empty request; there are no fields or bits to copy.
       */
      public StopNavigationRequest buildPartial() {
        return new StopNavigationRequest(this);
      }

      public Builder mergeFrom(StopNavigationRequest other) {
        // The message has no fields, so there is nothing to copy.
        return this;
      }

      /**
       * Reads tags until the input ends and skips every one of them, ending early only on an
       * end-group tag.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
      defaultInstance = new StopNavigationRequest(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Empty read view, kept so the message and its builder share a type like the others.
   */
  public interface StopNavigationRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  /**
   * Snapshot of navigation progress with eleven optional fields: a state enum, seven unsigned ints
   * and three floats plus one bool, all plain values with no nested messages.
   */
  public static final class State extends
      com.google.protobuf.GeneratedMessageLite
      implements StateOrBuilder {
    // Use State.newBuilder() to construct.
    private State(Builder builder) {
      super(builder);
    }
    /**
     * No-init constructor for the shared default.
     */
    public State(boolean noInit) {}

    /**
     * Shared empty snapshot with no presence bits.
     */
    public static final State defaultInstance;
    public static State getDefaultInstance() {
      return defaultInstance;
    }

    @java.lang.Override
    public State getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Values for the snapshot's state field, wire numbers 0 to 11; START_NAV (0) is the field's
     * default.
     */
    public enum StateType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * Second argument is the wire number kept in value; it equals the position here.
       */
      START_NAV(0, 0),
      STOP_NAV(1, 1),
      CALCULATING(2, 2),
      FAILED(3, 3),
      DEVICE_BUSY(4, 4),
      GPS_OFF(5, 5),
      GPS_NO_FIX(6, 6),
      CALC_TRUNCATED(7, 7),
      CALC_OVERFLOW(8, 8),
      CALC_CANCELED(9, 9),
      INV_START(10, 10),
      INV_END(11, 11),
      ;

      /**
       * Int forms of the twelve wire numbers for switching on raw values.
       */
      public static final int START_NAV_VALUE = 0;
      public static final int STOP_NAV_VALUE = 1;
      public static final int CALCULATING_VALUE = 2;
      public static final int FAILED_VALUE = 3;
      public static final int DEVICE_BUSY_VALUE = 4;
      public static final int GPS_OFF_VALUE = 5;
      public static final int GPS_NO_FIX_VALUE = 6;
      public static final int CALC_TRUNCATED_VALUE = 7;
      public static final int CALC_OVERFLOW_VALUE = 8;
      public static final int CALC_CANCELED_VALUE = 9;
      public static final int INV_START_VALUE = 10;
      public static final int INV_END_VALUE = 11;


      /**
       * Returns the wire number, not the ordinal.
       */
      @java.lang.Override
      public final int getNumber() { return value; }

      /**
       * Returns null for numbers outside 0 to 11, for example 12; State's parser then drops the
       * value.
       */
      public static StateType valueOf(int value) {
        switch (value) {
          case 0: return START_NAV;
          case 1: return STOP_NAV;
          case 2: return CALCULATING;
          case 3: return FAILED;
          case 4: return DEVICE_BUSY;
          case 5: return GPS_OFF;
          case 6: return GPS_NO_FIX;
          case 7: return CALC_TRUNCATED;
          case 8: return CALC_OVERFLOW;
          case 9: return CALC_CANCELED;
          case 10: return INV_START;
          case 11: return INV_END;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<StateType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Delegates to valueOf so library lookups and the parser agree.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<StateType>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<StateType>() {
              @java.lang.Override
              public StateType findValueByNumber(int number) {
                return StateType.valueOf(number);
              }
            };

      public final int value;

      /**
       * Stores only the wire number.
       */
      private StateType(int index, int value) {
        this.value = value;
      }
    }

    /**
     * One bit per field in field-number order: field n uses 1 << (n - 1), so state is 0x1,
     * nextNavIndex 0x2 and heading (field 11) 0x400.
     */
    public int bitField0_;

    /**
     * Field 1 as a varint enum, tag 8.
     */
    public static final int STATE_FIELD_NUMBER = 1;
    public com.garmin.proto.generated.GDINavigationSyncProto.State.StateType state_;
    public boolean hasState() { return (bitField0_ & 0x00000001) == 0x00000001; }
    public com.garmin.proto.generated.GDINavigationSyncProto.State.StateType getState() { return state_; }

    public static final int NEXT_NAV_INDEX_FIELD_NUMBER = 2;
    /**
     * Carried as an unsigned 32-bit varint in a Java int, so wire values above 2147483647 read
     * back as negative ints.
     */
    public int nextNavIndex_;
    public boolean hasNextNavIndex() { return (bitField0_ & 0x00000002) == 0x00000002; }
    public int getNextNavIndex() { return nextNavIndex_; }

    public static final int DISTANCE_TO_DEST_FIELD_NUMBER = 3;
    /**
     * Unsigned 32-bit value in an int, same sign rule as nextNavIndex.
     */
    public int distanceToDest_;
    public boolean hasDistanceToDest() { return (bitField0_ & 0x00000004) == 0x00000004; }
    public int getDistanceToDest() { return distanceToDest_; }

    public static final int TIME_TO_DEST_FIELD_NUMBER = 4;
    public int timeToDest_;
    public boolean hasTimeToDest() { return (bitField0_ & 0x00000008) == 0x00000008; }
    public int getTimeToDest() { return timeToDest_; }

    public static final int BEARING_FIELD_NUMBER = 5;
    public int bearing_;
    public boolean hasBearing() { return (bitField0_ & 0x00000010) == 0x00000010; }
    public int getBearing() { return bearing_; }

    public static final int MOVING_AVG_FIELD_NUMBER = 6;
    /**
     * Sent as a 4-byte fixed float (wire type 5), so its tag is 6 << 3 | 5 = 53.
     */
    public float movingAvg_;
    public boolean hasMovingAvg() { return (bitField0_ & 0x00000020) == 0x00000020; }
    public float getMovingAvg() { return movingAvg_; }

    public static final int SPEED_FIELD_NUMBER = 7;
    /**
     * Fixed 4-byte float, tag 7 << 3 | 5 = 61.
     */
    public float speed_;
    public boolean hasSpeed() { return (bitField0_ & 0x00000040) == 0x00000040; }
    public float getSpeed() { return speed_; }

    public static final int MOVING_TIME_FIELD_NUMBER = 8;
    public int movingTime_;
    public boolean hasMovingTime() { return (bitField0_ & 0x00000080) == 0x00000080; }
    public int getMovingTime() { return movingTime_; }

    public static final int OFF_COURSE_FIELD_NUMBER = 9;
    /**
     * Bool in field 9; hasOffCourse tells an explicit false from an absent one.
     */
    public boolean offCourse_;
    public boolean hasOffCourse() { return (bitField0_ & 0x00000100) == 0x00000100; }
    public boolean getOffCourse() { return offCourse_; }

    public static final int OFF_COURSE_DIST_FIELD_NUMBER = 10;
    /**
     * Fixed 4-byte float, tag 10 << 3 | 5 = 85.
     */
    public float offCourseDist_;
    public boolean hasOffCourseDist() { return (bitField0_ & 0x00000200) == 0x00000200; }
    public float getOffCourseDist() { return offCourseDist_; }

    public static final int HEADING_FIELD_NUMBER = 11;
    /**
     * Unsigned 32-bit value in field 11, tag 88.
     */
    public int heading_;
    public boolean hasHeading() { return (bitField0_ & 0x00000400) == 0x00000400; }
    public int getHeading() { return heading_; }

    /**
     * Sets START_NAV and zero or false for every other field, leaving all bits clear.
     */
    private void initFields() {
      state_ = com.garmin.proto.generated.GDINavigationSyncProto.State.StateType.START_NAV;
      nextNavIndex_ = 0;
      distanceToDest_ = 0;
      timeToDest_ = 0;
      bearing_ = 0;
      movingAvg_ = 0F;
      speed_ = 0F;
      movingTime_ = 0;
      offCourse_ = false;
      offCourseDist_ = 0F;
      heading_ = 0;
    }
    /**
     * Cache for isInitialized; nothing here can fail it.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * No nested messages or required fields, so this always passes after the first cached call.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each present field in number order; ints go out as unsigned varints, floats as 4
     * fixed bytes and the bool as one byte.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasState()) {
        output.writeEnum(1, getState().getNumber());
      }
      if (hasNextNavIndex()) {
        // writeUInt32 treats the int's bits as unsigned, so -1 is written as 4294967295 in 5 bytes
        // while 300 takes 2.
        output.writeUInt32(2, getNextNavIndex());
      }
      if (hasDistanceToDest()) {
        output.writeUInt32(3, getDistanceToDest());
      }
      if (hasTimeToDest()) {
        output.writeUInt32(4, getTimeToDest());
      }
      if (hasBearing()) {
        output.writeUInt32(5, getBearing());
      }
      if (hasMovingAvg()) {
        // Float is written as its 4 raw bytes, so NaN and negative values pass through unchanged.
        output.writeFloat(6, getMovingAvg());
      }
      if (hasSpeed()) {
        output.writeFloat(7, getSpeed());
      }
      if (hasMovingTime()) {
        output.writeUInt32(8, getMovingTime());
      }
      if (hasOffCourse()) {
        output.writeBool(9, getOffCourse());
      }
      if (hasOffCourseDist()) {
        output.writeFloat(10, getOffCourseDist());
      }
      if (hasHeading()) {
        output.writeUInt32(11, getHeading());
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * Sums tag and value sizes of present fields. Example: state CALCULATING (2) plus speed 1.5
     * gives 2 + 5 = 7 bytes; adding heading 300 adds 1 + 2 = 3 for 10.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasState()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getState().getNumber());
      }
      if (hasNextNavIndex()) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, getNextNavIndex());
      }
      if (hasDistanceToDest()) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, getDistanceToDest());
      }
      if (hasTimeToDest()) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, getTimeToDest());
      }
      if (hasBearing()) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, getBearing());
      }
      if (hasMovingAvg()) {
        // A float always costs 5 bytes: one tag byte and four value bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(6, getMovingAvg());
      }
      if (hasSpeed()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(7, getSpeed());
      }
      if (hasMovingTime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, getMovingTime());
      }
      if (hasOffCourse()) {
        // A bool always costs 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, getOffCourse());
      }
      if (hasOffCourseDist()) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(10, getOffCourseDist());
      }
      if (hasHeading()) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(11, getHeading());
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses bytes; the check never fails, so errors come only from malformed input.
     */
    public static State parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static State parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static State parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static State parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the whole stream as one snapshot.
     */
    public static State parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static State parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static State parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static State parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read, so successive snapshots can share a stream; null at end of stream.
     */
    public static State parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static State parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(State prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with the same eleven fields and bits; the fields are declared alphabetically, but
     * the bit for each still follows its field number.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          State, Builder>
        implements StateOrBuilder {
      /**
       * Primitive builder fields start at Java's zero or false, and state_ starts at START_NAV,
       * matching initFields.
       */
      public int bearing_;
      public int bitField0_;
      public int distanceToDest_;
      public int heading_;
      public float movingAvg_;
      public int movingTime_;
      public int nextNavIndex_;
      public float offCourseDist_;
      public boolean offCourse_;
      public float speed_;
      public int timeToDest_;
      public com.garmin.proto.generated.GDINavigationSyncProto.State.StateType state_ = com.garmin.proto.generated.GDINavigationSyncProto.State.StateType.START_NAV;

      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets each of the eleven fields to its default and clears its bit, leaving bitField0_
       * with none of 0x1 to 0x400 set.
       */
      public Builder clear() {
        super.clear();
        state_ = com.garmin.proto.generated.GDINavigationSyncProto.State.StateType.START_NAV;
        bitField0_ = (bitField0_ & ~0x00000001);
        nextNavIndex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        distanceToDest_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        timeToDest_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        bearing_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        movingAvg_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000020);
        speed_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000040);
        movingTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        offCourse_ = false;
        bitField0_ = (bitField0_ & ~0x00000100);
        offCourseDist_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000200);
        heading_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      /**
       * Copies through a partial build; all fields are values, so the copy is independent.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public State getDefaultInstanceForType() {
        return State.getDefaultInstance();
      }

      /**
       * Always true.
       */
      public final boolean isInitialized() {
        return true;
      }
      public State build() {
        State result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      private State buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        State result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies each of the eleven bits and values without a check; values are copied whether or
       * not their bit is set.
       */
      public State buildPartial() {
        State result = new State(this);
        // Snapshot of the builder's bits; only 0x1 to 0x400 pass into toBits.
        int fromBits = bitField0_;
        int toBits = 0;
        if ((fromBits & 0x00000001) == 0x00000001) {
          toBits |= 0x00000001;
        }
        result.state_ = state_;
        if ((fromBits & 0x00000002) == 0x00000002) {
          toBits |= 0x00000002;
        }
        result.nextNavIndex_ = nextNavIndex_;
        if ((fromBits & 0x00000004) == 0x00000004) {
          toBits |= 0x00000004;
        }
        result.distanceToDest_ = distanceToDest_;
        if ((fromBits & 0x00000008) == 0x00000008) {
          toBits |= 0x00000008;
        }
        result.timeToDest_ = timeToDest_;
        if ((fromBits & 0x00000010) == 0x00000010) {
          toBits |= 0x00000010;
        }
        result.bearing_ = bearing_;
        if ((fromBits & 0x00000020) == 0x00000020) {
          toBits |= 0x00000020;
        }
        result.movingAvg_ = movingAvg_;
        if ((fromBits & 0x00000040) == 0x00000040) {
          toBits |= 0x00000040;
        }
        result.speed_ = speed_;
        if ((fromBits & 0x00000080) == 0x00000080) {
          toBits |= 0x00000080;
        }
        result.movingTime_ = movingTime_;
        if ((fromBits & 0x00000100) == 0x00000100) {
          toBits |= 0x00000100;
        }
        result.offCourse_ = offCourse_;
        if ((fromBits & 0x00000200) == 0x00000200) {
          toBits |= 0x00000200;
        }
        result.offCourseDist_ = offCourseDist_;
        if ((fromBits & 0x00000400) == 0x00000400) {
          toBits |= 0x00000400;
        }
        result.heading_ = heading_;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * Each field present in other overwrites this builder's value; absent ones leave it alone.
       * Example: this has speed 2.0 and heading 90, other has only heading 180, and the result
       * keeps speed 2.0 with heading 180.
       */
      public Builder mergeFrom(State other) {
        if (other == State.getDefaultInstance()) return this;
        if (other.hasState()) {
          setState(other.getState());
        }
        if (other.hasNextNavIndex()) {
          setNextNavIndex(other.getNextNavIndex());
        }
        if (other.hasDistanceToDest()) {
          setDistanceToDest(other.getDistanceToDest());
        }
        if (other.hasTimeToDest()) {
          setTimeToDest(other.getTimeToDest());
        }
        if (other.hasBearing()) {
          setBearing(other.getBearing());
        }
        if (other.hasMovingAvg()) {
          setMovingAvg(other.getMovingAvg());
        }
        if (other.hasSpeed()) {
          setSpeed(other.getSpeed());
        }
        if (other.hasMovingTime()) {
          setMovingTime(other.getMovingTime());
        }
        if (other.hasOffCourse()) {
          setOffCourse(other.getOffCourse());
        }
        if (other.hasOffCourseDist()) {
          setOffCourseDist(other.getOffCourseDist());
        }
        if (other.hasHeading()) {
          setHeading(other.getHeading());
        }
        return this;
      }

      /**
       * Decodes until the end of the input. Tags are field << 3 | wire type: 8, 16, 24, 32, 40,
       * 64, 72 and 88 are varints for fields 1 to 5, 8, 9 and 11, and 53, 61 and 85 are fixed
       * 4-byte floats for fields 6, 7 and 10.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown tags, including a known field sent with an unexpected wire type, are
              // skipped here; only an end-group tag stops the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Field 1 varint; unknown numbers give null and are dropped, keeping any earlier
            // state.
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.GDINavigationSyncProto.State.StateType value = com.garmin.proto.generated.GDINavigationSyncProto.State.StateType.valueOf(rawValue);
              if (value != null) {
                setState(value);
              }
              break;
            }
            // 2 << 3 | 0 = 16; later occurrences of a scalar overwrite earlier ones.
            case 16: {
              setNextNavIndex(input.readUInt32());
              break;
            }
            // 3 << 3 = 24, an unsigned varint.
            case 24: {
              setDistanceToDest(input.readUInt32());
              break;
            }
            // 4 << 3 = 32.
            case 32: {
              setTimeToDest(input.readUInt32());
              break;
            }
            // 5 << 3 = 40.
            case 40: {
              setBearing(input.readUInt32());
              break;
            }
            // 6 << 3 | 5 = 53, reading exactly four bytes.
            case 53: {
              setMovingAvg(input.readFloat());
              break;
            }
            // 7 << 3 | 5 = 61.
            case 61: {
              setSpeed(input.readFloat());
              break;
            }
            // 8 << 3 = 64.
            case 64: {
              setMovingTime(input.readUInt32());
              break;
            }
            // 9 << 3 = 72; any nonzero varint reads as true.
            case 72: {
              setOffCourse(input.readBool());
              break;
            }
            // 10 << 3 | 5 = 85.
            case 85: {
              setOffCourseDist(input.readFloat());
              break;
            }
            // 11 << 3 = 88.
            case 88: {
              setHeading(input.readUInt32());
              break;
            }
          }
        }
      }


      public boolean hasState() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }
      public com.garmin.proto.generated.GDINavigationSyncProto.State.StateType getState() {
        return state_;
      }
      /**
       * Null is rejected; sets bit 0x1 and stores the state.
       */
      public Builder setState(com.garmin.proto.generated.GDINavigationSyncProto.State.StateType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        state_ = value;
        return this;
      }
      /**
       * Clears bit 0x1 and returns to START_NAV.
       */
      public Builder clearState() {
        bitField0_ = (bitField0_ & ~0x00000001);
        state_ = com.garmin.proto.generated.GDINavigationSyncProto.State.StateType.START_NAV;
        return this;
      }

      public boolean hasNextNavIndex() {
        return (bitField0_ & 0x00000002) == 0x00000002;
      }
      public int getNextNavIndex() {
        return nextNavIndex_;
      }
      /**
       * Accepts any int; a negative value is stored as-is and later written as a large unsigned
       * number.
       */
      public Builder setNextNavIndex(int value) {
        bitField0_ |= 0x00000002;
        nextNavIndex_ = value;
        return this;
      }
      public Builder clearNextNavIndex() {
        bitField0_ = (bitField0_ & ~0x00000002);
        nextNavIndex_ = 0;
        return this;
      }

      public boolean hasDistanceToDest() {
        return (bitField0_ & 0x00000004) == 0x00000004;
      }
      public int getDistanceToDest() {
        return distanceToDest_;
      }
      /**
       * Accepts any int and marks bit 0x4; negative values follow the unsigned rule when written.
       */
      public Builder setDistanceToDest(int value) {
        bitField0_ |= 0x00000004;
        distanceToDest_ = value;
        return this;
      }
      public Builder clearDistanceToDest() {
        bitField0_ = (bitField0_ & ~0x00000004);
        distanceToDest_ = 0;
        return this;
      }

      public boolean hasTimeToDest() {
        return (bitField0_ & 0x00000008) == 0x00000008;
      }
      public int getTimeToDest() {
        return timeToDest_;
      }
      /**
       * Marks bit 0x8; no range check.
       */
      public Builder setTimeToDest(int value) {
        bitField0_ |= 0x00000008;
        timeToDest_ = value;
        return this;
      }
      public Builder clearTimeToDest() {
        bitField0_ = (bitField0_ & ~0x00000008);
        timeToDest_ = 0;
        return this;
      }

      public boolean hasBearing() {
        return (bitField0_ & 0x00000010) == 0x00000010;
      }
      public int getBearing() {
        return bearing_;
      }
      /**
       * Marks bit 0x10; no range check.
       */
      public Builder setBearing(int value) {
        bitField0_ |= 0x00000010;
        bearing_ = value;
        return this;
      }
      public Builder clearBearing() {
        bitField0_ = (bitField0_ & ~0x00000010);
        bearing_ = 0;
        return this;
      }

      public boolean hasMovingAvg() {
        return (bitField0_ & 0x00000020) == 0x00000020;
      }
      public float getMovingAvg() {
        return movingAvg_;
      }
      /**
       * Accepts any float, NaN included, and marks bit 0x20.
       */
      public Builder setMovingAvg(float value) {
        bitField0_ |= 0x00000020;
        movingAvg_ = value;
        return this;
      }
      public Builder clearMovingAvg() {
        bitField0_ = (bitField0_ & ~0x00000020);
        movingAvg_ = 0F;
        return this;
      }

      public boolean hasSpeed() {
        return (bitField0_ & 0x00000040) == 0x00000040;
      }
      public float getSpeed() {
        return speed_;
      }
      /**
       * Marks bit 0x40; any float is kept as given.
       */
      public Builder setSpeed(float value) {
        bitField0_ |= 0x00000040;
        speed_ = value;
        return this;
      }
      public Builder clearSpeed() {
        bitField0_ = (bitField0_ & ~0x00000040);
        speed_ = 0F;
        return this;
      }

      public boolean hasMovingTime() {
        return (bitField0_ & 0x00000080) == 0x00000080;
      }
      public int getMovingTime() {
        return movingTime_;
      }
      /**
       * Marks bit 0x80; no range check.
       */
      public Builder setMovingTime(int value) {
        bitField0_ |= 0x00000080;
        movingTime_ = value;
        return this;
      }
      public Builder clearMovingTime() {
        bitField0_ = (bitField0_ & ~0x00000080);
        movingTime_ = 0;
        return this;
      }

      public boolean hasOffCourse() {
        return (bitField0_ & 0x00000100) == 0x00000100;
      }
      public boolean getOffCourse() {
        return offCourse_;
      }
      /**
       * Marks bit 0x100 even for false, so an explicit false is still written.
       */
      public Builder setOffCourse(boolean value) {
        bitField0_ |= 0x00000100;
        offCourse_ = value;
        return this;
      }
      public Builder clearOffCourse() {
        bitField0_ = (bitField0_ & ~0x00000100);
        offCourse_ = false;
        return this;
      }

      public boolean hasOffCourseDist() {
        return (bitField0_ & 0x00000200) == 0x00000200;
      }
      public float getOffCourseDist() {
        return offCourseDist_;
      }
      /**
       * Marks bit 0x200; any float is kept.
       */
      public Builder setOffCourseDist(float value) {
        bitField0_ |= 0x00000200;
        offCourseDist_ = value;
        return this;
      }
      public Builder clearOffCourseDist() {
        bitField0_ = (bitField0_ & ~0x00000200);
        offCourseDist_ = 0F;
        return this;
      }

      public boolean hasHeading() {
        return (bitField0_ & 0x00000400) == 0x00000400;
      }
      public int getHeading() {
        return heading_;
      }
      /**
       * Marks bit 0x400; no range check.
       */
      public Builder setHeading(int value) {
        bitField0_ |= 0x00000400;
        heading_ = value;
        return this;
      }
      public Builder clearHeading() {
        bitField0_ = (bitField0_ & ~0x00000400);
        heading_ = 0;
        return this;
      }
    }
    static {
      // Creates the shared default with all fields at their zero values and no bits.
      defaultInstance = new State(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read view over all eleven fields for message and builder.
   */
  public interface StateOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    int getBearing();

    int getDistanceToDest();

    int getHeading();

    float getMovingAvg();

    int getMovingTime();

    int getNextNavIndex();

    boolean getOffCourse();

    float getOffCourseDist();

    float getSpeed();

    com.garmin.proto.generated.GDINavigationSyncProto.State.StateType getState();

    int getTimeToDest();

    boolean hasBearing();

    boolean hasDistanceToDest();

    boolean hasHeading();

    boolean hasMovingAvg();

    boolean hasMovingTime();

    boolean hasNextNavIndex();

    boolean hasOffCourse();

    boolean hasOffCourseDist();

    boolean hasSpeed();

    boolean hasState();

    boolean hasTimeToDest();
  }

  /**
   * Wraps one State in field 1; it also declares the extension that attaches this type to an alert
   * message.
   */
  public static final class NavigationDetails extends
      com.google.protobuf.GeneratedMessageLite
      implements NavigationDetailsOrBuilder {
    // Use NavigationDetails.newBuilder() to construct.
    private NavigationDetails(Builder builder) {
      super(builder);
    }
    /**
     * No-init constructor for the shared default.
     */
    public NavigationDetails(boolean noInit) {}

    public static final NavigationDetails defaultInstance;
    public static NavigationDetails getDefaultInstance() {
      return defaultInstance;
    }

    @java.lang.Override
    public NavigationDetails getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bit 0x1 marks state as present.
     */
    public int bitField0_;

    /**
     * Field 1, length-delimited, tag 10.
     */
    public static final int STATE_FIELD_NUMBER = 1;
    public com.garmin.proto.generated.GDINavigationSyncProto.State state_;
    public boolean hasState() { return (bitField0_ & 0x00000001) == 0x00000001; }
    public com.garmin.proto.generated.GDINavigationSyncProto.State getState() { return state_; }

    /**
     * Fills state with State's default instance so the getter never returns null.
     */
    private void initFields() {
      state_ = com.garmin.proto.generated.GDINavigationSyncProto.State.getDefaultInstance();
    }
    /**
     * Cache for isInitialized; nothing here can fail it.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Always passes, because State's own check cannot fail.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the nested State as field 1 when present, after filling the size caches.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasState()) {
        output.writeMessage(1, getState());
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * One tag byte, a varint length and the State's size. Example: a State holding only
     * CALCULATING is 2 bytes, so this message is 1 + 1 + 2 = 4.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasState()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getState());
      }
      memoizedSerializedSize = size;
      return size;
    }
    public static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses bytes; errors come only from malformed input.
     */
    public static NavigationDetails parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static NavigationDetails parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static NavigationDetails parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static NavigationDetails parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the whole stream as one message.
     */
    public static NavigationDetails parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static NavigationDetails parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static NavigationDetails parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static NavigationDetails parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read; null at end of stream.
     */
    public static NavigationDetails parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static NavigationDetails parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(NavigationDetails prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder holding the nested State and its bit.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NavigationDetails, Builder>
        implements NavigationDetailsOrBuilder {
      public int bitField0_;
      /**
       * Starts as State's default instance.
       */
      public com.garmin.proto.generated.GDINavigationSyncProto.State state_ = com.garmin.proto.generated.GDINavigationSyncProto.State.getDefaultInstance();

      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      public static Builder create() {
        return new Builder();
      }

      /**
       * Restores the default State and clears the bit.
       */
      public Builder clear() {
        super.clear();
        state_ = com.garmin.proto.generated.GDINavigationSyncProto.State.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public NavigationDetails getDefaultInstanceForType() {
        return NavigationDetails.getDefaultInstance();
      }

      /**
       * Always true.
       */
      public final boolean isInitialized() {
        return true;
      }
      public NavigationDetails build() {
        NavigationDetails result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      private NavigationDetails buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        NavigationDetails result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies the bit and the State reference without a check.
       */
      public NavigationDetails buildPartial() {
        NavigationDetails result = new NavigationDetails(this);
        int toBits = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          toBits |= 0x00000001;
        }
        result.state_ = state_;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * Skips the default instance by identity; otherwise merges the State field by field through
       * mergeState.
       */
      public Builder mergeFrom(NavigationDetails other) {
        if (other == NavigationDetails.getDefaultInstance()) return this;
        if (other.hasState()) {
          mergeState(other.getState());
        }
        return this;
      }

      /**
       * Decodes until the end of the input; only tag 10 is known.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
            // Field 1 length-delimited; a State already held is merged first so repeated
            // occurrences combine.
            case 10: {
              com.garmin.proto.generated.GDINavigationSyncProto.State.Builder subBuilder = com.garmin.proto.generated.GDINavigationSyncProto.State.newBuilder();
              if (hasState()) {
                subBuilder.mergeFrom(getState());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setState(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      public boolean hasState() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }
      public com.garmin.proto.generated.GDINavigationSyncProto.State getState() {
        return state_;
      }
      /**
       * Null is rejected; replaces any earlier State and sets bit 0x1.
       */
      public Builder setState(com.garmin.proto.generated.GDINavigationSyncProto.State value) {
        if (value == null) {
          throw new NullPointerException();
        }
        state_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Builds from the given builder; State's check always passes, so this does not throw for
       * that reason.
       */
      public Builder setState(com.garmin.proto.generated.GDINavigationSyncProto.State.Builder builderForValue) {
        state_ = builderForValue.build();
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into a present non-default State, otherwise stores value directly. Example:
       * existing speed 1.0 merged with incoming heading 90 gives both; a field present in both
       * takes the incoming value.
       */
      public Builder mergeState(com.garmin.proto.generated.GDINavigationSyncProto.State value) {
        if ((bitField0_ & 0x00000001) == 0x00000001 &&
            state_ !=
              com.garmin.proto.generated.GDINavigationSyncProto.State.getDefaultInstance()) {
          state_ =
            com.garmin.proto.generated.GDINavigationSyncProto.State.newBuilder(state_).mergeFrom(value).buildPartial();
        } else {
          state_ = value;
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Restores the default State and clears bit 0x1.
       */
      public Builder clearState() {
        state_ = com.garmin.proto.generated.GDINavigationSyncProto.State.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
    }
    static {
      // Creates the shared default, which triggers State's static setup.
      defaultInstance = new NavigationDetails(true);
      defaultInstance.initFields();
    }
    /**
     * Field number under which NavigationDetails is carried inside the alert message.
     */
    public static final int NAVIGATION_DETAILS_FIELD_NUMBER = 1002;
    /**
     * Singular extension of the alert type: the arguments are that type's default instance, the
     * value returned when absent, the message default used for parsing, no enum map since this is
     * a message, field number 1002 and the MESSAGE wire type.
     */
    public static final
      com.google.protobuf.GeneratedMessageLite.GeneratedExtension<
        com.garmin.proto.generated.GDIEventSharingProto.AlertNotification,
        NavigationDetails> navigationDetails = com.google.protobuf.GeneratedMessageLite
            .newSingularGeneratedExtension(
          com.garmin.proto.generated.GDIEventSharingProto.AlertNotification.getDefaultInstance(),
          NavigationDetails.getDefaultInstance(),
          NavigationDetails.getDefaultInstance(),
          null,
          1002,
          com.google.protobuf.WireFormat.FieldType.MESSAGE);
  }

  /**
   * Read view over the nested State.
   */
  public interface NavigationDetailsOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    com.garmin.proto.generated.GDINavigationSyncProto.State getState();

    boolean hasState();
  }

  /**
   * Adds the one extension declared here to a registry; an alert parsed with a registry lacking it
   * keeps field 1002 out of reach as NavigationDetails, since the parser skips it as unknown.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(com.garmin.proto.generated.GDINavigationSyncProto.NavigationDetails.navigationDetails);
  }
}
