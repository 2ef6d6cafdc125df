/*
 * Combines several data binding mappers into one. Each lookup asks them in list order and returns
 * the first binding that is not null, or null when none of them knows the layout.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's mapper that DataBindingUtil asks: the app module's mapper first, then the mappers it
 * depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the constructor and only read after that.
     */
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        DataBinderMapper module = new com.file.fileshare.DataBinderMapperImpl();
        mappers.add(module);
        // The dependencies come after the module's own mapper, so the module wins any layout id
        // that both of them can bind.
        mappers.addAll(module.collectDependencies());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
