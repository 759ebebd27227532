package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's own layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Adds the app module's mapper, which knows its binding layouts.
    addMapper(new com.renvator.courses.DataBinderMapperImpl());
  }
}
