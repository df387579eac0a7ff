/*
 * Encodes and decodes two Protocol Buffers lite messages: an outer message whose field 1 must hold
 * an inner message, and that inner message with fifteen optional fields (thirteen floats, one
 * unsigned 64-bit integer and one boolean). Each message keeps its values in fields plus a
 * bitField0_ word whose bits record which fields are present, and serialization writes only fields
 * whose bit is set. Data comes in through the static parseFrom and parseDelimitedFrom methods,
 * which feed a fresh Builder's mergeFrom tag loop and then buildParsed. It goes out through
 * writeTo, which relies on the memoized getSerializedSize. Builders collect values through setters
 * and merges, and buildPartial copies them, presence bits included, into a new message; each type
 * also keeps a static default instance, created in its static block, that stands for an empty
 * value.
 */
package com.garmin.proto.generated;

public final class GDISwingSensorMetrics {

  /**
   * No extensions are declared for these messages, so there is nothing to add to the registry; the
   * parse overloads still accept any registry and pass it along.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by the outer message and its Builder, so code can query presence and
   * value without knowing which of the two it holds.
   */
  public interface SwingMetricsNotificationOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSwingMetrics();
    /**
     * Returns the stored nested message; when field 1 is absent this is the inner type's default
     * instance rather than null, so use hasSwingMetrics to test presence.
     */
    com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics getSwingMetrics();
  }
  /**
   * Protobuf type {@code SwingMetricsNotification}
   */
  public static final class SwingMetricsNotification extends
      com.google.protobuf.GeneratedMessageLite
      implements SwingMetricsNotificationOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use SwingMetricsNotification.newBuilder() to construct.
    private SwingMetricsNotification(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.Builder builder) {
      super(builder);
    }
    /**
     * In this code it is used only by the static block, to make the default instance without a
     * Builder; initFields is then called on it explicitly.
     */
    public SwingMetricsNotification(boolean noInit) {}

    /**
     * Shared empty instance assigned once in the static block. mergeFrom compares against it by
     * identity to skip work, so a different object with the same empty content still goes through
     * the full merge.
     */
    public static final SwingMetricsNotification defaultInstance;
    public static SwingMetricsNotification getDefaultInstance() {
      return defaultInstance;
    }

    public SwingMetricsNotification getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits: 0x1 is set when field 1 holds a value. hasSwingMetrics, writeTo,
     * getSerializedSize and isInitialized all consult this word rather than comparing
     * swingMetrics_ with a default.
     */
    public int bitField0_;
    /**
     * Wire field number; combined with wire type 2 it forms tag 10, the case matched in the
     * Builder's parse loop.
     */
    public static final int SWING_METRICS_FIELD_NUMBER = 1;
    public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics swingMetrics_;
    /**
     * True only after a setter, merge or parse has set bit 0x1; the reference itself cannot show
     * presence, because it points at the inner default when the field is unset.
     */
    public boolean hasSwingMetrics() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics getSwingMetrics() {
      return swingMetrics_;
    }

    /**
     * Runs only for the default instance, so its nested field reads as the inner default instead
     * of null while its presence bit stays clear.
     */
    private void initFields() {
      swingMetrics_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true. Once it is set, later
     * calls return the cached answer without rechecking.
     */
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Field 1 is the only requirement. A message whose bit is clear fails here, which makes
      // build throw and the parse methods report an invalid message. The nested message needs no
      // deeper check because its own isInitialized always returns true.
      if (!hasSwingMetrics()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches this message's size first; the result is discarded here. writeMessage
      // then writes tag 10, the nested message's size as a varint, and the nested bytes.
      getSerializedSize();
      // An absent field is skipped entirely, so an outer message without field 1 serializes to
      // zero bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, swingMetrics_);
      }
    }

    /**
     * -1 marks the size as not yet computed; any real size is zero or more.
     */
    public int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Field 1 costs one tag byte, a varint length and the nested size. For a 70-byte nested
      // message that is 1 + 1 + 70 = 72; a nested size of 128 or more needs a two-byte length.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, swingMetrics_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization calls writeReplace to choose the object actually written; this override
     * passes the decision to the superclass unchanged.
     */
    @java.lang.Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every parseFrom overload follows one path: a fresh Builder merges the input through the tag
     * loop, then buildParsed rejects a result lacking field 1 with InvalidProtocolBufferException.
     * Parsing zero bytes therefore fails for this type.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * Same path, with the registry handed to mergeFrom and from there into the nested readMessage
     * call.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream to its end as one message; when several messages share a stream, use
     * parseDelimitedFrom.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so consecutive messages can
     * be read from one stream. mergeDelimitedFrom returns false when the stream is already at its
     * end, and this method then returns null instead of throwing.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseDelimitedFrom(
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
     * Reads until readTag returns 0 or parseUnknownField signals a stop, then applies the same
     * field 1 check as the other overloads.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Each call returns a new, independent Builder with nothing set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's field 1, if set, into a new Builder through mergeFrom; passing the
     * default instance yields an empty Builder because mergeFrom returns early on it.
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code SwingMetricsNotification}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification, Builder>
        implements com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotificationOrBuilder {
      /**
       * The only call is to an empty hook, so a new Builder starts from its field initializers: no
       * presence bits and the inner default instance.
       */
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets field 1 to the inner default and clears its presence bit, leaving the Builder as if
       * newly created.
       */
      public Builder clear() {
        super.clear();
        swingMetrics_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Copies by building a partial message and merging it into a fresh Builder; partial building
       * never checks field 1, so cloning an incomplete Builder works.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.getDefaultInstance();
      }

      /**
       * Throws an unchecked uninitialized-message exception when field 1 was never set;
       * buildPartial returns the message without that check.
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification build() {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Parse-side form of build: the same check, but the failure is turned into the checked
       * InvalidProtocolBufferException that the parse methods declare.
       */
      private com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Never checks initialization. The new message receives the same nested reference, not a
       * copy, plus its own presence word, so later setter calls on the Builder swap the Builder's
       * reference and leave this result unchanged.
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification buildPartial() {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification result = new com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Presence bits move one by one from the Builder's word to the result's; with a single
        // field only bit 0x1 is involved.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The reference is copied even when field 1 is absent; it is then the inner default, and
        // hasSwingMetrics, writeTo and getSerializedSize ignore it.
        result.swingMetrics_ = swingMetrics_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * An absent field in other changes nothing; a present one is merged into any nested value
       * already held rather than replacing it, through mergeSwingMetrics.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification other) {
        if (other == com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.getDefaultInstance()) return this;
        if (other.hasSwingMetrics()) {
          mergeSwingMetrics(other.getSwingMetrics());
        }
        return this;
      }

      /**
       * Same rule as the message's isInitialized, but recomputed on every call because Builder
       * state can change.
       */
      public final boolean isInitialized() {
        if (!hasSwingMetrics()) {
          
          return false;
        }
        return true;
      }

      /**
       * Reads tags until the input ends or the unknown-field handler signals a stop. Values merge
       * into whatever the Builder already holds, so calling this on a non-empty Builder combines
       * both sources.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type, and readTag returns 0 at the end of input,
          // which the case below turns into loop exit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any tag not matched below, including field 1 sent with a wire type other than 2,
            // goes to parseUnknownField; a false result, as for an end-group tag, ends the loop.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10. If field 1
            // appears several times, each occurrence is merged into the earlier value, so later
            // data wins only for the inner fields it sets.
            case 10: {
              com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.newBuilder();
              // Seeding the sub-builder with the current value is what makes repeated occurrences
              // combine instead of overwrite.
              if (hasSwingMetrics()) {
                subBuilder.mergeFrom(getSwingMetrics());
              }
              // readMessage reads the length prefix and parses exactly that many bytes into
              // subBuilder.
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial suffices because the nested type has no required fields;
              // setSwingMetrics also sets presence bit 0x1.
              setSwingMetrics(subBuilder.buildPartial());
              break;
            }
          }
        }
        return this;
      }
      /**
       * The Builder's own presence word, with the same bit layout as the message's.
       */
      public int bitField0_;

      /**
       * Starts at the inner default instance so getSwingMetrics never returns null on a fresh
       * Builder.
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics swingMetrics_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance();
      public boolean hasSwingMetrics() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics getSwingMetrics() {
        return swingMetrics_;
      }
      /**
       * Rejects null with NullPointerException, stores the given message by reference and marks
       * field 1 present.
       */
      public Builder setSwingMetrics(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics value) {
        if (value == null) {
          throw new NullPointerException();
        }
        swingMetrics_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Builds the given Builder first and stores the result; that build cannot fail, because the
       * inner type's isInitialized always returns true.
       */
      public Builder setSwingMetrics(
          com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.Builder builderForValue) {
        swingMetrics_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * When field 1 is already set to something other than the inner default instance, the two
       * are combined through the inner Builder's mergeFrom, with value's set fields taking
       * precedence; otherwise value simply replaces the current one. Either way the field ends up
       * marked present.
       */
      public Builder mergeSwingMetrics(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            swingMetrics_ != com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance()) {
          swingMetrics_ =
            com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.newBuilder(swingMetrics_).mergeFrom(value).buildPartial();
        } else {
          swingMetrics_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Restores the inner default and clears the presence bit; build then throws until field 1 is
       * set again.
       */
      public Builder clearSwingMetrics() {
        swingMetrics_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
    }

    static {
      // Runs once, when the class is first initialized. initFields calls the inner type's
      // getDefaultInstance, which initializes that class first if needed.
      defaultInstance = new SwingMetricsNotification(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the inner message's fifteen optional fields, shared by the message and its
   * Builder; every field has a presence check and a getter.
   */
  public interface SwingMetricsOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSwingSpeed();
    float getSwingSpeed();

    boolean hasBackswingTime();
    float getBackswingTime();

    boolean hasDownswingTime();
    float getDownswingTime();

    boolean hasShaftLeanAtAddress();
    float getShaftLeanAtAddress();

    boolean hasShaftAngleAtAddress();
    float getShaftAngleAtAddress();

    boolean hasClubPathAtImpact();
    float getClubPathAtImpact();

    boolean hasFaceAngleAtImpact();
    float getFaceAngleAtImpact();

    boolean hasClubLoftAtImpact();
    float getClubLoftAtImpact();

    boolean hasShaftLeanAtImpact();
    float getShaftLeanAtImpact();

    boolean hasShaftAngleAtImpact();
    float getShaftAngleAtImpact();

    boolean hasClubId();
    long getClubId();

    boolean hasAngleOfAttack();
    float getAngleOfAttack();

    boolean hasFaceToTargetAtImpact();
    float getFaceToTargetAtImpact();

    boolean hasClubLoftOffsetAtImpact();
    float getClubLoftOffsetAtImpact();

    boolean hasImpactWasMade();
    boolean getImpactWasMade();
  }
  /**
   * Protobuf type {@code SwingMetrics}
   */
  public static final class SwingMetrics extends
      com.google.protobuf.GeneratedMessageLite
      implements SwingMetricsOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use SwingMetrics.newBuilder() to construct.
    private SwingMetrics(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.Builder builder) {
      super(builder);
    }
    /**
     * In this code it is used only by the static block, to make the default instance; initFields
     * then zeroes its values.
     */
    public SwingMetrics(boolean noInit) {}

    /**
     * Shared empty instance; mergeFrom skips it by identity comparison.
     */
    public static final SwingMetrics defaultInstance;
    public static SwingMetrics getDefaultInstance() {
      return defaultInstance;
    }

    public SwingMetrics getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits, one per field: field number n uses bit 1 << (n - 1), so field 1 is 0x1 and
     * field 15 is 0x4000; the seventeen upper bits are never touched.
     */
    public int bitField0_;
    /**
     * Field numbers 1 to 15 each fit in a one-byte tag, which the size figures below assume.
     */
    public static final int SWING_SPEED_FIELD_NUMBER = 1;
    public float swingSpeed_;
    public boolean hasSwingSpeed() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns 0 when the field is absent, so hasSwingSpeed is the only way to tell a measured zero
     * from a missing value; the other float getters behave the same way.
     */
    public float getSwingSpeed() {
      return swingSpeed_;
    }

    public static final int BACKSWING_TIME_FIELD_NUMBER = 2;
    public float backswingTime_;
    public boolean hasBackswingTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public float getBackswingTime() {
      return backswingTime_;
    }

    public static final int DOWNSWING_TIME_FIELD_NUMBER = 3;
    public float downswingTime_;
    public boolean hasDownswingTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public float getDownswingTime() {
      return downswingTime_;
    }

    public static final int SHAFT_LEAN_AT_ADDRESS_FIELD_NUMBER = 4;
    public float shaftLeanAtAddress_;
    public boolean hasShaftLeanAtAddress() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public float getShaftLeanAtAddress() {
      return shaftLeanAtAddress_;
    }

    public static final int SHAFT_ANGLE_AT_ADDRESS_FIELD_NUMBER = 5;
    public float shaftAngleAtAddress_;
    public boolean hasShaftAngleAtAddress() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public float getShaftAngleAtAddress() {
      return shaftAngleAtAddress_;
    }

    public static final int CLUB_PATH_AT_IMPACT_FIELD_NUMBER = 6;
    public float clubPathAtImpact_;
    public boolean hasClubPathAtImpact() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public float getClubPathAtImpact() {
      return clubPathAtImpact_;
    }

    public static final int FACE_ANGLE_AT_IMPACT_FIELD_NUMBER = 7;
    public float faceAngleAtImpact_;
    public boolean hasFaceAngleAtImpact() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public float getFaceAngleAtImpact() {
      return faceAngleAtImpact_;
    }

    public static final int CLUB_LOFT_AT_IMPACT_FIELD_NUMBER = 8;
    public float clubLoftAtImpact_;
    public boolean hasClubLoftAtImpact() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public float getClubLoftAtImpact() {
      return clubLoftAtImpact_;
    }

    public static final int SHAFT_LEAN_AT_IMPACT_FIELD_NUMBER = 9;
    public float shaftLeanAtImpact_;
    public boolean hasShaftLeanAtImpact() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public float getShaftLeanAtImpact() {
      return shaftLeanAtImpact_;
    }

    public static final int SHAFT_ANGLE_AT_IMPACT_FIELD_NUMBER = 10;
    public float shaftAngleAtImpact_;
    public boolean hasShaftAngleAtImpact() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public float getShaftAngleAtImpact() {
      return shaftAngleAtImpact_;
    }

    /**
     * Field 11 is the only integer field and the only one besides field 15 encoded as a varint
     * rather than four fixed bytes.
     */
    public static final int CLUB_ID_FIELD_NUMBER = 11;
    /**
     * Held in a signed long but written and read as unsigned 64-bit; a wire value at or above 2^63
     * appears here as a negative long.
     */
    public long clubId_;
    public boolean hasClubId() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public long getClubId() {
      return clubId_;
    }

    public static final int ANGLE_OF_ATTACK_FIELD_NUMBER = 12;
    public float angleOfAttack_;
    public boolean hasAngleOfAttack() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public float getAngleOfAttack() {
      return angleOfAttack_;
    }

    public static final int FACE_TO_TARGET_AT_IMPACT_FIELD_NUMBER = 13;
    public float faceToTargetAtImpact_;
    public boolean hasFaceToTargetAtImpact() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public float getFaceToTargetAtImpact() {
      return faceToTargetAtImpact_;
    }

    public static final int CLUB_LOFT_OFFSET_AT_IMPACT_FIELD_NUMBER = 14;
    public float clubLoftOffsetAtImpact_;
    public boolean hasClubLoftOffsetAtImpact() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public float getClubLoftOffsetAtImpact() {
      return clubLoftOffsetAtImpact_;
    }

    public static final int IMPACT_WAS_MADE_FIELD_NUMBER = 15;
    /**
     * Reads false both when the field is absent and when false was sent; hasImpactWasMade
     * separates the two cases.
     */
    public boolean impactWasMade_;
    public boolean hasImpactWasMade() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public boolean getImpactWasMade() {
      return impactWasMade_;
    }

    /**
     * Runs only for the default instance; messages from the Builder take their values from the
     * Builder's fields instead.
     */
    private void initFields() {
      swingSpeed_ = 0F;
      backswingTime_ = 0F;
      downswingTime_ = 0F;
      shaftLeanAtAddress_ = 0F;
      shaftAngleAtAddress_ = 0F;
      clubPathAtImpact_ = 0F;
      faceAngleAtImpact_ = 0F;
      clubLoftAtImpact_ = 0F;
      shaftLeanAtImpact_ = 0F;
      shaftAngleAtImpact_ = 0F;
      clubId_ = 0L;
      angleOfAttack_ = 0F;
      faceToTargetAtImpact_ = 0F;
      clubLoftOffsetAtImpact_ = 0F;
      impactWasMade_ = false;
    }
    public byte memoizedIsInitialized = -1;
    /**
     * No field is required, so the answer is always true; the memo byte is still kept, as in the
     * outer message.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing, as in the outer message; this type holds no nested
      // message, so nothing below reads the cached value.
      getSerializedSize();
      // Fields are written in ascending field-number order, each only when its bit is set. A float
      // goes out as its tag plus four little-endian bytes; for example swingSpeed is tag 13
      // followed by those four bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeFloat(1, swingSpeed_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeFloat(2, backswingTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeFloat(3, downswingTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeFloat(4, shaftLeanAtAddress_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeFloat(5, shaftAngleAtAddress_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeFloat(6, clubPathAtImpact_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeFloat(7, faceAngleAtImpact_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeFloat(8, clubLoftAtImpact_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeFloat(9, shaftLeanAtImpact_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeFloat(10, shaftAngleAtImpact_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // writeUInt64 sends the long as a varint of its unsigned value: 7 takes one byte, 300
        // takes two, and any negative long takes ten.
        output.writeUInt64(11, clubId_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeFloat(12, angleOfAttack_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeFloat(13, faceToTargetAtImpact_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeFloat(14, clubLoftOffsetAtImpact_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        // The boolean goes out as a one-byte varint, 0 or 1, after tag 120.
        output.writeBool(15, impactWasMade_);
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    public int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each float contributes 5 bytes (one tag byte and four data bytes) and the boolean 2. With
      // all fifteen fields set and clubId 300 the total is 13 × 5 + 3 + 2 = 70; with no field set
      // it is 0.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(1, swingSpeed_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, backswingTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(3, downswingTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(4, shaftLeanAtAddress_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(5, shaftAngleAtAddress_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(6, clubPathAtImpact_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(7, faceAngleAtImpact_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(8, clubLoftAtImpact_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(9, shaftLeanAtImpact_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(10, shaftAngleAtImpact_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // clubId costs one tag byte plus its varint length, from 1 byte for values under 128 up to
        // 10 bytes for a negative long.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(11, clubId_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(12, angleOfAttack_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(13, faceToTargetAtImpact_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(14, clubLoftOffsetAtImpact_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(15, impactWasMade_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Delegates the Java serialization replacement to the superclass, as the outer message does.
     */
    @java.lang.Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parsing never fails for missing fields here, since none are required; zero bytes give a
     * message with every presence bit clear and every value zero or false.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a length prefix and that many bytes; returns null when the stream is already at its
     * end.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseDelimitedFrom(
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
     * Reads until readTag returns 0 or an unknown-field handler stops the loop; duplicates of a
     * field keep the last value read.
     */
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Each call returns a new Builder with all fifteen presence bits clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's set fields, each through its setter, so presence carries over
     * exactly.
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code SwingMetrics}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics, Builder>
        implements com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsOrBuilder {
      /**
       * The hook is empty, so a new Builder starts from Java defaults: every value zero or false,
       * every bit clear.
       */
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Zeroes each value and clears its presence bit in turn; afterwards every has method returns
       * false.
       */
      public Builder clear() {
        super.clear();
        swingSpeed_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000001);
        backswingTime_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000002);
        downswingTime_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000004);
        shaftLeanAtAddress_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000008);
        shaftAngleAtAddress_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000010);
        clubPathAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000020);
        faceAngleAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000040);
        clubLoftAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000080);
        shaftLeanAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000100);
        shaftAngleAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000200);
        clubId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000400);
        angleOfAttack_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000800);
        faceToTargetAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00001000);
        clubLoftOffsetAtImpact_ = 0F;
        bitField0_ = (bitField0_ & ~0x00002000);
        impactWasMade_ = false;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }

      /**
       * Copies through a partial message; fields set on this Builder come across with their bits,
       * and unset ones stay unset.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance();
      }

      /**
       * The built message's isInitialized always returns true, so this never throws and gives the
       * same result as buildPartial.
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics build() {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Parse-side form of build; its check cannot fail for this type, so parsing errors come only
       * from reading the input.
       */
      private com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies all fifteen values and their presence bits into a new message. Values are copied
       * whether or not their bit is set; an unset value is always 0 or false, since each path that
       * clears a bit also zeroes its value.
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics buildPartial() {
        com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics result = new com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics(this);
        // Keeping from_ and to_ words separate means only bits tested below reach the result; each
        // set bit of the first is copied into the second.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.swingSpeed_ = swingSpeed_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.backswingTime_ = backswingTime_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.downswingTime_ = downswingTime_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.shaftLeanAtAddress_ = shaftLeanAtAddress_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.shaftAngleAtAddress_ = shaftAngleAtAddress_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.clubPathAtImpact_ = clubPathAtImpact_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.faceAngleAtImpact_ = faceAngleAtImpact_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.clubLoftAtImpact_ = clubLoftAtImpact_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.shaftLeanAtImpact_ = shaftLeanAtImpact_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.shaftAngleAtImpact_ = shaftAngleAtImpact_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.clubId_ = clubId_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.angleOfAttack_ = angleOfAttack_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.faceToTargetAtImpact_ = faceToTargetAtImpact_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.clubLoftOffsetAtImpact_ = clubLoftOffsetAtImpact_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.impactWasMade_ = impactWasMade_;
        // The presence word is assigned after all values, completing the message.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies each field that other has set, overwriting this Builder's value; fields absent in
       * other leave this Builder unchanged. Example: this Builder holds swingSpeed 40 and clubId
       * 7, other has only swingSpeed 42; afterwards swingSpeed is 42 and clubId is still 7.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics other) {
        if (other == com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetrics.getDefaultInstance()) return this;
        if (other.hasSwingSpeed()) {
          setSwingSpeed(other.getSwingSpeed());
        }
        if (other.hasBackswingTime()) {
          setBackswingTime(other.getBackswingTime());
        }
        if (other.hasDownswingTime()) {
          setDownswingTime(other.getDownswingTime());
        }
        if (other.hasShaftLeanAtAddress()) {
          setShaftLeanAtAddress(other.getShaftLeanAtAddress());
        }
        if (other.hasShaftAngleAtAddress()) {
          setShaftAngleAtAddress(other.getShaftAngleAtAddress());
        }
        if (other.hasClubPathAtImpact()) {
          setClubPathAtImpact(other.getClubPathAtImpact());
        }
        if (other.hasFaceAngleAtImpact()) {
          setFaceAngleAtImpact(other.getFaceAngleAtImpact());
        }
        if (other.hasClubLoftAtImpact()) {
          setClubLoftAtImpact(other.getClubLoftAtImpact());
        }
        if (other.hasShaftLeanAtImpact()) {
          setShaftLeanAtImpact(other.getShaftLeanAtImpact());
        }
        if (other.hasShaftAngleAtImpact()) {
          setShaftAngleAtImpact(other.getShaftAngleAtImpact());
        }
        if (other.hasClubId()) {
          setClubId(other.getClubId());
        }
        if (other.hasAngleOfAttack()) {
          setAngleOfAttack(other.getAngleOfAttack());
        }
        if (other.hasFaceToTargetAtImpact()) {
          setFaceToTargetAtImpact(other.getFaceToTargetAtImpact());
        }
        if (other.hasClubLoftOffsetAtImpact()) {
          setClubLoftOffsetAtImpact(other.getClubLoftOffsetAtImpact());
        }
        if (other.hasImpactWasMade()) {
          setImpactWasMade(other.getImpactWasMade());
        }
        return this;
      }

      /**
       * No field is required, so a Builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Accepts fields in any order; a field that appears more than once keeps the last value
       * read, since each case overwrites.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        boolean done = false;
        while (!done) {
          // each tag is (field number << 3) | wire type
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 13 is field 1 with wire type 5, 32-bit: (1 << 3) | 5 = 13. The bit is set even
            // when the value read is 0, so a zero on the wire stays distinct from an absent field.
            case 13: {
              bitField0_ |= 0x00000001;
              swingSpeed_ = input.readFloat();
              break;
            }
            case 21: {
              bitField0_ |= 0x00000002;
              backswingTime_ = input.readFloat();
              break;
            }
            case 29: {
              bitField0_ |= 0x00000004;
              downswingTime_ = input.readFloat();
              break;
            }
            case 37: {
              bitField0_ |= 0x00000008;
              shaftLeanAtAddress_ = input.readFloat();
              break;
            }
            case 45: {
              bitField0_ |= 0x00000010;
              shaftAngleAtAddress_ = input.readFloat();
              break;
            }
            case 53: {
              bitField0_ |= 0x00000020;
              clubPathAtImpact_ = input.readFloat();
              break;
            }
            case 61: {
              bitField0_ |= 0x00000040;
              faceAngleAtImpact_ = input.readFloat();
              break;
            }
            // Field 8 follows the same rule: (8 << 3) | 5 = 69.
            case 69: {
              bitField0_ |= 0x00000080;
              clubLoftAtImpact_ = input.readFloat();
              break;
            }
            case 77: {
              bitField0_ |= 0x00000100;
              shaftLeanAtImpact_ = input.readFloat();
              break;
            }
            case 85: {
              bitField0_ |= 0x00000200;
              shaftAngleAtImpact_ = input.readFloat();
              break;
            }
            // Tag 88 is field 11 with wire type 0, varint: (11 << 3) | 0 = 88. A field sent with
            // an unexpected wire type matches no case and goes to parseUnknownField instead.
            case 88: {
              bitField0_ |= 0x00000400;
              clubId_ = input.readUInt64();
              break;
            }
            // Field 12 as a 32-bit value: (12 << 3) | 5 = 101.
            case 101: {
              bitField0_ |= 0x00000800;
              angleOfAttack_ = input.readFloat();
              break;
            }
            case 109: {
              bitField0_ |= 0x00001000;
              faceToTargetAtImpact_ = input.readFloat();
              break;
            }
            case 117: {
              bitField0_ |= 0x00002000;
              clubLoftOffsetAtImpact_ = input.readFloat();
              break;
            }
            // Tag 120 is field 15 as a varint: (15 << 3) | 0 = 120; readBool treats any nonzero
            // varint as true.
            case 120: {
              bitField0_ |= 0x00004000;
              impactWasMade_ = input.readBool();
              break;
            }
          }
        }
        return this;
      }
      /**
       * The Builder's own presence word, with the same bit layout as the message's.
       */
      public int bitField0_;

      /**
       * Starts at 0 by Java default, the same value a cleared field holds.
       */
      public float swingSpeed_ ;
      public boolean hasSwingSpeed() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public float getSwingSpeed() {
        return swingSpeed_;
      }
      /**
       * Sets the value and its presence bit together; setting 0 still marks the field present, so
       * writeTo will send it.
       */
      public Builder setSwingSpeed(float value) {
        bitField0_ |= 0x00000001;
        swingSpeed_ = value;

        return this;
      }
      /**
       * Clears the bit and resets the value to 0, so buildPartial and writeTo treat the field as
       * never set.
       */
      public Builder clearSwingSpeed() {
        bitField0_ = (bitField0_ & ~0x00000001);
        swingSpeed_ = 0F;

        return this;
      }

      public float backswingTime_ ;
      public boolean hasBackswingTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public float getBackswingTime() {
        return backswingTime_;
      }
      public Builder setBackswingTime(float value) {
        bitField0_ |= 0x00000002;
        backswingTime_ = value;

        return this;
      }
      public Builder clearBackswingTime() {
        bitField0_ = (bitField0_ & ~0x00000002);
        backswingTime_ = 0F;

        return this;
      }

      public float downswingTime_ ;
      public boolean hasDownswingTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public float getDownswingTime() {
        return downswingTime_;
      }
      public Builder setDownswingTime(float value) {
        bitField0_ |= 0x00000004;
        downswingTime_ = value;

        return this;
      }
      public Builder clearDownswingTime() {
        bitField0_ = (bitField0_ & ~0x00000004);
        downswingTime_ = 0F;

        return this;
      }

      public float shaftLeanAtAddress_ ;
      public boolean hasShaftLeanAtAddress() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public float getShaftLeanAtAddress() {
        return shaftLeanAtAddress_;
      }
      /**
       * Like every float setter here, this accepts any value, including NaN and infinities, which
       * writeFloat sends as their four-byte IEEE 754 form.
       */
      public Builder setShaftLeanAtAddress(float value) {
        bitField0_ |= 0x00000008;
        shaftLeanAtAddress_ = value;

        return this;
      }
      public Builder clearShaftLeanAtAddress() {
        bitField0_ = (bitField0_ & ~0x00000008);
        shaftLeanAtAddress_ = 0F;

        return this;
      }

      public float shaftAngleAtAddress_ ;
      public boolean hasShaftAngleAtAddress() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public float getShaftAngleAtAddress() {
        return shaftAngleAtAddress_;
      }
      public Builder setShaftAngleAtAddress(float value) {
        bitField0_ |= 0x00000010;
        shaftAngleAtAddress_ = value;

        return this;
      }
      public Builder clearShaftAngleAtAddress() {
        bitField0_ = (bitField0_ & ~0x00000010);
        shaftAngleAtAddress_ = 0F;

        return this;
      }

      public float clubPathAtImpact_ ;
      public boolean hasClubPathAtImpact() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public float getClubPathAtImpact() {
        return clubPathAtImpact_;
      }
      public Builder setClubPathAtImpact(float value) {
        bitField0_ |= 0x00000020;
        clubPathAtImpact_ = value;

        return this;
      }
      public Builder clearClubPathAtImpact() {
        bitField0_ = (bitField0_ & ~0x00000020);
        clubPathAtImpact_ = 0F;

        return this;
      }

      public float faceAngleAtImpact_ ;
      public boolean hasFaceAngleAtImpact() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public float getFaceAngleAtImpact() {
        return faceAngleAtImpact_;
      }
      public Builder setFaceAngleAtImpact(float value) {
        bitField0_ |= 0x00000040;
        faceAngleAtImpact_ = value;

        return this;
      }
      public Builder clearFaceAngleAtImpact() {
        bitField0_ = (bitField0_ & ~0x00000040);
        faceAngleAtImpact_ = 0F;

        return this;
      }

      public float clubLoftAtImpact_ ;
      public boolean hasClubLoftAtImpact() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public float getClubLoftAtImpact() {
        return clubLoftAtImpact_;
      }
      public Builder setClubLoftAtImpact(float value) {
        bitField0_ |= 0x00000080;
        clubLoftAtImpact_ = value;

        return this;
      }
      public Builder clearClubLoftAtImpact() {
        bitField0_ = (bitField0_ & ~0x00000080);
        clubLoftAtImpact_ = 0F;

        return this;
      }

      /**
       * Presence bit 0x100, the ninth bit, because this is field 9.
       */
      public float shaftLeanAtImpact_ ;
      public boolean hasShaftLeanAtImpact() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public float getShaftLeanAtImpact() {
        return shaftLeanAtImpact_;
      }
      public Builder setShaftLeanAtImpact(float value) {
        bitField0_ |= 0x00000100;
        shaftLeanAtImpact_ = value;

        return this;
      }
      public Builder clearShaftLeanAtImpact() {
        bitField0_ = (bitField0_ & ~0x00000100);
        shaftLeanAtImpact_ = 0F;

        return this;
      }

      public float shaftAngleAtImpact_ ;
      public boolean hasShaftAngleAtImpact() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public float getShaftAngleAtImpact() {
        return shaftAngleAtImpact_;
      }
      public Builder setShaftAngleAtImpact(float value) {
        bitField0_ |= 0x00000200;
        shaftAngleAtImpact_ = value;

        return this;
      }
      public Builder clearShaftAngleAtImpact() {
        bitField0_ = (bitField0_ & ~0x00000200);
        shaftAngleAtImpact_ = 0F;

        return this;
      }

      /**
       * Held as a signed long; values at or above 2^63 read by readUInt64 appear negative here.
       */
      public long clubId_ ;
      public boolean hasClubId() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public long getClubId() {
        return clubId_;
      }
      /**
       * Any long is accepted; a negative one is kept as it is and costs ten bytes on the wire plus
       * the tag.
       */
      public Builder setClubId(long value) {
        bitField0_ |= 0x00000400;
        clubId_ = value;

        return this;
      }
      public Builder clearClubId() {
        bitField0_ = (bitField0_ & ~0x00000400);
        clubId_ = 0L;

        return this;
      }

      public float angleOfAttack_ ;
      public boolean hasAngleOfAttack() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public float getAngleOfAttack() {
        return angleOfAttack_;
      }
      public Builder setAngleOfAttack(float value) {
        bitField0_ |= 0x00000800;
        angleOfAttack_ = value;

        return this;
      }
      public Builder clearAngleOfAttack() {
        bitField0_ = (bitField0_ & ~0x00000800);
        angleOfAttack_ = 0F;

        return this;
      }

      public float faceToTargetAtImpact_ ;
      public boolean hasFaceToTargetAtImpact() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public float getFaceToTargetAtImpact() {
        return faceToTargetAtImpact_;
      }
      public Builder setFaceToTargetAtImpact(float value) {
        bitField0_ |= 0x00001000;
        faceToTargetAtImpact_ = value;

        return this;
      }
      public Builder clearFaceToTargetAtImpact() {
        bitField0_ = (bitField0_ & ~0x00001000);
        faceToTargetAtImpact_ = 0F;

        return this;
      }

      public float clubLoftOffsetAtImpact_ ;
      public boolean hasClubLoftOffsetAtImpact() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public float getClubLoftOffsetAtImpact() {
        return clubLoftOffsetAtImpact_;
      }
      public Builder setClubLoftOffsetAtImpact(float value) {
        bitField0_ |= 0x00002000;
        clubLoftOffsetAtImpact_ = value;

        return this;
      }
      public Builder clearClubLoftOffsetAtImpact() {
        bitField0_ = (bitField0_ & ~0x00002000);
        clubLoftOffsetAtImpact_ = 0F;

        return this;
      }

      /**
       * False by Java default, the same value a cleared field holds.
       */
      public boolean impactWasMade_ ;
      public boolean hasImpactWasMade() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public boolean getImpactWasMade() {
        return impactWasMade_;
      }
      /**
       * Setting false still marks the field present, so writeTo sends tag 120 followed by a zero
       * byte.
       */
      public Builder setImpactWasMade(boolean value) {
        bitField0_ |= 0x00004000;
        impactWasMade_ = value;

        return this;
      }
      /**
       * Clears bit 0x4000 and resets the value, so the field is neither sized nor written.
       */
      public Builder clearImpactWasMade() {
        bitField0_ = (bitField0_ & ~0x00004000);
        impactWasMade_ = false;

        return this;
      }
    }

    static {
      // Creates the shared empty instance; initFields sets every value to zero or false while
      // every presence bit stays clear, so it serializes to zero bytes.
      defaultInstance = new SwingMetrics(true);
      defaultInstance.initFields();
    }
  }
}
