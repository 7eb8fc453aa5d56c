package com.google.android.apps.chrome;

/**
 * Each value identifies a boolean resource; it is not the boolean itself.
 */
public final class R$bool
{

	public R$bool()
	{
    }

    public static final int bookmarks_widget_enabled = 0x7f0d0000;
    public static final int tab_title_fake_bold_text = 0x7f0d0001;
}
