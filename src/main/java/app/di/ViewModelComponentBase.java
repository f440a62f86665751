package app.di;

/**
 * ViewModelComponentImpl implements this base's a() and b() with the view model provider map and
 * the second map.
 */
public abstract class ViewModelComponentBase implements R7.e_2, V7.c_2.c_3, X7.a_2 {
}
