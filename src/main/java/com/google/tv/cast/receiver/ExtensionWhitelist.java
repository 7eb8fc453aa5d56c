package com.google.tv.cast.receiver;

import java.util.HashSet;
import java.util.Set;

/**
 * Manages a whitelist of approved Chrome extensions.
 */
public final class ExtensionWhitelist {

  /**
   * Filled once at class load. No method adds or removes IDs.
   */
  private static final Set allowedExtensionIds;

  static {
    allowedExtensionIds = new HashSet();
    allowedExtensionIds.add("boadgeojelhgndaghljhdicfkmllpafd");
    allowedExtensionIds.add("dliochdbjfkdbacpmhlcpmleaejidimm");
    allowedExtensionIds.add("hfaagokkkhdbgiakmmlclaapfelnkoah");
    allowedExtensionIds.add("fmfcbgogabcbclcofgocippekhfcmgfj");
    allowedExtensionIds.add("pkedcjkdefgpdelpbcmbmeomcjbeemfm");
    allowedExtensionIds.add("enhhojjnijigcajfphajepfemndkmdlo");
  }

  /**
   * Test whether the given extension ID is allowed.
   *
   * @param extensionId The extension ID to test.
   * @return True iff the extension ID is whitelisted.
   */
  public static boolean isAllowedExtensionId(String extensionId) {
    // Exact, case-sensitive match. A null ID returns false.
    return allowedExtensionIds.contains(extensionId);
  }

}
