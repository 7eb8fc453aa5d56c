package com.google.android.tv.resources;

/**
 * Open these with getXml() on GtvResources.getResources(), because the caller's own Resources do
 * not contain these IDs.
 */
public final class R$xml {
    public static final int channel_source_list=0x02040000;
    public static final int port_list=0x02040001;
}
