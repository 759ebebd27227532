/*
 * Connects the download-video dialog's layout to typed view fields and tracks when its viewModel
 * variable needs rebinding. mapBindings fills a 36-slot array from the root and the id table, and
 * the private constructor casts every slot to its field. Changes set bits in mDirtyFlags, 0x1 for
 * a new viewModel and 0x2 for a full invalidation, and executeBindings later takes and clears
 * them. Its id table is the add-download one without close_image_btn.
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
 * Binding for dialog_download_video: its views are found by id; the viewModel variable is stored.
 */
public class DialogDownloadVideoBindingImpl extends DialogDownloadVideoBinding {
  /**
   * No included layouts are passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // One slot per view id. Slot 0 is the root, so ids start at 1, and the top slot, 35, gives the
    // 36-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_user_agent, 1);
    sViewsWithIds.put(R.id.advanced_layout, 2);
    sViewsWithIds.put(R.id.after_fetch_layout, 3);
    sViewsWithIds.put(R.id.checksum, 4);
    sViewsWithIds.put(R.id.checksum_clipboard_button, 5);
    sViewsWithIds.put(R.id.checksum_title, 6);
    sViewsWithIds.put(R.id.description, 7);
    sViewsWithIds.put(R.id.expansion_header, 8);
    sViewsWithIds.put(R.id.fetch_progress, 9);
    sViewsWithIds.put(R.id.folder_chooser_button, 10);
    sViewsWithIds.put(R.id.free_space, 11);
    sViewsWithIds.put(R.id.layout_checksum, 12);
    sViewsWithIds.put(R.id.layout_description, 13);
    sViewsWithIds.put(R.id.layout_link, 14);
    sViewsWithIds.put(R.id.layout_name, 15);
    sViewsWithIds.put(R.id.layout_referer, 16);
    sViewsWithIds.put(R.id.layout_save_path, 17);
    sViewsWithIds.put(R.id.link, 18);
    sViewsWithIds.put(R.id.name, 19);
    sViewsWithIds.put(R.id.partial_support_warning, 20);
    sViewsWithIds.put(R.id.partial_support_warning_img, 21);
    sViewsWithIds.put(R.id.pieces_number, 22);
    sViewsWithIds.put(R.id.pieces_number_select, 23);
    sViewsWithIds.put(R.id.pieces_number_value, 24);
    sViewsWithIds.put(R.id.referer, 25);
    sViewsWithIds.put(R.id.referer_clipboard_button, 26);
    sViewsWithIds.put(R.id.referer_title, 27);
    sViewsWithIds.put(R.id.replace_file, 28);
    sViewsWithIds.put(R.id.retry, 29);
    sViewsWithIds.put(R.id.save_path, 30);
    sViewsWithIds.put(R.id.size, 31);
    sViewsWithIds.put(R.id.unmetered_connections_only, 32);
    sViewsWithIds.put(R.id.url_clipboard_button, 33);
    sViewsWithIds.put(R.id.user_agent, 34);
    sViewsWithIds.put(R.id.user_agent_title, 35);
  }

  /**
   * Starts fully dirty; the constructor's invalidateAll then narrows this to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogDownloadVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  private DialogDownloadVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields are watched. A slot whose view type differs from its cast throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (net.cachapa.expandablelayout.ExpandableLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.renvator.courses.customviews.FixHintTextInputEditText) bindings[4]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.renvator.courses.customviews.ExpansionHeader) bindings[8]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[15]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[18]
        , (com.google.android.material.textfield.TextInputEditText) bindings[19]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[23]
        , (com.google.android.material.textfield.TextInputEditText) bindings[24]
        , (com.renvator.courses.customviews.FixHintTextInputEditText) bindings[25]
        , (android.widget.ImageButton) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.CheckBox) bindings[28]
        , (android.widget.CheckBox) bindings[29]
        , (com.google.android.material.textfield.TextInputEditText) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.CheckBox) bindings[32]
        , (android.widget.ImageButton) bindings[33]
        , (android.widget.Spinner) bindings[34]
        , (android.widget.TextView) bindings[35]
        );
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root so it can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits, since the full-rebind bit includes the viewModel one.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // viewModel is the only variable here. Its value must be the download.viewmodels
    // AddDownloadViewModel, not the adddownload one, or the cast throws ClassCastException;
    // unknown ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((com.renvator.courses.download.viewmodels.AddDownloadViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.renvator.courses.download.viewmodels.AddDownloadViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // ORed so that a pending full invalidation is kept.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that viewModel changed.
    notifyPropertyChanged(BR.viewModel);
    // Requests a later pass; repeated requests made before it runs lead to a single pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Swapped to 0 under the lock: a later change sets new bits and schedules another pass.
      mDirtyFlags = 0;
    }
  }
}
