package com.google.android.apps.chrome.snapshot;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for generating slugs from strings.
 *
 * A slug is a lowercase, dash (-) separated set of words.
 *
 */
public class SlugGenerator {
    /**
     * Anything outside a-z, 0-9, whitespace, dot and dash is dropped, so non-ASCII letters vanish
     * instead of being transliterated.
     */
    private final static Pattern VALID_CHARS = Pattern.compile("[^a-z0-9\\s\\.-]");
    private final static Pattern SINGLE_SPACE = Pattern.compile("[\\s\\.-]+");
    private final static Pattern SLUG_DASH = Pattern.compile("[\\s]");
    public static final String SINGLE_SPACE_REPLACEMENT = " ";
    public static final String VALID_CHARS_REPLACEMENT = "";
    public static final String SLUG_DASH_REPLACEMENT = "-";
    public static final int DEFAULT_MAX_LENGTH = 50;

    /**
     * Generates a slug of {@link #DEFAULT_MAX_LENGTH} length from an input string.
     *
     * The input string is first converted to lowercase, then invalid characters are removed and
     * runs of spaces, dots and dashes are collapsed to a single space. Then, spaces are converted
     * to dashes.
     *
     * @param input String to convert
     * @return Slug version of the string
     */
    public static String generateSlug(String input) {
        return generateSlug(input, DEFAULT_MAX_LENGTH);
    }

    /**
     * Generates a slug from an input string, with a specified maximum length.
     *
     * The input string is first converted to lowercase, then invalid characters are removed and
     * runs of spaces, dots and dashes are collapsed to a single space. Then, spaces are converted
     * to dashes.
     *
     * @param input String to convert
     * @param maxLength The maximum length of the output slug.
     * @return Slug version of the string
     */
    public static String generateSlug(String input, int maxLength) {
        // Null in gives null out.
        if (input == null) {
            return null;
        }

        String result = input.toLowerCase();
        Matcher removeInvalid = VALID_CHARS.matcher(result);
        result = replace(removeInvalid, VALID_CHARS_REPLACEMENT);

        Matcher singleSpace = SINGLE_SPACE.matcher(result);
        result = replace(singleSpace, SINGLE_SPACE_REPLACEMENT);

        // Truncation runs before dashes are added, and the cut is trimmed, so it never leaves a
        // trailing dash. maxLength must not be negative. Example: "Hello, World... Foo-Bar!"
        // becomes "hello world... foo-bar", then "hello world foo bar", then
        // "hello-world-foo-bar". With maxLength 6, "hello world" is cut to "hello " and trimmed to
        // "hello".
        result = result.substring(0, Math.min(result.length(), maxLength)).trim();

        Matcher slugDash = SLUG_DASH.matcher(result);
        result = replace(slugDash, SLUG_DASH_REPLACEMENT);

        return result;
    }

    private static String replace(Matcher matcher, String replacement) {
        // appendReplacement treats $ and \ in the replacement as special. The fixed replacements
        // here contain neither.
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, replacement);
        }
        matcher.appendTail(sb);
        // Every step trims leading and trailing whitespace.
        return sb.toString().trim();
    }
}
