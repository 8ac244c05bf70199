package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name: it registers the app's mapper, which brings in
 * the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.android.ctstar.wifimagic.DataBinderMapperImpl());
    }
}
