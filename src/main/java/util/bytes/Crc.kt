package util.bytes

import fit.messages.Checksum

/**
 * The CRC-16 of the message bytes [offset, offset + length), as GFDI frames carry it (the same
 * CRC as FIT files, starting at 0).
 */
fun ByteArray.crc(offset: Int, length: Int): Int {
    var crc = 0
    for (i in offset until offset + length) {
        crc = Checksum.update(crc, this[i])
    }
    return crc
}
