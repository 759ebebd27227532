/*
 * Holds typed references to the views of the add-download dialog layout and to the view model
 * bound to it, and provides static factories that either inflate that layout or attach to a view
 * already inflated from it. Overloads without a component argument fetch the default binding
 * component from DataBindingUtil and delegate to the overload that takes one. Those overloads pass
 * R.layout.dialog_add_download to the ViewDataBinding helpers, which build the instance. A
 * subclass must supply setViewModel, while getViewModel reads the shared mViewModel field.
 */
package com.renvator.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvator.courses.R;
import com.renvator.courses.customviews.ExpansionHeader;
import com.renvator.courses.customviews.FixHintTextInputEditText;
import com.renvator.courses.download.adddownload.AddDownloadViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract, so callers obtain instances only through the inflate and bind factories below, never
 * by direct construction; each view field is final and assigned once in the constructor.
 */
public abstract class DialogAddDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addUserAgent;

  @NonNull
  public final ExpandableLayout advancedLayout;

  @NonNull
  public final LinearLayout afterFetchLayout;

  @NonNull
  public final FixHintTextInputEditText checksum;

  @NonNull
  public final ImageButton checksumClipboardButton;

  @NonNull
  public final TextView checksumTitle;

  @NonNull
  public final ImageButton closeImageBtn;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final ExpansionHeader expansionHeader;

  @NonNull
  public final ContentLoadingProgressBar fetchProgress;

  @NonNull
  public final ImageButton folderChooserButton;

  @NonNull
  public final TextView freeSpace;

  @NonNull
  public final TextInputLayout layoutChecksum;

  @NonNull
  public final TextInputLayout layoutDescription;

  @NonNull
  public final TextInputLayout layoutLink;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextInputLayout layoutReferer;

  @NonNull
  public final TextInputLayout layoutSavePath;

  @NonNull
  public final TextInputEditText link;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final RelativeLayout partialSupportWarning;

  @NonNull
  public final ImageView partialSupportWarningImg;

  @NonNull
  public final TextView piecesNumber;

  @NonNull
  public final AppCompatSeekBar piecesNumberSelect;

  @NonNull
  public final TextInputEditText piecesNumberValue;

  @NonNull
  public final FixHintTextInputEditText referer;

  @NonNull
  public final ImageButton refererClipboardButton;

  @NonNull
  public final TextView refererTitle;

  @NonNull
  public final CheckBox replaceFile;

  @NonNull
  public final CheckBox retry;

  @NonNull
  public final TextInputEditText savePath;

  @NonNull
  public final TextView size;

  @NonNull
  public final CheckBox unmeteredConnectionsOnly;

  @NonNull
  public final ImageButton urlClipboardButton;

  @NonNull
  public final Spinner userAgent;

  @NonNull
  public final TextView userAgentTitle;

  /**
   * Marked as a bindable property so layout expressions can observe it; it stays null until
   * setViewModel assigns it.
   */
  @Bindable
  protected AddDownloadViewModel mViewModel;

  /**
   * The view arguments arrive in the same order as the fields they fill, so a caller must pass
   * them in exactly this sequence. Swapping two views of the same type, such as two ImageButtons,
   * would compile but wire the wrong widget to the field.
   */
  protected DialogAddDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addUserAgent, ExpandableLayout advancedLayout, LinearLayout afterFetchLayout,
      FixHintTextInputEditText checksum, ImageButton checksumClipboardButton,
      TextView checksumTitle, ImageButton closeImageBtn, TextInputEditText description,
      ExpansionHeader expansionHeader, ContentLoadingProgressBar fetchProgress,
      ImageButton folderChooserButton, TextView freeSpace, TextInputLayout layoutChecksum,
      TextInputLayout layoutDescription, TextInputLayout layoutLink, TextInputLayout layoutName,
      TextInputLayout layoutReferer, TextInputLayout layoutSavePath, TextInputEditText link,
      TextInputEditText name, RelativeLayout partialSupportWarning,
      ImageView partialSupportWarningImg, TextView piecesNumber,
      AppCompatSeekBar piecesNumberSelect, TextInputEditText piecesNumberValue,
      FixHintTextInputEditText referer, ImageButton refererClipboardButton,
      TextView refererTitle, CheckBox replaceFile, CheckBox retry, TextInputEditText savePath,
      TextView size, CheckBox unmeteredConnectionsOnly, ImageButton urlClipboardButton,
      Spinner userAgent, TextView userAgentTitle) {
    // The binding component, root view and count of local observable fields go to ViewDataBinding
    // first, before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addUserAgent = addUserAgent;
    this.advancedLayout = advancedLayout;
    this.afterFetchLayout = afterFetchLayout;
    this.checksum = checksum;
    this.checksumClipboardButton = checksumClipboardButton;
    this.checksumTitle = checksumTitle;
    this.closeImageBtn = closeImageBtn;
    this.description = description;
    this.expansionHeader = expansionHeader;
    this.fetchProgress = fetchProgress;
    this.folderChooserButton = folderChooserButton;
    this.freeSpace = freeSpace;
    this.layoutChecksum = layoutChecksum;
    this.layoutDescription = layoutDescription;
    this.layoutLink = layoutLink;
    this.layoutName = layoutName;
    this.layoutReferer = layoutReferer;
    this.layoutSavePath = layoutSavePath;
    this.link = link;
    this.name = name;
    this.partialSupportWarning = partialSupportWarning;
    this.partialSupportWarningImg = partialSupportWarningImg;
    this.piecesNumber = piecesNumber;
    this.piecesNumberSelect = piecesNumberSelect;
    this.piecesNumberValue = piecesNumberValue;
    this.referer = referer;
    this.refererClipboardButton = refererClipboardButton;
    this.refererTitle = refererTitle;
    this.replaceFile = replaceFile;
    this.retry = retry;
    this.savePath = savePath;
    this.size = size;
    this.unmeteredConnectionsOnly = unmeteredConnectionsOnly;
    this.urlClipboardButton = urlClipboardButton;
    this.userAgent = userAgent;
    this.userAgentTitle = userAgentTitle;
  }

  /**
   * Left abstract so a subclass decides how a new view model is stored in mViewModel and how the
   * bound views are told to refresh. Null is accepted, which clears the binding.
   */
  public abstract void setViewModel(@Nullable AddDownloadViewModel viewModel);

  @Nullable
  public AddDownloadViewModel getViewModel() {
    // Returns whatever was last set, or null if setViewModel was never called.
    return mViewModel;
  }

  @NonNull
  public static DialogAddDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, so callers with no custom
    // component can ignore that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout against root, adds it to root only when
    // attachToRoot is true, and returns the binding that holds the resulting views. The explicit
    // type argument makes the result this class without a cast.
    return ViewDataBinding.<DialogAddDownloadBinding>inflateInternal(inflater, R.layout.dialog_add_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step as above, but for the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view has no parent, so the caller must
    // attach it somewhere itself, for example as a dialog's content view.
    return ViewDataBinding.<DialogAddDownloadBinding>inflateInternal(inflater, R.layout.dialog_add_download, null, false, component);
  }

  public static DialogAddDownloadBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component instead of inflating a new layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the given layout id on this view, and the
    // result is cast to this class, so the view must come from dialog_add_download.
    return (DialogAddDownloadBinding)bind(component, view, R.layout.dialog_add_download);
  }
}
