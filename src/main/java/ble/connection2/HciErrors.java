/*
 * Turns Bluetooth HCI status codes into readable text by plain array lookup, with the code used
 * directly as the index.
 */
package ble.connection2;

/**
 * Holds only the constant table, with no methods and no other state.
 */
public final class HciErrors {
    /**
     * The index equals the status code: HCI_STATUS_MESSAGES[0x08] is "Connection Timeout" and
     * [0x00] is "Success". The 65 entries cover 0x00 through 0x40, so a negative code or one above
     * 0x40, such as 0x41, throws ArrayIndexOutOfBoundsException and must be range-checked first.
     * The 0x2B, 0x31 and 0x33 slots read "Reserved" but must stay, because the table is
     * positional: removing or inserting one entry shifts every later name onto the wrong code. The
     * hex comment on each line records its index, which helps check alignment after an edit.
     */
    public static final String[] HCI_STATUS_MESSAGES = new String[]{
            "Success",                                              //0x00
            "Unknown HCI Command",                                  //0x01
            "No Connection",                                        //0x02
            "Hardware Failure",                                     //0x03
            "Page Timeout",                                         //0x04
            "Authentication Failure",                               //0x05
            "Key Missing",                                          //0x06
            "Memory Full",                                          //0x07
            "Connection Timeout",                                   //0x08
            "Max Number Of Connections",                            //0x09
            "Max Number Of SCO Connections To A Device",            //0x0A
            "ACL Connection Already Exists",                        //0x0B
            "Command Disallowed",                                   //0x0C
            "Host Rejected Due To Limited Resources",               //0x0D
            "Host Rejected Due To Security Reasons",                //0x0E
            "Host Rejected Due To A Remote Device Only A Personal Device", //0x0F
            "Host Timeout",                                         //0x10
            "Unsupported Feature Or Parameter Value",               //0x11
            "Invalid HCI Command Parameters",                       //0x12
            "Other End Terminated Connection: User Ended Connection", //0x13
            "Other End Terminated Connection: Low Resources",       //0x14
            "Other End Terminated Connection: About To Power Off",  //0x15
            "Connection Terminated By Local Host",                  //0x16
            "Repeated Attempts",                                    //0x17
            "Pairing Not Allowed",                                  //0x18
            "Unknown LMP PDU",                                      //0x19
            "Unsupported Remote Feature",                           //0x1A
            "SCO Offset Rejected",                                  //0x1B
            "SCO Interval Rejected",                                //0x1C
            "SCO Air Mode Rejected",                                //0x1D
            "Invalid LMP Parameters",                               //0x1E
            "Unspecified Error",                                    //0x1F
            "Unsupported LMP Parameter",                            //0x20
            "Role Change Not Allowed",                              //0x21
            "LMP Response Timeout",                                 //0x22
            "LMP Error Transaction Collision",                      //0x23
            "LMP PDU Not Allowed",                                  //0x24
            "Encryption Mode Not Acceptable",                       //0x25
            "Unit Key Used",                                        //0x26
            "QoS Not Supported",                                    //0x27
            "Instant Passed",                                       //0x28
            "Pairing With Unit Key Not Supported",                  //0x29
            "Different Transaction Collision",                      //0x2A
            "Reserved",                                             //0x2B
            "QOS Unacceptable Parameter",                           //0x2C
            "QOS Reject",                                           //0x2D
            "Channel Assessment Not Supported",                     //0x2E
            "Insufficient Security",                                //0x2F
            "Parameter out of Mandatory Range",                     //0x30
            "Reserved",                                             //0x31
            "Role Switch Pending",                                  //0x32
            "Reserved",                                             //0x33
            "Reserved Slot Violation",                              //0x34
            "Role Switch Failed",                                   //0x35
            "Extended Inquiry Response too Large",                  //0x36
            "Simple Pairing Not Supported by Host",                 //0x37
            "Host Busy Pairing",                                    //0x38
            "Connection Rejected No Suitable Channel Found",        //0x39
            "Controller Busy",                                      //0x3A
            "Unacceptable Connection Parameters",                   //0x3B
            "Directed Advertising Timeout",                         //0x3C
            "Connection Terminated due to MIC Failure",             //0x3D
            "Connection Failed to Establish",                       //0x3E
            "MAC Connection Failed",                                //0x3F
            "Coarse Clock Adjust Rejected"                          //0x40
    };
}
