/*
 * Holds one public static String, middle, that any code may reassign.
 */
package encoding.text.parts.shared.pieces;

public class MiddleParts {
    public static String middle = "";
}
