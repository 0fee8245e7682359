/*
 * Holds one public static String that any code may reassign.
 */
package encoding.text.parts.shared.codes;

public class PrefixParts {
    public static String prefix = "";
}
