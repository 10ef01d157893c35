/*
 * The constructor builds one merged mapper in a fixed order: a base-adapters mapper instance, four
 * module mappers registered by package name, and the tooltip binding's own mapper.
 */
package androidx.databinding;

/**
 * The app's binding mapper, which the data-binding compiler generates per app (no artifact holds it):
 * DataBindingUtil creates it and asks it for the binding class of each inflated layout. It merges the
 * mappers of the app's modules (app, common, nonsamd, samd; each maps its layout ids to its binding
 * classes). They are named here by package, as the compiler names feature-module mappers (the merged
 * mapper loads <package>.DataBinderMapperImpl on first use), so a module mapper that is not in the build
 * yet is skipped instead of breaking every binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.priveren.vc");
        addMapper("com.priveren.vc.common");
        addMapper("com.priveren.vc.nonsamd");
        addMapper("com.priveren.vc.samd");
        // Registered last and passed as an instance, so this mapper needs no lookup by package
        // name.
        addMapper(new app.databinding.TooltipBinding.Mapper());
    }
}
