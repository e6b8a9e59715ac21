package app.binding;

/** The view-binding type under the name that some view holders take; the same as {@link P1.a}. */
public interface LayoutBinding extends P1.a {
}
