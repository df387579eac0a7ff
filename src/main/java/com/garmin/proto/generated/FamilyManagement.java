package com.garmin.proto.generated;

/**
 * Family management messages the app exchanges with the server: the family, its guardians,
 * kids, invites and bands, and the request and response of each family operation.
 * Each StatusCode lists OK first; callers also test the other values by position.
 */
public final class FamilyManagement {
  private FamilyManagement() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public enum Gender
      implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN(0, 0),
    MALE(1, 1),
    FEMALE(2, 2);

    public static final int UNKNOWN_VALUE = 0;
    public static final int MALE_VALUE = 1;
    public static final int FEMALE_VALUE = 2;

    public final int getNumber() { return value; }

    /**
     * Returns null for a number this enum does not define, so the parser can skip it.
     */
    public static Gender valueOf(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return MALE;
        case 2: return FEMALE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Gender>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<Gender>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Gender>() {
            public Gender findValueByNumber(int number) {
              return Gender.valueOf(number);
            }
          };

    private final int value;

    private Gender(int index, int value) {
      this.value = value;
    }
  }

  public enum KidAvatarType
      implements com.google.protobuf.Internal.EnumLite {
    AVATAR(0, 0),
    IMAGE(1, 1);

    public static final int AVATAR_VALUE = 0;
    public static final int IMAGE_VALUE = 1;

    public final int getNumber() { return value; }

    /**
     * Returns null for a number this enum does not define, so the parser can skip it.
     */
    public static KidAvatarType valueOf(int value) {
      switch (value) {
        case 0: return AVATAR;
        case 1: return IMAGE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<KidAvatarType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<KidAvatarType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<KidAvatarType>() {
            public KidAvatarType findValueByNumber(int number) {
              return KidAvatarType.valueOf(number);
            }
          };

    private final int value;

    private KidAvatarType(int index, int value) {
      this.value = value;
    }
  }

  /**
   * A kid's profile: gender, age, profile colour and wake and sleep times (seconds of the day).
   */
  public static final class CymeVio extends
      com.google.protobuf.GeneratedMessageLite {
    // Use CymeVio.newBuilder() to construct.
    private CymeVio() {
      initFields();
    }
    private CymeVio(boolean noInit) {}

    private static final CymeVio defaultInstance;
    public static CymeVio getDefaultInstance() {
      return defaultInstance;
    }

    public CymeVio getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional Gender gender = 1;
    public static final int GENDER_FIELD_NUMBER = 1;
    private boolean hasGender;
    private com.garmin.proto.generated.FamilyManagement.Gender gender_;
    public boolean hasGender() { return hasGender; }
    public com.garmin.proto.generated.FamilyManagement.Gender getGender() { return gender_; }

    // optional int32 age = 2;
    public static final int AGE_FIELD_NUMBER = 2;
    private boolean hasAge;
    private int age_ = 0;
    public boolean hasAge() { return hasAge; }
    public int getAge() { return age_; }

    // optional int64 profile_color = 3;
    public static final int PROFILE_COLOR_FIELD_NUMBER = 3;
    private boolean hasProfileColor;
    private long profileColor_ = 0L;
    public boolean hasProfileColor() { return hasProfileColor; }
    public long getProfileColor() { return profileColor_; }

    // optional int32 wake_time = 4;
    public static final int WAKE_TIME_FIELD_NUMBER = 4;
    private boolean hasWakeTime;
    private int wakeTime_ = 0;
    public boolean hasWakeTime() { return hasWakeTime; }
    public int getWakeTime() { return wakeTime_; }

    // optional int32 sleep_time = 5;
    public static final int SLEEP_TIME_FIELD_NUMBER = 5;
    private boolean hasSleepTime;
    private int sleepTime_ = 0;
    public boolean hasSleepTime() { return hasSleepTime; }
    public int getSleepTime() { return sleepTime_; }

    private void initFields() {
      gender_ = com.garmin.proto.generated.FamilyManagement.Gender.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasGender()) {
        output.writeEnum(1, getGender().getNumber());
      }
      if (hasAge()) {
        output.writeInt32(2, getAge());
      }
      if (hasProfileColor()) {
        output.writeInt64(3, getProfileColor());
      }
      if (hasWakeTime()) {
        output.writeInt32(4, getWakeTime());
      }
      if (hasSleepTime()) {
        output.writeInt32(5, getSleepTime());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasGender()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getGender().getNumber());
      }
      if (hasAge()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getAge());
      }
      if (hasProfileColor()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, getProfileColor());
      }
      if (hasWakeTime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, getWakeTime());
      }
      if (hasSleepTime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, getSleepTime());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.CymeVio parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CymeVio parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CymeVio parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CymeVio parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CymeVio parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CymeVio parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CymeVio parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CymeVio parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.CymeVio parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.CymeVio prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.CymeVio, Builder> {
      private com.garmin.proto.generated.FamilyManagement.CymeVio result;

      // Construct using com.garmin.proto.generated.FamilyManagement.CymeVio.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.CymeVio();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.CymeVio internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.CymeVio();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.CymeVio getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.CymeVio.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.CymeVio build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.CymeVio buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.CymeVio buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.CymeVio returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.CymeVio();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.CymeVio other) {
        if (other == com.garmin.proto.generated.FamilyManagement.CymeVio.getDefaultInstance()) return this;
        if (other.hasGender()) {
          setGender(other.getGender());
        }
        if (other.hasAge()) {
          setAge(other.getAge());
        }
        if (other.hasProfileColor()) {
          setProfileColor(other.getProfileColor());
        }
        if (other.hasWakeTime()) {
          setWakeTime(other.getWakeTime());
        }
        if (other.hasSleepTime()) {
          setSleepTime(other.getSleepTime());
        }
        return this;
      }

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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.Gender value = com.garmin.proto.generated.FamilyManagement.Gender.valueOf(rawValue);
              if (value != null) {
                setGender(value);
              }
              break;
            }
            case 16: {
              setAge(input.readInt32());
              break;
            }
            case 24: {
              setProfileColor(input.readInt64());
              break;
            }
            case 32: {
              setWakeTime(input.readInt32());
              break;
            }
            case 40: {
              setSleepTime(input.readInt32());
              break;
            }
          }
        }
      }


      // optional Gender gender = 1;
      public boolean hasGender() {
        return result.hasGender();
      }
      public com.garmin.proto.generated.FamilyManagement.Gender getGender() {
        return result.getGender();
      }
      public Builder setGender(com.garmin.proto.generated.FamilyManagement.Gender value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasGender = true;
        result.gender_ = value;
        return this;
      }
      public Builder clearGender() {
        result.hasGender = false;
        result.gender_ = com.garmin.proto.generated.FamilyManagement.Gender.values()[0];
        return this;
      }

      // optional int32 age = 2;
      public boolean hasAge() {
        return result.hasAge();
      }
      public int getAge() {
        return result.getAge();
      }
      public Builder setAge(int value) {
        result.hasAge = true;
        result.age_ = value;
        return this;
      }
      public Builder clearAge() {
        result.hasAge = false;
        result.age_ = getDefaultInstance().getAge();
        return this;
      }

      // optional int64 profile_color = 3;
      public boolean hasProfileColor() {
        return result.hasProfileColor();
      }
      public long getProfileColor() {
        return result.getProfileColor();
      }
      public Builder setProfileColor(long value) {
        result.hasProfileColor = true;
        result.profileColor_ = value;
        return this;
      }
      public Builder clearProfileColor() {
        result.hasProfileColor = false;
        result.profileColor_ = getDefaultInstance().getProfileColor();
        return this;
      }

      // optional int32 wake_time = 4;
      public boolean hasWakeTime() {
        return result.hasWakeTime();
      }
      public int getWakeTime() {
        return result.getWakeTime();
      }
      public Builder setWakeTime(int value) {
        result.hasWakeTime = true;
        result.wakeTime_ = value;
        return this;
      }
      public Builder clearWakeTime() {
        result.hasWakeTime = false;
        result.wakeTime_ = getDefaultInstance().getWakeTime();
        return this;
      }

      // optional int32 sleep_time = 5;
      public boolean hasSleepTime() {
        return result.hasSleepTime();
      }
      public int getSleepTime() {
        return result.getSleepTime();
      }
      public Builder setSleepTime(int value) {
        result.hasSleepTime = true;
        result.sleepTime_ = value;
        return this;
      }
      public Builder clearSleepTime() {
        result.hasSleepTime = false;
        result.sleepTime_ = getDefaultInstance().getSleepTime();
        return this;
      }
    }

    static {
      defaultInstance = new CymeVio(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A kid's picture: a built-in avatar by id, or an uploaded image by version.
   */
  public static final class KidAvatar extends
      com.google.protobuf.GeneratedMessageLite {
    // Use KidAvatar.newBuilder() to construct.
    private KidAvatar() {
      initFields();
    }
    private KidAvatar(boolean noInit) {}

    private static final KidAvatar defaultInstance;
    public static KidAvatar getDefaultInstance() {
      return defaultInstance;
    }

    public KidAvatar getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional KidAvatarType avatar_type = 1;
    public static final int AVATAR_TYPE_FIELD_NUMBER = 1;
    private boolean hasAvatarType;
    private com.garmin.proto.generated.FamilyManagement.KidAvatarType avatarType_;
    public boolean hasAvatarType() { return hasAvatarType; }
    public com.garmin.proto.generated.FamilyManagement.KidAvatarType getAvatarType() { return avatarType_; }

    // optional int32 avatar_id = 2;
    public static final int AVATAR_ID_FIELD_NUMBER = 2;
    private boolean hasAvatarId;
    private int avatarId_ = 0;
    public boolean hasAvatarId() { return hasAvatarId; }
    public int getAvatarId() { return avatarId_; }

    // optional int32 image_version = 3;
    public static final int IMAGE_VERSION_FIELD_NUMBER = 3;
    private boolean hasImageVersion;
    private int imageVersion_ = 0;
    public boolean hasImageVersion() { return hasImageVersion; }
    public int getImageVersion() { return imageVersion_; }

    private void initFields() {
      avatarType_ = com.garmin.proto.generated.FamilyManagement.KidAvatarType.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasAvatarType()) {
        output.writeEnum(1, getAvatarType().getNumber());
      }
      if (hasAvatarId()) {
        output.writeInt32(2, getAvatarId());
      }
      if (hasImageVersion()) {
        output.writeInt32(3, getImageVersion());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasAvatarType()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getAvatarType().getNumber());
      }
      if (hasAvatarId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getAvatarId());
      }
      if (hasImageVersion()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, getImageVersion());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.KidAvatar parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidAvatar parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidAvatar parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidAvatar parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidAvatar parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidAvatar parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidAvatar parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidAvatar parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.KidAvatar parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.KidAvatar prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.KidAvatar, Builder> {
      private com.garmin.proto.generated.FamilyManagement.KidAvatar result;

      // Construct using com.garmin.proto.generated.FamilyManagement.KidAvatar.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.KidAvatar();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.KidAvatar internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.KidAvatar();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.KidAvatar getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.KidAvatar.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.KidAvatar build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.KidAvatar buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.KidAvatar buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.KidAvatar returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.KidAvatar();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.KidAvatar other) {
        if (other == com.garmin.proto.generated.FamilyManagement.KidAvatar.getDefaultInstance()) return this;
        if (other.hasAvatarType()) {
          setAvatarType(other.getAvatarType());
        }
        if (other.hasAvatarId()) {
          setAvatarId(other.getAvatarId());
        }
        if (other.hasImageVersion()) {
          setImageVersion(other.getImageVersion());
        }
        return this;
      }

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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.KidAvatarType value = com.garmin.proto.generated.FamilyManagement.KidAvatarType.valueOf(rawValue);
              if (value != null) {
                setAvatarType(value);
              }
              break;
            }
            case 16: {
              setAvatarId(input.readInt32());
              break;
            }
            case 24: {
              setImageVersion(input.readInt32());
              break;
            }
          }
        }
      }


      // optional KidAvatarType avatar_type = 1;
      public boolean hasAvatarType() {
        return result.hasAvatarType();
      }
      public com.garmin.proto.generated.FamilyManagement.KidAvatarType getAvatarType() {
        return result.getAvatarType();
      }
      public Builder setAvatarType(com.garmin.proto.generated.FamilyManagement.KidAvatarType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAvatarType = true;
        result.avatarType_ = value;
        return this;
      }
      public Builder clearAvatarType() {
        result.hasAvatarType = false;
        result.avatarType_ = com.garmin.proto.generated.FamilyManagement.KidAvatarType.values()[0];
        return this;
      }

      // optional int32 avatar_id = 2;
      public boolean hasAvatarId() {
        return result.hasAvatarId();
      }
      public int getAvatarId() {
        return result.getAvatarId();
      }
      public Builder setAvatarId(int value) {
        result.hasAvatarId = true;
        result.avatarId_ = value;
        return this;
      }
      public Builder clearAvatarId() {
        result.hasAvatarId = false;
        result.avatarId_ = getDefaultInstance().getAvatarId();
        return this;
      }

      // optional int32 image_version = 3;
      public boolean hasImageVersion() {
        return result.hasImageVersion();
      }
      public int getImageVersion() {
        return result.getImageVersion();
      }
      public Builder setImageVersion(int value) {
        result.hasImageVersion = true;
        result.imageVersion_ = value;
        return this;
      }
      public Builder clearImageVersion() {
        result.hasImageVersion = false;
        result.imageVersion_ = getDefaultInstance().getImageVersion();
        return this;
      }
    }

    static {
      defaultInstance = new KidAvatar(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * The account a family member signs in with, and its OAuth token pair.
   */
  public static final class ConnectAccount extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ConnectAccount.newBuilder() to construct.
    private ConnectAccount() {
      initFields();
    }
    private ConnectAccount(boolean noInit) {}

    private static final ConnectAccount defaultInstance;
    public static ConnectAccount getDefaultInstance() {
      return defaultInstance;
    }

    public ConnectAccount getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int64 connect_id = 1;
    public static final int CONNECT_ID_FIELD_NUMBER = 1;
    private boolean hasConnectId;
    private long connectId_ = 0L;
    public boolean hasConnectId() { return hasConnectId; }
    public long getConnectId() { return connectId_; }

    // optional string display_name = 2;
    public static final int DISPLAY_NAME_FIELD_NUMBER = 2;
    private boolean hasDisplayName;
    private java.lang.String displayName_ = "";
    public boolean hasDisplayName() { return hasDisplayName; }
    public java.lang.String getDisplayName() { return displayName_; }

    // optional string user_name = 3;
    public static final int USER_NAME_FIELD_NUMBER = 3;
    private boolean hasUserName;
    private java.lang.String userName_ = "";
    public boolean hasUserName() { return hasUserName; }
    public java.lang.String getUserName() { return userName_; }

    // optional string oauth_token = 4;
    public static final int OAUTH_TOKEN_FIELD_NUMBER = 4;
    private boolean hasOauthToken;
    private java.lang.String oauthToken_ = "";
    public boolean hasOauthToken() { return hasOauthToken; }
    public java.lang.String getOauthToken() { return oauthToken_; }

    // optional string oauth_secret = 5;
    public static final int OAUTH_SECRET_FIELD_NUMBER = 5;
    private boolean hasOauthSecret;
    private java.lang.String oauthSecret_ = "";
    public boolean hasOauthSecret() { return hasOauthSecret; }
    public java.lang.String getOauthSecret() { return oauthSecret_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasConnectId()) {
        output.writeInt64(1, getConnectId());
      }
      if (hasDisplayName()) {
        output.writeString(2, getDisplayName());
      }
      if (hasUserName()) {
        output.writeString(3, getUserName());
      }
      if (hasOauthToken()) {
        output.writeString(4, getOauthToken());
      }
      if (hasOauthSecret()) {
        output.writeString(5, getOauthSecret());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasConnectId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, getConnectId());
      }
      if (hasDisplayName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getDisplayName());
      }
      if (hasUserName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getUserName());
      }
      if (hasOauthToken()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getOauthToken());
      }
      if (hasOauthSecret()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getOauthSecret());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.ConnectAccount parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ConnectAccount parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ConnectAccount parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ConnectAccount parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ConnectAccount parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ConnectAccount parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ConnectAccount parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ConnectAccount parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.ConnectAccount parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.ConnectAccount prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.ConnectAccount, Builder> {
      private com.garmin.proto.generated.FamilyManagement.ConnectAccount result;

      // Construct using com.garmin.proto.generated.FamilyManagement.ConnectAccount.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.ConnectAccount();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.ConnectAccount internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.ConnectAccount();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.ConnectAccount getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.ConnectAccount.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.ConnectAccount build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.ConnectAccount buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.ConnectAccount buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.ConnectAccount returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.ConnectAccount();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.ConnectAccount other) {
        if (other == com.garmin.proto.generated.FamilyManagement.ConnectAccount.getDefaultInstance()) return this;
        if (other.hasConnectId()) {
          setConnectId(other.getConnectId());
        }
        if (other.hasDisplayName()) {
          setDisplayName(other.getDisplayName());
        }
        if (other.hasUserName()) {
          setUserName(other.getUserName());
        }
        if (other.hasOauthToken()) {
          setOauthToken(other.getOauthToken());
        }
        if (other.hasOauthSecret()) {
          setOauthSecret(other.getOauthSecret());
        }
        return this;
      }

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
            case 8: {
              setConnectId(input.readInt64());
              break;
            }
            case 18: {
              setDisplayName(input.readString());
              break;
            }
            case 26: {
              setUserName(input.readString());
              break;
            }
            case 34: {
              setOauthToken(input.readString());
              break;
            }
            case 42: {
              setOauthSecret(input.readString());
              break;
            }
          }
        }
      }


      // optional int64 connect_id = 1;
      public boolean hasConnectId() {
        return result.hasConnectId();
      }
      public long getConnectId() {
        return result.getConnectId();
      }
      public Builder setConnectId(long value) {
        result.hasConnectId = true;
        result.connectId_ = value;
        return this;
      }
      public Builder clearConnectId() {
        result.hasConnectId = false;
        result.connectId_ = getDefaultInstance().getConnectId();
        return this;
      }

      // optional string display_name = 2;
      public boolean hasDisplayName() {
        return result.hasDisplayName();
      }
      public java.lang.String getDisplayName() {
        return result.getDisplayName();
      }
      public Builder setDisplayName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasDisplayName = true;
        result.displayName_ = value;
        return this;
      }
      public Builder clearDisplayName() {
        result.hasDisplayName = false;
        result.displayName_ = getDefaultInstance().getDisplayName();
        return this;
      }

      // optional string user_name = 3;
      public boolean hasUserName() {
        return result.hasUserName();
      }
      public java.lang.String getUserName() {
        return result.getUserName();
      }
      public Builder setUserName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUserName = true;
        result.userName_ = value;
        return this;
      }
      public Builder clearUserName() {
        result.hasUserName = false;
        result.userName_ = getDefaultInstance().getUserName();
        return this;
      }

      // optional string oauth_token = 4;
      public boolean hasOauthToken() {
        return result.hasOauthToken();
      }
      public java.lang.String getOauthToken() {
        return result.getOauthToken();
      }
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

      // optional string oauth_secret = 5;
      public boolean hasOauthSecret() {
        return result.hasOauthSecret();
      }
      public java.lang.String getOauthSecret() {
        return result.getOauthSecret();
      }
      public Builder setOauthSecret(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasOauthSecret = true;
        result.oauthSecret_ = value;
        return this;
      }
      public Builder clearOauthSecret() {
        result.hasOauthSecret = false;
        result.oauthSecret_ = getDefaultInstance().getOauthSecret();
        return this;
      }
    }

    static {
      defaultInstance = new ConnectAccount(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A kid of the family.
   */
  public static final class Kid extends
      com.google.protobuf.GeneratedMessageLite {
    // Use Kid.newBuilder() to construct.
    private Kid() {
      initFields();
    }
    private Kid(boolean noInit) {}

    private static final Kid defaultInstance;
    public static Kid getDefaultInstance() {
      return defaultInstance;
    }

    public Kid getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int64 kid_id = 1;
    public static final int KID_ID_FIELD_NUMBER = 1;
    private boolean hasKidId;
    private long kidId_ = 0L;
    public boolean hasKidId() { return hasKidId; }
    public long getKidId() { return kidId_; }

    // optional string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private boolean hasName;
    private java.lang.String name_ = "";
    public boolean hasName() { return hasName; }
    public java.lang.String getName() { return name_; }

    // optional int64 total_points = 3;
    public static final int TOTAL_POINTS_FIELD_NUMBER = 3;
    private boolean hasTotalPoints;
    private long totalPoints_ = 0L;
    public boolean hasTotalPoints() { return hasTotalPoints; }
    public long getTotalPoints() { return totalPoints_; }

    // optional string current_world = 4;
    public static final int CURRENT_WORLD_FIELD_NUMBER = 4;
    private boolean hasCurrentWorld;
    private java.lang.String currentWorld_ = "";
    public boolean hasCurrentWorld() { return hasCurrentWorld; }
    public java.lang.String getCurrentWorld() { return currentWorld_; }

    // optional string current_device_icon = 5;
    public static final int CURRENT_DEVICE_ICON_FIELD_NUMBER = 5;
    private boolean hasCurrentDeviceIcon;
    private java.lang.String currentDeviceIcon_ = "";
    public boolean hasCurrentDeviceIcon() { return hasCurrentDeviceIcon; }
    public java.lang.String getCurrentDeviceIcon() { return currentDeviceIcon_; }

    // optional CymeVio profile = 6;
    public static final int PROFILE_FIELD_NUMBER = 6;
    private boolean hasProfile;
    private com.garmin.proto.generated.FamilyManagement.CymeVio profile_;
    public boolean hasProfile() { return hasProfile; }
    public com.garmin.proto.generated.FamilyManagement.CymeVio getProfile() { return profile_; }

    // optional KidAvatar avatar = 7;
    public static final int AVATAR_FIELD_NUMBER = 7;
    private boolean hasAvatar;
    private com.garmin.proto.generated.FamilyManagement.KidAvatar avatar_;
    public boolean hasAvatar() { return hasAvatar; }
    public com.garmin.proto.generated.FamilyManagement.KidAvatar getAvatar() { return avatar_; }

    // optional ConnectAccount account = 8;
    public static final int ACCOUNT_FIELD_NUMBER = 8;
    private boolean hasAccount;
    private com.garmin.proto.generated.FamilyManagement.ConnectAccount account_;
    public boolean hasAccount() { return hasAccount; }
    public com.garmin.proto.generated.FamilyManagement.ConnectAccount getAccount() { return account_; }

    private void initFields() {
      profile_ = com.garmin.proto.generated.FamilyManagement.CymeVio.getDefaultInstance();
      avatar_ = com.garmin.proto.generated.FamilyManagement.KidAvatar.getDefaultInstance();
      account_ = com.garmin.proto.generated.FamilyManagement.ConnectAccount.getDefaultInstance();
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasKidId()) {
        output.writeInt64(1, getKidId());
      }
      if (hasName()) {
        output.writeString(2, getName());
      }
      if (hasTotalPoints()) {
        output.writeInt64(3, getTotalPoints());
      }
      if (hasCurrentWorld()) {
        output.writeString(4, getCurrentWorld());
      }
      if (hasCurrentDeviceIcon()) {
        output.writeString(5, getCurrentDeviceIcon());
      }
      if (hasProfile()) {
        output.writeMessage(6, getProfile());
      }
      if (hasAvatar()) {
        output.writeMessage(7, getAvatar());
      }
      if (hasAccount()) {
        output.writeMessage(8, getAccount());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasKidId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, getKidId());
      }
      if (hasName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      if (hasTotalPoints()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, getTotalPoints());
      }
      if (hasCurrentWorld()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getCurrentWorld());
      }
      if (hasCurrentDeviceIcon()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getCurrentDeviceIcon());
      }
      if (hasProfile()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getProfile());
      }
      if (hasAvatar()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getAvatar());
      }
      if (hasAccount()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getAccount());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.Kid parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Kid parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Kid parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Kid parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Kid parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Kid parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Kid parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Kid parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.Kid parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.Kid prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.Kid, Builder> {
      private com.garmin.proto.generated.FamilyManagement.Kid result;

      // Construct using com.garmin.proto.generated.FamilyManagement.Kid.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.Kid();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.Kid internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.Kid();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.Kid getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.Kid.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.Kid build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.Kid buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.Kid buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.Kid returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.Kid();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.Kid other) {
        if (other == com.garmin.proto.generated.FamilyManagement.Kid.getDefaultInstance()) return this;
        if (other.hasKidId()) {
          setKidId(other.getKidId());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasTotalPoints()) {
          setTotalPoints(other.getTotalPoints());
        }
        if (other.hasCurrentWorld()) {
          setCurrentWorld(other.getCurrentWorld());
        }
        if (other.hasCurrentDeviceIcon()) {
          setCurrentDeviceIcon(other.getCurrentDeviceIcon());
        }
        if (other.hasProfile()) {
          mergeProfile(other.getProfile());
        }
        if (other.hasAvatar()) {
          mergeAvatar(other.getAvatar());
        }
        if (other.hasAccount()) {
          mergeAccount(other.getAccount());
        }
        return this;
      }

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
            case 8: {
              setKidId(input.readInt64());
              break;
            }
            case 18: {
              setName(input.readString());
              break;
            }
            case 24: {
              setTotalPoints(input.readInt64());
              break;
            }
            case 34: {
              setCurrentWorld(input.readString());
              break;
            }
            case 42: {
              setCurrentDeviceIcon(input.readString());
              break;
            }
            case 50: {
              com.garmin.proto.generated.FamilyManagement.CymeVio.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.CymeVio.newBuilder();
              if (hasProfile()) {
                subBuilder.mergeFrom(getProfile());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setProfile(subBuilder.buildPartial());
              break;
            }
            case 58: {
              com.garmin.proto.generated.FamilyManagement.KidAvatar.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.KidAvatar.newBuilder();
              if (hasAvatar()) {
                subBuilder.mergeFrom(getAvatar());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setAvatar(subBuilder.buildPartial());
              break;
            }
            case 66: {
              com.garmin.proto.generated.FamilyManagement.ConnectAccount.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.ConnectAccount.newBuilder();
              if (hasAccount()) {
                subBuilder.mergeFrom(getAccount());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setAccount(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional int64 kid_id = 1;
      public boolean hasKidId() {
        return result.hasKidId();
      }
      public long getKidId() {
        return result.getKidId();
      }
      public Builder setKidId(long value) {
        result.hasKidId = true;
        result.kidId_ = value;
        return this;
      }
      public Builder clearKidId() {
        result.hasKidId = false;
        result.kidId_ = getDefaultInstance().getKidId();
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

      // optional int64 total_points = 3;
      public boolean hasTotalPoints() {
        return result.hasTotalPoints();
      }
      public long getTotalPoints() {
        return result.getTotalPoints();
      }
      public Builder setTotalPoints(long value) {
        result.hasTotalPoints = true;
        result.totalPoints_ = value;
        return this;
      }
      public Builder clearTotalPoints() {
        result.hasTotalPoints = false;
        result.totalPoints_ = getDefaultInstance().getTotalPoints();
        return this;
      }

      // optional string current_world = 4;
      public boolean hasCurrentWorld() {
        return result.hasCurrentWorld();
      }
      public java.lang.String getCurrentWorld() {
        return result.getCurrentWorld();
      }
      public Builder setCurrentWorld(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCurrentWorld = true;
        result.currentWorld_ = value;
        return this;
      }
      public Builder clearCurrentWorld() {
        result.hasCurrentWorld = false;
        result.currentWorld_ = getDefaultInstance().getCurrentWorld();
        return this;
      }

      // optional string current_device_icon = 5;
      public boolean hasCurrentDeviceIcon() {
        return result.hasCurrentDeviceIcon();
      }
      public java.lang.String getCurrentDeviceIcon() {
        return result.getCurrentDeviceIcon();
      }
      public Builder setCurrentDeviceIcon(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCurrentDeviceIcon = true;
        result.currentDeviceIcon_ = value;
        return this;
      }
      public Builder clearCurrentDeviceIcon() {
        result.hasCurrentDeviceIcon = false;
        result.currentDeviceIcon_ = getDefaultInstance().getCurrentDeviceIcon();
        return this;
      }

      // optional CymeVio profile = 6;
      public boolean hasProfile() {
        return result.hasProfile();
      }
      public com.garmin.proto.generated.FamilyManagement.CymeVio getProfile() {
        return result.getProfile();
      }
      public Builder setProfile(com.garmin.proto.generated.FamilyManagement.CymeVio value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProfile = true;
        result.profile_ = value;
        return this;
      }
      public Builder setProfile(com.garmin.proto.generated.FamilyManagement.CymeVio.Builder builderForValue) {
        result.hasProfile = true;
        result.profile_ = builderForValue.build();
        return this;
      }
      public Builder mergeProfile(com.garmin.proto.generated.FamilyManagement.CymeVio value) {
        if (result.hasProfile() &&
            result.profile_ != com.garmin.proto.generated.FamilyManagement.CymeVio.getDefaultInstance()) {
          result.profile_ =
            com.garmin.proto.generated.FamilyManagement.CymeVio.newBuilder(result.profile_).mergeFrom(value).buildPartial();
        } else {
          result.profile_ = value;
        }
        result.hasProfile = true;
        return this;
      }
      public Builder clearProfile() {
        result.hasProfile = false;
        result.profile_ = com.garmin.proto.generated.FamilyManagement.CymeVio.getDefaultInstance();
        return this;
      }

      // optional KidAvatar avatar = 7;
      public boolean hasAvatar() {
        return result.hasAvatar();
      }
      public com.garmin.proto.generated.FamilyManagement.KidAvatar getAvatar() {
        return result.getAvatar();
      }
      public Builder setAvatar(com.garmin.proto.generated.FamilyManagement.KidAvatar value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAvatar = true;
        result.avatar_ = value;
        return this;
      }
      public Builder setAvatar(com.garmin.proto.generated.FamilyManagement.KidAvatar.Builder builderForValue) {
        result.hasAvatar = true;
        result.avatar_ = builderForValue.build();
        return this;
      }
      public Builder mergeAvatar(com.garmin.proto.generated.FamilyManagement.KidAvatar value) {
        if (result.hasAvatar() &&
            result.avatar_ != com.garmin.proto.generated.FamilyManagement.KidAvatar.getDefaultInstance()) {
          result.avatar_ =
            com.garmin.proto.generated.FamilyManagement.KidAvatar.newBuilder(result.avatar_).mergeFrom(value).buildPartial();
        } else {
          result.avatar_ = value;
        }
        result.hasAvatar = true;
        return this;
      }
      public Builder clearAvatar() {
        result.hasAvatar = false;
        result.avatar_ = com.garmin.proto.generated.FamilyManagement.KidAvatar.getDefaultInstance();
        return this;
      }

      // optional ConnectAccount account = 8;
      public boolean hasAccount() {
        return result.hasAccount();
      }
      public com.garmin.proto.generated.FamilyManagement.ConnectAccount getAccount() {
        return result.getAccount();
      }
      public Builder setAccount(com.garmin.proto.generated.FamilyManagement.ConnectAccount value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAccount = true;
        result.account_ = value;
        return this;
      }
      public Builder setAccount(com.garmin.proto.generated.FamilyManagement.ConnectAccount.Builder builderForValue) {
        result.hasAccount = true;
        result.account_ = builderForValue.build();
        return this;
      }
      public Builder mergeAccount(com.garmin.proto.generated.FamilyManagement.ConnectAccount value) {
        if (result.hasAccount() &&
            result.account_ != com.garmin.proto.generated.FamilyManagement.ConnectAccount.getDefaultInstance()) {
          result.account_ =
            com.garmin.proto.generated.FamilyManagement.ConnectAccount.newBuilder(result.account_).mergeFrom(value).buildPartial();
        } else {
          result.account_ = value;
        }
        result.hasAccount = true;
        return this;
      }
      public Builder clearAccount() {
        result.hasAccount = false;
        result.account_ = com.garmin.proto.generated.FamilyManagement.ConnectAccount.getDefaultInstance();
        return this;
      }
    }

    static {
      defaultInstance = new Kid(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A parent or guardian of the family; an ADMIN may change the family.
   */
  public static final class Guardian extends
      com.google.protobuf.GeneratedMessageLite {
    // Use Guardian.newBuilder() to construct.
    private Guardian() {
      initFields();
    }
    private Guardian(boolean noInit) {}

    private static final Guardian defaultInstance;
    public static Guardian getDefaultInstance() {
      return defaultInstance;
    }

    public Guardian getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum Role
        implements com.google.protobuf.Internal.EnumLite {
      GUARDIAN(0, 0),
      ADMIN(1, 1);

      public static final int GUARDIAN_VALUE = 0;
      public static final int ADMIN_VALUE = 1;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static Role valueOf(int value) {
        switch (value) {
          case 0: return GUARDIAN;
          case 1: return ADMIN;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Role>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<Role>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Role>() {
              public Role findValueByNumber(int number) {
                return Role.valueOf(number);
              }
            };

      private final int value;

      private Role(int index, int value) {
        this.value = value;
      }
    }

    // optional int64 guardian_id = 1;
    public static final int GUARDIAN_ID_FIELD_NUMBER = 1;
    private boolean hasGuardianId;
    private long guardianId_ = 0L;
    public boolean hasGuardianId() { return hasGuardianId; }
    public long getGuardianId() { return guardianId_; }

    // optional string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private boolean hasName;
    private java.lang.String name_ = "";
    public boolean hasName() { return hasName; }
    public java.lang.String getName() { return name_; }

    // optional string passcode = 3;
    public static final int PASSCODE_FIELD_NUMBER = 3;
    private boolean hasPasscode;
    private java.lang.String passcode_ = "";
    public boolean hasPasscode() { return hasPasscode; }
    public java.lang.String getPasscode() { return passcode_; }

    // optional string email = 4;
    public static final int EMAIL_FIELD_NUMBER = 4;
    private boolean hasEmail;
    private java.lang.String email_ = "";
    public boolean hasEmail() { return hasEmail; }
    public java.lang.String getEmail() { return email_; }

    // optional Role role = 5;
    public static final int ROLE_FIELD_NUMBER = 5;
    private boolean hasRole;
    private com.garmin.proto.generated.FamilyManagement.Guardian.Role role_;
    public boolean hasRole() { return hasRole; }
    public com.garmin.proto.generated.FamilyManagement.Guardian.Role getRole() { return role_; }

    // optional string small_profile_image = 6;
    public static final int SMALL_PROFILE_IMAGE_FIELD_NUMBER = 6;
    private boolean hasSmallProfileImage;
    private java.lang.String smallProfileImage_ = "";
    public boolean hasSmallProfileImage() { return hasSmallProfileImage; }
    public java.lang.String getSmallProfileImage() { return smallProfileImage_; }

    // optional string med_profile_image = 7;
    public static final int MED_PROFILE_IMAGE_FIELD_NUMBER = 7;
    private boolean hasMedProfileImage;
    private java.lang.String medProfileImage_ = "";
    public boolean hasMedProfileImage() { return hasMedProfileImage; }
    public java.lang.String getMedProfileImage() { return medProfileImage_; }

    // optional string large_profile_image = 8;
    public static final int LARGE_PROFILE_IMAGE_FIELD_NUMBER = 8;
    private boolean hasLargeProfileImage;
    private java.lang.String largeProfileImage_ = "";
    public boolean hasLargeProfileImage() { return hasLargeProfileImage; }
    public java.lang.String getLargeProfileImage() { return largeProfileImage_; }

    // optional ConnectAccount account = 9;
    public static final int ACCOUNT_FIELD_NUMBER = 9;
    private boolean hasAccount;
    private com.garmin.proto.generated.FamilyManagement.ConnectAccount account_;
    public boolean hasAccount() { return hasAccount; }
    public com.garmin.proto.generated.FamilyManagement.ConnectAccount getAccount() { return account_; }

    private void initFields() {
      role_ = com.garmin.proto.generated.FamilyManagement.Guardian.Role.values()[0];
      account_ = com.garmin.proto.generated.FamilyManagement.ConnectAccount.getDefaultInstance();
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasGuardianId()) {
        output.writeInt64(1, getGuardianId());
      }
      if (hasName()) {
        output.writeString(2, getName());
      }
      if (hasPasscode()) {
        output.writeString(3, getPasscode());
      }
      if (hasEmail()) {
        output.writeString(4, getEmail());
      }
      if (hasRole()) {
        output.writeEnum(5, getRole().getNumber());
      }
      if (hasSmallProfileImage()) {
        output.writeString(6, getSmallProfileImage());
      }
      if (hasMedProfileImage()) {
        output.writeString(7, getMedProfileImage());
      }
      if (hasLargeProfileImage()) {
        output.writeString(8, getLargeProfileImage());
      }
      if (hasAccount()) {
        output.writeMessage(9, getAccount());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasGuardianId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, getGuardianId());
      }
      if (hasName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      if (hasPasscode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getPasscode());
      }
      if (hasEmail()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getEmail());
      }
      if (hasRole()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, getRole().getNumber());
      }
      if (hasSmallProfileImage()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getSmallProfileImage());
      }
      if (hasMedProfileImage()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getMedProfileImage());
      }
      if (hasLargeProfileImage()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getLargeProfileImage());
      }
      if (hasAccount()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getAccount());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.Guardian parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Guardian parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Guardian parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Guardian parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Guardian parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Guardian parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Guardian parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Guardian parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.Guardian parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.Guardian prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.Guardian, Builder> {
      private com.garmin.proto.generated.FamilyManagement.Guardian result;

      // Construct using com.garmin.proto.generated.FamilyManagement.Guardian.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.Guardian();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.Guardian internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.Guardian();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.Guardian getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.Guardian.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.Guardian build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.Guardian buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.Guardian buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.Guardian returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.Guardian();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.Guardian other) {
        if (other == com.garmin.proto.generated.FamilyManagement.Guardian.getDefaultInstance()) return this;
        if (other.hasGuardianId()) {
          setGuardianId(other.getGuardianId());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasPasscode()) {
          setPasscode(other.getPasscode());
        }
        if (other.hasEmail()) {
          setEmail(other.getEmail());
        }
        if (other.hasRole()) {
          setRole(other.getRole());
        }
        if (other.hasSmallProfileImage()) {
          setSmallProfileImage(other.getSmallProfileImage());
        }
        if (other.hasMedProfileImage()) {
          setMedProfileImage(other.getMedProfileImage());
        }
        if (other.hasLargeProfileImage()) {
          setLargeProfileImage(other.getLargeProfileImage());
        }
        if (other.hasAccount()) {
          mergeAccount(other.getAccount());
        }
        return this;
      }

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
            case 8: {
              setGuardianId(input.readInt64());
              break;
            }
            case 18: {
              setName(input.readString());
              break;
            }
            case 26: {
              setPasscode(input.readString());
              break;
            }
            case 34: {
              setEmail(input.readString());
              break;
            }
            case 40: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.Guardian.Role value = com.garmin.proto.generated.FamilyManagement.Guardian.Role.valueOf(rawValue);
              if (value != null) {
                setRole(value);
              }
              break;
            }
            case 50: {
              setSmallProfileImage(input.readString());
              break;
            }
            case 58: {
              setMedProfileImage(input.readString());
              break;
            }
            case 66: {
              setLargeProfileImage(input.readString());
              break;
            }
            case 74: {
              com.garmin.proto.generated.FamilyManagement.ConnectAccount.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.ConnectAccount.newBuilder();
              if (hasAccount()) {
                subBuilder.mergeFrom(getAccount());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setAccount(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional int64 guardian_id = 1;
      public boolean hasGuardianId() {
        return result.hasGuardianId();
      }
      public long getGuardianId() {
        return result.getGuardianId();
      }
      public Builder setGuardianId(long value) {
        result.hasGuardianId = true;
        result.guardianId_ = value;
        return this;
      }
      public Builder clearGuardianId() {
        result.hasGuardianId = false;
        result.guardianId_ = getDefaultInstance().getGuardianId();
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

      // optional string passcode = 3;
      public boolean hasPasscode() {
        return result.hasPasscode();
      }
      public java.lang.String getPasscode() {
        return result.getPasscode();
      }
      public Builder setPasscode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPasscode = true;
        result.passcode_ = value;
        return this;
      }
      public Builder clearPasscode() {
        result.hasPasscode = false;
        result.passcode_ = getDefaultInstance().getPasscode();
        return this;
      }

      // optional string email = 4;
      public boolean hasEmail() {
        return result.hasEmail();
      }
      public java.lang.String getEmail() {
        return result.getEmail();
      }
      public Builder setEmail(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEmail = true;
        result.email_ = value;
        return this;
      }
      public Builder clearEmail() {
        result.hasEmail = false;
        result.email_ = getDefaultInstance().getEmail();
        return this;
      }

      // optional Role role = 5;
      public boolean hasRole() {
        return result.hasRole();
      }
      public com.garmin.proto.generated.FamilyManagement.Guardian.Role getRole() {
        return result.getRole();
      }
      public Builder setRole(com.garmin.proto.generated.FamilyManagement.Guardian.Role value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasRole = true;
        result.role_ = value;
        return this;
      }
      public Builder clearRole() {
        result.hasRole = false;
        result.role_ = com.garmin.proto.generated.FamilyManagement.Guardian.Role.values()[0];
        return this;
      }

      // optional string small_profile_image = 6;
      public boolean hasSmallProfileImage() {
        return result.hasSmallProfileImage();
      }
      public java.lang.String getSmallProfileImage() {
        return result.getSmallProfileImage();
      }
      public Builder setSmallProfileImage(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasSmallProfileImage = true;
        result.smallProfileImage_ = value;
        return this;
      }
      public Builder clearSmallProfileImage() {
        result.hasSmallProfileImage = false;
        result.smallProfileImage_ = getDefaultInstance().getSmallProfileImage();
        return this;
      }

      // optional string med_profile_image = 7;
      public boolean hasMedProfileImage() {
        return result.hasMedProfileImage();
      }
      public java.lang.String getMedProfileImage() {
        return result.getMedProfileImage();
      }
      public Builder setMedProfileImage(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasMedProfileImage = true;
        result.medProfileImage_ = value;
        return this;
      }
      public Builder clearMedProfileImage() {
        result.hasMedProfileImage = false;
        result.medProfileImage_ = getDefaultInstance().getMedProfileImage();
        return this;
      }

      // optional string large_profile_image = 8;
      public boolean hasLargeProfileImage() {
        return result.hasLargeProfileImage();
      }
      public java.lang.String getLargeProfileImage() {
        return result.getLargeProfileImage();
      }
      public Builder setLargeProfileImage(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLargeProfileImage = true;
        result.largeProfileImage_ = value;
        return this;
      }
      public Builder clearLargeProfileImage() {
        result.hasLargeProfileImage = false;
        result.largeProfileImage_ = getDefaultInstance().getLargeProfileImage();
        return this;
      }

      // optional ConnectAccount account = 9;
      public boolean hasAccount() {
        return result.hasAccount();
      }
      public com.garmin.proto.generated.FamilyManagement.ConnectAccount getAccount() {
        return result.getAccount();
      }
      public Builder setAccount(com.garmin.proto.generated.FamilyManagement.ConnectAccount value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAccount = true;
        result.account_ = value;
        return this;
      }
      public Builder setAccount(com.garmin.proto.generated.FamilyManagement.ConnectAccount.Builder builderForValue) {
        result.hasAccount = true;
        result.account_ = builderForValue.build();
        return this;
      }
      public Builder mergeAccount(com.garmin.proto.generated.FamilyManagement.ConnectAccount value) {
        if (result.hasAccount() &&
            result.account_ != com.garmin.proto.generated.FamilyManagement.ConnectAccount.getDefaultInstance()) {
          result.account_ =
            com.garmin.proto.generated.FamilyManagement.ConnectAccount.newBuilder(result.account_).mergeFrom(value).buildPartial();
        } else {
          result.account_ = value;
        }
        result.hasAccount = true;
        return this;
      }
      public Builder clearAccount() {
        result.hasAccount = false;
        result.account_ = com.garmin.proto.generated.FamilyManagement.ConnectAccount.getDefaultInstance();
        return this;
      }
    }

    static {
      defaultInstance = new Guardian(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * An invitation, not yet accepted, for someone to join a family as guardian.
   */
  public static final class GuardianInvite extends
      com.google.protobuf.GeneratedMessageLite {
    // Use GuardianInvite.newBuilder() to construct.
    private GuardianInvite() {
      initFields();
    }
    private GuardianInvite(boolean noInit) {}

    private static final GuardianInvite defaultInstance;
    public static GuardianInvite getDefaultInstance() {
      return defaultInstance;
    }

    public GuardianInvite getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int64 invite_id = 1;
    public static final int INVITE_ID_FIELD_NUMBER = 1;
    private boolean hasInviteId;
    private long inviteId_ = 0L;
    public boolean hasInviteId() { return hasInviteId; }
    public long getInviteId() { return inviteId_; }

    // optional int64 family_id = 2;
    public static final int FAMILY_ID_FIELD_NUMBER = 2;
    private boolean hasFamilyId;
    private long familyId_ = 0L;
    public boolean hasFamilyId() { return hasFamilyId; }
    public long getFamilyId() { return familyId_; }

    // optional string family_name = 3;
    public static final int FAMILY_NAME_FIELD_NUMBER = 3;
    private boolean hasFamilyName;
    private java.lang.String familyName_ = "";
    public boolean hasFamilyName() { return hasFamilyName; }
    public java.lang.String getFamilyName() { return familyName_; }

    // optional string name = 4;
    public static final int NAME_FIELD_NUMBER = 4;
    private boolean hasName;
    private java.lang.String name_ = "";
    public boolean hasName() { return hasName; }
    public java.lang.String getName() { return name_; }

    // optional string email = 5;
    public static final int EMAIL_FIELD_NUMBER = 5;
    private boolean hasEmail;
    private java.lang.String email_ = "";
    public boolean hasEmail() { return hasEmail; }
    public java.lang.String getEmail() { return email_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasInviteId()) {
        output.writeInt64(1, getInviteId());
      }
      if (hasFamilyId()) {
        output.writeInt64(2, getFamilyId());
      }
      if (hasFamilyName()) {
        output.writeString(3, getFamilyName());
      }
      if (hasName()) {
        output.writeString(4, getName());
      }
      if (hasEmail()) {
        output.writeString(5, getEmail());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasInviteId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, getInviteId());
      }
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, getFamilyId());
      }
      if (hasFamilyName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getFamilyName());
      }
      if (hasName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getName());
      }
      if (hasEmail()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getEmail());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.GuardianInvite parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GuardianInvite parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GuardianInvite parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GuardianInvite parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GuardianInvite parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GuardianInvite parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GuardianInvite parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GuardianInvite parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.GuardianInvite parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.GuardianInvite prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.GuardianInvite, Builder> {
      private com.garmin.proto.generated.FamilyManagement.GuardianInvite result;

      // Construct using com.garmin.proto.generated.FamilyManagement.GuardianInvite.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.GuardianInvite();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.GuardianInvite internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.GuardianInvite();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.GuardianInvite getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.GuardianInvite.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.GuardianInvite build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.GuardianInvite buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.GuardianInvite buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.GuardianInvite returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.GuardianInvite();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.GuardianInvite other) {
        if (other == com.garmin.proto.generated.FamilyManagement.GuardianInvite.getDefaultInstance()) return this;
        if (other.hasInviteId()) {
          setInviteId(other.getInviteId());
        }
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasFamilyName()) {
          setFamilyName(other.getFamilyName());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasEmail()) {
          setEmail(other.getEmail());
        }
        return this;
      }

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
            case 8: {
              setInviteId(input.readInt64());
              break;
            }
            case 16: {
              setFamilyId(input.readInt64());
              break;
            }
            case 26: {
              setFamilyName(input.readString());
              break;
            }
            case 34: {
              setName(input.readString());
              break;
            }
            case 42: {
              setEmail(input.readString());
              break;
            }
          }
        }
      }


      // optional int64 invite_id = 1;
      public boolean hasInviteId() {
        return result.hasInviteId();
      }
      public long getInviteId() {
        return result.getInviteId();
      }
      public Builder setInviteId(long value) {
        result.hasInviteId = true;
        result.inviteId_ = value;
        return this;
      }
      public Builder clearInviteId() {
        result.hasInviteId = false;
        result.inviteId_ = getDefaultInstance().getInviteId();
        return this;
      }

      // optional int64 family_id = 2;
      public boolean hasFamilyId() {
        return result.hasFamilyId();
      }
      public long getFamilyId() {
        return result.getFamilyId();
      }
      public Builder setFamilyId(long value) {
        result.hasFamilyId = true;
        result.familyId_ = value;
        return this;
      }
      public Builder clearFamilyId() {
        result.hasFamilyId = false;
        result.familyId_ = getDefaultInstance().getFamilyId();
        return this;
      }

      // optional string family_name = 3;
      public boolean hasFamilyName() {
        return result.hasFamilyName();
      }
      public java.lang.String getFamilyName() {
        return result.getFamilyName();
      }
      public Builder setFamilyName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFamilyName = true;
        result.familyName_ = value;
        return this;
      }
      public Builder clearFamilyName() {
        result.hasFamilyName = false;
        result.familyName_ = getDefaultInstance().getFamilyName();
        return this;
      }

      // optional string name = 4;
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

      // optional string email = 5;
      public boolean hasEmail() {
        return result.hasEmail();
      }
      public java.lang.String getEmail() {
        return result.getEmail();
      }
      public Builder setEmail(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEmail = true;
        result.email_ = value;
        return this;
      }
      public Builder clearEmail() {
        result.hasEmail = false;
        result.email_ = getDefaultInstance().getEmail();
        return this;
      }
    }

    static {
      defaultInstance = new GuardianInvite(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A family: its guardians, pending invites and kids.
   */
  public static final class Family extends
      com.google.protobuf.GeneratedMessageLite {
    // Use Family.newBuilder() to construct.
    private Family() {
      initFields();
    }
    private Family(boolean noInit) {}

    private static final Family defaultInstance;
    public static Family getDefaultInstance() {
      return defaultInstance;
    }

    public Family getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int64 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private long familyId_ = 0L;
    public boolean hasFamilyId() { return hasFamilyId; }
    public long getFamilyId() { return familyId_; }

    // optional string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private boolean hasName;
    private java.lang.String name_ = "";
    public boolean hasName() { return hasName; }
    public java.lang.String getName() { return name_; }

    // optional string location = 3;
    public static final int LOCATION_FIELD_NUMBER = 3;
    private boolean hasLocation;
    private java.lang.String location_ = "";
    public boolean hasLocation() { return hasLocation; }
    public java.lang.String getLocation() { return location_; }

    // repeated Guardian guardians = 4;
    public static final int GUARDIANS_FIELD_NUMBER = 4;
    private java.util.List<com.garmin.proto.generated.FamilyManagement.Guardian> guardians_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyManagement.Guardian> getGuardiansList() {
      return guardians_;
    }
    public int getGuardiansCount() { return guardians_.size(); }
    public com.garmin.proto.generated.FamilyManagement.Guardian getGuardians(int index) {
      return guardians_.get(index);
    }

    // repeated GuardianInvite invites = 5;
    public static final int INVITES_FIELD_NUMBER = 5;
    private java.util.List<com.garmin.proto.generated.FamilyManagement.GuardianInvite> invites_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyManagement.GuardianInvite> getInvitesList() {
      return invites_;
    }
    public int getInvitesCount() { return invites_.size(); }
    public com.garmin.proto.generated.FamilyManagement.GuardianInvite getInvites(int index) {
      return invites_.get(index);
    }

    // repeated Kid kids = 6;
    public static final int KIDS_FIELD_NUMBER = 6;
    private java.util.List<com.garmin.proto.generated.FamilyManagement.Kid> kids_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyManagement.Kid> getKidsList() {
      return kids_;
    }
    public int getKidsCount() { return kids_.size(); }
    public com.garmin.proto.generated.FamilyManagement.Kid getKids(int index) {
      return kids_.get(index);
    }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt64(1, getFamilyId());
      }
      if (hasName()) {
        output.writeString(2, getName());
      }
      if (hasLocation()) {
        output.writeString(3, getLocation());
      }
      for (com.garmin.proto.generated.FamilyManagement.Guardian element : getGuardiansList()) {
        output.writeMessage(4, element);
      }
      for (com.garmin.proto.generated.FamilyManagement.GuardianInvite element : getInvitesList()) {
        output.writeMessage(5, element);
      }
      for (com.garmin.proto.generated.FamilyManagement.Kid element : getKidsList()) {
        output.writeMessage(6, element);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, getFamilyId());
      }
      if (hasName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      if (hasLocation()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getLocation());
      }
      for (com.garmin.proto.generated.FamilyManagement.Guardian element : getGuardiansList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, element);
      }
      for (com.garmin.proto.generated.FamilyManagement.GuardianInvite element : getInvitesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, element);
      }
      for (com.garmin.proto.generated.FamilyManagement.Kid element : getKidsList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, element);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.Family parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Family parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Family parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Family parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Family parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Family parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Family parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Family parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.Family parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.Family prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.Family, Builder> {
      private com.garmin.proto.generated.FamilyManagement.Family result;

      // Construct using com.garmin.proto.generated.FamilyManagement.Family.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.Family();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.Family internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.Family();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.Family getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.Family build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.Family buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.Family buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        if (result.guardians_ != java.util.Collections.EMPTY_LIST) {
          result.guardians_ =
            java.util.Collections.unmodifiableList(result.guardians_);
        }
        if (result.invites_ != java.util.Collections.EMPTY_LIST) {
          result.invites_ =
            java.util.Collections.unmodifiableList(result.invites_);
        }
        if (result.kids_ != java.util.Collections.EMPTY_LIST) {
          result.kids_ =
            java.util.Collections.unmodifiableList(result.kids_);
        }
        com.garmin.proto.generated.FamilyManagement.Family returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.Family();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.Family other) {
        if (other == com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasLocation()) {
          setLocation(other.getLocation());
        }
        if (!other.guardians_.isEmpty()) {
          if (result.guardians_.isEmpty()) {
            result.guardians_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Guardian>();
          }
          result.guardians_.addAll(other.guardians_);
        }
        if (!other.invites_.isEmpty()) {
          if (result.invites_.isEmpty()) {
            result.invites_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.GuardianInvite>();
          }
          result.invites_.addAll(other.invites_);
        }
        if (!other.kids_.isEmpty()) {
          if (result.kids_.isEmpty()) {
            result.kids_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Kid>();
          }
          result.kids_.addAll(other.kids_);
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt64());
              break;
            }
            case 18: {
              setName(input.readString());
              break;
            }
            case 26: {
              setLocation(input.readString());
              break;
            }
            case 34: {
              com.garmin.proto.generated.FamilyManagement.Guardian.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.Guardian.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addGuardians(subBuilder.buildPartial());
              break;
            }
            case 42: {
              com.garmin.proto.generated.FamilyManagement.GuardianInvite.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.GuardianInvite.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addInvites(subBuilder.buildPartial());
              break;
            }
            case 50: {
              com.garmin.proto.generated.FamilyManagement.Kid.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.Kid.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addKids(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional int64 family_id = 1;
      public boolean hasFamilyId() {
        return result.hasFamilyId();
      }
      public long getFamilyId() {
        return result.getFamilyId();
      }
      public Builder setFamilyId(long value) {
        result.hasFamilyId = true;
        result.familyId_ = value;
        return this;
      }
      public Builder clearFamilyId() {
        result.hasFamilyId = false;
        result.familyId_ = getDefaultInstance().getFamilyId();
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

      // optional string location = 3;
      public boolean hasLocation() {
        return result.hasLocation();
      }
      public java.lang.String getLocation() {
        return result.getLocation();
      }
      public Builder setLocation(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLocation = true;
        result.location_ = value;
        return this;
      }
      public Builder clearLocation() {
        result.hasLocation = false;
        result.location_ = getDefaultInstance().getLocation();
        return this;
      }

      // repeated Guardian guardians = 4;
      public java.util.List<com.garmin.proto.generated.FamilyManagement.Guardian> getGuardiansList() {
        return java.util.Collections.unmodifiableList(result.guardians_);
      }
      public int getGuardiansCount() {
        return result.getGuardiansCount();
      }
      public com.garmin.proto.generated.FamilyManagement.Guardian getGuardians(int index) {
        return result.getGuardians(index);
      }
      public Builder setGuardians(int index, com.garmin.proto.generated.FamilyManagement.Guardian value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.guardians_.set(index, value);
        return this;
      }
      public Builder addGuardians(com.garmin.proto.generated.FamilyManagement.Guardian value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.guardians_.isEmpty()) {
          result.guardians_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Guardian>();
        }
        result.guardians_.add(value);
        return this;
      }
      public Builder addGuardians(com.garmin.proto.generated.FamilyManagement.Guardian.Builder builderForValue) {
        if (result.guardians_.isEmpty()) {
          result.guardians_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Guardian>();
        }
        result.guardians_.add(builderForValue.build());
        return this;
      }
      public Builder addAllGuardians(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyManagement.Guardian> values) {
        if (result.guardians_.isEmpty()) {
          result.guardians_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Guardian>();
        }
        super.addAll(values, result.guardians_);
        return this;
      }
      public Builder clearGuardians() {
        result.guardians_ = java.util.Collections.emptyList();
        return this;
      }

      // repeated GuardianInvite invites = 5;
      public java.util.List<com.garmin.proto.generated.FamilyManagement.GuardianInvite> getInvitesList() {
        return java.util.Collections.unmodifiableList(result.invites_);
      }
      public int getInvitesCount() {
        return result.getInvitesCount();
      }
      public com.garmin.proto.generated.FamilyManagement.GuardianInvite getInvites(int index) {
        return result.getInvites(index);
      }
      public Builder setInvites(int index, com.garmin.proto.generated.FamilyManagement.GuardianInvite value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.invites_.set(index, value);
        return this;
      }
      public Builder addInvites(com.garmin.proto.generated.FamilyManagement.GuardianInvite value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.invites_.isEmpty()) {
          result.invites_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.GuardianInvite>();
        }
        result.invites_.add(value);
        return this;
      }
      public Builder addInvites(com.garmin.proto.generated.FamilyManagement.GuardianInvite.Builder builderForValue) {
        if (result.invites_.isEmpty()) {
          result.invites_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.GuardianInvite>();
        }
        result.invites_.add(builderForValue.build());
        return this;
      }
      public Builder addAllInvites(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyManagement.GuardianInvite> values) {
        if (result.invites_.isEmpty()) {
          result.invites_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.GuardianInvite>();
        }
        super.addAll(values, result.invites_);
        return this;
      }
      public Builder clearInvites() {
        result.invites_ = java.util.Collections.emptyList();
        return this;
      }

      // repeated Kid kids = 6;
      public java.util.List<com.garmin.proto.generated.FamilyManagement.Kid> getKidsList() {
        return java.util.Collections.unmodifiableList(result.kids_);
      }
      public int getKidsCount() {
        return result.getKidsCount();
      }
      public com.garmin.proto.generated.FamilyManagement.Kid getKids(int index) {
        return result.getKids(index);
      }
      public Builder setKids(int index, com.garmin.proto.generated.FamilyManagement.Kid value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.kids_.set(index, value);
        return this;
      }
      public Builder addKids(com.garmin.proto.generated.FamilyManagement.Kid value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.kids_.isEmpty()) {
          result.kids_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Kid>();
        }
        result.kids_.add(value);
        return this;
      }
      public Builder addKids(com.garmin.proto.generated.FamilyManagement.Kid.Builder builderForValue) {
        if (result.kids_.isEmpty()) {
          result.kids_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Kid>();
        }
        result.kids_.add(builderForValue.build());
        return this;
      }
      public Builder addAllKids(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyManagement.Kid> values) {
        if (result.kids_.isEmpty()) {
          result.kids_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Kid>();
        }
        super.addAll(values, result.kids_);
        return this;
      }
      public Builder clearKids() {
        result.kids_ = java.util.Collections.emptyList();
        return this;
      }
    }

    static {
      defaultInstance = new Family(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A shipping address.
   */
  public static final class Address extends
      com.google.protobuf.GeneratedMessageLite {
    // Use Address.newBuilder() to construct.
    private Address() {
      initFields();
    }
    private Address(boolean noInit) {}

    private static final Address defaultInstance;
    public static Address getDefaultInstance() {
      return defaultInstance;
    }

    public Address getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string address1 = 1;
    public static final int ADDRESS1_FIELD_NUMBER = 1;
    private boolean hasAddress1;
    private java.lang.String address1_ = "";
    public boolean hasAddress1() { return hasAddress1; }
    public java.lang.String getAddress1() { return address1_; }

    // optional string address2 = 2;
    public static final int ADDRESS2_FIELD_NUMBER = 2;
    private boolean hasAddress2;
    private java.lang.String address2_ = "";
    public boolean hasAddress2() { return hasAddress2; }
    public java.lang.String getAddress2() { return address2_; }

    // optional string address3 = 3;
    public static final int ADDRESS3_FIELD_NUMBER = 3;
    private boolean hasAddress3;
    private java.lang.String address3_ = "";
    public boolean hasAddress3() { return hasAddress3; }
    public java.lang.String getAddress3() { return address3_; }

    // optional string city = 4;
    public static final int CITY_FIELD_NUMBER = 4;
    private boolean hasCity;
    private java.lang.String city_ = "";
    public boolean hasCity() { return hasCity; }
    public java.lang.String getCity() { return city_; }

    // optional string state = 5;
    public static final int STATE_FIELD_NUMBER = 5;
    private boolean hasState;
    private java.lang.String state_ = "";
    public boolean hasState() { return hasState; }
    public java.lang.String getState() { return state_; }

    // optional string postal_code = 6;
    public static final int POSTAL_CODE_FIELD_NUMBER = 6;
    private boolean hasPostalCode;
    private java.lang.String postalCode_ = "";
    public boolean hasPostalCode() { return hasPostalCode; }
    public java.lang.String getPostalCode() { return postalCode_; }

    // optional string country_code = 7;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 7;
    private boolean hasCountryCode;
    private java.lang.String countryCode_ = "";
    public boolean hasCountryCode() { return hasCountryCode; }
    public java.lang.String getCountryCode() { return countryCode_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasAddress1()) {
        output.writeString(1, getAddress1());
      }
      if (hasAddress2()) {
        output.writeString(2, getAddress2());
      }
      if (hasAddress3()) {
        output.writeString(3, getAddress3());
      }
      if (hasCity()) {
        output.writeString(4, getCity());
      }
      if (hasState()) {
        output.writeString(5, getState());
      }
      if (hasPostalCode()) {
        output.writeString(6, getPostalCode());
      }
      if (hasCountryCode()) {
        output.writeString(7, getCountryCode());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasAddress1()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAddress1());
      }
      if (hasAddress2()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getAddress2());
      }
      if (hasAddress3()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getAddress3());
      }
      if (hasCity()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getCity());
      }
      if (hasState()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getState());
      }
      if (hasPostalCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getPostalCode());
      }
      if (hasCountryCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getCountryCode());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.Address parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Address parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Address parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Address parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Address parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Address parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Address parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Address parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.Address parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.Address prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.Address, Builder> {
      private com.garmin.proto.generated.FamilyManagement.Address result;

      // Construct using com.garmin.proto.generated.FamilyManagement.Address.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.Address();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.Address internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.Address();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.Address getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.Address.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.Address build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.Address buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.Address buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.Address returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.Address();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.Address other) {
        if (other == com.garmin.proto.generated.FamilyManagement.Address.getDefaultInstance()) return this;
        if (other.hasAddress1()) {
          setAddress1(other.getAddress1());
        }
        if (other.hasAddress2()) {
          setAddress2(other.getAddress2());
        }
        if (other.hasAddress3()) {
          setAddress3(other.getAddress3());
        }
        if (other.hasCity()) {
          setCity(other.getCity());
        }
        if (other.hasState()) {
          setState(other.getState());
        }
        if (other.hasPostalCode()) {
          setPostalCode(other.getPostalCode());
        }
        if (other.hasCountryCode()) {
          setCountryCode(other.getCountryCode());
        }
        return this;
      }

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
              setAddress1(input.readString());
              break;
            }
            case 18: {
              setAddress2(input.readString());
              break;
            }
            case 26: {
              setAddress3(input.readString());
              break;
            }
            case 34: {
              setCity(input.readString());
              break;
            }
            case 42: {
              setState(input.readString());
              break;
            }
            case 50: {
              setPostalCode(input.readString());
              break;
            }
            case 58: {
              setCountryCode(input.readString());
              break;
            }
          }
        }
      }


      // optional string address1 = 1;
      public boolean hasAddress1() {
        return result.hasAddress1();
      }
      public java.lang.String getAddress1() {
        return result.getAddress1();
      }
      public Builder setAddress1(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAddress1 = true;
        result.address1_ = value;
        return this;
      }
      public Builder clearAddress1() {
        result.hasAddress1 = false;
        result.address1_ = getDefaultInstance().getAddress1();
        return this;
      }

      // optional string address2 = 2;
      public boolean hasAddress2() {
        return result.hasAddress2();
      }
      public java.lang.String getAddress2() {
        return result.getAddress2();
      }
      public Builder setAddress2(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAddress2 = true;
        result.address2_ = value;
        return this;
      }
      public Builder clearAddress2() {
        result.hasAddress2 = false;
        result.address2_ = getDefaultInstance().getAddress2();
        return this;
      }

      // optional string address3 = 3;
      public boolean hasAddress3() {
        return result.hasAddress3();
      }
      public java.lang.String getAddress3() {
        return result.getAddress3();
      }
      public Builder setAddress3(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAddress3 = true;
        result.address3_ = value;
        return this;
      }
      public Builder clearAddress3() {
        result.hasAddress3 = false;
        result.address3_ = getDefaultInstance().getAddress3();
        return this;
      }

      // optional string city = 4;
      public boolean hasCity() {
        return result.hasCity();
      }
      public java.lang.String getCity() {
        return result.getCity();
      }
      public Builder setCity(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCity = true;
        result.city_ = value;
        return this;
      }
      public Builder clearCity() {
        result.hasCity = false;
        result.city_ = getDefaultInstance().getCity();
        return this;
      }

      // optional string state = 5;
      public boolean hasState() {
        return result.hasState();
      }
      public java.lang.String getState() {
        return result.getState();
      }
      public Builder setState(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasState = true;
        result.state_ = value;
        return this;
      }
      public Builder clearState() {
        result.hasState = false;
        result.state_ = getDefaultInstance().getState();
        return this;
      }

      // optional string postal_code = 6;
      public boolean hasPostalCode() {
        return result.hasPostalCode();
      }
      public java.lang.String getPostalCode() {
        return result.getPostalCode();
      }
      public Builder setPostalCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPostalCode = true;
        result.postalCode_ = value;
        return this;
      }
      public Builder clearPostalCode() {
        result.hasPostalCode = false;
        result.postalCode_ = getDefaultInstance().getPostalCode();
        return this;
      }

      // optional string country_code = 7;
      public boolean hasCountryCode() {
        return result.hasCountryCode();
      }
      public java.lang.String getCountryCode() {
        return result.getCountryCode();
      }
      public Builder setCountryCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCountryCode = true;
        result.countryCode_ = value;
        return this;
      }
      public Builder clearCountryCode() {
        result.hasCountryCode = false;
        result.countryCode_ = getDefaultInstance().getCountryCode();
        return this;
      }
    }

    static {
      defaultInstance = new Address(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A band registered to a kid; active_ind is 1 for the band the kid wears now.
   */
  public static final class Device extends
      com.google.protobuf.GeneratedMessageLite {
    // Use Device.newBuilder() to construct.
    private Device() {
      initFields();
    }
    private Device(boolean noInit) {}

    private static final Device defaultInstance;
    public static Device getDefaultInstance() {
      return defaultInstance;
    }

    public Device getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int64 device_id = 1;
    public static final int DEVICE_ID_FIELD_NUMBER = 1;
    private boolean hasDeviceId;
    private long deviceId_ = 0L;
    public boolean hasDeviceId() { return hasDeviceId; }
    public long getDeviceId() { return deviceId_; }

    // optional string part_number = 2;
    public static final int PART_NUMBER_FIELD_NUMBER = 2;
    private boolean hasPartNumber;
    private java.lang.String partNumber_ = "";
    public boolean hasPartNumber() { return hasPartNumber; }
    public java.lang.String getPartNumber() { return partNumber_; }

    // optional string current_firmware_version = 3;
    public static final int CURRENT_FIRMWARE_VERSION_FIELD_NUMBER = 3;
    private boolean hasCurrentFirmwareVersion;
    private java.lang.String currentFirmwareVersion_ = "";
    public boolean hasCurrentFirmwareVersion() { return hasCurrentFirmwareVersion; }
    public java.lang.String getCurrentFirmwareVersion() { return currentFirmwareVersion_; }

    // optional string display_name = 4;
    public static final int DISPLAY_NAME_FIELD_NUMBER = 4;
    private boolean hasDisplayName;
    private java.lang.String displayName_ = "";
    public boolean hasDisplayName() { return hasDisplayName; }
    public java.lang.String getDisplayName() { return displayName_; }

    // optional string product_sku = 5;
    public static final int PRODUCT_SKU_FIELD_NUMBER = 5;
    private boolean hasProductSku;
    private java.lang.String productSku_ = "";
    public boolean hasProductSku() { return hasProductSku; }
    public java.lang.String getProductSku() { return productSku_; }

    // optional string serial_number = 6;
    public static final int SERIAL_NUMBER_FIELD_NUMBER = 6;
    private boolean hasSerialNumber;
    private java.lang.String serialNumber_ = "";
    public boolean hasSerialNumber() { return hasSerialNumber; }
    public java.lang.String getSerialNumber() { return serialNumber_; }

    // optional string application_key = 7;
    public static final int APPLICATION_KEY_FIELD_NUMBER = 7;
    private boolean hasApplicationKey;
    private java.lang.String applicationKey_ = "";
    public boolean hasApplicationKey() { return hasApplicationKey; }
    public java.lang.String getApplicationKey() { return applicationKey_; }

    // optional int32 active_ind = 8;
    public static final int ACTIVE_IND_FIELD_NUMBER = 8;
    private boolean hasActiveInd;
    private int activeInd_ = 0;
    public boolean hasActiveInd() { return hasActiveInd; }
    public int getActiveInd() { return activeInd_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasDeviceId()) {
        output.writeInt64(1, getDeviceId());
      }
      if (hasPartNumber()) {
        output.writeString(2, getPartNumber());
      }
      if (hasCurrentFirmwareVersion()) {
        output.writeString(3, getCurrentFirmwareVersion());
      }
      if (hasDisplayName()) {
        output.writeString(4, getDisplayName());
      }
      if (hasProductSku()) {
        output.writeString(5, getProductSku());
      }
      if (hasSerialNumber()) {
        output.writeString(6, getSerialNumber());
      }
      if (hasApplicationKey()) {
        output.writeString(7, getApplicationKey());
      }
      if (hasActiveInd()) {
        output.writeInt32(8, getActiveInd());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasDeviceId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, getDeviceId());
      }
      if (hasPartNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getPartNumber());
      }
      if (hasCurrentFirmwareVersion()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getCurrentFirmwareVersion());
      }
      if (hasDisplayName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getDisplayName());
      }
      if (hasProductSku()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getProductSku());
      }
      if (hasSerialNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getSerialNumber());
      }
      if (hasApplicationKey()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getApplicationKey());
      }
      if (hasActiveInd()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, getActiveInd());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.Device parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Device parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Device parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Device parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Device parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Device parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Device parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.Device parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.Device parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.Device prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.Device, Builder> {
      private com.garmin.proto.generated.FamilyManagement.Device result;

      // Construct using com.garmin.proto.generated.FamilyManagement.Device.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.Device();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.Device internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.Device();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.Device getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.Device.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.Device build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.Device buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.Device buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.Device returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.Device();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.Device other) {
        if (other == com.garmin.proto.generated.FamilyManagement.Device.getDefaultInstance()) return this;
        if (other.hasDeviceId()) {
          setDeviceId(other.getDeviceId());
        }
        if (other.hasPartNumber()) {
          setPartNumber(other.getPartNumber());
        }
        if (other.hasCurrentFirmwareVersion()) {
          setCurrentFirmwareVersion(other.getCurrentFirmwareVersion());
        }
        if (other.hasDisplayName()) {
          setDisplayName(other.getDisplayName());
        }
        if (other.hasProductSku()) {
          setProductSku(other.getProductSku());
        }
        if (other.hasSerialNumber()) {
          setSerialNumber(other.getSerialNumber());
        }
        if (other.hasApplicationKey()) {
          setApplicationKey(other.getApplicationKey());
        }
        if (other.hasActiveInd()) {
          setActiveInd(other.getActiveInd());
        }
        return this;
      }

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
            case 8: {
              setDeviceId(input.readInt64());
              break;
            }
            case 18: {
              setPartNumber(input.readString());
              break;
            }
            case 26: {
              setCurrentFirmwareVersion(input.readString());
              break;
            }
            case 34: {
              setDisplayName(input.readString());
              break;
            }
            case 42: {
              setProductSku(input.readString());
              break;
            }
            case 50: {
              setSerialNumber(input.readString());
              break;
            }
            case 58: {
              setApplicationKey(input.readString());
              break;
            }
            case 64: {
              setActiveInd(input.readInt32());
              break;
            }
          }
        }
      }


      // optional int64 device_id = 1;
      public boolean hasDeviceId() {
        return result.hasDeviceId();
      }
      public long getDeviceId() {
        return result.getDeviceId();
      }
      public Builder setDeviceId(long value) {
        result.hasDeviceId = true;
        result.deviceId_ = value;
        return this;
      }
      public Builder clearDeviceId() {
        result.hasDeviceId = false;
        result.deviceId_ = getDefaultInstance().getDeviceId();
        return this;
      }

      // optional string part_number = 2;
      public boolean hasPartNumber() {
        return result.hasPartNumber();
      }
      public java.lang.String getPartNumber() {
        return result.getPartNumber();
      }
      public Builder setPartNumber(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPartNumber = true;
        result.partNumber_ = value;
        return this;
      }
      public Builder clearPartNumber() {
        result.hasPartNumber = false;
        result.partNumber_ = getDefaultInstance().getPartNumber();
        return this;
      }

      // optional string current_firmware_version = 3;
      public boolean hasCurrentFirmwareVersion() {
        return result.hasCurrentFirmwareVersion();
      }
      public java.lang.String getCurrentFirmwareVersion() {
        return result.getCurrentFirmwareVersion();
      }
      public Builder setCurrentFirmwareVersion(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCurrentFirmwareVersion = true;
        result.currentFirmwareVersion_ = value;
        return this;
      }
      public Builder clearCurrentFirmwareVersion() {
        result.hasCurrentFirmwareVersion = false;
        result.currentFirmwareVersion_ = getDefaultInstance().getCurrentFirmwareVersion();
        return this;
      }

      // optional string display_name = 4;
      public boolean hasDisplayName() {
        return result.hasDisplayName();
      }
      public java.lang.String getDisplayName() {
        return result.getDisplayName();
      }
      public Builder setDisplayName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasDisplayName = true;
        result.displayName_ = value;
        return this;
      }
      public Builder clearDisplayName() {
        result.hasDisplayName = false;
        result.displayName_ = getDefaultInstance().getDisplayName();
        return this;
      }

      // optional string product_sku = 5;
      public boolean hasProductSku() {
        return result.hasProductSku();
      }
      public java.lang.String getProductSku() {
        return result.getProductSku();
      }
      public Builder setProductSku(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProductSku = true;
        result.productSku_ = value;
        return this;
      }
      public Builder clearProductSku() {
        result.hasProductSku = false;
        result.productSku_ = getDefaultInstance().getProductSku();
        return this;
      }

      // optional string serial_number = 6;
      public boolean hasSerialNumber() {
        return result.hasSerialNumber();
      }
      public java.lang.String getSerialNumber() {
        return result.getSerialNumber();
      }
      public Builder setSerialNumber(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasSerialNumber = true;
        result.serialNumber_ = value;
        return this;
      }
      public Builder clearSerialNumber() {
        result.hasSerialNumber = false;
        result.serialNumber_ = getDefaultInstance().getSerialNumber();
        return this;
      }

      // optional string application_key = 7;
      public boolean hasApplicationKey() {
        return result.hasApplicationKey();
      }
      public java.lang.String getApplicationKey() {
        return result.getApplicationKey();
      }
      public Builder setApplicationKey(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasApplicationKey = true;
        result.applicationKey_ = value;
        return this;
      }
      public Builder clearApplicationKey() {
        result.hasApplicationKey = false;
        result.applicationKey_ = getDefaultInstance().getApplicationKey();
        return this;
      }

      // optional int32 active_ind = 8;
      public boolean hasActiveInd() {
        return result.hasActiveInd();
      }
      public int getActiveInd() {
        return result.getActiveInd();
      }
      public Builder setActiveInd(int value) {
        result.hasActiveInd = true;
        result.activeInd_ = value;
        return this;
      }
      public Builder clearActiveInd() {
        result.hasActiveInd = false;
        result.activeInd_ = getDefaultInstance().getActiveInd();
        return this;
      }
    }

    static {
      defaultInstance = new Device(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * The bands of one kid; kid_id holds the unsigned id's 32 bits.
   */
  public static final class KidDeviceInfo extends
      com.google.protobuf.GeneratedMessageLite {
    // Use KidDeviceInfo.newBuilder() to construct.
    private KidDeviceInfo() {
      initFields();
    }
    private KidDeviceInfo(boolean noInit) {}

    private static final KidDeviceInfo defaultInstance;
    public static KidDeviceInfo getDefaultInstance() {
      return defaultInstance;
    }

    public KidDeviceInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 kid_id = 1;
    public static final int KID_ID_FIELD_NUMBER = 1;
    private boolean hasKidId;
    private int kidId_ = 0;
    public boolean hasKidId() { return hasKidId; }
    public int getKidId() { return kidId_; }

    // repeated Device devices = 2;
    public static final int DEVICES_FIELD_NUMBER = 2;
    private java.util.List<com.garmin.proto.generated.FamilyManagement.Device> devices_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyManagement.Device> getDevicesList() {
      return devices_;
    }
    public int getDevicesCount() { return devices_.size(); }
    public com.garmin.proto.generated.FamilyManagement.Device getDevices(int index) {
      return devices_.get(index);
    }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasKidId()) {
        output.writeInt32(1, getKidId());
      }
      for (com.garmin.proto.generated.FamilyManagement.Device element : getDevicesList()) {
        output.writeMessage(2, element);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasKidId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getKidId());
      }
      for (com.garmin.proto.generated.FamilyManagement.Device element : getDevicesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, element);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.KidDeviceInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidDeviceInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidDeviceInfo parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidDeviceInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidDeviceInfo parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidDeviceInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidDeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.KidDeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.KidDeviceInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.KidDeviceInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.KidDeviceInfo, Builder> {
      private com.garmin.proto.generated.FamilyManagement.KidDeviceInfo result;

      // Construct using com.garmin.proto.generated.FamilyManagement.KidDeviceInfo.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.KidDeviceInfo();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.KidDeviceInfo internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.KidDeviceInfo();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.KidDeviceInfo getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.KidDeviceInfo.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.KidDeviceInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.KidDeviceInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.KidDeviceInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        if (result.devices_ != java.util.Collections.EMPTY_LIST) {
          result.devices_ =
            java.util.Collections.unmodifiableList(result.devices_);
        }
        com.garmin.proto.generated.FamilyManagement.KidDeviceInfo returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.KidDeviceInfo();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.KidDeviceInfo other) {
        if (other == com.garmin.proto.generated.FamilyManagement.KidDeviceInfo.getDefaultInstance()) return this;
        if (other.hasKidId()) {
          setKidId(other.getKidId());
        }
        if (!other.devices_.isEmpty()) {
          if (result.devices_.isEmpty()) {
            result.devices_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Device>();
          }
          result.devices_.addAll(other.devices_);
        }
        return this;
      }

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
            case 8: {
              setKidId(input.readInt32());
              break;
            }
            case 18: {
              com.garmin.proto.generated.FamilyManagement.Device.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.Device.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addDevices(subBuilder.buildPartial());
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

      // repeated Device devices = 2;
      public java.util.List<com.garmin.proto.generated.FamilyManagement.Device> getDevicesList() {
        return java.util.Collections.unmodifiableList(result.devices_);
      }
      public int getDevicesCount() {
        return result.getDevicesCount();
      }
      public com.garmin.proto.generated.FamilyManagement.Device getDevices(int index) {
        return result.getDevices(index);
      }
      public Builder setDevices(int index, com.garmin.proto.generated.FamilyManagement.Device value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.devices_.set(index, value);
        return this;
      }
      public Builder addDevices(com.garmin.proto.generated.FamilyManagement.Device value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.devices_.isEmpty()) {
          result.devices_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Device>();
        }
        result.devices_.add(value);
        return this;
      }
      public Builder addDevices(com.garmin.proto.generated.FamilyManagement.Device.Builder builderForValue) {
        if (result.devices_.isEmpty()) {
          result.devices_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Device>();
        }
        result.devices_.add(builderForValue.build());
        return this;
      }
      public Builder addAllDevices(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyManagement.Device> values) {
        if (result.devices_.isEmpty()) {
          result.devices_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.Device>();
        }
        super.addAll(values, result.devices_);
        return this;
      }
      public Builder clearDevices() {
        result.devices_ = java.util.Collections.emptyList();
        return this;
      }
    }

    static {
      defaultInstance = new KidDeviceInfo(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Asks for the bands of every kid of a family.
   */
  public static final class DeviceInfoRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use DeviceInfoRequest.newBuilder() to construct.
    private DeviceInfoRequest() {
      initFields();
    }
    private DeviceInfoRequest(boolean noInit) {}

    private static final DeviceInfoRequest defaultInstance;
    public static DeviceInfoRequest getDefaultInstance() {
      return defaultInstance;
    }

    public DeviceInfoRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt32());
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
    }

    static {
      defaultInstance = new DeviceInfoRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class DeviceInfoResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use DeviceInfoResponse.newBuilder() to construct.
    private DeviceInfoResponse() {
      initFields();
    }
    private DeviceInfoResponse(boolean noInit) {}

    private static final DeviceInfoResponse defaultInstance;
    public static DeviceInfoResponse getDefaultInstance() {
      return defaultInstance;
    }

    public DeviceInfoResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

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
    private com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.StatusCode getStatusCode() { return statusCode_; }

    // repeated KidDeviceInfo kid_device_info = 2;
    public static final int KID_DEVICE_INFO_FIELD_NUMBER = 2;
    private java.util.List<com.garmin.proto.generated.FamilyManagement.KidDeviceInfo> kidDeviceInfo_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyManagement.KidDeviceInfo> getKidDeviceInfoList() {
      return kidDeviceInfo_;
    }
    public int getKidDeviceInfoCount() { return kidDeviceInfo_.size(); }
    public com.garmin.proto.generated.FamilyManagement.KidDeviceInfo getKidDeviceInfo(int index) {
      return kidDeviceInfo_.get(index);
    }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
      for (com.garmin.proto.generated.FamilyManagement.KidDeviceInfo element : getKidDeviceInfoList()) {
        output.writeMessage(2, element);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasStatusCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getStatusCode().getNumber());
      }
      for (com.garmin.proto.generated.FamilyManagement.KidDeviceInfo element : getKidDeviceInfoList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, element);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        if (result.kidDeviceInfo_ != java.util.Collections.EMPTY_LIST) {
          result.kidDeviceInfo_ =
            java.util.Collections.unmodifiableList(result.kidDeviceInfo_);
        }
        com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.getDefaultInstance()) return this;
        if (other.hasStatusCode()) {
          setStatusCode(other.getStatusCode());
        }
        if (!other.kidDeviceInfo_.isEmpty()) {
          if (result.kidDeviceInfo_.isEmpty()) {
            result.kidDeviceInfo_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.KidDeviceInfo>();
          }
          result.kidDeviceInfo_.addAll(other.kidDeviceInfo_);
        }
        return this;
      }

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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.StatusCode.valueOf(rawValue);
              if (value != null) {
                setStatusCode(value);
              }
              break;
            }
            case 18: {
              com.garmin.proto.generated.FamilyManagement.KidDeviceInfo.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.KidDeviceInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addKidDeviceInfo(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional StatusCode status_code = 1;
      public boolean hasStatusCode() {
        return result.hasStatusCode();
      }
      public com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse.StatusCode.values()[0];
        return this;
      }

      // repeated KidDeviceInfo kid_device_info = 2;
      public java.util.List<com.garmin.proto.generated.FamilyManagement.KidDeviceInfo> getKidDeviceInfoList() {
        return java.util.Collections.unmodifiableList(result.kidDeviceInfo_);
      }
      public int getKidDeviceInfoCount() {
        return result.getKidDeviceInfoCount();
      }
      public com.garmin.proto.generated.FamilyManagement.KidDeviceInfo getKidDeviceInfo(int index) {
        return result.getKidDeviceInfo(index);
      }
      public Builder setKidDeviceInfo(int index, com.garmin.proto.generated.FamilyManagement.KidDeviceInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.kidDeviceInfo_.set(index, value);
        return this;
      }
      public Builder addKidDeviceInfo(com.garmin.proto.generated.FamilyManagement.KidDeviceInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.kidDeviceInfo_.isEmpty()) {
          result.kidDeviceInfo_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.KidDeviceInfo>();
        }
        result.kidDeviceInfo_.add(value);
        return this;
      }
      public Builder addKidDeviceInfo(com.garmin.proto.generated.FamilyManagement.KidDeviceInfo.Builder builderForValue) {
        if (result.kidDeviceInfo_.isEmpty()) {
          result.kidDeviceInfo_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.KidDeviceInfo>();
        }
        result.kidDeviceInfo_.add(builderForValue.build());
        return this;
      }
      public Builder addAllKidDeviceInfo(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyManagement.KidDeviceInfo> values) {
        if (result.kidDeviceInfo_.isEmpty()) {
          result.kidDeviceInfo_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.KidDeviceInfo>();
        }
        super.addAll(values, result.kidDeviceInfo_);
        return this;
      }
      public Builder clearKidDeviceInfo() {
        result.kidDeviceInfo_ = java.util.Collections.emptyList();
        return this;
      }
    }

    static {
      defaultInstance = new DeviceInfoResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class CreateFamilyRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use CreateFamilyRequest.newBuilder() to construct.
    private CreateFamilyRequest() {
      initFields();
    }
    private CreateFamilyRequest(boolean noInit) {}

    private static final CreateFamilyRequest defaultInstance;
    public static CreateFamilyRequest getDefaultInstance() {
      return defaultInstance;
    }

    public CreateFamilyRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string family_name = 1;
    public static final int FAMILY_NAME_FIELD_NUMBER = 1;
    private boolean hasFamilyName;
    private java.lang.String familyName_ = "";
    public boolean hasFamilyName() { return hasFamilyName; }
    public java.lang.String getFamilyName() { return familyName_; }

    // optional string location = 2;
    public static final int LOCATION_FIELD_NUMBER = 2;
    private boolean hasLocation;
    private java.lang.String location_ = "";
    public boolean hasLocation() { return hasLocation; }
    public java.lang.String getLocation() { return location_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyName()) {
        output.writeString(1, getFamilyName());
      }
      if (hasLocation()) {
        output.writeString(2, getLocation());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getFamilyName());
      }
      if (hasLocation()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getLocation());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.CreateFamilyRequest.getDefaultInstance()) return this;
        if (other.hasFamilyName()) {
          setFamilyName(other.getFamilyName());
        }
        if (other.hasLocation()) {
          setLocation(other.getLocation());
        }
        return this;
      }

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
              setFamilyName(input.readString());
              break;
            }
            case 18: {
              setLocation(input.readString());
              break;
            }
          }
        }
      }


      // optional string family_name = 1;
      public boolean hasFamilyName() {
        return result.hasFamilyName();
      }
      public java.lang.String getFamilyName() {
        return result.getFamilyName();
      }
      public Builder setFamilyName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFamilyName = true;
        result.familyName_ = value;
        return this;
      }
      public Builder clearFamilyName() {
        result.hasFamilyName = false;
        result.familyName_ = getDefaultInstance().getFamilyName();
        return this;
      }

      // optional string location = 2;
      public boolean hasLocation() {
        return result.hasLocation();
      }
      public java.lang.String getLocation() {
        return result.getLocation();
      }
      public Builder setLocation(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLocation = true;
        result.location_ = value;
        return this;
      }
      public Builder clearLocation() {
        result.hasLocation = false;
        result.location_ = getDefaultInstance().getLocation();
        return this;
      }
    }

    static {
      defaultInstance = new CreateFamilyRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class CreateFamilyResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use CreateFamilyResponse.newBuilder() to construct.
    private CreateFamilyResponse() {
      initFields();
    }
    private CreateFamilyResponse(boolean noInit) {}

    private static final CreateFamilyResponse defaultInstance;
    public static CreateFamilyResponse getDefaultInstance() {
      return defaultInstance;
    }

    public CreateFamilyResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      INVALID_FAMILY_NAME(1, 1),
      ALREADY_MEMBER_OF_FAMILY(2, 2);

      public static final int OK_VALUE = 0;
      public static final int INVALID_FAMILY_NAME_VALUE = 1;
      public static final int ALREADY_MEMBER_OF_FAMILY_VALUE = 2;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return INVALID_FAMILY_NAME;
          case 2: return ALREADY_MEMBER_OF_FAMILY;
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
    private com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.StatusCode getStatusCode() { return statusCode_; }

    // optional int64 guardian_id = 2;
    public static final int GUARDIAN_ID_FIELD_NUMBER = 2;
    private boolean hasGuardianId;
    private long guardianId_ = 0L;
    public boolean hasGuardianId() { return hasGuardianId; }
    public long getGuardianId() { return guardianId_; }

    // optional Family family = 3;
    public static final int FAMILY_FIELD_NUMBER = 3;
    private boolean hasFamily;
    private com.garmin.proto.generated.FamilyManagement.Family family_;
    public boolean hasFamily() { return hasFamily; }
    public com.garmin.proto.generated.FamilyManagement.Family getFamily() { return family_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.StatusCode.values()[0];
      family_ = com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance();
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
      if (hasGuardianId()) {
        output.writeInt64(2, getGuardianId());
      }
      if (hasFamily()) {
        output.writeMessage(3, getFamily());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasStatusCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getStatusCode().getNumber());
      }
      if (hasGuardianId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, getGuardianId());
      }
      if (hasFamily()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getFamily());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.getDefaultInstance()) return this;
        if (other.hasStatusCode()) {
          setStatusCode(other.getStatusCode());
        }
        if (other.hasGuardianId()) {
          setGuardianId(other.getGuardianId());
        }
        if (other.hasFamily()) {
          mergeFamily(other.getFamily());
        }
        return this;
      }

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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.StatusCode.valueOf(rawValue);
              if (value != null) {
                setStatusCode(value);
              }
              break;
            }
            case 16: {
              setGuardianId(input.readInt64());
              break;
            }
            case 26: {
              com.garmin.proto.generated.FamilyManagement.Family.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.Family.newBuilder();
              if (hasFamily()) {
                subBuilder.mergeFrom(getFamily());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setFamily(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional StatusCode status_code = 1;
      public boolean hasStatusCode() {
        return result.hasStatusCode();
      }
      public com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.CreateFamilyResponse.StatusCode.values()[0];
        return this;
      }

      // optional int64 guardian_id = 2;
      public boolean hasGuardianId() {
        return result.hasGuardianId();
      }
      public long getGuardianId() {
        return result.getGuardianId();
      }
      public Builder setGuardianId(long value) {
        result.hasGuardianId = true;
        result.guardianId_ = value;
        return this;
      }
      public Builder clearGuardianId() {
        result.hasGuardianId = false;
        result.guardianId_ = getDefaultInstance().getGuardianId();
        return this;
      }

      // optional Family family = 3;
      public boolean hasFamily() {
        return result.hasFamily();
      }
      public com.garmin.proto.generated.FamilyManagement.Family getFamily() {
        return result.getFamily();
      }
      public Builder setFamily(com.garmin.proto.generated.FamilyManagement.Family value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFamily = true;
        result.family_ = value;
        return this;
      }
      public Builder setFamily(com.garmin.proto.generated.FamilyManagement.Family.Builder builderForValue) {
        result.hasFamily = true;
        result.family_ = builderForValue.build();
        return this;
      }
      public Builder mergeFamily(com.garmin.proto.generated.FamilyManagement.Family value) {
        if (result.hasFamily() &&
            result.family_ != com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance()) {
          result.family_ =
            com.garmin.proto.generated.FamilyManagement.Family.newBuilder(result.family_).mergeFrom(value).buildPartial();
        } else {
          result.family_ = value;
        }
        result.hasFamily = true;
        return this;
      }
      public Builder clearFamily() {
        result.hasFamily = false;
        result.family_ = com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance();
        return this;
      }
    }

    static {
      defaultInstance = new CreateFamilyResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class JoinFamilyRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use JoinFamilyRequest.newBuilder() to construct.
    private JoinFamilyRequest() {
      initFields();
    }
    private JoinFamilyRequest(boolean noInit) {}

    private static final JoinFamilyRequest defaultInstance;
    public static JoinFamilyRequest getDefaultInstance() {
      return defaultInstance;
    }

    public JoinFamilyRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 invite_id = 1;
    public static final int INVITE_ID_FIELD_NUMBER = 1;
    private boolean hasInviteId;
    private int inviteId_ = 0;
    public boolean hasInviteId() { return hasInviteId; }
    public int getInviteId() { return inviteId_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasInviteId()) {
        output.writeInt32(1, getInviteId());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasInviteId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getInviteId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.JoinFamilyRequest.getDefaultInstance()) return this;
        if (other.hasInviteId()) {
          setInviteId(other.getInviteId());
        }
        return this;
      }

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
            case 8: {
              setInviteId(input.readInt32());
              break;
            }
          }
        }
      }


      // optional int32 invite_id = 1;
      public boolean hasInviteId() {
        return result.hasInviteId();
      }
      public int getInviteId() {
        return result.getInviteId();
      }
      public Builder setInviteId(int value) {
        result.hasInviteId = true;
        result.inviteId_ = value;
        return this;
      }
      public Builder clearInviteId() {
        result.hasInviteId = false;
        result.inviteId_ = getDefaultInstance().getInviteId();
        return this;
      }
    }

    static {
      defaultInstance = new JoinFamilyRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class JoinFamilyResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use JoinFamilyResponse.newBuilder() to construct.
    private JoinFamilyResponse() {
      initFields();
    }
    private JoinFamilyResponse(boolean noInit) {}

    private static final JoinFamilyResponse defaultInstance;
    public static JoinFamilyResponse getDefaultInstance() {
      return defaultInstance;
    }

    public JoinFamilyResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      INVITE_ID_NOT_VALID(1, 1),
      ALREADY_MEMBER_OF_FAMILY(2, 2),
      INVITE_NOT_FOR_USER(3, 3);

      public static final int OK_VALUE = 0;
      public static final int INVITE_ID_NOT_VALID_VALUE = 1;
      public static final int ALREADY_MEMBER_OF_FAMILY_VALUE = 2;
      public static final int INVITE_NOT_FOR_USER_VALUE = 3;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return INVITE_ID_NOT_VALID;
          case 2: return ALREADY_MEMBER_OF_FAMILY;
          case 3: return INVITE_NOT_FOR_USER;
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
    private com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.StatusCode getStatusCode() { return statusCode_; }

    // optional Family family = 2;
    public static final int FAMILY_FIELD_NUMBER = 2;
    private boolean hasFamily;
    private com.garmin.proto.generated.FamilyManagement.Family family_;
    public boolean hasFamily() { return hasFamily; }
    public com.garmin.proto.generated.FamilyManagement.Family getFamily() { return family_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.StatusCode.values()[0];
      family_ = com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance();
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
      if (hasFamily()) {
        output.writeMessage(2, getFamily());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasStatusCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getStatusCode().getNumber());
      }
      if (hasFamily()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getFamily());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.getDefaultInstance()) return this;
        if (other.hasStatusCode()) {
          setStatusCode(other.getStatusCode());
        }
        if (other.hasFamily()) {
          mergeFamily(other.getFamily());
        }
        return this;
      }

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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.StatusCode.valueOf(rawValue);
              if (value != null) {
                setStatusCode(value);
              }
              break;
            }
            case 18: {
              com.garmin.proto.generated.FamilyManagement.Family.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.Family.newBuilder();
              if (hasFamily()) {
                subBuilder.mergeFrom(getFamily());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setFamily(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional StatusCode status_code = 1;
      public boolean hasStatusCode() {
        return result.hasStatusCode();
      }
      public com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.JoinFamilyResponse.StatusCode.values()[0];
        return this;
      }

      // optional Family family = 2;
      public boolean hasFamily() {
        return result.hasFamily();
      }
      public com.garmin.proto.generated.FamilyManagement.Family getFamily() {
        return result.getFamily();
      }
      public Builder setFamily(com.garmin.proto.generated.FamilyManagement.Family value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFamily = true;
        result.family_ = value;
        return this;
      }
      public Builder setFamily(com.garmin.proto.generated.FamilyManagement.Family.Builder builderForValue) {
        result.hasFamily = true;
        result.family_ = builderForValue.build();
        return this;
      }
      public Builder mergeFamily(com.garmin.proto.generated.FamilyManagement.Family value) {
        if (result.hasFamily() &&
            result.family_ != com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance()) {
          result.family_ =
            com.garmin.proto.generated.FamilyManagement.Family.newBuilder(result.family_).mergeFrom(value).buildPartial();
        } else {
          result.family_ = value;
        }
        result.hasFamily = true;
        return this;
      }
      public Builder clearFamily() {
        result.hasFamily = false;
        result.family_ = com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance();
        return this;
      }
    }

    static {
      defaultInstance = new JoinFamilyResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class CreatePasscodeRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use CreatePasscodeRequest.newBuilder() to construct.
    private CreatePasscodeRequest() {
      initFields();
    }
    private CreatePasscodeRequest(boolean noInit) {}

    private static final CreatePasscodeRequest defaultInstance;
    public static CreatePasscodeRequest getDefaultInstance() {
      return defaultInstance;
    }

    public CreatePasscodeRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string passcode = 1;
    public static final int PASSCODE_FIELD_NUMBER = 1;
    private boolean hasPasscode;
    private java.lang.String passcode_ = "";
    public boolean hasPasscode() { return hasPasscode; }
    public java.lang.String getPasscode() { return passcode_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasPasscode()) {
        output.writeString(1, getPasscode());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasPasscode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getPasscode());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.CreatePasscodeRequest.getDefaultInstance()) return this;
        if (other.hasPasscode()) {
          setPasscode(other.getPasscode());
        }
        return this;
      }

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
              setPasscode(input.readString());
              break;
            }
          }
        }
      }


      // optional string passcode = 1;
      public boolean hasPasscode() {
        return result.hasPasscode();
      }
      public java.lang.String getPasscode() {
        return result.getPasscode();
      }
      public Builder setPasscode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPasscode = true;
        result.passcode_ = value;
        return this;
      }
      public Builder clearPasscode() {
        result.hasPasscode = false;
        result.passcode_ = getDefaultInstance().getPasscode();
        return this;
      }
    }

    static {
      defaultInstance = new CreatePasscodeRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class CreatePasscodeResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use CreatePasscodeResponse.newBuilder() to construct.
    private CreatePasscodeResponse() {
      initFields();
    }
    private CreatePasscodeResponse(boolean noInit) {}

    private static final CreatePasscodeResponse defaultInstance;
    public static CreatePasscodeResponse getDefaultInstance() {
      return defaultInstance;
    }

    public CreatePasscodeResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      INVALID_PASSCODE(1, 1),
      NOT_MEMBER_OF_FAMILY(2, 2);

      public static final int OK_VALUE = 0;
      public static final int INVALID_PASSCODE_VALUE = 1;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 2;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return INVALID_PASSCODE;
          case 2: return NOT_MEMBER_OF_FAMILY;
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
    private com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.CreatePasscodeResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new CreatePasscodeResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class DeleteFamilyRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use DeleteFamilyRequest.newBuilder() to construct.
    private DeleteFamilyRequest() {
      initFields();
    }
    private DeleteFamilyRequest(boolean noInit) {}

    private static final DeleteFamilyRequest defaultInstance;
    public static DeleteFamilyRequest getDefaultInstance() {
      return defaultInstance;
    }

    public DeleteFamilyRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.DeleteFamilyRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt32());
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
    }

    static {
      defaultInstance = new DeleteFamilyRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class DeleteFamilyResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use DeleteFamilyResponse.newBuilder() to construct.
    private DeleteFamilyResponse() {
      initFields();
    }
    private DeleteFamilyResponse(boolean noInit) {}

    private static final DeleteFamilyResponse defaultInstance;
    public static DeleteFamilyResponse getDefaultInstance() {
      return defaultInstance;
    }

    public DeleteFamilyResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      NOT_MEMBER_OF_FAMILY(1, 1),
      REQUIRES_ADMIN(2, 2);

      public static final int OK_VALUE = 0;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 1;
      public static final int REQUIRES_ADMIN_VALUE = 2;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return NOT_MEMBER_OF_FAMILY;
          case 2: return REQUIRES_ADMIN;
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
    private com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.DeleteFamilyResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new DeleteFamilyResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class GetFamilyInfoResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use GetFamilyInfoResponse.newBuilder() to construct.
    private GetFamilyInfoResponse() {
      initFields();
    }
    private GetFamilyInfoResponse(boolean noInit) {}

    private static final GetFamilyInfoResponse defaultInstance;
    public static GetFamilyInfoResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetFamilyInfoResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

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
    private com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.StatusCode getStatusCode() { return statusCode_; }

    // optional Family family = 2;
    public static final int FAMILY_FIELD_NUMBER = 2;
    private boolean hasFamily;
    private com.garmin.proto.generated.FamilyManagement.Family family_;
    public boolean hasFamily() { return hasFamily; }
    public com.garmin.proto.generated.FamilyManagement.Family getFamily() { return family_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.StatusCode.values()[0];
      family_ = com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance();
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
      if (hasFamily()) {
        output.writeMessage(2, getFamily());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasStatusCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getStatusCode().getNumber());
      }
      if (hasFamily()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getFamily());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.getDefaultInstance()) return this;
        if (other.hasStatusCode()) {
          setStatusCode(other.getStatusCode());
        }
        if (other.hasFamily()) {
          mergeFamily(other.getFamily());
        }
        return this;
      }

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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.StatusCode.valueOf(rawValue);
              if (value != null) {
                setStatusCode(value);
              }
              break;
            }
            case 18: {
              com.garmin.proto.generated.FamilyManagement.Family.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.Family.newBuilder();
              if (hasFamily()) {
                subBuilder.mergeFrom(getFamily());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setFamily(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional StatusCode status_code = 1;
      public boolean hasStatusCode() {
        return result.hasStatusCode();
      }
      public com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.GetFamilyInfoResponse.StatusCode.values()[0];
        return this;
      }

      // optional Family family = 2;
      public boolean hasFamily() {
        return result.hasFamily();
      }
      public com.garmin.proto.generated.FamilyManagement.Family getFamily() {
        return result.getFamily();
      }
      public Builder setFamily(com.garmin.proto.generated.FamilyManagement.Family value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFamily = true;
        result.family_ = value;
        return this;
      }
      public Builder setFamily(com.garmin.proto.generated.FamilyManagement.Family.Builder builderForValue) {
        result.hasFamily = true;
        result.family_ = builderForValue.build();
        return this;
      }
      public Builder mergeFamily(com.garmin.proto.generated.FamilyManagement.Family value) {
        if (result.hasFamily() &&
            result.family_ != com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance()) {
          result.family_ =
            com.garmin.proto.generated.FamilyManagement.Family.newBuilder(result.family_).mergeFrom(value).buildPartial();
        } else {
          result.family_ = value;
        }
        result.hasFamily = true;
        return this;
      }
      public Builder clearFamily() {
        result.hasFamily = false;
        result.family_ = com.garmin.proto.generated.FamilyManagement.Family.getDefaultInstance();
        return this;
      }
    }

    static {
      defaultInstance = new GetFamilyInfoResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * The invites waiting for the signed-in user.
   */
  public static final class GetInvitesResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use GetInvitesResponse.newBuilder() to construct.
    private GetInvitesResponse() {
      initFields();
    }
    private GetInvitesResponse(boolean noInit) {}

    private static final GetInvitesResponse defaultInstance;
    public static GetInvitesResponse getDefaultInstance() {
      return defaultInstance;
    }

    public GetInvitesResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    // repeated GuardianInvite invites = 1;
    public static final int INVITES_FIELD_NUMBER = 1;
    private java.util.List<com.garmin.proto.generated.FamilyManagement.GuardianInvite> invites_ =
      java.util.Collections.emptyList();
    public java.util.List<com.garmin.proto.generated.FamilyManagement.GuardianInvite> getInvitesList() {
      return invites_;
    }
    public int getInvitesCount() { return invites_.size(); }
    public com.garmin.proto.generated.FamilyManagement.GuardianInvite getInvites(int index) {
      return invites_.get(index);
    }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (com.garmin.proto.generated.FamilyManagement.GuardianInvite element : getInvitesList()) {
        output.writeMessage(1, element);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (com.garmin.proto.generated.FamilyManagement.GuardianInvite element : getInvitesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, element);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.GetInvitesResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetInvitesResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetInvitesResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetInvitesResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetInvitesResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetInvitesResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetInvitesResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.GetInvitesResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.GetInvitesResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.GetInvitesResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.GetInvitesResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.GetInvitesResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.GetInvitesResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.GetInvitesResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.GetInvitesResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.GetInvitesResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.GetInvitesResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.GetInvitesResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.GetInvitesResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.GetInvitesResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.GetInvitesResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        if (result.invites_ != java.util.Collections.EMPTY_LIST) {
          result.invites_ =
            java.util.Collections.unmodifiableList(result.invites_);
        }
        com.garmin.proto.generated.FamilyManagement.GetInvitesResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.GetInvitesResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.GetInvitesResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.GetInvitesResponse.getDefaultInstance()) return this;
        if (!other.invites_.isEmpty()) {
          if (result.invites_.isEmpty()) {
            result.invites_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.GuardianInvite>();
          }
          result.invites_.addAll(other.invites_);
        }
        return this;
      }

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
              com.garmin.proto.generated.FamilyManagement.GuardianInvite.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.GuardianInvite.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addInvites(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // repeated GuardianInvite invites = 1;
      public java.util.List<com.garmin.proto.generated.FamilyManagement.GuardianInvite> getInvitesList() {
        return java.util.Collections.unmodifiableList(result.invites_);
      }
      public int getInvitesCount() {
        return result.getInvitesCount();
      }
      public com.garmin.proto.generated.FamilyManagement.GuardianInvite getInvites(int index) {
        return result.getInvites(index);
      }
      public Builder setInvites(int index, com.garmin.proto.generated.FamilyManagement.GuardianInvite value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.invites_.set(index, value);
        return this;
      }
      public Builder addInvites(com.garmin.proto.generated.FamilyManagement.GuardianInvite value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.invites_.isEmpty()) {
          result.invites_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.GuardianInvite>();
        }
        result.invites_.add(value);
        return this;
      }
      public Builder addInvites(com.garmin.proto.generated.FamilyManagement.GuardianInvite.Builder builderForValue) {
        if (result.invites_.isEmpty()) {
          result.invites_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.GuardianInvite>();
        }
        result.invites_.add(builderForValue.build());
        return this;
      }
      public Builder addAllInvites(
          java.lang.Iterable<? extends com.garmin.proto.generated.FamilyManagement.GuardianInvite> values) {
        if (result.invites_.isEmpty()) {
          result.invites_ = new java.util.ArrayList<com.garmin.proto.generated.FamilyManagement.GuardianInvite>();
        }
        super.addAll(values, result.invites_);
        return this;
      }
      public Builder clearInvites() {
        result.invites_ = java.util.Collections.emptyList();
        return this;
      }
    }

    static {
      defaultInstance = new GetInvitesResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class OrderBandRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use OrderBandRequest.newBuilder() to construct.
    private OrderBandRequest() {
      initFields();
    }
    private OrderBandRequest(boolean noInit) {}

    private static final OrderBandRequest defaultInstance;
    public static OrderBandRequest getDefaultInstance() {
      return defaultInstance;
    }

    public OrderBandRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string sku = 1;
    public static final int SKU_FIELD_NUMBER = 1;
    private boolean hasSku;
    private java.lang.String sku_ = "";
    public boolean hasSku() { return hasSku; }
    public java.lang.String getSku() { return sku_; }

    // optional string first_name = 2;
    public static final int FIRST_NAME_FIELD_NUMBER = 2;
    private boolean hasFirstName;
    private java.lang.String firstName_ = "";
    public boolean hasFirstName() { return hasFirstName; }
    public java.lang.String getFirstName() { return firstName_; }

    // optional string last_name = 3;
    public static final int LAST_NAME_FIELD_NUMBER = 3;
    private boolean hasLastName;
    private java.lang.String lastName_ = "";
    public boolean hasLastName() { return hasLastName; }
    public java.lang.String getLastName() { return lastName_; }

    // optional string email = 4;
    public static final int EMAIL_FIELD_NUMBER = 4;
    private boolean hasEmail;
    private java.lang.String email_ = "";
    public boolean hasEmail() { return hasEmail; }
    public java.lang.String getEmail() { return email_; }

    // optional Address shipping_address = 5;
    public static final int SHIPPING_ADDRESS_FIELD_NUMBER = 5;
    private boolean hasShippingAddress;
    private com.garmin.proto.generated.FamilyManagement.Address shippingAddress_;
    public boolean hasShippingAddress() { return hasShippingAddress; }
    public com.garmin.proto.generated.FamilyManagement.Address getShippingAddress() { return shippingAddress_; }

    // optional int64 device_id = 6;
    public static final int DEVICE_ID_FIELD_NUMBER = 6;
    private boolean hasDeviceId;
    private long deviceId_ = 0L;
    public boolean hasDeviceId() { return hasDeviceId; }
    public long getDeviceId() { return deviceId_; }

    // optional string locale = 7;
    public static final int LOCALE_FIELD_NUMBER = 7;
    private boolean hasLocale;
    private java.lang.String locale_ = "";
    public boolean hasLocale() { return hasLocale; }
    public java.lang.String getLocale() { return locale_; }

    private void initFields() {
      shippingAddress_ = com.garmin.proto.generated.FamilyManagement.Address.getDefaultInstance();
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasSku()) {
        output.writeString(1, getSku());
      }
      if (hasFirstName()) {
        output.writeString(2, getFirstName());
      }
      if (hasLastName()) {
        output.writeString(3, getLastName());
      }
      if (hasEmail()) {
        output.writeString(4, getEmail());
      }
      if (hasShippingAddress()) {
        output.writeMessage(5, getShippingAddress());
      }
      if (hasDeviceId()) {
        output.writeInt64(6, getDeviceId());
      }
      if (hasLocale()) {
        output.writeString(7, getLocale());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasSku()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getSku());
      }
      if (hasFirstName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getFirstName());
      }
      if (hasLastName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getLastName());
      }
      if (hasEmail()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getEmail());
      }
      if (hasShippingAddress()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getShippingAddress());
      }
      if (hasDeviceId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(6, getDeviceId());
      }
      if (hasLocale()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getLocale());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.OrderBandRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.OrderBandRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.OrderBandRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.OrderBandRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.OrderBandRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.OrderBandRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.OrderBandRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.OrderBandRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.OrderBandRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.OrderBandRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.OrderBandRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.OrderBandRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.OrderBandRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.OrderBandRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.OrderBandRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.OrderBandRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.OrderBandRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.OrderBandRequest.getDefaultInstance()) return this;
        if (other.hasSku()) {
          setSku(other.getSku());
        }
        if (other.hasFirstName()) {
          setFirstName(other.getFirstName());
        }
        if (other.hasLastName()) {
          setLastName(other.getLastName());
        }
        if (other.hasEmail()) {
          setEmail(other.getEmail());
        }
        if (other.hasShippingAddress()) {
          mergeShippingAddress(other.getShippingAddress());
        }
        if (other.hasDeviceId()) {
          setDeviceId(other.getDeviceId());
        }
        if (other.hasLocale()) {
          setLocale(other.getLocale());
        }
        return this;
      }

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
              setSku(input.readString());
              break;
            }
            case 18: {
              setFirstName(input.readString());
              break;
            }
            case 26: {
              setLastName(input.readString());
              break;
            }
            case 34: {
              setEmail(input.readString());
              break;
            }
            case 42: {
              com.garmin.proto.generated.FamilyManagement.Address.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.Address.newBuilder();
              if (hasShippingAddress()) {
                subBuilder.mergeFrom(getShippingAddress());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setShippingAddress(subBuilder.buildPartial());
              break;
            }
            case 48: {
              setDeviceId(input.readInt64());
              break;
            }
            case 58: {
              setLocale(input.readString());
              break;
            }
          }
        }
      }


      // optional string sku = 1;
      public boolean hasSku() {
        return result.hasSku();
      }
      public java.lang.String getSku() {
        return result.getSku();
      }
      public Builder setSku(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasSku = true;
        result.sku_ = value;
        return this;
      }
      public Builder clearSku() {
        result.hasSku = false;
        result.sku_ = getDefaultInstance().getSku();
        return this;
      }

      // optional string first_name = 2;
      public boolean hasFirstName() {
        return result.hasFirstName();
      }
      public java.lang.String getFirstName() {
        return result.getFirstName();
      }
      public Builder setFirstName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFirstName = true;
        result.firstName_ = value;
        return this;
      }
      public Builder clearFirstName() {
        result.hasFirstName = false;
        result.firstName_ = getDefaultInstance().getFirstName();
        return this;
      }

      // optional string last_name = 3;
      public boolean hasLastName() {
        return result.hasLastName();
      }
      public java.lang.String getLastName() {
        return result.getLastName();
      }
      public Builder setLastName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLastName = true;
        result.lastName_ = value;
        return this;
      }
      public Builder clearLastName() {
        result.hasLastName = false;
        result.lastName_ = getDefaultInstance().getLastName();
        return this;
      }

      // optional string email = 4;
      public boolean hasEmail() {
        return result.hasEmail();
      }
      public java.lang.String getEmail() {
        return result.getEmail();
      }
      public Builder setEmail(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEmail = true;
        result.email_ = value;
        return this;
      }
      public Builder clearEmail() {
        result.hasEmail = false;
        result.email_ = getDefaultInstance().getEmail();
        return this;
      }

      // optional Address shipping_address = 5;
      public boolean hasShippingAddress() {
        return result.hasShippingAddress();
      }
      public com.garmin.proto.generated.FamilyManagement.Address getShippingAddress() {
        return result.getShippingAddress();
      }
      public Builder setShippingAddress(com.garmin.proto.generated.FamilyManagement.Address value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasShippingAddress = true;
        result.shippingAddress_ = value;
        return this;
      }
      public Builder setShippingAddress(com.garmin.proto.generated.FamilyManagement.Address.Builder builderForValue) {
        result.hasShippingAddress = true;
        result.shippingAddress_ = builderForValue.build();
        return this;
      }
      public Builder mergeShippingAddress(com.garmin.proto.generated.FamilyManagement.Address value) {
        if (result.hasShippingAddress() &&
            result.shippingAddress_ != com.garmin.proto.generated.FamilyManagement.Address.getDefaultInstance()) {
          result.shippingAddress_ =
            com.garmin.proto.generated.FamilyManagement.Address.newBuilder(result.shippingAddress_).mergeFrom(value).buildPartial();
        } else {
          result.shippingAddress_ = value;
        }
        result.hasShippingAddress = true;
        return this;
      }
      public Builder clearShippingAddress() {
        result.hasShippingAddress = false;
        result.shippingAddress_ = com.garmin.proto.generated.FamilyManagement.Address.getDefaultInstance();
        return this;
      }

      // optional int64 device_id = 6;
      public boolean hasDeviceId() {
        return result.hasDeviceId();
      }
      public long getDeviceId() {
        return result.getDeviceId();
      }
      public Builder setDeviceId(long value) {
        result.hasDeviceId = true;
        result.deviceId_ = value;
        return this;
      }
      public Builder clearDeviceId() {
        result.hasDeviceId = false;
        result.deviceId_ = getDefaultInstance().getDeviceId();
        return this;
      }

      // optional string locale = 7;
      public boolean hasLocale() {
        return result.hasLocale();
      }
      public java.lang.String getLocale() {
        return result.getLocale();
      }
      public Builder setLocale(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLocale = true;
        result.locale_ = value;
        return this;
      }
      public Builder clearLocale() {
        result.hasLocale = false;
        result.locale_ = getDefaultInstance().getLocale();
        return this;
      }
    }

    static {
      defaultInstance = new OrderBandRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class OrderBandResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use OrderBandResponse.newBuilder() to construct.
    private OrderBandResponse() {
      initFields();
    }
    private OrderBandResponse(boolean noInit) {}

    private static final OrderBandResponse defaultInstance;
    public static OrderBandResponse getDefaultInstance() {
      return defaultInstance;
    }

    public OrderBandResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      INVALID_ADDRESS(1, 1),
      INVALID_POSTAL_CODE(2, 2),
      CANNOT_FULFILL(3, 3);

      public static final int OK_VALUE = 0;
      public static final int INVALID_ADDRESS_VALUE = 1;
      public static final int INVALID_POSTAL_CODE_VALUE = 2;
      public static final int CANNOT_FULFILL_VALUE = 3;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return INVALID_ADDRESS;
          case 2: return INVALID_POSTAL_CODE;
          case 3: return CANNOT_FULFILL;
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
    private com.garmin.proto.generated.FamilyManagement.OrderBandResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.OrderBandResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.OrderBandResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.OrderBandResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.OrderBandResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.OrderBandResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.OrderBandResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.OrderBandResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.OrderBandResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.OrderBandResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.OrderBandResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.OrderBandResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.OrderBandResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.OrderBandResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.OrderBandResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.OrderBandResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.OrderBandResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.OrderBandResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.OrderBandResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.OrderBandResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.OrderBandResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.OrderBandResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.OrderBandResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.OrderBandResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.OrderBandResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.OrderBandResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.OrderBandResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new OrderBandResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class EditKidRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use EditKidRequest.newBuilder() to construct.
    private EditKidRequest() {
      initFields();
    }
    private EditKidRequest(boolean noInit) {}

    private static final EditKidRequest defaultInstance;
    public static EditKidRequest getDefaultInstance() {
      return defaultInstance;
    }

    public EditKidRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    // optional Kid kid = 2;
    public static final int KID_FIELD_NUMBER = 2;
    private boolean hasKid;
    private com.garmin.proto.generated.FamilyManagement.Kid kid_;
    public boolean hasKid() { return hasKid; }
    public com.garmin.proto.generated.FamilyManagement.Kid getKid() { return kid_; }

    private void initFields() {
      kid_ = com.garmin.proto.generated.FamilyManagement.Kid.getDefaultInstance();
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
      if (hasKid()) {
        output.writeMessage(2, getKid());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      if (hasKid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getKid());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.EditKidRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.EditKidRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.EditKidRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.EditKidRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.EditKidRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.EditKidRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.EditKidRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.EditKidRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.EditKidRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.EditKidRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.EditKidRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.EditKidRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.EditKidRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.EditKidRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.EditKidRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.EditKidRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.EditKidRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.EditKidRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasKid()) {
          mergeKid(other.getKid());
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt32());
              break;
            }
            case 18: {
              com.garmin.proto.generated.FamilyManagement.Kid.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.Kid.newBuilder();
              if (hasKid()) {
                subBuilder.mergeFrom(getKid());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setKid(subBuilder.buildPartial());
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

      // optional Kid kid = 2;
      public boolean hasKid() {
        return result.hasKid();
      }
      public com.garmin.proto.generated.FamilyManagement.Kid getKid() {
        return result.getKid();
      }
      public Builder setKid(com.garmin.proto.generated.FamilyManagement.Kid value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasKid = true;
        result.kid_ = value;
        return this;
      }
      public Builder setKid(com.garmin.proto.generated.FamilyManagement.Kid.Builder builderForValue) {
        result.hasKid = true;
        result.kid_ = builderForValue.build();
        return this;
      }
      public Builder mergeKid(com.garmin.proto.generated.FamilyManagement.Kid value) {
        if (result.hasKid() &&
            result.kid_ != com.garmin.proto.generated.FamilyManagement.Kid.getDefaultInstance()) {
          result.kid_ =
            com.garmin.proto.generated.FamilyManagement.Kid.newBuilder(result.kid_).mergeFrom(value).buildPartial();
        } else {
          result.kid_ = value;
        }
        result.hasKid = true;
        return this;
      }
      public Builder clearKid() {
        result.hasKid = false;
        result.kid_ = com.garmin.proto.generated.FamilyManagement.Kid.getDefaultInstance();
        return this;
      }
    }

    static {
      defaultInstance = new EditKidRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class EditKidResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use EditKidResponse.newBuilder() to construct.
    private EditKidResponse() {
      initFields();
    }
    private EditKidResponse(boolean noInit) {}

    private static final EditKidResponse defaultInstance;
    public static EditKidResponse getDefaultInstance() {
      return defaultInstance;
    }

    public EditKidResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      KID_ID_NOT_VALID(1, 1),
      NOT_MEMBER_OF_FAMILY(2, 2),
      REQUIRES_ADMIN(3, 3);

      public static final int OK_VALUE = 0;
      public static final int KID_ID_NOT_VALID_VALUE = 1;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 2;
      public static final int REQUIRES_ADMIN_VALUE = 3;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return KID_ID_NOT_VALID;
          case 2: return NOT_MEMBER_OF_FAMILY;
          case 3: return REQUIRES_ADMIN;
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
    private com.garmin.proto.generated.FamilyManagement.EditKidResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.EditKidResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.EditKidResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.EditKidResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditKidResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.EditKidResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.EditKidResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.EditKidResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.EditKidResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.EditKidResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.EditKidResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.EditKidResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.EditKidResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.EditKidResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.EditKidResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.EditKidResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.EditKidResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.EditKidResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.EditKidResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.EditKidResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.EditKidResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.EditKidResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.EditKidResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.EditKidResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.EditKidResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.EditKidResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.EditKidResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new EditKidResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class RemoveKidRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use RemoveKidRequest.newBuilder() to construct.
    private RemoveKidRequest() {
      initFields();
    }
    private RemoveKidRequest(boolean noInit) {}

    private static final RemoveKidRequest defaultInstance;
    public static RemoveKidRequest getDefaultInstance() {
      return defaultInstance;
    }

    public RemoveKidRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    // optional int32 kid_id = 2;
    public static final int KID_ID_FIELD_NUMBER = 2;
    private boolean hasKidId;
    private int kidId_ = 0;
    public boolean hasKidId() { return hasKidId; }
    public int getKidId() { return kidId_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
      if (hasKidId()) {
        output.writeInt32(2, getKidId());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      if (hasKidId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getKidId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.RemoveKidRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.RemoveKidRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.RemoveKidRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.RemoveKidRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.RemoveKidRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.RemoveKidRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.RemoveKidRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.RemoveKidRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.RemoveKidRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.RemoveKidRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.RemoveKidRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.RemoveKidRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.RemoveKidRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.RemoveKidRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.RemoveKidRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.RemoveKidRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.RemoveKidRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasKidId()) {
          setKidId(other.getKidId());
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt32());
              break;
            }
            case 16: {
              setKidId(input.readInt32());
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
    }

    static {
      defaultInstance = new RemoveKidRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class RemoveKidResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use RemoveKidResponse.newBuilder() to construct.
    private RemoveKidResponse() {
      initFields();
    }
    private RemoveKidResponse(boolean noInit) {}

    private static final RemoveKidResponse defaultInstance;
    public static RemoveKidResponse getDefaultInstance() {
      return defaultInstance;
    }

    public RemoveKidResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      KID_ID_NOT_VALID(1, 1),
      NOT_MEMBER_OF_FAMILY(2, 2),
      REQUIRES_ADMIN(3, 3);

      public static final int OK_VALUE = 0;
      public static final int KID_ID_NOT_VALID_VALUE = 1;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 2;
      public static final int REQUIRES_ADMIN_VALUE = 3;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return KID_ID_NOT_VALID;
          case 2: return NOT_MEMBER_OF_FAMILY;
          case 3: return REQUIRES_ADMIN;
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
    private com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.RemoveKidResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.RemoveKidResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.RemoveKidResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.RemoveKidResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.RemoveKidResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.RemoveKidResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.RemoveKidResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.RemoveKidResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.RemoveKidResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.RemoveKidResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.RemoveKidResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.RemoveKidResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.RemoveKidResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.RemoveKidResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.RemoveKidResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.RemoveKidResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new RemoveKidResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class InviteGuardianRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use InviteGuardianRequest.newBuilder() to construct.
    private InviteGuardianRequest() {
      initFields();
    }
    private InviteGuardianRequest(boolean noInit) {}

    private static final InviteGuardianRequest defaultInstance;
    public static InviteGuardianRequest getDefaultInstance() {
      return defaultInstance;
    }

    public InviteGuardianRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    // optional string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private boolean hasName;
    private java.lang.String name_ = "";
    public boolean hasName() { return hasName; }
    public java.lang.String getName() { return name_; }

    // optional string email = 3;
    public static final int EMAIL_FIELD_NUMBER = 3;
    private boolean hasEmail;
    private java.lang.String email_ = "";
    public boolean hasEmail() { return hasEmail; }
    public java.lang.String getEmail() { return email_; }

    // optional string locale = 4;
    public static final int LOCALE_FIELD_NUMBER = 4;
    private boolean hasLocale;
    private java.lang.String locale_ = "";
    public boolean hasLocale() { return hasLocale; }
    public java.lang.String getLocale() { return locale_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
      if (hasName()) {
        output.writeString(2, getName());
      }
      if (hasEmail()) {
        output.writeString(3, getEmail());
      }
      if (hasLocale()) {
        output.writeString(4, getLocale());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      if (hasName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      if (hasEmail()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getEmail());
      }
      if (hasLocale()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getLocale());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.InviteGuardianRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasEmail()) {
          setEmail(other.getEmail());
        }
        if (other.hasLocale()) {
          setLocale(other.getLocale());
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt32());
              break;
            }
            case 18: {
              setName(input.readString());
              break;
            }
            case 26: {
              setEmail(input.readString());
              break;
            }
            case 34: {
              setLocale(input.readString());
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

      // optional string email = 3;
      public boolean hasEmail() {
        return result.hasEmail();
      }
      public java.lang.String getEmail() {
        return result.getEmail();
      }
      public Builder setEmail(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEmail = true;
        result.email_ = value;
        return this;
      }
      public Builder clearEmail() {
        result.hasEmail = false;
        result.email_ = getDefaultInstance().getEmail();
        return this;
      }

      // optional string locale = 4;
      public boolean hasLocale() {
        return result.hasLocale();
      }
      public java.lang.String getLocale() {
        return result.getLocale();
      }
      public Builder setLocale(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLocale = true;
        result.locale_ = value;
        return this;
      }
      public Builder clearLocale() {
        result.hasLocale = false;
        result.locale_ = getDefaultInstance().getLocale();
        return this;
      }
    }

    static {
      defaultInstance = new InviteGuardianRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class InviteGuardianResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use InviteGuardianResponse.newBuilder() to construct.
    private InviteGuardianResponse() {
      initFields();
    }
    private InviteGuardianResponse(boolean noInit) {}

    private static final InviteGuardianResponse defaultInstance;
    public static InviteGuardianResponse getDefaultInstance() {
      return defaultInstance;
    }

    public InviteGuardianResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      INVALID_EMAIL(1, 1),
      NOT_MEMBER_OF_FAMILY(2, 2),
      REQUIRES_ADMIN(3, 3),
      INVITE_ALREADY_SENT(4, 4);

      public static final int OK_VALUE = 0;
      public static final int INVALID_EMAIL_VALUE = 1;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 2;
      public static final int REQUIRES_ADMIN_VALUE = 3;
      public static final int INVITE_ALREADY_SENT_VALUE = 4;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return INVALID_EMAIL;
          case 2: return NOT_MEMBER_OF_FAMILY;
          case 3: return REQUIRES_ADMIN;
          case 4: return INVITE_ALREADY_SENT;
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
    private com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.StatusCode getStatusCode() { return statusCode_; }

    // optional GuardianInvite invite = 2;
    public static final int INVITE_FIELD_NUMBER = 2;
    private boolean hasInvite;
    private com.garmin.proto.generated.FamilyManagement.GuardianInvite invite_;
    public boolean hasInvite() { return hasInvite; }
    public com.garmin.proto.generated.FamilyManagement.GuardianInvite getInvite() { return invite_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.StatusCode.values()[0];
      invite_ = com.garmin.proto.generated.FamilyManagement.GuardianInvite.getDefaultInstance();
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
      if (hasInvite()) {
        output.writeMessage(2, getInvite());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasStatusCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, getStatusCode().getNumber());
      }
      if (hasInvite()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getInvite());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.getDefaultInstance()) return this;
        if (other.hasStatusCode()) {
          setStatusCode(other.getStatusCode());
        }
        if (other.hasInvite()) {
          mergeInvite(other.getInvite());
        }
        return this;
      }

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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.StatusCode.valueOf(rawValue);
              if (value != null) {
                setStatusCode(value);
              }
              break;
            }
            case 18: {
              com.garmin.proto.generated.FamilyManagement.GuardianInvite.Builder subBuilder = com.garmin.proto.generated.FamilyManagement.GuardianInvite.newBuilder();
              if (hasInvite()) {
                subBuilder.mergeFrom(getInvite());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setInvite(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // optional StatusCode status_code = 1;
      public boolean hasStatusCode() {
        return result.hasStatusCode();
      }
      public com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.InviteGuardianResponse.StatusCode.values()[0];
        return this;
      }

      // optional GuardianInvite invite = 2;
      public boolean hasInvite() {
        return result.hasInvite();
      }
      public com.garmin.proto.generated.FamilyManagement.GuardianInvite getInvite() {
        return result.getInvite();
      }
      public Builder setInvite(com.garmin.proto.generated.FamilyManagement.GuardianInvite value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasInvite = true;
        result.invite_ = value;
        return this;
      }
      public Builder setInvite(com.garmin.proto.generated.FamilyManagement.GuardianInvite.Builder builderForValue) {
        result.hasInvite = true;
        result.invite_ = builderForValue.build();
        return this;
      }
      public Builder mergeInvite(com.garmin.proto.generated.FamilyManagement.GuardianInvite value) {
        if (result.hasInvite() &&
            result.invite_ != com.garmin.proto.generated.FamilyManagement.GuardianInvite.getDefaultInstance()) {
          result.invite_ =
            com.garmin.proto.generated.FamilyManagement.GuardianInvite.newBuilder(result.invite_).mergeFrom(value).buildPartial();
        } else {
          result.invite_ = value;
        }
        result.hasInvite = true;
        return this;
      }
      public Builder clearInvite() {
        result.hasInvite = false;
        result.invite_ = com.garmin.proto.generated.FamilyManagement.GuardianInvite.getDefaultInstance();
        return this;
      }
    }

    static {
      defaultInstance = new InviteGuardianResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class ResendInviteRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ResendInviteRequest.newBuilder() to construct.
    private ResendInviteRequest() {
      initFields();
    }
    private ResendInviteRequest(boolean noInit) {}

    private static final ResendInviteRequest defaultInstance;
    public static ResendInviteRequest getDefaultInstance() {
      return defaultInstance;
    }

    public ResendInviteRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    // optional int32 invite_id = 2;
    public static final int INVITE_ID_FIELD_NUMBER = 2;
    private boolean hasInviteId;
    private int inviteId_ = 0;
    public boolean hasInviteId() { return hasInviteId; }
    public int getInviteId() { return inviteId_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
      if (hasInviteId()) {
        output.writeInt32(2, getInviteId());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      if (hasInviteId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getInviteId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.ResendInviteRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.ResendInviteRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.ResendInviteRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.ResendInviteRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.ResendInviteRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.ResendInviteRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.ResendInviteRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.ResendInviteRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.ResendInviteRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.ResendInviteRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.ResendInviteRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.ResendInviteRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.ResendInviteRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.ResendInviteRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.ResendInviteRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.ResendInviteRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.ResendInviteRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasInviteId()) {
          setInviteId(other.getInviteId());
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt32());
              break;
            }
            case 16: {
              setInviteId(input.readInt32());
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

      // optional int32 invite_id = 2;
      public boolean hasInviteId() {
        return result.hasInviteId();
      }
      public int getInviteId() {
        return result.getInviteId();
      }
      public Builder setInviteId(int value) {
        result.hasInviteId = true;
        result.inviteId_ = value;
        return this;
      }
      public Builder clearInviteId() {
        result.hasInviteId = false;
        result.inviteId_ = getDefaultInstance().getInviteId();
        return this;
      }
    }

    static {
      defaultInstance = new ResendInviteRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class ResendInviteResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use ResendInviteResponse.newBuilder() to construct.
    private ResendInviteResponse() {
      initFields();
    }
    private ResendInviteResponse(boolean noInit) {}

    private static final ResendInviteResponse defaultInstance;
    public static ResendInviteResponse getDefaultInstance() {
      return defaultInstance;
    }

    public ResendInviteResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      INVITE_ID_NOT_VALID(1, 1),
      NOT_MEMBER_OF_FAMILY(2, 2),
      REQUIRES_ADMIN(3, 3),
      INVITE_ALREADY_SENT(4, 4);

      public static final int OK_VALUE = 0;
      public static final int INVITE_ID_NOT_VALID_VALUE = 1;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 2;
      public static final int REQUIRES_ADMIN_VALUE = 3;
      public static final int INVITE_ALREADY_SENT_VALUE = 4;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return INVITE_ID_NOT_VALID;
          case 2: return NOT_MEMBER_OF_FAMILY;
          case 3: return REQUIRES_ADMIN;
          case 4: return INVITE_ALREADY_SENT;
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
    private com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.ResendInviteResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.ResendInviteResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.ResendInviteResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.ResendInviteResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.ResendInviteResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.ResendInviteResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.ResendInviteResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.ResendInviteResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.ResendInviteResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.ResendInviteResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.ResendInviteResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.ResendInviteResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.ResendInviteResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.ResendInviteResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.ResendInviteResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.ResendInviteResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new ResendInviteResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class CancelInviteRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use CancelInviteRequest.newBuilder() to construct.
    private CancelInviteRequest() {
      initFields();
    }
    private CancelInviteRequest(boolean noInit) {}

    private static final CancelInviteRequest defaultInstance;
    public static CancelInviteRequest getDefaultInstance() {
      return defaultInstance;
    }

    public CancelInviteRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    // optional int32 invite_id = 2;
    public static final int INVITE_ID_FIELD_NUMBER = 2;
    private boolean hasInviteId;
    private int inviteId_ = 0;
    public boolean hasInviteId() { return hasInviteId; }
    public int getInviteId() { return inviteId_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
      if (hasInviteId()) {
        output.writeInt32(2, getInviteId());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      if (hasInviteId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getInviteId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.CancelInviteRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.CancelInviteRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.CancelInviteRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.CancelInviteRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.CancelInviteRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.CancelInviteRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.CancelInviteRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.CancelInviteRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.CancelInviteRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.CancelInviteRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.CancelInviteRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.CancelInviteRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.CancelInviteRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.CancelInviteRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.CancelInviteRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.CancelInviteRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.CancelInviteRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasInviteId()) {
          setInviteId(other.getInviteId());
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt32());
              break;
            }
            case 16: {
              setInviteId(input.readInt32());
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

      // optional int32 invite_id = 2;
      public boolean hasInviteId() {
        return result.hasInviteId();
      }
      public int getInviteId() {
        return result.getInviteId();
      }
      public Builder setInviteId(int value) {
        result.hasInviteId = true;
        result.inviteId_ = value;
        return this;
      }
      public Builder clearInviteId() {
        result.hasInviteId = false;
        result.inviteId_ = getDefaultInstance().getInviteId();
        return this;
      }
    }

    static {
      defaultInstance = new CancelInviteRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class CancelInviteResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use CancelInviteResponse.newBuilder() to construct.
    private CancelInviteResponse() {
      initFields();
    }
    private CancelInviteResponse(boolean noInit) {}

    private static final CancelInviteResponse defaultInstance;
    public static CancelInviteResponse getDefaultInstance() {
      return defaultInstance;
    }

    public CancelInviteResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      INVITE_ID_NOT_VALID(1, 1),
      NOT_MEMBER_OF_FAMILY(2, 2),
      REQUIRES_ADMIN(3, 3);

      public static final int OK_VALUE = 0;
      public static final int INVITE_ID_NOT_VALID_VALUE = 1;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 2;
      public static final int REQUIRES_ADMIN_VALUE = 3;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return INVITE_ID_NOT_VALID;
          case 2: return NOT_MEMBER_OF_FAMILY;
          case 3: return REQUIRES_ADMIN;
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
    private com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.CancelInviteResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.CancelInviteResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.CancelInviteResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.CancelInviteResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.CancelInviteResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.CancelInviteResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.CancelInviteResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.CancelInviteResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.CancelInviteResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.CancelInviteResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.CancelInviteResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.CancelInviteResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.CancelInviteResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.CancelInviteResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.CancelInviteResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.CancelInviteResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new CancelInviteResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class RemoveGuardianRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use RemoveGuardianRequest.newBuilder() to construct.
    private RemoveGuardianRequest() {
      initFields();
    }
    private RemoveGuardianRequest(boolean noInit) {}

    private static final RemoveGuardianRequest defaultInstance;
    public static RemoveGuardianRequest getDefaultInstance() {
      return defaultInstance;
    }

    public RemoveGuardianRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    // optional int32 guardian_id = 2;
    public static final int GUARDIAN_ID_FIELD_NUMBER = 2;
    private boolean hasGuardianId;
    private int guardianId_ = 0;
    public boolean hasGuardianId() { return hasGuardianId; }
    public int getGuardianId() { return guardianId_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
      if (hasGuardianId()) {
        output.writeInt32(2, getGuardianId());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      if (hasGuardianId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getGuardianId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.RemoveGuardianRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasGuardianId()) {
          setGuardianId(other.getGuardianId());
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt32());
              break;
            }
            case 16: {
              setGuardianId(input.readInt32());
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

      // optional int32 guardian_id = 2;
      public boolean hasGuardianId() {
        return result.hasGuardianId();
      }
      public int getGuardianId() {
        return result.getGuardianId();
      }
      public Builder setGuardianId(int value) {
        result.hasGuardianId = true;
        result.guardianId_ = value;
        return this;
      }
      public Builder clearGuardianId() {
        result.hasGuardianId = false;
        result.guardianId_ = getDefaultInstance().getGuardianId();
        return this;
      }
    }

    static {
      defaultInstance = new RemoveGuardianRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class RemoveGuardianResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use RemoveGuardianResponse.newBuilder() to construct.
    private RemoveGuardianResponse() {
      initFields();
    }
    private RemoveGuardianResponse(boolean noInit) {}

    private static final RemoveGuardianResponse defaultInstance;
    public static RemoveGuardianResponse getDefaultInstance() {
      return defaultInstance;
    }

    public RemoveGuardianResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      GUARDIAN_ID_NOT_VALID(1, 1),
      NOT_MEMBER_OF_FAMILY(2, 2),
      REQUIRES_ADMIN(3, 3);

      public static final int OK_VALUE = 0;
      public static final int GUARDIAN_ID_NOT_VALID_VALUE = 1;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 2;
      public static final int REQUIRES_ADMIN_VALUE = 3;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return GUARDIAN_ID_NOT_VALID;
          case 2: return NOT_MEMBER_OF_FAMILY;
          case 3: return REQUIRES_ADMIN;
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
    private com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.RemoveGuardianResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new RemoveGuardianResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class SetAdminRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use SetAdminRequest.newBuilder() to construct.
    private SetAdminRequest() {
      initFields();
    }
    private SetAdminRequest(boolean noInit) {}

    private static final SetAdminRequest defaultInstance;
    public static SetAdminRequest getDefaultInstance() {
      return defaultInstance;
    }

    public SetAdminRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    // optional int32 guardian_id = 2;
    public static final int GUARDIAN_ID_FIELD_NUMBER = 2;
    private boolean hasGuardianId;
    private int guardianId_ = 0;
    public boolean hasGuardianId() { return hasGuardianId; }
    public int getGuardianId() { return guardianId_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
      if (hasGuardianId()) {
        output.writeInt32(2, getGuardianId());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      if (hasGuardianId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, getGuardianId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.SetAdminRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.SetAdminRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.SetAdminRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.SetAdminRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.SetAdminRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.SetAdminRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.SetAdminRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.SetAdminRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.SetAdminRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.SetAdminRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.SetAdminRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.SetAdminRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.SetAdminRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.SetAdminRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.SetAdminRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.SetAdminRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.SetAdminRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.SetAdminRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasGuardianId()) {
          setGuardianId(other.getGuardianId());
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt32());
              break;
            }
            case 16: {
              setGuardianId(input.readInt32());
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

      // optional int32 guardian_id = 2;
      public boolean hasGuardianId() {
        return result.hasGuardianId();
      }
      public int getGuardianId() {
        return result.getGuardianId();
      }
      public Builder setGuardianId(int value) {
        result.hasGuardianId = true;
        result.guardianId_ = value;
        return this;
      }
      public Builder clearGuardianId() {
        result.hasGuardianId = false;
        result.guardianId_ = getDefaultInstance().getGuardianId();
        return this;
      }
    }

    static {
      defaultInstance = new SetAdminRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class SetAdminResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use SetAdminResponse.newBuilder() to construct.
    private SetAdminResponse() {
      initFields();
    }
    private SetAdminResponse(boolean noInit) {}

    private static final SetAdminResponse defaultInstance;
    public static SetAdminResponse getDefaultInstance() {
      return defaultInstance;
    }

    public SetAdminResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      GUARDIAN_ID_NOT_VALID(1, 1),
      NOT_MEMBER_OF_FAMILY(2, 2),
      REQUIRES_ADMIN(3, 3);

      public static final int OK_VALUE = 0;
      public static final int GUARDIAN_ID_NOT_VALID_VALUE = 1;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 2;
      public static final int REQUIRES_ADMIN_VALUE = 3;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return GUARDIAN_ID_NOT_VALID;
          case 2: return NOT_MEMBER_OF_FAMILY;
          case 3: return REQUIRES_ADMIN;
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
    private com.garmin.proto.generated.FamilyManagement.SetAdminResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.SetAdminResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.SetAdminResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.SetAdminResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.SetAdminResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.SetAdminResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.SetAdminResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.SetAdminResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.SetAdminResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.SetAdminResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.SetAdminResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.SetAdminResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.SetAdminResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.SetAdminResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.SetAdminResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.SetAdminResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.SetAdminResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.SetAdminResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.SetAdminResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.SetAdminResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.SetAdminResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.SetAdminResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.SetAdminResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.SetAdminResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.SetAdminResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.SetAdminResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.SetAdminResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new SetAdminResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class LeaveFamilyResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use LeaveFamilyResponse.newBuilder() to construct.
    private LeaveFamilyResponse() {
      initFields();
    }
    private LeaveFamilyResponse(boolean noInit) {}

    private static final LeaveFamilyResponse defaultInstance;
    public static LeaveFamilyResponse getDefaultInstance() {
      return defaultInstance;
    }

    public LeaveFamilyResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      REQUIRES_NOT_ADMIN(1, 1);

      public static final int OK_VALUE = 0;
      public static final int REQUIRES_NOT_ADMIN_VALUE = 1;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return REQUIRES_NOT_ADMIN;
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
    private com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new LeaveFamilyResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class EditFamilyInfoRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use EditFamilyInfoRequest.newBuilder() to construct.
    private EditFamilyInfoRequest() {
      initFields();
    }
    private EditFamilyInfoRequest(boolean noInit) {}

    private static final EditFamilyInfoRequest defaultInstance;
    public static EditFamilyInfoRequest getDefaultInstance() {
      return defaultInstance;
    }

    public EditFamilyInfoRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional int32 family_id = 1;
    public static final int FAMILY_ID_FIELD_NUMBER = 1;
    private boolean hasFamilyId;
    private int familyId_ = 0;
    public boolean hasFamilyId() { return hasFamilyId; }
    public int getFamilyId() { return familyId_; }

    // optional string new_family_name = 2;
    public static final int NEW_FAMILY_NAME_FIELD_NUMBER = 2;
    private boolean hasNewFamilyName;
    private java.lang.String newFamilyName_ = "";
    public boolean hasNewFamilyName() { return hasNewFamilyName; }
    public java.lang.String getNewFamilyName() { return newFamilyName_; }

    // optional string location = 3;
    public static final int LOCATION_FIELD_NUMBER = 3;
    private boolean hasLocation;
    private java.lang.String location_ = "";
    public boolean hasLocation() { return hasLocation; }
    public java.lang.String getLocation() { return location_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasFamilyId()) {
        output.writeInt32(1, getFamilyId());
      }
      if (hasNewFamilyName()) {
        output.writeString(2, getNewFamilyName());
      }
      if (hasLocation()) {
        output.writeString(3, getLocation());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFamilyId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, getFamilyId());
      }
      if (hasNewFamilyName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getNewFamilyName());
      }
      if (hasLocation()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getLocation());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.EditFamilyInfoRequest.getDefaultInstance()) return this;
        if (other.hasFamilyId()) {
          setFamilyId(other.getFamilyId());
        }
        if (other.hasNewFamilyName()) {
          setNewFamilyName(other.getNewFamilyName());
        }
        if (other.hasLocation()) {
          setLocation(other.getLocation());
        }
        return this;
      }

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
            case 8: {
              setFamilyId(input.readInt32());
              break;
            }
            case 18: {
              setNewFamilyName(input.readString());
              break;
            }
            case 26: {
              setLocation(input.readString());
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

      // optional string new_family_name = 2;
      public boolean hasNewFamilyName() {
        return result.hasNewFamilyName();
      }
      public java.lang.String getNewFamilyName() {
        return result.getNewFamilyName();
      }
      public Builder setNewFamilyName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasNewFamilyName = true;
        result.newFamilyName_ = value;
        return this;
      }
      public Builder clearNewFamilyName() {
        result.hasNewFamilyName = false;
        result.newFamilyName_ = getDefaultInstance().getNewFamilyName();
        return this;
      }

      // optional string location = 3;
      public boolean hasLocation() {
        return result.hasLocation();
      }
      public java.lang.String getLocation() {
        return result.getLocation();
      }
      public Builder setLocation(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLocation = true;
        result.location_ = value;
        return this;
      }
      public Builder clearLocation() {
        result.hasLocation = false;
        result.location_ = getDefaultInstance().getLocation();
        return this;
      }
    }

    static {
      defaultInstance = new EditFamilyInfoRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class EditFamilyInfoResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use EditFamilyInfoResponse.newBuilder() to construct.
    private EditFamilyInfoResponse() {
      initFields();
    }
    private EditFamilyInfoResponse(boolean noInit) {}

    private static final EditFamilyInfoResponse defaultInstance;
    public static EditFamilyInfoResponse getDefaultInstance() {
      return defaultInstance;
    }

    public EditFamilyInfoResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      INVALID_FAMILY_NAME(1, 1),
      NOT_MEMBER_OF_FAMILY(2, 2),
      REQUIRES_ADMIN(3, 3);

      public static final int OK_VALUE = 0;
      public static final int INVALID_FAMILY_NAME_VALUE = 1;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 2;
      public static final int REQUIRES_ADMIN_VALUE = 3;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return INVALID_FAMILY_NAME;
          case 2: return NOT_MEMBER_OF_FAMILY;
          case 3: return REQUIRES_ADMIN;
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
    private com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new EditFamilyInfoResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class EditPersonalInfoRequest extends
      com.google.protobuf.GeneratedMessageLite {
    // Use EditPersonalInfoRequest.newBuilder() to construct.
    private EditPersonalInfoRequest() {
      initFields();
    }
    private EditPersonalInfoRequest(boolean noInit) {}

    private static final EditPersonalInfoRequest defaultInstance;
    public static EditPersonalInfoRequest getDefaultInstance() {
      return defaultInstance;
    }

    public EditPersonalInfoRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    // optional string name = 1;
    public static final int NAME_FIELD_NUMBER = 1;
    private boolean hasName;
    private java.lang.String name_ = "";
    public boolean hasName() { return hasName; }
    public java.lang.String getName() { return name_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasName()) {
        output.writeString(1, getName());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getName());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest, Builder> {
      private com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest result;

      // Construct using com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest other) {
        if (other == com.garmin.proto.generated.FamilyManagement.EditPersonalInfoRequest.getDefaultInstance()) return this;
        if (other.hasName()) {
          setName(other.getName());
        }
        return this;
      }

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
              setName(input.readString());
              break;
            }
          }
        }
      }


      // optional string name = 1;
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
    }

    static {
      defaultInstance = new EditPersonalInfoRequest(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }

  public static final class EditPersonalInfoResponse extends
      com.google.protobuf.GeneratedMessageLite {
    // Use EditPersonalInfoResponse.newBuilder() to construct.
    private EditPersonalInfoResponse() {
      initFields();
    }
    private EditPersonalInfoResponse(boolean noInit) {}

    private static final EditPersonalInfoResponse defaultInstance;
    public static EditPersonalInfoResponse getDefaultInstance() {
      return defaultInstance;
    }

    public EditPersonalInfoResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public enum StatusCode
        implements com.google.protobuf.Internal.EnumLite {
      OK(0, 0),
      INVALID_NAME(1, 1),
      NOT_MEMBER_OF_FAMILY(2, 2);

      public static final int OK_VALUE = 0;
      public static final int INVALID_NAME_VALUE = 1;
      public static final int NOT_MEMBER_OF_FAMILY_VALUE = 2;

      public final int getNumber() { return value; }

      /**
       * Returns null for a number this enum does not define, so the parser can skip it.
       */
      public static StatusCode valueOf(int value) {
        switch (value) {
          case 0: return OK;
          case 1: return INVALID_NAME;
          case 2: return NOT_MEMBER_OF_FAMILY;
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
    private com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.StatusCode statusCode_;
    public boolean hasStatusCode() { return hasStatusCode; }
    public com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.StatusCode getStatusCode() { return statusCode_; }

    private void initFields() {
      statusCode_ = com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.StatusCode.values()[0];
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasStatusCode()) {
        output.writeEnum(1, getStatusCode().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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

    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse parseFrom(
        java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    /**
     * Returns null when the stream ends before a message starts.
     */
    public static com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse, Builder> {
      private com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse result;

      // Construct using com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse();
        return builder;
      }

      protected com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse getDefaultInstanceForType() {
        return com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse returnMe = result;
        // The builder keeps a copy, so it can still be changed and built again.
        result = new com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse();
        mergeFrom(returnMe);
        return returnMe;
      }

      public Builder mergeFrom(com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse other) {
        if (other == com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.getDefaultInstance()) return this;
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
            case 8: {
              int rawValue = input.readEnum();
              com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.StatusCode value = com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.StatusCode.valueOf(rawValue);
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
      public com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.StatusCode getStatusCode() {
        return result.getStatusCode();
      }
      public Builder setStatusCode(com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatusCode = true;
        result.statusCode_ = value;
        return this;
      }
      public Builder clearStatusCode() {
        result.hasStatusCode = false;
        result.statusCode_ = com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse.StatusCode.values()[0];
        return this;
      }
    }

    static {
      defaultInstance = new EditPersonalInfoResponse(true);
      com.garmin.proto.generated.FamilyManagement.internalForceInit();
      defaultInstance.initFields();
    }
  }


  public static void internalForceInit() {}
}
