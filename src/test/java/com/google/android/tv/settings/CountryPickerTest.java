/*
 * Checks that the country adapter built from the resource package lists five countries sorted by
 * name, with each item giving its name and code. It also checks that an override set afterwards is
 * what getCountryCode returns.
 */
package com.google.android.tv.settings;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;

import com.google.android.tv.resources.TvResourcesPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest {
    @Test
    public void countriesAreSortedByNameAndTheOverrideWins() {
        // The adapter's country list comes from the resource package, so the package is installed
        // first.
        TvResourcesPackage.install();
        ArrayAdapter adapter = CountryPicker.constructAdapter(RuntimeEnvironment.getApplication());
        assertEquals(5, adapter.getCount());
        CountryPicker.CountryInfo first = (CountryPicker.CountryInfo) adapter.getItem(0);
        assertEquals("Canada", first.getName());
        assertEquals("CA", first.getCode());
        // An item's toString gives its display name.
        assertEquals("United States", adapter.getItem(4).toString());

        CountryPicker.updateCountryOverride("DE");
        assertEquals("DE", CountryPicker.getCountryCode());
    }
}
