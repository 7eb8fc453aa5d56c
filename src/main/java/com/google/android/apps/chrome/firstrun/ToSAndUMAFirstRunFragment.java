/*
 * Shows the terms and the report checkbox. The terms link opens the terms dialog, and accepting
 * stores the acceptance and the crash-upload choice before the listener moves the flow on.
 */
package com.google.android.apps.chrome.firstrun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

/**
 * The first screen of the first run experience: the terms of service to accept, and whether to
 * send usage and crash reports.
 */
public class ToSAndUMAFirstRunFragment extends FirstRunFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fre_tosanduma, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Final so that the accept listener can read the checkbox when it is clicked, not when the
        // view is made.
        final CheckBox sendReport = (CheckBox) view.findViewById(R.id.send_report_checkbox);
        view.findViewById(R.id.terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstRunUtil.showToSDialog(getActivity());
            }
        });
        view.findViewById(R.id.terms_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices are saved before onProgressFirstRunExperience is called, so they
                // are stored before the flow moves on.
                ChromePreferenceManager.getInstance(getActivity()).setFirstRunEulaAccepted(true);
                FirstRunUtil.setCrashUploadPreference(getActivity(), sendReport.isChecked());
                // Without consent here, the usage infobar asks again later.
                if (!sendReport.isChecked()) FirstRunUtil.beginUMAStatsInfoBarCountdown(getActivity());
                getListener().onProgressFirstRunExperience(null);
            }
        });
    }
}
