package com.google.android.apps.chrome.widget.lazyloading;

/**
 * A view that a {@link LazyViewLoader} inflates, and that is told which one did.
 */
public interface LazilyLoadable {
    void setLazyViewLoader(LazyViewLoader loader);
}
