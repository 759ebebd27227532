/*
 * Gives typed access to the dialog_error_download views and to a detailError string variable bound
 * into that layout, with static factories that inflate the layout or attach to an existing view.
 * The overloads that use the default component forward to the deprecated overloads taking an
 * Object, which pass R.layout.dialog_error_download to ViewDataBinding. A subclass implements
 * setDetailError and writes mDetailError, which getDetailError returns.
 */
package com.renvator.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvator.courses.R;
import com.renvator.courses.customviews.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class DialogErrorDownloadBinding extends ViewDataBinding {
  /**
   * View fields are final and are filled once by the constructor from its positional arguments.
   */
  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextView detailErrorText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ExpansionHeader expansionHeader;

  @NonNull
  public final TextInputLayout layoutComment;

  /**
   * Null until setDetailError stores a value, and the setter's annotation allows null, so callers
   * of getDetailError must handle a null result.
   */
  @Bindable
  protected String mDetailError;

  /**
   * Arguments are matched by position. divider1 and divider2 share a type and could be swapped
   * without a compile error, so keep the argument order in step with the field list.
   */
  protected DialogErrorDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText comment, TextView detailErrorText, View divider1, View divider2,
      ExpandableLayout expandableLayout, ExpansionHeader expansionHeader,
      TextInputLayout layoutComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.detailErrorText = detailErrorText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.expandableLayout = expandableLayout;
    this.expansionHeader = expansionHeader;
    this.layoutComment = layoutComment;
  }

  public abstract void setDetailError(@Nullable String detailError);

  @Nullable
  public String getDetailError() {
    return mDetailError;
  }

  @NonNull
  public static DialogErrorDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogErrorDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout parameters and adds the new view to it only when attachToRoot is true.
    return ViewDataBinding.<DialogErrorDownloadBinding>inflateInternal(inflater, R.layout.dialog_error_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogErrorDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogErrorDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root view is left unattached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogErrorDownloadBinding>inflateInternal(inflater, R.layout.dialog_error_download, null, false, component);
  }

  public static DialogErrorDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogErrorDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_error_download hierarchy.
    return (DialogErrorDownloadBinding)bind(component, view, R.layout.dialog_error_download);
  }
}
