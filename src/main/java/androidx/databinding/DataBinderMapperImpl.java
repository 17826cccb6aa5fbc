package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands every inflated layout of the app to
 * app.ViewBinderMapper, which brings in the library adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.ViewBinderMapper());
    }
}
