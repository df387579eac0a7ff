/*
 * Defines protocol-buffer lite message classes for a swing-sensor message set. There is a
 * two-field notification that carries id and size, a wrapper message whose thirteen optional
 * fields each hold one sub-message, and two messages with no fields. Each message class pairs with
 * a nested Builder: callers fill a Builder with setters or by parsing bytes, call build or
 * buildPartial to get a message, and the message writes itself back out through writeTo. Presence
 * of every field is tracked in an int bit mask, bitField0_, kept apart from the field values, and
 * both the message and its Builder read the same bits. Each message caches its serialized size and
 * its required-field check after the first computation, and shared default instances made in
 * static initializers stand in for unset sub-message fields.
 */
package com.garmin.proto.generated;

/**
 * Holds no state of its own. It groups four message classes and four read-only interfaces under
 * one outer name, so other code refers to them as GDISwingSensor.NewSwingNotification and so on.
 */
public final class GDISwingSensor {
  /**
   * The body is empty, so a registry passed in comes back with nothing added. Callers may still
   * invoke it alongside other registration calls without effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Message with two required uint32 fields, id (field 1) and size (field 2). Instances come from
   * Builder.buildPartial, directly or through build and the static parse methods, which fill a
   * Builder and then copy its values across.
   */
  public static final class NewSwingNotification extends
      com.google.protobuf.GeneratedMessageLite
      implements NewSwingNotificationOrBuilder {
    // Use NewSwingNotification.newBuilder() to construct.
    private NewSwingNotification(Builder builder) {
      // The superclass constructor gets the builder, but this constructor takes no field values or
      // presence bits from it; Builder.buildPartial assigns those right after creating the object.
      super(builder);
    }
    /**
     * Leaves both ints at 0 and bitField0_ at 0 without running initFields. In this class the
     * static initializer calls it to create the shared default instance.
     */
    public NewSwingNotification(boolean noInit) {}

    /**
     * Shared empty instance, assigned once in the static initializer at the end of this class. Its
     * bitField0_ is 0, so hasId and hasSize are false on it, and because both fields are required
     * its isInitialized returns false.
     */
    public static final NewSwingNotification defaultInstance;
    /**
     * Returns the same object on every call, so code can compare against it with ==, as
     * Builder.mergeFrom does to skip work.
     */
    public static NewSwingNotification getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance-level route to the shared default, for code that holds a message of some lite type
     * and needs a blank one of the same type.
     */
    public NewSwingNotification getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Presence mask: bit 0x1 marks id as set and bit 0x2 marks size as set. Presence is kept apart
     * from the values because 0 is a legal uint32, so id_ == 0 alone cannot tell an unset id from
     * an explicit zero.
     */
    public int bitField0_;
    /**
     * Field number 1 with wire type 0 (varint) gives the tag (1 << 3) | 0 = 8, which is the case
     * the Builder's stream parser matches for id.
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * A Java int holding an unsigned 32-bit value. Wire values above 2147483647 read back as
     * negative ints; for example 4294967295 arrives as -1.
     */
    public int id_;
    /**
     * <code>required uint32 id = 1;</code>
     */
    public boolean hasId() {
      // Tests bit 0x1 only. With bitField0_ = 0x2, 0x2 & 0x1 = 0, so hasId is false even though
      // size is set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint32 id = 1;</code>
     */
    public int getId() {
      // Returns the stored value whether or not the field is present. On an unset field this is 0,
      // so callers that must tell the two cases apart check hasId first.
      return id_;
    }

    /**
     * Field number 2 with wire type 0 gives the tag (2 << 3) | 0 = 16.
     */
    public static final int SIZE_FIELD_NUMBER = 2;
    /**
     * Same unsigned-in-int storage as id_, read and written as a varint.
     */
    public int size_;
    /**
     * <code>required uint32 size = 2;</code>
     */
    public boolean hasSize() {
      // Bit 0x2 is set and cleared independently of bit 0x1, so any of the four combinations 0x0,
      // 0x1, 0x2 and 0x3 can occur.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint32 size = 2;</code>
     */
    public int getSize() {
      // Like getId, returns 0 when size was never set.
      return size_;
    }

    /**
     * Called only from the static initializer on the default instance. Both values are already 0
     * from Java field defaults, so these assignments change nothing there and the presence bits
     * stay clear.
     */
    private void initFields() {
      id_ = 0;
      size_ = 0;
    }
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 0 means a required field is
     * missing, and 1 means both are present.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * The message counts as initialized only when bits 0x1 and 0x2 are both set. The answer is
     * cached after the first call, so changing bitField0_ directly afterwards does not refresh it.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // A missing id is enough to fail. The size check is then skipped and 0 is cached.
      if (!hasId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Reached only when id is present. A message holding only id (bitField0_ = 0x1) fails here.
      if (!hasSize()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Reached only with both bits present, for example bitField0_ = 0x3.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes id and then size, each only if its presence bit is set, in ascending field-number
     * order. A message with bitField0_ = 0 writes no bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The return value is discarded. The call fills memoizedSerializedSize so the cached size
      // exists by the time bytes go out.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Writes tag 8 and then the value as a varint. For example, id_ = 300 produces the three
        // bytes 0x08 0xAC 0x02.
        output.writeUInt32(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Writes tag 16 and the varint value. A negative int, standing for a uint32 above
        // 2147483647, takes five varint bytes.
        output.writeUInt32(2, size_);
      }
    }

    /**
     * Cache for getSerializedSize, where -1 means not yet computed. Once set, it is returned
     * without looking at the fields again.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Sums the encoded size of each present field. With id_ = 1 and size_ = 300 both set, id costs
     * 1 tag byte + 1 value byte and size costs 1 tag byte + 2 value bytes, so 5 is cached and
     * returned.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // An absent field adds nothing, so an empty message has size 0.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeUInt32Size counts the one-byte tag for field 1 plus the varint length of the
        // value: 1 byte for 0..127, 2 for 128..16383, more for larger values, and 5 for any
        // negative int.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Same calculation for field 2; its tag 16 also fits in one byte.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, size_);
      }
      // The result is cached even when it is 0, since 0 differs from the -1 sentinel. Later
      // changes to the fields are not reflected in the cached figure.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fixed Java-serialization version identifier for this class.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Java serialization calls this method and writes whatever object the superclass returns in
     * place of this one.
     */
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a whole ByteString as one message. buildParsed rejects input lacking id or size by
     * throwing InvalidProtocolBufferException rather than returning a partial message.
     */
    public static com.garmin.proto.generated.GDISwingSensor.NewSwingNotification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * Same as the one-argument form, but passes the registry down to mergeFrom. Since both fields
     * are plain uint32s, the registry only matters for tags handled by parseUnknownField.
     */
    public static com.garmin.proto.generated.GDISwingSensor.NewSwingNotification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Byte-array variant. The whole array is treated as one message, so extra bytes after a
     * complete message are read as further fields; a repeated id simply overwrites the earlier
     * one.
     */
    public static com.garmin.proto.generated.GDISwingSensor.NewSwingNotification parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.NewSwingNotification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream until it ends, so the stream must hold exactly this one message. Use
     * parseDelimitedFrom when several messages share a stream.
     */
    public static com.garmin.proto.generated.GDISwingSensor.NewSwingNotification parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.NewSwingNotification parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, leaving the
     * stream at the start of the next one.
     */
    public static com.garmin.proto.generated.GDISwingSensor.NewSwingNotification parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.Builder builder = com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        // mergeDelimitedFrom returns false when the stream is already at its end before any length
        // prefix, so null here means no further message rather than a malformed one.
        return null;
      }
    }
    /**
     * Registry-passing variant of the delimited reader, with the same null result at end of
     * stream.
     */
    public static com.garmin.proto.generated.GDISwingSensor.NewSwingNotification parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.Builder builder = com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Reads from an already-wrapped CodedInputStream until readTag reports end of input with tag
     * 0.
     */
    public static com.garmin.proto.generated.GDISwingSensor.NewSwingNotification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    /**
     * Registry variant for a CodedInputStream; missing required fields still surface as
     * InvalidProtocolBufferException from buildParsed.
     */
    public static com.garmin.proto.generated.GDISwingSensor.NewSwingNotification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Each call returns a new empty builder with bitField0_ = 0; no builder is cached or shared
     * between callers.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields whose presence bits are set in prototype. Passing the shared default
     * instance returns an empty builder through the identity check in mergeFrom.
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensor.NewSwingNotification prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Lets a caller change one field of an existing message. The message itself is only read, and
     * a new builder receives its set fields.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart of NewSwingNotification, with its own presence mask and value fields.
     * buildPartial copies these primitives into a new message, so later setter calls on the
     * builder do not alter a message already built.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensor.NewSwingNotification, Builder>
        implements NewSwingNotificationOrBuilder {
      // Construct using NewSwingNotification.newBuilder()
      public Builder() {
        // maybeForceBuilderInitialization has an empty body, so construction leaves both values at
        // 0 and the mask at 0.
        maybeForceBuilderInitialization();
      }

      /**
       * Empty hook; the builder has no nested field builders to prepare.
       */
      private void maybeForceBuilderInitialization() {
      }
      /**
       * Static factory used by newBuilder and clone.
       */
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets both values to 0 and clears both presence bits. For example, bitField0_ = 0x3
       * becomes 0x3 & ~0x1 = 0x2 and then 0x2 & ~0x2 = 0. Returns this so calls can be chained.
       */
      public Builder clear() {
        super.clear();
        id_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        size_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Goes through buildPartial, so a builder missing a required field can still be cloned.
       * buildPartial returns a new object, never the default instance, so the new builder receives
       * every field whose bit is set.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      /**
       * Builder-side access to the message type's shared default.
       */
      public com.garmin.proto.generated.GDISwingSensor.NewSwingNotification getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when id or size is missing, for example after calling
       * setId alone. Use buildPartial to get an incomplete message without the check.
       */
      public com.garmin.proto.generated.GDISwingSensor.NewSwingNotification build() {
        com.garmin.proto.generated.GDISwingSensor.NewSwingNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Used only by the static parse methods. The missing-field failure of build is turned into
       * InvalidProtocolBufferException, so parse callers handle one checked exception type for bad
       * input.
       */
      private com.garmin.proto.generated.GDISwingSensor.NewSwingNotification buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDISwingSensor.NewSwingNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Creates the message without checking required fields, then copies presence bits and values
       * across. Values are copied even for unset fields; getters return them but the has-methods
       * still report absence.
       */
      public com.garmin.proto.generated.GDISwingSensor.NewSwingNotification buildPartial() {
        com.garmin.proto.generated.GDISwingSensor.NewSwingNotification result = new com.garmin.proto.generated.GDISwingSensor.NewSwingNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Each bit is copied only when set. With builder bitField0_ = 0x1, the result gets
        // to_bitField0_ = 0x1 and hasSize stays false on the message.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.size_ = size_;
        // The mask is assigned after both values, so the message's has-methods reflect exactly the
        // builder's bits at this call.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Overwrites this builder's id and size with other's values only where other has them set;
       * fields absent from other keep their current values. For example, a builder holding id 5
       * merged with an other holding only size 9 ends with id 5 and size 9.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensor.NewSwingNotification other) {
        // Identity shortcut. The shared default has no bits set, so skipping it changes nothing;
        // an empty message that is a different object still runs the checks below and also changes
        // nothing.
        if (other == com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.getDefaultInstance()) return this;
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasSize()) {
          setSize(other.getSize());
        }
        return this;
      }

      /**
       * Not cached, because the builder's fields keep changing. It is evaluated fresh on each call
       * from the presence bits.
       */
      public final boolean isInitialized() {
        if (!hasId()) {
          
          return false;
        }
        if (!hasSize()) {
          
          return false;
        }
        return true;
      }

      /**
       * Reads tag after tag until the input ends or parseUnknownField returns false, dispatching
       * on the whole tag value. A field seen twice keeps its last value, because each case
       * overwrites.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of the input; otherwise it returns the field number
          // shifted left by three, ORed with the wire type.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means end of input and ends parsing normally. Required-field checks are left
            // to build or buildParsed.
            case 0:
              
              return this;
            // Any tag with no matching case is handed to parseUnknownField, which consumes it; for
            // example 24 is field 3, which this message lacks. Java matches cases by value, so
            // placing default before the numbered cases does not change which branch runs.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                // A false return from parseUnknownField ends parsing with whatever has been read
                // so far.
                return this;
              }
              break;
            }
            // Tag 8 is field 1 as a varint; the bit marks id present and the value overwrites any
            // earlier id.
            case 8: {
              bitField0_ |= 0x00000001;
              id_ = input.readUInt32();
              break;
            }
            // Tag 16 is field 2 as a varint. A size arriving with another wire type, such as tag
            // 18, goes to the default branch instead and leaves size unset.
            case 16: {
              bitField0_ |= 0x00000002;
              size_ = input.readUInt32();
              break;
            }
          }
        }
      }

      /**
       * Builder's own presence mask, with the same bit layout as the message: 0x1 for id and 0x2
       * for size.
       */
      public int bitField0_;

      /**
       * Builder copy of id. It starts at 0 and is copied into each message built.
       */
      public int id_ ;
      /**
       * <code>required uint32 id = 1;</code>
       */
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required uint32 id = 1;</code>
       */
      public int getId() {
        return id_;
      }
      /**
       * <code>required uint32 id = 1;</code>
       */
      public Builder setId(int value) {
        // Marks id present even when value is 0, so setId(0) differs from never calling setId: the
        // built message then writes tag 8 followed by a single 0 byte.
        bitField0_ |= 0x00000001;
        id_ = value;
        
        return this;
      }
      /**
       * <code>required uint32 id = 1;</code>
       */
      public Builder clearId() {
        // Clears bit 0x1 and zeroes the value. A message built afterwards neither reports nor
        // writes id, and build fails for the missing required field.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0;
        
        return this;
      }

      /**
       * Builder copy of size, copied into each message by buildPartial.
       */
      public int size_ ;
      /**
       * <code>required uint32 size = 2;</code>
       */
      public boolean hasSize() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required uint32 size = 2;</code>
       */
      public int getSize() {
        return size_;
      }
      /**
       * <code>required uint32 size = 2;</code>
       */
      public Builder setSize(int value) {
        // Marks size present with bit 0x2. Any int is accepted, including negatives that stand for
        // uint32 values above 2147483647.
        bitField0_ |= 0x00000002;
        size_ = value;
        
        return this;
      }
      /**
       * <code>required uint32 size = 2;</code>
       */
      public Builder clearSize() {
        // Undoes setSize: clears bit 0x2 and zeroes the stored value, leaving bit 0x1 untouched.
        bitField0_ = (bitField0_ & ~0x00000002);
        size_ = 0;
        
        return this;
      }
    }

    static {
      // Runs once when the class initializes. The noInit constructor bypasses the builder, so the
      // default instance exists before any builder is made.
      defaultInstance = new NewSwingNotification(true);
      // Sets default values on the shared instance. bitField0_ stays 0, so the default reports
      // both fields absent.
      defaultInstance.initFields();
    }
  }

  /**
   * Envelope message with thirteen optional sub-message fields at field numbers 1, 4, 5, 8, 9, 10,
   * 11, 12, 13, 14, 15, 18 and 19. Nothing in this class limits how many can be present at once;
   * parsing, merging and serializing handle each field on its own.
   */
  public static final class SwingSensorService extends
      com.google.protobuf.GeneratedMessageLite
      implements SwingSensorServiceOrBuilder {
    // Use SwingSensorService.newBuilder() to construct.
    private SwingSensorService(Builder builder) {
      // As in the other messages, the builder's references and presence bits are copied in
      // afterwards by Builder.buildPartial.
      super(builder);
    }
    /**
     * Creates a message whose sub-message fields are all null. The static initializer uses it and
     * then runs initFields, which replaces the nulls with default instances.
     */
    public SwingSensorService(boolean noInit) {}

    /**
     * Shared empty envelope made in the static initializer. Each sub-message field on it points at
     * its own type's default instance, and its mask is 0.
     */
    public static final SwingSensorService defaultInstance;
    public static SwingSensorService getDefaultInstance() {
      return defaultInstance;
    }

    public SwingSensorService getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Thirteen presence bits in declaration order, from 0x1 for newSwingNotification to 0x1000 for
     * clubListChangedNotification. Bit position follows declaration order, not field number: field
     * 18 uses 0x800 and field 19 uses 0x1000.
     */
    public int bitField0_;
    /**
     * Field 1 holds a length-delimited message, giving the tag (1 << 3) | 2 = 10.
     */
    public static final int NEW_SWING_NOTIFICATION_FIELD_NUMBER = 1;
    /**
     * Reference to the sub-message. getNewSwingNotification returns it even when
     * hasNewSwingNotification is false; a message built from a fresh builder then holds the shared
     * default instance.
     */
    public com.garmin.proto.generated.GDISwingSensor.NewSwingNotification newSwingNotification_;
    /**
     * <code>optional NewSwingNotification newSwingNotification = 1;</code>
     */
    public boolean hasNewSwingNotification() {
      // Bit 0x1 is true after the builder set or merged this field, or after the parser saw tag
      // 10.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional NewSwingNotification newSwingNotification = 1;</code>
     */
    public com.garmin.proto.generated.GDISwingSensor.NewSwingNotification getNewSwingNotification() {
      return newSwingNotification_;
    }

    /**
     * Field 4, tag (4 << 3) | 2 = 34. Field numbers 2 and 3 are not declared, so parsed tags for
     * them go to the unknown-field branch.
     */
    public static final int GET_CLUB_LIST_REQUEST_FIELD_NUMBER = 4;
    public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest getClubListRequest_;
    /**
     * <code>optional GetClubListRequest getClubListRequest = 4;</code>
     */
    public boolean hasGetClubListRequest() {
      // Bit 0x2 is the second bit because this is the second declared field, even though its
      // number is 4.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional GetClubListRequest getClubListRequest = 4;</code>
     */
    public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest getGetClubListRequest() {
      return getClubListRequest_;
    }

    /**
     * Field 5, tag (5 << 3) | 2 = 42.
     */
    public static final int GET_CLUB_LIST_RESPONSE_FIELD_NUMBER = 5;
    public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse getClubListResponse_;
    /**
     * <code>optional GetClubListResponse getClubListResponse = 5;</code>
     */
    public boolean hasGetClubListResponse() {
      // Bit 0x4 marks field 5 present.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional GetClubListResponse getClubListResponse = 5;</code>
     */
    public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse getGetClubListResponse() {
      return getClubListResponse_;
    }

    /**
     * Field 8, tag (8 << 3) | 2 = 66. Numbers 6 and 7 are not declared.
     */
    public static final int SET_ACTIVE_CLUB_REQUEST_FIELD_NUMBER = 8;
    public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest setActiveClubRequest_;
    /**
     * <code>optional SetActiveClubRequest setActiveClubRequest = 8;</code>
     */
    public boolean hasSetActiveClubRequest() {
      // Bit 0x8 marks field 8 present.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional SetActiveClubRequest setActiveClubRequest = 8;</code>
     */
    public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest getSetActiveClubRequest() {
      return setActiveClubRequest_;
    }

    /**
     * Field 9, tag (9 << 3) | 2 = 74.
     */
    public static final int SET_ACTIVE_CLUB_RESPONSE_FIELD_NUMBER = 9;
    public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse setActiveClubResponse_;
    /**
     * <code>optional SetActiveClubResponse setActiveClubResponse = 9;</code>
     */
    public boolean hasSetActiveClubResponse() {
      // Bit 0x10 marks field 9 present.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional SetActiveClubResponse setActiveClubResponse = 9;</code>
     */
    public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse getSetActiveClubResponse() {
      return setActiveClubResponse_;
    }

    /**
     * Field 10, tag (10 << 3) | 2 = 82.
     */
    public static final int GET_USER_SETTINGS_REQUEST_FIELD_NUMBER = 10;
    public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest getUserSettingsRequest_;
    /**
     * <code>optional GetUserSettingsRequest getUserSettingsRequest = 10;</code>
     */
    public boolean hasGetUserSettingsRequest() {
      // Bit 0x20 marks field 10 present; isInitialized does not look at this field.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional GetUserSettingsRequest getUserSettingsRequest = 10;</code>
     */
    public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest getGetUserSettingsRequest() {
      return getUserSettingsRequest_;
    }

    /**
     * Field 11, tag (11 << 3) | 2 = 90.
     */
    public static final int GET_USER_SETTINGS_RESPONSE_FIELD_NUMBER = 11;
    public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse getUserSettingsResponse_;
    /**
     * <code>optional GetUserSettingsResponse getUserSettingsResponse = 11;</code>
     */
    public boolean hasGetUserSettingsResponse() {
      // Bit 0x40 marks field 11 present.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional GetUserSettingsResponse getUserSettingsResponse = 11;</code>
     */
    public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse getGetUserSettingsResponse() {
      return getUserSettingsResponse_;
    }

    /**
     * Field 12, tag (12 << 3) | 2 = 98.
     */
    public static final int SET_USER_SETTINGS_REQUEST_FIELD_NUMBER = 12;
    public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest setUserSettingsRequest_;
    /**
     * <code>optional SetUserSettingsRequest setUserSettingsRequest = 12;</code>
     */
    public boolean hasSetUserSettingsRequest() {
      // Bit 0x80 marks field 12 present.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional SetUserSettingsRequest setUserSettingsRequest = 12;</code>
     */
    public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest getSetUserSettingsRequest() {
      return setUserSettingsRequest_;
    }

    /**
     * Field 13, tag (13 << 3) | 2 = 106.
     */
    public static final int SET_USER_SETTINGS_RESPONSE_FIELD_NUMBER = 13;
    public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse setUserSettingsResponse_;
    /**
     * <code>optional SetUserSettingsResponse setUserSettingsResponse = 13;</code>
     */
    public boolean hasSetUserSettingsResponse() {
      // Bit 0x100 marks field 13 present.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional SetUserSettingsResponse setUserSettingsResponse = 13;</code>
     */
    public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse getSetUserSettingsResponse() {
      return setUserSettingsResponse_;
    }

    /**
     * Field 14, tag (14 << 3) | 2 = 114.
     */
    public static final int SWING_SENSOR_CONNECTED_NOTIFICATION_FIELD_NUMBER = 14;
    public com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification swingSensorConnectedNotification_;
    /**
     * <code>optional SwingSensorConnectedNotification swingSensorConnectedNotification = 14;</code>
     */
    public boolean hasSwingSensorConnectedNotification() {
      // Bit 0x200 marks field 14 present; the sub-message type has no fields, so presence is the
      // only information it carries.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional SwingSensorConnectedNotification swingSensorConnectedNotification = 14;</code>
     */
    public com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification getSwingSensorConnectedNotification() {
      return swingSensorConnectedNotification_;
    }

    /**
     * Field 15, tag (15 << 3) | 2 = 122, the highest declared field whose tag fits in one byte.
     */
    public static final int SWING_SENSOR_DISCONNECTED_NOTIFICATION_FIELD_NUMBER = 15;
    public com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification swingSensorDisconnectedNotification_;
    /**
     * <code>optional SwingSensorDisconnectedNotification swingSensorDisconnectedNotification = 15;</code>
     */
    public boolean hasSwingSensorDisconnectedNotification() {
      // Bit 0x400 marks field 15 present.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional SwingSensorDisconnectedNotification swingSensorDisconnectedNotification = 15;</code>
     */
    public com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification getSwingSensorDisconnectedNotification() {
      return swingSensorDisconnectedNotification_;
    }

    /**
     * Field 18, tag (18 << 3) | 2 = 146. That exceeds 127, so the tag is written as the two varint
     * bytes 0x92 0x01. Numbers 16 and 17 are not declared.
     */
    public static final int SWING_METRICS_NOTIFICATION_FIELD_NUMBER = 18;
    public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification swingMetricsNotification_;
    /**
     * <code>optional SwingMetricsNotification swingMetricsNotification = 18;</code>
     */
    public boolean hasSwingMetricsNotification() {
      // Bit 0x800 marks field 18 present.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional SwingMetricsNotification swingMetricsNotification = 18;</code>
     */
    public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification getSwingMetricsNotification() {
      return swingMetricsNotification_;
    }

    /**
     * Field 19, tag (19 << 3) | 2 = 154, also a two-byte tag.
     */
    public static final int CLUB_LIST_CHANGED_NOTIFICATION_FIELD_NUMBER = 19;
    public com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification clubListChangedNotification_;
    /**
     * <code>optional ClubListChangedNotification clubListChangedNotification = 19;</code>
     */
    public boolean hasClubListChangedNotification() {
      // Bit 0x1000, the highest bit this message uses.
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional ClubListChangedNotification clubListChangedNotification = 19;</code>
     */
    public com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification getClubListChangedNotification() {
      return clubListChangedNotification_;
    }

    /**
     * Points every field at its type's shared default instance, so getters on the default envelope
     * return empty messages rather than null. Each getDefaultInstance call here triggers that
     * type's own static initialization if it has not run yet.
     */
    private void initFields() {
      newSwingNotification_ = com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.getDefaultInstance();
      getClubListRequest_ = com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.getDefaultInstance();
      getClubListResponse_ = com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.getDefaultInstance();
      setActiveClubRequest_ = com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.getDefaultInstance();
      setActiveClubResponse_ = com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.getDefaultInstance();
      getUserSettingsRequest_ = com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.getDefaultInstance();
      getUserSettingsResponse_ = com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.getDefaultInstance();
      setUserSettingsRequest_ = com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.getDefaultInstance();
      setUserSettingsResponse_ = com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.getDefaultInstance();
      swingSensorConnectedNotification_ = com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.getDefaultInstance();
      swingSensorDisconnectedNotification_ = com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.getDefaultInstance();
      swingMetricsNotification_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.getDefaultInstance();
      clubListChangedNotification_ = com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.getDefaultInstance();
    }
    /**
     * Same -1/0/1 cache as in NewSwingNotification, but here the answer depends on the
     * isInitialized results of present sub-messages.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Checks only present fields, and among them only fields 1, 5, 8, 9, 11, 12, 13 and 18; fields
     * 4, 10, 14, 15 and 19 are never consulted. An absent field never fails the check, so an empty
     * envelope is initialized.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // For example, a present NewSwingNotification with id but no size makes this return false
      // and cache 0, and build would then throw.
      if (hasNewSwingNotification()) {
        if (!getNewSwingNotification().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // The field 5 check delegates to the sub-message's own isInitialized; its result decides
      // this branch.
      if (hasGetClubListResponse()) {
        if (!getGetClubListResponse().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasSetActiveClubRequest()) {
        if (!getSetActiveClubRequest().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasSetActiveClubResponse()) {
        if (!getSetActiveClubResponse().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasGetUserSettingsResponse()) {
        if (!getGetUserSettingsResponse().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasSetUserSettingsRequest()) {
        if (!getSetUserSettingsRequest().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasSetUserSettingsResponse()) {
        if (!getSetUserSettingsResponse().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Field 18 is the last field checked; fields 14, 15 and 19 after it are not checked.
      if (hasSwingMetricsNotification()) {
        if (!getSwingMetricsNotification().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Every checked sub-message passed, so 1 is cached and later calls skip the nested checks.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each present sub-message as tag, length and body, in ascending field-number order
     * from 1 to 19. Absent fields produce no bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Primes memoizedSerializedSize here and, through computeMessageSize, each present
      // sub-message's own cached size. writeMessage then reads those cached sizes when it writes
      // the length prefixes.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeMessage emits tag 10, the varint length of the sub-message and then its bytes.
        output.writeMessage(1, newSwingNotification_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(4, getClubListRequest_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(5, getClubListResponse_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(8, setActiveClubRequest_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(9, setActiveClubResponse_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(10, getUserSettingsRequest_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(11, getUserSettingsResponse_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(12, setUserSettingsRequest_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(13, setUserSettingsResponse_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        // An empty SwingSensorConnectedNotification is written as tag 114 followed by a zero
        // length byte.
        output.writeMessage(14, swingSensorConnectedNotification_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(15, swingSensorDisconnectedNotification_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        // Tag 146 is written as two bytes, so this entry costs one byte more than a field numbered
        // 15 or below with the same body.
        output.writeMessage(18, swingMetricsNotification_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(19, clubListChangedNotification_);
      }
    }

    /**
     * -1 means not yet computed; the first getSerializedSize stores the total here.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Adds computeMessageSize for each present field, which counts tag bytes, length-prefix bytes
     * and body bytes. For example, with only newSwingNotification present holding id 1 and size
     * 300 (a 5-byte body), the total is 1 + 1 + 5 = 7 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, newSwingNotification_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getClubListRequest_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getClubListResponse_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, setActiveClubRequest_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, setActiveClubResponse_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, getUserSettingsRequest_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, getUserSettingsResponse_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, setUserSettingsRequest_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, setUserSettingsResponse_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        // An empty SwingSensorConnectedNotification has body size 0, so this field costs 1 tag
        // byte plus a 1-byte zero length, 2 bytes in all.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(14, swingSensorConnectedNotification_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(15, swingSensorDisconnectedNotification_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        // A body of n bytes here costs 2 + (varint length of n) + n, the 2 coming from tag 146.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(18, swingMetricsNotification_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(19, clubListChangedNotification_);
      }
      // Stored even when 0, as for an envelope with no fields set.
      memoizedSerializedSize = size;
      return size;
    }

    public static final long serialVersionUID = 0L;
    /**
     * Java serialization writes the replacement object the superclass supplies instead of this
     * envelope.
     */
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one envelope from a ByteString. It fails with InvalidProtocolBufferException if a
     * checked sub-message lacks required fields, for example a NewSwingNotification without size.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorService parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * Passes the registry down to every nested readMessage call in the Builder's parser.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorService parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Whole-array variant. An empty array makes readTag return 0 at once, giving an envelope with
     * no fields set, which passes the initialization check.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorService parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorService parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Consumes the stream to its end as one envelope.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorService parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorService parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read for streams carrying several envelopes back to back. Returns null once
     * the stream is exhausted before a prefix.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorService parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      com.garmin.proto.generated.GDISwingSensor.SwingSensorService.Builder builder = com.garmin.proto.generated.GDISwingSensor.SwingSensorService.newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Registry variant of the delimited reader, with the same null result at end of stream.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorService parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.garmin.proto.generated.GDISwingSensor.SwingSensorService.Builder builder = com.garmin.proto.generated.GDISwingSensor.SwingSensorService.newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * CodedInputStream variant, reading tags until readTag returns 0.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorService parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorService parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Starts an empty envelope builder with all thirteen bits clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies prototype's present fields through the merge methods. Because every field in a fresh
     * builder is absent, each merge takes the replace path, so the builder shares prototype's
     * sub-message objects instead of copying them.
     */
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensor.SwingSensorService prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Starting point for changing one field of an existing envelope without touching the others.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart of SwingSensorService. Each field has a has/get pair plus set (by
     * message or by builder), merge and clear, all using the same bit layout as the message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensor.SwingSensorService, Builder>
        implements SwingSensorServiceOrBuilder {
      // Construct using SwingSensorService.newBuilder()
      public Builder() {
        // The hook is empty, so a new builder holds only the default instances from its field
        // initializers and bitField0_ = 0.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Resets each of the thirteen fields to its default instance and clears its bit, ending with
       * bitField0_ = 0 however many fields were set.
       */
      public Builder clear() {
        super.clear();
        newSwingNotification_ = com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        getClubListRequest_ = com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        getClubListResponse_ = com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        setActiveClubRequest_ = com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        setActiveClubResponse_ = com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000010);
        getUserSettingsRequest_ = com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000020);
        getUserSettingsResponse_ = com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000040);
        setUserSettingsRequest_ = com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000080);
        setUserSettingsResponse_ = com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000100);
        swingSensorConnectedNotification_ = com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000200);
        swingSensorDisconnectedNotification_ = com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000400);
        swingMetricsNotification_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000800);
        clubListChangedNotification_ = com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }

      /**
       * buildPartial returns a new object, never the default instance, so mergeFrom always runs
       * its field checks. The clone shares the same sub-message objects for every present field.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDISwingSensor.SwingSensorService getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensor.SwingSensorService.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when isInitialized finds a present, checked
       * sub-message missing its own required fields. Absent fields never cause failure.
       */
      public com.garmin.proto.generated.GDISwingSensor.SwingSensorService build() {
        com.garmin.proto.generated.GDISwingSensor.SwingSensorService result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Parse-side variant of build that reports the same failure as
       * InvalidProtocolBufferException.
       */
      private com.garmin.proto.generated.GDISwingSensor.SwingSensorService buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDISwingSensor.SwingSensorService result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies all thirteen references and the presence bits into a new message without any
       * initialization check. Sub-messages are shared by reference, not copied.
       */
      public com.garmin.proto.generated.GDISwingSensor.SwingSensorService buildPartial() {
        com.garmin.proto.generated.GDISwingSensor.SwingSensorService result = new com.garmin.proto.generated.GDISwingSensor.SwingSensorService(this);
        // Bits are moved one by one, so the result's mask holds exactly those of the thirteen
        // defined bits that are set on the builder.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.newSwingNotification_ = newSwingNotification_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.getClubListRequest_ = getClubListRequest_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.getClubListResponse_ = getClubListResponse_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.setActiveClubRequest_ = setActiveClubRequest_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.setActiveClubResponse_ = setActiveClubResponse_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.getUserSettingsRequest_ = getUserSettingsRequest_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.getUserSettingsResponse_ = getUserSettingsResponse_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.setUserSettingsRequest_ = setUserSettingsRequest_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.setUserSettingsResponse_ = setUserSettingsResponse_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.swingSensorConnectedNotification_ = swingSensorConnectedNotification_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.swingSensorDisconnectedNotification_ = swingSensorDisconnectedNotification_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.swingMetricsNotification_ = swingMetricsNotification_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.clubListChangedNotification_ = clubListChangedNotification_;
        // With builder bitField0_ = 0x801 (fields 1 and 18 set), to_bitField0_ ends as 0x801, and
        // only those two fields will be written or counted in the size.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merges each present field of other through the matching merge method. A sub-message
       * already present here is combined field by field with other's, while one absent here is
       * replaced by other's reference.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensor.SwingSensorService other) {
        // The shared default has no bits set, so returning early skips thirteen checks that would
        // do nothing.
        if (other == com.garmin.proto.generated.GDISwingSensor.SwingSensorService.getDefaultInstance()) return this;
        if (other.hasNewSwingNotification()) {
          mergeNewSwingNotification(other.getNewSwingNotification());
        }
        if (other.hasGetClubListRequest()) {
          mergeGetClubListRequest(other.getGetClubListRequest());
        }
        if (other.hasGetClubListResponse()) {
          mergeGetClubListResponse(other.getGetClubListResponse());
        }
        if (other.hasSetActiveClubRequest()) {
          mergeSetActiveClubRequest(other.getSetActiveClubRequest());
        }
        if (other.hasSetActiveClubResponse()) {
          mergeSetActiveClubResponse(other.getSetActiveClubResponse());
        }
        if (other.hasGetUserSettingsRequest()) {
          mergeGetUserSettingsRequest(other.getGetUserSettingsRequest());
        }
        if (other.hasGetUserSettingsResponse()) {
          mergeGetUserSettingsResponse(other.getGetUserSettingsResponse());
        }
        if (other.hasSetUserSettingsRequest()) {
          mergeSetUserSettingsRequest(other.getSetUserSettingsRequest());
        }
        if (other.hasSetUserSettingsResponse()) {
          mergeSetUserSettingsResponse(other.getSetUserSettingsResponse());
        }
        if (other.hasSwingSensorConnectedNotification()) {
          mergeSwingSensorConnectedNotification(other.getSwingSensorConnectedNotification());
        }
        if (other.hasSwingSensorDisconnectedNotification()) {
          mergeSwingSensorDisconnectedNotification(other.getSwingSensorDisconnectedNotification());
        }
        if (other.hasSwingMetricsNotification()) {
          mergeSwingMetricsNotification(other.getSwingMetricsNotification());
        }
        if (other.hasClubListChangedNotification()) {
          mergeClubListChangedNotification(other.getClubListChangedNotification());
        }
        return this;
      }

      /**
       * Checks the same fields as the message's isInitialized, but evaluates them fresh on each
       * call without caching.
       */
      public final boolean isInitialized() {
        if (hasNewSwingNotification()) {
          if (!getNewSwingNotification().isInitialized()) {
            
            return false;
          }
        }
        if (hasGetClubListResponse()) {
          if (!getGetClubListResponse().isInitialized()) {
            
            return false;
          }
        }
        if (hasSetActiveClubRequest()) {
          if (!getSetActiveClubRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasSetActiveClubResponse()) {
          if (!getSetActiveClubResponse().isInitialized()) {
            
            return false;
          }
        }
        if (hasGetUserSettingsResponse()) {
          if (!getGetUserSettingsResponse().isInitialized()) {
            
            return false;
          }
        }
        if (hasSetUserSettingsRequest()) {
          if (!getSetUserSettingsRequest().isInitialized()) {
            
            return false;
          }
        }
        if (hasSetUserSettingsResponse()) {
          if (!getSetUserSettingsResponse().isInitialized()) {
            
            return false;
          }
        }
        if (hasSwingMetricsNotification()) {
          if (!getSwingMetricsNotification().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Loops over tags until end of input. Every declared field is a length-delimited
       * sub-message, so each case reads it into a sub-builder seeded with any value already
       * present. That gives protobuf's merge behaviour for a field that appears twice.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means end of input. No required-field check happens here; buildParsed does
            // that afterwards.
            case 0:
              
              return this;
            // Tags of undeclared fields, such as 18 for field 2 or 130 for field 16, and declared
            // fields sent with another wire type, go to parseUnknownField.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                // A false return, as for an end-group tag, stops parsing and keeps what has been
                // read.
                return this;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited.
            case 10: {
              com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.Builder subBuilder = com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.newBuilder();
              // If field 1 is already set, by an earlier tag 10 or a prior merge, its content
              // seeds the sub-builder so the new bytes merge into it. For example, a first
              // occurrence holding id 1 and a second holding size 300 yield a NewSwingNotification
              // with both.
              if (hasNewSwingNotification()) {
                subBuilder.mergeFrom(getNewSwingNotification());
              }
              // readMessage reads the varint length and parses exactly that many bytes into the
              // sub-builder.
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the required-field check, so an incomplete sub-message is
              // stored here and rejected later by the envelope's isInitialized check in
              // buildParsed.
              setNewSwingNotification(subBuilder.buildPartial());
              break;
            }
            // Tag 34 is field 4, merged into any existing value the same way.
            case 34: {
              com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.newBuilder();
              if (hasGetClubListRequest()) {
                subBuilder.mergeFrom(getGetClubListRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetClubListRequest(subBuilder.buildPartial());
              break;
            }
            // Tag 42 is field 5; the stored sub-message is one of those isInitialized checks.
            case 42: {
              com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.newBuilder();
              if (hasGetClubListResponse()) {
                subBuilder.mergeFrom(getGetClubListResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetClubListResponse(subBuilder.buildPartial());
              break;
            }
            // Tag 66 is field 8.
            case 66: {
              com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.newBuilder();
              if (hasSetActiveClubRequest()) {
                subBuilder.mergeFrom(getSetActiveClubRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSetActiveClubRequest(subBuilder.buildPartial());
              break;
            }
            // Tag 74 is field 9.
            case 74: {
              com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.newBuilder();
              if (hasSetActiveClubResponse()) {
                subBuilder.mergeFrom(getSetActiveClubResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSetActiveClubResponse(subBuilder.buildPartial());
              break;
            }
            // Tag 82 is field 10, which isInitialized does not check.
            case 82: {
              com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.newBuilder();
              if (hasGetUserSettingsRequest()) {
                subBuilder.mergeFrom(getGetUserSettingsRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetUserSettingsRequest(subBuilder.buildPartial());
              break;
            }
            // Tag 90 is field 11.
            case 90: {
              com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.newBuilder();
              if (hasGetUserSettingsResponse()) {
                subBuilder.mergeFrom(getGetUserSettingsResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setGetUserSettingsResponse(subBuilder.buildPartial());
              break;
            }
            // Tag 98 is field 12.
            case 98: {
              com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.newBuilder();
              if (hasSetUserSettingsRequest()) {
                subBuilder.mergeFrom(getSetUserSettingsRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSetUserSettingsRequest(subBuilder.buildPartial());
              break;
            }
            // Tag 106 is field 13.
            case 106: {
              com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.newBuilder();
              if (hasSetUserSettingsResponse()) {
                subBuilder.mergeFrom(getSetUserSettingsResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSetUserSettingsResponse(subBuilder.buildPartial());
              break;
            }
            // Tag 114 is field 14. Its type has no fields, so a zero-length body still sets bit
            // 0x200 and marks the field present.
            case 114: {
              com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.Builder subBuilder = com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.newBuilder();
              if (hasSwingSensorConnectedNotification()) {
                subBuilder.mergeFrom(getSwingSensorConnectedNotification());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSwingSensorConnectedNotification(subBuilder.buildPartial());
              break;
            }
            // Tag 122 is field 15, handled like field 14.
            case 122: {
              com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.Builder subBuilder = com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.newBuilder();
              if (hasSwingSensorDisconnectedNotification()) {
                subBuilder.mergeFrom(getSwingSensorDisconnectedNotification());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSwingSensorDisconnectedNotification(subBuilder.buildPartial());
              break;
            }
            // Tag 146 is field 18; readTag decodes its two-byte form to this single value.
            case 146: {
              com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.newBuilder();
              if (hasSwingMetricsNotification()) {
                subBuilder.mergeFrom(getSwingMetricsNotification());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSwingMetricsNotification(subBuilder.buildPartial());
              break;
            }
            // Tag 154 is field 19, the last declared field.
            case 154: {
              com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.Builder subBuilder = com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.newBuilder();
              if (hasClubListChangedNotification()) {
                subBuilder.mergeFrom(getClubListChangedNotification());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setClubListChangedNotification(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      /**
       * Builder presence mask, with the same thirteen-bit layout as the message.
       */
      public int bitField0_;

      /**
       * Starts at the shared default, so the getter never starts out null and merge can recognise
       * a field that was never filled by identity.
       */
      public com.garmin.proto.generated.GDISwingSensor.NewSwingNotification newSwingNotification_ = com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.getDefaultInstance();
      /**
       * <code>optional NewSwingNotification newSwingNotification = 1;</code>
       */
      public boolean hasNewSwingNotification() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional NewSwingNotification newSwingNotification = 1;</code>
       */
      public com.garmin.proto.generated.GDISwingSensor.NewSwingNotification getNewSwingNotification() {
        return newSwingNotification_;
      }
      /**
       * <code>optional NewSwingNotification newSwingNotification = 1;</code>
       */
      public Builder setNewSwingNotification(com.garmin.proto.generated.GDISwingSensor.NewSwingNotification value) {
        // Null is rejected with NullPointerException before anything changes, so a failed call
        // leaves both the field and its bit as they were.
        if (value == null) {
          throw new NullPointerException();
        }
        newSwingNotification_ = value;

        // The bit is set only after the value is stored.
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional NewSwingNotification newSwingNotification = 1;</code>
       */
      public Builder setNewSwingNotification(
          com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.Builder builderForValue) {
        // Calls build on the supplied builder, which throws UninitializedMessageException if its
        // id or size is missing; this builder is then left unchanged.
        newSwingNotification_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional NewSwingNotification newSwingNotification = 1;</code>
       */
      public Builder mergeNewSwingNotification(com.garmin.proto.generated.GDISwingSensor.NewSwingNotification value) {
        // Combines only when the field is present and holds something other than the shared
        // default; otherwise value replaces it. For example, a current id 5 with no size merged
        // with a value holding size 9 yields id 5 and size 9; if value also held id 7, id becomes
        // 7.
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            newSwingNotification_ != com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.getDefaultInstance()) {
          newSwingNotification_ =
            com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.newBuilder(newSwingNotification_).mergeFrom(value).buildPartial();
        } else {
          // The field was absent or the shared default, so value is stored by reference without
          // copying.
          newSwingNotification_ = value;
        }

        // Merging always leaves the field marked present, even if value is itself empty.
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional NewSwingNotification newSwingNotification = 1;</code>
       */
      public Builder clearNewSwingNotification() {
        // Restores the shared default and clears bit 0x1, so a later merge takes the replace path.
        newSwingNotification_ = com.garmin.proto.generated.GDISwingSensor.NewSwingNotification.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Builder slot for field 4. It starts at the default instance with bit 0x2 clear.
       */
      public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest getClubListRequest_ = com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.getDefaultInstance();
      /**
       * <code>optional GetClubListRequest getClubListRequest = 4;</code>
       */
      public boolean hasGetClubListRequest() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional GetClubListRequest getClubListRequest = 4;</code>
       */
      public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest getGetClubListRequest() {
        return getClubListRequest_;
      }
      /**
       * <code>optional GetClubListRequest getClubListRequest = 4;</code>
       */
      public Builder setGetClubListRequest(com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest value) {
        // Null is refused before either the reference or bit 0x2 changes.
        if (value == null) {
          throw new NullPointerException();
        }
        getClubListRequest_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional GetClubListRequest getClubListRequest = 4;</code>
       */
      public Builder setGetClubListRequest(
          com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.Builder builderForValue) {
        // The sub-builder's build runs its own initialization check and throws on failure before
        // this field is touched.
        getClubListRequest_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional GetClubListRequest getClubListRequest = 4;</code>
       */
      public Builder mergeGetClubListRequest(com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest value) {
        // Merges into the existing request only when bit 0x2 is set and the current reference is
        // not the shared default; otherwise the incoming value is taken as is.
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            getClubListRequest_ != com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.getDefaultInstance()) {
          getClubListRequest_ =
            com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.newBuilder(getClubListRequest_).mergeFrom(value).buildPartial();
        } else {
          getClubListRequest_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional GetClubListRequest getClubListRequest = 4;</code>
       */
      public Builder clearGetClubListRequest() {
        // Clearing sets the reference back to the default and drops bit 0x2, so writeTo skips
        // field 4.
        getClubListRequest_ = com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Builder slot for field 5, bit 0x4; this is one of the fields the builder's isInitialized
       * checks.
       */
      public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse getClubListResponse_ = com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.getDefaultInstance();
      /**
       * <code>optional GetClubListResponse getClubListResponse = 5;</code>
       */
      public boolean hasGetClubListResponse() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional GetClubListResponse getClubListResponse = 5;</code>
       */
      public com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse getGetClubListResponse() {
        return getClubListResponse_;
      }
      /**
       * <code>optional GetClubListResponse getClubListResponse = 5;</code>
       */
      public Builder setGetClubListResponse(com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse value) {
        // A null value throws before any state changes.
        if (value == null) {
          throw new NullPointerException();
        }
        getClubListResponse_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional GetClubListResponse getClubListResponse = 5;</code>
       */
      public Builder setGetClubListResponse(
          com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.Builder builderForValue) {
        // build on the supplied builder must succeed first; a missing required field there throws
        // before this slot changes.
        getClubListResponse_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional GetClubListResponse getClubListResponse = 5;</code>
       */
      public Builder mergeGetClubListResponse(com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse value) {
        // When bit 0x4 is set and the value is not the default instance, the two responses are
        // combined through a fresh builder; otherwise the reference is replaced.
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            getClubListResponse_ != com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.getDefaultInstance()) {
          getClubListResponse_ =
            com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.newBuilder(getClubListResponse_).mergeFrom(value).buildPartial();
        } else {
          getClubListResponse_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional GetClubListResponse getClubListResponse = 5;</code>
       */
      public Builder clearGetClubListResponse() {
        // Restores the default and clears bit 0x4. An uninitialized response stored here can no
        // longer fail isInitialized.
        getClubListResponse_ = com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Builder slot for field 8, bit 0x8.
       */
      public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest setActiveClubRequest_ = com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.getDefaultInstance();
      /**
       * <code>optional SetActiveClubRequest setActiveClubRequest = 8;</code>
       */
      public boolean hasSetActiveClubRequest() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional SetActiveClubRequest setActiveClubRequest = 8;</code>
       */
      public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest getSetActiveClubRequest() {
        return setActiveClubRequest_;
      }
      /**
       * <code>optional SetActiveClubRequest setActiveClubRequest = 8;</code>
       */
      public Builder setSetActiveClubRequest(com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest value) {
        // Rejects null so the slot always holds a real message after a successful set.
        if (value == null) {
          throw new NullPointerException();
        }
        setActiveClubRequest_ = value;

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional SetActiveClubRequest setActiveClubRequest = 8;</code>
       */
      public Builder setSetActiveClubRequest(
          com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.Builder builderForValue) {
        // The builder argument is built with the required-field check, unlike the sub-builders in
        // the stream parser, which use buildPartial.
        setActiveClubRequest_ = builderForValue.build();

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional SetActiveClubRequest setActiveClubRequest = 8;</code>
       */
      public Builder mergeSetActiveClubRequest(com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest value) {
        // Combines with the current request only if bit 0x8 is set and the request is not the
        // shared default.
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            setActiveClubRequest_ != com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.getDefaultInstance()) {
          setActiveClubRequest_ =
            com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.newBuilder(setActiveClubRequest_).mergeFrom(value).buildPartial();
        } else {
          setActiveClubRequest_ = value;
        }

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional SetActiveClubRequest setActiveClubRequest = 8;</code>
       */
      public Builder clearSetActiveClubRequest() {
        // Reset to the default with bit 0x8 cleared; hasSetActiveClubRequest then returns false.
        setActiveClubRequest_ = com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Builder slot for field 9, bit 0x10.
       */
      public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse setActiveClubResponse_ = com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.getDefaultInstance();
      /**
       * <code>optional SetActiveClubResponse setActiveClubResponse = 9;</code>
       */
      public boolean hasSetActiveClubResponse() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional SetActiveClubResponse setActiveClubResponse = 9;</code>
       */
      public com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse getSetActiveClubResponse() {
        return setActiveClubResponse_;
      }
      /**
       * <code>optional SetActiveClubResponse setActiveClubResponse = 9;</code>
       */
      public Builder setSetActiveClubResponse(com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse value) {
        // Null check comes first, so a failed call changes nothing.
        if (value == null) {
          throw new NullPointerException();
        }
        setActiveClubResponse_ = value;

        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional SetActiveClubResponse setActiveClubResponse = 9;</code>
       */
      public Builder setSetActiveClubResponse(
          com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.Builder builderForValue) {
        // A builder whose build throws leaves this slot and bit 0x10 as they were.
        setActiveClubResponse_ = builderForValue.build();

        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional SetActiveClubResponse setActiveClubResponse = 9;</code>
       */
      public Builder mergeSetActiveClubResponse(com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse value) {
        // With bit 0x10 clear, or the slot holding the default, the incoming response replaces the
        // slot by reference.
        if (((bitField0_ & 0x00000010) == 0x00000010) &&
            setActiveClubResponse_ != com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.getDefaultInstance()) {
          setActiveClubResponse_ =
            com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.newBuilder(setActiveClubResponse_).mergeFrom(value).buildPartial();
        } else {
          setActiveClubResponse_ = value;
        }

        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional SetActiveClubResponse setActiveClubResponse = 9;</code>
       */
      public Builder clearSetActiveClubResponse() {
        // After clearing, getSetActiveClubResponse returns the default instance and the field is
        // not serialized.
        setActiveClubResponse_ = com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Builder slot for field 10, bit 0x20; isInitialized does not look at this field.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest getUserSettingsRequest_ = com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.getDefaultInstance();
      /**
       * <code>optional GetUserSettingsRequest getUserSettingsRequest = 10;</code>
       */
      public boolean hasGetUserSettingsRequest() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional GetUserSettingsRequest getUserSettingsRequest = 10;</code>
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest getGetUserSettingsRequest() {
        return getUserSettingsRequest_;
      }
      /**
       * <code>optional GetUserSettingsRequest getUserSettingsRequest = 10;</code>
       */
      public Builder setGetUserSettingsRequest(com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest value) {
        // Refuses null before the reference or bit 0x20 changes.
        if (value == null) {
          throw new NullPointerException();
        }
        getUserSettingsRequest_ = value;

        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional GetUserSettingsRequest getUserSettingsRequest = 10;</code>
       */
      public Builder setGetUserSettingsRequest(
          com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.Builder builderForValue) {
        // The argument builder's build enforces its own required fields before assignment.
        getUserSettingsRequest_ = builderForValue.build();

        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional GetUserSettingsRequest getUserSettingsRequest = 10;</code>
       */
      public Builder mergeGetUserSettingsRequest(com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest value) {
        // Merges field by field only when a non-default request is already present; otherwise
        // takes value directly.
        if (((bitField0_ & 0x00000020) == 0x00000020) &&
            getUserSettingsRequest_ != com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.getDefaultInstance()) {
          getUserSettingsRequest_ =
            com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.newBuilder(getUserSettingsRequest_).mergeFrom(value).buildPartial();
        } else {
          getUserSettingsRequest_ = value;
        }

        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional GetUserSettingsRequest getUserSettingsRequest = 10;</code>
       */
      public Builder clearGetUserSettingsRequest() {
        // Clears bit 0x20 and restores the default reference.
        getUserSettingsRequest_ = com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * Builder slot for field 11, bit 0x40, checked by isInitialized when present.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse getUserSettingsResponse_ = com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.getDefaultInstance();
      /**
       * <code>optional GetUserSettingsResponse getUserSettingsResponse = 11;</code>
       */
      public boolean hasGetUserSettingsResponse() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional GetUserSettingsResponse getUserSettingsResponse = 11;</code>
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse getGetUserSettingsResponse() {
        return getUserSettingsResponse_;
      }
      /**
       * <code>optional GetUserSettingsResponse getUserSettingsResponse = 11;</code>
       */
      public Builder setGetUserSettingsResponse(com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse value) {
        // Null is rejected before any assignment.
        if (value == null) {
          throw new NullPointerException();
        }
        getUserSettingsResponse_ = value;

        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional GetUserSettingsResponse getUserSettingsResponse = 11;</code>
       */
      public Builder setGetUserSettingsResponse(
          com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.Builder builderForValue) {
        // Assignment happens only if the supplied builder's build succeeds.
        getUserSettingsResponse_ = builderForValue.build();

        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional GetUserSettingsResponse getUserSettingsResponse = 11;</code>
       */
      public Builder mergeGetUserSettingsResponse(com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse value) {
        // Existing non-default content is combined with value through a new builder; otherwise
        // value replaces it.
        if (((bitField0_ & 0x00000040) == 0x00000040) &&
            getUserSettingsResponse_ != com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.getDefaultInstance()) {
          getUserSettingsResponse_ =
            com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.newBuilder(getUserSettingsResponse_).mergeFrom(value).buildPartial();
        } else {
          getUserSettingsResponse_ = value;
        }

        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional GetUserSettingsResponse getUserSettingsResponse = 11;</code>
       */
      public Builder clearGetUserSettingsResponse() {
        // Clears bit 0x40, so this response no longer affects isInitialized or the serialized
        // size.
        getUserSettingsResponse_ = com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      /**
       * Builder slot for field 12, bit 0x80.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest setUserSettingsRequest_ = com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.getDefaultInstance();
      /**
       * <code>optional SetUserSettingsRequest setUserSettingsRequest = 12;</code>
       */
      public boolean hasSetUserSettingsRequest() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional SetUserSettingsRequest setUserSettingsRequest = 12;</code>
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest getSetUserSettingsRequest() {
        return setUserSettingsRequest_;
      }
      /**
       * <code>optional SetUserSettingsRequest setUserSettingsRequest = 12;</code>
       */
      public Builder setSetUserSettingsRequest(com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest value) {
        // Null throws before the slot or bit 0x80 changes.
        if (value == null) {
          throw new NullPointerException();
        }
        setUserSettingsRequest_ = value;

        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional SetUserSettingsRequest setUserSettingsRequest = 12;</code>
       */
      public Builder setSetUserSettingsRequest(
          com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.Builder builderForValue) {
        // build on the argument throws for missing required fields, leaving this builder
        // unchanged.
        setUserSettingsRequest_ = builderForValue.build();

        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional SetUserSettingsRequest setUserSettingsRequest = 12;</code>
       */
      public Builder mergeSetUserSettingsRequest(com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest value) {
        // Combines only with a present, non-default request; otherwise replaces the reference.
        if (((bitField0_ & 0x00000080) == 0x00000080) &&
            setUserSettingsRequest_ != com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.getDefaultInstance()) {
          setUserSettingsRequest_ =
            com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.newBuilder(setUserSettingsRequest_).mergeFrom(value).buildPartial();
        } else {
          setUserSettingsRequest_ = value;
        }

        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional SetUserSettingsRequest setUserSettingsRequest = 12;</code>
       */
      public Builder clearSetUserSettingsRequest() {
        // Reset to the default; bit 0x80 cleared.
        setUserSettingsRequest_ = com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      /**
       * Builder slot for field 13, bit 0x100.
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse setUserSettingsResponse_ = com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.getDefaultInstance();
      /**
       * <code>optional SetUserSettingsResponse setUserSettingsResponse = 13;</code>
       */
      public boolean hasSetUserSettingsResponse() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional SetUserSettingsResponse setUserSettingsResponse = 13;</code>
       */
      public com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse getSetUserSettingsResponse() {
        return setUserSettingsResponse_;
      }
      /**
       * <code>optional SetUserSettingsResponse setUserSettingsResponse = 13;</code>
       */
      public Builder setSetUserSettingsResponse(com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse value) {
        // Rejects null so the stored reference is a real message.
        if (value == null) {
          throw new NullPointerException();
        }
        setUserSettingsResponse_ = value;

        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional SetUserSettingsResponse setUserSettingsResponse = 13;</code>
       */
      public Builder setSetUserSettingsResponse(
          com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.Builder builderForValue) {
        // The supplied builder is built with its initialization check before being stored.
        setUserSettingsResponse_ = builderForValue.build();

        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional SetUserSettingsResponse setUserSettingsResponse = 13;</code>
       */
      public Builder mergeSetUserSettingsResponse(com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse value) {
        // Merges into a present, non-default response; otherwise value is stored by reference.
        if (((bitField0_ & 0x00000100) == 0x00000100) &&
            setUserSettingsResponse_ != com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.getDefaultInstance()) {
          setUserSettingsResponse_ =
            com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.newBuilder(setUserSettingsResponse_).mergeFrom(value).buildPartial();
        } else {
          setUserSettingsResponse_ = value;
        }

        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional SetUserSettingsResponse setUserSettingsResponse = 13;</code>
       */
      public Builder clearSetUserSettingsResponse() {
        // Restores the default and clears bit 0x100.
        setUserSettingsResponse_ = com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      /**
       * Builder slot for field 14, bit 0x200. Its message type has no fields, so setting it only
       * changes presence.
       */
      public com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification swingSensorConnectedNotification_ = com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.getDefaultInstance();
      /**
       * <code>optional SwingSensorConnectedNotification swingSensorConnectedNotification = 14;</code>
       */
      public boolean hasSwingSensorConnectedNotification() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional SwingSensorConnectedNotification swingSensorConnectedNotification = 14;</code>
       */
      public com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification getSwingSensorConnectedNotification() {
        return swingSensorConnectedNotification_;
      }
      /**
       * <code>optional SwingSensorConnectedNotification swingSensorConnectedNotification = 14;</code>
       */
      public Builder setSwingSensorConnectedNotification(com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification value) {
        // Null is refused before anything changes.
        if (value == null) {
          throw new NullPointerException();
        }
        swingSensorConnectedNotification_ = value;

        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional SwingSensorConnectedNotification swingSensorConnectedNotification = 14;</code>
       */
      public Builder setSwingSensorConnectedNotification(
          com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.Builder builderForValue) {
        // build on the field-less builder cannot fail an initialization check, since that type's
        // isInitialized returns true.
        swingSensorConnectedNotification_ = builderForValue.build();

        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional SwingSensorConnectedNotification swingSensorConnectedNotification = 14;</code>
       */
      public Builder mergeSwingSensorConnectedNotification(com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification value) {
        // Merging two field-less messages adds no content; the effect that matters is that bit
        // 0x200 ends set.
        if (((bitField0_ & 0x00000200) == 0x00000200) &&
            swingSensorConnectedNotification_ != com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.getDefaultInstance()) {
          swingSensorConnectedNotification_ =
            com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.newBuilder(swingSensorConnectedNotification_).mergeFrom(value).buildPartial();
        } else {
          swingSensorConnectedNotification_ = value;
        }

        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional SwingSensorConnectedNotification swingSensorConnectedNotification = 14;</code>
       */
      public Builder clearSwingSensorConnectedNotification() {
        // Clears bit 0x200, so tag 114 is no longer written.
        swingSensorConnectedNotification_ = com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      /**
       * Builder slot for field 15, bit 0x400, another field-less message type.
       */
      public com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification swingSensorDisconnectedNotification_ = com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.getDefaultInstance();
      /**
       * <code>optional SwingSensorDisconnectedNotification swingSensorDisconnectedNotification = 15;</code>
       */
      public boolean hasSwingSensorDisconnectedNotification() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional SwingSensorDisconnectedNotification swingSensorDisconnectedNotification = 15;</code>
       */
      public com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification getSwingSensorDisconnectedNotification() {
        return swingSensorDisconnectedNotification_;
      }
      /**
       * <code>optional SwingSensorDisconnectedNotification swingSensorDisconnectedNotification = 15;</code>
       */
      public Builder setSwingSensorDisconnectedNotification(com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification value) {
        // Null check precedes any change to the slot or bit 0x400.
        if (value == null) {
          throw new NullPointerException();
        }
        swingSensorDisconnectedNotification_ = value;

        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional SwingSensorDisconnectedNotification swingSensorDisconnectedNotification = 15;</code>
       */
      public Builder setSwingSensorDisconnectedNotification(
          com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.Builder builderForValue) {
        // The field-less builder's build always passes its initialization check.
        swingSensorDisconnectedNotification_ = builderForValue.build();

        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional SwingSensorDisconnectedNotification swingSensorDisconnectedNotification = 15;</code>
       */
      public Builder mergeSwingSensorDisconnectedNotification(com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification value) {
        // As with field 14, merging contributes only presence; bit 0x400 ends set either way.
        if (((bitField0_ & 0x00000400) == 0x00000400) &&
            swingSensorDisconnectedNotification_ != com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.getDefaultInstance()) {
          swingSensorDisconnectedNotification_ =
            com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.newBuilder(swingSensorDisconnectedNotification_).mergeFrom(value).buildPartial();
        } else {
          swingSensorDisconnectedNotification_ = value;
        }

        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional SwingSensorDisconnectedNotification swingSensorDisconnectedNotification = 15;</code>
       */
      public Builder clearSwingSensorDisconnectedNotification() {
        // Clears bit 0x400 and drops tag 122 from the output.
        swingSensorDisconnectedNotification_ = com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      /**
       * Builder slot for field 18, bit 0x800, checked by isInitialized when present.
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification swingMetricsNotification_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.getDefaultInstance();
      /**
       * <code>optional SwingMetricsNotification swingMetricsNotification = 18;</code>
       */
      public boolean hasSwingMetricsNotification() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional SwingMetricsNotification swingMetricsNotification = 18;</code>
       */
      public com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification getSwingMetricsNotification() {
        return swingMetricsNotification_;
      }
      /**
       * <code>optional SwingMetricsNotification swingMetricsNotification = 18;</code>
       */
      public Builder setSwingMetricsNotification(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification value) {
        // Rejects null before changing the slot.
        if (value == null) {
          throw new NullPointerException();
        }
        swingMetricsNotification_ = value;

        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>optional SwingMetricsNotification swingMetricsNotification = 18;</code>
       */
      public Builder setSwingMetricsNotification(
          com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.Builder builderForValue) {
        // The supplied builder must pass build before this slot changes.
        swingMetricsNotification_ = builderForValue.build();

        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>optional SwingMetricsNotification swingMetricsNotification = 18;</code>
       */
      public Builder mergeSwingMetricsNotification(com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification value) {
        // A present, non-default metrics message is merged with value through a fresh builder;
        // otherwise value replaces it.
        if (((bitField0_ & 0x00000800) == 0x00000800) &&
            swingMetricsNotification_ != com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.getDefaultInstance()) {
          swingMetricsNotification_ =
            com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.newBuilder(swingMetricsNotification_).mergeFrom(value).buildPartial();
        } else {
          swingMetricsNotification_ = value;
        }

        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>optional SwingMetricsNotification swingMetricsNotification = 18;</code>
       */
      public Builder clearSwingMetricsNotification() {
        // Clearing removes the two-byte-tag entry from the serialized form and from the
        // initialization check.
        swingMetricsNotification_ = com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      /**
       * Builder slot for field 19, bit 0x1000, the highest bit in the mask.
       */
      public com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification clubListChangedNotification_ = com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.getDefaultInstance();
      /**
       * <code>optional ClubListChangedNotification clubListChangedNotification = 19;</code>
       */
      public boolean hasClubListChangedNotification() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>optional ClubListChangedNotification clubListChangedNotification = 19;</code>
       */
      public com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification getClubListChangedNotification() {
        return clubListChangedNotification_;
      }
      /**
       * <code>optional ClubListChangedNotification clubListChangedNotification = 19;</code>
       */
      public Builder setClubListChangedNotification(com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification value) {
        // Null throws before the slot or bit 0x1000 changes.
        if (value == null) {
          throw new NullPointerException();
        }
        clubListChangedNotification_ = value;

        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * <code>optional ClubListChangedNotification clubListChangedNotification = 19;</code>
       */
      public Builder setClubListChangedNotification(
          com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.Builder builderForValue) {
        // build on the argument runs before assignment; a failure leaves this builder unchanged.
        clubListChangedNotification_ = builderForValue.build();

        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * <code>optional ClubListChangedNotification clubListChangedNotification = 19;</code>
       */
      public Builder mergeClubListChangedNotification(com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification value) {
        // Combines with the current notification only when bit 0x1000 is set and it is not the
        // shared default.
        if (((bitField0_ & 0x00001000) == 0x00001000) &&
            clubListChangedNotification_ != com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.getDefaultInstance()) {
          clubListChangedNotification_ =
            com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.newBuilder(clubListChangedNotification_).mergeFrom(value).buildPartial();
        } else {
          clubListChangedNotification_ = value;
        }

        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * <code>optional ClubListChangedNotification clubListChangedNotification = 19;</code>
       */
      public Builder clearClubListChangedNotification() {
        // Restores the default and clears bit 0x1000.
        clubListChangedNotification_ = com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }
    }

    static {
      // Runs once at class initialization; the noInit constructor leaves all thirteen references
      // null until initFields runs on the next line.
      defaultInstance = new SwingSensorService(true);
      // Replaces the nulls with default instances, so getters on the default envelope never return
      // null; bitField0_ stays 0.
      defaultInstance.initFields();
    }
  }

  /**
   * Message with no fields. Its encoded form is empty, and any field parsed into it goes to
   * parseUnknownField.
   */
  public static final class SwingSensorConnectedNotification extends
      com.google.protobuf.GeneratedMessageLite
      implements SwingSensorConnectedNotificationOrBuilder {
    // Use SwingSensorConnectedNotification.newBuilder() to construct.
    private SwingSensorConnectedNotification(Builder builder) {
      // Nothing is copied from the builder, because the message has no fields.
      super(builder);
    }
    /**
     * Used by the static initializer to create the shared default.
     */
    public SwingSensorConnectedNotification(boolean noInit) {}

    /**
     * Shared instance set once in the static initializer; every built instance is equal to it in
     * content.
     */
    public static final SwingSensorConnectedNotification defaultInstance;
    public static SwingSensorConnectedNotification getDefaultInstance() {
      return defaultInstance;
    }

    public SwingSensorConnectedNotification getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * No fields exist, so the shared default needs no further setup.
     */
    private void initFields() {
    }
    public byte memoizedIsInitialized = -1;
    /**
     * With no required fields this always returns true; the cache is still set to 1 on the first
     * call.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes nothing. The only statement primes the size cache, which is always 0.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
    }

    public int memoizedSerializedSize = -1;
    /**
     * Always computes and caches 0, so when embedded as field 14 the message costs only its tag
     * and a one-byte zero length.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    public static final long serialVersionUID = 0L;
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parsing succeeds for any well-formed input; an empty ByteString gives an instance equal in
     * content to the default.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Byte-array form; every field in the array is handled as unknown, so the result has no
     * content.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Consumes the whole stream as one message.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null at end of stream; otherwise reads the length prefix and consumes that many
     * bytes.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.Builder builder = com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.Builder builder = com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with no state of its own beyond what the superclass holds.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification, Builder>
        implements SwingSensorConnectedNotificationOrBuilder {
      // Construct using SwingSensorConnectedNotification.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Only the superclass reset runs, since there are no fields to clear.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      /**
       * Builds an empty message and merges it into a new builder, giving another empty builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.getDefaultInstance();
      }

      /**
       * build cannot fail here, because this message's isInitialized always returns true.
       */
      public com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification build() {
        com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * buildParsed likewise never throws here, since the initialization check always passes.
       */
      private com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Creates a new message; nothing is copied because there is nothing to copy.
       */
      public com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification buildPartial() {
        com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification result = new com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification(this);
        return result;
      }

      /**
       * With no fields to merge, both paths return this unchanged.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification other) {
        if (other == com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification.getDefaultInstance()) return this;
        return this;
      }

      /**
       * Always true, as there are no required fields.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Every nonzero tag reaches the default branch, so every field in the input is treated as
       * unknown.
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
          }
        }
      }
    }

    static {
      // The shared default, created once at class initialization.
      defaultInstance = new SwingSensorConnectedNotification(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Second field-less message, with the same structure as the connected notification. It is
   * distinct only as a separate type, embedded as field 15 of the envelope.
   */
  public static final class SwingSensorDisconnectedNotification extends
      com.google.protobuf.GeneratedMessageLite
      implements SwingSensorDisconnectedNotificationOrBuilder {
    // Use SwingSensorDisconnectedNotification.newBuilder() to construct.
    private SwingSensorDisconnectedNotification(Builder builder) {
      super(builder);
    }
    /**
     * Used by the static initializer to create the shared default.
     */
    public SwingSensorDisconnectedNotification(boolean noInit) {}

    public static final SwingSensorDisconnectedNotification defaultInstance;
    public static SwingSensorDisconnectedNotification getDefaultInstance() {
      return defaultInstance;
    }

    public SwingSensorDisconnectedNotification getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Empty, as there are no fields to initialize.
     */
    private void initFields() {
    }
    public byte memoizedIsInitialized = -1;
    /**
     * Returns true and caches 1 on the first call, since there is nothing to check.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Produces no bytes; the call only fills the size cache.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
    }

    public int memoizedSerializedSize = -1;
    /**
     * The computed size is always 0, and it is cached like any other result.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    public static final long serialVersionUID = 0L;
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Any well-formed byte array parses, with all its fields treated as unknown.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Null means the stream ended before a length prefix.
     */
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.Builder builder = com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.Builder builder = com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder without fields; every method either delegates to the superclass or returns this.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification, Builder>
        implements SwingSensorDisconnectedNotificationOrBuilder {
      // Construct using SwingSensorDisconnectedNotification.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }

      /**
       * Nothing besides the superclass state is reset.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.getDefaultInstance();
      }

      /**
       * Never throws, because isInitialized on this type always returns true.
       */
      public com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification build() {
        com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Returns a new, content-free message on each call.
       */
      public com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification buildPartial() {
        com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification result = new com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification(this);
        return result;
      }

      /**
       * No fields to copy, so merging changes nothing.
       */
      public Builder mergeFrom(com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification other) {
        if (other == com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification.getDefaultInstance()) return this;
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads until tag 0 or until parseUnknownField returns false; there are no declared fields
       * to match.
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
          }
        }
      }
    }

    static {
      // The shared default, created once when the class initializes.
      defaultInstance = new SwingSensorDisconnectedNotification(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view implemented by both NewSwingNotification and its Builder, so code can read id
   * and size from either without knowing which it holds.
   */
  public interface NewSwingNotificationOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    /**
     * <code>required uint32 id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>required uint32 id = 1;</code>
     */
    int getId();

    /**
     * <code>required uint32 size = 2;</code>
     */
    boolean hasSize();
    /**
     * <code>required uint32 size = 2;</code>
     */
    int getSize();
  }
  /**
   * Read-only view of the thirteen envelope fields, implemented by SwingSensorService and its
   * Builder, each field exposed as a has/get pair.
   */
  public interface SwingSensorServiceOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    /**
     * <code>optional NewSwingNotification newSwingNotification = 1;</code>
     */
    boolean hasNewSwingNotification();
    /**
     * <code>optional NewSwingNotification newSwingNotification = 1;</code>
     */
    com.garmin.proto.generated.GDISwingSensor.NewSwingNotification getNewSwingNotification();

    /**
     * <code>optional GetClubListRequest getClubListRequest = 4;</code>
     */
    boolean hasGetClubListRequest();
    /**
     * <code>optional GetClubListRequest getClubListRequest = 4;</code>
     */
    com.garmin.proto.generated.GDISwingSensorClubs.GetClubListRequest getGetClubListRequest();

    /**
     * <code>optional GetClubListResponse getClubListResponse = 5;</code>
     */
    boolean hasGetClubListResponse();
    /**
     * <code>optional GetClubListResponse getClubListResponse = 5;</code>
     */
    com.garmin.proto.generated.GDISwingSensorClubs.GetClubListResponse getGetClubListResponse();

    /**
     * <code>optional SetActiveClubRequest setActiveClubRequest = 8;</code>
     */
    boolean hasSetActiveClubRequest();
    /**
     * <code>optional SetActiveClubRequest setActiveClubRequest = 8;</code>
     */
    com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubRequest getSetActiveClubRequest();

    /**
     * <code>optional SetActiveClubResponse setActiveClubResponse = 9;</code>
     */
    boolean hasSetActiveClubResponse();
    /**
     * <code>optional SetActiveClubResponse setActiveClubResponse = 9;</code>
     */
    com.garmin.proto.generated.GDISwingSensorClubs.SetActiveClubResponse getSetActiveClubResponse();

    /**
     * <code>optional GetUserSettingsRequest getUserSettingsRequest = 10;</code>
     */
    boolean hasGetUserSettingsRequest();
    /**
     * <code>optional GetUserSettingsRequest getUserSettingsRequest = 10;</code>
     */
    com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsRequest getGetUserSettingsRequest();

    /**
     * <code>optional GetUserSettingsResponse getUserSettingsResponse = 11;</code>
     */
    boolean hasGetUserSettingsResponse();
    /**
     * <code>optional GetUserSettingsResponse getUserSettingsResponse = 11;</code>
     */
    com.garmin.proto.generated.GDISwingSensorUserSettings.GetUserSettingsResponse getGetUserSettingsResponse();

    /**
     * <code>optional SetUserSettingsRequest setUserSettingsRequest = 12;</code>
     */
    boolean hasSetUserSettingsRequest();
    /**
     * <code>optional SetUserSettingsRequest setUserSettingsRequest = 12;</code>
     */
    com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsRequest getSetUserSettingsRequest();

    /**
     * <code>optional SetUserSettingsResponse setUserSettingsResponse = 13;</code>
     */
    boolean hasSetUserSettingsResponse();
    /**
     * <code>optional SetUserSettingsResponse setUserSettingsResponse = 13;</code>
     */
    com.garmin.proto.generated.GDISwingSensorUserSettings.SetUserSettingsResponse getSetUserSettingsResponse();

    /**
     * <code>optional SwingSensorConnectedNotification swingSensorConnectedNotification = 14;</code>
     */
    boolean hasSwingSensorConnectedNotification();
    /**
     * <code>optional SwingSensorConnectedNotification swingSensorConnectedNotification = 14;</code>
     */
    com.garmin.proto.generated.GDISwingSensor.SwingSensorConnectedNotification getSwingSensorConnectedNotification();

    /**
     * <code>optional SwingSensorDisconnectedNotification swingSensorDisconnectedNotification = 15;</code>
     */
    boolean hasSwingSensorDisconnectedNotification();
    /**
     * <code>optional SwingSensorDisconnectedNotification swingSensorDisconnectedNotification = 15;</code>
     */
    com.garmin.proto.generated.GDISwingSensor.SwingSensorDisconnectedNotification getSwingSensorDisconnectedNotification();

    /**
     * <code>optional SwingMetricsNotification swingMetricsNotification = 18;</code>
     */
    boolean hasSwingMetricsNotification();
    /**
     * <code>optional SwingMetricsNotification swingMetricsNotification = 18;</code>
     */
    com.garmin.proto.generated.GDISwingSensorMetrics.SwingMetricsNotification getSwingMetricsNotification();

    /**
     * <code>optional ClubListChangedNotification clubListChangedNotification = 19;</code>
     */
    boolean hasClubListChangedNotification();
    /**
     * <code>optional ClubListChangedNotification clubListChangedNotification = 19;</code>
     */
    com.garmin.proto.generated.GDISwingSensorClubs.ClubListChangedNotification getClubListChangedNotification();
  }
  /**
   * Empty read-only view for the field-less connected notification, implemented by the message and
   * its Builder.
   */
  public interface SwingSensorConnectedNotificationOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Empty read-only view for the field-less disconnected notification, implemented the same way.
   */
  public interface SwingSensorDisconnectedNotificationOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
}
