/*
 * Value object naming a kind of device file by numeric data type, subtype and XML type string,
 * with equality over all three fields, a matching hash and a readable text form.
 */
package app.file;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceFileType {
    public final int dataType;
    public final int subType;
    public final String xmlType;

    public DeviceFileType(int dataType, int subType, String xmlType) {
        this.dataType = dataType;
        this.subType = subType;
        this.xmlType = xmlType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeviceFileType) {
                DeviceFileType other = (DeviceFileType) obj;
                // Intrinsics.areEqual treats two null xmlType values as equal and otherwise uses
                // String.equals.
                return this.dataType == other.dataType && this.subType == other.subType && Intrinsics.areEqual(this.xmlType, other.xmlType);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31*(31*dataType+subType) plus the xmlType hash, with 0 for null; dataType 1,
        // subType 2 and a null type give 1023.
        int result = ((this.dataType * 31) + this.subType) * 31;
        String type = this.xmlType;
        return result + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceFileType(dataType=");
        sb.append(this.dataType);
        sb.append(", subType=");
        sb.append(this.subType);
        sb.append(", acmeDeviceXmlType=");
        sb.append(this.xmlType);
        sb.append(")");
        return sb.toString();
    }
}
