/*
 * Holds a single Response outcome (Ok, FileDoesNotExist, FileCannotBeDeleted or NotReady), fixed
 * at construction, next to the constant MESSAGE_ID; each outcome exposes a byte code.
 */
package com.garmin.android.gfdi.filetransfer;

import androidx.annotation.NonNull;

public class DeleteFileResponseMessage {
    public static final int MESSAGE_ID = 5006;
    public final Response mResponse;

    public enum Response {
        Ok(0),
        FileDoesNotExist(1),
        FileCannotBeDeleted(2),
        NotReady(3);
        
        /**
         * Each constant's code narrowed to a byte; the codes 0 to 3 fit without change.
         */
        public byte value = (byte) 0;

        private Response(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return this.value;
        }
    }

    public DeleteFileResponseMessage(@NonNull Response response) {
        this.mResponse = response;
    }

    public Response getResponse() {
        return this.mResponse;
    }
}
