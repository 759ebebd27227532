/*
 * Connects the error-download dialog's layout to typed view fields and shows the detailError
 * string in detailErrorText. setDetailError and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings takes the bits and, when either is set, copies the stored string into
 * the text view.
 */
package com.renvator.courses.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvator.courses.BR;
import com.renvator.courses.R;

/**
 * Binding for dialog_error_download: its views are found by id; the detailError variable is stored and shown in detail_error_text.
 */
public class DialogErrorDownloadBindingImpl extends DialogErrorDownloadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 2, detailErrorText, has no entry here; mapBindings fills it from that view's tag, which
    // the constructor then clears. With the root at 0, there are 8 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.comment, 1);
    sViewsWithIds.put(R.id.divider1, 3);
    sViewsWithIds.put(R.id.divider2, 4);
    sViewsWithIds.put(R.id.expandable_layout, 5);
    sViewsWithIds.put(R.id.expansion_header, 6);
    sViewsWithIds.put(R.id.layout_comment, 7);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogErrorDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogErrorDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (net.cachapa.expandablelayout.ExpandableLayout) bindings[5]
        , (com.renvator.courses.customviews.ExpansionHeader) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    this.detailErrorText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.detailError == variableId) {
      // Only detailError is a variable here. A non-String value throws ClassCastException, and
      // other ids return false.
      setDetailError((java.lang.String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDetailError(@Nullable String detailError) {
    this.mDetailError = detailError;
    synchronized(this) {
      // Sets the detailError bit and keeps any pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.detailError);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched (the count is 0 in the constructor).
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The 0x3 mask covers both bits. For example, setDetailError("Timeout") leaves 0x1, so the
    // text is set; a full invalidation leaves 0x2 and sets it too.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null detailError leaves the view empty, as TextView shows null as empty text.
      this.detailErrorText.setText(mDetailError);
    }
  }
}
