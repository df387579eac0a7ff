/*
 * Gives each file flag one bit of a byte; fromMask returns every flag whose bit is set in the
 * given value.
 */
package app.file

/**
 * File flags bitfield.
 */
enum class FileFlag(val mask: Int) {
    READ(0b1000_0000),
    WRITE(0b0100_0000),
    ERASE(0b0010_0000),
    ARCHIVE(0b0001_0000),
    APPEND(0b0000_1000),
    CRYPTO(0b0000_0100);

    companion object {
        fun fromMask(bits: Int): Set<FileFlag> = values().filterTo(mutableSetOf()) { bits and it.mask != 0 }
    }
}
