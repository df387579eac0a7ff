/*
 * Defines three protobuf-lite messages with their Builders. WifiSetupService holds two optional
 * sub-messages on field numbers 1 and 2. AccessPointScanCompleteNotification and
 * ConnectionVerificationStatusNotification each hold one optional bytes field on field number 1.
 * Every static parse method runs a fresh Builder's tag loop, which handles the known tags and
 * skips all others, then buildParsed. Each field pairs a has-flag with a value: the flag alone
 * decides whether the field is written and counted in the size, while a never-set field reads as a
 * default instance or ByteString.EMPTY. Each message keeps one shared default instance, built in
 * its static initializer.
 */
package com.garmin.proto.generated;

/**
 * Wi-Fi setup messages carried in GDISmartProto.Smart.
 */
public final class GDIWifiSetup {
  private GDIWifiSetup() {}
  /**
   * None of the three messages declares extensions, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Wi-Fi setup service of Smart: the device's notifications that a scan or a connection
   * check is done. Each carries the result as an encrypted WifiSetup.WifiSetupDevice.
   */
  public static final class WifiSetupService extends
      com.google.protobuf.GeneratedMessageLite {
    // Use WifiSetupService.newBuilder() to construct.
    private WifiSetupService() {
      initFields();
    }
    /**
     * Leaves both sub-message fields null. The static initializer fills them with initFields only
     * after the outer class is initialized.
     */
    private WifiSetupService(boolean noInit) {}

    /**
     * Shared default instance. Builder.mergeFrom skips it by reference comparison, and
     * getDefaultInstanceForType returns it.
     */
    private static final WifiSetupService defaultInstance;
    public static WifiSetupService getDefaultInstance() {
      return defaultInstance;
    }

    public WifiSetupService getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional AccessPointScanCompleteNotification access_point_scan_complete_notification = 1;
    public static final int ACCESS_POINT_SCAN_COMPLETE_NOTIFICATION_FIELD_NUMBER = 1;
    /**
     * Set only through the builder's set and merge methods and cleared by its clear method.
     * writeTo and getSerializedSize check this flag, never the value.
     */
    private boolean hasAccessPointScanCompleteNotification;
    private com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification accessPointScanCompleteNotification_;
    public boolean hasAccessPointScanCompleteNotification() { return hasAccessPointScanCompleteNotification; }
    /**
     * Returns the sub-message's default instance when the field was never set, so callers must use
     * the has method to tell absent from empty.
     */
    public com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification getAccessPointScanCompleteNotification() { return accessPointScanCompleteNotification_; }

    // optional ConnectionVerificationStatusNotification connection_verification_status_notification = 2;
    public static final int CONNECTION_VERIFICATION_STATUS_NOTIFICATION_FIELD_NUMBER = 2;
    private boolean hasConnectionVerificationStatusNotification;
    private com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification connectionVerificationStatusNotification_;
    public boolean hasConnectionVerificationStatusNotification() { return hasConnectionVerificationStatusNotification; }
    public com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification getConnectionVerificationStatusNotification() { return connectionVerificationStatusNotification_; }

    /**
     * Points both sub-message fields at their types' default instances, so an unset field reads as
     * an empty message rather than null. The normal constructor calls it, and the static
     * initializer calls it for the shared instance.
     */
    private void initFields() {
      accessPointScanCompleteNotification_ = com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification.getDefaultInstance();
      connectionVerificationStatusNotification_ = com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification.getDefaultInstance();
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computing the size first caches this message's size and, through computeMessageSize, each
      // sub-message's size. writeMessage later uses those cached sizes as length prefixes.
      getSerializedSize();
      if (hasAccessPointScanCompleteNotification()) {
        // Writes tag 10 (field 1, length-delimited), the sub-message's length, then its bytes.
        // Fields go out in field-number order.
        output.writeMessage(1, getAccessPointScanCompleteNotification());
      }
      if (hasConnectionVerificationStatusNotification()) {
        output.writeMessage(2, getConnectionVerificationStatusNotification());
      }
    }

    /**
     * -1 means not yet computed. An empty service legitimately caches 0.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Worked example: a scan notification with a 5-byte payload is 7 bytes long. Wrapping it in
      // field 1 adds one tag byte and one length byte, giving 9. With the second field also set
      // the same way, the total is 18.
      if (hasAccessPointScanCompleteNotification()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getAccessPointScanCompleteNotification());
      }
      if (hasConnectionVerificationStatusNotification()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getConnectionVerificationStatusNotification());
      }
      // The cached value is never recomputed for this instance, so the size reflects the fields at
      // the first call.
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDIWifiSetup.WifiSetupService parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parseFrom follows the same path: new builder, merge the full input, then buildParsed.
      // isInitialized is always true, so only malformed input raises an exception.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.WifiSetupService parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.WifiSetupService parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.WifiSetupService parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.WifiSetupService parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.WifiSetupService parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.WifiSetupService parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.WifiSetupService parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDIWifiSetup.WifiSetupService parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first, then at most that many bytes. mergeDelimitedFrom
      // returns false only when the stream is already at its end, which produces the null.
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
     * The new builder refers to the prototype's sub-message objects rather than copying them.
     * Later merges into those fields build new objects instead of changing them.
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDIWifiSetup.WifiSetupService prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The builder owns a separate result, so edits made through it leave this message unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIWifiSetup.WifiSetupService, Builder> {
      /**
       * The message under construction. Setters write its private fields and has-flags directly,
       * which Java allows because both classes are nested inside GDIWifiSetup.
       */
      private com.garmin.proto.generated.GDIWifiSetup.WifiSetupService result;

      // Construct using com.garmin.proto.generated.GDIWifiSetup.WifiSetupService.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDIWifiSetup.WifiSetupService();
        return builder;
      }

      protected com.garmin.proto.generated.GDIWifiSetup.WifiSetupService internalGetResult() {
        return result;
      }

      /**
       * Swaps in a fresh instance rather than clearing fields, so a message already handed out by
       * buildPartial is not altered.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDIWifiSetup.WifiSetupService();
        return this;
      }

      /**
       * The copy gets its own result with the same field values. Sub-messages are shared by
       * reference.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDIWifiSetup.WifiSetupService getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIWifiSetup.WifiSetupService.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDIWifiSetup.WifiSetupService build() {
        // Never throws in practice, since isInitialized always returns true for this message.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDIWifiSetup.WifiSetupService buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Reports a missing-required-field error as the checked parse exception. With no required
        // fields, this branch is not reached.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.GDIWifiSetup.WifiSetupService buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Returns the builder's own instance. The builder then continues on a fresh instance
        // filled by merging the returned one back in, so later edits do not touch the returned
        // message.
        com.garmin.proto.generated.GDIWifiSetup.WifiSetupService returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDIWifiSetup.WifiSetupService();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDIWifiSetup.WifiSetupService other) {
        // Compares by reference only. A different instance with no fields set passes through the
        // has checks and changes nothing.
        if (other == com.garmin.proto.generated.GDIWifiSetup.WifiSetupService.getDefaultInstance()) return this;
        // Only fields present in other are merged, each through its merge method, so an absent
        // field in other keeps the builder's current value.
        if (other.hasAccessPointScanCompleteNotification()) {
          mergeAccessPointScanCompleteNotification(other.getAccessPointScanCompleteNotification());
        }
        if (other.hasConnectionVerificationStatusNotification()) {
          mergeConnectionVerificationStatusNotification(other.getConnectionVerificationStatusNotification());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Reads one tag per pass until the input ends. Java selects case 10 or 18 by value even
        // though default is written before them.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, or at the end of the enclosing
            // length-limited section.
            case 0:
              return this;
            default: {
              // Any other tag is skipped, including a known field number with the wrong wire type.
              // For example, field 1 sent as a varint arrives as tag 8 and is dropped. A false
              // result, as at an end-group tag, ends this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10.
            case 10: {
              com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification.Builder subBuilder = com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification.newBuilder();
              // A second occurrence of field 1 is merged on top of the first rather than replacing
              // it. For the notification's single bytes field, that means the later payload wins
              // whenever it carries one.
              if (hasAccessPointScanCompleteNotification()) {
                subBuilder.mergeFrom(getAccessPointScanCompleteNotification());
              }
              // readMessage reads the length prefix and limits the sub-builder to exactly that
              // many bytes.
              input.readMessage(subBuilder, extensionRegistry);
              // Marks the field present even for an empty occurrence, that is, tag 10 followed by
              // length 0.
              setAccessPointScanCompleteNotification(subBuilder.buildPartial());
              break;
            }
            // Tag 18 is field 2 with wire type 2, since (2 << 3) | 2 = 18.
            case 18: {
              com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification.Builder subBuilder = com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification.newBuilder();
              if (hasConnectionVerificationStatusNotification()) {
                subBuilder.mergeFrom(getConnectionVerificationStatusNotification());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setConnectionVerificationStatusNotification(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional AccessPointScanCompleteNotification access_point_scan_complete_notification = 1;
      public boolean hasAccessPointScanCompleteNotification() {
        // The builder's getters and has methods read straight from result, so they see every
        // change made so far.
        return result.hasAccessPointScanCompleteNotification();
      }
      public com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification getAccessPointScanCompleteNotification() {
        return result.getAccessPointScanCompleteNotification();
      }
      /**
       * Rejects null and replaces the whole sub-message without merging anything from the previous
       * value.
       */
      public Builder setAccessPointScanCompleteNotification(com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAccessPointScanCompleteNotification = true;
        result.accessPointScanCompleteNotification_ = value;
        return this;
      }
      /**
       * Builds builderForValue immediately. Because that builder then moves on to a new instance,
       * later edits to it do not reach this field.
       */
      public Builder setAccessPointScanCompleteNotification(com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification.Builder builderForValue) {
        result.hasAccessPointScanCompleteNotification = true;
        result.accessPointScanCompleteNotification_ = builderForValue.build();
        return this;
      }
      /**
       * Merges field by field only when a non-default value is already stored; otherwise it just
       * takes value. Example: stored payload A merged with a value carrying payload B gives B,
       * while a value with no payload keeps A.
       */
      public Builder mergeAccessPointScanCompleteNotification(com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification value) {
        if (result.hasAccessPointScanCompleteNotification() &&
            result.accessPointScanCompleteNotification_ != com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification.getDefaultInstance()) {
          result.accessPointScanCompleteNotification_ =
            com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification.newBuilder(result.accessPointScanCompleteNotification_).mergeFrom(value).buildPartial();
        } else {
          result.accessPointScanCompleteNotification_ = value;
        }
        // Marks the field present even when value is the empty default instance, so it will then
        // be written as tag 10 with length 0.
        result.hasAccessPointScanCompleteNotification = true;
        return this;
      }
      /**
       * Clears the flag and resets the value to the default instance, so the getter returns an
       * empty message rather than null.
       */
      public Builder clearAccessPointScanCompleteNotification() {
        result.hasAccessPointScanCompleteNotification = false;
        result.accessPointScanCompleteNotification_ = com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification.getDefaultInstance();
        return this;
      }

      // optional ConnectionVerificationStatusNotification connection_verification_status_notification = 2;
      public boolean hasConnectionVerificationStatusNotification() {
        return result.hasConnectionVerificationStatusNotification();
      }
      public com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification getConnectionVerificationStatusNotification() {
        return result.getConnectionVerificationStatusNotification();
      }
      /**
       * Same contract as the field-1 setter: null is rejected and the previous value is replaced,
       * not merged.
       */
      public Builder setConnectionVerificationStatusNotification(com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasConnectionVerificationStatusNotification = true;
        result.connectionVerificationStatusNotification_ = value;
        return this;
      }
      public Builder setConnectionVerificationStatusNotification(com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification.Builder builderForValue) {
        result.hasConnectionVerificationStatusNotification = true;
        result.connectionVerificationStatusNotification_ = builderForValue.build();
        return this;
      }
      /**
       * Same rule as field 1. Only a stored, non-default value is merged with value; otherwise
       * value is stored as it is.
       */
      public Builder mergeConnectionVerificationStatusNotification(com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification value) {
        if (result.hasConnectionVerificationStatusNotification() &&
            result.connectionVerificationStatusNotification_ != com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification.getDefaultInstance()) {
          result.connectionVerificationStatusNotification_ =
            com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification.newBuilder(result.connectionVerificationStatusNotification_).mergeFrom(value).buildPartial();
        } else {
          result.connectionVerificationStatusNotification_ = value;
        }
        result.hasConnectionVerificationStatusNotification = true;
        return this;
      }
      public Builder clearConnectionVerificationStatusNotification() {
        result.hasConnectionVerificationStatusNotification = false;
        result.connectionVerificationStatusNotification_ = com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification.getDefaultInstance();
        return this;
      }
    }

    static {
      // initFields here reads both notification classes' default instances, which starts their
      // static initializers. It therefore runs only after this class's default instance exists and
      // the outer class is initialized.
      defaultInstance = new WifiSetupService(true);
      com.garmin.proto.generated.GDIWifiSetup.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Sent when the device has scanned for access points; the encrypted payload holds the list.
   */
  public static final class AccessPointScanCompleteNotification extends
      com.google.protobuf.GeneratedMessageLite {
    // Use AccessPointScanCompleteNotification.newBuilder() to construct.
    private AccessPointScanCompleteNotification() {
      initFields();
    }
    /**
     * Skips initFields, but Java still runs the field initializers, so even the default instance's
     * payload is ByteString.EMPTY rather than null.
     */
    private AccessPointScanCompleteNotification(boolean noInit) {}

    private static final AccessPointScanCompleteNotification defaultInstance;
    public static AccessPointScanCompleteNotification getDefaultInstance() {
      return defaultInstance;
    }

    public AccessPointScanCompleteNotification getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional bytes encrypted_wifi_protobuf = 1;
    public static final int ENCRYPTED_WIFI_PROTOBUF_FIELD_NUMBER = 1;
    /**
     * Distinguishes "not sent" from "sent empty". Both states read as ByteString.EMPTY through the
     * getter.
     */
    private boolean hasEncryptedWifiProtobuf;
    private com.google.protobuf.ByteString encryptedWifiProtobuf_ = com.google.protobuf.ByteString.EMPTY;
    public boolean hasEncryptedWifiProtobuf() { return hasEncryptedWifiProtobuf; }
    public com.google.protobuf.ByteString getEncryptedWifiProtobuf() { return encryptedWifiProtobuf_; }

    /**
     * Nothing to do, because the payload field already gets ByteString.EMPTY from its initializer.
     */
    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing. A single bytes field needs no nested sizes.
      getSerializedSize();
      if (hasEncryptedWifiProtobuf()) {
        // Written whenever the flag is set, even for an empty payload, which then takes two bytes:
        // tag 10 and length 0.
        output.writeBytes(1, getEncryptedWifiProtobuf());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Tag byte, varint length, then the payload. A 5-byte payload gives 1 + 1 + 5 = 7, and a
      // 200-byte payload needs a 2-byte length, giving 1 + 2 + 200 = 203.
      if (hasEncryptedWifiProtobuf()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getEncryptedWifiProtobuf());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Creates a fresh builder, merges the whole input, and returns through buildParsed. Failures
      // can only come from malformed input.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Expects a varint byte count before the message bytes and reads no further than that count.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification, Builder> {
      /**
       * Instance being filled in. The setters below write its flag and payload fields directly.
       */
      private com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification result;

      // Construct using com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification();
        return builder;
      }

      protected com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification();
        // Gives the caller the current instance and continues with a new one, copying the payload
        // reference back. ByteString cannot be changed, so sharing it is harmless.
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification other) {
        // A present payload in other replaces the builder's payload outright. Bytes are never
        // concatenated.
        if (other == com.garmin.proto.generated.GDIWifiSetup.AccessPointScanCompleteNotification.getDefaultInstance()) return this;
        if (other.hasEncryptedWifiProtobuf()) {
          setEncryptedWifiProtobuf(other.getEncryptedWifiProtobuf());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Reads tags until 0. Only tag 10 is handled, and everything else is skipped by
        // parseUnknownField.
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
            // Tag 10 means field 1 with wire type 2. If the field occurs twice, the second
            // readBytes overwrites the first.
            case 10: {
              setEncryptedWifiProtobuf(input.readBytes());
              break;
            }
          }
        }
      }


      // optional bytes encrypted_wifi_protobuf = 1;
      public boolean hasEncryptedWifiProtobuf() {
        return result.hasEncryptedWifiProtobuf();
      }
      public com.google.protobuf.ByteString getEncryptedWifiProtobuf() {
        return result.getEncryptedWifiProtobuf();
      }
      /**
       * Null is refused. An empty ByteString is accepted and still marks the field present.
       */
      public Builder setEncryptedWifiProtobuf(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEncryptedWifiProtobuf = true;
        result.encryptedWifiProtobuf_ = value;
        return this;
      }
      /**
       * Drops the flag and restores the default instance's payload, which is ByteString.EMPTY.
       */
      public Builder clearEncryptedWifiProtobuf() {
        result.hasEncryptedWifiProtobuf = false;
        result.encryptedWifiProtobuf_ = getDefaultInstance().getEncryptedWifiProtobuf();
        return this;
      }
    }

    static {
      // Creates the default instance without initFields, initializes the outer class, then calls
      // initFields, which has nothing to set here.
      defaultInstance = new AccessPointScanCompleteNotification(true);
      com.garmin.proto.generated.GDIWifiSetup.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Sent when the device has checked a stored access point; the encrypted payload holds the list.
   */
  public static final class ConnectionVerificationStatusNotification extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ConnectionVerificationStatusNotification.newBuilder() to construct.
    private ConnectionVerificationStatusNotification() {
      initFields();
    }
    /**
     * Like the other notification, this skips initFields, while the field initializer still sets
     * the payload to ByteString.EMPTY.
     */
    private ConnectionVerificationStatusNotification(boolean noInit) {}

    private static final ConnectionVerificationStatusNotification defaultInstance;
    public static ConnectionVerificationStatusNotification getDefaultInstance() {
      return defaultInstance;
    }

    public ConnectionVerificationStatusNotification getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional bytes encrypted_wifi_protobuf = 1;
    public static final int ENCRYPTED_WIFI_PROTOBUF_FIELD_NUMBER = 1;
    /**
     * Governs whether the payload is written and counted in the size. An empty payload with the
     * flag set is still encoded.
     */
    private boolean hasEncryptedWifiProtobuf;
    private com.google.protobuf.ByteString encryptedWifiProtobuf_ = com.google.protobuf.ByteString.EMPTY;
    public boolean hasEncryptedWifiProtobuf() { return hasEncryptedWifiProtobuf; }
    public com.google.protobuf.ByteString getEncryptedWifiProtobuf() { return encryptedWifiProtobuf_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // Writes tag 10, the payload length, then the payload. Nothing is written when the flag is
      // clear.
      if (hasEncryptedWifiProtobuf()) {
        output.writeBytes(1, getEncryptedWifiProtobuf());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Same sizing as the scan notification: a 5-byte payload takes 1 tag byte, 1 length byte and
      // 5 data bytes, 7 in all.
      if (hasEncryptedWifiProtobuf()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getEncryptedWifiProtobuf());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Fresh builder, full merge, then buildParsed. Because isInitialized is always true, errors
      // come only from reading the data.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads the varint length first. A stream already at its end gives null instead of an
      // exception.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification, Builder> {
      private com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification result;

      // Construct using com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification();
        return builder;
      }

      protected com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Returns the builder's own instance and continues with a fresh one holding the same
        // payload reference.
        com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification other) {
        // Reference check against the shared default instance. A present payload in other
        // overwrites the current one.
        if (other == com.garmin.proto.generated.GDIWifiSetup.ConnectionVerificationStatusNotification.getDefaultInstance()) return this;
        if (other.hasEncryptedWifiProtobuf()) {
          setEncryptedWifiProtobuf(other.getEncryptedWifiProtobuf());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Same loop as the other notification: tag 10 sets the payload, and any other tag is
        // skipped.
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
            // A repeated field 1 keeps the payload that is read last.
            case 10: {
              setEncryptedWifiProtobuf(input.readBytes());
              break;
            }
          }
        }
      }


      // optional bytes encrypted_wifi_protobuf = 1;
      public boolean hasEncryptedWifiProtobuf() {
        return result.hasEncryptedWifiProtobuf();
      }
      public com.google.protobuf.ByteString getEncryptedWifiProtobuf() {
        return result.getEncryptedWifiProtobuf();
      }
      /**
       * Rejects null. Any other ByteString, including an empty one, sets the flag.
       */
      public Builder setEncryptedWifiProtobuf(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEncryptedWifiProtobuf = true;
        result.encryptedWifiProtobuf_ = value;
        return this;
      }
      /**
       * Resets to ByteString.EMPTY and clears the flag, so the payload is no longer written.
       */
      public Builder clearEncryptedWifiProtobuf() {
        result.hasEncryptedWifiProtobuf = false;
        result.encryptedWifiProtobuf_ = getDefaultInstance().getEncryptedWifiProtobuf();
        return this;
      }
    }

    static {
      // Builds the default instance first and runs initFields only after the outer class has
      // initialized. The payload is already ByteString.EMPTY from its initializer.
      defaultInstance = new ConnectionVerificationStatusNotification(true);
      com.garmin.proto.generated.GDIWifiSetup.internalForceInit();
      defaultInstance.initFields();
    }
  }


  /**
   * Has no body. Each nested class's static initializer calls it so that the JVM initializes
   * GDIWifiSetup first.
   */
  public static void internalForceInit() {}
}
