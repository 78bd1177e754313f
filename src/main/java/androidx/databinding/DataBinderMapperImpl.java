package androidx.databinding;

/**
 * DataBindingUtil instantiates exactly this class name; the data binding compiler normally writes
 * it. Here it is written by hand and hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.draberel.phonefinder.DataBinderMapperImpl());
  }
}
