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
        addAction(Action.CHANNEL_UP, R.string.action_channel_up);
        addAction(Action.CHANNEL_DOWN, R.string.action_channel_down);
        addAction(Action.PAGE_UP, R.string.action_page_up);
        addAction(Action.PAGE_DOWN, R.string.action_page_down);
        addAction(Action.GUIDE, R.string.action_guide);
        addAction(Action.DVR, R.string.action_dvr);
        addAction(Action.LIVE, R.string.action_live);
        addAction(Action.INFO, R.string.action_info);
        addAction(Action.RECALL, R.string.action_recall);
        addAction(Action.SELECT, R.string.action_select);
        addAction(Action.CANCEL, R.string.action_cancel);
        addAction(Action.PLAY, R.string.action_play);
        addAction(Action.PAUSE, R.string.action_pause);
        addAction(Action.PLAY_PAUSE, R.string.action_play_pause);
        addAction(Action.STOP, R.string.action_stop);
        addAction(Action.FAST_FORWARD, R.string.action_fast_forward);
        addAction(Action.REWIND, R.string.action_rewind);
        addAction(Action.SKIP_FORWARD, R.string.action_skip_forward);
        addAction(Action.SKIP_BACK, R.string.action_skip_back);
        addAction(Action.RECORD, R.string.action_record);
        addAction(Action.EJECT, R.string.action_eject);
        addAction(Action.AUDIO, R.string.action_audio);
        addAction(Action.CAPTIONS, R.string.action_captions);
        addAction(Action.TOP_MENU, R.string.action_top_menu);
        addAction(Action.POPUP_MENU, R.string.action_popup_menu);
        addAction(Action.SETTINGS, R.string.action_settings);
        addAction(Action.PROG_RED, R.string.action_prog_red);
        addAction(Action.PROG_GREEN, R.string.action_prog_green);
        addAction(Action.PROG_YELLOW, R.string.action_prog_yellow);
        addAction(Action.PROG_BLUE, R.string.action_prog_blue);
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
