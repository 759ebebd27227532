/*
 * Holds typed references to the views of the dialog_download_video layout and to the
 * AddDownloadViewModel variable bound to it. It also provides static entry points that either
 * inflate that layout or bind a view that is already inflated. The non-deprecated inflate and bind
 * overloads fetch DataBindingUtil's default component and forward to the overloads that take an
 * Object, which hand R.layout.dialog_download_video to ViewDataBinding. The constructor stores
 * each view reference once, and a concrete subclass supplies setViewModel, whose stored value
 * getViewModel reads back from mViewModel.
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
import com.renvator.courses.download.viewmodels.AddDownloadViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class DialogDownloadVideoBinding extends ViewDataBinding {
  /**
   * Every view field below is final and is assigned once in the constructor from the argument of
   * the same name, so the references are fixed for the life of the binding and are declared
   * non-null.
   */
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

  @Bindable
  protected AddDownloadViewModel mViewModel;

  /**
   * The three leading arguments go to ViewDataBinding, where _localFieldCount is how many
   * observable fields the base class tracks for change notifications. The view arguments are
   * matched by position, so callers must pass them in exactly this order. Swapping two views of
   * the same type, such as addUserAgent and checksumClipboardButton, would compile but wire the
   * wrong widget.
   */
  protected DialogDownloadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addUserAgent, ExpandableLayout advancedLayout,
      LinearLayout afterFetchLayout, FixHintTextInputEditText checksum,
      ImageButton checksumClipboardButton, TextView checksumTitle, TextInputEditText description,
      ExpansionHeader expansionHeader, ContentLoadingProgressBar fetchProgress,
      ImageButton folderChooserButton, TextView freeSpace, TextInputLayout layoutChecksum,
      TextInputLayout layoutDescription, TextInputLayout layoutLink, TextInputLayout layoutName,
      TextInputLayout layoutReferer, TextInputLayout layoutSavePath, TextInputEditText link,
      TextInputEditText name, RelativeLayout partialSupportWarning,
      ImageView partialSupportWarningImg, TextView piecesNumber, AppCompatSeekBar piecesNumberSelect,
      TextInputEditText piecesNumberValue, FixHintTextInputEditText referer,
      ImageButton refererClipboardButton, TextView refererTitle, CheckBox replaceFile,
      CheckBox retry, TextInputEditText savePath, TextView size, CheckBox unmeteredConnectionsOnly,
      ImageButton urlClipboardButton, Spinner userAgent, TextView userAgentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUserAgent = addUserAgent;
    this.advancedLayout = advancedLayout;
    this.afterFetchLayout = afterFetchLayout;
    this.checksum = checksum;
    this.checksumClipboardButton = checksumClipboardButton;
    this.checksumTitle = checksumTitle;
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
   * Annotated to accept null, so getViewModel may return null even after a call.
   */
  public abstract void setViewModel(@Nullable AddDownloadViewModel viewModel);

  @Nullable
  public AddDownloadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // registered with DataBindingUtil.setDefaultComponent; otherwise it behaves like the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_download_video using root for layout parameters, and when attachToRoot is
    // true it also adds the new view to root, as LayoutInflater does. For example,
    // inflate(inflater, container, false) gives the views the layout parameters of container but
    // leaves the caller to attach the root view.
    return ViewDataBinding.<DialogDownloadVideoBinding>inflateInternal(inflater, R.layout.dialog_download_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the four-argument inflate with a null root and attachToRoot false, routed
    // through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated root view gets no layout parameters from a parent, so the
    // caller must supply them when adding it to a container.
    return ViewDataBinding.<DialogDownloadVideoBinding>inflateInternal(inflater, R.layout.dialog_download_video, null, false, component);
  }

  public static DialogDownloadVideoBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy instead of inflating one; the default component is looked
    // up the same way as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogDownloadVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the static bind of ViewDataBinding with this layout's id. The cast holds only
    // when view is the root of a dialog_download_video hierarchy.
    return (DialogDownloadVideoBinding)bind(component, view, R.layout.dialog_download_video);
  }
}
