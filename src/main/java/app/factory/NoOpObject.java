package app.factory;

/** An object that does nothing, made by AppFactory.create(). */
public final class NoOpObject {
}
