/*
 * Turns a layout root's tag into its binding class name and builds that binding by reflection, and
 * looks up layout ids as R.layout fields named by the same part of the tag.
 */
package app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps the app's binding layouts to their bindings. Each such layout's root carries the tag
 * "layout/<name>_0"; <name> in camel case + "BindingImpl" is its class in app.databinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String PREFIX = "layout/";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (!(tag instanceof String) || !((String) tag).startsWith(PREFIX)) {
      return null;
    }
    // The middle of the tag becomes the class name: "layout/fragment_apk_update_0" gives
    // fragment_apk_update, then app.databinding.FragmentApkUpdateBindingImpl. The layoutId
    // argument is not read.
    String name = ((String) tag).substring(PREFIX.length(), ((String) tag).lastIndexOf('_'));
    StringBuilder className = new StringBuilder("app.databinding.");
    for (String part : name.split("_")) {
      className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    try {
      return (ViewDataBinding) Class.forName(className + "BindingImpl")
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      // A tag with no matching class or constructor throws here instead of returning null.
      throw new IllegalStateException("No binding for " + tag, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only a single-root layout is bound; any other number of views yields null.
    return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith(PREFIX)) {
      return 0;
    }
    try {
      // A tag that names no R.layout field returns 0, just as a tag without the prefix does.
      return R.layout.class.getField(tag.substring(PREFIX.length(), tag.lastIndexOf('_'))).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name.
    return localId == 0 ? "_all" : null;
  }
}
