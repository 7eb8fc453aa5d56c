package com.google.android.tv.ui;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import com.google.android.tv.mediadevices.ActionEvent;
import com.google.android.tv.mediadevices.ActionEvent.Action;
import com.google.android.tv.mediadevices.AssignableAction;
import com.google.android.tv.resources.GtvResources;
import com.google.android.tv.resources.R;

/**
 * An array adapter that maps action types to string UI representations.
 */
public final class AssignableActionAdapter extends ArrayAdapter<AssignableAction> {
    /** The resources context. */
    private Resources mResources;

    /**
     * Instantiates an adapter for the given context.
     * @param context the context.
     */
    public AssignableActionAdapter(Context context) {
        // The closed spinner uses the simple spinner item layout, while the open list uses the
        // dropdown layout set below. ArrayAdapter shows each AssignableAction's toString() as its
        // label.
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        load();
    }

    /**
     * Adds an action by loading a resource string.
     * @param action the action type.
     * @param inputNameId the input name resource.
     */
    private void addAction(ActionEvent.Action action, int inputNameId) {
        add(new AssignableAction(action, mResources.getString(inputNameId)));
    }

    /**
     * Loads actions from resources.
     */
    private void load() {
        // mResources is set only while load() runs. addAction reads it, so addAction must only be
        // called from inside this method.
        mResources = new GtvResources(getContext()).getResources();
        // The order of these calls fixes each action's position in the adapter, and
        // getPositionByAction returns those positions. Reordering them changes which index maps to
        // which action.
        addAction(Action.CHANNEL_UP, R.string.keycap_channel_up);
        addAction(Action.CHANNEL_DOWN, R.string.keycap_channel_down);
        addAction(Action.PAGE_UP, R.string.keycap_page_up);
        addAction(Action.PAGE_DOWN, R.string.keycap_page_down);
        addAction(Action.GUIDE, R.string.keycap_guide);
        addAction(Action.DVR, R.string.keycap_dvr);
        addAction(Action.LIVE, R.string.keycap_live_tv);
        addAction(Action.INFO, R.string.keycap_info);
        addAction(Action.RECALL, R.string.keycap_recall);
        addAction(Action.SELECT, R.string.keycap_select);
        addAction(Action.CANCEL, R.string.keycap_cancel);
        addAction(Action.PLAY, R.string.keycap_play);
        addAction(Action.PAUSE, R.string.keycap_pause);
        addAction(Action.PLAY_PAUSE, R.string.keycap_play_pause);
        addAction(Action.STOP, R.string.keycap_stop);
        addAction(Action.FAST_FORWARD, R.string.keycap_ffwd);
        addAction(Action.REWIND, R.string.keycap_rewind);
        addAction(Action.SKIP_FORWARD, R.string.keycap_skip_forward);
        addAction(Action.SKIP_BACK, R.string.keycap_skip_back);
        addAction(Action.RECORD, R.string.keycap_record);
        addAction(Action.EJECT, R.string.keycap_eject);
        addAction(Action.AUDIO, R.string.keycap_audio);
        addAction(Action.CAPTIONS, R.string.keycap_captions);
        addAction(Action.TOP_MENU, R.string.keycap_top_menu);
        addAction(Action.POPUP_MENU, R.string.keycap_popup_menu);
        addAction(Action.SETTINGS, R.string.keycap_settings);
        addAction(Action.PROG_RED, R.string.keycap_red);
        addAction(Action.PROG_GREEN, R.string.keycap_green);
        addAction(Action.PROG_YELLOW, R.string.keycap_yellow);
        addAction(Action.PROG_BLUE, R.string.keycap_blue);
        // Cleared so the adapter keeps no Resources reference once the labels are built.
        mResources = null;
    }

    /**
     * Gets the index of the action for the given action type.
     * @param action the action to find.
     * @return the index of the action, or -1 if unknown.
     */
    public final int getPositionByAction(ActionEvent.Action action) {
        // Linear scan that returns the first matching entry. It returns -1 when no entry matches,
        // including when the adapter is empty.
        int numActions = getCount();
        for (int i = 0; i < numActions; ++i) {
            final AssignableAction currentActionEntry = getItem(i);
            if (currentActionEntry.getAction().equals(action)) {
                return i;
            }
        }
        return -1;
    }
}
