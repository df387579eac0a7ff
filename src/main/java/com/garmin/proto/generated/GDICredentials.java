/*
 * Defines the protobuf-lite messages used to hand OAuth tokens to a device. There are three
 * message classes and one enum, and each message nests inside the next: CredentialsService holds a
 * GCOAuthCredentialsResponse, which holds OAuthCredentials plus a GCSLocation. Each message keeps
 * a separate boolean per field to record presence, so a field can be set to its default value and
 * still be written. Each class has a Builder that owns one mutable instance in result, and its
 * setters write straight into that instance. Parsing runs from parseFrom through newBuilder and
 * the tag loop in mergeFrom to buildParsed, and writing runs from writeTo over the fields whose
 * presence flag is set. A static default instance per class acts as the empty value for unset
 * fields and as an identity sentinel in mergeFrom.
 */
package com.garmin.proto.generated;

/**
 * Credential messages carried in GDISmartProto.Smart.
 */
public final class GDICredentials {
  /**
   * The outer class only groups the nested types and static hooks; the private constructor keeps
   * it from being instantiated.
   */
  private GDICredentials() {}
  /**
   * No extensions are declared here, so nothing is added to the registry; callers may still invoke
   * it uniformly with other message groups.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Each constant takes a position and a wire number, and only the wire number is stored and
   * written, so TEST(1, 1).getNumber() returns 1. Wire numbers must stay stable, because parsed
   * data is matched to constants by number, not by name.
   */
  public enum GCSLocation
      implements com.google.protobuf.Internal.EnumLite {
    PRODUCTION(0, 0),
    TEST(1, 1),
    CHINA(2, 2);

    /**
     * Plain int copies of each constant's wire number, equal to what getNumber returns, for code
     * that works with raw numbers.
     */
    public static final int PRODUCTION_VALUE = 0;
    public static final int TEST_VALUE = 1;
    public static final int CHINA_VALUE = 2;

    public final int getNumber() { return value; }

    /**
     * Returns null for a number this enum does not define, so the parser can skip it.
     */
    public static GCSLocation valueOf(int value) {
      // Maps a wire number to its constant, so 2 gives CHINA and 5 gives null. The response parser
      // reads null as "unknown" and leaves the field unset rather than failing.
      switch (value) {
        case 0: return PRODUCTION;
        case 1: return TEST;
        case 2: return CHINA;
        default: return null;
      }
    }

    /**
     * Exposes number-to-constant lookup to the protobuf runtime through one shared map.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<GCSLocation>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<GCSLocation>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GCSLocation>() {
            // Delegates to valueOf, so an unknown number yields null here as well.
            public GCSLocation findValueByNumber(int number) {
              return GCSLocation.valueOf(number);
            }
          };

    private final int value;

    private GCSLocation(int index, int value) {
      this.value = value;
    }
  }

  /**
   * OAuth consumer and user tokens the device uses to reach the server on its own.
   */
  public static final class OAuthCredentials extends
      com.google.protobuf.GeneratedMessageLite {
    // Use OAuthCredentials.newBuilder() to construct.
    private OAuthCredentials() {
      // initFields has nothing to do for this message, because its four string fields already
      // start as "" through their field initializers.
      initFields();
    }
    /**
     * Used only by the static block to create the default instance. Java still runs the field
     * initializers, so the strings are "" and every presence flag is false.
     */
    private OAuthCredentials(boolean noInit) {}

    /**
     * Assigned once in the static block and never changed. mergeFrom compares against it by
     * identity, and clear methods read default field values from it.
     */
    private static final OAuthCredentials defaultInstance;
    public static OAuthCredentials getDefaultInstance() {
      return defaultInstance;
    }

    public OAuthCredentials getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string consumer_key = 1;
    public static final int CONSUMER_KEY_FIELD_NUMBER = 1;
    /**
     * Presence is kept apart from the value: a key set to "" has the flag true and is written,
     * while the initial "" with the flag false is not written.
     */
    private boolean hasConsumerKey;
    private java.lang.String consumerKey_ = "";
    public boolean hasConsumerKey() { return hasConsumerKey; }
    public java.lang.String getConsumerKey() { return consumerKey_; }

    // optional string consumer_secret = 2;
    public static final int CONSUMER_SECRET_FIELD_NUMBER = 2;
    private boolean hasConsumerSecret;
    private java.lang.String consumerSecret_ = "";
    public boolean hasConsumerSecret() { return hasConsumerSecret; }
    public java.lang.String getConsumerSecret() { return consumerSecret_; }

    // optional string oauth_token = 3;
    public static final int OAUTH_TOKEN_FIELD_NUMBER = 3;
    private boolean hasOauthToken;
    private java.lang.String oauthToken_ = "";
    public boolean hasOauthToken() { return hasOauthToken; }
    public java.lang.String getOauthToken() { return oauthToken_; }

    // optional string oauth_secret = 4;
    public static final int OAUTH_SECRET_FIELD_NUMBER = 4;
    private boolean hasOauthSecret;
    private java.lang.String oauthSecret_ = "";
    public boolean hasOauthSecret() { return hasOauthSecret; }
    public java.lang.String getOauthSecret() { return oauthSecret_; }

    private void initFields() {
    }
    /**
     * No field of this message is required, so this is always true and build and buildParsed never
     * reject a message for missing fields.
     */
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Fields go out in ascending field-number order, and only those whose presence flag is set.
     * For example, a message with only the token set produces a single field-3 entry.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size memo before anything is written, so any size the encoding needs comes from
      // the cache instead of being recomputed.
      getSerializedSize();
      if (hasConsumerKey()) {
        output.writeString(1, getConsumerKey());
      }
      if (hasConsumerSecret()) {
        output.writeString(2, getConsumerSecret());
      }
      if (hasOauthToken()) {
        output.writeString(3, getOauthToken());
      }
      if (hasOauthSecret()) {
        output.writeString(4, getOauthSecret());
      }
    }

    /**
     * -1 marks "not yet computed", because a real size is never negative. The memo is never reset,
     * so it is correct only while the instance stays unchanged after its size is first asked for.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each string costs its tag, a varint length and its UTF-8 bytes. For example, field 1
      // holding "abc" costs 1 + 1 + 3 = 5 bytes.
      if (hasConsumerKey()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getConsumerKey());
      }
      if (hasConsumerSecret()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getConsumerSecret());
      }
      if (hasOauthToken()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getOauthToken());
      }
      if (hasOauthSecret()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getOauthSecret());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Only calls the superclass, so Java serialization uses whatever replacement object the
     * protobuf base class supplies.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The parseFrom overloads differ only in their input source and whether an extension registry
     * is passed. All of them merge into a fresh builder and finish through buildParsed, so any
     * failure surfaces as an exception rather than a partial message.
     */
    public static com.garmin.proto.generated.GDICredentials.OAuthCredentials parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.OAuthCredentials parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.OAuthCredentials parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.OAuthCredentials parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.OAuthCredentials parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.OAuthCredentials parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.OAuthCredentials parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.OAuthCredentials parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDICredentials.OAuthCredentials parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one varint length prefix and then exactly that many bytes, so several messages
      // written back to back can be read one after another from the same stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    /**
     * Each call gives a new builder with its own fresh, empty result instance.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields the prototype has set; fields it leaves unset stay unset in the new
     * builder.
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDICredentials.OAuthCredentials prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDICredentials.OAuthCredentials, Builder> {
      /**
       * The message under construction; setters change its fields in place until buildPartial
       * hands it out.
       */
      private com.garmin.proto.generated.GDICredentials.OAuthCredentials result;

      // Construct using com.garmin.proto.generated.GDICredentials.OAuthCredentials.newBuilder()
      private Builder() {}

      /**
       * result has to be assigned here, because every setter and getter dereferences it.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDICredentials.OAuthCredentials();
        return builder;
      }

      protected com.garmin.proto.generated.GDICredentials.OAuthCredentials internalGetResult() {
        return result;
      }

      /**
       * Swaps in a fresh instance, so every presence flag drops to false and every string returns
       * to "".
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDICredentials.OAuthCredentials();
        return this;
      }

      /**
       * The clone gets its own result, filled with the set fields of this one, so later edits to
       * either builder do not affect the other.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDICredentials.OAuthCredentials getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDICredentials.OAuthCredentials.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * isInitialized is always true for this message, so in practice build behaves like
       * buildPartial.
       */
      public com.garmin.proto.generated.GDICredentials.OAuthCredentials build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Used only by the parse methods. It reports a missing-field failure as
       * InvalidProtocolBufferException, matching the exceptions those methods declare.
       */
      private com.garmin.proto.generated.GDICredentials.OAuthCredentials buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Hands out the instance it has been filling, so the returned object is never written to
       * again and its memoized size stays valid. Two builds in a row give two distinct objects
       * with equal fields.
       */
      public com.garmin.proto.generated.GDICredentials.OAuthCredentials buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDICredentials.OAuthCredentials returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDICredentials.OAuthCredentials();
        // Copies the set fields of the message just handed out into the new result, so the builder
        // continues from the same state.
        mergeFrom(returnMe);
        return returnMe;
      }

      /**
       * A set field of other overwrites this builder's value, and a field other leaves unset keeps
       * its current value. If the builder has key "a" and token "t" and other sets only key "b",
       * the result is key "b" with token "t". The default instance has nothing set, so it returns
       * at once.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDICredentials.OAuthCredentials other) {
        if (other == com.garmin.proto.generated.GDICredentials.OAuthCredentials.getDefaultInstance()) return this;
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
       * A tag is the field number shifted left by three, combined with the wire type;
       * length-delimited strings use wire type 2. Thus field 1 gives 10, 2 gives 18, 3 gives 26
       * and 4 gives 34. If a field occurs twice, the later value overwrites the earlier one.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends this message normally.
            case 0:
              return this;
            default: {
              // Unrecognised fields are skipped, not stored. A false result means an end-group tag
              // closed this message, so parsing stops there.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              setConsumerKey(input.readString());
              break;
            }
            case 18: {
              setConsumerSecret(input.readString());
              break;
            }
            case 26: {
              setOauthToken(input.readString());
              break;
            }
            case 34: {
              setOauthSecret(input.readString());
              break;
            }
          }
        }
      }


      // optional string consumer_key = 1;
      public boolean hasConsumerKey() {
        return result.hasConsumerKey();
      }
      public java.lang.String getConsumerKey() {
        return result.getConsumerKey();
      }
      /**
       * A null argument throws before result is touched, so a rejected call leaves the builder
       * unchanged. An empty string is accepted and marks the field present.
       */
      public Builder setConsumerKey(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasConsumerKey = true;
        result.consumerKey_ = value;
        return this;
      }
      /**
       * Restores both the flag and the value from the default instance, so the field is neither
       * written nor reported as present.
       */
      public Builder clearConsumerKey() {
        result.hasConsumerKey = false;
        result.consumerKey_ = getDefaultInstance().getConsumerKey();
        return this;
      }

      // optional string consumer_secret = 2;
      public boolean hasConsumerSecret() {
        return result.hasConsumerSecret();
      }
      public java.lang.String getConsumerSecret() {
        return result.getConsumerSecret();
      }
      /**
       * Same rule as the other string setters: null throws, and any other value, even "", sets the
       * presence flag.
       */
      public Builder setConsumerSecret(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasConsumerSecret = true;
        result.consumerSecret_ = value;
        return this;
      }
      public Builder clearConsumerSecret() {
        result.hasConsumerSecret = false;
        result.consumerSecret_ = getDefaultInstance().getConsumerSecret();
        return this;
      }

      // optional string oauth_token = 3;
      public boolean hasOauthToken() {
        return result.hasOauthToken();
      }
      public java.lang.String getOauthToken() {
        return result.getOauthToken();
      }
      /**
       * Stores the token and marks it present, so writeTo will include field 3.
       */
      public Builder setOauthToken(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasOauthToken = true;
        result.oauthToken_ = value;
        return this;
      }
      public Builder clearOauthToken() {
        result.hasOauthToken = false;
        result.oauthToken_ = getDefaultInstance().getOauthToken();
        return this;
      }

      // optional string oauth_secret = 4;
      public boolean hasOauthSecret() {
        return result.hasOauthSecret();
      }
      public java.lang.String getOauthSecret() {
        return result.getOauthSecret();
      }
      /**
       * Stores the secret and marks it present, so writeTo will include field 4.
       */
      public Builder setOauthSecret(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasOauthSecret = true;
        result.oauthSecret_ = value;
        return this;
      }
      /**
       * Returns field 4 to unset, so it is left out of the next serialization.
       */
      public Builder clearOauthSecret() {
        result.hasOauthSecret = false;
        result.oauthSecret_ = getDefaultInstance().getOauthSecret();
        return this;
      }
    }

    static {
      // The order matters: first the instance is created without initFields, then the outer class
      // is initialized, and only then does initFields run, so anything initFields reads is in
      // place before it runs.
      defaultInstance = new OAuthCredentials(true);
      com.garmin.proto.generated.GDICredentials.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Answer to the device's credentials request: the tokens and which server they are for.
   */
  public static final class GCOAuthCredentialsResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use GCOAuthCredentialsResponse.newBuilder() to construct.
    private GCOAuthCredentialsResponse() {
      // Runs initFields so an unset nested message reads as the OAuthCredentials default instance
      // and an unset location reads as the first enum constant, never null.
      initFields();
    }
    /**
     * Leaves oauthCredentials_ and gcsLocation_ null until the static block calls initFields on
     * the default instance.
     */
    private GCOAuthCredentialsResponse(boolean noInit) {}

    private static final GCOAuthCredentialsResponse defaultInstance;
    public static GCOAuthCredentialsResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GCOAuthCredentialsResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional OAuthCredentials oauth_credentials = 1;
    public static final int OAUTH_CREDENTIALS_FIELD_NUMBER = 1;
    private boolean hasOauthCredentials;
    /**
     * Non-null after construction; while unset, reads return the shared OAuthCredentials default
     * instance, which has no fields set.
     */
    private com.garmin.proto.generated.GDICredentials.OAuthCredentials oauthCredentials_;
    public boolean hasOauthCredentials() { return hasOauthCredentials; }
    public com.garmin.proto.generated.GDICredentials.OAuthCredentials getOauthCredentials() { return oauthCredentials_; }

    // optional GCSLocation gcs_location = 2;
    public static final int GCS_LOCATION_FIELD_NUMBER = 2;
    private boolean hasGcsLocation;
    /**
     * While unset this reads as the first declared constant, so a caller must check hasGcsLocation
     * to tell "unset" apart from an explicit PRODUCTION.
     */
    private com.garmin.proto.generated.GDICredentials.GCSLocation gcsLocation_;
    public boolean hasGcsLocation() { return hasGcsLocation; }
    public com.garmin.proto.generated.GDICredentials.GCSLocation getGcsLocation() { return gcsLocation_; }

    private void initFields() {
      oauthCredentials_ = com.garmin.proto.generated.GDICredentials.OAuthCredentials.getDefaultInstance();
      // values()[0] is PRODUCTION because it is declared first; reordering the constants would
      // change this default.
      gcsLocation_ = com.garmin.proto.generated.GDICredentials.GCSLocation.values()[0];
    }
    /**
     * Neither this message nor the nested OAuthCredentials has required fields, so this is always
     * true.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // The nested message is written as its tag, its serialized size as a length prefix, and then
      // its own fields.
      if (hasOauthCredentials()) {
        output.writeMessage(1, getOauthCredentials());
      }
      if (hasGcsLocation()) {
        // The enum goes out as its wire number, not its position; CHINA gives tag 16 followed by
        // the varint 2.
        output.writeEnum(2, getGcsLocation().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasOauthCredentials()) {
        // For nested OAuthCredentials holding only key "abc" (5 bytes), field 1 adds 1 tag byte +
        // 1 length byte + 5 = 7 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getOauthCredentials());
      }
      if (hasGcsLocation()) {
        // Any of the three locations costs 1 tag byte plus a 1-byte varint, so 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, getGcsLocation().getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Same overload pattern as OAuthCredentials: every variant ends in buildParsed on a fresh
     * builder.
     */
    public static com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Returns null only at a clean end of stream; a truncated message still throws.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse, Builder> {
      /**
       * The response being assembled; setters and merge methods change it in place.
       */
      private com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse result;

      // Construct using com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse();
        return builder;
      }

      protected com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse();
        return this;
      }

      /**
       * The nested OAuthCredentials reference is shared with the clone, which holds because built
       * messages are not changed afterwards.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Same hand-off as OAuthCredentials: the returned object is detached, and the builder goes
       * on with a copy.
       */
      public com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      /**
       * The nested credentials are merged field by field, not replaced, so a set token in the
       * builder survives merging a response that only sets the key. The location is simply
       * overwritten when other has it.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse other) {
        if (other == com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.getDefaultInstance()) return this;
        if (other.hasOauthCredentials()) {
          mergeOauthCredentials(other.getOauthCredentials());
        }
        if (other.hasGcsLocation()) {
          setGcsLocation(other.getGcsLocation());
        }
        return this;
      }

      /**
       * Tag 10 is field 1 with length-delimited wire type 2, and tag 16 is field 2 with varint
       * wire type 0.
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
              // When field 1 was already read, the sub-builder starts from the existing
              // credentials. A second occurrence carrying only a token therefore adds to a key
              // read earlier instead of erasing it.
              com.garmin.proto.generated.GDICredentials.OAuthCredentials.Builder subBuilder = com.garmin.proto.generated.GDICredentials.OAuthCredentials.newBuilder();
              if (hasOauthCredentials()) {
                subBuilder.mergeFrom(getOauthCredentials());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial is used because the nested message has no required fields to check.
              setOauthCredentials(subBuilder.buildPartial());
              break;
            }
            case 16: {
              // An unknown number such as 7 makes valueOf return null. The field then keeps its
              // earlier state and the raw number is dropped, not kept as an unknown field.
              int rawValue = input.readEnum();
              com.garmin.proto.generated.GDICredentials.GCSLocation value = com.garmin.proto.generated.GDICredentials.GCSLocation.valueOf(rawValue);
              if (value != null) {
                setGcsLocation(value);
              }
              break;
            }
          }
        }
      }


      // optional OAuthCredentials oauth_credentials = 1;
      public boolean hasOauthCredentials() {
        return result.hasOauthCredentials();
      }
      public com.garmin.proto.generated.GDICredentials.OAuthCredentials getOauthCredentials() {
        return result.getOauthCredentials();
      }
      /**
       * Replaces any existing credentials outright; use mergeOauthCredentials to combine fields
       * instead.
       */
      public Builder setOauthCredentials(com.garmin.proto.generated.GDICredentials.OAuthCredentials value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasOauthCredentials = true;
        result.oauthCredentials_ = value;
        return this;
      }
      /**
       * Calls build on the given builder and stores the result. That builder moves on to its own
       * copy, so later edits to it do not reach this message.
       */
      public Builder setOauthCredentials(com.garmin.proto.generated.GDICredentials.OAuthCredentials.Builder builderForValue) {
        result.hasOauthCredentials = true;
        result.oauthCredentials_ = builderForValue.build();
        return this;
      }
      /**
       * If credentials other than the default instance are already set, a new instance is built
       * from them with value merged on top; for example, existing key "a" plus value with token
       * "t" gives key "a" and token "t". Otherwise value is stored as is, and the old instance is
       * never modified either way.
       */
      public Builder mergeOauthCredentials(com.garmin.proto.generated.GDICredentials.OAuthCredentials value) {
        if (result.hasOauthCredentials() &&
            result.oauthCredentials_ != com.garmin.proto.generated.GDICredentials.OAuthCredentials.getDefaultInstance()) {
          result.oauthCredentials_ =
            com.garmin.proto.generated.GDICredentials.OAuthCredentials.newBuilder(result.oauthCredentials_).mergeFrom(value).buildPartial();
        } else {
          result.oauthCredentials_ = value;
        }
        result.hasOauthCredentials = true;
        return this;
      }
      public Builder clearOauthCredentials() {
        result.hasOauthCredentials = false;
        // Resets to the shared default instance, keeping the field non-null while unset.
        result.oauthCredentials_ = com.garmin.proto.generated.GDICredentials.OAuthCredentials.getDefaultInstance();
        return this;
      }

      // optional GCSLocation gcs_location = 2;
      public boolean hasGcsLocation() {
        return result.hasGcsLocation();
      }
      public com.garmin.proto.generated.GDICredentials.GCSLocation getGcsLocation() {
        return result.getGcsLocation();
      }
      /**
       * Rejects null before changing state; any of the three constants sets the presence flag.
       */
      public Builder setGcsLocation(com.garmin.proto.generated.GDICredentials.GCSLocation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasGcsLocation = true;
        result.gcsLocation_ = value;
        return this;
      }
      public Builder clearGcsLocation() {
        result.hasGcsLocation = false;
        // Same default as initFields, the first declared constant.
        result.gcsLocation_ = com.garmin.proto.generated.GDICredentials.GCSLocation.values()[0];
        return this;
      }
    }

    static {
      // initFields must follow internalForceInit because it reads the OAuthCredentials default
      // instance, which may trigger that class's own static setup.
      defaultInstance = new GCOAuthCredentialsResponse(true);
      com.garmin.proto.generated.GDICredentials.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Credentials service of Smart. A device request arrives as a Smart holding this service;
   * the phone answers with one that holds gc_oauth_response.
   */
  public static final class CredentialsService extends
      com.google.protobuf.GeneratedMessageLite {
    // Use CredentialsService.newBuilder() to construct.
    private CredentialsService() {
      // initFields makes an unset response read as the GCOAuthCredentialsResponse default instance
      // rather than null.
      initFields();
    }
    /**
     * Reserved for the static block; the response field stays null until initFields runs on the
     * default instance.
     */
    private CredentialsService(boolean noInit) {}

    private static final CredentialsService defaultInstance;
    public static CredentialsService getDefaultInstance() {
      return defaultInstance;
    }

    public CredentialsService getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional GCOAuthCredentialsResponse gc_oauth_response = 1;
    public static final int GC_OAUTH_RESPONSE_FIELD_NUMBER = 1;
    private boolean hasGcOauthResponse;
    /**
     * Never null once initialized; hasGcOauthResponse is the only way to tell whether a response
     * was actually set.
     */
    private com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse gcOauthResponse_;
    public boolean hasGcOauthResponse() { return hasGcOauthResponse; }
    public com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse getGcOauthResponse() { return gcOauthResponse_; }

    private void initFields() {
      gcOauthResponse_ = com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.getDefaultInstance();
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // Only a set response is written, so an empty service serializes to zero bytes.
      if (hasGcOauthResponse()) {
        output.writeMessage(1, getGcOauthResponse());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // With the 7-byte response from the earlier example, field 1 adds 1 tag byte + 1 length byte
      // + 7 = 9 bytes.
      if (hasGcOauthResponse()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getGcOauthResponse());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDICredentials.CredentialsService parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.CredentialsService parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.CredentialsService parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.CredentialsService parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.CredentialsService parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.CredentialsService parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.CredentialsService parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDICredentials.CredentialsService parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDICredentials.CredentialsService parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed service message, or returns null if the stream is already at its
      // end.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDICredentials.CredentialsService prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDICredentials.CredentialsService, Builder> {
      private com.garmin.proto.generated.GDICredentials.CredentialsService result;

      // Construct using com.garmin.proto.generated.GDICredentials.CredentialsService.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDICredentials.CredentialsService();
        return builder;
      }

      protected com.garmin.proto.generated.GDICredentials.CredentialsService internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDICredentials.CredentialsService();
        return this;
      }

      /**
       * The clone shares the nested response object, which built messages never change, and owns
       * its own result.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDICredentials.CredentialsService getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDICredentials.CredentialsService.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDICredentials.CredentialsService build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDICredentials.CredentialsService buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Detaches the built message from the builder so its memoized size stays valid.
       */
      public com.garmin.proto.generated.GDICredentials.CredentialsService buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDICredentials.CredentialsService returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDICredentials.CredentialsService();
        mergeFrom(returnMe);
        return returnMe;
      }

      /**
       * A set response is merged rather than replaced, so nested credentials and location combine
       * with what the builder already holds.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDICredentials.CredentialsService other) {
        if (other == com.garmin.proto.generated.GDICredentials.CredentialsService.getDefaultInstance()) return this;
        if (other.hasGcOauthResponse()) {
          mergeGcOauthResponse(other.getGcOauthResponse());
        }
        return this;
      }

      /**
       * The only recognised tag is 10 (field 1, length-delimited); anything else is skipped by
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
            case 10: {
              // Seeding the sub-builder with any response already read makes repeated field-1
              // entries merge instead of the last one replacing the rest.
              com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.Builder subBuilder = com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.newBuilder();
              if (hasGcOauthResponse()) {
                subBuilder.mergeFrom(getGcOauthResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGcOauthResponse(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional GCOAuthCredentialsResponse gc_oauth_response = 1;
      public boolean hasGcOauthResponse() {
        return result.hasGcOauthResponse();
      }
      public com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse getGcOauthResponse() {
        return result.getGcOauthResponse();
      }
      public Builder setGcOauthResponse(com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasGcOauthResponse = true;
        result.gcOauthResponse_ = value;
        return this;
      }
      /**
       * Builds the given builder and stores the result; that builder continues with its own copy
       * afterwards.
       */
      public Builder setGcOauthResponse(com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.Builder builderForValue) {
        result.hasGcOauthResponse = true;
        result.gcOauthResponse_ = builderForValue.build();
        return this;
      }
      /**
       * Merges value into a fresh copy of the current response when one other than the default is
       * set; otherwise value is stored directly. The current response object is never changed in
       * place.
       */
      public Builder mergeGcOauthResponse(com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse value) {
        if (result.hasGcOauthResponse() &&
            result.gcOauthResponse_ != com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.getDefaultInstance()) {
          result.gcOauthResponse_ =
            com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.newBuilder(result.gcOauthResponse_).mergeFrom(value).buildPartial();
        } else {
          result.gcOauthResponse_ = value;
        }
        result.hasGcOauthResponse = true;
        return this;
      }
      /**
       * Resets to the shared default instance and clears the flag, so the field is omitted from
       * output.
       */
      public Builder clearGcOauthResponse() {
        result.hasGcOauthResponse = false;
        result.gcOauthResponse_ = com.garmin.proto.generated.GDICredentials.GCOAuthCredentialsResponse.getDefaultInstance();
        return this;
      }
    }

    static {
      // Same three-step order as the other messages, so the response default instance exists
      // before initFields reads it.
      defaultInstance = new CredentialsService(true);
      com.garmin.proto.generated.GDICredentials.internalForceInit();
      defaultInstance.initFields();
    }
  }


  /**
   * Empty on purpose: calling this static method from each nested class's static block makes the
   * JVM initialize the outer class first.
   */
  public static void internalForceInit() {}
}
