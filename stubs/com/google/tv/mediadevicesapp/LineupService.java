package com.google.tv.mediadevicesapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.tv.mediadevices.ILineupService$Stub;
import com.google.android.tv.model.Lineup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the lineup service (action com.google.android.tv.mediadevices.BIND_LINEUP_SERVICE),
 * whose channel lineups come from a listings server that is not to be had here. It serves the
 * lineups published to it with {@link #publish}, as the listings server would hold them: by id, by
 * a text search over id, name, operator and headend, and the channels of one lineup.
 */
public class LineupService extends Service {
    private static final Map<String, Lineup> sLineups = new TreeMap<String, Lineup>();

    /** Adds or replaces a lineup, keyed by its id. */
    public static void publish(Lineup lineup) {
        synchronized (sLineups) {
            sLineups.put(lineup.getLineupId(), lineup);
        }
    }

    private final ILineupService$Stub mBinder = new ILineupService$Stub() {
        @Override
        public List getChannels(String lineupId) {
            Lineup lineup = getLineup(lineupId);
            return (lineup == null) ? null : lineup.getChannels();
        }

        @Override
        public Lineup getLineup(String lineupId) {
            synchronized (sLineups) {
                return sLineups.get(lineupId);
            }
        }

        /** Lineups whose id, name, operator or headend contain the query, ignoring case. */
        @Override
        public List getLineups(String query, boolean flag) {
            String text = (query == null) ? "" : query.toLowerCase();
            List<Lineup> found = new ArrayList<Lineup>();
            synchronized (sLineups) {
                for (Lineup lineup : sLineups.values()) {
                    String fields = lineup.getLineupId() + "\n" + lineup.getLineupName() + "\n"
                            + lineup.getOperatorName() + "\n" + lineup.getHeadendName();
                    if (fields.toLowerCase().contains(text)) {
                        found.add(lineup);
                    }
                }
            }
            Collections.sort(found);
            return found;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
