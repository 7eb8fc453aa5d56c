/*
 * Pairs an ActionEvent.Action with a display label; toString returns only the label, so anything
 * that shows the object through toString shows the label.
 */
package com.google.android.tv.mediadevices;

public final class AssignableAction {

  private ActionEvent.Action mAction;
  private String mLabel;

  public AssignableAction(ActionEvent.Action action, String label) {
    mAction = action;
    mLabel = label;
  }

  public ActionEvent.Action getAction() {
    return mAction;
  }

  public String getLabel() {
    return mLabel;
  }

  @Override
  public String toString() {
    return mLabel;
  }

}
