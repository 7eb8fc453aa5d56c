package com.google.android.apps.chrome.third_party;

/**
 * A web address parsed and normalised by the platform's android.net.WebAddress; toString() gives
 * the normalised URL. Throws android.net.ParseException for an address it cannot parse.
 */
public class WebAddress extends android.net.WebAddress {
    public WebAddress(String address) {
        super(address);
    }
}
