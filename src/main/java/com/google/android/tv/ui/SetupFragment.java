/*
 * Base for setup-screen fragments that read and write named properties held by the hosting
 * activity, and react when those properties change. Each accessor delegates to getActivity() cast
 * to AbstractSetupActivity, so the fragment must be attached to such an activity before any of
 * them is called. One listener, built in the constructor, is added to the activity on resume and
 * removed on pause, so propertyChanged is delivered only while the fragment is resumed.
 */
package com.google.android.tv.ui;

import android.app.Fragment;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public abstract class SetupFragment extends Fragment {

    private PropertyChangeListener mPropListener;
    private Context mContext;

    @SuppressWarnings("unused")
    private SetupFragment() {
    }

    /**
     * The listener is built once here because the same instance must be both added in onResume and
     * removed in onPause. A new instance made in onPause would not match the registered one.
     */
    protected SetupFragment(Context context) {
        mContext = context;
        mPropListener = new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                propertyChanged(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
            }

        };
    }

    @Override
    public final Context getContext() {
        return mContext;
    }

    protected final String getCurrentStep() {
        return getSetupActivity().getCurrentStep();
    }

    protected final String getGoogleTvDeviceName() {
        return getSetupActivity().getGoogleTvDeviceName();
    }

    protected final Object getProperty(String name) {
        return getSetupActivity().getProperty(name);
    }

    protected final AbstractSetupActivity getSetupActivity() {
        // The cast throws ClassCastException if the host is any other kind of Activity.
        return (AbstractSetupActivity) getActivity();
    }

    @Override
    public void onPause() {
        getSetupActivity().removePropertyChangeListener(mPropListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        getSetupActivity().addPropertyChangeListener(mPropListener);
        super.onResume();
    }

    protected void propertyChanged(String name, Object oldValue, Object newValue) {
        Log.d("SetupDisplayFragment", "propertyChanged: " + name);
        // Subclasses are expected to override this method, if necessary.
    }

    protected final void setFocusDownToNextButton(View view) {
        getSetupActivity().setFocusDownToNextButton(view);
    }

    protected final Object setProperty(String name, Object value) {
        return getSetupActivity().setProperty(name, value);
    }

    protected void updateUI() {
        // Subclasses are expected to override this method, if necessary.
    }
}
