/*
 * Defines four empty protobuf lite messages: a get request and response, and a set request and
 * response, each with its own Builder. Each parseFrom and parseDelimitedFrom overload makes a new
 * Builder, feeds it bytes through the stream mergeFrom loop, and finishes with buildParsed. That
 * loop passes every tag to the library's unknown-field skipper until the input ends, so any valid
 * payload parses to an empty message. Serializing any of them yields zero bytes. Each class builds
 * its default instance in a static initializer that also calls internalForceInit, so the outer
 * class is loaded before that default instance is first used.
 */
package com.garmin.proto.generated;

/**
 * User settings messages carried in GDISwingSensor.SwingSensorService. The app reads none of
 * their contents, so they keep no fields and parsing skips what the device sends.
 */
public final class GDISwingSensorUserSettings {
  /**
   * Private so the outer class is never instantiated; it only groups the nested message types and
   * static helpers.
   */
  private GDISwingSensorUserSettings() {}
  /**
   * Has an empty body because none of these messages declares extensions; callers may still pass
   * their registry here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Empty message with no fields: parsing keeps nothing from the input, and serializing writes
   * nothing.
   */
  public static final class GetUserSettingsRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use GetUserSettingsRequest.newBuilder() to construct.
    private GetUserSettingsRequest() {
      // Runs the empty initFields so this constructor follows the same setup as the static default
      // instance.
      initFields();
    }
    /**
     * Skips initFields; only the static initializer below uses this constructor, and it calls
     * initFields afterwards itself.
     */
    private GetUserSettingsRequest(boolean noInit) {}

    /**
     * One shared immutable instance, assigned once in the static block, returned by both
     * getDefaultInstance methods and compared by identity in Builder.mergeFrom.
     */
    private static final GetUserSettingsRequest defaultInstance;
    public static GetUserSettingsRequest getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance-level access to the same shared default, as required by the lite message interface.
     */
    public GetUserSettingsRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Has nothing to reset because the message declares no fields.
     */
    private void initFields() {
    }
    /**
     * Always true, because there are no required fields; so build never throws for missing fields,
     * and buildParsed never turns a parse into InvalidProtocolBufferException.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size, which is always 0, and writes no bytes to output, so the
      // encoded form of this message is empty.
      getSerializedSize();
    }

    /**
     * -1 means the size has not been computed yet; any other value is the cached byte count.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A cached value is returned at once; only the first call reaches the computation below.
      if (size != -1) return size;

      // Starts from zero and adds nothing, since there are no fields to count; the cached result
      // is therefore 0.
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Leaves Java serialization to the replacement object from GeneratedMessageLite instead of
     * writing this class's fields.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload follows this same path: a fresh Builder, the stream mergeFrom
      // loop below, then buildParsed, so any well-formed input gives an empty message.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The registry goes on to parseUnknownField, but since no tag has a case of its own, each
      // field is skipped the same way whether or not a registry is given.
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      // Reads the stream up to its end, so the stream should hold just this one message;
      // parseDelimitedFrom handles length-prefixed input.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // InvalidProtocolBufferException still comes out here if the bytes are malformed, for
      // example a truncated varint, because the skipping is done by the library.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // mergeDelimitedFrom first reads a varint length, then parses only that many bytes, so
      // several messages can share one stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        // buildParsed cannot fail on missing fields here, since isInitialized is always true.
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    /**
     * Every builder starts through Builder.create, which gives it a fresh empty result.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Merging a prototype copies nothing, so the builder is the same as one from newBuilder().
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Gives a builder equal to newBuilder(this); the message itself is never changed.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Holds the message under construction in result and hands it out through buildPartial.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest, Builder> {
      /**
       * The message being built; create sets it, and clear and buildPartial replace it with a new
       * instance.
       */
      private com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest result;

      // Construct using com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.newBuilder()
      private Builder() {}

      /**
       * The only place a Builder is made, so result is set before any other builder method is
       * called.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest();
        return builder;
      }

      /**
       * Lets the base GeneratedMessageLite.Builder reach the message under construction, for
       * example during mergeFrom of bytes.
       */
      protected com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest internalGetResult() {
        return result;
      }

      /**
       * Throws IllegalStateException if result is null; otherwise swaps in a new empty message,
       * which equals the old one since there are no fields.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest();
        return this;
      }

      /**
       * A new builder merged from result; with no fields to copy, it differs from a fresh builder
       * only in identity.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.getDefaultInstance();
      }

      /**
       * Delegates to the message, so it is always true.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Checks initialization only when result is non-null, leaving the null case to
       * buildPartial's IllegalStateException.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Used only by the static parse methods; it reports a missing field as
       * InvalidProtocolBufferException rather than an unchecked exception.
       */
      private com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the current result itself and moves the builder to a new instance, so the returned
       * message no longer changes when this builder is used later.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest();
        // Copies the returned message into the new result; with no fields this copies nothing.
        mergeFrom(returnMe);
        return returnMe;
      }

      /**
       * There are no fields to copy, so this returns the builder unchanged for every other,
       * whether or not other is the default instance.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest other) {
        // The identity check against the shared default is a shortcut; both branches return this.
        if (other == com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.getDefaultInstance()) return this;
        return this;
      }

      /**
       * Reads tags until the input ends or an end-group tag appears, and keeps no field values.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of the input or at a pushed limit, as in a delimited
          // read.
          int tag = input.readTag();
          switch (tag) {
            // Zero is never a valid tag, so it marks the end of the message and ends the loop.
            case 0:
              return this;
            default: {
              // parseUnknownField skips the field's value by its wire type and returns false at an
              // end-group tag. For bytes 08 05, tag 8 (field 1, varint) is read, the value 5 is
              // skipped, readTag then returns 0, and the builder comes back empty.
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
      // Uses the noInit constructor and calls initFields only after internalForceInit, keeping the
      // order used throughout the file.
      defaultInstance = new GetUserSettingsRequest(true);
      // Calling a static method of the outer class forces its class initialization before this
      // default instance is used.
      com.garmin.proto.generated.GDISwingSensorUserSettings.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Response counterpart to GetUserSettingsRequest, with the same empty layout: no fields, an
   * encoding of zero bytes, and parsing that skips every field.
   */
  public static final class GetUserSettingsResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use GetUserSettingsResponse.newBuilder() to construct.
    private GetUserSettingsResponse() {
      initFields();
    }
    /**
     * Used only by the static initializer, which calls initFields itself afterwards.
     */
    private GetUserSettingsResponse(boolean noInit) {}

    /**
     * Assigned once in the static block; Builder.mergeFrom compares with it by identity.
     */
    private static final GetUserSettingsResponse defaultInstance;
    public static GetUserSettingsResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetUserSettingsResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private void initFields() {
    }
    /**
     * No required fields, so this is always true and neither build nor buildParsed rejects a
     * message.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Only caches the size, which is 0; no bytes reach output.
      getSerializedSize();
    }

    /**
     * -1 marks a size not computed yet; after the first call it holds 0.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization uses the base class's replacement object.
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Like every overload here: fresh builder, field-skipping merge loop, then buildParsed,
      // giving an empty response for any well-formed bytes.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      // Consumes the whole stream; use parseDelimitedFrom when the stream holds length-prefixed
      // messages.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The varint length prefix bounds how far the merge reads, so bytes after the message stay
      // in the stream.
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
     * Nothing is copied from the prototype, since the message has no fields.
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse, Builder> {
      /**
       * Replaced with a new instance on each clear and buildPartial, so a returned message does
       * not change when this builder is reused.
       */
      private com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse result;

      // Construct using com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse();
        return builder;
      }

      protected com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse internalGetResult() {
        return result;
      }

      /**
       * Throws if result is null; otherwise resets to a new empty response.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Checks initialization only when result is non-null; a null result reaches buildPartial,
       * which throws IllegalStateException.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Private, so only the static parse methods use it; a failed check would come out as
       * InvalidProtocolBufferException.
       */
      private com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the current message and starts the builder on a new one, then merges the returned
       * one back in, which copies nothing here.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      /**
       * Returns the builder unchanged for every argument, since there are no fields to merge.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse other) {
        if (other == com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.getDefaultInstance()) return this;
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // A tag of 0 means the end of the input or of a delimited limit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // parseUnknownField returns false only at an end-group tag; any other field is
              // skipped, and the loop goes on.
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
      // Builds the shared default without initFields, forces the outer class to load, then runs
      // initFields.
      defaultInstance = new GetUserSettingsResponse(true);
      com.garmin.proto.generated.GDISwingSensorUserSettings.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Empty set request with the same pattern: its encoded form is zero bytes, and parsing discards
   * every field it reads.
   */
  public static final class SetUserSettingsRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use SetUserSettingsRequest.newBuilder() to construct.
    private SetUserSettingsRequest() {
      initFields();
    }
    /**
     * Only the static block below calls this constructor.
     */
    private SetUserSettingsRequest(boolean noInit) {}

    /**
     * Shared default instance, assigned once and compared by identity in Builder.mergeFrom.
     */
    private static final SetUserSettingsRequest defaultInstance;
    public static SetUserSettingsRequest getDefaultInstance() {
      return defaultInstance;
    }

    public SetUserSettingsRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private void initFields() {
    }
    /**
     * No required fields, so this is always true.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches a size of 0 and writes nothing, so sending this request sends an empty payload.
      getSerializedSize();
    }

    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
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

    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Fresh builder, then the merge loop that skips every tag, then buildParsed; the result is
      // always an empty request.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      // Reads to the end of the stream; a stream of several messages needs parseDelimitedFrom.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // If the stream is already at its end, mergeDelimitedFrom returns false and null is returned
      // instead of an empty message.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest, Builder> {
      /**
       * Message under construction; clear and buildPartial replace it with a new instance.
       */
      private com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest result;

      // Construct using com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest();
        return builder;
      }

      protected com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest internalGetResult() {
        return result;
      }

      /**
       * Throws IllegalStateException if result is null; otherwise resets to a new empty request.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Initialization is checked only for a non-null result and always passes.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Hands out the current result and gives the builder a new one, so later builder calls leave
       * the returned message unchanged.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      /**
       * No fields, so there is nothing to merge whatever other is.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest other) {
        if (other == com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.getDefaultInstance()) return this;
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // The loop ends when this returns 0 at the end of the input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips each field by its wire type; a false return at an end-group tag stops the
              // merge there.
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
      // The same setup order as in the other messages: noInit construction, forced outer class
      // load, then initFields.
      defaultInstance = new SetUserSettingsRequest(true);
      com.garmin.proto.generated.GDISwingSensorUserSettings.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Empty set response, laid out like the other three: zero-byte encoding, and parsing that skips
   * fields.
   */
  public static final class SetUserSettingsResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use SetUserSettingsResponse.newBuilder() to construct.
    private SetUserSettingsResponse() {
      initFields();
    }
    /**
     * Used only when the static default instance is made.
     */
    private SetUserSettingsResponse(boolean noInit) {}

    /**
     * Assigned once in the static block; getDefaultInstance and getDefaultInstanceForType both
     * return it.
     */
    private static final SetUserSettingsResponse defaultInstance;
    public static SetUserSettingsResponse getDefaultInstance() {
      return defaultInstance;
    }

    public SetUserSettingsResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private void initFields() {
    }
    /**
     * There are no required fields, so this is always true.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches a size of 0; nothing is written.
      getSerializedSize();
    }

    /**
     * -1 until the first getSerializedSize call, then 0.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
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

    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Fresh builder, field-skipping merge, then buildParsed: any well-formed bytes give an empty
      // response.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      // Consumes the stream to its end.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Returns null instead of a message when the stream is already at its end.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse, Builder> {
      /**
       * Replaced with a new instance on clear and buildPartial.
       */
      private com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse result;

      // Construct using com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse();
        return builder;
      }

      protected com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse internalGetResult() {
        return result;
      }

      /**
       * Throws IllegalStateException if result is null; otherwise installs a new empty response.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Only a non-null result is checked, and that check always passes.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the current message and moves the builder to a new instance; the merge back copies
       * no fields.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      /**
       * Returns the builder unchanged, since there are no fields to merge.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse other) {
        if (other == com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.getDefaultInstance()) return this;
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // A tag of 0 is the end of the input and ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown fields are skipped, not kept; false comes back only at an end-group tag.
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
      // Same order as the other static blocks: construct without init, force the outer class to
      // load, then initFields.
      defaultInstance = new SetUserSettingsResponse(true);
      com.garmin.proto.generated.GDISwingSensorUserSettings.internalForceInit();
      defaultInstance.initFields();
    }
  }


  /**
   * Has an empty body; calling it only makes the JVM initialize the outer class, which each nested
   * static initializer relies on.
   */
  public static void internalForceInit() {}
}
