/*
 * Carries one error report as a Protocol Buffers lite message with five optional fields: two
 * strings, a byte payload and two nested messages, each tracked by its own has-flag rather than by
 * its value. Callers fill a Builder through its setters and call build(), which hands back the
 * object being filled and leaves the builder holding a copy. The parseFrom overloads feed input
 * through the builder's tag-reading mergeFrom and then buildParsed. writeTo emits only flagged
 * fields, in field-number order, after getSerializedSize has computed and cached the byte count. A
 * shared default instance, made in the static block, stands for the empty message.
 */
package com.garmin.proto.generated;

/**
 * Error report request of the application service.
 */
public final class ExpressErrorEventRequestDTO {
  private ExpressErrorEventRequestDTO() {}
  /**
   * The body is empty because nothing in this type declares an extension, so there is nothing to
   * put into the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * An error report with attached log data, sent when the user asks for support.
   */
  public static final class ExpressErrorEventRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ExpressErrorEventRequest.newBuilder() to construct.
    private ExpressErrorEventRequest() {
      initFields();
    }
    /**
     * Skips initFields, so timeStamp_ and eventClientInfo_ stay null until the static block calls
     * initFields. In the code shown, only the default instance is made this way.
     */
    private ExpressErrorEventRequest(boolean noInit) {}

    /**
     * Assigned once, in the static block at the end of the class, and shared by every caller.
     * mergeFrom compares against it by identity to skip work.
     */
    private static final ExpressErrorEventRequest defaultInstance;
    public static ExpressErrorEventRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ExpressErrorEventRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string message = 1;
    public static final int MESSAGE_FIELD_NUMBER = 1;
    /**
     * Presence is tracked apart from the value, and writeTo emits the field only when this flag is
     * true. A message set to the empty string is therefore still written (tag byte plus a zero
     * length, 2 bytes), while an unset one writes nothing.
     */
    private boolean hasMessage;
    private java.lang.String message_ = "";
    public boolean hasMessage() { return hasMessage; }
    public java.lang.String getMessage() { return message_; }

    // optional string reference_code = 2;
    public static final int REFERENCE_CODE_FIELD_NUMBER = 2;
    private boolean hasReferenceCode;
    private java.lang.String referenceCode_ = "";
    public boolean hasReferenceCode() { return hasReferenceCode; }
    public java.lang.String getReferenceCode() { return referenceCode_; }

    // optional bytes error_data = 3;
    public static final int ERROR_DATA_FIELD_NUMBER = 3;
    private boolean hasErrorData;
    /**
     * Starts as the shared empty ByteString, so getErrorData never returns null, even when
     * hasErrorData is false.
     */
    private com.google.protobuf.ByteString errorData_ = com.google.protobuf.ByteString.EMPTY;
    public boolean hasErrorData() { return hasErrorData; }
    public com.google.protobuf.ByteString getErrorData() { return errorData_; }

    // optional Bcl.DateTime time_stamp = 4;
    public static final int TIME_STAMP_FIELD_NUMBER = 4;
    private boolean hasTimeStamp;
    /**
     * Null right after the no-init constructor. initFields replaces it with the nested type's
     * default instance, so once construction is done the getter returns that default rather than
     * null when the field is unset.
     */
    private com.garmin.proto.generated.Bcl.DateTime timeStamp_;
    public boolean hasTimeStamp() { return hasTimeStamp; }
    public com.garmin.proto.generated.Bcl.DateTime getTimeStamp() { return timeStamp_; }

    // optional EventClientInfoDTO.EventClientInfo event_client_info = 5;
    public static final int EVENT_CLIENT_INFO_FIELD_NUMBER = 5;
    private boolean hasEventClientInfo;
    private com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo eventClientInfo_;
    public boolean hasEventClientInfo() { return hasEventClientInfo; }
    public com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo getEventClientInfo() { return eventClientInfo_; }

    /**
     * Only the two nested-message fields need work here, because the string and bytes fields
     * already got their defaults from their initializers.
     */
    private void initFields() {
      timeStamp_ = com.garmin.proto.generated.Bcl.DateTime.getDefaultInstance();
      eventClientInfo_ = com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo.getDefaultInstance();
    }
    /**
     * Returns true unconditionally, so the checks in build() and buildParsed() never throw for
     * this type.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effect: it fills memoizedSerializedSize and, through
      // computeMessageSize, the cached sizes of the nested messages before their length prefixes
      // are written.
      getSerializedSize();
      if (hasMessage()) {
        output.writeString(1, getMessage());
      }
      if (hasReferenceCode()) {
        output.writeString(2, getReferenceCode());
      }
      if (hasErrorData()) {
        output.writeBytes(3, getErrorData());
      }
      if (hasTimeStamp()) {
        output.writeMessage(4, getTimeStamp());
      }
      if (hasEventClientInfo()) {
        output.writeMessage(5, getEventClientInfo());
      }
    }

    /**
     * -1 marks the size as not yet computed, since a real size is never negative. An empty message
     * caches 0.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Worked example: with only message = "abc" set, the size is 1 tag byte + 1 length byte + 3
      // bytes = 5, and the four other fields add nothing.
      if (hasMessage()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getMessage());
      }
      if (hasReferenceCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getReferenceCode());
      }
      if (hasErrorData()) {
        // A 200-byte payload costs 1 tag byte, 2 bytes of length varint (200 is above 127) and the
        // 200 bytes, 203 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getErrorData());
      }
      if (hasTimeStamp()) {
        // Counts the tag, the nested message's own size written as a length varint, and that many
        // bytes. The nested size is itself cached inside the nested message.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getTimeStamp());
      }
      if (hasEventClientInfo()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getEventClientInfo());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Hands Java serialization to the replacement object the superclass supplies, instead of
     * serializing these fields directly.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parseFrom overload makes a new builder, merges the whole input into it and finishes
      // with buildParsed. Malformed bytes surface as the exception named in the signature.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // mergeDelimitedFrom reads a varint length and then exactly that many bytes, so several
      // reports can sit back to back in one stream and be read with repeated calls.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields the prototype has set. For example, a prototype with only
     * referenceCode set yields a builder whose other four has-flags are false.
     */
    public static Builder newBuilder(com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest, Builder> {
      /**
       * The message object under construction. Setters write its fields directly, and buildPartial
       * hands this very object out before swapping in a copy.
       */
      private com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest result;

      // Construct using com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest();
        return builder;
      }

      protected com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // Replaces the object instead of resetting flags, so a message already returned by build()
        // is left untouched.
        result = new com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest();
        return this;
      }

      /**
       * The clone starts from a fresh object and merges in every set field. Strings, ByteStrings
       * and nested messages are shared by reference; the setters and merge methods only ever
       * replace these fields and never edit the shared objects.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Because isInitialized is always true here, this reduces to buildPartial.
       */
      public com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Used only by the parse methods. It reports an uninitialized message as
       * InvalidProtocolBufferException, the type the parseFrom signatures declare.
       */
      private com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // The builder continues with a copy. Two build() calls in a row therefore return two
        // distinct objects with equal fields, and setters called afterwards affect neither.
        com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest other) {
        // Identity test, not equality: only the shared default instance takes the shortcut. Any
        // other all-unset message has no flags set and changes nothing either.
        if (other == com.garmin.proto.generated.ExpressErrorEventRequestDTO.ExpressErrorEventRequest.getDefaultInstance()) return this;
        if (other.hasMessage()) {
          // String and bytes fields from other overwrite this builder's values. A field that is
          // unset in other leaves the current value alone.
          setMessage(other.getMessage());
        }
        if (other.hasReferenceCode()) {
          setReferenceCode(other.getReferenceCode());
        }
        if (other.hasErrorData()) {
          setErrorData(other.getErrorData());
        }
        if (other.hasTimeStamp()) {
          // Nested messages are merged field by field instead of replaced, so a timestamp already
          // present keeps any fields the incoming one leaves unset.
          mergeTimeStamp(other.getTimeStamp());
        }
        if (other.hasEventClientInfo()) {
          mergeEventClientInfo(other.getEventClientInfo());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // A tag packs the field number and wire type as (number << 3) | type. readTag returns 0
          // at the end of input, which ends the loop and returns the builder as filled.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown field numbers, and known numbers with an unexpected wire type, land here
              // and are skipped. A false result comes from an end-group tag and also ends this
              // message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // 10 = (1 << 3) | 2, which is field 1, length-delimited. If the field appears twice,
            // the later value wins because the setter overwrites.
            case 10: {
              setMessage(input.readString());
              break;
            }
            case 18: {
              setReferenceCode(input.readString());
              break;
            }
            case 26: {
              setErrorData(input.readBytes());
              break;
            }
            case 34: {
              // A second occurrence of field 4 in the input merges into the first instead of
              // replacing it, following the usual rule for embedded messages. Tag 42 below does
              // the same for field 5.
              com.garmin.proto.generated.Bcl.DateTime.Builder subBuilder = com.garmin.proto.generated.Bcl.DateTime.newBuilder();
              if (hasTimeStamp()) {
                subBuilder.mergeFrom(getTimeStamp());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setTimeStamp(subBuilder.buildPartial());
              break;
            }
            case 42: {
              com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo.Builder subBuilder = com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo.newBuilder();
              if (hasEventClientInfo()) {
                subBuilder.mergeFrom(getEventClientInfo());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setEventClientInfo(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional string message = 1;
      public boolean hasMessage() {
        return result.hasMessage();
      }
      public java.lang.String getMessage() {
        return result.getMessage();
      }
      public Builder setMessage(java.lang.String value) {
        // Null is refused up front. To unset the field, call clearMessage instead.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasMessage = true;
        result.message_ = value;
        return this;
      }
      public Builder clearMessage() {
        result.hasMessage = false;
        // Puts back the default instance's value, the empty string, so the getter returns ""
        // rather than null after clearing.
        result.message_ = getDefaultInstance().getMessage();
        return this;
      }

      // optional string reference_code = 2;
      public boolean hasReferenceCode() {
        return result.hasReferenceCode();
      }
      public java.lang.String getReferenceCode() {
        return result.getReferenceCode();
      }
      public Builder setReferenceCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasReferenceCode = true;
        result.referenceCode_ = value;
        return this;
      }
      public Builder clearReferenceCode() {
        result.hasReferenceCode = false;
        result.referenceCode_ = getDefaultInstance().getReferenceCode();
        return this;
      }

      // optional bytes error_data = 3;
      public boolean hasErrorData() {
        return result.hasErrorData();
      }
      public com.google.protobuf.ByteString getErrorData() {
        return result.getErrorData();
      }
      public Builder setErrorData(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasErrorData = true;
        result.errorData_ = value;
        return this;
      }
      public Builder clearErrorData() {
        result.hasErrorData = false;
        result.errorData_ = getDefaultInstance().getErrorData();
        return this;
      }

      // optional Bcl.DateTime time_stamp = 4;
      public boolean hasTimeStamp() {
        return result.hasTimeStamp();
      }
      public com.garmin.proto.generated.Bcl.DateTime getTimeStamp() {
        return result.getTimeStamp();
      }
      public Builder setTimeStamp(com.garmin.proto.generated.Bcl.DateTime value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTimeStamp = true;
        result.timeStamp_ = value;
        return this;
      }
      /**
       * Builds the given builder at call time, so later changes to that builder do not reach this
       * field.
       */
      public Builder setTimeStamp(com.garmin.proto.generated.Bcl.DateTime.Builder builderForValue) {
        result.hasTimeStamp = true;
        result.timeStamp_ = builderForValue.build();
        return this;
      }
      public Builder mergeTimeStamp(com.garmin.proto.generated.Bcl.DateTime value) {
        // Merges only when a real timestamp is already present. If the field is unset or still
        // points at the default instance, the incoming value is stored as is, without a copy.
        if (result.hasTimeStamp() &&
            result.timeStamp_ != com.garmin.proto.generated.Bcl.DateTime.getDefaultInstance()) {
          result.timeStamp_ =
            com.garmin.proto.generated.Bcl.DateTime.newBuilder(result.timeStamp_).mergeFrom(value).buildPartial();
        } else {
          result.timeStamp_ = value;
        }
        result.hasTimeStamp = true;
        return this;
      }
      public Builder clearTimeStamp() {
        result.hasTimeStamp = false;
        result.timeStamp_ = com.garmin.proto.generated.Bcl.DateTime.getDefaultInstance();
        return this;
      }

      // optional EventClientInfoDTO.EventClientInfo event_client_info = 5;
      public boolean hasEventClientInfo() {
        return result.hasEventClientInfo();
      }
      public com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo getEventClientInfo() {
        return result.getEventClientInfo();
      }
      public Builder setEventClientInfo(com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEventClientInfo = true;
        result.eventClientInfo_ = value;
        return this;
      }
      public Builder setEventClientInfo(com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo.Builder builderForValue) {
        result.hasEventClientInfo = true;
        result.eventClientInfo_ = builderForValue.build();
        return this;
      }
      public Builder mergeEventClientInfo(com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo value) {
        if (result.hasEventClientInfo() &&
            result.eventClientInfo_ != com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo.getDefaultInstance()) {
          result.eventClientInfo_ =
            com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo.newBuilder(result.eventClientInfo_).mergeFrom(value).buildPartial();
        } else {
          result.eventClientInfo_ = value;
        }
        result.hasEventClientInfo = true;
        return this;
      }
      public Builder clearEventClientInfo() {
        result.hasEventClientInfo = false;
        result.eventClientInfo_ = com.garmin.proto.generated.EventClientInfoDTO.EventClientInfo.getDefaultInstance();
        return this;
      }
    }

    static {
      // Order matters: the object is created without initFields, the enclosing class is made to
      // initialize, and only then are the nested default instances fetched into it.
      defaultInstance = new ExpressErrorEventRequest(true);
      com.garmin.proto.generated.ExpressErrorEventRequestDTO.internalForceInit();
      defaultInstance.initFields();
    }
  }


  /**
   * Has an empty body. A call to it only makes the JVM initialize this class if that has not
   * happened yet.
   */
  public static void internalForceInit() {}
}
