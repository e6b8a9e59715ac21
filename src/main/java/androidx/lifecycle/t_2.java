package androidx.lifecycle;

/** LifecycleOwner, under its short name. */
public interface t_2 extends LifecycleOwner { }
