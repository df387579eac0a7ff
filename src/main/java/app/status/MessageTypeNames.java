/*
 * Turns a numeric message type into a label: a fixed switch maps each known code to a name, and
 * the code is then appended in parentheses. The shared INSTANCE holds no state, so one object
 * serves every caller.
 */
package app.status;

public final class MessageTypeNames {
    public static final MessageTypeNames INSTANCE = new MessageTypeNames();

    public final String describe(int messageType) {
        String name;
        // Codes are matched exactly with no ranges; gaps such as 5001, 5010, 5013 and 5017 have no
        // case and fall to the default.
        switch (messageType) {
            // 5000 and 5002 to 5009 cover acknowledgement and the file operations: download,
            // upload, data chunks, create, delete, directory filter, flags and ready.
            case 5000:
                name = "Acknowledgement";
                break;
            case 5002:
                name = "Download File";
                break;
            case 5003:
                name = "Upload File";
                break;
            case 5004:
                name = "File Data";
                break;
            case 5005:
                name = "Create File";
                break;
            case 5006:
                name = "Delete File";
                break;
            case 5007:
                name = "Directory Filter";
                break;
            case 5008:
                name = "Set File Flags";
                break;
            case 5009:
                name = "File Ready";
                break;
            // 5011 and 5012 are FIT definition and data; weather request and alert follow at 5014
            // and 5015.
            case 5011:
                name = "FIT Definition";
                break;
            case 5012:
                name = "FIT Data";
                break;
            case 5014:
                name = "Weather Request";
                break;
            case 5015:
                name = "Weather Alert";
                break;
            case 5016:
                name = "LT Tracking Request";
                break;
            // Ephemeris codes are split: data request and data at 5019 and 5020, EPO request and
            // data at 5028 and 5029.
            case 5019:
                name = "Ephemeris Data Request";
                break;
            case 5020:
                name = "Ephemeris Data";
                break;
            case 5022:
                name = "Cancel File Transfer";
                break;
            // 5023 and 5024 are battery status and device information; 5026 sets device settings.
            case 5023:
                name = "Battery Status";
                break;
            case 5024:
                name = "Device Information";
                break;
            // LT tracking codes are scattered: request at 5016, stop at 5025, and auto start at
            // 5046 to 5048.
            case 5025:
                name = "LT Stop Tracking";
                break;
            case 5026:
                name = "Set Device Settings";
                break;
            case 5027:
                name = "Queued Download";
                break;
            case 5028:
                name = "Ephemeris EPO Request";
                break;
            case 5029:
                name = "Ephemeris EPO Data";
                break;
            case 5030:
                name = "System Event";
                break;
            case 5031:
                name = "Supported File Types";
                break;
            // 5033 to 5036 are the four GNCS channels, from notification source to service
            // subscription.
            case 5033:
                name = "GNCS Notification Source";
                break;
            case 5034:
                name = "GNCS Control Point";
                break;
            case 5035:
                name = "GNCS Data Source";
                break;
            case 5036:
                name = "GNCS Notification Service Subscription";
                break;
            case 5037:
                name = "Sync Request";
                break;
            case 5039:
                name = "Find My Phone";
                break;
            case 5040:
                name = "Cancel Find My Phone";
                break;
            case 5041:
                name = "Music Control";
                break;
            case 5042:
                name = "Music Control Capabilities";
                break;
            // 5043 to 5045 form the protobuf request, response and cancel set.
            case 5043:
                name = "Protobuf Request";
                break;
            case 5044:
                name = "Protobuf Response";
                break;
            case 5045:
                name = "Cancel Protobuf";
                break;
            case 5046:
                name = "LT Auto Start Tracking";
                break;
            case 5047:
                name = "LT Auto Start Cancel";
                break;
            case 5048:
                name = "LT Auto Start Failure";
                break;
            // 5050, 5052 and 5054 skip the odd codes between them, which fall to the default.
            case 5050:
                name = "Configuration";
                break;
            case 5052:
                name = "Current Time";
                break;
            case 5054:
                name = "Compressed File Data";
                break;
            // 5101 to 5112 are a separate block for authentication and session key set-up, from
            // negotiation start to out-of-band passkey data.
            case 5101:
                name = "Auth Negotiation Begin";
                break;
            case 5102:
                name = "LTK Reconnect";
                break;
            case 5103:
                name = "STK Begin Generation";
                break;
            case 5104:
                name = "Confirm Number";
                break;
            case 5105:
                name = "STK Rand Number";
                break;
            case 5106:
                name = "STK Generation Status";
                break;
            case 5107:
                name = "LTK Key Distribution";
                break;
            case 5108:
                name = "Session Key SKD Distribution";
                break;
            case 5109:
                name = "Session Key Verification";
                break;
            case 5110:
                name = "Passkey Redisplay";
                break;
            case 5111:
                name = "Secure Session";
                break;
            case 5112:
                name = "Out-of-Band Passkey Data";
                break;
            // Unlisted codes still keep their number, so 4999 yields "Unknown Message (4999)".
            default:
                name = "Unknown Message";
                break;
        }
        // Label is name, space, then the code in parentheses: 5004 becomes "File Data (5004)".
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(" (");
        sb.append(messageType);
        sb.append(')');
        return sb.toString();
    }
}
