/*
 * Maps the app's four data-binding layouts to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a resource id into a small local number. getDataBinder switches on that number and checks
 * the root view's tag before building the binding. getLayoutId goes the other way, from a tag to a
 * resource id, and convertBrIdToString names the binding variables. The static block fills all
 * three tables when the class loads, before any method can run.
 */
package com.renvator.courses;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvator.courses.databinding.DialogAddDownloadBindingImpl;
import com.renvator.courses.databinding.DialogDownloadVideoBindingImpl;
import com.renvator.courses.databinding.DialogErrorDownloadBindingImpl;
import com.renvator.courses.databinding.DownloadManagerLayoutBindingImpl;

import java.util.HashMap;

/**
 * Finds the binding class of each of the app's data-binding layouts from the tag on its root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0 must
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGADDDOWNLOAD = 1;

  private static final int LAYOUT_DIALOGDOWNLOADVIDEO = 2;

  private static final int LAYOUT_DIALOGERRORDOWNLOAD = 3;

  private static final int LAYOUT_DOWNLOADMANAGERLAYOUT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

  private static final SparseArray<String> BR_KEYS = new SparseArray<>();

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_download, LAYOUT_DIALOGADDDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_video, LAYOUT_DIALOGDOWNLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_download, LAYOUT_DIALOGERRORDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_manager_layout, LAYOUT_DOWNLOADMANAGERLAYOUT);
    TAG_TO_LAYOUT.put("layout/dialog_add_download_0", R.layout.dialog_add_download);
    TAG_TO_LAYOUT.put("layout/dialog_download_video_0", R.layout.dialog_download_video);
    TAG_TO_LAYOUT.put("layout/dialog_error_download_0", R.layout.dialog_error_download);
    TAG_TO_LAYOUT.put("layout/download_manager_layout_0", R.layout.download_manager_layout);
    BR_KEYS.put(BR._all, "_all");
    BR_KEYS.put(BR.detailError, "detailError");
    BR_KEYS.put(BR.viewModel, "viewModel");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout missing from the table yields 0 and falls through to return null, so the merged
    // mapper can move on to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated without a tag cannot be matched to a binding, so this fails loudly instead
      // of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DIALOGADDDOWNLOAD:
          // The right layout id with a different tag means the view was not inflated from this
          // layout file, so it is rejected rather than bound by a class built for other views.
          if ("layout/dialog_add_download_0".equals(tag)) {
            return new DialogAddDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_download is invalid. Received: " + tag);
        case LAYOUT_DIALOGDOWNLOADVIDEO:
          if ("layout/dialog_download_video_0".equals(tag)) {
            return new DialogDownloadVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_video is invalid. Received: " + tag);
        case LAYOUT_DIALOGERRORDOWNLOAD:
          if ("layout/dialog_error_download_0".equals(tag)) {
            return new DialogErrorDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error_download is invalid. Received: " + tag);
        case LAYOUT_DOWNLOADMANAGERLAYOUT:
          if ("layout/download_manager_layout_0".equals(tag)) {
            return new DownloadManagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_manager_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the app's layouts has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, which callers read as no layout;
    // "layout/dialog_add_download_0" gives R.layout.dialog_add_download.
    Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    return BR_KEYS.get(localId);
  }
}
