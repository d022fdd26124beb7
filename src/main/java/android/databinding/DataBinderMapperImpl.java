/*
 * Registers the app package's binding mapper so bindings for its layouts can be found.
 */
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvonia.DataBinderMapperImpl());
  }
}
