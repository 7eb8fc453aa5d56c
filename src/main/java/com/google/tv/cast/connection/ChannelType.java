/*
 * Maps channel types to the integer codes carried in the JSON channel field of sender and receiver
 * messages.
 */
package com.google.tv.cast.connection;

/**
 * Defines channel types between sender and receiver.
 */
public enum ChannelType {
    NONE(-1),
    SIGNAL(0),
    EVENT(1);

    private final int value;

    private ChannelType(int value) {
        this.value = value;
    }

    /**
     * Searches the constants in order. An unknown code, for example 7, returns NONE instead of
     * throwing, and callers check for NONE.
     */
    public static ChannelType fromValue(int value) {
        for (ChannelType channelType : values()) {
            if (channelType.value == value) {
                return channelType;
            }
        }
        return NONE;
    }

    public final int getValue() {
        return this.value;
    }
}
