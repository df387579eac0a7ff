/*
 * A switch lookup table indexed by ResponseStatus ordinal. Three constants map to case numbers 1
 * to 3.
 */
package g.e.g.status;

public final class ErrorCodeMapping {
    /**
     * Indexed by ResponseStatus ordinal. Constants not listed below keep the default 0.
     */
    public static final int[] $SwitchMap$app$core$gfdi$status$ProtobufError = new int[ResponseStatus.values().length];

    static {
        // Case numbers start at 1, so the default 0 marks every constant with no case.
        $SwitchMap$app$core$gfdi$status$ProtobufError[ResponseStatus.EXCEEDED_PROTOBUF_LENGTH.ordinal()] = 1;
        $SwitchMap$app$core$gfdi$status$ProtobufError[ResponseStatus.PARSE_ERROR.ordinal()] = 2;
        $SwitchMap$app$core$gfdi$status$ProtobufError[ResponseStatus.UNKNOWN_PROTOBUF_MESSAGE.ordinal()] = 3;
    }
}
