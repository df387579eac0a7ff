/*
 * Defines Protocol Buffers lite messages for an SMS exchange. They cover sending a message string
 * to a receiver number and reporting a status, requesting and returning lists of canned reply
 * strings grouped by CannedListType, and announcing which list types changed.
 * SmsNotificationService holds each of these as an optional sub-message under field numbers 1 to
 * 5. Each message is filled through its nested Builder, whose bitField0_ tracks which fields are
 * set and which lists the builder owns. Parsing runs parseFrom, then
 * Builder.mergeFrom(CodedInputStream), then buildParsed. Every writeTo first calls
 * getSerializedSize, so sizes are cached in memoizedSerializedSize before nested length prefixes
 * are written.
 */
package com.garmin.proto.generated;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace: every type below is a static nested class, interface or enum. The
 * types refer to each other: SmsCannedListResponse holds SmsCannedList entries, and
 * SmsNotificationService holds one instance of each request, response and notification type.
 */
public final class GDISmsNotificationProto {
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   /**
    * Message with an optional status enum under field 1 and a repeated list of SmsCannedList
    * sub-messages under field 2. Instances come from Builder.buildPartial or from the parse
    * methods, which both go through the Builder. toBuilder starts a new builder that takes over
    * the stored values.
    */
   public static final class SmsCannedListResponse extends GeneratedMessageLite implements SmsCannedListResponseOrBuilder {
      /**
       * Shared empty instance created with the noInit constructor. Its fields stay null until the
       * static block at the end of the class runs initFields. Builders and mergeFrom compare other
       * messages against it by identity to skip merging.
       */
      public static final SmsCannedListResponse defaultInstance = new SmsCannedListResponse(true);
      /**
       * Presence bits of the built message. Only bit 1 (status) is ever set, by buildPartial
       * copying it from the builder. The repeated field has no presence bit: an empty list is how
       * an absent field looks.
       */
      public int bitField0_;
      public static final int STATUS_FIELD_NUMBER = 1;
      public ResponseStatus status_;
      public static final int LISTS_FIELD_NUMBER = 2;
      public List<SmsCannedList> lists_;
      /**
       * -1 means not yet checked and 1 means initialized. With no required fields, the first call
       * to isInitialized stores 1.
       */
      public byte memoizedIsInitialized = -1;
      /**
       * Holds -1 until getSerializedSize first runs, then the byte count. The cached value is only
       * right while the fields stay as they were when it was computed.
       */
      public int memoizedSerializedSize = -1;
      public static final long serialVersionUID = 0L;

      private SmsCannedListResponse(com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder builder) {
         super(builder);
      }

      /**
       * Leaves every field null and does not go through a builder. It is called only to create
       * defaultInstance, whose fields initFields fills afterwards.
       */
      public SmsCannedListResponse(boolean noInit) {
      }

      public static SmsCannedListResponse getDefaultInstance() {
         return defaultInstance;
      }

      public SmsCannedListResponse getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Needed because status_ defaults to SUCCESS: getStatus alone cannot tell an unset status
       * from one explicitly set to SUCCESS.
       */
      public boolean hasStatus() {
         return (this.bitField0_ & 1) == 1;
      }

      public ResponseStatus getStatus() {
         return this.status_;
      }

      /**
       * Returns the stored list itself, not a copy. When the builder hands over a list it had been
       * mutating, buildPartial wraps it with Collections.unmodifiableList first.
       */
      public List<SmsCannedList> getListsList() {
         return this.lists_;
      }

      /**
       * Returns the same list object, typed through the OrBuilder interface. This works because
       * SmsCannedList implements SmsCannedListOrBuilder.
       */
      public List<? extends SmsCannedListOrBuilder> getListsOrBuilderList() {
         return this.lists_;
      }

      public int getListsCount() {
         return this.lists_.size();
      }

      /**
       * Delegates to List.get, so an index outside 0 to getListsCount()-1 throws
       * IndexOutOfBoundsException.
       */
      public SmsCannedList getLists(int index) {
         return this.lists_.get(index);
      }

      public SmsCannedListOrBuilder getListsOrBuilder(int index) {
         return this.lists_.get(index);
      }

      /**
       * Runs only for defaultInstance. It sets status_ to SUCCESS, the enum's zero value, and
       * lists_ to an immutable empty list, so the default's getters never return null.
       */
      private void initFields() {
         this.status_ = ResponseStatus.SUCCESS;
         this.lists_ = Collections.emptyList();
      }

      /**
       * The first call stores 1 and returns true. Later calls read the cached byte, so the check
       * never throws or fails for this type.
       */
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * getSerializedSize is called first so that each nested SmsCannedList has its size cached
       * before writeMessage writes that size as a length prefix. Status is written only when bit 1
       * is set. Lists are written in list order, each under field 2.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.status_.getNumber());
         }

         for(int i = 0; i < this.lists_.size(); ++i) {
            output.writeMessage(2, this.lists_.get(i));
         }

      }

      /**
       * Worked example: status GENERIC_ERROR plus one list whose own size is 5. computeEnumSize(1,
       * 1) gives 2 (tag byte 8 plus one value byte). computeMessageSize(2, list) gives 1 tag + 1
       * length + 5 = 7. The total is 9, and the default instance gives 0.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
            }

            for(int i = 0; i < this.lists_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(2, this.lists_.get(i));
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      /**
       * Passes Java serialization to the GeneratedMessageLite superclass, which writes the message
       * in its serialized byte form.
       */
      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      /**
       * Each parseFrom overload creates a fresh builder, merges the whole input into it and
       * finishes with buildParsed. Malformed bytes surface as InvalidProtocolBufferException from
       * the library's merge step.
       */
      public static SmsCannedListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsCannedListResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsCannedListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsCannedListResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsCannedListResponse parseFrom(InputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsCannedListResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes. Returns null instead of
       * throwing when the stream is already at its end, because mergeDelimitedFrom then reports
       * false.
       */
      public static SmsCannedListResponse parseDelimitedFrom(InputStream input) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static SmsCannedListResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static SmsCannedListResponse parseFrom(CodedInputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      /**
       * Calls this class's Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite) directly.
       * The other overloads end up there through the library's merge methods.
       */
      public static SmsCannedListResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder newBuilder() {
         return com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder.create();
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Copies through mergeFrom, so the new builder shares the prototype's list object until its
       * first list change copies it.
       */
      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder newBuilder(SmsCannedListResponse prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Runs after the defaultInstance field initializer, because static initializers run in
         // textual order. It fills the default's fields with SUCCESS and an empty list.
         defaultInstance.initFields();
      }

      /**
       * Mutable counterpart of the message. Bit 1 of bitField0_ marks status as set. Bit 2 marks
       * lists_ as a private ArrayList this builder may change in place. While bit 2 is clear,
       * lists_ may be shared with a built or merged message, so every mutator first calls
       * ensureListsIsMutable to copy it.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SmsCannedListResponse, com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder> implements SmsCannedListResponseOrBuilder {
         public int bitField0_;
         public ResponseStatus status_;
         public List<SmsCannedList> lists_;

         /**
          * Starts from the same defaults initFields gives the message, so building an untouched
          * builder gives a message equal in content to defaultInstance.
          */
         public Builder() {
            this.status_ = ResponseStatus.SUCCESS;
            this.lists_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder create() {
            return new com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder();
         }

         /**
          * -2 is ~1 and clears the status bit; -3 is ~2 and gives up list ownership. lists_ is
          * replaced with a new empty list rather than emptied in place, so a message built earlier
          * from the same list keeps its entries.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder clear() {
            super.clear();
            this.status_ = ResponseStatus.SUCCESS;
            this.bitField0_ &= -2;
            this.lists_ = Collections.emptyList();
            this.bitField0_ &= -3;
            return this;
         }

         /**
          * buildPartial freezes lists_ (wraps it and clears bit 2). The clone and this builder
          * then share one unmodifiable list, and each copies it on its next list change.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public SmsCannedListResponse getDefaultInstanceForType() {
            return SmsCannedListResponse.getDefaultInstance();
         }

         /**
          * isInitialized on the result returns true for this type, so build always returns the
          * buildPartial result.
          */
         public SmsCannedListResponse build() {
            SmsCannedListResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Used only by the parse methods. It reports an uninitialized message as
          * InvalidProtocolBufferException instead of the unchecked exception build would throw.
          */
         private SmsCannedListResponse buildParsed() throws InvalidProtocolBufferException {
            SmsCannedListResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Trace: after setStatus and addLists, bitField0_ is 3. from_bitField0_ & 1 makes
          * to_bitField0_ true. Bit 2 causes the list to be wrapped, and bitField0_ drops to 1.
          * result.bitField0_ becomes 1. The builder stays usable: a later addLists copies the
          * wrapped list, so the returned message does not change.
          */
         public SmsCannedListResponse buildPartial() {
            SmsCannedListResponse result = new SmsCannedListResponse(this);
            int from_bitField0_ = this.bitField0_;
            boolean to_bitField0_ = false;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ = true;
            }

            result.status_ = this.status_;
            if ((this.bitField0_ & 2) == 2) {
               this.lists_ = Collections.unmodifiableList(this.lists_);
               this.bitField0_ &= -3;
            }

            result.lists_ = this.lists_;
            result.bitField0_ = to_bitField0_ ? 1 : 0;
            return result;
         }

         /**
          * Status from other replaces this builder's status only when other has it set. Lists are
          * appended: [A] merged with [B, C] gives [A, B, C]. When this builder's list is empty it
          * adopts other's list object and clears bit 2, so its first later change copies that list
          * instead of changing other.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder mergeFrom(SmsCannedListResponse other) {
            if (other == SmsCannedListResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasStatus()) {
                  this.setStatus(other.getStatus());
               }

               if (!other.lists_.isEmpty()) {
                  if (this.lists_.isEmpty()) {
                     this.lists_ = other.lists_;
                     this.bitField0_ &= -3;
                  } else {
                     this.ensureListsIsMutable();
                     this.lists_.addAll(other.lists_);
                  }
               }

               return this;
            }
         }

         /**
          * Reads tags until readTag returns 0 at the end of input, or until parseUnknownField
          * returns false on an end-group tag. A tag is field number times 8 plus wire type. So 8
          * is field 1 as a varint, and 18 is field 2 as a length-delimited sub-message.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               // Any other tag, including a known field sent with an unexpected wire type, is
               // skipped by parseUnknownField. The break only leaves the switch, and the loop then
               // reads the next tag.
               default:
                  if (this.parseUnknownField(input, extensionRegistry, tag)) {
                     break;
                  }

                  return this;
               case 8:
                  // An enum number with no constant (for example 7) makes valueOf return null. The
                  // value is then dropped: status_ and its presence bit stay as they were.
                  int rawValue = input.readEnum();
                  ResponseStatus value = ResponseStatus.valueOf(rawValue);
                  if (value != null) {
                     this.bitField0_ |= 1;
                     this.status_ = value;
                  }
                  break;
               case 18:
                  // Each field-2 occurrence is read into a fresh SmsCannedList builder and
                  // appended. buildPartial is used so the nested message skips the initialization
                  // check.
                  com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder subBuilder = SmsCannedList.newBuilder();
                  input.readMessage(subBuilder, extensionRegistry);
                  this.addLists(subBuilder.buildPartial());
               }
            }
         }

         /**
          * No field of this message is required, so a builder is always complete.
          */
         public final boolean isInitialized() {
            return true;
         }

         public boolean hasStatus() {
            return (this.bitField0_ & 1) == 1;
         }

         public ResponseStatus getStatus() {
            return this.status_;
         }

         /**
          * Rejects null so status_ never holds null once set. It sets bit 1 even when the value
          * equals the default SUCCESS.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder setStatus(ResponseStatus value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.status_ = value;
               return this;
            }
         }

         /**
          * Clears bit 1 and restores SUCCESS, so hasStatus turns false while getStatus still
          * returns a value.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder clearStatus() {
            this.bitField0_ &= -2;
            this.status_ = ResponseStatus.SUCCESS;
            return this;
         }

         /**
          * Returns a new read-only view on each call. The view follows later builder changes only
          * while the same list object is kept: if ensureListsIsMutable copies the list, an older
          * view still shows the old contents.
          */
         public List<SmsCannedList> getListsList() {
            return Collections.unmodifiableList(this.lists_);
         }

         public int getListsCount() {
            return this.lists_.size();
         }

         public SmsCannedList getLists(int index) {
            return this.lists_.get(index);
         }

         /**
          * index must be within 0 to getListsCount()-1, or List.set throws. The list is copied
          * first if it is still shared.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder setLists(int index, SmsCannedList value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureListsIsMutable();
               this.lists_.set(index, value);
               return this;
            }
         }

         /**
          * Calls builderForValue.build() at this moment, so later changes to that builder do not
          * reach the stored element.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder setLists(int index, com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder builderForValue) {
            this.ensureListsIsMutable();
            this.lists_.set(index, builderForValue.build());
            return this;
         }

         /**
          * Rejects null before copying, so a failed call leaves the list and its ownership bit
          * unchanged.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder addLists(SmsCannedList value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureListsIsMutable();
               this.lists_.add(value);
               return this;
            }
         }

         /**
          * index may equal getListsCount() to append at the end; anything larger throws from
          * List.add.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder addLists(int index, SmsCannedList value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureListsIsMutable();
               this.lists_.add(index, value);
               return this;
            }
         }

         /**
          * Builds the given builder once and appends the result. Later changes to that builder are
          * not seen here.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder addLists(com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder builderForValue) {
            this.ensureListsIsMutable();
            this.lists_.add(builderForValue.build());
            return this;
         }

         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder addLists(int index, com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder builderForValue) {
            this.ensureListsIsMutable();
            this.lists_.add(index, builderForValue.build());
            return this;
         }

         /**
          * Ensures a private list first, then adds every element from values in iteration order
          * through the library helper.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder addAllLists(Iterable<? extends SmsCannedList> values) {
            this.ensureListsIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.lists_);
            return this;
         }

         /**
          * Replaces the list instead of emptying it, because the current list may still belong to
          * a built message.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder clearLists() {
            this.lists_ = Collections.emptyList();
            this.bitField0_ &= -3;
            return this;
         }

         /**
          * Copies a shared list before removing, so only this builder's copy loses the element at
          * index.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder removeLists(int index) {
            this.ensureListsIsMutable();
            this.lists_.remove(index);
            return this;
         }

         /**
          * Copy-on-write guard. If bit 2 is clear, lists_ may be an emptyList, an unmodifiable
          * wrapper or another message's list. It is copied into a new ArrayList and bit 2 is set.
          * Later calls with bit 2 set reuse that copy without copying again.
          */
         private void ensureListsIsMutable() {
            if ((this.bitField0_ & 2) != 2) {
               this.lists_ = new ArrayList<>(this.lists_);
               this.bitField0_ |= 2;
            }

         }
      }

      /**
       * Status values of SmsCannedListResponse. getNumber returns the second constructor argument,
       * which is what goes on the wire: 0 for SUCCESS and 1 for GENERIC_ERROR.
       */
      public static enum ResponseStatus implements com.google.protobuf.Internal.EnumLite {
         SUCCESS(0, 0),
         GENERIC_ERROR(1, 1);

         public static final int SUCCESS_VALUE = 0;
         public static final int GENERIC_ERROR_VALUE = 1;
         /**
          * Lets library code map wire numbers to constants. It simply calls valueOf, so unknown
          * numbers map to null.
          */
         public static Internal.EnumLiteMap<ResponseStatus> internalValueMap = new Internal.EnumLiteMap<ResponseStatus>() {
            public ResponseStatus findValueByNumber(int number) {
               return ResponseStatus.valueOf(number);
            }
         };
         public final int value;

         public final int getNumber() {
            return this.value;
         }

         /**
          * Returns null rather than throwing for numbers other than 0 and 1. The parser relies on
          * that null to drop unknown values.
          */
         public static ResponseStatus valueOf(int value) {
            switch(value) {
            case 0:
               return SUCCESS;
            case 1:
               return GENERIC_ERROR;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<ResponseStatus> internalGetValueMap() {
            return internalValueMap;
         }

         private ResponseStatus(int index, int value) {
            this.value = value;
         }
      }
   }

   /**
    * Read-only view shared by the message and its Builder, so code can accept either without
    * building first.
    */
   public interface SmsCannedListResponseOrBuilder extends MessageLiteOrBuilder {
      boolean hasStatus();

      SmsCannedListResponse.ResponseStatus getStatus();

      List<SmsCannedList> getListsList();

      int getListsCount();

      SmsCannedList getLists(int index);
   }

   /**
    * Message with an optional CannedListType under field 1 and a repeated string list under field
    * 2. The strings are kept in a LazyStringList, so each entry can be held as raw bytes from
    * parsing and turned into a String only when read.
    */
   public static final class SmsCannedList extends GeneratedMessageLite implements SmsCannedListOrBuilder {
      public static final SmsCannedList defaultInstance = new SmsCannedList(true);
      public int bitField0_;
      public static final int TYPE_FIELD_NUMBER = 1;
      public CannedListType type_;
      public static final int RESPONSES_FIELD_NUMBER = 2;
      /**
       * Each entry may be held as a String or as a ByteString. getByteString and get convert
       * between the two as needed.
       */
      public LazyStringList responses_;
      public byte memoizedIsInitialized = -1;
      public int memoizedSerializedSize = -1;
      public static final long serialVersionUID = 0L;

      private SmsCannedList(com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder builder) {
         super(builder);
      }

      /**
       * Used only for defaultInstance. It leaves type_ and responses_ null until the static block
       * calls initFields.
       */
      public SmsCannedList(boolean noInit) {
      }

      public static SmsCannedList getDefaultInstance() {
         return defaultInstance;
      }

      public SmsCannedList getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * type_ defaults to PHONE_CALL_RESPONSE, so only this bit tells an explicit
       * PHONE_CALL_RESPONSE apart from an unset type.
       */
      public boolean hasType() {
         return (this.bitField0_ & 1) == 1;
      }

      public CannedListType getType() {
         return this.type_;
      }

      /**
       * Returns the LazyStringList itself as List<String>. Reading an entry through it yields a
       * String even when the entry was stored as bytes.
       */
      public List<String> getResponsesList() {
         return this.responses_;
      }

      public int getResponsesCount() {
         return this.responses_.size();
      }

      public String getResponses(int index) {
         return this.responses_.get(index);
      }

      /**
       * LazyStringArrayList.EMPTY is a shared immutable empty list. The builder never writes into
       * it, because ensureResponsesIsMutable copies it first.
       */
      private void initFields() {
         this.type_ = CannedListType.PHONE_CALL_RESPONSE;
         this.responses_ = LazyStringArrayList.EMPTY;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * getByteString(i) yields the UTF-8 bytes of each entry, whether it was held as a String or
       * as bytes. Each entry is written separately under tag 18, in list order.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.type_.getNumber());
         }

         for(int i = 0; i < this.responses_.size(); ++i) {
            output.writeBytes(2, this.responses_.getByteString(i));
         }

      }

      /**
       * Worked example: type SMS_MESSAGE_RESPONSE with responses "Yes" and "No". The enum adds 2
       * bytes. The data adds (1 length + 3) + (1 length + 2) = 7. One tag byte per entry adds 2.
       * The total is 11.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
            }

            int dataSize = 0;

            for(int i = 0; i < this.responses_.size(); ++i) {
               dataSize += CodedOutputStream.computeBytesSizeNoTag(this.responses_.getByteString(i));
            }

            size += dataSize;
            // One extra byte per entry covers the field-2 tag, since the tag value 18 fits in a
            // single varint byte.
            size += 1 * this.getResponsesList().size();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static SmsCannedList parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsCannedList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsCannedList parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsCannedList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsCannedList parseFrom(InputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsCannedList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static SmsCannedList parseDelimitedFrom(InputStream input) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static SmsCannedList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static SmsCannedList parseFrom(CodedInputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsCannedList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder newBuilder() {
         return com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder.create();
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder newBuilderForType() {
         return newBuilder();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder newBuilder(SmsCannedList prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Runs after the defaultInstance initializer. It sets the default's type to
         // PHONE_CALL_RESPONSE and its responses to the empty list.
         defaultInstance.initFields();
      }

      /**
       * Bit 1 of bitField0_ marks type as set. Bit 2 marks responses_ as a private
       * LazyStringArrayList this builder may change. With bit 2 clear, responses_ may be the
       * shared EMPTY list or a list shared with a built or merged message.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SmsCannedList, com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder> implements SmsCannedListOrBuilder {
         public int bitField0_;
         public CannedListType type_;
         public LazyStringList responses_;

         public Builder() {
            this.type_ = CannedListType.PHONE_CALL_RESPONSE;
            this.responses_ = LazyStringArrayList.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder create() {
            return new com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder();
         }

         /**
          * Masks -2 and -3 clear the type and ownership bits. responses_ points back at the shared
          * EMPTY list rather than clearing a list a built message may hold.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder clear() {
            super.clear();
            this.type_ = CannedListType.PHONE_CALL_RESPONSE;
            this.bitField0_ &= -2;
            this.responses_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -3;
            return this;
         }

         /**
          * buildPartial wraps responses_ and clears bit 2, so the clone and this builder share the
          * frozen list until one of them changes it.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public SmsCannedList getDefaultInstanceForType() {
            return SmsCannedList.getDefaultInstance();
         }

         public SmsCannedList build() {
            SmsCannedList result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         private SmsCannedList buildParsed() throws InvalidProtocolBufferException {
            SmsCannedList result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * When the builder owns its list, it is wrapped in UnmodifiableLazyStringList and
          * ownership is dropped. The message and the builder then share the wrapper, and the
          * builder copies before its next change. Only bit 1 (type) is passed on as presence.
          */
         public SmsCannedList buildPartial() {
            SmsCannedList result = new SmsCannedList(this);
            int from_bitField0_ = this.bitField0_;
            boolean to_bitField0_ = false;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ = true;
            }

            result.type_ = this.type_;
            if ((this.bitField0_ & 2) == 2) {
               this.responses_ = new UnmodifiableLazyStringList(this.responses_);
               this.bitField0_ &= -3;
            }

            result.responses_ = this.responses_;
            result.bitField0_ = to_bitField0_ ? 1 : 0;
            return result;
         }

         /**
          * The type is overwritten only when other has it set. Responses are appended: ["Yes"]
          * merged with ["No"] gives ["Yes", "No"]. An empty builder list adopts other's list
          * object and copies it on its first change.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder mergeFrom(SmsCannedList other) {
            if (other == SmsCannedList.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasType()) {
                  this.setType(other.getType());
               }

               if (!other.responses_.isEmpty()) {
                  if (this.responses_.isEmpty()) {
                     this.responses_ = other.responses_;
                     this.bitField0_ &= -3;
                  } else {
                     this.ensureResponsesIsMutable();
                     this.responses_.addAll(other.responses_);
                  }
               }

               return this;
            }
         }

         /**
          * Tag 8 is field 1 as a varint, and tag 18 is field 2 as length-delimited bytes. Unknown
          * tags are skipped and the loop continues. The loop returns when readTag gives 0 or when
          * parseUnknownField returns false.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               default:
                  if (this.parseUnknownField(input, extensionRegistry, tag)) {
                     continue;
                  }

                  return this;
               case 8:
                  // Unknown enum numbers leave type_ and bit 1 unchanged, because valueOf returns
                  // null for them.
                  int rawValue = input.readEnum();
                  CannedListType value = CannedListType.valueOf(rawValue);
                  if (value != null) {
                     this.bitField0_ |= 1;
                     this.type_ = value;
                  }
                  break;
               case 18:
                  // readBytes keeps the entry as raw bytes. Turning them into a String is left to
                  // the first read through the list.
                  this.ensureResponsesIsMutable();
                  this.responses_.add(input.readBytes());
               }
            }
         }

         /**
          * No required fields, so the builder always reports itself complete.
          */
         public final boolean isInitialized() {
            return true;
         }

         public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
         }

         public CannedListType getType() {
            return this.type_;
         }

         /**
          * Rejects null and sets bit 1, so a later buildPartial marks the type present.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder setType(CannedListType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.type_ = value;
               return this;
            }
         }

         /**
          * Resets to PHONE_CALL_RESPONSE with the presence bit cleared. A built message then omits
          * field 1 on the wire.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder clearType() {
            this.bitField0_ &= -2;
            this.type_ = CannedListType.PHONE_CALL_RESPONSE;
            return this;
         }

         /**
          * Wraps the list in a new read-only view on every call. After a copy-on-write, an older
          * view keeps showing the list as it was before.
          */
         public List<String> getResponsesList() {
            return Collections.unmodifiableList(this.responses_);
         }

         public int getResponsesCount() {
            return this.responses_.size();
         }

         public String getResponses(int index) {
            return this.responses_.get(index);
         }

         /**
          * index must lie within the current size, or the list's set throws. A null value is
          * rejected before any copy is made.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder setResponses(int index, String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureResponsesIsMutable();
               this.responses_.set(index, value);
               return this;
            }
         }

         /**
          * Appends a String entry after making sure the builder owns its list, so a message built
          * earlier keeps its entries.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder addResponses(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureResponsesIsMutable();
               this.responses_.add(value);
               return this;
            }
         }

         /**
          * Stores the bytes as given. They are turned into a String only when the entry is read
          * back.
          */
         public void addResponses(ByteString value) {
            this.ensureResponsesIsMutable();
            this.responses_.add(value);
         }

         /**
          * Copies a shared list first, then appends every value in iteration order through the
          * library helper.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder addAllResponses(Iterable<String> values) {
            this.ensureResponsesIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.responses_);
            return this;
         }

         /**
          * Points back at the shared EMPTY list and drops ownership, so the next add starts from a
          * fresh copy.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedList.Builder clearResponses() {
            this.responses_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -3;
            return this;
         }

         /**
          * Copy-on-write guard, the same as in the other builders. The first change after a build,
          * a merge or a clear copies responses_ into a new LazyStringArrayList and sets bit 2.
          * Later changes reuse that copy.
          */
         private void ensureResponsesIsMutable() {
            if ((this.bitField0_ & 2) != 2) {
               this.responses_ = new LazyStringArrayList(this.responses_);
               this.bitField0_ |= 2;
            }

         }
      }
   }

   /**
    * Read-only view shared by SmsCannedList and its Builder.
    */
   public interface SmsCannedListOrBuilder extends MessageLiteOrBuilder {
      boolean hasType();

      CannedListType getType();

      List<String> getResponsesList();

      int getResponsesCount();

      String getResponses(int index);
   }

   /**
    * Message holding only a repeated CannedListType field (field 1). There is no presence
    * bitfield: an empty list means nothing was requested.
    */
   public static final class SmsCannedListRequest extends GeneratedMessageLite implements SmsCannedListRequestOrBuilder {
      public static final SmsCannedListRequest defaultInstance = new SmsCannedListRequest(true);
      public static final int REQUESTED_TYPES_FIELD_NUMBER = 1;
      /**
       * Elements are CannedListType constants. Unknown wire numbers never get in, because the
       * parser drops them.
       */
      public List<CannedListType> requestedTypes_;
      public byte memoizedIsInitialized = -1;
      public int memoizedSerializedSize = -1;
      public static final long serialVersionUID = 0L;

      private SmsCannedListRequest(com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder builder) {
         super(builder);
      }

      /**
       * Creates defaultInstance with requestedTypes_ left null until the static block runs
       * initFields.
       */
      public SmsCannedListRequest(boolean noInit) {
      }

      public static SmsCannedListRequest getDefaultInstance() {
         return defaultInstance;
      }

      public SmsCannedListRequest getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Returns the stored list, not a copy. buildPartial wraps a list the builder owned before
       * handing it over.
       */
      public List<CannedListType> getRequestedTypesList() {
         return this.requestedTypes_;
      }

      public int getRequestedTypesCount() {
         return this.requestedTypes_.size();
      }

      public CannedListType getRequestedTypes(int index) {
         return this.requestedTypes_.get(index);
      }

      /**
       * Gives the default instance an immutable empty list, so getRequestedTypesCount on it
       * returns 0.
       */
      private void initFields() {
         this.requestedTypes_ = Collections.emptyList();
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes each value unpacked, as its own tag-8 varint, in list order. The parser also
       * accepts the packed form, but this method never produces it.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();

         for(int i = 0; i < this.requestedTypes_.size(); ++i) {
            output.writeEnum(1, this.requestedTypes_.get(i).getNumber());
         }

      }

      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            for(int i = 0; i < this.requestedTypes_.size(); ++i) {
               size += CodedOutputStream.computeEnumSizeNoTag(this.requestedTypes_.get(i).getNumber());
            }

            size += 1 * this.requestedTypes_.size();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static SmsCannedListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsCannedListRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsCannedListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsCannedListRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsCannedListRequest parseFrom(InputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsCannedListRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static SmsCannedListRequest parseDelimitedFrom(InputStream input) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static SmsCannedListRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static SmsCannedListRequest parseFrom(CodedInputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsCannedListRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder newBuilder() {
         return com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder.create();
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder newBuilderForType() {
         return newBuilder();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder newBuilder(SmsCannedListRequest prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Runs after the defaultInstance initializer, giving the default its empty list.
         defaultInstance.initFields();
      }

      /**
       * This message has no singular field, so bit 1 of the builder's bitField0_ does not mean
       * presence. It only marks requestedTypes_ as a private ArrayList this builder may change in
       * place.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SmsCannedListRequest, com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder> implements SmsCannedListRequestOrBuilder {
         public int bitField0_;
         public List<CannedListType> requestedTypes_;

         public Builder() {
            this.requestedTypes_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder create() {
            return new com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder();
         }

         /**
          * -2 clears the ownership bit. A new empty list replaces the old one so that messages
          * built earlier keep theirs.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder clear() {
            super.clear();
            this.requestedTypes_ = Collections.emptyList();
            this.bitField0_ &= -2;
            return this;
         }

         /**
          * buildPartial freezes the list first, so the clone and this builder share it until
          * either changes it.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public SmsCannedListRequest getDefaultInstanceForType() {
            return SmsCannedListRequest.getDefaultInstance();
         }

         public SmsCannedListRequest build() {
            SmsCannedListRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Used by the parse methods. It would report an uninitialized result as
          * InvalidProtocolBufferException, but isInitialized is always true here.
          */
         private SmsCannedListRequest buildParsed() throws InvalidProtocolBufferException {
            SmsCannedListRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Only the list is handed over. If the builder owned it, it is wrapped unmodifiable and
          * ownership is dropped, so a later addRequestedTypes copies instead of changing this
          * result.
          */
         public SmsCannedListRequest buildPartial() {
            SmsCannedListRequest result = new SmsCannedListRequest(this);
            if ((this.bitField0_ & 1) == 1) {
               this.requestedTypes_ = Collections.unmodifiableList(this.requestedTypes_);
               this.bitField0_ &= -2;
            }

            result.requestedTypes_ = this.requestedTypes_;
            return result;
         }

         /**
          * Appends without removing duplicates: [PHONE_CALL_RESPONSE] merged with
          * [PHONE_CALL_RESPONSE] gives two entries. An empty builder list adopts other's list
          * object and clears bit 1.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder mergeFrom(SmsCannedListRequest other) {
            if (other == SmsCannedListRequest.getDefaultInstance()) {
               return this;
            } else {
               if (!other.requestedTypes_.isEmpty()) {
                  if (this.requestedTypes_.isEmpty()) {
                     this.requestedTypes_ = other.requestedTypes_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureRequestedTypesIsMutable();
                     this.requestedTypes_.addAll(other.requestedTypes_);
                  }
               }

               return this;
            }
         }

         /**
          * Accepts both wire forms of field 1. Tag 8 carries one varint value. Tag 10 carries a
          * length-delimited run of varints. Both forms may appear in one message, and their values
          * are appended in the order read.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 8:
                  int rawValue = input.readEnum();
                  // Unknown numbers are dropped without error. The varint was already consumed by
                  // readEnum, so parsing stays in step.
                  CannedListType value = CannedListType.valueOf(rawValue);
                  if (value != null) {
                     this.addRequestedTypes(value);
                  }
                  break;
               case 10:
                  // packed encoding: a length-delimited run of enum values
                  int length = input.readRawVarint32();
                  // pushLimit confines the following reads to the run's length. For a run of
                  // length 2 holding values 0 and 1, the loop adds PHONE_CALL_RESPONSE and then
                  // SMS_MESSAGE_RESPONSE.
                  int oldLimit = input.pushLimit(length);

                  // Stops when the run's bytes are used up. Unknown values inside the run are
                  // still consumed by readEnum, so the loop cannot stall on them.
                  while(input.getBytesUntilLimit() > 0) {
                     int packedRawValue = input.readEnum();
                     CannedListType packedValue = CannedListType.valueOf(packedRawValue);
                     if (packedValue != null) {
                        this.addRequestedTypes(packedValue);
                     }
                  }

                  // Restores the outer limit. Without it, fields after the run would look like the
                  // end of input, and the loop would return early.
                  input.popLimit(oldLimit);
                  break;
               default:
                  // Skips unknown tags and continues. It returns only when parseUnknownField
                  // returns false, on an end-group tag.
                  if (this.parseUnknownField(input, extensionRegistry, tag)) {
                     continue;
                  }

                  return this;
               }
            }
         }

         /**
          * No required fields, so the builder is always complete.
          */
         public final boolean isInitialized() {
            return true;
         }

         /**
          * Returns a new read-only view over the current list on each call.
          */
         public List<CannedListType> getRequestedTypesList() {
            return Collections.unmodifiableList(this.requestedTypes_);
         }

         public int getRequestedTypesCount() {
            return this.requestedTypes_.size();
         }

         public CannedListType getRequestedTypes(int index) {
            return this.requestedTypes_.get(index);
         }

         /**
          * index must be within the current size. A null value is rejected before the list is
          * copied.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder setRequestedTypes(int index, CannedListType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureRequestedTypesIsMutable();
               this.requestedTypes_.set(index, value);
               return this;
            }
         }

         /**
          * The parser calls this for each known value, so parsed values go through the same null
          * check and copy-on-write as caller values.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder addRequestedTypes(CannedListType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureRequestedTypesIsMutable();
               this.requestedTypes_.add(value);
               return this;
            }
         }

         /**
          * Copies a shared list first, then appends all values in iteration order.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder addAllRequestedTypes(Iterable<? extends CannedListType> values) {
            this.ensureRequestedTypesIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.requestedTypes_);
            return this;
         }

         /**
          * Replaces the list instead of clearing it, so a message built from it keeps its entries.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder clearRequestedTypes() {
            this.requestedTypes_ = Collections.emptyList();
            this.bitField0_ &= -2;
            return this;
         }

         /**
          * Copy-on-write guard keyed on bit 1. When clear, the list may be an emptyList, another
          * message's list or a frozen wrapper, so it is copied into a new ArrayList first.
          */
         private void ensureRequestedTypesIsMutable() {
            if ((this.bitField0_ & 1) != 1) {
               this.requestedTypes_ = new ArrayList<>(this.requestedTypes_);
               this.bitField0_ |= 1;
            }

         }
      }
   }

   /**
    * Read-only view shared by SmsCannedListRequest and its Builder.
    */
   public interface SmsCannedListRequestOrBuilder extends MessageLiteOrBuilder {
      List<CannedListType> getRequestedTypesList();

      int getRequestedTypesCount();

      CannedListType getRequestedTypes(int index);
   }

   /**
    * Message holding only a repeated CannedListType field (field 1) for the changed list types. It
    * has the same layout and wire handling as SmsCannedListRequest, and no presence bits.
    */
   public static final class SmsCannedListChangedNotification extends GeneratedMessageLite implements SmsCannedListChangedNotificationOrBuilder {
      public static final SmsCannedListChangedNotification defaultInstance = new SmsCannedListChangedNotification(true);
      public static final int CHANGED_TYPES_FIELD_NUMBER = 1;
      public List<CannedListType> changedTypes_;
      public byte memoizedIsInitialized = -1;
      public int memoizedSerializedSize = -1;
      public static final long serialVersionUID = 0L;

      private SmsCannedListChangedNotification(com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder builder) {
         super(builder);
      }

      /**
       * Creates defaultInstance with changedTypes_ null until the static block fills it.
       */
      public SmsCannedListChangedNotification(boolean noInit) {
      }

      public static SmsCannedListChangedNotification getDefaultInstance() {
         return defaultInstance;
      }

      public SmsCannedListChangedNotification getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Returns the stored list, not a copy. The order is the order of addition or parsing.
       */
      public List<CannedListType> getChangedTypesList() {
         return this.changedTypes_;
      }

      public int getChangedTypesCount() {
         return this.changedTypes_.size();
      }

      public CannedListType getChangedTypes(int index) {
         return this.changedTypes_.get(index);
      }

      /**
       * Sets the default instance to an immutable empty list.
       */
      private void initFields() {
         this.changedTypes_ = Collections.emptyList();
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes one tag-8 varint per entry in list order, the unpacked form, even though the parser
       * also reads packed runs.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();

         for(int i = 0; i < this.changedTypes_.size(); ++i) {
            output.writeEnum(1, this.changedTypes_.get(i).getNumber());
         }

      }

      /**
       * Worked example: one change, SMS_MESSAGE_RESPONSE, gives 1 value byte plus 1 tag byte, 2 in
       * total. An empty list gives 0.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            for(int i = 0; i < this.changedTypes_.size(); ++i) {
               size += CodedOutputStream.computeEnumSizeNoTag(this.changedTypes_.get(i).getNumber());
            }

            size += 1 * this.changedTypes_.size();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static SmsCannedListChangedNotification parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsCannedListChangedNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsCannedListChangedNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsCannedListChangedNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsCannedListChangedNotification parseFrom(InputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsCannedListChangedNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static SmsCannedListChangedNotification parseDelimitedFrom(InputStream input) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static SmsCannedListChangedNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static SmsCannedListChangedNotification parseFrom(CodedInputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsCannedListChangedNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder newBuilder() {
         return com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder.create();
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder newBuilderForType() {
         return newBuilder();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder newBuilder(SmsCannedListChangedNotification prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Gives defaultInstance its empty list after the field initializer has created it.
         defaultInstance.initFields();
      }

      /**
       * Bit 1 of bitField0_ only means changedTypes_ is a private ArrayList this builder may
       * change. No presence bit exists for a repeated field.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SmsCannedListChangedNotification, com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder> implements SmsCannedListChangedNotificationOrBuilder {
         public int bitField0_;
         public List<CannedListType> changedTypes_;

         public Builder() {
            this.changedTypes_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder create() {
            return new com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder();
         }

         /**
          * Clears ownership and replaces the list, so messages built earlier keep their entries.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder clear() {
            super.clear();
            this.changedTypes_ = Collections.emptyList();
            this.bitField0_ &= -2;
            return this;
         }

         /**
          * Freezes the list through buildPartial, so the clone shares it until either builder
          * changes it.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public SmsCannedListChangedNotification getDefaultInstanceForType() {
            return SmsCannedListChangedNotification.getDefaultInstance();
         }

         public SmsCannedListChangedNotification build() {
            SmsCannedListChangedNotification result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Used by the parse methods. The check cannot fail for this type.
          */
         private SmsCannedListChangedNotification buildParsed() throws InvalidProtocolBufferException {
            SmsCannedListChangedNotification result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Wraps an owned list unmodifiable and drops ownership before handing it to the result,
          * so the message does not see later builder changes.
          */
         public SmsCannedListChangedNotification buildPartial() {
            SmsCannedListChangedNotification result = new SmsCannedListChangedNotification(this);
            if ((this.bitField0_ & 1) == 1) {
               this.changedTypes_ = Collections.unmodifiableList(this.changedTypes_);
               this.bitField0_ &= -2;
            }

            result.changedTypes_ = this.changedTypes_;
            return result;
         }

         /**
          * Appends other's entries and keeps duplicates. An empty builder list adopts other's list
          * object instead of copying, and clears bit 1.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder mergeFrom(SmsCannedListChangedNotification other) {
            if (other == SmsCannedListChangedNotification.getDefaultInstance()) {
               return this;
            } else {
               if (!other.changedTypes_.isEmpty()) {
                  if (this.changedTypes_.isEmpty()) {
                     this.changedTypes_ = other.changedTypes_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureChangedTypesIsMutable();
                     this.changedTypes_.addAll(other.changedTypes_);
                  }
               }

               return this;
            }
         }

         /**
          * Accepts unpacked values under tag 8 and packed runs under tag 10, appending in read
          * order. Unknown enum numbers are dropped in both forms.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 8:
                  int rawValue = input.readEnum();
                  CannedListType value = CannedListType.valueOf(rawValue);
                  if (value != null) {
                     this.addChangedTypes(value);
                  }
                  break;
               case 10:
                  // packed encoding: a length-delimited run of enum values
                  int length = input.readRawVarint32();
                  // Limits the following reads to the run. For example, a run of length 3 holding
                  // 1, 1, 0 appends SMS_MESSAGE_RESPONSE twice and then PHONE_CALL_RESPONSE.
                  int oldLimit = input.pushLimit(length);

                  while(input.getBytesUntilLimit() > 0) {
                     int packedRawValue = input.readEnum();
                     CannedListType packedValue = CannedListType.valueOf(packedRawValue);
                     if (packedValue != null) {
                        this.addChangedTypes(packedValue);
                     }
                  }

                  // Restores the outer limit so that fields after the run are read normally.
                  input.popLimit(oldLimit);
                  break;
               default:
                  // Unknown tags are skipped. Parsing stops only when parseUnknownField returns
                  // false.
                  if (this.parseUnknownField(input, extensionRegistry, tag)) {
                     continue;
                  }

                  return this;
               }
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * Returns a new read-only view on each call. A later copy-on-write detaches older views.
          */
         public List<CannedListType> getChangedTypesList() {
            return Collections.unmodifiableList(this.changedTypes_);
         }

         public int getChangedTypesCount() {
            return this.changedTypes_.size();
         }

         public CannedListType getChangedTypes(int index) {
            return this.changedTypes_.get(index);
         }

         /**
          * index must be within the current size. A null value is rejected before copying.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder setChangedTypes(int index, CannedListType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureChangedTypesIsMutable();
               this.changedTypes_.set(index, value);
               return this;
            }
         }

         /**
          * Used by the parser for each known value. It copies a shared list before appending.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder addChangedTypes(CannedListType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureChangedTypesIsMutable();
               this.changedTypes_.add(value);
               return this;
            }
         }

         /**
          * Ensures ownership once, then appends every value in iteration order.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder addAllChangedTypes(Iterable<? extends CannedListType> values) {
            this.ensureChangedTypesIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.changedTypes_);
            return this;
         }

         /**
          * Points at a new empty list and clears ownership, so the next add copies.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder clearChangedTypes() {
            this.changedTypes_ = Collections.emptyList();
            this.bitField0_ &= -2;
            return this;
         }

         /**
          * Copy-on-write guard: the first change after a build, merge or clear copies the list
          * into a new ArrayList and sets bit 1.
          */
         private void ensureChangedTypesIsMutable() {
            if ((this.bitField0_ & 1) != 1) {
               this.changedTypes_ = new ArrayList<>(this.changedTypes_);
               this.bitField0_ |= 1;
            }

         }
      }
   }

   /**
    * Read-only view shared by SmsCannedListChangedNotification and its Builder.
    */
   public interface SmsCannedListChangedNotificationOrBuilder extends MessageLiteOrBuilder {
      List<CannedListType> getChangedTypesList();

      int getChangedTypesCount();

      CannedListType getChangedTypes(int index);
   }

   /**
    * Message with a single optional status enum (field 1). It uses its own nested ResponseStatus,
    * a separate type from SmsCannedListResponse.ResponseStatus even though both use the numbers 0
    * and 1.
    */
   public static final class SmsSendMessageResponse extends GeneratedMessageLite implements SmsSendMessageResponseOrBuilder {
      public static final SmsSendMessageResponse defaultInstance = new SmsSendMessageResponse(true);
      /**
       * Only bit 1 is used: it marks status as present.
       */
      public int bitField0_;
      public static final int STATUS_FIELD_NUMBER = 1;
      public ResponseStatus status_;
      public byte memoizedIsInitialized = -1;
      public int memoizedSerializedSize = -1;
      public static final long serialVersionUID = 0L;

      private SmsSendMessageResponse(com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder builder) {
         super(builder);
      }

      /**
       * Used only for defaultInstance. status_ stays null until initFields runs from the static
       * block.
       */
      public SmsSendMessageResponse(boolean noInit) {
      }

      public static SmsSendMessageResponse getDefaultInstance() {
         return defaultInstance;
      }

      public SmsSendMessageResponse getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * status_ defaults to SUCCESS, so this bit is the only way to tell an unset status from an
       * explicit SUCCESS.
       */
      public boolean hasStatus() {
         return (this.bitField0_ & 1) == 1;
      }

      public ResponseStatus getStatus() {
         return this.status_;
      }

      /**
       * SUCCESS is the zero value and becomes the default returned by getStatus on an empty
       * message.
       */
      private void initFields() {
         this.status_ = ResponseStatus.SUCCESS;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes field 1 only when bit 1 is set, so an unset status produces no bytes.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.status_.getNumber());
         }

      }

      /**
       * Unset gives 0 bytes. An explicit SUCCESS gives 2 (tag 8 plus value byte 0). GENERIC_ERROR
       * gives 2 (tag 8 plus value byte 1). So an explicit SUCCESS remains visible on the wire.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static SmsSendMessageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsSendMessageResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsSendMessageResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsSendMessageResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsSendMessageResponse parseFrom(InputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsSendMessageResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static SmsSendMessageResponse parseDelimitedFrom(InputStream input) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static SmsSendMessageResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static SmsSendMessageResponse parseFrom(CodedInputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsSendMessageResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder newBuilder() {
         return com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder.create();
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder newBuilderForType() {
         return newBuilder();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder newBuilder(SmsSendMessageResponse prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Fills the default's status with SUCCESS after defaultInstance has been created.
         defaultInstance.initFields();
      }

      /**
       * Builder with one presence bit (bit 1 for status) and no lists, so no copy-on-write
       * bookkeeping is needed.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SmsSendMessageResponse, com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder> implements SmsSendMessageResponseOrBuilder {
         public int bitField0_;
         public ResponseStatus status_;

         public Builder() {
            this.status_ = ResponseStatus.SUCCESS;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder create() {
            return new com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder();
         }

         /**
          * -2 is ~1 and clears the presence bit while status_ returns to SUCCESS.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder clear() {
            super.clear();
            this.status_ = ResponseStatus.SUCCESS;
            this.bitField0_ &= -2;
            return this;
         }

         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public SmsSendMessageResponse getDefaultInstanceForType() {
            return SmsSendMessageResponse.getDefaultInstance();
         }

         public SmsSendMessageResponse build() {
            SmsSendMessageResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         private SmsSendMessageResponse buildParsed() throws InvalidProtocolBufferException {
            SmsSendMessageResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Copies the status reference and turns bit 1 into the result's bitField0_ as 1 or 0.
          */
         public SmsSendMessageResponse buildPartial() {
            SmsSendMessageResponse result = new SmsSendMessageResponse(this);
            int from_bitField0_ = this.bitField0_;
            boolean to_bitField0_ = false;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ = true;
            }

            result.status_ = this.status_;
            result.bitField0_ = to_bitField0_ ? 1 : 0;
            return result;
         }

         /**
          * Takes other's status only when other has it set, so merging an empty message changes
          * nothing.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder mergeFrom(SmsSendMessageResponse other) {
            if (other == SmsSendMessageResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasStatus()) {
                  this.setStatus(other.getStatus());
               }

               return this;
            }
         }

         /**
          * Tag 8 is field 1 as a varint. Unknown enum numbers leave status_ and its bit unchanged.
          * Unknown tags are skipped until parseUnknownField returns false or readTag returns 0.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 8:
                  int rawValue = input.readEnum();
                  ResponseStatus value = ResponseStatus.valueOf(rawValue);
                  if (value != null) {
                     this.bitField0_ |= 1;
                     this.status_ = value;
                  }
                  break;
               default:
                  if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         /**
          * No required fields, so the builder is always complete.
          */
         public final boolean isInitialized() {
            return true;
         }

         public boolean hasStatus() {
            return (this.bitField0_ & 1) == 1;
         }

         public ResponseStatus getStatus() {
            return this.status_;
         }

         /**
          * Rejects null. It sets bit 1 even for SUCCESS, which makes the field appear on the wire.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder setStatus(ResponseStatus value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.status_ = value;
               return this;
            }
         }

         /**
          * Clears presence and resets the value to SUCCESS.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder clearStatus() {
            this.bitField0_ &= -2;
            this.status_ = ResponseStatus.SUCCESS;
            return this;
         }
      }

      /**
       * Status values of SmsSendMessageResponse. getNumber returns the second constructor
       * argument, 0 or 1, which is the value written on the wire.
       */
      public static enum ResponseStatus implements com.google.protobuf.Internal.EnumLite {
         SUCCESS(0, 0),
         GENERIC_ERROR(1, 1);

         public static final int SUCCESS_VALUE = 0;
         public static final int GENERIC_ERROR_VALUE = 1;
         /**
          * Maps wire numbers to constants through valueOf, returning null for unknown numbers.
          */
         public static Internal.EnumLiteMap<ResponseStatus> internalValueMap = new Internal.EnumLiteMap<ResponseStatus>() {
            public ResponseStatus findValueByNumber(int number) {
               return ResponseStatus.valueOf(number);
            }
         };
         public final int value;

         public final int getNumber() {
            return this.value;
         }

         /**
          * Returns null for numbers other than 0 and 1. The parser checks for that and drops the
          * value.
          */
         public static ResponseStatus valueOf(int value) {
            switch(value) {
            case 0:
               return SUCCESS;
            case 1:
               return GENERIC_ERROR;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<ResponseStatus> internalGetValueMap() {
            return internalValueMap;
         }

         private ResponseStatus(int index, int value) {
            this.value = value;
         }
      }
   }

   /**
    * Read-only view shared by SmsSendMessageResponse and its Builder.
    */
   public interface SmsSendMessageResponseOrBuilder extends MessageLiteOrBuilder {
      boolean hasStatus();

      SmsSendMessageResponse.ResponseStatus getStatus();
   }

   /**
    * Message with two optional string fields: receiverNumber (field 1) and message (field 2). Each
    * is stored in an Object that holds either a String or a ByteString. The getters convert
    * between the two on demand and cache the converted form.
    */
   public static final class SmsSendMessageRequest extends GeneratedMessageLite implements SmsSendMessageRequestOrBuilder {
      public static final SmsSendMessageRequest defaultInstance = new SmsSendMessageRequest(true);
      public int bitField0_;
      public static final int RECEIVER_NUMBER_FIELD_NUMBER = 1;
      /**
       * Holds a String after construction, setters or a String read, and a ByteString after
       * parsing or after getReceiverNumberBytes. Bit 1 of bitField0_ tells whether it was set.
       */
      public Object receiverNumber_;
      public static final int MESSAGE_FIELD_NUMBER = 2;
      /**
       * Same dual representation as receiverNumber_, with presence in bit 2 of bitField0_.
       */
      public Object message_;
      public byte memoizedIsInitialized = -1;
      public int memoizedSerializedSize = -1;
      public static final long serialVersionUID = 0L;

      private SmsSendMessageRequest(com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder builder) {
         super(builder);
      }

      /**
       * Used only for defaultInstance. Both string fields stay null until initFields runs.
       */
      public SmsSendMessageRequest(boolean noInit) {
      }

      public static SmsSendMessageRequest getDefaultInstance() {
         return defaultInstance;
      }

      public SmsSendMessageRequest getDefaultInstanceForType() {
         return defaultInstance;
      }

      public boolean hasReceiverNumber() {
         return (this.bitField0_ & 1) == 1;
      }

      /**
       * When the field holds bytes, it decodes them as UTF-8 and returns the result. The decoded
       * String replaces the bytes only if Internal.isValidUtf8 accepts them, so bytes that fail
       * the check are decoded again on every call and kept unchanged for writing.
       */
      public String getReceiverNumber() {
         Object ref = this.receiverNumber_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
               this.receiverNumber_ = s;
            }

            return s;
         }
      }

      /**
       * Converts a stored String to UTF-8 bytes once and stores the ByteString in its place.
       * writeTo and getSerializedSize both call it, so the encoding work is not repeated.
       */
      private ByteString getReceiverNumberBytes() {
         Object ref = this.receiverNumber_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.receiverNumber_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * message_ defaults to an empty value, so this bit, not the content, tells whether the field
       * was set.
       */
      public boolean hasMessage() {
         return (this.bitField0_ & 2) == 2;
      }

      /**
       * Same lazy decoding as getReceiverNumber: bytes are cached as a String only when
       * Internal.isValidUtf8 accepts them.
       */
      public String getMessage() {
         Object ref = this.message_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
               this.message_ = s;
            }

            return s;
         }
      }

      /**
       * Encodes a String field once and keeps the ByteString, which writeTo then writes unchanged.
       */
      private ByteString getMessageBytes() {
         Object ref = this.message_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.message_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Runs only for defaultInstance, giving both fields empty String values.
       */
      private void initFields() {
         this.receiverNumber_ = "";
         this.message_ = "";
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Each field is written as length-delimited bytes only when its presence bit is set. Field 1
       * comes first, then field 2.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.getReceiverNumberBytes());
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.getMessageBytes());
         }

      }

      /**
       * Worked example: a 7-character ASCII receiver and a 2-character ASCII message. Field 1
       * costs 1 tag + 1 length + 7 = 9, and field 2 costs 1 + 1 + 2 = 4, so the total is 13.
       * Fields that are not set add nothing.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBytesSize(1, this.getReceiverNumberBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeBytesSize(2, this.getMessageBytes());
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static SmsSendMessageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsSendMessageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsSendMessageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsSendMessageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsSendMessageRequest parseFrom(InputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsSendMessageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static SmsSendMessageRequest parseDelimitedFrom(InputStream input) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static SmsSendMessageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static SmsSendMessageRequest parseFrom(CodedInputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsSendMessageRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder newBuilder() {
         return com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder.create();
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder newBuilderForType() {
         return newBuilder();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder newBuilder(SmsSendMessageRequest prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Sets both default string fields after defaultInstance has been created.
         defaultInstance.initFields();
      }

      /**
       * Bit 1 of bitField0_ marks receiverNumber as set and bit 2 marks message as set. Both
       * fields hold a String or a ByteString, as in the message.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SmsSendMessageRequest, com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder> implements SmsSendMessageRequestOrBuilder {
         public int bitField0_;
         public Object receiverNumber_;
         public Object message_;

         public Builder() {
            this.receiverNumber_ = "";
            this.message_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder create() {
            return new com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder();
         }

         /**
          * -2 and -3 clear the two presence bits, and both fields go back to empty Strings.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder clear() {
            super.clear();
            this.receiverNumber_ = "";
            this.bitField0_ &= -2;
            this.message_ = "";
            this.bitField0_ &= -3;
            return this;
         }

         /**
          * Builds a partial message and merges it into a new builder. The merge reads through the
          * message getters, so byte fields arrive decoded as Strings.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public SmsSendMessageRequest getDefaultInstanceForType() {
            return SmsSendMessageRequest.getDefaultInstance();
         }

         public SmsSendMessageRequest build() {
            SmsSendMessageRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Used by the parse methods. It cannot fail for this type.
          */
         private SmsSendMessageRequest buildParsed() throws InvalidProtocolBufferException {
            SmsSendMessageRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Trace: bitField0_ of 2 (only message set) leaves to_bitField0_ at 2. So
          * hasReceiverNumber is false on the result while hasMessage is true. Field values are
          * passed by reference, String or ByteString as stored.
          */
         public SmsSendMessageRequest buildPartial() {
            SmsSendMessageRequest result = new SmsSendMessageRequest(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.receiverNumber_ = this.receiverNumber_;
            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.message_ = this.message_;
            result.bitField0_ = to_bitField0_;
            return result;
         }

         /**
          * Each field is overwritten only when set in other. The values pass through other's
          * getters, so a parsed ByteString becomes a String in this builder.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder mergeFrom(SmsSendMessageRequest other) {
            if (other == SmsSendMessageRequest.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasReceiverNumber()) {
                  this.setReceiverNumber(other.getReceiverNumber());
               }

               if (other.hasMessage()) {
                  this.setMessage(other.getMessage());
               }

               return this;
            }
         }

         /**
          * Tag 10 is field 1 and tag 18 is field 2, both length-delimited. readBytes keeps the raw
          * bytes, and each occurrence sets its presence bit even when the bytes are empty. A
          * repeated occurrence replaces the earlier value.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 10:
                  this.bitField0_ |= 1;
                  this.receiverNumber_ = input.readBytes();
                  break;
               case 18:
                  this.bitField0_ |= 2;
                  this.message_ = input.readBytes();
                  break;
               default:
                  if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         /**
          * No required fields, so the builder is always complete.
          */
         public final boolean isInitialized() {
            return true;
         }

         public boolean hasReceiverNumber() {
            return (this.bitField0_ & 1) == 1;
         }

         /**
          * Decodes stored bytes as UTF-8 and keeps the resulting String, so later calls return it
          * directly.
          */
         public String getReceiverNumber() {
            Object ref = this.receiverNumber_;
            if (!(ref instanceof String)) {
               String s = ((ByteString)ref).toStringUtf8();
               this.receiverNumber_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         /**
          * Rejects null and sets bit 1 before storing the String.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder setReceiverNumber(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.receiverNumber_ = value;
               return this;
            }
         }

         /**
          * Clears bit 1 and takes the default instance's value, which initFields set to an empty
          * String.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder clearReceiverNumber() {
            this.bitField0_ &= -2;
            this.receiverNumber_ = SmsSendMessageRequest.getDefaultInstance().getReceiverNumber();
            return this;
         }

         /**
          * Stores the bytes as given and marks the field present. They are decoded only when
          * getReceiverNumber is called.
          */
         public void setReceiverNumber(ByteString value) {
            this.bitField0_ |= 1;
            this.receiverNumber_ = value;
         }

         public boolean hasMessage() {
            return (this.bitField0_ & 2) == 2;
         }

         /**
          * Decodes stored bytes once and replaces them with the String.
          */
         public String getMessage() {
            Object ref = this.message_;
            if (!(ref instanceof String)) {
               String s = ((ByteString)ref).toStringUtf8();
               this.message_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         /**
          * Rejects null, sets bit 2 and stores the String.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder setMessage(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.message_ = value;
               return this;
            }
         }

         /**
          * Clears bit 2 and restores the default instance's empty value.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder clearMessage() {
            this.bitField0_ &= -3;
            this.message_ = SmsSendMessageRequest.getDefaultInstance().getMessage();
            return this;
         }

         /**
          * Stores raw bytes and sets bit 2. Decoding waits until getMessage.
          */
         public void setMessage(ByteString value) {
            this.bitField0_ |= 2;
            this.message_ = value;
         }
      }
   }

   /**
    * Read-only view shared by SmsSendMessageRequest and its Builder.
    */
   public interface SmsSendMessageRequestOrBuilder extends MessageLiteOrBuilder {
      boolean hasReceiverNumber();

      String getReceiverNumber();

      boolean hasMessage();

      String getMessage();
   }

   /**
    * Envelope with five optional sub-messages, one per message type above, under fields 1 to 5,
    * with presence bits 1, 2, 4, 8 and 16. Nothing in this class limits how many are set at once.
    * Several may be present together, and each is written and parsed on its own.
    */
   public static final class SmsNotificationService extends GeneratedMessageLite implements SmsNotificationServiceOrBuilder {
      public static final SmsNotificationService defaultInstance = new SmsNotificationService(true);
      /**
       * Bit values 1, 2, 4, 8 and 16 mark fields 1 to 5 as present, in declaration order.
       */
      public int bitField0_;
      public static final int SMS_SEND_MESSAGE_REQUEST_FIELD_NUMBER = 1;
      public SmsSendMessageRequest smsSendMessageRequest_;
      public static final int SMS_SEND_MESSAGE_RESPONSE_FIELD_NUMBER = 2;
      public SmsSendMessageResponse smsSendMessageResponse_;
      public static final int SMS_CANNED_LIST_CHANGED_NOTIFICATION_FIELD_NUMBER = 3;
      public SmsCannedListChangedNotification smsCannedListChangedNotification_;
      public static final int SMS_CANNED_LIST_REQUEST_FIELD_NUMBER = 4;
      public SmsCannedListRequest smsCannedListRequest_;
      public static final int SMS_CANNED_LIST_RESPONSE_FIELD_NUMBER = 5;
      public SmsCannedListResponse smsCannedListResponse_;
      public byte memoizedIsInitialized = -1;
      public int memoizedSerializedSize = -1;
      public static final long serialVersionUID = 0L;

      private SmsNotificationService(com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder builder) {
         super(builder);
      }

      /**
       * Used only for defaultInstance. All five sub-message fields stay null until initFields
       * runs.
       */
      public SmsNotificationService(boolean noInit) {
      }

      public static SmsNotificationService getDefaultInstance() {
         return defaultInstance;
      }

      public SmsNotificationService getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Sub-message getters return a default instance when the field is unset, so presence must be
       * checked through these has methods, not through null.
       */
      public boolean hasSmsSendMessageRequest() {
         return (this.bitField0_ & 1) == 1;
      }

      public SmsSendMessageRequest getSmsSendMessageRequest() {
         return this.smsSendMessageRequest_;
      }

      public boolean hasSmsSendMessageResponse() {
         return (this.bitField0_ & 2) == 2;
      }

      public SmsSendMessageResponse getSmsSendMessageResponse() {
         return this.smsSendMessageResponse_;
      }

      public boolean hasSmsCannedListChangedNotification() {
         return (this.bitField0_ & 4) == 4;
      }

      public SmsCannedListChangedNotification getSmsCannedListChangedNotification() {
         return this.smsCannedListChangedNotification_;
      }

      public boolean hasSmsCannedListRequest() {
         return (this.bitField0_ & 8) == 8;
      }

      public SmsCannedListRequest getSmsCannedListRequest() {
         return this.smsCannedListRequest_;
      }

      public boolean hasSmsCannedListResponse() {
         return (this.bitField0_ & 16) == 16;
      }

      public SmsCannedListResponse getSmsCannedListResponse() {
         return this.smsCannedListResponse_;
      }

      /**
       * Fills each field with that type's default instance, so the default envelope's getters
       * never return null.
       */
      private void initFields() {
         this.smsSendMessageRequest_ = SmsSendMessageRequest.getDefaultInstance();
         this.smsSendMessageResponse_ = SmsSendMessageResponse.getDefaultInstance();
         this.smsCannedListChangedNotification_ = SmsCannedListChangedNotification.getDefaultInstance();
         this.smsCannedListRequest_ = SmsCannedListRequest.getDefaultInstance();
         this.smsCannedListResponse_ = SmsCannedListResponse.getDefaultInstance();
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes the present sub-messages in field order 1 to 5. Each nested size was cached by the
       * getSerializedSize call at the start and is used as its length prefix.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.smsSendMessageRequest_);
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(2, this.smsSendMessageResponse_);
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeMessage(3, this.smsCannedListChangedNotification_);
         }

         if ((this.bitField0_ & 8) == 8) {
            output.writeMessage(4, this.smsCannedListRequest_);
         }

         if ((this.bitField0_ & 16) == 16) {
            output.writeMessage(5, this.smsCannedListResponse_);
         }

      }

      /**
       * Worked example: only an SmsSendMessageResponse with GENERIC_ERROR is set. Its own size is
       * 2, so computeMessageSize(2, ...) gives 1 tag + 1 length + 2 = 4. An envelope with nothing
       * set has size 0.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeMessageSize(1, this.smsSendMessageRequest_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeMessageSize(2, this.smsSendMessageResponse_);
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeMessageSize(3, this.smsCannedListChangedNotification_);
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeMessageSize(4, this.smsCannedListRequest_);
            }

            if ((this.bitField0_ & 16) == 16) {
               size += CodedOutputStream.computeMessageSize(5, this.smsCannedListResponse_);
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static SmsNotificationService parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsNotificationService parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsNotificationService parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static SmsNotificationService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static SmsNotificationService parseFrom(InputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsNotificationService parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static SmsNotificationService parseDelimitedFrom(InputStream input) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static SmsNotificationService parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static SmsNotificationService parseFrom(CodedInputStream input) throws IOException {
         return ((com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static SmsNotificationService parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder newBuilder() {
         return com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder.create();
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder newBuilderForType() {
         return newBuilder();
      }

      public static com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder newBuilder(SmsNotificationService prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Fills the default envelope with the five default sub-messages after defaultInstance has
         // been created.
         defaultInstance.initFields();
      }

      /**
       * Builder with one presence bit per sub-message (1, 2, 4, 8, 16) and no lists of its own.
       * Sub-messages are stored as built messages and replaced or merged, never changed in place.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SmsNotificationService, com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder> implements SmsNotificationServiceOrBuilder {
         public int bitField0_;
         public SmsSendMessageRequest smsSendMessageRequest_;
         public SmsSendMessageResponse smsSendMessageResponse_;
         public SmsCannedListChangedNotification smsCannedListChangedNotification_;
         public SmsCannedListRequest smsCannedListRequest_;
         public SmsCannedListResponse smsCannedListResponse_;

         /**
          * Starts every field at its type's default instance. The merge methods rely on this to
          * tell a field that was never set apart from one holding content.
          */
         public Builder() {
            this.smsSendMessageRequest_ = SmsSendMessageRequest.getDefaultInstance();
            this.smsSendMessageResponse_ = SmsSendMessageResponse.getDefaultInstance();
            this.smsCannedListChangedNotification_ = SmsCannedListChangedNotification.getDefaultInstance();
            this.smsCannedListRequest_ = SmsCannedListRequest.getDefaultInstance();
            this.smsCannedListResponse_ = SmsCannedListResponse.getDefaultInstance();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder create() {
            return new com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder();
         }

         /**
          * Masks -2, -3, -5, -9 and -17 are the complements of 1, 2, 4, 8 and 16. Each clears one
          * presence bit as its field goes back to the default instance.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder clear() {
            super.clear();
            this.smsSendMessageRequest_ = SmsSendMessageRequest.getDefaultInstance();
            this.bitField0_ &= -2;
            this.smsSendMessageResponse_ = SmsSendMessageResponse.getDefaultInstance();
            this.bitField0_ &= -3;
            this.smsCannedListChangedNotification_ = SmsCannedListChangedNotification.getDefaultInstance();
            this.bitField0_ &= -5;
            this.smsCannedListRequest_ = SmsCannedListRequest.getDefaultInstance();
            this.bitField0_ &= -9;
            this.smsCannedListResponse_ = SmsCannedListResponse.getDefaultInstance();
            this.bitField0_ &= -17;
            return this;
         }

         /**
          * Builds a partial envelope and merges it into a new builder. Set sub-messages are then
          * shared by reference, which is harmless because this builder only replaces them.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public SmsNotificationService getDefaultInstanceForType() {
            return SmsNotificationService.getDefaultInstance();
         }

         public SmsNotificationService build() {
            SmsNotificationService result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Used by the parse methods. The check cannot fail because nothing here is required.
          */
         private SmsNotificationService buildParsed() throws InvalidProtocolBufferException {
            SmsNotificationService result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Trace: bitField0_ of 10 (8 | 2) copies bits 2 and 8, so the result has
          * SmsSendMessageResponse and SmsCannedListRequest present. The sub-message references are
          * copied as they are.
          */
         public SmsNotificationService buildPartial() {
            SmsNotificationService result = new SmsNotificationService(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.smsSendMessageRequest_ = this.smsSendMessageRequest_;
            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.smsSendMessageResponse_ = this.smsSendMessageResponse_;
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.smsCannedListChangedNotification_ = this.smsCannedListChangedNotification_;
            if ((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 8;
            }

            result.smsCannedListRequest_ = this.smsCannedListRequest_;
            if ((from_bitField0_ & 16) == 16) {
               to_bitField0_ |= 16;
            }

            result.smsCannedListResponse_ = this.smsCannedListResponse_;
            result.bitField0_ = to_bitField0_;
            return result;
         }

         /**
          * Uses the merge methods instead of the setters, so a sub-message present on both sides
          * is combined field by field rather than replaced.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder mergeFrom(SmsNotificationService other) {
            if (other == SmsNotificationService.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasSmsSendMessageRequest()) {
                  this.mergeSmsSendMessageRequest(other.getSmsSendMessageRequest());
               }

               if (other.hasSmsSendMessageResponse()) {
                  this.mergeSmsSendMessageResponse(other.getSmsSendMessageResponse());
               }

               if (other.hasSmsCannedListChangedNotification()) {
                  this.mergeSmsCannedListChangedNotification(other.getSmsCannedListChangedNotification());
               }

               if (other.hasSmsCannedListRequest()) {
                  this.mergeSmsCannedListRequest(other.getSmsCannedListRequest());
               }

               if (other.hasSmsCannedListResponse()) {
                  this.mergeSmsCannedListResponse(other.getSmsCannedListResponse());
               }

               return this;
            }
         }

         /**
          * Tags 10, 18, 26, 34 and 42 are fields 1 to 5, all length-delimited. When a field occurs
          * again, the sub-builder is first seeded with the current value, so the occurrences
          * merge. For example, field 4 sent twice with [PHONE_CALL_RESPONSE] and then
          * [SMS_MESSAGE_RESPONSE] ends as both entries in order.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 10: {
                  com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder subBuilder = SmsSendMessageRequest.newBuilder();
                  if (this.hasSmsSendMessageRequest()) {
                     subBuilder.mergeFrom(this.getSmsSendMessageRequest());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  // buildPartial skips the nested initialization check. The setter then replaces
                  // the stored value and sets bit 1.
                  this.setSmsSendMessageRequest(subBuilder.buildPartial());
                  break;
               }
               case 18: {
                  com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder subBuilder = SmsSendMessageResponse.newBuilder();
                  if (this.hasSmsSendMessageResponse()) {
                     subBuilder.mergeFrom(this.getSmsSendMessageResponse());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  this.setSmsSendMessageResponse(subBuilder.buildPartial());
                  break;
               }
               case 26: {
                  com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder subBuilder = SmsCannedListChangedNotification.newBuilder();
                  if (this.hasSmsCannedListChangedNotification()) {
                     subBuilder.mergeFrom(this.getSmsCannedListChangedNotification());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  this.setSmsCannedListChangedNotification(subBuilder.buildPartial());
                  break;
               }
               case 34: {
                  com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder subBuilder = SmsCannedListRequest.newBuilder();
                  if (this.hasSmsCannedListRequest()) {
                     subBuilder.mergeFrom(this.getSmsCannedListRequest());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  this.setSmsCannedListRequest(subBuilder.buildPartial());
                  break;
               }
               case 42: {
                  com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder subBuilder = SmsCannedListResponse.newBuilder();
                  if (this.hasSmsCannedListResponse()) {
                     subBuilder.mergeFrom(this.getSmsCannedListResponse());
                  }

                  input.readMessage(subBuilder, extensionRegistry);
                  this.setSmsCannedListResponse(subBuilder.buildPartial());
                  break;
               }
               // Unknown tags are skipped. The loop ends when readTag returns 0 or
               // parseUnknownField returns false.
               default:
                  if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         /**
          * No field is required, so the builder is always complete.
          */
         public final boolean isInitialized() {
            return true;
         }

         public boolean hasSmsSendMessageRequest() {
            return (this.bitField0_ & 1) == 1;
         }

         public SmsSendMessageRequest getSmsSendMessageRequest() {
            return this.smsSendMessageRequest_;
         }

         /**
          * Rejects null and replaces any earlier value outright; use the merge method to combine
          * instead.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder setSmsSendMessageRequest(SmsSendMessageRequest value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.smsSendMessageRequest_ = value;
               this.bitField0_ |= 1;
               return this;
            }
         }

         /**
          * Calls build() on the given builder now, so later changes to that builder are not
          * reflected here.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder setSmsSendMessageRequest(com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageRequest.Builder builderForValue) {
            this.smsSendMessageRequest_ = builderForValue.build();
            this.bitField0_ |= 1;
            return this;
         }

         /**
          * If field 1 is set and is not the default instance, the two values are combined. For
          * example, a stored request with only receiverNumber merged with one holding only message
          * gives both fields. Otherwise value is stored as is. Bit 1 is set in both cases.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder mergeSmsSendMessageRequest(SmsSendMessageRequest value) {
            if ((this.bitField0_ & 1) == 1 && this.smsSendMessageRequest_ != SmsSendMessageRequest.getDefaultInstance()) {
               this.smsSendMessageRequest_ = SmsSendMessageRequest.newBuilder(this.smsSendMessageRequest_).mergeFrom(value).buildPartial();
            } else {
               this.smsSendMessageRequest_ = value;
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * Puts the default instance back and clears bit 1, so writeTo omits field 1.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder clearSmsSendMessageRequest() {
            this.smsSendMessageRequest_ = SmsSendMessageRequest.getDefaultInstance();
            this.bitField0_ &= -2;
            return this;
         }

         public boolean hasSmsSendMessageResponse() {
            return (this.bitField0_ & 2) == 2;
         }

         public SmsSendMessageResponse getSmsSendMessageResponse() {
            return this.smsSendMessageResponse_;
         }

         /**
          * Rejects null and replaces the stored response, setting bit 2.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder setSmsSendMessageResponse(SmsSendMessageResponse value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.smsSendMessageResponse_ = value;
               this.bitField0_ |= 2;
               return this;
            }
         }

         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder setSmsSendMessageResponse(com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse.Builder builderForValue) {
            this.smsSendMessageResponse_ = builderForValue.build();
            this.bitField0_ |= 2;
            return this;
         }

         /**
          * Combines with an already set, non-default response. There the incoming status wins only
          * if it is set. Otherwise value replaces the field, and bit 2 is set either way.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder mergeSmsSendMessageResponse(SmsSendMessageResponse value) {
            if ((this.bitField0_ & 2) == 2 && this.smsSendMessageResponse_ != SmsSendMessageResponse.getDefaultInstance()) {
               this.smsSendMessageResponse_ = SmsSendMessageResponse.newBuilder(this.smsSendMessageResponse_).mergeFrom(value).buildPartial();
            } else {
               this.smsSendMessageResponse_ = value;
            }

            this.bitField0_ |= 2;
            return this;
         }

         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder clearSmsSendMessageResponse() {
            this.smsSendMessageResponse_ = SmsSendMessageResponse.getDefaultInstance();
            this.bitField0_ &= -3;
            return this;
         }

         public boolean hasSmsCannedListChangedNotification() {
            return (this.bitField0_ & 4) == 4;
         }

         public SmsCannedListChangedNotification getSmsCannedListChangedNotification() {
            return this.smsCannedListChangedNotification_;
         }

         /**
          * Rejects null and replaces the stored notification, setting bit 4.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder setSmsCannedListChangedNotification(SmsCannedListChangedNotification value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.smsCannedListChangedNotification_ = value;
               this.bitField0_ |= 4;
               return this;
            }
         }

         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder setSmsCannedListChangedNotification(com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListChangedNotification.Builder builderForValue) {
            this.smsCannedListChangedNotification_ = builderForValue.build();
            this.bitField0_ |= 4;
            return this;
         }

         /**
          * With a set, non-default notification, merging appends value's changed types after the
          * existing ones. Otherwise value is stored directly. Bit 4 is set in both cases.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder mergeSmsCannedListChangedNotification(SmsCannedListChangedNotification value) {
            if ((this.bitField0_ & 4) == 4 && this.smsCannedListChangedNotification_ != SmsCannedListChangedNotification.getDefaultInstance()) {
               this.smsCannedListChangedNotification_ = SmsCannedListChangedNotification.newBuilder(this.smsCannedListChangedNotification_).mergeFrom(value).buildPartial();
            } else {
               this.smsCannedListChangedNotification_ = value;
            }

            this.bitField0_ |= 4;
            return this;
         }

         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder clearSmsCannedListChangedNotification() {
            this.smsCannedListChangedNotification_ = SmsCannedListChangedNotification.getDefaultInstance();
            this.bitField0_ &= -5;
            return this;
         }

         public boolean hasSmsCannedListRequest() {
            return (this.bitField0_ & 8) == 8;
         }

         public SmsCannedListRequest getSmsCannedListRequest() {
            return this.smsCannedListRequest_;
         }

         /**
          * Rejects null and replaces the stored request, setting bit 8.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder setSmsCannedListRequest(SmsCannedListRequest value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.smsCannedListRequest_ = value;
               this.bitField0_ |= 8;
               return this;
            }
         }

         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder setSmsCannedListRequest(com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListRequest.Builder builderForValue) {
            this.smsCannedListRequest_ = builderForValue.build();
            this.bitField0_ |= 8;
            return this;
         }

         /**
          * A set, non-default request gets value's requested types appended, so
          * [PHONE_CALL_RESPONSE] plus [SMS_MESSAGE_RESPONSE] gives both. Otherwise value replaces
          * it. Bit 8 is set in both cases.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder mergeSmsCannedListRequest(SmsCannedListRequest value) {
            if ((this.bitField0_ & 8) == 8 && this.smsCannedListRequest_ != SmsCannedListRequest.getDefaultInstance()) {
               this.smsCannedListRequest_ = SmsCannedListRequest.newBuilder(this.smsCannedListRequest_).mergeFrom(value).buildPartial();
            } else {
               this.smsCannedListRequest_ = value;
            }

            this.bitField0_ |= 8;
            return this;
         }

         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder clearSmsCannedListRequest() {
            this.smsCannedListRequest_ = SmsCannedListRequest.getDefaultInstance();
            this.bitField0_ &= -9;
            return this;
         }

         public boolean hasSmsCannedListResponse() {
            return (this.bitField0_ & 16) == 16;
         }

         public SmsCannedListResponse getSmsCannedListResponse() {
            return this.smsCannedListResponse_;
         }

         /**
          * Rejects null and replaces the stored response, setting bit 16.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder setSmsCannedListResponse(SmsCannedListResponse value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.smsCannedListResponse_ = value;
               this.bitField0_ |= 16;
               return this;
            }
         }

         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder setSmsCannedListResponse(com.garmin.proto.generated.GDISmsNotificationProto.SmsCannedListResponse.Builder builderForValue) {
            this.smsCannedListResponse_ = builderForValue.build();
            this.bitField0_ |= 16;
            return this;
         }

         /**
          * A set, non-default response is combined with value: status is overwritten if value has
          * one, and lists are appended. Otherwise value is stored directly. Bit 16 is set either
          * way.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder mergeSmsCannedListResponse(SmsCannedListResponse value) {
            if ((this.bitField0_ & 16) == 16 && this.smsCannedListResponse_ != SmsCannedListResponse.getDefaultInstance()) {
               this.smsCannedListResponse_ = SmsCannedListResponse.newBuilder(this.smsCannedListResponse_).mergeFrom(value).buildPartial();
            } else {
               this.smsCannedListResponse_ = value;
            }

            this.bitField0_ |= 16;
            return this;
         }

         /**
          * -17 is ~16 and clears the last presence bit while the field returns to the default
          * instance.
          */
         public com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder clearSmsCannedListResponse() {
            this.smsCannedListResponse_ = SmsCannedListResponse.getDefaultInstance();
            this.bitField0_ &= -17;
            return this;
         }
      }
   }

   /**
    * Read-only view shared by SmsNotificationService and its Builder.
    */
   public interface SmsNotificationServiceOrBuilder extends MessageLiteOrBuilder {
      boolean hasSmsSendMessageRequest();

      SmsSendMessageRequest getSmsSendMessageRequest();

      boolean hasSmsSendMessageResponse();

      SmsSendMessageResponse getSmsSendMessageResponse();

      boolean hasSmsCannedListChangedNotification();

      SmsCannedListChangedNotification getSmsCannedListChangedNotification();

      boolean hasSmsCannedListRequest();

      SmsCannedListRequest getSmsCannedListRequest();

      boolean hasSmsCannedListResponse();

      SmsCannedListResponse getSmsCannedListResponse();
   }

   /**
    * Kind of canned list, used as SmsCannedList's type and as the elements of the request and
    * changed-notification lists. getNumber returns the second constructor argument, 0 or 1, and
    * that number is what goes on the wire.
    */
   public static enum CannedListType implements com.google.protobuf.Internal.EnumLite {
      PHONE_CALL_RESPONSE(0, 0),
      SMS_MESSAGE_RESPONSE(1, 1);

      public static final int PHONE_CALL_RESPONSE_VALUE = 0;
      public static final int SMS_MESSAGE_RESPONSE_VALUE = 1;
      /**
       * Maps wire numbers to constants through valueOf, so unknown numbers map to null.
       */
      public static Internal.EnumLiteMap<CannedListType> internalValueMap = new Internal.EnumLiteMap<CannedListType>() {
         public CannedListType findValueByNumber(int number) {
            return CannedListType.valueOf(number);
         }
      };
      public final int value;

      public final int getNumber() {
         return this.value;
      }

      /**
       * Returns null for any number other than 0 or 1. Every parser in this file checks for that
       * null and drops the value instead of storing it.
       */
      public static CannedListType valueOf(int value) {
         switch(value) {
         case 0:
            return PHONE_CALL_RESPONSE;
         case 1:
            return SMS_MESSAGE_RESPONSE;
         default:
            return null;
         }
      }

      public static Internal.EnumLiteMap<CannedListType> internalGetValueMap() {
         return internalValueMap;
      }

      private CannedListType(int index, int value) {
         this.value = value;
      }
   }
}
