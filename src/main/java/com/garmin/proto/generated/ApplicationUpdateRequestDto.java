/*
 * Holds a protocol buffer message with three optional fields, a nested client message and two
 * strings, along with a builder that fills it. Each field pairs a value with a has-flag, and only
 * fields whose flag is set are written by writeTo and counted by getSerializedSize, which caches
 * its total. The static parseFrom methods create a Builder, merge wire data into the builder's own
 * result object, and hand that object over through buildParsed. A builder gives up its result when
 * built, so it cannot be reused afterwards. The static block creates the shared default instance.
 */
package com.garmin.proto.generated;

public final class ApplicationUpdateRequestDto {
  /**
   * The body is empty, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Values live in public fields with matching has-flags, and the Builder writes to them directly
   * while it owns the instance.
   */
  public static final class ApplicationUpdateRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ApplicationUpdateRequest.newBuilder() to construct.
    private ApplicationUpdateRequest() {
      // Sets clientInfo_ to the Client default, so getClientInfo on a fresh message returns that
      // default rather than null.
      initFields();
    }
    /**
     * Skips initFields and leaves clientInfo_ null; the static block uses this constructor for the
     * default instance and calls initFields itself afterwards.
     */
    public ApplicationUpdateRequest(boolean noInit) {}

    /**
     * Shared empty message, assigned once in the static block; mergeFrom compares against it by
     * identity to skip merges that would change nothing.
     */
    public static final ApplicationUpdateRequest defaultInstance;
    public static ApplicationUpdateRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ApplicationUpdateRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional Client clientInfo = 1;
    public static final int CLIENTINFO_FIELD_NUMBER = 1;
    /**
     * Set by the Builder setters and merges; writeTo and getSerializedSize read it to decide
     * whether field 1 is present, whatever clientInfo_ holds.
     */
    public boolean hasClientInfo;
    public com.garmin.proto.generated.ClientProto.Client clientInfo_;
    public boolean hasClientInfo() { return hasClientInfo; }
    /**
     * Returns the stored client even when the flag is false, so a fresh message yields the Client
     * default.
     */
    public com.garmin.proto.generated.ClientProto.Client getClientInfo() { return clientInfo_; }

    // optional string applicationName = 2;
    public static final int APPLICATIONNAME_FIELD_NUMBER = 2;
    public boolean hasApplicationName;
    /**
     * Only hasApplicationName, not the text, tells whether the field was set.
     */
    public java.lang.String applicationName_ = "";
    public boolean hasApplicationName() { return hasApplicationName; }
    public java.lang.String getApplicationName() { return applicationName_; }

    // optional string currentVersion = 3;
    public static final int CURRENTVERSION_FIELD_NUMBER = 3;
    public boolean hasCurrentVersion;
    public java.lang.String currentVersion_ = "";
    public boolean hasCurrentVersion() { return hasCurrentVersion; }
    public java.lang.String getCurrentVersion() { return currentVersion_; }

    private void initFields() {
      clientInfo_ = com.garmin.proto.generated.ClientProto.Client.getDefaultInstance();
    }
    /**
     * No field is required, so the uninitialized checks in build and buildParsed never fire for
     * this message.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The return value is discarded; the call fills memoizedSerializedSize, and through
      // computeMessageSize the nested client's size, before any bytes are written.
      getSerializedSize();
      if (hasClientInfo()) {
        // The field numbers written here match the tags 10, 18 and 26 that the stream mergeFrom
        // switches on.
        output.writeMessage(1, getClientInfo());
      }
      if (hasApplicationName()) {
        output.writeString(2, getApplicationName());
      }
      if (hasCurrentVersion()) {
        output.writeString(3, getCurrentVersion());
      }
    }
    
    /**
     * -1 means not yet computed; after the first getSerializedSize call it holds the total, which
     * later calls return as is.
     */
    public int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Only flagged fields count. For example, with only applicationName "app" set,
      // computeStringSize gives 1 tag byte + 1 length byte + 3 characters = 5.
      size = 0;
      if (hasClientInfo()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getClientInfo());
      }
      if (hasApplicationName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getApplicationName());
      }
      if (hasCurrentVersion()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getCurrentVersion());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Each parseFrom overload creates a fresh Builder, merges the input into it and returns the
     * builder's result through buildParsed.
     */
    public static com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is passed through to mergeFrom, which hands it on when reading the nested
     * client.
     */
    public static com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed message; when mergeDelimitedFrom reports that no message was read,
     * the method returns null instead of an empty message.
     */
    public static ApplicationUpdateRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static ApplicationUpdateRequest parseDelimitedFrom(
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
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's set fields through mergeFrom. The nested client goes through
     * mergeClientInfo, which stores the same object, because a fresh builder has no client yet.
     */
    public static Builder newBuilder(com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Owns one mutable message in result and writes straight into its fields. After build or
     * buildPartial, result is null, so clear and buildPartial throw IllegalStateException, and
     * setters that touch result throw NullPointerException.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest, Builder> {
      public com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest result;
      
      /**
       * The implicit constructor leaves result null, so a usable builder comes from here, where a
       * fresh message is attached.
       */
      public static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest();
        return builder;
      }
      
      public com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest internalGetResult() {
        return result;
      }
      
      /**
       * Replaces result with a new message instead of resetting each field; the guard rejects a
       * builder that has already been built.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest();
        return this;
      }
      
      /**
       * Copies the set fields into a new builder; as in mergeFrom, the nested client object is
       * shared, not rebuilt.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Skipping the check when result is null lets a spent builder reach buildPartial, which then
       * throws its IllegalStateException.
       */
      public com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Called only from the parse methods; it turns the uninitialized error into
       * InvalidProtocolBufferException so that parse callers see the parser's exception type.
       */
      private com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands over the very object the builder was editing, without a copy, then drops the
       * builder's reference so that later builder calls cannot change the returned message.
       */
      public com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Set strings in other overwrite those here, while a set client is merged field by field
       * through mergeClientInfo. Example: this builder has applicationName "a" and other has only
       * currentVersion "2"; afterwards both are set.
       */
      public Builder mergeFrom(com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest other) {
        if (other == com.garmin.proto.generated.ApplicationUpdateRequestDto.ApplicationUpdateRequest.getDefaultInstance()) return this;
        if (other.hasClientInfo()) {
          mergeClientInfo(other.getClientInfo());
        }
        if (other.hasApplicationName()) {
          setApplicationName(other.getApplicationName());
        }
        if (other.hasCurrentVersion()) {
          setCurrentVersion(other.getCurrentVersion());
        }
        return this;
      }
      
      /**
       * Loops until readTag returns 0 at end of input, or until parseUnknownField returns false. A
       * tag is the field number shifted left 3 bits, OR'd with wire type 2 for length-delimited
       * data: field 1 gives 10, field 2 gives 18, field 3 gives 26. Any other tag goes to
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
              // A second occurrence of field 1 merges into the client already read instead of
              // replacing it.
              com.garmin.proto.generated.ClientProto.Client.Builder subBuilder = com.garmin.proto.generated.ClientProto.Client.newBuilder();
              if (hasClientInfo()) {
                subBuilder.mergeFrom(getClientInfo());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial takes the nested client without an initialization check.
              setClientInfo(subBuilder.buildPartial());
              break;
            }
            case 18: {
              // Each occurrence of tag 18 replaces the previous value, so the last one on the wire
              // wins.
              setApplicationName(input.readString());
              break;
            }
            case 26: {
              setCurrentVersion(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional Client clientInfo = 1;
      public boolean hasClientInfo() {
        return result.hasClientInfo();
      }
      public com.garmin.proto.generated.ClientProto.Client getClientInfo() {
        return result.getClientInfo();
      }
      public Builder setClientInfo(com.garmin.proto.generated.ClientProto.Client value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasClientInfo = true;
        result.clientInfo_ = value;
        return this;
      }
      /**
       * Stores builderForValue.build(); unlike the overload above, it has no explicit null check.
       */
      public Builder setClientInfo(com.garmin.proto.generated.ClientProto.Client.Builder builderForValue) {
        result.hasClientInfo = true;
        result.clientInfo_ = builderForValue.build();
        return this;
      }
      /**
       * When a non-default client is already present, a new Client is built from the existing one
       * merged with value; otherwise value is stored as is. In both cases the has-flag ends up
       * true.
       */
      public Builder mergeClientInfo(com.garmin.proto.generated.ClientProto.Client value) {
        if (result.hasClientInfo() &&
            result.clientInfo_ != com.garmin.proto.generated.ClientProto.Client.getDefaultInstance()) {
          result.clientInfo_ =
            com.garmin.proto.generated.ClientProto.Client.newBuilder(result.clientInfo_).mergeFrom(value).buildPartial();
        } else {
          result.clientInfo_ = value;
        }
        result.hasClientInfo = true;
        return this;
      }
      /**
       * Restores the Client default, as initFields does, so getClientInfo still returns an object
       * after clearing.
       */
      public Builder clearClientInfo() {
        result.hasClientInfo = false;
        result.clientInfo_ = com.garmin.proto.generated.ClientProto.Client.getDefaultInstance();
        return this;
      }
      
      // optional string applicationName = 2;
      public boolean hasApplicationName() {
        return result.hasApplicationName();
      }
      public java.lang.String getApplicationName() {
        return result.getApplicationName();
      }
      public Builder setApplicationName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasApplicationName = true;
        result.applicationName_ = value;
        return this;
      }
      public Builder clearApplicationName() {
        result.hasApplicationName = false;
        // Takes the value from the default instance, which matches the field's starting value.
        result.applicationName_ = getDefaultInstance().getApplicationName();
        return this;
      }
      
      // optional string currentVersion = 3;
      public boolean hasCurrentVersion() {
        return result.hasCurrentVersion();
      }
      public java.lang.String getCurrentVersion() {
        return result.getCurrentVersion();
      }
      public Builder setCurrentVersion(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCurrentVersion = true;
        result.currentVersion_ = value;
        return this;
      }
      public Builder clearCurrentVersion() {
        result.hasCurrentVersion = false;
        result.currentVersion_ = getDefaultInstance().getCurrentVersion();
        return this;
      }
    }
    
    static {
      // The no-init constructor leaves clientInfo_ null. Calling internalForceInit initializes the
      // outer class, because invoking a static method does so, before initFields fills in the
      // Client default.
      defaultInstance = new ApplicationUpdateRequest(true);
      com.garmin.proto.generated.ApplicationUpdateRequestDto.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  
  /**
   * Has no body; its only effect is the class initialization that invoking it triggers.
   */
  public static void internalForceInit() {}
}
