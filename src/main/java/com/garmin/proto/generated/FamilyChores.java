/*
 * Holds the Protocol Buffers lite messages for chores, rewards and coins, and the request and
 * response pairs that carry them in both sync directions. Entity messages hold only numbers,
 * strings, flags and one enum. ChoreUpdates bundles them into seven repeated lists, and the upload
 * request and download response each embed one ChoreUpdates. Each message runs the same cycle: a
 * Builder fills a private object, build() returns it and keeps a copy, writeTo emits only set
 * fields after getSerializedSize caches the size, and parseFrom dispatches wire tags into a fresh
 * builder. Undefined enum numbers read from the wire leave their field unset.
 */
package com.garmin.proto.generated;

/**
 * Chores, rewards and coin messages the app syncs with the server.
 */
public final class FamilyChores {
  private FamilyChores() {}
  /**
   * The body is empty because no message in this class declares an extension, so the registry is
   * left as it is.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Repeat choices for a KidChoreSeries, written on the wire as the numbers 0 to 2. Where a
   * frequency is unset, initFields and clearFrequency fall back to values()[0], so getFrequency
   * still reports DAILY. Only hasFrequency tells the two cases apart.
   */
  public enum ChoreFrequency
      implements com.google.protobuf.Internal.EnumLite {
    DAILY(0, 0),
    WEEKLY(1, 1),
    EVERY_OTHER_WEEK(2, 2);

    public static final int DAILY_VALUE = 0;
    public static final int WEEKLY_VALUE = 1;
    public static final int EVERY_OTHER_WEEK_VALUE = 2;

    /**
     * Returns the wire number passed as the constructor's second argument. writeEnum and
     * computeEnumSize use this number, not ordinal().
     */
    public final int getNumber() { return value; }

    /**
     * Returns null for a number this enum does not define, so the parser can skip it.
     */
    public static ChoreFrequency valueOf(int value) {
      // Maps wire numbers back to constants. For example, 1 gives WEEKLY, and 3 or -1 give null.
      switch (value) {
        case 0: return DAILY;
        case 1: return WEEKLY;
        case 2: return EVERY_OTHER_WEEK;
        default: return null;
      }
    }

    /**
     * Lets library code turn a wire number into a constant. findValueByNumber below simply calls
     * valueOf, so number 3 gives null there too.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<ChoreFrequency>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<ChoreFrequency>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ChoreFrequency>() {
            public ChoreFrequency findValueByNumber(int number) {
              return ChoreFrequency.valueOf(number);
            }
          };

    /**
     * The wire number that getNumber reports; EVERY_OTHER_WEEK, for instance, holds 2.
     */
    private final int value;

    private ChoreFrequency(int index, int value) {
      this.value = value;
    }
  }

  /**
   * A chore the family defines once; kids get it through a KidChoreSeries.
   */
  public static final class FamilyChore extends
      com.google.protobuf.GeneratedMessageLite {
    // Use FamilyChore.newBuilder() to construct.
    private FamilyChore() {
      // Runs initFields, which does nothing for this type because every field is a scalar or
      // string with its own initializer.
      initFields();
    }
    /**
     * Used only for the default instance in the static block. Since initFields is empty here, the
     * result matches what the other constructor would give.
     */
    private FamilyChore(boolean noInit) {}

    /**
     * The shared empty chore returned by getDefaultInstance and compared by identity in mergeFrom.
     * It is assigned once, in the static block.
     */
    private static final FamilyChore defaultInstance;
    public static FamilyChore getDefaultInstance() {
      return defaultInstance;
    }

    public FamilyChore getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string uuid = 1;
    public static final int UUID_FIELD_NUMBER = 1;
    /**
     * The has-flag, not the value, decides presence. A uuid set to "" is still written and read
     * back with hasUuid true, while getUuid returns "" either way.
     */
    private boolean hasUuid;
    private java.lang.String uuid_ = "";
    public boolean hasUuid() { return hasUuid; }
    public java.lang.String getUuid() { return uuid_; }

    // optional string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private boolean hasName;
    /**
     * The name is kept as a Java String and written as UTF-8, so its wire size counts bytes, not
     * chars.
     */
    private java.lang.String name_ = "";
    public boolean hasName() { return hasName; }
    public java.lang.String getName() { return name_; }

    // optional int64 modified_date = 3;
    public static final int MODIFIED_DATE_FIELD_NUMBER = 3;
    private boolean hasModifiedDate;
    /**
     * Stored as a signed 64-bit number. 0 is only the default, so hasModifiedDate must be checked
     * to tell an unset value from an explicit 0.
     */
    private long modifiedDate_ = 0L;
    public boolean hasModifiedDate() { return hasModifiedDate; }
    public long getModifiedDate() { return modifiedDate_; }

    // optional bool is_archived = 4;
    public static final int IS_ARCHIVED_FIELD_NUMBER = 4;
    private boolean hasIsArchived;
    /**
     * Without the has-flag, a false value could not be told apart from an unset one.
     * setIsArchived(false) still sets hasIsArchived and puts 2 bytes on the wire.
     */
    private boolean isArchived_ = false;
    public boolean hasIsArchived() { return hasIsArchived; }
    public boolean getIsArchived() { return isArchived_; }

    // optional string archive_day = 5;
    public static final int ARCHIVE_DAY_FIELD_NUMBER = 5;
    private boolean hasArchiveDay;
    /**
     * Kept as plain text. Nothing in this class checks its format, so any string round-trips
     * unchanged.
     */
    private java.lang.String archiveDay_ = "";
    public boolean hasArchiveDay() { return hasArchiveDay; }
    public java.lang.String getArchiveDay() { return archiveDay_; }

    /**
     * Nothing to do here, because no field of this message is a nested message or an enum.
     */
    private void initFields() {
    }
    /**
     * Always true, so neither build() nor buildParsed() can throw an uninitialized-message error
     * for a chore.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before any field is written.
      getSerializedSize();
      // Fields go out in field-number order, 1 to 5, each only when its has-flag is set. Parsing
      // does not depend on that order.
      if (hasUuid()) {
        output.writeString(1, getUuid());
      }
      if (hasName()) {
        output.writeString(2, getName());
      }
      if (hasModifiedDate()) {
        output.writeInt64(3, getModifiedDate());
      }
      if (hasIsArchived()) {
        output.writeBool(4, getIsArchived());
      }
      if (hasArchiveDay()) {
        output.writeString(5, getArchiveDay());
      }
    }

    /**
     * -1 marks the size as not yet computed. The first call stores the total, and later calls
     * return it at once.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: a 36-character uuid (1+1+36 = 38 bytes), name "Dishes" (1+1+6 = 8) and
      // isArchived true (1+1 = 2) give 48 bytes.
      size = 0;
      if (hasUuid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUuid());
      }
      if (hasName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      if (hasModifiedDate()) {
        // A varint carries 7 bits per byte. A modified date of 300 costs 1 tag byte plus 2 bytes,
        // while any negative value costs 1 plus 10.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, getModifiedDate());
      }
      if (hasIsArchived()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, getIsArchived());
      }
      if (hasArchiveDay()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getArchiveDay());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Defers Java serialization to the replacement object the superclass supplies.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.FamilyChore parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Builds a new builder, merges the bytes and returns what buildParsed gives. The builder is
      // not reachable afterwards, so the returned chore cannot be changed through it.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyChore parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyChore parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyChore parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyChore parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyChore parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyChore parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyChore parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.FamilyChore parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream is read as a varint length followed by that many bytes. A null return is the
      // only sign of a clean end of stream.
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
     * Starts empty and copies in only the prototype's set fields. toBuilder relies on this to give
     * an editable copy of an existing chore.
     */
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.FamilyChore prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.FamilyChore, Builder> {
      /**
       * The chore being filled. Setters write its fields in place, and buildPartial gives this
       * same object away.
       */
      private com.garmin.proto.generated.FamilyChores.FamilyChore result;

      // Construct using com.garmin.proto.generated.FamilyChores.FamilyChore.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.FamilyChore();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.FamilyChore internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object rather than resetting flags, so a chore already returned by build()
       * keeps its values.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.FamilyChore();
        return this;
      }

      /**
       * Copies every set field into a fresh builder. Later setter calls on either builder do not
       * affect the other.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.FamilyChore getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.FamilyChore.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial here, since isInitialized never returns false.
       */
      public com.garmin.proto.generated.FamilyChores.FamilyChore build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Only the static parse methods call this. It reports a missing field as
       * InvalidProtocolBufferException, matching the parseFrom signatures.
       */
      private com.garmin.proto.generated.FamilyChores.FamilyChore buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Two calls in a row give two separate objects with equal fields, because the builder keeps
       * working on a copy after each call.
       */
      public com.garmin.proto.generated.FamilyChores.FamilyChore buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.FamilyChore returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.FamilyChore();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.FamilyChore other) {
        // A shortcut for the shared default instance only. Any other chore with no fields set
        // passes through and changes nothing.
        if (other == com.garmin.proto.generated.FamilyChores.FamilyChore.getDefaultInstance()) return this;
        if (other.hasUuid()) {
          setUuid(other.getUuid());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasModifiedDate()) {
          // Only set fields are copied. Merging a chore that has only name set into a builder
          // holding uuid and name keeps the uuid and replaces the name.
          setModifiedDate(other.getModifiedDate());
        }
        if (other.hasIsArchived()) {
          setIsArchived(other.getIsArchived());
        }
        if (other.hasArchiveDay()) {
          setArchiveDay(other.getArchiveDay());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag gives (field number << 3) | wire type, or 0 at the end of input. A 0 returns
          // the builder as filled so far.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips fields this code does not know, and known numbers sent with an unexpected
              // wire type. A false return, caused by an end-group tag, stops the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2 is the uuid as a length-delimited string. A repeated uuid in
            // the input overwrites the earlier one.
            case 10: {
              setUuid(input.readString());
              break;
            }
            case 18: {
              setName(input.readString());
              break;
            }
            // Tag 24 = (3 << 3) | 0 is the modified date as a varint, read into a long.
            case 24: {
              setModifiedDate(input.readInt64());
              break;
            }
            // Tag 32 = (4 << 3) | 0 is the archive flag. Tag 42 below is (5 << 3) | 2, the archive
            // day string.
            case 32: {
              setIsArchived(input.readBool());
              break;
            }
            case 42: {
              setArchiveDay(input.readString());
              break;
            }
          }
        }
      }


      // optional string uuid = 1;
      public boolean hasUuid() {
        return result.hasUuid();
      }
      public java.lang.String getUuid() {
        return result.getUuid();
      }
      public Builder setUuid(java.lang.String value) {
        // Null is rejected, and clearUuid is the way to unset the field.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUuid = true;
        result.uuid_ = value;
        return this;
      }
      public Builder clearUuid() {
        result.hasUuid = false;
        // Restores the default "" from the default instance together with a false flag, so hasUuid
        // and getUuid match a fresh builder.
        result.uuid_ = getDefaultInstance().getUuid();
        return this;
      }

      // optional string name = 2;
      public boolean hasName() {
        return result.hasName();
      }
      public java.lang.String getName() {
        return result.getName();
      }
      public Builder setName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasName = true;
        result.name_ = value;
        return this;
      }
      public Builder clearName() {
        result.hasName = false;
        result.name_ = getDefaultInstance().getName();
        return this;
      }

      // optional int64 modified_date = 3;
      public boolean hasModifiedDate() {
        return result.hasModifiedDate();
      }
      public long getModifiedDate() {
        return result.getModifiedDate();
      }
      /**
       * Takes a primitive, so there is no null check. Any long, negative included, is stored and
       * flagged as set.
       */
      public Builder setModifiedDate(long value) {
        result.hasModifiedDate = true;
        result.modifiedDate_ = value;
        return this;
      }
      public Builder clearModifiedDate() {
        result.hasModifiedDate = false;
        result.modifiedDate_ = getDefaultInstance().getModifiedDate();
        return this;
      }

      // optional bool is_archived = 4;
      public boolean hasIsArchived() {
        return result.hasIsArchived();
      }
      public boolean getIsArchived() {
        return result.getIsArchived();
      }
      /**
       * Sets the flag even for false, so an explicit false survives a round trip through the wire.
       */
      public Builder setIsArchived(boolean value) {
        result.hasIsArchived = true;
        result.isArchived_ = value;
        return this;
      }
      public Builder clearIsArchived() {
        result.hasIsArchived = false;
        result.isArchived_ = getDefaultInstance().getIsArchived();
        return this;
      }

      // optional string archive_day = 5;
      public boolean hasArchiveDay() {
        return result.hasArchiveDay();
      }
      public java.lang.String getArchiveDay() {
        return result.getArchiveDay();
      }
      public Builder setArchiveDay(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasArchiveDay = true;
        result.archiveDay_ = value;
        return this;
      }
      public Builder clearArchiveDay() {
        result.hasArchiveDay = false;
        result.archiveDay_ = getDefaultInstance().getArchiveDay();
        return this;
      }
    }

    static {
      // The default chore is created without initFields, then the enclosing class is made to
      // initialize, and then initFields runs on it.
      defaultInstance = new FamilyChore(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * How a chore repeats for one kid from start_day: frequency, the due days as a bit mask,
   * coins earned and an optional due time (seconds of the day) and alarm.
   */
  public static final class KidChoreSeries extends
      com.google.protobuf.GeneratedMessageLite {
    // Use KidChoreSeries.newBuilder() to construct.
    private KidChoreSeries() {
      // For a series, initFields also sets frequency_, so a new object reports DAILY from
      // getFrequency before anything is set.
      initFields();
    }
    /**
     * Leaves frequency_ null until the static block runs initFields on the default instance.
     */
    private KidChoreSeries(boolean noInit) {}

    private static final KidChoreSeries defaultInstance;
    public static KidChoreSeries getDefaultInstance() {
      return defaultInstance;
    }

    public KidChoreSeries getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 kid_id = 1;
    public static final int KID_ID_FIELD_NUMBER = 1;
    /**
     * A signed int32. A negative id would take 10 bytes on the wire, because int32 varints are
     * sign-extended to 64 bits.
     */
    private boolean hasKidId;
    private int kidId_ = 0;
    public boolean hasKidId() { return hasKidId; }
    public int getKidId() { return kidId_; }

    // optional string family_chore_id = 2;
    public static final int FAMILY_CHORE_ID_FIELD_NUMBER = 2;
    private boolean hasFamilyChoreId;
    /**
     * Holds the uuid of a FamilyChore as plain text. Nothing in this class checks that such a
     * chore exists.
     */
    private java.lang.String familyChoreId_ = "";
    public boolean hasFamilyChoreId() { return hasFamilyChoreId; }
    public java.lang.String getFamilyChoreId() { return familyChoreId_; }

    // optional bool is_enabled = 3;
    public static final int IS_ENABLED_FIELD_NUMBER = 3;
    private boolean hasIsEnabled;
    /**
     * A false value with the flag set is written and kept, so an explicitly disabled series
     * differs from one whose state was never sent.
     */
    private boolean isEnabled_ = false;
    public boolean hasIsEnabled() { return hasIsEnabled; }
    public boolean getIsEnabled() { return isEnabled_; }

    // optional int32 coin_value = 4;
    public static final int COIN_VALUE_FIELD_NUMBER = 4;
    private boolean hasCoinValue;
    /**
     * A signed int32 with no range check in the setter, so zero and negative coin values are
     * stored as given.
     */
    private int coinValue_ = 0;
    public boolean hasCoinValue() { return hasCoinValue; }
    public int getCoinValue() { return coinValue_; }

    // optional ChoreFrequency frequency = 5;
    public static final int FREQUENCY_FIELD_NUMBER = 5;
    private boolean hasFrequency;
    /**
     * Null only in an object made by the no-init constructor before initFields runs. Otherwise it
     * holds a constant even when hasFrequency is false.
     */
    private com.garmin.proto.generated.FamilyChores.ChoreFrequency frequency_;
    public boolean hasFrequency() { return hasFrequency; }
    public com.garmin.proto.generated.FamilyChores.ChoreFrequency getFrequency() { return frequency_; }

    // optional int32 due_days = 6;
    public static final int DUE_DAYS_FIELD_NUMBER = 6;
    private boolean hasDueDays;
    /**
     * Stored and sent as a plain int32. The setter neither masks nor checks the bits.
     */
    private int dueDays_ = 0;
    public boolean hasDueDays() { return hasDueDays; }
    public int getDueDays() { return dueDays_; }

    // optional int64 modified_date = 7;
    public static final int MODIFIED_DATE_FIELD_NUMBER = 7;
    private boolean hasModifiedDate;
    /**
     * A signed 64-bit value like the other modified_date fields in this class, sent as a varint
     * under tag 56.
     */
    private long modifiedDate_ = 0L;
    public boolean hasModifiedDate() { return hasModifiedDate; }
    public long getModifiedDate() { return modifiedDate_; }

    // optional string start_day = 8;
    public static final int START_DAY_FIELD_NUMBER = 8;
    private boolean hasStartDay;
    /**
     * A day kept as text. This class checks no format, so any string round-trips unchanged, and
     * the same holds for archive_day and created_day below.
     */
    private java.lang.String startDay_ = "";
    public boolean hasStartDay() { return hasStartDay; }
    public java.lang.String getStartDay() { return startDay_; }

    // optional string archive_day = 9;
    public static final int ARCHIVE_DAY_FIELD_NUMBER = 9;
    private boolean hasArchiveDay;
    private java.lang.String archiveDay_ = "";
    public boolean hasArchiveDay() { return hasArchiveDay; }
    public java.lang.String getArchiveDay() { return archiveDay_; }

    // optional string created_day = 10;
    public static final int CREATED_DAY_FIELD_NUMBER = 10;
    private boolean hasCreatedDay;
    private java.lang.String createdDay_ = "";
    public boolean hasCreatedDay() { return hasCreatedDay; }
    public java.lang.String getCreatedDay() { return createdDay_; }

    // optional int32 sort_order = 11;
    public static final int SORT_ORDER_FIELD_NUMBER = 11;
    private boolean hasSortOrder;
    /**
     * A plain int32 the class only stores and sends. No ordering is applied to it here.
     */
    private int sortOrder_ = 0;
    public boolean hasSortOrder() { return hasSortOrder; }
    public int getSortOrder() { return sortOrder_; }

    // optional int32 due_time = 12;
    public static final int DUE_TIME_FIELD_NUMBER = 12;
    private boolean hasDueTime;
    /**
     * Stored as given; a negative value is legal here and costs 10 bytes on the wire.
     */
    private int dueTime_ = 0;
    public boolean hasDueTime() { return hasDueTime; }
    public int getDueTime() { return dueTime_; }

    // optional string alarm_id = 13;
    public static final int ALARM_ID_FIELD_NUMBER = 13;
    private boolean hasAlarmId;
    /**
     * An identifier kept as text; this class does not look it up or check it.
     */
    private java.lang.String alarmId_ = "";
    public boolean hasAlarmId() { return hasAlarmId; }
    public java.lang.String getAlarmId() { return alarmId_; }

    private void initFields() {
      // values()[0] is DAILY, the first declared constant. The same expression in clearFrequency
      // keeps a cleared field and a fresh one identical.
      frequency_ = com.garmin.proto.generated.FamilyChores.ChoreFrequency.values()[0];
    }
    /**
     * Always true, so neither build nor parse ever rejects a series.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size before any field is written.
      getSerializedSize();
      // Fields go out in field-number order, 1 to 13, each only when its has-flag is set.
      if (hasKidId()) {
        output.writeInt32(1, getKidId());
      }
      if (hasFamilyChoreId()) {
        output.writeString(2, getFamilyChoreId());
      }
      if (hasIsEnabled()) {
        output.writeBool(3, getIsEnabled());
      }
      if (hasCoinValue()) {
        output.writeInt32(4, getCoinValue());
      }
      if (hasFrequency()) {
        // The enum is written by its number from getNumber. WEEKLY goes out as tag 40 followed by
        // the varint 1.
        output.writeEnum(5, getFrequency().getNumber());
      }
      if (hasDueDays()) {
        output.writeInt32(6, getDueDays());
      }
      if (hasModifiedDate()) {
        output.writeInt64(7, getModifiedDate());
      }
      if (hasStartDay()) {
        output.writeString(8, getStartDay());
      }
      if (hasArchiveDay()) {
        output.writeString(9, getArchiveDay());
      }
      if (hasCreatedDay()) {
        output.writeString(10, getCreatedDay());
      }
      if (hasSortOrder()) {
        output.writeInt32(11, getSortOrder());
      }
      if (hasDueTime()) {
        output.writeInt32(12, getDueTime());
      }
      if (hasAlarmId()) {
        output.writeString(13, getAlarmId());
      }
    }

    /**
     * -1 marks the size as not yet computed. The first call stores the total, and later calls
     * return it.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: kidId 5 (2 bytes), coinValue 10 (2), frequency WEEKLY (2), dueDays 62 (2)
      // and a 10-character start day (1+1+10 = 12) give 20 bytes.
      size = 0;
      if (hasKidId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getKidId());
      }
      if (hasFamilyChoreId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getFamilyChoreId());
      }
      if (hasIsEnabled()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, getIsEnabled());
      }
      if (hasCoinValue()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, getCoinValue());
      }
      if (hasFrequency()) {
        // computeEnumSize uses the enum number. Each constant here is 0 to 2, so a set frequency
        // costs 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, getFrequency().getNumber());
      }
      if (hasDueDays()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, getDueDays());
      }
      if (hasModifiedDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(7, getModifiedDate());
      }
      if (hasStartDay()) {
        // String sizes count UTF-8 bytes, not Java chars, so text with non-ASCII letters costs
        // more than its length.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getStartDay());
      }
      if (hasArchiveDay()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getArchiveDay());
      }
      if (hasCreatedDay()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getCreatedDay());
      }
      if (hasSortOrder()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, getSortOrder());
      }
      if (hasDueTime()) {
        // Field 12 still fits a 1-byte tag (12 << 3 = 96). A due time of 3600 needs a 2-byte
        // varint, so 3 bytes in all.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, getDueTime());
      }
      if (hasAlarmId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getAlarmId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Defers Java serialization to the superclass's replacement object.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.KidChoreSeries parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Like every parseFrom overload here, this merges all input into a new builder and returns
      // what buildParsed gives.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreSeries parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreSeries parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreSeries parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreSeries parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreSeries parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreSeries parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreSeries parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.KidChoreSeries parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream is read as a varint length, then that many bytes, so series can be read back to
      // back.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.KidChoreSeries prototype) {
      // Copies only the prototype's set fields. An unset frequency stays unset, and the new
      // builder still reports DAILY from initFields.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.KidChoreSeries, Builder> {
      /**
       * The series being filled. Setters write into it directly until buildPartial hands it out.
       */
      private com.garmin.proto.generated.FamilyChores.KidChoreSeries result;

      // Construct using com.garmin.proto.generated.FamilyChores.KidChoreSeries.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.KidChoreSeries();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.KidChoreSeries internalGetResult() {
        return result;
      }

      /**
       * The new object runs initFields, so the frequency goes back to DAILY with its flag false,
       * as in a fresh builder.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.KidChoreSeries();
        return this;
      }

      /**
       * Copies all set fields into a fresh builder. The enum constants and strings it shares are
       * never changed in place.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.KidChoreSeries getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.KidChoreSeries.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial, because isInitialized is always true.
       */
      public com.garmin.proto.generated.FamilyChores.KidChoreSeries build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * The parse-only variant, which signals a failed check as InvalidProtocolBufferException.
       */
      private com.garmin.proto.generated.FamilyChores.KidChoreSeries buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Hands out the filled object and keeps working on a copy, so the returned series is no
       * longer touched by this builder.
       */
      public com.garmin.proto.generated.FamilyChores.KidChoreSeries buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.KidChoreSeries returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.KidChoreSeries();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.KidChoreSeries other) {
        // Skips only the shared default instance, by identity. Other empty series fall through and
        // set nothing.
        if (other == com.garmin.proto.generated.FamilyChores.KidChoreSeries.getDefaultInstance()) return this;
        if (other.hasKidId()) {
          setKidId(other.getKidId());
        }
        if (other.hasFamilyChoreId()) {
          setFamilyChoreId(other.getFamilyChoreId());
        }
        if (other.hasIsEnabled()) {
          setIsEnabled(other.getIsEnabled());
        }
        if (other.hasCoinValue()) {
          setCoinValue(other.getCoinValue());
        }
        if (other.hasFrequency()) {
          // Copied only when set, and a set frequency always holds a constant, so the setter's
          // null check is not reached from here.
          setFrequency(other.getFrequency());
        }
        if (other.hasDueDays()) {
          setDueDays(other.getDueDays());
        }
        if (other.hasModifiedDate()) {
          setModifiedDate(other.getModifiedDate());
        }
        if (other.hasStartDay()) {
          setStartDay(other.getStartDay());
        }
        if (other.hasArchiveDay()) {
          setArchiveDay(other.getArchiveDay());
        }
        if (other.hasCreatedDay()) {
          setCreatedDay(other.getCreatedDay());
        }
        if (other.hasSortOrder()) {
          setSortOrder(other.getSortOrder());
        }
        if (other.hasDueTime()) {
          setDueTime(other.getDueTime());
        }
        if (other.hasAlarmId()) {
          setAlarmId(other.getAlarmId());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown fields and known numbers with a wrong wire type. An end-group tag
              // makes the call return false and ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 = (1 << 3) | 0 is the kid id as a varint.
            case 8: {
              setKidId(input.readInt32());
              break;
            }
            case 18: {
              setFamilyChoreId(input.readString());
              break;
            }
            case 24: {
              setIsEnabled(input.readBool());
              break;
            }
            case 32: {
              setCoinValue(input.readInt32());
              break;
            }
            // Tag 40 = (5 << 3) | 0. An undefined number such as 7 makes valueOf return null, and
            // the value is dropped: hasFrequency keeps its previous state, and nothing of the
            // number is kept for writing back.
            case 40: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyChores.ChoreFrequency value = com.garmin.proto.generated.FamilyChores.ChoreFrequency.valueOf(rawValue);
              if (value != null) {
                setFrequency(value);
              }
              break;
            }
            case 48: {
              setDueDays(input.readInt32());
              break;
            }
            case 56: {
              setModifiedDate(input.readInt64());
              break;
            }
            // Tag 66 = (8 << 3) | 2 is the start day string. Field 8 and above still use a 1-byte
            // tag up to field 15.
            case 66: {
              setStartDay(input.readString());
              break;
            }
            case 74: {
              setArchiveDay(input.readString());
              break;
            }
            case 82: {
              setCreatedDay(input.readString());
              break;
            }
            case 88: {
              setSortOrder(input.readInt32());
              break;
            }
            case 96: {
              setDueTime(input.readInt32());
              break;
            }
            // Tag 106 = (13 << 3) | 2 is the alarm id string, the highest field number in this
            // message.
            case 106: {
              setAlarmId(input.readString());
              break;
            }
          }
        }
      }


      // optional int32 kid_id = 1;
      public boolean hasKidId() {
        return result.hasKidId();
      }
      public int getKidId() {
        return result.getKidId();
      }
      public Builder setKidId(int value) {
        result.hasKidId = true;
        result.kidId_ = value;
        return this;
      }
      public Builder clearKidId() {
        result.hasKidId = false;
        result.kidId_ = getDefaultInstance().getKidId();
        return this;
      }

      // optional string family_chore_id = 2;
      public boolean hasFamilyChoreId() {
        return result.hasFamilyChoreId();
      }
      public java.lang.String getFamilyChoreId() {
        return result.getFamilyChoreId();
      }
      public Builder setFamilyChoreId(java.lang.String value) {
        // Null is rejected. clearFamilyChoreId unsets the field instead.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFamilyChoreId = true;
        result.familyChoreId_ = value;
        return this;
      }
      public Builder clearFamilyChoreId() {
        result.hasFamilyChoreId = false;
        result.familyChoreId_ = getDefaultInstance().getFamilyChoreId();
        return this;
      }

      // optional bool is_enabled = 3;
      public boolean hasIsEnabled() {
        return result.hasIsEnabled();
      }
      public boolean getIsEnabled() {
        return result.getIsEnabled();
      }
      public Builder setIsEnabled(boolean value) {
        result.hasIsEnabled = true;
        result.isEnabled_ = value;
        return this;
      }
      public Builder clearIsEnabled() {
        result.hasIsEnabled = false;
        result.isEnabled_ = getDefaultInstance().getIsEnabled();
        return this;
      }

      // optional int32 coin_value = 4;
      public boolean hasCoinValue() {
        return result.hasCoinValue();
      }
      public int getCoinValue() {
        return result.getCoinValue();
      }
      public Builder setCoinValue(int value) {
        result.hasCoinValue = true;
        result.coinValue_ = value;
        return this;
      }
      public Builder clearCoinValue() {
        result.hasCoinValue = false;
        result.coinValue_ = getDefaultInstance().getCoinValue();
        return this;
      }

      // optional ChoreFrequency frequency = 5;
      public boolean hasFrequency() {
        return result.hasFrequency();
      }
      public com.garmin.proto.generated.FamilyChores.ChoreFrequency getFrequency() {
        return result.getFrequency();
      }
      /**
       * Null is rejected here as well. clearFrequency, not null, unsets the field.
       */
      public Builder setFrequency(com.garmin.proto.generated.FamilyChores.ChoreFrequency value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFrequency = true;
        result.frequency_ = value;
        return this;
      }
      public Builder clearFrequency() {
        result.hasFrequency = false;
        // Resets directly to the first constant, DAILY, rather than reading the default instance.
        // The value is the same one initFields sets.
        result.frequency_ = com.garmin.proto.generated.FamilyChores.ChoreFrequency.values()[0];
        return this;
      }

      // optional int32 due_days = 6;
      public boolean hasDueDays() {
        return result.hasDueDays();
      }
      public int getDueDays() {
        return result.getDueDays();
      }
      /**
       * Any int is accepted; the setter does not mask or range-check the day bits.
       */
      public Builder setDueDays(int value) {
        result.hasDueDays = true;
        result.dueDays_ = value;
        return this;
      }
      public Builder clearDueDays() {
        result.hasDueDays = false;
        result.dueDays_ = getDefaultInstance().getDueDays();
        return this;
      }

      // optional int64 modified_date = 7;
      public boolean hasModifiedDate() {
        return result.hasModifiedDate();
      }
      public long getModifiedDate() {
        return result.getModifiedDate();
      }
      public Builder setModifiedDate(long value) {
        result.hasModifiedDate = true;
        result.modifiedDate_ = value;
        return this;
      }
      public Builder clearModifiedDate() {
        result.hasModifiedDate = false;
        result.modifiedDate_ = getDefaultInstance().getModifiedDate();
        return this;
      }

      // optional string start_day = 8;
      public boolean hasStartDay() {
        return result.hasStartDay();
      }
      public java.lang.String getStartDay() {
        return result.getStartDay();
      }
      public Builder setStartDay(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStartDay = true;
        result.startDay_ = value;
        return this;
      }
      public Builder clearStartDay() {
        result.hasStartDay = false;
        result.startDay_ = getDefaultInstance().getStartDay();
        return this;
      }

      // optional string archive_day = 9;
      public boolean hasArchiveDay() {
        return result.hasArchiveDay();
      }
      public java.lang.String getArchiveDay() {
        return result.getArchiveDay();
      }
      public Builder setArchiveDay(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasArchiveDay = true;
        result.archiveDay_ = value;
        return this;
      }
      public Builder clearArchiveDay() {
        result.hasArchiveDay = false;
        result.archiveDay_ = getDefaultInstance().getArchiveDay();
        return this;
      }

      // optional string created_day = 10;
      public boolean hasCreatedDay() {
        return result.hasCreatedDay();
      }
      public java.lang.String getCreatedDay() {
        return result.getCreatedDay();
      }
      public Builder setCreatedDay(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCreatedDay = true;
        result.createdDay_ = value;
        return this;
      }
      public Builder clearCreatedDay() {
        result.hasCreatedDay = false;
        result.createdDay_ = getDefaultInstance().getCreatedDay();
        return this;
      }

      // optional int32 sort_order = 11;
      public boolean hasSortOrder() {
        return result.hasSortOrder();
      }
      public int getSortOrder() {
        return result.getSortOrder();
      }
      public Builder setSortOrder(int value) {
        result.hasSortOrder = true;
        result.sortOrder_ = value;
        return this;
      }
      public Builder clearSortOrder() {
        result.hasSortOrder = false;
        result.sortOrder_ = getDefaultInstance().getSortOrder();
        return this;
      }

      // optional int32 due_time = 12;
      public boolean hasDueTime() {
        return result.hasDueTime();
      }
      public int getDueTime() {
        return result.getDueTime();
      }
      public Builder setDueTime(int value) {
        // Stored unchecked; any int, negative included, is accepted.
        result.hasDueTime = true;
        result.dueTime_ = value;
        return this;
      }
      public Builder clearDueTime() {
        result.hasDueTime = false;
        result.dueTime_ = getDefaultInstance().getDueTime();
        return this;
      }

      // optional string alarm_id = 13;
      public boolean hasAlarmId() {
        return result.hasAlarmId();
      }
      public java.lang.String getAlarmId() {
        return result.getAlarmId();
      }
      public Builder setAlarmId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAlarmId = true;
        result.alarmId_ = value;
        return this;
      }
      public Builder clearAlarmId() {
        result.hasAlarmId = false;
        result.alarmId_ = getDefaultInstance().getAlarmId();
        return this;
      }
    }

    static {
      // Creates the default series without initFields, makes the enclosing class initialize, and
      // then sets the DAILY default on it.
      defaultInstance = new KidChoreSeries(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * One day of a kid's chore: whether it was done, dismissed or marked done by the kid.
   */
  public static final class KidChoreOccurrence extends
      com.google.protobuf.GeneratedMessageLite {
    // Use KidChoreOccurrence.newBuilder() to construct.
    private KidChoreOccurrence() {
      // Calls initFields, which is empty because every field here has its own initializer.
      initFields();
    }
    private KidChoreOccurrence(boolean noInit) {}

    private static final KidChoreOccurrence defaultInstance;
    public static KidChoreOccurrence getDefaultInstance() {
      return defaultInstance;
    }

    public KidChoreOccurrence getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 kid_id = 1;
    public static final int KID_ID_FIELD_NUMBER = 1;
    /**
     * The kid this day record belongs to, as a signed int32. This class does not check it against
     * any series.
     */
    private boolean hasKidId;
    private int kidId_ = 0;
    public boolean hasKidId() { return hasKidId; }
    public int getKidId() { return kidId_; }

    // optional string family_chore_id = 2;
    public static final int FAMILY_CHORE_ID_FIELD_NUMBER = 2;
    private boolean hasFamilyChoreId;
    /**
     * Refers to a FamilyChore by its uuid as plain text; nothing here checks that it exists.
     */
    private java.lang.String familyChoreId_ = "";
    public boolean hasFamilyChoreId() { return hasFamilyChoreId; }
    public java.lang.String getFamilyChoreId() { return familyChoreId_; }

    // optional int32 coin_value = 3;
    public static final int COIN_VALUE_FIELD_NUMBER = 3;
    private boolean hasCoinValue;
    /**
     * Stored as a signed int32 with no range check, so the coin value of one day's record may
     * differ from the series' value.
     */
    private int coinValue_ = 0;
    public boolean hasCoinValue() { return hasCoinValue; }
    public int getCoinValue() { return coinValue_; }

    // optional int64 modified_date = 4;
    public static final int MODIFIED_DATE_FIELD_NUMBER = 4;
    private boolean hasModifiedDate;
    private long modifiedDate_ = 0L;
    public boolean hasModifiedDate() { return hasModifiedDate; }
    public long getModifiedDate() { return modifiedDate_; }

    // optional string day = 5;
    public static final int DAY_FIELD_NUMBER = 5;
    private boolean hasDay;
    /**
     * The day kept as text. Its format is not checked, so any string round-trips unchanged.
     */
    private java.lang.String day_ = "";
    public boolean hasDay() { return hasDay; }
    public java.lang.String getDay() { return day_; }

    // optional bool is_completed = 6;
    public static final int IS_COMPLETED_FIELD_NUMBER = 6;
    private boolean hasIsCompleted;
    /**
     * One of three independent flags. Nothing in this class ties completed, dismissed and
     * kid-complete together, so a record may carry any combination.
     */
    private boolean isCompleted_ = false;
    public boolean hasIsCompleted() { return hasIsCompleted; }
    public boolean getIsCompleted() { return isCompleted_; }

    // optional bool is_dismissed = 7;
    public static final int IS_DISMISSED_FIELD_NUMBER = 7;
    private boolean hasIsDismissed;
    private boolean isDismissed_ = false;
    public boolean hasIsDismissed() { return hasIsDismissed; }
    public boolean getIsDismissed() { return isDismissed_; }

    // optional bool is_kid_complete = 8;
    public static final int IS_KID_COMPLETE_FIELD_NUMBER = 8;
    private boolean hasIsKidComplete;
    private boolean isKidComplete_ = false;
    public boolean hasIsKidComplete() { return hasIsKidComplete; }
    public boolean getIsKidComplete() { return isKidComplete_; }

    /**
     * Nothing to set, since this message has no nested message or enum field.
     */
    private void initFields() {
    }
    /**
     * Always true, so building and parsing never fail on missing fields.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing.
      getSerializedSize();
      // Fields 1 to 8 are written in order, each only when flagged. An explicit false flag is
      // written like a true one.
      if (hasKidId()) {
        output.writeInt32(1, getKidId());
      }
      if (hasFamilyChoreId()) {
        output.writeString(2, getFamilyChoreId());
      }
      if (hasCoinValue()) {
        output.writeInt32(3, getCoinValue());
      }
      if (hasModifiedDate()) {
        output.writeInt64(4, getModifiedDate());
      }
      if (hasDay()) {
        output.writeString(5, getDay());
      }
      if (hasIsCompleted()) {
        output.writeBool(6, getIsCompleted());
      }
      if (hasIsDismissed()) {
        output.writeBool(7, getIsDismissed());
      }
      if (hasIsKidComplete()) {
        output.writeBool(8, getIsKidComplete());
      }
    }

    /**
     * -1 marks the size as not yet computed; the first call caches it.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: kidId 3 (2 bytes), a 36-character chore id (38), a 10-character day (12)
      // and isCompleted true (2) come to 54 bytes.
      size = 0;
      if (hasKidId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getKidId());
      }
      if (hasFamilyChoreId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getFamilyChoreId());
      }
      if (hasCoinValue()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, getCoinValue());
      }
      if (hasModifiedDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, getModifiedDate());
      }
      if (hasDay()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getDay());
      }
      if (hasIsCompleted()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, getIsCompleted());
      }
      if (hasIsDismissed()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, getIsDismissed());
      }
      if (hasIsKidComplete()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, getIsKidComplete());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.KidChoreOccurrence parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses a whole buffer through a new builder and buildParsed.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreOccurrence parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreOccurrence parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreOccurrence parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreOccurrence parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreOccurrence parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreOccurrence parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidChoreOccurrence parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.KidChoreOccurrence parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one varint-length-prefixed record; a null return marks the clean end of the stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.KidChoreOccurrence prototype) {
      // Copies only the set fields of the prototype into a new builder.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.KidChoreOccurrence, Builder> {
      /**
       * The record being filled; buildPartial hands this object out.
       */
      private com.garmin.proto.generated.FamilyChores.KidChoreOccurrence result;

      // Construct using com.garmin.proto.generated.FamilyChores.KidChoreOccurrence.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.KidChoreOccurrence();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.KidChoreOccurrence internalGetResult() {
        return result;
      }

      /**
       * Starts again from a new object, so a record returned earlier keeps its values.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.KidChoreOccurrence();
        return this;
      }

      /**
       * A separate builder with the same set fields. Edits to one do not show in the other.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.KidChoreOccurrence getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.KidChoreOccurrence.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial, since isInitialized always holds.
       */
      public com.garmin.proto.generated.FamilyChores.KidChoreOccurrence build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.KidChoreOccurrence buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the filled object and keeps a copy, so the builder can keep being used.
       */
      public com.garmin.proto.generated.FamilyChores.KidChoreOccurrence buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.KidChoreOccurrence returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.KidChoreOccurrence();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.KidChoreOccurrence other) {
        // Identity shortcut for the shared default instance only.
        if (other == com.garmin.proto.generated.FamilyChores.KidChoreOccurrence.getDefaultInstance()) return this;
        if (other.hasKidId()) {
          setKidId(other.getKidId());
        }
        if (other.hasFamilyChoreId()) {
          setFamilyChoreId(other.getFamilyChoreId());
        }
        if (other.hasCoinValue()) {
          setCoinValue(other.getCoinValue());
        }
        if (other.hasModifiedDate()) {
          setModifiedDate(other.getModifiedDate());
        }
        if (other.hasDay()) {
          setDay(other.getDay());
        }
        if (other.hasIsCompleted()) {
          // Copies the flag with its value, so a source holding an explicit false overwrites a
          // true here.
          setIsCompleted(other.getIsCompleted());
        }
        if (other.hasIsDismissed()) {
          setIsDismissed(other.getIsDismissed());
        }
        if (other.hasIsKidComplete()) {
          setIsKidComplete(other.getIsKidComplete());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown or mistyped fields are skipped; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              setKidId(input.readInt32());
              break;
            }
            case 18: {
              setFamilyChoreId(input.readString());
              break;
            }
            // Tag 24 = (3 << 3) | 0 carries coin_value here, while in KidChoreSeries the same tag
            // is is_enabled. Tags only have meaning within their own message.
            case 24: {
              setCoinValue(input.readInt32());
              break;
            }
            case 32: {
              setModifiedDate(input.readInt64());
              break;
            }
            // Tag 42 = (5 << 3) | 2 is the day string.
            case 42: {
              setDay(input.readString());
              break;
            }
            case 48: {
              setIsCompleted(input.readBool());
              break;
            }
            case 56: {
              setIsDismissed(input.readBool());
              break;
            }
            // Tag 64 = (8 << 3) | 0 is the kid-complete flag, the last field of this message.
            case 64: {
              setIsKidComplete(input.readBool());
              break;
            }
          }
        }
      }


      // optional int32 kid_id = 1;
      public boolean hasKidId() {
        return result.hasKidId();
      }
      public int getKidId() {
        return result.getKidId();
      }
      public Builder setKidId(int value) {
        result.hasKidId = true;
        result.kidId_ = value;
        return this;
      }
      public Builder clearKidId() {
        result.hasKidId = false;
        result.kidId_ = getDefaultInstance().getKidId();
        return this;
      }

      // optional string family_chore_id = 2;
      public boolean hasFamilyChoreId() {
        return result.hasFamilyChoreId();
      }
      public java.lang.String getFamilyChoreId() {
        return result.getFamilyChoreId();
      }
      public Builder setFamilyChoreId(java.lang.String value) {
        // Null is rejected. clearFamilyChoreId unsets the field.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFamilyChoreId = true;
        result.familyChoreId_ = value;
        return this;
      }
      public Builder clearFamilyChoreId() {
        result.hasFamilyChoreId = false;
        result.familyChoreId_ = getDefaultInstance().getFamilyChoreId();
        return this;
      }

      // optional int32 coin_value = 3;
      public boolean hasCoinValue() {
        return result.hasCoinValue();
      }
      public int getCoinValue() {
        return result.getCoinValue();
      }
      public Builder setCoinValue(int value) {
        result.hasCoinValue = true;
        result.coinValue_ = value;
        return this;
      }
      public Builder clearCoinValue() {
        result.hasCoinValue = false;
        result.coinValue_ = getDefaultInstance().getCoinValue();
        return this;
      }

      // optional int64 modified_date = 4;
      public boolean hasModifiedDate() {
        return result.hasModifiedDate();
      }
      public long getModifiedDate() {
        return result.getModifiedDate();
      }
      public Builder setModifiedDate(long value) {
        result.hasModifiedDate = true;
        result.modifiedDate_ = value;
        return this;
      }
      public Builder clearModifiedDate() {
        result.hasModifiedDate = false;
        result.modifiedDate_ = getDefaultInstance().getModifiedDate();
        return this;
      }

      // optional string day = 5;
      public boolean hasDay() {
        return result.hasDay();
      }
      public java.lang.String getDay() {
        return result.getDay();
      }
      /**
       * Null is rejected; any other string, the empty one included, is stored and flagged.
       */
      public Builder setDay(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasDay = true;
        result.day_ = value;
        return this;
      }
      public Builder clearDay() {
        result.hasDay = false;
        result.day_ = getDefaultInstance().getDay();
        return this;
      }

      // optional bool is_completed = 6;
      public boolean hasIsCompleted() {
        return result.hasIsCompleted();
      }
      public boolean getIsCompleted() {
        return result.getIsCompleted();
      }
      /**
       * Sets the flag even for false, so a record can carry an explicit false.
       */
      public Builder setIsCompleted(boolean value) {
        result.hasIsCompleted = true;
        result.isCompleted_ = value;
        return this;
      }
      public Builder clearIsCompleted() {
        result.hasIsCompleted = false;
        result.isCompleted_ = getDefaultInstance().getIsCompleted();
        return this;
      }

      // optional bool is_dismissed = 7;
      public boolean hasIsDismissed() {
        return result.hasIsDismissed();
      }
      public boolean getIsDismissed() {
        return result.getIsDismissed();
      }
      public Builder setIsDismissed(boolean value) {
        result.hasIsDismissed = true;
        result.isDismissed_ = value;
        return this;
      }
      public Builder clearIsDismissed() {
        result.hasIsDismissed = false;
        result.isDismissed_ = getDefaultInstance().getIsDismissed();
        return this;
      }

      // optional bool is_kid_complete = 8;
      public boolean hasIsKidComplete() {
        return result.hasIsKidComplete();
      }
      public boolean getIsKidComplete() {
        return result.getIsKidComplete();
      }
      public Builder setIsKidComplete(boolean value) {
        result.hasIsKidComplete = true;
        result.isKidComplete_ = value;
        return this;
      }
      public Builder clearIsKidComplete() {
        result.hasIsKidComplete = false;
        result.isKidComplete_ = getDefaultInstance().getIsKidComplete();
        return this;
      }
    }

    static {
      // The default record is created without initFields, then the enclosing class is made to
      // initialize, then initFields runs.
      defaultInstance = new KidChoreOccurrence(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A reward the family defines once; kids get it through a KidReward.
   */
  public static final class FamilyReward extends
      com.google.protobuf.GeneratedMessageLite {
    // Use FamilyReward.newBuilder() to construct.
    private FamilyReward() {
      // initFields is empty here, since every field has an initializer.
      initFields();
    }
    private FamilyReward(boolean noInit) {}

    /**
     * Shared empty reward, set once in the static block and used for identity checks in mergeFrom.
     */
    private static final FamilyReward defaultInstance;
    public static FamilyReward getDefaultInstance() {
      return defaultInstance;
    }

    public FamilyReward getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string uuid = 1;
    public static final int UUID_FIELD_NUMBER = 1;
    private boolean hasUuid;
    /**
     * The reward's identifier, kept as text. KidReward and KidRewardOccurrence refer to a reward
     * through a string field of their own.
     */
    private java.lang.String uuid_ = "";
    public boolean hasUuid() { return hasUuid; }
    public java.lang.String getUuid() { return uuid_; }

    // optional string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private boolean hasName;
    /**
     * Written as UTF-8, so the wire size grows with the byte count of the name.
     */
    private java.lang.String name_ = "";
    public boolean hasName() { return hasName; }
    public java.lang.String getName() { return name_; }

    // optional int64 modified_date = 3;
    public static final int MODIFIED_DATE_FIELD_NUMBER = 3;
    private boolean hasModifiedDate;
    /**
     * A signed 64-bit value; hasModifiedDate tells an explicit 0 from an unset field.
     */
    private long modifiedDate_ = 0L;
    public boolean hasModifiedDate() { return hasModifiedDate; }
    public long getModifiedDate() { return modifiedDate_; }

    // optional bool is_archived = 4;
    public static final int IS_ARCHIVED_FIELD_NUMBER = 4;
    private boolean hasIsArchived;
    /**
     * Has a has-flag like the other fields, so false is kept when set. Unlike FamilyChore, this
     * message carries no archive day.
     */
    private boolean isArchived_ = false;
    public boolean hasIsArchived() { return hasIsArchived; }
    public boolean getIsArchived() { return isArchived_; }

    /**
     * No nested message or enum field, so nothing to set.
     */
    private void initFields() {
    }
    /**
     * Always true; build and parse never reject a reward.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing.
      getSerializedSize();
      if (hasUuid()) {
        output.writeString(1, getUuid());
      }
      if (hasName()) {
        output.writeString(2, getName());
      }
      if (hasModifiedDate()) {
        output.writeInt64(3, getModifiedDate());
      }
      if (hasIsArchived()) {
        output.writeBool(4, getIsArchived());
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: a 36-character uuid (38 bytes), name "Movie night" (1+1+11 = 13) and
      // isArchived false (2) come to 53 bytes.
      size = 0;
      if (hasUuid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUuid());
      }
      if (hasName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      if (hasModifiedDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, getModifiedDate());
      }
      if (hasIsArchived()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, getIsArchived());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.FamilyReward parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Merges a whole buffer into a new builder and returns buildParsed's result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyReward parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyReward parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyReward parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyReward parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyReward parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyReward parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.FamilyReward parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.FamilyReward parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed reward; returns null at a clean end of stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.FamilyReward prototype) {
      // Copies only the prototype's set fields.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.FamilyReward, Builder> {
      /**
       * The reward being filled, handed out by buildPartial.
       */
      private com.garmin.proto.generated.FamilyChores.FamilyReward result;

      // Construct using com.garmin.proto.generated.FamilyChores.FamilyReward.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.FamilyReward();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.FamilyReward internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object, so earlier built rewards are untouched.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.FamilyReward();
        return this;
      }

      /**
       * An independent builder carrying the same set fields.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.FamilyReward getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.FamilyReward.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial.
       */
      public com.garmin.proto.generated.FamilyChores.FamilyReward build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.FamilyReward buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the filled object and keeps working on a copy.
       */
      public com.garmin.proto.generated.FamilyChores.FamilyReward buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.FamilyReward returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.FamilyReward();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.FamilyReward other) {
        // Skips only the shared default instance, by identity.
        if (other == com.garmin.proto.generated.FamilyChores.FamilyReward.getDefaultInstance()) return this;
        if (other.hasUuid()) {
          setUuid(other.getUuid());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasModifiedDate()) {
          setModifiedDate(other.getModifiedDate());
        }
        if (other.hasIsArchived()) {
          setIsArchived(other.getIsArchived());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown and mistyped fields; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2 is the uuid string. A later duplicate overwrites an earlier
            // one.
            case 10: {
              setUuid(input.readString());
              break;
            }
            case 18: {
              setName(input.readString());
              break;
            }
            // Tag 24 = (3 << 3) | 0 is modified_date, read as int64. Tag 32 below is the archive
            // flag.
            case 24: {
              setModifiedDate(input.readInt64());
              break;
            }
            case 32: {
              setIsArchived(input.readBool());
              break;
            }
          }
        }
      }


      // optional string uuid = 1;
      public boolean hasUuid() {
        return result.hasUuid();
      }
      public java.lang.String getUuid() {
        return result.getUuid();
      }
      public Builder setUuid(java.lang.String value) {
        // Null is rejected. clearUuid unsets the field.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUuid = true;
        result.uuid_ = value;
        return this;
      }
      public Builder clearUuid() {
        result.hasUuid = false;
        result.uuid_ = getDefaultInstance().getUuid();
        return this;
      }

      // optional string name = 2;
      public boolean hasName() {
        return result.hasName();
      }
      public java.lang.String getName() {
        return result.getName();
      }
      /**
       * Null is rejected. clearName puts back "" with a false flag.
       */
      public Builder setName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasName = true;
        result.name_ = value;
        return this;
      }
      public Builder clearName() {
        result.hasName = false;
        result.name_ = getDefaultInstance().getName();
        return this;
      }

      // optional int64 modified_date = 3;
      public boolean hasModifiedDate() {
        return result.hasModifiedDate();
      }
      public long getModifiedDate() {
        return result.getModifiedDate();
      }
      /**
       * Takes a primitive long, so there is no null check and any value is accepted.
       */
      public Builder setModifiedDate(long value) {
        result.hasModifiedDate = true;
        result.modifiedDate_ = value;
        return this;
      }
      public Builder clearModifiedDate() {
        result.hasModifiedDate = false;
        result.modifiedDate_ = getDefaultInstance().getModifiedDate();
        return this;
      }

      // optional bool is_archived = 4;
      public boolean hasIsArchived() {
        return result.hasIsArchived();
      }
      public boolean getIsArchived() {
        return result.getIsArchived();
      }
      public Builder setIsArchived(boolean value) {
        result.hasIsArchived = true;
        result.isArchived_ = value;
        return this;
      }
      public Builder clearIsArchived() {
        result.hasIsArchived = false;
        result.isArchived_ = getDefaultInstance().getIsArchived();
        return this;
      }
    }

    static {
      // Creates the default reward, makes the enclosing class initialize, then runs the empty
      // initFields.
      defaultInstance = new FamilyReward(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A reward offered to one kid, with its price in coins.
   */
  public static final class KidReward extends
      com.google.protobuf.GeneratedMessageLite {
    // Use KidReward.newBuilder() to construct.
    private KidReward() {
      // initFields is empty for this type.
      initFields();
    }
    private KidReward(boolean noInit) {}

    private static final KidReward defaultInstance;
    public static KidReward getDefaultInstance() {
      return defaultInstance;
    }

    public KidReward getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 kid_id = 1;
    public static final int KID_ID_FIELD_NUMBER = 1;
    private boolean hasKidId;
    /**
     * The kid the offer is for, as a signed int32; it is field 1 here but field 2 in
     * KidRewardOccurrence.
     */
    private int kidId_ = 0;
    public boolean hasKidId() { return hasKidId; }
    public int getKidId() { return kidId_; }

    // optional string family_reward_id = 2;
    public static final int FAMILY_REWARD_ID_FIELD_NUMBER = 2;
    private boolean hasFamilyRewardId;
    /**
     * Refers to a FamilyReward by its uuid as plain text. Nothing here checks that it exists.
     */
    private java.lang.String familyRewardId_ = "";
    public boolean hasFamilyRewardId() { return hasFamilyRewardId; }
    public java.lang.String getFamilyRewardId() { return familyRewardId_; }

    // optional bool is_enabled = 3;
    public static final int IS_ENABLED_FIELD_NUMBER = 3;
    private boolean hasIsEnabled;
    /**
     * Flagged like every field, so an explicitly disabled offer is written and read back as false
     * with hasIsEnabled true.
     */
    private boolean isEnabled_ = false;
    public boolean hasIsEnabled() { return hasIsEnabled; }
    public boolean getIsEnabled() { return isEnabled_; }

    // optional int32 coin_value = 4;
    public static final int COIN_VALUE_FIELD_NUMBER = 4;
    private boolean hasCoinValue;
    /**
     * The price as a signed int32; the setter does not check the range.
     */
    private int coinValue_ = 0;
    public boolean hasCoinValue() { return hasCoinValue; }
    public int getCoinValue() { return coinValue_; }

    // optional int64 modified_date = 5;
    public static final int MODIFIED_DATE_FIELD_NUMBER = 5;
    private boolean hasModifiedDate;
    private long modifiedDate_ = 0L;
    public boolean hasModifiedDate() { return hasModifiedDate; }
    public long getModifiedDate() { return modifiedDate_; }

    // optional string info = 6;
    public static final int INFO_FIELD_NUMBER = 6;
    private boolean hasInfo;
    /**
     * Free text written as UTF-8, with no length limit in this class.
     */
    private java.lang.String info_ = "";
    public boolean hasInfo() { return hasInfo; }
    public java.lang.String getInfo() { return info_; }

    // optional int32 image_id = 7;
    public static final int IMAGE_ID_FIELD_NUMBER = 7;
    private boolean hasImageId;
    /**
     * A plain int32 this class only stores and sends.
     */
    private int imageId_ = 0;
    public boolean hasImageId() { return hasImageId; }
    public int getImageId() { return imageId_; }

    // optional bool is_kid_complete = 8;
    public static final int IS_KID_COMPLETE_FIELD_NUMBER = 8;
    private boolean hasIsKidComplete;
    /**
     * An independent flag; nothing here links it to isEnabled.
     */
    private boolean isKidComplete_ = false;
    public boolean hasIsKidComplete() { return hasIsKidComplete; }
    public boolean getIsKidComplete() { return isKidComplete_; }

    /**
     * Nothing to set, since no field is a nested message or enum.
     */
    private void initFields() {
    }
    /**
     * Always true, so neither build nor parse can fail on missing fields.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing.
      getSerializedSize();
      // Fields 1 to 8 are written in order, each only when flagged.
      if (hasKidId()) {
        output.writeInt32(1, getKidId());
      }
      if (hasFamilyRewardId()) {
        output.writeString(2, getFamilyRewardId());
      }
      if (hasIsEnabled()) {
        output.writeBool(3, getIsEnabled());
      }
      if (hasCoinValue()) {
        output.writeInt32(4, getCoinValue());
      }
      if (hasModifiedDate()) {
        output.writeInt64(5, getModifiedDate());
      }
      if (hasInfo()) {
        output.writeString(6, getInfo());
      }
      if (hasImageId()) {
        output.writeInt32(7, getImageId());
      }
      if (hasIsKidComplete()) {
        output.writeBool(8, getIsKidComplete());
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: kidId 2 (2 bytes), a 36-character reward id (38), isEnabled true (2),
      // coinValue 50 (2) and info "Ice cream" (1+1+9 = 11) give 55 bytes.
      size = 0;
      if (hasKidId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getKidId());
      }
      if (hasFamilyRewardId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getFamilyRewardId());
      }
      if (hasIsEnabled()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, getIsEnabled());
      }
      if (hasCoinValue()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, getCoinValue());
      }
      if (hasModifiedDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, getModifiedDate());
      }
      if (hasInfo()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getInfo());
      }
      if (hasImageId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, getImageId());
      }
      if (hasIsKidComplete()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, getIsKidComplete());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.KidReward parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Merges a whole buffer through a new builder and buildParsed.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidReward parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidReward parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidReward parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidReward parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidReward parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidReward parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidReward parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.KidReward parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed offer, or returns null at a clean end of stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.KidReward prototype) {
      // Copies only the set fields of the prototype.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.KidReward, Builder> {
      /**
       * The offer being filled, handed out by buildPartial.
       */
      private com.garmin.proto.generated.FamilyChores.KidReward result;

      // Construct using com.garmin.proto.generated.FamilyChores.KidReward.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.KidReward();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.KidReward internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object, so earlier built offers stay unchanged.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.KidReward();
        return this;
      }

      /**
       * An independent builder with the same set fields.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.KidReward getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.KidReward.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial.
       */
      public com.garmin.proto.generated.FamilyChores.KidReward build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.KidReward buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the filled object and continues on a copy.
       */
      public com.garmin.proto.generated.FamilyChores.KidReward buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.KidReward returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.KidReward();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.KidReward other) {
        // Identity shortcut for the shared default instance.
        if (other == com.garmin.proto.generated.FamilyChores.KidReward.getDefaultInstance()) return this;
        if (other.hasKidId()) {
          setKidId(other.getKidId());
        }
        if (other.hasFamilyRewardId()) {
          setFamilyRewardId(other.getFamilyRewardId());
        }
        if (other.hasIsEnabled()) {
          setIsEnabled(other.getIsEnabled());
        }
        if (other.hasCoinValue()) {
          setCoinValue(other.getCoinValue());
        }
        if (other.hasModifiedDate()) {
          setModifiedDate(other.getModifiedDate());
        }
        if (other.hasInfo()) {
          setInfo(other.getInfo());
        }
        if (other.hasImageId()) {
          setImageId(other.getImageId());
        }
        if (other.hasIsKidComplete()) {
          // As with every flag here, the value is copied together with presence, so a source's
          // false replaces a true.
          setIsKidComplete(other.getIsKidComplete());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown and mistyped fields; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 = (1 << 3) | 0 is the kid id. Tag 18 below, (2 << 3) | 2, is the reward id
            // string.
            case 8: {
              setKidId(input.readInt32());
              break;
            }
            case 18: {
              setFamilyRewardId(input.readString());
              break;
            }
            case 24: {
              setIsEnabled(input.readBool());
              break;
            }
            case 32: {
              setCoinValue(input.readInt32());
              break;
            }
            // Tag 40 = (5 << 3) | 0 is modified_date here, read as int64, while in KidChoreSeries
            // the same tag carries the frequency enum.
            case 40: {
              setModifiedDate(input.readInt64());
              break;
            }
            // Tag 50 = (6 << 3) | 2 is the info string.
            case 50: {
              setInfo(input.readString());
              break;
            }
            // Tag 56 = (7 << 3) | 0 is the image id. Tag 64 is the kid-complete flag.
            case 56: {
              setImageId(input.readInt32());
              break;
            }
            case 64: {
              setIsKidComplete(input.readBool());
              break;
            }
          }
        }
      }


      // optional int32 kid_id = 1;
      public boolean hasKidId() {
        return result.hasKidId();
      }
      public int getKidId() {
        return result.getKidId();
      }
      public Builder setKidId(int value) {
        result.hasKidId = true;
        result.kidId_ = value;
        return this;
      }
      public Builder clearKidId() {
        result.hasKidId = false;
        result.kidId_ = getDefaultInstance().getKidId();
        return this;
      }

      // optional string family_reward_id = 2;
      public boolean hasFamilyRewardId() {
        return result.hasFamilyRewardId();
      }
      public java.lang.String getFamilyRewardId() {
        return result.getFamilyRewardId();
      }
      public Builder setFamilyRewardId(java.lang.String value) {
        // Null is rejected. clearFamilyRewardId unsets the field.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFamilyRewardId = true;
        result.familyRewardId_ = value;
        return this;
      }
      public Builder clearFamilyRewardId() {
        result.hasFamilyRewardId = false;
        result.familyRewardId_ = getDefaultInstance().getFamilyRewardId();
        return this;
      }

      // optional bool is_enabled = 3;
      public boolean hasIsEnabled() {
        return result.hasIsEnabled();
      }
      public boolean getIsEnabled() {
        return result.getIsEnabled();
      }
      public Builder setIsEnabled(boolean value) {
        result.hasIsEnabled = true;
        result.isEnabled_ = value;
        return this;
      }
      public Builder clearIsEnabled() {
        result.hasIsEnabled = false;
        result.isEnabled_ = getDefaultInstance().getIsEnabled();
        return this;
      }

      // optional int32 coin_value = 4;
      public boolean hasCoinValue() {
        return result.hasCoinValue();
      }
      public int getCoinValue() {
        return result.getCoinValue();
      }
      public Builder setCoinValue(int value) {
        result.hasCoinValue = true;
        result.coinValue_ = value;
        return this;
      }
      public Builder clearCoinValue() {
        result.hasCoinValue = false;
        result.coinValue_ = getDefaultInstance().getCoinValue();
        return this;
      }

      // optional int64 modified_date = 5;
      public boolean hasModifiedDate() {
        return result.hasModifiedDate();
      }
      public long getModifiedDate() {
        return result.getModifiedDate();
      }
      public Builder setModifiedDate(long value) {
        result.hasModifiedDate = true;
        result.modifiedDate_ = value;
        return this;
      }
      public Builder clearModifiedDate() {
        result.hasModifiedDate = false;
        result.modifiedDate_ = getDefaultInstance().getModifiedDate();
        return this;
      }

      // optional string info = 6;
      public boolean hasInfo() {
        return result.hasInfo();
      }
      public java.lang.String getInfo() {
        return result.getInfo();
      }
      /**
       * Null is rejected; "" is accepted and flagged as set.
       */
      public Builder setInfo(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasInfo = true;
        result.info_ = value;
        return this;
      }
      public Builder clearInfo() {
        result.hasInfo = false;
        result.info_ = getDefaultInstance().getInfo();
        return this;
      }

      // optional int32 image_id = 7;
      public boolean hasImageId() {
        return result.hasImageId();
      }
      public int getImageId() {
        return result.getImageId();
      }
      /**
       * Any int is stored and flagged; no lookup is done here.
       */
      public Builder setImageId(int value) {
        result.hasImageId = true;
        result.imageId_ = value;
        return this;
      }
      public Builder clearImageId() {
        result.hasImageId = false;
        result.imageId_ = getDefaultInstance().getImageId();
        return this;
      }

      // optional bool is_kid_complete = 8;
      public boolean hasIsKidComplete() {
        return result.hasIsKidComplete();
      }
      public boolean getIsKidComplete() {
        return result.getIsKidComplete();
      }
      public Builder setIsKidComplete(boolean value) {
        result.hasIsKidComplete = true;
        result.isKidComplete_ = value;
        return this;
      }
      public Builder clearIsKidComplete() {
        result.hasIsKidComplete = false;
        result.isKidComplete_ = getDefaultInstance().getIsKidComplete();
        return this;
      }
    }

    static {
      // Creates the default offer, makes the enclosing class initialize, then runs the empty
      // initFields.
      defaultInstance = new KidReward(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A reward a kid received, and the coins it cost.
   */
  public static final class KidRewardOccurrence extends
      com.google.protobuf.GeneratedMessageLite {
    // Use KidRewardOccurrence.newBuilder() to construct.
    private KidRewardOccurrence() {
      // initFields is empty for this type.
      initFields();
    }
    private KidRewardOccurrence(boolean noInit) {}

    private static final KidRewardOccurrence defaultInstance;
    public static KidRewardOccurrence getDefaultInstance() {
      return defaultInstance;
    }

    public KidRewardOccurrence getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string uuid = 1;
    public static final int UUID_FIELD_NUMBER = 1;
    private boolean hasUuid;
    /**
     * The record's own identifier, field 1 here, unlike KidReward, where field 1 is the kid id.
     */
    private java.lang.String uuid_ = "";
    public boolean hasUuid() { return hasUuid; }
    public java.lang.String getUuid() { return uuid_; }

    // optional int32 kid_id = 2;
    public static final int KID_ID_FIELD_NUMBER = 2;
    private boolean hasKidId;
    /**
     * The kid, as a signed int32 sent under tag 16.
     */
    private int kidId_ = 0;
    public boolean hasKidId() { return hasKidId; }
    public int getKidId() { return kidId_; }

    // optional string family_reward_id = 3;
    public static final int FAMILY_REWARD_ID_FIELD_NUMBER = 3;
    private boolean hasFamilyRewardId;
    /**
     * Refers to a FamilyReward by its uuid as plain text.
     */
    private java.lang.String familyRewardId_ = "";
    public boolean hasFamilyRewardId() { return hasFamilyRewardId; }
    public java.lang.String getFamilyRewardId() { return familyRewardId_; }

    // optional int32 coin_value = 4;
    public static final int COIN_VALUE_FIELD_NUMBER = 4;
    private boolean hasCoinValue;
    /**
     * The coins this occurrence cost, as a signed int32 with no range check.
     */
    private int coinValue_ = 0;
    public boolean hasCoinValue() { return hasCoinValue; }
    public int getCoinValue() { return coinValue_; }

    // optional int64 modified_date = 5;
    public static final int MODIFIED_DATE_FIELD_NUMBER = 5;
    private boolean hasModifiedDate;
    /**
     * Signed 64-bit; presence is tracked by its own flag.
     */
    private long modifiedDate_ = 0L;
    public boolean hasModifiedDate() { return hasModifiedDate; }
    public long getModifiedDate() { return modifiedDate_; }

    /**
     * Nothing to set; all fields have initializers.
     */
    private void initFields() {
    }
    /**
     * Always true; nothing is required.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing.
      getSerializedSize();
      if (hasUuid()) {
        output.writeString(1, getUuid());
      }
      if (hasKidId()) {
        output.writeInt32(2, getKidId());
      }
      if (hasFamilyRewardId()) {
        output.writeString(3, getFamilyRewardId());
      }
      if (hasCoinValue()) {
        output.writeInt32(4, getCoinValue());
      }
      if (hasModifiedDate()) {
        output.writeInt64(5, getModifiedDate());
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: a 36-character uuid (38 bytes), kidId 2 (2), a 36-character reward id (38)
      // and coinValue 50 (2) come to 80 bytes.
      size = 0;
      if (hasUuid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUuid());
      }
      if (hasKidId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getKidId());
      }
      if (hasFamilyRewardId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getFamilyRewardId());
      }
      if (hasCoinValue()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, getCoinValue());
      }
      if (hasModifiedDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, getModifiedDate());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.KidRewardOccurrence parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Merges a whole buffer into a new builder and returns buildParsed's result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidRewardOccurrence parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidRewardOccurrence parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidRewardOccurrence parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidRewardOccurrence parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidRewardOccurrence parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidRewardOccurrence parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.KidRewardOccurrence parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.KidRewardOccurrence parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed record; null marks a clean end of stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.KidRewardOccurrence prototype) {
      // Copies only the prototype's set fields.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.KidRewardOccurrence, Builder> {
      /**
       * The record being filled, handed out by buildPartial.
       */
      private com.garmin.proto.generated.FamilyChores.KidRewardOccurrence result;

      // Construct using com.garmin.proto.generated.FamilyChores.KidRewardOccurrence.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.KidRewardOccurrence();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.KidRewardOccurrence internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object, so earlier built records keep their values.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.KidRewardOccurrence();
        return this;
      }

      /**
       * An independent builder carrying the same set fields.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.KidRewardOccurrence getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.KidRewardOccurrence.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial.
       */
      public com.garmin.proto.generated.FamilyChores.KidRewardOccurrence build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.KidRewardOccurrence buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the filled object and continues on a copy.
       */
      public com.garmin.proto.generated.FamilyChores.KidRewardOccurrence buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.KidRewardOccurrence returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.KidRewardOccurrence();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.KidRewardOccurrence other) {
        // Skips only the shared default instance, by identity.
        if (other == com.garmin.proto.generated.FamilyChores.KidRewardOccurrence.getDefaultInstance()) return this;
        if (other.hasUuid()) {
          setUuid(other.getUuid());
        }
        if (other.hasKidId()) {
          setKidId(other.getKidId());
        }
        if (other.hasFamilyRewardId()) {
          setFamilyRewardId(other.getFamilyRewardId());
        }
        if (other.hasCoinValue()) {
          setCoinValue(other.getCoinValue());
        }
        if (other.hasModifiedDate()) {
          setModifiedDate(other.getModifiedDate());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown and mistyped fields; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2 is the uuid string.
            case 10: {
              setUuid(input.readString());
              break;
            }
            // Tag 16 = (2 << 3) | 0 is the kid id.
            case 16: {
              setKidId(input.readInt32());
              break;
            }
            // Tag 26 = (3 << 3) | 2 is the reward id string. Tags 32 and 40 below are coin value
            // and modified date.
            case 26: {
              setFamilyRewardId(input.readString());
              break;
            }
            case 32: {
              setCoinValue(input.readInt32());
              break;
            }
            case 40: {
              setModifiedDate(input.readInt64());
              break;
            }
          }
        }
      }


      // optional string uuid = 1;
      public boolean hasUuid() {
        return result.hasUuid();
      }
      public java.lang.String getUuid() {
        return result.getUuid();
      }
      public Builder setUuid(java.lang.String value) {
        // Null is rejected. clearUuid unsets the field.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUuid = true;
        result.uuid_ = value;
        return this;
      }
      public Builder clearUuid() {
        result.hasUuid = false;
        result.uuid_ = getDefaultInstance().getUuid();
        return this;
      }

      // optional int32 kid_id = 2;
      public boolean hasKidId() {
        return result.hasKidId();
      }
      public int getKidId() {
        return result.getKidId();
      }
      public Builder setKidId(int value) {
        result.hasKidId = true;
        result.kidId_ = value;
        return this;
      }
      public Builder clearKidId() {
        result.hasKidId = false;
        result.kidId_ = getDefaultInstance().getKidId();
        return this;
      }

      // optional string family_reward_id = 3;
      public boolean hasFamilyRewardId() {
        return result.hasFamilyRewardId();
      }
      public java.lang.String getFamilyRewardId() {
        return result.getFamilyRewardId();
      }
      public Builder setFamilyRewardId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFamilyRewardId = true;
        result.familyRewardId_ = value;
        return this;
      }
      public Builder clearFamilyRewardId() {
        result.hasFamilyRewardId = false;
        result.familyRewardId_ = getDefaultInstance().getFamilyRewardId();
        return this;
      }

      // optional int32 coin_value = 4;
      public boolean hasCoinValue() {
        return result.hasCoinValue();
      }
      public int getCoinValue() {
        return result.getCoinValue();
      }
      /**
       * Any int is stored unchecked and flagged as set.
       */
      public Builder setCoinValue(int value) {
        result.hasCoinValue = true;
        result.coinValue_ = value;
        return this;
      }
      public Builder clearCoinValue() {
        result.hasCoinValue = false;
        result.coinValue_ = getDefaultInstance().getCoinValue();
        return this;
      }

      // optional int64 modified_date = 5;
      public boolean hasModifiedDate() {
        return result.hasModifiedDate();
      }
      public long getModifiedDate() {
        return result.getModifiedDate();
      }
      public Builder setModifiedDate(long value) {
        result.hasModifiedDate = true;
        result.modifiedDate_ = value;
        return this;
      }
      public Builder clearModifiedDate() {
        result.hasModifiedDate = false;
        result.modifiedDate_ = getDefaultInstance().getModifiedDate();
        return this;
      }
    }

    static {
      // Creates the default record, makes the enclosing class initialize, then runs the empty
      // initFields.
      defaultInstance = new KidRewardOccurrence(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A change of a kid's coins made by hand.
   */
  public static final class Transaction extends
      com.google.protobuf.GeneratedMessageLite {
    // Use Transaction.newBuilder() to construct.
    private Transaction() {
      // initFields is empty for this type.
      initFields();
    }
    private Transaction(boolean noInit) {}

    private static final Transaction defaultInstance;
    public static Transaction getDefaultInstance() {
      return defaultInstance;
    }

    public Transaction getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string uuid = 1;
    public static final int UUID_FIELD_NUMBER = 1;
    private boolean hasUuid;
    /**
     * The transaction's identifier as plain text; nothing here checks it for uniqueness.
     */
    private java.lang.String uuid_ = "";
    public boolean hasUuid() { return hasUuid; }
    public java.lang.String getUuid() { return uuid_; }

    // optional int32 kid_id = 2;
    public static final int KID_ID_FIELD_NUMBER = 2;
    private boolean hasKidId;
    /**
     * The kid whose coins change, as a signed int32.
     */
    private int kidId_ = 0;
    public boolean hasKidId() { return hasKidId; }
    public int getKidId() { return kidId_; }

    // optional int32 coin_value = 3;
    public static final int COIN_VALUE_FIELD_NUMBER = 3;
    private boolean hasCoinValue;
    /**
     * A signed int32, so it can hold a decrease as well as an increase. A negative value costs 10
     * bytes of varint plus the tag.
     */
    private int coinValue_ = 0;
    public boolean hasCoinValue() { return hasCoinValue; }
    public int getCoinValue() { return coinValue_; }

    // optional int64 modified_date = 4;
    public static final int MODIFIED_DATE_FIELD_NUMBER = 4;
    private boolean hasModifiedDate;
    /**
     * Signed 64-bit with its own has-flag.
     */
    private long modifiedDate_ = 0L;
    public boolean hasModifiedDate() { return hasModifiedDate; }
    public long getModifiedDate() { return modifiedDate_; }

    /**
     * Nothing to set, since no field is a nested message or enum.
     */
    private void initFields() {
    }
    /**
     * Always true; build and parse never reject a transaction.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing.
      getSerializedSize();
      if (hasUuid()) {
        output.writeString(1, getUuid());
      }
      if (hasKidId()) {
        output.writeInt32(2, getKidId());
      }
      if (hasCoinValue()) {
        output.writeInt32(3, getCoinValue());
      }
      if (hasModifiedDate()) {
        output.writeInt64(4, getModifiedDate());
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: a 36-character uuid (38 bytes), kidId 4 (2) and coinValue -5 (1 + 10 = 11)
      // come to 51 bytes.
      size = 0;
      if (hasUuid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUuid());
      }
      if (hasKidId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getKidId());
      }
      if (hasCoinValue()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, getCoinValue());
      }
      if (hasModifiedDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, getModifiedDate());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.Transaction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Merges a whole buffer into a new builder and returns buildParsed's result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.Transaction parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.Transaction parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.Transaction parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.Transaction parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.Transaction parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.Transaction parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.Transaction parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.Transaction parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed transaction; null marks a clean end of stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.Transaction prototype) {
      // Copies only the prototype's set fields.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.Transaction, Builder> {
      /**
       * The transaction being filled, handed out by buildPartial.
       */
      private com.garmin.proto.generated.FamilyChores.Transaction result;

      // Construct using com.garmin.proto.generated.FamilyChores.Transaction.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.Transaction();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.Transaction internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object, so earlier built transactions stay unchanged.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.Transaction();
        return this;
      }

      /**
       * An independent builder with the same set fields.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.Transaction getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.Transaction.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial.
       */
      public com.garmin.proto.generated.FamilyChores.Transaction build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.Transaction buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the filled object and continues on a copy.
       */
      public com.garmin.proto.generated.FamilyChores.Transaction buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.Transaction returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.Transaction();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.Transaction other) {
        // Identity shortcut for the shared default instance.
        if (other == com.garmin.proto.generated.FamilyChores.Transaction.getDefaultInstance()) return this;
        if (other.hasUuid()) {
          setUuid(other.getUuid());
        }
        if (other.hasKidId()) {
          setKidId(other.getKidId());
        }
        if (other.hasCoinValue()) {
          setCoinValue(other.getCoinValue());
        }
        if (other.hasModifiedDate()) {
          setModifiedDate(other.getModifiedDate());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown and mistyped fields; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              setUuid(input.readString());
              break;
            }
            case 16: {
              setKidId(input.readInt32());
              break;
            }
            // Tag 24 = (3 << 3) | 0 is the coin change, read with readInt32, so a 10-byte negative
            // varint comes back as the original negative int.
            case 24: {
              setCoinValue(input.readInt32());
              break;
            }
            // Tag 32 = (4 << 3) | 0 is modified_date as int64.
            case 32: {
              setModifiedDate(input.readInt64());
              break;
            }
          }
        }
      }


      // optional string uuid = 1;
      public boolean hasUuid() {
        return result.hasUuid();
      }
      public java.lang.String getUuid() {
        return result.getUuid();
      }
      public Builder setUuid(java.lang.String value) {
        // Null is rejected. clearUuid unsets the field.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUuid = true;
        result.uuid_ = value;
        return this;
      }
      public Builder clearUuid() {
        result.hasUuid = false;
        result.uuid_ = getDefaultInstance().getUuid();
        return this;
      }

      // optional int32 kid_id = 2;
      public boolean hasKidId() {
        return result.hasKidId();
      }
      public int getKidId() {
        return result.getKidId();
      }
      public Builder setKidId(int value) {
        result.hasKidId = true;
        result.kidId_ = value;
        return this;
      }
      public Builder clearKidId() {
        result.hasKidId = false;
        result.kidId_ = getDefaultInstance().getKidId();
        return this;
      }

      // optional int32 coin_value = 3;
      public boolean hasCoinValue() {
        return result.hasCoinValue();
      }
      public int getCoinValue() {
        return result.getCoinValue();
      }
      /**
       * Any int, negative included, is stored and flagged as set.
       */
      public Builder setCoinValue(int value) {
        result.hasCoinValue = true;
        result.coinValue_ = value;
        return this;
      }
      public Builder clearCoinValue() {
        result.hasCoinValue = false;
        result.coinValue_ = getDefaultInstance().getCoinValue();
        return this;
      }

      // optional int64 modified_date = 4;
      public boolean hasModifiedDate() {
        return result.hasModifiedDate();
      }
      public long getModifiedDate() {
        return result.getModifiedDate();
      }
      public Builder setModifiedDate(long value) {
        result.hasModifiedDate = true;
        result.modifiedDate_ = value;
        return this;
      }
      public Builder clearModifiedDate() {
        result.hasModifiedDate = false;
        result.modifiedDate_ = getDefaultInstance().getModifiedDate();
        return this;
      }
    }

    static {
      // Creates the default transaction, makes the enclosing class initialize, then runs the empty
      // initFields.
      defaultInstance = new Transaction(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A kid's coin balance from before the chores the server still keeps.
   */
  public static final class BaseCoin extends
      com.google.protobuf.GeneratedMessageLite {
    // Use BaseCoin.newBuilder() to construct.
    private BaseCoin() {
      // initFields is empty for this type.
      initFields();
    }
    private BaseCoin(boolean noInit) {}

    private static final BaseCoin defaultInstance;
    public static BaseCoin getDefaultInstance() {
      return defaultInstance;
    }

    public BaseCoin getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 kid_id = 1;
    public static final int KID_ID_FIELD_NUMBER = 1;
    private boolean hasKidId;
    /**
     * The kid this balance belongs to, as a signed int32.
     */
    private int kidId_ = 0;
    public boolean hasKidId() { return hasKidId; }
    public int getKidId() { return kidId_; }

    // optional int64 coin_value = 2;
    public static final int COIN_VALUE_FIELD_NUMBER = 2;
    private boolean hasCoinValue;
    /**
     * An int64, unlike the int32 coin fields of the other messages, so a balance beyond the int
     * range fits. The getter returns a long.
     */
    private long coinValue_ = 0L;
    public boolean hasCoinValue() { return hasCoinValue; }
    public long getCoinValue() { return coinValue_; }

    /**
     * Nothing to set; both fields have initializers.
     */
    private void initFields() {
    }
    /**
     * Always true; nothing is required.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing.
      getSerializedSize();
      if (hasKidId()) {
        output.writeInt32(1, getKidId());
      }
      if (hasCoinValue()) {
        output.writeInt64(2, getCoinValue());
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: kidId 1 (2 bytes) and coinValue 1000 (1 tag byte + 2 varint bytes, since
      // 1000 is below 16384) give 5 bytes.
      size = 0;
      if (hasKidId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getKidId());
      }
      if (hasCoinValue()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, getCoinValue());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.BaseCoin parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Merges a whole buffer into a new builder and returns buildParsed's result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.BaseCoin parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.BaseCoin parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.BaseCoin parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.BaseCoin parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.BaseCoin parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.BaseCoin parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.BaseCoin parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.BaseCoin parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed balance; null marks a clean end of stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.BaseCoin prototype) {
      // Copies only the prototype's set fields.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.BaseCoin, Builder> {
      /**
       * The balance being filled, handed out by buildPartial.
       */
      private com.garmin.proto.generated.FamilyChores.BaseCoin result;

      // Construct using com.garmin.proto.generated.FamilyChores.BaseCoin.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.BaseCoin();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.BaseCoin internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object, so earlier built balances stay unchanged.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.BaseCoin();
        return this;
      }

      /**
       * An independent builder with the same set fields.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.BaseCoin getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.BaseCoin.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial.
       */
      public com.garmin.proto.generated.FamilyChores.BaseCoin build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.BaseCoin buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the filled object and continues on a copy.
       */
      public com.garmin.proto.generated.FamilyChores.BaseCoin buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.BaseCoin returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.BaseCoin();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.BaseCoin other) {
        // Identity shortcut for the shared default instance.
        if (other == com.garmin.proto.generated.FamilyChores.BaseCoin.getDefaultInstance()) return this;
        if (other.hasKidId()) {
          setKidId(other.getKidId());
        }
        if (other.hasCoinValue()) {
          setCoinValue(other.getCoinValue());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown and mistyped fields; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 = (1 << 3) | 0 is the kid id.
            case 8: {
              setKidId(input.readInt32());
              break;
            }
            // Tag 16 = (2 << 3) | 0 is the balance, read with readInt64 to match the long field.
            case 16: {
              setCoinValue(input.readInt64());
              break;
            }
          }
        }
      }


      // optional int32 kid_id = 1;
      public boolean hasKidId() {
        return result.hasKidId();
      }
      public int getKidId() {
        return result.getKidId();
      }
      public Builder setKidId(int value) {
        result.hasKidId = true;
        result.kidId_ = value;
        return this;
      }
      public Builder clearKidId() {
        result.hasKidId = false;
        result.kidId_ = getDefaultInstance().getKidId();
        return this;
      }

      // optional int64 coin_value = 2;
      public boolean hasCoinValue() {
        return result.hasCoinValue();
      }
      public long getCoinValue() {
        return result.getCoinValue();
      }
      /**
       * Takes a long, so there is no null check and no range check.
       */
      public Builder setCoinValue(long value) {
        result.hasCoinValue = true;
        result.coinValue_ = value;
        return this;
      }
      public Builder clearCoinValue() {
        result.hasCoinValue = false;
        result.coinValue_ = getDefaultInstance().getCoinValue();
        return this;
      }
    }

    static {
      // Creates the default balance, makes the enclosing class initialize, then runs the empty
      // initFields.
      defaultInstance = new BaseCoin(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Changed chores, rewards and coins, sent both ways when syncing.
   */
  public static final class ChoreUpdates extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ChoreUpdates.newBuilder() to construct.
    private ChoreUpdates() {
      // initFields is empty here; each list starts as the shared empty list from its initializer.
      initFields();
    }
    private ChoreUpdates(boolean noInit) {}

    private static final ChoreUpdates defaultInstance;
    public static ChoreUpdates getDefaultInstance() {
      return defaultInstance;
    }

    public ChoreUpdates getDefaultInstanceForType() {
      return defaultInstance;
    }

    // repeated FamilyChore family_chores = 1;
    public static final int FAMILY_CHORES_FIELD_NUMBER = 1;
    /**
     * Starts as Collections.emptyList(), which is the shared immutable EMPTY_LIST. The builder
     * replaces it with an ArrayList on the first add, and buildPartial wraps any other list as
     * unmodifiable, so a built message's lists cannot be changed by callers.
     */
    private java.util.List<com.garmin.proto.generated.FamilyChores.FamilyChore> familyChores_ =
      java.util.Collections.emptyList();
    /**
     * Returns the field itself, not a copy. For a built message this is either the shared empty
     * list or an unmodifiable wrapper.
     */
    public java.util.List<com.garmin.proto.generated.FamilyChores.FamilyChore> getFamilyChoresList() {
      return familyChores_;
    }
    /**
     * 0 for a message where nothing was added.
     */
    public int getFamilyChoresCount() { return familyChores_.size(); }
    /**
     * The index must be below getFamilyChoresCount(); otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public com.garmin.proto.generated.FamilyChores.FamilyChore getFamilyChores(int index) {
      return familyChores_.get(index);
    }

    // repeated KidChoreSeries chore_series = 2;
    public static final int CHORE_SERIES_FIELD_NUMBER = 2;
    /**
     * Same scheme as familyChores_: shared empty list first, then an ArrayList once something is
     * added.
     */
    private java.util.List<com.garmin.proto.generated.FamilyChores.KidChoreSeries> choreSeries_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyChores.KidChoreSeries> getChoreSeriesList() {
      return choreSeries_;
    }
    public int getChoreSeriesCount() { return choreSeries_.size(); }
    public com.garmin.proto.generated.FamilyChores.KidChoreSeries getChoreSeries(int index) {
      return choreSeries_.get(index);
    }

    // repeated KidChoreOccurrence chore_occurrences = 3;
    public static final int CHORE_OCCURRENCES_FIELD_NUMBER = 3;
    /**
     * Holds per-day chore records. Entries are kept in the order they were added or parsed.
     */
    private java.util.List<com.garmin.proto.generated.FamilyChores.KidChoreOccurrence> choreOccurrences_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyChores.KidChoreOccurrence> getChoreOccurrencesList() {
      return choreOccurrences_;
    }
    public int getChoreOccurrencesCount() { return choreOccurrences_.size(); }
    public com.garmin.proto.generated.FamilyChores.KidChoreOccurrence getChoreOccurrences(int index) {
      return choreOccurrences_.get(index);
    }

    // repeated FamilyReward family_rewards = 4;
    public static final int FAMILY_REWARDS_FIELD_NUMBER = 4;
    /**
     * Holds family rewards, following the same empty-then-ArrayList scheme.
     */
    private java.util.List<com.garmin.proto.generated.FamilyChores.FamilyReward> familyRewards_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyChores.FamilyReward> getFamilyRewardsList() {
      return familyRewards_;
    }
    public int getFamilyRewardsCount() { return familyRewards_.size(); }
    public com.garmin.proto.generated.FamilyChores.FamilyReward getFamilyRewards(int index) {
      return familyRewards_.get(index);
    }

    // repeated KidReward kid_rewards = 5;
    public static final int KID_REWARDS_FIELD_NUMBER = 5;
    /**
     * Holds kid reward offers, following the same empty-then-ArrayList scheme.
     */
    private java.util.List<com.garmin.proto.generated.FamilyChores.KidReward> kidRewards_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyChores.KidReward> getKidRewardsList() {
      return kidRewards_;
    }
    public int getKidRewardsCount() { return kidRewards_.size(); }
    public com.garmin.proto.generated.FamilyChores.KidReward getKidRewards(int index) {
      return kidRewards_.get(index);
    }

    // repeated KidRewardOccurrence kid_reward_occurrences = 6;
    public static final int KID_REWARD_OCCURRENCES_FIELD_NUMBER = 6;
    /**
     * Holds received rewards, following the same empty-then-ArrayList scheme.
     */
    private java.util.List<com.garmin.proto.generated.FamilyChores.KidRewardOccurrence> kidRewardOccurrences_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyChores.KidRewardOccurrence> getKidRewardOccurrencesList() {
      return kidRewardOccurrences_;
    }
    public int getKidRewardOccurrencesCount() { return kidRewardOccurrences_.size(); }
    public com.garmin.proto.generated.FamilyChores.KidRewardOccurrence getKidRewardOccurrences(int index) {
      return kidRewardOccurrences_.get(index);
    }

    // repeated Transaction transactions = 7;
    public static final int TRANSACTIONS_FIELD_NUMBER = 7;
    /**
     * Holds coin transactions; an empty list writes nothing on the wire.
     */
    private java.util.List<com.garmin.proto.generated.FamilyChores.Transaction> transactions_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyChores.Transaction> getTransactionsList() {
      return transactions_;
    }
    public int getTransactionsCount() { return transactions_.size(); }
    public com.garmin.proto.generated.FamilyChores.Transaction getTransactions(int index) {
      return transactions_.get(index);
    }

    /**
     * Nothing to set, because the lists already start as the empty list.
     */
    private void initFields() {
    }
    /**
     * Always true; no element or list is required.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches this message's size and, through computeMessageSize, each element's size before the
      // length prefixes are written.
      getSerializedSize();
      // Each element is written as its own field-1 entry with a length prefix. List order is kept,
      // and an empty list writes nothing.
      for (com.garmin.proto.generated.FamilyChores.FamilyChore element : getFamilyChoresList()) {
        output.writeMessage(1, element);
      }
      for (com.garmin.proto.generated.FamilyChores.KidChoreSeries element : getChoreSeriesList()) {
        output.writeMessage(2, element);
      }
      for (com.garmin.proto.generated.FamilyChores.KidChoreOccurrence element : getChoreOccurrencesList()) {
        output.writeMessage(3, element);
      }
      for (com.garmin.proto.generated.FamilyChores.FamilyReward element : getFamilyRewardsList()) {
        output.writeMessage(4, element);
      }
      for (com.garmin.proto.generated.FamilyChores.KidReward element : getKidRewardsList()) {
        output.writeMessage(5, element);
      }
      for (com.garmin.proto.generated.FamilyChores.KidRewardOccurrence element : getKidRewardOccurrencesList()) {
        output.writeMessage(6, element);
      }
      // Transactions go last as field 7, after the six other lists in field-number order.
      for (com.garmin.proto.generated.FamilyChores.Transaction element : getTransactionsList()) {
        output.writeMessage(7, element);
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: two 48-byte chores cost (1 + 1 + 48) × 2 = 100 bytes, and one 51-byte
      // transaction adds 1 + 1 + 51 = 53, for 153 in all.
      size = 0;
      for (com.garmin.proto.generated.FamilyChores.FamilyChore element : getFamilyChoresList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, element);
      }
      for (com.garmin.proto.generated.FamilyChores.KidChoreSeries element : getChoreSeriesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, element);
      }
      for (com.garmin.proto.generated.FamilyChores.KidChoreOccurrence element : getChoreOccurrencesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, element);
      }
      for (com.garmin.proto.generated.FamilyChores.FamilyReward element : getFamilyRewardsList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, element);
      }
      for (com.garmin.proto.generated.FamilyChores.KidReward element : getKidRewardsList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, element);
      }
      for (com.garmin.proto.generated.FamilyChores.KidRewardOccurrence element : getKidRewardOccurrencesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, element);
      }
      for (com.garmin.proto.generated.FamilyChores.Transaction element : getTransactionsList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, element);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.ChoreUpdates parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Merges a whole buffer into a new builder and returns buildParsed's result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreUpdates parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreUpdates parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreUpdates parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreUpdates parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreUpdates parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreUpdates parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreUpdates parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.ChoreUpdates parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed update set; null marks a clean end of stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.ChoreUpdates prototype) {
      // Starts empty and appends the prototype's list elements, so the new builder holds its own
      // ArrayLists with the same element objects.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.ChoreUpdates, Builder> {
      /**
       * The update set being filled. Its lists are ArrayLists or the shared empty list, never the
       * unmodifiable wrappers.
       */
      private com.garmin.proto.generated.FamilyChores.ChoreUpdates result;

      // Construct using com.garmin.proto.generated.FamilyChores.ChoreUpdates.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.ChoreUpdates();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.ChoreUpdates internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object whose lists are empty again.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.ChoreUpdates();
        return this;
      }

      /**
       * The clone gets new ArrayLists holding the same element messages, so adding to one builder
       * does not change the other.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.ChoreUpdates getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.ChoreUpdates.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial.
       */
      public com.garmin.proto.generated.FamilyChores.ChoreUpdates build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.ChoreUpdates buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Freezes each list, then hands out the object and rebuilds a working copy through
       * mergeFrom, which gives the builder fresh ArrayLists.
       */
      public com.garmin.proto.generated.FamilyChores.ChoreUpdates buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // The shared empty list is left as it is, since it is already immutable. Any other list is
        // wrapped, so callers of the built message cannot add to it.
        if (result.familyChores_ != java.util.Collections.EMPTY_LIST) {
          result.familyChores_ =
            java.util.Collections.unmodifiableList(result.familyChores_);
        }
        if (result.choreSeries_ != java.util.Collections.EMPTY_LIST) {
          result.choreSeries_ =
            java.util.Collections.unmodifiableList(result.choreSeries_);
        }
        if (result.choreOccurrences_ != java.util.Collections.EMPTY_LIST) {
          result.choreOccurrences_ =
            java.util.Collections.unmodifiableList(result.choreOccurrences_);
        }
        if (result.familyRewards_ != java.util.Collections.EMPTY_LIST) {
          result.familyRewards_ =
            java.util.Collections.unmodifiableList(result.familyRewards_);
        }
        if (result.kidRewards_ != java.util.Collections.EMPTY_LIST) {
          result.kidRewards_ =
            java.util.Collections.unmodifiableList(result.kidRewards_);
        }
        if (result.kidRewardOccurrences_ != java.util.Collections.EMPTY_LIST) {
          result.kidRewardOccurrences_ =
            java.util.Collections.unmodifiableList(result.kidRewardOccurrences_);
        }
        if (result.transactions_ != java.util.Collections.EMPTY_LIST) {
          result.transactions_ =
            java.util.Collections.unmodifiableList(result.transactions_);
        }
        // Only after all seven lists are wrapped is the object handed out.
        com.garmin.proto.generated.FamilyChores.ChoreUpdates returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.ChoreUpdates();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.ChoreUpdates other) {
        // Identity shortcut for the shared default instance. Other empty messages pass through and
        // append nothing.
        if (other == com.garmin.proto.generated.FamilyChores.ChoreUpdates.getDefaultInstance()) return this;
        // Lists are appended, not replaced. Merging two chores into a builder that holds three
        // leaves five, in that order.
        if (!other.familyChores_.isEmpty()) {
          // The field may still hold the immutable empty list, so it is swapped for an ArrayList
          // before addAll.
          if (result.familyChores_.isEmpty()) {
            result.familyChores_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.FamilyChore>();
          }
          result.familyChores_.addAll(other.familyChores_);
        }
        if (!other.choreSeries_.isEmpty()) {
          if (result.choreSeries_.isEmpty()) {
            result.choreSeries_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidChoreSeries>();
          }
          result.choreSeries_.addAll(other.choreSeries_);
        }
        if (!other.choreOccurrences_.isEmpty()) {
          if (result.choreOccurrences_.isEmpty()) {
            result.choreOccurrences_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidChoreOccurrence>();
          }
          result.choreOccurrences_.addAll(other.choreOccurrences_);
        }
        if (!other.familyRewards_.isEmpty()) {
          if (result.familyRewards_.isEmpty()) {
            result.familyRewards_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.FamilyReward>();
          }
          result.familyRewards_.addAll(other.familyRewards_);
        }
        if (!other.kidRewards_.isEmpty()) {
          if (result.kidRewards_.isEmpty()) {
            result.kidRewards_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidReward>();
          }
          result.kidRewards_.addAll(other.kidRewards_);
        }
        if (!other.kidRewardOccurrences_.isEmpty()) {
          if (result.kidRewardOccurrences_.isEmpty()) {
            result.kidRewardOccurrences_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidRewardOccurrence>();
          }
          result.kidRewardOccurrences_.addAll(other.kidRewardOccurrences_);
        }
        if (!other.transactions_.isEmpty()) {
          if (result.transactions_.isEmpty()) {
            result.transactions_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.Transaction>();
          }
          result.transactions_.addAll(other.transactions_);
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown and mistyped fields; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2. Each occurrence is parsed into a new chore and appended, so
            // three entries in the stream become three list elements.
            case 10: {
              com.garmin.proto.generated.FamilyChores.FamilyChore.Builder subBuilder = com.garmin.proto.generated.FamilyChores.FamilyChore.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial is used because the element came straight from the stream. For these
              // element types isInitialized is always true anyway.
              addFamilyChores(subBuilder.buildPartial());
              break;
            }
            // Tag 18 = (2 << 3) | 2 appends one chore series per occurrence.
            case 18: {
              com.garmin.proto.generated.FamilyChores.KidChoreSeries.Builder subBuilder = com.garmin.proto.generated.FamilyChores.KidChoreSeries.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addChoreSeries(subBuilder.buildPartial());
              break;
            }
            // Tag 26 = (3 << 3) | 2 appends one chore occurrence per entry.
            case 26: {
              com.garmin.proto.generated.FamilyChores.KidChoreOccurrence.Builder subBuilder = com.garmin.proto.generated.FamilyChores.KidChoreOccurrence.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addChoreOccurrences(subBuilder.buildPartial());
              break;
            }
            // Tag 34 = (4 << 3) | 2 appends one family reward per entry.
            case 34: {
              com.garmin.proto.generated.FamilyChores.FamilyReward.Builder subBuilder = com.garmin.proto.generated.FamilyChores.FamilyReward.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addFamilyRewards(subBuilder.buildPartial());
              break;
            }
            // Tag 42 = (5 << 3) | 2 appends one kid reward per entry.
            case 42: {
              com.garmin.proto.generated.FamilyChores.KidReward.Builder subBuilder = com.garmin.proto.generated.FamilyChores.KidReward.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addKidRewards(subBuilder.buildPartial());
              break;
            }
            // Tag 50 = (6 << 3) | 2 appends one received reward per entry.
            case 50: {
              com.garmin.proto.generated.FamilyChores.KidRewardOccurrence.Builder subBuilder = com.garmin.proto.generated.FamilyChores.KidRewardOccurrence.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addKidRewardOccurrences(subBuilder.buildPartial());
              break;
            }
            // Tag 58 = (7 << 3) | 2 appends one transaction per entry.
            case 58: {
              com.garmin.proto.generated.FamilyChores.Transaction.Builder subBuilder = com.garmin.proto.generated.FamilyChores.Transaction.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addTransactions(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // repeated FamilyChore family_chores = 1;
      public java.util.List<com.garmin.proto.generated.FamilyChores.FamilyChore> getFamilyChoresList() {
        // A read-only view of whichever list the field holds at call time. The first add swaps the
        // empty list for a new ArrayList, so a view taken while the list is empty stays empty.
        return java.util.Collections.unmodifiableList(result.familyChores_);
      }
      public int getFamilyChoresCount() {
        return result.getFamilyChoresCount();
      }
      public com.garmin.proto.generated.FamilyChores.FamilyChore getFamilyChores(int index) {
        return result.getFamilyChores(index);
      }
      /**
       * Replaces an existing element. The index must already exist, below getFamilyChoresCount();
       * this method never grows the list.
       */
      public Builder setFamilyChores(int index, com.garmin.proto.generated.FamilyChores.FamilyChore value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.familyChores_.set(index, value);
        return this;
      }
      /**
       * Null is rejected before the list is touched.
       */
      public Builder addFamilyChores(com.garmin.proto.generated.FamilyChores.FamilyChore value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Swaps the immutable empty list for an ArrayList on the first add.
        if (result.familyChores_.isEmpty()) {
          result.familyChores_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.FamilyChore>();
        }
        result.familyChores_.add(value);
        return this;
      }
      /**
       * Builds the given builder at call time, so later changes to it are not seen here.
       */
      public Builder addFamilyChores(com.garmin.proto.generated.FamilyChores.FamilyChore.Builder builderForValue) {
        if (result.familyChores_.isEmpty()) {
          result.familyChores_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.FamilyChore>();
        }
        result.familyChores_.add(builderForValue.build());
        return this;
      }
      /**
       * Makes sure the list is a mutable ArrayList, then passes the values to the library's
       * addAll, which appends them.
       */
      public Builder addAllFamilyChores(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyChores.FamilyChore> values) {
        if (result.familyChores_.isEmpty()) {
          result.familyChores_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.FamilyChore>();
        }
        super.addAll(values, result.familyChores_);
        return this;
      }
      /**
       * Resets to the shared empty list rather than clearing in place, so a view returned earlier
       * keeps showing the old elements.
       */
      public Builder clearFamilyChores() {
        result.familyChores_ = java.util.Collections.emptyList();
        return this;
      }

      // repeated KidChoreSeries chore_series = 2;
      public java.util.List<com.garmin.proto.generated.FamilyChores.KidChoreSeries> getChoreSeriesList() {
        // A read-only view over the series list, with the same caveat as getFamilyChoresList about
        // views taken while the list is empty.
        return java.util.Collections.unmodifiableList(result.choreSeries_);
      }
      public int getChoreSeriesCount() {
        return result.getChoreSeriesCount();
      }
      public com.garmin.proto.generated.FamilyChores.KidChoreSeries getChoreSeries(int index) {
        return result.getChoreSeries(index);
      }
      /**
       * The index must exist already; this method never grows the list.
       */
      public Builder setChoreSeries(int index, com.garmin.proto.generated.FamilyChores.KidChoreSeries value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.choreSeries_.set(index, value);
        return this;
      }
      /**
       * Null is rejected. The first add replaces the immutable empty list with an ArrayList.
       */
      public Builder addChoreSeries(com.garmin.proto.generated.FamilyChores.KidChoreSeries value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.choreSeries_.isEmpty()) {
          result.choreSeries_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidChoreSeries>();
        }
        result.choreSeries_.add(value);
        return this;
      }
      public Builder addChoreSeries(com.garmin.proto.generated.FamilyChores.KidChoreSeries.Builder builderForValue) {
        if (result.choreSeries_.isEmpty()) {
          result.choreSeries_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidChoreSeries>();
        }
        result.choreSeries_.add(builderForValue.build());
        return this;
      }
      /**
       * Ensures an ArrayList, then appends through the library's addAll.
       */
      public Builder addAllChoreSeries(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyChores.KidChoreSeries> values) {
        if (result.choreSeries_.isEmpty()) {
          result.choreSeries_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidChoreSeries>();
        }
        super.addAll(values, result.choreSeries_);
        return this;
      }
      /**
       * Drops all series by going back to the shared empty list.
       */
      public Builder clearChoreSeries() {
        result.choreSeries_ = java.util.Collections.emptyList();
        return this;
      }

      // repeated KidChoreOccurrence chore_occurrences = 3;
      public java.util.List<com.garmin.proto.generated.FamilyChores.KidChoreOccurrence> getChoreOccurrencesList() {
        // A read-only view over the occurrence list as it is at call time.
        return java.util.Collections.unmodifiableList(result.choreOccurrences_);
      }
      public int getChoreOccurrencesCount() {
        return result.getChoreOccurrencesCount();
      }
      public com.garmin.proto.generated.FamilyChores.KidChoreOccurrence getChoreOccurrences(int index) {
        return result.getChoreOccurrences(index);
      }
      public Builder setChoreOccurrences(int index, com.garmin.proto.generated.FamilyChores.KidChoreOccurrence value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.choreOccurrences_.set(index, value);
        return this;
      }
      /**
       * Null is rejected. The first add swaps in a mutable list.
       */
      public Builder addChoreOccurrences(com.garmin.proto.generated.FamilyChores.KidChoreOccurrence value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.choreOccurrences_.isEmpty()) {
          result.choreOccurrences_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidChoreOccurrence>();
        }
        result.choreOccurrences_.add(value);
        return this;
      }
      public Builder addChoreOccurrences(com.garmin.proto.generated.FamilyChores.KidChoreOccurrence.Builder builderForValue) {
        if (result.choreOccurrences_.isEmpty()) {
          result.choreOccurrences_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidChoreOccurrence>();
        }
        result.choreOccurrences_.add(builderForValue.build());
        return this;
      }
      /**
       * Ensures an ArrayList, then appends through the library's addAll.
       */
      public Builder addAllChoreOccurrences(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyChores.KidChoreOccurrence> values) {
        if (result.choreOccurrences_.isEmpty()) {
          result.choreOccurrences_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidChoreOccurrence>();
        }
        super.addAll(values, result.choreOccurrences_);
        return this;
      }
      public Builder clearChoreOccurrences() {
        result.choreOccurrences_ = java.util.Collections.emptyList();
        return this;
      }

      // repeated FamilyReward family_rewards = 4;
      public java.util.List<com.garmin.proto.generated.FamilyChores.FamilyReward> getFamilyRewardsList() {
        // A read-only view over the reward list as it is at call time.
        return java.util.Collections.unmodifiableList(result.familyRewards_);
      }
      public int getFamilyRewardsCount() {
        return result.getFamilyRewardsCount();
      }
      public com.garmin.proto.generated.FamilyChores.FamilyReward getFamilyRewards(int index) {
        return result.getFamilyRewards(index);
      }
      public Builder setFamilyRewards(int index, com.garmin.proto.generated.FamilyChores.FamilyReward value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.familyRewards_.set(index, value);
        return this;
      }
      /**
       * Null is rejected; the element is appended at the end.
       */
      public Builder addFamilyRewards(com.garmin.proto.generated.FamilyChores.FamilyReward value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.familyRewards_.isEmpty()) {
          result.familyRewards_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.FamilyReward>();
        }
        result.familyRewards_.add(value);
        return this;
      }
      public Builder addFamilyRewards(com.garmin.proto.generated.FamilyChores.FamilyReward.Builder builderForValue) {
        if (result.familyRewards_.isEmpty()) {
          result.familyRewards_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.FamilyReward>();
        }
        result.familyRewards_.add(builderForValue.build());
        return this;
      }
      /**
       * Ensures an ArrayList, then appends through the library's addAll.
       */
      public Builder addAllFamilyRewards(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyChores.FamilyReward> values) {
        if (result.familyRewards_.isEmpty()) {
          result.familyRewards_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.FamilyReward>();
        }
        super.addAll(values, result.familyRewards_);
        return this;
      }
      public Builder clearFamilyRewards() {
        result.familyRewards_ = java.util.Collections.emptyList();
        return this;
      }

      // repeated KidReward kid_rewards = 5;
      public java.util.List<com.garmin.proto.generated.FamilyChores.KidReward> getKidRewardsList() {
        // A read-only view over the kid reward list as it is at call time.
        return java.util.Collections.unmodifiableList(result.kidRewards_);
      }
      public int getKidRewardsCount() {
        return result.getKidRewardsCount();
      }
      public com.garmin.proto.generated.FamilyChores.KidReward getKidRewards(int index) {
        return result.getKidRewards(index);
      }
      public Builder setKidRewards(int index, com.garmin.proto.generated.FamilyChores.KidReward value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.kidRewards_.set(index, value);
        return this;
      }
      /**
       * Null is rejected; the element is appended at the end.
       */
      public Builder addKidRewards(com.garmin.proto.generated.FamilyChores.KidReward value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.kidRewards_.isEmpty()) {
          result.kidRewards_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidReward>();
        }
        result.kidRewards_.add(value);
        return this;
      }
      public Builder addKidRewards(com.garmin.proto.generated.FamilyChores.KidReward.Builder builderForValue) {
        if (result.kidRewards_.isEmpty()) {
          result.kidRewards_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidReward>();
        }
        result.kidRewards_.add(builderForValue.build());
        return this;
      }
      /**
       * Ensures an ArrayList, then appends through the library's addAll.
       */
      public Builder addAllKidRewards(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyChores.KidReward> values) {
        if (result.kidRewards_.isEmpty()) {
          result.kidRewards_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidReward>();
        }
        super.addAll(values, result.kidRewards_);
        return this;
      }
      public Builder clearKidRewards() {
        result.kidRewards_ = java.util.Collections.emptyList();
        return this;
      }

      // repeated KidRewardOccurrence kid_reward_occurrences = 6;
      public java.util.List<com.garmin.proto.generated.FamilyChores.KidRewardOccurrence> getKidRewardOccurrencesList() {
        // A read-only view over the received-reward list as it is at call time.
        return java.util.Collections.unmodifiableList(result.kidRewardOccurrences_);
      }
      public int getKidRewardOccurrencesCount() {
        return result.getKidRewardOccurrencesCount();
      }
      public com.garmin.proto.generated.FamilyChores.KidRewardOccurrence getKidRewardOccurrences(int index) {
        return result.getKidRewardOccurrences(index);
      }
      public Builder setKidRewardOccurrences(int index, com.garmin.proto.generated.FamilyChores.KidRewardOccurrence value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.kidRewardOccurrences_.set(index, value);
        return this;
      }
      /**
       * Null is rejected; the element is appended at the end.
       */
      public Builder addKidRewardOccurrences(com.garmin.proto.generated.FamilyChores.KidRewardOccurrence value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.kidRewardOccurrences_.isEmpty()) {
          result.kidRewardOccurrences_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidRewardOccurrence>();
        }
        result.kidRewardOccurrences_.add(value);
        return this;
      }
      public Builder addKidRewardOccurrences(com.garmin.proto.generated.FamilyChores.KidRewardOccurrence.Builder builderForValue) {
        if (result.kidRewardOccurrences_.isEmpty()) {
          result.kidRewardOccurrences_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidRewardOccurrence>();
        }
        result.kidRewardOccurrences_.add(builderForValue.build());
        return this;
      }
      public Builder addAllKidRewardOccurrences(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyChores.KidRewardOccurrence> values) {
        if (result.kidRewardOccurrences_.isEmpty()) {
          result.kidRewardOccurrences_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.KidRewardOccurrence>();
        }
        super.addAll(values, result.kidRewardOccurrences_);
        return this;
      }
      public Builder clearKidRewardOccurrences() {
        result.kidRewardOccurrences_ = java.util.Collections.emptyList();
        return this;
      }

      // repeated Transaction transactions = 7;
      public java.util.List<com.garmin.proto.generated.FamilyChores.Transaction> getTransactionsList() {
        // A read-only view over the transaction list as it is at call time.
        return java.util.Collections.unmodifiableList(result.transactions_);
      }
      public int getTransactionsCount() {
        return result.getTransactionsCount();
      }
      public com.garmin.proto.generated.FamilyChores.Transaction getTransactions(int index) {
        return result.getTransactions(index);
      }
      public Builder setTransactions(int index, com.garmin.proto.generated.FamilyChores.Transaction value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.transactions_.set(index, value);
        return this;
      }
      /**
       * Null is rejected; the element is appended at the end.
       */
      public Builder addTransactions(com.garmin.proto.generated.FamilyChores.Transaction value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.transactions_.isEmpty()) {
          result.transactions_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.Transaction>();
        }
        result.transactions_.add(value);
        return this;
      }
      public Builder addTransactions(com.garmin.proto.generated.FamilyChores.Transaction.Builder builderForValue) {
        if (result.transactions_.isEmpty()) {
          result.transactions_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.Transaction>();
        }
        result.transactions_.add(builderForValue.build());
        return this;
      }
      /**
       * Ensures an ArrayList, then appends through the library's addAll.
       */
      public Builder addAllTransactions(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyChores.Transaction> values) {
        if (result.transactions_.isEmpty()) {
          result.transactions_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.Transaction>();
        }
        super.addAll(values, result.transactions_);
        return this;
      }
      /**
       * Resets to the shared empty list, so the field writes nothing afterwards.
       */
      public Builder clearTransactions() {
        result.transactions_ = java.util.Collections.emptyList();
        return this;
      }
    }

    static {
      // Creates the default update set with its empty lists, makes the enclosing class initialize,
      // then runs the empty initFields.
      defaultInstance = new ChoreUpdates(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * The download request: an optional family id and an optional int64 cut-off. This class checks
   * neither value.
   */
  public static final class ChoreSyncDownloadRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ChoreSyncDownloadRequest.newBuilder() to construct.
    private ChoreSyncDownloadRequest() {
      // initFields is empty; both fields have initializers.
      initFields();
    }
    private ChoreSyncDownloadRequest(boolean noInit) {}

    private static final ChoreSyncDownloadRequest defaultInstance;
    public static ChoreSyncDownloadRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ChoreSyncDownloadRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    /**
     * A signed int32 family id, sent under tag 8.
     */
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    // optional int64 updated_since = 2;
    public static final int UPDATED_SINCE_FIELD_NUMBER = 2;
    private boolean hasUpdatedSince;
    /**
     * A signed 64-bit value whose meaning is up to sender and server. 0 is only the default, so
     * hasUpdatedSince tells whether one was sent.
     */
    private long updatedSince_ = 0L;
    public boolean hasUpdatedSince() { return hasUpdatedSince; }
    public long getUpdatedSince() { return updatedSince_; }

    /**
     * Nothing to set for two scalar fields.
     */
    private void initFields() {
    }
    /**
     * Always true; an empty request builds and parses without error.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing.
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
      if (hasUpdatedSince()) {
        output.writeInt64(2, getUpdatedSince());
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: familyId 7 (2 bytes) and updatedSince 1000000 (1 tag byte + 3 varint
      // bytes, since it needs 20 bits) give 6 bytes.
      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      if (hasUpdatedSince()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, getUpdatedSince());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Merges a whole buffer into a new builder and returns buildParsed's result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed request; null marks a clean end of stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest prototype) {
      // Copies only the prototype's set fields.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest, Builder> {
      /**
       * The request being filled, handed out by buildPartial.
       */
      private com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest result;

      // Construct using com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object, so an earlier built request stays unchanged.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest();
        return this;
      }

      /**
       * An independent builder with the same set fields.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial.
       */
      public com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the filled object and continues on a copy.
       */
      public com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest other) {
        // Identity shortcut for the shared default instance.
        if (other == com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasUpdatedSince()) {
          setUpdatedSince(other.getUpdatedSince());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown and mistyped fields; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 = (1 << 3) | 0 is the family id.
            case 8: {
              setFamilyId(input.readInt32());
              break;
            }
            // Tag 16 = (2 << 3) | 0 is updated_since as int64.
            case 16: {
              setUpdatedSince(input.readInt64());
              break;
            }
          }
        }
      }


      // optional int32 family_id = 1;
      public boolean hasFamilyId() {
        return result.hasFamilyId();
      }
      public int getFamilyId() {
        return result.getFamilyId();
      }
      /**
       * Any int is stored and flagged as set.
       */
      public Builder setFamilyId(int value) {
        result.hasFamilyId = true;
        result.familyId_ = value;
        return this;
      }
      public Builder clearFamilyId() {
        result.hasFamilyId = false;
        result.familyId_ = getDefaultInstance().getFamilyId();
        return this;
      }

      // optional int64 updated_since = 2;
      public boolean hasUpdatedSince() {
        return result.hasUpdatedSince();
      }
      public long getUpdatedSince() {
        return result.getUpdatedSince();
      }
      /**
       * Any long is stored and flagged, so an explicit 0 is sent.
       */
      public Builder setUpdatedSince(long value) {
        result.hasUpdatedSince = true;
        result.updatedSince_ = value;
        return this;
      }
      public Builder clearUpdatedSince() {
        result.hasUpdatedSince = false;
        result.updatedSince_ = getDefaultInstance().getUpdatedSince();
        return this;
      }
    }

    static {
      // Creates the default request, makes the enclosing class initialize, then runs the empty
      // initFields.
      defaultInstance = new ChoreSyncDownloadRequest(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * The download response: a status, a delete day, a list of base coin balances and one nested
   * ChoreUpdates. Only the list is repeated.
   */
  public static final class ChoreSyncDownloadResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ChoreSyncDownloadResponse.newBuilder() to construct.
    private ChoreSyncDownloadResponse() {
      // Runs initFields, which sets the status to OK and updates to the empty ChoreUpdates.
      initFields();
    }
    private ChoreSyncDownloadResponse(boolean noInit) {}

    private static final ChoreSyncDownloadResponse defaultInstance;
    public static ChoreSyncDownloadResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ChoreSyncDownloadResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Status numbers 0 and 1 on the wire. An unset status reads as OK through values()[0], so
     * hasStatusCode must be checked to tell an explicit OK from a missing one.
     */
    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      NOT_MEMBER_OF_FAMILY(1, 1);

      public static final int OK_VALUE = 0;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 1;

      /**
       * Returns the wire number given as the constructor's second argument.
       */
      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        // Maps wire numbers back to constants; any number other than 0 or 1 gives null.
        switch (value) {
          case 0: return OK;
          case 1: return NOT_MEMBER_OF_FAMILY;
          default: return null;
        }
      }

      /**
       * The library lookup for this enum; findValueByNumber just calls valueOf.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<StatusCode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<StatusCode>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<StatusCode>() {
              public StatusCode findValueByNumber(int number) {
                return StatusCode.valueOf(number);
              }
            };

      private final int value;

      private StatusCode(int index, int value) {
        this.value = value;
      }
    }

    // optional StatusCode status_code = 1;
    public static final int STATUS_CODE_FIELD_NUMBER = 1;
    private boolean hasStatusCode;
    /**
     * Set to OK by initFields and null only in the default instance before that runs.
     */
    private com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.StatusCode getStatusCode() { return statusCode_; }

    // optional string delete_day = 2;
    public static final int DELETE_DAY_FIELD_NUMBER = 2;
    private boolean hasDeleteDay;
    /**
     * Plain text; this class checks no format.
     */
    private java.lang.String deleteDay_ = "";
    public boolean hasDeleteDay() { return hasDeleteDay; }
    public java.lang.String getDeleteDay() { return deleteDay_; }

    // repeated BaseCoin base_coin = 3;
    public static final int BASE_COIN_FIELD_NUMBER = 3;
    /**
     * Starts as the shared immutable empty list; the builder swaps in an ArrayList on the first
     * add.
     */
    private java.util.List<com.garmin.proto.generated.FamilyChores.BaseCoin> baseCoin_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyChores.BaseCoin> getBaseCoinList() {
      return baseCoin_;
    }
    public int getBaseCoinCount() { return baseCoin_.size(); }
    public com.garmin.proto.generated.FamilyChores.BaseCoin getBaseCoin(int index) {
      return baseCoin_.get(index);
    }

    // optional ChoreUpdates updates = 4;
    public static final int UPDATES_FIELD_NUMBER = 4;
    private boolean hasUpdates;
    /**
     * Holds the nested update set. After initFields it is the shared empty ChoreUpdates, never
     * null, even when hasUpdates is false.
     */
    private com.garmin.proto.generated.FamilyChores.ChoreUpdates updates_;
    public boolean hasUpdates() { return hasUpdates; }
    public com.garmin.proto.generated.FamilyChores.ChoreUpdates getUpdates() { return updates_; }

    /**
     * Fills the enum and nested-message defaults that have no field initializer.
     */
    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.StatusCode.values()[0];
      updates_ = com.garmin.proto.generated.FamilyChores.ChoreUpdates.getDefaultInstance();
    }
    /**
     * Always true, and ChoreUpdates never rejects either, so nothing nested can fail the check.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the sizes of this response and of each nested message before writing.
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
      if (hasDeleteDay()) {
        output.writeString(2, getDeleteDay());
      }
      // Each balance is its own field-3 entry with a length prefix; an empty list writes nothing.
      for (com.garmin.proto.generated.FamilyChores.BaseCoin element : getBaseCoinList()) {
        output.writeMessage(3, element);
      }
      // The nested update set is written only when flagged, even if it has content.
      if (hasUpdates()) {
        output.writeMessage(4, getUpdates());
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: status OK (2 bytes), a 10-character delete day (12), one 5-byte base coin
      // (1+1+5 = 7) and a 153-byte update set (1 + 2 + 153 = 156, the length needs 2 bytes) give
      // 177 bytes.
      size = 0;
      if (hasStatusCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getStatusCode().getNumber());
      }
      if (hasDeleteDay()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getDeleteDay());
      }
      for (com.garmin.proto.generated.FamilyChores.BaseCoin element : getBaseCoinList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, element);
      }
      if (hasUpdates()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getUpdates());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Merges a whole buffer into a new builder and returns buildParsed's result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed response; null marks a clean end of stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse prototype) {
      // Copies the prototype's set fields, appending its balances and merging its update set.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse, Builder> {
      /**
       * The response being filled. Its balance list is an ArrayList or the shared empty list.
       */
      private com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse result;

      // Construct using com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object, so the status resets to OK with its flag false and updates to the
       * empty ChoreUpdates.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse();
        return this;
      }

      /**
       * An independent builder: the balance list is new, while the nested ChoreUpdates object is
       * shared and is only ever replaced.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial.
       */
      public com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Freezes the balance list, hands out the object and rebuilds a working copy.
       */
      public com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Only baseCoin_ needs wrapping here. The nested ChoreUpdates was frozen when it was
        // built.
        if (result.baseCoin_ != java.util.Collections.EMPTY_LIST) {
          result.baseCoin_ =
            java.util.Collections.unmodifiableList(result.baseCoin_);
        }
        com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse other) {
        // Identity shortcut for the shared default instance.
        if (other == com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.getDefaultInstance()) return this;
        if (other.hasStatusCode()) {
          setStatusCode(other.getStatusCode());
        }
        if (other.hasDeleteDay()) {
          setDeleteDay(other.getDeleteDay());
        }
        // Balances are appended. Merging one balance into a builder holding two leaves three.
        if (!other.baseCoin_.isEmpty()) {
          if (result.baseCoin_.isEmpty()) {
            result.baseCoin_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.BaseCoin>();
          }
          result.baseCoin_.addAll(other.baseCoin_);
        }
        // The nested update sets are merged, which concatenates their lists rather than replacing
        // them.
        if (other.hasUpdates()) {
          mergeUpdates(other.getUpdates());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown and mistyped fields; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 = (1 << 3) | 0. An undefined status number such as 2 gives null from valueOf
            // and is dropped, so hasStatusCode keeps its previous state.
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.StatusCode value = com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.StatusCode.valueOf(rawValue);
              if (value != null) {
                setStatusCode(value);
              }
              break;
            }
            case 18: {
              // Tag 18 = (2 << 3) | 2 is the delete day; a later duplicate overwrites it.
              setDeleteDay(input.readString());
              break;
            }
            // Tag 26 = (3 << 3) | 2. Each occurrence becomes a new balance appended to the list.
            case 26: {
              com.garmin.proto.generated.FamilyChores.BaseCoin.Builder subBuilder = com.garmin.proto.generated.FamilyChores.BaseCoin.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addBaseCoin(subBuilder.buildPartial());
              break;
            }
            // Tag 34 = (4 << 3) | 2. Existing updates are merged in first, so two field-4 entries
            // in the stream end up with their lists concatenated.
            case 34: {
              com.garmin.proto.generated.FamilyChores.ChoreUpdates.Builder subBuilder = com.garmin.proto.generated.FamilyChores.ChoreUpdates.newBuilder();
              if (hasUpdates()) {
                subBuilder.mergeFrom(getUpdates());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setUpdates(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional StatusCode status_code = 1;
      public boolean hasStatusCode() {
        return result.hasStatusCode();
      }
      public com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      /**
       * Null is rejected. clearStatusCode unsets the status.
       */
      public Builder setStatusCode(com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        // Goes back to OK, the first constant, with the flag cleared.
        result.statusCode_ = com.garmin.proto.generated.FamilyChores.ChoreSyncDownloadResponse.StatusCode.values()[0];
        return this;
      }

      // optional string delete_day = 2;
      public boolean hasDeleteDay() {
        return result.hasDeleteDay();
      }
      public java.lang.String getDeleteDay() {
        return result.getDeleteDay();
      }
      /**
       * Null is rejected; "" is accepted and flagged.
       */
      public Builder setDeleteDay(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasDeleteDay = true;
        result.deleteDay_ = value;
        return this;
      }
      public Builder clearDeleteDay() {
        result.hasDeleteDay = false;
        result.deleteDay_ = getDefaultInstance().getDeleteDay();
        return this;
      }

      // repeated BaseCoin base_coin = 3;
      public java.util.List<com.garmin.proto.generated.FamilyChores.BaseCoin> getBaseCoinList() {
        return java.util.Collections.unmodifiableList(result.baseCoin_);
      }
      public int getBaseCoinCount() {
        return result.getBaseCoinCount();
      }
      public com.garmin.proto.generated.FamilyChores.BaseCoin getBaseCoin(int index) {
        return result.getBaseCoin(index);
      }
      /**
       * Replaces an existing balance. The index must already exist, below getBaseCoinCount().
       */
      public Builder setBaseCoin(int index, com.garmin.proto.generated.FamilyChores.BaseCoin value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.baseCoin_.set(index, value);
        return this;
      }
      /**
       * Null is rejected. The first add replaces the immutable empty list with an ArrayList.
       */
      public Builder addBaseCoin(com.garmin.proto.generated.FamilyChores.BaseCoin value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.baseCoin_.isEmpty()) {
          result.baseCoin_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.BaseCoin>();
        }
        result.baseCoin_.add(value);
        return this;
      }
      public Builder addBaseCoin(com.garmin.proto.generated.FamilyChores.BaseCoin.Builder builderForValue) {
        if (result.baseCoin_.isEmpty()) {
          result.baseCoin_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.BaseCoin>();
        }
        result.baseCoin_.add(builderForValue.build());
        return this;
      }
      /**
       * Ensures an ArrayList, then appends through the library's addAll.
       */
      public Builder addAllBaseCoin(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyChores.BaseCoin> values) {
        if (result.baseCoin_.isEmpty()) {
          result.baseCoin_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyChores.BaseCoin>();
        }
        super.addAll(values, result.baseCoin_);
        return this;
      }
      /**
       * Back to the shared empty list, so no balances are written.
       */
      public Builder clearBaseCoin() {
        result.baseCoin_ = java.util.Collections.emptyList();
        return this;
      }

      // optional ChoreUpdates updates = 4;
      public boolean hasUpdates() {
        return result.hasUpdates();
      }
      public com.garmin.proto.generated.FamilyChores.ChoreUpdates getUpdates() {
        return result.getUpdates();
      }
      public Builder setUpdates(com.garmin.proto.generated.FamilyChores.ChoreUpdates value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUpdates = true;
        result.updates_ = value;
        return this;
      }
      /**
       * Builds the given builder now, so later changes to it are not seen.
       */
      public Builder setUpdates(com.garmin.proto.generated.FamilyChores.ChoreUpdates.Builder builderForValue) {
        result.hasUpdates = true;
        result.updates_ = builderForValue.build();
        return this;
      }
      /**
       * Merges only when a non-default update set is already present. Otherwise the incoming
       * object is stored directly. For example, two chores already present plus three incoming
       * gives five.
       */
      public Builder mergeUpdates(com.garmin.proto.generated.FamilyChores.ChoreUpdates value) {
        if (result.hasUpdates() &&
            result.updates_ != com.garmin.proto.generated.FamilyChores.ChoreUpdates.getDefaultInstance()) {
          result.updates_ =
            com.garmin.proto.generated.FamilyChores.ChoreUpdates.newBuilder(result.updates_).mergeFrom(value).buildPartial();
        } else {
          result.updates_ = value;
        }
        result.hasUpdates = true;
        return this;
      }
      /**
       * Unset again, pointing back at the shared empty ChoreUpdates.
       */
      public Builder clearUpdates() {
        result.hasUpdates = false;
        result.updates_ = com.garmin.proto.generated.FamilyChores.ChoreUpdates.getDefaultInstance();
        return this;
      }
    }

    static {
      // The default response is created without initFields, the enclosing class is made to
      // initialize, and then the OK and empty-updates defaults are set.
      defaultInstance = new ChoreSyncDownloadResponse(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * The upload request: a family id, a time value, a timezone offset and one nested ChoreUpdates
   * to send. All four are optional.
   */
  public static final class ChoreSyncUploadRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ChoreSyncUploadRequest.newBuilder() to construct.
    private ChoreSyncUploadRequest() {
      // Runs initFields, which sets updates_ to the empty ChoreUpdates.
      initFields();
    }
    private ChoreSyncUploadRequest(boolean noInit) {}

    private static final ChoreSyncUploadRequest defaultInstance;
    public static ChoreSyncUploadRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ChoreSyncUploadRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    /**
     * A signed int32 family id under tag 8.
     */
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    // optional int64 time = 2;
    public static final int TIME_FIELD_NUMBER = 2;
    private boolean hasTime;
    /**
     * A signed 64-bit value sent under tag 16; 0 is only the default.
     */
    private long time_ = 0L;
    public boolean hasTime() { return hasTime; }
    public long getTime() { return time_; }

    // optional int32 timezone_offset = 3;
    public static final int TIMEZONE_OFFSET_FIELD_NUMBER = 3;
    private boolean hasTimezoneOffset;
    /**
     * A signed int32, so negative offsets are allowed. A negative value costs 10 bytes of varint
     * because int32 is sign-extended.
     */
    private int timezoneOffset_ = 0;
    public boolean hasTimezoneOffset() { return hasTimezoneOffset; }
    public int getTimezoneOffset() { return timezoneOffset_; }

    // optional ChoreUpdates updates = 4;
    public static final int UPDATES_FIELD_NUMBER = 4;
    private boolean hasUpdates;
    /**
     * After initFields it is never null; it points at the empty ChoreUpdates until set or merged.
     */
    private com.garmin.proto.generated.FamilyChores.ChoreUpdates updates_;
    public boolean hasUpdates() { return hasUpdates; }
    public com.garmin.proto.generated.FamilyChores.ChoreUpdates getUpdates() { return updates_; }

    /**
     * Only the nested-message field needs a default here.
     */
    private void initFields() {
      updates_ = com.garmin.proto.generated.FamilyChores.ChoreUpdates.getDefaultInstance();
    }
    /**
     * Always true, so an empty request still builds.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches this request's size and the nested update set's size before writing.
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
      if (hasTime()) {
        output.writeInt64(2, getTime());
      }
      if (hasTimezoneOffset()) {
        output.writeInt32(3, getTimezoneOffset());
      }
      if (hasUpdates()) {
        output.writeMessage(4, getUpdates());
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: familyId 7 (2 bytes), timezoneOffset -60 (1 + 10 = 11) and a 153-byte
      // update set (1 + 2 + 153 = 156) give 169 bytes.
      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      if (hasTime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, getTime());
      }
      if (hasTimezoneOffset()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, getTimezoneOffset());
      }
      if (hasUpdates()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getUpdates());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Merges a whole buffer into a new builder and returns buildParsed's result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed request; null marks a clean end of stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest prototype) {
      // Copies the prototype's set fields, merging its update set.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest, Builder> {
      /**
       * The request being filled, handed out by buildPartial.
       */
      private com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest result;

      // Construct using com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object whose updates point back at the empty ChoreUpdates.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest();
        return this;
      }

      /**
       * An independent builder. The nested update set is shared but only ever replaced.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial.
       */
      public com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the filled object and continues on a copy.
       */
      public com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest other) {
        // Identity shortcut for the shared default instance.
        if (other == com.garmin.proto.generated.FamilyChores.ChoreSyncUploadRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasTime()) {
          setTime(other.getTime());
        }
        if (other.hasTimezoneOffset()) {
          setTimezoneOffset(other.getTimezoneOffset());
        }
        // The update sets are merged, so their lists are concatenated rather than replaced.
        if (other.hasUpdates()) {
          mergeUpdates(other.getUpdates());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown and mistyped fields; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              setFamilyId(input.readInt32());
              break;
            }
            // Tag 16 = (2 << 3) | 0 is the time field as int64.
            case 16: {
              setTime(input.readInt64());
              break;
            }
            // Tag 24 = (3 << 3) | 0 is the timezone offset. readInt32 turns a 10-byte negative
            // varint back into the negative int.
            case 24: {
              setTimezoneOffset(input.readInt32());
              break;
            }
            // Tag 34 = (4 << 3) | 2. Existing updates are merged in first, so repeated field-4
            // entries concatenate.
            case 34: {
              com.garmin.proto.generated.FamilyChores.ChoreUpdates.Builder subBuilder = com.garmin.proto.generated.FamilyChores.ChoreUpdates.newBuilder();
              if (hasUpdates()) {
                subBuilder.mergeFrom(getUpdates());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setUpdates(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional int32 family_id = 1;
      public boolean hasFamilyId() {
        return result.hasFamilyId();
      }
      public int getFamilyId() {
        return result.getFamilyId();
      }
      public Builder setFamilyId(int value) {
        result.hasFamilyId = true;
        result.familyId_ = value;
        return this;
      }
      public Builder clearFamilyId() {
        result.hasFamilyId = false;
        result.familyId_ = getDefaultInstance().getFamilyId();
        return this;
      }

      // optional int64 time = 2;
      public boolean hasTime() {
        return result.hasTime();
      }
      public long getTime() {
        return result.getTime();
      }
      public Builder setTime(long value) {
        result.hasTime = true;
        result.time_ = value;
        return this;
      }
      public Builder clearTime() {
        result.hasTime = false;
        result.time_ = getDefaultInstance().getTime();
        return this;
      }

      // optional int32 timezone_offset = 3;
      public boolean hasTimezoneOffset() {
        return result.hasTimezoneOffset();
      }
      public int getTimezoneOffset() {
        return result.getTimezoneOffset();
      }
      /**
       * Any int, negative included, is stored and flagged.
       */
      public Builder setTimezoneOffset(int value) {
        result.hasTimezoneOffset = true;
        result.timezoneOffset_ = value;
        return this;
      }
      public Builder clearTimezoneOffset() {
        result.hasTimezoneOffset = false;
        result.timezoneOffset_ = getDefaultInstance().getTimezoneOffset();
        return this;
      }

      // optional ChoreUpdates updates = 4;
      public boolean hasUpdates() {
        return result.hasUpdates();
      }
      public com.garmin.proto.generated.FamilyChores.ChoreUpdates getUpdates() {
        return result.getUpdates();
      }
      public Builder setUpdates(com.garmin.proto.generated.FamilyChores.ChoreUpdates value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUpdates = true;
        result.updates_ = value;
        return this;
      }
      /**
       * Builds the given builder now, so later changes to it are not seen.
       */
      public Builder setUpdates(com.garmin.proto.generated.FamilyChores.ChoreUpdates.Builder builderForValue) {
        result.hasUpdates = true;
        result.updates_ = builderForValue.build();
        return this;
      }
      /**
       * Merges only into a non-default update set already present; otherwise the incoming object
       * is stored as is.
       */
      public Builder mergeUpdates(com.garmin.proto.generated.FamilyChores.ChoreUpdates value) {
        if (result.hasUpdates() &&
            result.updates_ != com.garmin.proto.generated.FamilyChores.ChoreUpdates.getDefaultInstance()) {
          result.updates_ =
            com.garmin.proto.generated.FamilyChores.ChoreUpdates.newBuilder(result.updates_).mergeFrom(value).buildPartial();
        } else {
          result.updates_ = value;
        }
        result.hasUpdates = true;
        return this;
      }
      public Builder clearUpdates() {
        result.hasUpdates = false;
        result.updates_ = com.garmin.proto.generated.FamilyChores.ChoreUpdates.getDefaultInstance();
        return this;
      }
    }

    static {
      // Creates the default request, makes the enclosing class initialize, then sets the
      // empty-updates default.
      defaultInstance = new ChoreSyncUploadRequest(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * The upload response, whose only field is a status code.
   */
  public static final class ChoreSyncUploadResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ChoreSyncUploadResponse.newBuilder() to construct.
    private ChoreSyncUploadResponse() {
      // Runs initFields, which sets the status to OK with its flag false.
      initFields();
    }
    private ChoreSyncUploadResponse(boolean noInit) {}

    private static final ChoreSyncUploadResponse defaultInstance;
    public static ChoreSyncUploadResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ChoreSyncUploadResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Status numbers 0 and 1. This enum is separate from the download response's StatusCode,
     * though both have the same constants and numbers.
     */
    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      NOT_MEMBER_OF_FAMILY(1, 1);

      public static final int OK_VALUE = 0;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 1;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        // Any number other than 0 or 1 gives null.
        switch (value) {
          case 0: return OK;
          case 1: return NOT_MEMBER_OF_FAMILY;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<StatusCode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<StatusCode>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<StatusCode>() {
              public StatusCode findValueByNumber(int number) {
                return StatusCode.valueOf(number);
              }
            };

      private final int value;

      private StatusCode(int index, int value) {
        this.value = value;
      }
    }

    // optional StatusCode status_code = 1;
    public static final int STATUS_CODE_FIELD_NUMBER = 1;
    private boolean hasStatusCode;
    /**
     * OK after initFields, whether or not a status was set.
     */
    private com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.StatusCode getStatusCode() { return statusCode_; }

    /**
     * Sets the enum default, which has no field initializer.
     */
    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.StatusCode.values()[0];
    }
    /**
     * Always true; an empty response builds and parses.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing.
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked example: a set NOT_MEMBER_OF_FAMILY status costs 1 tag byte + 1 varint byte = 2
      // bytes, and an unset status leaves the message at 0 bytes.
      size = 0;
      if (hasStatusCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getStatusCode().getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Merges a whole buffer into a new builder and returns buildParsed's result.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed response; null marks a clean end of stream.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse prototype) {
      // Copies the prototype's status if it is set.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse, Builder> {
      /**
       * The response being filled, handed out by buildPartial.
       */
      private com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse result;

      // Construct using com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse internalGetResult() {
        return result;
      }

      /**
       * Swaps in a new object, which starts at OK with the flag false.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse();
        return this;
      }

      /**
       * An independent builder with the same status.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Reduces to buildPartial.
       */
      public com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the filled object and continues on a copy.
       */
      public com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse other) {
        // Identity shortcut for the shared default instance.
        if (other == com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.getDefaultInstance()) return this;
        if (other.hasStatusCode()) {
          setStatusCode(other.getStatusCode());
        }
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // readTag returns 0 at the end of input, which returns the builder.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Skips unknown and mistyped fields; an end-group tag ends the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 = (1 << 3) | 0. An undefined number is dropped, leaving hasStatusCode as it
            // was; an empty body therefore parses as an unset status that reads OK.
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.StatusCode value = com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.StatusCode.valueOf(rawValue);
              if (value != null) {
                setStatusCode(value);
              }
              break;
            }
          }
        }
      }


      // optional StatusCode status_code = 1;
      public boolean hasStatusCode() {
        return result.hasStatusCode();
      }
      public com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      /**
       * Null is rejected. clearStatusCode unsets the status.
       */
      public Builder setStatusCode(com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        // Back to OK, the first constant, with the flag cleared.
        result.statusCode_ = com.garmin.proto.generated.FamilyChores.ChoreSyncUploadResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      // The default response is created without initFields, the enclosing class is made to
      // initialize, and then the OK default is set.
      defaultInstance = new ChoreSyncUploadResponse(true);
      com.garmin.proto.generated.FamilyChores.internalForceInit();
      defaultInstance.initFields();
    }
  }


  /**
   * Has an empty body. Calling it only makes the JVM initialize this class if that has not
   * happened yet.
   */
  public static void internalForceInit() {}
}
