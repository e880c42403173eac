package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates; it hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registering the app's own mapper here is what lets DataBindingUtil find the app's bindings.
     */
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
