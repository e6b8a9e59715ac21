package app.ui.tabs;

/** Marks the category list, whose rows can be moved in TV mode. */
public interface CategoryEvents {
}
