/*
 * Protocol buffer lite types for a time value: the TimeSpanScale enum of units and the DateTime
 * message holding a signed count and its scale. DateTime works like the other generated messages.
 * A Builder fills a private result, the parse methods merge wire bytes into a new builder and
 * finish with buildParsed, and each field has a presence flag that decides whether it is written.
 * Enum values travel as their numbers and are mapped back through TimeSpanScale.valueOf, which
 * drops numbers it does not know.
 */
package com.garmin.proto.generated;

/**
 * Date and time messages in the common .NET interchange form.
 */
public final class Bcl {
  /**
   * The outer class only groups the generated types and is never instantiated.
   */
  private Bcl() {}
  /**
   * No extensions are declared here, so registration does nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Units for a DateTime value. Each constant pairs its declaration index with its wire number,
   * and the two differ only for MINMAX (index 6, number 15).
   */
  public enum TimeSpanScale
      implements com.google.protobuf.Internal.EnumLite {
    DAYS(0, 0),
    HOURS(1, 1),
    MINUTES(2, 2),
    SECONDS(3, 3),
    MILLISECONDS(4, 4),
    TICKS(5, 5),
    MINMAX(6, 15);

    public static final int DAYS_VALUE = 0;
    public static final int HOURS_VALUE = 1;
    public static final int MINUTES_VALUE = 2;
    public static final int SECONDS_VALUE = 3;
    public static final int MILLISECONDS_VALUE = 4;
    public static final int TICKS_VALUE = 5;
    public static final int MINMAX_VALUE = 15;

    /**
     * The number written on the wire, not the ordinal; MINMAX gives 15.
     */
    public final int getNumber() { return value; }

    /**
     * Returns null for a number this enum does not define, so the parser can skip it.
     */
    public static TimeSpanScale valueOf(int value) {
      // Maps wire numbers only, so 6 gives null even though MINMAX is the seventh constant.
      switch (value) {
        case 0: return DAYS;
        case 1: return HOURS;
        case 2: return MINUTES;
        case 3: return SECONDS;
        case 4: return MILLISECONDS;
        case 5: return TICKS;
        case 15: return MINMAX;
        default: return null;
      }
    }

    /**
     * Lets the protobuf runtime map a number to a constant through valueOf.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<TimeSpanScale>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<TimeSpanScale>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TimeSpanScale>() {
            public TimeSpanScale findValueByNumber(int number) {
              return TimeSpanScale.valueOf(number);
            }
          };

    /**
     * Only the wire number is kept; the constructor ignores the index.
     */
    private final int value;

    private TimeSpanScale(int index, int value) {
      this.value = value;
    }
  }

  /**
   * A point in time as a count of scale units since 1970-01-01 UTC.
   */
  public static final class DateTime extends
      com.google.protobuf.GeneratedMessageLite {
    // Use DateTime.newBuilder() to construct.
    private DateTime() {
      // Sets scale_ to its default before any builder touches it.
      initFields();
    }
    /**
     * Used only by the static block, which runs initFields itself after the outer class is
     * initialized.
     */
    private DateTime(boolean noInit) {}

    /**
     * Shared empty message, which mergeFrom skips by identity.
     */
    private static final DateTime defaultInstance;
    public static DateTime getDefaultInstance() {
      return defaultInstance;
    }

    public DateTime getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional sint64 value = 1;
    public static final int VALUE_FIELD_NUMBER = 1;
    private boolean hasValue;
    /**
     * Zero until set; hasValue tells an explicit zero from an unset field.
     */
    private long value_ = 0L;
    public boolean hasValue() { return hasValue; }
    public long getValue() { return value_; }

    // optional TimeSpanScale scale = 2;
    public static final int SCALE_FIELD_NUMBER = 2;
    private boolean hasScale;
    /**
     * Never null after initFields, since setScale rejects null and clearScale restores the first
     * constant.
     */
    private com.garmin.proto.generated.Bcl.TimeSpanScale scale_;
    public boolean hasScale() { return hasScale; }
    public com.garmin.proto.generated.Bcl.TimeSpanScale getScale() { return scale_; }

    private void initFields() {
      // values()[0] is DAYS, so an unset scale reads as DAYS while hasScale stays false.
      scale_ = com.garmin.proto.generated.Bcl.TimeSpanScale.values()[0];
    }
    /**
     * No required fields, so building and parsing never fail this check.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing; its result is not used here.
      getSerializedSize();
      if (hasValue()) {
        // sint64 uses ZigZag encoding, so small negative counts stay short: -1 is sent as 1 and 1
        // as 2.
        output.writeSInt64(1, getValue());
      }
      if (hasScale()) {
        // The enum goes out as its wire number, so MINMAX is written as 15.
        output.writeEnum(2, getScale().getNumber());
      }
    }

    /**
     * -1 means not yet computed. It is never reset, so it holds only while the message stays
     * unchanged after the first call.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each present field adds a one-byte tag plus its varint. Value 0 with scale SECONDS gives
      // (1 + 1) + (1 + 1) = 4 bytes, and an empty message gives 0.
      if (hasValue()) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt64Size(1, getValue());
      }
      if (hasScale()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, getScale().getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.Bcl.DateTime parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parseFrom overload starts a new builder, merges the input and finishes with
      // buildParsed, so bad input ends as InvalidProtocolBufferException or IOException.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.Bcl.DateTime parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.Bcl.DateTime parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.Bcl.DateTime parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.Bcl.DateTime parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.Bcl.DateTime parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.Bcl.DateTime parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.Bcl.DateTime parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.Bcl.DateTime parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length first and then exactly that many message bytes, so messages can be
      // read one after another from one stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    /**
     * Each call gives a builder with its own empty result.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.Bcl.DateTime prototype) {
      // Copies only the fields set in prototype, keeping its presence flags.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.Bcl.DateTime, Builder> {
      /**
       * The message being filled; buildPartial returns it and leaves a copy here in its place.
       */
      private com.garmin.proto.generated.Bcl.DateTime result;

      // Construct using com.garmin.proto.generated.Bcl.DateTime.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.Bcl.DateTime();
        return builder;
      }

      protected com.garmin.proto.generated.Bcl.DateTime internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // Replaces every set field with a fresh empty message.
        result = new com.garmin.proto.generated.Bcl.DateTime();
        return this;
      }

      public Builder clone() {
        // The clone starts with the same set fields and changes independently afterwards.
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.Bcl.DateTime getDefaultInstanceForType() {
        return com.garmin.proto.generated.Bcl.DateTime.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.Bcl.DateTime build() {
        // With isInitialized always true, build returns the same as buildPartial.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.Bcl.DateTime buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Turns an uninitialized-message error into InvalidProtocolBufferException for the parse
        // methods.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.Bcl.DateTime buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Setter calls after this reach the new copy, never the message just returned.
        com.garmin.proto.generated.Bcl.DateTime returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.Bcl.DateTime();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.Bcl.DateTime other) {
        // Only fields set in other are copied, and a set field overwrites the builder's own value.
        // The default instance has none set, so it is skipped by identity.
        if (other == com.garmin.proto.generated.Bcl.DateTime.getDefaultInstance()) return this;
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        if (other.hasScale()) {
          setScale(other.getScale());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Reads tags until 0 marks the end of input; if a field repeats, the last one wins.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown fields are skipped. A false result comes from an end-group tag and ends
              // this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 is field 1 as a varint, read back from ZigZag into a signed long.
            case 8: {
              setValue(input.readSInt64());
              break;
            }
            // Tag 16 is field 2 as a varint: (2 << 3) | 0.
            case 16: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.Bcl.TimeSpanScale value = com.garmin.proto.generated.Bcl.TimeSpanScale.valueOf(rawValue);
              // A number valueOf does not know, such as 6, is dropped: hasScale and the earlier
              // scale stay as they were.
              if (value != null) {
                setScale(value);
              }
              break;
            }
          }
        }
      }


      // optional sint64 value = 1;
      public boolean hasValue() {
        return result.hasValue();
      }
      public long getValue() {
        return result.getValue();
      }
      public Builder setValue(long value) {
        // Marks the field present even for 0, so it will be written.
        result.hasValue = true;
        result.value_ = value;
        return this;
      }
      public Builder clearValue() {
        result.hasValue = false;
        // Resets presence and value to 0, as if never set.
        result.value_ = getDefaultInstance().getValue();
        return this;
      }

      // optional TimeSpanScale scale = 2;
      public boolean hasScale() {
        return result.hasScale();
      }
      public com.garmin.proto.generated.Bcl.TimeSpanScale getScale() {
        return result.getScale();
      }
      public Builder setScale(com.garmin.proto.generated.Bcl.TimeSpanScale value) {
        // Null is rejected so that a scale marked present always has a number to write.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasScale = true;
        result.scale_ = value;
        return this;
      }
      public Builder clearScale() {
        result.hasScale = false;
        // Restores the DAYS default that initFields uses, with presence cleared.
        result.scale_ = com.garmin.proto.generated.Bcl.TimeSpanScale.values()[0];
        return this;
      }
    }

    static {
      // The default instance is made without initFields, the outer class is forced to initialize,
      // and then its scale default is set.
      defaultInstance = new DateTime(true);
      com.garmin.proto.generated.Bcl.internalForceInit();
      defaultInstance.initFields();
    }
  }


  /**
   * Empty; calling it only makes the JVM initialize the outer class.
   */
  public static void internalForceInit() {}
}
