/*
 * Immutable value holding a lap number and the coordinates where that lap ends. These endpoints
 * fill PolylineMapDisplayData's lap list, and equality and hashing compare all three fields.
 */
package app.brimetix.map;

public final class PolylineMapLapEndpoint {

    public final int index;

    public final double endLatitude;

    public final double endLongitude;

    public PolylineMapLapEndpoint(int index, double endLatitude, double endLongitude) {
        this.index = index;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
    }

    @Override
    public String toString() {
        return "PolylineMapLapEndpoint(index=" + this.index + ", endLatitude=" + this.endLatitude + ", endLongitude=" + this.endLongitude + ")";
    }

    @Override
    public int hashCode() {
        int indexHash = this.index;
        long bits = Double.doubleToLongBits(this.endLatitude);
        // Folds the 64 bits of the double into 32 by XORing the high half into the low half, as
        // Double.hashCode does.
        int latitudeHash = (int) (bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.endLongitude);
        int longitudeHash = (int) (bits ^ bits >>> 32);
        // Uses the usual 31-multiplier combination. For example, index 1 with both coordinate
        // hashes 0 gives (1 * 31) * 31 = 961.
        return (indexHash * 31 + latitudeHash) * 31 + longitudeHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PolylineMapLapEndpoint) {
                PolylineMapLapEndpoint endpoint = (PolylineMapLapEndpoint) other;
                // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
                // -0.0, which keeps equals consistent with the bit-based hashCode.
                if (this.index == endpoint.index && Double.compare(this.endLatitude, endpoint.endLatitude) == 0 && Double.compare(this.endLongitude, endpoint.endLongitude) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
