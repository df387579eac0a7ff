/*
 * Defines protobuf-lite message classes for a small request/response exchange: EnableRequest
 * carries one string samdId, EnableResponse and LaunchResponse each carry a status enum,
 * LaunchRequest carries nothing, and Service is an envelope that can hold any of those four as
 * optional fields 1 to 4. Every message is filled through its Builder, and build or buildPartial
 * copies the builder's values and has-bits into a new message object. The static parseFrom and
 * parseDelimitedFrom methods run that same Builder path over wire bytes. Presence of each field is
 * a bit in bitField0_, and only fields whose bit is set are sized and written. Each message class
 * keeps one default instance, created in a static block, which serves as the empty value of unset
 * sub-message fields and as an identity shortcut in merges.
 */
package com.garmin.proto.generated;

public final class SaMDEcg {
  /**
   * Has an empty body because none of these messages declare extensions, so calling it registers
   * nothing and the registry is left as it was.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Message with one optional enum field, status (field 1), whose absence is tracked apart from
   * its value.
   */
  public static final class LaunchResponse extends
      com.google.protobuf.GeneratedMessageLite implements
      LaunchResponseOrBuilder {
    // Use LaunchResponse.newBuilder() to construct.
    private LaunchResponse(Builder builder) {
      // Called only from Builder.buildPartial; status_ and bitField0_ are left at Java defaults
      // here and buildPartial assigns them immediately afterwards.
      super(builder);
    }
    /**
     * Leaves status_ null and bitField0_ zero; the static block builds the default instance with
     * it and then calls initFields, so getStatus on the default returns SUCCESS rather than null.
     */
    public LaunchResponse(boolean noInit) {}

    /**
     * Shared empty message returned by getDefaultInstance; Builder.mergeFrom compares against it
     * by identity to skip work, and Service uses it as the value of an unset launchResponse field.
     */
    public static final LaunchResponse defaultInstance;
    public static LaunchResponse getDefaultInstance() {
      return defaultInstance;
    }

    public LaunchResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Has-bits: bit 0x1 records whether status was set; keeping presence apart from the value lets
     * a status explicitly set to SUCCESS be told apart from one never set.
     */
    public int bitField0_;
    /**
     * With varint wire type 0, field 1 gives the tag (1 << 3) | 0 = 8, the value Builder.mergeFrom
     * switches on.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    public com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus status_;
    /**
     * Reports only the has-bit; a message whose status was set to SUCCESS answers true even though
     * the value equals the default.
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * When the field was never set this still returns SUCCESS, because both initFields and the
     * Builder start status_ at SUCCESS.
     */
    public com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus getStatus() {
      return status_;
    }

    /**
     * Fills in the field defaults for the default instance; only the static block calls it.
     */
    private void initFields() {
      status_ = com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus.SUCCESS;
    }
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true; the only value stored
     * anywhere in this class is 1.
     */
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      // Reached only if the cache holds something other than -1 or 1, which no code shown here
      // writes.
      if (isInitialized != -1) return false;

      // There are no required fields to check, so the first call records success and returns it.
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes the size and caches it before any bytes are written; the return value is dropped
      // here, but the cached figure is what an enclosing message's length prefix will read.
      getSerializedSize();
      // An unset status writes nothing, so an empty LaunchResponse serializes to zero bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Writes tag 8 then the enum's wire number as a varint; FAILURE_LOW_BATTERY, for example,
        // becomes the two bytes 0x08 0x02.
        output.writeEnum(1, status_.getNumber());
      }
    }

    /**
     * Java serialization calls this hook; it defers to the base class for the object that actually
     * gets serialized.
     */
    public java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Cached byte count, -1 until first computed; the cache is never reset, so fields must not be
     * changed after the size has been taken.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Sum of the encoded sizes of set fields, computed once and then returned from the cache.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: status set to FAILURE (number 3) costs one tag byte plus one varint byte,
      // so size 2; with status unset the size stays 0.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, status_.getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload follows one path: a new Builder merges the input, then buildParsed
     * turns it into a message and would report an uninitialized result as
     * InvalidProtocolBufferException.
     */
    public static com.garmin.proto.generated.SaMDEcg.LaunchResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static com.garmin.proto.generated.SaMDEcg.LaunchResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom returns false when the stream is already at its end before a length
      // prefix, which this method turns into a null result instead of an exception.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchResponse parseDelimitedFrom(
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
    public static com.garmin.proto.generated.SaMDEcg.LaunchResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // No cast is needed here because this overload resolves to the Builder's own mergeFrom,
      // which is declared to return Builder.
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Each call returns a new, independent Builder whose status starts at SUCCESS with its has-bit
     * clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only fields set on the prototype; if its status is unset, the new builder's status
     * stays unset as well.
     */
    public static Builder newBuilder(com.garmin.proto.generated.SaMDEcg.LaunchResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The returned builder starts as a copy of this message's set fields; later changes to it
     * produce new messages and never alter this one.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable holder with its own status_ and bitField0_; buildPartial copies them into a fresh
     * LaunchResponse, so one builder can keep being changed and rebuilt.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.SaMDEcg.LaunchResponse, Builder>
        implements
        com.garmin.proto.generated.SaMDEcg.LaunchResponseOrBuilder {
      // Construct using com.garmin.proto.generated.SaMDEcg.LaunchResponse.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Calls the base clear first, then resets both the value and its has-bit so a reused builder
       * builds a message equal to the default.
       */
      public Builder clear() {
        super.clear();
        status_ = com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus.SUCCESS;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * buildPartial takes a snapshot and a new builder merges it, giving an independent copy;
       * only fields whose has-bit is set are carried over, because mergeFrom checks hasStatus.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.SaMDEcg.LaunchResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.SaMDEcg.LaunchResponse.getDefaultInstance();
      }

      /**
       * Throws the unchecked UninitializedMessageException if the result is not initialized; with
       * no required fields, the shown isInitialized returns true on its first call.
       */
      public com.garmin.proto.generated.SaMDEcg.LaunchResponse build() {
        com.garmin.proto.generated.SaMDEcg.LaunchResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Same check as build but reports failure as the checked InvalidProtocolBufferException,
       * which is what the parse methods declare.
       */
      private com.garmin.proto.generated.SaMDEcg.LaunchResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.SaMDEcg.LaunchResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Makes a new message on every call without checking initialization, so the caller gets
       * whatever has been set so far.
       */
      public com.garmin.proto.generated.SaMDEcg.LaunchResponse buildPartial() {
        com.garmin.proto.generated.SaMDEcg.LaunchResponse result = new com.garmin.proto.generated.SaMDEcg.LaunchResponse(this);
        // Copies the has-bit through a local mask so only bit 0x1 reaches the message, whatever
        // else bitField0_ may hold.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is copied whether or not its bit is set, so an unset field still carries
        // SUCCESS into the message.
        result.status_ = status_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Follows the protobuf merge rule: a field set in other overwrites this builder's field, an
       * unset field leaves it alone.
       */
      public Builder mergeFrom(com.garmin.proto.generated.SaMDEcg.LaunchResponse other) {
        // Identity check against the shared empty message skips the has-checks; any other message
        // with nothing set also changes nothing, just more slowly.
        if (other == com.garmin.proto.generated.SaMDEcg.LaunchResponse.getDefaultInstance()) return this;
        // Because setStatus sets the has-bit, merging a message whose status was explicitly
        // SUCCESS marks this builder's status as set too.
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        return this;
      }

      /**
       * With no required fields, a builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Loops until tag 0 or a false return from parseUnknownField; a field may appear more than
        // once, and for status the last valid occurrence wins.
        while (true) {
          // A tag is (field number << 3) | wire type; 0 marks the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              // Any tag other than 8 is handed to the library to skip; a false return, as at an
              // end-group tag, ends this message's parse.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // Java switch matches by value, so placing this case after default has no effect on
            // which branch runs.
            case 8: {
              int rawValue = input.readEnum();
              // Numbers outside 0 to 3 map to null; such a value, for example 7, is consumed and
              // dropped, leaving status_ and its has-bit as they were.
              com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus value = com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus.valueOf(rawValue);
              // Only a recognized number sets the has-bit, so hasStatus never reports true for an
              // unrecognized value.
              if (value != null) {
                bitField0_ |= 0x00000001;
                status_ = value;
              }
              break;
            }
          }
        }
      }

      /**
       * Builder's own has-bits; bit 0x1 is status, mirroring the message's layout.
       */
      public int bitField0_;

      /**
       * Starts at SUCCESS so an unset builder builds a message whose getStatus matches the default
       * instance.
       */
      public com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus status_ = com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus.SUCCESS;
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus getStatus() {
        return status_;
      }
      /**
       * Rejects null so status_ is never null in a built message; getNumber can then be called on
       * it unguarded in writeTo and getSerializedSize.
       */
      public Builder setStatus(com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The bit is set even for SUCCESS, so an explicitly set SUCCESS is serialized as 0x08 0x00
        // rather than omitted.
        bitField0_ |= 0x00000001;
        status_ = value;
        
        return this;
      }
      /**
       * Clears the has-bit and restores SUCCESS, so afterwards hasStatus is false and getStatus
       * matches the default instance.
       */
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus.SUCCESS;
        
        return this;
      }
    }

    static {
      // Class initialization runs this once, so getDefaultInstance returns the same object to
      // every caller after initFields has set status_ to SUCCESS.
      defaultInstance = new LaunchResponse(true);
      defaultInstance.initFields();
    }

    /**
     * Wire numbers 0 to 3; getNumber gives the number written, and valueOf maps a number back,
     * returning null for anything else.
     */
    public enum ResponseStatus
        implements com.google.protobuf.Internal.EnumLite {
      SUCCESS(0, 0),
      FAILURE_BUSY(1, 1),
      FAILURE_LOW_BATTERY(2, 2),
      FAILURE(3, 3),
      ;

      public static final int SUCCESS_VALUE = 0;
      public static final int FAILURE_BUSY_VALUE = 1;
      public static final int FAILURE_LOW_BATTERY_VALUE = 2;
      public static final int FAILURE_VALUE = 3;


      /**
       * Returns the stored wire value rather than ordinal(); the two coincide here, but the wire
       * number is the value field, not the declaration order.
       */
      public final int getNumber() { return value; }

      /**
       * Overloads the enum's built-in valueOf(String); this one takes a wire number, so valueOf(2)
       * gives FAILURE_LOW_BATTERY.
       */
      public static ResponseStatus valueOf(int value) {
        switch (value) {
          case 0: return SUCCESS;
          case 1: return FAILURE_BUSY;
          case 2: return FAILURE_LOW_BATTERY;
          case 3: return FAILURE;
          // Null, not an exception, is the signal for an unknown number; Builder.mergeFrom relies
          // on that to drop the value.
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ResponseStatus>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup object handed to the protobuf library for number-to-constant mapping; it delegates
       * to valueOf and so also yields null for unknown numbers.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<ResponseStatus>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ResponseStatus>() {
              public ResponseStatus findValueByNumber(int number) {
                return ResponseStatus.valueOf(number);
              }
            };

      /**
       * Wire number of the constant, set once by the constructor and read by getNumber.
       */
      public final int value;

      private ResponseStatus(int index, int value) {
        this.value = value;
      }
    }

  }

  /**
   * Read-only view shared by LaunchResponse and its Builder, so code that only reads status can
   * accept either.
   */
  public interface LaunchResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    /**
     * True only when status was set, which is why getStatus alone cannot tell an explicit SUCCESS
     * from an unset field.
     */
    boolean hasStatus();
    com.garmin.proto.generated.SaMDEcg.LaunchResponse.ResponseStatus getStatus();
  }
  /**
   * Message with no fields at all: it always serializes to zero bytes, and every field met while
   * parsing is skipped.
   */
  public static final class LaunchRequest extends
      com.google.protobuf.GeneratedMessageLite implements
      LaunchRequestOrBuilder {
    // Use LaunchRequest.newBuilder() to construct.
    private LaunchRequest(Builder builder) {
      // Called from Builder.buildPartial; there is no state to copy afterwards.
      super(builder);
    }
    /**
     * Used by the static block to make the default instance; with no fields there is nothing left
     * unset.
     */
    public LaunchRequest(boolean noInit) {}

    /**
     * Shared empty message; Builder.mergeFrom checks against it by identity, and Service uses it
     * for an unset launchRequest field.
     */
    public static final LaunchRequest defaultInstance;
    public static LaunchRequest getDefaultInstance() {
      return defaultInstance;
    }

    public LaunchRequest getDefaultInstanceForType() {
      return defaultInstance;
    }



    /**
     * Empty because the message declares no fields; the static block still calls it so the pattern
     * matches the other messages.
     */
    private void initFields() {
    }
    public byte memoizedIsInitialized = -1;
    /**
     * No required fields, so the first call caches 1 and returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized != -1) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Only fills the size cache; nothing is written, so the encoded form is empty.
      getSerializedSize();
    }

    public java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public int memoizedSerializedSize = -1;
    /**
     * The only size this method ever stores is 0, since there are no fields to count.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Caching 0 still means later calls return at the first check without recomputing.
      memoizedSerializedSize = size;
      return size;
    }

    public static com.garmin.proto.generated.SaMDEcg.LaunchRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * With a length prefix the encoded message is the single byte 0x00, meaning zero bytes follow.
     */
    public static com.garmin.proto.generated.SaMDEcg.LaunchRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // False when the stream is already at its end, which makes this method return null.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchRequest parseDelimitedFrom(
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
    public static com.garmin.proto.generated.SaMDEcg.LaunchRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.LaunchRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Returns a new Builder that has no state to carry.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.SaMDEcg.LaunchRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with no fields; it exists so LaunchRequest is built and parsed through the same
     * calls as the other messages.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.SaMDEcg.LaunchRequest, Builder>
        implements
        com.garmin.proto.generated.SaMDEcg.LaunchRequestOrBuilder {
      // Construct using com.garmin.proto.generated.SaMDEcg.LaunchRequest.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Only the base class's clear has anything to reset.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.SaMDEcg.LaunchRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.SaMDEcg.LaunchRequest.getDefaultInstance();
      }

      /**
       * The isInitialized check passes, since neither the message nor the builder has required
       * fields.
       */
      public com.garmin.proto.generated.SaMDEcg.LaunchRequest build() {
        com.garmin.proto.generated.SaMDEcg.LaunchRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.SaMDEcg.LaunchRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.SaMDEcg.LaunchRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Returns a new empty message on every call, a different object from the default instance,
       * so a built LaunchRequest does not take the identity shortcut in mergeFrom.
       */
      public com.garmin.proto.generated.SaMDEcg.LaunchRequest buildPartial() {
        com.garmin.proto.generated.SaMDEcg.LaunchRequest result = new com.garmin.proto.generated.SaMDEcg.LaunchRequest(this);
        return result;
      }

      /**
       * Both branches return this unchanged; with no fields there is nothing to merge.
       */
      public Builder mergeFrom(com.garmin.proto.generated.SaMDEcg.LaunchRequest other) {
        if (other == com.garmin.proto.generated.SaMDEcg.LaunchRequest.getDefaultInstance()) return this;
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // No known fields: every tag is skipped; 0 marks the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              // Skipped fields are not kept anywhere visible here, so a LaunchRequest written back
              // out after parsing is still zero bytes.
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
      defaultInstance = new LaunchRequest(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read view with no accessors, matching a message without fields.
   */
  public interface LaunchRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Same shape as LaunchResponse, but its ResponseStatus enum knows only SUCCESS (0) and FAILURE
   * (1).
   */
  public static final class EnableResponse extends
      com.google.protobuf.GeneratedMessageLite implements
      EnableResponseOrBuilder {
    // Use EnableResponse.newBuilder() to construct.
    private EnableResponse(Builder builder) {
      super(builder);
    }
    /**
     * Leaves status_ null until initFields runs; the static block does that for the default
     * instance.
     */
    public EnableResponse(boolean noInit) {}

    /**
     * Shared empty message; Service holds it as the value of an unset enableResponse field.
     */
    public static final EnableResponse defaultInstance;
    public static EnableResponse getDefaultInstance() {
      return defaultInstance;
    }

    public EnableResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bit 0x1 marks status as set; the value itself is kept separately in status_.
     */
    public int bitField0_;
    /**
     * Field 1 with varint wire type gives the tag (1 << 3) | 0 = 8.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * SUCCESS when unset, as set by initFields or copied from the builder's starting value.
     */
    public com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus status_;
    /**
     * Presence test only; an explicitly set SUCCESS answers true.
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus getStatus() {
      return status_;
    }

    private void initFields() {
      status_ = com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus.SUCCESS;
    }
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized != -1) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the fields whose has-bit is set, after the size cache has been filled.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // FAILURE writes 0x08 0x01; an explicitly set SUCCESS still writes 0x08 0x00, two bytes,
      // while an unset status writes nothing.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, status_.getNumber());
      }
    }

    public java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public int memoizedSerializedSize = -1;
    /**
     * Computed once and cached; the fields must not be changed afterwards, because the cache is
     * never reset.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each set enum field costs one tag byte plus its varint; numbers 0 and 1 fit in one byte,
      // giving 2 in total.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, status_.getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through a new Builder and buildParsed, so a parse problem surfaces as
     * InvalidProtocolBufferException.
     */
    public static com.garmin.proto.generated.SaMDEcg.EnableResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads a length-prefixed message; returns null when the stream ends before the prefix.
     */
    public static com.garmin.proto.generated.SaMDEcg.EnableResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableResponse parseDelimitedFrom(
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
    public static com.garmin.proto.generated.SaMDEcg.EnableResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * A fresh builder has status SUCCESS with its has-bit clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.SaMDEcg.EnableResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.SaMDEcg.EnableResponse, Builder>
        implements
        com.garmin.proto.generated.SaMDEcg.EnableResponseOrBuilder {
      // Construct using com.garmin.proto.generated.SaMDEcg.EnableResponse.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets value and bit together so a reused builder builds a message equal to the default.
       */
      public Builder clear() {
        super.clear();
        status_ = com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus.SUCCESS;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.SaMDEcg.EnableResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.SaMDEcg.EnableResponse.getDefaultInstance();
      }

      public com.garmin.proto.generated.SaMDEcg.EnableResponse build() {
        com.garmin.proto.generated.SaMDEcg.EnableResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.SaMDEcg.EnableResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.SaMDEcg.EnableResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies the has-bit through a mask and the value unconditionally, so an unset status still
       * carries SUCCESS.
       */
      public com.garmin.proto.generated.SaMDEcg.EnableResponse buildPartial() {
        com.garmin.proto.generated.SaMDEcg.EnableResponse result = new com.garmin.proto.generated.SaMDEcg.EnableResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Enum constants are shared singletons, so holding the same reference in builder and
        // message needs no copy.
        result.status_ = status_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Skips the default instance by identity; otherwise a set status in other overwrites this
       * builder's value.
       */
      public Builder mergeFrom(com.garmin.proto.generated.SaMDEcg.EnableResponse other) {
        if (other == com.garmin.proto.generated.SaMDEcg.EnableResponse.getDefaultInstance()) return this;
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // A tag is (field number << 3) | wire type; 0 marks the end of input.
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
            // Tag 8 is field 1 with varint wire type; the switch compares the whole tag, so field
            // 1 sent with another wire type falls to default and is skipped.
            case 8: {
              int rawValue = input.readEnum();
              // Numbers 2 and 3, which LaunchResponse's enum accepts, map to null here because
              // this enum knows only 0 and 1, and are dropped.
              com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus value = com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus.valueOf(rawValue);
              // Only a recognized number sets the bit, so an unknown value leaves an earlier valid
              // status untouched.
              if (value != null) {
                bitField0_ |= 0x00000001;
                status_ = value;
              }
              break;
            }
          }
        }
      }

      public int bitField0_;

      /**
       * Starts at SUCCESS to match the default instance's value.
       */
      public com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus status_ = com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus.SUCCESS;
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus getStatus() {
        return status_;
      }
      public Builder setStatus(com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        status_ = value;
        
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus.SUCCESS;
        
        return this;
      }
    }

    static {
      defaultInstance = new EnableResponse(true);
      defaultInstance.initFields();
    }

    /**
     * Two-value status enum with wire numbers 0 and 1; valueOf returns null for any other number.
     */
    public enum ResponseStatus
        implements com.google.protobuf.Internal.EnumLite {
      SUCCESS(0, 0),
      FAILURE(1, 1),
      ;

      /**
       * Wire-number constants, usable where an int is needed, such as in switch statements over
       * raw numbers.
       */
      public static final int SUCCESS_VALUE = 0;
      public static final int FAILURE_VALUE = 1;


      /**
       * Returns the wire number that writeTo and getSerializedSize encode.
       */
      public final int getNumber() { return value; }

      /**
       * Maps a wire number to its constant; for example valueOf(1) is FAILURE and valueOf(2) is
       * null.
       */
      public static ResponseStatus valueOf(int value) {
        switch (value) {
          case 0: return SUCCESS;
          case 1: return FAILURE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ResponseStatus>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Library-facing lookup that delegates to valueOf, so unknown numbers give null here too.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<ResponseStatus>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ResponseStatus>() {
              public ResponseStatus findValueByNumber(int number) {
                return ResponseStatus.valueOf(number);
              }
            };

      public final int value;

      private ResponseStatus(int index, int value) {
        this.value = value;
      }
    }

  }

  /**
   * Read view shared by EnableResponse and its Builder.
   */
  public interface EnableResponseOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasStatus();
    com.garmin.proto.generated.SaMDEcg.EnableResponse.ResponseStatus getStatus();
  }
  /**
   * Message with one optional string field, samdId (field 1), stored lazily as either a String or
   * raw UTF-8 bytes.
   */
  public static final class EnableRequest extends
      com.google.protobuf.GeneratedMessageLite implements
      EnableRequestOrBuilder {
    // Use EnableRequest.newBuilder() to construct.
    private EnableRequest(Builder builder) {
      super(builder);
    }
    /**
     * The static block builds the default instance with it and then calls initFields, so samdId_
     * starts as the empty string rather than null.
     */
    public EnableRequest(boolean noInit) {}

    /**
     * Shared empty message; Service holds it as the value of an unset enableRequest field.
     */
    public static final EnableRequest defaultInstance;
    public static EnableRequest getDefaultInstance() {
      return defaultInstance;
    }

    public EnableRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bit 0x1 marks samdId as set, so an explicitly set empty string is still distinguishable from
     * an unset field.
     */
    public int bitField0_;
    /**
     * Field 1 with length-delimited wire type 2 gives the tag (1 << 3) | 2 = 10.
     */
    public static final int SAMD_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; parsing stores bytes, and the getters convert and
     * cache whichever form they were asked for.
     */
    public java.lang.Object samdId_;
    /**
     * Checks the has-bit only; an empty string that was set still answers true.
     */
    public boolean hasSamdId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the cached String directly, or decodes the stored bytes as UTF-8.
     */
    public String getSamdId() {
      java.lang.Object ref = samdId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        // Any non-String value is treated as a ByteString; initFields, parsing and buildPartial
        // only ever store one of the two types.
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // toStringUtf8 decodes even invalid sequences, so a String is always returned.
        String s = bs.toStringUtf8();
        // The decoded String replaces the bytes only when the bytes are valid UTF-8; otherwise the
        // original bytes stay, so writing the message reproduces them exactly.
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          samdId_ = s;
        }
        return s;
      }
    }
    /**
     * Returns the UTF-8 bytes for writing, encoding a String once and caching the result in
     * samdId_.
     */
    private com.google.protobuf.ByteString
        getSamdIdBytes() {
      // getSerializedSize and writeTo both call this; the first call encodes and the second finds
      // the ByteString already stored.
      java.lang.Object ref = samdId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        // Replaces the String with its bytes; a later getSamdId decodes them again, so the stored
        // form can switch back and forth.
        samdId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Sets the default to the empty string so getSamdId never returns null for an unset field.
     */
    private void initFields() {
      // The has-bit stays clear, so the default instance writes nothing even though getSamdId
      // returns "".
      samdId_ = "";
    }
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized != -1) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // Written only when set; a set empty string still produces tag 10 followed by a zero length.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Writes tag 10, the byte length as a varint, then the UTF-8 bytes unchanged.
        output.writeBytes(1, getSamdIdBytes());
      }
    }

    public java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public int memoizedSerializedSize = -1;
    /**
     * Cached after the first call; the cache is never reset, so samdId_ must not change
     * afterwards.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Worked example: samdId "abc" costs 1 tag byte, 1 length byte and 3 data bytes, so 5; a
        // set "" costs 2.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSamdIdBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static com.garmin.proto.generated.SaMDEcg.EnableRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableRequest parseDelimitedFrom(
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
    public static com.garmin.proto.generated.SaMDEcg.EnableRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.EnableRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * A fresh builder holds "" with the has-bit clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies samdId only if the prototype has it set, decoding it to a String on the way.
     */
    public static Builder newBuilder(com.garmin.proto.generated.SaMDEcg.EnableRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.SaMDEcg.EnableRequest, Builder>
        implements
        com.garmin.proto.generated.SaMDEcg.EnableRequestOrBuilder {
      // Construct using com.garmin.proto.generated.SaMDEcg.EnableRequest.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Restores "" and clears the bit, so the next build matches the default instance.
       */
      public Builder clear() {
        super.clear();
        samdId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.SaMDEcg.EnableRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.SaMDEcg.EnableRequest.getDefaultInstance();
      }

      public com.garmin.proto.generated.SaMDEcg.EnableRequest build() {
        com.garmin.proto.generated.SaMDEcg.EnableRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.SaMDEcg.EnableRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.SaMDEcg.EnableRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies the has-bit through a mask, then shares the samdId_ reference with the new message.
       */
      public com.garmin.proto.generated.SaMDEcg.EnableRequest buildPartial() {
        com.garmin.proto.generated.SaMDEcg.EnableRequest result = new com.garmin.proto.generated.SaMDEcg.EnableRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Both String and ByteString are immutable, so builder and message can hold the same
        // object; a later setSamdId replaces the builder's reference without touching the message.
        result.samdId_ = samdId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * A set samdId in other replaces this builder's value; an unset one leaves it alone.
       */
      public Builder mergeFrom(com.garmin.proto.generated.SaMDEcg.EnableRequest other) {
        if (other == com.garmin.proto.generated.SaMDEcg.EnableRequest.getDefaultInstance()) return this;
        if (other.hasSamdId()) {
          // getSamdId hands back a String, so after a merge this builder holds a String even if
          // other held bytes.
          setSamdId(other.getSamdId());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Field 1 may repeat in the input; each occurrence overwrites the one before.
        while (true) {
          // A tag is (field number << 3) | wire type; 0 marks the end of input.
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
            // Tag 10 matches only field 1 sent length-delimited; the same field number with
            // another wire type falls to default and is skipped.
            case 10: {
              bitField0_ |= 0x00000001;
              // Stores the raw bytes without decoding; UTF-8 decoding waits until getSamdId is
              // called.
              samdId_ = input.readBytes();
              break;
            }
          }
        }
      }

      public int bitField0_;

      /**
       * Starts as "" to match the default instance; parsing can replace it with a ByteString.
       */
      public java.lang.Object samdId_ = "";
      public boolean hasSamdId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes stored bytes and keeps the decoded String, without the UTF-8 validity check the
       * message's getter makes.
       */
      public String getSamdId() {
        java.lang.Object ref = samdId_;
        // A non-String value here can only be a ByteString, stored by parsing or by
        // setSamdId(ByteString).
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          samdId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Rejects null so a built message never holds a null samdId_.
       */
      public Builder setSamdId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The bit is set even for "", so an explicitly empty id is still written on the wire.
        bitField0_ |= 0x00000001;
        samdId_ = value;
        
        return this;
      }
      /**
       * Restores the default instance's value, which is "", and clears the has-bit.
       */
      public Builder clearSamdId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Reading the default through getSamdId returns the String form set by initFields.
        samdId_ = getDefaultInstance().getSamdId();
        
        return this;
      }
      /**
       * Stores the bytes as given and marks the field set; they are decoded only when read back as
       * a String.
       */
      public void setSamdId(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        samdId_ = value;
        
      }
    }

    static {
      // Runs once at class initialization; afterwards the default instance's samdId_ is "" with
      // its bit clear.
      defaultInstance = new EnableRequest(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read view shared by EnableRequest and its Builder; getSamdId returns "" when the field is
   * unset.
   */
  public interface EnableRequestOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSamdId();
    String getSamdId();
  }
  /**
   * Envelope message with four optional sub-message fields; any combination of them may be set,
   * and nothing shown here limits it to one.
   */
  public static final class Service extends
      com.google.protobuf.GeneratedMessageLite implements
      ServiceOrBuilder {
    // Use Service.newBuilder() to construct.
    private Service(Builder builder) {
      super(builder);
    }
    public Service(boolean noInit) {}

    public static final Service defaultInstance;
    public static Service getDefaultInstance() {
      return defaultInstance;
    }

    public Service getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark enableRequest, enableResponse, launchRequest and
     * launchResponse as set.
     */
    public int bitField0_;
    /**
     * Sub-messages use wire type 2, so the tags for fields 1 to 4 are 10, 18, 26 and 34.
     */
    public static final int ENABLE_REQUEST_FIELD_NUMBER = 1;
    /**
     * Holds the EnableRequest default instance when unset, so getEnableRequest never returns null
     * on a built or default message.
     */
    public com.garmin.proto.generated.SaMDEcg.EnableRequest enableRequest_;
    public boolean hasEnableRequest() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.SaMDEcg.EnableRequest getEnableRequest() {
      return enableRequest_;
    }

    /**
     * Presence is bit 0x2; the field holds EnableResponse's default instance when unset.
     */
    public static final int ENABLE_RESPONSE_FIELD_NUMBER = 2;
    public com.garmin.proto.generated.SaMDEcg.EnableResponse enableResponse_;
    public boolean hasEnableResponse() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.garmin.proto.generated.SaMDEcg.EnableResponse getEnableResponse() {
      return enableResponse_;
    }

    /**
     * Presence is bit 0x4; a set LaunchRequest still has no content, so only the has-bit carries
     * information.
     */
    public static final int LAUNCH_REQUEST_FIELD_NUMBER = 3;
    public com.garmin.proto.generated.SaMDEcg.LaunchRequest launchRequest_;
    public boolean hasLaunchRequest() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public com.garmin.proto.generated.SaMDEcg.LaunchRequest getLaunchRequest() {
      return launchRequest_;
    }

    /**
     * Presence is bit 0x8; the field holds LaunchResponse's default instance when unset.
     */
    public static final int LAUNCH_RESPONSE_FIELD_NUMBER = 4;
    public com.garmin.proto.generated.SaMDEcg.LaunchResponse launchResponse_;
    public boolean hasLaunchResponse() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public com.garmin.proto.generated.SaMDEcg.LaunchResponse getLaunchResponse() {
      return launchResponse_;
    }

    /**
     * Points every field at its type's default instance so the default Service returns empty
     * messages, not null.
     */
    private void initFields() {
      enableRequest_ = com.garmin.proto.generated.SaMDEcg.EnableRequest.getDefaultInstance();
      enableResponse_ = com.garmin.proto.generated.SaMDEcg.EnableResponse.getDefaultInstance();
      launchRequest_ = com.garmin.proto.generated.SaMDEcg.LaunchRequest.getDefaultInstance();
      launchResponse_ = com.garmin.proto.generated.SaMDEcg.LaunchResponse.getDefaultInstance();
    }
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized != -1) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills this message's size cache before writing; each writeMessage below then asks the
      // sub-message for its own size to write the length prefix.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Fields are written in number order, 1 to 4, and only if their bit is set.
        output.writeMessage(1, enableRequest_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, enableResponse_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, launchRequest_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, launchResponse_);
      }
    }

    public java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public int memoizedSerializedSize = -1;
    /**
     * Each set sub-message adds its tag byte, a length varint and its own body.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: only launchResponse set, with status FAILURE_BUSY, gives an inner size of
      // 2 and an outer total of 1 + 1 + 2 = 4; only launchRequest set gives 1 + 1 + 0 = 2.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, enableRequest_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, enableResponse_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, launchRequest_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, launchResponse_);
      }
      // Cached and never reset, so the sub-message fields must not be replaced after the size is
      // taken.
      memoizedSerializedSize = size;
      return size;
    }

    public static com.garmin.proto.generated.SaMDEcg.Service parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.Service parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.Service parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.Service parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.Service parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.Service parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.Service parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.SaMDEcg.Service parseDelimitedFrom(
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
    public static com.garmin.proto.generated.SaMDEcg.Service parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static com.garmin.proto.generated.SaMDEcg.Service parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A fresh builder has no bits set, so each merge step below takes the prototype's sub-message
     * by reference.
     */
    public static Builder newBuilder(com.garmin.proto.generated.SaMDEcg.Service prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.SaMDEcg.Service, Builder>
        implements
        com.garmin.proto.generated.SaMDEcg.ServiceOrBuilder {
      // Construct using com.garmin.proto.generated.SaMDEcg.Service.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default instance and clears its bit, one pair per field.
       */
      public Builder clear() {
        super.clear();
        enableRequest_ = com.garmin.proto.generated.SaMDEcg.EnableRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        enableResponse_ = com.garmin.proto.generated.SaMDEcg.EnableResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        launchRequest_ = com.garmin.proto.generated.SaMDEcg.LaunchRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        launchResponse_ = com.garmin.proto.generated.SaMDEcg.LaunchResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * The copy shares sub-message references with this builder; they are immutable messages, so
       * the two builders cannot affect each other through them.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.SaMDEcg.Service getDefaultInstanceForType() {
        return com.garmin.proto.generated.SaMDEcg.Service.getDefaultInstance();
      }

      public com.garmin.proto.generated.SaMDEcg.Service build() {
        com.garmin.proto.generated.SaMDEcg.Service result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.SaMDEcg.Service buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.SaMDEcg.Service result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies each has-bit through a mask and shares each sub-message reference with the new
       * Service.
       */
      public com.garmin.proto.generated.SaMDEcg.Service buildPartial() {
        com.garmin.proto.generated.SaMDEcg.Service result = new com.garmin.proto.generated.SaMDEcg.Service(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The reference is copied even when the bit is clear, in which case it is the default
        // instance.
        result.enableRequest_ = enableRequest_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.enableResponse_ = enableResponse_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.launchRequest_ = launchRequest_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.launchResponse_ = launchResponse_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Message fields merge recursively rather than being replaced; see the merge methods below.
       */
      public Builder mergeFrom(com.garmin.proto.generated.SaMDEcg.Service other) {
        if (other == com.garmin.proto.generated.SaMDEcg.Service.getDefaultInstance()) return this;
        // A set field in other merges into this builder's field; an unset one leaves it alone.
        if (other.hasEnableRequest()) {
          mergeEnableRequest(other.getEnableRequest());
        }
        if (other.hasEnableResponse()) {
          mergeEnableResponse(other.getEnableResponse());
        }
        if (other.hasLaunchRequest()) {
          mergeLaunchRequest(other.getLaunchRequest());
        }
        if (other.hasLaunchResponse()) {
          mergeLaunchResponse(other.getLaunchResponse());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A sub-message field may appear several times in the input; each later occurrence merges
        // into what came before.
        while (true) {
          // A tag is (field number << 3) | wire type; 0 marks the end of input.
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
            // Starts from the existing EnableRequest when there is one, so a second field 1 merges
            // into the first; a second occurrence without samdId keeps the first one's samdId.
            case 10: {
              com.garmin.proto.generated.SaMDEcg.EnableRequest.Builder subBuilder = com.garmin.proto.generated.SaMDEcg.EnableRequest.newBuilder();
              // Without this step a repeated field 1 would replace the earlier one instead of
              // merging.
              if (hasEnableRequest()) {
                subBuilder.mergeFrom(getEnableRequest());
              }
              // Reads a length prefix, then parses only that many bytes into subBuilder, so the
              // sub-message cannot consume the fields that follow it.
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the initialization check; setEnableRequest then stores the
              // result and sets bit 0x1.
              setEnableRequest(subBuilder.buildPartial());
              break;
            }
            // Tag 18 is (2 << 3) | 2, field 2 length-delimited.
            case 18: {
              com.garmin.proto.generated.SaMDEcg.EnableResponse.Builder subBuilder = com.garmin.proto.generated.SaMDEcg.EnableResponse.newBuilder();
              if (hasEnableResponse()) {
                subBuilder.mergeFrom(getEnableResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setEnableResponse(subBuilder.buildPartial());
              break;
            }
            // Tag 26 is (3 << 3) | 2; LaunchRequest has no fields, so the only lasting effect is
            // setting bit 0x4.
            case 26: {
              com.garmin.proto.generated.SaMDEcg.LaunchRequest.Builder subBuilder = com.garmin.proto.generated.SaMDEcg.LaunchRequest.newBuilder();
              if (hasLaunchRequest()) {
                subBuilder.mergeFrom(getLaunchRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLaunchRequest(subBuilder.buildPartial());
              break;
            }
            // Tag 34 is (4 << 3) | 2; a repeated launchResponse keeps the last valid status it
            // contained.
            case 34: {
              com.garmin.proto.generated.SaMDEcg.LaunchResponse.Builder subBuilder = com.garmin.proto.generated.SaMDEcg.LaunchResponse.newBuilder();
              if (hasLaunchResponse()) {
                subBuilder.mergeFrom(getLaunchResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLaunchResponse(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      /**
       * Builder's has-bits, laid out as in the message: 0x1 to 0x8 for fields 1 to 4.
       */
      public int bitField0_;

      /**
       * Starts at the default instance, so getEnableRequest on a new builder returns an empty
       * message rather than null.
       */
      public com.garmin.proto.generated.SaMDEcg.EnableRequest enableRequest_ = com.garmin.proto.generated.SaMDEcg.EnableRequest.getDefaultInstance();
      public boolean hasEnableRequest() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.SaMDEcg.EnableRequest getEnableRequest() {
        return enableRequest_;
      }
      /**
       * Rejects null so a built Service never holds a null sub-message.
       */
      public Builder setEnableRequest(com.garmin.proto.generated.SaMDEcg.EnableRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        enableRequest_ = value;
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Calls build on the given builder and keeps the result, so later changes to that builder do
       * not reach this field.
       */
      public Builder setEnableRequest(
          com.garmin.proto.generated.SaMDEcg.EnableRequest.Builder builderForValue) {
        // A null builderForValue fails here with NullPointerException, when build is called on it.
        enableRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges value into the current EnableRequest if one is set, otherwise takes value as it is;
       * either way bit 0x1 ends up set.
       */
      public Builder mergeEnableRequest(com.garmin.proto.generated.SaMDEcg.EnableRequest value) {
        // The default-instance check skips a pointless merge into an empty message, which would
        // give the same content as value.
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            enableRequest_ != com.garmin.proto.generated.SaMDEcg.EnableRequest.getDefaultInstance()) {
          enableRequest_ =
            com.garmin.proto.generated.SaMDEcg.EnableRequest.newBuilder(enableRequest_).mergeFrom(value).buildPartial();
        } else {
          // Taking value directly shares the reference; value is an immutable message, so no copy
          // is made.
          enableRequest_ = value;
        }
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Restores the default instance and clears bit 0x1, so hasEnableRequest is false and
       * getEnableRequest returns an empty message.
       */
      public Builder clearEnableRequest() {
        enableRequest_ = com.garmin.proto.generated.SaMDEcg.EnableRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Starts at the EnableResponse default instance, with bit 0x2 clear.
       */
      public com.garmin.proto.generated.SaMDEcg.EnableResponse enableResponse_ = com.garmin.proto.generated.SaMDEcg.EnableResponse.getDefaultInstance();
      public boolean hasEnableResponse() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.garmin.proto.generated.SaMDEcg.EnableResponse getEnableResponse() {
        return enableResponse_;
      }
      /**
       * Replaces any current response with value and sets bit 0x2; null is rejected.
       */
      public Builder setEnableResponse(com.garmin.proto.generated.SaMDEcg.EnableResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        enableResponse_ = value;
        
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Builds the given builder now; later changes to that builder are not seen by this field.
       */
      public Builder setEnableResponse(
          com.garmin.proto.generated.SaMDEcg.EnableResponse.Builder builderForValue) {
        enableResponse_ = builderForValue.build();
        
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Worked example: current status FAILURE merged with a value whose status is unset stays
       * FAILURE; merged with a value whose status is set to SUCCESS becomes SUCCESS.
       */
      public Builder mergeEnableResponse(com.garmin.proto.generated.SaMDEcg.EnableResponse value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            enableResponse_ != com.garmin.proto.generated.SaMDEcg.EnableResponse.getDefaultInstance()) {
          enableResponse_ =
            com.garmin.proto.generated.SaMDEcg.EnableResponse.newBuilder(enableResponse_).mergeFrom(value).buildPartial();
        } else {
          enableResponse_ = value;
        }
        
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Back to the default instance with bit 0x2 cleared.
       */
      public Builder clearEnableResponse() {
        enableResponse_ = com.garmin.proto.generated.SaMDEcg.EnableResponse.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Starts at the LaunchRequest default instance, with bit 0x4 clear.
       */
      public com.garmin.proto.generated.SaMDEcg.LaunchRequest launchRequest_ = com.garmin.proto.generated.SaMDEcg.LaunchRequest.getDefaultInstance();
      public boolean hasLaunchRequest() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public com.garmin.proto.generated.SaMDEcg.LaunchRequest getLaunchRequest() {
        return launchRequest_;
      }
      /**
       * Since LaunchRequest has no fields, setting it only marks bit 0x4 and stores the reference.
       */
      public Builder setLaunchRequest(com.garmin.proto.generated.SaMDEcg.LaunchRequest value) {
        if (value == null) {
          throw new NullPointerException();
        }
        launchRequest_ = value;
        
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setLaunchRequest(
          com.garmin.proto.generated.SaMDEcg.LaunchRequest.Builder builderForValue) {
        launchRequest_ = builderForValue.build();
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merging two LaunchRequests changes no content, so the visible result is just bit 0x4 being
       * set.
       */
      public Builder mergeLaunchRequest(com.garmin.proto.generated.SaMDEcg.LaunchRequest value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            launchRequest_ != com.garmin.proto.generated.SaMDEcg.LaunchRequest.getDefaultInstance()) {
          launchRequest_ =
            com.garmin.proto.generated.SaMDEcg.LaunchRequest.newBuilder(launchRequest_).mergeFrom(value).buildPartial();
        } else {
          launchRequest_ = value;
        }
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Clears bit 0x4 and restores the default instance.
       */
      public Builder clearLaunchRequest() {
        launchRequest_ = com.garmin.proto.generated.SaMDEcg.LaunchRequest.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Starts at the LaunchResponse default instance, with bit 0x8 clear.
       */
      public com.garmin.proto.generated.SaMDEcg.LaunchResponse launchResponse_ = com.garmin.proto.generated.SaMDEcg.LaunchResponse.getDefaultInstance();
      public boolean hasLaunchResponse() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public com.garmin.proto.generated.SaMDEcg.LaunchResponse getLaunchResponse() {
        return launchResponse_;
      }
      /**
       * Replaces any current launch response and sets bit 0x8; null is rejected.
       */
      public Builder setLaunchResponse(com.garmin.proto.generated.SaMDEcg.LaunchResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        launchResponse_ = value;
        
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setLaunchResponse(
          com.garmin.proto.generated.SaMDEcg.LaunchResponse.Builder builderForValue) {
        launchResponse_ = builderForValue.build();
        
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Worked example: current status FAILURE_BUSY merged with a value whose status is unset
       * stays FAILURE_BUSY; a value with status FAILURE turns it into FAILURE.
       */
      public Builder mergeLaunchResponse(com.garmin.proto.generated.SaMDEcg.LaunchResponse value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            launchResponse_ != com.garmin.proto.generated.SaMDEcg.LaunchResponse.getDefaultInstance()) {
          // Builds from a copy of the current response plus value, leaving both original messages
          // unchanged.
          launchResponse_ =
            com.garmin.proto.generated.SaMDEcg.LaunchResponse.newBuilder(launchResponse_).mergeFrom(value).buildPartial();
        } else {
          launchResponse_ = value;
        }
        
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Clears bit 0x8 and restores the default instance.
       */
      public Builder clearLaunchResponse() {
        launchResponse_ = com.garmin.proto.generated.SaMDEcg.LaunchResponse.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
    }

    static {
      // initFields reads the four sub-message default instances, so those classes are initialized
      // first, each by its own static block.
      defaultInstance = new Service(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read view shared by Service and its Builder; each getter returns a default instance, not null,
   * when its field is unset.
   */
  public interface ServiceOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEnableRequest();
    com.garmin.proto.generated.SaMDEcg.EnableRequest getEnableRequest();

    boolean hasEnableResponse();
    com.garmin.proto.generated.SaMDEcg.EnableResponse getEnableResponse();

    boolean hasLaunchRequest();
    com.garmin.proto.generated.SaMDEcg.LaunchRequest getLaunchRequest();

    boolean hasLaunchResponse();
    com.garmin.proto.generated.SaMDEcg.LaunchResponse getLaunchResponse();
  }
}
