/*
 * Decides whether a lineup passes a set of include and exclude rules on lineup id, operator id and
 * lineup type. The add methods only append to the six lists; matches then checks each rule in turn
 * and returns true only when all of them pass.
 */
package com.google.android.tv.model;

import java.util.ArrayList;
import java.util.List;

public class LineupFilter {

  /**
   * An empty include list places no restriction on its field; a non-empty one requires the
   * lineup's value to appear in it.
   */
  private List<String> mIncludeLineupId = new ArrayList<String>();
  private List<String> mIncludeOperatorId = new ArrayList<String>();
  private List<Lineup.LineupType> mIncludeLineupType = new ArrayList<Lineup.LineupType>();
  private List<String> mExcludeLineupId = new ArrayList<String>();
  private List<String> mExcludeOperatorId = new ArrayList<String>();
  private List<Lineup.LineupType> mExcludeLineupType = new ArrayList<Lineup.LineupType>();

  public void addIncludeLineupId(String lineupId) {
    mIncludeLineupId.add(lineupId);
  }

  public void addIncludeOperatorId(String operatorId) {
    mIncludeOperatorId.add(operatorId);
  }

  public void addIncludeLineupType(Lineup.LineupType type) {
    mIncludeLineupType.add(type);
  }

  public void addExcludeLineupId(String lineupId) {
    mExcludeLineupId.add(lineupId);
  }

  public void addExcludeOperatorId(String operatorId) {
    mExcludeOperatorId.add(operatorId);
  }

  public void addExcludeBroadcastType(Lineup.LineupType type) {
    mExcludeLineupType.add(type);
  }

  public boolean matches(Lineup lineup) {
    String lineupId = lineup.getLineupId();
    // Example: include ids {"a"} with exclude types {CABLE} accepts lineup "a" of type SATELLITE,
    // rejects it if its type is CABLE, and rejects lineup "b" whatever its type.
    if (mIncludeLineupId.isEmpty() || mIncludeLineupId.contains(lineupId)) {
      if (mExcludeLineupId.isEmpty() || !mExcludeLineupId.contains(lineupId)) {
        String operatorId = lineup.getOperatorId();
        if (mIncludeOperatorId.isEmpty() || mIncludeOperatorId.contains(operatorId)) {
          if (mExcludeOperatorId.isEmpty() || !mExcludeOperatorId.contains(operatorId)) {
            Lineup.LineupType type = lineup.getLineupType();
            if (mIncludeLineupType.isEmpty() || mIncludeLineupType.contains(type)) {
              if (mExcludeLineupType.isEmpty() || !mExcludeLineupType.contains(type)) {
                return true;
              }
            }
          }
        }
      }
    }
    return false;
  }
}
