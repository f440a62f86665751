package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it joins the app's own binding mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.DataBinderMapperImpl());
  }
}
