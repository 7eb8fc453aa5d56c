package com.google.android.tv.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Channel numbers can be a single integer, or can be a complex pair with
 * major/minor channels. Major / minor numbers can be indicated by a separator,
 * either "-" or ".". Examples of complex numbers are: 2.3 5-1 9.1
 */
public class ChannelNumber implements Parcelable, Comparable<ChannelNumber> {
    private static final String ESCAPED_DELIMITER_CONSTANT = "\\.";

    /** A creator to marshall an ChannelNumber object from a {@link Parcel}. */
    public static final Creator<ChannelNumber> CREATOR = new Creator<ChannelNumber>() {
        
        /**
         * Creates an ChannelNumber object from a parcel. 
         * 
         * @param source The parcel to create the object from.
         * @return The ChannelNumber object represented by the parcel.
         */ 
        @Override
        public final ChannelNumber createFromParcel(final Parcel source) {
            return new ChannelNumber(source);
        }

        @Override
        public final ChannelNumber[] newArray(final int size) {
            return new ChannelNumber[size];
        }

    };
    
    private final int mMajor;
    private final int mMinor;
    private final boolean mHasMinor;
    private final String mId;

    private final String mIdMatchString;

    public ChannelNumber(int major) {
        mMajor = major;
        mMinor = 0;
        mHasMinor = false;
        mIdMatchString = String.valueOf(mMajor);
        mId = mIdMatchString;
    }

    public ChannelNumber(int major, int minor) {
        mMajor = major;
        mMinor = minor;
        mHasMinor = true;
        mIdMatchString = String.valueOf(mMajor) + "." + String.valueOf(mMinor);
        mId = mIdMatchString;
    }

    /**
     * Reads the single string written by writeToParcel(), so the original separator survives.
     */
    public ChannelNumber(Parcel source) {
        this(source.readString());
    }

    public ChannelNumber(String id) {
        mId = id;
        // Both "-" and "." separate major from minor. mId keeps the caller's text, while the match
        // string uses "." and lower case.
        String replacedId = mId.replace('-', '.');
        mIdMatchString = replacedId.toLowerCase();

        // Needed because String.split drops trailing empty strings, so "9." would otherwise parse
        // as plain 9.
        if (replacedId.endsWith(".")) throw new IllegalArgumentException("Not a valid number: " + id);

        // Example: "5-1" splits into ["5", "1"]. A leading separator such as ".5" yields an empty
        // major part, and parseInt then rejects it.
        String[] numericParts = replacedId.split(ESCAPED_DELIMITER_CONSTANT);

        try {
            switch (numericParts.length) {
                case (1):
                    mMajor = Integer.parseInt(numericParts[0]);
                    mMinor = 0;
                    mHasMinor = false;
                    break;
                case (2):
                    mMajor = Integer.parseInt(numericParts[0]);
                    mMinor = Integer.parseInt(numericParts[1]);
                    mHasMinor = true;
                    break;
                // Three or more parts, such as "1.2.3", are rejected.
                default:
                    throw new IllegalArgumentException("Not a valid number format: " + id);
            }
            
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a valid number: " + id);
        }

    }

    /**
     * A util method which can be used to check if a string can form
     * ChannelNumber.
     * 
     * @param s A string to parse
     * @return true if the string can be parsed to a ChannelNumber, false
     * otherwise.
     */
    public static boolean isValidStringRepresentation(String s) {
        // Remove the channel separator if present, whereas non-digit characters
        // should not be present.
        int separatorIndex = s.indexOf("-");
        // Only the first separator is removed, and only when it is neither the first nor the last
        // character. "9-1" becomes "91" (true), while "-1", "9-" and "9-1.2" stay non-digit
        // (false).
        if (separatorIndex > 0 && separatorIndex < s.length() - 1) { // Found an "-" in the block.
            s = s.replaceFirst("-", "");
        } else {
            separatorIndex = s.indexOf(".");
            // Found an "." in the block.
            if (separatorIndex > 0 && separatorIndex < s.length() - 1) {
                s = s.replaceFirst("\\.", "");
            }
        }
        return !s.isEmpty() && TextUtils.isDigitsOnly(s);
    }

    /**
     * Major number first, then minor. Example: 9.1 vs 9.3 gives -2, and 9 vs 10 gives -1.
     */
    public int compareTo(ChannelNumber another) {
        return (mMajor != another.mMajor)
                ? mMajor - another.mMajor
                : mMinor - another.mMinor;
    }
    
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores the separator and whether a minor was given. "9-1" equals "9.1", and
        // "9" equals "9.0".
        return (o instanceof ChannelNumber) && (compareTo((ChannelNumber)o) == 0);

    }
    
    /**
     * Formats channel and number to be printable / display-able on the screen.
     * Null checks should be done at the parameter site.
     * 
     * @param format A formatting string that is beared by this string such as
     * "%d.%d".
     */
    public String format(String format) {
        // Without a minor, the original text is returned untouched. With one, the separator comes
        // from the format; "5-1" with "%d.%d" gives "5.1".
        return (mHasMinor)
                ? String.format(format, mMajor, mMinor)   // e.g. returns 32.1
                : mId;                                    // e.g. returns 32
    }

    public int getMajor() {
        return mMajor;
    }

    public int getMinor() {
        return mMinor;
    }

    @Override
    public int hashCode() {
        // Uses only major and minor, matching equals(). Example: 9.1 hashes to 9*31+1 = 280.
        return mMajor * 31 + mMinor;
    }

    /**
     * Returns true if this channel number starts with the provided match
     * sequence. The match is done case-insensitive.
     * @param match A match sequence
     * @return true if this starts with this sequence, false otherwise.
     */
    public boolean startsWith(String match) {
        // Both sides are lower-cased and "-" is mapped to ".", so "9-1" matches a number created
        // as "9.1".
        return mIdMatchString.startsWith(match.toLowerCase().replace('-', '.'));
    }

    @Override public String toString() {
        return mId;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
    }
}
