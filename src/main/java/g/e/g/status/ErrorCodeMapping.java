package g.e.g.status;

public final class ErrorCodeMapping {
    /**
     * Indexed by ProtobufError ordinal. Constants not listed below keep the default 0.
     */
    public static final int[] $SwitchMap$app$core$gfdi$status$ProtobufError = new int[ProtobufError.values().length];

    static {
        $SwitchMap$app$core$gfdi$status$ProtobufError[ProtobufError.EXCEEDED_PROTOBUF_LENGTH.ordinal()] = 1;
        $SwitchMap$app$core$gfdi$status$ProtobufError[ProtobufError.PARSE_ERROR.ordinal()] = 2;
        $SwitchMap$app$core$gfdi$status$ProtobufError[ProtobufError.UNKNOWN_PROTOBUF_MESSAGE.ordinal()] = 3;
    }
}
