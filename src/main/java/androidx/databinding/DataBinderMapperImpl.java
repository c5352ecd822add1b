package androidx.databinding;

/**
 * A generated class that DataBindingUtil creates; it merges the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Registers the app module's mapper, the only one merged here.
   */
  DataBinderMapperImpl() {
    addMapper(new com.tordelio.hrdoc.DataBinderMapperImpl());
  }
}
