/*
 * Defines protocol-buffer lite messages for sending a text body to a list of session ids,
 * reporting per-session send errors, and fetching received messages after a sequence number, plus
 * LiveTrackMessagingService, a container that can carry any of the two requests and two responses.
 * Each message is produced by its nested Builder: setters store values and presence bits, build
 * checks required fields, and buildPartial copies fields while translating builder bits into
 * message bits. Parsing runs parseFrom into Builder.mergeFrom, which reads tags in a loop, then
 * buildParsed, which rejects incomplete input. Serialization computes and memoizes
 * getSerializedSize before writeTo emits fields in field-number order. Each class has one shared
 * default instance, filled by a static initializer, which merges and clears treat as the empty
 * value.
 */
package com.garmin.proto.generated;

/**
 * Holder type only: every message, builder, enum and read-only interface is nested in it, and it
 * keeps no state of its own.
 */
public final class GDILiveTrackMessagingProto {
  /**
   * Leaves the registry untouched, because no type in this file declares extensions; the
   * registry-taking parse overloads therefore produce the same results as the ones without it.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view implemented by both LiveTrackMessagingService and its Builder, so code that
   * only inspects the four slots can accept either a finished message or one still being built.
   */
  public interface LiveTrackMessagingServiceOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSendLiveTrackMessageRequest();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest getSendLiveTrackMessageRequest();

    boolean hasSendLiveTrackMessageResponse();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse getSendLiveTrackMessageResponse();

    boolean hasGetLiveTrackMessagesRequest();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest getGetLiveTrackMessagesRequest();

    boolean hasGetLiveTrackMessagesResponse();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse getGetLiveTrackMessagesResponse();
  }

  /**
   * Container message with four optional sub-message slots, field numbers 1 to 4: send request,
   * send response, fetch request and fetch response. Nothing here makes the slots exclusive; any
   * combination may be present at once, each tracked by its own bit in bitField0_ (0x1, 0x2, 0x4,
   * 0x8 in field order).
   */
  public static final class LiveTrackMessagingService extends
      com.google.protobuf.GeneratedMessageLite
      implements LiveTrackMessagingServiceOrBuilder {
    // Use LiveTrackMessagingService.newBuilder() to construct.
    private LiveTrackMessagingService(Builder builder) {
      // Only Builder.buildPartial calls this constructor, and it then assigns every slot and the
      // presence bits itself, so no field is set up here.
      super(builder);

    }
    /**
     * Used only to create the default instance; it leaves every slot null until the static
     * initializer at the end of the class runs initFields.
     */
    public LiveTrackMessagingService(boolean noInit) {}

    /**
     * Shared empty instance. Builder.mergeFrom compares against it by identity to return early,
     * and the sub-message merge methods compare their slots against their types' default instances
     * to choose between replacing and merging.
     */
    public static final LiveTrackMessagingService defaultInstance = new LiveTrackMessagingService(true);
    public static LiveTrackMessagingService getDefaultInstance() {
      return defaultInstance;
    }

    public LiveTrackMessagingService getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits for the four slots; a getter returns whatever object the slot holds, so only
     * these bits tell an explicitly set slot from an unset one that still returns a default
     * instance.
     */
    public int bitField0_;
    public static final int SEND_LIVE_TRACK_MESSAGE_REQUEST_FIELD_NUMBER = 1;
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest sendLiveTrackMessageRequest_;
    /**
     * Presence comes only from bit 0x1, never from comparing the value; a slot set to the default
     * SendLiveTrackMessageRequest still counts as present and is serialized as an empty nested
     * record.
     */
    public boolean hasSendLiveTrackMessageRequest() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest getSendLiveTrackMessageRequest() {
      return sendLiveTrackMessageRequest_;
    }

    public static final int SEND_LIVE_TRACK_MESSAGE_RESPONSE_FIELD_NUMBER = 2;
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse sendLiveTrackMessageResponse_;
    public boolean hasSendLiveTrackMessageResponse() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse getSendLiveTrackMessageResponse() {
      return sendLiveTrackMessageResponse_;
    }

    public static final int GET_LIVE_TRACK_MESSAGES_REQUEST_FIELD_NUMBER = 3;
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest getLiveTrackMessagesRequest_;
    public boolean hasGetLiveTrackMessagesRequest() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest getGetLiveTrackMessagesRequest() {
      return getLiveTrackMessagesRequest_;
    }

    public static final int GET_LIVE_TRACK_MESSAGES_RESPONSE_FIELD_NUMBER = 4;
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse getLiveTrackMessagesResponse_;
    public boolean hasGetLiveTrackMessagesResponse() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse getGetLiveTrackMessagesResponse() {
      return getLiveTrackMessagesResponse_;
    }

    /**
     * Points each slot at its type's default instance so the default container's getters never
     * return null; only the static initializer calls it, because buildPartial assigns every field
     * itself.
     */
    private void initFields() {
      sendLiveTrackMessageRequest_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.getDefaultInstance();
      sendLiveTrackMessageResponse_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.getDefaultInstance();
      getLiveTrackMessagesRequest_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.getDefaultInstance();
      getLiveTrackMessagesResponse_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.getDefaultInstance();
    }
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true. It is never reset,
     * so it relies on the public fields not changing after the first check.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Checks nested required fields only in slots whose bit is set, so an empty container passes.
     * Slot 3 is not checked at all; GetLiveTrackMessagesRequest.isInitialized always returns true,
     * so the outcome is the same.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (hasSendLiveTrackMessageRequest()) {
        if (!getSendLiveTrackMessageRequest().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasSendLiveTrackMessageResponse()) {
        if (!getSendLiveTrackMessageResponse().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasGetLiveTrackMessagesResponse()) {
        if (!getGetLiveTrackMessagesResponse().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Calling getSerializedSize first fills the size caches of this message and of every nested
      // message, so the length prefixes writeMessage emits for each slot come from those caches
      // rather than a fresh recursive walk.
      getSerializedSize();
      // Slots are written in ascending field-number order and only when their bit is set; the
      // bytes written must total exactly what getSerializedSize returned, which holds because both
      // methods test the same bits in the same way.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, sendLiveTrackMessageRequest_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, sendLiveTrackMessageResponse_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getLiveTrackMessagesRequest_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, getLiveTrackMessagesResponse_);
      }
    }

    /**
     * Size cache with -1 meaning not yet computed; like memoizedIsInitialized it is never
     * invalidated, so later changes to the public fields would not be reflected.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Each present slot costs one tag byte, a varint length and the nested bytes. Example: a
     * present send request whose own size is 5 adds 1 + 1 + 5 = 7, and an empty container has size
     * 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, sendLiveTrackMessageRequest_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, sendLiveTrackMessageResponse_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getLiveTrackMessagesRequest_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getLiveTrackMessagesResponse_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static final long serialVersionUID = 0L;
    /**
     * Hands Java serialization to the superclass's replacement object instead of serializing these
     * fields directly.
     */
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each parse overload runs newBuilder().mergeFrom(...) followed by buildParsed, so input that
     * lacks a required nested field fails with InvalidProtocolBufferException instead of yielding
     * a partial message.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is handed down to every nested readMessage call; since nothing here declares
     * extensions it does not change the parsed result.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads until the stream ends, so the stream must hold exactly one message; parseDelimitedFrom
     * is the variant for several messages in one stream.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Expects a varint length prefix before the body and reads only that many bytes. Returns null
     * rather than throwing when the stream is already at its end, so a caller can loop until null.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService parseDelimitedFrom(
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
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Each call returns a new empty builder; nothing is shared between builders created this way.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a copy of prototype by merging it into an empty builder; since every slot is
     * empty, each present sub-message is taken over by reference rather than rebuilt.
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The returned builder begins with this message's slots; setting or merging on it replaces the
     * slot references and never changes this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart using the same bit positions as the message (0x1 through 0x8), so
     * buildPartial copies each presence bit straight across.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService, Builder>
        implements com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingServiceOrBuilder {
      // Construct using com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService.newBuilder()
      public Builder() {
        // The hook it calls is empty; this lite builder has no nested field builders to create up
        // front.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets base-class state, then puts each slot back to its type's default instance and
       * clears its bit, leaving the builder equivalent to a fresh one.
       */
      public Builder clear() {
        super.clear();
        sendLiveTrackMessageRequest_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        sendLiveTrackMessageResponse_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        getLiveTrackMessagesRequest_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        getLiveTrackMessagesResponse_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Copies by building a partial message and merging it into a new builder; the clone and this
       * builder then hold the same sub-message objects, which the setters here only ever replace,
       * never edit.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
      }

      /**
       * Throws the unchecked UninitializedMessageException when isInitialized fails; buildPartial
       * returns the message without that check.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService build() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Same completeness check as build, but converted to the checked
       * InvalidProtocolBufferException that every parse method declares, so malformed input
       * surfaces as a parse error.
       */
      private com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies each slot reference into a new message and rebuilds its presence bits from the
       * builder's; positions match one for one here. Example: builder bits 0x5 give message bits
       * 0x5. The builder stays usable afterwards.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService buildPartial() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService result = new com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.sendLiveTrackMessageRequest_ = sendLiveTrackMessageRequest_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.sendLiveTrackMessageResponse_ = sendLiveTrackMessageResponse_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.getLiveTrackMessagesRequest_ = getLiveTrackMessagesRequest_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.getLiveTrackMessagesResponse_ = getLiveTrackMessagesResponse_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Returns at once when other is the shared default instance. Each slot present in other is
       * merged recursively rather than assigned, so fields already set in this builder's
       * sub-message survive unless other sets them too.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService other) {
        if (other == com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance()) return this;
        if (other.hasSendLiveTrackMessageRequest()) {
          mergeSendLiveTrackMessageRequest(other.getSendLiveTrackMessageRequest());
        }
        if (other.hasSendLiveTrackMessageResponse()) {
          mergeSendLiveTrackMessageResponse(other.getSendLiveTrackMessageResponse());
        }
        if (other.hasGetLiveTrackMessagesRequest()) {
          mergeGetLiveTrackMessagesRequest(other.getGetLiveTrackMessagesRequest());
        }
        if (other.hasGetLiveTrackMessagesResponse()) {
          mergeGetLiveTrackMessagesResponse(other.getGetLiveTrackMessagesResponse());
        }
        return this;
      }

      /**
       * Same rules as the message's isInitialized, but recomputed on every call with no cache,
       * because a builder's state keeps changing.
       */
      public final boolean isInitialized() {
        if (hasSendLiveTrackMessageRequest()) {
          if (!getSendLiveTrackMessageRequest().isInitialized()) {
            return false;
          }
        }
        if (hasSendLiveTrackMessageResponse()) {
          if (!getSendLiveTrackMessageResponse().isInitialized()) {
            return false;
          }
        }
        if (hasGetLiveTrackMessagesResponse()) {
          if (!getGetLiveTrackMessagesResponse().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Loops over tags until end of input. A tag is field number times 8 plus wire type, so 10,
       * 18, 26 and 34 are fields 1 to 4 as length-delimited records; any other tag goes to the
       * default branch.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which is the normal way out of the loop.
            case 0:
              return this;
            // Skips fields this type does not know; parseUnknownField returns false on an
            // end-group tag, which ends this message when it was nested as a group.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              // When slot 1 is already set, its value seeds the sub-builder, so a second field-1
              // record in the input merges into the first, as protocol buffers specify for
              // singular message fields, instead of replacing it.
              com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.newBuilder();
              if (hasSendLiveTrackMessageRequest()) {
                subBuilder.mergeFrom(getSendLiveTrackMessageRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial rather than build, so a nested message lacking required fields does
              // not fail here; the outer buildParsed reports it once parsing has finished.
              setSendLiveTrackMessageRequest(subBuilder.buildPartial());
              break;
            }
            // Field 2 follows the same seed-then-merge rule as field 1 for repeated records.
            case 18: {
              com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.newBuilder();
              if (hasSendLiveTrackMessageResponse()) {
                subBuilder.mergeFrom(getSendLiveTrackMessageResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSendLiveTrackMessageResponse(subBuilder.buildPartial());
              break;
            }
            // Field 3 likewise merges a repeated record into the earlier one rather than replacing
            // it.
            case 26: {
              com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.newBuilder();
              if (hasGetLiveTrackMessagesRequest()) {
                subBuilder.mergeFrom(getGetLiveTrackMessagesRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetLiveTrackMessagesRequest(subBuilder.buildPartial());
              break;
            }
            // Field 4 likewise merges a repeated record into the earlier one.
            case 34: {
              com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.newBuilder();
              if (hasGetLiveTrackMessagesResponse()) {
                subBuilder.mergeFrom(getGetLiveTrackMessagesResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetLiveTrackMessagesResponse(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      /**
       * Same bit layout as the message's bitField0_; buildPartial relies on that to copy bits
       * without remapping.
       */
      public int bitField0_;

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest sendLiveTrackMessageRequest_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.getDefaultInstance();
      public boolean hasSendLiveTrackMessageRequest() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest getSendLiveTrackMessageRequest() {
        return sendLiveTrackMessageRequest_;
      }
      /**
       * Rejects null with NullPointerException before touching state, so a failed call leaves the
       * slot and its bit unchanged.
       */
      public Builder setSendLiveTrackMessageRequest(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        sendLiveTrackMessageRequest_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Calls build on the given builder, so it throws if that builder's message lacks required
       * fields, and the slot is then left unchanged.
       */
      public Builder setSendLiveTrackMessageRequest(
          com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.Builder builderForValue) {
        sendLiveTrackMessageRequest_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * If the slot is present and not the default instance, the two values are combined through a
       * new builder; otherwise value replaces it. Example: an existing request with recipient ids
       * [a] merged with one holding [b] yields ids [a, b], because repeated fields append.
       */
      public Builder mergeSendLiveTrackMessageRequest(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            sendLiveTrackMessageRequest_ != com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.getDefaultInstance()) {
          sendLiveTrackMessageRequest_ =
            com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.newBuilder(sendLiveTrackMessageRequest_).mergeFrom(value).buildPartial();
        } else {
          sendLiveTrackMessageRequest_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Restores the default instance and clears bit 0x1, so hasSendLiveTrackMessageRequest
       * returns false and writeTo omits field 1.
       */
      public Builder clearSendLiveTrackMessageRequest() {
        sendLiveTrackMessageRequest_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse sendLiveTrackMessageResponse_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.getDefaultInstance();
      public boolean hasSendLiveTrackMessageResponse() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse getSendLiveTrackMessageResponse() {
        return sendLiveTrackMessageResponse_;
      }
      public Builder setSendLiveTrackMessageResponse(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        sendLiveTrackMessageResponse_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setSendLiveTrackMessageResponse(
          com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.Builder builderForValue) {
        sendLiveTrackMessageResponse_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Same replace-or-merge rule as mergeSendLiveTrackMessageRequest; merging two send responses
       * appends their error lists and lets a set status in value win.
       */
      public Builder mergeSendLiveTrackMessageResponse(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            sendLiveTrackMessageResponse_ != com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.getDefaultInstance()) {
          sendLiveTrackMessageResponse_ =
            com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.newBuilder(sendLiveTrackMessageResponse_).mergeFrom(value).buildPartial();
        } else {
          sendLiveTrackMessageResponse_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearSendLiveTrackMessageResponse() {
        sendLiveTrackMessageResponse_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest getLiveTrackMessagesRequest_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.getDefaultInstance();
      public boolean hasGetLiveTrackMessagesRequest() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest getGetLiveTrackMessagesRequest() {
        return getLiveTrackMessagesRequest_;
      }
      public Builder setGetLiveTrackMessagesRequest(com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        getLiveTrackMessagesRequest_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setGetLiveTrackMessagesRequest(
          com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.Builder builderForValue) {
        getLiveTrackMessagesRequest_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Same replace-or-merge rule; for a fetch request the only field is scalar, so a set
       * sequence in value overwrites the existing one.
       */
      public Builder mergeGetLiveTrackMessagesRequest(com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            getLiveTrackMessagesRequest_ != com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.getDefaultInstance()) {
          getLiveTrackMessagesRequest_ =
            com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.newBuilder(getLiveTrackMessagesRequest_).mergeFrom(value).buildPartial();
        } else {
          getLiveTrackMessagesRequest_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearGetLiveTrackMessagesRequest() {
        getLiveTrackMessagesRequest_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse getLiveTrackMessagesResponse_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.getDefaultInstance();
      public boolean hasGetLiveTrackMessagesResponse() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse getGetLiveTrackMessagesResponse() {
        return getLiveTrackMessagesResponse_;
      }
      public Builder setGetLiveTrackMessagesResponse(com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        getLiveTrackMessagesResponse_ = value;

        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setGetLiveTrackMessagesResponse(
          com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.Builder builderForValue) {
        getLiveTrackMessagesResponse_ = builderForValue.build();

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Same replace-or-merge rule; merging fetch responses appends their message lists, and a set
       * status or call interval in value overwrites.
       */
      public Builder mergeGetLiveTrackMessagesResponse(com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            getLiveTrackMessagesResponse_ != com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.getDefaultInstance()) {
          getLiveTrackMessagesResponse_ =
            com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.newBuilder(getLiveTrackMessagesResponse_).mergeFrom(value).buildPartial();
        } else {
          getLiveTrackMessagesResponse_ = value;
        }

        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder clearGetLiveTrackMessagesResponse() {
        getLiveTrackMessagesResponse_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
    }

    static {
      // Fills the shared default instance only after it has been constructed, since the
      // constructor it used leaves every slot null.
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by SendLiveTrackMessageRequest and its Builder.
   */
  public interface SendLiveTrackMessageRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<String>
        getRecipientSessionIdsList();
    int getRecipientSessionIdsCount();
    String getRecipientSessionIds(int index);

    boolean hasLiveTrackMessageBody();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody getLiveTrackMessageBody();
  }

  /**
   * Request to deliver one LiveTrackMessageBody to a list of recipient session ids: field 1 is
   * repeated strings, field 2 the required body. An empty recipient list is acceptable at this
   * level; isInitialized checks only the body.
   */
  public static final class SendLiveTrackMessageRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements SendLiveTrackMessageRequestOrBuilder {
    // Use SendLiveTrackMessageRequest.newBuilder() to construct.
    private SendLiveTrackMessageRequest(Builder builder) {
      super(builder);

    }
    public SendLiveTrackMessageRequest(boolean noInit) {}

    public static final SendLiveTrackMessageRequest defaultInstance = new SendLiveTrackMessageRequest(true);
    public static SendLiveTrackMessageRequest getDefaultInstance() {
      return defaultInstance;
    }

    public SendLiveTrackMessageRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Only bit 0x1 is used, for the body; the repeated id list needs no presence bit because an
     * empty list means absent.
     */
    public int bitField0_;
    public static final int RECIPIENT_SESSION_IDS_FIELD_NUMBER = 1;
    /**
     * LazyStringList holds each element as raw bytes or as a String and converts on demand;
     * writeTo uses getByteString so bytes read from input can be written back without a decode and
     * re-encode.
     */
    public com.google.protobuf.LazyStringList recipientSessionIds_;
    /**
     * Returns the message's own list object. Built messages hold an UnmodifiableLazyStringList set
     * by Builder.buildPartial, and the default instance holds LazyStringArrayList.EMPTY.
     */
    public java.util.List<String>
        getRecipientSessionIdsList() {
      return recipientSessionIds_;
    }
    public int getRecipientSessionIdsCount() {
      return recipientSessionIds_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getRecipientSessionIdsCount() -
     * 1.
     */
    public String getRecipientSessionIds(int index) {
      return recipientSessionIds_.get(index);
    }

    public static final int LIVE_TRACK_MESSAGE_BODY_FIELD_NUMBER = 2;
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody liveTrackMessageBody_;
    public boolean hasLiveTrackMessageBody() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody getLiveTrackMessageBody() {
      return liveTrackMessageBody_;
    }

    /**
     * Starts the default instance with the shared empty string list and the body's default
     * instance, so its getters return empty values instead of null.
     */
    private void initFields() {
      recipientSessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      liveTrackMessageBody_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance();
    }
    public byte memoizedIsInitialized = -1;
    /**
     * Requires the body to be present and complete. Example: a request with two recipients but no
     * body fails, and so does one whose body is missing its timestamp.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasLiveTrackMessageBody()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getLiveTrackMessageBody().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // Each id is written as its own field-1 record in list order, so a reader rebuilds the list
      // in the same order; an empty list writes nothing.
      for (int i = 0; i < recipientSessionIds_.size(); i++) {
        output.writeBytes(1, recipientSessionIds_.getByteString(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(2, liveTrackMessageBody_);
      }
    }

    public int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        // Tag 10 fits in one byte, hence 1 per element added after the payload sizes. Example: ids
        // "ab" and "c" cost 1 + 2 and 1 + 1, so dataSize is 5, plus 2 tag bytes, 7 bytes in all.
        int dataSize = 0;
        for (int i = 0; i < recipientSessionIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(recipientSessionIds_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getRecipientSessionIdsList().size();
      }
      // The body costs its tag byte, a varint length and its own memoized size, counted only when
      // bit 0x1 is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, liveTrackMessageBody_);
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

    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed request; null means the stream ended before any prefix was read.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest parseDelimitedFrom(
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
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Unlike the message, bit 0x1 here means the id list is a private mutable copy and bit 0x2
     * means the body is present; buildPartial moves the body bit down to 0x1 when it builds the
     * message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest, Builder>
        implements com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequestOrBuilder {
      // Construct using com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Putting the list back to LazyStringArrayList.EMPTY and clearing 0x1 means the next add
       * copies into a fresh list instead of writing into the shared empty one.
       */
      public Builder clear() {
        super.clear();
        recipientSessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        liveTrackMessageBody_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * buildPartial hands its frozen id list to the message and clears ownership, so the clone
       * and this builder both start from that one unmodifiable list and each copies it on its next
       * change.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.getDefaultInstance();
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest build() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * If the builder owns a mutable list, it is wrapped unmodifiable, passed to the message, and
       * ownership is dropped so a later add copies it first; the message never sees later edits.
       * Example: builder bits 0x3 give message bits 0x1 and leave the builder at 0x2.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest buildPartial() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest result = new com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          recipientSessionIds_ = new com.google.protobuf.UnmodifiableLazyStringList(
              recipientSessionIds_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.recipientSessionIds_ = recipientSessionIds_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.liveTrackMessageBody_ = liveTrackMessageBody_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Ids from other are appended after existing ones. When this list is empty, other's list is
       * shared instead of copied and ownership is cleared, so the next edit copies it rather than
       * changing other. The body is merged field by field.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest other) {
        if (other == com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageRequest.getDefaultInstance()) return this;
        if (!other.recipientSessionIds_.isEmpty()) {
          if (recipientSessionIds_.isEmpty()) {
            recipientSessionIds_ = other.recipientSessionIds_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureRecipientSessionIdsIsMutable();
            recipientSessionIds_.addAll(other.recipientSessionIds_);
          }

        }
        if (other.hasLiveTrackMessageBody()) {
          mergeLiveTrackMessageBody(other.getLiveTrackMessageBody());
        }
        return this;
      }

      /**
       * Same body checks as the message's isInitialized, recomputed on every call.
       */
      public final boolean isInitialized() {
        if (!hasLiveTrackMessageBody()) {
          return false;
        }
        if (!getLiveTrackMessageBody().isInitialized()) {
          return false;
        }
        return true;
      }

      /**
       * Each tag-10 record appends one id as raw bytes, leaving UTF-8 decoding until an element is
       * read. Tag 18 carries the body and merges into any body already read.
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
            case 10: {
              // Makes sure the list is a private copy before appending, since it may still be the
              // shared empty list or a list handed out by buildPartial or taken from another
              // message.
              ensureRecipientSessionIdsIsMutable();
              recipientSessionIds_.add(input.readBytes());
              break;
            }
            case 18: {
              com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.newBuilder();
              if (hasLiveTrackMessageBody()) {
                subBuilder.mergeFrom(getLiveTrackMessageBody());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLiveTrackMessageBody(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      public int bitField0_;

      /**
       * Starts as the shared empty list; ensureRecipientSessionIdsIsMutable replaces it before the
       * first change.
       */
      public com.google.protobuf.LazyStringList recipientSessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write: while bit 0x1 is clear the list may be EMPTY or shared with a built or
       * merged message, so it is copied into a new LazyStringArrayList and the bit set before any
       * change.
       */
      private void ensureRecipientSessionIdsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          recipientSessionIds_ = new com.google.protobuf.LazyStringArrayList(recipientSessionIds_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * Read-only view over the list object held right now; if a later edit triggers
       * copy-on-write, the builder moves to a new list and this view keeps showing the old one.
       */
      public java.util.List<String>
          getRecipientSessionIdsList() {
        return java.util.Collections.unmodifiableList(recipientSessionIds_);
      }
      public int getRecipientSessionIdsCount() {
        return recipientSessionIds_.size();
      }
      public String getRecipientSessionIds(int index) {
        return recipientSessionIds_.get(index);
      }
      /**
       * Replaces an existing element only, so index must lie within the current size; null is
       * rejected before the list is copied.
       */
      public Builder setRecipientSessionIds(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureRecipientSessionIdsIsMutable();
        recipientSessionIds_.set(index, value);
        return this;
      }
      /**
       * Rejects null before copy-on-write, so a failed call leaves the list untouched.
       */
      public Builder addRecipientSessionIds(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureRecipientSessionIdsIsMutable();
        recipientSessionIds_.add(value);
        return this;
      }
      /**
       * Ensures a private list, then appends every element in iteration order through the
       * base-class helper.
       */
      public Builder addAllRecipientSessionIds(
          Iterable<String> values) {
        ensureRecipientSessionIdsIsMutable();
        super.addAll(values, recipientSessionIds_);
        return this;
      }
      /**
       * Drops the list rather than emptying it in place, because the current list may be shared
       * with a message already built.
       */
      public Builder clearRecipientSessionIds() {
        recipientSessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Appends raw bytes without decoding; they are decoded as UTF-8 only when the element is
       * read as a String. Unlike the other mutators it returns nothing, so it cannot be chained.
       */
      public void addRecipientSessionIds(com.google.protobuf.ByteString value) {
        ensureRecipientSessionIdsIsMutable();
        recipientSessionIds_.add(value);
      }

      /**
       * Body slot; its presence bit in this builder is 0x2, not the message's 0x1.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody liveTrackMessageBody_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance();
      public boolean hasLiveTrackMessageBody() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody getLiveTrackMessageBody() {
        return liveTrackMessageBody_;
      }
      /**
       * Rejects null, then stores the body and sets bit 0x2.
       */
      public Builder setLiveTrackMessageBody(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody value) {
        if (value == null) {
          throw new NullPointerException();
        }
        liveTrackMessageBody_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Calls build on the given builder, so a body missing any required field throws here and the
       * slot is left unchanged.
       */
      public Builder setLiveTrackMessageBody(
          com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.Builder builderForValue) {
        liveTrackMessageBody_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * LiveTrackMessageBody holds only scalars, so merging lets each field set in value
       * overwrite. Example: existing id 5 and text "hi" merged with a value that sets only
       * timestamp 100 gives id 5, text "hi", timestamp 100.
       */
      public Builder mergeLiveTrackMessageBody(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            liveTrackMessageBody_ != com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance()) {
          liveTrackMessageBody_ =
            com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.newBuilder(liveTrackMessageBody_).mergeFrom(value).buildPartial();
        } else {
          liveTrackMessageBody_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Restores the default body and clears bit 0x2, which also makes isInitialized fail until a
       * body is set again.
       */
      public Builder clearLiveTrackMessageBody() {
        liveTrackMessageBody_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
    }

    static {
      // Runs initFields on the default instance after construction, since its constructor leaves
      // the list and body null.
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by LiveTrackMessageBody and its Builder.
   */
  public interface LiveTrackMessageBodyOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasMessageId();
    long getMessageId();

    boolean hasMessageText();
    String getMessageText();

    boolean hasTimestamp();
    long getTimestamp();
  }

  /**
   * Message body with three required fields: an unsigned 64-bit id (field 1), text (field 2) and
   * an unsigned 64-bit timestamp (field 3). It is embedded in SendLiveTrackMessageRequest and
   * LiveTrackMessage, and isInitialized fails unless all three are present.
   */
  public static final class LiveTrackMessageBody extends
      com.google.protobuf.GeneratedMessageLite
      implements LiveTrackMessageBodyOrBuilder {
    // Use LiveTrackMessageBody.newBuilder() to construct.
    private LiveTrackMessageBody(Builder builder) {
      super(builder);

    }
    public LiveTrackMessageBody(boolean noInit) {}

    public static final LiveTrackMessageBody defaultInstance = new LiveTrackMessageBody(true);
    public static LiveTrackMessageBody getDefaultInstance() {
      return defaultInstance;
    }

    public LiveTrackMessageBody getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark id, text and timestamp; the builder uses the same positions.
     */
    public int bitField0_;
    public static final int MESSAGE_ID_FIELD_NUMBER = 1;
    /**
     * Holds the unsigned 64-bit value in a signed long, so values of 2^63 and above read back
     * negative while still round-tripping unchanged on the wire.
     */
    public long messageId_;
    public boolean hasMessageId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getMessageId() {
      return messageId_;
    }

    public static final int MESSAGE_TEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the ByteString read from input; getMessageText and
     * getMessageTextBytes convert lazily and store the converted form back here.
     */
    public java.lang.Object messageText_;
    public boolean hasMessageText() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes bytes as UTF-8 on first access. The String is cached only when the bytes are valid
     * UTF-8, so invalid input keeps its original bytes for reserialization while every call
     * returns a freshly decoded copy.
     */
    public String getMessageText() {
      java.lang.Object ref = messageText_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          messageText_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and stores the bytes, so getSerializedSize and writeTo, which both
     * call this, share one encoding; a later getMessageText turns the field back into a String.
     */
    private com.google.protobuf.ByteString
        getMessageTextBytes() {
      java.lang.Object ref = messageText_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        messageText_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    public long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    /**
     * Default values for the shared default instance: 0 for both numbers and an empty text.
     */
    private void initFields() {
      messageId_ = 0L;
      messageText_ = "";
      timestamp_ = 0L;
    }
    public byte memoizedIsInitialized = -1;
    /**
     * All three fields are required. Presence is tested by bit, so an explicitly set id of 0 still
     * passes while an unset one fails.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasMessageId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMessageText()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTimestamp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Example: id 1, text "ok", timestamp 2 encodes as tag 8 with value 1, tag 18 with length 2
      // and the two characters, then tag 24 with value 2: 8 bytes in all, matching
      // getSerializedSize.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, messageId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMessageTextBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt64(3, timestamp_);
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * computeUInt64Size counts one tag byte plus a varint of 1 to 10 bytes; a negative long,
     * meaning a value of 2^63 or more, always takes the full 10.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, messageId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getMessageTextBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(3, timestamp_);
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
     * Parses one body and throws InvalidProtocolBufferException if any of the three required
     * fields is missing from the input.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody parseDelimitedFrom(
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
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with the same three bits as the message, so buildPartial copies them across
     * unchanged.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody, Builder>
        implements com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBodyOrBuilder {
      // Construct using com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its bit, so all three must be set again before
       * build succeeds.
       */
      public Builder clear() {
        super.clear();
        messageId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        messageText_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance();
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody build() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies the text field as whatever form it holds, String or ByteString; the message's
       * getters convert it on first use.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody buildPartial() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody result = new com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.messageId_ = messageId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.messageText_ = messageText_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.timestamp_ = timestamp_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Scalars set in other overwrite. The text is taken through other's getMessageText, so it
       * arrives here as a decoded String rather than the original bytes.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody other) {
        if (other == com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance()) return this;
        if (other.hasMessageId()) {
          setMessageId(other.getMessageId());
        }
        if (other.hasMessageText()) {
          setMessageText(other.getMessageText());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        return this;
      }

      /**
       * Checks the three presence bits without caching, since builder state keeps changing.
       */
      public final boolean isInitialized() {
        if (!hasMessageId()) {
          return false;
        }
        if (!hasMessageText()) {
          return false;
        }
        if (!hasTimestamp()) {
          return false;
        }
        return true;
      }

      /**
       * Tags 8 and 24 are varints for fields 1 and 3, tag 18 the length-delimited text, stored as
       * raw bytes. A field that appears twice keeps the last value read.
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
            case 8: {
              bitField0_ |= 0x00000001;
              messageId_ = input.readUInt64();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              messageText_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              timestamp_ = input.readUInt64();
              break;
            }
          }
        }
      }

      public int bitField0_;

      /**
       * Unsigned 64-bit id in a signed long; any long is accepted, and negative values stand for
       * ids of 2^63 and above.
       */
      public long messageId_ ;
      public boolean hasMessageId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getMessageId() {
        return messageId_;
      }
      /**
       * Sets the presence bit with the value; there is no range check, and any long is encoded as
       * a 64-bit varint.
       */
      public Builder setMessageId(long value) {
        bitField0_ |= 0x00000001;
        messageId_ = value;

        return this;
      }
      /**
       * Clears the bit and restores 0, so the id is omitted from output and isInitialized fails.
       */
      public Builder clearMessageId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        messageId_ = 0L;

        return this;
      }

      /**
       * String or ByteString, as in the message; parsing stores raw bytes here.
       */
      public java.lang.Object messageText_ = "";
      public boolean hasMessageText() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes raw bytes to a String and stores that String back whether or not the bytes were
       * valid UTF-8, so from then on this builder holds the decoded form.
       */
      public String getMessageText() {
        java.lang.Object ref = messageText_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          messageText_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Rejects null before setting the bit, so a failed call leaves the text and its presence
       * unchanged.
       */
      public Builder setMessageText(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        messageText_ = value;

        return this;
      }
      /**
       * Clears the bit and takes the text from the default instance, so the field returns to its
       * initial value and is omitted from output.
       */
      public Builder clearMessageText() {
        bitField0_ = (bitField0_ & ~0x00000002);
        messageText_ = getDefaultInstance().getMessageText();

        return this;
      }
      /**
       * Stores raw bytes without decoding them; the getters decode them later. It returns nothing,
       * so it cannot be chained.
       */
      public void setMessageText(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000002;
        messageText_ = value;

      }

      /**
       * Unsigned 64-bit timestamp in a signed long, with the same negative-value reading as the
       * id.
       */
      public long timestamp_ ;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getTimestamp() {
        return timestamp_;
      }
      /**
       * Sets the presence bit with the value; like setMessageId it accepts any long.
       */
      public Builder setTimestamp(long value) {
        bitField0_ |= 0x00000004;
        timestamp_ = value;

        return this;
      }
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000004);
        timestamp_ = 0L;

        return this;
      }
    }

    static {
      // Sets the default instance's fields after construction.
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by SendLiveTrackMessageResponse and its Builder.
   */
  public interface SendLiveTrackMessageResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSendLiveTrackMessageStatus();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus getSendLiveTrackMessageStatus();

    java.util.List<com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError> 
        getSendLiveTrackMessageErrorsList();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError getSendLiveTrackMessageErrors(int index);
    int getSendLiveTrackMessageErrorsCount();
  }

  /**
   * Result of a send: an optional overall status (field 1) and any number of
   * SendLiveTrackMessageError entries (field 2). An absent status reads as OK, so
   * hasSendLiveTrackMessageStatus is the only way to tell an unset status from an explicit OK.
   */
  public static final class SendLiveTrackMessageResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements SendLiveTrackMessageResponseOrBuilder {
    // Use SendLiveTrackMessageResponse.newBuilder() to construct.
    private SendLiveTrackMessageResponse(Builder builder) {
      super(builder);

    }
    public SendLiveTrackMessageResponse(boolean noInit) {}

    public static final SendLiveTrackMessageResponse defaultInstance = new SendLiveTrackMessageResponse(true);
    public static SendLiveTrackMessageResponse getDefaultInstance() {
      return defaultInstance;
    }

    public SendLiveTrackMessageResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Only bit 0x1, for the status, is used; the error list needs no bit because empty means
     * absent.
     */
    public int bitField0_;
    public static final int SEND_LIVE_TRACK_MESSAGE_STATUS_FIELD_NUMBER = 1;
    /**
     * Defaults to OK through initFields; an unrecognized number in the input never reaches this
     * field.
     */
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus sendLiveTrackMessageStatus_;
    public boolean hasSendLiveTrackMessageStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus getSendLiveTrackMessageStatus() {
      return sendLiveTrackMessageStatus_;
    }

    public static final int SEND_LIVE_TRACK_MESSAGE_ERRORS_FIELD_NUMBER = 2;
    /**
     * Built messages hold a list wrapped by Collections.unmodifiableList, and the default instance
     * holds Collections.emptyList().
     */
    public java.util.List<com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError> sendLiveTrackMessageErrors_;
    public java.util.List<com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError> getSendLiveTrackMessageErrorsList() {
      return sendLiveTrackMessageErrors_;
    }
    /**
     * Returns the same list object, typed as read-only views of the error entries.
     */
    public java.util.List<? extends com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageErrorOrBuilder> 
        getSendLiveTrackMessageErrorsOrBuilderList() {
      return sendLiveTrackMessageErrors_;
    }
    public int getSendLiveTrackMessageErrorsCount() {
      return sendLiveTrackMessageErrors_.size();
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError getSendLiveTrackMessageErrors(int index) {
      return sendLiveTrackMessageErrors_.get(index);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageErrorOrBuilder getSendLiveTrackMessageErrorsOrBuilder(
        int index) {
      return sendLiveTrackMessageErrors_.get(index);
    }

    /**
     * Gives the default instance status OK and an empty error list so its getters never return
     * null.
     */
    private void initFields() {
      sendLiveTrackMessageStatus_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus.OK;
      sendLiveTrackMessageErrors_ = java.util.Collections.emptyList();
    }
    public byte memoizedIsInitialized = -1;
    /**
     * The status is optional; only each error entry's required type is checked. Example: a
     * response with no errors passes even without a status, but one whose second error lacks its
     * type fails.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getSendLiveTrackMessageErrorsCount(); i++) {
        if (!getSendLiveTrackMessageErrors(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // writeEnum writes the numeric value, so TIMEOUT goes out as 3; each error then follows as
      // its own field-2 record in list order.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, sendLiveTrackMessageStatus_.getNumber());
      }
      for (int i = 0; i < sendLiveTrackMessageErrors_.size(); i++) {
        output.writeMessage(2, sendLiveTrackMessageErrors_.get(i));
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * The status costs a tag byte plus a one-byte varint for values 0 to 7; each error adds a tag
     * byte, its varint length and its own memoized size.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, sendLiveTrackMessageStatus_.getNumber());
      }
      for (int i = 0; i < sendLiveTrackMessageErrors_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, sendLiveTrackMessageErrors_.get(i));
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

    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed response; null means the stream ended before any prefix was read.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse parseDelimitedFrom(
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
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * In this builder bit 0x1 is status presence and bit 0x2 marks the error list as a private
     * mutable copy; only the status bit is passed to the message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse, Builder>
        implements com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponseOrBuilder {
      // Construct using com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Restores OK and the shared empty list and clears both bits, so the next add copies into a
       * new list.
       */
      public Builder clear() {
        super.clear();
        sendLiveTrackMessageStatus_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus.OK;
        bitField0_ = (bitField0_ & ~0x00000001);
        sendLiveTrackMessageErrors_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * The clone and this builder share the error list frozen by buildPartial until one of them
       * edits it.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.getDefaultInstance();
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse build() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Wraps an owned error list as unmodifiable before handing it over and drops ownership, so
       * later builder edits copy the list and never reach the built message. Example: builder bits
       * 0x3 give message bits 0x1 and leave the builder at 0x1.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse buildPartial() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse result = new com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.sendLiveTrackMessageStatus_ = sendLiveTrackMessageStatus_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          sendLiveTrackMessageErrors_ = java.util.Collections.unmodifiableList(sendLiveTrackMessageErrors_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.sendLiveTrackMessageErrors_ = sendLiveTrackMessageErrors_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * A status set in other overwrites this one. Errors from other are appended; when this list
       * is empty other's list is shared and ownership cleared, so the next edit copies it.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse other) {
        if (other == com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.getDefaultInstance()) return this;
        if (other.hasSendLiveTrackMessageStatus()) {
          setSendLiveTrackMessageStatus(other.getSendLiveTrackMessageStatus());
        }
        if (!other.sendLiveTrackMessageErrors_.isEmpty()) {
          if (sendLiveTrackMessageErrors_.isEmpty()) {
            sendLiveTrackMessageErrors_ = other.sendLiveTrackMessageErrors_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureSendLiveTrackMessageErrorsIsMutable();
            sendLiveTrackMessageErrors_.addAll(other.sendLiveTrackMessageErrors_);
          }

        }
        return this;
      }

      /**
       * Checks only that every error entry has its type; the status is not required, so a builder
       * with no errors always passes.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getSendLiveTrackMessageErrorsCount(); i++) {
          if (!getSendLiveTrackMessageErrors(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Tag 8 is the status varint and tag 18 one error record; anything else is skipped through
       * parseUnknownField.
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
            case 8: {
              // valueOf returns null for numbers it does not know, and such a value is dropped,
              // leaving the status and its bit as they were. Example: a raw 9 is skipped; a raw 3
              // sets TIMEOUT.
              int rawValue = input.readEnum();
              com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus value = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000001;
                sendLiveTrackMessageStatus_ = value;
              }
              break;
            }
            case 18: {
              // Each field-2 record starts from an empty sub-builder and is appended, so repeated
              // records add separate errors rather than merging.
              com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addSendLiveTrackMessageErrors(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      public int bitField0_;

      /**
       * Starts at OK; bit 0x1 records whether it was set.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus sendLiveTrackMessageStatus_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus.OK;
      public boolean hasSendLiveTrackMessageStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus getSendLiveTrackMessageStatus() {
        return sendLiveTrackMessageStatus_;
      }
      /**
       * Rejects null, then sets bit 0x1 along with the value.
       */
      public Builder setSendLiveTrackMessageStatus(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        sendLiveTrackMessageStatus_ = value;

        return this;
      }
      /**
       * Clears the bit and restores OK, the value read when the status is absent.
       */
      public Builder clearSendLiveTrackMessageStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        sendLiveTrackMessageStatus_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageResponse.SendLiveTrackMessageStatus.OK;

        return this;
      }

      public java.util.List<com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError> sendLiveTrackMessageErrors_ = java.util.Collections.emptyList();
      /**
       * Copy-on-write for the error list: while bit 0x2 is clear it may be the shared empty list
       * or a list shared with a message, so it is copied into a new ArrayList first.
       */
      private void ensureSendLiveTrackMessageErrorsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          sendLiveTrackMessageErrors_ = new java.util.ArrayList<com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError>(sendLiveTrackMessageErrors_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Read-only view over the list object held right now; a later copy-on-write leaves this view
       * on the old list.
       */
      public java.util.List<com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError> getSendLiveTrackMessageErrorsList() {
        return java.util.Collections.unmodifiableList(sendLiveTrackMessageErrors_);
      }
      public int getSendLiveTrackMessageErrorsCount() {
        return sendLiveTrackMessageErrors_.size();
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError getSendLiveTrackMessageErrors(int index) {
        return sendLiveTrackMessageErrors_.get(index);
      }
      /**
       * Replaces an existing entry, so index must lie within the current size; null is rejected
       * before the list is copied.
       */
      public Builder setSendLiveTrackMessageErrors(
          int index, com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSendLiveTrackMessageErrorsIsMutable();
        sendLiveTrackMessageErrors_.set(index, value);

        return this;
      }
      /**
       * Calls build on the given builder, so an entry missing its type throws here.
       */
      public Builder setSendLiveTrackMessageErrors(
          int index, com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.Builder builderForValue) {
        ensureSendLiveTrackMessageErrorsIsMutable();
        sendLiveTrackMessageErrors_.set(index, builderForValue.build());

        return this;
      }
      /**
       * Rejects null before copy-on-write, so a failed call leaves the list untouched.
       */
      public Builder addSendLiveTrackMessageErrors(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSendLiveTrackMessageErrorsIsMutable();
        sendLiveTrackMessageErrors_.add(value);

        return this;
      }
      /**
       * Inserts at index and shifts later entries up by one; index may equal the current size to
       * append.
       */
      public Builder addSendLiveTrackMessageErrors(
          int index, com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSendLiveTrackMessageErrorsIsMutable();
        sendLiveTrackMessageErrors_.add(index, value);

        return this;
      }
      /**
       * Builds the entry first, so a builder without a type throws and nothing is added.
       */
      public Builder addSendLiveTrackMessageErrors(
          com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.Builder builderForValue) {
        ensureSendLiveTrackMessageErrorsIsMutable();
        sendLiveTrackMessageErrors_.add(builderForValue.build());

        return this;
      }
      public Builder addSendLiveTrackMessageErrors(
          int index, com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.Builder builderForValue) {
        ensureSendLiveTrackMessageErrorsIsMutable();
        sendLiveTrackMessageErrors_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Ensures a private list, then appends every value in iteration order through the base-class
       * helper.
       */
      public Builder addAllSendLiveTrackMessageErrors(
          Iterable<? extends com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError> values) {
        ensureSendLiveTrackMessageErrorsIsMutable();
        super.addAll(values, sendLiveTrackMessageErrors_);
        return this;
      }
      /**
       * Drops the list rather than emptying it in place, because the current list may be shared
       * with a built message.
       */
      public Builder clearSendLiveTrackMessageErrors() {
        sendLiveTrackMessageErrors_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Removes the entry at index and shifts later ones down; the index must exist.
       */
      public Builder removeSendLiveTrackMessageErrors(int index) {
        ensureSendLiveTrackMessageErrorsIsMutable();
        sendLiveTrackMessageErrors_.remove(index);

        return this;
      }
    }

    /**
     * Overall send outcomes with fixed wire numbers 0 to 7. The constructor's first argument is
     * the declaration index and is not stored; getNumber returns the second.
     */
    public enum SendLiveTrackMessageStatus
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      UNKNOWN_ERROR(1, 1),
      NETWORK_FAILURE(2, 2),
      TIMEOUT(3, 3),
      SERVER_ERROR(4, 4),
      INVALID_SERVER_RESPONSE(5, 5),
      NOT_LIVE_TRACKING(6, 6),
      EMPTY_SESSION_IDS(7, 7),
      ;

      public static final int OK_VALUE = 0;
      public static final int UNKNOWN_ERROR_VALUE = 1;
      public static final int NETWORK_FAILURE_VALUE = 2;
      public static final int TIMEOUT_VALUE = 3;
      public static final int SERVER_ERROR_VALUE = 4;
      public static final int INVALID_SERVER_RESPONSE_VALUE = 5;
      public static final int NOT_LIVE_TRACKING_VALUE = 6;
      public static final int EMPTY_SESSION_IDS_VALUE = 7;


      public final int getNumber() { return value; }

      /**
       * Returns null for any number outside 0 to 7; the parser relies on that null to drop values
       * it does not know.
       */
      public static SendLiveTrackMessageStatus valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return UNKNOWN_ERROR;
          case 2: return NETWORK_FAILURE;
          case 3: return TIMEOUT;
          case 4: return SERVER_ERROR;
          case 5: return INVALID_SERVER_RESPONSE;
          case 6: return NOT_LIVE_TRACKING;
          case 7: return EMPTY_SESSION_IDS;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<SendLiveTrackMessageStatus>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup the library uses to map wire numbers to constants; it delegates to valueOf and so
       * also returns null for unknown numbers.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<SendLiveTrackMessageStatus>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<SendLiveTrackMessageStatus>() {
              public SendLiveTrackMessageStatus findValueByNumber(int number) {
                return SendLiveTrackMessageStatus.valueOf(number);
              }
            };

      /**
       * Wire number written by writeEnum and counted by computeEnumSize.
       */
      public final int value;

      private SendLiveTrackMessageStatus(int index, int value) {
        this.value = value;
      }
    }

    static {
      // Sets the default instance's status and empty list after construction.
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by SendLiveTrackMessageError and its Builder.
   */
  public interface SendLiveTrackMessageErrorOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<String>
        getSessionIdsList();
    int getSessionIdsCount();
    String getSessionIds(int index);

    boolean hasLiveTrackMessageErrorType();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType getLiveTrackMessageErrorType();

    boolean hasErrorMessageText();
    String getErrorMessageText();
  }

  /**
   * One failure entry in a send response: the session ids it concerns (field 1, repeated), a
   * required LiveTrackMessageErrorType (field 2) and optional text (field 3). Only the type is
   * needed for isInitialized.
   */
  public static final class SendLiveTrackMessageError extends
      com.google.protobuf.GeneratedMessageLite
      implements SendLiveTrackMessageErrorOrBuilder {
    // Use SendLiveTrackMessageError.newBuilder() to construct.
    private SendLiveTrackMessageError(Builder builder) {
      super(builder);

    }
    public SendLiveTrackMessageError(boolean noInit) {}

    public static final SendLiveTrackMessageError defaultInstance = new SendLiveTrackMessageError(true);
    public static SendLiveTrackMessageError getDefaultInstance() {
      return defaultInstance;
    }

    public SendLiveTrackMessageError getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * In the message bit 0x1 is the error type and 0x2 the text; the builder uses different
     * positions, shifted by buildPartial.
     */
    public int bitField0_;
    public static final int SESSION_IDS_FIELD_NUMBER = 1;
    /**
     * Lazy string list like the recipient list of SendLiveTrackMessageRequest; elements may remain
     * raw bytes until read.
     */
    public com.google.protobuf.LazyStringList sessionIds_;
    public java.util.List<String>
        getSessionIdsList() {
      return sessionIds_;
    }
    public int getSessionIdsCount() {
      return sessionIds_.size();
    }
    public String getSessionIds(int index) {
      return sessionIds_.get(index);
    }

    public static final int LIVE_TRACK_MESSAGE_ERROR_TYPE_FIELD_NUMBER = 2;
    /**
     * Defaults to UNKNOWN_ERROR, which is also wire number 0; hasLiveTrackMessageErrorType tells
     * an explicit 0 from an unset field.
     */
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType liveTrackMessageErrorType_;
    public boolean hasLiveTrackMessageErrorType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType getLiveTrackMessageErrorType() {
      return liveTrackMessageErrorType_;
    }

    public static final int ERROR_MESSAGE_TEXT_FIELD_NUMBER = 3;
    public java.lang.Object errorMessageText_;
    public boolean hasErrorMessageText() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same caching rule as LiveTrackMessageBody.getMessageText: the decoded String replaces the
     * stored bytes only when they are valid UTF-8.
     */
    public String getErrorMessageText() {
      java.lang.Object ref = errorMessageText_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          errorMessageText_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and keeps the bytes for the following size and write calls.
     */
    private com.google.protobuf.ByteString
        getErrorMessageTextBytes() {
      java.lang.Object ref = errorMessageText_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        errorMessageText_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Default instance gets an empty id list, UNKNOWN_ERROR and empty text.
     */
    private void initFields() {
      sessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      liveTrackMessageErrorType_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType.UNKNOWN_ERROR;
      errorMessageText_ = "";
    }
    public byte memoizedIsInitialized = -1;
    /**
     * Only the type is required; ids may be empty and the text may be absent.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasLiveTrackMessageErrorType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Order on the wire is ids, then type, then text, matching field numbers 1 to 3.
      getSerializedSize();
      for (int i = 0; i < sessionIds_.size(); i++) {
        output.writeBytes(1, sessionIds_.getByteString(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(2, liveTrackMessageErrorType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, getErrorMessageTextBytes());
      }
    }

    public int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        // One tag byte per id, as in the request. Example: one id of 3 ASCII characters costs 1 +
        // 3 + 1 = 5, and type RECIPIENT_SESSION_ENDED adds tag 16 and value 4, 2 bytes, for 7
        // without text.
        int dataSize = 0;
        for (int i = 0; i < sessionIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(sessionIds_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getSessionIdsList().size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, liveTrackMessageErrorType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getErrorMessageTextBytes());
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

    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed error entry; null means the stream ended before any prefix was
     * read.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError parseDelimitedFrom(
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
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder bits are 0x1 for ownership of the id list, 0x2 for the type and 0x4 for the text;
     * buildPartial shifts the last two down to 0x1 and 0x2 in the message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError, Builder>
        implements com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageErrorOrBuilder {
      // Construct using com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets all three fields and clears all three bits, so a type must be set again before
       * build succeeds.
       */
      public Builder clear() {
        super.clear();
        sessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        liveTrackMessageErrorType_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType.UNKNOWN_ERROR;
        bitField0_ = (bitField0_ & ~0x00000002);
        errorMessageText_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.getDefaultInstance();
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError build() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Freezes an owned id list and remaps the other bits. Example: builder bits 0x7 give message
       * bits 0x3 and leave the builder at 0x6.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError buildPartial() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError result = new com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          sessionIds_ = new com.google.protobuf.UnmodifiableLazyStringList(
              sessionIds_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.sessionIds_ = sessionIds_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.liveTrackMessageErrorType_ = liveTrackMessageErrorType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.errorMessageText_ = errorMessageText_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Ids from other are appended, or other's list is shared when this one is empty, with
       * ownership cleared; a type or text set in other overwrites, the text arriving as a decoded
       * String.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError other) {
        if (other == com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.getDefaultInstance()) return this;
        if (!other.sessionIds_.isEmpty()) {
          if (sessionIds_.isEmpty()) {
            sessionIds_ = other.sessionIds_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureSessionIdsIsMutable();
            sessionIds_.addAll(other.sessionIds_);
          }

        }
        if (other.hasLiveTrackMessageErrorType()) {
          setLiveTrackMessageErrorType(other.getLiveTrackMessageErrorType());
        }
        if (other.hasErrorMessageText()) {
          setErrorMessageText(other.getErrorMessageText());
        }
        return this;
      }

      /**
       * Only the type bit 0x2 is tested; the id list and text never affect the result.
       */
      public final boolean isInitialized() {
        if (!hasLiveTrackMessageErrorType()) {
          return false;
        }
        return true;
      }

      /**
       * Tag 10 appends one raw id, tag 16 is the type as a varint, and tag 26 is the text kept as
       * raw bytes; a repeated text record keeps the last one.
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
            case 10: {
              ensureSessionIdsIsMutable();
              sessionIds_.add(input.readBytes());
              break;
            }
            case 16: {
              // An unknown type number maps to null and is skipped, leaving the type unset, which
              // then makes buildParsed fail for this entry unless a valid type appears elsewhere.
              int rawValue = input.readEnum();
              com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType value = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000002;
                liveTrackMessageErrorType_ = value;
              }
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              errorMessageText_ = input.readBytes();
              break;
            }
          }
        }
      }

      public int bitField0_;

      public com.google.protobuf.LazyStringList sessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write for the id list under bit 0x1: copies into a new LazyStringArrayList before
       * the first change.
       */
      private void ensureSessionIdsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          sessionIds_ = new com.google.protobuf.LazyStringArrayList(sessionIds_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * Read-only view over the current list object; a later copy-on-write leaves the view on the
       * old list.
       */
      public java.util.List<String>
          getSessionIdsList() {
        return java.util.Collections.unmodifiableList(sessionIds_);
      }
      public int getSessionIdsCount() {
        return sessionIds_.size();
      }
      public String getSessionIds(int index) {
        return sessionIds_.get(index);
      }
      /**
       * Replaces an existing element only, so index must exist; null is rejected before the list
       * is copied.
       */
      public Builder setSessionIds(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureSessionIdsIsMutable();
        sessionIds_.set(index, value);
        return this;
      }
      public Builder addSessionIds(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureSessionIdsIsMutable();
        sessionIds_.add(value);
        return this;
      }
      /**
       * Ensures a private list, then appends every value in iteration order through the base-class
       * helper.
       */
      public Builder addAllSessionIds(
          Iterable<String> values) {
        ensureSessionIdsIsMutable();
        super.addAll(values, sessionIds_);
        return this;
      }
      /**
       * Drops the list rather than emptying it in place, since it may be shared with a built
       * message.
       */
      public Builder clearSessionIds() {
        sessionIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Appends raw bytes without decoding; returns nothing, so it cannot be chained.
       */
      public void addSessionIds(com.google.protobuf.ByteString value) {
        ensureSessionIdsIsMutable();
        sessionIds_.add(value);
      }

      /**
       * Builder-side type, under bit 0x2 here rather than the message's 0x1.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType liveTrackMessageErrorType_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType.UNKNOWN_ERROR;
      public boolean hasLiveTrackMessageErrorType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType getLiveTrackMessageErrorType() {
        return liveTrackMessageErrorType_;
      }
      /**
       * Rejects null, then sets bit 0x2 and the type.
       */
      public Builder setLiveTrackMessageErrorType(com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        liveTrackMessageErrorType_ = value;

        return this;
      }
      /**
       * Clears the bit and restores UNKNOWN_ERROR, which makes isInitialized fail until a type is
       * set.
       */
      public Builder clearLiveTrackMessageErrorType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        liveTrackMessageErrorType_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.SendLiveTrackMessageError.LiveTrackMessageErrorType.UNKNOWN_ERROR;

        return this;
      }

      public java.lang.Object errorMessageText_ = "";
      public boolean hasErrorMessageText() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes stored bytes and keeps the decoded String whether or not they were valid UTF-8.
       */
      public String getErrorMessageText() {
        java.lang.Object ref = errorMessageText_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          errorMessageText_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Rejects null before setting bit 0x4, so a failed call changes nothing.
       */
      public Builder setErrorMessageText(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        errorMessageText_ = value;

        return this;
      }
      /**
       * Clears bit 0x4 and takes the text from the default instance, so no text is written.
       */
      public Builder clearErrorMessageText() {
        bitField0_ = (bitField0_ & ~0x00000004);
        errorMessageText_ = getDefaultInstance().getErrorMessageText();

        return this;
      }
      /**
       * Stores raw bytes for the text and sets bit 0x4; decoding happens only when the text is
       * read.
       */
      public void setErrorMessageText(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000004;
        errorMessageText_ = value;

      }
    }

    /**
     * Error kinds with fixed wire numbers 0 to 4; UNKNOWN_ERROR is 0 and is also what the getter
     * returns when the field is unset.
     */
    public enum LiveTrackMessageErrorType
        implements com.google.protobuf.Internal.EnumLite {
      UNKNOWN_ERROR(0, 0),
      SENDER_SESSION_INVALID(1, 1),
      SENDER_SESSION_ENDED(2, 2),
      RECIPIENT_SESSION_INVALID(3, 3),
      RECIPIENT_SESSION_ENDED(4, 4),
      ;

      public static final int UNKNOWN_ERROR_VALUE = 0;
      public static final int SENDER_SESSION_INVALID_VALUE = 1;
      public static final int SENDER_SESSION_ENDED_VALUE = 2;
      public static final int RECIPIENT_SESSION_INVALID_VALUE = 3;
      public static final int RECIPIENT_SESSION_ENDED_VALUE = 4;


      public final int getNumber() { return value; }

      /**
       * Returns null for numbers outside 0 to 4, which the parser uses to skip values it does not
       * know.
       */
      public static LiveTrackMessageErrorType valueOf(int value) {
        switch (value) {
          case 0: return UNKNOWN_ERROR;
          case 1: return SENDER_SESSION_INVALID;
          case 2: return SENDER_SESSION_ENDED;
          case 3: return RECIPIENT_SESSION_INVALID;
          case 4: return RECIPIENT_SESSION_ENDED;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<LiveTrackMessageErrorType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Library lookup from wire numbers to constants, delegating to valueOf.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<LiveTrackMessageErrorType>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<LiveTrackMessageErrorType>() {
              public LiveTrackMessageErrorType findValueByNumber(int number) {
                return LiveTrackMessageErrorType.valueOf(number);
              }
            };

      public final int value;

      private LiveTrackMessageErrorType(int index, int value) {
        this.value = value;
      }
    }

    static {
      // Sets the default instance's fields after construction.
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by GetLiveTrackMessagesRequest and its Builder.
   */
  public interface GetLiveTrackMessagesRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasLastReceivedTrackerMessageSeq();
    long getLastReceivedTrackerMessageSeq();
  }

  /**
   * Fetch request carrying one optional unsigned 64-bit field, lastReceivedTrackerMessageSeq
   * (field 1). It has no required fields, so isInitialized is always true and an empty request is
   * valid; hasLastReceivedTrackerMessageSeq separates an unset value from an explicit 0.
   */
  public static final class GetLiveTrackMessagesRequest extends
      com.google.protobuf.GeneratedMessageLite
      implements GetLiveTrackMessagesRequestOrBuilder {
    // Use GetLiveTrackMessagesRequest.newBuilder() to construct.
    private GetLiveTrackMessagesRequest(Builder builder) {
      super(builder);

    }
    public GetLiveTrackMessagesRequest(boolean noInit) {}

    public static final GetLiveTrackMessagesRequest defaultInstance = new GetLiveTrackMessagesRequest(true);
    public static GetLiveTrackMessagesRequest getDefaultInstance() {
      return defaultInstance;
    }

    public GetLiveTrackMessagesRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    public int bitField0_;
    public static final int LAST_RECEIVED_TRACKER_MESSAGE_SEQ_FIELD_NUMBER = 1;
    /**
     * Unsigned 64-bit value in a signed long; values of 2^63 and above read back negative.
     */
    public long lastReceivedTrackerMessageSeq_;
    public boolean hasLastReceivedTrackerMessageSeq() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getLastReceivedTrackerMessageSeq() {
      return lastReceivedTrackerMessageSeq_;
    }

    private void initFields() {
      lastReceivedTrackerMessageSeq_ = 0L;
    }
    public byte memoizedIsInitialized = -1;
    /**
     * No required fields exist, so the first call stores 1 and every later call returns true from
     * the cache.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Example: sequence 300 is written as tag 8 then the varint bytes 0xAC 0x02, 3 bytes in all,
      // matching getSerializedSize.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, lastReceivedTrackerMessageSeq_);
      }
    }

    public int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // An unset sequence contributes nothing, so an empty request serializes to 0 bytes.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, lastReceivedTrackerMessageSeq_);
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

    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed request; null means the stream ended before any prefix was read.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest parseDelimitedFrom(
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
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with the same single bit 0x1 as the message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest, Builder>
        implements com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequestOrBuilder {
      // Construct using com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.newBuilder()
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
        lastReceivedTrackerMessageSeq_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.getDefaultInstance();
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest build() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies the sequence and its bit straight across; nothing needs freezing because there is
       * no list.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest buildPartial() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest result = new com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.lastReceivedTrackerMessageSeq_ = lastReceivedTrackerMessageSeq_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * A sequence set in other overwrites this one; an unset one leaves it alone.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest other) {
        if (other == com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesRequest.getDefaultInstance()) return this;
        if (other.hasLastReceivedTrackerMessageSeq()) {
          setLastReceivedTrackerMessageSeq(other.getLastReceivedTrackerMessageSeq());
        }
        return this;
      }

      /**
       * Always true, matching the message, because there is nothing to require.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Only tag 8 is recognized; a repeated field-1 record keeps the last value.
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
            case 8: {
              bitField0_ |= 0x00000001;
              lastReceivedTrackerMessageSeq_ = input.readUInt64();
              break;
            }
          }
        }
      }

      public int bitField0_;

      public long lastReceivedTrackerMessageSeq_ ;
      public boolean hasLastReceivedTrackerMessageSeq() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getLastReceivedTrackerMessageSeq() {
        return lastReceivedTrackerMessageSeq_;
      }
      /**
       * Sets bit 0x1 with the value; any long is accepted.
       */
      public Builder setLastReceivedTrackerMessageSeq(long value) {
        bitField0_ |= 0x00000001;
        lastReceivedTrackerMessageSeq_ = value;

        return this;
      }
      /**
       * Clears the bit and restores 0, so the field is omitted from output.
       */
      public Builder clearLastReceivedTrackerMessageSeq() {
        bitField0_ = (bitField0_ & ~0x00000001);
        lastReceivedTrackerMessageSeq_ = 0L;

        return this;
      }
    }

    static {
      // Sets the default instance's sequence after construction.
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by GetLiveTrackMessagesResponse and its Builder.
   */
  public interface GetLiveTrackMessagesResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGetLiveTrackMessagesStatus();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus getGetLiveTrackMessagesStatus();

    java.util.List<com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage> 
        getLiveTrackMessagesList();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage getLiveTrackMessages(int index);
    int getLiveTrackMessagesCount();

    boolean hasCallInterval();
    int getCallInterval();
  }

  /**
   * Fetch result: a required status (field 1), zero or more LiveTrackMessage entries (field 2) and
   * an optional unsigned 32-bit callInterval (field 3). Every listed message must itself be
   * complete for the response to pass isInitialized.
   */
  public static final class GetLiveTrackMessagesResponse extends
      com.google.protobuf.GeneratedMessageLite
      implements GetLiveTrackMessagesResponseOrBuilder {
    // Use GetLiveTrackMessagesResponse.newBuilder() to construct.
    private GetLiveTrackMessagesResponse(Builder builder) {
      super(builder);

    }
    public GetLiveTrackMessagesResponse(boolean noInit) {}

    public static final GetLiveTrackMessagesResponse defaultInstance = new GetLiveTrackMessagesResponse(true);
    public static GetLiveTrackMessagesResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetLiveTrackMessagesResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * In the message bit 0x1 is the status and 0x2 the call interval; the builder places the
     * interval at 0x4.
     */
    public int bitField0_;
    public static final int GET_LIVE_TRACK_MESSAGES_STATUS_FIELD_NUMBER = 1;
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus getLiveTrackMessagesStatus_;
    public boolean hasGetLiveTrackMessagesStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus getGetLiveTrackMessagesStatus() {
      return getLiveTrackMessagesStatus_;
    }

    public static final int LIVE_TRACK_MESSAGES_FIELD_NUMBER = 2;
    /**
     * Built messages hold a list wrapped by Collections.unmodifiableList; the default instance
     * holds Collections.emptyList().
     */
    public java.util.List<com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage> liveTrackMessages_;
    public java.util.List<com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage> getLiveTrackMessagesList() {
      return liveTrackMessages_;
    }
    /**
     * Same list object, typed as read-only views of the messages.
     */
    public java.util.List<? extends com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageOrBuilder> 
        getLiveTrackMessagesOrBuilderList() {
      return liveTrackMessages_;
    }
    public int getLiveTrackMessagesCount() {
      return liveTrackMessages_.size();
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage getLiveTrackMessages(int index) {
      return liveTrackMessages_.get(index);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageOrBuilder getLiveTrackMessagesOrBuilder(
        int index) {
      return liveTrackMessages_.get(index);
    }

    public static final int CALL_INTERVAL_FIELD_NUMBER = 3;
    /**
     * Unsigned 32-bit value in a signed int, so values of 2^31 and above read back negative; its
     * unit is not fixed by this code.
     */
    public int callInterval_;
    public boolean hasCallInterval() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCallInterval() {
      return callInterval_;
    }

    /**
     * Default instance gets status OK, an empty list and interval 0.
     */
    private void initFields() {
      getLiveTrackMessagesStatus_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus.OK;
      liveTrackMessages_ = java.util.Collections.emptyList();
      callInterval_ = 0;
    }
    public byte memoizedIsInitialized = -1;
    /**
     * Status is required here, unlike in SendLiveTrackMessageResponse, and one incomplete entry
     * fails the whole response. Example: status OK with two messages, the second lacking its
     * display name, fails.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasGetLiveTrackMessagesStatus()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getLiveTrackMessagesCount(); i++) {
        if (!getLiveTrackMessages(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Order on the wire is status, each message as a field-2 record in list order, then the
      // interval.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, getLiveTrackMessagesStatus_.getNumber());
      }
      for (int i = 0; i < liveTrackMessages_.size(); i++) {
        output.writeMessage(2, liveTrackMessages_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(3, callInterval_);
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * computeUInt32Size treats the int as unsigned, so a negative callInterval_ costs a tag byte
     * plus a 5-byte varint; each message adds a tag byte, a length varint and its memoized size.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getLiveTrackMessagesStatus_.getNumber());
      }
      for (int i = 0; i < liveTrackMessages_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, liveTrackMessages_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, callInterval_);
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

    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed response; null means the stream ended before any prefix was read.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse parseDelimitedFrom(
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
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder bits are 0x1 status, 0x2 ownership of the message list and 0x4 call interval;
     * buildPartial moves the interval bit down to 0x2.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse, Builder>
        implements com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponseOrBuilder {
      // Construct using com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets status, list and interval and clears all three bits, so a status must be set again
       * before build succeeds.
       */
      public Builder clear() {
        super.clear();
        getLiveTrackMessagesStatus_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus.OK;
        bitField0_ = (bitField0_ & ~0x00000001);
        liveTrackMessages_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        callInterval_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.getDefaultInstance();
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse build() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Freezes an owned list and remaps bits. Example: builder bits 0x7 give message bits 0x3 and
       * leave the builder at 0x5.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse buildPartial() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse result = new com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.getLiveTrackMessagesStatus_ = getLiveTrackMessagesStatus_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          liveTrackMessages_ = java.util.Collections.unmodifiableList(liveTrackMessages_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.liveTrackMessages_ = liveTrackMessages_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.callInterval_ = callInterval_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Status and interval set in other overwrite; messages from other are appended, or other's
       * list is shared when this one is empty, with ownership cleared so the next edit copies it.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse other) {
        if (other == com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.getDefaultInstance()) return this;
        if (other.hasGetLiveTrackMessagesStatus()) {
          setGetLiveTrackMessagesStatus(other.getGetLiveTrackMessagesStatus());
        }
        if (!other.liveTrackMessages_.isEmpty()) {
          if (liveTrackMessages_.isEmpty()) {
            liveTrackMessages_ = other.liveTrackMessages_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureLiveTrackMessagesIsMutable();
            liveTrackMessages_.addAll(other.liveTrackMessages_);
          }

        }
        if (other.hasCallInterval()) {
          setCallInterval(other.getCallInterval());
        }
        return this;
      }

      /**
       * Same checks as the message's isInitialized, recomputed each call.
       */
      public final boolean isInitialized() {
        if (!hasGetLiveTrackMessagesStatus()) {
          return false;
        }
        for (int i = 0; i < getLiveTrackMessagesCount(); i++) {
          if (!getLiveTrackMessages(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Tag 8 is the status, tag 18 one message record and tag 24 the interval varint; other tags
       * are skipped.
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
            case 8: {
              // An unknown status number maps to null and is dropped, leaving the status unset,
              // which then makes buildParsed fail because the status is required.
              int rawValue = input.readEnum();
              com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus value = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000001;
                getLiveTrackMessagesStatus_ = value;
              }
              break;
            }
            case 18: {
              // Each field-2 record starts from an empty sub-builder and is appended, so repeated
              // records add separate messages rather than merging.
              com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addLiveTrackMessages(subBuilder.buildPartial());
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              // readUInt32 returns the raw 32 bits as an int; a repeated field-3 record keeps the
              // last value.
              callInterval_ = input.readUInt32();
              break;
            }
          }
        }
      }

      public int bitField0_;

      /**
       * Starts at OK; bit 0x1 records whether it was explicitly set.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus getLiveTrackMessagesStatus_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus.OK;
      public boolean hasGetLiveTrackMessagesStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus getGetLiveTrackMessagesStatus() {
        return getLiveTrackMessagesStatus_;
      }
      /**
       * Rejects null, then sets bit 0x1 and the status.
       */
      public Builder setGetLiveTrackMessagesStatus(com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        getLiveTrackMessagesStatus_ = value;

        return this;
      }
      /**
       * Clears the bit and restores OK; isInitialized then fails until a status is set again.
       */
      public Builder clearGetLiveTrackMessagesStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        getLiveTrackMessagesStatus_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.GetLiveTrackMessagesResponse.GetLiveTrackMessagesStatus.OK;

        return this;
      }

      public java.util.List<com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage> liveTrackMessages_ = java.util.Collections.emptyList();
      /**
       * Copy-on-write under bit 0x2: a list that may be shared with a built or merged message is
       * copied into a new ArrayList before the first change.
       */
      private void ensureLiveTrackMessagesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          liveTrackMessages_ = new java.util.ArrayList<com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage>(liveTrackMessages_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Read-only view over the current list object; a later copy-on-write leaves this view on the
       * old list.
       */
      public java.util.List<com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage> getLiveTrackMessagesList() {
        return java.util.Collections.unmodifiableList(liveTrackMessages_);
      }
      public int getLiveTrackMessagesCount() {
        return liveTrackMessages_.size();
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage getLiveTrackMessages(int index) {
        return liveTrackMessages_.get(index);
      }
      /**
       * Replaces an existing entry, so index must exist; null is rejected before the list is
       * copied.
       */
      public Builder setLiveTrackMessages(
          int index, com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLiveTrackMessagesIsMutable();
        liveTrackMessages_.set(index, value);

        return this;
      }
      /**
       * Builds the entry first, so a builder missing any required field throws here.
       */
      public Builder setLiveTrackMessages(
          int index, com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage.Builder builderForValue) {
        ensureLiveTrackMessagesIsMutable();
        liveTrackMessages_.set(index, builderForValue.build());

        return this;
      }
      /**
       * Rejects null before copy-on-write, so a failed call changes nothing.
       */
      public Builder addLiveTrackMessages(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLiveTrackMessagesIsMutable();
        liveTrackMessages_.add(value);

        return this;
      }
      /**
       * Inserts at index and shifts later entries up; index may equal the current size to append.
       */
      public Builder addLiveTrackMessages(
          int index, com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLiveTrackMessagesIsMutable();
        liveTrackMessages_.add(index, value);

        return this;
      }
      public Builder addLiveTrackMessages(
          com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage.Builder builderForValue) {
        ensureLiveTrackMessagesIsMutable();
        liveTrackMessages_.add(builderForValue.build());

        return this;
      }
      public Builder addLiveTrackMessages(
          int index, com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage.Builder builderForValue) {
        ensureLiveTrackMessagesIsMutable();
        liveTrackMessages_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Ensures a private list, then appends every value in iteration order through the base-class
       * helper.
       */
      public Builder addAllLiveTrackMessages(
          Iterable<? extends com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage> values) {
        ensureLiveTrackMessagesIsMutable();
        super.addAll(values, liveTrackMessages_);
        return this;
      }
      /**
       * Drops the list rather than emptying it in place, since it may be shared with a built
       * message.
       */
      public Builder clearLiveTrackMessages() {
        liveTrackMessages_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Removes the entry at index and shifts later ones down; the index must exist.
       */
      public Builder removeLiveTrackMessages(int index) {
        ensureLiveTrackMessagesIsMutable();
        liveTrackMessages_.remove(index);

        return this;
      }

      /**
       * Builder-side interval under bit 0x4; buildPartial moves that bit to the message's 0x2.
       */
      public int callInterval_ ;
      public boolean hasCallInterval() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getCallInterval() {
        return callInterval_;
      }
      /**
       * Sets bit 0x4 with the value; negative ints are accepted and encoded as large unsigned
       * values.
       */
      public Builder setCallInterval(int value) {
        bitField0_ |= 0x00000004;
        callInterval_ = value;

        return this;
      }
      /**
       * Clears the bit and restores 0, so the interval is omitted from output.
       */
      public Builder clearCallInterval() {
        bitField0_ = (bitField0_ & ~0x00000004);
        callInterval_ = 0;

        return this;
      }
    }

    /**
     * Fetch outcomes with fixed wire numbers 0 to 6; it shares names and numbers with
     * SendLiveTrackMessageStatus up to 6 but is a separate type without EMPTY_SESSION_IDS.
     */
    public enum GetLiveTrackMessagesStatus
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      UNKNOWN_ERROR(1, 1),
      NETWORK_FAILURE(2, 2),
      TIMEOUT(3, 3),
      SERVER_ERROR(4, 4),
      INVALID_SERVER_RESPONSE(5, 5),
      NOT_LIVE_TRACKING(6, 6),
      ;

      public static final int OK_VALUE = 0;
      public static final int UNKNOWN_ERROR_VALUE = 1;
      public static final int NETWORK_FAILURE_VALUE = 2;
      public static final int TIMEOUT_VALUE = 3;
      public static final int SERVER_ERROR_VALUE = 4;
      public static final int INVALID_SERVER_RESPONSE_VALUE = 5;
      public static final int NOT_LIVE_TRACKING_VALUE = 6;


      public final int getNumber() { return value; }

      /**
       * Returns null for numbers outside 0 to 6; the parser drops such values.
       */
      public static GetLiveTrackMessagesStatus valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return UNKNOWN_ERROR;
          case 2: return NETWORK_FAILURE;
          case 3: return TIMEOUT;
          case 4: return SERVER_ERROR;
          case 5: return INVALID_SERVER_RESPONSE;
          case 6: return NOT_LIVE_TRACKING;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<GetLiveTrackMessagesStatus>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Library lookup from wire numbers to constants, delegating to valueOf.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<GetLiveTrackMessagesStatus>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<GetLiveTrackMessagesStatus>() {
              public GetLiveTrackMessagesStatus findValueByNumber(int number) {
                return GetLiveTrackMessagesStatus.valueOf(number);
              }
            };

      public final int value;

      private GetLiveTrackMessagesStatus(int index, int value) {
        this.value = value;
      }
    }

    static {
      // Sets the default instance's fields after construction.
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by LiveTrackMessage and its Builder.
   */
  public interface LiveTrackMessageOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSenderSessionId();
    String getSenderSessionId();

    boolean hasSenderDisplayName();
    String getSenderDisplayName();

    boolean hasTrackerMessageSeq();
    long getTrackerMessageSeq();

    boolean hasLiveTrackMessageBody();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody getLiveTrackMessageBody();
  }

  /**
   * One received message: sender session id (field 1), sender display name (field 2), unsigned
   * 64-bit trackerMessageSeq (field 3) and its LiveTrackMessageBody (field 4). All four are
   * required, and the body must itself be complete.
   */
  public static final class LiveTrackMessage extends
      com.google.protobuf.GeneratedMessageLite
      implements LiveTrackMessageOrBuilder {
    // Use LiveTrackMessage.newBuilder() to construct.
    private LiveTrackMessage(Builder builder) {
      super(builder);

    }
    public LiveTrackMessage(boolean noInit) {}

    public static final LiveTrackMessage defaultInstance = new LiveTrackMessage(true);
    public static LiveTrackMessage getDefaultInstance() {
      return defaultInstance;
    }

    public LiveTrackMessage getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bits 0x1 to 0x8 follow field order, the same in the builder, so buildPartial copies them
     * unchanged.
     */
    public int bitField0_;
    public static final int SENDER_SESSION_ID_FIELD_NUMBER = 1;
    /**
     * String or the ByteString read from input; the getters convert lazily and store the converted
     * form here.
     */
    public java.lang.Object senderSessionId_;
    public boolean hasSenderSessionId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Caches the decoded String only when the stored bytes are valid UTF-8, so invalid bytes
     * survive for reserialization.
     */
    public String getSenderSessionId() {
      java.lang.Object ref = senderSessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          senderSessionId_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and keeps the bytes for the following size and write calls.
     */
    private com.google.protobuf.ByteString
        getSenderSessionIdBytes() {
      java.lang.Object ref = senderSessionId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        senderSessionId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SENDER_DISPLAY_NAME_FIELD_NUMBER = 2;
    /**
     * Holds a String or raw bytes under the same lazy conversion as the sender id.
     */
    public java.lang.Object senderDisplayName_;
    public boolean hasSenderDisplayName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same caching rule as getSenderSessionId: valid UTF-8 is cached as a String, anything else is
     * decoded on every call.
     */
    public String getSenderDisplayName() {
      java.lang.Object ref = senderDisplayName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          senderDisplayName_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString
        getSenderDisplayNameBytes() {
      java.lang.Object ref = senderDisplayName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        senderDisplayName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TRACKER_MESSAGE_SEQ_FIELD_NUMBER = 3;
    /**
     * Unsigned 64-bit sequence in a signed long; values of 2^63 and above read back negative.
     */
    public long trackerMessageSeq_;
    public boolean hasTrackerMessageSeq() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getTrackerMessageSeq() {
      return trackerMessageSeq_;
    }

    public static final int LIVE_TRACK_MESSAGE_BODY_FIELD_NUMBER = 4;
    /**
     * Nested body under bit 0x8; it holds the body's default instance until one is set or parsed.
     */
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody liveTrackMessageBody_;
    public boolean hasLiveTrackMessageBody() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody getLiveTrackMessageBody() {
      return liveTrackMessageBody_;
    }

    /**
     * Default instance gets empty strings, sequence 0 and the body's default instance, so no
     * getter returns null.
     */
    private void initFields() {
      senderSessionId_ = "";
      senderDisplayName_ = "";
      trackerMessageSeq_ = 0L;
      liveTrackMessageBody_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance();
    }
    public byte memoizedIsInitialized = -1;
    /**
     * Checks the four presence bits in field order and then the body's own required fields; the
     * first failure is cached as 0 and returned.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasSenderSessionId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSenderDisplayName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTrackerMessageSeq()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLiveTrackMessageBody()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getLiveTrackMessageBody().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Order on the wire is sender id, display name, sequence, then the body as a
      // length-delimited record.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getSenderSessionIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSenderDisplayNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt64(3, trackerMessageSeq_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, liveTrackMessageBody_);
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * Example: sender id "s1", display name "xy", sequence 7 and an 8-byte body give 4 + 4 + 2 +
     * (1 + 1 + 8) = 20 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSenderSessionIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getSenderDisplayNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(3, trackerMessageSeq_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, liveTrackMessageBody_);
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

    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed message; null means the stream ended before any prefix was read.
     */
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage parseDelimitedFrom(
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
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with the same four bits as the message; all four fields and a complete body are
     * needed before build succeeds.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage, Builder>
        implements com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageOrBuilder {
      // Construct using com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets all four fields and clears every bit, restoring the body slot to the default
       * instance.
       */
      public Builder clear() {
        super.clear();
        senderSessionId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        senderDisplayName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        trackerMessageSeq_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        liveTrackMessageBody_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage.getDefaultInstance();
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage build() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies each field and bit straight across; the string fields go over in whichever form
       * they currently hold.
       */
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage buildPartial() {
        com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage result = new com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.senderSessionId_ = senderSessionId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.senderDisplayName_ = senderDisplayName_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.trackerMessageSeq_ = trackerMessageSeq_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.liveTrackMessageBody_ = liveTrackMessageBody_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Strings and the sequence set in other overwrite, the strings arriving as decoded Strings;
       * the body is merged field by field instead of replaced.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage other) {
        if (other == com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessage.getDefaultInstance()) return this;
        if (other.hasSenderSessionId()) {
          setSenderSessionId(other.getSenderSessionId());
        }
        if (other.hasSenderDisplayName()) {
          setSenderDisplayName(other.getSenderDisplayName());
        }
        if (other.hasTrackerMessageSeq()) {
          setTrackerMessageSeq(other.getTrackerMessageSeq());
        }
        if (other.hasLiveTrackMessageBody()) {
          mergeLiveTrackMessageBody(other.getLiveTrackMessageBody());
        }
        return this;
      }

      public final boolean isInitialized() {
        if (!hasSenderSessionId()) {
          return false;
        }
        if (!hasSenderDisplayName()) {
          return false;
        }
        if (!hasTrackerMessageSeq()) {
          return false;
        }
        if (!hasLiveTrackMessageBody()) {
          return false;
        }
        if (!getLiveTrackMessageBody().isInitialized()) {
          return false;
        }
        return true;
      }

      /**
       * Tags 10 and 18 store the two strings as raw bytes, tag 24 is the sequence varint, and tag
       * 34 the body.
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
            case 10: {
              bitField0_ |= 0x00000001;
              senderSessionId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              senderDisplayName_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              trackerMessageSeq_ = input.readUInt64();
              break;
            }
            case 34: {
              com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.newBuilder();
              // A second body record merges into the body already read instead of replacing it.
              if (hasLiveTrackMessageBody()) {
                subBuilder.mergeFrom(getLiveTrackMessageBody());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLiveTrackMessageBody(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      public int bitField0_;

      /**
       * String or raw bytes; parsing stores raw bytes here.
       */
      public java.lang.Object senderSessionId_ = "";
      public boolean hasSenderSessionId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes stored bytes and keeps the decoded String whether or not they were valid UTF-8.
       */
      public String getSenderSessionId() {
        java.lang.Object ref = senderSessionId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          senderSessionId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Rejects null before setting bit 0x1, so a failed call changes nothing.
       */
      public Builder setSenderSessionId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        senderSessionId_ = value;

        return this;
      }
      /**
       * Clears the bit and takes the value from the default instance, so the field is omitted and
       * isInitialized fails.
       */
      public Builder clearSenderSessionId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        senderSessionId_ = getDefaultInstance().getSenderSessionId();

        return this;
      }
      /**
       * Stores raw bytes and sets bit 0x1; decoding waits until the value is read. Returns
       * nothing, so it cannot be chained.
       */
      public void setSenderSessionId(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        senderSessionId_ = value;

      }

      /**
       * String or raw bytes under bit 0x2, converted lazily like the sender id.
       */
      public java.lang.Object senderDisplayName_ = "";
      public boolean hasSenderDisplayName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes stored bytes and keeps the decoded String regardless of UTF-8 validity.
       */
      public String getSenderDisplayName() {
        java.lang.Object ref = senderDisplayName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          senderDisplayName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Rejects null before setting bit 0x2, so a failed call changes nothing.
       */
      public Builder setSenderDisplayName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        senderDisplayName_ = value;

        return this;
      }
      public Builder clearSenderDisplayName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        senderDisplayName_ = getDefaultInstance().getSenderDisplayName();

        return this;
      }
      /**
       * Stores raw bytes for the display name and sets bit 0x2; returns nothing.
       */
      public void setSenderDisplayName(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000002;
        senderDisplayName_ = value;

      }

      /**
       * Builder-side sequence under bit 0x4.
       */
      public long trackerMessageSeq_ ;
      public boolean hasTrackerMessageSeq() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getTrackerMessageSeq() {
        return trackerMessageSeq_;
      }
      /**
       * Sets bit 0x4 with the value; any long is accepted.
       */
      public Builder setTrackerMessageSeq(long value) {
        bitField0_ |= 0x00000004;
        trackerMessageSeq_ = value;

        return this;
      }
      public Builder clearTrackerMessageSeq() {
        bitField0_ = (bitField0_ & ~0x00000004);
        trackerMessageSeq_ = 0L;

        return this;
      }

      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody liveTrackMessageBody_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance();
      public boolean hasLiveTrackMessageBody() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody getLiveTrackMessageBody() {
        return liveTrackMessageBody_;
      }
      /**
       * Rejects null, then stores the body and sets bit 0x8.
       */
      public Builder setLiveTrackMessageBody(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody value) {
        if (value == null) {
          throw new NullPointerException();
        }
        liveTrackMessageBody_ = value;

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Calls build on the given builder, so a body missing any required field throws here.
       */
      public Builder setLiveTrackMessageBody(
          com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.Builder builderForValue) {
        liveTrackMessageBody_ = builderForValue.build();

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Same replace-or-merge rule as in SendLiveTrackMessageRequest: a present, non-default body
       * has value's set fields written over it; otherwise value replaces it.
       */
      public Builder mergeLiveTrackMessageBody(com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            liveTrackMessageBody_ != com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance()) {
          liveTrackMessageBody_ =
            com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.newBuilder(liveTrackMessageBody_).mergeFrom(value).buildPartial();
        } else {
          liveTrackMessageBody_ = value;
        }

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Restores the default body and clears bit 0x8, so isInitialized fails until a body is set.
       */
      public Builder clearLiveTrackMessageBody() {
        liveTrackMessageBody_ = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessageBody.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
    }

    static {
      // Sets the default instance's fields after construction.
      defaultInstance.initFields();
    }
  }
}
