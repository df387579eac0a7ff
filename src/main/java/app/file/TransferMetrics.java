/*
 * Value object pairing bytes transferred with total transfer time, with equality over both fields,
 * a matching hash and a readable text form.
 */
package app.file;

public final class TransferMetrics {
    public final long transferredSize;
    public final long totalTransferTime;

    public TransferMetrics(long transferredSize, long totalTransferTime) {
        this.transferredSize = transferredSize;
        this.totalTransferTime = totalTransferTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransferMetrics) {
                TransferMetrics other = (TransferMetrics) obj;
                // Compares both longs by value, so metrics with equal numbers are equal.
                return this.transferredSize == other.transferredSize && this.totalTransferTime == other.totalTransferTime;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long size = this.transferredSize;
        long time = this.totalTransferTime;
        // Each long folds to an int by XORing its high and low halves, as Long.hashCode does, then
        // the two combine as 31*size+time; size 5 and time 7 give 162.
        return (((int) (size ^ (size >>> 32))) * 31) + ((int) (time ^ (time >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FileTransferMetrics(transferredSize=");
        sb.append(this.transferredSize);
        sb.append(", totalTransferTime=");
        sb.append(this.totalTransferTime);
        sb.append(")");
        return sb.toString();
    }
}
