/*
 * Defines four protocol-buffer lite message types for calendar data: a single event; a request for
 * events in a date range, with per-field include flags and length limits; a response carrying a
 * status and a list of events; and a wrapper holding an optional request and an optional response.
 * Each message is produced by its nested Builder, which records which fields were set in an int
 * bit mask and hands its values over in buildPartial. Parsing runs newBuilder, then the builder's
 * tag-dispatching mergeFrom loop, then buildParsed. Writing goes through writeTo, which first
 * calls getSerializedSize so that cached sizes and cached byte forms exist. Each message class
 * keeps a static default instance whose values come from initFields and whose presence bits are
 * all clear.
 */
package com.garmin.proto.generated;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class with no state of its own; every message, builder and read-only interface is
 * nested inside it as a static member.
 */
public final class GDICalendarProto {
  /**
   * No extensions are declared for these messages, so the body is empty and calling it leaves the
   * given registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
  }
  /**
   * One calendar event: four text fields, a start value, an end value, an all-day flag and a
   * repeated list of reminder offsets. Text is stored as either a String or a ByteString and
   * converted lazily in each direction.
   */
  public static final class CalendarEvent extends
      GeneratedMessageLite implements CalendarEventOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use CalendarEvent.newBuilder() to construct.
    private CalendarEvent(Builder builder) {
      super(builder);
    }
    /**
     * Skips all field setup; the static initializer uses it to create the default instance and
     * then calls initFields on it.
     */
    public CalendarEvent(boolean noInit) {}
    
    /**
     * Shared empty event returned by getDefaultInstance. The builder's mergeFrom compares against
     * it by identity to skip work, and the clear methods read their default strings from it.
     */
    public static final CalendarEvent defaultInstance;
    public static CalendarEvent getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public CalendarEvent getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence bits for the singular fields, one per field in field-number order: 1 organizer, 2
     * title, 4 location, 8 description, 0x10 start date, 0x20 end date, 0x40 all day. The reminder
     * list has no bit here; an empty list means it is absent.
     */
    public int bitField0_;
    
    public static final int ORGANIZER_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The parser stores raw bytes, and the two accessors
     * below swap in whichever form was last requested.
     */
    public Object organizer_;
    @Override
    public boolean hasOrganizer() { return (bitField0_ & 1) == 1; }
    @Override
    public String getOrganizer() {
      Object ref = organizer_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // Invalid bytes are kept as they are, so getOrganizerBytes can still write the exact
        // received bytes; each call then decodes again and returns a String with replacement
        // characters.
        if (Internal.isValidUtf8(bs)) {
          organizer_ = s;
        }
        return s;
      }
    }
    /**
     * Encoding counterpart of getOrganizer, used by getSerializedSize and writeTo. A String is
     * encoded once and the ByteString is cached in its place, so the size pass and the write pass
     * share one encoding.
     */
    private ByteString getOrganizerBytes() {
      Object ref = organizer_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        // Overwrites the String with its bytes; a later getOrganizer call decodes them and swaps
        // the String back.
        organizer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int TITLE_FIELD_NUMBER = 2;
    public Object title_;
    @Override
    public boolean hasTitle() { return (bitField0_ & 2) == 2; }
    @Override
    public String getTitle() {
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          title_ = s;
        }
        return s;
      }
    }
    private ByteString getTitleBytes() {
      Object ref = title_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        title_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int LOCATION_FIELD_NUMBER = 3;
    public Object location_;
    @Override
    public boolean hasLocation() { return (bitField0_ & 4) == 4; }
    @Override
    public String getLocation() {
      Object ref = location_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          location_ = s;
        }
        return s;
      }
    }
    private ByteString getLocationBytes() {
      Object ref = location_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        location_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int DESCRIPTION_FIELD_NUMBER = 4;
    public Object description_;
    @Override
    public boolean hasDescription() { return (bitField0_ & 8) == 8; }
    @Override
    public String getDescription() {
      Object ref = description_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          description_ = s;
        }
        return s;
      }
    }
    private ByteString getDescriptionBytes() {
      Object ref = description_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        description_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int START_DATE_FIELD_NUMBER = 5;
    /**
     * Sent as an unsigned 64-bit varint. A negative long therefore takes the full ten bytes on the
     * wire, while a value such as 1,000,000 fits in three bytes.
     */
    public long startDate_;
    @Override
    public boolean hasStartDate() { return (bitField0_ & 0x10) == 0x10; }
    @Override
    public long getStartDate() { return startDate_; }
    
    public static final int END_DATE_FIELD_NUMBER = 6;
    public long endDate_;
    @Override
    public boolean hasEndDate() { return (bitField0_ & 0x20) == 0x20; }
    @Override
    public long getEndDate() { return endDate_; }
    
    public static final int ALL_DAY_FIELD_NUMBER = 7;
    /**
     * Returns false whenever bit 0x40 is clear, so a false value read from here cannot be told
     * apart from an absent one without hasAllDay.
     */
    public boolean allDay_;
    @Override
    public boolean hasAllDay() { return (bitField0_ & 0x40) == 0x40; }
    @Override
    public boolean getAllDay() { return allDay_; }
    
    public static final int REMINDER_TIME_IN_SECS_FIELD_NUMBER = 8;
    /**
     * Repeated unsigned 32-bit values holding the list the builder handed over in buildPartial. It
     * is never null after construction through the builder or initFields.
     */
    public List<Integer> reminderTimeInSecs_;
    @Override
    public List<Integer> getReminderTimeInSecsList() {
      return reminderTimeInSecs_;
    }
    @Override
    public int getReminderTimeInSecsCount() { return reminderTimeInSecs_.size(); }
    @Override
    public int getReminderTimeInSecs(int index) {
      // Unboxes the Integer at the given position; an index outside 0 to count minus one throws
      // IndexOutOfBoundsException from the list.
      return reminderTimeInSecs_.get(index);
    }
    
    /**
     * Runs only from the static initializer, on the default instance. Built messages get every
     * value from the builder instead, so these values matter only as the defaults that clear and
     * getters fall back to.
     */
    private void initFields() {
      organizer_ = "";
      title_ = "";
      location_ = "";
      description_ = "";
      startDate_ = 0L;
      endDate_ = 0L;
      allDay_ = false;
      reminderTimeInSecs_ = Collections.emptyList();
    }
    /**
     * Tri-state cache: -1 means not yet computed and 1 means initialized. The message has no
     * required fields, so no other value is stored here.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // No field is checked, so the first call stores 1 and returns true; buildParsed and build
      // therefore never throw for this message.
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The returned size is not used here; the call fills memoizedSerializedSize and, through the
      // byte accessors, replaces cached Strings with ByteStrings before any bytes are written.
      getSerializedSize();
      // Each singular field is written only when its presence bit is set, and fields are written
      // in ascending field-number order, matching the order getSerializedSize counts them in.
      if (hasOrganizer()) {
        output.writeBytes(1, getOrganizerBytes());
      }
      if (hasTitle()) {
        output.writeBytes(2, getTitleBytes());
      }
      if (hasLocation()) {
        output.writeBytes(3, getLocationBytes());
      }
      if (hasDescription()) {
        output.writeBytes(4, getDescriptionBytes());
      }
      if (hasStartDate()) {
        output.writeUInt64(5, startDate_);
      }
      if (hasEndDate()) {
        output.writeUInt64(6, endDate_);
      }
      if (hasAllDay()) {
        output.writeBool(7, allDay_);
      }
      // Each reminder is written with its own tag 64 (field 8, varint wire type), not as one
      // packed block; the parser accepts both forms.
      for (int i = 0; i < reminderTimeInSecs_.size(); i++) {
        output.writeUInt32(8, reminderTimeInSecs_.get(i));
      }
    }
    
    /**
     * Cached byte count, -1 until first computed. The cache assumes the public fields do not
     * change after the first call, since later edits would not update it.
     */
    public int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: with only title "Hi" set, computeBytesSize(2, ...) counts one tag byte, one
      // length byte and two data bytes, so the total is 4.
      size = 0;
      if (hasOrganizer()) {
        size += CodedOutputStream
          .computeBytesSize(1, getOrganizerBytes());
      }
      if (hasTitle()) {
        size += CodedOutputStream
          .computeBytesSize(2, getTitleBytes());
      }
      if (hasLocation()) {
        size += CodedOutputStream
          .computeBytesSize(3, getLocationBytes());
      }
      if (hasDescription()) {
        size += CodedOutputStream
          .computeBytesSize(4, getDescriptionBytes());
      }
      if (hasStartDate()) {
        size += CodedOutputStream
          .computeUInt64Size(5, startDate_);
      }
      if (hasEndDate()) {
        size += CodedOutputStream
          .computeUInt64Size(6, endDate_);
      }
      if (hasAllDay()) {
        size += CodedOutputStream
          .computeBoolSize(7, allDay_);
      }
      {
        // Counts only the varint payloads. For reminders [300, 5], 300 needs two varint bytes and
        // 5 needs one, so dataSize is 3; the one-byte tags below add 2, giving 5.
        int dataSize = 0;
        for (int i = 0; i < reminderTimeInSecs_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt32SizeNoTag(reminderTimeInSecs_.get(i));
        }
        size += dataSize;
        // one tag byte per unpacked element
        size += 1 * getReminderTimeInSecsList().size();
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    public Object writeReplace() throws ObjectStreamException {
      // Delegates to the base class for Java serialization of the message.
      return super.writeReplace();
    }
    
    /**
     * All parseFrom overloads follow the same path: a fresh builder merges the input through the
     * tag loop, then buildParsed produces the message or reports failure as
     * InvalidProtocolBufferException.
     */
    public static CalendarEvent parseFrom(byte[] data) 
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CalendarEvent parseFrom(byte[] data, 
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CalendarEvent parseFrom(ByteString data) 
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CalendarEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CalendarEvent parseFrom(InputStream input) 
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CalendarEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed message. It returns null when mergeDelimitedFrom reports that the
     * stream ended before any message started, so callers must handle null at end of input.
     */
    public static CalendarEvent parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CalendarEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CalendarEvent parseFrom(CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CalendarEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a new, independent builder whose values match the default instance and
     * whose presence bits are all clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts a builder holding a copy of every field the prototype has set; unset fields keep the
     * builder defaults.
     */
    public static Builder newBuilder(CalendarEvent prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart of CalendarEvent. It keeps its own copy of each field plus a presence
     * mask, and it owns its reminder list only while bit 0x80 is set.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<CalendarEvent, Builder>
        implements CalendarEventOrBuilder {
      /**
       * Bits 1 to 0x40 mirror the message's presence bits. Bit 0x80 is not a presence bit: it
       * marks that reminderTimeInSecs_ is a private ArrayList this builder may change in place.
       */
      public boolean allDay_;
      public int bitField0_;
      public long endDate_;
      public long startDate_;
      /**
       * As in the message, each text field holds either a String or a ByteString; the parser
       * stores ByteStrings and the String setters store Strings.
       */
      public Object organizer_ = "";
      public Object title_ = "";
      public Object location_ = "";
      public Object description_ = "";
      public List<Integer> reminderTimeInSecs_ = Collections.emptyList();
      
      public Builder() {
        maybeForceBuilderInitialization();
      }
      
      /**
       * Empty hook called from the constructor; these messages have no nested builders to create
       * eagerly.
       */
      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets every field to its initFields default and clears all presence bits, after the base
       * class clears its own state; the builder can then be reused.
       */
      @Override
      public Builder clear() {
        super.clear();
        organizer_ = "";
        bitField0_ &= ~1;
        title_ = "";
        bitField0_ &= ~2;
        location_ = "";
        bitField0_ &= ~4;
        description_ = "";
        bitField0_ &= ~8;
        startDate_ = 0L;
        bitField0_ &= ~0x10;
        endDate_ = 0L;
        bitField0_ &= ~0x20;
        allDay_ = false;
        bitField0_ &= ~0x40;
        // Switches back to the shared empty list and drops ownership bit 0x80, so the next add
        // copies into a fresh ArrayList instead of writing into the shared list.
        reminderTimeInSecs_ = Collections.emptyList();
        bitField0_ &= ~0x80;
        return this;
      }
      
      @Override
      public Builder clone() {
        // Builds a partial message and merges it into a new builder. buildPartial freezes the
        // reminder list, so both builders start by sharing one read-only list, and each copies it
        // before its own first change.
        return create().mergeFrom(buildPartial());
      }
      
      @Override
      public CalendarEvent getDefaultInstanceForType() {
        return CalendarEvent.getDefaultInstance();
      }
      
      @Override
      public CalendarEvent build() {
        CalendarEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Used by the parse methods. It turns a missing-required-field failure into
       * InvalidProtocolBufferException; isInitialized is always true for this message, so in
       * practice it just returns the partial build.
       */
      private CalendarEvent buildParsed()
          throws InvalidProtocolBufferException {
        CalendarEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      @Override
      public CalendarEvent buildPartial() {
        // Copies every value into a new message, whether or not it was set, and rebuilds the
        // presence mask from bits 1 to 0x40 only.
        CalendarEvent result = new CalendarEvent(this);
        int fromBitField = bitField0_;
        int toBitField = 0;
        if ((fromBitField & 1) == 1) {
          toBitField |= 1;
        }
        // Copied even when bit 1 is clear, so an unset field carries the builder default "" and
        // getOrganizer on the result returns that.
        result.organizer_ = organizer_;
        if ((fromBitField & 2) == 2) {
          toBitField |= 2;
        }
        result.title_ = title_;
        if ((fromBitField & 4) == 4) {
          toBitField |= 4;
        }
        result.location_ = location_;
        if ((fromBitField & 8) == 8) {
          toBitField |= 8;
        }
        result.description_ = description_;
        if ((fromBitField & 0x10) == 0x10) {
          toBitField |= 0x10;
        }
        result.startDate_ = startDate_;
        if ((fromBitField & 0x20) == 0x20) {
          toBitField |= 0x20;
        }
        result.endDate_ = endDate_;
        if ((fromBitField & 0x40) == 0x40) {
          toBitField |= 0x40;
        }
        result.allDay_ = allDay_;
        // When the builder owns its list, the list is wrapped read-only and ownership is dropped.
        // The message and builder then share a list that neither can change, and a later builder
        // add copies it first.
        if ((bitField0_ & 0x80) == 0x80) {
          reminderTimeInSecs_ = Collections.unmodifiableList(reminderTimeInSecs_);
          bitField0_ &= ~0x80;
        }
        result.reminderTimeInSecs_ = reminderTimeInSecs_;
        // toBitField never includes 0x80, so the built message's mask holds only real presence
        // bits.
        result.bitField0_ = toBitField;
        return result;
      }
      
      @Override
      public Builder mergeFrom(CalendarEvent other) {
        // The identity check against the default instance skips a merge that would change nothing,
        // since the default has no bits set and an empty list.
        if (other == CalendarEvent.getDefaultInstance()) return this;
        // Only fields the other message has set overwrite this builder's values; unset fields in
        // the other message leave existing values untouched.
        if (other.hasOrganizer()) {
          setOrganizer(other.getOrganizer());
        }
        if (other.hasTitle()) {
          setTitle(other.getTitle());
        }
        if (other.hasLocation()) {
          setLocation(other.getLocation());
        }
        if (other.hasDescription()) {
          setDescription(other.getDescription());
        }
        if (other.hasStartDate()) {
          setStartDate(other.getStartDate());
        }
        if (other.hasEndDate()) {
          setEndDate(other.getEndDate());
        }
        if (other.hasAllDay()) {
          setAllDay(other.getAllDay());
        }
        // Reminders append rather than replace. Merging [10, 20] into a builder holding [5] gives
        // [5, 10, 20]; merging into an empty builder gives [10, 20].
        if (!other.reminderTimeInSecs_.isEmpty()) {
          if (reminderTimeInSecs_.isEmpty()) {
            // Reuses the other message's list without copying, and clears ownership so any later
            // change first copies it into a private ArrayList.
            reminderTimeInSecs_ = other.reminderTimeInSecs_;
            bitField0_ &= ~0x80;
          } else {
            ensureReminderTimeInSecsIsMutable();
            reminderTimeInSecs_.addAll(other.reminderTimeInSecs_);
          }
        }
        return this;
      }
      
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Reads tags until the input ends or an end-group tag appears. Each known tag is (field
        // number << 3) | wire type, and a field that repeats in the input overwrites the earlier
        // value.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input or of the current limit, which ends this
            // message.
            case 0:
              return this;
            default: {
              // Tags for unknown field numbers, or known numbers with an unexpected wire type, go
              // to the base class. It skips them and returns false on an end-group tag, which ends
              // this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited).
            case 10: {
              // Stores the raw bytes through the ByteString setter, so UTF-8 decoding is deferred
              // until getOrganizer is called.
              setOrganizer(input.readBytes());
              break;
            }
            case 18: {
              setTitle(input.readBytes());
              break;
            }
            case 26: {
              setLocation(input.readBytes());
              break;
            }
            case 34: {
              setDescription(input.readBytes());
              break;
            }
            // Tag 40 is field 5 with wire type 0 (varint), holding the start date as an unsigned
            // 64-bit value.
            case 40: {
              setStartDate(input.readUInt64());
              break;
            }
            case 48: {
              setEndDate(input.readUInt64());
              break;
            }
            case 56: {
              // Tag 56 is field 7, a varint; readBool treats any non-zero varint as true.
              setAllDay(input.readBool());
              break;
            }
            // Tag 64 is the unpacked form of field 8: one varint per tag, appended in arrival
            // order.
            case 64: {
              addReminderTimeInSecs(input.readUInt32());
              break;
            }
            case 66: {
              // packed encoding
              int length = input.readRawVarint32();
              // Packed form, tag 66. Example: bytes 66, 3, 0xAC, 0x02, 0x05 give length 3, so the
              // limit confines reads to three bytes and the loop appends 300 and then 5.
              int limit = input.pushLimit(length);
              while (input.getBytesUntilLimit() > 0) {
                addReminderTimeInSecs(input.readUInt32());
              }
              // Restores the enclosing limit so the tag loop can continue reading past the packed
              // block.
              input.popLimit(limit);
              break;
            }
          }
        }
      }
      
      @Override
      public final boolean isInitialized() {
        // No required fields, so build never finds an incomplete builder.
        return true;
      }
      
      @Override
      public boolean hasOrganizer() {
        return (bitField0_ & 1) == 1;
      }
      /**
       * Unlike the message getter, this one caches the decoded String even when the bytes are not
       * valid UTF-8, so invalid bytes are lost from the builder after the first call.
       */
      @Override
      public String getOrganizer() {
        Object ref = organizer_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          organizer_ = s;
          return s;
        }
        return (String) ref;
      }
      /**
       * Rejects null with NullPointerException before changing anything, so a failed call leaves
       * the presence bit and the old value intact.
       */
      public Builder setOrganizer(String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 1;
        organizer_ = value;
        return this;
      }
      /**
       * Parser-facing setter that stores bytes without decoding. It returns nothing rather than
       * the builder, so it cannot be chained.
       */
      public void setOrganizer(ByteString value) {
        bitField0_ |= 1;
        organizer_ = value;
      }
      /**
       * Clears bit 1 and resets the value to the default instance's organizer, which initFields
       * set to the empty string.
       */
      public Builder clearOrganizer() {
        bitField0_ &= ~1;
        organizer_ = getDefaultInstance().getOrganizer();
        return this;
      }
      
      @Override
      public boolean hasTitle() {
        return (bitField0_ & 2) == 2;
      }
      @Override
      public String getTitle() {
        Object ref = title_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          title_ = s;
          return s;
        }
        return (String) ref;
      }
      /**
       * Follows the organizer setters and clear method, using bit 2.
       */
      public Builder setTitle(String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 2;
        title_ = value;
        return this;
      }
      public void setTitle(ByteString value) {
        bitField0_ |= 2;
        title_ = value;
      }
      public Builder clearTitle() {
        bitField0_ &= ~2;
        title_ = getDefaultInstance().getTitle();
        return this;
      }
      
      @Override
      public boolean hasLocation() {
        return (bitField0_ & 4) == 4;
      }
      @Override
      public String getLocation() {
        Object ref = location_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          location_ = s;
          return s;
        }
        return (String) ref;
      }
      /**
       * Follows the organizer setters and clear method, using bit 4.
       */
      public Builder setLocation(String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 4;
        location_ = value;
        return this;
      }
      public void setLocation(ByteString value) {
        bitField0_ |= 4;
        location_ = value;
      }
      public Builder clearLocation() {
        bitField0_ &= ~4;
        location_ = getDefaultInstance().getLocation();
        return this;
      }
      
      @Override
      public boolean hasDescription() {
        return (bitField0_ & 8) == 8;
      }
      @Override
      public String getDescription() {
        Object ref = description_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          description_ = s;
          return s;
        }
        return (String) ref;
      }
      /**
       * Follows the organizer setters and clear method, using bit 8.
       */
      public Builder setDescription(String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 8;
        description_ = value;
        return this;
      }
      public void setDescription(ByteString value) {
        bitField0_ |= 8;
        description_ = value;
      }
      public Builder clearDescription() {
        bitField0_ &= ~8;
        description_ = getDefaultInstance().getDescription();
        return this;
      }
      
      @Override
      public boolean hasStartDate() {
        return (bitField0_ & 0x10) == 0x10;
      }
      @Override
      public long getStartDate() {
        return startDate_;
      }
      /**
       * Accepts any long, including negative values, and marks bit 0x10 so the value is written
       * even when it is 0.
       */
      public Builder setStartDate(long value) {
        bitField0_ |= 0x10;
        startDate_ = value;
        return this;
      }
      public Builder clearStartDate() {
        bitField0_ &= ~0x10;
        startDate_ = 0L;
        return this;
      }
      
      @Override
      public boolean hasEndDate() {
        return (bitField0_ & 0x20) == 0x20;
      }
      @Override
      public long getEndDate() {
        return endDate_;
      }
      public Builder setEndDate(long value) {
        bitField0_ |= 0x20;
        endDate_ = value;
        return this;
      }
      public Builder clearEndDate() {
        bitField0_ &= ~0x20;
        endDate_ = 0L;
        return this;
      }
      
      @Override
      public boolean hasAllDay() {
        return (bitField0_ & 0x40) == 0x40;
      }
      @Override
      public boolean getAllDay() {
        return allDay_;
      }
      public Builder setAllDay(boolean value) {
        bitField0_ |= 0x40;
        allDay_ = value;
        return this;
      }
      public Builder clearAllDay() {
        bitField0_ &= ~0x40;
        allDay_ = false;
        return this;
      }
      
      /**
       * Copy-on-write guard: when bit 0x80 is clear, the current list may be shared or read-only,
       * so it is copied into a new ArrayList before any mutation and ownership is recorded.
       */
      private void ensureReminderTimeInSecsIsMutable() {
        if ((bitField0_ & 0x80) != 0x80) {
          reminderTimeInSecs_ = new ArrayList<Integer>(reminderTimeInSecs_);
          bitField0_ |= 0x80;
        }
      }
      @Override
      public List<Integer> getReminderTimeInSecsList() {
        // Read-only view that keeps callers from bypassing ensureReminderTimeInSecsIsMutable.
        return Collections.unmodifiableList(reminderTimeInSecs_);
      }
      @Override
      public int getReminderTimeInSecsCount() {
        return reminderTimeInSecs_.size();
      }
      @Override
      public int getReminderTimeInSecs(int index) {
        return reminderTimeInSecs_.get(index);
      }
      /**
       * Copies the list first if needed; an index outside the current size throws
       * IndexOutOfBoundsException from the list.
       */
      public Builder setReminderTimeInSecs(int index, int value) {
        ensureReminderTimeInSecsIsMutable();
        reminderTimeInSecs_.set(index, value);
        return this;
      }
      public Builder addReminderTimeInSecs(int value) {
        ensureReminderTimeInSecsIsMutable();
        reminderTimeInSecs_.add(value);
        return this;
      }
      /**
       * Takes ownership first, then lets the base-class helper append every value from the
       * iterable to the owned list.
       */
      public Builder addAllReminderTimeInSecs(
          Iterable<? extends Integer> values) {
        ensureReminderTimeInSecsIsMutable();
        super.addAll(values, reminderTimeInSecs_);
        return this;
      }
      /**
       * Drops the list instead of emptying it in place, since the current list may be shared with
       * a built message.
       */
      public Builder clearReminderTimeInSecs() {
        reminderTimeInSecs_ = Collections.emptyList();
        bitField0_ &= ~0x80;
        return this;
      }
    }
    
    static {
      // Built once when the class loads. The noInit constructor leaves the presence mask at 0, and
      // initFields supplies the default values.
      defaultInstance = new CalendarEvent(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view shared by CalendarEvent and its Builder, so code can read either one through
   * this type.
   */
  public interface CalendarEventOrBuilder
                   extends MessageLiteOrBuilder {
    boolean hasOrganizer();
    String getOrganizer();
    
    boolean hasTitle();
    String getTitle();
    
    boolean hasLocation();
    String getLocation();
    
    boolean hasDescription();
    String getDescription();
    
    boolean hasStartDate();
    long getStartDate();
    
    boolean hasEndDate();
    long getEndDate();
    
    boolean hasAllDay();
    boolean getAllDay();
    
    List<Integer> getReminderTimeInSecsList();
    int getReminderTimeInSecsCount();
    int getReminderTimeInSecs(int index);
  }
  
  /**
   * Query parameters: a start and end bound, seven include flags for event fields, four per-field
   * maximum lengths and a maximum event count. All fields are single varint scalars.
   */
  public static final class CalendarEventsRequest extends
      GeneratedMessageLite implements CalendarEventsRequestOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use CalendarEventsRequest.newBuilder() to construct.
    private CalendarEventsRequest(Builder builder) {
      super(builder);
    }
    public CalendarEventsRequest(boolean noInit) {}
    
    public static final CalendarEventsRequest defaultInstance;
    public static CalendarEventsRequest getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public CalendarEventsRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence bits in field-number order: 1 start, 2 end, 4 include organizer, 8 include title,
     * 0x10 include location, 0x20 include description, 0x40 include start, 0x80 include end, 0x100
     * include all day, 0x200 to 0x1000 the four length limits, 0x2000 max events.
     */
    public int bitField0_;
    
    public static final int START_DATE_FIELD_NUMBER = 1;
    public long startDate_;
    @Override
    public boolean hasStartDate() { return (bitField0_ & 1) == 1; }
    @Override
    public long getStartDate() { return startDate_; }
    
    public static final int END_DATE_FIELD_NUMBER = 2;
    public long endDate_;
    @Override
    public boolean hasEndDate() { return (bitField0_ & 2) == 2; }
    @Override
    public long getEndDate() { return endDate_; }
    
    public static final int INCLUDE_ORGANIZER_FIELD_NUMBER = 3;
    public boolean includeOrganizer_;
    @Override
    public boolean hasIncludeOrganizer() { return (bitField0_ & 4) == 4; }
    /**
     * Returns the stored value whether or not bit 4 is set; for an unset field this is the
     * initFields default.
     */
    @Override
    public boolean getIncludeOrganizer() { return includeOrganizer_; }
    
    public static final int INCLUDE_TITLE_FIELD_NUMBER = 4;
    public boolean includeTitle_;
    @Override
    public boolean hasIncludeTitle() { return (bitField0_ & 8) == 8; }
    @Override
    public boolean getIncludeTitle() { return includeTitle_; }
    
    public static final int INCLUDE_LOCATION_FIELD_NUMBER = 5;
    public boolean includeLocation_;
    @Override
    public boolean hasIncludeLocation() { return (bitField0_ & 0x10) == 0x10; }
    @Override
    public boolean getIncludeLocation() { return includeLocation_; }
    
    public static final int INCLUDE_DESCRIPTION_FIELD_NUMBER = 6;
    public boolean includeDescription_;
    @Override
    public boolean hasIncludeDescription() { return (bitField0_ & 0x20) == 0x20; }
    @Override
    public boolean getIncludeDescription() { return includeDescription_; }
    
    public static final int INCLUDE_START_DATE_FIELD_NUMBER = 7;
    public boolean includeStartDate_;
    @Override
    public boolean hasIncludeStartDate() { return (bitField0_ & 0x40) == 0x40; }
    @Override
    public boolean getIncludeStartDate() { return includeStartDate_; }
    
    public static final int INCLUDE_END_DATE_FIELD_NUMBER = 8;
    public boolean includeEndDate_;
    @Override
    public boolean hasIncludeEndDate() { return (bitField0_ & 0x80) == 0x80; }
    @Override
    public boolean getIncludeEndDate() { return includeEndDate_; }
    
    public static final int INCLUDE_ALL_DAY_FIELD_NUMBER = 9;
    public boolean includeAllDay_;
    @Override
    public boolean hasIncludeAllDay() { return (bitField0_ & 0x100) == 0x100; }
    @Override
    public boolean getIncludeAllDay() { return includeAllDay_; }
    
    public static final int MAX_ORGANIZER_LENGTH_FIELD_NUMBER = 10;
    public int maxOrganizerLength_;
    @Override
    public boolean hasMaxOrganizerLength() { return (bitField0_ & 0x200) == 0x200; }
    @Override
    public int getMaxOrganizerLength() { return maxOrganizerLength_; }
    
    public static final int MAX_TITLE_LENGTH_FIELD_NUMBER = 11;
    public int maxTitleLength_;
    @Override
    public boolean hasMaxTitleLength() { return (bitField0_ & 0x400) == 0x400; }
    @Override
    public int getMaxTitleLength() { return maxTitleLength_; }
    
    public static final int MAX_LOCATION_LENGTH_FIELD_NUMBER = 12;
    public int maxLocationLength_;
    @Override
    public boolean hasMaxLocationLength() { return (bitField0_ & 0x800) == 0x800; }
    @Override
    public int getMaxLocationLength() { return maxLocationLength_; }
    
    public static final int MAX_DESCRIPTION_LENGTH_FIELD_NUMBER = 13;
    public int maxDescriptionLength_;
    @Override
    public boolean hasMaxDescriptionLength() { return (bitField0_ & 0x1000) == 0x1000; }
    @Override
    public int getMaxDescriptionLength() { return maxDescriptionLength_; }
    
    public static final int MAX_EVENTS_FIELD_NUMBER = 14;
    /**
     * Defaults to 100 rather than 0, so an unset maxEvents still reads as 100.
     */
    public int maxEvents_;
    @Override
    public boolean hasMaxEvents() { return (bitField0_ & 0x2000) == 0x2000; }
    @Override
    public int getMaxEvents() { return maxEvents_; }
    
    /**
     * Three include flags default to true and maxEvents defaults to 100. The presence bits still
     * start clear, so getIncludeTitle returns true while hasIncludeTitle returns false until the
     * field is set.
     */
    private void initFields() {
      startDate_ = 0L;
      endDate_ = 0L;
      includeOrganizer_ = false;
      includeTitle_ = true;
      includeLocation_ = true;
      includeDescription_ = false;
      includeStartDate_ = true;
      includeEndDate_ = false;
      includeAllDay_ = false;
      maxOrganizerLength_ = 0;
      maxTitleLength_ = 0;
      maxLocationLength_ = 0;
      maxDescriptionLength_ = 0;
      maxEvents_ = 100;
    }
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size before output; nothing below uses the returned value.
      getSerializedSize();
      if (hasStartDate()) {
        output.writeUInt64(1, startDate_);
      }
      if (hasEndDate()) {
        output.writeUInt64(2, endDate_);
      }
      if (hasIncludeOrganizer()) {
        output.writeBool(3, includeOrganizer_);
      }
      // Written only when bit 8 is set. An explicit setIncludeTitle(true) is still sent, while the
      // default true is not.
      if (hasIncludeTitle()) {
        output.writeBool(4, includeTitle_);
      }
      if (hasIncludeLocation()) {
        output.writeBool(5, includeLocation_);
      }
      if (hasIncludeDescription()) {
        output.writeBool(6, includeDescription_);
      }
      if (hasIncludeStartDate()) {
        output.writeBool(7, includeStartDate_);
      }
      if (hasIncludeEndDate()) {
        output.writeBool(8, includeEndDate_);
      }
      if (hasIncludeAllDay()) {
        output.writeBool(9, includeAllDay_);
      }
      if (hasMaxOrganizerLength()) {
        output.writeUInt32(10, maxOrganizerLength_);
      }
      if (hasMaxTitleLength()) {
        output.writeUInt32(11, maxTitleLength_);
      }
      if (hasMaxLocationLength()) {
        output.writeUInt32(12, maxLocationLength_);
      }
      if (hasMaxDescriptionLength()) {
        output.writeUInt32(13, maxDescriptionLength_);
      }
      if (hasMaxEvents()) {
        output.writeUInt32(14, maxEvents_);
      }
    }
    
    public int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: with only maxEvents set to 100, tag 112 takes one byte and the value one byte, so
      // the size is 2. A start date of 1,000,000 adds one tag byte and three value bytes.
      size = 0;
      if (hasStartDate()) {
        size += CodedOutputStream
          .computeUInt64Size(1, startDate_);
      }
      if (hasEndDate()) {
        size += CodedOutputStream
          .computeUInt64Size(2, endDate_);
      }
      if (hasIncludeOrganizer()) {
        size += CodedOutputStream
          .computeBoolSize(3, includeOrganizer_);
      }
      if (hasIncludeTitle()) {
        size += CodedOutputStream
          .computeBoolSize(4, includeTitle_);
      }
      if (hasIncludeLocation()) {
        size += CodedOutputStream
          .computeBoolSize(5, includeLocation_);
      }
      if (hasIncludeDescription()) {
        size += CodedOutputStream
          .computeBoolSize(6, includeDescription_);
      }
      if (hasIncludeStartDate()) {
        size += CodedOutputStream
          .computeBoolSize(7, includeStartDate_);
      }
      if (hasIncludeEndDate()) {
        size += CodedOutputStream
          .computeBoolSize(8, includeEndDate_);
      }
      if (hasIncludeAllDay()) {
        size += CodedOutputStream
          .computeBoolSize(9, includeAllDay_);
      }
      if (hasMaxOrganizerLength()) {
        size += CodedOutputStream
          .computeUInt32Size(10, maxOrganizerLength_);
      }
      if (hasMaxTitleLength()) {
        size += CodedOutputStream
          .computeUInt32Size(11, maxTitleLength_);
      }
      if (hasMaxLocationLength()) {
        size += CodedOutputStream
          .computeUInt32Size(12, maxLocationLength_);
      }
      if (hasMaxDescriptionLength()) {
        size += CodedOutputStream
          .computeUInt32Size(13, maxDescriptionLength_);
      }
      if (hasMaxEvents()) {
        size += CodedOutputStream
          .computeUInt32Size(14, maxEvents_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    public Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }
    
    public static CalendarEventsRequest parseFrom(byte[] data) 
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CalendarEventsRequest parseFrom(byte[] data, 
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CalendarEventsRequest parseFrom(ByteString data) 
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CalendarEventsRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CalendarEventsRequest parseFrom(InputStream input) 
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CalendarEventsRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static CalendarEventsRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CalendarEventsRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CalendarEventsRequest parseFrom(CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CalendarEventsRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CalendarEventsRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<CalendarEventsRequest, Builder>
        implements CalendarEventsRequestOrBuilder {
      /**
       * Fields without an initializer start at 0 or false; the four below carry the non-zero
       * defaults that initFields also uses.
       */
      public int bitField0_;
      public long endDate_;
      public boolean includeAllDay_;
      public boolean includeDescription_;
      public boolean includeEndDate_;
      public boolean includeOrganizer_;
      public int maxDescriptionLength_;
      public int maxLocationLength_;
      public int maxOrganizerLength_;
      public int maxTitleLength_;
      public long startDate_;
      public boolean includeTitle_ = true;
      public boolean includeLocation_ = true;
      public boolean includeStartDate_ = true;
      public int maxEvents_ = 100;
      
      public Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets each field to its default, including true for three include flags and 100 for
       * maxEvents, and clears all fourteen presence bits.
       */
      @Override
      public Builder clear() {
        super.clear();
        startDate_ = 0L;
        bitField0_ &= ~1;
        endDate_ = 0L;
        bitField0_ &= ~2;
        includeOrganizer_ = false;
        bitField0_ &= ~4;
        includeTitle_ = true;
        bitField0_ &= ~8;
        includeLocation_ = true;
        bitField0_ &= ~0x10;
        includeDescription_ = false;
        bitField0_ &= ~0x20;
        includeStartDate_ = true;
        bitField0_ &= ~0x40;
        includeEndDate_ = false;
        bitField0_ &= ~0x80;
        includeAllDay_ = false;
        bitField0_ &= ~0x100;
        maxOrganizerLength_ = 0;
        bitField0_ &= ~0x200;
        maxTitleLength_ = 0;
        bitField0_ &= ~0x400;
        maxLocationLength_ = 0;
        bitField0_ &= ~0x800;
        maxDescriptionLength_ = 0;
        bitField0_ &= ~0x1000;
        maxEvents_ = 100;
        bitField0_ &= ~0x2000;
        return this;
      }
      
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      @Override
      public CalendarEventsRequest getDefaultInstanceForType() {
        return CalendarEventsRequest.getDefaultInstance();
      }
      
      @Override
      public CalendarEventsRequest build() {
        CalendarEventsRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private CalendarEventsRequest buildParsed()
          throws InvalidProtocolBufferException {
        CalendarEventsRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies all fourteen values unconditionally and carries over exactly the presence bits that
       * are set; this message has no list, so no ownership bit is involved.
       */
      @Override
      public CalendarEventsRequest buildPartial() {
        CalendarEventsRequest result = new CalendarEventsRequest(this);
        int fromBitField = bitField0_;
        int toBitField = 0;
        if ((fromBitField & 1) == 1) {
          toBitField |= 1;
        }
        result.startDate_ = startDate_;
        if ((fromBitField & 2) == 2) {
          toBitField |= 2;
        }
        result.endDate_ = endDate_;
        if ((fromBitField & 4) == 4) {
          toBitField |= 4;
        }
        result.includeOrganizer_ = includeOrganizer_;
        if ((fromBitField & 8) == 8) {
          toBitField |= 8;
        }
        result.includeTitle_ = includeTitle_;
        if ((fromBitField & 0x10) == 0x10) {
          toBitField |= 0x10;
        }
        result.includeLocation_ = includeLocation_;
        if ((fromBitField & 0x20) == 0x20) {
          toBitField |= 0x20;
        }
        result.includeDescription_ = includeDescription_;
        if ((fromBitField & 0x40) == 0x40) {
          toBitField |= 0x40;
        }
        result.includeStartDate_ = includeStartDate_;
        if ((fromBitField & 0x80) == 0x80) {
          toBitField |= 0x80;
        }
        result.includeEndDate_ = includeEndDate_;
        if ((fromBitField & 0x100) == 0x100) {
          toBitField |= 0x100;
        }
        result.includeAllDay_ = includeAllDay_;
        if ((fromBitField & 0x200) == 0x200) {
          toBitField |= 0x200;
        }
        result.maxOrganizerLength_ = maxOrganizerLength_;
        if ((fromBitField & 0x400) == 0x400) {
          toBitField |= 0x400;
        }
        result.maxTitleLength_ = maxTitleLength_;
        if ((fromBitField & 0x800) == 0x800) {
          toBitField |= 0x800;
        }
        result.maxLocationLength_ = maxLocationLength_;
        if ((fromBitField & 0x1000) == 0x1000) {
          toBitField |= 0x1000;
        }
        result.maxDescriptionLength_ = maxDescriptionLength_;
        if ((fromBitField & 0x2000) == 0x2000) {
          toBitField |= 0x2000;
        }
        result.maxEvents_ = maxEvents_;
        result.bitField0_ = toBitField;
        return result;
      }
      
      @Override
      public Builder mergeFrom(CalendarEventsRequest other) {
        // Copies each set field from the other request, overwriting this builder's value; unset
        // fields in the other request leave this builder unchanged.
        if (other == CalendarEventsRequest.getDefaultInstance()) return this;
        if (other.hasStartDate()) {
          setStartDate(other.getStartDate());
        }
        if (other.hasEndDate()) {
          setEndDate(other.getEndDate());
        }
        if (other.hasIncludeOrganizer()) {
          setIncludeOrganizer(other.getIncludeOrganizer());
        }
        if (other.hasIncludeTitle()) {
          setIncludeTitle(other.getIncludeTitle());
        }
        if (other.hasIncludeLocation()) {
          setIncludeLocation(other.getIncludeLocation());
        }
        if (other.hasIncludeDescription()) {
          setIncludeDescription(other.getIncludeDescription());
        }
        if (other.hasIncludeStartDate()) {
          setIncludeStartDate(other.getIncludeStartDate());
        }
        if (other.hasIncludeEndDate()) {
          setIncludeEndDate(other.getIncludeEndDate());
        }
        if (other.hasIncludeAllDay()) {
          setIncludeAllDay(other.getIncludeAllDay());
        }
        if (other.hasMaxOrganizerLength()) {
          setMaxOrganizerLength(other.getMaxOrganizerLength());
        }
        if (other.hasMaxTitleLength()) {
          setMaxTitleLength(other.getMaxTitleLength());
        }
        if (other.hasMaxLocationLength()) {
          setMaxLocationLength(other.getMaxLocationLength());
        }
        if (other.hasMaxDescriptionLength()) {
          setMaxDescriptionLength(other.getMaxDescriptionLength());
        }
        if (other.hasMaxEvents()) {
          setMaxEvents(other.getMaxEvents());
        }
        return this;
      }
      
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Every known field here is a varint, so each tag is field number times 8: 8 for start
        // date through 112 for max events.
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
            // Tag 8 is field 1, wire type 0, read as an unsigned 64-bit varint into a long.
            case 8: {
              setStartDate(input.readUInt64());
              break;
            }
            case 16: {
              setEndDate(input.readUInt64());
              break;
            }
            case 24: {
              setIncludeOrganizer(input.readBool());
              break;
            }
            case 32: {
              setIncludeTitle(input.readBool());
              break;
            }
            case 40: {
              setIncludeLocation(input.readBool());
              break;
            }
            case 48: {
              setIncludeDescription(input.readBool());
              break;
            }
            case 56: {
              setIncludeStartDate(input.readBool());
              break;
            }
            case 64: {
              setIncludeEndDate(input.readBool());
              break;
            }
            case 72: {
              setIncludeAllDay(input.readBool());
              break;
            }
            // Tag 80 is field 10. readUInt32 returns an int, so values above 2^31 - 1 come back
            // negative.
            case 80: {
              setMaxOrganizerLength(input.readUInt32());
              break;
            }
            case 88: {
              setMaxTitleLength(input.readUInt32());
              break;
            }
            case 96: {
              setMaxLocationLength(input.readUInt32());
              break;
            }
            case 104: {
              setMaxDescriptionLength(input.readUInt32());
              break;
            }
            // Tag 112 is field 14; an explicit 0 received here replaces the default of 100 and
            // sets bit 0x2000.
            case 112: {
              setMaxEvents(input.readUInt32());
              break;
            }
          }
        }
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      @Override
      public boolean hasStartDate() {
        return (bitField0_ & 1) == 1;
      }
      @Override
      public long getStartDate() {
        return startDate_;
      }
      public Builder setStartDate(long value) {
        bitField0_ |= 1;
        startDate_ = value;
        return this;
      }
      public Builder clearStartDate() {
        bitField0_ &= ~1;
        startDate_ = 0L;
        return this;
      }
      
      @Override
      public boolean hasEndDate() {
        return (bitField0_ & 2) == 2;
      }
      @Override
      public long getEndDate() {
        return endDate_;
      }
      public Builder setEndDate(long value) {
        bitField0_ |= 2;
        endDate_ = value;
        return this;
      }
      public Builder clearEndDate() {
        bitField0_ &= ~2;
        endDate_ = 0L;
        return this;
      }
      
      @Override
      public boolean hasIncludeOrganizer() {
        return (bitField0_ & 4) == 4;
      }
      @Override
      public boolean getIncludeOrganizer() {
        return includeOrganizer_;
      }
      public Builder setIncludeOrganizer(boolean value) {
        bitField0_ |= 4;
        includeOrganizer_ = value;
        return this;
      }
      public Builder clearIncludeOrganizer() {
        bitField0_ &= ~4;
        includeOrganizer_ = false;
        return this;
      }
      
      @Override
      public boolean hasIncludeTitle() {
        return (bitField0_ & 8) == 8;
      }
      @Override
      public boolean getIncludeTitle() {
        return includeTitle_;
      }
      public Builder setIncludeTitle(boolean value) {
        bitField0_ |= 8;
        includeTitle_ = value;
        return this;
      }
      /**
       * Clearing restores true, the field's default, not false.
       */
      public Builder clearIncludeTitle() {
        bitField0_ &= ~8;
        includeTitle_ = true;
        return this;
      }
      
      @Override
      public boolean hasIncludeLocation() {
        return (bitField0_ & 0x10) == 0x10;
      }
      @Override
      public boolean getIncludeLocation() {
        return includeLocation_;
      }
      public Builder setIncludeLocation(boolean value) {
        bitField0_ |= 0x10;
        includeLocation_ = value;
        return this;
      }
      public Builder clearIncludeLocation() {
        bitField0_ &= ~0x10;
        includeLocation_ = true;
        return this;
      }
      
      @Override
      public boolean hasIncludeDescription() {
        return (bitField0_ & 0x20) == 0x20;
      }
      @Override
      public boolean getIncludeDescription() {
        return includeDescription_;
      }
      public Builder setIncludeDescription(boolean value) {
        bitField0_ |= 0x20;
        includeDescription_ = value;
        return this;
      }
      public Builder clearIncludeDescription() {
        bitField0_ &= ~0x20;
        includeDescription_ = false;
        return this;
      }
      
      @Override
      public boolean hasIncludeStartDate() {
        return (bitField0_ & 0x40) == 0x40;
      }
      @Override
      public boolean getIncludeStartDate() {
        return includeStartDate_;
      }
      public Builder setIncludeStartDate(boolean value) {
        bitField0_ |= 0x40;
        includeStartDate_ = value;
        return this;
      }
      public Builder clearIncludeStartDate() {
        bitField0_ &= ~0x40;
        // Like clearIncludeTitle, this restores the default true along with clearing the presence
        // bit.
        includeStartDate_ = true;
        return this;
      }
      
      @Override
      public boolean hasIncludeEndDate() {
        return (bitField0_ & 0x80) == 0x80;
      }
      @Override
      public boolean getIncludeEndDate() {
        return includeEndDate_;
      }
      public Builder setIncludeEndDate(boolean value) {
        bitField0_ |= 0x80;
        includeEndDate_ = value;
        return this;
      }
      public Builder clearIncludeEndDate() {
        bitField0_ &= ~0x80;
        includeEndDate_ = false;
        return this;
      }
      
      @Override
      public boolean hasIncludeAllDay() {
        return (bitField0_ & 0x100) == 0x100;
      }
      @Override
      public boolean getIncludeAllDay() {
        return includeAllDay_;
      }
      public Builder setIncludeAllDay(boolean value) {
        bitField0_ |= 0x100;
        includeAllDay_ = value;
        return this;
      }
      public Builder clearIncludeAllDay() {
        bitField0_ &= ~0x100;
        includeAllDay_ = false;
        return this;
      }
      
      @Override
      public boolean hasMaxOrganizerLength() {
        return (bitField0_ & 0x200) == 0x200;
      }
      @Override
      public int getMaxOrganizerLength() {
        return maxOrganizerLength_;
      }
      public Builder setMaxOrganizerLength(int value) {
        bitField0_ |= 0x200;
        maxOrganizerLength_ = value;
        return this;
      }
      public Builder clearMaxOrganizerLength() {
        bitField0_ &= ~0x200;
        maxOrganizerLength_ = 0;
        return this;
      }
      
      @Override
      public boolean hasMaxTitleLength() {
        return (bitField0_ & 0x400) == 0x400;
      }
      @Override
      public int getMaxTitleLength() {
        return maxTitleLength_;
      }
      public Builder setMaxTitleLength(int value) {
        bitField0_ |= 0x400;
        maxTitleLength_ = value;
        return this;
      }
      public Builder clearMaxTitleLength() {
        bitField0_ &= ~0x400;
        maxTitleLength_ = 0;
        return this;
      }
      
      @Override
      public boolean hasMaxLocationLength() {
        return (bitField0_ & 0x800) == 0x800;
      }
      @Override
      public int getMaxLocationLength() {
        return maxLocationLength_;
      }
      public Builder setMaxLocationLength(int value) {
        bitField0_ |= 0x800;
        maxLocationLength_ = value;
        return this;
      }
      public Builder clearMaxLocationLength() {
        bitField0_ &= ~0x800;
        maxLocationLength_ = 0;
        return this;
      }
      
      @Override
      public boolean hasMaxDescriptionLength() {
        return (bitField0_ & 0x1000) == 0x1000;
      }
      @Override
      public int getMaxDescriptionLength() {
        return maxDescriptionLength_;
      }
      public Builder setMaxDescriptionLength(int value) {
        bitField0_ |= 0x1000;
        maxDescriptionLength_ = value;
        return this;
      }
      public Builder clearMaxDescriptionLength() {
        bitField0_ &= ~0x1000;
        maxDescriptionLength_ = 0;
        return this;
      }
      
      @Override
      public boolean hasMaxEvents() {
        return (bitField0_ & 0x2000) == 0x2000;
      }
      @Override
      public int getMaxEvents() {
        return maxEvents_;
      }
      public Builder setMaxEvents(int value) {
        bitField0_ |= 0x2000;
        maxEvents_ = value;
        return this;
      }
      /**
       * Clearing restores the default of 100 and clears bit 0x2000.
       */
      public Builder clearMaxEvents() {
        bitField0_ &= ~0x2000;
        maxEvents_ = 100;
        return this;
      }
    }
    
    static {
      // Default request with all presence bits clear and the initFields defaults as values.
      defaultInstance = new CalendarEventsRequest(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view shared by CalendarEventsRequest and its Builder.
   */
  public interface CalendarEventsRequestOrBuilder
                   extends MessageLiteOrBuilder {
    boolean hasStartDate();
    long getStartDate();
    
    boolean hasEndDate();
    long getEndDate();
    
    boolean hasIncludeOrganizer();
    boolean getIncludeOrganizer();
    
    boolean hasIncludeTitle();
    boolean getIncludeTitle();
    
    boolean hasIncludeLocation();
    boolean getIncludeLocation();
    
    boolean hasIncludeDescription();
    boolean getIncludeDescription();
    
    boolean hasIncludeStartDate();
    boolean getIncludeStartDate();
    
    boolean hasIncludeEndDate();
    boolean getIncludeEndDate();
    
    boolean hasIncludeAllDay();
    boolean getIncludeAllDay();
    
    boolean hasMaxOrganizerLength();
    int getMaxOrganizerLength();
    
    boolean hasMaxTitleLength();
    int getMaxTitleLength();
    
    boolean hasMaxLocationLength();
    int getMaxLocationLength();
    
    boolean hasMaxDescriptionLength();
    int getMaxDescriptionLength();
    
    boolean hasMaxEvents();
    int getMaxEvents();
  }
  
  /**
   * Answer to an events request: an optional status code and a repeated list of nested
   * CalendarEvent messages.
   */
  public static final class CalendarEventsResponse extends
      GeneratedMessageLite implements CalendarEventsResponseOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use CalendarEventsResponse.newBuilder() to construct.
    private CalendarEventsResponse(Builder builder) {
      super(builder);
    }
    public CalendarEventsResponse(boolean noInit) {}
    
    public static final CalendarEventsResponse defaultInstance;
    public static CalendarEventsResponse getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public CalendarEventsResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Status codes carried by the response. Each constant stores the number used on the wire,
     * returned by getNumber and written by writeTo.
     */
    public enum ResponseStatus
        implements Internal.EnumLite {
      UNKNOWN_RESPONSE_STATUS(0, 0),
      OK(1, 1),
      INVALID_DATE_RANGE(2, 2),
      ;
      
      public static final int UNKNOWN_RESPONSE_STATUS_VALUE = 0;
      public static final int OK_VALUE = 1;
      public static final int INVALID_DATE_RANGE_VALUE = 2;
      
      
      @Override
      public final int getNumber() { return value; }
      
      /**
       * Maps a wire number back to a constant; any number other than 0, 1 or 2 returns null, and
       * the parser then skips the status.
       */
      public static ResponseStatus valueOf(int value) {
        switch (value) {
          case 0: return UNKNOWN_RESPONSE_STATUS;
          case 1: return OK;
          case 2: return INVALID_DATE_RANGE;
          default: return null;
        }
      }
      
      public static Internal.EnumLiteMap<ResponseStatus>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup table the protobuf runtime uses to resolve enum numbers; it delegates to valueOf,
       * so unknown numbers also come back as null.
       */
      public static Internal.EnumLiteMap<ResponseStatus>
          internalValueMap =
            new Internal.EnumLiteMap<ResponseStatus>() {
              @Override
              public ResponseStatus findValueByNumber(int number) {
                return ResponseStatus.valueOf(number);
              }
            };
      
      public final int value;
      /**
       * Only the wire number is kept; the index argument is not stored.
       */
      ResponseStatus(int index, int value) {
        this.value = value;
      }
    }
    
    public int bitField0_;
    
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Holds UNKNOWN_RESPONSE_STATUS until a status is set; hasStatus shows whether that value was
     * sent.
     */
    public ResponseStatus status_;
    @Override
    public boolean hasStatus() { return (bitField0_ & 1) == 1; }
    @Override
    public ResponseStatus getStatus() { return status_; }
    
    public static final int EVENTS_FIELD_NUMBER = 2;
    /**
     * Nested events in wire order. Like the reminder list, it has no presence bit in the message
     * and an empty list means none were sent.
     */
    public List<CalendarEvent> events_;
    @Override
    public List<CalendarEvent> getEventsList() {
      return events_;
    }
    /**
     * Returns the same list as getEventsList, typed as the read-only interface.
     */
    public List<? extends CalendarEventOrBuilder> getEventsOrBuilderList() {
      return events_;
    }
    @Override
    public int getEventsCount() { return events_.size(); }
    @Override
    public CalendarEvent getEvents(int index) {
      return events_.get(index);
    }
    public CalendarEventOrBuilder getEventsOrBuilder(int index) {
      return events_.get(index);
    }
    
    /**
     * Defaults apply only to the default instance; built responses get the builder's values.
     */
    private void initFields() {
      status_ = ResponseStatus.UNKNOWN_RESPONSE_STATUS;
      events_ = Collections.emptyList();
    }
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (hasStatus()) {
        // The enum is written as its number, so OK is sent as tag 8 followed by the byte 1.
        output.writeEnum(1, status_.getNumber());
      }
      for (int i = 0; i < events_.size(); i++) {
        // Each event is written as tag 18, a length varint taken from that event's own cached
        // getSerializedSize, and then the event's bytes.
        output.writeMessage(2, events_.get(i));
      }
    }
    
    public int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasStatus()) {
        size += CodedOutputStream
          .computeEnumSize(1, status_.getNumber());
      }
      // computeMessageSize adds the tag, the length prefix and the nested size for each event, so
      // the events' own size caches are filled here as well.
      for (int i = 0; i < events_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, events_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    public Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }
    
    public static CalendarEventsResponse parseFrom(byte[] data) 
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CalendarEventsResponse parseFrom(byte[] data, 
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CalendarEventsResponse parseFrom(ByteString data) 
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CalendarEventsResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CalendarEventsResponse parseFrom(InputStream input) 
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CalendarEventsResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static CalendarEventsResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CalendarEventsResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CalendarEventsResponse parseFrom(CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CalendarEventsResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CalendarEventsResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<CalendarEventsResponse, Builder>
        implements CalendarEventsResponseOrBuilder {
      public int bitField0_;
      /**
       * Bit 1 marks a set status. Bit 2 marks that events_ is a private ArrayList owned by this
       * builder, not a presence bit.
       */
      public ResponseStatus status_ = ResponseStatus.UNKNOWN_RESPONSE_STATUS;
      public List<CalendarEvent> events_ = Collections.emptyList();
      
      public Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }
      
      @Override
      public Builder clear() {
        super.clear();
        status_ = ResponseStatus.UNKNOWN_RESPONSE_STATUS;
        bitField0_ &= ~1;
        events_ = Collections.emptyList();
        // Returns to the shared empty list and gives up ownership, so a later add copies into a
        // new list.
        bitField0_ &= ~2;
        return this;
      }
      
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      @Override
      public CalendarEventsResponse getDefaultInstanceForType() {
        return CalendarEventsResponse.getDefaultInstance();
      }
      
      @Override
      public CalendarEventsResponse build() {
        CalendarEventsResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private CalendarEventsResponse buildParsed()
          throws InvalidProtocolBufferException {
        CalendarEventsResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      @Override
      public CalendarEventsResponse buildPartial() {
        CalendarEventsResponse result = new CalendarEventsResponse(this);
        int fromBitField = bitField0_;
        int toBitField = 0;
        if ((fromBitField & 1) == 1) {
          toBitField |= 1;
        }
        result.status_ = status_;
        // Freezes an owned list before the message takes it, so later builder changes go to a
        // fresh copy and the message's events stay fixed.
        if ((bitField0_ & 2) == 2) {
          events_ = Collections.unmodifiableList(events_);
          bitField0_ &= ~2;
        }
        result.events_ = events_;
        // Only the status bit reaches the message; the ownership bit stays in the builder.
        result.bitField0_ = toBitField;
        return result;
      }
      
      @Override
      public Builder mergeFrom(CalendarEventsResponse other) {
        if (other == CalendarEventsResponse.getDefaultInstance()) return this;
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        // Events append: a builder holding [a] merged with a response holding [b, c] ends with [a,
        // b, c]; an empty builder simply shares the other list.
        if (!other.events_.isEmpty()) {
          if (events_.isEmpty()) {
            events_ = other.events_;
            bitField0_ &= ~2;
          } else {
            ensureEventsIsMutable();
            events_.addAll(other.events_);
          }
        }
        return this;
      }
      
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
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
              // Tag 8 is field 1 as a varint, read as a raw enum number and then mapped through
              // valueOf.
              int rawValue = input.readEnum();
              ResponseStatus value = ResponseStatus.valueOf(rawValue);
              // unknown enum numbers are dropped
              if (value != null) {
                setStatus(value);
              }
              break;
            }
            // Tag 18 is field 2, length-delimited: each occurrence is one event, parsed into its
            // own fresh sub-builder within the length limit set by readMessage.
            case 18: {
              CalendarEvent.Builder subBuilder = CalendarEvent.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the initialized check, and addEvents appends the event, so
              // events keep their wire order.
              addEvents(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      @Override
      public boolean hasStatus() {
        return (bitField0_ & 1) == 1;
      }
      @Override
      public ResponseStatus getStatus() {
        return status_;
      }
      /**
       * Null is rejected before the mask is touched, keeping bit 1 and status_ consistent.
       */
      public Builder setStatus(ResponseStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 1;
        status_ = value;
        return this;
      }
      public Builder clearStatus() {
        bitField0_ &= ~1;
        status_ = ResponseStatus.UNKNOWN_RESPONSE_STATUS;
        return this;
      }
      
      /**
       * Copy-on-write guard for events: when bit 2 is clear the list may be shared or read-only,
       * so it is copied into a new ArrayList before it changes.
       */
      private void ensureEventsIsMutable() {
        if ((bitField0_ & 2) != 2) {
          events_ = new ArrayList<CalendarEvent>(events_);
          bitField0_ |= 2;
        }
      }
      @Override
      public List<CalendarEvent> getEventsList() {
        return Collections.unmodifiableList(events_);
      }
      @Override
      public int getEventsCount() {
        return events_.size();
      }
      @Override
      public CalendarEvent getEvents(int index) {
        return events_.get(index);
      }
      public Builder setEvents(int index, CalendarEvent value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventsIsMutable();
        events_.set(index, value);
        return this;
      }
      /**
       * Builds the given event builder with build; unlike the message overload, there is no
       * explicit null check here.
       */
      public Builder setEvents(int index, CalendarEvent.Builder builderForValue) {
        ensureEventsIsMutable();
        events_.set(index, builderForValue.build());
        return this;
      }
      public Builder addEvents(CalendarEvent value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventsIsMutable();
        events_.add(value);
        return this;
      }
      /**
       * Inserts at the index and shifts later events up; an index outside 0 to size throws
       * IndexOutOfBoundsException.
       */
      public Builder addEvents(int index, CalendarEvent value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventsIsMutable();
        events_.add(index, value);
        return this;
      }
      public Builder addEvents(CalendarEvent.Builder builderForValue) {
        ensureEventsIsMutable();
        events_.add(builderForValue.build());
        return this;
      }
      public Builder addEvents(int index, CalendarEvent.Builder builderForValue) {
        ensureEventsIsMutable();
        events_.add(index, builderForValue.build());
        return this;
      }
      /**
       * Takes ownership first, then lets the base-class helper append every element of the
       * iterable.
       */
      public Builder addAllEvents(
          Iterable<? extends CalendarEvent> values) {
        ensureEventsIsMutable();
        super.addAll(values, events_);
        return this;
      }
      public Builder clearEvents() {
        events_ = Collections.emptyList();
        bitField0_ &= ~2;
        return this;
      }
      /**
       * Removes one event and shifts later ones down; the list is copied first when this builder
       * does not own it.
       */
      public Builder removeEvents(int index) {
        ensureEventsIsMutable();
        events_.remove(index);
        return this;
      }
    }
    
    static {
      // Default response: status UNKNOWN_RESPONSE_STATUS, no events and no presence bits.
      defaultInstance = new CalendarEventsResponse(true);
      defaultInstance.initFields();
    }
  }
  
  public interface CalendarEventsResponseOrBuilder
                   extends MessageLiteOrBuilder {
    boolean hasStatus();
    CalendarEventsResponse.ResponseStatus getStatus();
    
    List<CalendarEvent> getEventsList();
    int getEventsCount();
    CalendarEvent getEvents(int index);
  }
  
  /**
   * Envelope that carries an optional CalendarEventsRequest (field 1) and an optional
   * CalendarEventsResponse (field 2), each as a nested length-delimited message.
   */
  public static final class CalendarService extends
      GeneratedMessageLite implements CalendarServiceOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use CalendarService.newBuilder() to construct.
    private CalendarService(Builder builder) {
      super(builder);
    }
    public CalendarService(boolean noInit) {}
    
    public static final CalendarService defaultInstance;
    public static CalendarService getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public CalendarService getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public int bitField0_;
    
    public static final int CALENDAR_EVENTS_REQUEST_FIELD_NUMBER = 1;
    /**
     * Holds the request default instance when absent, so the getter never returns null;
     * hasCalendarEventsRequest tells the two cases apart.
     */
    public CalendarEventsRequest calendarEventsRequest_;
    @Override
    public boolean hasCalendarEventsRequest() { return (bitField0_ & 1) == 1; }
    @Override
    public CalendarEventsRequest getCalendarEventsRequest() { return calendarEventsRequest_; }
    
    public static final int CALENDAR_EVENTS_RESPONSE_FIELD_NUMBER = 2;
    public CalendarEventsResponse calendarEventsResponse_;
    @Override
    public boolean hasCalendarEventsResponse() { return (bitField0_ & 2) == 2; }
    @Override
    public CalendarEventsResponse getCalendarEventsResponse() { return calendarEventsResponse_; }
    
    private void initFields() {
      // Reading the other classes' default instances here also triggers their own static
      // initialization if it has not run yet.
      calendarEventsRequest_ = CalendarEventsRequest.getDefaultInstance();
      calendarEventsResponse_ = CalendarEventsResponse.getDefaultInstance();
    }
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (hasCalendarEventsRequest()) {
        // A set nested message is written whole, even when its own fields are all unset; in that
        // case only the tag and a zero length are sent.
        output.writeMessage(1, calendarEventsRequest_);
      }
      if (hasCalendarEventsResponse()) {
        output.writeMessage(2, calendarEventsResponse_);
      }
    }
    
    public int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: a set request with no fields of its own counts one tag byte and one length byte,
      // adding 2.
      size = 0;
      if (hasCalendarEventsRequest()) {
        size += CodedOutputStream
          .computeMessageSize(1, calendarEventsRequest_);
      }
      if (hasCalendarEventsResponse()) {
        size += CodedOutputStream
          .computeMessageSize(2, calendarEventsResponse_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    public Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }
    
    public static CalendarService parseFrom(byte[] data) 
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CalendarService parseFrom(byte[] data, 
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CalendarService parseFrom(ByteString data) 
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CalendarService parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CalendarService parseFrom(InputStream input) 
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CalendarService parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static CalendarService parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CalendarService parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CalendarService parseFrom(CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CalendarService parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CalendarService prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<CalendarService, Builder>
        implements CalendarServiceOrBuilder {
      public int bitField0_;
      /**
       * Both fields start as the nested default instances, so the getters return a usable message
       * even before anything is set.
       */
      public CalendarEventsRequest calendarEventsRequest_ = CalendarEventsRequest.getDefaultInstance();
      public CalendarEventsResponse calendarEventsResponse_ = CalendarEventsResponse.getDefaultInstance();
      
      public Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      public static Builder create() {
        return new Builder();
      }
      
      @Override
      public Builder clear() {
        super.clear();
        calendarEventsRequest_ = CalendarEventsRequest.getDefaultInstance();
        bitField0_ &= ~1;
        calendarEventsResponse_ = CalendarEventsResponse.getDefaultInstance();
        bitField0_ &= ~2;
        return this;
      }
      
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      @Override
      public CalendarService getDefaultInstanceForType() {
        return CalendarService.getDefaultInstance();
      }
      
      @Override
      public CalendarService build() {
        CalendarService result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private CalendarService buildParsed()
          throws InvalidProtocolBufferException {
        CalendarService result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      @Override
      public CalendarService buildPartial() {
        CalendarService result = new CalendarService(this);
        int fromBitField = bitField0_;
        int toBitField = 0;
        if ((fromBitField & 1) == 1) {
          toBitField |= 1;
        }
        // The nested message is passed by reference, not copied; this is the same object the
        // builder holds.
        result.calendarEventsRequest_ = calendarEventsRequest_;
        if ((fromBitField & 2) == 2) {
          toBitField |= 2;
        }
        result.calendarEventsResponse_ = calendarEventsResponse_;
        result.bitField0_ = toBitField;
        return result;
      }
      
      @Override
      public Builder mergeFrom(CalendarService other) {
        // Nested messages are merged field by field through the merge methods below rather than
        // replaced, so values set only in this builder survive.
        if (other == CalendarService.getDefaultInstance()) return this;
        if (other.hasCalendarEventsRequest()) {
          mergeCalendarEventsRequest(other.getCalendarEventsRequest());
        }
        if (other.hasCalendarEventsResponse()) {
          mergeCalendarEventsResponse(other.getCalendarEventsResponse());
        }
        return this;
      }
      
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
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
            // Tag 10 is field 1. When a request is already present, it seeds the sub-builder, so
            // repeated occurrences on the wire combine: later scalar values overwrite earlier
            // ones.
            case 10: {
              CalendarEventsRequest.Builder subBuilder = CalendarEventsRequest.newBuilder();
              if (hasCalendarEventsRequest()) {
                subBuilder.mergeFrom(getCalendarEventsRequest());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the initialized check and setCalendarEventsRequest marks bit 1.
              setCalendarEventsRequest(subBuilder.buildPartial());
              break;
            }
            // Tag 18 is field 2. Seeding from the existing response means events from repeated
            // occurrences append to those already read.
            case 18: {
              CalendarEventsResponse.Builder subBuilder = CalendarEventsResponse.newBuilder();
              if (hasCalendarEventsResponse()) {
                subBuilder.mergeFrom(getCalendarEventsResponse());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCalendarEventsResponse(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      @Override
      public boolean hasCalendarEventsRequest() {
        return (bitField0_ & 1) == 1;
      }
      @Override
      public CalendarEventsRequest getCalendarEventsRequest() {
        return calendarEventsRequest_;
      }
      /**
       * Replaces any existing request outright; use the merge method to combine values instead.
       */
      public Builder setCalendarEventsRequest(CalendarEventsRequest value) {
        if (value == null) { throw new NullPointerException(); }
        calendarEventsRequest_ = value;
        bitField0_ |= 1;
        return this;
      }
      /**
       * Calls build on the given builder, so the stored request is a snapshot; later changes to
       * that builder do not reach this one.
       */
      public Builder setCalendarEventsRequest(CalendarEventsRequest.Builder builderForValue) {
        calendarEventsRequest_ = builderForValue.build();
        bitField0_ |= 1;
        return this;
      }
      /**
       * Merges only when a non-default request is already set. Example: existing startDate 5 with
       * maxEvents 20, merged with a request setting only startDate 7, gives startDate 7 and
       * maxEvents 20. Otherwise the value replaces the field as is.
       */
      public Builder mergeCalendarEventsRequest(CalendarEventsRequest value) {
        if ((bitField0_ & 1) == 1 &&
            calendarEventsRequest_ != CalendarEventsRequest.getDefaultInstance()) {
          calendarEventsRequest_ =
            CalendarEventsRequest.newBuilder(calendarEventsRequest_).mergeFrom(value).buildPartial();
        } else {
          calendarEventsRequest_ = value;
        }
        bitField0_ |= 1;
        return this;
      }
      /**
       * Restores the default instance and clears bit 1, so hasCalendarEventsRequest returns false
       * again.
       */
      public Builder clearCalendarEventsRequest() {
        calendarEventsRequest_ = CalendarEventsRequest.getDefaultInstance();
        bitField0_ &= ~1;
        return this;
      }
      
      @Override
      public boolean hasCalendarEventsResponse() {
        return (bitField0_ & 2) == 2;
      }
      @Override
      public CalendarEventsResponse getCalendarEventsResponse() {
        return calendarEventsResponse_;
      }
      public Builder setCalendarEventsResponse(CalendarEventsResponse value) {
        if (value == null) { throw new NullPointerException(); }
        calendarEventsResponse_ = value;
        bitField0_ |= 2;
        return this;
      }
      public Builder setCalendarEventsResponse(CalendarEventsResponse.Builder builderForValue) {
        calendarEventsResponse_ = builderForValue.build();
        bitField0_ |= 2;
        return this;
      }
      /**
       * Same merge rule as the request: a non-default existing response absorbs the new one, which
       * keeps its status unless the new one sets it and appends the new events.
       */
      public Builder mergeCalendarEventsResponse(CalendarEventsResponse value) {
        if ((bitField0_ & 2) == 2 &&
            calendarEventsResponse_ != CalendarEventsResponse.getDefaultInstance()) {
          calendarEventsResponse_ =
            CalendarEventsResponse.newBuilder(calendarEventsResponse_).mergeFrom(value).buildPartial();
        } else {
          calendarEventsResponse_ = value;
        }
        bitField0_ |= 2;
        return this;
      }
      /**
       * Restores the default instance and clears bit 2, so hasCalendarEventsResponse returns false
       * again.
       */
      public Builder clearCalendarEventsResponse() {
        calendarEventsResponse_ = CalendarEventsResponse.getDefaultInstance();
        bitField0_ &= ~2;
        return this;
      }
    }
    
    static {
      // Default envelope with both presence bits clear and both fields pointing at the nested
      // default instances.
      defaultInstance = new CalendarService(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view shared by CalendarService and its Builder.
   */
  public interface CalendarServiceOrBuilder
                   extends MessageLiteOrBuilder {
    boolean hasCalendarEventsRequest();
    CalendarEventsRequest getCalendarEventsRequest();
    
    boolean hasCalendarEventsResponse();
    CalendarEventsResponse getCalendarEventsResponse();
  }
}
