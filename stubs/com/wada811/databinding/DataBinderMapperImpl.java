// Stands in for com.wada811.databinding.DataBinderMapperImpl: the binder mapper that data binding generates for the com.wada811 data binding library, which has no layouts. It knows no layout, so it binds none.
package com.wada811.databinding;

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
