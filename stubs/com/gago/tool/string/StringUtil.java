// Stand-in for the maker's com.gago common library (not served by any registry): string helpers.
package com.gago.tool.string;

/**
 * String checks.
 */
public class StringUtil {

    private StringUtil() {
    }

    /** Whether the string is null or has no characters. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
