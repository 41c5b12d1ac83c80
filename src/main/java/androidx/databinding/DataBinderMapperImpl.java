package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it asks the app's mapper (and the libraries' mappers that
 * one names) for the binding of an inflated layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melrinia.cashdesk.android.activity.DataBinderMapperImpl());
  }
}
