/*
 * Lookup table filled once when the class loads, giving each TabOpenType constant a case number
 * from 1 to 5 so code can branch on the array entry instead of on the enum.
 */
package com.google.android.apps.chrome;

// Maps TabOpenType ordinals to the case indices of the switch in Main.
class Main$15 {
    /**
     * Sized by the current count of TabOpenType constants; any entry left unset stays 0, which
     * matches none of the case numbers.
     */
    static final int[] $SwitchMap$com$google$android$apps$chrome$IntentHandler$TabOpenType = new int[IntentHandler$TabOpenType.values().length];

    static {
        // Each assignment has its own try, so if a constant is missing, NoSuchFieldError is
        // swallowed and only that entry stays 0 while the rest are still filled.
        try {
            $SwitchMap$com$google$android$apps$chrome$IntentHandler$TabOpenType[IntentHandler$TabOpenType.REUSE_URL_MATCHING_TAB_ELSE_NEW_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$apps$chrome$IntentHandler$TabOpenType[IntentHandler$TabOpenType.REUSE_APP_ID_MATCHING_TAB_ELSE_NEW_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$apps$chrome$IntentHandler$TabOpenType[IntentHandler$TabOpenType.BRING_TAB_TO_FRONT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$apps$chrome$IntentHandler$TabOpenType[IntentHandler$TabOpenType.CLOBBER_CURRENT_TAB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$apps$chrome$IntentHandler$TabOpenType[IntentHandler$TabOpenType.OPEN_NEW_TAB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
