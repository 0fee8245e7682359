package encoding.text.parts.shared.codes;

public class CharCodes {
    /** Hands the code back unchanged. */
    public static int decode(int code) {
        return code;
    }
}
