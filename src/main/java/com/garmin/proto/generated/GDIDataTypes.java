/*
 * Holds shared protocol buffer lite value types: four enums (Languages, GPSFixType,
 * CoordinateSystem, CompassDirection) that map wire numbers to constants, and four two-field
 * messages (DataTransferItem, Locale, UUID, ScPoint). Every message follows the same path: a
 * Builder collects values plus per-field presence bits, buildPartial copies them into a new
 * message, and build or buildParsed rejects the result when a required field is absent. Parsing
 * runs from the static parseFrom overloads into Builder.mergeFrom(CodedInputStream), which
 * dispatches on the raw tag; writing runs through writeTo, which emits only fields whose presence
 * bit is set. Each message caches its required-field verdict and its encoded size in two memo
 * fields that start at -1.
 */
package com.garmin.proto.generated;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Acts only as a namespace for the nested enums, messages and read-only interfaces below; it has
 * no instance fields.
 */
public final class GDIDataTypes {
   /**
    * Leaves the registry unchanged, since none of the nested types declare extensions; it exists
    * so callers can register every type group through one uniform call.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   /**
    * Maps each language constant to a wire number equal to its declaration position, from UNKNOWN
    * at 0 to ENGLISH_AUSTRALIA at 75. The first constructor argument is accepted but not stored,
    * so only the second one becomes getNumber() and the number written on the wire.
    */
   public enum Languages implements EnumLite {
      UNKNOWN(0, 0),
      AFRIKAANS(1, 1),
      ALBANIAN(2, 2),
      ARABIC(3, 3),
      ARMENIAN(4, 4),
      AZERBAIJANI(5, 5),
      BASQUE(6, 6),
      BELARUSIAN(7, 7),
      BENGALI(8, 8),
      BOSNIAN(9, 9),
      BULGARIAN(10, 10),
      CATALAN(11, 11),
      CHINESE_SIMPLIFIED(12, 12),
      CHINESE_TRADITIONAL_HONG_KONG(13, 13),
      CHINESE_TRADITIONAL_TAIWAN(14, 14),
      CROATIAN(15, 15),
      CZECH(16, 16),
      DANISH(17, 17),
      DUTCH(18, 18),
      ENGLISH_UK(19, 19),
      ENGLISH_US(20, 20),
      ESPERANTO(21, 21),
      ESTONIAN(22, 22),
      FAROESE(23, 23),
      FILIPINO(24, 24),
      FINNISH(25, 25),
      FRENCH_CANADA(26, 26),
      FRENCH_FRANCE(27, 27),
      FRISIAN(28, 28),
      GALICIAN(29, 29),
      GEORGIAN(30, 30),
      GERMAN(31, 31),
      GREEK(32, 32),
      HEBREW(33, 33),
      HINDI(34, 34),
      HUNGARIAN(35, 35),
      ICELANDIC(36, 36),
      INDONESIAN(37, 37),
      IRISH(38, 38),
      ITALIAN(39, 39),
      JAPANESE(40, 40),
      KHMER(41, 41),
      KOREAN(42, 42),
      KURDISH(43, 43),
      LATIN(44, 44),
      LATVIAN(45, 45),
      LITHUANIAN(46, 46),
      MACEDONIAN(47, 47),
      MALAY(48, 48),
      MALAYALAM(49, 49),
      NEPALI(50, 50),
      NORWEGIAN_BOKMAL(51, 51),
      NORWEGIAN_NYNORSK(52, 52),
      PASHTO(53, 53),
      PERSIAN(54, 54),
      POLISH(55, 55),
      PORTUGUESE_BRAZIL(56, 56),
      PORTUGUESE_PORTUGAL(57, 57),
      PUNJABI(58, 58),
      ROMANIAN(59, 59),
      RUSSIAN(60, 60),
      SERBIAN(61, 61),
      SLOVAK(62, 62),
      SLOVENIAN(63, 63),
      SPANISH(64, 64),
      SPANISH_SPAIN(65, 65),
      SWAHILI(66, 66),
      SWEDISH(67, 67),
      TAMIL(68, 68),
      TELUGU(69, 69),
      THAI(70, 70),
      TURKISH(71, 71),
      UKRAINIAN(72, 72),
      VIETNAMESE(73, 73),
      WELSH(74, 74),
      ENGLISH_AUSTRALIA(75, 75);

      /**
       * Plain int copies of each constant's wire number for code that switches on the raw number
       * rather than on the enum; each must stay equal to the second constructor argument of the
       * matching constant, or lookups and writes will disagree.
       */
      public static final int UNKNOWN_VALUE = 0;
      public static final int AFRIKAANS_VALUE = 1;
      public static final int ALBANIAN_VALUE = 2;
      public static final int ARABIC_VALUE = 3;
      public static final int ARMENIAN_VALUE = 4;
      public static final int AZERBAIJANI_VALUE = 5;
      public static final int BASQUE_VALUE = 6;
      public static final int BELARUSIAN_VALUE = 7;
      public static final int BENGALI_VALUE = 8;
      public static final int BOSNIAN_VALUE = 9;
      public static final int BULGARIAN_VALUE = 10;
      public static final int CATALAN_VALUE = 11;
      public static final int CHINESE_SIMPLIFIED_VALUE = 12;
      public static final int CHINESE_TRADITIONAL_HONG_KONG_VALUE = 13;
      public static final int CHINESE_TRADITIONAL_TAIWAN_VALUE = 14;
      public static final int CROATIAN_VALUE = 15;
      public static final int CZECH_VALUE = 16;
      public static final int DANISH_VALUE = 17;
      public static final int DUTCH_VALUE = 18;
      public static final int ENGLISH_UK_VALUE = 19;
      public static final int ENGLISH_US_VALUE = 20;
      public static final int ESPERANTO_VALUE = 21;
      public static final int ESTONIAN_VALUE = 22;
      public static final int FAROESE_VALUE = 23;
      public static final int FILIPINO_VALUE = 24;
      public static final int FINNISH_VALUE = 25;
      public static final int FRENCH_CANADA_VALUE = 26;
      public static final int FRENCH_FRANCE_VALUE = 27;
      public static final int FRISIAN_VALUE = 28;
      public static final int GALICIAN_VALUE = 29;
      public static final int GEORGIAN_VALUE = 30;
      public static final int GERMAN_VALUE = 31;
      public static final int GREEK_VALUE = 32;
      public static final int HEBREW_VALUE = 33;
      public static final int HINDI_VALUE = 34;
      public static final int HUNGARIAN_VALUE = 35;
      public static final int ICELANDIC_VALUE = 36;
      public static final int INDONESIAN_VALUE = 37;
      public static final int IRISH_VALUE = 38;
      public static final int ITALIAN_VALUE = 39;
      public static final int JAPANESE_VALUE = 40;
      public static final int KHMER_VALUE = 41;
      public static final int KOREAN_VALUE = 42;
      public static final int KURDISH_VALUE = 43;
      public static final int LATIN_VALUE = 44;
      public static final int LATVIAN_VALUE = 45;
      public static final int LITHUANIAN_VALUE = 46;
      public static final int MACEDONIAN_VALUE = 47;
      public static final int MALAY_VALUE = 48;
      public static final int MALAYALAM_VALUE = 49;
      public static final int NEPALI_VALUE = 50;
      public static final int NORWEGIAN_BOKMAL_VALUE = 51;
      public static final int NORWEGIAN_NYNORSK_VALUE = 52;
      public static final int PASHTO_VALUE = 53;
      public static final int PERSIAN_VALUE = 54;
      public static final int POLISH_VALUE = 55;
      public static final int PORTUGUESE_BRAZIL_VALUE = 56;
      public static final int PORTUGUESE_PORTUGAL_VALUE = 57;
      public static final int PUNJABI_VALUE = 58;
      public static final int ROMANIAN_VALUE = 59;
      public static final int RUSSIAN_VALUE = 60;
      public static final int SERBIAN_VALUE = 61;
      public static final int SLOVAK_VALUE = 62;
      public static final int SLOVENIAN_VALUE = 63;
      public static final int SPANISH_VALUE = 64;
      public static final int SPANISH_SPAIN_VALUE = 65;
      public static final int SWAHILI_VALUE = 66;
      public static final int SWEDISH_VALUE = 67;
      public static final int TAMIL_VALUE = 68;
      public static final int TELUGU_VALUE = 69;
      public static final int THAI_VALUE = 70;
      public static final int TURKISH_VALUE = 71;
      public static final int UKRAINIAN_VALUE = 72;
      public static final int VIETNAMESE_VALUE = 73;
      public static final int WELSH_VALUE = 74;
      public static final int ENGLISH_AUSTRALIA_VALUE = 75;
      /**
       * Lookup hook the protobuf runtime calls to turn a wire number into a constant; it forwards
       * to valueOf, so an unknown number comes back as null rather than throwing.
       */
      public static EnumLiteMap<GDIDataTypes.Languages> internalValueMap = new EnumLiteMap<GDIDataTypes.Languages>() {
         public GDIDataTypes.Languages findValueByNumber(int number) {
            return GDIDataTypes.Languages.valueOf(number);
         }
      };
      /**
       * Wire number for this constant; it is final, so it cannot drift from the value passed at
       * construction.
       */
      public final int value;

      /**
       * The index parameter is ignored; only value is kept.
       */
      private Languages(int index, int value) {
         this.value = value;
      }

      /**
       * Gives the runtime access to the shared lookup map; it returns the same object each time.
       */
      public static EnumLiteMap<GDIDataTypes.Languages> internalGetValueMap() {
         return internalValueMap;
      }

      /**
       * Returns the stored wire number, for example ENGLISH_US gives 20 and UNKNOWN gives 0.
       */
      public final int getNumber() {
         return this.value;
      }

      /**
       * Reverse of getNumber by an explicit switch rather than by ordinal lookup, so reordering
       * the constants above would not change the mapping here. Any number outside 0 to 75, such as
       * 76 or -1, yields null, so callers must check the result before use.
       */
      public static GDIDataTypes.Languages valueOf(int number) {
         switch(number) {
         case 0:
            return UNKNOWN;
         case 1:
            return AFRIKAANS;
         case 2:
            return ALBANIAN;
         case 3:
            return ARABIC;
         case 4:
            return ARMENIAN;
         case 5:
            return AZERBAIJANI;
         case 6:
            return BASQUE;
         case 7:
            return BELARUSIAN;
         case 8:
            return BENGALI;
         case 9:
            return BOSNIAN;
         case 10:
            return BULGARIAN;
         case 11:
            return CATALAN;
         case 12:
            return CHINESE_SIMPLIFIED;
         case 13:
            return CHINESE_TRADITIONAL_HONG_KONG;
         case 14:
            return CHINESE_TRADITIONAL_TAIWAN;
         case 15:
            return CROATIAN;
         case 16:
            return CZECH;
         case 17:
            return DANISH;
         case 18:
            return DUTCH;
         case 19:
            return ENGLISH_UK;
         case 20:
            return ENGLISH_US;
         case 21:
            return ESPERANTO;
         case 22:
            return ESTONIAN;
         case 23:
            return FAROESE;
         case 24:
            return FILIPINO;
         case 25:
            return FINNISH;
         case 26:
            return FRENCH_CANADA;
         case 27:
            return FRENCH_FRANCE;
         case 28:
            return FRISIAN;
         case 29:
            return GALICIAN;
         case 30:
            return GEORGIAN;
         case 31:
            return GERMAN;
         case 32:
            return GREEK;
         case 33:
            return HEBREW;
         case 34:
            return HINDI;
         case 35:
            return HUNGARIAN;
         case 36:
            return ICELANDIC;
         case 37:
            return INDONESIAN;
         case 38:
            return IRISH;
         case 39:
            return ITALIAN;
         case 40:
            return JAPANESE;
         case 41:
            return KHMER;
         case 42:
            return KOREAN;
         case 43:
            return KURDISH;
         case 44:
            return LATIN;
         case 45:
            return LATVIAN;
         case 46:
            return LITHUANIAN;
         case 47:
            return MACEDONIAN;
         case 48:
            return MALAY;
         case 49:
            return MALAYALAM;
         case 50:
            return NEPALI;
         case 51:
            return NORWEGIAN_BOKMAL;
         case 52:
            return NORWEGIAN_NYNORSK;
         case 53:
            return PASHTO;
         case 54:
            return PERSIAN;
         case 55:
            return POLISH;
         case 56:
            return PORTUGUESE_BRAZIL;
         case 57:
            return PORTUGUESE_PORTUGAL;
         case 58:
            return PUNJABI;
         case 59:
            return ROMANIAN;
         case 60:
            return RUSSIAN;
         case 61:
            return SERBIAN;
         case 62:
            return SLOVAK;
         case 63:
            return SLOVENIAN;
         case 64:
            return SPANISH;
         case 65:
            return SPANISH_SPAIN;
         case 66:
            return SWAHILI;
         case 67:
            return SWEDISH;
         case 68:
            return TAMIL;
         case 69:
            return TELUGU;
         case 70:
            return THAI;
         case 71:
            return TURKISH;
         case 72:
            return UKRAINIAN;
         case 73:
            return VIETNAMESE;
         case 74:
            return WELSH;
         case 75:
            return ENGLISH_AUSTRALIA;
         // Out-of-range numbers land here; null is the only signal that the number was not
         // recognised.
         default:
            return null;
         }
      }
   }

   /**
    * Unlike the other enums here, wire numbers start at 1: FORCE_NO_SOLUTION is 1 and
    * THREE_D_DIFFERENTIAL is 7, so each constant's declaration position is one less than its
    * getNumber() value.
    */
   public enum GPSFixType implements EnumLite {
      FORCE_NO_SOLUTION(0, 1),
      NO_SOLUTION(1, 2),
      DEAD_RECKONING(2, 3),
      TWO_D(3, 4),
      THREE_D(4, 5),
      TWO_D_DIFFERENTIAL(5, 6),
      THREE_D_DIFFERENTIAL(6, 7);

      /**
       * Each value is one more than the matching constructor's first argument; code writing a fix
       * type must use getNumber() or these constants, never ordinal(), or every value would be off
       * by one.
       */
      public static final int FORCE_NO_SOLUTION_VALUE = 1;
      public static final int NO_SOLUTION_VALUE = 2;
      public static final int DEAD_RECKONING_VALUE = 3;
      public static final int TWO_D_VALUE = 4;
      public static final int THREE_D_VALUE = 5;
      public static final int TWO_D_DIFFERENTIAL_VALUE = 6;
      public static final int THREE_D_DIFFERENTIAL_VALUE = 7;
      /**
       * Forwards to valueOf, so wire number 0 decodes to null for this enum.
       */
      public static EnumLiteMap<GDIDataTypes.GPSFixType> internalValueMap = new EnumLiteMap<GDIDataTypes.GPSFixType>() {
         public GDIDataTypes.GPSFixType findValueByNumber(int number) {
            return GDIDataTypes.GPSFixType.valueOf(number);
         }
      };
      public final int value;

      /**
       * The index argument (0 to 6) is discarded; value (1 to 7) is what getNumber() reports.
       */
      private GPSFixType(int index, int value) {
         this.value = value;
      }

      public static EnumLiteMap<GDIDataTypes.GPSFixType> internalGetValueMap() {
         return internalValueMap;
      }

      /**
       * Example: TWO_D returns 4, not its position 3.
       */
      public final int getNumber() {
         return this.value;
      }

      /**
       * Zero is not a valid fix type here: valueOf(0) returns null, as does anything below 1 or
       * above 7, so a zero read from an unset int must not be passed through unchecked.
       */
      public static GDIDataTypes.GPSFixType valueOf(int number) {
         switch(number) {
         case 1:
            return FORCE_NO_SOLUTION;
         case 2:
            return NO_SOLUTION;
         case 3:
            return DEAD_RECKONING;
         case 4:
            return TWO_D;
         case 5:
            return THREE_D;
         case 6:
            return TWO_D_DIFFERENTIAL;
         case 7:
            return THREE_D_DIFFERENTIAL;
         default:
            return null;
         }
      }
   }

   /**
    * Two-value enum where WGS84 is 0 and GCJ02 is 1; the wire number equals the declaration
    * position for both.
    */
   public enum CoordinateSystem implements EnumLite {
      WGS84(0, 0),
      GCJ02(1, 1);

      public static final int WGS84_VALUE = 0;
      public static final int GCJ02_VALUE = 1;
      /**
       * Forwards to valueOf, so numbers other than 0 and 1 decode to null.
       */
      public static EnumLiteMap<GDIDataTypes.CoordinateSystem> internalValueMap = new EnumLiteMap<GDIDataTypes.CoordinateSystem>() {
         public GDIDataTypes.CoordinateSystem findValueByNumber(int number) {
            return GDIDataTypes.CoordinateSystem.valueOf(number);
         }
      };
      public final int value;

      /**
       * Only value is stored; index is ignored.
       */
      private CoordinateSystem(int index, int value) {
         this.value = value;
      }

      public static EnumLiteMap<GDIDataTypes.CoordinateSystem> internalGetValueMap() {
         return internalValueMap;
      }

      public final int getNumber() {
         return this.value;
      }

      /**
       * valueOf(2), or any number other than 0 and 1, returns null.
       */
      public static GDIDataTypes.CoordinateSystem valueOf(int number) {
         switch(number) {
         case 0:
            return WGS84;
         case 1:
            return GCJ02;
         default:
            return null;
         }
      }
   }

   /**
    * Sixteen constants in the order the names run clockwise, starting at NORTH = 0 and ending at
    * NORTH_NORTHWEST = 15, each one more than the previous.
    */
   public static enum CompassDirection implements EnumLite {
      NORTH(0, 0),
      NORTH_NORTHEAST(1, 1),
      NORTHEAST(2, 2),
      EAST_NORTHEAST(3, 3),
      EAST(4, 4),
      EAST_SOUTHEAST(5, 5),
      SOUTHEAST(6, 6),
      SOUTH_SOUTHEAST(7, 7),
      SOUTH(8, 8),
      SOUTH_SOUTHWEST(9, 9),
      SOUTHWEST(10, 10),
      WEST_SOUTHWEST(11, 11),
      WEST(12, 12),
      WEST_NORTHWEST(13, 13),
      NORTHWEST(14, 14),
      NORTH_NORTHWEST(15, 15);

      public static final int NORTH_VALUE = 0;
      public static final int NORTH_NORTHEAST_VALUE = 1;
      public static final int NORTHEAST_VALUE = 2;
      public static final int EAST_NORTHEAST_VALUE = 3;
      public static final int EAST_VALUE = 4;
      public static final int EAST_SOUTHEAST_VALUE = 5;
      public static final int SOUTHEAST_VALUE = 6;
      public static final int SOUTH_SOUTHEAST_VALUE = 7;
      public static final int SOUTH_VALUE = 8;
      public static final int SOUTH_SOUTHWEST_VALUE = 9;
      public static final int SOUTHWEST_VALUE = 10;
      public static final int WEST_SOUTHWEST_VALUE = 11;
      public static final int WEST_VALUE = 12;
      public static final int WEST_NORTHWEST_VALUE = 13;
      public static final int NORTHWEST_VALUE = 14;
      public static final int NORTH_NORTHWEST_VALUE = 15;
      /**
       * Forwards to valueOf, so numbers outside 0 to 15 decode to null.
       */
      public static EnumLiteMap<GDIDataTypes.CompassDirection> internalValueMap = new EnumLiteMap<GDIDataTypes.CompassDirection>() {
         public GDIDataTypes.CompassDirection findValueByNumber(int number) {
            return GDIDataTypes.CompassDirection.valueOf(number);
         }
      };
      public final int value;

      /**
       * Only value is kept; the first argument is ignored.
       */
      private CompassDirection(int index, int value) {
         this.value = value;
      }

      public static EnumLiteMap<GDIDataTypes.CompassDirection> internalGetValueMap() {
         return internalValueMap;
      }

      /**
       * Example: EAST returns 4 and WEST returns 12.
       */
      public final int getNumber() {
         return this.value;
      }

      /**
       * Numbers 0 to 15 map one-to-one; 16 does not wrap round to NORTH but returns null, so a
       * caller that derives a direction by arithmetic must reduce it modulo 16 first, and a
       * negative result must be brought back into range as well.
       */
      public static GDIDataTypes.CompassDirection valueOf(int number) {
         switch(number) {
         case 0:
            return NORTH;
         case 1:
            return NORTH_NORTHEAST;
         case 2:
            return NORTHEAST;
         case 3:
            return EAST_NORTHEAST;
         case 4:
            return EAST;
         case 5:
            return EAST_SOUTHEAST;
         case 6:
            return SOUTHEAST;
         case 7:
            return SOUTH_SOUTHEAST;
         case 8:
            return SOUTH;
         case 9:
            return SOUTH_SOUTHWEST;
         case 10:
            return SOUTHWEST;
         case 11:
            return WEST_SOUTHWEST;
         case 12:
            return WEST;
         case 13:
            return WEST_NORTHWEST;
         case 14:
            return NORTHWEST;
         case 15:
            return NORTH_NORTHWEST;
         default:
            return null;
         }
      }
   }

   /**
    * Message with two required uint32 fields, id (field 1) and size (field 2); both must be
    * present for build() or any parseFrom call to succeed.
    */
   public static final class DataTransferItem extends GeneratedMessageLite implements GDIDataTypes.DataTransferItemOrBuilder {
      /**
       * Field numbers that appear in tags as field number << 3 | wire type, so field 1 as a varint
       * is tag 8 and field 2 is tag 16, the cases matched in Builder.mergeFrom.
       */
      public static final int ID_FIELD_NUMBER = 1;
      public static final int SIZE_FIELD_NUMBER = 2;
      public static final long serialVersionUID = 0L;
      /**
       * Shared empty instance with no presence bits set. It is built through the noInit
       * constructor and given its field defaults by the static block below; Builder.mergeFrom
       * compares against it by identity to skip work.
       */
      public static final GDIDataTypes.DataTransferItem defaultInstance = new GDIDataTypes.DataTransferItem(true);
      /**
       * Presence bits: 1 means id was set, 2 means size was set. Getters return the value even
       * when its bit is clear, so hasId() or hasSize() is the only way to tell an explicit 0 from
       * an absent field.
       */
      public int bitField0_;
      public int id_;
      public int size_;
      /**
       * Cache for isInitialized(): -1 not yet computed, 0 a required field is missing, 1 complete.
       */
      public byte memoizedIsInitialized;
      /**
       * Cache for getSerializedSize(); -1 means not yet computed. Both caches stay correct only
       * while the public fields are left unchanged after the first call.
       */
      public int memoizedSerializedSize;

      static {
         // Runs after defaultInstance is constructed and sets its field values, which the noInit
         // constructor leaves alone.
         defaultInstance.initFields();
      }

      /**
       * Called only from Builder.buildPartial, which copies the values and presence bits in
       * afterwards; both memo fields start at -1 so nothing is cached yet.
       */
      private DataTransferItem(Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      /**
       * Leaves fields at their Java defaults; used to create defaultInstance before the static
       * block fills it.
       */
      public DataTransferItem(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static GDIDataTypes.DataTransferItem getDefaultInstance() {
         return defaultInstance;
      }

      /**
       * Instance form of getDefaultInstance, used by the runtime when it only holds a message
       * reference.
       */
      public GDIDataTypes.DataTransferItem getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Resets both values to 0 without touching presence bits.
       */
      private void initFields() {
         this.id_ = 0;
         this.size_ = 0;
      }

      /**
       * Bit 1 of bitField0_ records whether id was set or parsed.
       */
      public boolean hasId() {
         return (this.bitField0_ & 1) == 1;
      }

      public int getId() {
         return this.id_;
      }

      /**
       * Bit 2 of bitField0_ records whether size was set or parsed.
       */
      public boolean hasSize() {
         return (this.bitField0_ & 2) == 2;
      }

      public int getSize() {
         return this.size_;
      }

      /**
       * Checks id first, then size, and stores the verdict so later calls return immediately.
       * Example: a message parsed from the two bytes 08 05 has id 5 but no size, so this stores 0
       * and returns false.
       */
      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized != -1) {
            return initialized == 1;
         } else if (!this.hasId()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (!this.hasSize()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes each present field in field-number order as a tag followed by a varint; absent
       * fields produce no bytes, so an item with neither bit set encodes to zero bytes.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         // Fills the size cache before writing; its return value is not needed for these flat
         // fields.
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            // writeUInt32 treats the int as unsigned: id 300 becomes tag byte 8 plus two varint
            // bytes, while a negative id such as -1 takes five varint bytes.
            output.writeUInt32(1, this.id_);
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeUInt32(2, this.size_);
         }

      }

      /**
       * Sums the tag-plus-value cost of each present field and caches it. Example: id 300 costs 1
       * tag byte + 2 varint bytes = 3, size 5 costs 1 + 1 = 2, total 5.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size = 0 + CodedOutputStream.computeUInt32Size(1, this.id_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeUInt32Size(2, this.size_);
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      /**
       * Java serialization hook; the object actually written is whatever the superclass's
       * writeReplace returns.
       */
      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      /**
       * Each parseFrom overload feeds the input into a fresh Builder and finishes with
       * buildParsed, so input lacking id or size fails with InvalidProtocolBufferException rather
       * than returning a partial item.
       */
      public static GDIDataTypes.DataTransferItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.DataTransferItem.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      /**
       * The registry is passed to the Builder for unknown-field handling; with no extensions
       * declared it does not change the result.
       */
      public static GDIDataTypes.DataTransferItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.DataTransferItem.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIDataTypes.DataTransferItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.DataTransferItem.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIDataTypes.DataTransferItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.DataTransferItem.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      /**
       * Reads the stream to its end, so a stream holding several items back to back would merge
       * them into one, later fields overwriting earlier ones; use parseDelimitedFrom for such
       * streams.
       */
      public static GDIDataTypes.DataTransferItem parseFrom(InputStream input) throws IOException {
         return ((GDIDataTypes.DataTransferItem.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIDataTypes.DataTransferItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIDataTypes.DataTransferItem.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes. Returns null when the
       * stream is already at its end before any prefix byte, which lets a caller loop over
       * delimited items until null.
       */
      public static GDIDataTypes.DataTransferItem parseDelimitedFrom(InputStream input) throws IOException {
         GDIDataTypes.DataTransferItem.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
      }

      public static GDIDataTypes.DataTransferItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GDIDataTypes.DataTransferItem.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
      }

      /**
       * Reads tags from the caller's stream until it reports tag 0 or an end-group tag, so the
       * caller controls any size limit set on that stream.
       */
      public static GDIDataTypes.DataTransferItem parseFrom(CodedInputStream input) throws IOException {
         return ((GDIDataTypes.DataTransferItem.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIDataTypes.DataTransferItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIDataTypes.DataTransferItem.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      /**
       * Each call returns a new, empty builder; builders are not shared.
       */
      public static GDIDataTypes.DataTransferItem.Builder newBuilder() {
         return GDIDataTypes.DataTransferItem.Builder.create();
      }

      /**
       * Instance form of newBuilder for code that holds only a message reference.
       */
      public GDIDataTypes.DataTransferItem.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Starts from the prototype's present fields; fields absent in the prototype stay unset in
       * the new builder.
       */
      public static GDIDataTypes.DataTransferItem.Builder newBuilder(GDIDataTypes.DataTransferItem prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      /**
       * Gives an editable copy; changes to the builder do not reach this message.
       */
      public GDIDataTypes.DataTransferItem.Builder toBuilder() {
         return newBuilder(this);
      }

      /**
       * Mutable collector for DataTransferItem with its own presence bits and values; buildPartial
       * copies them out, so later setter calls do not alter messages already built.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<GDIDataTypes.DataTransferItem, GDIDataTypes.DataTransferItem.Builder> implements GDIDataTypes.DataTransferItemOrBuilder {
         public int bitField0_;
         public int id_;
         public int size_;

         /**
          * The hook it calls is empty, as these scalar fields need no nested builders.
          */
         public Builder() {
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         /**
          * Factory used by DataTransferItem.newBuilder.
          */
         public static GDIDataTypes.DataTransferItem.Builder create() {
            return new GDIDataTypes.DataTransferItem.Builder();
         }

         /**
          * -2 is every bit except 1 and -3 every bit except 2, so each mask drops exactly one
          * presence bit while the matching value returns to 0.
          */
         public GDIDataTypes.DataTransferItem.Builder clear() {
            super.clear();
            this.id_ = 0;
            this.bitField0_ &= -2;
            this.size_ = 0;
            this.bitField0_ &= -3;
            return this;
         }

         /**
          * Snapshots the current state through buildPartial, which skips the required-field check,
          * so a builder still missing id can be cloned.
          */
         public GDIDataTypes.DataTransferItem.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         /**
          * Returns the shared empty message that identity checks in mergeFrom compare against.
          */
         public GDIDataTypes.DataTransferItem getDefaultInstanceForType() {
            return GDIDataTypes.DataTransferItem.getDefaultInstance();
         }

         /**
          * Throws the library's unchecked uninitialized-message exception when id or size is
          * absent; buildPartial gives an incomplete item without the check.
          */
         public GDIDataTypes.DataTransferItem build() {
            GDIDataTypes.DataTransferItem result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Same check as build, but rethrown as the checked InvalidProtocolBufferException that
          * the parseFrom signatures declare.
          */
         private GDIDataTypes.DataTransferItem buildParsed() throws InvalidProtocolBufferException {
            GDIDataTypes.DataTransferItem result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Copies both values unconditionally and rebuilds the presence word bit by bit, so an
          * unset field carries its current value (0 after clear) with a clear bit. Example:
          * builder bits 2 with size 7 give result bitField0_ 2, id 0, size 7.
          */
         public GDIDataTypes.DataTransferItem buildPartial() {
            GDIDataTypes.DataTransferItem result = new GDIDataTypes.DataTransferItem(this);
            int bits;
            if((this.bitField0_ & 1) == 1) {
               bits = 0 | 1;
            } else {
               bits = 0;
            }

            result.id_ = this.id_;
            int resultBits = bits;
            if((this.bitField0_ & 2) == 2) {
               resultBits = bits | 2;
            }

            result.size_ = this.size_;
            result.bitField0_ = resultBits;
            return result;
         }

         /**
          * Overwrites only fields present in other and leaves the rest alone: a builder holding id
          * 5 merged with an item holding only size 10 ends with id 5 and size 10. Passing the
          * default instance is a quick no-op.
          */
         public GDIDataTypes.DataTransferItem.Builder mergeFrom(GDIDataTypes.DataTransferItem other) {
            if(other == GDIDataTypes.DataTransferItem.getDefaultInstance()) {
               return this;
            } else {
               if(other.hasId()) {
                  this.setId(other.getId());
               }

               if(other.hasSize()) {
                  this.setSize(other.getSize());
               }

               return this;
            }
         }

         /**
          * Same rule as the message's check but not cached, since builder state keeps changing.
          */
         public final boolean isInitialized() {
            return this.hasId()?this.hasSize():false;
         }

         /**
          * Loops over tags and fills fields as they arrive; a field seen twice keeps the last
          * value. A field whose wire type differs from the expected one, such as field 1 sent
          * length-delimited as tag 10, falls to the default branch and is skipped, leaving id
          * unset.
          */
         public GDIDataTypes.DataTransferItem.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               // tag 0 marks the end of the input
               case 0:
                  return this;
               // Tag 8 is field 1 with wire type 0 (varint).
               case 8:
                  this.bitField0_ |= 1;
                  // readUInt32 returns a Java int, so wire values above 2147483647 come back
                  // negative.
                  this.id_ = input.readUInt32();
                  break;
               // Tag 16 is field 2 with wire type 0.
               case 16:
                  this.bitField0_ |= 2;
                  this.size_ = input.readUInt32();
                  break;
               default:
                  // parseUnknownField skips the unrecognised field and reports false only on an
                  // end-group tag, which ends this message.
                  if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         public boolean hasId() {
            return (this.bitField0_ & 1) == 1;
         }

         public int getId() {
            return this.id_;
         }

         /**
          * Sets the presence bit even for 0, so an explicit id of 0 is written out and counts
          * toward isInitialized.
          */
         public GDIDataTypes.DataTransferItem.Builder setId(int id) {
            this.bitField0_ |= 1;
            this.id_ = id;
            return this;
         }

         /**
          * Drops presence bit 1 and resets the value, so writeTo will omit field 1 and build()
          * will fail until id is set again.
          */
         public GDIDataTypes.DataTransferItem.Builder clearId() {
            this.bitField0_ &= -2;
            this.id_ = 0;
            return this;
         }

         public boolean hasSize() {
            return (this.bitField0_ & 2) == 2;
         }

         public int getSize() {
            return this.size_;
         }

         /**
          * Marks size present whatever its value, including 0 or a negative int.
          */
         public GDIDataTypes.DataTransferItem.Builder setSize(int size) {
            this.bitField0_ |= 2;
            this.size_ = size;
            return this;
         }

         /**
          * Drops presence bit 2; build() then fails until size is set again.
          */
         public GDIDataTypes.DataTransferItem.Builder clearSize() {
            this.bitField0_ &= -3;
            this.size_ = 0;
            return this;
         }
      }
   }

   /**
    * Read-only view shared by DataTransferItem and its Builder, so code can inspect either without
    * building.
    */
   public interface DataTransferItemOrBuilder extends MessageLiteOrBuilder {
      boolean hasId();

      int getId();

      boolean hasSize();

      int getSize();
   }

   /**
    * Message with a required string languageCode (field 1) and an optional string countryCode
    * (field 2). Each field is held as an Object that is either a String or the raw ByteString read
    * from the wire, converted lazily in whichever direction a caller needs.
    */
   public static final class Locale extends GeneratedMessageLite implements GDIDataTypes.LocaleOrBuilder {
      public static final int LANGUAGE_CODE_FIELD_NUMBER = 1;
      public static final int COUNTRY_CODE_FIELD_NUMBER = 2;
      public static final long serialVersionUID = 0L;
      /**
       * Shared empty instance; its field values are set to empty strings by the static block
       * below.
       */
      public static final GDIDataTypes.Locale defaultInstance = new GDIDataTypes.Locale(true);
      /**
       * Presence bits: 1 for languageCode, 2 for countryCode.
       */
      public int bitField0_;
      /**
       * Holds a String or a ByteString; the getters below switch it between the two and keep the
       * form they produce.
       */
      public Object languageCode_;
      public Object countryCode_;
      public byte memoizedIsInitialized;
      public int memoizedSerializedSize;

      static {
         // Runs after defaultInstance exists and gives both of its string fields their defaults,
         // which the noInit constructor does not.
         defaultInstance.initFields();
      }

      /**
       * Used only by Builder.buildPartial; both caches start at -1.
       */
      private Locale(GDIDataTypes.Locale.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public Locale(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static GDIDataTypes.Locale getDefaultInstance() {
         return defaultInstance;
      }

      public GDIDataTypes.Locale getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Empty strings are the defaults, so a getter on an absent field returns an empty string and
       * hasLanguageCode() or hasCountryCode() is the only presence test.
       */
      private void initFields() {
         this.languageCode_ = "";
         this.countryCode_ = "";
      }

      public boolean hasLanguageCode() {
         return (this.bitField0_ & 1) == 1;
      }

      /**
       * Decodes the bytes as UTF-8 on demand; the decoded String replaces the bytes only when they
       * are valid UTF-8, so malformed input keeps its original bytes for writing back while
       * callers still get a decoded String on each call.
       */
      public String getLanguageCode() {
         Object code = this.languageCode_;
         if(code instanceof String) {
            return (String)code;
         } else {
            ByteString bytes = (ByteString)code;
            String text = bytes.toStringUtf8();
            if(Internal.isValidUtf8(bytes)) {
               this.languageCode_ = text;
            }

            return text;
         }
      }

      /**
       * Encoding direction used by writeTo and getSerializedSize; the ByteString replaces the
       * String so the UTF-8 conversion happens once across the size pass and the write pass.
       */
      private ByteString getLanguageCodeBytes() {
         Object code = this.languageCode_;
         if(code instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)code);
            this.languageCode_ = bytes;
            return bytes;
         } else {
            return (ByteString)code;
         }
      }

      public boolean hasCountryCode() {
         return (this.bitField0_ & 2) == 2;
      }

      /**
       * Same lazy decoding as getLanguageCode, applied to field 2.
       */
      public String getCountryCode() {
         Object code = this.countryCode_;
         if(code instanceof String) {
            return (String)code;
         } else {
            ByteString bytes = (ByteString)code;
            String text = bytes.toStringUtf8();
            if(Internal.isValidUtf8(bytes)) {
               this.countryCode_ = text;
            }

            return text;
         }
      }

      /**
       * Same caching as getLanguageCodeBytes, for field 2.
       */
      private ByteString getCountryCodeBytes() {
         Object code = this.countryCode_;
         if(code instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)code);
            this.countryCode_ = bytes;
            return bytes;
         } else {
            return (ByteString)code;
         }
      }

      /**
       * Only languageCode is required: a Locale holding just a country code fails, while one
       * holding just a language code passes.
       */
      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if(initialized != -1) {
            return initialized == 1;
         } else if(!this.hasLanguageCode()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Both fields are length-delimited: tag, length varint, then the UTF-8 bytes.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if((this.bitField0_ & 1) == 1) {
            // The Bytes getter reuses the ByteString cached during the size pass at the start of
            // this method.
            output.writeBytes(1, this.getLanguageCodeBytes());
         }

         if((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.getCountryCodeBytes());
         }

      }

      /**
       * The first call turns present fields into ByteStrings through the Bytes getters. Example: a
       * two-character ASCII language code costs 1 tag byte + 1 length byte + 2 data bytes = 4;
       * adding a two-character country code makes the total 8.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
               size = 0 + CodedOutputStream.computeBytesSize(1, this.getLanguageCodeBytes());
            }

            if((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeBytesSize(2, this.getCountryCodeBytes());
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      /**
       * A Locale parsed without field 1 is rejected by buildParsed; a missing field 2 is accepted.
       */
      public static GDIDataTypes.Locale parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.Locale.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIDataTypes.Locale parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.Locale.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIDataTypes.Locale parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.Locale.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIDataTypes.Locale parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.Locale.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      /**
       * Reads the stream to its end, so consecutive Locales in one stream would merge, later
       * fields overwriting earlier ones.
       */
      public static GDIDataTypes.Locale parseFrom(InputStream input) throws IOException {
         return ((GDIDataTypes.Locale.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIDataTypes.Locale parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIDataTypes.Locale.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      /**
       * Returns null when the stream is at its end before the length prefix; otherwise reads
       * exactly the prefixed number of bytes.
       */
      public static GDIDataTypes.Locale parseDelimitedFrom(InputStream input) throws IOException {
         GDIDataTypes.Locale.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
      }

      public static GDIDataTypes.Locale parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GDIDataTypes.Locale.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
      }

      /**
       * Reads from the caller's coded stream until tag 0 or an end-group tag.
       */
      public static GDIDataTypes.Locale parseFrom(CodedInputStream input) throws IOException {
         return ((GDIDataTypes.Locale.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIDataTypes.Locale parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIDataTypes.Locale.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static GDIDataTypes.Locale.Builder newBuilder() {
         return GDIDataTypes.Locale.Builder.create();
      }

      public GDIDataTypes.Locale.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Copies present fields through mergeFrom, which decodes any ByteString field to a String
       * first.
       */
      public static GDIDataTypes.Locale.Builder newBuilder(GDIDataTypes.Locale prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public GDIDataTypes.Locale.Builder toBuilder() {
         return newBuilder(this);
      }

      /**
       * Starts with both fields as empty strings and no presence bits set.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<GDIDataTypes.Locale, GDIDataTypes.Locale.Builder> implements GDIDataTypes.LocaleOrBuilder {
         public int bitField0_;
         public Object languageCode_ = "";
         public Object countryCode_ = "";

         public Builder() {
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static GDIDataTypes.Locale.Builder create() {
            return new GDIDataTypes.Locale.Builder();
         }

         /**
          * Resets both fields to empty strings and drops both presence bits.
          */
         public GDIDataTypes.Locale.Builder clear() {
            super.clear();
            this.languageCode_ = "";
            this.bitField0_ &= -2;
            this.countryCode_ = "";
            this.bitField0_ &= -3;
            return this;
         }

         /**
          * Works through buildPartial, so a builder without a language code can still be cloned.
          */
         public GDIDataTypes.Locale.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public GDIDataTypes.Locale getDefaultInstanceForType() {
            return GDIDataTypes.Locale.getDefaultInstance();
         }

         /**
          * Fails only when languageCode is absent.
          */
         public GDIDataTypes.Locale build() {
            GDIDataTypes.Locale result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Converts a missing language code into InvalidProtocolBufferException for the parse
          * paths.
          */
         private GDIDataTypes.Locale buildParsed() throws InvalidProtocolBufferException {
            GDIDataTypes.Locale result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Hands the same String or ByteString object to the result; neither type can be modified
          * in place, so later setter calls replace the builder's reference without touching the
          * message.
          */
         public GDIDataTypes.Locale buildPartial() {
            GDIDataTypes.Locale result = new GDIDataTypes.Locale(this);
            int bits;
            if((this.bitField0_ & 1) == 1) {
               bits = 0 | 1;
            } else {
               bits = 0;
            }

            result.languageCode_ = this.languageCode_;
            int resultBits = bits;
            if((this.bitField0_ & 2) == 2) {
               resultBits = bits | 2;
            }

            result.countryCode_ = this.countryCode_;
            result.bitField0_ = resultBits;
            return result;
         }

         /**
          * Goes through the message's String getters, so a ByteString field is decoded to text
          * before being copied; bytes that are not valid UTF-8 arrive as the decoded text, not as
          * the original bytes.
          */
         public GDIDataTypes.Locale.Builder mergeFrom(GDIDataTypes.Locale other) {
            if(other == GDIDataTypes.Locale.getDefaultInstance()) {
               return this;
            } else {
               if(other.hasLanguageCode()) {
                  this.setLanguageCode(other.getLanguageCode());
               }

               if(other.hasCountryCode()) {
                  this.setCountryCode(other.getCountryCode());
               }

               return this;
            }
         }

         /**
          * Not cached: the language code can be set or cleared at any time.
          */
         public final boolean isInitialized() {
            return this.hasLanguageCode();
         }

         /**
          * Stores strings as the raw ByteString from readBytes without checking UTF-8; decoding
          * waits until a getter asks for text.
          */
         public GDIDataTypes.Locale.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               // tag 0 marks the end of the input
               case 0:
                  return this;
               // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2.
               case 10:
                  this.bitField0_ |= 1;
                  this.languageCode_ = input.readBytes();
                  break;
               // Tag 18 is field 2 with wire type 2: 2 << 3 | 2.
               case 18:
                  this.bitField0_ |= 2;
                  this.countryCode_ = input.readBytes();
                  break;
               default:
                  // Unrecognised fields are skipped; false means an end-group tag ended this
                  // message.
                  if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         public boolean hasLanguageCode() {
            return (this.bitField0_ & 1) == 1;
         }

         /**
          * Unlike the message getter, this keeps the decoded String even when the bytes were not
          * valid UTF-8, so a later build carries the decoded text instead of the original bytes.
          */
         public String getLanguageCode() {
            Object code = this.languageCode_;
            if(!(code instanceof String)) {
               String text = ((ByteString)code).toStringUtf8();
               this.languageCode_ = text;
               return text;
            } else {
               return (String)code;
            }
         }

         /**
          * Rejects null with NullPointerException before touching the presence bit, so a failed
          * call leaves the builder unchanged.
          */
         public GDIDataTypes.Locale.Builder setLanguageCode(String languageCode) {
            if(languageCode == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.languageCode_ = languageCode;
               return this;
            }
         }

         /**
          * Resets to the default instance's value, an empty string, and drops presence bit 1, so
          * build() fails until a language code is set again.
          */
         public GDIDataTypes.Locale.Builder clearLanguageCode() {
            this.bitField0_ &= -2;
            this.languageCode_ = GDIDataTypes.Locale.getDefaultInstance().getLanguageCode();
            return this;
         }

         /**
          * Stores the bytes as given with no UTF-8 check; unlike the String overload it returns
          * void, so it cannot be chained.
          */
         public void setLanguageCode(ByteString languageCode) {
            this.bitField0_ |= 1;
            this.languageCode_ = languageCode;
         }

         public boolean hasCountryCode() {
            return (this.bitField0_ & 2) == 2;
         }

         /**
          * Same decode-and-keep behaviour as getLanguageCode in this builder, for field 2.
          */
         public String getCountryCode() {
            Object code = this.countryCode_;
            if(!(code instanceof String)) {
               String text = ((ByteString)code).toStringUtf8();
               this.countryCode_ = text;
               return text;
            } else {
               return (String)code;
            }
         }

         /**
          * Throws on null and leaves the builder unchanged in that case.
          */
         public GDIDataTypes.Locale.Builder setCountryCode(String countryCode) {
            if(countryCode == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.countryCode_ = countryCode;
               return this;
            }
         }

         /**
          * Drops presence bit 2; countryCode is optional, so build() still succeeds afterwards if
          * a language code is present.
          */
         public GDIDataTypes.Locale.Builder clearCountryCode() {
            this.bitField0_ &= -3;
            this.countryCode_ = GDIDataTypes.Locale.getDefaultInstance().getCountryCode();
            return this;
         }

         /**
          * Stores the bytes unchecked and returns void, matching the other ByteString setter.
          */
         public void setCountryCode(ByteString countryCode) {
            this.bitField0_ |= 2;
            this.countryCode_ = countryCode;
         }
      }
   }

   /**
    * Read-only view shared by Locale and its Builder; both return decoded Strings.
    */
   public interface LocaleOrBuilder extends MessageLiteOrBuilder {
      boolean hasLanguageCode();

      String getLanguageCode();

      boolean hasCountryCode();

      String getCountryCode();
   }

   /**
    * Message holding a 128-bit identifier as two required 64-bit halves, mostSignificant (field 1)
    * and leastSignificant (field 2), each sent as fixed64.
    */
   public static final class UUID extends GeneratedMessageLite implements GDIDataTypes.UUIDOrBuilder {
      public static final int MOST_SIGNIFICANT_FIELD_NUMBER = 1;
      public static final int LEAST_SIGNIFICANT_FIELD_NUMBER = 2;
      public static final long serialVersionUID = 0L;
      /**
       * Shared empty instance with both halves 0 and no presence bits; isInitialized() on it is
       * false.
       */
      public static final GDIDataTypes.UUID defaultInstance = new GDIDataTypes.UUID(true);
      /**
       * Presence bits: 1 for mostSignificant, 2 for leastSignificant.
       */
      public int bitField0_;
      public long mostSignificant_;
      public long leastSignificant_;
      public byte memoizedIsInitialized;
      public int memoizedSerializedSize;

      static {
         defaultInstance.initFields();
      }

      private UUID(GDIDataTypes.UUID.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public UUID(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static GDIDataTypes.UUID getDefaultInstance() {
         return defaultInstance;
      }

      public GDIDataTypes.UUID getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Both halves default to 0 with no presence implied.
       */
      private void initFields() {
         this.mostSignificant_ = 0L;
         this.leastSignificant_ = 0L;
      }

      public boolean hasMostSignificant() {
         return (this.bitField0_ & 1) == 1;
      }

      public long getMostSignificant() {
         return this.mostSignificant_;
      }

      public boolean hasLeastSignificant() {
         return (this.bitField0_ & 2) == 2;
      }

      public long getLeastSignificant() {
         return this.leastSignificant_;
      }

      /**
       * Only presence bits decide: a half equal to 0 counts as present when its bit is set.
       */
      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if(initialized != -1) {
            return initialized == 1;
         } else if(!this.hasMostSignificant()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if(!this.hasLeastSignificant()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * writeFixed64 always emits eight little-endian bytes after the tag, whatever the value, so
       * negative halves cost no more than small ones.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if((this.bitField0_ & 1) == 1) {
            output.writeFixed64(1, this.mostSignificant_);
         }

         if((this.bitField0_ & 2) == 2) {
            output.writeFixed64(2, this.leastSignificant_);
         }

      }

      /**
       * Each present half costs 1 tag byte + 8 data bytes = 9, so a complete UUID is always 18
       * bytes and one with a single half is 9.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
               size = 0 + CodedOutputStream.computeFixed64Size(1, this.mostSignificant_);
            }

            // Holds the running total so the second field's cost is added to whatever the first
            // contributed, 0 or 9.
            int total = size;
            if((this.bitField0_ & 2) == 2) {
               total = size + CodedOutputStream.computeFixed64Size(2, this.leastSignificant_);
            }

            this.memoizedSerializedSize = total;
            return total;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      /**
       * Input missing either half fails in buildParsed with InvalidProtocolBufferException.
       */
      public static GDIDataTypes.UUID parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.UUID.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIDataTypes.UUID parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.UUID.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIDataTypes.UUID parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.UUID.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIDataTypes.UUID parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.UUID.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      /**
       * Reads the stream to its end; consecutive UUIDs in one stream would merge into one.
       */
      public static GDIDataTypes.UUID parseFrom(InputStream input) throws IOException {
         return ((GDIDataTypes.UUID.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIDataTypes.UUID parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIDataTypes.UUID.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      /**
       * Returns null at end of stream before the length prefix; otherwise reads exactly the
       * prefixed bytes.
       */
      public static GDIDataTypes.UUID parseDelimitedFrom(InputStream input) throws IOException {
         GDIDataTypes.UUID.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
      }

      public static GDIDataTypes.UUID parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GDIDataTypes.UUID.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
      }

      public static GDIDataTypes.UUID parseFrom(CodedInputStream input) throws IOException {
         return ((GDIDataTypes.UUID.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIDataTypes.UUID parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIDataTypes.UUID.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static GDIDataTypes.UUID.Builder newBuilder() {
         return GDIDataTypes.UUID.Builder.create();
      }

      public GDIDataTypes.UUID.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Copies only the prototype's present halves into a new builder.
       */
      public static GDIDataTypes.UUID.Builder newBuilder(GDIDataTypes.UUID prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public GDIDataTypes.UUID.Builder toBuilder() {
         return newBuilder(this);
      }

      /**
       * Mutable collector for UUID; its values and presence bits are copied out by buildPartial.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<GDIDataTypes.UUID, GDIDataTypes.UUID.Builder> implements GDIDataTypes.UUIDOrBuilder {
         public int bitField0_;
         public long mostSignificant_;
         public long leastSignificant_;

         public Builder() {
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static GDIDataTypes.UUID.Builder create() {
            return new GDIDataTypes.UUID.Builder();
         }

         /**
          * Resets both halves to 0 and clears bits 1 and 2 with the masks -2 and -3.
          */
         public GDIDataTypes.UUID.Builder clear() {
            super.clear();
            this.mostSignificant_ = 0L;
            this.bitField0_ &= -2;
            this.leastSignificant_ = 0L;
            this.bitField0_ &= -3;
            return this;
         }

         /**
          * Uses buildPartial, so a builder with only one half set can still be cloned.
          */
         public GDIDataTypes.UUID.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public GDIDataTypes.UUID getDefaultInstanceForType() {
            return GDIDataTypes.UUID.getDefaultInstance();
         }

         /**
          * Throws the unchecked uninitialized-message exception unless both halves are present.
          */
         public GDIDataTypes.UUID build() {
            GDIDataTypes.UUID result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Parse-path variant of build that reports a missing half as
          * InvalidProtocolBufferException.
          */
         private GDIDataTypes.UUID buildParsed() throws InvalidProtocolBufferException {
            GDIDataTypes.UUID result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Starts from no bits and adds each present one; values are copied whether or not they
          * are present.
          */
         public GDIDataTypes.UUID buildPartial() {
            byte bits = 0;
            GDIDataTypes.UUID result = new GDIDataTypes.UUID(this);
            if((this.bitField0_ & 1) == 1) {
               bits = 0 | 1;
            }

            result.mostSignificant_ = this.mostSignificant_;
            int resultBits = bits;
            if((this.bitField0_ & 2) == 2) {
               resultBits = bits | 2;
            }

            result.leastSignificant_ = this.leastSignificant_;
            result.bitField0_ = resultBits;
            return result;
         }

         /**
          * Overwrites only halves present in other; identity with the default instance
          * short-circuits.
          */
         public GDIDataTypes.UUID.Builder mergeFrom(GDIDataTypes.UUID other) {
            if(other == GDIDataTypes.UUID.getDefaultInstance()) {
               return this;
            } else {
               if(other.hasMostSignificant()) {
                  this.setMostSignificant(other.getMostSignificant());
               }

               if(other.hasLeastSignificant()) {
                  this.setLeastSignificant(other.getLeastSignificant());
               }

               return this;
            }
         }

         /**
          * Requires both halves; not cached because the builder is mutable.
          */
         public final boolean isInitialized() {
            return !this.hasMostSignificant()?false:this.hasLeastSignificant();
         }

         /**
          * Tag 9 is field 1 with wire type 1 (64-bit): 1 << 3 | 1; tag 17 is field 2: 2 << 3 | 1.
          * A half sent as a varint instead arrives as tag 8 or 16, is skipped, and leaves that
          * half unset.
          */
         public GDIDataTypes.UUID.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               // tag 0 marks the end of the input
               case 0:
                  return this;
               case 9:
                  this.bitField0_ |= 1;
                  this.mostSignificant_ = input.readFixed64();
                  break;
               case 17:
                  this.bitField0_ |= 2;
                  this.leastSignificant_ = input.readFixed64();
                  break;
               default:
                  // Unknown fields are skipped; false means an end-group tag ended this message.
                  if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         public boolean hasMostSignificant() {
            return (this.bitField0_ & 1) == 1;
         }

         public long getMostSignificant() {
            return this.mostSignificant_;
         }

         /**
          * Any long is accepted, including 0 and negative values; the bit marks it present.
          */
         public GDIDataTypes.UUID.Builder setMostSignificant(long mostSignificant) {
            this.bitField0_ |= 1;
            this.mostSignificant_ = mostSignificant;
            return this;
         }

         /**
          * Drops presence bit 1 and zeroes the half; build() fails until it is set again.
          */
         public GDIDataTypes.UUID.Builder clearMostSignificant() {
            this.bitField0_ &= -2;
            this.mostSignificant_ = 0L;
            return this;
         }

         public boolean hasLeastSignificant() {
            return (this.bitField0_ & 2) == 2;
         }

         public long getLeastSignificant() {
            return this.leastSignificant_;
         }

         /**
          * Any long is accepted; the bit marks it present.
          */
         public GDIDataTypes.UUID.Builder setLeastSignificant(long leastSignificant) {
            this.bitField0_ |= 2;
            this.leastSignificant_ = leastSignificant;
            return this;
         }

         /**
          * Drops presence bit 2 and zeroes the half.
          */
         public GDIDataTypes.UUID.Builder clearLeastSignificant() {
            this.bitField0_ &= -3;
            this.leastSignificant_ = 0L;
            return this;
         }
      }
   }

   /**
    * Read-only view shared by UUID and its Builder.
    */
   public interface UUIDOrBuilder extends MessageLiteOrBuilder {
      boolean hasMostSignificant();

      long getMostSignificant();

      boolean hasLeastSignificant();

      long getLeastSignificant();
   }

   /**
    * Message with two required signed 32-bit coordinates, lat (field 1) and lon (field 2), encoded
    * as zigzag sint32 so negative values stay short on the wire.
    */
   public static final class ScPoint extends GeneratedMessageLite implements GDIDataTypes.ScPointOrBuilder {
      public static final int LAT_FIELD_NUMBER = 1;
      public static final int LON_FIELD_NUMBER = 2;
      public static final long serialVersionUID = 0L;
      /**
       * Shared empty instance with lat and lon 0 and no presence bits.
       */
      public static final GDIDataTypes.ScPoint defaultInstance = new GDIDataTypes.ScPoint(true);
      /**
       * Presence bits: 1 for lat, 2 for lon.
       */
      public int bitField0_;
      public int lat_;
      public int lon_;
      public byte memoizedIsInitialized;
      public int memoizedSerializedSize;

      static {
         defaultInstance.initFields();
      }

      private ScPoint(GDIDataTypes.ScPoint.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public ScPoint(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static GDIDataTypes.ScPoint getDefaultInstance() {
         return defaultInstance;
      }

      public GDIDataTypes.ScPoint getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Both coordinates default to 0; a point at 0,0 must still set its presence bits to be
       * complete.
       */
      private void initFields() {
         this.lat_ = 0;
         this.lon_ = 0;
      }

      public boolean hasLat() {
         return (this.bitField0_ & 1) == 1;
      }

      public int getLat() {
         return this.lat_;
      }

      public boolean hasLon() {
         return (this.bitField0_ & 2) == 2;
      }

      public int getLon() {
         return this.lon_;
      }

      /**
       * Checks lat, then lon, and caches the verdict; only presence bits decide, so 0 counts as a
       * value once set.
       */
      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if(initialized != -1) {
            return initialized == 1;
         } else if(!this.hasLat()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if(!this.hasLon()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * writeSInt32 zigzag-maps the value before writing the varint: 0 becomes 0, -1 becomes 1, 1
       * becomes 2, -2 becomes 3, so small magnitudes of either sign take one byte.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if((this.bitField0_ & 1) == 1) {
            output.writeSInt32(1, this.lat_);
         }

         if((this.bitField0_ & 2) == 2) {
            output.writeSInt32(2, this.lon_);
         }

      }

      /**
       * Example: lat -5 zigzags to 9 (1 varint byte) and lon 100 zigzags to 200 (2 varint bytes);
       * adding a tag byte to each gives 2 + 3 = 5. Integer.MIN_VALUE zigzags to the largest
       * unsigned 32-bit value and takes 5 varint bytes.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
               size = 0 + CodedOutputStream.computeSInt32Size(1, this.lat_);
            }

            if((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeSInt32Size(2, this.lon_);
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      /**
       * Input missing lat or lon fails in buildParsed with InvalidProtocolBufferException.
       */
      public static GDIDataTypes.ScPoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.ScPoint.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIDataTypes.ScPoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.ScPoint.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIDataTypes.ScPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.ScPoint.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIDataTypes.ScPoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIDataTypes.ScPoint.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      /**
       * Reads the stream to its end; several points in one stream would merge into one.
       */
      public static GDIDataTypes.ScPoint parseFrom(InputStream input) throws IOException {
         return ((GDIDataTypes.ScPoint.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIDataTypes.ScPoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIDataTypes.ScPoint.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      /**
       * Returns null at end of stream before the length prefix; otherwise reads exactly the
       * prefixed bytes.
       */
      public static GDIDataTypes.ScPoint parseDelimitedFrom(InputStream input) throws IOException {
         GDIDataTypes.ScPoint.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
      }

      public static GDIDataTypes.ScPoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GDIDataTypes.ScPoint.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
      }

      public static GDIDataTypes.ScPoint parseFrom(CodedInputStream input) throws IOException {
         return ((GDIDataTypes.ScPoint.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIDataTypes.ScPoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIDataTypes.ScPoint.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static GDIDataTypes.ScPoint.Builder newBuilder() {
         return GDIDataTypes.ScPoint.Builder.create();
      }

      public GDIDataTypes.ScPoint.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Copies only the prototype's present coordinates into a new builder.
       */
      public static GDIDataTypes.ScPoint.Builder newBuilder(GDIDataTypes.ScPoint prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public GDIDataTypes.ScPoint.Builder toBuilder() {
         return newBuilder(this);
      }

      /**
       * Mutable collector for ScPoint; buildPartial copies its values and presence bits into a new
       * message.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<GDIDataTypes.ScPoint, GDIDataTypes.ScPoint.Builder> implements GDIDataTypes.ScPointOrBuilder {
         public int bitField0_;
         public int lat_;
         public int lon_;

         public Builder() {
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static GDIDataTypes.ScPoint.Builder create() {
            return new GDIDataTypes.ScPoint.Builder();
         }

         /**
          * Resets both coordinates to 0 and clears bits 1 and 2.
          */
         public GDIDataTypes.ScPoint.Builder clear() {
            super.clear();
            this.lat_ = 0;
            this.bitField0_ &= -2;
            this.lon_ = 0;
            this.bitField0_ &= -3;
            return this;
         }

         /**
          * Uses buildPartial, so an incomplete point can be cloned.
          */
         public GDIDataTypes.ScPoint.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public GDIDataTypes.ScPoint getDefaultInstanceForType() {
            return GDIDataTypes.ScPoint.getDefaultInstance();
         }

         /**
          * Throws the unchecked uninitialized-message exception unless both coordinates are
          * present.
          */
         public GDIDataTypes.ScPoint build() {
            GDIDataTypes.ScPoint result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Parse-path variant of build that reports a missing coordinate as
          * InvalidProtocolBufferException.
          */
         private GDIDataTypes.ScPoint buildParsed() throws InvalidProtocolBufferException {
            GDIDataTypes.ScPoint result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Copies both values unconditionally and rebuilds the presence word from the builder's
          * bits.
          */
         public GDIDataTypes.ScPoint buildPartial() {
            GDIDataTypes.ScPoint result = new GDIDataTypes.ScPoint(this);
            int bits;
            if((this.bitField0_ & 1) == 1) {
               bits = 0 | 1;
            } else {
               bits = 0;
            }

            result.lat_ = this.lat_;
            int resultBits = bits;
            if((this.bitField0_ & 2) == 2) {
               resultBits = bits | 2;
            }

            result.lon_ = this.lon_;
            result.bitField0_ = resultBits;
            return result;
         }

         /**
          * Overwrites only coordinates present in other; a builder with lat 3 merged with a point
          * holding only lon 4 ends with lat 3 and lon 4.
          */
         public GDIDataTypes.ScPoint.Builder mergeFrom(GDIDataTypes.ScPoint other) {
            if(other == GDIDataTypes.ScPoint.getDefaultInstance()) {
               return this;
            } else {
               if(other.hasLat()) {
                  this.setLat(other.getLat());
               }

               if(other.hasLon()) {
                  this.setLon(other.getLon());
               }

               return this;
            }
         }

         /**
          * Requires both coordinates; not cached because the builder is mutable.
          */
         public final boolean isInitialized() {
            return !this.hasLat()?false:this.hasLon();
         }

         /**
          * Tags 8 and 16 match DataTransferItem's, but readSInt32 undoes the zigzag mapping, so
          * the same bytes decode differently: varint 10 under tag 8 is lat 5 here but id 10 there.
          */
         public GDIDataTypes.ScPoint.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               // tag 0 marks the end of the input
               case 0:
                  return this;
               case 8:
                  this.bitField0_ |= 1;
                  this.lat_ = input.readSInt32();
                  break;
               case 16:
                  this.bitField0_ |= 2;
                  this.lon_ = input.readSInt32();
                  break;
               default:
                  // Unknown fields are skipped; false means an end-group tag ended this message.
                  if(!this.parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         public boolean hasLat() {
            return (this.bitField0_ & 1) == 1;
         }

         public int getLat() {
            return this.lat_;
         }

         /**
          * Any int is accepted; no range check is made on lat or lon.
          */
         public GDIDataTypes.ScPoint.Builder setLat(int lat) {
            this.bitField0_ |= 1;
            this.lat_ = lat;
            return this;
         }

         /**
          * Drops presence bit 1 and zeroes lat; build() fails until lat is set again.
          */
         public GDIDataTypes.ScPoint.Builder clearLat() {
            this.bitField0_ &= -2;
            this.lat_ = 0;
            return this;
         }

         public boolean hasLon() {
            return (this.bitField0_ & 2) == 2;
         }

         public int getLon() {
            return this.lon_;
         }

         /**
          * Any int is accepted and marked present.
          */
         public GDIDataTypes.ScPoint.Builder setLon(int lon) {
            this.bitField0_ |= 2;
            this.lon_ = lon;
            return this;
         }

         /**
          * Drops presence bit 2 and zeroes lon.
          */
         public GDIDataTypes.ScPoint.Builder clearLon() {
            this.bitField0_ &= -3;
            this.lon_ = 0;
            return this;
         }
      }
   }

   /**
    * Read-only view shared by ScPoint and its Builder.
    */
   public interface ScPointOrBuilder extends MessageLiteOrBuilder {
      boolean hasLat();

      int getLat();

      boolean hasLon();

      int getLon();
   }
}
