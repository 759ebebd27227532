/*
 * Connects the add-download dialog's layout to typed view fields and tracks when its viewModel
 * variable needs rebinding. The public constructor has mapBindings fill a slot array from the root
 * and the id table, and the private one casts each slot to its field type. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears them. Bit 0x1 marks a new viewModel, and 0x2 marks a full invalidation.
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
 * Binding for dialog_add_download: its views are found by id; the viewModel variable is stored.
 */
public class DialogAddDownloadBindingImpl extends DialogAddDownloadBinding {
  /**
   * There are no included layouts, so none are passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so numbering starts
    // at 1, and the top slot, 36, sets the array size of 37.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_user_agent, 1);
    sViewsWithIds.put(R.id.advanced_layout, 2);
    sViewsWithIds.put(R.id.after_fetch_layout, 3);
    sViewsWithIds.put(R.id.checksum, 4);
    sViewsWithIds.put(R.id.checksum_clipboard_button, 5);
    sViewsWithIds.put(R.id.checksum_title, 6);
    sViewsWithIds.put(R.id.close_image_btn, 7);
    sViewsWithIds.put(R.id.description, 8);
    sViewsWithIds.put(R.id.expansion_header, 9);
    sViewsWithIds.put(R.id.fetch_progress, 10);
    sViewsWithIds.put(R.id.folder_chooser_button, 11);
    sViewsWithIds.put(R.id.free_space, 12);
    sViewsWithIds.put(R.id.layout_checksum, 13);
    sViewsWithIds.put(R.id.layout_description, 14);
    sViewsWithIds.put(R.id.layout_link, 15);
    sViewsWithIds.put(R.id.layout_name, 16);
    sViewsWithIds.put(R.id.layout_referer, 17);
    sViewsWithIds.put(R.id.layout_save_path, 18);
    sViewsWithIds.put(R.id.link, 19);
    sViewsWithIds.put(R.id.name, 20);
    sViewsWithIds.put(R.id.partial_support_warning, 21);
    sViewsWithIds.put(R.id.partial_support_warning_img, 22);
    sViewsWithIds.put(R.id.pieces_number, 23);
    sViewsWithIds.put(R.id.pieces_number_select, 24);
    sViewsWithIds.put(R.id.pieces_number_value, 25);
    sViewsWithIds.put(R.id.referer, 26);
    sViewsWithIds.put(R.id.referer_clipboard_button, 27);
    sViewsWithIds.put(R.id.referer_title, 28);
    sViewsWithIds.put(R.id.replace_file, 29);
    sViewsWithIds.put(R.id.retry, 30);
    sViewsWithIds.put(R.id.save_path, 31);
    sViewsWithIds.put(R.id.size, 32);
    sViewsWithIds.put(R.id.unmetered_connections_only, 33);
    sViewsWithIds.put(R.id.url_clipboard_button, 34);
    sViewsWithIds.put(R.id.user_agent, 35);
    sViewsWithIds.put(R.id.user_agent_title, 36);
  }

  /**
   * All bits are set, so the binding reports pending work until the constructor's invalidateAll
   * replaces this with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogAddDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  /**
   * The 0 is the number of observable fields this binding watches, which matches onFieldChange.
   * Each cast must match the view type in the layout, or construction throws ClassCastException.
   */
  private DialogAddDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (net.cachapa.expandablelayout.ExpandableLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.renvator.courses.customviews.FixHintTextInputEditText) bindings[4]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageButton) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.renvator.courses.customviews.ExpansionHeader) bindings[9]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[10]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[15]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[17]
        , (com.google.android.material.textfield.TextInputLayout) bindings[18]
        , (com.google.android.material.textfield.TextInputEditText) bindings[19]
        , (com.google.android.material.textfield.TextInputEditText) bindings[20]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[24]
        , (com.google.android.material.textfield.TextInputEditText) bindings[25]
        , (com.renvator.courses.customviews.FixHintTextInputEditText) bindings[26]
        , (android.widget.ImageButton) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.CheckBox) bindings[29]
        , (android.widget.CheckBox) bindings[30]
        , (com.google.android.material.textfield.TextInputEditText) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.CheckBox) bindings[33]
        , (android.widget.ImageButton) bindings[34]
        , (android.widget.Spinner) bindings[35]
        , (android.widget.TextView) bindings[36]
        );
    ((View) bindings[0]).setTag(null);
    // Lets the binding be found again from its root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed: a pending 0x1 is dropped because a full rebind covers it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, e.g. from setViewModel until executeBindings runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only viewModel belongs to this layout. Other ids return false so the caller knows the value
    // was not taken, and a value of another type throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.renvator.courses.download.adddownload.AddDownloadViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.renvator.courses.download.adddownload.AddDownloadViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // ORed in, so a pending 0x2 survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Schedules a binding pass instead of running one now, so several changes made before it share
    // one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is watched, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taken and cleared under the lock, so a change arriving during the pass sets fresh bits for
      // the next one; until then hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
