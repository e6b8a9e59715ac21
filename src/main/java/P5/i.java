package P5;

/** The handle that ties a child job to its parent (kotlinx ChildHandle). */
public interface i {
    U_2 getParent();
}
