package androidx.databinding;

/**
 * The mapper DataBindingUtil asks. It merges the app's own mapper, which brings in the mapper of
 * the data binding adapters library through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solbeno.whatstory.DataBinderMapperImpl());
  }
}
