/*
 * Defines the message and enum types for a Wi-Fi setup exchange on the Protocol Buffers lite
 * runtime. Four leaf messages (Limits, ScannedAccessPoint, StoredAccessPoint, OAuthCredentials)
 * nest inside two envelope messages, WifiSetupAgent and WifiSetupDevice. Each message pairs a
 * built object, whose presence flags live in bitField0_, with a Builder that gathers fields and
 * turns them into a message through buildPartial. Parsing always runs newBuilder, then
 * Builder.mergeFrom reading tags until the end of input, then buildParsed, which rejects missing
 * required fields. Serializing runs writeTo, which first caches sizes with getSerializedSize and
 * then writes each present field in field-number order.
 */
package com.garmin.proto.generated;

/**
 * Only a namespace for the nested enums, messages and views below; it holds no state of its own.
 */
public final class WifiSetup {
  /**
   * The body is empty, so any registry passed in comes back unchanged; the messages below only
   * hand their registry on to parseUnknownField and readMessage.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Wire enum for the security_type field of ScannedAccessPoint and StoredAccessPoint. Each
   * constant carries its wire number, and OPEN (0) is the value those messages report when the
   * field was never set.
   */
  public enum SecurityType
      implements com.google.protobuf.Internal.EnumLite {
    OPEN(0, 0),
    WEP(1, 1),
    WPA(2, 2),
    WPA2(3, 3),
    ;

    public static final int OPEN_VALUE = 0;
    public static final int WEP_VALUE = 1;
    public static final int WPA_VALUE = 2;
    public static final int WPA2_VALUE = 3;


    /**
     * Returns the number that writeEnum puts on the wire; for these constants it matches
     * declaration order, so WPA2 is written as 3.
     */
    public final int getNumber() { return value; }

    /**
     * Turns a wire number back into a constant. Any number outside 0..3 gives null, and the
     * message parsers treat null as "drop this value", so the field stays unset instead of failing
     * the read.
     */
    public static SecurityType valueOf(int value) {
      switch (value) {
        case 0: return OPEN;
        case 1: return WEP;
        case 2: return WPA;
        case 3: return WPA2;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SecurityType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Adapter through which the protobuf runtime can resolve numbers for this enum. It defers to
     * valueOf, so unknown numbers give null here as well.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<SecurityType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SecurityType>() {
            public SecurityType findValueByNumber(int number) {
              return SecurityType.valueOf(number);
            }
          };

    /**
     * Wire number passed as the second constructor argument; getNumber returns it unchanged.
     */
    public final int value;

    private SecurityType(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Wire enum for the gcs_location field of WifiSetupAgent. PRODUCTION (0) is what getGcsLocation
   * reports when the field is absent. The code gives the constants no behaviour beyond their
   * numbers.
   */
  public enum GcsLocationType
      implements com.google.protobuf.Internal.EnumLite {
    PRODUCTION(0, 0),
    CHINA(1, 1),
    TEST(2, 2),
    STAGE(3, 3),
    ;

    public static final int PRODUCTION_VALUE = 0;
    public static final int CHINA_VALUE = 1;
    public static final int TEST_VALUE = 2;
    public static final int STAGE_VALUE = 3;


    public final int getNumber() { return value; }

    /**
     * Numbers other than 0..3 give null. When WifiSetupAgent is parsed, that leaves gcs_location
     * unset, and getGcsLocation keeps returning PRODUCTION.
     */
    public static GcsLocationType valueOf(int value) {
      switch (value) {
        case 0: return PRODUCTION;
        case 1: return CHINA;
        case 2: return TEST;
        case 3: return STAGE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GcsLocationType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static com.google.protobuf.Internal.EnumLiteMap<GcsLocationType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GcsLocationType>() {
            public GcsLocationType findValueByNumber(int number) {
              return GcsLocationType.valueOf(number);
            }
          };

    public final int value;

    private GcsLocationType(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Message holding two optional int32 counts, max_access_points (field 1) and max_favorites
   * (field 2). Neither is required, so a Limits is always complete. The envelopes use the shared
   * default instance when they carry no limits.
   */
  public static final class Limits extends
      com.google.protobuf.GeneratedMessageLite
      implements LimitsOrBuilder {
    // Use Limits.newBuilder() to construct.
    private Limits(Builder builder) {
      super(builder);
    }
    /**
     * Skips field setup. The static block calls it to make the default instance, then fills that
     * instance's fields with initFields.
     */
    public Limits(boolean noInit) {}

    /**
     * Shared Limits with no presence bits set. Builders compare against it by identity to skip
     * pointless merges, and the envelopes hold it as the value of an unset limits field, so
     * getLimits never returns null.
     */
    public static final Limits defaultInstance;
    public static Limits getDefaultInstance() {
      return defaultInstance;
    }

    public Limits getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits: 0x1 means max_access_points was set and 0x2 means max_favorites was set. A
     * field whose bit is clear is neither written nor reported by its has method, even though its
     * getter still returns 0.
     */
    public int bitField0_;
    // optional int32 max_access_points = 1;
    public static final int MAX_ACCESS_POINTS_FIELD_NUMBER = 1;
    public int maxAccessPoints_;
    public boolean hasMaxAccessPoints() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getMaxAccessPoints() {
      return maxAccessPoints_;
    }

    // optional int32 max_favorites = 2;
    public static final int MAX_FAVORITES_FIELD_NUMBER = 2;
    public int maxFavorites_;
    public boolean hasMaxFavorites() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getMaxFavorites() {
      return maxFavorites_;
    }

    /**
     * Sets the default values that the default instance reports. It leaves bitField0_ at 0, so
     * those defaults never count as set.
     */
    private void initFields() {
      maxAccessPoints_ = 0;
      maxFavorites_ = 0;
    }
    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing, 1
     * means complete. Limits has no required fields, so the first call stores 1.
     */
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Calls getSerializedSize first so the total is cached before any bytes go out, then writes
     * only fields whose bit is set. Example: max_access_points = 5 alone produces the two bytes
     * 0x08 0x05, where tag 8 is field 1 as a varint.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, maxAccessPoints_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, maxFavorites_);
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * Adds tag size plus value size for each present field and caches the sum. Example:
     * max_access_points = 5 costs 2 bytes, and max_favorites = -1 costs 11, because a negative
     * int32 is sign-extended to a 10-byte varint, for 13 in total. The cached total stays valid
     * only while the fields are not changed after the message is built.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, maxAccessPoints_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, maxFavorites_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static final long serialVersionUID = 0L;
    /**
     * Java serialization hook that hands the work to the protobuf base class, so the object is
     * serialized through the library's own replacement form.
     */
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every parseFrom overload takes the same path. A fresh Builder reads the input through
     * mergeFrom, then buildParsed checks completeness. Malformed bytes fail inside mergeFrom with
     * InvalidProtocolBufferException, and an incomplete result fails with the same exception type.
     */
    public static Limits parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Limits parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static Limits parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Limits parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static Limits parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Limits parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then that many bytes as one Limits. It returns null instead
     * of throwing when the stream is already at its end, so a caller can loop until null over
     * messages written with writeDelimitedTo.
     */
    public static Limits parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static Limits parseDelimitedFrom(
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
    public static Limits parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Limits parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * A new builder starts with every presence bit clear and every field at its default value.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields that prototype has set. Fields the prototype lacks stay unset in the
     * builder, not merely zero.
     */
    public static Builder newBuilder(Limits prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable accumulator for Limits. Its bitField0_ uses the same two bits as the message, so
     * buildPartial copies them to the same positions.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Limits, Builder>
        implements LimitsOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.Limits.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its bit, so a reused builder produces the same
       * result as a new one.
       */
      public Builder clear() {
        super.clear();
        maxAccessPoints_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        maxFavorites_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Takes a snapshot with buildPartial and merges it into a fresh builder. Completeness is not
       * checked, so a half-filled builder clones without error.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Limits getDefaultInstanceForType() {
        return Limits.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when required fields are missing. For Limits that
       * cannot happen, because isInitialized always returns true.
       */
      public Limits build() {
        Limits result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Makes the same check as build but reports failure as InvalidProtocolBufferException. Parse
       * callers therefore see one exception type for both bad bytes and missing fields.
       */
      private Limits buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        Limits result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies every value but only the presence bits that are set, so an unset field arrives in
       * the message with its default value and a clear bit. Both fields are primitives, so the
       * message keeps no link to the builder.
       */
      public Limits buildPartial() {
        Limits result = new Limits(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.maxAccessPoints_ = maxAccessPoints_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.maxFavorites_ = maxFavorites_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Overwrites only the fields that other has set; fields other lacks keep this builder's
       * values. Example: a builder with max_favorites = 3 merged with an other holding only
       * max_access_points = 10 ends up with both. Merging the default instance returns at once
       * because nothing in it is set.
       */
      public Builder mergeFrom(Limits other) {
        if (other == Limits.getDefaultInstance()) return this;
        if (other.hasMaxAccessPoints()) {
          setMaxAccessPoints(other.getMaxAccessPoints());
        }
        if (other.hasMaxFavorites()) {
          setMaxFavorites(other.getMaxFavorites());
        }
        return this;
      }

      /**
       * The builder has no required fields to check, so it always reports complete.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tag after tag until readTag returns 0 at end of input. A tag is field number times 8
       * plus wire type, so 8 is field 1 and 16 is field 2, both varints. If a field appears twice,
       * the later value overwrites the earlier one.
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
            // Java checks every case label before falling to default, so its place ahead of the
            // field cases has no effect. Any other tag, including a known field number sent with a
            // different wire type, goes to parseUnknownField, which skips it. A false result,
            // which comes from an end-group tag, stops parsing and keeps what was read so far.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // Sets the bit before reading. If readInt32 throws, the exception leaves mergeFrom,
              // and the parse overloads never build a message from this builder.
              bitField0_ |= 0x00000001;
              maxAccessPoints_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              maxFavorites_ = input.readInt32();
              break;
            }
          }
        }
      }

      /**
       * Builder-side presence bits, laid out the same way as the message's.
       */
      public int bitField0_;

      // optional int32 max_access_points = 1;
      public int maxAccessPoints_ ;
      public boolean hasMaxAccessPoints() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getMaxAccessPoints() {
        return maxAccessPoints_;
      }
      /**
       * Sets the bit even for 0. An explicit 0 is therefore written on the wire and
       * hasMaxAccessPoints reports true, which is not the case for a field that was never set.
       */
      public Builder setMaxAccessPoints(int value) {
        bitField0_ |= 0x00000001;
        maxAccessPoints_ = value;

        return this;
      }
      /**
       * Clears the bit and restores 0, so the field is left out of the next built message.
       */
      public Builder clearMaxAccessPoints() {
        bitField0_ = (bitField0_ & ~0x00000001);
        maxAccessPoints_ = 0;

        return this;
      }

      // optional int32 max_favorites = 2;
      public int maxFavorites_ ;
      public boolean hasMaxFavorites() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getMaxFavorites() {
        return maxFavorites_;
      }
      /**
       * Same rule as setMaxAccessPoints: any int is accepted and the bit marks it as present, even
       * a zero or negative count.
       */
      public Builder setMaxFavorites(int value) {
        bitField0_ |= 0x00000002;
        maxFavorites_ = value;

        return this;
      }
      public Builder clearMaxFavorites() {
        bitField0_ = (bitField0_ & ~0x00000002);
        maxFavorites_ = 0;

        return this;
      }
    }

    static {
      // Runs once when Limits is loaded. The default instance gets its values here but keeps
      // bitField0_ at 0, so it reports every field as unset.
      defaultInstance = new Limits(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by Limits and Limits.Builder, so code that only reads the counts can
   * accept either one.
   */
  public interface LimitsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    // optional int32 max_access_points = 1;
    boolean hasMaxAccessPoints();
    int getMaxAccessPoints();

    // optional int32 max_favorites = 2;
    boolean hasMaxFavorites();
    int getMaxFavorites();
  }

  /**
   * Message for one access point seen in a scan. ssid, security_type and mac_address are required
   * and signal_strength is optional. A parse that lacks any of the three required fields throws.
   */
  public static final class ScannedAccessPoint extends
      com.google.protobuf.GeneratedMessageLite
      implements ScannedAccessPointOrBuilder {
    // Use ScannedAccessPoint.newBuilder() to construct.
    private ScannedAccessPoint(Builder builder) {
      super(builder);
    }
    public ScannedAccessPoint(boolean noInit) {}

    public static final ScannedAccessPoint defaultInstance;
    public static ScannedAccessPoint getDefaultInstance() {
      return defaultInstance;
    }

    public ScannedAccessPoint getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence bits: 0x1 ssid, 0x2 security_type, 0x4 mac_address, 0x8 signal_strength.
     */
    public int bitField0_;
    // required string ssid = 1;
    public static final int SSID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. Parsing stores raw bytes; getSsid swaps in a String
     * when the bytes are valid UTF-8, and getSsidBytes swaps back when serializing. Each form is
     * therefore computed at most once per switch instead of on every access.
     */
    public java.lang.Object ssid_;
    public boolean hasSsid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * When the bytes are not valid UTF-8, the decoded String, with replacement characters, is
     * returned but not cached. ssid_ keeps the exact original bytes, so writeTo sends them on
     * unchanged.
     */
    public java.lang.String getSsid() {
      java.lang.Object ref = ssid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          ssid_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String value as UTF-8 once and caches the result. getSerializedSize and writeTo
     * both call it, so the second call reuses the bytes. Example: "café" becomes 5 bytes because é
     * takes two.
     */
    private com.google.protobuf.ByteString
        getSsidBytes() {
      java.lang.Object ref = ssid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        ssid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required SecurityType security_type = 2;
    public static final int SECURITY_TYPE_FIELD_NUMBER = 2;
    /**
     * Never null in a built message: when unset it holds OPEN from initFields or from the
     * builder's initial value.
     */
    public com.garmin.proto.generated.WifiSetup.SecurityType securityType_;
    public boolean hasSecurityType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType() {
      return securityType_;
    }

    // required bytes mac_address = 3;
    public static final int MAC_ADDRESS_FIELD_NUMBER = 3;
    /**
     * Raw bytes stored and written exactly as given. Setting ByteString.EMPTY still sets bit 0x4,
     * so an empty value counts as present for isInitialized.
     */
    public com.google.protobuf.ByteString macAddress_;
    public boolean hasMacAddress() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public com.google.protobuf.ByteString getMacAddress() {
      return macAddress_;
    }

    // optional int32 signal_strength = 4;
    public static final int SIGNAL_STRENGTH_FIELD_NUMBER = 4;
    /**
     * Any int32 is legal, but each negative value costs 10 varint bytes plus the tag; for example,
     * -60 takes 11 bytes on the wire.
     */
    public int signalStrength_;
    public boolean hasSignalStrength() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getSignalStrength() {
      return signalStrength_;
    }

    /**
     * Default values reported by the default instance and by fields never set: ssid "", security
     * OPEN, empty mac address, signal 0.
     */
    private void initFields() {
      ssid_ = "";
      securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
      macAddress_ = com.google.protobuf.ByteString.EMPTY;
      signalStrength_ = 0;
    }
    public byte memoizedIsInitialized = -1;
    /**
     * Checks the three required bits in field order and caches the answer; signal_strength plays
     * no part. Example: a message parsed from bytes holding only ssid and mac_address fails at
     * hasSecurityType and stores 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasSsid()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSecurityType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMacAddress()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * ssid is written through getSsidBytes, which may replace a cached String with its bytes.
     * security_type is written as its number, so WPA2 appears as 3.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getSsidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, securityType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, macAddress_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, signalStrength_);
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * Example: ssid "ab" (1 tag + 1 length + 2 = 4), security_type WPA (2), a 6-byte mac_address
     * (8) and signal_strength -60 (11) total 25 bytes. That total is then cached.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSsidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, securityType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, macAddress_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, signalStrength_);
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
     * A scan entry lacking ssid, security_type or mac_address fails here with
     * InvalidProtocolBufferException, even when every byte was well formed.
     */
    public static ScannedAccessPoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static ScannedAccessPoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static ScannedAccessPoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static ScannedAccessPoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static ScannedAccessPoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static ScannedAccessPoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null only when the stream ends before a length prefix. A truncated body or an
     * incomplete entry still throws.
     */
    public static ScannedAccessPoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ScannedAccessPoint parseDelimitedFrom(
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
    public static ScannedAccessPoint parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static ScannedAccessPoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the set fields of prototype. The ssid is copied through getSsid, so the builder
     * holds it as a String.
     */
    public static Builder newBuilder(ScannedAccessPoint prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable accumulator for ScannedAccessPoint. Like the message, it keeps ssid_ as String or
     * ByteString, and its presence bits sit at the same positions as the message's.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ScannedAccessPoint, Builder>
        implements ScannedAccessPointOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets all four fields and bits. A cleared builder fails build until ssid, security_type
       * and mac_address are set again.
       */
      public Builder clear() {
        super.clear();
        ssid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
        bitField0_ = (bitField0_ & ~0x00000002);
        macAddress_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        signalStrength_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * The snapshot passes through buildPartial, so an incomplete builder still clones, missing
       * required fields included.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public ScannedAccessPoint getDefaultInstanceForType() {
        return ScannedAccessPoint.getDefaultInstance();
      }

      /**
       * Unlike Limits, build can throw here: a builder without ssid, security_type or mac_address
       * raises UninitializedMessageException. buildPartial returns the incomplete message instead.
       */
      public ScannedAccessPoint build() {
        ScannedAccessPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private ScannedAccessPoint buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        ScannedAccessPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * ssid_ and macAddress_ references are handed to the message without copying. That works
       * because String and ByteString are immutable, so later builder setters replace the
       * references instead of changing the message's values.
       */
      public ScannedAccessPoint buildPartial() {
        ScannedAccessPoint result = new ScannedAccessPoint(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ssid_ = ssid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.securityType_ = securityType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.macAddress_ = macAddress_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.signalStrength_ = signalStrength_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Calling other.getSsid() turns other's ssid into a String, caching it in other when the
       * bytes are valid. A merged ssid is therefore held here as a String even if other held
       * bytes.
       */
      public Builder mergeFrom(ScannedAccessPoint other) {
        if (other == ScannedAccessPoint.getDefaultInstance()) return this;
        if (other.hasSsid()) {
          setSsid(other.getSsid());
        }
        if (other.hasSecurityType()) {
          setSecurityType(other.getSecurityType());
        }
        if (other.hasMacAddress()) {
          setMacAddress(other.getMacAddress());
        }
        if (other.hasSignalStrength()) {
          setSignalStrength(other.getSignalStrength());
        }
        return this;
      }

      /**
       * Not cached, because builder fields can still change. It repeats the message's three
       * required-field checks on every call.
       */
      public final boolean isInitialized() {
        if (!hasSsid()) {
          
          return false;
        }
        if (!hasSecurityType()) {
          
          return false;
        }
        if (!hasMacAddress()) {
          
          return false;
        }
        return true;
      }

      /**
       * Tags: 10 is field 1 length-delimited, 16 is field 2 varint, 26 is field 3
       * length-delimited, 32 is field 4 varint. The ssid is kept as raw bytes and decoded only
       * when someone asks for the String.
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
              ssid_ = input.readBytes();
              break;
            }
            // An enum number outside 0..3 makes valueOf return null, so the value is dropped and
            // bit 0x2 stays clear. Example: security_type 7 on the wire leaves the field unset,
            // and because it is required, buildParsed then throws.
            case 16: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.WifiSetup.SecurityType value = com.garmin.proto.generated.WifiSetup.SecurityType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000002;
                securityType_ = value;
              }
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              macAddress_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              signalStrength_ = input.readInt32();
              break;
            }
          }
        }
      }

      public int bitField0_;

      // required string ssid = 1;
      public java.lang.Object ssid_ = "";
      public boolean hasSsid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this one caches the decoded String whether or not the bytes
       * were valid UTF-8. Invalid sequences are therefore replaced in ssid_ by whatever decoding
       * produced.
       */
      public java.lang.String getSsid() {
        java.lang.Object ref = ssid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          ssid_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * Rejects null with NullPointerException before touching the bit, so a failed call leaves
       * the builder as it was.
       */
      public Builder setSsid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ssid_ = value;

        return this;
      }
      /**
       * Clears the bit and restores the default instance's ssid value. Because ssid is required,
       * build fails until it is set again.
       */
      public Builder clearSsid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        ssid_ = getDefaultInstance().getSsid();

        return this;
      }
      /**
       * Stores encoded bytes as they are, for callers that already hold them. It returns nothing,
       * so it cannot be chained like the String overload.
       */
      public void setSsid(
          com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        ssid_ = value;
      }

      // required SecurityType security_type = 2;
      public com.garmin.proto.generated.WifiSetup.SecurityType securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
      public boolean hasSecurityType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType() {
        return securityType_;
      }
      /**
       * Null is rejected before the bit changes, so a built message never holds a null security
       * type.
       */
      public Builder setSecurityType(com.garmin.proto.generated.WifiSetup.SecurityType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        securityType_ = value;

        return this;
      }
      /**
       * Restores OPEN and clears the bit. The field is required, so build fails until it is set
       * again.
       */
      public Builder clearSecurityType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;

        return this;
      }

      // required bytes mac_address = 3;
      public com.google.protobuf.ByteString macAddress_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasMacAddress() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public com.google.protobuf.ByteString getMacAddress() {
        return macAddress_;
      }
      /**
       * Null is rejected before any state changes, and any byte length, zero included, is
       * accepted.
       */
      public Builder setMacAddress(com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        macAddress_ = value;

        return this;
      }
      /**
       * Clears the bit and takes the default instance's empty bytes, which makes the builder
       * incomplete again.
       */
      public Builder clearMacAddress() {
        bitField0_ = (bitField0_ & ~0x00000004);
        macAddress_ = getDefaultInstance().getMacAddress();

        return this;
      }

      // optional int32 signal_strength = 4;
      public int signalStrength_ ;
      public boolean hasSignalStrength() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getSignalStrength() {
        return signalStrength_;
      }
      /**
       * Sets bit 0x8 for any int, so an explicit 0 is written on the wire and is distinct from an
       * absent reading.
       */
      public Builder setSignalStrength(int value) {
        bitField0_ |= 0x00000008;
        signalStrength_ = value;

        return this;
      }
      /**
       * Clears the bit and restores 0; the field is optional, so completeness is unaffected.
       */
      public Builder clearSignalStrength() {
        bitField0_ = (bitField0_ & ~0x00000008);
        signalStrength_ = 0;

        return this;
      }
    }

    static {
      // Creates the shared empty ScannedAccessPoint once per class load. It has no bits set, which
      // is why it fails isInitialized despite having non-null defaults.
      defaultInstance = new ScannedAccessPoint(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view over ScannedAccessPoint and its Builder, covering has and get for each of the
   * four fields.
   */
  public interface ScannedAccessPointOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    // required string ssid = 1;
    boolean hasSsid();
    java.lang.String getSsid();

    // required SecurityType security_type = 2;
    boolean hasSecurityType();
    com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType();

    // required bytes mac_address = 3;
    boolean hasMacAddress();
    com.google.protobuf.ByteString getMacAddress();

    // optional int32 signal_strength = 4;
    boolean hasSignalStrength();
    int getSignalStrength();
  }

  /**
   * Message for a saved network entry with nine fields. ssid, security_type, password_len and
   * password_is_hex are required; favorite, timestamp, password, mac_address and status_type are
   * optional. mac_address is optional here even though ScannedAccessPoint requires it.
   */
  public static final class StoredAccessPoint extends
      com.google.protobuf.GeneratedMessageLite
      implements StoredAccessPointOrBuilder {
    // Use StoredAccessPoint.newBuilder() to construct.
    private StoredAccessPoint(Builder builder) {
      super(builder);
    }
    public StoredAccessPoint(boolean noInit) {}

    public static final StoredAccessPoint defaultInstance;
    public static StoredAccessPoint getDefaultInstance() {
      return defaultInstance;
    }

    public StoredAccessPoint getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * One bit per field in field-number order, from 0x1 for ssid up to 0x100 for status_type; for
     * example, 0x40 is password_len and 0x80 is password_is_hex.
     */
    public int bitField0_;
    // required string ssid = 1;
    public static final int SSID_FIELD_NUMBER = 1;
    /**
     * Same String-or-ByteString scheme as ScannedAccessPoint.ssid_: the getter below caches a
     * String only when the bytes are valid UTF-8, and getSsidBytes caches the encoded form.
     */
    public java.lang.Object ssid_;
    public boolean hasSsid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getSsid() {
      java.lang.Object ref = ssid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          ssid_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString
        getSsidBytes() {
      java.lang.Object ref = ssid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        ssid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required SecurityType security_type = 2;
    public static final int SECURITY_TYPE_FIELD_NUMBER = 2;
    public com.garmin.proto.generated.WifiSetup.SecurityType securityType_;
    public boolean hasSecurityType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType() {
      return securityType_;
    }

    // optional bool favorite = 3;
    public static final int FAVORITE_FIELD_NUMBER = 3;
    /**
     * hasFavorite separates an explicit false from an absent field; both make getFavorite return
     * false.
     */
    public boolean favorite_;
    public boolean hasFavorite() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getFavorite() {
      return favorite_;
    }

    // optional uint32 timestamp = 4;
    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    /**
     * Carries a protobuf uint32 in a Java int. Values above 2147483647 read as negative:
     * 3000000000 is returned as -1294967296, and masking with 0xFFFFFFFFL recovers the unsigned
     * value.
     */
    public int timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getTimestamp() {
      return timestamp_;
    }

    // optional bytes password = 5;
    public static final int PASSWORD_FIELD_NUMBER = 5;
    /**
     * Raw bytes, not a String, so no UTF-8 decoding happens on read or write. The message code
     * does not tie its length to password_len or check it against password_is_hex; keeping the
     * three consistent is up to whoever fills them.
     */
    public com.google.protobuf.ByteString password_;
    public boolean hasPassword() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public com.google.protobuf.ByteString getPassword() {
      return password_;
    }

    // optional bytes mac_address = 6;
    public static final int MAC_ADDRESS_FIELD_NUMBER = 6;
    public com.google.protobuf.ByteString macAddress_;
    public boolean hasMacAddress() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public com.google.protobuf.ByteString getMacAddress() {
      return macAddress_;
    }

    // required int32 password_len = 7;
    public static final int PASSWORD_LEN_FIELD_NUMBER = 7;
    /**
     * Required even though password is optional. An entry with no password still needs
     * password_len set, for example to 0, to pass isInitialized.
     */
    public int passwordLen_;
    public boolean hasPasswordLen() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getPasswordLen() {
      return passwordLen_;
    }

    // required bool password_is_hex = 8;
    public static final int PASSWORD_IS_HEX_FIELD_NUMBER = 8;
    public boolean passwordIsHex_;
    public boolean hasPasswordIsHex() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public boolean getPasswordIsHex() {
      return passwordIsHex_;
    }

    // optional StatusType status_type = 9;
    public static final int STATUS_TYPE_FIELD_NUMBER = 9;
    /**
     * Defaults to StatusType.Unknown when absent. StatusType is declared further down, which Java
     * allows for nested types.
     */
    public com.garmin.proto.generated.WifiSetup.StatusType statusType_;
    public boolean hasStatusType() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public com.garmin.proto.generated.WifiSetup.StatusType getStatusType() {
      return statusType_;
    }

    /**
     * Defaults for every field; the default instance reports these values with no bits set.
     */
    private void initFields() {
      ssid_ = "";
      securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
      favorite_ = false;
      timestamp_ = 0;
      password_ = com.google.protobuf.ByteString.EMPTY;
      macAddress_ = com.google.protobuf.ByteString.EMPTY;
      passwordLen_ = 0;
      passwordIsHex_ = false;
      statusType_ = com.garmin.proto.generated.WifiSetup.StatusType.Unknown;
    }
    public byte memoizedIsInitialized = -1;
    /**
     * Stops at the first missing required field in the order ssid, security_type, password_len,
     * password_is_hex, and caches 0 or 1. Optional fields, status_type included, never affect the
     * result.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasSsid()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSecurityType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPasswordLen()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPasswordIsHex()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields go out in number order 1 to 9. Booleans take one byte after the tag, and timestamp is
     * written as an unsigned varint, so a value with its top bit set takes 5 bytes rather than the
     * 10 a negative int32 would.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getSsidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, securityType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, favorite_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, timestamp_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, password_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, macAddress_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, passwordLen_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBool(8, passwordIsHex_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeEnum(9, statusType_.getNumber());
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * Example: a minimal complete entry with ssid "ab" (4), security_type OPEN (2), password_len 8
     * (2) and password_is_hex false (2) totals 10 bytes. OPEN and false are still written, because
     * their bits are set.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSsidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, securityType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, favorite_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, timestamp_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, password_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, macAddress_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, passwordLen_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, passwordIsHex_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(9, statusType_.getNumber());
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
     * Parsing fails on bytes that are well formed but lack one of the four required fields, since
     * buildParsed runs isInitialized on the result.
     */
    public static StoredAccessPoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static StoredAccessPoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static StoredAccessPoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static StoredAccessPoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static StoredAccessPoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static StoredAccessPoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null only at a clean end of stream. Each call consumes exactly one length-prefixed
     * entry, so calls can be repeated to read a sequence.
     */
    public static StoredAccessPoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static StoredAccessPoint parseDelimitedFrom(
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
    public static StoredAccessPoint parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static StoredAccessPoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(StoredAccessPoint prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable accumulator for StoredAccessPoint, with the same bit layout as the message for all
     * nine fields, so buildPartial copies each bit to the same position.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          StoredAccessPoint, Builder>
        implements StoredAccessPointOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.StoredAccessPoint.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets all nine fields to the values initFields uses and clears all nine bits, so the
       * builder becomes incomplete again.
       */
      public Builder clear() {
        super.clear();
        ssid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
        bitField0_ = (bitField0_ & ~0x00000002);
        favorite_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        timestamp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        password_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        macAddress_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        passwordLen_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        passwordIsHex_ = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        statusType_ = com.garmin.proto.generated.WifiSetup.StatusType.Unknown;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      /**
       * The clone shares the snapshot's immutable values; later edits to either builder replace
       * references rather than changing shared objects.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public StoredAccessPoint getDefaultInstanceForType() {
        return StoredAccessPoint.getDefaultInstance();
      }

      /**
       * Throws when ssid, security_type, password_len or password_is_hex is unset. The optional
       * fields are never checked.
       */
      public StoredAccessPoint build() {
        StoredAccessPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private StoredAccessPoint buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        StoredAccessPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies each value and only the bits that are set. password_ and macAddress_ ByteStrings
       * are handed over by reference, which works because ByteString is immutable, so later
       * builder setters cannot alter the built message.
       */
      public StoredAccessPoint buildPartial() {
        StoredAccessPoint result = new StoredAccessPoint(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ssid_ = ssid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.securityType_ = securityType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.favorite_ = favorite_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.password_ = password_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.macAddress_ = macAddress_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.passwordLen_ = passwordLen_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.passwordIsHex_ = passwordIsHex_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.statusType_ = statusType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Each field that other has set overwrites this builder's value, and the others are left
       * alone. Example: a builder with favorite true merged with an other that sets only timestamp
       * keeps favorite and gains the timestamp.
       */
      public Builder mergeFrom(StoredAccessPoint other) {
        if (other == StoredAccessPoint.getDefaultInstance()) return this;
        if (other.hasSsid()) {
          setSsid(other.getSsid());
        }
        if (other.hasSecurityType()) {
          setSecurityType(other.getSecurityType());
        }
        if (other.hasFavorite()) {
          setFavorite(other.getFavorite());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasPassword()) {
          setPassword(other.getPassword());
        }
        if (other.hasMacAddress()) {
          setMacAddress(other.getMacAddress());
        }
        if (other.hasPasswordLen()) {
          setPasswordLen(other.getPasswordLen());
        }
        if (other.hasPasswordIsHex()) {
          setPasswordIsHex(other.getPasswordIsHex());
        }
        if (other.hasStatusType()) {
          setStatusType(other.getStatusType());
        }
        return this;
      }

      /**
       * Checks the same four required bits as the message but caches nothing, since the builder
       * can still change.
       */
      public final boolean isInitialized() {
        if (!hasSsid()) {
          
          return false;
        }
        if (!hasSecurityType()) {
          
          return false;
        }
        if (!hasPasswordLen()) {
          
          return false;
        }
        if (!hasPasswordIsHex()) {
          
          return false;
        }
        return true;
      }

      /**
       * Tags are field number times 8 plus wire type: 10 ssid, 16 security_type, 24 favorite, 32
       * timestamp, 42 password, 50 mac_address, 56 password_len, 64 password_is_hex, 72
       * status_type. For example, 42 = 5*8+2 is a length-delimited field 5.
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
              ssid_ = input.readBytes();
              break;
            }
            // Unknown security numbers are dropped and the bit stays clear. Because security_type
            // is required, the parse then fails in buildParsed.
            case 16: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.WifiSetup.SecurityType value = com.garmin.proto.generated.WifiSetup.SecurityType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000002;
                securityType_ = value;
              }
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              favorite_ = input.readBool();
              break;
            }
            // readUInt32 gives the raw 32 bits as a Java int, so large unsigned values arrive
            // negative; see the note on timestamp_.
            case 32: {
              bitField0_ |= 0x00000008;
              timestamp_ = input.readUInt32();
              break;
            }
            // The password bytes are stored as read, with no decoding and no comparison against
            // password_len.
            case 42: {
              bitField0_ |= 0x00000010;
              password_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              macAddress_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              passwordLen_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              passwordIsHex_ = input.readBool();
              break;
            }
            // Numbers outside 0..6 are dropped, leaving status_type unset so it reads as Unknown.
            // The field is optional, so this does not fail the parse.
            case 72: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.WifiSetup.StatusType value = com.garmin.proto.generated.WifiSetup.StatusType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000100;
                statusType_ = value;
              }
              break;
            }
          }
        }
      }

      public int bitField0_;

      // required string ssid = 1;
      public java.lang.Object ssid_ = "";
      public boolean hasSsid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes a ByteString ssid and caches the String without the validity check the message
       * getter makes.
       */
      public java.lang.String getSsid() {
        java.lang.Object ref = ssid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          ssid_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * Null is rejected before the bit is set, so the builder is unchanged when this throws.
       */
      public Builder setSsid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ssid_ = value;

        return this;
      }
      public Builder clearSsid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        ssid_ = getDefaultInstance().getSsid();

        return this;
      }
      /**
       * Stores already encoded bytes directly. It returns void, so it cannot be chained with the
       * other setters.
       */
      public void setSsid(
          com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        ssid_ = value;
      }

      // required SecurityType security_type = 2;
      public com.garmin.proto.generated.WifiSetup.SecurityType securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;
      public boolean hasSecurityType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType() {
        return securityType_;
      }
      public Builder setSecurityType(com.garmin.proto.generated.WifiSetup.SecurityType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        securityType_ = value;

        return this;
      }
      public Builder clearSecurityType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        securityType_ = com.garmin.proto.generated.WifiSetup.SecurityType.OPEN;

        return this;
      }

      // optional bool favorite = 3;
      public boolean favorite_ ;
      public boolean hasFavorite() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getFavorite() {
        return favorite_;
      }
      /**
       * Sets bit 0x4 even for false, so an explicit false is written and hasFavorite reports true.
       */
      public Builder setFavorite(boolean value) {
        bitField0_ |= 0x00000004;
        favorite_ = value;

        return this;
      }
      public Builder clearFavorite() {
        bitField0_ = (bitField0_ & ~0x00000004);
        favorite_ = false;

        return this;
      }

      // optional uint32 timestamp = 4;
      public int timestamp_ ;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getTimestamp() {
        return timestamp_;
      }
      /**
       * Accepts any int. To store an unsigned value above 2147483647, pass its two's-complement
       * form, for example (int) 3000000000L.
       */
      public Builder setTimestamp(int value) {
        bitField0_ |= 0x00000008;
        timestamp_ = value;

        return this;
      }
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000008);
        timestamp_ = 0;

        return this;
      }

      // optional bytes password = 5;
      public com.google.protobuf.ByteString password_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasPassword() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public com.google.protobuf.ByteString getPassword() {
        return password_;
      }
      /**
       * Null is rejected before state changes. Any length is accepted, zero included, and an empty
       * value still sets bit 0x10.
       */
      public Builder setPassword(com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        password_ = value;

        return this;
      }
      /**
       * Clears the bit and takes the default instance's empty bytes, so no password field is
       * written.
       */
      public Builder clearPassword() {
        bitField0_ = (bitField0_ & ~0x00000010);
        password_ = getDefaultInstance().getPassword();

        return this;
      }

      // optional bytes mac_address = 6;
      public com.google.protobuf.ByteString macAddress_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasMacAddress() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public com.google.protobuf.ByteString getMacAddress() {
        return macAddress_;
      }
      /**
       * Null is rejected. Unlike ScannedAccessPoint, clearing or never setting this field leaves
       * the entry complete.
       */
      public Builder setMacAddress(com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        macAddress_ = value;

        return this;
      }
      public Builder clearMacAddress() {
        bitField0_ = (bitField0_ & ~0x00000020);
        macAddress_ = getDefaultInstance().getMacAddress();

        return this;
      }

      // required int32 password_len = 7;
      public int passwordLen_ ;
      public boolean hasPasswordLen() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getPasswordLen() {
        return passwordLen_;
      }
      /**
       * Any int is accepted, negative values included; the code applies no range. Setting it marks
       * the required bit 0x40 as present.
       */
      public Builder setPasswordLen(int value) {
        bitField0_ |= 0x00000040;
        passwordLen_ = value;

        return this;
      }
      public Builder clearPasswordLen() {
        bitField0_ = (bitField0_ & ~0x00000040);
        passwordLen_ = 0;

        return this;
      }

      // required bool password_is_hex = 8;
      public boolean passwordIsHex_ ;
      public boolean hasPasswordIsHex() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public boolean getPasswordIsHex() {
        return passwordIsHex_;
      }
      /**
       * Sets the bit even for false, which matters because the field is required. An entry with
       * password_is_hex explicitly false is complete; one where it was never set is not.
       */
      public Builder setPasswordIsHex(boolean value) {
        bitField0_ |= 0x00000080;
        passwordIsHex_ = value;

        return this;
      }
      public Builder clearPasswordIsHex() {
        bitField0_ = (bitField0_ & ~0x00000080);
        passwordIsHex_ = false;

        return this;
      }

      // optional StatusType status_type = 9;
      public com.garmin.proto.generated.WifiSetup.StatusType statusType_ = com.garmin.proto.generated.WifiSetup.StatusType.Unknown;
      public boolean hasStatusType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public com.garmin.proto.generated.WifiSetup.StatusType getStatusType() {
        return statusType_;
      }
      /**
       * Null is rejected. Setting Unknown explicitly sets the bit, so Unknown is written on the
       * wire and hasStatusType reports true.
       */
      public Builder setStatusType(com.garmin.proto.generated.WifiSetup.StatusType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        statusType_ = value;

        return this;
      }
      /**
       * Restores Unknown and clears the bit; completeness is unaffected because the field is
       * optional.
       */
      public Builder clearStatusType() {
        bitField0_ = (bitField0_ & ~0x00000100);
        statusType_ = com.garmin.proto.generated.WifiSetup.StatusType.Unknown;

        return this;
      }
    }

    static {
      // Builds the shared empty StoredAccessPoint; with no bits set, it fails isInitialized.
      defaultInstance = new StoredAccessPoint(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view over StoredAccessPoint and its Builder, with has and get for all nine fields.
   */
  public interface StoredAccessPointOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    // required string ssid = 1;
    boolean hasSsid();
    java.lang.String getSsid();

    // required SecurityType security_type = 2;
    boolean hasSecurityType();
    com.garmin.proto.generated.WifiSetup.SecurityType getSecurityType();

    // optional bool favorite = 3;
    boolean hasFavorite();
    boolean getFavorite();

    // optional uint32 timestamp = 4;
    boolean hasTimestamp();
    int getTimestamp();

    // optional bytes password = 5;
    boolean hasPassword();
    com.google.protobuf.ByteString getPassword();

    // optional bytes mac_address = 6;
    boolean hasMacAddress();
    com.google.protobuf.ByteString getMacAddress();

    // required int32 password_len = 7;
    boolean hasPasswordLen();
    int getPasswordLen();

    // required bool password_is_hex = 8;
    boolean hasPasswordIsHex();
    boolean getPasswordIsHex();

    // optional StatusType status_type = 9;
    boolean hasStatusType();
    com.garmin.proto.generated.WifiSetup.StatusType getStatusType();
  }

  /**
   * Result codes for StoredAccessPoint.status_type. Unknown (0) is also the value reported when
   * the field is absent, so only hasStatusType tells an explicit Unknown apart from a missing one.
   */
  public enum StatusType
      implements com.google.protobuf.Internal.EnumLite {
    Unknown(0, 0),
    ConnectionSuccess(1, 1),
    InvalidCredentials(2, 2),
    NotFound(3, 3),
    NoDHCP(4, 4),
    NoInternet(5, 5),
    CaptivePortal(6, 6),
    ;

    public static final int Unknown_VALUE = 0;
    public static final int ConnectionSuccess_VALUE = 1;
    public static final int InvalidCredentials_VALUE = 2;
    public static final int NotFound_VALUE = 3;
    public static final int NoDHCP_VALUE = 4;
    public static final int NoInternet_VALUE = 5;
    public static final int CaptivePortal_VALUE = 6;


    public final int getNumber() { return value; }

    /**
     * Maps 0..6 to constants and anything else to null, which the StoredAccessPoint parser treats
     * as an absent status.
     */
    public static StatusType valueOf(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return ConnectionSuccess;
        case 2: return InvalidCredentials;
        case 3: return NotFound;
        case 4: return NoDHCP;
        case 5: return NoInternet;
        case 6: return CaptivePortal;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<StatusType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Runtime adapter that defers to valueOf, so it shares that method's null result for unknown
     * numbers.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<StatusType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<StatusType>() {
            public StatusType findValueByNumber(int number) {
              return StatusType.valueOf(number);
            }
          };

    public final int value;

    private StatusType(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Message holding four required strings: consumer_key, consumer_secret, oauth_token and
   * oauth_secret. All four must be set, and an empty string counts as set, or build and parse both
   * fail.
   */
  public static final class OAuthCredentials extends
      com.google.protobuf.GeneratedMessageLite
      implements OAuthCredentialsOrBuilder {
    // Use OAuthCredentials.newBuilder() to construct.
    private OAuthCredentials(Builder builder) {
      super(builder);
    }
    public OAuthCredentials(boolean noInit) {}

    public static final OAuthCredentials defaultInstance;
    public static OAuthCredentials getDefaultInstance() {
      return defaultInstance;
    }

    public OAuthCredentials getDefaultInstanceForType() {
      return defaultInstance;
    }

    public int bitField0_;
    // required string consumer_key = 1;
    public static final int CONSUMER_KEY_FIELD_NUMBER = 1;
    /**
     * Same String-or-ByteString scheme as the ssid fields. The same applies to consumerSecret_,
     * oauthToken_ and oauthSecret_ below, each with its own getter pair.
     */
    public java.lang.Object consumerKey_;
    public boolean hasConsumerKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the cached String, or decodes bytes and caches the result only when they are valid
     * UTF-8, so invalid bytes are sent on unchanged.
     */
    public java.lang.String getConsumerKey() {
      java.lang.Object ref = consumerKey_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          consumerKey_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes to UTF-8 once and caches the bytes for the size and write passes.
     */
    private com.google.protobuf.ByteString
        getConsumerKeyBytes() {
      java.lang.Object ref = consumerKey_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        consumerKey_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string consumer_secret = 2;
    public static final int CONSUMER_SECRET_FIELD_NUMBER = 2;
    public java.lang.Object consumerSecret_;
    public boolean hasConsumerSecret() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getConsumerSecret() {
      java.lang.Object ref = consumerSecret_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          consumerSecret_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString
        getConsumerSecretBytes() {
      java.lang.Object ref = consumerSecret_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        consumerSecret_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string oauth_token = 3;
    public static final int OAUTH_TOKEN_FIELD_NUMBER = 3;
    public java.lang.Object oauthToken_;
    public boolean hasOauthToken() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getOauthToken() {
      java.lang.Object ref = oauthToken_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          oauthToken_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString
        getOauthTokenBytes() {
      java.lang.Object ref = oauthToken_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        oauthToken_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string oauth_secret = 4;
    public static final int OAUTH_SECRET_FIELD_NUMBER = 4;
    public java.lang.Object oauthSecret_;
    public boolean hasOauthSecret() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getOauthSecret() {
      java.lang.Object ref = oauthSecret_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          oauthSecret_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString
        getOauthSecretBytes() {
      java.lang.Object ref = oauthSecret_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        oauthSecret_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Defaults used by the default instance; its bitField0_ stays 0, so none of the four strings
     * counts as set.
     */
    private void initFields() {
      consumerKey_ = "";
      consumerSecret_ = "";
      oauthToken_ = "";
      oauthSecret_ = "";
    }
    public byte memoizedIsInitialized = -1;
    /**
     * Checks the four bits in field order and caches the first failure or success; there are no
     * optional fields to skip.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasConsumerKey()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasConsumerSecret()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOauthToken()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOauthSecret()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * All four fields are length-delimited strings written through their byte getters, so a value
     * read as a String is encoded once and cached.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getConsumerKeyBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getConsumerSecretBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getOauthTokenBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getOauthSecretBytes());
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * Example: four 10-character ASCII strings cost 1 + 1 + 10 = 12 each, 48 in total. A
     * 200-character value needs a 2-byte length varint, so it costs 1 + 2 + 200 = 203.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getConsumerKeyBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getConsumerSecretBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getOauthTokenBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getOauthSecretBytes());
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
     * Incomplete credentials, missing any of the four strings, fail here even when the bytes are
     * well formed.
     */
    public static OAuthCredentials parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static OAuthCredentials parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static OAuthCredentials parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static OAuthCredentials parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static OAuthCredentials parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static OAuthCredentials parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static OAuthCredentials parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static OAuthCredentials parseDelimitedFrom(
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
    public static OAuthCredentials parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static OAuthCredentials parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(OAuthCredentials prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable accumulator for OAuthCredentials with the same four bits as the message; every
     * setter takes either a String or raw bytes.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          OAuthCredentials, Builder>
        implements OAuthCredentialsOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.OAuthCredentials.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Restores all four strings to "" and clears their bits, so build fails until each is set
       * again.
       */
      public Builder clear() {
        super.clear();
        consumerKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        consumerSecret_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        oauthToken_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        oauthSecret_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public OAuthCredentials getDefaultInstanceForType() {
        return OAuthCredentials.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException unless all four strings have been set.
       */
      public OAuthCredentials build() {
        OAuthCredentials result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private OAuthCredentials buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        OAuthCredentials result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * The strings or byte strings are handed to the message by reference; both types are
       * immutable, so the builder cannot change them later.
       */
      public OAuthCredentials buildPartial() {
        OAuthCredentials result = new OAuthCredentials(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.consumerKey_ = consumerKey_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.consumerSecret_ = consumerSecret_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.oauthToken_ = oauthToken_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.oauthSecret_ = oauthSecret_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Each string that other has set overwrites this builder's value, read through other's
       * String getters. This is how WifiSetupAgent.mergeCredentials combines two credential sets.
       */
      public Builder mergeFrom(OAuthCredentials other) {
        if (other == OAuthCredentials.getDefaultInstance()) return this;
        if (other.hasConsumerKey()) {
          setConsumerKey(other.getConsumerKey());
        }
        if (other.hasConsumerSecret()) {
          setConsumerSecret(other.getConsumerSecret());
        }
        if (other.hasOauthToken()) {
          setOauthToken(other.getOauthToken());
        }
        if (other.hasOauthSecret()) {
          setOauthSecret(other.getOauthSecret());
        }
        return this;
      }

      /**
       * Recomputed on every call, without caching, as the builder may still change.
       */
      public final boolean isInitialized() {
        if (!hasConsumerKey()) {
          
          return false;
        }
        if (!hasConsumerSecret()) {
          
          return false;
        }
        if (!hasOauthToken()) {
          
          return false;
        }
        if (!hasOauthSecret()) {
          
          return false;
        }
        return true;
      }

      /**
       * Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited. Each value is stored as
       * raw bytes and decoded later on demand.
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
              consumerKey_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              consumerSecret_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              oauthToken_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              oauthSecret_ = input.readBytes();
              break;
            }
          }
        }
      }

      public int bitField0_;

      // required string consumer_key = 1;
      public java.lang.Object consumerKey_ = "";
      public boolean hasConsumerKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes and caches the String without a UTF-8 validity check.
       */
      public java.lang.String getConsumerKey() {
        java.lang.Object ref = consumerKey_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          consumerKey_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * Null is rejected with NullPointerException before the bit changes.
       */
      public Builder setConsumerKey(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        consumerKey_ = value;

        return this;
      }
      /**
       * Clears the bit and restores the default instance's value, leaving the builder incomplete.
       */
      public Builder clearConsumerKey() {
        bitField0_ = (bitField0_ & ~0x00000001);
        consumerKey_ = getDefaultInstance().getConsumerKey();

        return this;
      }
      /**
       * Stores already encoded bytes as they are. It returns void, unlike the String overload.
       */
      public void setConsumerKey(
          com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        consumerKey_ = value;
      }

      // required string consumer_secret = 2;
      public java.lang.Object consumerSecret_ = "";
      public boolean hasConsumerSecret() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getConsumerSecret() {
        java.lang.Object ref = consumerSecret_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          consumerSecret_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * Null is rejected before the bit is set, as with the other string setters.
       */
      public Builder setConsumerSecret(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        consumerSecret_ = value;

        return this;
      }
      public Builder clearConsumerSecret() {
        bitField0_ = (bitField0_ & ~0x00000002);
        consumerSecret_ = getDefaultInstance().getConsumerSecret();

        return this;
      }
      public void setConsumerSecret(
          com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000002;
        consumerSecret_ = value;
      }

      // required string oauth_token = 3;
      public java.lang.Object oauthToken_ = "";
      public boolean hasOauthToken() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getOauthToken() {
        java.lang.Object ref = oauthToken_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          oauthToken_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * Null is rejected; an empty String is accepted and counts as present.
       */
      public Builder setOauthToken(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        oauthToken_ = value;

        return this;
      }
      public Builder clearOauthToken() {
        bitField0_ = (bitField0_ & ~0x00000004);
        oauthToken_ = getDefaultInstance().getOauthToken();

        return this;
      }
      public void setOauthToken(
          com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000004;
        oauthToken_ = value;
      }

      // required string oauth_secret = 4;
      public java.lang.Object oauthSecret_ = "";
      public boolean hasOauthSecret() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getOauthSecret() {
        java.lang.Object ref = oauthSecret_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          oauthSecret_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * Null is rejected; after this call, and with the other three set, build succeeds.
       */
      public Builder setOauthSecret(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        oauthSecret_ = value;

        return this;
      }
      public Builder clearOauthSecret() {
        bitField0_ = (bitField0_ & ~0x00000008);
        oauthSecret_ = getDefaultInstance().getOauthSecret();

        return this;
      }
      public void setOauthSecret(
          com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000008;
        oauthSecret_ = value;
      }
    }

    static {
      // Creates the shared empty OAuthCredentials. WifiSetupAgent holds it as an unset credentials
      // value, and mergeCredentials compares against it by identity.
      defaultInstance = new OAuthCredentials(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view over OAuthCredentials and its Builder, with has and get for each of the four
   * strings.
   */
  public interface OAuthCredentialsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    // required string consumer_key = 1;
    boolean hasConsumerKey();
    java.lang.String getConsumerKey();

    // required string consumer_secret = 2;
    boolean hasConsumerSecret();
    java.lang.String getConsumerSecret();

    // required string oauth_token = 3;
    boolean hasOauthToken();
    java.lang.String getOauthToken();

    // required string oauth_secret = 4;
    boolean hasOauthSecret();
    java.lang.String getOauthSecret();
  }

  /**
   * Envelope carrying optional credentials, repeated stored_aps, optional limits and optional
   * gcs_location. Its builder keeps an extra bit for list ownership, so builder and message
   * presence bits sit at different positions.
   */
  public static final class WifiSetupAgent extends
      com.google.protobuf.GeneratedMessageLite
      implements WifiSetupAgentOrBuilder {
    // Use WifiSetupAgent.newBuilder() to construct.
    private WifiSetupAgent(Builder builder) {
      super(builder);
    }
    public WifiSetupAgent(boolean noInit) {}

    public static final WifiSetupAgent defaultInstance;
    public static WifiSetupAgent getDefaultInstance() {
      return defaultInstance;
    }

    public WifiSetupAgent getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Message bits: 0x1 credentials, 0x2 limits, 0x4 gcs_location. stored_aps has no bit, because
     * a repeated field's presence is simply whether the list is empty.
     */
    public int bitField0_;
    // optional OAuthCredentials credentials = 1;
    public static final int CREDENTIALS_FIELD_NUMBER = 1;
    /**
     * Never null: when unset it holds OAuthCredentials' default instance. getCredentials can be
     * called without a has check, but it then returns a message with nothing set.
     */
    public com.garmin.proto.generated.WifiSetup.OAuthCredentials credentials_;
    public boolean hasCredentials() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.WifiSetup.OAuthCredentials getCredentials() {
      return credentials_;
    }

    // repeated StoredAccessPoint stored_aps = 2;
    public static final int STORED_APS_FIELD_NUMBER = 2;
    /**
     * When built through the Builder this is either Collections.emptyList() or an unmodifiable
     * wrapper, so callers cannot add to it through getStoredApsList.
     */
    public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> storedAps_;
    public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> getStoredApsList() {
      return storedAps_;
    }
    /**
     * The same list seen through the read-only interface, for code that accepts messages or
     * builders alike.
     */
    public java.util.List<? extends com.garmin.proto.generated.WifiSetup.StoredAccessPointOrBuilder>
        getStoredApsOrBuilderList() {
      return storedAps_;
    }
    public int getStoredApsCount() {
      return storedAps_.size();
    }
    /**
     * Index errors come straight from List.get as IndexOutOfBoundsException.
     */
    public com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index) {
      return storedAps_.get(index);
    }
    public com.garmin.proto.generated.WifiSetup.StoredAccessPointOrBuilder getStoredApsOrBuilder(
        int index) {
      return storedAps_.get(index);
    }

    // optional Limits limits = 3;
    public static final int LIMITS_FIELD_NUMBER = 3;
    public com.garmin.proto.generated.WifiSetup.Limits limits_;
    public boolean hasLimits() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.garmin.proto.generated.WifiSetup.Limits getLimits() {
      return limits_;
    }

    // optional GcsLocationType gcs_location = 4;
    public static final int GCS_LOCATION_FIELD_NUMBER = 4;
    public com.garmin.proto.generated.WifiSetup.GcsLocationType gcsLocation_;
    public boolean hasGcsLocation() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public com.garmin.proto.generated.WifiSetup.GcsLocationType getGcsLocation() {
      return gcsLocation_;
    }

    /**
     * Defaults: empty credentials and limits default instances, an empty list and PRODUCTION.
     */
    private void initFields() {
      credentials_ = com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance();
      storedAps_ = java.util.Collections.emptyList();
      limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
      gcsLocation_ = com.garmin.proto.generated.WifiSetup.GcsLocationType.PRODUCTION;
    }
    public byte memoizedIsInitialized = -1;
    /**
     * The envelope has no required fields of its own; it is complete only when its nested messages
     * are. credentials is checked only when its bit is set, and every stored_aps entry must pass.
     * Example: one stored entry lacking password_is_hex makes the whole envelope fail. limits is
     * never checked, since Limits is always complete.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (hasCredentials()) {
        if (!getCredentials().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getStoredApsCount(); i++) {
        if (!getStoredAps(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each nested message is written with writeMessage as tag, length and body. The length comes
     * from that message's getSerializedSize, which the call above has already cached. Stored
     * entries are written one per element with tag 2, in list order.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, credentials_);
      }
      for (int i = 0; i < storedAps_.size(); i++) {
        output.writeMessage(2, storedAps_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, limits_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(4, gcsLocation_.getNumber());
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * Example: two stored entries of 10 bytes each cost 1 + 1 + 10 = 12 apiece, and gcs_location
     * CHINA adds 2, for 26 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, credentials_);
      }
      for (int i = 0; i < storedAps_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, storedAps_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, limits_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, gcsLocation_.getNumber());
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
     * An envelope is rejected when its credentials are present but incomplete or when any stored
     * entry is incomplete, even if all bytes are well formed.
     */
    public static WifiSetupAgent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static WifiSetupAgent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static WifiSetupAgent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static WifiSetupAgent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static WifiSetupAgent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static WifiSetupAgent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null only at a clean end of stream; one length-prefixed envelope is read per call.
     */
    public static WifiSetupAgent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static WifiSetupAgent parseDelimitedFrom(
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
    public static WifiSetupAgent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static WifiSetupAgent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WifiSetupAgent prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder bits differ from the message's: 0x1 credentials, 0x2 means storedAps_ is an
     * ArrayList this builder owns and may change in place, 0x4 limits, 0x8 gcs_location.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          WifiSetupAgent, Builder>
        implements WifiSetupAgentOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.WifiSetupAgent.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resetting the list reference and clearing bit 0x2 means the next add starts a fresh
       * ArrayList, rather than touching a list a built message may share.
       */
      public Builder clear() {
        super.clear();
        credentials_ = com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        storedAps_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        gcsLocation_ = com.garmin.proto.generated.WifiSetup.GcsLocationType.PRODUCTION;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * buildPartial freezes this builder's list and clears its ownership bit, so after cloning,
       * each builder copies the list on its next change and neither sees the other's edits.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public WifiSetupAgent getDefaultInstanceForType() {
        return WifiSetupAgent.getDefaultInstance();
      }

      /**
       * Fails when credentials is set but incomplete or any stored entry is incomplete; unset
       * credentials never cause a failure.
       */
      public WifiSetupAgent build() {
        WifiSetupAgent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private WifiSetupAgent buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        WifiSetupAgent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Translates builder bits to message bits: 0x1 to 0x1, 0x4 to 0x2, 0x8 to 0x4. Example:
       * builder bits 0xD (credentials, limits, gcs_location) become message bits 0x7. The list
       * step reads and changes the live bitField0_, while from_bitField0_ keeps the bits as they
       * were on entry.
       */
      public WifiSetupAgent buildPartial() {
        WifiSetupAgent result = new WifiSetupAgent(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.credentials_ = credentials_;
        // If the builder owns a mutable list, it wraps it as unmodifiable and gives up ownership.
        // Message and builder now share the list, and the cleared bit makes the builder copy
        // before its next change, so the message never sees later edits.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          storedAps_ = java.util.Collections.unmodifiableList(storedAps_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.storedAps_ = storedAps_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.limits_ = limits_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.gcsLocation_ = gcsLocation_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * credentials and limits are merged field by field rather than replaced, stored entries are
       * appended, and gcs_location is overwritten whenever other has it.
       */
      public Builder mergeFrom(WifiSetupAgent other) {
        if (other == WifiSetupAgent.getDefaultInstance()) return this;
        if (other.hasCredentials()) {
          mergeCredentials(other.getCredentials());
        }
        // An empty builder list borrows other's list instead of copying it and clears the
        // ownership bit, so a later add copies first. Otherwise the builder takes ownership and
        // appends. Example: builder [A] merged with other [B, C] gives [A, B, C].
        if (!other.storedAps_.isEmpty()) {
          if (storedAps_.isEmpty()) {
            storedAps_ = other.storedAps_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureStoredApsIsMutable();
            storedAps_.addAll(other.storedAps_);
          }
          
        }
        if (other.hasLimits()) {
          mergeLimits(other.getLimits());
        }
        if (other.hasGcsLocation()) {
          setGcsLocation(other.getGcsLocation());
        }
        return this;
      }

      /**
       * Checks nested completeness like the message does, without caching.
       */
      public final boolean isInitialized() {
        if (hasCredentials()) {
          if (!getCredentials().isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getStoredApsCount(); i++) {
          if (!getStoredAps(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Tags 10, 18 and 26 are nested messages (credentials, stored entry, limits), each
       * length-delimited; 32 is gcs_location as a varint.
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
            // Repeated credentials fields merge: if one was already read, the new bytes are merged
            // into it, so fields set only in the first occurrence survive. buildPartial keeps an
            // incomplete nested message, and the envelope's isInitialized reports it later.
            case 10: {
              com.garmin.proto.generated.WifiSetup.OAuthCredentials.Builder subBuilder = com.garmin.proto.generated.WifiSetup.OAuthCredentials.newBuilder();
              if (hasCredentials()) {
                subBuilder.mergeFrom(getCredentials());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCredentials(subBuilder.buildPartial());
              break;
            }
            // Each occurrence adds a new entry built with buildPartial. Unlike credentials,
            // entries are never merged with one another, and duplicates stay separate.
            case 18: {
              com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder subBuilder = com.garmin.proto.generated.WifiSetup.StoredAccessPoint.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addStoredAps(subBuilder.buildPartial());
              break;
            }
            case 26: {
              com.garmin.proto.generated.WifiSetup.Limits.Builder subBuilder = com.garmin.proto.generated.WifiSetup.Limits.newBuilder();
              if (hasLimits()) {
                subBuilder.mergeFrom(getLimits());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLimits(subBuilder.buildPartial());
              break;
            }
            // Unknown location numbers are dropped, so the field stays unset and reads as
            // PRODUCTION; builder bit 0x8 becomes message bit 0x4 in buildPartial.
            case 32: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.WifiSetup.GcsLocationType value = com.garmin.proto.generated.WifiSetup.GcsLocationType.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000008;
                gcsLocation_ = value;
              }
              break;
            }
          }
        }
      }

      public int bitField0_;

      // optional OAuthCredentials credentials = 1;
      public com.garmin.proto.generated.WifiSetup.OAuthCredentials credentials_ = com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance();
      public boolean hasCredentials() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.garmin.proto.generated.WifiSetup.OAuthCredentials getCredentials() {
        return credentials_;
      }
      /**
       * Replaces any existing credentials outright; mergeCredentials instead keeps fields the new
       * value lacks.
       */
      public Builder setCredentials(com.garmin.proto.generated.WifiSetup.OAuthCredentials value) {
        if (value == null) {
          throw new NullPointerException();
        }
        credentials_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Calls build on the given builder, so it throws UninitializedMessageException when any of
       * the four strings is missing, and NullPointerException when the builder itself is null.
       */
      public Builder setCredentials(
          com.garmin.proto.generated.WifiSetup.OAuthCredentials.Builder builderForValue) {
        credentials_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges only when credentials are set and not the shared default; otherwise value simply
       * replaces them. Example: present credentials holding consumer_key and consumer_secret,
       * merged with a value holding only oauth_token, end up with all three.
       */
      public Builder mergeCredentials(com.garmin.proto.generated.WifiSetup.OAuthCredentials value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            credentials_ != com.garmin.proto.generated.WifiSetup.OAuthCredentials.getDefaultInstance()) {
          credentials_ =
            com.garmin.proto.generated.WifiSetup.OAuthCredentials.newBuilder(credentials_).mergeFrom(value).buildPartial();
        } else {
          credentials_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }

      // repeated StoredAccessPoint stored_aps = 2;
      public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> storedAps_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard. The first change after the list was borrowed, frozen by buildPartial
       * or reset copies it into a new ArrayList and sets bit 0x2; later changes reuse that copy.
       * Every list mutator calls this before touching the list.
       */
      private void ensureStoredApsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          storedAps_ = new java.util.ArrayList<com.garmin.proto.generated.WifiSetup.StoredAccessPoint>(storedAps_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * A read-only view of the list held at call time. If the builder later copies the list on
       * write, the view keeps showing the old one.
       */
      public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> getStoredApsList() {
        return java.util.Collections.unmodifiableList(storedAps_);
      }
      public int getStoredApsCount() {
        return storedAps_.size();
      }
      public com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index) {
        return storedAps_.get(index);
      }
      /**
       * The list is copied if needed before the set, so an out-of-range index throws
       * IndexOutOfBoundsException only after that copy.
       */
      public Builder setStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.set(index, value);

        return this;
      }
      public Builder setStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.set(index, builderForValue.build());

        return this;
      }
      /**
       * The entry's required fields are not checked here; an incomplete entry is caught only by
       * build or by the envelope's isInitialized.
       */
      public Builder addStoredAps(com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.add(value);

        return this;
      }
      public Builder addStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.add(index, value);

        return this;
      }
      /**
       * Calls build on the entry builder, so an incomplete entry throws at once rather than at
       * envelope build time.
       */
      public Builder addStoredAps(
          com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.add(builderForValue.build());

        return this;
      }
      public Builder addStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Takes ownership first, then appends through the library's addAll helper into the owned
       * list.
       */
      public Builder addAllStoredAps(
          java.lang.Iterable<? extends com.garmin.proto.generated.WifiSetup.StoredAccessPoint> values) {
        ensureStoredApsIsMutable();
        super.addAll(values, storedAps_);

        return this;
      }
      /**
       * Drops the list reference instead of clearing in place, so a list already handed to a built
       * message is left untouched.
       */
      public Builder clearStoredAps() {
        storedAps_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      /**
       * Copies the list if it is borrowed, then removes the entry; an index out of range throws
       * from the list.
       */
      public Builder removeStoredAps(int index) {
        ensureStoredApsIsMutable();
        storedAps_.remove(index);

        return this;
      }

      // optional Limits limits = 3;
      public com.garmin.proto.generated.WifiSetup.Limits limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
      public boolean hasLimits() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public com.garmin.proto.generated.WifiSetup.Limits getLimits() {
        return limits_;
      }
      /**
       * Replaces any existing limits; builder bit 0x4 becomes message bit 0x2.
       */
      public Builder setLimits(com.garmin.proto.generated.WifiSetup.Limits value) {
        if (value == null) {
          throw new NullPointerException();
        }
        limits_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Limits.Builder.build cannot fail for lack of required fields, since Limits has none.
       */
      public Builder setLimits(
          com.garmin.proto.generated.WifiSetup.Limits.Builder builderForValue) {
        limits_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges field by field only when limits are set and not the shared default; otherwise value
       * replaces them. Example: existing max_access_points = 8 merged with max_favorites = 4 keeps
       * both counts.
       */
      public Builder mergeLimits(com.garmin.proto.generated.WifiSetup.Limits value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            limits_ != com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance()) {
          limits_ =
            com.garmin.proto.generated.WifiSetup.Limits.newBuilder(limits_).mergeFrom(value).buildPartial();
        } else {
          limits_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }

      // optional GcsLocationType gcs_location = 4;
      public com.garmin.proto.generated.WifiSetup.GcsLocationType gcsLocation_ = com.garmin.proto.generated.WifiSetup.GcsLocationType.PRODUCTION;
      public boolean hasGcsLocation() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public com.garmin.proto.generated.WifiSetup.GcsLocationType getGcsLocation() {
        return gcsLocation_;
      }
      /**
       * Null is rejected before the bit changes, so a built message never holds a null location.
       */
      public Builder setGcsLocation(com.garmin.proto.generated.WifiSetup.GcsLocationType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        gcsLocation_ = value;

        return this;
      }
      /**
       * Restores PRODUCTION and clears the bit, so the field is left out of the next built
       * envelope.
       */
      public Builder clearGcsLocation() {
        bitField0_ = (bitField0_ & ~0x00000008);
        gcsLocation_ = com.garmin.proto.generated.WifiSetup.GcsLocationType.PRODUCTION;

        return this;
      }
    }

    static {
      // Creates the shared empty WifiSetupAgent; with no credentials and no entries, it counts as
      // complete.
      defaultInstance = new WifiSetupAgent(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view over WifiSetupAgent and its Builder. Through the builder, getStoredApsList
   * returns an unmodifiable view; through the message, it returns the stored list itself.
   */
  public interface WifiSetupAgentOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    // optional OAuthCredentials credentials = 1;
    boolean hasCredentials();
    com.garmin.proto.generated.WifiSetup.OAuthCredentials getCredentials();

    // repeated StoredAccessPoint stored_aps = 2;
    java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> 
        getStoredApsList();
    com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index);
    int getStoredApsCount();

    // optional Limits limits = 3;
    boolean hasLimits();
    com.garmin.proto.generated.WifiSetup.Limits getLimits();

    // optional GcsLocationType gcs_location = 4;
    boolean hasGcsLocation();
    com.garmin.proto.generated.WifiSetup.GcsLocationType getGcsLocation();
  }

  /**
   * Envelope carrying repeated scanned_aps, repeated stored_aps, optional limits and optional
   * needs_credentials. Both lists use the same borrow-and-copy scheme as WifiSetupAgent's stored
   * list, each with its own builder bit.
   */
  public static final class WifiSetupDevice extends
      com.google.protobuf.GeneratedMessageLite
      implements WifiSetupDeviceOrBuilder {
    // Use WifiSetupDevice.newBuilder() to construct.
    private WifiSetupDevice(Builder builder) {
      super(builder);
    }
    public WifiSetupDevice(boolean noInit) {}

    public static final WifiSetupDevice defaultInstance;
    public static WifiSetupDevice getDefaultInstance() {
      return defaultInstance;
    }

    public WifiSetupDevice getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Message bits: 0x1 limits, 0x2 needs_credentials; the two lists carry no bits, their presence
     * being their size.
     */
    public int bitField0_;
    // repeated ScannedAccessPoint scanned_aps = 1;
    public static final int SCANNED_APS_FIELD_NUMBER = 1;
    /**
     * When built through the Builder this is either an empty list or an unmodifiable wrapper, so
     * callers cannot change it in place.
     */
    public java.util.List<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> scannedAps_;
    public java.util.List<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> getScannedApsList() {
      return scannedAps_;
    }
    public java.util.List<? extends com.garmin.proto.generated.WifiSetup.ScannedAccessPointOrBuilder>
        getScannedApsOrBuilderList() {
      return scannedAps_;
    }
    public int getScannedApsCount() {
      return scannedAps_.size();
    }
    public com.garmin.proto.generated.WifiSetup.ScannedAccessPoint getScannedAps(int index) {
      return scannedAps_.get(index);
    }
    public com.garmin.proto.generated.WifiSetup.ScannedAccessPointOrBuilder getScannedApsOrBuilder(
        int index) {
      return scannedAps_.get(index);
    }

    // repeated StoredAccessPoint stored_aps = 2;
    public static final int STORED_APS_FIELD_NUMBER = 2;
    public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> storedAps_;
    public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> getStoredApsList() {
      return storedAps_;
    }
    public java.util.List<? extends com.garmin.proto.generated.WifiSetup.StoredAccessPointOrBuilder>
        getStoredApsOrBuilderList() {
      return storedAps_;
    }
    public int getStoredApsCount() {
      return storedAps_.size();
    }
    public com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index) {
      return storedAps_.get(index);
    }
    public com.garmin.proto.generated.WifiSetup.StoredAccessPointOrBuilder getStoredApsOrBuilder(
        int index) {
      return storedAps_.get(index);
    }

    // optional Limits limits = 3;
    public static final int LIMITS_FIELD_NUMBER = 3;
    public com.garmin.proto.generated.WifiSetup.Limits limits_;
    public boolean hasLimits() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.garmin.proto.generated.WifiSetup.Limits getLimits() {
      return limits_;
    }

    // optional bool needs_credentials = 4;
    public static final int NEEDS_CREDENTIALS_FIELD_NUMBER = 4;
    /**
     * hasNeedsCredentials separates an explicit false from an absent field; both make
     * getNeedsCredentials return false.
     */
    public boolean needsCredentials_;
    public boolean hasNeedsCredentials() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getNeedsCredentials() {
      return needsCredentials_;
    }

    private void initFields() {
      scannedAps_ = java.util.Collections.emptyList();
      storedAps_ = java.util.Collections.emptyList();
      limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
      needsCredentials_ = false;
    }
    public byte memoizedIsInitialized = -1;
    /**
     * Every scanned entry (ssid, security_type, mac_address) and every stored entry must be
     * complete. An envelope with no entries is complete.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getScannedApsCount(); i++) {
        if (!getScannedAps(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getStoredApsCount(); i++) {
        if (!getStoredAps(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * All scanned entries go out first with tag 1, then the stored entries with tag 2, then limits
     * and needs_credentials, keeping element order within each list.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < scannedAps_.size(); i++) {
        output.writeMessage(1, scannedAps_.get(i));
      }
      for (int i = 0; i < storedAps_.size(); i++) {
        output.writeMessage(2, storedAps_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(3, limits_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(4, needsCredentials_);
      }
    }

    public int memoizedSerializedSize = -1;
    /**
     * Example: three scanned entries of 25 bytes cost 1 + 1 + 25 = 27 each, 81 in all, and
     * needs_credentials true adds 2, for 83 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < scannedAps_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, scannedAps_.get(i));
      }
      for (int i = 0; i < storedAps_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, storedAps_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, limits_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, needsCredentials_);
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
     * Rejected when any scanned or stored entry is incomplete, even if every byte was well formed.
     */
    public static WifiSetupDevice parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static WifiSetupDevice parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static WifiSetupDevice parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static WifiSetupDevice parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static WifiSetupDevice parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static WifiSetupDevice parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null only at a clean end of stream; each call reads one length-prefixed envelope.
     */
    public static WifiSetupDevice parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static WifiSetupDevice parseDelimitedFrom(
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
    public static WifiSetupDevice parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static WifiSetupDevice parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WifiSetupDevice prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder bits: 0x1 means scannedAps_ is owned and mutable, 0x2 the same for storedAps_, 0x4
     * limits, 0x8 needs_credentials.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          WifiSetupDevice, Builder>
        implements WifiSetupDeviceOrBuilder {
      // Construct using com.garmin.proto.generated.WifiSetup.WifiSetupDevice.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets both lists to empty and clears their ownership bits, so neither touches a list a
       * built message may share.
       */
      public Builder clear() {
        super.clear();
        scannedAps_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        storedAps_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        needsCredentials_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Both lists are frozen by buildPartial during the snapshot, so after cloning each builder
       * copies on its next list change.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public WifiSetupDevice getDefaultInstanceForType() {
        return WifiSetupDevice.getDefaultInstance();
      }

      /**
       * Fails when any scanned or stored entry is incomplete; limits and needs_credentials never
       * cause a failure.
       */
      public WifiSetupDevice build() {
        WifiSetupDevice result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private WifiSetupDevice buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        WifiSetupDevice result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Freezes both owned lists and translates builder bits 0x4 to 0x1 and 0x8 to 0x2. Example:
       * builder bits 0xF (both lists owned, limits, needs_credentials) become message bits 0x3,
       * and the builder is left with 0xC.
       */
      public WifiSetupDevice buildPartial() {
        WifiSetupDevice result = new WifiSetupDevice(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          scannedAps_ = java.util.Collections.unmodifiableList(scannedAps_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.scannedAps_ = scannedAps_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          storedAps_ = java.util.Collections.unmodifiableList(storedAps_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.storedAps_ = storedAps_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000001;
        }
        result.limits_ = limits_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000002;
        }
        result.needsCredentials_ = needsCredentials_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Appends other's entries to each list, merges limits field by field and overwrites
       * needs_credentials when other has it.
       */
      public Builder mergeFrom(WifiSetupDevice other) {
        if (other == WifiSetupDevice.getDefaultInstance()) return this;
        // An empty scanned list borrows other's list and clears ownership bit 0x1; a non-empty one
        // is made owned and extended. Example: [X] merged with [Y] gives [X, Y].
        if (!other.scannedAps_.isEmpty()) {
          if (scannedAps_.isEmpty()) {
            scannedAps_ = other.scannedAps_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureScannedApsIsMutable();
            scannedAps_.addAll(other.scannedAps_);
          }
          
        }
        // Same borrowing rule for the stored list, using ownership bit 0x2.
        if (!other.storedAps_.isEmpty()) {
          if (storedAps_.isEmpty()) {
            storedAps_ = other.storedAps_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureStoredApsIsMutable();
            storedAps_.addAll(other.storedAps_);
          }
          
        }
        if (other.hasLimits()) {
          mergeLimits(other.getLimits());
        }
        if (other.hasNeedsCredentials()) {
          setNeedsCredentials(other.getNeedsCredentials());
        }
        return this;
      }

      /**
       * Checks every entry in both lists on each call, without caching.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getScannedApsCount(); i++) {
          if (!getScannedAps(i).isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getStoredApsCount(); i++) {
          if (!getStoredAps(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Tags 10 and 18 each add one entry to the scanned or stored list, 26 merges into limits,
       * and 32 is needs_credentials as a varint.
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
            // Each scanned entry is built with buildPartial, so an incomplete one is kept and
            // later rejected by the envelope's isInitialized.
            case 10: {
              com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.Builder subBuilder = com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addScannedAps(subBuilder.buildPartial());
              break;
            }
            case 18: {
              com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder subBuilder = com.garmin.proto.generated.WifiSetup.StoredAccessPoint.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addStoredAps(subBuilder.buildPartial());
              break;
            }
            // A second limits field merges into the first rather than replacing it, so counts set
            // only in the first survive.
            case 26: {
              com.garmin.proto.generated.WifiSetup.Limits.Builder subBuilder = com.garmin.proto.generated.WifiSetup.Limits.newBuilder();
              if (hasLimits()) {
                subBuilder.mergeFrom(getLimits());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLimits(subBuilder.buildPartial());
              break;
            }
            // Sets builder bit 0x8, which buildPartial maps to message bit 0x2.
            case 32: {
              bitField0_ |= 0x00000008;
              needsCredentials_ = input.readBool();
              break;
            }
          }
        }
      }

      public int bitField0_;

      // repeated ScannedAccessPoint scanned_aps = 1;
      public java.util.List<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> scannedAps_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard for the scanned list: the first change after borrowing, freezing or
       * reset copies the list into a new ArrayList and sets bit 0x1.
       */
      private void ensureScannedApsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          scannedAps_ = new java.util.ArrayList<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint>(scannedAps_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * Read-only view of the list held now; a later copy-on-write leaves this view on the old
       * list.
       */
      public java.util.List<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> getScannedApsList() {
        return java.util.Collections.unmodifiableList(scannedAps_);
      }
      public int getScannedApsCount() {
        return scannedAps_.size();
      }
      public com.garmin.proto.generated.WifiSetup.ScannedAccessPoint getScannedAps(int index) {
        return scannedAps_.get(index);
      }
      /**
       * Copies if needed, then replaces the entry at index; an out-of-range index throws from the
       * list.
       */
      public Builder setScannedAps(
          int index, com.garmin.proto.generated.WifiSetup.ScannedAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureScannedApsIsMutable();
        scannedAps_.set(index, value);

        return this;
      }
      public Builder setScannedAps(
          int index, com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.Builder builderForValue) {
        ensureScannedApsIsMutable();
        scannedAps_.set(index, builderForValue.build());

        return this;
      }
      /**
       * Adds the entry without checking its required fields; build or the envelope's isInitialized
       * catches an incomplete one.
       */
      public Builder addScannedAps(com.garmin.proto.generated.WifiSetup.ScannedAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureScannedApsIsMutable();
        scannedAps_.add(value);

        return this;
      }
      public Builder addScannedAps(
          int index, com.garmin.proto.generated.WifiSetup.ScannedAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureScannedApsIsMutable();
        scannedAps_.add(index, value);

        return this;
      }
      /**
       * Calls build on the entry builder, so an incomplete scanned entry throws here.
       */
      public Builder addScannedAps(
          com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.Builder builderForValue) {
        ensureScannedApsIsMutable();
        scannedAps_.add(builderForValue.build());

        return this;
      }
      public Builder addScannedAps(
          int index, com.garmin.proto.generated.WifiSetup.ScannedAccessPoint.Builder builderForValue) {
        ensureScannedApsIsMutable();
        scannedAps_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Takes ownership first, then appends through the library's addAll helper.
       */
      public Builder addAllScannedAps(
          java.lang.Iterable<? extends com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> values) {
        ensureScannedApsIsMutable();
        super.addAll(values, scannedAps_);

        return this;
      }
      /**
       * Drops the list reference rather than clearing in place, leaving any list already in a
       * built message untouched.
       */
      public Builder clearScannedAps() {
        scannedAps_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
      }
      /**
       * Copies a borrowed list before removing, so built messages keep their entries.
       */
      public Builder removeScannedAps(int index) {
        ensureScannedApsIsMutable();
        scannedAps_.remove(index);

        return this;
      }

      // repeated StoredAccessPoint stored_aps = 2;
      public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> storedAps_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard for the stored list, using bit 0x2 in this builder.
       */
      private void ensureStoredApsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          storedAps_ = new java.util.ArrayList<com.garmin.proto.generated.WifiSetup.StoredAccessPoint>(storedAps_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * Unmodifiable view of the current stored list; it does not follow a later copy-on-write.
       */
      public java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> getStoredApsList() {
        return java.util.Collections.unmodifiableList(storedAps_);
      }
      public int getStoredApsCount() {
        return storedAps_.size();
      }
      public com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index) {
        return storedAps_.get(index);
      }
      public Builder setStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.set(index, value);

        return this;
      }
      public Builder setStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.set(index, builderForValue.build());

        return this;
      }
      /**
       * Adds without completeness checks; the envelope's isInitialized catches an entry missing
       * password_len or password_is_hex.
       */
      public Builder addStoredAps(com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.add(value);

        return this;
      }
      public Builder addStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStoredApsIsMutable();
        storedAps_.add(index, value);

        return this;
      }
      /**
       * Calls build on the entry builder, so an incomplete stored entry throws at once.
       */
      public Builder addStoredAps(
          com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.add(builderForValue.build());

        return this;
      }
      public Builder addStoredAps(
          int index, com.garmin.proto.generated.WifiSetup.StoredAccessPoint.Builder builderForValue) {
        ensureStoredApsIsMutable();
        storedAps_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Takes ownership before appending through the library's addAll helper.
       */
      public Builder addAllStoredAps(
          java.lang.Iterable<? extends com.garmin.proto.generated.WifiSetup.StoredAccessPoint> values) {
        ensureStoredApsIsMutable();
        super.addAll(values, storedAps_);

        return this;
      }
      /**
       * Replaces the list reference with an empty list and clears ownership bit 0x2.
       */
      public Builder clearStoredAps() {
        storedAps_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      /**
       * Copies a borrowed list before removing the entry at index.
       */
      public Builder removeStoredAps(int index) {
        ensureStoredApsIsMutable();
        storedAps_.remove(index);

        return this;
      }

      // optional Limits limits = 3;
      public com.garmin.proto.generated.WifiSetup.Limits limits_ = com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance();
      public boolean hasLimits() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public com.garmin.proto.generated.WifiSetup.Limits getLimits() {
        return limits_;
      }
      /**
       * Replaces any existing limits; builder bit 0x4 becomes message bit 0x1.
       */
      public Builder setLimits(com.garmin.proto.generated.WifiSetup.Limits value) {
        if (value == null) {
          throw new NullPointerException();
        }
        limits_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Limits.Builder.build cannot fail for lack of required fields, since Limits has none.
       */
      public Builder setLimits(
          com.garmin.proto.generated.WifiSetup.Limits.Builder builderForValue) {
        limits_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges field by field only when limits are set and not the shared default. Example:
       * existing max_access_points = 8 merged with a value holding max_favorites = 4 gives both
       * counts.
       */
      public Builder mergeLimits(com.garmin.proto.generated.WifiSetup.Limits value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            limits_ != com.garmin.proto.generated.WifiSetup.Limits.getDefaultInstance()) {
          limits_ =
            com.garmin.proto.generated.WifiSetup.Limits.newBuilder(limits_).mergeFrom(value).buildPartial();
        } else {
          limits_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }

      // optional bool needs_credentials = 4;
      public boolean needsCredentials_ ;
      public boolean hasNeedsCredentials() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public boolean getNeedsCredentials() {
        return needsCredentials_;
      }
      /**
       * Sets bit 0x8 even for false, so an explicit false is written on the wire.
       */
      public Builder setNeedsCredentials(boolean value) {
        bitField0_ |= 0x00000008;
        needsCredentials_ = value;

        return this;
      }
      /**
       * Clears the bit and restores false, so the field is left out of the next built envelope.
       */
      public Builder clearNeedsCredentials() {
        bitField0_ = (bitField0_ & ~0x00000008);
        needsCredentials_ = false;

        return this;
      }
    }

    static {
      // Creates the shared empty WifiSetupDevice with empty lists and default limits; it counts as
      // complete.
      defaultInstance = new WifiSetupDevice(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view over WifiSetupDevice and its Builder, with list, index and count accessors for
   * both repeated fields.
   */
  public interface WifiSetupDeviceOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    // repeated ScannedAccessPoint scanned_aps = 1;
    java.util.List<com.garmin.proto.generated.WifiSetup.ScannedAccessPoint> 
        getScannedApsList();
    com.garmin.proto.generated.WifiSetup.ScannedAccessPoint getScannedAps(int index);
    int getScannedApsCount();

    // repeated StoredAccessPoint stored_aps = 2;
    java.util.List<com.garmin.proto.generated.WifiSetup.StoredAccessPoint> 
        getStoredApsList();
    com.garmin.proto.generated.WifiSetup.StoredAccessPoint getStoredAps(int index);
    int getStoredApsCount();

    // optional Limits limits = 3;
    boolean hasLimits();
    com.garmin.proto.generated.WifiSetup.Limits getLimits();

    // optional bool needs_credentials = 4;
    boolean hasNeedsCredentials();
    boolean getNeedsCredentials();
  }
}
