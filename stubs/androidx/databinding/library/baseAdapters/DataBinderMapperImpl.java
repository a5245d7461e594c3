// Stands in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl: the binder mapper that data binding generates for its own library of binding adapters (androidx.databinding:databinding-adapters), which has no layouts. It knows no layout, so it binds none.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import unnamed.BinderMapper;
import unnamed.DataBinding;

public class DataBinderMapperImpl extends BinderMapper {
  @Override
  public DataBinding getDataBinder(int layoutId, View view) {
    return null;
  }

  @Override
  public DataBinding getDataBinderForViews(View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }
}
