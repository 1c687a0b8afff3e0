/*
 * Every binding here extends this class, so rebinding only pushes one stored click listener onto
 * the views the subclass lists. setOnClickListener stores the listener and calls invalidateAll,
 * which raises the dirty flag and requests a rebind. executeBindings later clears the flag and
 * attaches the listener, so the order of these two calls does not matter.
 */
package com.elrevo.twelve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

// What the bindings of the data-bound layouts share: no variables; the click listener goes to the clicked views.
public abstract class BoundLayoutBinding extends ViewDataBinding {
  /**
   * Holds ids of views under the root that receive mOnClickListener; several subclasses pass an
   * empty array.
   */
  private final int[] clickedIds;
  private View.OnClickListener mOnClickListener;
  /**
   * Stays true from invalidateAll until executeBindings runs, and hasPendingBindings reports it.
   */
  private boolean mDirty;

  protected BoundLayoutBinding(Object component, View root, int[] clickedIds) {
    // Zero local fields means nothing observable is tracked, which is why onFieldChange always
    // returns false.
    super(component, root, 0);
    this.clickedIds = clickedIds;
  }

  public void setOnClickListener(View.OnClickListener onClickListener) {
    mOnClickListener = onClickListener;
    // Invalidating makes the next rebind push the new listener, null included, to every listed
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    // requestRebind schedules executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    for (int id : clickedIds) {
      // Looks each id up under the root at bind time, so the current listener replaces any earlier
      // one; before any setOnClickListener call this sets null.
      getRoot().findViewById(id).setOnClickListener(mOnClickListener);
    }
  }
}
