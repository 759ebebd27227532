/*
 * Wraps the download_manager_layout layout in a binding that has no view fields and no variables,
 * so its only role is to inflate or bind that layout through ViewDataBinding. Overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads taking
 * an Object, which pass R.layout.download_manager_layout.
 */
package com.renvator.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvator.courses.R;

public abstract class DownloadManagerLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since this binding declares no views or variables of its
   * own.
   */
  protected DownloadManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DownloadManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DownloadManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root is used
    // only for layout parameters.
    return ViewDataBinding.<DownloadManagerLayoutBinding>inflateInternal(inflater, R.layout.download_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DownloadManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view unattached.
    return ViewDataBinding.<DownloadManagerLayoutBinding>inflateInternal(inflater, R.layout.download_manager_layout, null, false, component);
  }

  public static DownloadManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DownloadManagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a download_manager_layout hierarchy.
    return (DownloadManagerLayoutBinding)bind(component, view, R.layout.download_manager_layout);
  }
}
