/*
 * A value pairing a result with a throwable. Equality, hash and text form all use both fields.
 */
package app.util2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds either the result of a future or the error it failed with.
 */
public final class FutureResult<T> {
    /**
     * Result. Can be null.
     */
    public final T result;

    /**
     * The error, if any.
     */
    public Throwable error;

    public FutureResult(T result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    @Override
    public String toString() {
        return "FutureResult(result=" + this.result + ", error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        int result = this.result != null ? this.result.hashCode() : 0;
        // For example, a result hashing to 5 with a null error gives 5 * 31 + 0 = 155; because
        // error is not final, changing it changes the hash.
        return result * 31 + (this.error != null ? this.error.hashCode() : 0);
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FutureResult) {
                FutureResult other = (FutureResult) o;
                // Intrinsics.areEqual compares null-safely, so two instances with null fields are
                // equal.
                if (Intrinsics.areEqual(this.result, other.result) && Intrinsics.areEqual(this.error,
                        other.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
