/*
 * Defines lite Protocol Buffers message types for a find-my-watch exchange: an envelope message
 * with four optional slots (find request, find response, cancel request, cancel response), the
 * payload messages that fill them, and a status enum whose wire numbers are 0, 100 and 200. Each
 * message is immutable once built and is produced by its nested Builder. The static parseFrom and
 * parseDelimitedFrom methods create a Builder, merge wire bytes into it through
 * mergeFrom(CodedInputStream, ...), and finish with buildParsed. Presence of each optional field
 * is kept in a bitField0_ mask that writeTo and getSerializedSize consult, so only set fields
 * reach the wire. Every message type keeps a shared default instance, built in a static block,
 * which getters fall back to and which merge logic recognises by identity.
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

public final class GDIFindMyWatch {
   /**
    * Adds nothing to the registry, because none of the message types shown declares extensions;
    * callers that pass a registry to parseFrom get the same result as without one.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   /**
    * Envelope message with four optional nested-message fields, numbered 1 to 4, each owning one
    * presence bit of bitField0_ (1, 2, 4 and 8 in field order). Fields 2 and 4 both hold a
    * FindMyWatchResponse, so the same status payload type carries the find answer and the cancel
    * answer.
    */
   public static final class FindMyWatchService extends GeneratedMessageLite implements GDIFindMyWatch.FindMyWatchServiceOrBuilder {
      public static final long serialVersionUID = 0L;
      public static final GDIFindMyWatch.FindMyWatchService defaultInstance;
      public static final int FIND_REQUEST_FIELD_NUMBER = 1;
      public static final int FIND_RESPONSE_FIELD_NUMBER = 2;
      public static final int CANCEL_REQUEST_FIELD_NUMBER = 3;
      public static final int CANCEL_RESPONSE_FIELD_NUMBER = 4;
      /**
       * Presence mask: bit 1 is findRequest_, 2 findResponse_, 4 cancelRequest_, 8
       * cancelResponse_. A getter still returns an object when its bit is clear (that type's
       * default instance), so only the has* methods tell an unset field from one set to default
       * values.
       */
      public int bitField0_;
      public GDIFindMyWatch.FindMyWatchRequest findRequest_;
      public GDIFindMyWatch.FindMyWatchResponse findResponse_;
      public GDIFindMyWatch.FindMyWatchCancelRequest cancelRequest_;
      public GDIFindMyWatch.FindMyWatchResponse cancelResponse_;
      /**
       * Sentinel -1 means not yet checked; isInitialized replaces it with 1 on first call and
       * answers from it afterwards.
       */
      public byte memoizedIsInitialized;
      /**
       * Sentinel -1 means not yet computed; getSerializedSize fills it on the first call and
       * returns the cached number on every later call, including the one writeTo makes.
       */
      public int memoizedSerializedSize;

      /**
       * Reached only from Builder.buildPartial, which then writes the four slots and the presence
       * mask straight into the new instance.
       */
      private FindMyWatchService(GDIFindMyWatch.FindMyWatchService.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      /**
       * Used for the default instance in the static block; the four slots stay null until
       * initFields runs right after this constructor.
       */
      public FindMyWatchService(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static GDIFindMyWatch.FindMyWatchService getDefaultInstance() {
         return defaultInstance;
      }

      public GDIFindMyWatch.FindMyWatchService getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Points each slot at its type's default instance, so getters on the default envelope return
       * empty messages rather than null while every presence bit stays 0.
       */
      private void initFields() {
         this.findRequest_ = GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance();
         this.findResponse_ = GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance();
         this.cancelRequest_ = GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance();
         this.cancelResponse_ = GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance();
      }

      /**
       * Reads bit 1 of the mask; it is true only if the builder this message came from set, merged
       * or parsed field 1.
       */
      public boolean hasFindRequest() {
         return (this.bitField0_ & 1) == 1;
      }

      /**
       * When field 1 is absent this returns the FindMyWatchRequest default instance, whose
       * getTimeout reports 60 while its hasTimeout is false.
       */
      public GDIFindMyWatch.FindMyWatchRequest getFindRequest() {
         return this.findRequest_;
      }

      public boolean hasFindResponse() {
         return (this.bitField0_ & 2) == 2;
      }

      public GDIFindMyWatch.FindMyWatchResponse getFindResponse() {
         return this.findResponse_;
      }

      public boolean hasCancelRequest() {
         return (this.bitField0_ & 4) == 4;
      }

      public GDIFindMyWatch.FindMyWatchCancelRequest getCancelRequest() {
         return this.cancelRequest_;
      }

      public boolean hasCancelResponse() {
         return (this.bitField0_ & 8) == 8;
      }

      public GDIFindMyWatch.FindMyWatchResponse getCancelResponse() {
         return this.cancelResponse_;
      }

      /**
       * None of these messages has required fields, so the first call stores 1 and every call
       * returns true; build and buildParsed therefore never throw for missing fields.
       */
      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == -1) {
            this.memoizedIsInitialized = 1;
            return true;
         } else {
            return initialized == 1;
         }
      }

      /**
       * getSerializedSize runs first so this message's size and the cached sizes of its nested
       * messages are ready before writeMessage writes each length prefix. Fields go out in
       * field-number order and only when their bit is set; with a mask of 0 nothing is written.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.findRequest_);
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(2, this.findResponse_);
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeMessage(3, this.cancelRequest_);
         }

         if ((this.bitField0_ & 8) == 8) {
            output.writeMessage(4, this.cancelResponse_);
         }

      }

      /**
       * Each present field costs tag bytes plus a length prefix plus the nested body. Example:
       * only field 1 set, holding a request with timeout 60 set, whose body is 2 bytes; field 1
       * then costs 1 tag byte + 1 length byte + 2 = 4, and 4 is cached and returned.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size = 0 + CodedOutputStream.computeMessageSize(1, this.findRequest_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeMessageSize(2, this.findResponse_);
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeMessageSize(3, this.cancelRequest_);
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeMessageSize(4, this.cancelResponse_);
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      /**
       * Java serialization is handed to the replacement object from the library superclass rather
       * than writing this class's public fields directly.
       */
      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      /**
       * Each parseFrom overload follows one path: a fresh Builder, mergeFrom over the whole input,
       * then buildParsed. Malformed bytes make mergeFrom throw InvalidProtocolBufferException; a
       * result that failed its initialization check would be reported as the same exception type.
       */
      public static GDIFindMyWatch.FindMyWatchService parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchService.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchService parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchService.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchService parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchService.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchService.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchService parseFrom(InputStream input) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchService.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchService parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchService.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes; when the stream is already
       * at its end mergeDelimitedFrom returns false and this returns null, so a loop reading
       * several messages stops on null.
       */
      public static GDIFindMyWatch.FindMyWatchService parseDelimitedFrom(InputStream input) throws IOException {
         GDIFindMyWatch.FindMyWatchService.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static GDIFindMyWatch.FindMyWatchService parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GDIFindMyWatch.FindMyWatchService.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static GDIFindMyWatch.FindMyWatchService parseFrom(CodedInputStream input) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchService.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchService parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         // Calls the Builder's own stream mergeFrom directly, which already returns this Builder
         // type, so no cast is needed before buildParsed.
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchService.Builder newBuilder() {
         return GDIFindMyWatch.FindMyWatchService.Builder.create();
      }

      public GDIFindMyWatch.FindMyWatchService.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Copies only the fields set on prototype into a fresh builder; unset fields keep their
       * defaults and their bits stay clear.
       */
      public static GDIFindMyWatch.FindMyWatchService.Builder newBuilder(GDIFindMyWatch.FindMyWatchService prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      /**
       * Gives an editable copy; the builder holds references to the same immutable nested
       * messages, and its setters replace those references instead of changing this message.
       */
      public GDIFindMyWatch.FindMyWatchService.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // The default instance gets its slot values from initFields but a mask of 0, so every
         // has* is false; Builder.mergeFrom returns at once when handed this exact object.
         defaultInstance = new GDIFindMyWatch.FindMyWatchService(true);
         defaultInstance.initFields();
      }

      /**
       * Mutable counterpart with the same four slots and mask. Setters and merges set a field's
       * bit, clear methods reset it, and buildPartial copies the slots and bits into a new
       * immutable envelope.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<GDIFindMyWatch.FindMyWatchService, GDIFindMyWatch.FindMyWatchService.Builder> implements GDIFindMyWatch.FindMyWatchServiceOrBuilder {
         public int bitField0_;
         public GDIFindMyWatch.FindMyWatchRequest findRequest_;
         public GDIFindMyWatch.FindMyWatchResponse findResponse_;
         public GDIFindMyWatch.FindMyWatchCancelRequest cancelRequest_;
         public GDIFindMyWatch.FindMyWatchResponse cancelResponse_;

         /**
          * Starts every slot at its type's default instance, so getters on a fresh builder never
          * return null while all bits are still 0.
          */
         public Builder() {
            this.findRequest_ = GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance();
            this.findResponse_ = GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance();
            this.cancelRequest_ = GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance();
            this.cancelResponse_ = GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static GDIFindMyWatch.FindMyWatchService.Builder create() {
            return new GDIFindMyWatch.FindMyWatchService.Builder();
         }

         /**
          * The masks -2, -3, -5 and -9 are ~1, ~2, ~4 and ~8, each clearing one presence bit and
          * keeping the rest. Example: mask 11 (fields 1, 2 and 4 set) becomes 10, then 8, then 8,
          * then 0.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder clear() {
            super.clear();
            this.findRequest_ = GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance();
            this.bitField0_ &= -2;
            this.findResponse_ = GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance();
            this.bitField0_ &= -3;
            this.cancelRequest_ = GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance();
            this.bitField0_ &= -5;
            this.cancelResponse_ = GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance();
            this.bitField0_ &= -9;
            return this;
         }

         /**
          * Goes through a built message, so the clone shares the same immutable nested messages
          * with this builder but has its own slots and mask; later edits to one do not show in the
          * other.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public GDIFindMyWatch.FindMyWatchService getDefaultInstanceForType() {
            return GDIFindMyWatch.FindMyWatchService.getDefaultInstance();
         }

         /**
          * Because isInitialized always returns true for these messages, the exception branch is
          * not taken and build returns the same result as buildPartial.
          */
         public GDIFindMyWatch.FindMyWatchService build() {
            GDIFindMyWatch.FindMyWatchService result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Used by the parse paths so an initialization failure would surface as
          * InvalidProtocolBufferException, the checked type the parse methods declare, rather than
          * an unchecked exception.
          */
         private GDIFindMyWatch.FindMyWatchService buildParsed() throws InvalidProtocolBufferException {
            GDIFindMyWatch.FindMyWatchService result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Copies every slot whatever its bit and copies the bits separately; an unset slot
          * already holds its default instance, so the has* answer on the result comes only from
          * the mask. Example: builder mask 5 (fields 1 and 3) gives toBits 1 | 4 = 5. The builder
          * remains usable afterwards.
          */
         public GDIFindMyWatch.FindMyWatchService buildPartial() {
            GDIFindMyWatch.FindMyWatchService result = new GDIFindMyWatch.FindMyWatchService(this);
            int fromBits = this.bitField0_;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
               toBits = 0 | 1;
            }

            result.findRequest_ = this.findRequest_;
            if ((fromBits & 2) == 2) {
               toBits |= 2;
            }

            result.findResponse_ = this.findResponse_;
            if ((fromBits & 4) == 4) {
               toBits |= 4;
            }

            result.cancelRequest_ = this.cancelRequest_;
            if ((fromBits & 8) == 8) {
               toBits |= 8;
            }

            result.cancelResponse_ = this.cancelResponse_;
            result.bitField0_ = toBits;
            return result;
         }

         /**
          * Looks only at fields whose bits are set on other; the identity check skips all four
          * tests when the source is the shared default instance. Nested fields go through the
          * merge* methods, so a field already set here is combined with the incoming one rather
          * than replaced.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder mergeFrom(GDIFindMyWatch.FindMyWatchService other) {
            if (other == GDIFindMyWatch.FindMyWatchService.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasFindRequest()) {
                  this.mergeFindRequest(other.getFindRequest());
               }

               if (other.hasFindResponse()) {
                  this.mergeFindResponse(other.getFindResponse());
               }

               if (other.hasCancelRequest()) {
                  this.mergeCancelRequest(other.getCancelRequest());
               }

               if (other.hasCancelResponse()) {
                  this.mergeCancelResponse(other.getCancelResponse());
               }

               return this;
            }
         }

         /**
          * Always true on the builder side as well, since there are no required fields to wait for
          * before building.
          */
         public final boolean isInitialized() {
            return true;
         }

         /**
          * Reads tags until readTag returns 0, at the end of input or of the enclosing
          * length-limited message. Before each known nested field is read, its current value is
          * loaded into a fresh builder, so a field repeated on the wire merges into the earlier
          * copy: two field-1 entries, the first with timeout 30 and the second empty, leave
          * timeout 30 set.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while (true) {
               while (true) {
                  int tag = input.readTag();
                  // tags are (field number << 3) | wire type 2 for fields 1..4
                  switch (tag) {
                     case 0:
                        return this;
                     // Tag 10 is field 1; the merged result is stored through setFindRequest,
                     // which also sets bit 1.
                     case 10:
                        GDIFindMyWatch.FindMyWatchRequest.Builder findRequestBuilder = GDIFindMyWatch.FindMyWatchRequest.newBuilder();
                        if (this.hasFindRequest()) {
                           findRequestBuilder.mergeFrom(this.getFindRequest());
                        }

                        // readMessage reads the length prefix and merges exactly that many bytes
                        // into the nested builder, so the nested parse stops at its own boundary
                        // and the outer loop resumes after it.
                        input.readMessage(findRequestBuilder, extensionRegistry);
                        this.setFindRequest(findRequestBuilder.buildPartial());
                        break;
                     // Tag 18 is field 2, handled with the same load, merge and set steps as field
                     // 1.
                     case 18:
                        GDIFindMyWatch.FindMyWatchResponse.Builder findResponseBuilder = GDIFindMyWatch.FindMyWatchResponse.newBuilder();
                        if (this.hasFindResponse()) {
                           findResponseBuilder.mergeFrom(this.getFindResponse());
                        }

                        input.readMessage(findResponseBuilder, extensionRegistry);
                        this.setFindResponse(findResponseBuilder.buildPartial());
                        break;
                     // Tag 26 is field 3. The cancel request has no fields, so the nested read
                     // only consumes and skips its bytes, yet setCancelRequest still sets bit 4,
                     // which is how its arrival is recorded.
                     case 26:
                        GDIFindMyWatch.FindMyWatchCancelRequest.Builder cancelRequestBuilder = GDIFindMyWatch.FindMyWatchCancelRequest.newBuilder();
                        if (this.hasCancelRequest()) {
                           cancelRequestBuilder.mergeFrom(this.getCancelRequest());
                        }

                        input.readMessage(cancelRequestBuilder, extensionRegistry);
                        this.setCancelRequest(cancelRequestBuilder.buildPartial());
                        break;
                     // Tag 34 is field 4, parsed with the FindMyWatchResponse builder exactly like
                     // field 2.
                     case 34:
                        GDIFindMyWatch.FindMyWatchResponse.Builder cancelResponseBuilder = GDIFindMyWatch.FindMyWatchResponse.newBuilder();
                        if (this.hasCancelResponse()) {
                           cancelResponseBuilder.mergeFrom(this.getCancelResponse());
                        }

                        input.readMessage(cancelResponseBuilder, extensionRegistry);
                        this.setCancelResponse(cancelResponseBuilder.buildPartial());
                        break;
                     // Any other tag is passed to parseUnknownField; it returns false on an
                     // end-group tag, which also ends this message and returns the builder as
                     // filled so far.
                     default:
                        if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                           return this;
                        }
                  }
               }
            }
         }

         public boolean hasFindRequest() {
            return (this.bitField0_ & 1) == 1;
         }

         public GDIFindMyWatch.FindMyWatchRequest getFindRequest() {
            return this.findRequest_;
         }

         /**
          * Rejects null with NullPointerException before touching any state, so a failed call
          * leaves the slot and bit 1 as they were.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder setFindRequest(GDIFindMyWatch.FindMyWatchRequest value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.findRequest_ = value;
               this.bitField0_ |= 1;
               return this;
            }
         }

         /**
          * Builds the given builder at once and stores the result; later changes to that builder
          * do not reach this slot.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder setFindRequest(GDIFindMyWatch.FindMyWatchRequest.Builder builderForValue) {
            this.findRequest_ = builderForValue.build();
            this.bitField0_ |= 1;
            return this;
         }

         /**
          * When bit 1 is set and the current value is not the shared default instance, the two are
          * combined with value winning for each field it sets; otherwise value replaces the slot.
          * Example: current timeout 30 set, incoming without timeout keeps 30, incoming with
          * timeout 90 gives 90. Either way bit 1 ends set.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder mergeFindRequest(GDIFindMyWatch.FindMyWatchRequest value) {
            if ((this.bitField0_ & 1) == 1 && this.findRequest_ != GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance()) {
               this.findRequest_ = GDIFindMyWatch.FindMyWatchRequest.newBuilder(this.findRequest_).mergeFrom(value).buildPartial();
            } else {
               this.findRequest_ = value;
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * Restores the default instance and clears bit 1 with mask -2 (~1), so hasFindRequest
          * turns false and writeTo skips field 1.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder clearFindRequest() {
            this.findRequest_ = GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance();
            this.bitField0_ &= -2;
            return this;
         }

         public boolean hasFindResponse() {
            return (this.bitField0_ & 2) == 2;
         }

         public GDIFindMyWatch.FindMyWatchResponse getFindResponse() {
            return this.findResponse_;
         }

         /**
          * Same contract as setFindRequest but for field 2 and bit 2: null throws before any
          * change.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder setFindResponse(GDIFindMyWatch.FindMyWatchResponse value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.findResponse_ = value;
               this.bitField0_ |= 2;
               return this;
            }
         }

         public GDIFindMyWatch.FindMyWatchService.Builder setFindResponse(GDIFindMyWatch.FindMyWatchResponse.Builder builderForValue) {
            this.findResponse_ = builderForValue.build();
            this.bitField0_ |= 2;
            return this;
         }

         /**
          * Same rule as mergeFindRequest for field 2: an existing non-default response is combined
          * with value, so a status set on value overwrites the current one, while a value with no
          * status keeps it.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder mergeFindResponse(GDIFindMyWatch.FindMyWatchResponse value) {
            if ((this.bitField0_ & 2) == 2 && this.findResponse_ != GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance()) {
               this.findResponse_ = GDIFindMyWatch.FindMyWatchResponse.newBuilder(this.findResponse_).mergeFrom(value).buildPartial();
            } else {
               this.findResponse_ = value;
            }

            this.bitField0_ |= 2;
            return this;
         }

         /**
          * Clears bit 2 with mask -3 (~2) after restoring the default response.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder clearFindResponse() {
            this.findResponse_ = GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance();
            this.bitField0_ &= -3;
            return this;
         }

         public boolean hasCancelRequest() {
            return (this.bitField0_ & 4) == 4;
         }

         public GDIFindMyWatch.FindMyWatchCancelRequest getCancelRequest() {
            return this.cancelRequest_;
         }

         /**
          * Same contract as setFindRequest but for field 3 and bit 4; since the message has no
          * fields, setting it only marks its presence.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder setCancelRequest(GDIFindMyWatch.FindMyWatchCancelRequest value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.cancelRequest_ = value;
               this.bitField0_ |= 4;
               return this;
            }
         }

         public GDIFindMyWatch.FindMyWatchService.Builder setCancelRequest(GDIFindMyWatch.FindMyWatchCancelRequest.Builder builderForValue) {
            this.cancelRequest_ = builderForValue.build();
            this.bitField0_ |= 4;
            return this;
         }

         /**
          * For a fieldless message the combine branch yields another empty message, so in practice
          * this just stores a value and sets bit 4.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder mergeCancelRequest(GDIFindMyWatch.FindMyWatchCancelRequest value) {
            if ((this.bitField0_ & 4) == 4 && this.cancelRequest_ != GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance()) {
               this.cancelRequest_ = GDIFindMyWatch.FindMyWatchCancelRequest.newBuilder(this.cancelRequest_).mergeFrom(value).buildPartial();
            } else {
               this.cancelRequest_ = value;
            }

            this.bitField0_ |= 4;
            return this;
         }

         /**
          * Clears bit 4 with mask -5 (~4) after restoring the default cancel request.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder clearCancelRequest() {
            this.cancelRequest_ = GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance();
            this.bitField0_ &= -5;
            return this;
         }

         public boolean hasCancelResponse() {
            return (this.bitField0_ & 8) == 8;
         }

         public GDIFindMyWatch.FindMyWatchResponse getCancelResponse() {
            return this.cancelResponse_;
         }

         /**
          * Same contract as setFindRequest but for field 4 and bit 8, using the
          * FindMyWatchResponse type.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder setCancelResponse(GDIFindMyWatch.FindMyWatchResponse value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.cancelResponse_ = value;
               this.bitField0_ |= 8;
               return this;
            }
         }

         public GDIFindMyWatch.FindMyWatchService.Builder setCancelResponse(GDIFindMyWatch.FindMyWatchResponse.Builder builderForValue) {
            this.cancelResponse_ = builderForValue.build();
            this.bitField0_ |= 8;
            return this;
         }

         /**
          * Same rule as mergeFindResponse, applied to field 4 and bit 8.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder mergeCancelResponse(GDIFindMyWatch.FindMyWatchResponse value) {
            if ((this.bitField0_ & 8) == 8 && this.cancelResponse_ != GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance()) {
               this.cancelResponse_ = GDIFindMyWatch.FindMyWatchResponse.newBuilder(this.cancelResponse_).mergeFrom(value).buildPartial();
            } else {
               this.cancelResponse_ = value;
            }

            this.bitField0_ |= 8;
            return this;
         }

         /**
          * Clears bit 8 with mask -9 (~8) after restoring the default response.
          */
         public GDIFindMyWatch.FindMyWatchService.Builder clearCancelResponse() {
            this.cancelResponse_ = GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance();
            this.bitField0_ &= -9;
            return this;
         }
      }
   }

   /**
    * Single optional enum field 1 holding a ResponseStatus, with its presence kept in bit 1; wire
    * layout and parsing match FindMyWatchResponse.
    */
   public static final class FindMyWatchCancelResponse extends GeneratedMessageLite implements GDIFindMyWatch.FindMyWatchCancelResponseOrBuilder {
      public static final long serialVersionUID = 0L;
      public static final GDIFindMyWatch.FindMyWatchCancelResponse defaultInstance;
      public static final int STATUS_FIELD_NUMBER = 1;
      public int bitField0_;
      /**
       * Holds UNKNOWN_RESPONSE_STATUS when unset; hasStatus, not this value, tells whether a
       * status arrived, since a sender can also set UNKNOWN_RESPONSE_STATUS explicitly.
       */
      public GDIFindMyWatch.ResponseStatus status_;
      public byte memoizedIsInitialized;
      public int memoizedSerializedSize;

      private FindMyWatchCancelResponse(GDIFindMyWatch.FindMyWatchCancelResponse.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public FindMyWatchCancelResponse(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse getDefaultInstance() {
         return defaultInstance;
      }

      public GDIFindMyWatch.FindMyWatchCancelResponse getDefaultInstanceForType() {
         return defaultInstance;
      }

      private void initFields() {
         this.status_ = GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS;
      }

      public boolean hasStatus() {
         return (this.bitField0_ & 1) == 1;
      }

      public GDIFindMyWatch.ResponseStatus getStatus() {
         return this.status_;
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == -1) {
            this.memoizedIsInitialized = 1;
            return true;
         } else {
            return initialized == 1;
         }
      }

      /**
       * Writes the enum's wire number from getNumber, not its ordinal, so OK goes out as 100 and
       * ERROR as 200.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.status_.getNumber());
         }

      }

      /**
       * One tag byte plus the varint of the wire number: UNKNOWN_RESPONSE_STATUS (0) and OK (100)
       * each fit one varint byte, giving 2; ERROR (200) needs two varint bytes, giving 3. An unset
       * status gives 0.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size = 0 + CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchCancelResponse.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchCancelResponse.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchCancelResponse.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchCancelResponse.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(InputStream input) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchCancelResponse.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchCancelResponse.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse parseDelimitedFrom(InputStream input) throws IOException {
         GDIFindMyWatch.FindMyWatchCancelResponse.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GDIFindMyWatch.FindMyWatchCancelResponse.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(CodedInputStream input) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchCancelResponse.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse.Builder newBuilder() {
         return GDIFindMyWatch.FindMyWatchCancelResponse.Builder.create();
      }

      public GDIFindMyWatch.FindMyWatchCancelResponse.Builder newBuilderForType() {
         return newBuilder();
      }

      public static GDIFindMyWatch.FindMyWatchCancelResponse.Builder newBuilder(GDIFindMyWatch.FindMyWatchCancelResponse prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public GDIFindMyWatch.FindMyWatchCancelResponse.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Default instance with status UNKNOWN_RESPONSE_STATUS and mask 0, so hasStatus is false.
         defaultInstance = new GDIFindMyWatch.FindMyWatchCancelResponse(true);
         defaultInstance.initFields();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<GDIFindMyWatch.FindMyWatchCancelResponse, GDIFindMyWatch.FindMyWatchCancelResponse.Builder> implements GDIFindMyWatch.FindMyWatchCancelResponseOrBuilder {
         public int bitField0_;
         public GDIFindMyWatch.ResponseStatus status_;

         /**
          * A fresh builder reports UNKNOWN_RESPONSE_STATUS with hasStatus false, the same as the
          * default instance.
          */
         public Builder() {
            this.status_ = GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static GDIFindMyWatch.FindMyWatchCancelResponse.Builder create() {
            return new GDIFindMyWatch.FindMyWatchCancelResponse.Builder();
         }

         public GDIFindMyWatch.FindMyWatchCancelResponse.Builder clear() {
            super.clear();
            this.status_ = GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS;
            this.bitField0_ &= -2;
            return this;
         }

         public GDIFindMyWatch.FindMyWatchCancelResponse.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public GDIFindMyWatch.FindMyWatchCancelResponse getDefaultInstanceForType() {
            return GDIFindMyWatch.FindMyWatchCancelResponse.getDefaultInstance();
         }

         public GDIFindMyWatch.FindMyWatchCancelResponse build() {
            GDIFindMyWatch.FindMyWatchCancelResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         private GDIFindMyWatch.FindMyWatchCancelResponse buildParsed() throws InvalidProtocolBufferException {
            GDIFindMyWatch.FindMyWatchCancelResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Copies the status whatever bit 1 says; the result's hasStatus depends only on the
          * copied bit.
          */
         public GDIFindMyWatch.FindMyWatchCancelResponse buildPartial() {
            GDIFindMyWatch.FindMyWatchCancelResponse result = new GDIFindMyWatch.FindMyWatchCancelResponse(this);
            int fromBits = this.bitField0_;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
               toBits = 0 | 1;
            }

            result.status_ = this.status_;
            result.bitField0_ = toBits;
            return result;
         }

         /**
          * An enum has no sub-fields, so a set status on other simply overwrites this builder's
          * status through setStatus; an unset one leaves it alone.
          */
         public GDIFindMyWatch.FindMyWatchCancelResponse.Builder mergeFrom(GDIFindMyWatch.FindMyWatchCancelResponse other) {
            if (other == GDIFindMyWatch.FindMyWatchCancelResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasStatus()) {
                  this.setStatus(other.getStatus());
               }

               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public GDIFindMyWatch.FindMyWatchCancelResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while (true) {
               while (true) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        return this;
                     // Tag 8 is field 1 (1 << 3) with varint wire type 0.
                     case 8:
                        // unknown enum numbers are skipped
                        GDIFindMyWatch.ResponseStatus status = GDIFindMyWatch.ResponseStatus.valueOf(input.readEnum());
                        // Only a recognised number sets bit 1; an unrecognised number such as 150
                        // leaves the previous status and bit exactly as they were.
                        if (status != null) {
                           this.bitField0_ |= 1;
                           this.status_ = status;
                        }
                        break;
                     default:
                        if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                           return this;
                        }
                  }
               }
            }
         }

         public boolean hasStatus() {
            return (this.bitField0_ & 1) == 1;
         }

         public GDIFindMyWatch.ResponseStatus getStatus() {
            return this.status_;
         }

         /**
          * Null throws before any change; bit 1 is set together with the value, so even
          * UNKNOWN_RESPONSE_STATUS set here is written out.
          */
         public GDIFindMyWatch.FindMyWatchCancelResponse.Builder setStatus(GDIFindMyWatch.ResponseStatus value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.status_ = value;
               return this;
            }
         }

         /**
          * Clears bit 1 with mask -2 and restores UNKNOWN_RESPONSE_STATUS, so the field is no
          * longer written.
          */
         public GDIFindMyWatch.FindMyWatchCancelResponse.Builder clearStatus() {
            this.bitField0_ &= -2;
            this.status_ = GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS;
            return this;
         }
      }
   }

   /**
    * Message with no fields: it always serializes to zero bytes, so inside the envelope's field 3
    * it costs only a tag byte and a zero length byte, 2 bytes in all.
    */
   public static final class FindMyWatchCancelRequest extends GeneratedMessageLite implements GDIFindMyWatch.FindMyWatchCancelRequestOrBuilder {
      public static final long serialVersionUID = 0L;
      public static final GDIFindMyWatch.FindMyWatchCancelRequest defaultInstance;
      public byte memoizedIsInitialized;
      public int memoizedSerializedSize;

      private FindMyWatchCancelRequest(GDIFindMyWatch.FindMyWatchCancelRequest.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public FindMyWatchCancelRequest(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest getDefaultInstance() {
         return defaultInstance;
      }

      public GDIFindMyWatch.FindMyWatchCancelRequest getDefaultInstanceForType() {
         return defaultInstance;
      }

      private void initFields() {
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == -1) {
            this.memoizedIsInitialized = 1;
            return true;
         } else {
            return initialized == 1;
         }
      }

      /**
       * With no fields nothing is written; the size call only fills the cached value of 0.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
      }

      /**
       * Always 0, computed once and cached like the other messages.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchCancelRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchCancelRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchCancelRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchCancelRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(InputStream input) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchCancelRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchCancelRequest.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest parseDelimitedFrom(InputStream input) throws IOException {
         GDIFindMyWatch.FindMyWatchCancelRequest.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GDIFindMyWatch.FindMyWatchCancelRequest.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(CodedInputStream input) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchCancelRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest.Builder newBuilder() {
         return GDIFindMyWatch.FindMyWatchCancelRequest.Builder.create();
      }

      public GDIFindMyWatch.FindMyWatchCancelRequest.Builder newBuilderForType() {
         return newBuilder();
      }

      public static GDIFindMyWatch.FindMyWatchCancelRequest.Builder newBuilder(GDIFindMyWatch.FindMyWatchCancelRequest prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public GDIFindMyWatch.FindMyWatchCancelRequest.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Default instance of the fieldless message; any built instance carries the same empty
         // content.
         defaultInstance = new GDIFindMyWatch.FindMyWatchCancelRequest(true);
         defaultInstance.initFields();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<GDIFindMyWatch.FindMyWatchCancelRequest, GDIFindMyWatch.FindMyWatchCancelRequest.Builder> implements GDIFindMyWatch.FindMyWatchCancelRequestOrBuilder {
         public Builder() {
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static GDIFindMyWatch.FindMyWatchCancelRequest.Builder create() {
            return new GDIFindMyWatch.FindMyWatchCancelRequest.Builder();
         }

         public GDIFindMyWatch.FindMyWatchCancelRequest.Builder clear() {
            super.clear();
            return this;
         }

         public GDIFindMyWatch.FindMyWatchCancelRequest.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public GDIFindMyWatch.FindMyWatchCancelRequest getDefaultInstanceForType() {
            return GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance();
         }

         public GDIFindMyWatch.FindMyWatchCancelRequest build() {
            GDIFindMyWatch.FindMyWatchCancelRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         private GDIFindMyWatch.FindMyWatchCancelRequest buildParsed() throws InvalidProtocolBufferException {
            GDIFindMyWatch.FindMyWatchCancelRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * No fields or mask to copy, so the result is an empty message.
          */
         public GDIFindMyWatch.FindMyWatchCancelRequest buildPartial() {
            GDIFindMyWatch.FindMyWatchCancelRequest result = new GDIFindMyWatch.FindMyWatchCancelRequest(this);
            return result;
         }

         /**
          * There are no fields to copy, so both outcomes of the identity check return this builder
          * unchanged.
          */
         public GDIFindMyWatch.FindMyWatchCancelRequest.Builder mergeFrom(GDIFindMyWatch.FindMyWatchCancelRequest other) {
            return other == GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance() ? this : this;
         }

         public final boolean isInitialized() {
            return true;
         }

         public GDIFindMyWatch.FindMyWatchCancelRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // the message has no fields; every tag is skipped until the end of input
            int tag;
            // A false return from parseUnknownField on an end-group tag also ends the loop, the
            // same stop rule the other parsers use.
            do {
               tag = input.readTag();
            } while(tag != 0 && this.parseUnknownField(input, extensionRegistry, tag));

            return this;
         }
      }
   }

   /**
    * Same layout as FindMyWatchCancelResponse, one optional ResponseStatus in field 1, and this is
    * the type the envelope stores in both field 2 and field 4.
    */
   public static final class FindMyWatchResponse extends GeneratedMessageLite implements GDIFindMyWatch.FindMyWatchResponseOrBuilder {
      public static final long serialVersionUID = 0L;
      public static final GDIFindMyWatch.FindMyWatchResponse defaultInstance;
      public static final int STATUS_FIELD_NUMBER = 1;
      public int bitField0_;
      /**
       * Holds UNKNOWN_RESPONSE_STATUS when unset; check hasStatus to know whether the peer sent a
       * status at all.
       */
      public GDIFindMyWatch.ResponseStatus status_;
      public byte memoizedIsInitialized;
      public int memoizedSerializedSize;

      private FindMyWatchResponse(GDIFindMyWatch.FindMyWatchResponse.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public FindMyWatchResponse(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static GDIFindMyWatch.FindMyWatchResponse getDefaultInstance() {
         return defaultInstance;
      }

      public GDIFindMyWatch.FindMyWatchResponse getDefaultInstanceForType() {
         return defaultInstance;
      }

      private void initFields() {
         this.status_ = GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS;
      }

      public boolean hasStatus() {
         return (this.bitField0_ & 1) == 1;
      }

      public GDIFindMyWatch.ResponseStatus getStatus() {
         return this.status_;
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == -1) {
            this.memoizedIsInitialized = 1;
            return true;
         } else {
            return initialized == 1;
         }
      }

      /**
       * Writes the wire number, so a response with OK produces the bytes of tag 8 followed by 100
       * as a varint.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.status_.getNumber());
         }

      }

      /**
       * Example: status ERROR set gives 1 tag byte + 2 varint bytes for 200 = 3, cached; status
       * never set gives 0 and nothing is written.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size = 0 + CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static GDIFindMyWatch.FindMyWatchResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchResponse.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchResponse.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchResponse.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchResponse.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchResponse parseFrom(InputStream input) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchResponse.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchResponse.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchResponse parseDelimitedFrom(InputStream input) throws IOException {
         GDIFindMyWatch.FindMyWatchResponse.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static GDIFindMyWatch.FindMyWatchResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GDIFindMyWatch.FindMyWatchResponse.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static GDIFindMyWatch.FindMyWatchResponse parseFrom(CodedInputStream input) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchResponse.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchResponse.Builder newBuilder() {
         return GDIFindMyWatch.FindMyWatchResponse.Builder.create();
      }

      public GDIFindMyWatch.FindMyWatchResponse.Builder newBuilderForType() {
         return newBuilder();
      }

      public static GDIFindMyWatch.FindMyWatchResponse.Builder newBuilder(GDIFindMyWatch.FindMyWatchResponse prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public GDIFindMyWatch.FindMyWatchResponse.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Default instance with status UNKNOWN_RESPONSE_STATUS and mask 0; the envelope uses it
         // as the placeholder for unset fields 2 and 4.
         defaultInstance = new GDIFindMyWatch.FindMyWatchResponse(true);
         defaultInstance.initFields();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<GDIFindMyWatch.FindMyWatchResponse, GDIFindMyWatch.FindMyWatchResponse.Builder> implements GDIFindMyWatch.FindMyWatchResponseOrBuilder {
         public int bitField0_;
         public GDIFindMyWatch.ResponseStatus status_;

         public Builder() {
            this.status_ = GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static GDIFindMyWatch.FindMyWatchResponse.Builder create() {
            return new GDIFindMyWatch.FindMyWatchResponse.Builder();
         }

         public GDIFindMyWatch.FindMyWatchResponse.Builder clear() {
            super.clear();
            this.status_ = GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS;
            this.bitField0_ &= -2;
            return this;
         }

         public GDIFindMyWatch.FindMyWatchResponse.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public GDIFindMyWatch.FindMyWatchResponse getDefaultInstanceForType() {
            return GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance();
         }

         public GDIFindMyWatch.FindMyWatchResponse build() {
            GDIFindMyWatch.FindMyWatchResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         private GDIFindMyWatch.FindMyWatchResponse buildParsed() throws InvalidProtocolBufferException {
            GDIFindMyWatch.FindMyWatchResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Copies the status whatever bit 1 says; the result's hasStatus reflects only the copied
          * bit.
          */
         public GDIFindMyWatch.FindMyWatchResponse buildPartial() {
            GDIFindMyWatch.FindMyWatchResponse result = new GDIFindMyWatch.FindMyWatchResponse(this);
            int fromBits = this.bitField0_;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
               toBits = 0 | 1;
            }

            result.status_ = this.status_;
            result.bitField0_ = toBits;
            return result;
         }

         /**
          * A set status on other overwrites this builder's status; when other has no status, the
          * current one and its bit stay unchanged.
          */
         public GDIFindMyWatch.FindMyWatchResponse.Builder mergeFrom(GDIFindMyWatch.FindMyWatchResponse other) {
            if (other == GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasStatus()) {
                  this.setStatus(other.getStatus());
               }

               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public GDIFindMyWatch.FindMyWatchResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while (true) {
               while (true) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        return this;
                     // Tag 8 is field 1 with varint wire type; a later occurrence on the wire
                     // overwrites an earlier recognised one.
                     case 8:
                        // unknown enum numbers are skipped
                        GDIFindMyWatch.ResponseStatus status = GDIFindMyWatch.ResponseStatus.valueOf(input.readEnum());
                        // Only a recognised number sets bit 1, so an unrecognised value leaves
                        // hasStatus false on a fresh builder.
                        if (status != null) {
                           this.bitField0_ |= 1;
                           this.status_ = status;
                        }
                        break;
                     default:
                        if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                           return this;
                        }
                  }
               }
            }
         }

         public boolean hasStatus() {
            return (this.bitField0_ & 1) == 1;
         }

         public GDIFindMyWatch.ResponseStatus getStatus() {
            return this.status_;
         }

         /**
          * Null throws before any change; otherwise bit 1 is set and the value stored, so an
          * explicit UNKNOWN_RESPONSE_STATUS is still serialized.
          */
         public GDIFindMyWatch.FindMyWatchResponse.Builder setStatus(GDIFindMyWatch.ResponseStatus value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.status_ = value;
               return this;
            }
         }

         /**
          * Clears bit 1 with mask -2 and restores UNKNOWN_RESPONSE_STATUS, so nothing is written
          * for field 1.
          */
         public GDIFindMyWatch.FindMyWatchResponse.Builder clearStatus() {
            this.bitField0_ &= -2;
            this.status_ = GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS;
            return this;
         }
      }
   }

   /**
    * One optional int32 field 1, timeout, whose value is 60 when unset; presence is kept in bit 1.
    */
   public static final class FindMyWatchRequest extends GeneratedMessageLite implements GDIFindMyWatch.FindMyWatchRequestOrBuilder {
      public static final long serialVersionUID = 0L;
      public static final GDIFindMyWatch.FindMyWatchRequest defaultInstance;
      public static final int TIMEOUT_FIELD_NUMBER = 1;
      public int bitField0_;
      /**
       * Is 60 when unset; hasTimeout separates an explicit 60 from the default, and only an
       * explicit value is written to the wire.
       */
      public int timeout_;
      public byte memoizedIsInitialized;
      public int memoizedSerializedSize;

      private FindMyWatchRequest(GDIFindMyWatch.FindMyWatchRequest.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public FindMyWatchRequest(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static GDIFindMyWatch.FindMyWatchRequest getDefaultInstance() {
         return defaultInstance;
      }

      public GDIFindMyWatch.FindMyWatchRequest getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Sets the default instance's timeout to 60 while its mask stays 0.
       */
      private void initFields() {
         this.timeout_ = 60;
      }

      public boolean hasTimeout() {
         return (this.bitField0_ & 1) == 1;
      }

      public int getTimeout() {
         return this.timeout_;
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == -1) {
            this.memoizedIsInitialized = 1;
            return true;
         } else {
            return initialized == 1;
         }
      }

      /**
       * writeInt32 encodes as a varint; the value is written only when bit 1 is set, even if it
       * equals 60.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.timeout_);
         }

      }

      /**
       * Example: timeout 60 fits one varint byte, so size is 1 tag byte + 1 = 2; 300 needs two
       * varint bytes (3 in total), and a negative value is sign-extended to ten bytes (11 in
       * total).
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size = 0 + CodedOutputStream.computeInt32Size(1, this.timeout_);
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static GDIFindMyWatch.FindMyWatchRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchRequest.Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return ((GDIFindMyWatch.FindMyWatchRequest.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchRequest parseFrom(InputStream input) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchRequest.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchRequest parseDelimitedFrom(InputStream input) throws IOException {
         GDIFindMyWatch.FindMyWatchRequest.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
      }

      public static GDIFindMyWatch.FindMyWatchRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GDIFindMyWatch.FindMyWatchRequest.Builder builder = newBuilder();
         return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
      }

      public static GDIFindMyWatch.FindMyWatchRequest parseFrom(CodedInputStream input) throws IOException {
         return ((GDIFindMyWatch.FindMyWatchRequest.Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static GDIFindMyWatch.FindMyWatchRequest.Builder newBuilder() {
         return GDIFindMyWatch.FindMyWatchRequest.Builder.create();
      }

      public GDIFindMyWatch.FindMyWatchRequest.Builder newBuilderForType() {
         return newBuilder();
      }

      public static GDIFindMyWatch.FindMyWatchRequest.Builder newBuilder(GDIFindMyWatch.FindMyWatchRequest prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public GDIFindMyWatch.FindMyWatchRequest.Builder toBuilder() {
         return newBuilder(this);
      }

      static {
         // Default instance reports timeout 60 with hasTimeout false, so it serializes to zero
         // bytes.
         defaultInstance = new GDIFindMyWatch.FindMyWatchRequest(true);
         defaultInstance.initFields();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<GDIFindMyWatch.FindMyWatchRequest, GDIFindMyWatch.FindMyWatchRequest.Builder> implements GDIFindMyWatch.FindMyWatchRequestOrBuilder {
         public int bitField0_;
         /**
          * Starts at the same 60 as the message default, so a fresh builder reports 60 while
          * hasTimeout is false.
          */
         public int timeout_ = 60;

         public Builder() {
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
         }

         public static GDIFindMyWatch.FindMyWatchRequest.Builder create() {
            return new GDIFindMyWatch.FindMyWatchRequest.Builder();
         }

         /**
          * Restores 60 and clears bit 1 with mask -2, matching a fresh builder.
          */
         public GDIFindMyWatch.FindMyWatchRequest.Builder clear() {
            super.clear();
            this.timeout_ = 60;
            this.bitField0_ &= -2;
            return this;
         }

         public GDIFindMyWatch.FindMyWatchRequest.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public GDIFindMyWatch.FindMyWatchRequest getDefaultInstanceForType() {
            return GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance();
         }

         public GDIFindMyWatch.FindMyWatchRequest build() {
            GDIFindMyWatch.FindMyWatchRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         private GDIFindMyWatch.FindMyWatchRequest buildParsed() throws InvalidProtocolBufferException {
            GDIFindMyWatch.FindMyWatchRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            } else {
               return result;
            }
         }

         /**
          * Copies the timeout whatever bit 1 says; example: a fresh builder yields timeout 60 with
          * hasTimeout false, and after setTimeout(60) it yields 60 with hasTimeout true.
          */
         public GDIFindMyWatch.FindMyWatchRequest buildPartial() {
            GDIFindMyWatch.FindMyWatchRequest result = new GDIFindMyWatch.FindMyWatchRequest(this);
            int fromBits = this.bitField0_;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
               toBits = 0 | 1;
            }

            result.timeout_ = this.timeout_;
            result.bitField0_ = toBits;
            return result;
         }

         /**
          * Only a set timeout on other overwrites this one; an unset one, although its getTimeout
          * reports 60, leaves this builder's value and bit alone.
          */
         public GDIFindMyWatch.FindMyWatchRequest.Builder mergeFrom(GDIFindMyWatch.FindMyWatchRequest other) {
            if (other == GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasTimeout()) {
                  this.setTimeout(other.getTimeout());
               }

               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public GDIFindMyWatch.FindMyWatchRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            while (true) {
               while (true) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        return this;
                     // Tag 8 is field 1 (1 << 3) with varint wire type 0; each occurrence
                     // overwrites the last, so the final timeout on the wire wins.
                     case 8:
                        this.bitField0_ |= 1;
                        this.timeout_ = input.readInt32();
                        break;
                     default:
                        if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                           return this;
                        }
                  }
               }
            }
         }

         public boolean hasTimeout() {
            return (this.bitField0_ & 1) == 1;
         }

         public int getTimeout() {
            return this.timeout_;
         }

         /**
          * Accepts any int, including 0 and negatives, with no range check; the bit is set even
          * when the value equals the default 60.
          */
         public GDIFindMyWatch.FindMyWatchRequest.Builder setTimeout(int value) {
            this.bitField0_ |= 1;
            this.timeout_ = value;
            return this;
         }

         /**
          * Clears bit 1 with mask -2 and restores 60, so the field is dropped from the wire.
          */
         public GDIFindMyWatch.FindMyWatchRequest.Builder clearTimeout() {
            this.bitField0_ &= -2;
            this.timeout_ = 60;
            return this;
         }
      }
   }

   /**
    * Read-only view shared by FindMyWatchResponse and its Builder, so code can read a status from
    * either without building first.
    */
   public interface FindMyWatchResponseOrBuilder extends MessageLiteOrBuilder {
      boolean hasStatus();

      GDIFindMyWatch.ResponseStatus getStatus();
   }

   /**
    * Read-only view shared by FindMyWatchCancelResponse and its Builder; it has the same members
    * as the FindMyWatchResponse view.
    */
   public interface FindMyWatchCancelResponseOrBuilder extends MessageLiteOrBuilder {
      boolean hasStatus();

      GDIFindMyWatch.ResponseStatus getStatus();
   }

   /**
    * Empty view matching the fieldless cancel request, implemented by both the message and its
    * Builder.
    */
   public interface FindMyWatchCancelRequestOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Read-only view of the timeout field, implemented by both FindMyWatchRequest and its Builder.
    */
   public interface FindMyWatchRequestOrBuilder extends MessageLiteOrBuilder {
      boolean hasTimeout();

      int getTimeout();
   }

   /**
    * Read-only view of the envelope, implemented by FindMyWatchService and its Builder; getters
    * return default instances for unset slots.
    */
   public interface FindMyWatchServiceOrBuilder extends MessageLiteOrBuilder {
      boolean hasFindRequest();

      GDIFindMyWatch.FindMyWatchRequest getFindRequest();

      boolean hasFindResponse();

      GDIFindMyWatch.FindMyWatchResponse getFindResponse();

      boolean hasCancelRequest();

      GDIFindMyWatch.FindMyWatchCancelRequest getCancelRequest();

      boolean hasCancelResponse();

      GDIFindMyWatch.FindMyWatchResponse getCancelResponse();
   }

   /**
    * Status values whose wire numbers (0, 100, 200) differ from their declaration positions (0, 1,
    * 2); serialization and parsing use only the wire numbers, through getNumber and valueOf.
    */
   public static enum ResponseStatus implements Internal.EnumLite {
      UNKNOWN_RESPONSE_STATUS(0, 0),
      OK(1, 100),
      ERROR(2, 200);

      /**
       * Wire numbers as plain int constants, equal to the numbers passed to each constant and
       * returned by getNumber.
       */
      public static final int UNKNOWN_RESPONSE_STATUS_VALUE = 0;
      public static final int OK_VALUE = 100;
      public static final int ERROR_VALUE = 200;
      /**
       * Lookup the library uses to turn a wire number into a constant; it delegates to valueOf, so
       * an unknown number yields null.
       */
      public static Internal.EnumLiteMap<GDIFindMyWatch.ResponseStatus> internalValueMap = new Internal.EnumLiteMap<GDIFindMyWatch.ResponseStatus>() {
         public GDIFindMyWatch.ResponseStatus findValueByNumber(int number) {
            return GDIFindMyWatch.ResponseStatus.valueOf(number);
         }
      };
      public final int value;

      // only the wire value is kept; the index is the declaration position
      private ResponseStatus(int index, int value) {
         this.value = value;
      }

      public static Internal.EnumLiteMap<GDIFindMyWatch.ResponseStatus> internalGetValueMap() {
         return internalValueMap;
      }

      /**
       * Returns the wire number, for example 100 for OK, never the ordinal 1.
       */
      public final int getNumber() {
         return this.value;
      }

      /**
       * Maps a wire number back to its constant; any other number, such as 1 (the ordinal of OK),
       * returns null rather than throwing, and the parsers treat that null as a value to skip.
       */
      public static GDIFindMyWatch.ResponseStatus valueOf(int value) {
         switch(value) {
         case 0:
            return UNKNOWN_RESPONSE_STATUS;
         case 100:
            return OK;
         case 200:
            return ERROR;
         default:
            return null;
         }
      }
   }
}
